/*
 * Screen for applying for V status: it loads the upgrade conditions for the logged-in user, shows
 * which are met, and lets the user submit an application. initData sets up the title and
 * listeners, asks for storage and phone-state permissions, and asks the presenter for conditions.
 * The presenter answers through handleMessage: what 0 carries an ApplyAddVBean that drives the
 * visibility of the status views and the submit button, and what 1 reports a successful
 * application and closes the screen. applyAddVBean stays null until the first what 0 message, so
 * code that reads it must check for null. Tapping one_ok_tv opens TCVideoRecordActivity with
 * recording settings as Intent extras.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.app.utils.LoadingDialogUtil;
import com.vallanex.mvpart.douxi.mvp.model.entity.ApplyAddVBean;
import com.vallanex.mvpart.douxi.mvp.presenter.ApplyAddVPresenter;
import com.vallanex.mvpart.douxi.mvp.util.LoginUserInfoUtil;
import com.vallanex.mvpart.douxi.mvp.util.ToastUtil;
import com.vallanex.mvpart.douxi.tencent.TCVideoRecordActivity;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

/**
 * 申请加V
 */
public class ApplyAddVActivity extends BaseActivity<ApplyAddVPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.back_img)
    ImageView back_img;
    @BindView(R.id.main_title_tv)
    TextView main_title_tv;
    @BindView(R.id.one_condition_tv)
    TextView one_condition_tv;
    @BindView(R.id.two_condition_tv)
    TextView two_condition_tv;
    @BindView(R.id.call_phone_number_tv)
    TextView call_phone_number_tv;
    @BindView(R.id.one_ok_tv)
    TextView one_ok_tv;
    @BindView(R.id.three_ok_tv)
    TextView three_ok_tv;
    @BindView(R.id.two_ok_tv)
    TextView two_ok_tv;
    @BindView(R.id.one_not_tv)
    TextView one_not_tv;
    @BindView(R.id.two_not_tv)
    TextView two_not_tv;
    @BindView(R.id.three_not_tv)
    TextView three_not_tv;
    @BindView(R.id.bind_tv)
    TextView bind_tv;
    private CheckBox cbEdit;
    private int mBiteRate = 2400;
    //录制的目标帧率
    private int mFps = 20;
    //录制的画面比例
    public static final String RECORD_CONFIG_ASPECT_RATIO = "record_config_aspect_ratio";
    //录制的分辨率
    public static final String RECORD_CONFIG_RESOLUTION = "record_config_resolution";
    //I帧间隔
    private int mGop = 3;
    //是否进入编辑
    public static final String RECORD_CONFIG_NEED_EDITER = "record_config_go_editer";
    public static final String RECORD_CONFIG_MIN_DURATION = "record_config_min_duration";
    public static final String RECORD_CONFIG_MAX_DURATION = "record_config_max_duration";
    public static final String RECORD_CONFIG_BITE_RATE = "record_config_bite_rate";
    public static final String RECORD_CONFIG_FPS = "record_config_fps";
    public static final String RECORD_CONFIG_GOP = "record_config_gop";
    public static final String RECORD_CONFIG_RECOMMEND_QUALITY = "record_config_recommend_quality";
    public static final String RECORD_CONFIG_HOME_ORIENTATION = "record_config_home_orientation";
    /**
     * Set to 0 on each recorder launch and passed as the aspect-ratio extra.
     */
    private int mAspectRatio;
    private int mRecordResolution;
    /**
     * Conditions from the presenter; null until handleMessage receives what 0.
     */
    private ApplyAddVBean applyAddVBean;
    @BindView(R.id.submit_tv)
    TextView submit_tv;
    @BindView(R.id.all_not_tv)
    TextView all_not_tv;

    @Override
    public int initView(Bundle savedInstanceState) {
        // Returns the layout resource for this screen.
        return R.layout.activity_apply_add_v;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        main_title_tv.setText("申请加V");
        initListener();
        checkPermission();
        // Message.obtain(this, ...) makes this activity the target, so the presenter's reply comes
        // back through handleMessage; the user id is read from the stored login info.
        mPresenter.upgradeCondition(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getUserId());
    }

    private void initListener() {
        back_img.setOnClickListener(this);
        call_phone_number_tv.setOnClickListener(this);
        submit_tv.setOnClickListener(this);
        one_ok_tv.setOnClickListener(this);
        two_ok_tv.setOnClickListener(this);
        three_ok_tv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // two_ok_tv and three_ok_tv have this listener but no case below, so taps on them do
        // nothing.
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.call_phone_number_tv:
                // Before the conditions arrive there is no service number, so the tap is ignored.
                if (applyAddVBean == null) {
                    break;
                }
                // ACTION_DIAL only opens the dialer with the number filled in; the user places the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + applyAddVBean.getServicePhone()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.one_ok_tv:
                startVideoRecordActivity();
                break;
            case R.id.submit_tv:
                // Submit does not recheck canApply here; handleMessage hides this button when
                // applying is not allowed.
                mPresenter.upgradeApply(Message.obtain(this, "msg"));
                break;
        }
    }

    @Override
    public ApplyAddVPresenter obtainPresenter() {
        return new ApplyAddVPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        LoadingDialogUtil.show(this, "请稍等...");
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(String message) {

        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        // what 0 carries the loaded conditions, and what 1 means the application succeeded.
        switch (message.what) {
            case 0:
                applyAddVBean = (ApplyAddVBean) message.obj;
                // Thresholds are shown with a ">" prefix, so a video condition of 10 displays as
                // ">10".
                one_condition_tv.setText(">" + applyAddVBean.getVideoCondition());
                two_condition_tv.setText(">" + applyAddVBean.getFansCondition());
                call_phone_number_tv.setText("如有疑问，请联系" + applyAddVBean.getServicePhone());
                // canApply decides which is shown: submit_tv or all_not_tv, never both.
                if (applyAddVBean.isCanApply()) {
                    submit_tv.setVisibility(View.VISIBLE);
                    all_not_tv.setVisibility(View.GONE);
                } else {
                    submit_tv.setVisibility(View.GONE);
                    all_not_tv.setVisibility(View.VISIBLE);
                }
                //是否完成粉丝条件（是：已完成，否：未完成）

                if (applyAddVBean.isFansFlg()) {
                    // two_not_tv is visible in both branches; only its text tells whether the fans
                    // condition is met.
                    two_not_tv.setVisibility(View.VISIBLE);
                    two_not_tv.setText("已完成");

                } else {
                    two_not_tv.setVisibility(View.VISIBLE);
                    two_not_tv.setText("未完成");

                }
                //是否完成发布动态
                if (applyAddVBean.isVideoFlg()) {
                    // When the video condition is met, the entry to the recorder is hidden and
                    // one_not_tv is shown.
                    one_ok_tv.setVisibility(View.GONE);
                    one_not_tv.setVisibility(View.VISIBLE);
                } else {
                    one_ok_tv.setVisibility(View.VISIBLE);
                    one_not_tv.setVisibility(View.GONE);
                }
                //是否完成绑定手机（是：已绑定，否：未绑定
                if (applyAddVBean.isPhoneFlag()) {
                    // The phone condition swaps three_ok_tv and three_not_tv the same way and sets
                    // bind_tv's text.
                    three_ok_tv.setVisibility(View.GONE);
                    three_not_tv.setVisibility(View.VISIBLE);
                    bind_tv.setText("已绑定");
                } else {
                    three_ok_tv.setVisibility(View.VISIBLE);
                    three_not_tv.setVisibility(View.GONE);
                    bind_tv.setText("未绑定");
                }
                break;
            case 1:
                // A successful application shows a toast and closes the screen.
                ToastUtil.TextToast(this, "申请成功！");
                finish();
                break;
        }
    }

    private void startVideoRecordActivity() {
        // Reset on each launch, so the recorder always gets aspect-ratio value 0.
        mAspectRatio = 0;

        Intent intent = new Intent(this,TCVideoRecordActivity.class);
        // Minimum 5000 and maximum 60000 are passed as fixed values under the duration keys.
        intent.putExtra(RECORD_CONFIG_MIN_DURATION, 5000);
        intent.putExtra(RECORD_CONFIG_MAX_DURATION, 60000);
        intent.putExtra(RECORD_CONFIG_ASPECT_RATIO, mAspectRatio);
        intent.putExtra(RECORD_CONFIG_RECOMMEND_QUALITY, 1);
        intent.putExtra(RECORD_CONFIG_HOME_ORIENTATION, 1);
        // Asks the recorder to go on to editing after recording.
        intent.putExtra(RECORD_CONFIG_NEED_EDITER,true);
        startActivity(intent);
    }

    /**
     * On API 23 and above it collects storage-write and phone-state permissions not yet granted
     * and requests them together with request code 100, returning false when a request is made; it
     * returns true when nothing is missing or on older versions. initData does not use the
     * returned value.
     */
    private boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> permissions = new ArrayList<>();

            int writePermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (writePermission != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            int readPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
            if (readPermission != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            }

            if (permissions.size() != 0) {
                ActivityCompat.requestPermissions(this,
                        permissions.toArray(new String[0]),
                        100);
                return false;
            }
        }
        return true;
    }
}
