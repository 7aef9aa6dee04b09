/*
 * Loads music lists by category and lets the user collect a track, using MusicClassifyRepository.
 * Both requests run on an io thread. Each shows loading while pending and hides it whatever the
 * outcome. Results reach the view through the caller's Message: what 0 carries the music list and
 * what 1 the collection reply's data. An unsuccessful reply is shown as the server's message, and
 * stream errors go to the shared RxErrorHandler.
 */
package com.vallanex.mvpart.douxi.mvp.presenter;

import com.vallanex.mvpart.douxi.mvp.model.MusicClassifyRepository;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.SelectMusicBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class MusicClassifyPresenter extends BasePresenter<MusicClassifyRepository> {
    /**
     * Error handler shared through AppComponent; both subscribers pass stream errors to it.
     */
    private RxErrorHandler mErrorHandler;

    public MusicClassifyPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MusicClassifyRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 音乐分类
     *
     * @param categoryId
     * @param sortType
     * @param page
     * @param pageSize
     * @param keyword
     */

    public void musicIndex(Message msg, String categoryId, String sortType, String page, String pageSize, String keyword) {
        // All five filters are forwarded unchanged. The request runs on io, and the second
        // subscribeOn keeps showLoading on the main thread, where observeOn also delivers the
        // result.
        mModel.musicIndex(categoryId, sortType, page, pageSize, keyword).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registered with the base presenter so the list request is cancelled if the
                    // presenter is destroyed first.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Hides loading after completion, error or disposal.
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<SelectMusicBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<SelectMusicBean> baseJsonData) {
                        // The view receives what 0 with the SelectMusicBean data only for a
                        // successful reply.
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
     * 收藏音乐
     *
     * @param musicId 音乐ID
     */

    public void musicCollection(Message msg, String musicId) {
        // Collects one track by id, using the same scheduling and loading pattern as musicIndex.
        mModel.musicCollection(musicId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // This disposable also belongs to the base presenter, so a pending collect
                    // request stops on destroy.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Always hides loading, whatever the collect request's outcome.
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<Object> baseJsonData) {
                        if (baseJsonData.isSuccess()) {
                            // what 1 lets the view tell a collect reply apart from a list reply.
                            msg.what = 1;
                            // The data is typed only as Object here, so the view must cast msg.obj
                            // itself.
                            msg.obj = baseJsonData.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // A refused collect request is reported with the server's message
                            // text.
                            msg.getTarget().showMessage(baseJsonData.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the error handler once the base presenter has cleaned up.
        this.mErrorHandler = null;
    }
}
