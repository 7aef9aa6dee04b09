/*
 * Offers two ways to publish. One label opens SinatvTypeActivity; the other starts
 * TCVideoRecordActivity with fixed recording settings passed as intent extras. Either choice then
 * dismisses the dialog, while two background views only dismiss it. On creation it also checks the
 * storage-write and phone-state permissions on Android 6.0 and later, and asks the host activity
 * for any that are missing. initView must find the views before initListener attaches this dialog
 * as their click listener.
 */
package com.vallanex.mvpart.douxi.mvp.dialogs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.mvp.ui.activity.SinatvTypeActivity;
import com.vallanex.mvpart.douxi.tencent.TCVideoRecordActivity;

import java.util.ArrayList;
import java.util.List;

public class PublishDialog extends Dialog implements View.OnClickListener {
    private Context mContent;
    private Activity mActivity;
    TextView sinatv_tv,shoot_tv;
    View disesmes_view;
    LinearLayout disesmes_view2;
    /**
     * These are the extra keys read by the record screen; the trailing notes give the value type
     * each key carries.
     */
    public  static final String RECORD_CONFIG_MIN_DURATION = "record_config_min_duration";  //int
    public  static final String RECORD_CONFIG_MAX_DURATION = "record_config_max_duration";  //int
    public  static final String RECORD_CONFIG_ASPECT_RATIO = "record_config_aspect_ratio";  //int
    public  static final String RECORD_CONFIG_BITE_RATE = "record_config_bite_rate";
    public  static final String RECORD_CONFIG_FPS = "record_config_fps";
    public  static final String RECORD_CONFIG_GOP = "record_config_gop";
    public  static final String RECORD_CONFIG_RESOLUTION = "record_config_resolution";
    public  static final String RECORD_CONFIG_HOME_ORIENTATION = "record_config_home_orientation";    //int
    public  static final String RECORD_CONFIG_RECOMMEND_QUALITY = "record_config_recommend_quality";  //int
    public  static final String RECORD_CONFIG_NEED_EDITER = "record_config_go_editer";      //boolean
    private int mAspectRatio;
    private int mBiteRate;
    private int mFps;
    private int mGop;
    private int mRecordResolution;
    private CheckBox cbEdit;
    /**
     * The Activity is kept apart from the context because the permission request needs an
     * Activity, not any Context.
     */
    public PublishDialog(@NonNull Context context, Activity mActivity) {
        super(context, R.style.Transparent);
        mContent=context;
        // Bit rate, fps and gop get fixed defaults here, but startVideoRecordActivity does not put
        // them into its intent.
        mBiteRate = 2400;
        this.mActivity=mActivity;
        mFps = 20;
        mGop = 3;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_publish);
        initView();
        initListener();
        // The permission check runs each time the dialog is created, before the user picks an
        // option. The answer is delivered to the activity passed in, not to this dialog.
        checkPermission();
    }

    private void initView() {
        sinatv_tv=findViewById(R.id.sinatv_tv);
        shoot_tv=findViewById(R.id.shoot_tv);
        disesmes_view=findViewById(R.id.disesmes_view);
        disesmes_view2=findViewById(R.id.disesmes_view2);
    }

    private void initListener() {
        sinatv_tv.setOnClickListener(this);
        shoot_tv.setOnClickListener(this);
        disesmes_view.setOnClickListener(this);
        disesmes_view2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The two dismiss views are separate cases but behave the same. A click on any other view
        // does nothing.
        switch (v.getId()){
            case R.id.sinatv_tv:
                mContent.startActivity(new Intent(mContent,SinatvTypeActivity.class));
                // The dialog closes right after the new screen is started, so coming back from
                // that screen does not show it again.
                dismiss();
                break;
            case R.id.shoot_tv:
                startVideoRecordActivity();
                dismiss();
                break;
            case R.id.disesmes_view:
                dismiss();
                break;
            case R.id.disesmes_view2:
                dismiss();
                break;
        }
    }

    /**
     * The aspect ratio is reset to 0 on every call before being put. The minimum 5000 and maximum
     * 60000 are sent as ints under the duration keys. Recommend quality and home orientation are
     * both fixed at 1, and the editor flag is always true.
     */
    private void startVideoRecordActivity() {
        mAspectRatio = 0;
        Intent intent = new Intent(mContent,TCVideoRecordActivity.class);
        intent.putExtra(RECORD_CONFIG_MIN_DURATION, 5000);
        intent.putExtra(RECORD_CONFIG_MAX_DURATION, 60000);
        intent.putExtra(RECORD_CONFIG_ASPECT_RATIO, mAspectRatio);
        intent.putExtra(RECORD_CONFIG_RECOMMEND_QUALITY, 1);
        intent.putExtra(RECORD_CONFIG_HOME_ORIENTATION, 1);
        intent.putExtra(RECORD_CONFIG_NEED_EDITER, true);
        mContent.startActivity(intent);
    }

    /**
     * Returns true below Android 6.0, or when both permissions are already held. Otherwise it
     * collects only the missing ones, requests them and returns false. For example, with storage
     * granted and phone state denied, the request array has one element.
     */
    private boolean checkPermission() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            List<String> permissions = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(mContent, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(mContent, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (permissions.size() != 0) {
                // The request goes through the activity with request code 100; the activity's
                // result callback must match that code.
                ActivityCompat.requestPermissions(mActivity,
                        permissions.toArray(new String[0]),
                        100);
                return false;
            }
        }
        return true;
    }
}
