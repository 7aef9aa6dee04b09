/*
 * Handles a user's fan list and follow changes through MyFansRepository. Both requests run on an
 * io thread and show loading while they are pending. Results are delivered on the main thread
 * through the caller's Message: what 0 carries the fan list, and what 1 carries the server's
 * message after a follow or unfollow. An unsuccessful reply is shown as text, and stream errors go
 * to the shared RxErrorHandler.
 */
package com.vallanex.mvpart.douxi.mvp.presenter;

import com.vallanex.mvpart.douxi.mvp.model.MyFansRepository;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.MyFansBean;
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

public class MyFansPresenter extends BasePresenter<MyFansRepository> {
    /**
     * Application-wide error handler passed to both subscribers and released in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private int current_page_num = 1;//当前页码

    public MyFansPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MyFansRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }


    /**
     * 用户粉丝列表
     *
     * @param msg
     * @param userId
     * @param page
     */

    public void userFans(Message msg, String userId, String page) {
        // userId and page go to the repository unchanged. The request runs on io, while the second
        // subscribeOn and observeOn keep the loading callbacks and the result on the main thread.
        mModel.userFans(userId, page).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // The base presenter holds this disposable so the fan list request can be
                    // cancelled on destroy.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Hides loading after success, error or cancellation.
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<MyFansBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<MyFansBean> baseJsonData) {
                        // Only a successful reply reaches the view, as what 0 with the fan data in
                        // obj.
                        if (baseJsonData.isSuccess()) {
                            msg.what = 0;
                            msg.obj = baseJsonData.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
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
        // The follow change is sent as a JSON body instead of separate parameters.
        JSONObject jsonObject = new JSONObject();
        try {
            // A null value removes the key in Android's JSONObject, so a null argument is missing
            // from the body.
            jsonObject.put("attentionId", attentionId);
            jsonObject.put("opType", opType);
        } catch (Exception e) {
            // The failure is printed, and the request is still sent.
            e.printStackTrace();
        }

        // The body comes from RequestBodyUitl; scheduling and loading match the fan list request.
        mModel.attentionAndCancel(RequestBodyUitl.createRequestBody(jsonObject)).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Tracked by the presenter so a pending follow change is cancelled on destroy.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs on every outcome, so loading is always hidden.
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<Object> baseJsonData) {
                        if (baseJsonData.isSuccess()) {
                            // what 1 tells the view that a follow or unfollow finished.
                            msg.what = 1;
                            // The server's message text is delivered, not the response data.
                            msg.obj = baseJsonData.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // A rejected follow change is shown as the server's text, and no
                            // Message is sent.
                            msg.getTarget().showMessage(baseJsonData.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released only after the base presenter's own cleanup.
        this.mErrorHandler = null;
    }
}
