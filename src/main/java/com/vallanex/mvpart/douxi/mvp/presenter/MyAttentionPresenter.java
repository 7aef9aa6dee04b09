/*
 * Handles a user's attention list through MyAttentionRepository. It loads the list, follows or
 * unfollows a user, and fetches search recommendations. Each request runs on an io thread and
 * shows loading while it is pending. Results come back on the main thread through the caller's
 * Message, where what 0 is the list, 1 is a follow change carrying the server's message text, and
 * 2 is recommendations. An unsuccessful reply is shown as text, and stream errors go to the shared
 * RxErrorHandler.
 */
package com.vallanex.mvpart.douxi.mvp.presenter;

import com.vallanex.mvpart.douxi.mvp.model.MyAttentionRepository;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.MoSearchBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.MyAttentionBean;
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

public class MyAttentionPresenter extends BasePresenter<MyAttentionRepository> {
    /**
     * Shared error handler that all three subscribers pass stream errors to; it is cleared on
     * destroy.
     */
    private RxErrorHandler mErrorHandler;
    private int current_page_num = 1;//当前页码

    public MyAttentionPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MyAttentionRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }


    /**
     * 用户关注列表
     *
     * @param msg
     * @param userId
     * @param page
     * @param pageSize
     * @param nickName
     */

    public void userAttentionList(Message msg, String userId, String page, String pageSize, String nickName) {
        // userId, page, pageSize and nickName are passed through as strings. The io subscribeOn
        // runs the call, and the later main-thread subscribeOn makes showLoading run on the UI
        // thread.
        mModel.userAttentionList(userId, page, pageSize, nickName).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registered with the base presenter so the list request ends along with the
                    // presenter.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs for success, error and disposal, so loading never stays visible.
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<MyAttentionBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<MyAttentionBean> baseJsonData) {
                        if (baseJsonData.isSuccess()) {
                            // what 0 identifies the attention list for the view's handler.
                            msg.what = 0;
                            msg.obj = baseJsonData.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // A reply the server rejects is shown as text and is never delivered
                            // as a Message.
                            msg.getTarget().showMessage(baseJsonData.getMsg());
                        }
                    }
                });
    }

    /**
     * 取消关注和关注
     *
     * @param msg
     * @param attentionId 被关注人ID
     * @param opType      操作类型
     */
    public void attentionAndCancel(Message msg, String attentionId, String opType) {
        // The follow change is posted as a JSON body built from the two arguments.
        JSONObject jsonObject = new JSONObject();
        try {
            // Android's JSONObject drops a key whose value is null, so null arguments are omitted
            // from the body.
            jsonObject.put("attentionId", attentionId);
            jsonObject.put("opType", opType);
        } catch (Exception e) {
            // An error while building the body is only printed, and the request still goes out.
            e.printStackTrace();
        }

        // RequestBodyUitl wraps the JSON as the request body; scheduling and loading follow the
        // same pattern as the list request.
        mModel.attentionAndCancel(RequestBodyUitl.createRequestBody(jsonObject)).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // The base presenter keeps this disposable so a pending follow change can be
                    // cancelled.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Hides loading on every outcome.
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<Object> baseJsonData) {
                        if (baseJsonData.isSuccess()) {
                            // what 1 marks a completed follow or unfollow.
                            msg.what = 1;
                            // The server's message text is passed on rather than response data.
                            msg.obj = baseJsonData.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(baseJsonData.getMsg());
                        }
                    }
                });
    }


    /**
     * 搜索默认推荐
     *
     * @param msg
     * @param keyword  关键词
     * @param page     页码
     * @param pageSize 每页条数
     */

    public void searchRecommend(Message msg, String keyword, String page, String pageSize) {
        // This recommendation request uses the same scheduling and loading flow as the other two
        // requests.
        mModel.searchRecommend(keyword, page, pageSize).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registered for cancellation with the presenter, like the other requests.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Always paired with the showLoading above, whatever the outcome.
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<MoSearchBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<MoSearchBean> baseJsonData) {
                        if (baseJsonData.isSuccess()) {
                            // what 2 separates recommendations from the attention list (0) and
                            // follow changes (1).
                            msg.what = 2;
                            msg.obj = baseJsonData.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(baseJsonData.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy so the handler is released last.
        this.mErrorHandler = null;
    }
}
