/*
 * Reads and saves a user's profile and uploads an image, all through MyPersonageRepository. The
 * read and save calls take the same fourteen profile values and forward them unchanged. They
 * differ only in the repository method they call, the what code they set and the payload type they
 * return. The upload packs a file and a type label into multipart parts. Each call shows loading
 * on the main thread while subscribed, runs its request on an io thread and dispatches its result
 * on the caller's Message. A false server flag is shown as text instead.
 */
package com.vallanex.mvpart.douxi.mvp.presenter;

import com.vallanex.mvpart.douxi.mvp.model.MyPersonageRepository;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.ImagUpUrl;
import com.vallanex.mvpart.douxi.mvp.model.entity.MyPersonageBean;
import com.vallanex.mvpart.douxi.mvp.util.MultipartBodyUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.MultipartBody;

public class MyPersonagePresenter extends BasePresenter<MyPersonageRepository> {
    private RxErrorHandler mErrorHandler;

    public MyPersonagePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MyPersonageRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 读取个人资料 (opType "0"): what 0 with MyPersonageBean.
     */
    public void personageData(Message message, String opType, String name, String avatar, String gender, String birthday, String userSign, String realName, String address, String height, String weight, String nationId, String bloodType, String dxNum, String enName) {
        // Every argument is passed through as a String without checks, so empty or null values
        // reach the repository exactly as given.
        mModel.personageData(opType, name, avatar, gender, birthday, userSign, realName, address, height, weight, nationId, bloodType, dxNum, enName)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))  //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // The main-thread subscribeOn placed after doOnSubscribe makes showLoading run
                    // on the UI thread, even though the request itself is subscribed on io.
                    addDispose(disposable);
                    ((IView) message.getTarget()).showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> ((IView) message.getTarget()).hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<MyPersonageBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<MyPersonageBean> json) {
                        // A false flag leaves message.what untouched, and the view receives only
                        // the msg text.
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

    /**
     * 保存个人资料 (opType "1"): what 1.
     */
    public void personageData2(Message message, String opType, String name, String avatar, String gender, String birthday, String userSign, String realName, String address, String height, String weight, String nationId, String bloodType, String dxNum, String enName) {
        // The argument order matches personageData, so a caller can pass edited values in the same
        // positions as the read. Only the response type differs: BaseJsonData<Object> here.
        mModel.personageData2(opType, name, avatar, gender, birthday, userSign, realName, address, height, weight, nationId, bloodType, dxNum, enName)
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
                            // A separate what code lets one Message serve both the read and the
                            // save and still be routed correctly by the view.
                            message.what = 1;
                            message.obj = json.getData();
                            message.handleMessageToTargetUnrecycle();
                        } else {
                            ((IView) message.getTarget()).showMessage(json.getMsg());
                        }
                    }
                });
    }

    /**
     * 上传头像: parts "file" and "type", as MyResumePresenter; what 2 with ImagUpUrl.
     */
    public void upload_img(Message message, File file, String type) {
        // The file part comes first, then the type part. MultipartBodyUtil builds the image part
        // from the File and the type as a text part.
        ArrayList<MultipartBody.Part> partList = new ArrayList<>();
        partList.add(MultipartBodyUtil.toRequestBodyOfImage("file", file));
        partList.add(MultipartBodyUtil.toRequestBodyOfText("type", type));
        mModel.upload_img(partList)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))  //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    ((IView) message.getTarget()).showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> ((IView) message.getTarget()).hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<ImagUpUrl>>(mErrorHandler) {
                    // Transport and parsing errors never reach onNext. ErrorHandleSubscriber
                    // passes them to the RxErrorHandler, and doFinally still hides the loading
                    // view.
                    @Override
                    public void onNext(BaseJsonData<ImagUpUrl> json) {
                        if (json.isSuccess()) {
                            message.what = 2;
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
        // The handler is cleared after base teardown. A request started later would build its
        // ErrorHandleSubscriber with null.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
