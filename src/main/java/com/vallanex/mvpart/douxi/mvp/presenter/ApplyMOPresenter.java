/*
 * Requests a model card's details and submits the card form, reporting each result back to the
 * screen through the Message it was given. Both requests follow one flow: the work runs on the io
 * scheduler, loading is shown on subscribe and hidden when the stream ends, and success goes to
 * the Message target with a what code. A reply the server marks unsuccessful is passed to
 * showMessage, and transport errors go to the shared RxErrorHandler.
 */
package com.vallanex.mvpart.douxi.mvp.presenter;

import com.vallanex.mvpart.douxi.mvp.model.ApplyMORepository;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJson;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.MyResumeBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class ApplyMOPresenter extends BasePresenter<ApplyMORepository> {
    private RxErrorHandler mErrorHandler;

    public ApplyMOPresenter(AppComponent appComponent) {
        // The repository built here becomes mModel, which every request method calls.
        super(appComponent.repositoryManager().createRepository(ApplyMORepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 模特卡详情: what 0 with MyResumeBean.
     */
    public void applyData(Message message) {
        // The later subscribeOn(mainThread) makes the doOnSubscribe callback run on the main
        // thread, so showLoading runs on the UI thread while the request itself stays on io.
        mModel.applyData()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))  //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // Registering the subscription with the presenter lets its teardown dispose a
                    // request still in flight.
                    addDispose(disposable);
                    ((IView) message.getTarget()).showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> ((IView) message.getTarget()).hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<MyResumeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<MyResumeBean> json) {
                        // A reply that arrives but is flagged unsuccessful never reaches the
                        // target's handleMessage; only its msg text is shown.
                        if (json.isSuccess()) {
                            // apply uses 1 on the same screen, so the target's handleMessage can
                            // tell the two replies apart by this code.
                            message.what = 0;
                            message.obj = json.getData();
                            // Delivers without recycling the Message, so its target and fields
                            // stay usable for later calls.
                            message.handleMessageToTargetUnrecycle();
                        } else {
                            ((IView) message.getTarget()).showMessage(json.getMsg());
                        }
                    }
                });
    }

    /**
     * 申请模特卡: the form fields in the service order; what 1.
     */
    public void apply(Message message, String realName, String enName, String gender, String birthday, String nationId, String constellation, String bloodType, String height, String weight, String address, String description, String avatar) {
        mModel.apply(realName, enName, gender, birthday, nationId, constellation, bloodType, height, weight, address, description, avatar)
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
                            // obj is whatever data the server returned, typed only as Object.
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
        // Runs after super.onDestroy; a subscriber built earlier keeps the handler it was given,
        // so clearing this field only drops the presenter's own reference.
        this.mErrorHandler = null;
    }
}
