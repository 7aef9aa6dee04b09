/*
 * Loads two paged lists for a view, the accounts the user follows and keyword search results, and
 * reports each one through the caller's Message. Both methods ask the repository for an
 * Observable, run it on the io scheduler, show loading on subscribe and hide it when the stream
 * ends, then deliver results on the main thread. A successful response sets what to 0 for the
 * follow list or 1 for search and sends the payload to the Message target; a failed one shows the
 * server message instead. The target must implement IView, since every callback casts it.
 */
package com.vallanex.mvpart.douxi.mvp.presenter;

import com.vallanex.mvpart.douxi.mvp.model.PresenterStarRepository;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.MyAttentionBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.PresenterStarBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * * @ filename  本类在我的关注-》我关注的主播 达人推荐-》选择主播 中使用
 */
public class PresenterStarPresenter extends BasePresenter<PresenterStarRepository> {
    /**
     * Shared by every subscriber built here; request failures reach it through
     * ErrorHandleSubscriber rather than onNext.
     */
    private RxErrorHandler mErrorHandler;

    public PresenterStarPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(PresenterStarRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * The first four strings go to the repository unchanged; the caller's Message is reused for
     * the reply, so its target must still be alive when the response arrives.
     */
    public void userAttentionList(Message message,String userId, String pageSize, String currentPage, String type, String s) {
        mModel.userAttentionList(userId,pageSize,currentPage,type)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registering the disposable lets the base presenter cancel the request on
                    // destroy; the second subscribeOn below makes this block, and so showLoading,
                    // run on the main thread.
                    addDispose(disposable);
                    ((IView)message.getTarget()).showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> ((IView)message.getTarget()).hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<MyAttentionBean>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseJsonData<MyAttentionBean> MyAttentionBeanBaseJsonData) {
                        // Only a successful body is forwarded; otherwise nothing is sent to the
                        // target, and loading is still hidden by doFinally.
                        if(MyAttentionBeanBaseJsonData.isSuccess()){
                            message.what = 0;
                            message.obj = MyAttentionBeanBaseJsonData.getData();
                            // Sends without recycling, so the same Message object can be filled
                            // and sent again by a later call.
                            message.handleMessageToTargetUnrecycle();
                        }else {
                            ((IView)message.getTarget()).showMessage(MyAttentionBeanBaseJsonData.getMsg());
                        }
                    }
                });

    }
    /**
     * 搜索主播(搜索达人)
     * @param message
     * @param keyword *关键字
     * @param page
     * @param pageSize
     * @param userId  *用户ID
     * @param type 从0开始递增
     */
    public void search(Message message, String keyword, String page, String pageSize, String userId, String type) {
        mModel.search(keyword,page,pageSize,userId,type)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    ((IView)message.getTarget()).showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> ((IView)message.getTarget()).hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<PresenterStarBean>>(mErrorHandler){

                    @Override
                    public void onNext(BaseJsonData<PresenterStarBean> presenterStarBeanBaseJsonData) {
                        if (presenterStarBeanBaseJsonData.isSuccess()) {
                            message.what = 1;
                            message.obj = presenterStarBeanBaseJsonData.getData();
                            message.handleMessageToTargetUnrecycle();
                        }else {
                            ((IView)message.getTarget()).showMessage(presenterStarBeanBaseJsonData.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown; a request started after this would build its subscriber
        // with a null handler.
        this.mErrorHandler = null;

    }
}
