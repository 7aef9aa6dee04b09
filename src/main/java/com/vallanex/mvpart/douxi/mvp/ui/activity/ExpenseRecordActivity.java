/*
 * Shows the pay record screen: a list whose header shows a money total, inside a swipe container
 * that reloads or pages. initData builds the list and the swipe listener, then requests page 1
 * through ExpenseRecordPresenter.userPayRecord. The presenter answers through handleMessage, where
 * what 0 writes the bean's money into the header. Pulling down resets page to 1, pulling up
 * increments it, and each pull sends the page number as a string. hideLoading both dismisses the
 * dialog and stops the swipe spinner.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.app.utils.LoadingDialogUtil;
import com.vallanex.mvpart.douxi.mvp.model.entity.ExpenseRecordBean;
import com.vallanex.mvpart.douxi.mvp.presenter.ExpenseRecordPresenter;
import com.vallanex.mvpart.douxi.mvp.util.Divider;
import com.vallanex.mvpart.douxi.view.MySwipyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

/**
 * 消费记录
 */
public class ExpenseRecordActivity extends BaseActivity<ExpenseRecordPresenter> implements IView {
    @BindView(R.id.main_title_tv)
    TextView main_title_tv;
    @BindView(R.id.record_rv)
    RecyclerView record_rv;
    @BindView(R.id.swipe_container)
    MySwipyRefreshLayout swipe_container;
    private Activity mContext = this;
    private View header_view;
    private TextView money_tv;
    /**
     * Page number sent with each request. It starts at 1, top pulls reset it and bottom pulls
     * advance it.
     */
    private int page = 1;
    private ExpenseRecordBean expenseRecordBean;
    private BaseQuickAdapter<Integer, BaseViewHolder> mAdapter;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_expense_record;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        main_title_tv.setText("消费记录");
        // The list and its header are built before the request, so money_tv exists when the answer
        // reaches handleMessage.
        initRecyclerView();
        swipe_container.setColorSchemeResources(android.R.color.holo_orange_light,
                android.R.color.holo_green_light,
                android.R.color.holo_blue_bright,
                android.R.color.holo_red_light);
        initListener();
        mPresenter.userPayRecord(Message.obtain(this, "msg"), page + "");
    }

    private void initRecyclerView() {
        List<Integer> list = new ArrayList<>();
        // Inflated without a parent. money_tv lives in this header rather than the activity
        // layout, so it is found here instead of being bound by annotation.
        header_view = LayoutInflater.from(mContext).inflate(R.layout.header_record_rv, null);
        money_tv = header_view.findViewById(R.id.money_tv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        record_rv.setLayoutManager(layoutManager);
        record_rv.addItemDecoration(new Divider(mContext, R.drawable.divider_post_recycler_crude_f5f5f5_1dp));
        // The adapter starts with an empty list; the money is shown by the header, not by the
        // rows.
        mAdapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.item_record_rv, list) {
            @Override
            protected void convert(BaseViewHolder holder, Integer item) {

            }
        };
        // The header sits above all item rows of the adapter.
        mAdapter.addHeaderView(header_view);
        record_rv.setAdapter(mAdapter);
    }

    private void initListener() {
        swipe_container.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // For example, after two bottom pulls page is 3; a top pull sets it back to 1 and
                // requests that page again.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    page = 1;
                    mPresenter.userPayRecord(Message.obtain(ExpenseRecordActivity.this, "msg"), page + "");
                } else {
                    page = page + 1;
                    mPresenter.userPayRecord(Message.obtain(ExpenseRecordActivity.this, "msg"), page + "");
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

    @Nullable
    @Override
    public ExpenseRecordPresenter obtainPresenter() {
        return new ExpenseRecordPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        LoadingDialogUtil.show(this, "请稍等...");
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtil.cancel();
        // Also ends the swipe refresh animation, so a pull in either direction stops spinning when
        // the request finishes.
        swipe_container.setRefreshing(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        switch (message.what) {
            case 0:
                // obj is cast without a check, and only the money of the result is shown.
                expenseRecordBean = (ExpenseRecordBean) message.obj;
                money_tv.setText(expenseRecordBean.getMoney());
                break;
        }
    }
}
