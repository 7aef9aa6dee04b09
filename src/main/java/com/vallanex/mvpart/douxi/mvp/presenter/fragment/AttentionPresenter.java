/*
 * Loads an attention list for a given user id and token and reports it back through an MVPArt
 * Message. The constructor gets an AttentionRepository from the app component's repository
 * manager, along with the shared RxErrorHandler. attentionList runs the request off the main
 * thread and shows loading on the target view, then hides it again. A successful reply goes to the
 * view with what = 0; otherwise the server message is shown.
 */
package com.vallanex.mvpart.douxi.mvp.presenter.fragment;

import com.vallanex.mvpart.douxi.mvp.model.entity.AttentionBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.fragment.AttentionRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class AttentionPresenter extends BasePresenter<AttentionRepository> {
    private RxErrorHandler mErrorHandler;

    public AttentionPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(AttentionRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    /**
     * Subscription order matters here. The first subscribeOn puts the network call on the io
     * scheduler. The later main-thread subscribeOn makes doOnSubscribe, and so showLoading, run on
     * the UI thread. observeOn then delivers onNext and doFinally on that thread too.
     * RetryWithDelay(0, 2) allows no retries.
     */
    public void attentionList(final Message msg, String userId,String token) {
        mModel.attentionList(userId,token)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<AttentionBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<AttentionBean> attentionBean) {
                        if (attentionBean.isSuccess()){
                            msg.what=0;
                            msg.obj=attentionBean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            msg.getTarget().showMessage(attentionBean.getMsg());
                        }
                    }
                });

    }
}
