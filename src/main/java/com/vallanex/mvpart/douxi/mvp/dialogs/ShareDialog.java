/*
 * Dialog for one video that offers sharing through ShareSDK, reporting the video, changing its
 * visibility or removing it, and saving it to external storage. On creation it shows a loading
 * indicator and fetches the complaint reasons, which fill jurisdictionBeans and sexItems in the
 * same order; the report picker later reads both by index. The visibility, removal and complaint
 * actions post through HttpUtil and dismiss the dialog when the response code is 200. Saving
 * starts a DownloadTask on a new thread, and that task reports progress, completion and failure
 * only by posting Messages to the dialog's handler, which shows the toasts and starts the media
 * scan.
 */
package com.vallanex.mvpart.douxi.mvp.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.app.service.StaticBean;
import com.vallanex.mvpart.douxi.app.utils.CheckIfInstallUtil;
import com.vallanex.mvpart.douxi.app.utils.LoadingDialogUtil;
import com.vallanex.mvpart.douxi.mvp.model.entity.JurisdictionBean;
import com.vallanex.mvpart.douxi.mvp.ui.activity.LoginActivity;
import com.vallanex.mvpart.douxi.mvp.ui.widget.DownloadProgressListener;
import com.vallanex.mvpart.douxi.mvp.ui.widget.FileDownloader;
import com.vallanex.mvpart.douxi.mvp.util.HttpUtil;
import com.vallanex.mvpart.douxi.mvp.util.LoginUserInfoUtil;
import com.vallanex.mvpart.douxi.mvp.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens for clicks on every view it binds and dispatches them in onClick; the video id, owner id
 * and video URL are fixed when the dialog is constructed.
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    private TextView dismess_view2;
    private TextView wx_btn;
    private TextView circle_friends;
    private TextView QQ_frends;
    private TextView QQ_space;
    private TextView xinlang_weibo;


    private TextView report_tv;
    private TextView remove_tv;
    private TextView save_tv;
    private TextView jurisdiction_tv;
    private TextView delete_tv;
    /**
     * set_ll and jurisdiction_ll are panels switched in onClick: reporting hides both before the
     * picker opens, and the permission button hides set_ll and shows jurisdiction_ll with the
     * visible and private options.
     */
    private LinearLayout set_ll;
    private LinearLayout jurisdiction_ll;
    /**
     * Context from the constructor, used for toasts, HTTP calls, intents and the media-scan
     * broadcast, including after the dialog has been dismissed.
     */
    private Context mContent;
    private TextView visible_tv;
    private TextView privacy_tv;
    private View dismess_view;
    private OptionsPickerView pvCustomOptions;
    /**
     * Picker labels, filled in the same order as jurisdictionBeans so that a picker row index also
     * selects the matching reason id.
     */
    private List<String> sexItems = new ArrayList<>();
    private List<JurisdictionBean> jurisdictionBeans = new ArrayList<>();
    private String mVideoId;
    private String mUserId;

    /**
     * Message codes posted from the download thread: PROCESSING (value 1) for progress and FAILURE
     * for errors; completion uses the literal 99.
     */
    private static final int PROCESSING=1;
    private static final int FAILURE=-1;

    /**
     * Absolute path of the file being saved. It is set in the save click before the download
     * starts and read by the handler on completion.
     */
    private String filePath;
    /**
     * The most recent download, kept so that exit() can reach its loader.
     */
    private DownloadTask task;
    private String mVideoUrl;
    /**
     * Bound to the looper of the thread that constructs the dialog. DownloadTask posts here so
     * that toasts and the broadcast do not run on the download thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Reads the byte count that onDownloadSize stored under "size". It is only
                    // logged.
                    int size=msg.getData().getInt("size");
                    Log.e("进度", size+"");
                    break;
                case FAILURE:
                    // On failure this cancels the loading indicator, shows a failure toast and
                    // stops the loader through exit().
                    LoadingDialogUtil.cancel();
                    ToastUtil.TextToast(mContent,"下载失败");
                    exit();
                    break;

                // Posted by onDownloadok when FileDownloader reports that the file is complete.
                case 99:
                    exit();
                    ToastUtil.TextToast(mContent,"已保存到手机根目录");
                    Uri uri = Uri.parse("file://"+filePath);
                    Intent it = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    it.setData(uri);
                    mContent.sendBroadcast(it);

                    break;
            }
        };
    };


    /**
     * Uses the Transparent style and only stores the arguments. Views are bound later in onCreate.
     */
    public ShareDialog(@NonNull Context context, String videoId, String userId, String videoUrl) {
        super(context, R.style.Transparent);
        mContent = context;
        this.mVideoId = videoId;
        this.mUserId = userId;
        this.mVideoUrl = videoUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be inflated before initView calls findViewById, and initView must run
        // before initListener, or the fields it registers would still be null.
        setContentView(R.layout.dialog_share);
        initView();
        initListener();
        // Only the video's owner sees the remove and permission buttons. TextUtils.equals also
        // counts two nulls as equal, and INVISIBLE keeps the layout space that GONE would free.
        if (TextUtils.equals(mUserId, LoginUserInfoUtil.getLoginUserInfoBean().getUserId())){
            remove_tv.setVisibility(View.VISIBLE);
            jurisdiction_tv.setVisibility(View.VISIBLE);
        }else {
            remove_tv.setVisibility(View.INVISIBLE);
            jurisdiction_tv.setVisibility(View.INVISIBLE);
        }
        // This indicator is cancelled in the finally block of complainReason's success callback.
        LoadingDialogUtil.show(mContent,"请稍等...");
        // Loads the reason list now so it is ready before the user opens the report picker.
        complainReason("0");
    }

    /**
     * Binds every view from dialog_share; the ids must exist in that layout.
     */
    private void initView() {
        dismess_view = findViewById(R.id.dismess_view);
        delete_tv = findViewById(R.id.delete_tv);
        circle_friends = findViewById(R.id.circle_friends);
        wx_btn = findViewById(R.id.wx_btn);
        QQ_space = findViewById(R.id.QQ_space);
        QQ_frends = findViewById(R.id.QQ_frends);
        xinlang_weibo = findViewById(R.id.xinlang_weibo);
        report_tv = findViewById(R.id.report_tv);
        remove_tv = findViewById(R.id.remove_tv);
        save_tv = findViewById(R.id.save_tv);
        jurisdiction_tv = findViewById(R.id.jurisdiction_tv);
        set_ll = findViewById(R.id.set_ll);
        jurisdiction_ll = findViewById(R.id.jurisdiction_ll);
        dismess_view2= findViewById(R.id.dismess_view2);
        visible_tv = findViewById(R.id.visible_tv);
        privacy_tv = findViewById(R.id.privacy_tv);
    }

    private void initListener() {
        dismess_view.setOnClickListener(this);
        delete_tv.setOnClickListener(this);
        circle_friends.setOnClickListener(this);
        wx_btn.setOnClickListener(this);
        QQ_space.setOnClickListener(this);
        QQ_frends.setOnClickListener(this);
        xinlang_weibo.setOnClickListener(this);
        report_tv.setOnClickListener(this);
        remove_tv.setOnClickListener(this);
        save_tv.setOnClickListener(this);
        jurisdiction_tv.setOnClickListener(this);
        dismess_view2.setOnClickListener(this);
        visible_tv.setOnClickListener(this);
        privacy_tv.setOnClickListener(this);
    }

    /**
     * Routes each click by view id. Only the dismiss targets, the save path and showShare close
     * the dialog right away; the network actions close it only after a 200 response.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dismess_view:
                dismiss();
                break;

            case R.id.delete_tv:
                dismiss();
                break;

            // circle_friends shares through WechatMoments, and wx_btn shares through Wechat. Both
            // pass the same static share URL and logo, and neither dismisses the dialog.
            case R.id.circle_friends:
                shareToWeChatFriends(mContent, StaticBean.SHARE_URL, StaticBean.SHARE_LOGO_IMG);
                break;

            case R.id.wx_btn:
                shareToWeChat(mContent, StaticBean.SHARE_URL, StaticBean.SHARE_LOGO_IMG);
                break;

            // QZone, QQ and SinaWeibo go through showShare, which opens the OnekeyShare UI and
            // then dismisses this dialog.
            case R.id.QQ_space:
                showShare(QZone.NAME);

                break;

            case R.id.QQ_frends:
                showShare(QQ.NAME);
                break;

            case R.id.xinlang_weibo:
                showShare(SinaWeibo.NAME);
                break;
            case R.id.report_tv:
                // An empty logged-in user id sends the user to LoginActivity and leaves the dialog
                // open. Otherwise both panels are hidden so the picker appears alone.
                if (TextUtils.isEmpty(LoginUserInfoUtil.getLoginUserInfoBean().getUserId())) {
                    mContent.startActivity(new Intent(mContent, LoginActivity.class));
                } else {
                    set_ll.setVisibility(View.GONE);
                    jurisdiction_ll.setVisibility(View.GONE);
                    ShowSexPickerView();
                }
                break;
            // Sends opType "2" for this video. The button is only visible to the owner.
            case R.id.remove_tv:
                jurisdiction(mVideoId, "2");
                break;

            case R.id.save_tv:
                ToastUtil.TextToast(mContent, "开始下载");
               // The name comes from the current milliseconds, for example 1700000000000 becomes
               // "1700000000000_douxi.mp4", so saves made in different milliseconds get different
               // names.
               String fileName=System.currentTimeMillis()+"_douxi.mp4";
               // Saving requires external storage in the MEDIA_MOUNTED state; in any other state
               // only a failure toast is shown.
               if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    // SD卡根目录地址
                   File saveDir = Environment.getExternalStorageDirectory();
                    // filePath is built from the same directory and name that are passed to
                    // download, so the later media scan names that file.
                    filePath=Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+fileName;
                    download(mVideoUrl,saveDir,fileName);
                    // The dialog closes as soon as the thread starts. Progress and the result
                    // still arrive through the handler, which uses mContent.
                    dismiss();
                } else {
                    LoadingDialogUtil.cancel();
                    ToastUtil.TextToast(mContent,"下载失败！");
                }
                break;

            // A logged-out user goes to LoginActivity; a logged-in user sees the visible and
            // private options in jurisdiction_ll.
            case R.id.jurisdiction_tv:
                if (TextUtils.isEmpty(LoginUserInfoUtil.getLoginUserInfoBean().getUserId())) {
                    mContent.startActivity(new Intent(mContent, LoginActivity.class));
                } else {
                    set_ll.setVisibility(View.GONE);
                    jurisdiction_ll.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.dismess_view2:
                dismiss();
                break;
            case R.id.privacy_tv:
                //私密
                jurisdiction(mVideoId, "1");
                break;

            case R.id.visible_tv:
                //可见
                jurisdiction(mVideoId, "0");
                break;
        }

    }

    //分享
    private void showShare(String platform) {
        // Sets up a OnekeyShare with the title, text, image and link. A non-null platform makes it
        // share straight to that platform; a null platform shows the full platform grid.
        OnekeyShare oks = new OnekeyShare();
        //指定分享的平台，如果为空，还是会调用九宫格的平台列表界面
        if (platform != null) {
            oks.setPlatform(platform);
        }
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle("玩抖戏、你有戏");
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl(StaticBean.SHARE_URL);
        // text是分享文本，所有平台都需要这个字段
        oks.setText("玩抖戏、你有戏");

        // 网络图片的url
        oks.setImageUrl(StaticBean.SHARE_LOGO_IMG);

        // 分享链接
        oks.setUrl("http://www.video-share.example");

        // 评论文本, 在某些平台还会用到这个文本，如人人网等
        oks.setComment("玩抖戏、你有戏");
        // 发起分享的网站名称
        oks.setSite("douxi");
        // 发起网站所在地址
        oks.setSiteUrl(StaticBean.SHARE_URL);
        // 分享结果回调
        final Platform platform1 = ShareSDK.getPlatform(platform);
        // The listener is registered on the platform instance returned by ShareSDK.getPlatform.
        // Each callback switches to the Android main thread through a one-item Observable.
        platform1.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(@io.reactivex.annotations.NonNull Integer integer) throws Exception {

                            }
                        });

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(@io.reactivex.annotations.NonNull Integer integer) throws Exception {

                            }
                        });
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(@io.reactivex.annotations.NonNull Integer integer) throws Exception {

                            }
                        });

            }
        });

        // 启动分享GUI
        oks.show(mContent);

        // 隐藏弹出框
        dismiss();


    }

    /**
     * 微信分享网页到微信好友
     */

    public static void shareToWeChat(Context mContent, String shareurl, String shareimgurl) {

        // Static, so it can be called without a dialog. It returns after a toast when WeChat is
        // not installed.
        if (!CheckIfInstallUtil.ifHasInstallWeChet()) {
            ToastUtils.showShort("请先安装微信");
            return;
        }

        try {
            //微信消息类型
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setTitle("玩抖戏、你有戏");
            shareParams.setText("玩抖戏、你有戏");
            shareParams.setImageUrl(shareimgurl);
            // The URL is trimmed and then URL-decoded as UTF-8, so "a%20b" becomes "a b", and "+"
            // also becomes a space. A null shareurl throws at trim and is caught below.
            shareParams.setUrl(URLDecoder.decode(shareurl.trim(), "UTF-8"));
            shareParams.setComment("玩抖戏、你有戏");
            // SHARE_WEBPAGE makes WeChat show a link card built from the title, text and image.
            shareParams.setShareType(Platform.SHARE_WEBPAGE);

            // The Wechat platform is the friend chat target, as opposed to WechatMoments.
            Platform weChatPlateform = ShareSDK.getPlatform(Wechat.NAME);
            weChatPlateform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Integer>() {
                                @Override
                                public void accept(@io.reactivex.annotations.NonNull Integer integer) throws Exception {

                                }
                            });

                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    // Logs the throwable's message together with the platform's action code i.
                    Log.e("错误", throwable.getMessage() + " : " + i);
                    Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Integer>() {
                                @Override
                                public void accept(@io.reactivex.annotations.NonNull Integer integer) throws Exception {

                                }
                            });
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Integer>() {
                                @Override
                                public void accept(@io.reactivex.annotations.NonNull Integer integer) throws Exception {

                                }
                            });
                }
            });

            // Calls Platform.share directly, with no OnekeyShare editor. Exceptions thrown while
            // building or sending are only printed.
            weChatPlateform.share(shareParams); //执行图文分享

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 微信分享网页到微信朋友圈
     */

    public static void shareToWeChatFriends(Context mContent, String shareurl, String shareimgurl) {

        // Same WeChat install check as shareToWeChat; the steps that follow match it except for
        // the target platform.
        if (!CheckIfInstallUtil.ifHasInstallWeChet()) {
            ToastUtils.showShort("请先安装微信");
            return;

        }

        try {
            //微信消息类型
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setTitle("玩抖戏、你有戏");
            shareParams.setText("玩抖戏、你有戏");
            shareParams.setImageUrl(shareimgurl);
            shareParams.setUrl(URLDecoder.decode(shareurl.trim(), "UTF-8"));
            shareParams.setComment("玩抖戏、你有戏");
            shareParams.setShareType(Platform.SHARE_WEBPAGE);

            // WechatMoments posts the link card to the user's Moments feed instead of a chat.
            Platform weChatPlateform = ShareSDK.getPlatform(WechatMoments.NAME);
            weChatPlateform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Integer>() {
                                @Override
                                public void accept(@io.reactivex.annotations.NonNull Integer integer) throws Exception {

                                }
                            });

                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Integer>() {
                                @Override
                                public void accept(@io.reactivex.annotations.NonNull Integer integer) throws Exception {

                                }
                            });
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Integer>() {
                                @Override
                                public void accept(@io.reactivex.annotations.NonNull Integer integer) throws Exception {

                                }
                            });
                }
            });

            weChatPlateform.share(shareParams); //执行图文分享

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 分享到新浪微博
     */

    public static void shareToSinaWeibo(Context mContent, String shareurl, String shareimgurl) {

        // Checks for the Weibo app, then opens the OnekeyShare UI fixed to SinaWeibo with the
        // given link and image.
        if (!CheckIfInstallUtil.ifHasInstallweibo()) {
            ToastUtils.showShort("请先安装新浪微博");
            return;

        }

        OnekeyShare oks = new OnekeyShare();

        oks.setImageUrl(shareimgurl);

        // 网址
        oks.setTitleUrl(shareurl);

        //text是分享文本，所有平台都需要这个字段
        oks.setText("玩抖戏、你有戏");

        //标题
        oks.setTitle("玩抖戏、你有戏");

        // 评论文本, 在某些平台还会用到这个文本，如人人网等
        oks.setComment("玩抖戏、你有戏");

        oks.setPlatform(SinaWeibo.NAME);

        oks.show(mContent);

    }

    /**
     * 分享到QQ好友
     */

    public static void shareToQQ(Context mContent, String shareurl, String shareimgurl) {

        // Needs QQ installed. The share URL is sent as titleUrl, the link QQ opens from the title.
        if (!CheckIfInstallUtil.ifHasInstallQQ()) {
            ToastUtils.showShort("请先安装QQ");
            return;

        }
        OnekeyShare oks = new OnekeyShare();

        oks.setImageUrl(shareimgurl);

        // 网址
        oks.setTitleUrl(shareurl);

        //text是分享文本，所有平台都需要这个字段
        oks.setText("玩抖戏、你有戏");

        //标题
        oks.setTitle("玩抖戏、你有戏");

        // 评论文本, 在某些平台还会用到这个文本，如人人网等
        oks.setComment("玩抖戏、你有戏");

        oks.setPlatform(QQ.NAME);

        oks.show(mContent);

    }

    /**
     * 分享到QQ空间
     */

    public static void shareToQZone(Context mContent, String shareurl, String shareimgurl) {

        // QZone shares also require the QQ app, so it uses the same install check as shareToQQ.
        if (!CheckIfInstallUtil.ifHasInstallQQ()) {
            ToastUtils.showShort("请先安装QQ");
            return;

        }
        OnekeyShare oks = new OnekeyShare();

        oks.setImageUrl(shareimgurl);

        // 网址
        oks.setTitleUrl(shareurl);

        //text是分享文本，所有平台都需要这个字段
        oks.setText("玩抖戏、你有戏");

        //标题
        oks.setTitle("玩抖戏、你有戏");

        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite("玩抖戏、你有戏");

        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl(shareurl);

        // 评论文本, 在某些平台还会用到这个文本，如人人网等
        oks.setComment("玩抖戏、你有戏");

        oks.setPlatform(QZone.NAME);

        oks.show(mContent);


    }

    /**
     * Builds a new single-column picker on each call from sexItems. The selected row index is
     * turned into a reason id through jurisdictionBeans, so both lists must stay in the same
     * order.
     */
    private void ShowSexPickerView() {// 弹出举报类型选择器
        pvCustomOptions = new OptionsPickerView.Builder(mContent, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                LoadingDialogUtil.show(mContent,"请稍等...");
                // For example, picking the third row (options1 = 2) sends
                // jurisdictionBeans.get(2).getId() as reasonId, after showing the loading
                // indicator that videoComplain's callback cancels.
                videoComplain(mVideoId, jurisdictionBeans.get(options1).getId());

            }
        })

                .setLayoutRes(R.layout.pickerview_choisesex, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies the title bar, the finish and cancel buttons
                        // and the title text. Every id looked up here must exist in
                        // pickerview_choisesex.
                        RelativeLayout title_choise_ll = v.findViewById(R.id.title_choise_ll);
                        title_choise_ll.setBackgroundColor(Color.WHITE);
                        title_choise_ll.setEnabled(true);
                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        final TextView title = v.findViewById(R.id.title_pickerView);
                        title.setText("请选择举报类型");

                        TextView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // returnData passes the current wheel position to onOptionsSelect,
                                // which starts the complaint request. Then the picker and this
                                // dialog are both dismissed without waiting for the response.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                                dismiss();

                            }
                        });
                        // Cancel closes the picker and the dialog without sending a complaint.
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                                dismiss();

                            }
                        });

                    }
                })

                .setContentTextSize(20)//滚轮文字大小
                .setDividerColor(0xFFCCCCCC)
                .setOutSideCancelable(false)
                .setBgColor(0xFFFFFFFF)
                .setTitleBgColor(0xFFFFFFFF)
                .setTitleColor(mContent.getResources().getColor(R.color.text22))
                .setCancelColor(mContent.getResources().getColor(R.color.white))
                .setSubmitColor(mContent.getResources().getColor(R.color.line))
                .setTextColorCenter(mContent.getResources().getColor(R.color.text22))
                .build();
        // Only one options list is set, so options1 is the only index onOptionsSelect uses.
        pvCustomOptions.setPicker(sexItems);
        pvCustomOptions.show();


    }

    /**
     * Posts the reason type to the complaint-reason endpoint. The callback gets the raw response
     * body as a string.
     */
    private void complainReason(Context context, String type, StringCallback callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("type", type);
        HttpUtil.post(context, "userToCustomer", "http://api.video-share.example/common/complainReason", httpParams, callback);
    }

    /**
     * The opHype argument is sent under the form key "opType" together with the video id.
     */
    private void jurisdiction(Context context, String videoId, String opHype, StringCallback callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("videoId", videoId);
        httpParams.put("opType", opHype);
        HttpUtil.post(context, "userToCustomer", "http://api.video-share.example/api/video/v1/chVideoPermission", httpParams, callback);
    }

    /**
     * Sends the video id and the chosen reason id as form fields "videoId" and "reasonId".
     */
    private void videoComplain(Context context, String videoId, String id, StringCallback callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("videoId", videoId);
        httpParams.put("reasonId", id);
        HttpUtil.post(context, "videoComplain", "http://api.video-share.example/api/video/v1/videoComplain", httpParams, callback);
    }

    /**
     * Shows the server's msg in either case, and dismisses the dialog only when code is 200. A
     * body that is not JSON gives a generic failure toast.
     */
    private void jurisdiction(String videoId, String opHype) {
        jurisdiction(mContent, videoId, opHype, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // optInt returns 0 when "code" is missing, so a response without a code is
                    // treated as a failure.
                    if (jsonObject.optInt("code") == 200) {
                        ToastUtil.TextToast(mContent, jsonObject.optString("msg"));
                        dismiss();
                    } else {
                        ToastUtil.TextToast(mContent, jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.TextToast(mContent, "操作失败");
                }
            }
        });
    }

    /**
     * On code 200 it replaces jurisdictionBeans with the parsed list and appends each reason's
     * content to sexItems. The finally block cancels the loading indicator from onCreate whatever
     * the parse result.
     */
    private void complainReason(String type) {
        complainReason(mContent, type, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.optInt("code") == 200) {
                        jurisdictionBeans.clear();
                        Gson gson = new Gson();
                        // A TypeToken is needed because the generic type List<JurisdictionBean>
                        // cannot be written as a class literal for Gson.
                        Type listType = new TypeToken<List<JurisdictionBean>>() {
                        }.getType();
                        // The "data" field is read as a string and parsed as a JSON array of
                        // JurisdictionBean.
                        List<JurisdictionBean> list = gson.fromJson(jsonObject.optString("data"), listType);
                        jurisdictionBeans.addAll(list);
                        for (int i = 0; i < list.size(); i++) {
                            sexItems.add(list.get(i).getContent());
                        }
                    } else {
                        ToastUtil.TextToast(mContent, jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.TextToast(mContent, "获取举报类型失败");
                }finally {
                    LoadingDialogUtil.cancel();
                }
            }
        });
    }

    /**
     * Toasts the server's msg and dismisses on code 200. The finally block always cancels the
     * loading indicator shown when a reason was picked.
     */
    private void videoComplain(String videoId, String id) {
        videoComplain(mContent, videoId, id, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.optInt("code") == 200) {
                        ToastUtil.TextToast(mContent, jsonObject.optString("msg"));
                        dismiss();
                    } else {
                        ToastUtil.TextToast(mContent, jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }finally {
                    LoadingDialogUtil.cancel();
                }
            }
        });
    }
    /**
     * Does nothing if no download has started, because task is still null.
     */
    private void exit() {
        if(task!=null) task.exit();
    }

    /**
     * Each call starts a new plain thread and replaces task, so exit() reaches only the most
     * recent download.
     */
    private void download(String url, File file, String name) {
        task = new DownloadTask(url, file,name);
        new Thread(task).start();
    }
    /**
     * Inner class, so it uses the dialog's handler and mContent. It only reaches the UI through
     * Messages.
     */
    private final class DownloadTask implements Runnable {
        // 下载链接

        private String path;
        // 文件保存路径
        private File saveDir;
        /**
         * Created inside run, so an exit() call that arrives before run reaches this line finds it
         * null and does nothing.
         */
        private FileDownloader loader;
        private String name;

        public DownloadTask(String path, File saveDir,String name) {

            this.path = path;
            this.saveDir = saveDir;
            this.name=name;
        }

        /**
         * Passes the stop request on to FileDownloader, if one exists yet.
         */
        public void exit() {
            if(loader!=null) loader.exit();
        }

        /**
         * These callbacks only build Messages and send them to the handler, so whatever thread
         * FileDownloader calls them on, the UI work runs on the handler's thread.
         */
        DownloadProgressListener downloadProgressListener = new DownloadProgressListener() {
            @Override
            public void onDownloadSize(int size) {
                Message msg = new Message();
                // PROCESSING equals 1, so the handler's case 1 receives these progress messages.
                msg.what = PROCESSING;
                msg.getData().putInt("size", size);
                Log.e("sizesssssd",size+"");
                handler.sendMessage(msg);
            }
            @Override
            public void onDownloadok() {
                Message msg = new Message();
                // 99 is the completion code that the handler answers with a toast and the
                // media-scan broadcast.
                msg.what =99 ;
                handler.sendMessage(msg);

            }
        };
        @Override
        public void run() {
            // Any exception from creating the loader or from download ends in a FAILURE message.
            // The handler then cancels the loading indicator, shows a toast and calls exit().
            try {
                //创建一个文件加载器
                loader = new FileDownloader(mContent, path, saveDir, 1,name);
                //下载文件
                loader.download(downloadProgressListener);

            } catch (Exception e) {
                e.printStackTrace();
                // obtainMessage takes a Message from the shared pool and sets this handler as its
                // target.
                handler.sendMessage(handler.obtainMessage(FAILURE));//发送下载失败消息

            }
        }
    }
}
