/*
 * Runs three authentication requests: password login, code login and sending an SMS code. Each
 * builds an org.json body, turns it into a request body with RequestBodyUitl and passes it to
 * LoginRepository. Every call has the same pipeline: the request on an io thread, loading feedback
 * and results on the main thread, and stream errors to the shared RxErrorHandler. Results reach
 * the view by stamping the caller's Message with a per-call what code. A screen that reuses one
 * Message for several calls can tell them apart only by that code.
 */
package com.vallanex.mvpart.douxi.mvp.presenter;

import com.blankj.utilcode.util.DeviceUtils;
import com.vallanex.mvpart.douxi.mvp.model.LoginRepository;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJson;
import com.vallanex.mvpart.douxi.mvp.model.entity.LoginBean;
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

public class LoginPresenter extends BasePresenter<LoginRepository> {
    private RxErrorHandler mErrorHandler;

    public LoginPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(LoginRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 密码登录: JSON {phone, password, deviceId, deviceType}, as RegisterPresenter.login; what 0 with LoginBean.
     */
    public void login(Message message, String phone, String password) {
        // Android's org.json put removes the key when the value is null. A null phone or password
        // therefore gives a body without that field, not a JSON null.
        JSONObject jsonPamras = new JSONObject();
        try {
            jsonPamras.put("phone", phone);
            jsonPamras.put("password", password);
            // Both login variants send the device's Android ID from DeviceUtils and the literal
            // deviceType Android alongside the credentials.
            jsonPamras.put("deviceId", DeviceUtils.getAndroidID());
            jsonPamras.put("deviceType", "Android");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The body is built on the calling thread before the chain is assembled; only the network
        // call moves to the io scheduler.
        mModel.login(RequestBodyUitl.createRequestBody(jsonPamras))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))  //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // Showing loading in doOnSubscribe ties the indicator to the real
                    // subscription. doFinally hides it after success, error or disposal alike.
                    addDispose(disposable);
                    ((IView) message.getTarget()).showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> ((IView) message.getTarget()).hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<LoginBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<LoginBean> json) {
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
     * 验证码登录: JSON {phone, code, deviceId, deviceType}; what 1 with LoginBean.
     */
    public void codeLogin(Message message, String phone, String code) {
        JSONObject jsonPamras = new JSONObject();
        try {
            jsonPamras.put("phone", phone);
            jsonPamras.put("code", code);
            // This sends the same device fields as password login, so the two login paths differ
            // only in sending code instead of password.
            jsonPamras.put("deviceId", DeviceUtils.getAndroidID());
            jsonPamras.put("deviceType", "Android");
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.codeLogin(RequestBodyUitl.createRequestBody(jsonPamras))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))  //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    ((IView) message.getTarget()).showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> ((IView) message.getTarget()).hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<LoginBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<LoginBean> json) {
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

    /**
     * 发送登录验证码: JSON {phone}; what 2.
     */
    public void smsCode(Message message, String phone) {
        // Only the phone number is sent; no device fields go with the code request.
        JSONObject jsonPamras = new JSONObject();
        try {
            jsonPamras.put("phone", phone);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.smsCode(RequestBodyUitl.createRequestBody(jsonPamras))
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

    @Override
    public void onDestroy() {
        // super.onDestroy runs first, so the base cleanup happens while the handler is still set.
        // After this, a new request would give a null handler to ErrorHandleSubscriber, so none
        // may be started.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
