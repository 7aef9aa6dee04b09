/*
 * Shows another user's profile, chosen by the "showId" intent extra, and lets the viewer follow
 * that user, open their follow and fan lists, share, or start a chat. The presenter is asked for
 * the profile with the viewer's id, or "0" when no one is logged in. handleMessage gets the reply,
 * fills the header in setData, and hands the video list and detail info to the two tab fragments
 * through tagged EventBus posts. Follow replies come back as message codes 1 and 2, which post an
 * event and reload page 1. A RadioGroup and a ViewPager are kept in step by listeners on both
 * sides. showId is static, so whichever profile screen set it last decides what getId returns.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.TIMAddFriendRequest;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMFriendResult;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMManager;
import com.tencent.TIMValueCallBack;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.app.service.StaticBean;
import com.vallanex.mvpart.douxi.app.utils.LoadingDialogUtil;
import com.vallanex.mvpart.douxi.mvp.adapter.TabFragmentPagerAdapter;
import com.vallanex.mvpart.douxi.mvp.dialogs.GetPraiseDialog;
import com.vallanex.mvpart.douxi.mvp.dialogs.StreamingDialog;
import com.vallanex.mvpart.douxi.mvp.model.entity.LookOtherInfoBean;
import com.vallanex.mvpart.douxi.mvp.presenter.AcrossDetailsPresenter;
import com.vallanex.mvpart.douxi.mvp.ui.fragment.AcrossDetailsFragments.ProductionFragment1Fragment;
import com.vallanex.mvpart.douxi.mvp.ui.fragment.AcrossDetailsFragments.RecordFragment;
import com.vallanex.mvpart.douxi.mvp.ui.widget.CircleImageView;
import com.vallanex.mvpart.douxi.mvp.util.LoginUserInfoUtil;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;

public class AcrossDetailsActivity extends BaseActivity<AcrossDetailsPresenter> implements IView {

    @BindView(R.id.one_btn)
    RadioButton one_btn;
    @BindView(R.id.two_btn)
    RadioButton two_btn;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.activity_across_details_moon)
    CircleImageView activity_across_details_moon;
    @BindView(R.id.activity_across_details_leavl)
    CircleImageView activity_across_details_leavl;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private ProductionFragment1Fragment productionFragment;
    private RecordFragment recordFragment;
    private List<Fragment> mFragments;
    private TabFragmentPagerAdapter tabFragmentPagerAdapter;
    @BindView(R.id.chat_tv)
    TextView chat_tv;

    @BindView(R.id.attention_tv)
    TextView attention_tv;

    @BindView(R.id.two_attention_tv)
    TextView two_attention_tv;
    @BindView(R.id.not_attention_tv)
    TextView not_attention_tv;
    @BindView(R.id.fans_tv)
    TextView fans_tv;
    @BindView(R.id.one_view)
    View one_view;
    @BindView(R.id.two_view)
    View two_view;
    @BindView(R.id.signature_tv)
    TextView signature_tv;
    @BindView(R.id.activity_across_details_get_zan)
    TextView activity_across_details_get_zan;
    @BindView(R.id.activity_across_details_age)
    TextView activity_across_details_age;
    @BindView(R.id.activity_across_details_address)
    TextView activity_across_details_address;

    @BindView(R.id.activity_across_details_live_status)
    TextView activity_across_details_live_status;

    @BindView(R.id.activity_across_details_live_time)
    TextView activity_across_details_live_time;
    @BindView(R.id.activity_across_details_user_number)
    TextView activity_across_details_user_number;
    @BindView(R.id.activity_across_details_username)
    TextView activity_across_details_username;

    @BindView(R.id.activity_across_details_headimg)
    CircleImageView activity_across_details_headimg;

    @BindView(R.id.share_tv)
    TextView share_tv;
    @BindView(R.id.constellation_tv)
    TextView constellation_tv;
    @BindView(R.id.two_attention_tv2)
    TextView two_attention_tv2;

    @BindView(R.id.back_img)
    ImageView back_img;

    private LookOtherInfoBean lookOtherInfoBean;
    /**
     * Sent as the page argument and checked in handleMessage to decide whether the list is
     * cleared. Nothing here changes it from 1, so every profile reply replaces the list rather
     * than extending it.
     */
    private int page = 1;
    /**
     * One list instance is kept and posted to the works tab each time, so it receives the same
     * object refilled with the current videos.
     */
    List<LookOtherInfoBean.VideosBean.VideoListBean> videoListBeans = new ArrayList<>();

    /**
     * Built in initData with the logo as placeholder, and shared by the avatar and level image
     * loads in setData.
     */
    RequestOptions requestOptions;
    /**
     * Static so getId() can hand it out without an instance; every time this screen is opened it
     * overwrites the value, and onRestart puts back this screen's own id when it returns to front.
     */
    private static String showId;

    /**
     * The viewer id passed with each profile request; "0" is sent when the logged-in user id is
     * empty.
     */
    private String userid = "0";


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_across_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must be read before initFragment, since the works fragment is created with this id.
        showId = getIntent().getStringExtra("showId");
        requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.logo);

        // Checked before initListener attaches the change listener, so this does not move the
        // pager or recolor the underline views.
        one_btn.setChecked(true);
        initFragment();
        if (TextUtils.isEmpty(LoginUserInfoUtil.getLoginUserInfoBean().getUserId())) {
            userid = "0";
        } else {
            userid = LoginUserInfoUtil.getLoginUserInfoBean().getUserId();
        }
        initListener();
        // page + "" gives "1" for the first request; the reply arrives later as a Message in
        // handleMessage.
        mPresenter.otherIndexInfo(Message.obtain(this, "msg"), page + "", showId, userid);  //根据showId查询该用户信息

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Another profile opened on top has overwritten showId and filled this screen's tabs.
        showId = getIntent().getStringExtra("showId");
        userid = TextUtils.isEmpty(LoginUserInfoUtil.getLoginUserInfoBean().getUserId()) ? "0" : LoginUserInfoUtil.getLoginUserInfoBean().getUserId();
        // Page is fixed at 1, and since the page field is also 1, handleMessage clears the video
        // list before adding this user's videos again.
        mPresenter.otherIndexInfo(Message.obtain(this, "msg"), 1 + "", showId, userid);
    }

    @Override
    public AcrossDetailsPresenter obtainPresenter() {
        // The presenter gets the app-wide component from this context, so its data sources are
        // shared with the rest of the app.
        return new AcrossDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // Code 0 carries the profile; codes 1 and 2 differ only in the EventBus tag they post
        // before the same reload.
        switch (message.what) {
            case 0:
                // The cast assumes a code-0 message always carries a LookOtherInfoBean; this
                // stored bean is what the click handlers read later.
                lookOtherInfoBean = (LookOtherInfoBean) message.obj;
                // With page 1 the list is emptied first, so a second reply with 10 videos leaves
                // 10 entries, not 20; any other page value would append.
                if (page == 1) {
                    videoListBeans.clear();
                }
                videoListBeans.addAll(lookOtherInfoBean.getVideos().getVideoList());
                // The string tags pick which subscribers get each post: the video list goes to
                // subscribers tagged for the works tab, the detail info to the record tab.
                EventBus.getDefault().post(videoListBeans, "ProductionFragment1Fragment");
                EventBus.getDefault().post(lookOtherInfoBean.getDetailInfo(), "RecordFragment");
                setData();
                break;
            case 1:
                // Tells other listeners that this showId's follow state changed, then reloads page
                // 1 so the follow buttons match the server.
                EventBus.getDefault().post(showId, "attention_user");
                mPresenter.otherIndexInfo(Message.obtain(this, "msg"), 1 + "", showId, userid);
                break;
            case 2:
                EventBus.getDefault().post(showId, "attention_user2");
                mPresenter.otherIndexInfo(Message.obtain(this, "msg"), 1 + "", showId, userid);
                break;

        }


    }

    /**
     * 设置布局数据
     */
    private void setData() {
        // Kept in a local so the follow listener below uses the id from this reply.
        LookOtherInfoBean.IndexInfoBean indexInfo = lookOtherInfoBean.getIndexInfo();
        // Image paths from the reply are joined to the image domain prefix before Glide loads
        // them.
        Glide.with(this).load(StaticBean.IMG_DOMAIN + indexInfo.getAvatar()).apply(requestOptions).into(activity_across_details_headimg);
        Glide.with(this).load(StaticBean.IMG_DOMAIN + indexInfo.getLevelImage()).apply(requestOptions).into(activity_across_details_leavl);

        RequestOptions requestOptions1 = new RequestOptions();
        requestOptions1.placeholder(R.drawable.icon_moon1);
        // The moon badge uses its own placeholder, separate from the shared logo options.
        Glide.with(this).load(StaticBean.IMG_DOMAIN + indexInfo.getMoonImage()).apply(requestOptions1).into(activity_across_details_moon);
        // TextUtils.equals accepts null, so a missing haveMoon value hides the badge, as any value
        // other than "0" does.
        if (TextUtils.equals("0", indexInfo.getHaveMoon())) {       //判断是否有月球号
            activity_across_details_moon.setVisibility(View.VISIBLE);
        } else {
            activity_across_details_moon.setVisibility(View.GONE);
        }

        // The level badge shows only when actor is exactly "1".
        if (TextUtils.equals(indexInfo.getActor(), "1")) {
            activity_across_details_leavl.setVisibility(View.VISIBLE);
        } else {
            activity_across_details_leavl.setVisibility(View.GONE);
        }
        activity_across_details_username.setText(indexInfo.getName());
        activity_across_details_user_number.setText("抖戏号:" + indexInfo.getDxNum());
        // Prefixing "" turns any liveState type into a string; null becomes "null", which is not
        // "1" and shows the waiting text.
        if (TextUtils.equals("1", "" + indexInfo.getLiveState())) {
            activity_across_details_live_status.setText("直播中");
        } else {
            activity_across_details_live_status.setText("待直播");
        }
        // Unlike the checks around it, this calls equals on the value itself, so it expects a
        // non-null flag. "1" shows chat and two_attention_tv2, "2" shows chat and
        // two_attention_tv, and anything else shows only the follow button.
        if (indexInfo.getEachOtherAttention().equals("1")) {
            not_attention_tv.setVisibility(View.GONE);
            chat_tv.setVisibility(View.VISIBLE);
            two_attention_tv.setVisibility(View.GONE);
            two_attention_tv2.setVisibility(View.VISIBLE);
        } else if (indexInfo.getEachOtherAttention().equals("2")) {
            not_attention_tv.setVisibility(View.GONE);
            chat_tv.setVisibility(View.VISIBLE);
            two_attention_tv.setVisibility(View.VISIBLE);
            two_attention_tv2.setVisibility(View.GONE);
        } else {
            not_attention_tv.setVisibility(View.VISIBLE);
            chat_tv.setVisibility(View.GONE);
            two_attention_tv.setVisibility(View.GONE);
            two_attention_tv2.setVisibility(View.GONE);
        }
        signature_tv.setText(indexInfo.getSign());
        // Age is joined to the years suffix as given, with no check for a missing value.
        activity_across_details_age.setText(indexInfo.getAge() + "岁");
        // An empty or null address shows the unknown text instead.
        if (TextUtils.isEmpty(indexInfo.getAddress())) {
            activity_across_details_address.setText("未知");
        } else {
            activity_across_details_address.setText(indexInfo.getAddress());
        }
        if (TextUtils.isEmpty(indexInfo.getConstellation())) {
            constellation_tv.setText("未知");
        } else {
            constellation_tv.setText(indexInfo.getConstellation());
        }
        // The live-time line is shown only when showLiveDesc is "1"; otherwise it is hidden and
        // keeps its previous text.
        if (TextUtils.equals("1", "" + indexInfo.getShowLiveDesc())) {
            activity_across_details_live_time.setText(indexInfo.getLiveDesc());
            activity_across_details_live_time.setVisibility(View.VISIBLE);
        } else {
            activity_across_details_live_time.setVisibility(View.GONE);
        }
        activity_across_details_get_zan.setText(indexInfo.getPraiseNum() + "获赞");
        attention_tv.setText(indexInfo.getLikePersonNum() + "关注");
        fans_tv.setText(indexInfo.getFansNum() + "粉丝");

        // The works tab label carries the total count from the reply, not the size of the loaded
        // list.
        one_btn.setText("作品 " + lookOtherInfoBean.getVideos().getMyCount());

        // These listeners are set again on every setData call, each replacing the last. Each one
        // sends a logged-out viewer to LoginActivity first. Follow passes "0" to
        // attentionAndCancel.
        not_attention_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(LoginUserInfoUtil.getLoginUserInfoBean().getUserId())) {
                    Intent intent = new Intent(AcrossDetailsActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    mPresenter.attentionAndCancel(Message.obtain(AcrossDetailsActivity.this, "msg"), indexInfo.getId(), "0");
                }
            }
        });
        // Share only opens a StreamingDialog for a logged-in viewer; no profile data is passed to
        // it.
        share_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(LoginUserInfoUtil.getLoginUserInfoBean().getUserId())) {
                    Intent intent = new Intent(AcrossDetailsActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    StreamingDialog streamingDialog = new StreamingDialog(AcrossDetailsActivity.this);
                    streamingDialog.show();
                }
            }
        });
        // Reads lookOtherInfoBean at tap time, so the target is the latest loaded profile, not the
        // one captured in indexInfo.
        chat_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(LoginUserInfoUtil.getLoginUserInfoBean().getUserId())) {
                    Intent intent = new Intent(AcrossDetailsActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    List<TIMAddFriendRequest> reqs = new ArrayList<>();
                    TIMAddFriendRequest req = new TIMAddFriendRequest();
                    req.setAddrSource("AddSource_Type_Android");    //设置渠道
                    // The messaging identifier is the profile id with a "user_pro_" prefix.
                    req.setIdentifier("user_pro_" + lookOtherInfoBean.getIndexInfo().getId());
                    req.setRemark("");       //设置申请信息

                    reqs.add(req);
                    //发起加好友请求
                    TIMFriendshipManager.getInstance().addFriend(reqs, new TIMValueCallBack<List<TIMFriendResult>>() {
                        @Override
                        public void onError(int code, String desc) {
                            Log.e("TAG", "addFriend failed: " + code + " " + desc);
                            showMessage(desc);
                        }

                        @Override
                        public void onSuccess(List<TIMFriendResult> result) {
                            Log.e("TAG", "addFriend succ");
                            for (TIMFriendResult res : result) {
                                Log.e("TAG", "identifier: " + res.getIdentifer() + " status: " + res.getStatus());
                                // The C2C conversation is looked up only to pass its type as the
                                // "type" extra along with the identifier.
                                TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, res.getIdentifer());
                                Intent intent = new Intent(AcrossDetailsActivity.this, ChatActivity.class);
                                intent.putExtra("identify", res.getIdentifer());
                                intent.putExtra("type", conversation.getType());
                                startActivity(intent);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Every branch reads lookOtherInfoBean, which is set only when a case-0 message arrives;
     * before that it is still null, and a tap does nothing.
     */
    @OnClick({R.id.activity_across_details_get_zan, R.id.fans_tv, R.id.attention_tv, R.id.two_attention_tv, R.id.two_attention_tv2})
    public void onClick(View v) {
        // A tap before the first profile reply would otherwise hit a null bean in every case
        // below.
        if (lookOtherInfoBean == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.activity_across_details_get_zan:
                // The dialog text is built from the user's name in quotes and their praise count.
                GetPraiseDialog dialog = new GetPraiseDialog(AcrossDetailsActivity.this, "“" + lookOtherInfoBean.getIndexInfo().getName() + "”共获得" + lookOtherInfoBean.getIndexInfo().getPraiseNum() + "赞");
                dialog.show();
                break;
            case R.id.attention_tv:
                // Logged-in viewers open the list of users this profile follows, with the profile
                // id and a fixed title; others go to login.
                if (!TextUtils.isEmpty(LoginUserInfoUtil.getLoginUserInfoBean().getUserId())) {
                    startActivity(new Intent(AcrossDetailsActivity.this, MyAttentionActivity.class)
                            .putExtra("userId", lookOtherInfoBean.getIndexInfo().getId()).putExtra("title_te", "TA关注的"));
                } else {
                    startActivity(new Intent(AcrossDetailsActivity.this, LoginActivity.class));
                }
                break;
            case R.id.two_attention_tv:
                if (TextUtils.isEmpty(LoginUserInfoUtil.getLoginUserInfoBean().getUserId())) {
                    startActivity(new Intent(AcrossDetailsActivity.this, LoginActivity.class));
                } else {
                    // two_attention_tv and two_attention_tv2 send the same attentionAndCancel2
                    // request with flag "1"; which one is visible depends on eachOtherAttention in
                    // setData.
                    mPresenter.attentionAndCancel2(Message.obtain(AcrossDetailsActivity.this, "msg"), lookOtherInfoBean.getIndexInfo().getId(), "1");

                }
                break;
            case R.id.two_attention_tv2:
                if (TextUtils.isEmpty(LoginUserInfoUtil.getLoginUserInfoBean().getUserId())) {
                    startActivity(new Intent(AcrossDetailsActivity.this, LoginActivity.class));
                } else {
                    mPresenter.attentionAndCancel2(Message.obtain(AcrossDetailsActivity.this, "msg"), lookOtherInfoBean.getIndexInfo().getId(), "1");

                }
                break;
            case R.id.fans_tv:
                if (TextUtils.isEmpty(LoginUserInfoUtil.getLoginUserInfoBean().getUserId())) {
                    startActivity(new Intent(AcrossDetailsActivity.this, LoginActivity.class));
                } else {
                    // Opens the fan list for the profile id, with no title extra, unlike the
                    // follow list.
                    startActivity(new Intent(AcrossDetailsActivity.this, MyFansActivity.class).putExtra("userId", lookOtherInfoBean.getIndexInfo().getId()));
                }
                break;
        }
    }

    private void initFragment() {
        mFragments = new ArrayList<>();
        // Index 0 is the works tab and index 1 the record tab; the radio and page listeners rely
        // on this order.
        productionFragment = ProductionFragment1Fragment.newInstance(showId);
        recordFragment = new RecordFragment();
        mFragments.add(productionFragment);
        mFragments.add(recordFragment);
        // The adapter uses the support fragment manager, so the two fragments live as long as this
        // activity's pager.
        tabFragmentPagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        viewPager.setAdapter(tabFragmentPagerAdapter);
        viewPager.setCurrentItem(0);
    }

    /**
     * Returns whichever id the most recent profile screen stored, which may not be this instance's
     * until onRestart resets it.
     */
    public static String getId() {
        return showId;
    }

    private void initListener() {
        // Buttons and pages call into each other: a checked button moves the pager, and a selected
        // page checks its button. Both paths set the same index and underline colors, so either
        // way they end up in step.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.one_btn:
                        viewPager.setCurrentItem(0);
                        one_view.setBackgroundColor(ContextCompat.getColor(AcrossDetailsActivity.this, R.color.yellow));
                        two_view.setBackgroundColor(ContextCompat.getColor(AcrossDetailsActivity.this, R.color.transparency));
                        break;
                    case R.id.two_btn:
                        viewPager.setCurrentItem(1);
                        one_view.setBackgroundColor(ContextCompat.getColor(AcrossDetailsActivity.this, R.color.transparency));
                        two_view.setBackgroundColor(ContextCompat.getColor(AcrossDetailsActivity.this, R.color.yellow));
                        break;
                }
            }
        });
        // Swiping fires onPageSelected, which checks the matching button and colors the underline,
        // so the tab bar follows the swipe.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                switch (position) {
                    case 0:
                        one_btn.setChecked(true);
                        one_view.setBackgroundColor(ContextCompat.getColor(AcrossDetailsActivity.this, R.color.yellow));
                        two_view.setBackgroundColor(ContextCompat.getColor(AcrossDetailsActivity.this, R.color.transparency));
                        break;
                    case 1:
                        two_btn.setChecked(true);
                        one_view.setBackgroundColor(ContextCompat.getColor(AcrossDetailsActivity.this, R.color.transparency));
                        two_view.setBackgroundColor(ContextCompat.getColor(AcrossDetailsActivity.this, R.color.yellow));
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Back only finishes this screen; the profile request is not cancelled here.
        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


}
