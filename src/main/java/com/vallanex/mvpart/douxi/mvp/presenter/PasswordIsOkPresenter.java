/*
 * Sends a password to the repository's validatePayPwd call, wrapped as a JSON object under the key
 * "pwd" and turned into a request body. The request subscribes on an IO thread, while the reply is
 * handled on the Android main thread. A successful check reaches the caller's target view with
 * what = 0 and the response data in obj, and a failed one shows the server message. The loading
 * indicator is shown on subscribe and hidden when the request completes, fails or is disposed.
 */
package com.vallanex.mvpart.douxi.mvp.presenter;

import com.vallanex.mvpart.douxi.mvp.model.PasswordIsOkRepository;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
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

public class PasswordIsOkPresenter extends BasePresenter<PasswordIsOkRepository>{

    private RxErrorHandler mErrorHandler;

    public PasswordIsOkPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(PasswordIsOkRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void validatePayPwd(Message msg,String pwd){
        JSONObject root = new JSONObject();
        // A failing put is only logged, so the request still goes out, possibly with an empty
        // object. A null pwd also leaves the key out, because org.json's put removes a mapping
        // whose value is null.
        try {
            root.put("pwd", pwd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.validatePayPwd(RequestBodyUitl.createRequestBody(root))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0,2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // This runs on the main thread because of the subscribeOn(mainThread) that
                    // follows. The earlier IO subscribeOn still governs where the request
                    // subscribes. The disposable is registered so the request is tied to this
                    // presenter's lifetime.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<Object> responseData) {
                        // A rejected password arrives here as an unsuccessful reply and only shows
                        // its message. Transport errors go to the error handler instead.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared error handler after the base teardown has run.
        mErrorHandler=null;
    }
}
