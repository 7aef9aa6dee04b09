/*
 * Searches music by keyword and marks a track as collected, reporting both through the caller's
 * Message. Each method runs its repository Observable on the io scheduler, shows loading when
 * subscribed on the main thread and hides it in doFinally after success, error or disposal.
 * Replies are handled on the main thread: what 0 carries the search data, what 1 the collection
 * reply's data. Bodies that are not successful show their message, and request errors go to the
 * shared RxErrorHandler.
 */
package com.vallanex.mvpart.douxi.mvp.presenter;

import com.vallanex.mvpart.douxi.mvp.model.SearchMussicRepository;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.SelectMusicBean;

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
 * * @ filename 首页-》搜索 音乐
 */
public class SearchMussicPresenter extends BasePresenter<SearchMussicRepository> {
    private RxErrorHandler mErrorHandler;

    public SearchMussicPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SearchMussicRepository.class));
        mErrorHandler =appComponent.rxErrorHandler();

    }

    //  首页-》搜索 音乐 （参数是搜索的关键字）
    public void musicIndex(Message message, String search, String page, String pageSize, String type, String userId) {
        // Arguments go in the order search, page, pageSize, type, userId, which differs from the
        // order of the anchor search call in PresenterStarPresenter, so keep it matched to this
        // repository's signature.
        mModel.musicIndex(search,page,pageSize,type,userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    ((IView)message.getTarget()).showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> ((IView)message.getTarget()).hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<SelectMusicBean>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseJsonData<SelectMusicBean> selectMusicBeanBaseJsonData) {
                        // Only on success does the view receive what 0; on failure the message is
                        // shown and nothing is sent.
                        if(selectMusicBeanBaseJsonData.isSuccess()){
                            message.what = 0;
                            message.obj = selectMusicBeanBaseJsonData.getData();
                            message.handleMessageToTargetUnrecycle();
                        }else {
                            ((IView)message.getTarget()).showMessage(selectMusicBeanBaseJsonData.getMsg());
                        }
                    }
                });


    }

    //首页-》音乐-》收藏
    public void musicCollection(Message message, String musicId) {
        // Only musicId is sent; the reply body is BaseJsonData<Object>, so obj carries data of no
        // fixed type.
        mModel.musicCollection(musicId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Added to the presenter's disposables, so leaving the screen cancels a
                    // pending collect request.
                    addDispose(disposable);
                    ((IView)message.getTarget()).showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> ((IView)message.getTarget()).hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<Object>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseJsonData<Object> objectBaseJsonData) {
                        if(objectBaseJsonData.isSuccess()){
                            message.what = 1;
                            message.obj = objectBaseJsonData.getData();
                            message.handleMessageToTargetUnrecycle();
                        }else {
                            ((IView)message.getTarget()).showMessage(objectBaseJsonData.getMsg());
                        }
                    }
                });



    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared last, after the base teardown has run.
        this.mErrorHandler = null;

    }
}
