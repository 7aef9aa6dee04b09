/*
 * Shows the followers of the user whose id arrives in the "userId" intent extra, as a paged list
 * with pull-to-refresh and a follow button on each row. onResume, a pull from the top and each
 * follow reply reset page to 1 and call MyFansPresenter.userFans. A pull from the bottom asks for
 * the page after lastLoadedPage. Replies come back through handleMessage: what 0 replaces or
 * extends myFansBeans, and what 1 shows the follow result and reloads page 1. The adapter is built
 * over the same myFansBeans list, so changes to that list appear after notifyDataSetChanged. The
 * loading dialog and the refresh spinner both end in hideLoading.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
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
import com.vallanex.mvpart.douxi.mvp.model.entity.MyFansBean;
import com.vallanex.mvpart.douxi.mvp.presenter.MyFansPresenter;
import com.vallanex.mvpart.douxi.mvp.ui.widget.CircleImageView;
import com.vallanex.mvpart.douxi.mvp.util.Divider;
import com.vallanex.mvpart.douxi.mvp.util.ToastUtil;
import com.vallanex.mvpart.douxi.view.MySwipyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class MyFansActivity extends BaseActivity<MyFansPresenter> implements IView {

    private Activity mContext = this;
    @BindView(R.id.main_title_tv)
    TextView main_title_tv;
    @BindView(R.id.fans_rv)
    RecyclerView fans_rv;
    private BaseQuickAdapter<MyFansBean.FansListBean, BaseViewHolder> mAdapter;
    @BindView(R.id.swipe_container)
    MySwipyRefreshLayout swipe_container;//下拉刷新
    @BindView(R.id.not_data_rl)
    RelativeLayout not_data_rl;
    /**
     * Passed to the adapter as its data, so this list and the rows always describe the same items;
     * handleMessage is the only place that changes it.
     */
    private List<MyFansBean.FansListBean> myFansBeans = new ArrayList<>();
    /**
     * Page most recently requested; handleMessage compares a tagged reply against it and clears
     * the list when it is 1.
     */
    private int page = 1;
    /**
     * Page whose reply was last applied; a bottom pull requests lastLoadedPage + 1, so a page that
     * failed is requested again.
     */
    private int lastLoadedPage = 1;
    @Override
    protected void onResume() {
        super.onResume();
        // The dialog stays up until hideLoading cancels it.
        LoadingDialogUtil.show(this, "请稍等...");
        // Returning to the screen always reloads from page 1, so the reply replaces the list
        // instead of appending. Only load-more requests set arg1, which handleMessage uses to drop
        // replies that a reload has overtaken.
        page=1;
        mPresenter.userFans(Message.obtain(this, "msg"), page + "",userId );
    }
    /**
     * One shared set of Glide options for every row's avatar; initData sets the placeholder shown
     * while a load is pending.
     */
    RequestOptions options = new RequestOptions();
    /**
     * Stays "" until initData reads the extra. It is null if the intent lacks the extra, and it is
     * sent with every userFans call.
     */
    private String userId="";
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        userId=getIntent().getStringExtra("userId");
        options.placeholder( R.mipmap.logo);
        main_title_tv.setText("粉丝");
        initRecyclerView();
    }
    private void initRecyclerView(){
        LinearLayoutManager linear = new LinearLayoutManager(mContext);
        linear.setOrientation(LinearLayoutManager.VERTICAL);
        fans_rv.setLayoutManager(linear);
        fans_rv.addItemDecoration(new Divider(mContext, R.drawable.divider_post_recycler_crude_1dp));
        // Rows use item_my_attention_rv and are bound by convert each time a row is shown or
        // reused.
        mAdapter = new BaseQuickAdapter<MyFansBean.FansListBean, BaseViewHolder>( R.layout.item_my_attention_rv, myFansBeans) {
            @Override
            protected void convert(final BaseViewHolder helper,final MyFansBean.FansListBean item) {
                CircleImageView  id_circle  =(CircleImageView) helper.getView(R.id.head_circle);
                // The avatar path from the item is appended to StaticBean.IMG_DOMAIN to form the
                // full image address.
                Glide.with(mContext).load(StaticBean.IMG_DOMAIN+item.getAvatar()).apply(options).into(id_circle);
                helper.setText(R.id.name_tv, item.getName());
                helper.setText(R.id.signature_tv, item.getSign());
                TextView attention_tv=(TextView) helper.getView(R.id.attention_tv);
                // "0" shows the follow-back style. Any other value, for example "1", shows the
                // mutual style with grey text.
                if (item.getEachOtherAttention().equals("0")){
                    attention_tv.setText("+ 关注");
                    attention_tv.setTextColor(Color.parseColor("#FF0967"));
                    attention_tv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.attention_not_bg));
                }else {
                    attention_tv.setText("互相关注");
                    attention_tv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.attention_bg));
                    attention_tv.setTextColor(ContextCompat.getColor(mContext,R.color.text99));
                }
                attention_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LoadingDialogUtil.show(mContext, "请稍等...");
                        // The flag is read when the click happens, not when the row was bound. "0"
                        // is sent for a fan not yet followed back and "1" otherwise. The reply
                        // arrives in handleMessage as what 1.
                        if (item.getEachOtherAttention().equals("0")){
                            mPresenter.attentionAndCancel(Message.obtain(MyFansActivity.this, "msg"), item.getUid(), "0");
                        }else{
                            mPresenter.attentionAndCancel(Message.obtain(MyFansActivity.this, "msg"), item.getUid(), "1");
                        }
                    }
                });
            }
        };
        fans_rv.setAdapter(mAdapter);
        // Must run after mAdapter is assigned, because initListener registers the item click on
        // it.
        initListener();
        swipe_container.setColorSchemeResources(android.R.color.holo_orange_light,//不间隔主题颜色
                android.R.color.holo_green_light,
                android.R.color.holo_blue_bright,
                android.R.color.holo_red_light);
    }
    private void initListener(){
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position indexes myFansBeans directly, which is valid because the
                // adapter shows that same list.
                Intent intent = new Intent(mContext, AcrossDetailsActivity.class);
                intent.putExtra("showId",myFansBeans.get(position).getUid());//跳转带参数，用户信息
                startActivity(intent);
            }
        });
        swipe_container.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener(){
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // A pull from the top reloads page 1. A pull from the bottom asks for the next
                // page: after pages 1 and 2, page becomes 3. A failed page is asked for again on
                // the next pull; an empty page still counts as loaded.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    page=1;
                    mPresenter.userFans(Message.obtain(MyFansActivity.this, "msg"), page + "",userId);
                } else {
                    page = lastLoadedPage + 1;
                    Message loadMoreMessage = Message.obtain(MyFansActivity.this, "msg");
                    // Tags the request with its page number. handleMessage drops the reply if page
                    // has moved on by the time it arrives.
                    loadMoreMessage.arg1 = page;
                    mPresenter.userFans(loadMoreMessage,  page + "",userId);
                }

            }
        });
    }
    @OnClick({R.id.back_img})
    public void OnClick(View view) {
        if (view.getId() == R.id.back_img) {
            finish();
        }
    }
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_fans;
    }

    @Nullable
    @Override
    public MyFansPresenter obtainPresenter() {
        // The presenter gets its dependencies from the application component found through this
        // context.
        return new MyFansPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }
    @Override
    public void hideLoading() {
        // Used for both a reload and a load-more, so both the dialog and the spinner are stopped
        // however the request began.
        LoadingDialogUtil.cancel();
        swipe_container.setRefreshing(false);
        swipe_container.setRefreshing(false);
    }
    @Override
    public void showLoading() {

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void showMessage(@NonNull String message) {
        ArtUtils.snackbarText(message);
    }
    @Override
    public void handleMessage(@NonNull Message message) {
        // what 0 carries a page of fans in obj; what 1 carries the follow or unfollow result text
        // in obj.
        switch (message.what) {
            case 0://粉丝
                MyFansBean fansBean=(MyFansBean)message.obj;
                // A load-more reply that a reload to page 1 has overtaken is dropped.
                if (message.arg1 != 0 && message.arg1 != page) {
                    break;
                }
                // Page 1 replaces the list and later pages append. For example, 20 fans loaded,
                // then a page 2 reply with 10 fans, gives 30 rows.
                if(page==1){
                    myFansBeans.clear();
                }
                myFansBeans.addAll(fansBean.getFansList());
                // Recorded only after the items are merged, so an empty page still advances the
                // next bottom pull, while a failed request that never reaches here does not.
                lastLoadedPage = page;
                // The empty-state view is shown only when no fans remain after the merge.
                if (myFansBeans.size()>0){
                    not_data_rl.setVisibility(View.GONE);
                }else{
                    not_data_rl.setVisibility(View.VISIBLE);
                }
                mAdapter.notifyDataSetChanged();
                break;
            case 1://关注
                String attention_result = (String)message.obj;
                ToastUtil.TextToast(mContext,attention_result);
                // Reloading page 1 refreshes every row's mutual-follow flag. Later pages already
                // loaded are discarded because page 1 clears the list.
                page=1;
                mPresenter.userFans(Message.obtain(this, "msg"),  page + "",userId);
                break;
        }
    }
}
