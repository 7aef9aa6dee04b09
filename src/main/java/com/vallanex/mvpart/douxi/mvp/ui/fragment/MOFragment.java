/*
 * Shows a pull-to-refresh list of users, each row a horizontal strip of their videos, below a
 * header with a search entry, an ad banner and a row of video tags. initData builds the header and
 * both adapters, wires the listeners, then asks MOPresenter for tags, the first index page and
 * banner ads. Replies come back through handleMessage, where what 0, 1 and 2 carry those three
 * results. The refresh listener, the tag click handler and handleMessage share page,
 * lastLoadedPage, opType and listGeneration, which decide which page and tag to request and
 * whether an index reply still applies.
 */
package com.vallanex.mvpart.douxi.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.vallanex.mvpart.douxi.mvp.model.entity.MOTypeBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.MOVideoBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.MobannerBean;
import com.vallanex.mvpart.douxi.mvp.presenter.fragment.MOPresenter;
import com.vallanex.mvpart.douxi.mvp.ui.activity.AcrossDetailsActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.AttentionDetailsActivity;
import com.vallanex.mvpart.douxi.mvp.ui.activity.MoSearchActivity;
import com.vallanex.mvpart.douxi.mvp.util.LoginUserInfoUtil;
import com.vallanex.mvpart.douxi.mvp.util.XutilsGlideImageLoader;
import com.vallanex.mvpart.douxi.view.MySwipyRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class MOFragment extends BaseFragment<MOPresenter> implements IView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_container)
    MySwipyRefreshLayout swipe_container;
    @BindView(R.id.not_data_rl)
    RelativeLayout not_data_rl;

    /**
     * Outer list adapter; moHeadView is added to it as a header, so the header scrolls together
     * with the user rows.
     */
    private BaseQuickAdapter<MOVideoBean.DataBean, BaseViewHolder> mAdapter;
    private BaseQuickAdapter<MOTypeBean.VideoTagsBean, BaseViewHolder> mHeadAdapter;
    private MOVideoBean moVideoBean;
    private MOTypeBean moTypeBean;

    private RequestOptions requestOptions;

    /**
     * page is the page last requested and lastLoadedPage the one whose reply was last applied.
     * Load-more counts from lastLoadedPage, so a page whose reply never came is asked for again
     * rather than skipped.
     */
    private int page = 1;
    private int lastLoadedPage = 1;
    /**
     * Tag id sent with every index request; only a tag tap changes it, and a top refresh resets
     * it.
     */
    private String opType = "";
    // Bumped whenever page is reset to 1, so replies to requests sent before the reset are dropped.
    private int listGeneration = 0;

    /**
     * The refresh listener and tag taps build their index requests here, so each reply carries the
     * generation it was sent under, and case 1 of handleMessage compares that number.
     */
    private Message obtainIndexMessage() {
        Message message = Message.obtain(this, "msg");
        message.arg1 = listGeneration;
        return message;
    }

    /**
     * Both lists are handed to their adapters by reference, so they are cleared and refilled in
     * place and the adapter is then notified.
     */
    private List<MOVideoBean.DataBean> dataBeans = new ArrayList<>();
    private List<MOTypeBean.VideoTagsBean> typeList = new ArrayList<>();

    /**
     * Banner image URLs, each built as StaticBean.IMG_DOMAIN plus the image path from the ad
     * reply.
     */
    private List<String> imags = new ArrayList<>();

    //head_view
    private View moHeadView;
    private RecyclerView head_recyclerView;
    private LinearLayout search_ll;
    private Banner mBanner;

    public static MOFragment newInstance() {
        MOFragment fragment = new MOFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mo, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.logo);

        // The header has to exist before initHeadView and initListener run, because both look up
        // its views and wire them.
        moHeadView = LayoutInflater.from(getActivity()).inflate(R.layout.mo_head_view, null);
        initHeadView();

        LinearLayoutManager linearParams = new LinearLayoutManager(getActivity());
        linearParams.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearParams);

        swipe_container.setColorSchemeResources(android.R.color.holo_orange_light, android.R.color.holo_green_light, android.R.color.holo_blue_bright, android.R.color.holo_red_light);

        // Each bind builds a fresh horizontal layout manager and a fresh inner adapter over that
        // row's video list, so a recycled row never keeps the previous user's videos.
        mAdapter = new BaseQuickAdapter<MOVideoBean.DataBean, BaseViewHolder>(R.layout.item_home_mo, dataBeans) {
            @Override
            protected void convert(BaseViewHolder helper, MOVideoBean.DataBean item) {
                RecyclerView recyclerView_heng = helper.getView(R.id.recyclerView_heng);
                TextView name_tv = helper.getView(R.id.name_tv);
                name_tv.setText(item.getUserName());

                LinearLayoutManager linearParams = new LinearLayoutManager(getContext());
                linearParams.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView_heng.setLayoutManager(linearParams);

                BaseQuickAdapter<MOVideoBean.DataBean.VideosBean, BaseViewHolder> adapter = new BaseQuickAdapter<MOVideoBean.DataBean.VideosBean, BaseViewHolder>(R.layout.item_home_mo2, item.getVideos()) {
                    @Override
                    protected void convert(BaseViewHolder helper, MOVideoBean.DataBean.VideosBean bean) {
                        TextView look_tv = helper.getView(R.id.look_tv);
                        TextView moer_tv = helper.getView(R.id.moer_tv);
                        ImageView img_view = helper.getView(R.id.img_view);

                        look_tv.setText(bean.getLikeCount());

                        Glide.with(getActivity()).load(bean.getCover()).apply(requestOptions).into(img_view);

                        // the last item of the row shows "more" instead of the like count
                        if (item.getVideos().size() > 0) {
                            // Example: with three videos, positions 0 and 1 show the like count
                            // and position 2 shows the more label; the click handler below uses
                            // the same last-position test.
                            if (helper.getAdapterPosition() == item.getVideos().size() - 1) {
                                look_tv.setVisibility(View.GONE);
                                moer_tv.setVisibility(View.VISIBLE);
                            } else {
                                look_tv.setVisibility(View.VISIBLE);
                                moer_tv.setVisibility(View.GONE);
                            }
                        } else {
                            look_tv.setVisibility(View.VISIBLE);
                            moer_tv.setVisibility(View.GONE);
                        }
                    }
                };
                recyclerView_heng.setAdapter(adapter);

                // Tapping the user name opens that user's detail screen, with the row's uid passed
                // as showId.
                name_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), AcrossDetailsActivity.class);
                        intent.putExtra("showId", item.getUid());
                        startActivity(intent);
                    }
                });

                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The last tile, the one showing more, opens the user's page just as the
                        // name does. Any other tile opens that video with the login user id, the
                        // video id, a videoIds string of that id followed by ';', the row's uid
                        // and the outer page number.
                        if (position == item.getVideos().size() - 1) {
                            Intent intent = new Intent(getActivity(), AcrossDetailsActivity.class);
                            intent.putExtra("showId", item.getUid());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), AttentionDetailsActivity.class);
                            intent.putExtra("userId", LoginUserInfoUtil.getLoginUserInfoBean().getUserId());
                            intent.putExtra("videoId", item.getVideos().get(position).getId());
                            intent.putExtra("videoIds", item.getVideos().get(position).getId() + ";");
                            intent.putExtra("showId", item.getUid());
                            intent.putExtra("page", page);
                            startActivity(intent);
                        }
                    }
                });
            }
        };
        // The header takes the first adapter position, ahead of every user row.
        mAdapter.addHeaderView(moHeadView);
        recyclerView.setAdapter(mAdapter);

        initListener();

        // These three requests are independent, and each case in handleMessage touches only its
        // own list, so their replies may be applied in any order.
        mPresenter.mzCategoryList(Message.obtain(this, "msg"));
        mPresenter.moZhuIndex(Message.obtain(this, "msg"), page + "", "20", opType, LoginUserInfoUtil.getLoginUserInfoBean().getUserId());
        mPresenter.ads(Message.obtain(this,"msg"));
    }

    /**
     * 分类列表
     */
    private void initHeadView() {
        head_recyclerView = moHeadView.findViewById(R.id.head_recyclerView);
        search_ll = moHeadView.findViewById(R.id.search_ll);
        mBanner = moHeadView.findViewById(R.id.mBanner);

        LinearLayoutManager linearParams = new LinearLayoutManager(getActivity());
        linearParams.setOrientation(LinearLayoutManager.HORIZONTAL);
        head_recyclerView.setLayoutManager(linearParams);

        // Single selection is kept in the items' check flags: the checked tag shows its name_view,
        // and the others set it to INVISIBLE, which keeps its space so item sizes do not shift.
        mHeadAdapter = new BaseQuickAdapter<MOTypeBean.VideoTagsBean, BaseViewHolder>(R.layout.item_mo_head, typeList) {
            @Override
            protected void convert(BaseViewHolder helper, MOTypeBean.VideoTagsBean item) {
                helper.setText(R.id.name_tv, item.getName());

                View name_view = helper.getView(R.id.name_view);
                if (item.isCheck()) {
                    name_view.setVisibility(View.VISIBLE);
                } else {
                    name_view.setVisibility(View.INVISIBLE);
                }
            }
        };
        head_recyclerView.setAdapter(mHeadAdapter);

        initBanner();
    }


    /**
     * All banner settings are applied here once; start is called only later, in handleMessage,
     * after the images arrive.
     */
    private void initBanner() {
        //设置图片加载器
        mBanner.setImageLoader(new XutilsGlideImageLoader());
        //设置是否自动轮播
        mBanner.isAutoPlay(true);
        //设置指示器位置
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        //设置点击事件
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });

    }

    /**
     * 事件处理
     */
    private void initListener() {
        search_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MoSearchActivity.class));
            }
        });

        swipe_container.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // A pull from the top restarts at page 1 on the first tag under a new generation,
                // so a load-more reply still in flight is dropped. Tags and banner are fetched
                // again too, and the tag reply re-checks the first entry, which matches the reset
                // opType.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    page = 1;
                    opType = "";
                    listGeneration++;
                    mPresenter.mzCategoryList(Message.obtain(MOFragment.this, "msg"));
                    mPresenter.ads(Message.obtain(MOFragment.this, "msg"));
                    mPresenter.moZhuIndex(obtainIndexMessage(), page + "", "20", opType, LoginUserInfoUtil.getLoginUserInfoBean().getUserId());
                } else {
                    // A pull from the bottom asks for the page after the last one applied.
                    // Example: with page 3 shown, lastLoadedPage is 3 and page 4 is requested; if
                    // that reply never arrives, the next pull asks for page 4 again.
                    page = lastLoadedPage + 1;
                    mPresenter.moZhuIndex(obtainIndexMessage(), page + "", "20", opType, LoginUserInfoUtil.getLoginUserInfoBean().getUserId());
                }
            }
        });

        mHeadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the tag that is already checked sends nothing, so repeated taps do not
                // reload the list.
                if (!typeList.get(position).isCheck()) {
                    for (int i = 0; i < typeList.size(); i++) {
                        typeList.get(i).setCheck(false);
                    }
                    typeList.get(position).setCheck(true);
                    mHeadAdapter.notifyDataSetChanged();

                    // Switching tags restarts at page 1 under a new generation, so a reply for the
                    // old tag is dropped; the loading dialog stays up until hideLoading cancels
                    // it.
                    opType = typeList.get(position).getId();
                    page = 1;
                    listGeneration++;
                    LoadingDialogUtil.show(getActivity(), "请稍等...");
                    mPresenter.moZhuIndex(obtainIndexMessage(), page + "", "20", opType, LoginUserInfoUtil.getLoginUserInfoBean().getUserId());
                }
            }
        });
    }


    @Override
    public MOPresenter obtainPresenter() {
        return new MOPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void hideLoading() {
        // Ends both loading states: the dialog shown after a tag tap and the spinner shown after a
        // swipe.
        LoadingDialogUtil.cancel();
        swipe_container.setRefreshing(false);
        swipe_container.setRefreshing(false);

    }

    @Override
    public void showMessage(@NonNull String message) {
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // The what codes follow the casts below: 0 is the tag list, 1 a page of the index, 2 the
        // banner ads.
        switch (message.what) {
            case 0:
                moTypeBean = (MOTypeBean) message.obj;

                typeList.clear();

                // The first entry is made here, already checked, and its id is set to the value
                // opType holds at start and after a top refresh, so the checked tag matches the
                // last request each time this list reloads.
                MOTypeBean.VideoTagsBean typesBean = new MOTypeBean.VideoTagsBean();
                typesBean.setCheck(true);
                typesBean.setId("");
                typesBean.setName("全部");
                typeList.add(typesBean);
                typeList.addAll(moTypeBean.getVideoTags());
                mHeadAdapter.notifyDataSetChanged();
                break;
            case 1:
                // A reply to a request sent before the last reset to page 1 is ignored.
                if (message.arg1 != listGeneration) {
                    break;
                }
                // Example: a load-more for page 2 goes out with generation 0, then the user pulls
                // down and the generation becomes 1. The page 2 reply arrives still carrying 0 and
                // is dropped, so it neither appends rows nor moves lastLoadedPage.
                moVideoBean = (MOVideoBean) message.obj;

                // lastLoadedPage takes the requested page only once a current reply lands; a page
                // 1 reply replaces the list and any later page appends to it.
                lastLoadedPage = page;
                if (page == 1) {
                    dataBeans.clear();
                }

                dataBeans.addAll(moVideoBean.getData());
                mAdapter.notifyDataSetChanged();
                // The empty view shows only when the whole accumulated list is empty, so an empty
                // later page leaves the existing rows visible.
                if (dataBeans.size() < 1) {
                    not_data_rl.setVisibility(View.VISIBLE);
                } else {
                    not_data_rl.setVisibility(View.GONE);
                }
                break;
            case 2:
                MobannerBean mobannerBean = (MobannerBean) message.obj;
                imags.clear();
                // Rebuilt from scratch on every ad reply, so a refresh replaces the earlier banner
                // images instead of adding to them.
                for (int i = 0; i < mobannerBean.getImages().size(); i++) {
                    imags.add(StaticBean.IMG_DOMAIN + mobannerBean.getImages().get(i).getImage());
                }
                //设置图片集合
                if (imags.size() > 0) {
                    mBanner.setImages(imags);
                } else {
                    imags.add("");
                }
                //banner设置方法全部调用完毕时最后调用
                mBanner.start();
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
