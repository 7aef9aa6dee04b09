/*
 * Sends an invitation for one invitee through InviteRepository and reports the outcome to the
 * screen that supplied the Message. The request runs on an io thread, while the loading indicator
 * is shown and hidden on the main thread. If the server sets its success flag to false, the view
 * gets that text through showMessage. Stream errors go to the shared RxErrorHandler. That handler
 * is taken from the AppComponent at construction and cleared in onDestroy, so invite must be
 * called between the two.
 */
package com.vallanex.mvpart.douxi.mvp.presenter;

import com.vallanex.mvpart.douxi.mvp.model.InviteRepository;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class InvitePresenter extends BasePresenter<InviteRepository> {
    private RxErrorHandler mErrorHandler;

    public InvitePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(InviteRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 邀约: the values go to the form fields in this order; what 0.
     */
    public void invite(Message message, String inviteeId, String userName, String userPhone, String showTime, String showContent) {
        mModel.invite(inviteeId, userName, userPhone, showTime, showContent)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))  //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // Registering the disposable lets the base presenter dispose this request
                    // along with its other subscriptions.
                    addDispose(disposable);
                    ((IView) message.getTarget()).showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> ((IView) message.getTarget()).hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<Object> json) {
                        // isSuccess is the server's own verdict. A response that arrives fine but
                        // carries a false flag takes the else branch, and the Message is not
                        // dispatched.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
