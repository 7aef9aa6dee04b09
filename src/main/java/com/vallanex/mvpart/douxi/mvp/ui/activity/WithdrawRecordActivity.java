/*
 * Shows the user's withdrawal records as a paged list of 20 per request. Pulling from the top
 * reloads page 1, and pulling from the bottom requests the next page. The presenter answers with
 * what 0 and a WithdrawRecordBean. A reload reply replaces the list; a load-more reply appends to
 * it and advances page only when records come back. The loadingMore flag and the message's arg1
 * together drop load-more replies that a newer reload has overtaken. An empty-state view is shown
 * whenever the list is empty.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.app.utils.LoadingDialogUtil;
import com.vallanex.mvpart.douxi.mvp.model.entity.WithdrawRecordBean;
import com.vallanex.mvpart.douxi.mvp.presenter.WithdrawRecordPresenter;
import com.vallanex.mvpart.douxi.view.MySwipyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

/**
 * 描述：  提现记录
 */
public class WithdrawRecordActivity extends BaseActivity<WithdrawRecordPresenter> implements IView {
    @BindView(R.id.back_img)
    ImageView back_img;
    @BindView(R.id.main_title_tv)
    TextView main_title_tv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_container)
    MySwipyRefreshLayout swipe_container;
    @BindView(R.id.not_data_rl)
    RelativeLayout not_data_rl;

    /**
     * The adapter is built on mList itself, so clearing or adding to mList and then calling
     * notifyDataSetChanged updates the rows.
     */
    private BaseQuickAdapter<WithdrawRecordBean.RecordsBean, BaseViewHolder> mAdapter;
    /**
     * Highest page already shown; it starts at 1 and is reset to 1 on reload.
     */
    private int page=1;
    /**
     * True while the last pull was a load-more; it decides whether a reply replaces or appends.
     */
    private boolean loadingMore;
    private List<WithdrawRecordBean.RecordsBean> mList=new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        main_title_tv.setText("提现记录");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        //给刷新控件定义颜色
        swipe_container.setColorSchemeResources(android.R.color.holo_orange_light,
                android.R.color.holo_green_light,
                android.R.color.holo_blue_bright,
                android.R.color.holo_red_light);
        mAdapter = new BaseQuickAdapter<WithdrawRecordBean.RecordsBean, BaseViewHolder>(R.layout.item_withdraw_record, mList) {
            @Override
            protected void convert(BaseViewHolder helper, WithdrawRecordBean.RecordsBean item) {

                // Type "1" gets one payout label, and every other type value gets the other.
                if("1".equals(item.getType())){
                    helper.setText(R.id.add_tv, "提现到支付宝");
                }else {
                    helper.setText(R.id.add_tv, "提现到微信");
                }
                // The account line is visible only for failed withdrawals.
                TextView account_tv=(TextView) helper.getView(R.id.account_tv);
                helper.setText(R.id.time_tv, item.getCreDt());
                helper.setText(R.id.money_tv, item.getMoney());
                TextView state_tv=(TextView) helper.getView(R.id.state_tv);
                account_tv.setText(item.getAccount());
                // State "0" is pending (yellow), "1" is done (green) and "2" is failed (red,
                // account shown); any other state string sets no text, colour or visibility here.
                switch (item.getState()){
                    case "0":
                        state_tv.setText("审核中");
                        state_tv.setTextColor(ContextCompat.getColor(mContext,R.color.yellow));
                        account_tv.setVisibility(View.GONE);
                        break;
                    case "1":
                        state_tv.setText("已完成");
                        state_tv.setTextColor(ContextCompat.getColor(mContext,R.color.green));
                        account_tv.setVisibility(View.GONE);

                        break;
                    case "2":
                        state_tv.setText("提现失败");
                        account_tv.setVisibility(View.VISIBLE);
                        state_tv.setTextColor(ContextCompat.getColor(mContext,R.color.red));
                        break;

                }

            }
        };
        recyclerView.setAdapter(mAdapter);
        initListener();

        // The dialog is shown directly because showLoading does nothing, while hideLoading still
        // cancels it.
        LoadingDialogUtil.show(this,"");
        mPresenter.withdrawalRecord(Message.obtain(this, "msg"), page+"", "20");

    }

    private void initListener() {
        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        swipe_container.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            //TOP 为下拉刷新，其余为上拉加载下一页
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // A reload leaves arg1 unset and clears loadingMore, so its reply is never treated
                // as a stale load-more.
                if(direction== SwipyRefreshLayoutDirection.TOP){
                    loadingMore=false;
                    page=1;
                    mPresenter.withdrawalRecord(Message.obtain(WithdrawRecordActivity.this, "msg"), page+"", "20");
                }else {
                    // The next page is requested; the counter advances only when that page
                    // returns records.
                    loadingMore=true;
                    Message loadMoreMessage = Message.obtain(WithdrawRecordActivity.this, "msg");
                    // arg1 is at least 2 because page starts at 1, which makes it nonzero and
                    // marks the reply as load-more; e.g. with page 3 it requests "4" and sets arg1
                    // to 4.
                    loadMoreMessage.arg1 = page+1;
                    mPresenter.withdrawalRecord(loadMoreMessage, (page+1)+"", "20");
                }
            }
        });
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_withdraw_record;
    }

    @Override
    public WithdrawRecordPresenter obtainPresenter() {
        return new WithdrawRecordPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }


    /**
     * Left empty because the first load shows its own dialog and later loads use the swipe
     * spinner.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtil.cancel();
        // Stops the pull spinner for both reloads and load-mores once a request ends.
        swipe_container.setRefreshing(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        switch (message.what){
            case 0:
                // A load-more reply that a reload to page 1 has overtaken is dropped.
                if (message.arg1 != 0 && !loadingMore) {
                    break;
                }
                WithdrawRecordBean recordBean = (WithdrawRecordBean) message.obj;
                // A refresh reply replaces the list and a load-more reply appends, advancing
                // page only when it brings records.
                if(!loadingMore){
                    // If page 2 is shown and page 3 comes back empty, page stays 2, so the next
                    // pull up asks for "3" again.
                    mList.clear();
                }else if(recordBean.getRecords().size()>0){
                    page++;
                }
                mList.addAll(recordBean.getRecords());

                // The empty-state view is switched from the whole list, so it stays hidden when a
                // load-more page is empty but rows are already shown.
                if(mList.size()>0){
                    not_data_rl.setVisibility(View.GONE);
                }else {
                    not_data_rl.setVisibility(View.VISIBLE);
                }
                mAdapter.notifyDataSetChanged();
                break;

        }
    }

}
