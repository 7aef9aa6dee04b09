/*
 * Shows a screen with a base star-power value and rows for nine tasks, each with a name, a
 * condition line, the user's current count and a done marker. initData sets the title and asks
 * CheatsPresenter for the data through starPowerTask, passing a Message aimed at this activity.
 * When handleMessage gets what 0, it casts the payload to StarCheatsBean and fills every row. Each
 * row follows one rule: a finished task shows only the done view, otherwise one of two progress
 * views is picked by whether the current count is below 1. Closing the screen, through the back
 * button or any other way, posts an EventBus event tagged STAR_CHI.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.app.utils.LoadingDialogUtil;
import com.vallanex.mvpart.douxi.mvp.model.entity.StarCheatsBean;
import com.vallanex.mvpart.douxi.mvp.presenter.CheatsPresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;

/**
 * ================================================
 * 描    述：星星秘籍
 * ================================================
 */
public class CheatsActivity extends BaseActivity<CheatsPresenter> implements IView {
    @BindView(R.id.back_img)
    ImageView back_img;
    @BindView(R.id.main_title_tv)
    TextView main_title_tv;

    /**
     * Holds the base star-power text written in handleMessage.
     */
    @BindView(R.id.basics_tv)
    TextView basics_tv;//基础值

    /**
     * Each row's views share a prefix and come in fives: condition_tv for the task name,
     * condition_tv2 for the target text, off_tv and off_tv2 that both hold the current count, and
     * ok_tv for the finished state. The one_ prefix is the invite row.
     */
    @BindView(R.id.one_condition_tv)
    TextView one_condition_tv;
    @BindView(R.id.one_condition_tv2)
    TextView one_condition_tv2;

    @BindView(R.id.one_off_tv)
    TextView one_off_tv;
    @BindView(R.id.one_off_tv2)
    TextView one_off_tv2;

    /**
     * Shown only when the row's isFinished is true; the same holds for every ok_tv below.
     */
    @BindView(R.id.one_ok_tv)
    TextView one_ok_tv;//已完成

    @BindView(R.id.dz_condition_tv)
    TextView dz_condition_tv;
    @BindView(R.id.dz_condition_tv2)
    TextView dz_condition_tv2;

    @BindView(R.id.dz_off_tv)
    TextView dz_off_tv;
    @BindView(R.id.dz_off_tv2)
    TextView dz_off_tv2;

    @BindView(R.id.dz_ok_tv)
    TextView dz_ok_tv;//已完成


    @BindView(R.id.pl_condition_tv)
    TextView pl_condition_tv;
    @BindView(R.id.pl_condition_tv2)
    TextView pl_condition_tv2;
    @BindView(R.id.pl_off_tv)
    TextView pl_off_tv;
    @BindView(R.id.pl_off_tv2)
    TextView pl_off_tv2;
    @BindView(R.id.pl_ok_tv)
    TextView pl_ok_tv;

    @BindView(R.id.zf_condition_tv)
    TextView zf_condition_tv;
    @BindView(R.id.zf_condition_tv2)
    TextView zf_condition_tv2;
    @BindView(R.id.zf_off_tv)
    TextView zf_off_tv;
    @BindView(R.id.zf_off_tv2)
    TextView zf_off_tv2;
    @BindView(R.id.zf_ok_tv)
    TextView zf_ok_tv;

    @BindView(R.id.kzb_condition_tv)
    TextView kzb_condition_tv;
    @BindView(R.id.kzb_condition_tv2)
    TextView kzb_condition_tv2;
    @BindView(R.id.kzb_off_tv)
    TextView kzb_off_tv;
    @BindView(R.id.kzb_off_tv2)
    TextView kzb_off_tv2;
    @BindView(R.id.kzb_ok_tv)
    TextView kzb_ok_tv;

    @BindView(R.id.ksp_condition_tv)
    TextView ksp_condition_tv;
    @BindView(R.id.ksp_condition_tv2)
    TextView ksp_condition_tv2;
    @BindView(R.id.ksp_off_tv)
    TextView ksp_off_tv;
    @BindView(R.id.ksp_off_tv2)
    TextView ksp_off_tv2;
    @BindView(R.id.ksp_ok_tv)
    TextView ksp_ok_tv;

    @BindView(R.id.slw_condition_tv)
    TextView slw_condition_tv;
    @BindView(R.id.slw_condition_tv2)
    TextView slw_condition_tv2;
    @BindView(R.id.slw_off_tv)
    TextView slw_off_tv;
    @BindView(R.id.slw_off_tv2)
    TextView slw_off_tv2;
    @BindView(R.id.slw_ok_tv)
    TextView slw_ok_tv;

    @BindView(R.id.dl_condition_tv)
    TextView dl_condition_tv;
    @BindView(R.id.dl_condition_tv2)
    TextView dl_condition_tv2;
    @BindView(R.id.dl_off_tv)
    TextView dl_off_tv;
    @BindView(R.id.dl_off_tv2)
    TextView dl_off_tv2;
    @BindView(R.id.dl_ok_tv)
    TextView dl_ok_tv;

    @BindView(R.id.fsp_condition_tv)
    TextView fsp_condition_tv;
    @BindView(R.id.fsp_condition_tv2)
    TextView fsp_condition_tv2;
    @BindView(R.id.fsp_off_tv)
    TextView fsp_off_tv;
    @BindView(R.id.fsp_off_tv2)
    TextView fsp_off_tv2;
    @BindView(R.id.fsp_ok_tv)
    TextView fsp_ok_tv;

    /**
     * Last payload received in handleMessage. It stays null until the first message with what 0
     * arrives, and only handleMessage reads it.
     */
    private StarCheatsBean starCheatsBean;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_cheats;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        main_title_tv.setText("星星秘籍");
        // The Message is built with this activity as its target, which is how a reply can reach
        // handleMessage. The request is sent from initData, so the counts are fetched again each
        // time the activity is created.
        mPresenter.starPowerTask(Message.obtain(this, "msg"));
    }

    /**
     * Only the back image is bound, so the switch has one case. Calling finish leads on to
     * onDestroy and its STAR_CHI post.
     */
    @OnClick({R.id.back_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;

        }

    }

    /**
     * Builds the presenter from the app component held by the application context. The base
     * activity keeps it as mPresenter, which initData uses.
     */
    @Override
    public CheatsPresenter obtainPresenter() {
        return new CheatsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        // The loading dialog goes through a static utility, so this activity keeps no reference to
        // it.
        LoadingDialogUtil.show(this, "请稍等...");
    }

    @Override
    public void hideLoading() {
        // Closes the dialog through the same utility, with no reference passed in.
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(String message) {
        // Messages are shown in a snackbar via ArtUtils.
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        // Only what 0 is handled. Any other value is ignored and leaves the views as they were.
        switch (message.what) {
            case 0:
                // The cast assumes obj is a StarCheatsBean whenever what is 0; any other type
                // there throws ClassCastException.
                starCheatsBean = (StarCheatsBean) message.obj;
                // Concatenation turns the number into text, so a base of 50 shows the label, a
                // space, then 50.
                basics_tv.setText("基础星力值 " + starCheatsBean.getBaseStarPower());
                //邀请
                one_condition_tv.setText(starCheatsBean.getInvitedData().getTaskName());
                // The condition text is built from opTime and amount. With opTime 3 and amount 10,
                // the line reads the invite prefix, 3, the friends wording, then +10.
                one_condition_tv2.setText("邀请" + starCheatsBean.getInvitedData().getOpTime() + "位好友+" + starCheatsBean.getInvitedData().getAmount());
                // Both progress views get the same text, so only the visibility choice below
                // decides which one the user sees.
                one_off_tv.setText("当前+" + starCheatsBean.getInvitedData().getUserCurrentNum());
                one_off_tv2.setText("当前+" + starCheatsBean.getInvitedData().getUserCurrentNum());
                // Finished takes priority over the count: with isFinished true, ok_tv shows and
                // both progress views hide even if the count is 0. After this block exactly one of
                // the three views is visible.
                if (starCheatsBean.getInvitedData().isFinished()) {
                    one_ok_tv.setVisibility(View.VISIBLE);
                    one_off_tv.setVisibility(View.GONE);
                    one_off_tv2.setVisibility(View.GONE);
                } else {
                    one_ok_tv.setVisibility(View.GONE);
                    // A count below 1 means no progress yet and shows one_off_tv; 1 or more shows
                    // one_off_tv2. For example, count 0 shows the first view and count 2 shows the
                    // second.
                    if (starCheatsBean.getInvitedData().getUserCurrentNum() < 1) {
                        one_off_tv.setVisibility(View.VISIBLE);
                        one_off_tv2.setVisibility(View.GONE);
                    } else {
                        one_off_tv.setVisibility(View.GONE);
                        one_off_tv2.setVisibility(View.VISIBLE);
                    }
                }

                // The dz row uses the same five-view pattern. Here opTime comes first, followed by
                // a count word, so opTime 5 and amount 2 end in 5, the wording, then +2.
                dz_condition_tv.setText(starCheatsBean.getPraiseData().getTaskName());
                dz_condition_tv2.setText(starCheatsBean.getPraiseData().getOpTime() + "次点赞+" + starCheatsBean.getPraiseData().getAmount());
                dz_off_tv.setText("当前+" + starCheatsBean.getPraiseData().getUserCurrentNum());
                dz_off_tv2.setText("当前+" + starCheatsBean.getPraiseData().getUserCurrentNum());
                if (starCheatsBean.getPraiseData().isFinished()) {
                    dz_ok_tv.setVisibility(View.VISIBLE);
                    dz_off_tv.setVisibility(View.GONE);
                    dz_off_tv2.setVisibility(View.GONE);
                } else {
                    dz_ok_tv.setVisibility(View.GONE);
                    if (starCheatsBean.getPraiseData().getUserCurrentNum() < 1) {
                        dz_off_tv.setVisibility(View.VISIBLE);
                        dz_off_tv2.setVisibility(View.GONE);
                    } else {
                        dz_off_tv.setVisibility(View.GONE);
                        dz_off_tv2.setVisibility(View.VISIBLE);
                    }
                }

                // The pl row repeats the pattern. Each getter is called again on every line rather
                // than held in a local, so each line reads the comment sub-object afresh from the
                // bean.
                pl_condition_tv.setText(starCheatsBean.getCommentData() .getTaskName());
                pl_condition_tv2.setText(starCheatsBean.getCommentData() .getOpTime() + "次评论+" + starCheatsBean.getCommentData() .getAmount());
                pl_off_tv.setText("当前+" + starCheatsBean.getCommentData() .getUserCurrentNum());
                pl_off_tv2.setText("当前+" + starCheatsBean.getCommentData() .getUserCurrentNum());
                if (starCheatsBean.getCommentData() .isFinished()) {
                    pl_ok_tv.setVisibility(View.VISIBLE);
                    pl_off_tv.setVisibility(View.GONE);
                    pl_off_tv2.setVisibility(View.GONE);
                } else {
                    pl_ok_tv.setVisibility(View.GONE);
                    if (starCheatsBean.getCommentData().getUserCurrentNum() < 1) {
                        pl_off_tv.setVisibility(View.VISIBLE);
                        pl_off_tv2.setVisibility(View.GONE);
                    } else {
                        pl_off_tv.setVisibility(View.GONE);
                        pl_off_tv2.setVisibility(View.VISIBLE);
                    }
                }

                // The zf row follows the shared rule. A count of -1 still passes the below-1 check
                // and shows zf_off_tv, so any count under 1, not just 0, counts as no progress.
                zf_condition_tv.setText(starCheatsBean.getShareData().getTaskName());
                zf_condition_tv2.setText(starCheatsBean.getShareData().getOpTime() + "次分享+" + starCheatsBean.getShareData().getAmount());
                zf_off_tv.setText("当前+" + starCheatsBean.getShareData().getUserCurrentNum());
                zf_off_tv2.setText("当前+" + starCheatsBean.getShareData().getUserCurrentNum());
                if (starCheatsBean.getShareData().isFinished()) {
                    zf_ok_tv.setVisibility(View.VISIBLE);
                    zf_off_tv.setVisibility(View.GONE);
                    zf_off_tv2.setVisibility(View.GONE);
                } else {
                    zf_ok_tv.setVisibility(View.GONE);
                    if (starCheatsBean.getShareData().getUserCurrentNum() < 1) {
                        zf_off_tv.setVisibility(View.VISIBLE);
                        zf_off_tv2.setVisibility(View.GONE);
                    } else {
                        zf_off_tv.setVisibility(View.GONE);
                        zf_off_tv2.setVisibility(View.VISIBLE);
                    }
                }

                // In the kzb row, opTime sits between a leading word and a minutes word. With
                // opTime 30 and amount 5, the line shows 30, the minutes wording, then +5.
                kzb_condition_tv.setText(starCheatsBean.getWatchLiveData().getTaskName());
                kzb_condition_tv2.setText("观看" + starCheatsBean.getWatchLiveData().getOpTime() + "分钟+" + starCheatsBean.getWatchLiveData().getAmount());
                kzb_off_tv.setText("当前+" + starCheatsBean.getWatchLiveData().getUserCurrentNum());
                kzb_off_tv2.setText("当前+" + starCheatsBean.getWatchLiveData().getUserCurrentNum());
                if (starCheatsBean.getWatchLiveData().isFinished()) {
                    kzb_ok_tv.setVisibility(View.VISIBLE);
                    kzb_off_tv.setVisibility(View.GONE);
                    kzb_off_tv2.setVisibility(View.GONE);
                } else {
                    kzb_ok_tv.setVisibility(View.GONE);
                    if (starCheatsBean.getWatchLiveData().getUserCurrentNum() < 1) {
                        kzb_off_tv.setVisibility(View.VISIBLE);
                        kzb_off_tv2.setVisibility(View.GONE);
                    } else {
                        kzb_off_tv.setVisibility(View.GONE);
                        kzb_off_tv2.setVisibility(View.VISIBLE);
                    }
                }

                // In the ksp row, opTime sits between a leading phrase and an item-count word.
                // Visibility follows the same finished-then-count rule as the other rows.
                ksp_condition_tv.setText(starCheatsBean.getWatchVideoData().getTaskName());
                ksp_condition_tv2.setText("完成观看" + starCheatsBean.getWatchVideoData().getOpTime() + "条+" + starCheatsBean.getWatchVideoData().getAmount());
                ksp_off_tv.setText("当前+" + starCheatsBean.getWatchVideoData().getUserCurrentNum());
                ksp_off_tv2.setText("当前+" + starCheatsBean.getWatchVideoData().getUserCurrentNum());
                if (starCheatsBean.getWatchVideoData().isFinished()) {
                    ksp_ok_tv.setVisibility(View.VISIBLE);
                    ksp_off_tv.setVisibility(View.GONE);
                    ksp_off_tv2.setVisibility(View.GONE);
                } else {
                    ksp_ok_tv.setVisibility(View.GONE);
                    if (starCheatsBean.getWatchVideoData().getUserCurrentNum() < 1) {
                        ksp_off_tv.setVisibility(View.VISIBLE);
                        ksp_off_tv2.setVisibility(View.GONE);
                    } else {
                        ksp_off_tv.setVisibility(View.GONE);
                        ksp_off_tv2.setVisibility(View.VISIBLE);
                    }
                }

                // The slw row puts opTime before a currency word, so there opTime is shown as a
                // sum of money rather than a count. The visibility rule is unchanged.
                slw_condition_tv.setText(starCheatsBean.getGiveGiftData().getTaskName());
                slw_condition_tv2.setText(starCheatsBean.getGiveGiftData().getOpTime() + "元礼物+" + starCheatsBean.getGiveGiftData().getAmount());
                slw_off_tv.setText("当前+" + starCheatsBean.getGiveGiftData().getUserCurrentNum());
                slw_off_tv2.setText("当前+" + starCheatsBean.getGiveGiftData().getUserCurrentNum());
                if (starCheatsBean.getGiveGiftData() .isFinished()) {
                    slw_ok_tv.setVisibility(View.VISIBLE);
                    slw_off_tv.setVisibility(View.GONE);
                    slw_off_tv2.setVisibility(View.GONE);
                } else {
                    slw_ok_tv.setVisibility(View.GONE);
                    if (starCheatsBean.getGiveGiftData().getUserCurrentNum() < 1) {
                        slw_off_tv.setVisibility(View.VISIBLE);
                        slw_off_tv2.setVisibility(View.GONE);
                    } else {
                        slw_off_tv.setVisibility(View.GONE);
                        slw_off_tv2.setVisibility(View.VISIBLE);
                    }
                }

                dl_condition_tv.setText(starCheatsBean.getLoginAPPData().getTaskName());
                // The dl row never reads opTime. It always shows fixed once-a-day login text
                // followed by + and amount, so a different opTime from the data does not appear
                // here.
                dl_condition_tv2.setText("1天内登录1次+" + starCheatsBean.getLoginAPPData().getAmount());
                dl_off_tv.setText("当前+" + starCheatsBean.getLoginAPPData().getUserCurrentNum());
                dl_off_tv2.setText("当前+" + starCheatsBean.getLoginAPPData().getUserCurrentNum());
                if (starCheatsBean.getLoginAPPData().isFinished()) {
                    dl_ok_tv.setVisibility(View.VISIBLE);
                    dl_off_tv.setVisibility(View.GONE);
                    dl_off_tv2.setVisibility(View.GONE);
                } else {
                    dl_ok_tv.setVisibility(View.GONE);
                    if (starCheatsBean.getLoginAPPData().getUserCurrentNum() < 1) {
                        dl_off_tv.setVisibility(View.VISIBLE);
                        dl_off_tv2.setVisibility(View.GONE);
                    } else {
                        dl_off_tv.setVisibility(View.GONE);
                        dl_off_tv2.setVisibility(View.VISIBLE);
                    }
                }

                // The fsp row is the last one filled. Its condition wraps opTime in a publish
                // prefix and an item word.
                fsp_condition_tv.setText(starCheatsBean.getPublishVideoData().getTaskName());
                fsp_condition_tv2.setText("发布" + starCheatsBean.getPublishVideoData().getOpTime() + "个+" + starCheatsBean.getPublishVideoData().getAmount());
                fsp_off_tv.setText("当前+" + starCheatsBean.getPublishVideoData().getUserCurrentNum());
                fsp_off_tv2.setText("当前+" + starCheatsBean.getPublishVideoData().getUserCurrentNum());
                if (starCheatsBean.getPublishVideoData().isFinished()) {
                    fsp_ok_tv.setVisibility(View.VISIBLE);
                    fsp_off_tv.setVisibility(View.GONE);
                    fsp_off_tv2.setVisibility(View.GONE);
                } else {
                    fsp_ok_tv.setVisibility(View.GONE);
                    if (starCheatsBean.getPublishVideoData().getUserCurrentNum() < 1) {
                        fsp_off_tv.setVisibility(View.VISIBLE);
                        fsp_off_tv2.setVisibility(View.GONE);
                    } else {
                        fsp_off_tv.setVisibility(View.GONE);
                        fsp_off_tv2.setVisibility(View.VISIBLE);
                    }
                }

                // The case ends only after all nine rows and the base value have been written.
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The event is posted after super.onDestroy with the tag STAR_CHI. Any subscriber
        // registered for that tag learns the screen has closed, whether through the back button or
        // another path.
        EventBus.getDefault().post("", "STAR_CHI");

    }

}
