/*
 * Shows a two-column grid of live streams below a featured-stream header, loaded page by page
 * through StreamingPresenter with 20 items per request. initData builds the header and adapter,
 * wires the listeners and requests page 1. Pulling down at the top, or a STREAMING_REFRESH event,
 * reloads page 1. Pulling at the bottom asks for lastLoadedPage + 1. Each reply comes back to
 * handleMessage with what 0, where page, lastLoadedPage and the message's arg1 decide whether the
 * list is replaced, extended or the reply ignored.
 */
package com.vallanex.mvpart.douxi.mvp.ui.fragment.HomeFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.vallanex.mvpart.douxi.mvp.model.entity.StreamingBean;
import com.vallanex.mvpart.douxi.mvp.presenter.fragment.StreamingPresenter;
import com.vallanex.mvpart.douxi.mvp.ui.activity.StreamingDetailsActivity;
import com.vallanex.mvpart.douxi.mvp.ui.widget.CircleImageView;
import com.vallanex.mvpart.douxi.mvp.ui.widget.RoundImageView;
import com.vallanex.mvpart.douxi.view.MySwipyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class StreamingFragment extends BaseFragment<StreamingPresenter> implements IView {
    /**
     * Assigned from every what-0 reply. The header click listener reads it at click time, not when
     * the listener was attached.
     */
    private StreamingBean streamingBean;
    /**
     * Backing list handed to the adapter. It is cleared and refilled in place, so the adapter
     * shows the changes after notifyDataSetChanged, and item clicks index into it.
     */
    private List<StreamingBean.LiveListBean> liveListBeans = new ArrayList<>();

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_container)
    MySwipyRefreshLayout swipe_container;
    private View headStreamingView;
    private BaseQuickAdapter<StreamingBean.LiveListBean, BaseViewHolder> mAdapter;
    /**
     * page is the page most recently requested. lastLoadedPage is the last page whose reply was
     * applied. For example, once pages 1 and 2 are applied, a bottom pull requests page 3.
     */
    private int page = 1;
    private int lastLoadedPage = 1;
    private RequestOptions requestOptions;
    @BindView(R.id.null_ll)
    LinearLayout null_ll;
    //头部
    private RoundImageView longImg;
    private CircleImageView head_img;
    private TextView name_addres_tv;
    private TextView title_tv;
    private TextView state_tv;
    private TextView look_number_tv;
    private RelativeLayout head_rl;
    public static StreamingFragment newInstance() {
        StreamingFragment fragment = new StreamingFragment();
        return fragment;
    }

    /**
     * The string argument is unused. The request leaves arg1 at 0, so handleMessage always treats
     * its reply as a reload rather than a load-more.
     */
    @Subscriber(tag = "STREAMING_REFRESH")
    public void STREAMING_REFRESH(String stockPrice) {
        // hideLoading later closes this dialog.
        LoadingDialogUtil.show(getActivity(), "请稍等...");
        page = 1;
        mPresenter.liveIndex(Message.obtain(this, "msg"), page + "", "20");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_streaming, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        requestOptions = new RequestOptions();
        // Every cover and avatar image in the list and the header shows this placeholder while
        // loading.
        requestOptions.placeholder(R.mipmap.logo);
        // Inflated with no parent so the adapter can attach it as the header view.
        headStreamingView = LayoutInflater.from(getContext()).inflate(R.layout.head_streaming, null);
        inintHeadView();
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(manager);
        swipe_container.setColorSchemeResources(android.R.color.holo_orange_light, android.R.color.holo_green_light,
                android.R.color.holo_blue_bright, android.R.color.holo_red_light);
        mAdapter = new BaseQuickAdapter<StreamingBean.LiveListBean, BaseViewHolder>(R.layout.item_streaming, liveListBeans) {
            @Override
            protected void convert(BaseViewHolder helper, StreamingBean.LiveListBean item) {
                RoundImageView liveCover = helper.getView(R.id.head_circle_img);
                Glide.with(StreamingFragment.this.getActivity())
                        .load(StaticBean.IMG_DOMAIN + item.getLiveCover())
                        .apply(requestOptions).into(liveCover);

                helper.setText(R.id.name_addres_tv, item.getUserName() + " | " + item.getAddress());
                helper.setText(R.id.title_tv, item.getLiveName());
                helper.setText(R.id.look_number_tv, item.getPersonNum() + "观看人数");
                // Only the exact string "0" shows not live, and any other value shows live. The
                // header below uses the opposite test: only "1" shows live.
                if (item.getLiveSate().equals("0")) {
                    helper.setText(R.id.static_tv, "未直播");
                } else {
                    helper.setText(R.id.static_tv, "直播中");
                }
            }
        };


        // The header is added before setAdapter, so the grid's first row is the featured stream.
        mAdapter.addHeaderView(headStreamingView);

        recyclerView.setAdapter(mAdapter);
        initListener();
        // First request for page 1, with arg1 left at 0.
        mPresenter.liveIndex(Message.obtain(this, "msg"), page + "", "20");
    }

    /**
     * 头部
     */
    private void inintHeadView() {
        head_rl = headStreamingView.findViewById(R.id.head_rl);
        longImg = headStreamingView.findViewById(R.id.longImg);
        head_img = headStreamingView.findViewById(R.id.head_img);
        name_addres_tv = headStreamingView.findViewById(R.id.name_addres_tv);
        title_tv = headStreamingView.findViewById(R.id.title_tv);
        state_tv = headStreamingView.findViewById(R.id.state_tv);
        look_number_tv = headStreamingView.findViewById(R.id.look_number_tv);
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the details screen with the liveId and recordId of the list entry at the
                // clicked position.
                startActivity(new Intent(getActivity(), StreamingDetailsActivity.class)
                        .putExtra("liveId", liveListBeans.get(position).getLiveId())
                        .putExtra("recordId",liveListBeans.get(position).getRId())
                );
            }
        });
        //刷新
        swipe_container.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // A top pull resets to page 1 with arg1 0. A bottom pull stamps arg1 with the
                // requested page, so handleMessage can tell whether the reply still matches.
                // Example: with lastLoadedPage 2, a bottom pull sends page 3 and arg1 3. If a top
                // pull sets page back to 1 before that reply arrives, 3 no longer equals 1 and the
                // reply is ignored.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    page = 1;
                    mPresenter.liveIndex(Message.obtain(StreamingFragment.this, "msg"), page + "", "20");
                } else {
                    page = lastLoadedPage + 1;
                    Message loadMoreMessage = Message.obtain(StreamingFragment.this, "msg");
                    loadMoreMessage.arg1 = page;
                    mPresenter.liveIndex(loadMoreMessage, page + "", "20");
                }
            }
        });

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public StreamingPresenter obtainPresenter() {
        return new StreamingPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Both the dialog from STREAMING_REFRESH and the pull-to-refresh spinner end here.
        LoadingDialogUtil.cancel();
        swipe_container.setRefreshing(false);
    }

    @Override
    public void showMessage(String message) {
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        // Only what 0 is handled, and any other value is ignored.
        switch (message.what) {
            case 0:
                streamingBean = (StreamingBean) message.obj;
                // A load-more reply that a reload to page 1 has overtaken is dropped.
                if (message.arg1 != 0 && message.arg1 != page) {
                    break;
                }
                // lastLoadedPage moves only for accepted replies. After an ignored load-more, the
                // next bottom pull asks for the same page again.
                lastLoadedPage = page;
                // A page-1 reply replaces the list, and any later page is appended to it.
                if (page == 1) {
                    liveListBeans.clear();
                }
                liveListBeans.addAll(streamingBean.getLiveList());
                mAdapter.notifyDataSetChanged();
                // The header is filled only when the top entry has a non-empty liveId. null_ll
                // depends on this alone, not on whether the list itself is empty.
                if (!TextUtils.isEmpty(streamingBean.getTopOne().getLiveId())) {
                    Glide.with(getActivity())
                            .load(StaticBean.IMG_DOMAIN + streamingBean.getTopOne().getLiveCover())
                            .apply(requestOptions).into(longImg);
                    Glide.with(getActivity())
                            .load(StaticBean.IMG_DOMAIN + streamingBean.getTopOne().getAvatar())
                            .apply(requestOptions).into(head_img);
                    name_addres_tv.setText(streamingBean.getTopOne().getUserName() + " | " + streamingBean.getTopOne().getAddress());
                    title_tv.setText(streamingBean.getTopOne().getLiveName());
                    // An empty state string hides the label, "1" shows live, and any other value
                    // shows not live.
                    if (!TextUtils.isEmpty(streamingBean.getTopOne().getLiveSate())) {
                        state_tv.setVisibility(View.VISIBLE);
                        if (streamingBean.getTopOne().getLiveSate().equals("1")) {
                            //直播中
                            state_tv.setText("直播中");
                        } else {
                            //未直播
                            state_tv.setText("未直播");
                        }
                    } else {
                        state_tv.setVisibility(View.GONE);
                    }
                    look_number_tv.setText(streamingBean.getTopOne().getPersonNum() + "人观看");
                    // A fresh listener is attached on each accepted reply that has a top entry.
                    head_rl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(getActivity(), StreamingDetailsActivity.class)
                                    .putExtra("liveId", streamingBean.getTopOne().getLiveId())
                                    .putExtra("recordId",streamingBean.getTopOne().getRId())
                            );
                        }
                    });
                    null_ll.setVisibility(View.GONE);
                } else {
                    // With no top entry, the header keeps whatever an earlier reply put there, and
                    // only null_ll is shown.
                    null_ll.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
