/*
 * Fetches userVideo data for one page and returns it to the view behind the caller's Message. The
 * tpye, page size, page number and user id are forwarded as strings to the repository in that
 * order. The request runs on an io thread while loading state and results are handled on the main
 * thread. A successful body is delivered as what 0 with the MyVideoBean in obj; a failed one shows
 * the server message.
 */
package com.vallanex.mvpart.douxi.mvp.presenter;

import com.vallanex.mvpart.douxi.mvp.model.MyVideoRepository;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.MyVideoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class MyVideoPresenter extends BasePresenter<MyVideoRepository> {

    private RxErrorHandler mErrorHandler;


    public MyVideoPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MyVideoRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }



    private int current_page_num = 1;








    public void  userVideo(Message message,String tpye,String pageSize,String pageNum,String userId)
    {
        // Nothing is parsed or counted here, so paging is left to the caller: asking for the next
        // page means calling again with a new pageNum.
        mModel.userVideo(tpye,pageSize,pageNum,userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))  //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    // Called on the main thread because the subscribeOn(mainThread) below
                    // doOnSubscribe sets where it runs.
                    message.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> message.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<MyVideoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<MyVideoBean> resources) {
                        if (resources.isSuccess()) {
                            message.what = 0;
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
