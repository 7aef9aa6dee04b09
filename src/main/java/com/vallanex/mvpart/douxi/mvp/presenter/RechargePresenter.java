/*
 * Drives the recharge screen with three requests: the exchange ratio, the user's wallet and a
 * server-side Alipay step. Each one runs the repository call on the io scheduler, shows loading
 * when subscribed, hides it when the stream ends, and observes on the main thread. The view tells
 * the replies apart by what: 0 for the ratio, 1 for the wallet, 2 for the payment result. On a
 * failed body no message is sent and the server text is shown instead; transport errors go to the
 * shared RxErrorHandler.
 */
package com.vallanex.mvpart.douxi.mvp.presenter;

import com.vallanex.mvpart.douxi.mvp.model.RechargeRepository;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.PaymentBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.RechargeBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * * @ filename  我的 -》充值中心
 */
public class RechargePresenter extends BasePresenter<RechargeRepository> {
    private RxErrorHandler mErrorHandler;
    private int current_page_num = 1;
    public RechargePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(RechargeRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }


    //充值--元宝的兑换比例
    public void dxScale(Message msg) {
        // Both dxScale and userMoney decode to RechargeBean, so only what (0 or 1) tells the view
        // which request answered.
        mModel.dxScale()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // doOnSubscribe runs on the scheduler of the nearest subscribeOn after it,
                    // which is the main thread here, so showLoading may touch views.
                    addDispose(disposable);
                    ((IView)msg.getTarget()).showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> ((IView)msg.getTarget()).hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<RechargeBean>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseJsonData<RechargeBean> rechargeBeanBaseJsonData) {
                        if(rechargeBeanBaseJsonData.isSuccess()){
                            msg.what = 0;
                            msg.obj = rechargeBeanBaseJsonData.getData();
                            // The Message is not recycled, so the view can keep msg.obj and the
                            // caller can reuse msg for the next request.
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            ((IView)msg.getTarget()).showMessage(rechargeBeanBaseJsonData.getMsg());
                        }
                    }
                });


    }

    //用户的钱包（用于给元宝/豆币转换的地方使用）
    public void userMoney(Message msg) {
        // Same pipeline as dxScale; only the repository call and the what value differ.
        mModel.userMoney()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    ((IView)msg.getTarget()).showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> ((IView)msg.getTarget()).hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<RechargeBean>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseJsonData<RechargeBean> rechargeBeanBaseJsonData) {
                        if(rechargeBeanBaseJsonData.isSuccess()){
                            msg.what = 1;
                            msg.obj = rechargeBeanBaseJsonData.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            ((IView)msg.getTarget()).showMessage(rechargeBeanBaseJsonData.getMsg());
                        }
                    }
                });
    }


    //支付宝支付/支付服务端处理
    public void aliPay(Message msg, String payParam) {
        // payParam is handed to the repository unchanged; the reply arrives as what 2 with a
        // PaymentBean as obj.
        mModel.aliPay(payParam)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    ((IView)msg.getTarget()).showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> ((IView)msg.getTarget()).hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<PaymentBean>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseJsonData<PaymentBean> paymentBeanBaseJsonData) {
                        if(paymentBeanBaseJsonData.isSuccess()){
                            msg.what = 2;
                            msg.obj = paymentBeanBaseJsonData.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            ((IView)msg.getTarget()).showMessage(paymentBeanBaseJsonData.getMsg());
                        }
                    }
                });

    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy is called first so the base class can tear down the disposables added
        // through addDispose before the handler is dropped.
        this.mErrorHandler = null;

    }
}
