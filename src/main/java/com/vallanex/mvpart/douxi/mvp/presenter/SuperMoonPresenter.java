/*
 * Loads the super monthly-ticket list by opType and follows or unfollows a user, both through
 * SuperMoonRepository, reporting results to the Message's target view. superMoon sends what 0 with
 * a SuperMoonBean. attentionAndCancel posts a JSON body and sends what 1 with the server's msg
 * string, not its data. Both methods share the same chain: request on the IO scheduler, loading
 * toggled on the main thread, and failures shown as the msg or routed to the RxErrorHandler
 * released in onDestroy.
 */
package com.vallanex.mvpart.douxi.mvp.presenter;

import com.vallanex.mvpart.douxi.mvp.model.SuperMoonRepository;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.SuperMoonBean;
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

public class SuperMoonPresenter extends BasePresenter<SuperMoonRepository> {
    private RxErrorHandler mErrorHandler;

    public SuperMoonPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SuperMoonRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 超级月票榜 (opType "0" / "1"): what 0 with SuperMoonBean.
     */
    public void superMoon(Message message, String opType) {
        // The first subscribeOn(io) runs the request. The second subscribeOn(mainThread) only
        // covers doOnSubscribe, so showLoading runs on the UI thread.
        mModel.superMoon(opType)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))  //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    ((IView) message.getTarget()).showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> ((IView) message.getTarget()).hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<SuperMoonBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<SuperMoonBean> json) {
                        if (json.isSuccess()) {
                            // Code 0 separates the list reply from the follow reply (1) in the
                            // same view.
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
     * 关注 ("0") / 取消关注 ("1"): what 1 with the server message, which the screen toasts.
     */
    public void attentionAndCancel(Message message, String attentionId, String opType) {
        // On Android's org.json, putting a null value removes the key, so a null attentionId or
        // opType is simply absent from the body.
        JSONObject jsonPamras = new JSONObject();
        try {
            jsonPamras.put("attentionId", attentionId);
            jsonPamras.put("opType", opType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // RequestBodyUitl turns the JSON object into the request body sent to attentionAndCancel.
        mModel.attentionAndCancel(RequestBodyUitl.createRequestBody(jsonPamras))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))  //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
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
                            message.what = 1;
                            // Unlike the other replies, obj is the msg string, so the view reads a
                            // String rather than a bean.
                            message.obj = json.getMsg();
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
        // No request method may run after this, because the subscriber would receive a null
        // handler.
        this.mErrorHandler = null;
    }
}
