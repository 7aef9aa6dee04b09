/*
 * Loads one page of the user's payment records and sends it to the screen through the Message
 * target as code 0. The request runs on io, and loading is shown on subscribe and hidden once the
 * stream ends. A refused reply goes to showMessage with the server's msg, and transport errors go
 * to RxErrorHandler.
 */
package com.vallanex.mvpart.douxi.mvp.presenter;

import com.vallanex.mvpart.douxi.mvp.model.ExpenseRecordRepository;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.ExpenseRecordBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class ExpenseRecordPresenter extends BasePresenter<ExpenseRecordRepository> {
    private RxErrorHandler mErrorHandler;

    public ExpenseRecordPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ExpenseRecordRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 消费记录 (20 a page): what 0 with ExpenseRecordBean.
     */
    public void userPayRecord(Message message, String page) {
        // page is a string passed straight through; the caller tracks which page comes next, for
        // example sending "2" after the first page of 20.
        mModel.userPayRecord(page)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))  //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // Executed on the main thread because of the later subscribeOn, which keeps
                    // showLoading on the UI thread.
                    addDispose(disposable);
                    ((IView) message.getTarget()).showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> ((IView) message.getTarget()).hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<ExpenseRecordBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<ExpenseRecordBean> json) {
                        // An unsuccessful reply sends no code 0, so a list waiting to append a
                        // page receives nothing beyond showMessage.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
