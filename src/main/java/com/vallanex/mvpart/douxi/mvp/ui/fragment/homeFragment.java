/*
 * Home screen with three tabs (attention, recommend, streaming) that switch between three child
 * fragments placed in one container, plus a star-power counter with a badge. initData registers
 * the fragment with EventBus, marks recommend as checked, creates the child fragments with
 * recommend shown, and attaches the listeners. When a uid is present, it also asks the presenter
 * for star power. The presenter answers through handleMessage with what 0 and a HomeBean, which
 * fills the badge and the counter. Tab clicks restyle the header, swap the visible child and post
 * tag events on EventBus. The fragment also listens for TE_SHU, LOOK_STAR and QUIT_APP, and it
 * unregisters in onDestroy.
 */
package com.vallanex.mvpart.douxi.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.mvp.model.entity.HomeBean;
import com.vallanex.mvpart.douxi.mvp.presenter.fragment.homePresenter;
import com.vallanex.mvpart.douxi.mvp.ui.activity.HomeSearchActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.LoginActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.MainActivity;
import com.vallanex.mvpart.douxi.mvp.ui.fragment.HomeFragment.AttentionFragment;
import com.vallanex.mvpart.douxi.mvp.ui.fragment.HomeFragment.RecommendFragment;
import com.vallanex.mvpart.douxi.mvp.ui.fragment.HomeFragment.StreamingFragment;
import com.vallanex.mvpart.douxi.mvp.util.LoginUserInfoUtil;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class homeFragment extends BaseFragment<homePresenter> implements IView, View.OnClickListener{

    @BindView(R.id.attention_btn)
    RadioButton attention_btn;

    @BindView(R.id.recommend_tv)
    RadioButton recommend_tv;

    @BindView(R.id.streaming_tv)
    RadioButton streaming_tv;

    @BindView(R.id.search_img)
    ImageView search_img;

    @BindView(R.id.one_view)
    View one_view;

    @BindView(R.id.two_view)
    View two_view;

    @BindView(R.id.three_view)
    View three_view;

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    @BindView(R.id.all_ll)
    RelativeLayout all_ll;

    @BindView(R.id.star_btn_ll)
    LinearLayout star_btn_ll;

    @BindView(R.id.btn_bg)
    View btn_bg;

    @BindView(R.id.top_view)
    View top_view;

    @BindView(R.id.state_tv)
    TextView state_tv;

    @BindView(R.id.star_number_tv)
    TextView star_number_tv;

    @BindView(R.id.keep_tv)
    TextView keep_tv;


    /**
     * Created once in initFragment and reused after that; showPage needs all three to be non-null,
     * so initFragment must run before any tab is clicked.
     */
    public AttentionFragment mAttentionFragment;
    public RecommendFragment mRecommendFragment;
    public StreamingFragment mStreamingFragment;

    /**
     * Overwritten on every showPage call, so it only ever holds the most recent transaction.
     */
    public FragmentTransaction transaction;
    /**
     * Takes no arguments; all setup happens in initData.
     */
    public static homeFragment newInstance() {
        homeFragment fragment = new homeFragment();
        return fragment;
    }


    /**
     * Answers TE_SHU by posting BO_FANG if the recommend tab is checked, and TING_ZHI otherwise.
     * msg is ignored and both posts carry an empty string.
     */
    @Subscriber(tag = "TE_SHU")
    public void sef(String msg) {//播放暂停
        if(recommend_tv.isChecked()){
            EventBus.getDefault().post("", "BO_FANG");
        }else {
            EventBus.getDefault().post("", "TING_ZHI");
        }

    }

    /**
     * Refreshes star power only when a uid is present, and hides the login prompt in that case.
     * Without a uid it shows the prompt and makes no request.
     */
    @Subscriber(tag = "LOOK_STAR")
    public void lookStar(String msg) {//查看星力
        if(!TextUtils.isEmpty(LoginUserInfoUtil.getLoginUserInfoBean().getUid())) {
            mPresenter.starPower(Message.obtain(this, "msg"));
            keep_tv.setVisibility(View.GONE);
        }else {
            keep_tv.setVisibility(View.VISIBLE);
        }
    }



    /**
     * Resets the counter to 0, hides the badge and shows the login prompt. The selected tab and
     * the visible child are left as they are.
     */
    @Subscriber(tag = "QUIT_APP")
    public void quitApp(String msg) {//退出登录
        star_number_tv.setText("0");
        state_tv.setVisibility(View.GONE);
        keep_tv.setVisibility(View.VISIBLE);
    }


    /**
     * Pairs with the register call in initData. Without it, EventBus would keep delivering events
     * to a destroyed fragment whose views are gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is attached to the container by the
        // fragment framework.
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    /**
     * Order matters: registering first lets the subscribers receive events during setup, and
     * initFragment must come before initListener so the tab handlers find the child fragments.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // Matches initFragment, which shows the recommend child. setChecked does not invoke the
        // OnClickListener, so the tab styling in onClick is not applied here.
        recommend_tv.setChecked(true);
        if(!TextUtils.isEmpty(LoginUserInfoUtil.getLoginUserInfoBean().getUid())) {
            keep_tv.setVisibility(View.GONE);
        }else {
            keep_tv.setVisibility(View.VISIBLE);
        }
        initFragment();
        initListener();
    }

    /**
     * The search and star buttons get their own listeners, while the three tabs and the login
     * prompt share this fragment's onClick.
     */
    private void initListener() {
        search_img.setOnClickListener(new View.OnClickListener() {//搜索
            @Override
            public void onClick(View v) {
                // Opens the search screen with no extras.
                startActivity(new Intent(getActivity(), HomeSearchActivity.class));
            }
        });

        star_btn_ll.setOnClickListener(new View.OnClickListener() {//获取星力
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof ChatBackListener) {
                    ((MainActivity) getActivity()).starOk();
                }
            }
        });

        // These four views share onClick, which dispatches on the view id.
        attention_btn.setOnClickListener(this);
        recommend_tv.setOnClickListener(this);
        streaming_tv.setOnClickListener(this);
        keep_tv.setOnClickListener(this);

        if(!TextUtils.isEmpty(LoginUserInfoUtil.getLoginUserInfoBean().getUid())) {
            // The reply arrives asynchronously in handleMessage as what 0.
            mPresenter.starPower(Message.obtain(this, "msg"));//获取用户星力徽章
            keep_tv.setVisibility(View.GONE);
        }else {
            keep_tv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each tab case sets the chosen label to 18 and the other two to 15, turns the chosen tab's
     * bar white and the others transparent, sets the page background, shows the matching child and
     * posts events. For example, attention selects index 0, a black background, visible btn_bg and
     * top_view, then posts TING_ZHI followed by ATTENTION_REFRESH.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.attention_btn://关注
                attention_btn.setTextSize(18);
                recommend_tv.setTextSize(15);
                streaming_tv.setTextSize(15);
                one_view.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));//设置背景色
                two_view.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.transparency));
                three_view.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.transparency));
                all_ll.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.black_bg));
                btn_bg.setVisibility(View.VISIBLE);
                showPage(0);
                top_view.setVisibility(View.VISIBLE);

                EventBus.getDefault().post("", "TING_ZHI");
                EventBus.getDefault().post("", "ATTENTION_REFRESH");
                break;
            case R.id.recommend_tv://推荐
                attention_btn.setTextSize(15);
                recommend_tv.setTextSize(18);
                streaming_tv.setTextSize(15);
                one_view.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.transparency));//设置背景色
                two_view.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
                three_view.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.transparency));
                // Unlike the other tabs, recommend uses an image background and hides btn_bg and
                // top_view.
                all_ll.setBackgroundResource(R.mipmap.my_bg_0x98745);
                btn_bg.setVisibility(View.GONE);
                top_view.setVisibility(View.GONE);
                showPage(1);
                // Recommend is the only tab that posts BO_FANG; the other two post TING_ZHI.
                EventBus.getDefault().post("", "BO_FANG");

                break;

            case R.id.streaming_tv://直播tab
                attention_btn.setTextSize(15);
                recommend_tv.setTextSize(15);
                streaming_tv.setTextSize(18);
                one_view.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.transparency));//设置背景色
                two_view.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.transparency));
                three_view.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
                all_ll.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.black_bg));
                btn_bg.setVisibility(View.VISIBLE);
                top_view.setVisibility(View.VISIBLE);
                showPage(2);
                EventBus.getDefault().post("", "TING_ZHI");
                EventBus.getDefault().post("", "STREAMING_REFRESH");
                break;
            // Opens the login screen only when the user id is empty; otherwise the click does
            // nothing.
            case R.id.keep_tv://登录
                if(TextUtils.isEmpty(LoginUserInfoUtil.getLoginUserInfoBean().getUserId())){
                    openLoginActivity();
                }

                break;
        }
    }

    private void openLoginActivity(){
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }

    /**
     * One callback, starOk, with no arguments.
     */
    public interface ChatBackListener {
        void starOk();
    }


    /**
     * All three children are added to home_frame in one transaction, with two of them hidden.
     * Later switches only toggle visibility, so each child keeps its own state. commit is
     * asynchronous, so the children are attached only after the transaction executes.
     */
    private void initFragment() {
        mAttentionFragment = new AttentionFragment();
        mRecommendFragment = new RecommendFragment();
        mStreamingFragment = new StreamingFragment();
        transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.home_frame, mAttentionFragment);
        transaction.add(R.id.home_frame, mRecommendFragment);
        transaction.add(R.id.home_frame, mStreamingFragment);
        transaction.show(mRecommendFragment);
        transaction.hide(mAttentionFragment);
        transaction.hide(mStreamingFragment);
        transaction.commit();
    }

    /**
     * Hides all three children and then shows the one at index. For example, 2 shows streaming. An
     * index outside 0 to 2 leaves all three hidden.
     */
    public void showPage(int index) {
        // A fresh transaction is needed each time because a committed transaction cannot be
        // committed again.
        transaction = getChildFragmentManager().beginTransaction();
        transaction.hide(mAttentionFragment);
        transaction.hide(mRecommendFragment);
        transaction.hide(mStreamingFragment);
        switch (index) {
            case 0:
                transaction.show(mAttentionFragment);
                break;

            case 1:
                transaction.show(mRecommendFragment);
                break;

            case 2:
                transaction.show(mStreamingFragment);
                break;
            default:
                break;
        }
        transaction.commit();
    }


    @Override
    public void setData(Object data) {

    }

    @Override
    public homePresenter obtainPresenter() {
        // Builds the presenter from the app component obtained through the host activity's
        // context, so getActivity must be non-null at this point.
        return new homePresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // Shows the text as a snackbar.
        ArtUtils.snackbarText(message);
    }



    /**
     * Only what 0 is handled, and obj is cast to HomeBean without a check. For count 3 and amount
     * 120, the badge shows 3 and the counter shows 120. For count 0, the badge is hidden and the
     * counter still shows the amount. Other what values are ignored.
     */
    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0://星力
                HomeBean homeBean =(HomeBean) message.obj;
                if(homeBean.getCount()>0){
                    state_tv.setVisibility(View.VISIBLE);
                    // Concatenating with an empty string turns the number into text; an int passed
                    // straight to setText would be read as a string resource id.
                    state_tv.setText(homeBean.getCount()+"");
                }else{
                    state_tv.setVisibility(View.GONE);
                }
                // The amount is shown whatever the count is.
                star_number_tv.setText(homeBean.getAmount()+"");
                break;


        }
    }



}
