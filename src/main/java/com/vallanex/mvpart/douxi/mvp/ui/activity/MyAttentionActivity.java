/*
 * Shows the accounts a user follows, with a list of recommended accounts nested in the footer of
 * the same list. Each resume, pull-down and text reply reloads page 1 of both lists through the
 * presenter, while pull-up fetches only the next page of followed accounts. Replies come back
 * through handleMessage by what code, fill mList or mSearchList and notify the matching adapter,
 * then post to handler, which scrolls to the top once both first-page replies are in. The fields
 * page, lastLoadedPage and refreshCount are shared by the refresh listener, onResume and the reply
 * code.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.app.service.StaticBean;
import com.vallanex.mvpart.douxi.app.utils.LoadingDialogUtil;
import com.vallanex.mvpart.douxi.mvp.model.entity.MoSearchBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.MyAttentionBean;
import com.vallanex.mvpart.douxi.mvp.presenter.MyAttentionPresenter;
import com.vallanex.mvpart.douxi.mvp.ui.widget.CircleImageView;
import com.vallanex.mvpart.douxi.mvp.util.Divider;
import com.vallanex.mvpart.douxi.mvp.util.ToastUtil;
import com.vallanex.mvpart.douxi.view.MySwipyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.utils.ArtUtils;

/**
 * Implements IView so the presenter can report back through showLoading, hideLoading, showMessage
 * and handleMessage.
 */
public class MyAttentionActivity extends BaseActivity<MyAttentionPresenter> implements IView{
    @BindView(R.id.main_title_tv)
    TextView main_title_tv;
    @BindView(R.id.attention_rv)
    RecyclerView attention_rv;
    @BindView(R.id.swipe_container)
    MySwipyRefreshLayout swipe_container;//刷新
    /**
     * Adapter for the followed accounts; it also hosts footerView, whose inner list is driven by
     * mFooterAdapter.
     */
    private BaseQuickAdapter<MyAttentionBean.UserAttentionsBean, BaseViewHolder> mAdapter;
    private BaseQuickAdapter<MoSearchBean.ResultBean, BaseViewHolder> mFooterAdapter;
    private Activity mContext = this;
    private MyAttentionBean myAttentionBean;
    private MoSearchBean moSearchBean;
    /**
     * Page most recently requested for the followed list; every reload sets it to 1 and pull-up
     * sets it to lastLoadedPage + 1, with 20 rows asked for each time.
     */
    private int page = 1;
    /**
     * Page whose reply was last applied. Pull-up counts from this rather than from page, so a lost
     * request is retried instead of skipped: with lastLoadedPage 2, a page-3 request that never
     * answers leaves page at 3, and the next pull-up asks for 3 again.
     */
    private int lastLoadedPage = 1;
    private List<MoSearchBean.ResultBean> mSearchList = new ArrayList<>();
    RequestOptions options = new RequestOptions();
    private List<MyAttentionBean.UserAttentionsBean> mList = new ArrayList<>();
    /**
     * Owner of the followed list; initData replaces it with the intent extra, which is null when
     * that extra is absent.
     */
    private String userId = "";
    private String title_te = "";
    private View footerView;
    // Counts first-page results (attentions and recommendations); scroll to top once both arrived
    private int refreshCount = 0;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Closes the dialog opened by onResume or a follow tap and stops the pull spinner,
        // whichever is showing.
        LoadingDialogUtil.cancel();
        swipe_container.setRefreshing(false);//收起更新
        swipe_container.setRefreshing(false);//收起更新
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    @Nullable
    public MyAttentionPresenter obtainPresenter() {
        // Builds the presenter from the app component held by the application context.
        return new MyAttentionPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String s) {
        ArtUtils.snackbarText(s);
    }

    @Override
    public void handleMessage(@NonNull me.jessyan.art.mvp.Message message) {
        switch (message.what) {
            case 0:
                 myAttentionBean = (MyAttentionBean) message.obj;
                // A load-more reply that a reload to page 1 has overtaken is dropped.
                if (message.arg1 != 0 && message.arg1 != page) {
                    break;
                }
                lastLoadedPage = page;
                // Page 1 replaces the list and counts toward the scroll-to-top; later pages append
                // their 20 rows below the earlier ones.
                if (page == 1) {
                    refreshCount++;
                    mList.clear();
                }
                mList.addAll(myAttentionBean.getUserAttentions());
                mAdapter.notifyDataSetChanged();
                // Asks handler to check for the scroll-to-top; after a later page, page is not 1,
                // so the check does nothing.
                Message message1 = new Message();
                message1.what = 1;
                handler.sendMessage(message1);

                break;
            case 1:
                String obj = (String) message.obj;
                ToastUtil.TextToast(mContext, obj);
                // Resetting page and refreshCount before both requests lets the two page-1 replies
                // trigger the scroll-to-top again.
                page = 1;
                refreshCount = 0;
                mPresenter.userAttentionList(me.jessyan.art.mvp.Message.obtain(this, "msg"), userId, "" + page, "20", "");
                mPresenter.searchRecommend(me.jessyan.art.mvp.Message.obtain(this, "msg"), "" + page, "20", userId);
                break;
            case 2:
                moSearchBean = (MoSearchBean) message.obj;
                // Recommendations only ever arrive here with page 1, so each result replaces the
                // list and counts toward the scroll-to-top, whatever the attention page is now.
                refreshCount++;
                mSearchList.clear();
                mSearchList.addAll(moSearchBean.getResult());
                mFooterAdapter.notifyDataSetChanged();
                final Message message2 = new Message();
                message2.what = 1;
                handler.sendMessage(message2);
                break;
        }
    }

    /**
     * Scrolls only after the second page-1 reply, then resets the count so one reload scrolls
     * once. Example: attentions arrive (count 1, no scroll), recommendations arrive (count 2,
     * scroll, count back to 0).
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1 && refreshCount == 2 && page == 1){
                refreshCount = 0;
                attention_rv.scrollToPosition(0);
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
                // Runs on first show and on each return, for example from AcrossDetailsActivity,
                // so both lists reload from page 1 whenever the screen comes back.
                LoadingDialogUtil.show(mContext, "请稍等...");
        page = 1;
        refreshCount = 0;
        mPresenter.userAttentionList(me.jessyan.art.mvp.Message.obtain(this, "msg"), userId, "" + page, "20", "");
        mPresenter.searchRecommend( me.jessyan.art.mvp.Message.obtain(this, "msg"), ""+page,"20",userId);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_attention;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Shared by both adapters' Glide loads, so every avatar shows the logo until its image
        // arrives.
        options.placeholder(R.mipmap.logo);
        userId = getIntent().getStringExtra("userId");
        title_te = getIntent().getStringExtra("title_te");
        main_title_tv.setText(title_te);
        swipe_container.setColorSchemeResources(android.R.color.holo_orange_light,
                android.R.color.holo_green_light,
                android.R.color.holo_blue_bright,
                android.R.color.holo_red_light);
        initRecyclerView();

    }

    private void initRecyclerView() {
        // Inflated without a parent; its own RecyclerView of recommendations becomes the footer of
        // attention_rv below the followed accounts.
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_my_attention_rv, null);

        RecyclerView rv = footerView.findViewById(R.id.my_attention_foot_rv);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);//这里用线性显示 类似于listview

        rv.addItemDecoration(new Divider(mContext, R.drawable.divider_post_recycler_crude_1dp));
        // Both adapters share the item layout; eachOtherAttention values 0, 1 and 2 pick the
        // follow, followed and mutual labels and styles.
        mFooterAdapter = new BaseQuickAdapter<MoSearchBean.ResultBean, BaseViewHolder>(R.layout.item_my_attention_rv, mSearchList) {
            @Override
            protected void convert(BaseViewHolder helper, MoSearchBean.ResultBean item) {
                ImageView iv1 = helper.getView(R.id.delete_img);
                CircleImageView iv2 = helper.getView(R.id.head_circle);
                TextView tv1 = helper.getView(R.id.attention_tv);
                helper.setText(R.id.name_tv, item.getName());
                helper.setText(R.id.signature_tv, item.getUserSign());
                // Avatar paths are joined onto StaticBean.IMG_DOMAIN to form the full image
                // address.
                Glide.with(mContext).load(StaticBean.IMG_DOMAIN + item.getAvatar()).apply(options).into(iv2);
                switch (item.getEachOtherAttention()) {
                    case "0":
                        tv1.setText("+ 关注");
                        tv1.setTextColor(Color.parseColor("#FF0967"));
                        tv1.setBackground(ContextCompat.getDrawable(mContext, R.drawable.attention_not_bg));
                        break;
                    case "1":
                        tv1.setText("已关注");
                        tv1.setTextColor(ContextCompat.getColor(mContext, R.color.text99));
                        tv1.setBackground(ContextCompat.getDrawable(mContext, R.drawable.attention_bg));
                        break;
                    case "2":
                        tv1.setText("互相关注");
                        tv1.setTextColor(ContextCompat.getColor(mContext, R.color.text99));
                        tv1.setBackground(ContextCompat.getDrawable(mContext, R.drawable.attention_bg));
                        break;
                }
                // Removes the recommendation from the local list only; no request is sent, so the
                // next reload of recommendations shows whatever the server returns.
                iv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSearchList.remove(item);
                        notifyDataSetChanged();
                    }
                });
                tv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoadingDialogUtil.show(mContext, "请稍等...");
                        // State 0 sends action 0 and any other state sends 1; the reply message is
                        // addressed to this activity, so it arrives in handleMessage.
                        if (item.getEachOtherAttention().equals("0")){
                           mPresenter.attentionAndCancel(me.jessyan.art.mvp.Message.obtain(MyAttentionActivity.this, "msg"), item.getUserId(), "0");

                        }else {
                            mPresenter.attentionAndCancel(me.jessyan.art.mvp.Message.obtain(MyAttentionActivity.this, "msg"), item.getUserId(), "1");
                        }
                    }
                });
            }
        };

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        attention_rv.setLayoutManager(layoutManager1);//这里用线性显示 类似于listview

        attention_rv.addItemDecoration(new Divider(mContext, R.drawable.divider_post_recycler_crude_1dp));

        // Same binding as the footer adapter, except the user id comes from getUid and the
        // signature from getSign, and no delete button is wired.
        mAdapter = new BaseQuickAdapter<MyAttentionBean.UserAttentionsBean, BaseViewHolder>(R.layout.item_my_attention_rv, mList) {
            @Override
            protected void convert(BaseViewHolder helper, MyAttentionBean.UserAttentionsBean item) {
                CircleImageView iv2 = helper.getView(R.id.head_circle);
                Glide.with(mContext).load(StaticBean.IMG_DOMAIN + item.getAvatar()).apply(options).into(iv2);
                helper.setText(R.id.name_tv, item.getName());
                helper.setText(R.id.signature_tv, item.getSign());
                TextView tv1 = helper.getView(R.id.attention_tv);
                switch (item.getEachOtherAttention()) {
                    case "0":
                        tv1.setText("+ 关注");
                        tv1.setTextColor(Color.parseColor("#FF0967"));
                        tv1.setBackground(ContextCompat.getDrawable(mContext, R.drawable.attention_not_bg));
                        break;
                    case "1":
                        tv1.setText("已关注");
                        tv1.setTextColor(ContextCompat.getColor(mContext, R.color.text99));
                        tv1.setBackground(ContextCompat.getDrawable(mContext, R.drawable.attention_bg));
                        break;
                    case "2":
                        tv1.setText("互相关注");
                        tv1.setTextColor(ContextCompat.getColor(mContext, R.color.text99));
                        tv1.setBackground(ContextCompat.getDrawable(mContext, R.drawable.attention_bg));
                        break;
                }
                tv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoadingDialogUtil.show(mContext, "请稍等...");
                        if (item.getEachOtherAttention().equals("0")) {
                            mPresenter.attentionAndCancel(me.jessyan.art.mvp.Message.obtain(MyAttentionActivity.this, "msg"), item.getUid(), "0");
                        } else {
                            mPresenter.attentionAndCancel(me.jessyan.art.mvp.Message.obtain(MyAttentionActivity.this, "msg"), item.getUid(), "1");
                        }
                    }
                });
            }
        };
        // Both adapters exist by this point, as initListener needs them to attach its item-click
        // listeners.
        rv.setAdapter(mFooterAdapter);
        mAdapter.addFooterView(footerView);
        attention_rv.setAdapter(mAdapter);
        initListener();
    }

    private void initListener() {
        mFooterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, AcrossDetailsActivity.class);
                // position indexes mSearchList directly, since the footer list has no header.
                intent.putExtra("showId", mSearchList.get(position).getUserId());
                startActivity(intent);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, AcrossDetailsActivity.class);
                // attention_rv has no header view, so position maps straight onto mList.
                intent.putExtra("showId", mList.get(position).getUid());
                startActivity(intent);
            }
        });
        swipe_container.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // Pull-down resets paging and refreshCount, then reloads page 1 of both lists.
                if (direction == SwipyRefreshLayoutDirection.TOP) { //下拉刷新
                    page = 1;
                    refreshCount = 0;
                    mPresenter.userAttentionList(me.jessyan.art.mvp.Message.obtain(MyAttentionActivity.this, "msg"), userId, "" + page, "20", "");
                    mPresenter.searchRecommend(me.jessyan.art.mvp.Message.obtain(MyAttentionActivity.this, "msg"), ""+page,"20",userId);

                } else { //上拉加载
                    // arg1 carries the requested page so handleMessage can drop the reply if a
                    // reload starts first; recommendations are never paged.
                    page = lastLoadedPage + 1;
                    me.jessyan.art.mvp.Message loadMoreMessage = me.jessyan.art.mvp.Message.obtain(MyAttentionActivity.this, "msg");
                    loadMoreMessage.arg1 = page;
                    mPresenter.userAttentionList(loadMoreMessage, userId, "" + page, "20", "");
                }
            }
        });

    }

    @OnClick(R.id.back_img)
    public void OnClick(View view) {
        // back_img is the only view bound to this handler.
        if (view.getId() == R.id.back_img) {
            finish();
        }

    }

}
