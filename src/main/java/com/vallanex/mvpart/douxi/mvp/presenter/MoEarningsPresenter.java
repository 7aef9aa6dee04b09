/*
 * Requests earnings for a date range and page through MoEarningsRepository and returns them to the
 * view through the caller's Message. mzEarnings sends its three strings as given and runs the call
 * on an io thread. Loading is shown while the call is in flight. A successful reply's data arrives
 * in msg.obj with what 0, and the server's text is shown otherwise.
 */
package com.vallanex.mvpart.douxi.mvp.presenter;

import com.vallanex.mvpart.douxi.mvp.model.MoEarningsRepository;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.MoEarningsBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class MoEarningsPresenter extends BasePresenter<MoEarningsRepository> {
    /**
     * Error handler shared through AppComponent; stream errors are passed to it instead of to
     * onNext.
     */
    private RxErrorHandler mErrorHandler;
    private int current_page_num = 1;//当前页码

    public MoEarningsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MoEarningsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Fetches one page of earnings between startDate and endDate; all three values are passed to
     * the repository without checks or conversion.
     */
    public void mzEarnings(Message msg, String startDate, String endDate, String page) {
        // The network call runs on io, while the later main-thread subscribeOn and observeOn keep
        // the loading callbacks and the result on the UI thread.
        mModel.mzEarnings(startDate, endDate, page).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // The disposable is kept by the base presenter so the request can be cancelled
                    // when the presenter goes away.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Hides loading on every outcome, including errors and disposal.
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<MoEarningsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<MoEarningsBean> baseJsonData) {
                        // The view gets what 0 and the earnings bean only when isSuccess is true.
                        if (baseJsonData.isSuccess()) {
                            msg.what = 0;
                            msg.obj = baseJsonData.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // An unsuccessful reply is reported with the server's message, and the
                            // Message is not delivered.
                            msg.getTarget().showMessage(baseJsonData.getMsg());
                        }
                    }
                });


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the handler reference after the base presenter has finished its own cleanup.
        this.mErrorHandler = null;
    }
}
