/*
 * Backs a withdrawal flow with three calls to MOWithdrawRepository: fetching the withdrawable
 * balance, checking the payment password, and submitting the withdrawal. The password check sends
 * a JSON body built with org.json and RequestBodyUitl. The other two calls pass plain values
 * straight to the repository. Each result comes back by setting what on the caller's Message and
 * dispatching it. A screen can therefore run the check and then the withdrawal with one Message
 * and branch on what.
 */
package com.vallanex.mvpart.douxi.mvp.presenter;

import com.vallanex.mvpart.douxi.mvp.model.MOWithdrawRepository;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.MOWithdrawBean;
import com.vallanex.mvpart.douxi.mvp.util.RequestBodyUitl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONObject;

public class MOWithdrawPresenter extends BasePresenter<MOWithdrawRepository> {
    private RxErrorHandler mErrorHandler;

    public MOWithdrawPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MOWithdrawRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 可提现金额: what 0 with MOWithdrawBean.
     */
    public void canWithdrawalMoney(Message message) {
        // No body is built for this call; the repository method takes no parameters.
        mModel.canWithdrawalMoney()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))  //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    ((IView) message.getTarget()).showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> ((IView) message.getTarget()).hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<MOWithdrawBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<MOWithdrawBean> json) {
                        if (json.isSuccess()) {
                            // what and obj are written onto the caller's own Message object, so
                            // each result overwrites the code left by the previous one.
                            message.what = 0;
                            message.obj = json.getData();
                            message.handleMessageToTargetUnrecycle();
                        } else {
                            ((IView) message.getTarget()).showMessage(json.getMsg());
                        }
                    }
                });
    }

    /**
     * 支付密码校验: JSON {pwd}; what 2.
     */
    public void validatePayPwd(Message message, String pwd) {
        // A null pwd leaves the body as an empty JSON object, because org.json put removes the key
        // for a null value.
        JSONObject jsonPamras = new JSONObject();
        try {
            jsonPamras.put("pwd", pwd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.validatePayPwd(RequestBodyUitl.createRequestBody(jsonPamras))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))  //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    ((IView) message.getTarget()).showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> ((IView) message.getTarget()).hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<Object> json) {
                        // A rejected check arrives with a false flag and reaches the view only as
                        // showMessage text. The screen then gets no what 2 to act on.
                        if (json.isSuccess()) {
                            message.what = 2;
                            message.obj = json.getData();
                            message.handleMessageToTargetUnrecycle();
                        } else {
                            ((IView) message.getTarget()).showMessage(json.getMsg());
                        }
                    }
                });
    }

    /**
     * 提现: account and name are null for WeChat and then left out of the form; what 1.
     */
    public void withdrawal(Message message, String account, String name, String opType, String money) {
        // The four values are forwarded unchanged, nulls included; no body is built in this
        // presenter.
        mModel.withdrawal(account, name, opType, money)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))  //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // This request is tracked like the other two, so disposing the presenter's
                    // subscriptions also cancels a withdrawal still in progress.
                    addDispose(disposable);
                    ((IView) message.getTarget()).showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> ((IView) message.getTarget()).hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<Object> json) {
                        // This call and validatePayPwd both read BaseJsonData<Object>, so obj may
                        // hold any server payload, and the view must cast it itself.
                        if (json.isSuccess()) {
                            message.what = 1;
                            message.obj = json.getData();
                            message.handleMessageToTargetUnrecycle();
                        } else {
                            ((IView) message.getTarget()).showMessage(json.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the handler reference is dropped. None of the three
        // requests should be started after this.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
