/*
 * Collects a name, mobile number, show time and show content, then sends an invite request through
 * InvitePresenter. Clicks on the back image, the time row and the submit button all go to one
 * onClick. ShowTimePicker sets the shared `time` flag and the time_tv text, and submit() reads
 * both of them. A reply from the presenter with what == 0 opens InviteDialog.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.blankj.utilcode.util.RegexUtils;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.mvp.dialogs.InviteDialog;
import com.vallanex.mvpart.douxi.mvp.presenter.InvitePresenter;
import com.vallanex.mvpart.douxi.mvp.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class InviteActivity extends BaseActivity<InvitePresenter> implements IView {

    @BindView(R.id.main_title_tv)
    TextView main_title_tv;// 头部标题

    @BindView(R.id.time_tv)
    TextView time_tv;// 演出时间
    @BindView(R.id.time_choose)
    LinearLayout time_choose;// 选择演出时间

    @BindView(R.id.activity_invite_username)
    EditText activity_invite_username;// 邀请人的姓名

    @BindView(R.id.activity_invite_userphone)
    EditText activity_invite_userphone;// 邀请人的手机号

    @BindView(R.id.content_et)
    EditText content_et;// 演出内容

    /**
     * Built again on each ShowTimePicker call. The custom layout's buttons reach the current
     * picker through this field.
     */
    private TimePickerView pvTime;
    /**
     * Becomes true only when a time later than the moment of picking has been accepted. No code
     * here sets it back to false.
     */
    private boolean time; // 判断是否选择了时间

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_invite;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The title is set in code rather than in the layout resource.
        main_title_tv.setText("联系方式");

    }
    /**
     * Butter Knife sends clicks on all three ids to this method, and the switch tells them apart
     * by view id.
     */
    @OnClick({R.id.back_img,R.id.submit_tv,R.id.time_choose})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.back_img: // 返回
                finish();
                break;
            case R.id.time_choose:// 选择开始时间
                //隐藏键盘
                View view_time = getWindow().peekDecorView();
                if (view_time != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view_time.getWindowToken(), 0);
                }
                // The keyboard is hidden first so the picker is not covered by it.
                ShowTimePicker();
                break;
            case R.id.submit_tv:// 提交
                submit();
                break;
        }
    }
    /**
     * Checks run in a fixed order and stop at the first failure: name, mobile present, mobile
     * format, time chosen, then content. Only one toast is shown per tap.
     */
    private void submit(){
        String name = activity_invite_username.getText().toString();
        String mobile = activity_invite_userphone.getText().toString();
        String con = content_et.getText().toString();
        if(TextUtils.isEmpty(name)){
            ToastUtil.TextToast(InviteActivity.this,"请输入姓名");
            return;
        }
        if(TextUtils.isEmpty(mobile)){
            ToastUtil.TextToast(InviteActivity.this,"请输入手机号");
            return;
        }
        // RegexUtils.isMobileSimple does only a simple pattern check of the number.
        if(!RegexUtils.isMobileSimple(mobile)){
            ToastUtil.TextToast(InviteActivity.this,"请输入正确的手机号");
            return;
        }
        // Uses the flag rather than time_tv's text, because the text can hold a placeholder before
        // any time is picked.
        if(!time){
            ToastUtil.TextToast(InviteActivity.this,"请选择演出时间");
            return;
        }
        if(TextUtils.isEmpty(con)){
            ToastUtil.TextToast(InviteActivity.this,"请输入演出内容");
            return;
        }
        // Sends the formatted time exactly as time_tv shows it. The id comes from
        // AcrossDetailsActivity.getId(), and the reply arrives in handleMessage.
        mPresenter.invite(Message.obtain(this, "msg"),AcrossDetailsActivity.getId(),name,mobile,time_tv.getText().toString(),con);
    }
    /**
     * 显示时间选择器
     */
    private void ShowTimePicker(){
        //时间选择器
        //控制时间范围
        Calendar selectedDate = Calendar.getInstance(); //系统当前时间
        // Calendar months are zero-based, so (1970,0,1) is 1 January. The range ends a year from
        // now. Hour, minute and second keep the values from the current time.
        Calendar startDate = Calendar.getInstance();
        // Only year, month and day are changed here.
        startDate.set(1970,0,1);
        Calendar endDate = Calendar.getInstance();
        // End of the range: the current time plus one year.
        endDate.add(Calendar.YEAR, 1);
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {// 选中事件回调

                // Runs when returnData() is called from the custom finish button.
                Long endTime = date.getTime();
                Long startTime = new Date().getTime();
                // ss is now minus the chosen time, so it is negative only for a future time. For
                // example, with now = 1,000 ms and chosen = 5,000 ms, ss = -4,000 and the time is
                // accepted. A chosen time equal to now gives 0 and is rejected.
                Long ss = startTime - endTime;
                if (ss < 0){
                    time = true;
                    // Formatted in the default locale to the second, which matches the six wheels
                    // shown.
                    time_tv.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(endTime));
                    return;
                } else {
                    // On rejection, `time` and time_tv keep whatever values they already had.
                    ToastUtil.TextToast(InviteActivity.this,"只能选择当前时间以后的时间");
                   return;
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // Replaces the library's title bar with the views from
                        // pickerview_custom_time. These ids must exist in that layout, or the
                        // calls on them fail.
                        RelativeLayout layout = v.findViewById(R.id.title_choise_ll);
                        layout.setBackgroundColor(Color.WHITE);
                        TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        TextView tvTitle = v.findViewById(R.id.title_pickerView);
                        tvTitle.setText("请选择演出时间");
                        TextView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData() fires onTimeSelect with the wheel values. dismiss()
                                // then closes the picker whether or not the time was accepted.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel closes the picker without calling returnData(), so the
                                // selection is discarded.
                                pvTime.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, true})// 全部显示
                .setLabel("年","月","日","时","分","秒")//设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOutSideCancelable(false)//点击外部不dismiss
                .setContentSize(20)//滚轮文字大小
                .setDate(selectedDate)// 初始时间
                .setRangDate(startDate,endDate)//起始终止年月日设定
                .setDecorView(null)
                .setDividerColor(Color.LTGRAY)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(getResources().getColor(R.color.text66))
                .setCancelColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.line))
                .setTextColorCenter(getResources().getColor(R.color.text66))//设置选中项文字颜色
                .build();

        pvTime.show();
    }
    /**
     * Left empty. This screen shows no loading indicator.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // Messages from the presenter are shown as a snackbar.
        ArtUtils.snackbarText(message);
    }

    @Override
    public InvitePresenter obtainPresenter() {
        // The presenter gets the app component from this activity's context.
        return new InvitePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }
    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            // 0 is the success code from the invite request. A confirmation dialog is opened with
            // this activity passed as both of its arguments.
            case 0:
                InviteDialog inviteDialog = new InviteDialog(InviteActivity.this,InviteActivity.this);
                inviteDialog.show();
                break;
            default:
                break;
        }
    }
}
