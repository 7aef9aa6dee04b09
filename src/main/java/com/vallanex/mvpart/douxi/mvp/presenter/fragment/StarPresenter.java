/*
 * Serves the star-pool screen: starPool loads the pool's state and receiveStar collects one drop
 * by its harvestId. Each is a single request that runs on an io thread and is answered to the
 * caller's Message target on the main thread. Both follow the same pattern: loading is shown on
 * subscribe and hidden in doFinally, transport errors go to the RxErrorHandler, and an
 * unsuccessful response only shows its msg. A success is told apart by what: 0 for pool data, 1
 * for a collected drop.
 */
package com.vallanex.mvpart.douxi.mvp.presenter.fragment;

import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.StarFragmentBean;
import com.vallanex.mvpart.douxi.mvp.model.fragment.StarRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class StarPresenter extends BasePresenter<StarRepository> {
    /**
     * Shared by the subscribers of both requests; set in the constructor and released in
     * onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public StarPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(StarRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 星池: what 0 with StarFragmentBean.
     */
    public void starPool(Message message) {
        // The subscribeOn(io) nearest the source runs the request on io, while the later
        // subscribeOn(mainThread) decides where subscription happens, so showLoading in
        // doOnSubscribe touches the view on the main thread.
        mModel.starPool()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))  //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // Hands the subscription to BasePresenter so it is disposed with the
                    // presenter.
                    addDispose(disposable);
                    ((IView) message.getTarget()).showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> ((IView) message.getTarget()).hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<StarFragmentBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<StarFragmentBean> json) {
                        // Unsuccessful responses still come through onNext; only transport or
                        // parsing errors reach the error handler.
                        if (json.isSuccess()) {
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
     * 收取星星: what 1 with the collected drop's harvestId (drops tapped in a row are answered one by one).
     */
    public void receiveStar(Message message, String harvestId) {
        // Same threading, loading and error handling as starPool.
        mModel.receiveStar(harvestId)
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
                        if (json.isSuccess()) {
                            // The body of the collect response is ignored. obj carries the
                            // harvestId that was passed in, so the screen knows which drop the
                            // answer belongs to; for example, receiveStar(msg, "7") answers what 1
                            // with obj "7".
                            message.what = 1;
                            message.obj = harvestId;
                            message.handleMessageToTargetUnrecycle();
                        } else {
                            ((IView) message.getTarget()).showMessage(json.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the error handler reference is released.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
