/*
 * Serves a recommendation feed screen through RecommendRepository: it pages through short videos,
 * likes a video, and follows or unfollows a user. current_page_num is the only state. A
 * pull-to-refresh resets it, and it advances only after a successful page. Each reply reaches the
 * view as a Message whose what code names the action: 0 feed page, 1 like, 2 follow change. Stream
 * errors go to the shared RxErrorHandler.
 */
package com.vallanex.mvpart.douxi.mvp.presenter.fragment;

import android.support.annotation.NonNull;

import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.ShortVideoRecommendBean;
import com.vallanex.mvpart.douxi.mvp.model.fragment.RecommendRepository;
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

public class RecommendPresenter extends BasePresenter<RecommendRepository> {
    private RxErrorHandler mErrorHandler;
    /**
     * Next page to request, starting at 1. Example: the first load asks for page 1 and moves to 2
     * on success, and a second load asks for page 2. A refresh sets it back to 1 before the
     * request.
     */
    private int current_page_num = 1;

    public RecommendPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(RecommendRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    public  void getShortVideoRecommendList(IView view,boolean pullToRefresh){
        if (pullToRefresh){
            current_page_num = 1;
        }
        // Unlike the other methods, this one builds its own Message aimed at the given view, so
        // callers pass only the view.
        Message msg = Message.obtain(view,"msg");
        mModel.getShortVideoRecommendList(current_page_num)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3,2))
                .doOnSubscribe(disposable ->addDispose(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<ShortVideoRecommendBean>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJsonData<ShortVideoRecommendBean> shortVideoRecommendBean) {
                        if (shortVideoRecommendBean.isSuccess()){
                            // Advanced only on success, so a rejected page is requested again with
                            // the same number next time.
                            current_page_num++;
                            msg.what=0;
                            // arg1 carries the pullToRefresh flag as 1 or 0, so the view can tell
                            // a refreshed first page from a following page.
                            msg.arg1=pullToRefresh?1:0;
                            msg.obj=shortVideoRecommendBean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            msg.getTarget().showMessage(shortVideoRecommendBean.getMsg());
                        }
                    }
                });
    }

    //视频点赞
    public void videoPraise(Message msg,String videoId){
        mModel.videoPraise(videoId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0,2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJsonData<Object> objectBaseJsonData) {
                        if (objectBaseJsonData.isSuccess()){
                            msg.what=1;
                            // On success the view gets the server message text in obj, not a data
                            // payload.
                            msg.obj=objectBaseJsonData.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            msg.getTarget().showMessage(objectBaseJsonData.getMsg());
                        }
                    }
                });
    }

    //关注和取消关注
    public void attentionAndCancel(Message msg, String attentionId, String opType){
        // Android's JSONObject.put drops a key whose value is null, so a null attentionId or
        // opType leaves that field out of the body. The catch only logs, and the request is sent
        // either way.
        JSONObject object = new JSONObject();
        try{
            object.put("attentionId",attentionId);
            object.put("opType",opType);
        }catch (Exception e){
            e.printStackTrace();
        }
        mModel.attentionAndCancel(RequestBodyUitl.createRequestBody(object))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0,2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJsonData<Object> objectBaseJsonData) {
                        if (objectBaseJsonData.isSuccess()){
                            msg.what=2;
                            msg.obj= objectBaseJsonData.getMsg();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            msg.getTarget().showMessage(objectBaseJsonData.getMsg());
                        }
                    }
                });
    }

}
