/*
 * Loads the moonRecordAndTop data for one page of a user's results and reports back to the view
 * held by the caller's Message. The request subscribes on an io thread, while the loading
 * indicator and result handling run on the main thread. A successful body is delivered with what
 * 0; a failed one only shows the server message.
 */
package com.vallanex.mvpart.douxi.mvp.presenter;

import com.vallanex.mvpart.douxi.mvp.model.MyMoonRepository;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.MyMoonBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class MyMoonPresenter extends BasePresenter<MyMoonRepository> {

    /**
     * Passed to the subscriber so transport or parsing errors reach the app-wide handler instead
     * of onNext; nulled in onDestroy.
     */
    private RxErrorHandler mErrorHandler;


    public MyMoonPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MyMoonRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }









    public void moonRecordAndTop(Message message, String userId, String page, String pageSize)
    {
        mModel.moonRecordAndTop(userId, page, pageSize)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))  //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    // Runs on the main thread because the subscribeOn(mainThread) after this step
                    // is the nearest one downstream; the earlier io subscribeOn still governs the
                    // request.
                    message.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> message.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<MyMoonBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<MyMoonBean> resources) {
                        if (resources.isSuccess()) {
                            message.what = 0;
                            message.obj = resources.getData();
                            message.handleMessageToTargetUnrecycle();
                        }
                        else {
                            // No message is delivered here, so the target never sees what 0 for a
                            // rejected request.
                            message.getTarget().showMessage(resources.getMsg());
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
