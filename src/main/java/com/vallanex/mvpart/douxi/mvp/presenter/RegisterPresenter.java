/*
 * Signs users in and registers or resets passwords by posting JSON bodies built from the form
 * fields. Both methods fill a JSONObject, hand it to RequestBodyUitl.createRequestBody and send
 * the result through the repository on the io scheduler, with loading shown on subscribe and
 * hidden in doFinally. Replies come back on the main thread and go to the Message target: what 1
 * for register, what 0 for login, carrying the response data. A body that is not successful shows
 * its message instead.
 */
package com.vallanex.mvpart.douxi.mvp.presenter;

import com.blankj.utilcode.util.DeviceUtils;
import com.vallanex.mvpart.douxi.mvp.model.RegisterRepository;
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

public class RegisterPresenter extends BasePresenter<RegisterRepository> {
    private RxErrorHandler mErrorHandler;

    public RegisterPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(RegisterRepository.class));
        mErrorHandler =appComponent.rxErrorHandler();

    }

    /**
     * 注册/忘记密码
     */
    public void register(Message message,String phone, String password, String smsCode) {
        // With org.json, putting a null value removes the key, so a null phone, password or code
        // is left out of the body rather than sent as null.
        JSONObject jsonPamras = new JSONObject();
        try {
            jsonPamras.put("phone",phone);
            jsonPamras.put("password",password);
            jsonPamras.put("code",smsCode);
        } catch (Exception e) {
            // Failures while filling the JSON are only logged; the request is still sent with
            // whatever fields were added.
            e.printStackTrace();
        }
        // Register decodes to BaseJson<Object>, so the data passed as message.obj has no fixed
        // type.
        mModel.register(RequestBodyUitl.createRequestBody(jsonPamras))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    ((IView)message.getTarget()).showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> ((IView)message.getTarget()).hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {

                    //只有200的时候代表成功
                    @Override
                    public void onNext(BaseJson<Object> json) {
                        if (json.isSuccess()){
                            message.what = 1;
                            message.obj = json.getData();
                            message.handleMessageToTargetUnrecycle();
                        }else {
                            ((IView)message.getTarget()).showMessage(json.getMsg());
                        }
                    }
                });
    }

    /**
     * 登陆
     */
    public void login(Message message,String phone, String password) {
        JSONObject jsonPamras = new JSONObject();
        try {
            jsonPamras.put("phone",phone);
            jsonPamras.put("password",password);
            // The Android ID from DeviceUtils and the fixed platform name identify the device in
            // the login body.
            jsonPamras.put("deviceId",DeviceUtils.getAndroidID());//获得 Android 设备的 ID
            jsonPamras.put("deviceType","Android");
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.login(RequestBodyUitl.createRequestBody(jsonPamras))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    ((IView)message.getTarget()).showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> ((IView)message.getTarget()).hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<LoginBean>>(mErrorHandler){

                    //只有200的时候代表成功
                    @Override
                    public void onNext(BaseJson<LoginBean> json) {
                        if (json.isSuccess()){
                            message.what = 0;
                            // Login carries a LoginBean as obj; the view must cast it back to that
                            // type.
                            message.obj = json.getData();
                            message.handleMessageToTargetUnrecycle();
                        }else {
                            ((IView)message.getTarget()).showMessage(json.getMsg());
                        }

                    }
                });

    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped only after super.onDestroy, which handles the disposables collected through
        // addDispose.
        this.mErrorHandler = null;

    }
}
