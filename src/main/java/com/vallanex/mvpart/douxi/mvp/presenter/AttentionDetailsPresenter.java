/*
 * Backs a video details screen with four requests: fetching details for a set of videos, toggling
 * a like, paging through the author's videos, and following or unfollowing a user. Each sends its
 * answer to the screen through the caller's Message. Every method uses the same chain: the request
 * runs on io, loading is shown on subscribe and hidden at the end, and success is delivered with
 * its own what code from 0 to 3. A refusal goes to showMessage with the server's msg. The like and
 * follow requests deliver the server's message text, not data, as obj.
 */
package com.vallanex.mvpart.douxi.mvp.presenter;

import com.vallanex.mvpart.douxi.mvp.model.AttentionDetailsRepository;
import com.vallanex.mvpart.douxi.mvp.model.entity.AttentionDetailsBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.LookOtherInfoBean;
import com.vallanex.mvpart.douxi.mvp.util.RequestBodyUitl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONObject;

public class AttentionDetailsPresenter extends BasePresenter<AttentionDetailsRepository> {
    private RxErrorHandler mErrorHandler;

    public AttentionDetailsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(AttentionDetailsRepository.class));
        // The shared app error handler is kept so each request's subscriber can route errors to
        // it.
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Named starPool by the screen, it asks for the video details of the ";"-joined ids: what 0 with
     * List<AttentionDetailsBean>.
     */
    public void starPool(Message message, String videoIds, String userId) {
        // The screen-side name starPool maps onto the model's videoDetail; videoIds and userId
        // pass through unchanged, so joining the ids is the caller's job.
        mModel.videoDetail(videoIds, userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))  //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // doOnSubscribe runs on the main thread because of the subscribeOn(mainThread)
                    // after it, which is what lets showLoading touch the view.
                    addDispose(disposable);
                    ((IView) message.getTarget()).showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> ((IView) message.getTarget()).hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<List<AttentionDetailsBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<List<AttentionDetailsBean>> json) {
                        // An unsuccessful reply skips handleMessage entirely, so a screen waiting
                        // for code 0 only gets showMessage.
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
     * 点赞 / 取消点赞: what 1.
     */
    public void videoPraise(Message message, String videoId) {
        // Sends only the video id, with no like or unlike flag from this side.
        mModel.videoPraise(videoId)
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
                            // obj carries the server's msg string rather than data, so the target
                            // should read it as a String, for example to show the result text.
                            message.obj = json.getMsg();
                            message.handleMessageToTargetUnrecycle();
                        } else {
                            ((IView) message.getTarget()).showMessage(json.getMsg());
                        }
                    }
                });
    }

    /**
     * The author's video list: what 2 with LookOtherInfoBean.
     */
    public void otherIndexInfo(Message message, String page, String showId, String userId) {
        // page, showId and userId are passed as strings exactly as given; paging arithmetic
        // belongs to the caller.
        mModel.otherIndexInfo(page, showId, userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))  //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    ((IView) message.getTarget()).showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> ((IView) message.getTarget()).hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<LookOtherInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<LookOtherInfoBean> json) {
                        if (json.isSuccess()) {
                            // Code 2 keeps this list apart from the details result (0) that
                            // arrives on the same Message target.
                            message.what = 2;
                            message.obj = json.getData();
                            message.handleMessageToTargetUnrecycle();
                        } else {
                            ((IView) message.getTarget()).showMessage(json.getMsg());
                        }
                    }
                });
    }

    /**
     * 关注: what 3.
     */
    public void attentionAndCancel(Message message, String attentionId, String opType) {
        // Builds the JSON body by hand; with Android's JSONObject a null attentionId or opType
        // removes that key instead of sending null.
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
                        if (json.isSuccess()) {
                            message.what = 3;
                            // As with the like, obj is the server's msg text, so the effect of
                            // opType is confirmed to the screen only through code 3.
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
        // Clears the handler after the base teardown; subscribers already built hold their own
        // reference.
        this.mErrorHandler = null;
    }
}
