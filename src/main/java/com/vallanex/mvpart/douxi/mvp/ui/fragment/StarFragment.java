/*
 * Drives a star screen: it asks StarPresenter for the user's star pool, and the replies arrive in
 * handleMessage, which fills in the balance, the two latest records, a top-three list and the
 * drops waiting to be collected. The cached StarFragmentBean is the shared state. A what-0 reply
 * replaces it, and updateWaters turns its pending list into Water drops for the WaterView. When a
 * drop is tapped, the "waterTag_lingqu" event adds the drop's amount to the local balance, asks
 * the server to receive it and plays a sound. EventBus events can also trigger reloads;
 * registration happens in initData and removal in onDestroy, while clicks open related activities.
 */
package com.vallanex.mvpart.douxi.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.app.service.StaticBean;
import com.vallanex.mvpart.douxi.app.utils.LoadingDialogUtil;
import com.vallanex.mvpart.douxi.mvp.model.entity.StarFragmentBean;
import com.vallanex.mvpart.douxi.mvp.presenter.fragment.StarPresenter;
import com.vallanex.mvpart.douxi.mvp.ui.activity.CheatsActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.EventPlanningActivityActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.MyStarPondActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.StarRankingActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.StarRecordActivity;
import com.vallanex.mvpart.douxi.mvp.ui.widget.CircleImageView;
import com.vallanex.mvpart.douxi.mvp.util.LoginUserInfoUtil;
import com.vallanex.mvpart.douxi.mvp.util.StringUtil;
import com.vallanex.mvpart.douxi.view.Water;
import com.vallanex.mvpart.douxi.view.WaterView;
import com.vallanex.mvpart.douxi.view.WaterViewAlone;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class StarFragment extends BaseFragment<StarPresenter> implements IView {

    /**
     * Reused list of drops shown in mWaterView; updateWaters clears and refills it on each call,
     * so it always mirrors the current pending list of starFragmentBean.
     */
    private List<Water> mWaters = new ArrayList<>();
    @BindView(R.id.head_circle_img)
    CircleImageView head_circle_img;

    @BindView(R.id.wv_water)
    WaterView mWaterView;

    @BindView(R.id.wv_water_alone)
    WaterViewAlone wv_water_alone;
    @BindView(R.id.star_tv)
    TextView star_tv;

    @BindView(R.id.star_number_tv)
    TextView star_number_tv;

    @BindView(R.id.one_ll)
    LinearLayout one_ll;
    @BindView(R.id.two_ll)
    LinearLayout two_ll;
    @BindView(R.id.one_today_name_tv)
    TextView one_today_name_tv;
    @BindView(R.id.two_today_name_tv)
    TextView two_today_name_tv;

    @BindView(R.id.one_number_tv)
    TextView one_number_tv;
    @BindView(R.id.two_number_tv)
    TextView two_number_tv;

    @BindView(R.id.one_today_time_tv)
    TextView one_today_time_tv;
    @BindView(R.id.two_today_time_tv)
    TextView two_today_time_tv;

    @BindView(R.id.one_ranking_ll)
    LinearLayout one_ranking_ll;
    @BindView(R.id.two_ranking_ll)
    LinearLayout two_ranking_ll;
    @BindView(R.id.three_ranking_ll)
    LinearLayout three_ranking_ll;

    @BindView(R.id.one_ranking_img)
    CircleImageView one_ranking_img;
    @BindView(R.id.two_ranking_img)
    CircleImageView two_ranking_img;
    @BindView(R.id.three_ranking_img)
    CircleImageView three_ranking_img;

    @BindView(R.id.one_ranking_name_tv)
    TextView one_ranking_name_tv;
    @BindView(R.id.two_ranking_name_tv)
    TextView two_ranking_name_tv;
    @BindView(R.id.three_ranking_name_tv)
    TextView three_ranking_name_tv;

    @BindView(R.id.one_ranking_number_tv)
    TextView one_ranking_number_tv;
    @BindView(R.id.two_ranking_number_tv)
    TextView two_ranking_number_tv;
    @BindView(R.id.three_ranking_number_tv)
    TextView three_ranking_number_tv;

    @BindView(R.id.event_planning_img)
    ImageView event_planning_img;
    @BindView(R.id.loading_tv)
    TextView loading_tv;

    /**
     * Glide options built once in initData with the logo as placeholder; updateUserInfo and the
     * ranking avatars depend on it, so it must be set before either of them runs.
     */
    RequestOptions requestOptions;

    /**
     * Plain factory that attaches no arguments; all data is fetched after the view is created.
     */
    public static StarFragment newInstance() {
        StarFragment fragment = new StarFragment();
        return fragment;
    }

    /**
     * Reloads the pool when a "STAR_CHI" event arrives, but only if the logged-in user has a
     * non-empty id, so no request is sent without a user.
     */
    @Subscriber(tag = "STAR_CHI")
    public void initOk2(String ok) {
        if (!TextUtils.isEmpty(LoginUserInfoUtil.getLoginUserInfoBean().getUserId())) {
            mPresenter.starPool(Message.obtain(this, "msg"));
        }

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_star, container, false);
    }

    /**
     * Undoes what initData set up: the EventBus subscription and the SoundPool, whose native
     * resources are freed and whose field is then nulled.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }

    /**
     * Order matters: registering first lets events reach the subscribers, requestOptions must
     * exist before updateUserInfo applies it, and the first pool request then runs before the
     * sound is prepared.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        requestOptions = new RequestOptions().placeholder(R.mipmap.logo);
        updateUserInfo();
        initWatersAlone();
        initSound();
    }

    /**
     * Loads the avatar from IMG_DOMAIN plus the avatar path of the login info; the logo shows
     * until the image arrives.
     */
    private void updateUserInfo() {
        Glide.with(getActivity()).load(StaticBean.IMG_DOMAIN + LoginUserInfoUtil.getLoginUserInfoBean().getAvatar()).apply(requestOptions).into(head_circle_img);
    }

    /**
     * Requests the star pool; the result comes back through handleMessage, where what 0 rebuilds
     * the screen.
     */
    private void initWatersAlone() {
        mPresenter.starPool(Message.obtain(this, "msg"));
    }

    /**
     * Created in initSound and released in onDestroy; soundID is the handle that load returns,
     * which playSound passes to play.
     */
    private SoundPool soundPool;
    private int soundID;

    @SuppressLint("NewApi")
    private void initSound() {
        // From API 21 the builder is used; older devices fall back to the legacy constructor with
        // five streams on the music stream.
        if (Build.VERSION.SDK_INT >= 21) {
            soundPool = new SoundPool.Builder().build();
        } else {
            /**
             * 第一个参数：int maxStreams：SoundPool对象的最大并发流数
             * 第二个参数：int streamType：AudioManager中描述的音频流类型
             *第三个参数：int srcQuality：采样率转换器的质量。 目前没有效果。 使用0作为默认值。
             */
            soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        }
        // Loads the collect sound from raw resources at priority 1 and keeps its id for playSound.
        soundID = soundPool.load(getActivity(), R.raw.shiquxinxin, 1);

        // A local list, separate from the mWaters field, holding one placeholder drop for the
        // standalone view; updateWaters later hides or shows that view.
        List<Water> mWaters = new ArrayList<>();
        mWaters.add(new Water("", "生长中", "生长中"));
        wv_water_alone.setWaters(mWaters);
    }

    /**
     * Dispatches by the clicked view's id, one activity per case; an id with no matching case
     * falls through to default and does nothing.
     */
    @OnClick({2131296539, 2131297332, 2131297331, 2131297326, 2131297330, 2131296655})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.star_ll:
                startActivity(new Intent(getActivity(), MyStarPondActivity.class));
                break;
            case R.id.star_ranking_tv:     //排行榜
                startActivity(new Intent(getContext(), StarRankingActivity.class));
                break;
            case R.id.star_record_tv:    //积分记录
                startActivity(new Intent(getContext(), StarRecordActivity.class));
                break;
            case R.id.event_planning_img:
                startActivity(new Intent(getActivity(), EventPlanningActivityActivity.class));
                break;
            case R.id.cheats_img:
                startActivity(new Intent(getContext(), CheatsActivity.class));
                break;
            default:
                break;
        }

    }

    private StarFragmentBean starFragmentBean;

    /**
     * Rebuilds the drops from the cached bean's pending list; each Water gets the entry's id as
     * text and its amount twice, for example id 7 and amount 0.5 give Water("7", "0.5", "0.5").
     * The standalone view is shown only when no drops remain, so exactly one of the two drop
     * displays carries content. Requires starFragmentBean to have been set by a what-0 reply.
     */
    private void updateWaters() {
        mWaters.clear();
        if (!isEmptyList(starFragmentBean.getPreReceive())) {
            for (int i = 0; i < starFragmentBean.getPreReceive().size(); i++) {
                mWaters.add(new Water("" + starFragmentBean.getPreReceive().get(i).getId(), "" + starFragmentBean.getPreReceive().get(i).getAmount(), "" + starFragmentBean.getPreReceive().get(i).getAmount()));
            }
        }

        if (mWaters.size() > 0) {
            wv_water_alone.setVisibility(View.GONE);
        } else {
            wv_water_alone.setVisibility(View.VISIBLE);
        }
        mWaterView.setWaters(mWaters);
    }

    /**
     * Reloads the avatar each time the fragment resumes, so a changed avatar in the login info
     * shows on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateUserInfo();
    }

    /**
     * 接受到消息更新控件
     *
     * @param msg
     */
    @Subscriber(tag = "updateWatersInStarFragment")
    private void updateWatersInStarFragment(String msg) {
        updateWaters();
        initWatersAlone();
    }

    private Water mWater;

    // 收到积分接受点击
    @Subscriber(tag = "waterTag_lingqu")
    public void waterTag_lingqu(Water water) {
        mWater = water;
        double d = Double.valueOf(water.getAmount());
        double d1 = starFragmentBean.getStar() + d;
        starFragmentBean.setStar(d1);
        star_tv.setText(cutDoubleNumber(d1));
        mPresenter.receiveStar(Message.obtain(this, "msg"), water.getHarvestId());
        playSound();
    }

    private void playSound() {
        // 第一个参数：音频资源ID   第二，三个参数：左右声道设置音量   第四个参数：优先级   第五个参数：循环播放   第六个参数：播放比率（范围：0.5到2，一般为1表示正常播放）
        soundPool.play(soundID, 0.1f, 0.5f, 0, 0, 1f);
    }

    /**
     * Always shows three decimals and truncates toward negative infinity: 1.23456 becomes "1.234",
     * 2.5 becomes "2.500", and -1.2345 becomes "-1.235" because FLOOR rounds down, not toward
     * zero.
     */
    public static String cutDoubleNumber(Double douGlasNumber) {
        DecimalFormat df = new DecimalFormat("0.000");
        df.setRoundingMode(RoundingMode.FLOOR);
        return df.format(douGlasNumber);
    }

    /**
     * Builds the presenter from the app component of the host activity, so getActivity must be
     * non-null when this is called.
     */
    @Override
    public StarPresenter obtainPresenter() {
        return new StarPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    /**
     * Closes the dialog that what 1 opens through LoadingDialogUtil.show before it reloads the
     * pool.
     */
    @Override
    public void hideLoading() {
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(String message) {
        ArtUtils.snackbarText(message);
    }

    /**
     * what 0 carries a fresh StarFragmentBean and rebuilds the whole screen; what 1 follows a
     * successful receiveStar for the drop whose harvestId it carries.
     */
    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                // The bean is cached here so that updateWaters, the drop-tap handler and what 1
                // can read and change it later.
                starFragmentBean = (StarFragmentBean) message.obj;
                star_number_tv.setText("星力值 " + starFragmentBean.getStarPower());
                star_tv.setText(cutDoubleNumber(starFragmentBean.getStar()));
                // Record rows follow the list size: 0 hides both rows, 1 fills the first row and
                // hides the second, and 2 or more fill both rows and ignore the rest. A record of
                // type "1" gets a red amount and any other type gets green.
                switch (starFragmentBean.getReceiveRecord().size()) {
                    case 0:
                        one_ll.setVisibility(View.GONE);
                        two_ll.setVisibility(View.GONE);
                        break;
                    case 1:
                        one_ll.setVisibility(View.VISIBLE);
                        one_today_name_tv.setText(starFragmentBean.getReceiveRecord().get(0).getName());
                        one_number_tv.setText(starFragmentBean.getReceiveRecord().get(0).getRecord());
                        one_today_time_tv.setText(starFragmentBean.getReceiveRecord().get(0).getRecTime());
                        if (starFragmentBean.getReceiveRecord().get(0).getType().equals("1")) {
                            one_number_tv.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
                        } else {
                            one_number_tv.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                        }
                        two_ll.setVisibility(View.GONE);
                        break;
                    default:
                        one_ll.setVisibility(View.VISIBLE);
                        one_today_name_tv.setText(starFragmentBean.getReceiveRecord().get(0).getName());
                        one_number_tv.setText(starFragmentBean.getReceiveRecord().get(0).getRecord());
                        one_today_time_tv.setText(starFragmentBean.getReceiveRecord().get(0).getRecTime());
                        if (starFragmentBean.getReceiveRecord().get(0).getType().equals("1")) {
                            one_number_tv.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
                        } else {
                            one_number_tv.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                        }
                        two_ll.setVisibility(View.VISIBLE);
                        two_today_name_tv.setText(starFragmentBean.getReceiveRecord().get(1).getName());
                        two_number_tv.setText(starFragmentBean.getReceiveRecord().get(1).getRecord());
                        two_today_time_tv.setText(starFragmentBean.getReceiveRecord().get(1).getRecTime());
                        if (starFragmentBean.getReceiveRecord().get(1).getType().equals("1")) {
                            two_number_tv.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
                        } else {
                            two_number_tv.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                        }
                        break;
                }


                // Ranking slots follow the list size: each of the first three entries fills one
                // slot with avatar, name and star value formatted with "0.00", and unused slots
                // are hidden. More than three entries behave like three.
                switch (starFragmentBean.getTopThree().size()) {
                    case 0:
                        one_ranking_ll.setVisibility(View.GONE);
                        two_ranking_ll.setVisibility(View.GONE);
                        three_ranking_ll.setVisibility(View.GONE);
                        break;
                    case 1:
                        one_ranking_ll.setVisibility(View.VISIBLE);
                        Glide.with(getActivity()).load(StaticBean.IMG_DOMAIN + starFragmentBean.getTopThree().get(0).getAvatar()).apply(requestOptions).into(one_ranking_img);
                        one_ranking_name_tv.setText(starFragmentBean.getTopThree().get(0).getName());
                        one_ranking_number_tv.setText(StringUtil.cutDoubleNumber(Double.valueOf(starFragmentBean.getTopThree().get(0).getStar()), "0.00"));
                        two_ranking_ll.setVisibility(View.GONE);
                        three_ranking_ll.setVisibility(View.GONE);
                        break;
                    case 2:
                        one_ranking_ll.setVisibility(View.VISIBLE);
                        Glide.with(getActivity()).load(StaticBean.IMG_DOMAIN + starFragmentBean.getTopThree().get(0).getAvatar()).apply(requestOptions).into(one_ranking_img);
                        one_ranking_name_tv.setText(starFragmentBean.getTopThree().get(0).getName());
                        one_ranking_number_tv.setText(StringUtil.cutDoubleNumber(Double.valueOf(starFragmentBean.getTopThree().get(0).getStar()), "0.00"));

                        two_ranking_ll.setVisibility(View.VISIBLE);
                        Glide.with(getActivity()).load(StaticBean.IMG_DOMAIN + starFragmentBean.getTopThree().get(1).getAvatar()).apply(requestOptions).into(two_ranking_img);
                        two_ranking_name_tv.setText(starFragmentBean.getTopThree().get(1).getName());
                        two_ranking_number_tv.setText(StringUtil.cutDoubleNumber(Double.valueOf(starFragmentBean.getTopThree().get(1).getStar()), "0.00"));
                        three_ranking_ll.setVisibility(View.GONE);
                        break;
                    case 3:
                        one_ranking_ll.setVisibility(View.VISIBLE);
                        Glide.with(getActivity()).load(StaticBean.IMG_DOMAIN + starFragmentBean.getTopThree().get(0).getAvatar()).apply(requestOptions).into(one_ranking_img);
                        one_ranking_name_tv.setText(starFragmentBean.getTopThree().get(0).getName());
                        one_ranking_number_tv.setText(StringUtil.cutDoubleNumber(Double.valueOf(starFragmentBean.getTopThree().get(0).getStar()), "0.00"));

                        two_ranking_ll.setVisibility(View.VISIBLE);
                        Glide.with(getActivity()).load(StaticBean.IMG_DOMAIN + starFragmentBean.getTopThree().get(1).getAvatar()).apply(requestOptions).into(two_ranking_img);
                        two_ranking_name_tv.setText(starFragmentBean.getTopThree().get(1).getName());
                        two_ranking_number_tv.setText(StringUtil.cutDoubleNumber(Double.valueOf(starFragmentBean.getTopThree().get(1).getStar()), "0.00"));

                        three_ranking_ll.setVisibility(View.VISIBLE);
                        Glide.with(getActivity()).load(StaticBean.IMG_DOMAIN + starFragmentBean.getTopThree().get(2).getAvatar()).apply(requestOptions).into(three_ranking_img);
                        three_ranking_name_tv.setText(starFragmentBean.getTopThree().get(2).getName());
                        three_ranking_number_tv.setText(StringUtil.cutDoubleNumber(Double.valueOf(starFragmentBean.getTopThree().get(2).getStar()), "0.00"));
                        break;
                    default:
                        one_ranking_ll.setVisibility(View.VISIBLE);
                        Glide.with(getActivity()).load(StaticBean.IMG_DOMAIN + starFragmentBean.getTopThree().get(0).getAvatar()).apply(requestOptions).into(one_ranking_img);
                        one_ranking_name_tv.setText(starFragmentBean.getTopThree().get(0).getName());
                        one_ranking_number_tv.setText(StringUtil.cutDoubleNumber(Double.valueOf(starFragmentBean.getTopThree().get(0).getStar()), "0.00"));

                        two_ranking_ll.setVisibility(View.VISIBLE);
                        Glide.with(getActivity()).load(StaticBean.IMG_DOMAIN + starFragmentBean.getTopThree().get(1).getAvatar()).apply(requestOptions).into(two_ranking_img);
                        two_ranking_name_tv.setText(starFragmentBean.getTopThree().get(1).getName());
                        two_ranking_number_tv.setText(StringUtil.cutDoubleNumber(Double.valueOf(starFragmentBean.getTopThree().get(1).getStar()), "0.00"));

                        three_ranking_ll.setVisibility(View.VISIBLE);
                        Glide.with(getActivity()).load(StaticBean.IMG_DOMAIN + starFragmentBean.getTopThree().get(2).getAvatar()).apply(requestOptions).into(three_ranking_img);
                        three_ranking_name_tv.setText(starFragmentBean.getTopThree().get(2).getName());
                        three_ranking_number_tv.setText(StringUtil.cutDoubleNumber(Double.valueOf(starFragmentBean.getTopThree().get(2).getStar()), "0.00"));
                        break;
                }
                // Drops are redrawn last, from the pending list of the bean just stored.
                updateWaters();
                break;
            case 1:
                // Drops the harvested entry (its id is the message's obj) from the cached list, so a
                // later updateWaters does not draw it again.
                for (int i = 0; i < starFragmentBean.getPreReceive().size(); i++) {
                    if (message.obj.equals(starFragmentBean.getPreReceive().get(i).getId())) {
                        starFragmentBean.getPreReceive().remove(starFragmentBean.getPreReceive().get(i));
                    }
                }
                // Once the last pending drop is gone, a blocking dialog is shown and the pool is
                // requested again, so the new what-0 reply replaces the emptied bean.
                if (starFragmentBean.getPreReceive().size() < 1) {
                    LoadingDialogUtil.show(getActivity(), "请稍等...");
                    mPresenter.starPool(Message.obtain(this, "msg"));
                }
                break;
        }
    }

    /**
     * Treats null and empty alike: null, [] give true, and any list with an element gives false.
     */
    public static boolean isEmptyList(Collection<?> collection) {
        if (null == collection || collection.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }
}
