/*
 * Shows a ranked list of users loaded through SuperMoonPresenter, with two tabs that request with
 * "0" or "1", a header for the logged-in user and a follow toggle on each row. Tab clicks and row
 * buttons call the presenter with a Message aimed at this activity, and results come back through
 * handleMessage. There, what 0 carries a SuperMoonBean that refills the rows and updates the
 * header, and what 1 carries a String that is toasted before the visible tab is requested again.
 * listBeans is the one list the adapter was built over, so every refresh changes it in place and
 * then notifies the adapter.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.app.service.StaticBean;
import com.vallanex.mvpart.douxi.app.utils.LoadingDialogUtil;
import com.vallanex.mvpart.douxi.mvp.model.entity.SuperMoonBean;
import com.vallanex.mvpart.douxi.mvp.presenter.SuperMoonPresenter;
import com.vallanex.mvpart.douxi.mvp.ui.widget.CircleImageView;
import com.vallanex.mvpart.douxi.mvp.util.LoginUserInfoUtil;
import com.vallanex.mvpart.douxi.mvp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class SuperMoonActivity extends BaseActivity<SuperMoonPresenter> implements IView{
    /**
     * Kept as a field so the adapter and its anonymous listeners can pass the activity as a
     * Context to Glide, ContextCompat and the loading dialog.
     */
    private Activity mContext = this;
    @BindView(R.id.main_title_tv)
    TextView main_title_tv;
    @BindView(R.id.moon_rv)
    RecyclerView moon_rv;
    @BindView(R.id.no_in_bang_tv)
    TextView no_in_bang_tv;
    @BindView(R.id.up_name_tv)
    TextView up_name_tv;
    @BindView(R.id.mo_tv)
    TextView mo_tv;
    @BindView(R.id.get_moon_tv)
    TextView get_moon_tv;
    @BindView(R.id.attention_tv2)
    TextView attention_tv2;
    @BindView(R.id.up_head_img)
    CircleImageView up_head_img;

    @BindView(R.id.one_view)
    View one_view;
    @BindView(R.id.not_data_rl)
    RelativeLayout not_data_rl;
    @BindView(R.id.yue_view)
    View yue_view;
    /**
     * Built once in initRecyclerView over listBeans; its convert callback reads requestOptions and
     * mPresenter each time a row is bound.
     */
    private BaseQuickAdapter<SuperMoonBean.ListBean, BaseViewHolder> mAdapter;
    /**
     * Backing list shared with mAdapter; it is only cleared and refilled in place, never
     * reassigned, so the adapter always reads the current rows.
     */
    private List<SuperMoonBean.ListBean> listBeans = new ArrayList<>();
    RequestOptions requestOptions;
    /**
     * Latest what-0 response; it is read only inside handleMessage.
     */
    private SuperMoonBean superMoonBean;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_super_moon;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        main_title_tv.setText("超级月亮排行榜");
        // The adapter is created before requestOptions is set below, which causes no problem
        // because listBeans is still empty, so convert cannot run until the first response
        // arrives.
        initRecyclerView();
        requestOptions = new RequestOptions();
        requestOptions .placeholder(R.mipmap.logo);
        // The first load asks for the "0" tab, the same argument the one_tv tab sends.
        mPresenter.superMoon(Message.obtain(this,"msg"),"0");
        // The header avatar URL is StaticBean.IMG_DOMAIN followed by the stored avatar path, with
        // the logo shown until the image arrives.
        Glide.with(mContext).load(StaticBean.IMG_DOMAIN + LoginUserInfoUtil.getLoginUserInfoBean().getAvatar()).apply(requestOptions).into(up_head_img);

    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        moon_rv.setLayoutManager(linearLayoutManager);
        mAdapter = new BaseQuickAdapter<SuperMoonBean.ListBean, BaseViewHolder>(R.layout.item_super_moon_rv, listBeans) {
            @Override
            protected void convert(BaseViewHolder helper, final SuperMoonBean.ListBean item) {
                TextView title_tvs = helper.getView(R.id.title_tvs);
                ImageView title_img = helper.getView(R.id.title_img);
                CircleImageView head_circle_img = helper.getView(R.id.head_circle_img);
                TextView name_tv = helper.getView(R.id.name_tv);
                TextView attention_tv = helper.getView(R.id.attention_tv);
                // Hides the follow button on the logged-in user's own row, matched by user id;
                // this is set on every bind because view holders are reused.
                attention_tv.setVisibility(item.getUserId().equals(LoginUserInfoUtil.getLoginUserInfoBean().getUserId()) ? View.GONE : View.VISIBLE);
                // eachOtherAttention "0" gives the not-followed look; any other value, not only
                // "1", gives the followed look.
                if (item.getEachOtherAttention().equals("0")) {
                    attention_tv.setText("+关注");
                    attention_tv.setTextColor(ContextCompat.getColor(mContext, R.color.out_app));
                    attention_tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.attention_moon_bg));
                } else {
                    attention_tv.setText("已关注");
                    attention_tv.setTextColor(ContextCompat.getColor(mContext, R.color.text99));
                    attention_tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.attention_bg));
                }
                name_tv.setText(item.getUserName());
                Glide.with(mContext).load(StaticBean.IMG_DOMAIN + item.getAvatar()).apply(requestOptions).into(head_circle_img);
                // Rank badge: adapter positions 0, 1 and 2 show icon_one, icon_two and icon_three,
                // and later rows show the 1-based rank as text, so position 3 shows "4". Each
                // branch sets the visibility of both views because a reused holder may still carry
                // the other state.
                if (helper.getAdapterPosition() == 0) {
                    title_tvs.setVisibility(View.GONE);
                    title_img.setVisibility(View.VISIBLE);
                    title_img.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_one));
                } else if (helper.getAdapterPosition() == 1) {
                    title_tvs.setVisibility(View.GONE);
                    title_img.setVisibility(View.VISIBLE);
                    title_img.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_two));
                } else if (helper.getAdapterPosition() == 2) {
                    title_tvs.setVisibility(View.GONE);
                    title_img.setVisibility(View.VISIBLE);
                    title_img.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_three));
                } else {
                    title_tvs.setVisibility(View.VISIBLE);
                    title_img.setVisibility(View.GONE);
                    title_tvs.setText((helper.getAdapterPosition() + 1) + "");
                }
                // A fresh listener is attached on each bind so it captures this row's item rather
                // than the one the holder showed before.
                attention_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog opened here is closed only through hideLoading, which
                        // onDestroy also calls.
                        LoadingDialogUtil.show(mContext, "请稍等...");
                        // Sends "0" when the row shows the not-followed look and "1" otherwise,
                        // using the same test that chose the look. The row is not changed locally;
                        // it changes only when a later what-0 response refills the list.
                        if (item.getEachOtherAttention().equals("0")) {
                            mPresenter.attentionAndCancel(Message.obtain(SuperMoonActivity.this, "msg"), item.getUserId(), "0");
                        } else {
                            mPresenter.attentionAndCancel(Message.obtain(SuperMoonActivity.this, "msg"), item.getUserId(), "1");
                        }
                    }
                });
            }
        };
        moon_rv.setAdapter(mAdapter);
    }

    /**
     * ButterKnife routes all five ids here: the back arrow, the two ranking tabs and the two
     * header buttons.
     */
    @OnClick({R.id.back_img, R.id.one_tv, R.id.yue_tv, R.id.mo_tv, R.id.get_moon_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            // Tab "0": moves the indicator under one_tv and empties the list at once so the other
            // tab's rows are not shown while the request runs, then requests with "0".
            case R.id.one_tv:
            one_view.setVisibility(View.VISIBLE);
            yue_view.setVisibility(View.INVISIBLE);
            listBeans.clear();
            mAdapter.notifyDataSetChanged();
            mPresenter.superMoon(Message.obtain(this,"msg"),"0");
                break;
            // Tab "1" follows the same steps with yue_view as the indicator. The what-1 branch
            // reads yue_view's visibility to decide which tab to reload.
            case R.id.yue_tv:
                one_view.setVisibility(View.INVISIBLE);
                yue_view.setVisibility(View.VISIBLE);
                listBeans.clear();
                mAdapter.notifyDataSetChanged();
                mPresenter.superMoon(Message.obtain(this,"msg"),"1");
                break;
            // Only one of mo_tv and get_moon_tv can be visible after a response; handleMessage
            // decides which from isMoZhu and haveMoon.
            case R.id.mo_tv:
                startActivity(new Intent(mContext, ApplyMOActivity.class));
                break;
            case R.id.get_moon_tv:
                startActivity(new Intent(mContext, ExclusiveMonneActivity.class));
                break;
        }
    }

    @Nullable
    @Override
    public SuperMoonPresenter obtainPresenter() {

        // The presenter receives its dependencies from the application component reached through
        // this activity.
        return new SuperMoonPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        LoadingDialogUtil.show(mContext, "请稍等...");
    }

    @Override
    public void hideLoading() {
            LoadingDialogUtil.cancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 销毁时,加载圈一定关闭
        hideLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // Only what 0 and what 1 are handled; any other code is ignored.
        switch (message.what) {
            case 0:
            // The response rows replace the old ones in the shared list, then every row is
            // rebound.
            superMoonBean = (SuperMoonBean) message.obj;
            listBeans.clear();
            listBeans.addAll(superMoonBean.getList());
            mAdapter.notifyDataSetChanged();
            // The header name comes from the stored login info, not from the response.
            up_name_tv.setText(LoginUserInfoUtil.getLoginUserInfoBean().getName());
            // isMoZhu "1" hides mo_tv and attention_tv2 and shows get_moon_tv only when haveMoon
            // is not "1". Any other isMoZhu shows mo_tv and attention_tv2 and hides get_moon_tv.
            if (superMoonBean.getIsMoZhu().equals("1")) {
                mo_tv.setVisibility(View.GONE);
                attention_tv2.setVisibility(View.GONE);
                get_moon_tv.setVisibility(View.VISIBLE);
                if (superMoonBean.getHaveMoon().equals("1")) {
                    get_moon_tv.setVisibility(View.GONE);
                } else {
                    get_moon_tv.setVisibility(View.VISIBLE);
                }
            } else {
                mo_tv.setVisibility(View.VISIBLE);
                attention_tv2.setVisibility(View.VISIBLE);
                get_moon_tv.setVisibility(View.GONE);
            }
            // isTop "1" shows the location string from the response; any other value shows a fixed
            // not-ranked text.
            if (superMoonBean.getIsTop().equals("1")) {
                no_in_bang_tv.setText(superMoonBean.getLocation());
            } else {
                no_in_bang_tv.setText("未进榜");
            }
            // The empty-state layout is shown only when the refilled list has no rows.
            if (listBeans.size()<1) {
                not_data_rl.setVisibility(View.VISIBLE);
            } else {
                not_data_rl.setVisibility(View.GONE);
            }
            break;
            case 1:
            // what 1 carries a plain String, which is shown as a toast.
            String obj = (String) message.obj;
            ToastUtil.TextToast(mContext, obj);
            // Reloads the tab in front: yue_view marks the "1" tab.
            mPresenter.superMoon(Message.obtain(this,"msg"),yue_view.getVisibility() == View.VISIBLE ? "1" : "0");
                break;
        }
    }
}
