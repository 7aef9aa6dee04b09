/*
 * Presents a share sheet. A close area and a delete label both dismiss it, and five labels each
 * share the link and logo held in StaticBean to one service. WeChat chat and Moments are sent
 * straight through ShareSDK with a Platform.ShareParams, while QQ, QZone and Sina Weibo open the
 * OnekeyShare screen fixed to one platform. Each of the five static helpers first checks with
 * CheckIfInstallUtil that the target app is installed; if not, it shows a toast and returns. The
 * two WeChat helpers report success, failure or cancel as toasts posted to the main thread with
 * RxJava.
 */
package com.vallanex.mvpart.douxi.mvp.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.ToastUtils;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.app.service.StaticBean;
import com.vallanex.mvpart.douxi.app.utils.CheckIfInstallUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.net.URLDecoder;
import java.util.HashMap;

public class StreamingDialog extends Dialog implements View.OnClickListener {
    private Context mContent;
    private View dismess_view;
    private TextView delete_tv,frend_tv,good_frend_tv,qq_space,QQ_frends,weibo_tv;
    public StreamingDialog(@NonNull Context context) {
        super(context, R.style.Transparent);
        mContent=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_streaming);
        initView();
        // initListener reads the views found in initView, so initView must run first. If the
        // layout lacks one of these ids, setOnClickListener throws.
        initListener();
    }

    private void initView() {
        dismess_view=findViewById(R.id.dismess_view);
        delete_tv=findViewById(R.id.delete_tv);
        frend_tv=findViewById(R.id.frend_tv);
        good_frend_tv=findViewById(R.id.good_frend_tv);
        qq_space=findViewById(R.id.qq_space);
        QQ_frends=findViewById(R.id.QQ_frends);
        weibo_tv=findViewById(R.id.weibo_tv);
    }

    private void initListener() {
        dismess_view.setOnClickListener(this);
        delete_tv.setOnClickListener(this);
        frend_tv.setOnClickListener(this);
        good_frend_tv.setOnClickListener(this);
        qq_space.setOnClickListener(this);
        QQ_frends.setOnClickListener(this);
        weibo_tv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The share cases leave the dialog open while the share runs; only the close area and the
        // delete label dismiss it.
        switch (v.getId()){
            case R.id.dismess_view:
                dismiss();
                break;
            case R.id.delete_tv:
                dismiss();
                break;
            case R.id.frend_tv:
                // frend_tv calls the helper that targets WechatMoments, while good_frend_tv below
                // calls the one that targets the Wechat chat platform.
                shareToWeChatFriends(mContent,StaticBean.SHARE_URL,StaticBean.SHARE_LOGO_IMG);
                break;
            case R.id.good_frend_tv:
                shareToWeChat(mContent,StaticBean.SHARE_URL,StaticBean.SHARE_LOGO_IMG);
                break;
            case R.id.qq_space:
                // QZone and QQ use the same QQ install check but send to different platforms.
                shareToQZone(mContent,StaticBean.SHARE_URL,StaticBean.SHARE_LOGO_IMG);
                break;
            case R.id.QQ_frends:
                shareToQQ(mContent,StaticBean.SHARE_URL,StaticBean.SHARE_LOGO_IMG);
                break;
            case R.id.weibo_tv:
                shareToSinaWeibo(mContent,StaticBean.SHARE_URL,StaticBean.SHARE_LOGO_IMG);
                break;

        }
    }

    private void showShare(String se) {
        OnekeyShare oks = new OnekeyShare();
        if (se != null) {
            oks.setPlatform(se);
        }
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle("玩抖戏、你有戏");
        oks.setTitleUrl("http://www.share.example");
        oks.setText("玩抖戏、你有戏");
        oks.setImageUrl(se);
        oks.setUrl("http://www.share.example");
        oks.setComment("玩抖戏、你有戏");
        oks.setSite("baidu");
        oks.setSiteUrl("http://www.share.example");
        PlatformActionListener platformActionListener = new PlatformActionListener() {
            //分享失败
            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
//应该在主线程来
                Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(@NonNull Integer integer) throws Exception {
                        ToastUtils.showShort("分享失败");
                    }
                });
            }
            //分享成功
            @Override
            public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(@NonNull Integer integer) throws Exception {
                        ToastUtils.showShort("分享成功");
                    }
                });
            }
            //分享取消
            @Override
            public void onCancel(Platform arg0, int arg1) {
                Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(@NonNull Integer integer) throws Exception {
                        ToastUtils.showShort("分享已取消");
                    }
                });
            }
        };
        ShareSDK.getPlatform(se).setPlatformActionListener(platformActionListener);
        // 启动分享GUI
        oks.show(mContent);
        dismiss();
    }

    /**
     * Sends to a WeChat chat without any picker screen. It builds ShareParams with the fixed
     * slogan as title, text and comment, the given image URL, share type 4, and the share URL
     * after trimming and decoding.
     */
    public static void shareToWeChat(Context context, String shareUrl, String imgUrl) {
        if (!CheckIfInstallUtil.ifHasInstallWeChet()){
            ToastUtils.showShort("请先安装微信");
            return;
        }
        try {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle("玩抖戏、你有戏");
            sp.setText("玩抖戏、你有戏");
            sp.setImageUrl(imgUrl);
            // Decoding as UTF-8 turns %xx escapes into characters and '+' into a space; for
            // example " a%2Fb " becomes "a/b". A null shareUrl throws at trim, and that exception,
            // like a decode error, is caught below.
            sp.setUrl(URLDecoder.decode(shareUrl.trim(), "UTF-8"));
            sp.setComment("玩抖戏、你有戏");
            sp.setShareType(4);
            // The listener is attached before share() so that the outcome of this send is reported
            // through it.
            Platform weibo = ShareSDK.getPlatform(Wechat.NAME);
            weibo.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    // The callback thread is not guaranteed to be the UI thread. Observing
                    // Observable.just(1) on the main thread only serves to run the toast there;
                    // the emitted 1 is ignored.
                    Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(@NonNull Integer integer) throws Exception {
                            ToastUtils.showShort("分享成功");
                        }
                    });
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    // Only this helper logs errors. A null message prints as "null" in the
                    // concatenated text.
                    Log.e("错误",throwable.getMessage()+" : "+i);
                    Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(@NonNull Integer integer) throws Exception {
                            ToastUtils.showShort("分享失败");
                        }
                    });
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(@NonNull Integer integer) throws Exception {
                            ToastUtils.showShort("分享已取消");
                        }
                    });
                }
            });
            // Any exception thrown while building or sending is printed and then dropped, so the
            // user sees no toast in that case.
            weibo.share(sp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same flow as shareToWeChat, including the trim and decode of the URL, but it targets
     * WechatMoments and its error callback only shows the toast, without logging.
     */
    public static void shareToWeChatFriends(Context context, String shareUrl, String imgUrl) {
        if (!CheckIfInstallUtil.ifHasInstallWeChet()){
            ToastUtils.showShort("请先安装微信");
            return;
        }
        try {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle("玩抖戏、你有戏");
            sp.setText("玩抖戏、你有戏");
            sp.setImageUrl(imgUrl);
            sp.setUrl(URLDecoder.decode(shareUrl.trim(), "UTF-8"));
            sp.setComment("玩抖戏、你有戏");
            sp.setShareType(4);
            Platform weibo = ShareSDK.getPlatform(WechatMoments.NAME);
            weibo.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(@NonNull Integer integer) throws Exception {
                            ToastUtils.showShort("分享成功");
                        }
                    });
                }
                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(@NonNull Integer integer) throws Exception {
                            ToastUtils.showShort("分享失败");
                        }
                    });
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(@NonNull Integer integer) throws Exception {
                            ToastUtils.showShort("分享已取消");
                        }
                    });
                }
            });
            weibo.share(sp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Weibo, QQ and QZone go through the OnekeyShare screen locked to one platform by setPlatform.
     * Unlike the WeChat helpers, the share URL is passed as given, without trimming or decoding,
     * as the title URL. No result listener is attached, and there is no try/catch around the
     * calls.
     */
    public static void shareToSinaWeibo(Context context, String shareUrl, String imgUrl) {
        if (!CheckIfInstallUtil.ifHasInstallweibo()){
            ToastUtils.showShort("请先安装新浪微博");
            return;
        }
        OnekeyShare oks = new OnekeyShare();
        oks.setImageUrl(imgUrl);
// 分享时附带地址
        oks.setTitleUrl(shareUrl);
        oks.setText("玩抖戏、你有戏");
        oks.setTitle("玩抖戏、你有戏");
        oks.setComment("玩抖戏、你有戏");
        oks.setPlatform(SinaWeibo.NAME);
// 启动分享GUI
        oks.show(context);
    }
    /**
     * Same as the Weibo helper except for the QQ install check and the QQ platform.
     */
    public static void shareToQQ(Context context, String shareUrl, String imgUrl) {
        if (!CheckIfInstallUtil.ifHasInstallQQ()){
            ToastUtils.showShort("请先安装QQ");
           return;
        }
        OnekeyShare oks = new OnekeyShare();
        oks.setImageUrl(imgUrl);
// 分享时附带地址
        oks.setTitleUrl(shareUrl);
        oks.setText("玩抖戏、你有戏");
        oks.setTitle("玩抖戏、你有戏");
        oks.setComment("玩抖戏、你有戏");
        oks.setPlatform(QQ.NAME);
// 启动分享GUI
        oks.show(context);
    }
    /**
     * Adds a site name and a site URL on top of the QQ fields; the site URL reuses the share link.
     * It reuses the QQ install check.
     */
    public static void shareToQZone(Context context, String shareUrl, String imgUrl) {
        if (!CheckIfInstallUtil.ifHasInstallQQ()){
            ToastUtils.showShort("请先安装QQ");
            return;
        }
        OnekeyShare oks = new OnekeyShare();
        oks.setImageUrl(imgUrl);
// 分享时附带地址
        oks.setTitleUrl(shareUrl);
        oks.setText("玩抖戏、你有戏");
        oks.setTitle("玩抖戏、你有戏");
        oks.setComment("玩抖戏、你有戏");
        oks.setSite("玩抖戏、你有戏");
        oks.setSiteUrl(shareUrl);
        oks.setPlatform(QZone.NAME);
// 启动分享GUI
        oks.show(context);
    }
}
