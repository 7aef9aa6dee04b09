package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.app.utils.LoadingDialogUtil;
import com.vallanex.mvpart.douxi.mvp.model.entity.SystemMessagesBean;
import com.vallanex.mvpart.douxi.mvp.presenter.SystemMessagesPresenter;
import com.vallanex.mvpart.douxi.view.MySwipyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

/**
 * Paged list of system messages, 20 per page. A pull from the top reloads page 1, and a pull from
 * the bottom appends the next page.
 */
public class SystemMessagesActivity extends BaseActivity<SystemMessagesPresenter> implements IView, View.OnClickListener {
    private Activity mContent = this;
    private List<SystemMessagesBean.ResultBean> mList = new ArrayList<>();
    private BaseQuickAdapter<SystemMessagesBean.ResultBean, BaseViewHolder> mAdpter;
    @BindView(R.id.main_title_tv)
    TextView main_title_tv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.back_img)
    ImageView back_img;
    @BindView(R.id.swipe_container)
    MySwipyRefreshLayout swipe_container;

    /**
     * Pages are 1-based. handleMessage relies on page == 1 to decide between replacing the list
     * and appending to it.
     */
    private int page = 1;
    private int lastLoadedPage = 1;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_system_messages;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        main_title_tv.setText("系统消息");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        swipe_container.setColorSchemeResources(android.R.color.holo_orange_light,
                android.R.color.holo_green_light,
                android.R.color.holo_blue_bright,
                android.R.color.holo_red_light);
        mAdpter = new BaseQuickAdapter<SystemMessagesBean.ResultBean, BaseViewHolder>(R.layout.item_system_messages,mList) {
            @Override
            protected void convert(BaseViewHolder helper, SystemMessagesBean.ResultBean item) {
                helper.setText(R.id.name_tv, item.getTitle());
                helper.setText(R.id.time_tv, item.getCreTime());
                View rad_view = helper.getView(R.id.rad_view);
                // "0" shows the unread dot. Any other value hides it.
                if (item.getReadIt().equals("0")) {
                    rad_view.setVisibility(View.VISIBLE);
                } else {
                    rad_view.setVisibility(View.GONE);
                }
            }
        };
        recyclerView.setAdapter(mAdpter);
        initListener();
        // The dialog is shown directly because showLoading is empty. hideLoading closes it and
        // also stops the refresh spinner.
        LoadingDialogUtil.show(this, "请稍等...");
        // The page goes as text, so page 3 is sent as "3".
        mPresenter.sysMsg(Message.obtain(this,"msg"),"1","",""+page,"20");
    }



    private void initListener() {
        back_img.setOnClickListener(this);
        mAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is marked read locally before the details open, so the dot is gone on
                // return without a reload.
                mList.get(position).setReadIt("1");
                mAdpter.notifyDataSetChanged();
                Intent intent = new Intent(mContent, MessageDetailsActivity.class);
                intent.putExtra("id",mList.get(position).getMsgId());
                startActivity(intent);
            }
        });
        swipe_container.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // A top pull resets page to 1 so the reply replaces the list. Any other direction
                // advances page, and the reply is appended.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    page=1;
                    mPresenter.sysMsg(Message.obtain(SystemMessagesActivity.this,"msg"),"1","",""+page,"20");
                } else {
                    page = lastLoadedPage + 1;
                    Message loadMoreMessage = Message.obtain(SystemMessagesActivity.this,"msg");
                    loadMoreMessage.arg1 = page;
                    mPresenter.sysMsg(loadMoreMessage,"1","",""+page,"20");
                }
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
        }
    }

    @Override
    public SystemMessagesPresenter obtainPresenter() {
        return new SystemMessagesPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        LoadingDialogUtil.cancel();
        swipe_container.setRefreshing(false);
    }

    @Override
    public void showMessage(String message) {
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
            SystemMessagesBean systemMessagesBean = (SystemMessagesBean) message.obj;
            // A load-more reply that a reload to page 1 has overtaken is dropped.
            if (message.arg1 != 0 && message.arg1 != page) {
                break;
            }
            lastLoadedPage = page;
            // Only page 1 replaces the list. Later pages are appended in the order their replies
            // arrive.
            if (page==1) {
                mList.clear();
            }
            mList.addAll(systemMessagesBean.getResult());
            mAdpter.notifyDataSetChanged();
                break;
        }
    }
}
