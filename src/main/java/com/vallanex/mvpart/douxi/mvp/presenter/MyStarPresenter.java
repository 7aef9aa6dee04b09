/*
 * Requests the starPoolMore data for a user and passes it to the view behind the caller's Message.
 * The call runs on an io thread, while showing and hiding the loading indicator and reading the
 * response happen on the main thread. Only a body that reports success reaches the target, as what
 * 0 with the MyStarBean in obj; otherwise the server message is shown.
 */
package com.vallanex.mvpart.douxi.mvp.presenter;

import com.vallanex.mvpart.douxi.mvp.model.MyStarRepository;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.MyStarBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class MyStarPresenter extends BasePresenter<MyStarRepository> {

    /**
     * Used by the subscriber's error path for network or parse failures and released after
     * super.onDestroy().
     */
    private RxErrorHandler mErrorHandler;


    public MyStarPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MyStarRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }







    public  void  starPoolMore(Message message,String userId)
    {
        mModel.starPoolMore(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))  //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // Lets the base presenter dispose this request; if it is disposed early,
                    // doFinally still hides the loading indicator on disposal.
                    addDispose(disposable);
                    message.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> message.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<MyStarBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<MyStarBean> resources) {
                        if (resources.isSuccess()) {
                            message.what = 0;
                            message.obj = resources.getData();
                            message.handleMessageToTargetUnrecycle();
                        }
                        else {
                            // A rejected request never sets what or obj on the message.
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
