/*
 * Resets a password for a phone number by posting both values as a JSON body through its
 * repository, then reports to the view behind the caller's Message. The request runs on an io
 * thread; loading display and result handling are on the main thread. A successful reply reaches
 * the target as what 0, a rejected one shows the server message, and network errors go to the
 * app-wide error handler.
 */
package com.vallanex.mvpart.douxi.mvp.presenter;

import com.vallanex.mvpart.douxi.mvp.model.NewPasswordRepository;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJson;
import com.vallanex.mvpart.douxi.mvp.util.RequestBodyUitl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONObject;

public class NewPasswordPresenter extends BasePresenter<NewPasswordRepository> {

    private RxErrorHandler mErrorHandler;


    public NewPasswordPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(NewPasswordRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }







    public void resetPwd(Message message,String phone,String pwd)
    {
        // Keys are phone and pwd; with org.json a null argument removes its key rather than
        // sending a null value.
        JSONObject params = new JSONObject();
        try {
            params.put("phone",phone);
            params.put("pwd",pwd);
        }catch(Exception e)
        {
            // The exception is only printed, and the request below is still sent with whatever
            // keys were set.
            e.printStackTrace();
        }

        mModel.resetPwd(RequestBodyUitl.createRequestBody(params))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))  //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    message.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> message.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> resources) {
                       if (resources.isSuccess()) {
                            message.what = 0;
                            // The reply is typed Object, so obj carries the raw data field for the
                            // target to interpret.
                            message.obj = resources.getData();
                            message.handleMessageToTargetUnrecycle();
                        }
                        else {
                            message.getTarget().showMessage(resources.getMsg());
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
