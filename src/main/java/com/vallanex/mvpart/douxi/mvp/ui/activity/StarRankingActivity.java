/*
 * Shows a vertical list of ranking rows, loaded once through the presenter, and shows an empty
 * notice when nothing comes back. initData builds the adapter over mList, then calls starPoolMore
 * with opType "2". The presenter answers through handleMessage with what 0 and a StarRankingBean.
 * That reply refills mList in place, so the adapter, which holds the same list, sees the new rows.
 * Loading and messages go through the IView callbacks.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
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
import com.vallanex.mvpart.douxi.mvp.model.entity.StarRankingBean;
import com.vallanex.mvpart.douxi.mvp.presenter.StarRankingPresenter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

/**
 * 排行榜, opened from the star tab: users by stars, highest first (opType "2"), each row with its
 * place, avatar, name and stars.
 */
public class StarRankingActivity extends BaseActivity<StarRankingPresenter> implements IView {

    @BindView(R.id.main_title_tv)
    TextView main_title_tv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.not_data_rl)
    RelativeLayout not_data_rl;

    /**
     * Context for Glide and the loading dialog, reachable from inside the anonymous adapter.
     */
    private Activity mContent = this;
    /**
     * Shared by every row; the placeholder logo shows until an avatar loads.
     */
    private RequestOptions options;
    private BaseQuickAdapter<StarRankingBean.ResultBean, BaseViewHolder> mAdapter;
    /**
     * The adapter reads this list object directly, so it must be cleared and refilled, never
     * replaced.
     */
    private List<StarRankingBean.ResultBean> mList = new ArrayList<>();

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_star_ranking;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        main_title_tv.setText("排行榜");
        // Built before the adapter, which reads it in convert.
        options = new RequestOptions();
        options.placeholder(R.mipmap.logo);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new BaseQuickAdapter<StarRankingBean.ResultBean, BaseViewHolder>(R.layout.item_star_ranking, mList) {
            @Override
            protected void convert(BaseViewHolder helper, StarRankingBean.ResultBean item) {
                // The list comes in ranking order, so the place is the row's position plus one.
                helper.setText(R.id.ranking_tv, (helper.getLayoutPosition() + 1) + "");
                helper.setText(R.id.name_tv, item.getName());
                helper.setText(R.id.star_tv, item.getStar());
                // The full image address is StaticBean.IMG_DOMAIN followed by the avatar path from
                // the bean.
                Glide.with(mContent).load(StaticBean.IMG_DOMAIN + item.getAvatar()).apply(options)
                        .into((ImageView) helper.getView(R.id.head_circle_img));
            }
        };
        recyclerView.setAdapter(mAdapter);
        // Sent after setAdapter, so the reply always refreshes an adapter that exists. "2" is the
        // opType this screen asks for.
        mPresenter.starPoolMore(Message.obtain(this, "msg"), "2");
    }

    @OnClick({R.id.back_img})
    public void onClick(View view) {
        // back_img is the only id bound to this method, so every call closes the screen.
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
        }
    }

    @Override
    public StarRankingPresenter obtainPresenter() {
        return new StarRankingPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // Only what 0 is handled; any other code is ignored.
        switch (message.what) {
            case 0:
                StarRankingBean starRankingBean = (StarRankingBean) message.obj;
                // Cleared first, so a second reply replaces the rows instead of appending. A null
                // result leaves the list empty.
                mList.clear();
                if (starRankingBean.getResult() != null) {
                    mList.addAll(starRankingBean.getResult());
                }
                mAdapter.notifyDataSetChanged();
                // Example: a null or empty result gives size 0, so the notice shows; one or more
                // rows hide it.
                not_data_rl.setVisibility(mList.size() > 0 ? View.GONE : View.VISIBLE);
                break;
        }
    }
}
