/*
 * Sends a feedback text for a user and reports the outcome to the view. suggestion packs userId
 * and content into a JSONObject, turns it into a request body and posts it through the repository
 * on the io scheduler, showing loading on subscribe and hiding it in doFinally. A successful reply
 * sets what to 0 and passes the server message, not the data, as obj; a failed one shows that
 * message directly.
 */
package com.vallanex.mvpart.douxi.mvp.presenter;

import com.vallanex.mvpart.douxi.mvp.model.RetroactionRepository;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.util.RequestBodyUitl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONObject;

/**
 * * @ filename  反馈问题用此类
 */
public class RetroactionPresenter extends BasePresenter<RetroactionRepository> {
    private RxErrorHandler mErrorHandler;

    public RetroactionPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(RetroactionRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();

    }

    public void suggestion(Message message,String userId, String content) {
        // A null userId or content drops its key, because org.json removes a name whose value is
        // null; the catch only logs and the request still goes out.
        JSONObject jsonPamras = new JSONObject();
        try {
            jsonPamras.put("userId",userId);
            jsonPamras.put("content",content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.suggestion(RequestBodyUitl.createRequestBody(jsonPamras))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    ((IView)message.getTarget()).showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> ((IView)message.getTarget()).hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<Object>>(mErrorHandler) {

                    // Runs on the main thread because of observeOn, so the target view can be
                    // updated directly.
                    @Override
                    public void onNext(BaseJsonData<Object> objectBaseJsonData) {
                        if (objectBaseJsonData.isSuccess()){
                            message.what = 0;
                            // obj holds the msg string, so the view should read a String here, not
                            // response data.
                            message.obj = objectBaseJsonData.getMsg();
                            message.handleMessageToTargetUnrecycle();

                        }else {
                            ((IView)message.getTarget()).showMessage(objectBaseJsonData.getMsg());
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
