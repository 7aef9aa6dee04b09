/*
 * Loads a list of star records once through the presenter and shows each with name, time and
 * amount, colouring the amount by record type. initData sets up the list over mList, then calls
 * starPoolMore with opType "1". The reply arrives in handleMessage as what 0 with a
 * StarRecordBean. It refills mList in place and toggles the empty notice. Rows use the
 * item_my_star layout.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.app.utils.LoadingDialogUtil;
import com.vallanex.mvpart.douxi.mvp.model.entity.StarRecordBean;
import com.vallanex.mvpart.douxi.mvp.presenter.StarRecordPresenter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

/**
 * 积分记录, opened from the star tab: the star records as MyStarActivity shows them (name, time,
 * amount; type "1" red, otherwise green), asked for with opType "1".
 */
public class StarRecordActivity extends BaseActivity<StarRecordPresenter> implements IView {

    @BindView(R.id.main_title_tv)
    TextView main_title_tv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.not_data_rl)
    RelativeLayout not_data_rl;

    /**
     * Context for colour lookups and the loading dialog, usable from inside the anonymous adapter.
     */
    private Activity mContent = this;
    private BaseQuickAdapter<StarRecordBean.ResultBean, BaseViewHolder> mAdapter;
    /**
     * Shared with the adapter by reference, so handleMessage edits this list rather than swapping
     * it.
     */
    private List<StarRecordBean.ResultBean> mList = new ArrayList<>();

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_star_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        main_title_tv.setText("积分记录");
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new BaseQuickAdapter<StarRecordBean.ResultBean, BaseViewHolder>(R.layout.item_my_star, mList) {
            @Override
            protected void convert(BaseViewHolder helper, StarRecordBean.ResultBean item) {
                helper.setText(R.id.name_tv, item.getName());
                helper.setText(R.id.time_tv, item.getRecTime());
                helper.setText(R.id.number_tv, item.getRecord());
                // The colour is set in both branches on every bind. RecyclerView reuses rows, and
                // a reused row would otherwise keep the previous record's colour.
                TextView number_tv = helper.getView(R.id.number_tv);
                // TextUtils.equals accepts null, so a record with no type falls to green instead
                // of throwing.
                if (TextUtils.equals(item.getType(), "1")) {
                    number_tv.setTextColor(ContextCompat.getColor(mContent, R.color.red));
                } else {
                    number_tv.setTextColor(ContextCompat.getColor(mContent, R.color.green));
                }
            }
        };
        recyclerView.setAdapter(mAdapter);
        // Sent after the adapter is attached. "1" is the opType for records; the ranking screen's
        // presenter is called with "2".
        mPresenter.starPoolMore(Message.obtain(this, "msg"), "1");
    }

    @OnClick({R.id.back_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
        }
    }

    @Override
    public StarRecordPresenter obtainPresenter() {
        return new StarRecordPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        LoadingDialogUtil.show(mContent, "请稍等...");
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
        // Only what 0 carries data for this screen; other codes fall through untouched.
        switch (message.what) {
            case 0:
                StarRecordBean starRecordBean = (StarRecordBean) message.obj;
                // Cleared first, so a second reply replaces the rows. A null result leaves the
                // list empty.
                mList.clear();
                if (starRecordBean.getResult() != null) {
                    mList.addAll(starRecordBean.getResult());
                }
                mAdapter.notifyDataSetChanged();
                // Example: a null result or an empty array gives size 0, so the notice becomes
                // VISIBLE and the list shows nothing.
                not_data_rl.setVisibility(mList.size() > 0 ? View.GONE : View.VISIBLE);
                break;
        }
    }
}
