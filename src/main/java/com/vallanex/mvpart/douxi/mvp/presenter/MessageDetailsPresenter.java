/*
 * Loads a page of system notifications by type through MessageDetailsRepository and passes the
 * result to the view. sysMsg forwards type and page unchanged and runs the request on an io
 * thread. Loading is shown on subscribe and hidden once the stream finishes. A successful reply's
 * data goes to the view with what 0, and an unsuccessful one is shown as text.
 */
package com.vallanex.mvpart.douxi.mvp.presenter;

import com.vallanex.mvpart.douxi.mvp.model.MessageDetailsRepository;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.MessageDetailsBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class MessageDetailsPresenter extends BasePresenter<MessageDetailsRepository> {
    /**
     * Application-wide error handler; it receives request errors that onNext never sees and is
     * cleared on destroy.
     */
    private RxErrorHandler mErrorHandler;

    public MessageDetailsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MessageDetailsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 系统通知列表
     *
     * @param msg
     * @param type
     * @param page
     */

    public void sysMsg(Message msg, String type, String page) {
        // Scheduler order matters here: the io subscribeOn nearest the source wins for the
        // request, the later main-thread subscribeOn covers doOnSubscribe, and observeOn brings
        // results back to the main thread.
        mModel.sysMsg(type, page)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Added to the presenter's disposables so a pending page load stops when the
                    // presenter is destroyed.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Called on completion, error or cancellation alike, matching the showLoading
                    // above.
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<MessageDetailsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<MessageDetailsBean> baseJsonData) {
                        // Only a reply flagged as successful reaches the view handler; any other
                        // reply is shown as the server's message text.
                        if (baseJsonData.isSuccess()) {
                            msg.what = 0;
                            msg.obj = baseJsonData.getData();
                            // The view reads what 0 and the notification bean from obj.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(baseJsonData.getMsg());
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the handler after super.onDestroy releases the last reference this presenter
        // holds.
        this.mErrorHandler = null;
    }
}
