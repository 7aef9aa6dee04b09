/*
 * Shows search results as a vertical list of rows with avatar, user name, signature and video
 * name, and opens a streaming detail screen when a row is tapped. A string posted on the event bus
 * under the tag HomeSearch_CONTENT starts a new query at page 1. Pulling the list down restarts
 * it, and pulling up asks for the page after the last one loaded. Every request goes through the
 * presenter with a message stamped with the current searchGeneration. handleMessage uses that
 * stamp to apply only replies sent after the latest restart.
 */
package com.vallanex.mvpart.douxi.mvp.ui.fragment.HomeSearch;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.vallanex.mvpart.douxi.mvp.model.entity.HomeSearchBean;
import com.vallanex.mvpart.douxi.mvp.presenter.fragment.SearchSinatvPresenter;
import com.vallanex.mvpart.douxi.mvp.ui.activity.StreamingDetailsActivity;
import com.vallanex.mvpart.douxi.mvp.ui.widget.CircleImageView;
import com.vallanex.mvpart.douxi.mvp.util.LoginUserInfoUtil;
import com.vallanex.mvpart.douxi.view.MySwipyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SearchSinatvFragment extends BaseFragment<SearchSinatvPresenter> implements IView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_container)
    MySwipyRefreshLayout swipe_container;
    /**
     * page is the page of the newest request. lastLoadedPage is the page whose reply was last
     * applied, so a pull-up counts from what is on screen rather than from a request still in
     * flight.
     */
    private int page = 1;
    private int lastLoadedPage = 1;
    /**
     * The adapter is given this same list instance, so rows change by mutating mList and then
     * notifying the adapter.
     */
    private List<HomeSearchBean.ResultBean> mList = new ArrayList<>();
    private BaseQuickAdapter<HomeSearchBean.ResultBean, BaseViewHolder> mAdapter;
    private RequestOptions requestOptions;
    /**
     * Holds the last query text so refresh pulls can repeat it; it stays null until the first
     * search event arrives.
     */
    private String HomeSearch;
    private HomeSearchBean homeSearchBean;
    /**
     * Raised each time the list restarts at page 1. Requests carry it in arg1 so responses sent
     * before the restart are ignored.
     */
    private int searchGeneration;

    /**
     * Every search request here is built by this method, so each carries the generation that was
     * current when it was sent and handleMessage can compare it.
     */
    private Message obtainSearchMessage() {
        Message message = Message.obtain(this, "msg");
        message.arg1 = searchGeneration;
        return message;
    }
    @Subscriber(tag = "HomeSearch_CONTENT")
    public void search(String s) {
        // Resets to page 1 and raises the generation before sending. Replies to any earlier query
        // then fail the generation check, including later pages of that query.
        HomeSearch=s;
        page = 1;
        searchGeneration++;

        mPresenter.search(obtainSearchMessage(), LoginUserInfoUtil.getLoginUserInfoBean().getUserId(), "3", page + "", "20", HomeSearch);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so the bus stops calling search on a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    public static SearchSinatvFragment newInstance() {
        return new SearchSinatvFragment();
    }


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_sinatv, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        requestOptions = new RequestOptions();
        // The logo stays in each avatar view until Glide finishes loading the real image.
        requestOptions.placeholder(R.mipmap.logo);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        swipe_container.setColorSchemeResources(android.R.color.holo_orange_light, android.R.color.holo_green_light, android.R.color.holo_blue_bright, android.R.color.holo_red_light);
        // Binds each result to item_search_video; convert runs for each row as it is shown.
        mAdapter = new BaseQuickAdapter<HomeSearchBean.ResultBean, BaseViewHolder>(R.layout.item_search_video, mList) {

            @Override
            protected void convert(BaseViewHolder helper, HomeSearchBean.ResultBean item) {
                CircleImageView imageView = helper.getView(R.id.head_circle_img);

                // The avatar URL is the item's avatar path appended to StaticBean.IMG_DOMAIN.
                Glide.with(SearchSinatvFragment.this.getActivity()).load(StaticBean.IMG_DOMAIN + item.getAvatar()).apply(requestOptions).into(imageView);
                helper.setText(R.id.name_tv, item.getUserName());
                helper.setText(R.id.signature_tv, item.getSign());
                helper.setText(R.id.content_tv, item.getVideoName());


            }
        };
        recyclerView.setAdapter(mAdapter);

        initListener();
    }

    private void initListener() {
        swipe_container.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // Top pull starts a new generation, so replies to pages requested earlier are
                // dropped. For example, at generation 4 with a page-3 request out, the count
                // becomes 5 and the page-3 reply carrying 4 is ignored.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    page = 1;
                    searchGeneration++;
                    mPresenter.search(obtainSearchMessage(),LoginUserInfoUtil.getLoginUserInfoBean().getUserId(), "3", page + "", "20",HomeSearch);

                } else {
                    // Bottom pull keeps the generation and asks for the page after the last one
                    // applied, e.g. lastLoadedPage 2 gives page 3.
                    page = lastLoadedPage + 1;
                    mPresenter.search(obtainSearchMessage(),LoginUserInfoUtil.getLoginUserInfoBean().getUserId(), "3", page + "", "20",HomeSearch);

                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mList, which backs the adapter, so the extras come from the
                // tapped row's liveId and recordId.
                Intent intent = new Intent(SearchSinatvFragment.this.getActivity(), StreamingDetailsActivity.class);
                intent.putExtra("liveId", mList.get(position).getLiveId()).putExtra("recordId", mList.get(position).getRecordId());
                SearchSinatvFragment.this.startActivity(intent);
            }
        });
    }

    @Override
    public SearchSinatvPresenter obtainPresenter() {
        // The presenter is built from the application component taken from the hosting activity.
        return new SearchSinatvPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Closes any loading dialog and stops the refresh spinner. The null check covers a reply
        // that arrives after unbind has set swipe_container to null.
        LoadingDialogUtil.cancel();
        if (swipe_container != null) {
            swipe_container.setRefreshing(false);

            swipe_container.setRefreshing(false);
        }
    }

    @Override
    public void showMessage(String message) {
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message msg) {
        int what = msg.what;

        switch (what){
            case 0:
                // arg1 holds the generation at send time, so a mismatch means a restart happened
                // after this request was sent.
                if (msg.arg1 != searchGeneration) {
                    break;
                }
                homeSearchBean=(HomeSearchBean)msg.obj;
                // Records the applied page so the next pull-up asks for the one after it. A page-1
                // reply replaces the rows, while a page-3 reply is appended to them.
                lastLoadedPage = page;
                if(page==1){
                    mList.clear();
                }
                mList.addAll(homeSearchBean.getResult());
                mAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void setData(Object data) {

    }
}
