/*
 * Shows a pull-to-refresh list of moon records fetched through MyMoonPresenter and lets the user
 * go on to PresenterMoonActivity. initData registers with EventBus, builds the adapter over
 * myMoonBeans and asks for page 1. The refresh listener asks either for page 1 again or for the
 * page after lastLoadedPage. Replies arrive in handleMessage, which replaces or extends the shared
 * list, and hideLoading closes both the dialog and the refresh spinner. A "MOON_PRESENTER_OK"
 * event closes this screen.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import com.vallanex.mvpart.douxi.app.utils.LoadingDialogUtil;
import com.vallanex.mvpart.douxi.mvp.model.StaticBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.MyMoonBean;
import com.vallanex.mvpart.douxi.mvp.presenter.MyMoonPresenter;
import com.vallanex.mvpart.douxi.mvp.ui.widget.CircleImageView;
import com.vallanex.mvpart.douxi.mvp.util.ToastUtil;
import com.vallanex.mvpart.douxi.view.MySwipyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MyMoonActivity extends BaseActivity<MyMoonPresenter> implements IView {

    /**
     * Lets the anonymous adapter below reach the activity as a Context for Glide and for colour
     * lookups.
     */
    private Activity mContent = this;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_container)
    MySwipyRefreshLayout swipe_container;
    //没有数据
    @BindView(R.id.not_data_rl)
    RelativeLayout not_data_rl;

    //请求分页
    private int page = 1;
    /**
     * Last page whose reply handleMessage accepted. Load-more asks for lastLoadedPage + 1 rather
     * than page + 1, so if a request for page 3 never gets an accepted reply, the next pull-up
     * asks for page 3 again instead of skipping to 4.
     */
    private int lastLoadedPage = 1;
    //适配器
    private BaseQuickAdapter<MyMoonBean.ResultBean, BaseViewHolder> mAdapter;
    /**
     * Holds the latest reply; it is only read inside handleMessage.
     */
    private MyMoonBean myMoonBean;
    /**
     * Rows handed to mAdapter. handleMessage clears or appends to this same list and then calls
     * notifyDataSetChanged.
     */
    private List<MyMoonBean.ResultBean> myMoonBeans = new ArrayList<>();
    private RequestOptions requestOptions;
    //月亮ID
    private String moonId;
    //剩余
    private Double moonNumber;



    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_moon;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so a destroyed activity no longer receives
        // "MOON_PRESENTER_OK" events.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Closes this screen whenever an EventBus post with this tag arrives; the string payload is
     * ignored.
     */
    @Subscriber(tag = "MOON_PRESENTER_OK")
    public void fins(String ss) {
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.logo);//设置占位图
        moonId = getIntent().getStringExtra("moonId");
        // A missing extra gives 0.0, which makes the apply button show the no-moon toast.
        moonNumber = getIntent().getDoubleExtra("moonNumber", 0.00);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        //设置刷新动画的颜色，可以设置4个
        swipe_container.setColorSchemeResources(android.R.color.holo_orange_light,
                android.R.color.holo_green_light,
                android.R.color.holo_blue_bright,
                android.R.color.holo_red_light);


        // Binds one row: the avatar, the name, the coloured amount and the finish time.
        mAdapter = new BaseQuickAdapter<MyMoonBean.ResultBean, BaseViewHolder>(R.layout.item_my_moon, myMoonBeans) {
            @Override
            protected void convert(BaseViewHolder helper, MyMoonBean.ResultBean item) {
                CircleImageView head_circle_img = helper.getView(R.id.head_circle_img);
                Log.e("img_ss", StaticBean.IMG_DOMAIN + item.getAvatar());
                // The avatar URL is the IMG_DOMAIN of the app.service StaticBean followed by the
                // item's avatar path. requestOptions shows the logo until the image loads.
                Glide.with(mContent).load(com.vallanex.mvpart.douxi.app.service.StaticBean.IMG_DOMAIN + item.getAvatar()).apply(requestOptions).into(head_circle_img);
                helper.setText(R.id.name_tv, item.getName());
                TextView money_tv = helper.getView(R.id.money_tv);
                // A type "0" row gets a green amount with "+", so "12.5" becomes "+12.50". Any
                // other type, null included, shows only the two-decimal value in colour one.
                // Double.valueOf throws NumberFormatException for an amount that is not a number.
                if (TextUtils.equals(item.getType(), "0")) {
                    //收入
                    money_tv.setTextColor(ContextCompat.getColor(mContent, R.color.green));
                    money_tv.setText("+" + String.format("%.2f", Double.valueOf(item.getAmount())));
                } else {
                    //支出
                    money_tv.setTextColor(ContextCompat.getColor(mContent, R.color.one));
                    money_tv.setText(String.format("%.2f", Double.valueOf(item.getAmount())));
                }
                helper.setText(R.id.time_tv, item.getFinishTime());
            }
        };
        recyclerView.setAdapter(mAdapter);
        //默认初始化
        initListener();

        // The dialog stays up until hideLoading cancels it.
        LoadingDialogUtil.show(mContent, "请稍等...");
        // First request for page 1. arg1 is not set here, unlike on a load-more request, so
        // handleMessage accepts the reply.
        mPresenter.moonRecordAndTop(Message.obtain(this, "msg"), page + "", "20", "0");

    }


    private void initListener() {
        //下拉上拉刷新监听器
        swipe_container.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // Pull-down resets page to 1, so handleMessage replaces the list rather than
                // appending to it.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    //下拉刷新
                    page = 1;
                    mPresenter.moonRecordAndTop(Message.obtain(MyMoonActivity.this, "msg"), page + "", "20", "0");
                } else {
                    //上拉加载
                    page = lastLoadedPage + 1;
                    // arg1 carries the requested page so that a stale reply can be spotted. For
                    // example, page 3 is requested, the user then pulls down and page becomes 1,
                    // and the later reply with arg1 3 is dropped.
                    Message loadMoreMessage = Message.obtain(MyMoonActivity.this, "msg");
                    loadMoreMessage.arg1 = page;
                    mPresenter.moonRecordAndTop(loadMoreMessage, page + "", "20", "0");
                }
            }
        });
    }


    @OnClick({R.id.back_img, R.id.apply_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.apply_tv:
                // Any balance below 1, such as 0.5 or the 0.0 default, keeps the user on this
                // screen.
                if (moonNumber < 1) {
                    ToastUtil.TextToast(this, "你还没有月亮哦");
                    return;
                }
                // Only moonId is forwarded; the balance stays here.
                startActivity(new Intent(mContent, PresenterMoonActivity.class).putExtra("moonId", moonId));
                break;
        }
    }


    @Override
    public MyMoonPresenter obtainPresenter() {
        return new MyMoonPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        ArtUtils.snackbarText(message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        LoadingDialogUtil.cancel();
        // Stops the spinner for either pull direction. This class turns refreshing off nowhere
        // else.
        swipe_container.setRefreshing(false);
        swipe_container.setRefreshing(false);
    }


    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            // Only code 0 is handled; any other value is ignored.
            case 0:
                myMoonBean = (MyMoonBean) message.obj;
                // A load-more reply that a reload to page 1 has overtaken is dropped.
                if (message.arg1 != 0 && message.arg1 != page) {
                    break;
                }
                // Set only for accepted replies, and the next pull-up builds on this value.
                lastLoadedPage = page;
                // A page-1 reply replaces the rows; any later page is appended.
                if (page == 1) {
                    myMoonBeans.clear();
                }
                myMoonBeans.addAll(myMoonBean.getResult());
                mAdapter.notifyDataSetChanged();
                // The empty-state layout appears only when the whole list is empty, not merely
                // when this reply is.
                if (myMoonBeans.size() < 1) {
                    not_data_rl.setVisibility(View.VISIBLE);
                } else {
                    not_data_rl.setVisibility(View.GONE);
                }
                break;
        }
    }
}
