/*
 * Shows the user's star pool: a list of moon balances, the user's own moon summary, and a total
 * star figure. Data is requested in initData and again on every onResume with page reset to 1, and
 * each reply is applied in handleMessage. Tapping a list row or the own-moon row opens
 * MyMoonActivity with moonId and moonNumber extras, and my_star_ll opens MyStarActivity. On
 * destroy the screen posts an event tagged STAR_CHI.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.app.utils.LoadingDialogUtil;
import com.vallanex.mvpart.douxi.mvp.model.entity.MyStarPondBean;
import com.vallanex.mvpart.douxi.mvp.presenter.MyStarPondPresenter;
import com.vallanex.mvpart.douxi.mvp.util.LoginUserInfoUtil;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;

public class MyStarPondActivity extends BaseActivity<MyStarPondPresenter> implements IView, View.OnClickListener {


    @BindView(R.id.back_img)
    ImageView back_img;
    @BindView(R.id.main_title_tv)
    TextView main_title_tv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.moon_ll)
    LinearLayout moon_ll;
    @BindView(R.id.my_star_ll)
    LinearLayout my_star_ll;
    @BindView(R.id.moon_number_tv)
    TextView moon_number_tv;
    @BindView(R.id.line_view)
    View line_view;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.star_number)
    TextView star_number;
    @BindView(R.id.not_data_rl)
    RelativeLayout not_data_rl;

    private Activity mContent = this;
    private MyStarPondBean myStarPondBean;
    private BaseQuickAdapter<MyStarPondBean.MoonBalancesBean, BaseViewHolder> mAdapter;
    private List<MyStarPondBean.MoonBalancesBean> mList = new ArrayList<>();
    /**
     * In handleMessage, page decides whether a response replaces the list (page 1) or appends to
     * it; the code shown only ever sets it to 1.
     */
    private int page = 1;

    @Override
    protected void onResume() {
        super.onResume();
        // Because onResume also follows creation, the first display sends this request in addition
        // to the one in initData; with page at 1 each reply replaces the list, so rows are not
        // doubled.
        page = 1;
        mPresenter.myStarPool(Message.obtain(this, "msg"), page + "");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new BaseQuickAdapter<MyStarPondBean.MoonBalancesBean, BaseViewHolder>(R.layout.item_my_star_pond, mList) {
            @Override
            protected void convert(BaseViewHolder helper, MyStarPondBean.MoonBalancesBean item) {
                helper.setText(R.id.name_tv, item.getMoonName());
                // Two decimals with rounding, e.g. an amount of 3.456 shows as "3.46".
                helper.setText(R.id.number_tv, String.format("%.2f", item.getAmount()));
            }
        };
        recyclerView.setAdapter(mAdapter);
        initListener();
        mPresenter.myStarPool(Message.obtain(this, "msg"), page + "");
    }

    /**
     * Must run after mAdapter is created, because it attaches the item click listener to the
     * adapter.
     */
    private void initListener() {
        back_img.setOnClickListener(this);
        moon_ll.setOnClickListener(this);
        my_star_ll.setOnClickListener(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContent, MyMoonActivity.class);
                // Reads from mList at the tapped position, so the extras match the row currently
                // shown.
                intent.putExtra("moonId", mList.get(position).getId());
                intent.putExtra("moonNumber", mList.get(position).getAmount());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.moon_ll:
                Intent intent = new Intent(mContent, MyMoonActivity.class);
                // Reads the own moon from the last response, so myStarPondBean must already have
                // been set by handleMessage.
                intent.putExtra("moonId", myStarPondBean.getMyMoon().getId());
                intent.putExtra("moonNumber", myStarPondBean.getMyMoon().getAmount());
                startActivity(intent);
                break;
            case R.id.my_star_ll:
                startActivity(new Intent(mContent, MyStarActivity.class));
                break;
            case R.id.back_img:
                finish();
                break;
        }
    }

    @Override
    public MyStarPondPresenter obtainPresenter() {
        return new MyStarPondPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_star_pond;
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
        if (message.what == 0) {
            myStarPondBean = (MyStarPondBean) message.obj;
            // Page 1 replaces the list; any other page value would append the new balances after
            // the existing ones.
            if (page == 1) {
                mList.clear();
            }
            mList.addAll(myStarPondBean.getMoonBalances());
            mAdapter.notifyDataSetChanged();
            // The placeholder appears only when the list is empty after the update.
            if (mList.size() < 1) {
                not_data_rl.setVisibility(View.VISIBLE);
            } else {
                not_data_rl.setVisibility(View.GONE);
            }
            // When the login user's actor is "0", the own-moon row and its divider are hidden, and
            // name_tv and moon_number_tv are left unchanged.
            if (LoginUserInfoUtil.getLoginUserInfoBean().getActor().equals("0")) {
                moon_ll.setVisibility(View.GONE);
                line_view.setVisibility(View.GONE);
            } else {
                line_view.setVisibility(View.VISIBLE);
                // An empty moon name falls back to the login user's name followed by a fixed
                // suffix.
                if (TextUtils.isEmpty(myStarPondBean.getMyMoon().getMoonName())) {
                    name_tv.setText(LoginUserInfoUtil.getLoginUserInfoBean().getName() + "的月亮");
                } else {
                    name_tv.setText(myStarPondBean.getMyMoon().getMoonName());
                }
                // A zero or negative amount hides the row and sets the number to "0"; a positive
                // one shows the row, e.g. 12.5 becomes "12.50".
                if (myStarPondBean.getMyMoon().getAmount() <= 0) {
                    moon_ll.setVisibility(View.GONE);
                    moon_number_tv.setText("0");
                } else {
                    moon_ll.setVisibility(View.VISIBLE);
                    moon_number_tv.setText(String.format("%.2f", myStarPondBean.getMyMoon().getAmount()));
                }
            }
            // The total star figure is updated on every response, whatever the actor value.
            star_number.setText(String.format("%.2f", myStarPondBean.getMyStar()));
        }
    }

    @Override
    protected void onDestroy() {
        // Posted before super.onDestroy with an empty payload; only the tag STAR_CHI identifies
        // the event to subscribers.
        EventBus.getDefault().post("", "STAR_CHI");
        super.onDestroy();
    }
}
