/*
 * Shows a list of star records fetched through the presenter, with a placeholder layout shown when
 * the list is empty. initData registers with EventBus, builds an adapter over mList and asks the
 * presenter for data. The reply comes back through handleMessage, which replaces mList's contents
 * and refreshes the adapter. The screen also closes itself when an event tagged MOON_PRESENTER_OK
 * is posted, and it unregisters from the bus in onDestroy. The back button finishes the screen,
 * and apply_tv opens PresenterStarActivity.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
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
import com.vallanex.mvpart.douxi.mvp.model.entity.MyStarBean;
import com.vallanex.mvpart.douxi.mvp.presenter.MyStarPresenter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MyStarActivity extends BaseActivity<MyStarPresenter> implements IView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.not_data_rl)
    RelativeLayout not_data_rl;

    /**
     * Holds this activity so the anonymous adapter and the loading dialog can use it as a Context.
     */
    private Activity mContent=this;
    private MyStarBean myStarBean;
    private BaseQuickAdapter<MyStarBean.ResultBean, BaseViewHolder> mAdapter;
    /**
     * This is the adapter's backing list; handleMessage changes it in place, so the adapter must
     * keep this same list instance.
     */
    private List<MyStarBean.ResultBean> mList = new ArrayList<>();

    /**
     * Called by EventBus only while this activity is registered; the String payload is ignored.
     */
    @Subscriber(tag = "MOON_PRESENTER_OK")
    public void fins(String str) {
        this.finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData; without it the bus would keep a reference to
        // the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registration happens before the first request, so a MOON_PRESENTER_OK event posted after
        // this point reaches fins.
        EventBus.getDefault().register(this);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new BaseQuickAdapter<MyStarBean.ResultBean, BaseViewHolder>(R.layout.item_my_star, mList) {
            @Override
            protected void convert(BaseViewHolder helper, MyStarBean.ResultBean item) {
                helper.setText(R.id.name_tv, item.getName());
                helper.setText(R.id.time_tv, item.getRecTime());
                helper.setText(R.id.number_tv, item.getRecord());
                TextView number_tv = helper.getView(R.id.number_tv);
                // TextUtils.equals accepts nulls, so a null type falls to the green branch like
                // any value other than "1".
                if (TextUtils.equals(item.getType(), "1")) {
                    number_tv.setTextColor(ContextCompat.getColor(mContent, R.color.red));
                } else {
                    number_tv.setTextColor(ContextCompat.getColor(mContent, R.color.green));
                }
            }
        };
        recyclerView.setAdapter(mAdapter);
        // Asynchronous request with "0" as its second argument; the result arrives later in
        // handleMessage with what == 0.
        mPresenter.starPoolMore(Message.obtain(this, "msg"), "0");
    }

    @OnClick({R.id.back_img, R.id.apply_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.apply_tv:
                startActivity(new Intent(this,PresenterStarActivity.class));
                break;
        }
    }

    @Override
    public MyStarPresenter obtainPresenter() {
        return new MyStarPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_star;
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
        // Any other what code is ignored.
        if (message.what==0){
            myStarBean= (MyStarBean) message.obj;
            // The list is cleared before adding, so each response replaces the rows rather than
            // appending to them, and repeated responses never duplicate entries.
            mList.clear();
            // Expects getResult() to return a list; its order is kept as the row order.
            mList.addAll(myStarBean.getResult());
            mAdapter.notifyDataSetChanged();
            // The placeholder is shown only when the response held no rows, for example an empty
            // result gives size 0 and a VISIBLE not_data_rl.
            if (mList.size()>0){
                not_data_rl.setVisibility(View.GONE);
            }else {
                not_data_rl.setVisibility(View.VISIBLE);
            }
        }
    }
}
