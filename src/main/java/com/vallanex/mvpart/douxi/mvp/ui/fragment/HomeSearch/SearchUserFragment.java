/*
 * Lists users matching the search text, each with avatar, name, signature and a follow button
 * styled by getEachOtherAttention, and opens a user detail screen when a row is tapped. Search
 * text arrives on the event bus under HomeSearch_CONTENT and loads page 1 behind a wait dialog. A
 * top pull reloads page 1, and a bottom pull asks for page + 1. page counts only pages already
 * applied; it grows when a load-more reply lands, guarded by the loadingMore flag. A reply with
 * what 1 reloads page 1 so the buttons show the new state.
 */
package com.vallanex.mvpart.douxi.mvp.ui.fragment.HomeSearch;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.vallanex.mvpart.douxi.mvp.model.entity.HomeSearchBean;
import com.vallanex.mvpart.douxi.mvp.presenter.fragment.SearchUserPresenter;
import com.vallanex.mvpart.douxi.mvp.ui.activity.AcrossDetailsActivity;
import com.vallanex.mvpart.douxi.mvp.ui.widget.CircleImageView;
import com.vallanex.mvpart.douxi.mvp.util.LoginUserInfoUtil;
import com.vallanex.mvpart.douxi.mvp.util.ToastUtil;
import com.vallanex.mvpart.douxi.view.MySwipyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SearchUserFragment extends BaseFragment<SearchUserPresenter> implements IView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_container)
    MySwipyRefreshLayout swipe_container;
 /**
  * page is the last page whose rows are shown, not the page being requested. Load-more asks for
  * page + 1 and advances page only when that reply arrives.
  */
 private int page = 1;
    /**
     * True from a bottom pull until its reply is applied. Every reload to page 1 clears it, which
     * lets handleMessage drop an outdated load-more reply.
     */
    private boolean loadingMore = false;
    private List<HomeSearchBean.ResultBean> mList=new ArrayList<>();
    private BaseQuickAdapter<HomeSearchBean.ResultBean, BaseViewHolder>mAdapter;
    private RequestOptions requestOptions;
    private String HomeSearch;
    private HomeSearchBean homeSearchBean;

    public static SearchUserFragment newInstance() {
        return new SearchUserFragment();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_user, container, false);
    }
    @Subscriber(tag = "HomeSearch_CONTENT")
    public void search(String s) {
        // Stores the query for refresh pulls and resets paging. Clearing loadingMore makes a
        // load-more reply for the previous query get dropped. The wait dialog is closed by
        // hideLoading.
        HomeSearch=s;
        page = 1;
        loadingMore = false;
        LoadingDialogUtil.show(getActivity(),"请稍等...");
        // Unlike the load-more path, nothing is put in arg1 here. handleMessage tells the two
        // kinds of reply apart by a nonzero arg1.
        mPresenter.search(Message.obtain(this,"msg"),LoginUserInfoUtil.getLoginUserInfoBean().getUserId(), "0", page + "", "20",HomeSearch);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.logo);
        EventBus.getDefault().register(this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        swipe_container.setColorSchemeResources(android.R.color.holo_orange_light, android.R.color.holo_green_light, android.R.color.holo_blue_bright, android.R.color.holo_red_light);

        // Binds each user in mList to item_search_user.
        mAdapter=new BaseQuickAdapter<HomeSearchBean.ResultBean, BaseViewHolder>(R.layout.item_search_user,mList) {

            @Override
            protected void convert(BaseViewHolder helper, HomeSearchBean.ResultBean item) {
                CircleImageView imageView = helper.getView(R.id.head_circle_img);
                helper.setText(R.id.name_tv, item.getName());
                helper.setText(R.id.signature_tv, item.getSign());
                TextView attention = helper.getView(R.id.attention_tv);
                // The value "0" gets the unfollowed look: the "+ 关注" label in #FF0967 on
                // attention_not_bg. Any other value gets the followed label in text99 on
                // attention_bg.
                if (item.getEachOtherAttention().equals("0")){
                    attention.setText("+ 关注");
                    attention.setTextColor(Color.parseColor("#FF0967"));
                    attention.setBackground(ContextCompat.getDrawable(mContext,R.drawable.attention_not_bg));
                }else{
                    attention.setText("已关注");
                    attention.setTextColor(ContextCompat.getColor(mContext,R.color.text99));
                    attention.setBackground(ContextCompat.getDrawable(mContext,R.drawable.attention_bg));
                }

                Glide.with(SearchUserFragment.this.getActivity()).load(StaticBean.IMG_DOMAIN + item.getAvatar()).apply(requestOptions).into(imageView);


                // The listener is set again on every bind, so a recycled row's button acts on the
                // item now shown in it.
                attention.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoadingDialogUtil.show(mContext,"请稍等...");
                        // The second argument follows the state at click time: "0" when
                        // getEachOtherAttention is "0", and "1" otherwise. The item's id names the
                        // user.
                        if (item.getEachOtherAttention().equals("0")) {
                            mPresenter.attentionAndCancel(Message.obtain(SearchUserFragment.this, "msg"), item.getId(), "0");
                        } else   {
                            mPresenter.attentionAndCancel(Message.obtain(SearchUserFragment.this, "msg"),item.getId(),"1");
                        }
                    }
                });
            }
        };
        recyclerView.setAdapter(mAdapter);
        initListener();
    }

    private void initListener() {
        swipe_container.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    // Top pull returns to page 1 and clears loadingMore, so any load-more reply
                    // still outstanding will be dropped.
                    page = 1;
                    loadingMore = false;
                    mPresenter.search(Message.obtain(SearchUserFragment.this,"msg"),LoginUserInfoUtil.getLoginUserInfoBean().getUserId(), "0", page + "", "20",HomeSearch);

                } else {
                    // Bottom pull puts the requested page in arg1. That value is at least 2
                    // because page starts at 1, so it is never 0 and marks the reply as a
                    // load-more. For example, with page 2 shown, the request is for page 3 with
                    // arg1 3.
                    loadingMore = true;
                    Message loadMoreMessage = Message.obtain(SearchUserFragment.this,"msg");
                    loadMoreMessage.arg1 = page + 1;
                    mPresenter.search(loadMoreMessage,LoginUserInfoUtil.getLoginUserInfoBean().getUserId(), "0", (page + 1) + "", "20",HomeSearch);

                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SearchUserFragment.this.getActivity(), AcrossDetailsActivity.class);
                // The tapped row's user id is passed as "showId".
                intent.putExtra("showId",mList.get(position).getId());
                SearchUserFragment.this.startActivity(intent);
            }
        });
    }
    @Override
    public SearchUserPresenter obtainPresenter() {
        return new SearchUserPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Same as a reload finishing: closes the dialog and stops the spinner, and the null check
        // covers a reply that arrives after unbind.
        LoadingDialogUtil.cancel();
        if (swipe_container != null) {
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
                // what 0 carries a HomeSearchBean. Page 1 replaces the rows, and later pages
                // append 20 more, e.g. 20 rows become 40 at page 2.
                // A load-more reply that a reload to page 1 has overtaken is dropped.
                if (msg.arg1 != 0 && !loadingMore) {
                    // Example: page 2 is shown, a pull-up sends arg1 3, and then a top pull clears
                    // loadingMore. When the page-3 reply lands, arg1 is 3 and loadingMore is
                    // false, so it is skipped.
                    break;
                }
                homeSearchBean = (HomeSearchBean) msg.obj;
                if (loadingMore) {
                    // The load-more reply is applied, so page moves to the page that was
                    // requested, e.g. from 2 to 3, and its rows go after the existing ones.
                    page += 1;
                    loadingMore = false;
                } else if (page == 1) {
                    // A reload reply for page 1 replaces all rows before the new ones are added.
                    mList.clear();
                }
                mList.addAll(homeSearchBean.getResult());
                    mAdapter.notifyDataSetChanged();

                break;
            case 1:
                // follow state changed: reload the first page
                ToastUtil.TextToast(getActivity(),msg.obj+"");
                // Resets paging exactly as a new search does and reuses the stored query, so the
                // rows come back with updated follow states.
                LoadingDialogUtil.show(getActivity(),"请稍等...");
                page = 1;
                loadingMore = false;
                mPresenter.search(Message.obtain(this,"msg"),LoginUserInfoUtil.getLoginUserInfoBean().getUserId(), "0", page + "", "20",HomeSearch);
                break;
            default:
                break;
        }
    }

    @Override
    public void setData(Object data) {

    }
}
