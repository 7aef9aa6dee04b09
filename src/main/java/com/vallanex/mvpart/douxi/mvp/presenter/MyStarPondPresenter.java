/*
 * Loads the myStarPool data for a user and returns it to the view behind the caller's Message. The
 * request subscribes on an io thread while loading display and result delivery happen on the main
 * thread. A successful body goes to the target with what 0, a rejected one only shows the server
 * message, and transport errors go to the app-wide error handler.
 */
package com.vallanex.mvpart.douxi.mvp.presenter;

import com.vallanex.mvpart.douxi.mvp.model.MyStarPondRepository;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.MyStarPondBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class MyStarPondPresenter extends BasePresenter<MyStarPondRepository> {

    private RxErrorHandler mErrorHandler;


    public MyStarPondPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MyStarPondRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }








    public  void myStarPool(Message message,String userId)
    {
        // With a retry count of 0 in RetryWithDelay, the first failure is passed on without
        // another attempt.
        mModel.myStarPool(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))  //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    // Runs on the main thread because the second subscribeOn, placed after
                    // doOnSubscribe, decides where this callback executes.
                    message.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> message.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<MyStarPondBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<MyStarPondBean> resources) {
                        if (resources.isSuccess()) {
                            message.what = 0;
                            // obj holds the MyStarPondBean payload; the loading indicator is
                            // closed by doFinally whichever branch runs.
                            message.obj = resources.getData();
                            message.handleMessageToTargetUnrecycle();
                        }
                        else {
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
