/*
 * Resets the login password for a phone number through SetPasswordTwoRepository. It posts a JSON
 * body made with org.json and RequestBodyUitl. The result type is BaseJson rather than
 * BaseJsonData. A success is dispatched on the caller's Message, while a false flag only shows the
 * server's msg.
 */
package com.vallanex.mvpart.douxi.mvp.presenter;

import com.vallanex.mvpart.douxi.mvp.model.SetPasswordTwoRepository;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJson;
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

public class SetPasswordTwoPresenter extends BasePresenter<SetPasswordTwoRepository> {
    private RxErrorHandler mErrorHandler;

    public SetPasswordTwoPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SetPasswordTwoRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 重置登录密码: JSON {phone, pwd}, as NewPasswordPresenter; what 0.
     */
    public void resetPwd(Message message, String phone, String pwd) {
        // Exactly two keys are sent. A null pwd is dropped by org.json put, which leaves a body
        // with phone only.
        JSONObject jsonPamras = new JSONObject();
        try {
            jsonPamras.put("phone", phone);
            jsonPamras.put("pwd", pwd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The body is created from the finished JSONObject right here, on the caller's thread,
        // before any subscription.
        mModel.resetPwd(RequestBodyUitl.createRequestBody(jsonPamras))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))  //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    ((IView) message.getTarget()).showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> ((IView) message.getTarget()).hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> json) {
                        // Only a true flag dispatches the Message. On success, obj holds whatever
                        // data BaseJson carries for this call, typed as Object.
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
        // Base cleanup runs before the handler is released, so resetPwd should only be called
        // before this point.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
