/*
 * Sends a verification SMS code and then checks the code the user typed, posting JSON bodies built
 * from the caller's strings. Each request runs on io, with loading shown on subscribe and hidden
 * at the end. A successful reply reaches the Message target as code 0 for sending and 1 for
 * checking, and a refused one goes to showMessage. Unlike the BaseJsonData presenters, both
 * replies here use the BaseJson envelope.
 */
package com.vallanex.mvpart.douxi.mvp.presenter;

import com.vallanex.mvpart.douxi.mvp.model.ForgetPasswordRepository;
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

public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordRepository> {
    private RxErrorHandler mErrorHandler;

    public ForgetPasswordPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ForgetPasswordRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 发送验证码: JSON {phone, type}; what 0.
     */
    public void smsCode(Message message, String phone, String type) {
        // With Android's JSONObject, a null phone or type removes the key rather than sending a
        // null value.
        JSONObject jsonPamras = new JSONObject();
        try {
            jsonPamras.put("phone", phone);
            jsonPamras.put("type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.smsCode(RequestBodyUitl.createRequestBody(jsonPamras))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))  //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // Runs on the main thread because of the later subscribeOn, so showLoading
                    // reaches the view from the UI thread.
                    addDispose(disposable);
                    ((IView) message.getTarget()).showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> ((IView) message.getTarget()).hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> json) {
                        // A false flag means no code 0 reaches the screen, only the server's msg
                        // through showMessage.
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
     * 校验验证码: JSON {phone, code, type, invitation}; what 1.
     */
    public void validate_smsCode(Message message, String phone, String code, String type, String invitation) {
        // invitation travels with the check; a null invitation is dropped from the JSON rather
        // than sent as null.
        JSONObject jsonPamras = new JSONObject();
        try {
            jsonPamras.put("phone", phone);
            jsonPamras.put("code", code);
            jsonPamras.put("type", type);
            jsonPamras.put("invitation", invitation);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.validate_smsCode(RequestBodyUitl.createRequestBody(jsonPamras))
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
                            // Code 1 lets the same target tell a passed check from the code-sent
                            // result (0).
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
        super.onDestroy();
        // Cleared after the base teardown; subscribers already created keep the handler they were
        // given.
        this.mErrorHandler = null;
    }
}
