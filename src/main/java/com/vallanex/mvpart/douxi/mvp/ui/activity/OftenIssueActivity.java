/*
 * Shows a paged list of common-question titles and opens a detail screen for the tapped row.
 * initData sets up the list and listeners, shows a wait dialog and asks the presenter for page 1.
 * Replies come back through handleMessage with what 0. A pull-down resets page to 1 and reloads; a
 * pull-up asks for page + 1 and sets loadingMore. So page, loadingMore and mList are shared
 * between the refresh listener and handleMessage. hideLoading closes both the dialog and the swipe
 * spinner.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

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
import com.vallanex.mvpart.douxi.mvp.model.entity.OftenIssueBean;
import com.vallanex.mvpart.douxi.mvp.presenter.OftenIssuePresenter;
import com.vallanex.mvpart.douxi.view.MySwipyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

/**
 * Describe：常见问题页面
 */
public class OftenIssueActivity extends BaseActivity<OftenIssuePresenter> implements IView, View.OnClickListener {

    /**
     * Left empty: the first load opens its dialog itself in initData, and swipes show the layout's
     * own spinner.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        LoadingDialogUtil.cancel();
        // Also stops a pull-down or pull-up spinner, so the same hide call ends both the first
        // load and swipe requests.
        swipe_container.setRefreshing(false);
    }

    @Override
    public void showMessage(String message) {
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0://常见问题
                // A load-more reply that a reload to page 1 has overtaken is dropped.
                if (message.arg1 != 0 && !loadingMore) {
                    break;
                }
                // obj must hold a List of OftenIssueBean; the presenter fills it with one page of
                // rows.
                List<OftenIssueBean> list = (List<OftenIssueBean>) message.obj;
                // A load-more reply moves the counter on and is appended to the rows already shown;
                // page 1 means a first load or a pull-down reset, so the old rows are replaced.
                if (loadingMore) {
                    ++page;
                } else if (page == 1) {
                    mList.clear();
                }
                // Example: after one load-more, page is 2 and 40 rows are shown. A pull-up asks
                // for page 3; when its reply arrives, page becomes 3 and 20 more rows make 60.
                mList.addAll(list);
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public OftenIssuePresenter obtainPresenter() {
        // The presenter is built from the app component taken from this context.
        return new OftenIssuePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @BindView(R.id.back_img)
    ImageView back_img;
    @BindView(R.id.main_title_tv)
    TextView main_title_tv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_container)
    MySwipyRefreshLayout swipe_container;

    /**
     * The adapter was given this list at construction, so rows are changed in place and the
     * adapter is then notified, never by swapping the list.
     */
    private List<OftenIssueBean> mList = new ArrayList<>();
    private BaseQuickAdapter<OftenIssueBean, BaseViewHolder> mAdapter;
    /**
     * Last page whose rows are shown; requests send it as text, with 20 as the page size.
     */
    private int page = 1;
    /**
     * True when the latest request asked for the page after the current one.
     */
    private boolean loadingMore = false;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_often_issue;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        main_title_tv.setText("常见问题");
        //设置recyclerview
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        //设置下拉刷新样式
        swipe_container.setColorSchemeResources(android.R.color.holo_orange_light,
                android.R.color.holo_green_light,
                android.R.color.holo_blue_bright,
                android.R.color.holo_red_light);
        //适配器数据
        mAdapter = new BaseQuickAdapter<OftenIssueBean, BaseViewHolder>(R.layout.item_often_issue, mList) {
            @Override
            protected void convert(BaseViewHolder helper, OftenIssueBean item) {
                // Each row shows only the title; the content is read from the row only when it is
                // tapped.
                helper.setText(R.id.name_tv,item.getTitle());
            }
        };
        recyclerView.setAdapter(mAdapter);//添加适配器
        //加载点击监听事件
        initListenetr();
        // Only the first load opens this dialog; swipe reloads rely on the spinner, and
        // hideLoading clears either.
        LoadingDialogUtil.show(this, "请稍等...");
        //获取常见问题数据
        mPresenter.questions(Message.obtain(this, "msg"), "0", "", page + "", "20");
    }

    //监听事件
    private void initListenetr() {
        //返回触发事件
        back_img.setOnClickListener(this);
        //问题选择
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mList, which matches the adapter's rows because both use the
                // same list; content and title go as extras "content" and "title".
                Intent intent = new Intent(OftenIssueActivity.this, IssueDetailsActivity.class);
                intent.putExtra("content",mList.get(position).getContent());
                intent.putExtra("title",mList.get(position).getTitle());
                startActivity(intent);
            }
        });
        //下拉刷新监听
        swipe_container.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                if (direction == SwipyRefreshLayoutDirection.TOP) {//下拉重置
                    page = 1;
                    // Clearing the flag makes handleMessage replace rows rather than append them,
                    // and makes it drop any load-more reply still on its way.
                    loadingMore = false;
                    mPresenter.questions(Message.obtain(OftenIssueActivity.this, "msg"), "0", "", page + "", "20");
                } else {//上拉加载更多数据
                    // Asks for the next page; the counter moves on only when its reply arrives.
                    loadingMore = true;
                    Message loadMoreMessage = Message.obtain(OftenIssueActivity.this, "msg");
                    // A nonzero arg1 marks the reply as a load-more, so handleMessage can tell it
                    // apart from a page-1 reply.
                    loadMoreMessage.arg1 = page + 1;
                    mPresenter.questions(loadMoreMessage, "0", "", (page + 1) + "", "20");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img://返回
                finish();
                break;
        }
    }
}
