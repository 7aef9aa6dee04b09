/*
 * Loads one block of shared data for a registration screen and passes it to the view. commonData
 * asks the repository for type "0"; the stream runs on the io scheduler, shows loading when
 * subscribed on the main thread and hides it in doFinally. A successful body is sent to the
 * Message target with what 0; otherwise the server message is shown.
 */
package com.vallanex.mvpart.douxi.mvp.presenter;

import com.vallanex.mvpart.douxi.mvp.model.RegisterConditionRepository;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.CommonBean;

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
 * Takes its repository and error handler from the AppComponent in the constructor and gives up the
 * handler in onDestroy.
 */
public class RegisterConditionPresenter extends BasePresenter<RegisterConditionRepository> {
    private RxErrorHandler mErrorHandler;

    public RegisterConditionPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(RegisterConditionRepository.class));
        mErrorHandler =appComponent.rxErrorHandler();
    }

    /**
     * 0：封面及图集 1:意向项目
     * @param message
     */
    public void commonData(Message message) {
        // The type argument is fixed here; the caller's Message only decides where the reply goes.
        mModel.commonData("0")
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    ((IView)message.getTarget()).showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> ((IView)message.getTarget()).hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<CommonBean>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseJsonData<CommonBean> commonBeanBaseJsonData) {
                        // A failed body reaches showMessage instead of the target's handler, and
                        // doFinally still hides loading.
                        if (commonBeanBaseJsonData.isSuccess()){
                            message.what = 0;
                            message.obj = commonBeanBaseJsonData.getData();
                            message.handleMessageToTargetUnrecycle();
                        }else {
                            ((IView)message.getTarget()).showMessage(commonBeanBaseJsonData.getMsg());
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
