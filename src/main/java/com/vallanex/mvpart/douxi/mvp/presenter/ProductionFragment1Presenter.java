/*
 * Fetches one profile page for another user and hands it to the view through a Message.
 * otherIndexInfo passes the three ids to the repository, subscribes on the io scheduler, shows
 * loading on the main thread at subscribe time and hides it in doFinally, whether the call
 * succeeds, fails or is disposed. A success body sets what to 0 and sends its data; a failure body
 * shows the server message.
 */
package com.vallanex.mvpart.douxi.mvp.presenter;

import com.vallanex.mvpart.douxi.mvp.model.ProductionFragment1Repository;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.LookOtherInfoBean;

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
 * * @ filename  本类 在主播主页的视频中用到
 */
public class ProductionFragment1Presenter extends BasePresenter<ProductionFragment1Repository> {
    /**
     * Passed to the subscriber so network and parsing errors are routed to the app-wide handler
     * instead of onNext.
     */
    private RxErrorHandler mErrorHandler;

    public ProductionFragment1Presenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ProductionFragment1Repository.class));
        mErrorHandler =appComponent.rxErrorHandler();
    }

    //主播主页

    public void otherIndexInfo(Message message,String userId, String otherUserId, String type) {
        // RetryWithDelay takes the retry limit first and the delay second, so with a limit of 0
        // the first error goes straight to the error handler.
        mModel.otherIndexInfo(userId,otherUserId,type)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    ((IView)message.getTarget()).showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> ((IView)message.getTarget()).hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<LookOtherInfoBean>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseJsonData<LookOtherInfoBean> lookOtherInfoBeanBaseJsonData) {
                        if(lookOtherInfoBeanBaseJsonData.isSuccess()){
                            message.what = 0;
                            message.obj = lookOtherInfoBeanBaseJsonData.getData();
                            message.handleMessageToTargetUnrecycle();
                        }else {
                            ((IView)message.getTarget()).showMessage(lookOtherInfoBeanBaseJsonData.getMsg());
                        }
                    }
                });



    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released only after super.onDestroy has run, so the base class can first tear down the
        // disposables collected through addDispose.
        this.mErrorHandler = null;

    }
}
