/*
 * Sets or changes the payment password by posting a JSON body through SetPasswordRepository and
 * reports success on the caller's Message. The body is built on the calling thread. The request
 * runs on io, while loading feedback and result handling run on the main thread. Stream errors go
 * to the RxErrorHandler, which is held until onDestroy.
 */
package com.vallanex.mvpart.douxi.mvp.presenter;

import com.vallanex.mvpart.douxi.mvp.model.SetPasswordRepository;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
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

public class SetPasswordPresenter extends BasePresenter<SetPasswordRepository> {
    private RxErrorHandler mErrorHandler;

    public SetPasswordPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SetPasswordRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 设置 ("0") / 修改 ("1") 支付密码: JSON {opType, pwd, oldPwd}; what 1.
     */
    public void payPwd(Message message, String opType, String pwd, String oldPwd) {
        // All three keys are written in both modes. When setting a first password, oldPwd can be
        // null; org.json put then drops that key, so the body holds only opType and pwd.
        JSONObject jsonPamras = new JSONObject();
        try {
            jsonPamras.put("opType", opType);
            jsonPamras.put("pwd", pwd);
            jsonPamras.put("oldPwd", oldPwd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.payPwd(RequestBodyUitl.createRequestBody(jsonPamras))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))  //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // Loading appears only once the chain is subscribed, and doFinally hides it
                    // whatever the outcome.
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
                            // 1 is the only what code this presenter sends, so a screen handling
                            // it needs no other branch for this presenter.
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
        this.mErrorHandler = null;
    }
}
