/*
 * Runs two repository requests keyed by a star id and reports each result to the view that the
 * caller's Message targets. sendStarData fetches detail data for one id, and sendStar sends the id
 * together with a user and expects untyped data back. Each call subscribes on an IO thread and
 * handles loading and the reply on the Android main thread. The what code separates the two
 * answers in the view: 0 for sendStarData and 1 for sendStar. An unsuccessful reply in either
 * method only shows its message text.
 */
package com.vallanex.mvpart.douxi.mvp.presenter;

import com.vallanex.mvpart.douxi.mvp.model.PresenterDetailsStarRepository;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.PresenterDetailsStarBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class PresenterDetailsStarPresenter extends BasePresenter<PresenterDetailsStarRepository>{

    private RxErrorHandler mErrorHandler;

    public PresenterDetailsStarPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(PresenterDetailsStarRepository.class));
        // Both request methods hand this handler to their subscriber, so failed requests go to it
        // instead of onNext.
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void sendStarData(Message msg,String starId){
        mModel.sendStarData(starId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0,2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // This block runs on the main thread because of the subscribeOn(mainThread)
                    // after it. The IO subscribeOn above keeps the request on a background thread.
                    // Adding the disposable ties the request to this presenter's lifetime.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<PresenterDetailsStarBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<PresenterDetailsStarBean> responseData) {
                        // Only a successful reply fills msg and calls the view's handler.
                        // Otherwise the server text is shown, and doFinally still hides the
                        // loading indicator.
                        if (responseData.isSuccess()) {
                            msg.what = 0;
                            msg.obj = responseData.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            msg.getTarget().showMessage(responseData.getMsg());
                        }
                    }
                });
    }

    public void sendStar(Message msg,String starId,String starUser){
        mModel.sendStar(starId,starUser)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0,2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<Object> responseData) {
                        if (responseData.isSuccess()) {
                            // A what of 1 marks the reply as coming from sendStar, distinct from
                            // sendStarData's 0. Changing either code means changing the view's
                            // handler too.
                            msg.what = 1;
                            msg.obj = responseData.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            msg.getTarget().showMessage(responseData.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the error handler reference after the base presenter's teardown.
        mErrorHandler=null;
    }
}
