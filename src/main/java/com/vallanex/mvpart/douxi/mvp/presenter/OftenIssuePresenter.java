/*
 * Requests a page of questions, forwarding page, pageSize, pcode and type to its repository, and
 * hands the resulting list of OftenIssueBean to the view behind the caller's Message. The request
 * subscribes on an io thread, while the loading indicator and response handling run on the main
 * thread. Success delivers the list as what 0; a failure response shows the server message.
 */
package com.vallanex.mvpart.douxi.mvp.presenter;

import com.vallanex.mvpart.douxi.mvp.model.OftenIssueRepository;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.OftenIssueBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class OftenIssuePresenter extends BasePresenter<OftenIssueRepository> {

    /**
     * Feeds the subscriber's error path, so network or parsing errors never reach onNext.
     */
    private RxErrorHandler mErrorHandler;


    public OftenIssuePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(OftenIssueRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }








    public void questions(Message message,String page,String pageSize,String pcode,String type)
    {
        mModel.questions(page,pageSize,pcode,type)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))  //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    // Runs on the main thread because the subscribeOn(mainThread) placed after
                    // doOnSubscribe governs where it executes.
                    message.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> message.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<List<OftenIssueBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<List<OftenIssueBean>> resources) {
                        if (resources.isSuccess()) {
                            message.what = 0;
                            // obj holds the List<OftenIssueBean> taken from the body; the loading
                            // indicator is closed by doFinally whichever branch runs.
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
