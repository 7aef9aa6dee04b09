/*
 * Drives a start-broadcast flow through SinatvTypeRepository: it loads live categories, uploads a
 * cover image, and starts a live session, returning each result to the Message's target view. All
 * three request methods share one chain shape. The request runs on the IO scheduler, loading is
 * shown on subscribe and hidden in doFinally on the main thread, and replies are handled by an
 * ErrorHandleSubscriber bound to mErrorHandler. The view tells replies apart by message.what: 0
 * for categories, 1 for the uploaded image, 2 for the started session. Nothing here links the
 * upload result to startTXLive, so the view must pass the cover string itself.
 */
package com.vallanex.mvpart.douxi.mvp.presenter;

import com.vallanex.mvpart.douxi.mvp.model.SinatvTypeRepository;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.ImagUpUrl;
import com.vallanex.mvpart.douxi.mvp.model.entity.LiveCategories;
import com.vallanex.mvpart.douxi.mvp.model.entity.StartLiveBean;
import com.vallanex.mvpart.douxi.mvp.util.MultipartBodyUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.MultipartBody;

public class SinatvTypePresenter extends BasePresenter<SinatvTypeRepository> {
    /**
     * Shared by every subscriber this presenter builds. It is set once in the constructor and
     * cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public SinatvTypePresenter(AppComponent appComponent) {
        // The created repository becomes mModel in BasePresenter, which each request method below
        // calls.
        super(appComponent.repositoryManager().createRepository(SinatvTypeRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 直播分类: what 0 with LiveCategories.
     */
    public void liveCategory(Message message) {
        // The first subscribeOn(io) controls where the request runs. The second
        // subscribeOn(mainThread) only governs doOnSubscribe, so showLoading runs on the UI
        // thread, and observeOn returns onNext and doFinally there too.
        mModel.liveCategory()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))  //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // Handing the disposable to addDispose lets the base presenter track this
                    // request for disposal. The Message target must implement IView, or this cast
                    // throws.
                    addDispose(disposable);
                    ((IView) message.getTarget()).showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> ((IView) message.getTarget()).hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<LiveCategories>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<LiveCategories> json) {
                        // A reply whose isSuccess is false never reaches the view's message
                        // handler; only its msg is shown.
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
     * 上传封面: parts "file" and "type"; what 1 with ImagUpUrl.
     */
    public void upload_img(Message message, File file, String type) {
        // Two parts are built in order: the image under form name "file", then the text field
        // "type". MultipartBodyUtil converts each into a MultipartBody.Part.
        ArrayList<MultipartBody.Part> partList = new ArrayList<>();
        partList.add(MultipartBodyUtil.toRequestBodyOfImage("file", file));
        partList.add(MultipartBodyUtil.toRequestBodyOfText("type", type));
        mModel.upload_img(partList)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))  //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    ((IView) message.getTarget()).showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> ((IView) message.getTarget()).hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<ImagUpUrl>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<ImagUpUrl> json) {
                        if (json.isSuccess()) {
                            // Using 1 keeps this reply distinct from liveCategory's 0 when the
                            // same view handles both.
                            message.what = 1;
                            message.obj = json.getData();
                            message.handleMessageToTargetUnrecycle();
                        } else {
                            ((IView) message.getTarget()).showMessage(json.getMsg());
                        }
                    }
                });
    }

    /**
     * 开播 (form category, cover, content): what 2 with StartLiveBean.
     */
    public void startTXLive(Message message, String category, String cover, String content) {
        mModel.startTXLive(category, cover, content)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))  //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    ((IView) message.getTarget()).showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> ((IView) message.getTarget()).hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<StartLiveBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<StartLiveBean> json) {
                        if (json.isSuccess()) {
                            // Using 2 separates the started-session reply from categories (0) and
                            // the image upload (1).
                            message.what = 2;
                            message.obj = json.getData();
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
        // The handler is released only after super.onDestroy has run, so no request may be started
        // once the presenter is destroyed.
        this.mErrorHandler = null;
    }
}
