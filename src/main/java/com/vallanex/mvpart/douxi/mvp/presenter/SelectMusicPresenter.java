/*
 * Lists music tracks with filters and paging, and toggles a track's collected state, both through
 * SelectMusicRepository. The list call forwards name, typeId, opType, page and rows unchanged, so
 * the caller drives the paging. The collection call takes only a music id. Both report on the
 * caller's Message, with loading on the main thread and the request on io.
 */
package com.vallanex.mvpart.douxi.mvp.presenter;

import com.vallanex.mvpart.douxi.mvp.model.SelectMusicRepository;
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

public class SelectMusicPresenter extends BasePresenter<SelectMusicRepository> {
    private RxErrorHandler mErrorHandler;

    public SelectMusicPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SelectMusicRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 音乐列表 (opType "0" 热门, "1" 收藏): what 0 with SelectMusicBean.
     */
    public void musicIndex(Message message, String name, String typeId, String opType, String page, String rows) {
        // page and rows are strings passed through untouched. The presenter keeps no page counter,
        // so each screen must track the next page itself.
        mModel.musicIndex(name, typeId, opType, page, rows)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))  //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    ((IView) message.getTarget()).showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> ((IView) message.getTarget()).hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<SelectMusicBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<SelectMusicBean> json) {
                        // On a false flag only the msg text reaches the view. No what 0 is
                        // dispatched, so the view receives no list data for that request.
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
     * 收藏 / 取消收藏: what 1.
     */
    public void musicCollection(Message message, String musicId) {
        // Only the id is sent, so the presenter itself does not choose between collecting and
        // un-collecting.
        mModel.musicCollection(musicId)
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
                            // Unlike the other calls, obj carries json.getMsg(), the server's
                            // message text, rather than getData(). The receiver should read obj as
                            // a String.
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
        // The handler is cleared after base teardown; neither musicIndex nor musicCollection may
        // be started afterwards.
        this.mErrorHandler = null;
    }
}
