/*
 * Backs a search screen with three requests through MoSearchRepository: default recommendations,
 * keyword search, and follow or unfollow. Each request runs on an io thread and shows loading
 * while it is pending. Results are delivered on the main thread through the caller's Message. The
 * what code tells the view which request answered: 0 for recommendations, 1 for search results and
 * 2 for a follow change. For a follow change, obj carries the server's message text instead of
 * data. Any unsuccessful reply is shown as text, and stream errors go to the shared
 * RxErrorHandler.
 */
package com.vallanex.mvpart.douxi.mvp.presenter;

import com.vallanex.mvpart.douxi.mvp.model.MoSearchRepository;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.MoSearchBean;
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

public class MoSearchPresenter extends BasePresenter<MoSearchRepository> {
    /**
     * Shared RxErrorHandler used by all three subscribers and released in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public MoSearchPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MoSearchRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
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
        // The io subscribeOn nearest the source runs the request off the main thread. The second
        // subscribeOn makes showLoading run on the main thread, and observeOn returns the result
        // there.
        mModel.searchRecommend(keyword, page, pageSize).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Lets the base presenter cancel this request when the presenter is destroyed.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs on success, error or disposal, so loading is always hidden.
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<MoSearchBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<MoSearchBean> baseJsonData) {
                        if (baseJsonData.isSuccess()) {
                            // what 0 marks recommendation data, so the view can tell it apart from
                            // search results, which arrive with what 1.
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
     * 搜索结果
     *
     * @param msg
     * @param keyword  关键词
     * @param type     类型
     * @param page     页码
     * @param pageSize 每页数量
     */
    public void search(Message msg, String keyword, String type, String page, String pageSize) {
        // Uses the same scheduling and loading handling as searchRecommend; only the parameters
        // sent and the what code differ.
        mModel.search(keyword, type, page, pageSize).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<MoSearchBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<MoSearchBean> baseJsonData) {
                        if (baseJsonData.isSuccess()) {
                            // what 1 distinguishes keyword search results from the recommendation
                            // list when both arrive at the same view handler.
                            msg.what = 1;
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
        // The follow change is sent as a JSON request body rather than as separate parameters.
        JSONObject jsonObject = new JSONObject();
        try {
            // With Android's JSONObject, putting a null value removes the key, so a null
            // attentionId or opType is left out of the body.
            jsonObject.put("attentionId", attentionId);
            jsonObject.put("opType", opType);
        } catch (Exception e) {
            // A failure here is only printed, and the request is still sent with whatever fields
            // were put.
            e.printStackTrace();
        }

        // RequestBodyUitl turns the JSON object into the request body that the repository call
        // expects.
        mModel.attentionAndCancel(RequestBodyUitl.createRequestBody(jsonObject)).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<Object> baseJsonData) {
                        if (baseJsonData.isSuccess()) {
                            // what 2 marks a completed follow or unfollow.
                            msg.what = 2;
                            // The server's message text is passed on, not the response data,
                            // presumably for the view to display.
                            msg.obj = baseJsonData.getMsg();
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
        // Releases the handler after the base presenter's cleanup has run.
        this.mErrorHandler = null;
    }
}
