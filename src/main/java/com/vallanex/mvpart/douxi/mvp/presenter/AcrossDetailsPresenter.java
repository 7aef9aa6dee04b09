/*
 * Runs the requests behind another user's profile screen: loading the profile and following or
 * unfollowing its owner. Each method builds one RxJava chain that runs the request on an I/O
 * thread and shows and hides loading on the main thread. On a successful reply it fills the passed
 * Message with a what code and a payload for its target. Unsuccessful replies are shown as text,
 * and transport errors go to the RxErrorHandler, so in those cases the target gets no Message.
 */
package com.vallanex.mvpart.douxi.mvp.presenter;

import com.vallanex.mvpart.douxi.mvp.model.AcrossDetailsRepository;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.LookOtherInfoBean;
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

public class AcrossDetailsPresenter extends BasePresenter<AcrossDetailsRepository> {
    /**
     * Taken once from the AppComponent, passed to every subscriber this presenter creates, and
     * cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    /**
     * Asks the repository manager for the AcrossDetailsRepository, which is passed to super and
     * used as mModel by every request below.
     */
    public AcrossDetailsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(AcrossDetailsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 他人主页: page, showId (profile owner), userId (viewer). Success arrives as what 0 with LookOtherInfoBean.
     */
    public void otherIndexInfo(Message message, String page, String showId, String userId) {
        // The first subscribeOn(io) decides where the request runs; the later
        // subscribeOn(mainThread) only moves doOnSubscribe, so showLoading touches the view on the
        // main thread. With zero retries, a failed call is not repeated and goes straight to the
        // error handler.
        mModel.otherIndexInfo(page, showId, userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))  //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // Registers the subscription with the presenter so it can be disposed when the
                    // presenter is destroyed.
                    addDispose(disposable);
                    ((IView) message.getTarget()).showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> ((IView) message.getTarget()).hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<LookOtherInfoBean>>(mErrorHandler) {
                    // Runs on the main thread because of observeOn, so the view can be touched
                    // directly; doFinally hides loading whether the chain completes, fails or is
                    // disposed.
                    @Override
                    public void onNext(BaseJsonData<LookOtherInfoBean> json) {
                        if (json.isSuccess()) {
                            message.what = 0;
                            message.obj = json.getData();
                            // Delivers the message without recycling it, so what and obj stay
                            // readable in the target after this call.
                            message.handleMessageToTargetUnrecycle();
                        } else {
                            ((IView) message.getTarget()).showMessage(json.getMsg());
                        }
                    }
                });
    }

    /**
     * 关注 (opType "0"); success arrives as what 1 with the server message.
     */
    public void attentionAndCancel(Message message, String attentionId, String opType) {
        // For an attentionId of "42" and an opType of "0", the body holds those two String entries
        // under the keys attentionId and opType.
        JSONObject jsonPamras = new JSONObject();
        try {
            jsonPamras.put("attentionId", attentionId);
            jsonPamras.put("opType", opType);
        } catch (Exception e) {
            // put with String values rarely throws; if it does, the trace is printed and the
            // request still goes out with whatever entries were already added.
            e.printStackTrace();
        }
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
                            // obj carries the server's message text, not data, so the target
                            // receives a String for what 1.
                            message.obj = json.getMsg();
                            message.handleMessageToTargetUnrecycle();
                        } else {
                            ((IView) message.getTarget()).showMessage(json.getMsg());
                        }
                    }
                });
    }

    /**
     * Same request as attentionAndCancel (the screen unfollows with it); success arrives as what 2.
     */
    public void attentionAndCancel2(Message message, String attentionId, String opType) {
        // Builds the same body as attentionAndCancel; only the what code differs, which lets the
        // screen tell the two replies apart.
        JSONObject jsonPamras = new JSONObject();
        try {
            jsonPamras.put("attentionId", attentionId);
            jsonPamras.put("opType", opType);
        } catch (Exception e) {
            e.printStackTrace();
        }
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
                        // As in the other methods, a false isSuccess shows the server text and
                        // sends no Message, so the target sees nothing under what 2.
                        if (json.isSuccess()) {
                            message.what = 2;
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
        // Dropped after super.onDestroy so the presenter no longer holds the AppComponent's
        // handler.
        this.mErrorHandler = null;
    }
}
