/*
 * Shows the signed-in user's profile page and routes its taps to other screens. When the page
 * becomes visible with a non-empty stored user id, it fires two presenter requests. The replies
 * arrive in handleMessage: what 0 carries a LoginBean that fills the profile views and is written
 * back to LoginUserInfoUtil, and what 1 carries a HomeBean whose count drives a badge. An EventBus
 * subscription, registered in initData and dropped in onDestroy, updates the letter badge from
 * elsewhere in the app. Several click branches read the user stored in LoginUserInfoUtil, so they
 * show whatever the last what 0 reply stored there.
 */
package com.vallanex.mvpart.douxi.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.app.service.StaticBean;
import com.vallanex.mvpart.douxi.app.utils.LoadingDialogUtil;
import com.vallanex.mvpart.douxi.mvp.dialogs.GetPraiseDialog;
import com.vallanex.mvpart.douxi.mvp.model.entity.HomeBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.LoginBean;
import com.vallanex.mvpart.douxi.mvp.presenter.fragment.MyPresenter;
import com.vallanex.mvpart.douxi.mvp.ui.activity.ApplyMOActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.BroadcastRemindActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.ExpenseRecordActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.MainActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.MoEarningsActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.MyAttentionActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.MyFansActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.MyLetterActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.MyPersonageActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.MyResumeActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.MyStarPondActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.MyVideoActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.RechargeActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.SettingActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.SuperMoonActivity;
import com.vallanex.mvpart.douxi.mvp.ui.widget.CircleImageView;
import com.vallanex.mvpart.douxi.mvp.util.LoginUserInfoUtil;

import java.math.BigDecimal;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Profile tab fragment; its view fields are filled by MyFragment_ViewBinding after initView
 * inflates fragment_my, so they are only usable between binding and unbinding.
 */
public class MyFragment extends BaseFragment<MyPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.icon_iv)
    CircleImageView icon_iv;

    @BindView(R.id.icon_leavl_iv)
    CircleImageView icon_leavl_iv;
    @BindView(R.id.letter_num_tv)
    TextView letter_num_tv;
    @BindView(R.id.star_num_tv)
    TextView star_num_tv;
    @BindView(R.id.star_tv)
    TextView star_tv;
    @BindView(R.id.user_name_tv)
    TextView user_name_tv;
    @BindView(R.id.douxi_number_tv)
    TextView douxi_number_tv;
    @BindView(R.id.signature_tv)
    TextView signature_tv;
    @BindView(R.id.age_tv)
    TextView age_tv;
    @BindView(R.id.addres_tv)
    TextView addres_tv;
    @BindView(R.id.constellation_tv)
    TextView constellation_tv;
    @BindView(R.id.sex_img)
    ImageView sex_img;
    @BindView(R.id.get_praise_tv)
    TextView get_praise_tv;
    @BindView(R.id.attention_tv)
    TextView attention_tv;
    @BindView(R.id.fans_tv)
    TextView fans_tv;
    @BindView(R.id.douxi_money_tv)
    TextView douxi_money_tv;
    @BindView(R.id.isMo_one)
    TextView isMo_one;
    @BindView(R.id.isMo_two)
    TextView isMo_two;
    @BindView(R.id.star_number_tv)
    TextView star_number_tv;
    @BindView(R.id.moon_number_tv)
    TextView moon_number_tv;
    @BindView(R.id.code_tv)
    TextView code_tv;
    /**
     * Shared Glide options for both the avatar and the level image; initData sets the placeholder,
     * so it has to run before the first image load in handleMessage.
     */
    RequestOptions requestOptions = new RequestOptions();

    @Override
    public void setData(@Nullable Object data) {

    }

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    public void onResume() {
        super.onResume();


    }


    //在fragment里面，onResume方法是返回到Fragment这个界面的时候才会被调用的。而setUserVisibleHint（）方法只有在Fragment显示与界面隐藏的时候才会被调用
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Reloads data each time the fragment turns visible rather than in onResume, so switching
        // back to this page refreshes it.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Both requests are skipped while the stored user id is empty or null, so a signed-out
            // user triggers no network calls and the views keep their previous contents.
            if (!TextUtils.isEmpty(LoginUserInfoUtil.getLoginUserInfoBean().getUserId())) {
                // Each call gets its own Message aimed at this view; the replies come back through
                // handleMessage.
                mPresenter.userIndexInfo(Message.obtain(this, "msg"));
                mPresenter.starPower(Message.obtain(this, "msg"));
            }
        }
    }

    /**
     * Receives a new-letter count posted on the SEND_NEW_MESSAGE tag while the fragment is
     * registered between initData and onDestroy.
     */
    @Subscriber(tag = "SEND_NEW_MESSAGE")
    public void send_new_message(String numbr) {
        Log.e("my_number2", "" + numbr);
        // Only the exact string "0" hides the badge; any other value, an empty string included,
        // makes it visible with that text.
        if (!TextUtils.equals(numbr, "0")) {
            letter_num_tv.setVisibility(View.VISIBLE);
            letter_num_tv.setText("" + numbr);
        } else {
            letter_num_tv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so posted events stop reaching a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to the container, since the fragment host adds the returned
        // view itself.
        return inflater.inflate(R.layout.fragment_my, container, false);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Registration happens here, before any user interaction, so the letter badge can be
        // updated as soon as the fragment is set up.
        EventBus.getDefault().register(this);

        requestOptions.placeholder(R.mipmap.logo);

        initListener();
    }


    private void initListener() {

    }

    @Subscriber(tag = "MY_FINSH")
    public void finls(String nul) {

    }

    /**
     * Single handler for every tappable view listed in the annotation; MyFragment_ViewBinding
     * forwards each of those views' clicks here.
     */
    @Override
    @OnClick({R.id.attention_tv, R.id.broadcast_remind_ll, R.id.consumption_record_ll, R.id.get_praise_tv, R.id.icon_iv,
            R.id.my_resume_ll, R.id.my_star_pool_ll, R.id.mo_earnings_ll, R.id.my_video_ll, R.id.recharge_ll,
            R.id.fans_tv, R.id.moon_ll, R.id.set_img, R.id.personage_ll, R.id.letter_tv, R.id.star_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_resume_ll://个人主页编辑
                // Actor "1" marks the user as a Mo host; anyone else is sent to the application
                // screen instead, and the same test guards the earnings entry below.
                if (LoginUserInfoUtil.getLoginUserInfoBean().getActor().equals("1")) {
                    startActivity(new Intent(getActivity(), MyResumeActivity.class));
                } else {

                    startActivity(new Intent(getActivity(), ApplyMOActivity.class));

                }
                break;
            case R.id.letter_tv://我的信件

                // Hides the unread badge before opening the letters screen, so it stays hidden
                // until the next SEND_NEW_MESSAGE event with a non-zero count.
                letter_num_tv.setVisibility(View.INVISIBLE);
                startActivity(new Intent(getActivity(), MyLetterActivity.class));
                break;
            case R.id.recharge_ll://充值中心

                startActivity(new Intent(getActivity(), RechargeActivity.class));
                break;
            case R.id.star_tv:

                // The star label hands the action to the host activity, and only when that
                // activity implements ChatBackListener; otherwise the tap does nothing.
                if (getActivity() instanceof ChatBackListener) {
                    ((MainActivity) getActivity()).starOk();
                }

                break;
            case R.id.mo_earnings_ll://Mo收益
                if (LoginUserInfoUtil.getLoginUserInfoBean().getActor().equals("1")) {
                    startActivity(new Intent(getActivity(), MoEarningsActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), ApplyMOActivity.class));
                }


                break;
            case R.id.consumption_record_ll://消费记录

                startActivity(new Intent(getActivity(), ExpenseRecordActivity.class));
                break;
            case R.id.broadcast_remind_ll://广播提醒

                startActivity(new Intent(getActivity(), BroadcastRemindActivity.class));
                break;
            case R.id.moon_ll://超级月亮

                startActivity(new Intent(getActivity(), SuperMoonActivity.class));
                break;
            case R.id.my_star_pool_ll:

                startActivity(new Intent(getActivity(), MyStarPondActivity.class));
                break;
            case R.id.my_video_ll://我的视频

                startActivity(new Intent(getActivity(), MyVideoActivity.class));
                break;
            case R.id.icon_iv://头像图片
                startActivity(new Intent(getActivity(), MyPersonageActivity.class));
                break;
            case R.id.personage_ll://个人中心

                startActivity(new Intent(getActivity(), MyPersonageActivity.class));
                break;

            case R.id.set_img://设置

                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.get_praise_tv://获赞

                // The dialog text is built from the stored user's name in quotes followed by the
                // praise count, so it reflects the last profile reply rather than a fresh request.
                new GetPraiseDialog(getContext(), "“" + LoginUserInfoUtil.getLoginUserInfoBean().getName() + "”" + "共获得" + LoginUserInfoUtil.getLoginUserInfoBean().getPraiseNum() + "赞").show();
                break;
            case R.id.attention_tv://关注

                // Passes the stored user id and a title string so the attention list screen knows
                // whose list to show and how to label it.
                startActivity(new Intent(getActivity(), MyAttentionActivity.class).putExtra("userId", LoginUserInfoUtil.getLoginUserInfoBean().getUserId())
                        .putExtra("title_te", "我关注的"));
                break;
            case R.id.fans_tv://粉丝

                startActivity(new Intent(getActivity(), MyFansActivity.class));
                break;
        }
    }

    @Override
    public MyPresenter obtainPresenter() {

        // Builds the presenter from the application component found through the host activity, so
        // it needs an attached activity.
        return new MyPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void hideLoading() {
        // Closes any dialog opened through LoadingDialogUtil.
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(String message) {
        // Shows presenter messages as a snackbar.
        ArtUtils.snackbarText(message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void handleMessage(Message msg) {
        // Dispatches presenter replies by what; 0 fills the profile from a LoginBean and 1 updates
        // the star badge from a HomeBean.
        switch (msg.what) {
            case 0:
                LoginBean loginBean = (LoginBean) msg.obj;

                // Stores the new profile first, so the actor check further down and later click
                // branches read this reply rather than an older one.
                LoginUserInfoUtil.setLoginUserInfoBean(loginBean);
                // Image URLs are IMG_DOMAIN plus the path from the bean; the placeholder from
                // requestOptions shows until each load finishes.
                Glide.with(getContext()).load(StaticBean.IMG_DOMAIN + loginBean.getAvatar()).apply(requestOptions).into(icon_iv);
                //等级
                Glide.with(getContext()).load(StaticBean.IMG_DOMAIN + loginBean.getLevelImage()).apply(requestOptions).into(icon_leavl_iv);

                Log.e("img_head", StaticBean.IMG_DOMAIN + loginBean.getActor());

                BigDecimal bigStarDecimal = BigDecimal.valueOf(loginBean.getStar());//星
                // ROUND_DOWN truncates instead of rounding, so a star value of 12.349 displays as
                // "12.34", not "12.35".
                bigStarDecimal = bigStarDecimal.setScale(2, BigDecimal.ROUND_DOWN);
                star_number_tv.setText(String.format("%.2f", bigStarDecimal));

                BigDecimal bigMoonDecimal = BigDecimal.valueOf(loginBean.getMoon());//月
                bigMoonDecimal = bigMoonDecimal.setScale(2, BigDecimal.ROUND_DOWN);
                moon_number_tv.setText(String.format("%.2f", bigMoonDecimal));

                // Zero or negative moon values hide the moon label entirely instead of showing
                // "0.00".
                if (!(loginBean.getMoon() > 0.0)) {
                    moon_number_tv.setVisibility(View.GONE);

                } else {
                    moon_number_tv.setVisibility(View.VISIBLE);

                }
                //星力值
                if (loginBean.getStarPower() > 1000) {
                    // Values above 1000 are shown divided by 1000 with one decimal; 1000 itself
                    // and anything below take the else branch and are shown unchanged.
                    double num2 = (loginBean.getStarPower() / 1000);
                    star_tv.setText("星力值" + String.format("%.1f", num2));
                } else {
                    star_tv.setText("星力值" + loginBean.getStarPower());
                }
                user_name_tv.setText(loginBean.getName());
                douxi_number_tv.setText("抖戏号:" + loginBean.getDxNum());
                signature_tv.setText(loginBean.getSign());
                age_tv.setText(loginBean.getAge() + "岁");
                // An empty or null address or constellation is replaced by a fixed fallback text
                // rather than leaving the label blank.
                if (TextUtils.isEmpty(loginBean.getAddress())) {
                    addres_tv.setText("未知");
                } else {
                    addres_tv.setText(loginBean.getAddress());
                }
                if (TextUtils.isEmpty(loginBean.getConstellation())) {
                    constellation_tv.setText("未知");
                } else {
                    constellation_tv.setText(loginBean.getConstellation());
                }
                // Only gender "1" gets the boy icon; every other value, null included, gets the
                // girl icon.
                if ("1".equals(loginBean.getGender())) {
                    sex_img.setImageResource(R.drawable.icon_boy);
                } else {
                    sex_img.setImageResource(R.drawable.icon_girl);
                }

                get_praise_tv.setText(loginBean.getPraiseNum() + " " + "获赞");
                attention_tv.setText(loginBean.getLikePersonNum() + " " + "关注");
                fans_tv.setText(loginBean.getFansNum() + " " + "粉丝");

                BigDecimal bigDecimal = BigDecimal.valueOf(loginBean.getXpBalance());

                // Scale 0 with ROUND_DOWN drops the fraction, so a balance of 99.9 is displayed as
                // "99".
                bigDecimal = bigDecimal.setScale(0, BigDecimal.ROUND_DOWN);
                douxi_money_tv.setText(String.format("%.0f", bigDecimal));

                // Non-hosts see the apply prompt in both labels and lose the level badge; hosts
                // get empty labels and a visible badge.
                if (LoginUserInfoUtil.getLoginUserInfoBean().getActor().equals("1")) {
                    isMo_one.setText("");
                    isMo_two.setText("");
                    icon_leavl_iv.setVisibility(View.VISIBLE);

                } else {
                    isMo_one.setText("立即申请成为Mo主");
                    isMo_two.setText("立即申请成为Mo主");
                    icon_leavl_iv.setVisibility(View.GONE);
                }
                break;
            case 1:
                try {
                    HomeBean homeBean = (HomeBean) msg.obj;
                    // A positive count shows it on the star badge; zero or less removes the badge
                    // from layout.
                    if (homeBean.getCount() > 0) {
                        star_num_tv.setVisibility(View.VISIBLE);
                        star_num_tv.setText("" + homeBean.getCount());
                    } else {
                        star_num_tv.setVisibility(View.GONE);
                    }
                    break;
                } catch (Exception e) {
                }
        }
    }

    /**
     * Contract a host activity must implement for the star label tap to do anything.
     */
    public interface ChatBackListener {
        void starOk();  //定义一个接口，定义一个接口方法（跳转到主）
    }

}
