/*
 * Shows how far the user has got toward five application conditions and lets them apply once the
 * conditions allow it. initData sets the title and asks ExclusiveMonnePresenter for the
 * conditions. The answer comes back through handleMessage: what 0 stores an AboutSuperMoonBean and
 * calls setData, which fills the five rows and sets up the apply button. When the bean allows
 * applying, tapping the button calls moonApply. A message with what 1 shows a confirmation toast.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.mvp.model.ExclusiveMonnePresenter;
import com.vallanex.mvpart.douxi.mvp.model.entity.AboutSuperMoonBean;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

/**
 * 关于专属月亮
 */
public class ExclusiveMonneActivity extends BaseActivity<ExclusiveMonnePresenter> implements IView {
    /**
     * Latest conditions received from the presenter. setData reads it without a null check, so it
     * must be assigned before setData runs.
     */
    private AboutSuperMoonBean aboutSuperMoonBean;
    @BindView(R.id.main_title_tv)
    TextView main_title_tv;
    /**
     * Apply button. Its text follows the review state, and its background and click handling
     * depend on whether applying is allowed.
     */
    @BindView(R.id.get_tv_btn)
    TextView get_tv_btn;

    /**
     * Row one of five, and every row has the same views: a condition label, a bar and a
     * "current/target" text inside a progress layout, plus a done label. Row four uses the for_
     * prefix except four_progress_rl.
     */
    @BindView(R.id.one_condition_tv)
    TextView one_condition_tv;
    @BindView(R.id.one_schedule_bar)
    ProgressBar one_schedule_bar;
    @BindView(R.id.one_schedule_tv)
    TextView one_schedule_tv;
    @BindView(R.id.one_ok_tv)
    TextView one_ok_tv;
    @BindView(R.id.one_progress_rl)
    RelativeLayout one_progress_rl;

    @BindView(R.id.two_condition_tv)
    TextView two_condition_tv;
    @BindView(R.id.two_schedule_bar)
    ProgressBar two_schedule_bar;
    @BindView(R.id.two_schedule_tv)
    TextView two_schedule_tv;
    @BindView(R.id.two_ok_tv)
    TextView two_ok_tv;
    @BindView(R.id.two_progress_rl)
    RelativeLayout two_progress_rl;

    @BindView(R.id.three_condition_tv)
    TextView three_condition_tv;
    @BindView(R.id.three_schedule_bar)
    ProgressBar three_schedule_bar;
    @BindView(R.id.three_schedule_tv)
    TextView three_schedule_tv;
    @BindView(R.id.three_ok_tv)
    TextView three_ok_tv;
    @BindView(R.id.three_progress_rl)
    RelativeLayout three_progress_rl;

    @BindView(R.id.for_condition_tv)
    TextView for_condition_tv;
    @BindView(R.id.for_schedule_bar)
    ProgressBar for_schedule_bar;
    @BindView(R.id.for_schedule_tv)
    TextView for_schedule_tv;
    @BindView(R.id.for_ok_tv)
    TextView for_ok_tv;
    @BindView(R.id.four_progress_rl)
    RelativeLayout four_progress_rl;

    @BindView(R.id.five_condition_tv)
    TextView five_condition_tv;
    @BindView(R.id.five_schedule_bar)
    ProgressBar five_schedule_bar;
    @BindView(R.id.five_schedule_tv)
    TextView five_schedule_tv;
    @BindView(R.id.five_ok_tv)
    TextView five_ok_tv;
    @BindView(R.id.five_progress_rl)
    RelativeLayout five_progress_rl;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_exclusive_monne;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        main_title_tv.setText("关于专属月亮");
        // mPresenter must already exist here. The Message carries this activity so that the result
        // can return to handleMessage.
        mPresenter.moonApplyCondition(Message.obtain(this,"msg"));
    }

    @Override
    public ExclusiveMonnePresenter obtainPresenter() {
        // Builds the presenter from the app component reached through this context.
        return new ExclusiveMonnePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // Only what 0 and 1 are handled; any other value is ignored.
        switch (message.what) {
            case 0:
                // obj is cast without a check, so a message with what 0 has to carry an
                // AboutSuperMoonBean.
                aboutSuperMoonBean = (AboutSuperMoonBean) message.obj;
                setData();
                break;
            case 1:
                ToastUtils.showShort("申请成功,请耐心等待");
                break;
        }
    }

    private void setData() {
        // Prepending "" turns the numeric target into a String, so setText shows the number
        // itself.
        one_condition_tv.setText("" + aboutSuperMoonBean.getVideoCondition());
        two_condition_tv.setText("" + aboutSuperMoonBean.getPraiseCondition());
        three_condition_tv.setText("" + aboutSuperMoonBean.getStarPowerCondition());
        for_condition_tv.setText("" + aboutSuperMoonBean.getOnlineCondition());
        five_condition_tv.setText("" + aboutSuperMoonBean.getTimeCondition());
        // A met condition hides the progress layout and shows the done label. Otherwise the row
        // shows "current/target" and a percentage bar.
        if (aboutSuperMoonBean.isVideo()) {//第一条完成
            one_progress_rl.setVisibility(View.GONE);
            one_ok_tv.setVisibility(View.VISIBLE);
        } else {
            one_schedule_tv.setText(aboutSuperMoonBean.getUserVideoNum() + "/" + aboutSuperMoonBean.getVideoCondition());
            // Multiplying before dividing keeps integer precision. For example, 3 videos against a
            // target of 7 gives 300 / 7 = 42 on the bar, while 3 / 7 * 100 would give 0.
            one_schedule_bar.setProgress(aboutSuperMoonBean.getUserVideoNum() * 100 / aboutSuperMoonBean.getVideoCondition());
        }
        if (aboutSuperMoonBean.isPraise()) {//第2条完成
            two_progress_rl.setVisibility(View.GONE);
            two_ok_tv.setVisibility(View.VISIBLE);
        } else {
            two_schedule_tv.setText(aboutSuperMoonBean.getUserPraiseNum() + "/" + aboutSuperMoonBean.getPraiseCondition());
            two_schedule_bar.setProgress(aboutSuperMoonBean.getUserPraiseNum() * 100 / aboutSuperMoonBean.getPraiseCondition());
        }
        if (aboutSuperMoonBean.isStarPower()) {//第3条完成
            three_progress_rl.setVisibility(View.GONE);
            three_ok_tv.setVisibility(View.VISIBLE);
        } else {
            three_schedule_tv.setText(aboutSuperMoonBean.getUserStarPowerNum() + "/" + aboutSuperMoonBean.getStarPowerCondition());
            three_schedule_bar.setProgress(aboutSuperMoonBean.getUserStarPowerNum() * 100 / aboutSuperMoonBean.getStarPowerCondition());
        }
        if (aboutSuperMoonBean.isOnline()) {//第4条完成
            four_progress_rl.setVisibility(View.GONE);
            for_ok_tv.setVisibility(View.VISIBLE);
        } else {
            for_schedule_tv.setText(aboutSuperMoonBean.getUserOnlineNum() + "/" + aboutSuperMoonBean.getOnlineCondition());
            // The online count arrives as a string, so it is parsed to an int before the same
            // percentage formula is applied. A non-numeric value throws NumberFormatException.
            for_schedule_bar.setProgress(Integer.parseInt(aboutSuperMoonBean.getUserOnlineNum()) * 100 / aboutSuperMoonBean.getOnlineCondition());
        }
        if (aboutSuperMoonBean.isTime()) {//第5条完成
            five_progress_rl.setVisibility(View.GONE);
            five_ok_tv.setVisibility(View.VISIBLE);
        } else {
            five_schedule_tv.setText(aboutSuperMoonBean.getUserTime() + "/" + aboutSuperMoonBean.getTimeCondition());
            // User time is parsed the same way. For example, "30" against a target of 120 shows
            // "30/120" and a bar at 3000 / 120 = 25.
            five_schedule_bar.setProgress(Integer.parseInt(aboutSuperMoonBean.getUserTime()) * 100 / aboutSuperMoonBean.getTimeCondition());
        }
        // Comparing the text "" + state works whether state is held as a number or a string. State
        // 2 only shows a toast and leaves the button text as it was, and any other value changes
        // nothing.
        if (TextUtils.equals("0", "" + aboutSuperMoonBean.getState())) {//0 审核中 1 审核通过 2 审核不通过 3 审核通过,创建中
            get_tv_btn.setText("审核中");
        } else if (TextUtils.equals("1", "" + aboutSuperMoonBean.getState())) {
            get_tv_btn.setText("审核通过");
        } else if (TextUtils.equals("2", "" + aboutSuperMoonBean.getState())) {
            ToastUtils.showShort("审核不通过");
        } else if (TextUtils.equals("3", "" + aboutSuperMoonBean.getState())) {
            get_tv_btn.setText("审核通过,创建中");
        }
        // Only when applying is allowed does the button get the active background and a click
        // handler; otherwise it only gets the other background.
        if (aboutSuperMoonBean.isCanApply()){
            get_tv_btn.setBackground(getResources().getDrawable(R.drawable.recharge_check_bg));
            get_tv_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    moonApply();
                }
            });
        }else{
            get_tv_btn.setBackground(getResources().getDrawable(R.drawable.recharge_check_bg3));
        }
    }

    private void moonApply() {
        // Sends the application through the presenter, with a Message bound to this activity so
        // the reply can return through handleMessage.
        mPresenter.moonApply(Message.obtain(this,"msg"));

    }

    @OnClick({R.id.back_img})
    public void onClick(View view) {
        // The view binding calls this method by its name, so renaming it means changing that call
        // too.
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
        }
    }
}
