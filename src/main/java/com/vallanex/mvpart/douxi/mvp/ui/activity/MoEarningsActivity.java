/*
 * Lists gift earnings for a chosen period, in pages of 20. A radio group picks the period code
 * sent as opType, and replies come back through handleMessage, which replaces or extends the list
 * and rewrites the totals. page holds the page just requested and lastLoadedPage the last page
 * whose reply was applied: pulling down reloads page 1, and pulling up asks for the page after the
 * last applied one. A period change or a return to the foreground resets to page 1 behind a
 * loading dialog, and hideLoading ends both that dialog and the swipe spinner.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.app.service.StaticBean;
import com.vallanex.mvpart.douxi.app.utils.LoadingDialogUtil;
import com.vallanex.mvpart.douxi.mvp.model.entity.MoEarningsBean;
import com.vallanex.mvpart.douxi.mvp.presenter.MoEarningsPresenter;
import com.vallanex.mvpart.douxi.view.MySwipyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class MoEarningsActivity extends BaseActivity<MoEarningsPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.back_img)
    ImageView back_img;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.main_title_tv)
    TextView main_title_tv;
    @BindView(R.id.withdraw_tv)
    TextView withdraw_tv;
    @BindView(R.id.shaixuan_ll)
    LinearLayout shaixuan_ll;
    @BindView(R.id.teday_rl)
    LinearLayout teday_rl;
    @BindView(R.id.up_img)
    ImageView up_img;
    @BindView(R.id.click_view)
    TextView click_view;
    @BindView(R.id.text_view)
    TextView text_view;
    @BindView(R.id.all_money_tv)
    TextView all_money_tv;
    @BindView(R.id.withdraw_deposit_tv)
    TextView withdraw_deposit_tv;
    @BindView(R.id.swipe_container)
    MySwipyRefreshLayout swipe_container;
    @BindView(R.id.today_tv)
    RadioButton today_tv;
    @BindView(R.id.hebdomad_btn)
    RadioButton hebdomad_btn;
    @BindView(R.id.january_btn)
    RadioButton january_btn;
    @BindView(R.id.march_btn)
    RadioButton march_btn;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.all_number_tv)
    TextView all_number_tv;
    @BindView(R.id.not_data_rl)
    RelativeLayout not_data_rl;

    /**
     * The same object as the activity, used as the Context for colors and for the withdraw intent.
     */
    private Activity mContent = this;
    /**
     * Backs the adapter directly; handleMessage clears this same list and appends to it, so it
     * must not be reassigned.
     */
    private List<MoEarningsBean.GiftsBean> giftsBeans = new ArrayList<>();
    /**
     * The 1-based page number most recently requested, sent to the presenter as a string.
     */
    private int page = 1;
    /**
     * The last page whose reply was applied. Load-more asks for this plus one, so after a
     * load-more reply is dropped or never arrives, the next pull repeats the same page.
     */
    private int lastLoadedPage = 1;
    /**
     * The period code sent with each request: 0, 1, 2 or 3 for the four radio buttons in order. It
     * starts at 0 to match the button checked in initData.
     */
    private String opType = "0";
    /**
     * Holds the latest reply cast in handleMessage, including one that is then dropped as stale.
     */
    private MoEarningsBean moEarningsBean;
    /**
     * Shared by every row's image load, so each row shows the logo placeholder while its image
     * loads.
     */
    private RequestOptions requestOptions;
    private BaseQuickAdapter<MoEarningsBean.GiftsBean, BaseViewHolder> mAdapter;

    /**
     * Each time the screen returns to the foreground, it requests page 1 of the current period
     * again. This also gives the first load.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LoadingDialogUtil.show(this, "请稍等...");
        // Resetting page makes handleMessage clear the list rather than append, so coming back
        // from another screen does not duplicate rows.
        page = 1;
        mPresenter.mzEarnings(Message.obtain(this, "msg"), opType, page + "", "20");
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_mo_earnings;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        main_title_tv.setText("Mo主收益");
        // This is checked before initLisener attaches the radio listener, so it does not trigger a
        // request; the first load comes from onResume.
        today_tv.setChecked(true);
        requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.logo);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(manager);
        swipe_container.setColorSchemeResources(android.R.color.holo_orange_light,
                android.R.color.holo_green_light,
                android.R.color.holo_blue_bright,
                android.R.color.holo_red_light);
        // Each row loads its image from StaticBean.IMG_DOMAIN plus the item's image path, and
        // shows the item's name, count and money with a currency sign.
        mAdapter = new BaseQuickAdapter<MoEarningsBean.GiftsBean, BaseViewHolder>(R.layout.item_mo_earnings, giftsBeans) {
            @Override
            protected void convert(BaseViewHolder helper, MoEarningsBean.GiftsBean item) {
                ImageView pic_img = helper.getView(R.id.img_play);
                Glide.with(mContext).load(StaticBean.IMG_DOMAIN + item.getImage()).apply(requestOptions).into(pic_img);
                helper.setText(R.id.name_tv, item.getName());
                helper.setText(R.id.number_tv, item.getCount());
                helper.setText(R.id.money_tv, "¥" + item.getMoney());
            }
        };
        recyclerView.setAdapter(mAdapter);
        initLisener();
    }

    private void initLisener() {
        back_img.setOnClickListener(this);
        withdraw_tv.setOnClickListener(this);
        teday_rl.setOnClickListener(this);
        click_view.setOnClickListener(this);
        // Each case sets opType, the label and the highlight (black1 on the chosen button, white
        // on the other three), closes the filter panel, then reloads page 1 behind the dialog. For
        // example, choosing january_btn sends opType "2", page "1" and size "20".
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.today_tv:
                        opType = "0";
                        text_view.setText("今天");
                        up_img.setImageResource(R.drawable.icon_arrow);
                        shaixuan_ll.setVisibility(View.GONE);
                        today_tv.setBackgroundColor(ContextCompat.getColor(mContent, R.color.black1));
                        hebdomad_btn.setBackgroundColor(ContextCompat.getColor(mContent, R.color.white));
                        january_btn.setBackgroundColor(ContextCompat.getColor(mContent, R.color.white));
                        march_btn.setBackgroundColor(ContextCompat.getColor(mContent, R.color.white));
                        LoadingDialogUtil.show(MoEarningsActivity.this, "请稍等...");
                        page = 1;
                        mPresenter.mzEarnings(Message.obtain(MoEarningsActivity.this, "msg"), opType, page + "", "20");
                        break;
                    case R.id.hebdomad_btn:
                        opType = "1";
                        text_view.setText("本周");
                        today_tv.setBackgroundColor(ContextCompat.getColor(mContent, R.color.white));
                        hebdomad_btn.setBackgroundColor(ContextCompat.getColor(mContent, R.color.black1));
                        january_btn.setBackgroundColor(ContextCompat.getColor(mContent, R.color.white));
                        march_btn.setBackgroundColor(ContextCompat.getColor(mContent, R.color.white));
                        up_img.setImageResource(R.drawable.icon_arrow);
                        shaixuan_ll.setVisibility(View.GONE);
                        LoadingDialogUtil.show(MoEarningsActivity.this, "请稍等...");
                        page = 1;
                        mPresenter.mzEarnings(Message.obtain(MoEarningsActivity.this, "msg"), opType, page + "", "20");
                        break;
                    case R.id.january_btn:
                        opType = "2";
                        text_view.setText("本月");
                        today_tv.setBackgroundColor(ContextCompat.getColor(mContent, R.color.white));
                        hebdomad_btn.setBackgroundColor(ContextCompat.getColor(mContent, R.color.white));
                        january_btn.setBackgroundColor(ContextCompat.getColor(mContent, R.color.black1));
                        march_btn.setBackgroundColor(ContextCompat.getColor(mContent, R.color.white));
                        up_img.setImageResource(R.drawable.icon_arrow);
                        shaixuan_ll.setVisibility(View.GONE);
                        LoadingDialogUtil.show(MoEarningsActivity.this, "请稍等...");
                        page = 1;
                        mPresenter.mzEarnings(Message.obtain(MoEarningsActivity.this, "msg"), opType, page + "", "20");
                        break;
                    case R.id.march_btn:
                        opType = "3";
                        text_view.setText("近三月");
                        today_tv.setBackgroundColor(ContextCompat.getColor(mContent, R.color.white));
                        hebdomad_btn.setBackgroundColor(ContextCompat.getColor(mContent, R.color.white));
                        january_btn.setBackgroundColor(ContextCompat.getColor(mContent, R.color.white));
                        march_btn.setBackgroundColor(ContextCompat.getColor(mContent, R.color.black1));
                        up_img.setImageResource(R.drawable.icon_arrow);
                        shaixuan_ll.setVisibility(View.GONE);
                        LoadingDialogUtil.show(MoEarningsActivity.this, "请稍等...");
                        page = 1;
                        mPresenter.mzEarnings(Message.obtain(MoEarningsActivity.this, "msg"), opType, page + "", "20");
                        break;
                }
            }
        });
        swipe_container.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // TOP is a pull-down reload of page 1 with arg1 left unset; any other direction is
                // a load-more.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    page = 1;
                    mPresenter.mzEarnings(Message.obtain(MoEarningsActivity.this, "msg"), opType, page + "", "20");
                } else {
                    // Example: after pages 1 and 2 were applied, lastLoadedPage is 2, so this
                    // requests page 3 and tags the message with arg1 3 so that handleMessage can
                    // tell whether the reply is still wanted.
                    page = lastLoadedPage + 1;
                    Message loadMoreMessage = Message.obtain(MoEarningsActivity.this, "msg");
                    loadMoreMessage.arg1 = page;
                    mPresenter.mzEarnings(loadMoreMessage, opType, page + "", "20");
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // teday_rl opens the filter panel and swaps in the second arrow icon; click_view reverses
        // both, as a period choice also does.
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.withdraw_tv:
                startActivity(new Intent(mContent, MOWithdrawActivity.class));
                break;
            case R.id.teday_rl:
                shaixuan_ll.setVisibility(View.VISIBLE);
                up_img.setImageResource(R.drawable.icon_arrow2);
                break;
            case R.id.click_view:
                up_img.setImageResource(R.drawable.icon_arrow);
                shaixuan_ll.setVisibility(View.GONE);
                break;
        }
    }

    @Nullable
    @Override
    public MoEarningsPresenter obtainPresenter() {
        return new MoEarningsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Ends both indicators, since a request may have started on the dialog path (onResume or a
        // period choice) or from a swipe gesture.
        LoadingDialogUtil.cancel();
        swipe_container.setRefreshing(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // Only what 0 is handled; any other code leaves the list and the totals untouched.
        switch (message.what) {
            case 0:
                //成功
                moEarningsBean = (MoEarningsBean) message.obj;
                // A load-more reply that a reload to page 1 has overtaken is dropped.
                if (message.arg1 != 0 && message.arg1 != page) {
                    break;
                }
                // The check above passes any reply with arg1 0, and a load-more reply only if its
                // page is still the one requested. For example, with page 3 pending, a pull-down
                // sets page to 1, and the late page-3 reply with arg1 3 is discarded.
                lastLoadedPage = page;
                // Page 1 replaces the list; later pages append to it.
                if (page == 1)
                    giftsBeans.clear();
                giftsBeans.addAll(moEarningsBean.getGifts());
                mAdapter.notifyDataSetChanged();
                // The empty-state view shows only when no rows remain after the merge, for example
                // when page 1 of a period returns no gifts.
                if (giftsBeans.size() > 0) {
                    not_data_rl.setVisibility(View.GONE);
                } else {
                    not_data_rl.setVisibility(View.VISIBLE);
                }
                // Totals come from the latest applied reply, so they are rewritten on every page
                // rather than summed across pages.
                all_number_tv.setText(moEarningsBean.getGiftCount());
                all_money_tv.setText("¥" + moEarningsBean.getGiftTotalMoney());
                withdraw_deposit_tv.setText("¥" + moEarningsBean.getUserMoney());//可提现金额
                break;
            default:
                break;
        }
    }
}
