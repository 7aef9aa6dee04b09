/*
 * Drives three resume requests against its repository, each reporting to the view behind the
 * caller's Message: applyData loads the resume as what 0, upload_img posts an image with a type as
 * what 1, and updateMZData sends edited profile fields as what 2. Each chain subscribes on an io
 * thread, shows loading on the main thread and hides it in doFinally. Results go to the target
 * only when the response body reports success; otherwise its message is shown.
 */
package com.vallanex.mvpart.douxi.mvp.presenter;

import com.vallanex.mvpart.douxi.mvp.model.MyResumeRepository;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJson;
import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.ImagUpUrl;
import com.vallanex.mvpart.douxi.mvp.model.entity.MyResumeBean;
import com.vallanex.mvpart.douxi.mvp.util.MultipartBodyUtil;
import com.vallanex.mvpart.douxi.mvp.util.RequestBodyUitl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONObject;

public class MyResumePresenter extends BasePresenter<MyResumeRepository> {

    /**
     * Given to every ErrorHandleSubscriber here so network and parsing failures skip onNext and go
     * to the app-wide handler.
     */
    private RxErrorHandler mErrorHandler;


    public MyResumePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MyResumeRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }








    public void applyData(Message message)
    {
        mModel.applyData()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))  //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // Registers the subscription with the base presenter so it can be disposed
                    // along with it.
                    addDispose(disposable);
                    // Executed on the main thread since the later subscribeOn(mainThread) is the
                    // closest one below doOnSubscribe; the upstream request still subscribes on
                    // io.
                    message.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> message.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<MyResumeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<MyResumeBean> resources) {
                        if (resources.isSuccess()) {
                            message.what = 0;
                            message.obj = resources.getData();
                            // Both outcomes end in doFinally, so the loading indicator is hidden
                            // whether the target was messaged or shown an error.
                            message.handleMessageToTargetUnrecycle();
                        }
                        else {
                            message.getTarget().showMessage(resources.getMsg());
                        }
                    }
                });
    }


    public void upload_img(Message message, File file,String type)
    {
        // Multipart body with two parts, the image under field "file" and the type string under
        // field "type"; the list is built on the calling thread before the io subscription starts.
        ArrayList<okhttp3.MultipartBody.Part> partList = new ArrayList<>();
        partList.add(MultipartBodyUtil.toRequestBodyOfImage("file", file));
        partList.add(MultipartBodyUtil.toRequestBodyOfText("type",type));
        mModel.upload_img(partList)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))  //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    message.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> message.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<ImagUpUrl>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<ImagUpUrl> resources) {
                        if (resources.isSuccess()) {
                            // what 1 separates the ImagUpUrl payload from applyData's 0 and
                            // updateMZData's 2 in the target's handler.
                            message.what = 1;
                            message.obj = resources.getData();
                            message.handleMessageToTargetUnrecycle();
                        }
                        else {
                            message.getTarget().showMessage(resources.getMsg());
                        }
                    }
                });
    }









    public void updateMZData(Message message,  String realName,String enName,String name, String gender,String birthday
                              ,String nationId, String bloodType,String height,String weight,String address
    ,String description,String avatar,String dxNum)
    {
        // Each argument goes in under its own key; with org.json a null value removes the key, so
        // a null argument is simply left out of the body.
        JSONObject params = new JSONObject();
        try {
            params.put("realName",realName);
            params.put("enName",enName);
            params.put("name",name);
            params.put("gender",gender);
            params.put("birthday",birthday);
            params.put("nationId",nationId);
            params.put("bloodType",bloodType);
            params.put("height",height);
            params.put("weight",weight);
            params.put("address",address);
            params.put("description",description);
            params.put("avatar",avatar);
            params.put("dxNum",dxNum);

        }catch (Exception e)
        {
            // A failure here is only printed; the request still goes out with whatever keys were
            // added before it.
            e.printStackTrace();
        }

        // Sent as a single request body built from the JSON object rather than as separate form
        // fields.
        mModel.updateMZData(RequestBodyUitl.createRequestBody(params))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))  //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    message.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> message.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<Object> resources) {
                        if (resources.isSuccess()) {
                            // The response data is typed Object, so the target gets whatever the
                            // server returned under what 2.
                            message.what = 2;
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
