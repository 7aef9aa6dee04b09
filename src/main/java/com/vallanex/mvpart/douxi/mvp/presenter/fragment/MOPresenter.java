/*
 * Drives a fragment that needs three independent requests: a category list, a paged video list for
 * one channel, and banner ads. Each method takes the caller's Message and runs the MORepository
 * call on the io scheduler. It shows loading when the subscription starts, hides it when the
 * stream ends, and on success fills msg with the data. The what code tells the view which reply
 * arrived: 0 for categories, 1 for videos, 2 for ads. Unsuccessful replies are shown as a message,
 * and stream errors go to the shared RxErrorHandler.
 */
package com.vallanex.mvpart.douxi.mvp.presenter.fragment;

import com.vallanex.mvpart.douxi.mvp.model.entity.BaseJsonData;
import com.vallanex.mvpart.douxi.mvp.model.entity.MOTypeBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.MOVideoBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.MobannerBean;
import com.vallanex.mvpart.douxi.mvp.model.fragment.MORepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class MOPresenter extends BasePresenter<MORepository> {
    /**
     * Shared app-level error handler; every ErrorHandleSubscriber here routes onError to it
     * instead of onNext.
     */
    private RxErrorHandler mErrorHandler;

    public MOPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MORepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
    public  void  mzCategoryList(final Message msg){
        // doOnSubscribe sits between the io subscribeOn and the main-thread one, so it runs on the
        // UI thread while the request itself stays on io.
        mModel.mzCategoryList()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<MOTypeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<MOTypeBean> moTypeBean) {
                        if (moTypeBean.isSuccess()){
                            msg.what=0;
                            msg.obj=moTypeBean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            msg.getTarget().showMessage(moTypeBean.getMsg());
                        }
                    }
                });


    }

    public  void moZhuIndex(final Message msg,String mzChannelId ,String page,String pageNum,String userId){
        // All four arguments go to the repository as strings without checks; page and pageNum are
        // not converted or validated here.
        mModel.moZhuIndex(mzChannelId,page,pageNum,userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0,2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<MOVideoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<MOVideoBean> moVideoBeanBaseJsonData) {
                        if (moVideoBeanBaseJsonData.isSuccess()){
                            // what = 1 separates the video page from the category reply (0) when
                            // the view handles both through the same target.
                            msg.what=1;
                            msg.obj=moVideoBeanBaseJsonData.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            msg.getTarget().showMessage(moVideoBeanBaseJsonData.getMsg());
                        }
                    }
                });
    }


    public void ads(final Message msg){
        mModel.ads()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0,2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJsonData<MobannerBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJsonData<MobannerBean> mobannerBeanBaseJsonData) {
                        if (mobannerBeanBaseJsonData.isSuccess()){
                            // what = 2 marks the banner result.
                            msg.what=2;
                            msg.obj=mobannerBeanBaseJsonData.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            msg.getTarget().showMessage(mobannerBeanBaseJsonData.getMsg());
                        }
                    }
                });
    }


}
