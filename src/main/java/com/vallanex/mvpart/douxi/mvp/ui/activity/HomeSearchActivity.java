/*
 * Shows a search screen with a banner, recent-search and hot-search grids, and four result pages
 * in a ViewPager switched by a radio group. initData builds the pages and adapters, wires the
 * listeners, asks the presenter for hot searches and fetches banner images over HTTP. The
 * presenter answers through handleMessage, which refills the two lists the grid adapters share. A
 * query from the search button or a grid item is saved to a four-entry history in
 * LoginUserInfoUtil and posted on EventBus under the tag "HomeSearch_CONTENT" for whichever
 * subscribers listen for it.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.app.service.StaticBean;
import com.vallanex.mvpart.douxi.app.utils.LoadingDialogUtil;
import com.vallanex.mvpart.douxi.mvp.adapter.TabFragmentPagerAdapter;
import com.vallanex.mvpart.douxi.mvp.model.entity.HomeSearchHotBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.MobannerBean;
import com.vallanex.mvpart.douxi.mvp.presenter.HomeSearchPresenter;
import com.vallanex.mvpart.douxi.mvp.ui.fragment.HomeSearch.SearchSinatvFragment;
import com.vallanex.mvpart.douxi.mvp.ui.fragment.HomeSearch.SearchUserFragment;
import com.vallanex.mvpart.douxi.mvp.ui.fragment.HomeSearch.SearchVideoFragment;
import com.vallanex.mvpart.douxi.mvp.ui.fragment.HomeSearch.SynthesizeFragment;
import com.vallanex.mvpart.douxi.mvp.util.HttpUtil;
import com.vallanex.mvpart.douxi.mvp.util.LoginUserInfoUtil;
import com.vallanex.mvpart.douxi.mvp.util.ToastUtil;
import com.vallanex.mvpart.douxi.mvp.util.XutilsGlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 主页搜索，视频
 */

public class HomeSearchActivity extends BaseActivity<HomeSearchPresenter> implements IView {

    /**
     * Captured when the activity is constructed and used wherever a Context is needed: the loading
     * dialog, color lookups and the grid layout managers.
     */
    private Context mContext = this;

    @BindView(R.id.Search_edt)
    EditText Search_edt;
    @BindView(R.id.search_tv)
    TextView search_tv;
    @BindView(R.id.back_img)
    ImageView back_img;
    @BindView(R.id.history_recyclerView)
    RecyclerView history_recyclerView;
    @BindView(R.id.hot_recyclerView)
    RecyclerView hot_recyclerView;
    @BindView(R.id.delect_img)
    ImageView delect_img;
    @BindView(R.id.content_ll)
    LinearLayout content_ll;
    @BindView(R.id.null_ll)
    LinearLayout null_ll;
    @BindView(R.id.click_view)
    TextView click_view;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.synthesize_btn)
    RadioButton synthesize_btn;
    @BindView(R.id.user_btn)
    RadioButton user_btn;
    @BindView(R.id.video_btn)
    RadioButton video_btn;
    @BindView(R.id.sinatv_btn)
    RadioButton sinatv_btn;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.banner)
    Banner mBanner;

    @BindView(R.id.one_view)
    View one_view;
    @BindView(R.id.two_view)
    View two_view;
    @BindView(R.id.three_view)
    View three_view;
    @BindView(R.id.five_view)
    View five_view;

    /**
     * The four result pages; the order they are added to fragments in initViewPager fixes their
     * page index (0 to 3), which the tab listeners rely on.
     */
    private SynthesizeFragment synthesizeFragment;
    private SearchUserFragment searchUserFragment;
    private SearchVideoFragment searchVideoFragment;
    private SearchSinatvFragment searchSinatvFragment;
    private List<Fragment> fragments;
    private TabFragmentPagerAdapter viewPagerAdapter;

    /**
     * Hot-search entries shown by hotAdapter, which holds this same list, so it is only cleared
     * and refilled, never reassigned; handleMessage caps it at six entries.
     */
    private List<HomeSearchHotBean> mList = new ArrayList<>();
    /**
     * Recent searches shown by historyAdapter over this same list; handleMessage fills it with at
     * most four entries read from LoginUserInfoUtil.
     */
    ArrayList<String> HistoryList = new ArrayList<>();
    private BaseQuickAdapter<String, BaseViewHolder> historyAdapter;
    private BaseQuickAdapter<HomeSearchHotBean, BaseViewHolder> hotAdapter;
    /**
     * Full banner image URLs built in video() from the server's image paths.
     */
    private List<String> imags =new ArrayList<>();

    /**
     * Supplies the layout resource for the activity's content.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_home_search;
    }

    /**
     * initViewPager and initAdapter must run before initListener, because initListener registers
     * item listeners on hotAdapter and historyAdapter and would hit null adapters otherwise.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        // With four pages, a limit of 4 keeps every result fragment alive while the user swipes
        // between tabs, so none is destroyed and rebuilt.
        viewPager.setOffscreenPageLimit(4);

        initViewPager();
        initAdapter();
        initListener();

        mBanner.setImageLoader(new XutilsGlideImageLoader());    //设置图片加载器
        mBanner.isAutoPlay(true);
        mBanner.setViewPagerIsScroll(true);
        mBanner.setIndicatorGravity(6);//设置指示器的位置
        mBanner.setOnBannerListener(new OnBannerListener() {    //设置图片点击事件
            @Override
            public void OnBannerClick(int position) {
            }
        });
        // The banner advances to the next image every 2000 ms while auto-play is on.
        mBanner.setDelayTime(2000);

        // The hot-search result arrives asynchronously in handleMessage; the logged-in user's id
        // is passed along with the request.
        mPresenter.hotSearch(Message.obtain(this, "msg"),LoginUserInfoUtil.getLoginUserInfoBean().getUserId());
        // Loads the banner images independently of the hot-search request; the two can finish in
        // either order.
        video();
    }

    @Override
    public HomeSearchPresenter obtainPresenter() {
        return new HomeSearchPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        LoadingDialogUtil.show(mContext, "请稍等...");
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(String message) {
        ArtUtils.snackbarText(message);
    }

    /**
     * Refills both grids from one presenter reply, so the history grid is only reloaded from
     * storage when hot searches arrive.
     */
    @Override
    public void handleMessage(Message message) {
        // Only what == 0 is handled; any other message is ignored and the lists stay as they were.
        if (message.what == 0) {
            HistoryList.clear();
            List<String> list = LoginUserInfoUtil.getHistoryList(this);
            // Keeps the first four stored entries, which are the newest since new searches are
            // inserted at index 0; for example six stored entries show entries 0 to 3.
            if (list.size() > 4) {
                for (int i = 0; i < 4; i++) {
                    String s = list.get(i);
                    HistoryList.add(s);
                }
            } else {
                HistoryList.addAll(list);
            }

            // message.obj must be a List<HomeSearchHotBean>; the cast is unchecked, so any other
            // list type would fail only when an element is read.
            List<HomeSearchHotBean> list1 = (List<HomeSearchHotBean>) message.obj;
            mList.clear();
            // Caps hot searches at six, so a reply of nine items shows items 0 to 5 in server
            // order.
            if (list1.size() > 6) {
                for (int i = 0; i < 6; i++) {
                    HomeSearchHotBean homeSearchHotBean = list1.get(i);
                    mList.add(homeSearchHotBean);
                }
            } else {
                mList.addAll(list1);
            }
            // Both adapters already point at mList and HistoryList, so notifying them is enough to
            // redraw the refilled data.
            hotAdapter.notifyDataSetChanged();
            historyAdapter.notifyDataSetChanged();
        }
    }

    private void initAdapter() {
        // Both grids use two columns; each RecyclerView needs its own layout manager instance, so
        // two are created.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        history_recyclerView.setLayoutManager(manager);
        GridLayoutManager manager1 = new GridLayoutManager(mContext, 2);
        hot_recyclerView.setLayoutManager(manager1);
        // Each adapter binds only a text into name_tv: the raw history string, or the hot entry's
        // name.
        historyAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home_search_history, HistoryList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.name_tv, item);
            }
        };

        hotAdapter = new BaseQuickAdapter<HomeSearchHotBean, BaseViewHolder>(R.layout.item_home_search_hot, mList) {
            @Override
            protected void convert(BaseViewHolder helper, HomeSearchHotBean item) {
                helper.setText(R.id.name_tv, item.getName());
            }
        };


        history_recyclerView.setAdapter(historyAdapter);
        hot_recyclerView.setAdapter(hotAdapter);
    }

    /**
     * Builds the four pages in fixed order and shows page 0 first, which matches the radio button
     * and underline checked in the layout.
     */
    private void initViewPager() {
        fragments = new ArrayList<>();
        synthesizeFragment = new SynthesizeFragment();
        searchUserFragment = new SearchUserFragment();
        searchVideoFragment = new SearchVideoFragment();
        searchSinatvFragment = new SearchSinatvFragment();


        fragments.add(synthesizeFragment);
        fragments.add(searchUserFragment);
        fragments.add(searchVideoFragment);
        fragments.add(searchSinatvFragment);

        viewPagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setCurrentItem(0);
    }

    private void initListener() {

        // Maps each radio button to its page index and highlights one of the four underline views
        // in yellow while making the other three transparent: one_view for page 0, two_view for 1,
        // three_view for 2 and five_view for 3.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.synthesize_btn:
                        viewPager.setCurrentItem(0);
                        one_view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.yellow));
                        two_view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparency));
                        three_view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparency));
                        five_view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparency));
                        break;
                    case R.id.user_btn:
                        viewPager.setCurrentItem(1);
                        one_view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparency));
                        two_view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.yellow));
                        three_view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparency));
                        five_view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparency));
                        break;
                    case R.id.video_btn:
                        viewPager.setCurrentItem(2);
                        one_view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparency));
                        two_view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparency));
                        three_view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.yellow));
                        five_view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparency));
                        break;
                    case R.id.sinatv_btn:
                        viewPager.setCurrentItem(3);
                        one_view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparency));
                        two_view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparency));
                        three_view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparency));
                        five_view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.yellow));
                        break;
                }
            }
        });

        // Keeps the radio group and underlines in step when the user swipes; checking a button
        // that is already checked fires no further change, so the two listeners do not call each
        // other in a loop.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        synthesize_btn.setChecked(true);
                        one_view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.yellow));
                        two_view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparency));
                        three_view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparency));
                        five_view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparency));
                        break;
                    case 1:
                        user_btn.setChecked(true);
                        one_view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparency));
                        two_view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.yellow));
                        three_view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparency));
                        five_view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparency));
                        break;
                    case 2:
                        video_btn.setChecked(true);
                        one_view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparency));
                        two_view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparency));
                        three_view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.yellow));
                        five_view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparency));
                        break;
                    case 3:
                        sinatv_btn.setChecked(true);
                        one_view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparency));
                        two_view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparency));
                        three_view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparency));
                        five_view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.yellow));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });




        // Runs a typed search: rejects empty input, hides the keyboard, records the query in
        // history, then broadcasts it to the result pages.
        search_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = Search_edt.getText().toString();
                // Empty text shows a toast and stops before any history write or broadcast.
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.TextToast(HomeSearchActivity.this, "请输入搜索内容");
                    return;
                }
                // peekDecorView can return null before the window is set up, so the keyboard is
                // only hidden when a decor view exists.
                View view = HomeSearchActivity.this.getWindow().peekDecorView();
                if (view != null) {
                    InputMethodManager inputmanger = (InputMethodManager) HomeSearchActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }


                //不在历史记录中则加到顶部，最多保留4条

                List<String> list = new ArrayList<>();
                list.addAll(LoginUserInfoUtil.getHistoryList(HomeSearchActivity.this));
                // Adds new queries at the front and drops the oldest past four; for example [a, b,
                // c, d] plus e gives [e, a, b, c], while searching b again leaves the order
                // unchanged. Only storage is updated here, and the shown history changes on the
                // next handleMessage.
                if (!list.contains(content)) {
                    if (list.size() < 4) {
                        list.add(0, content);
                    } else {
                        list.remove(list.size() - 1);   //移除list中最后一个记录
                        list.add(0, content);
                    }
                }

                LoginUserInfoUtil.setHistoryList(HomeSearchActivity.this, list); //存list
                // Subscribers registered for the tag "HomeSearch_CONTENT" receive the query string
                // and can run their own searches.
                EventBus.getDefault().post(content, "HomeSearch_CONTENT");
                // Hides null_ll once a search has been sent.
                null_ll.setVisibility(View.GONE);
            }
        });

        //返回点击事件
        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });


        // Only empties the input field; no search or history change follows.
        delect_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Search_edt.setText("");
            }
        });

        // Searches by a hot entry: fills the input with its name, jumps to the tab for its type,
        // then records and broadcasts it just like the search button.
        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Search_edt.setText(mList.get(position).getName());
                String Hotcontent = mList.get(position).getName();


                // Type "0" opens page 1, "2" opens page 2 and "3" opens page 3; any other type
                // string leaves the current tab as it is.
                switch (mList.get(position).getType()) {
                    case "0":
                        viewPager.setCurrentItem(1);
                        user_btn.setChecked(true);
                        one_view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparency));
                        two_view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.yellow));
                        three_view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparency));
                        five_view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparency));
                        break;
                    case "2":
                        viewPager.setCurrentItem(2);
                        video_btn.setChecked(true);
                        one_view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparency));
                        two_view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparency));
                        three_view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.yellow));
                        five_view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparency));
                        break;
                    case "3":
                        viewPager.setCurrentItem(3);
                        sinatv_btn.setChecked(true);
                        one_view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparency));
                        two_view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparency));
                        three_view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparency));
                        five_view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.yellow));
                        break;
                }


                View view1 = HomeSearchActivity.this.getWindow().peekDecorView();
                if (view1 != null) {
                    InputMethodManager inputmanger = (InputMethodManager) HomeSearchActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                }


                //不在历史记录中则加到顶部，最多保留4条

                List<String> list = new ArrayList<>();
                list.addAll(LoginUserInfoUtil.getHistoryList(HomeSearchActivity.this));
                // Same front-insert, four-entry history rule as the search button, applied to the
                // hot entry's name.
                if (!list.contains(Hotcontent)) {
                    if (list.size() < 4) {
                        list.add(0, Hotcontent);
                    } else {
                        list.remove(list.size() - 1);   //移除list中最后一个记录
                        list.add(0, Hotcontent);
                    }
                }

                LoginUserInfoUtil.setHistoryList(HomeSearchActivity.this, list); //存list

                EventBus.getDefault().post(Hotcontent, "HomeSearch_CONTENT");
                null_ll.setVisibility(View.GONE);
            }
        });


        // Re-runs a recent search from the grid; the stored history is not reordered, so the
        // clicked entry keeps its position.
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                View view1 = HomeSearchActivity.this.getWindow().peekDecorView();
                if (view1 != null) {
                    InputMethodManager inputmanger = (InputMethodManager) HomeSearchActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                }




                // Reads from HistoryList, the list backing this adapter, so position matches the
                // tapped cell.
                Search_edt.setText(HistoryList.get(position));
                String Hotcontent = HistoryList.get(position);
                EventBus.getDefault().post(Hotcontent, "HomeSearch_CONTENT");
                null_ll.setVisibility(View.GONE);
            }
        });

        // Clears the recent searches both on screen and in storage.
        click_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HistoryList.clear();
                // Stores the now-empty HistoryList, so a later handleMessage reloads no history.
                LoginUserInfoUtil.setHistoryList(HomeSearchActivity.this, HistoryList);

               // The adapter shares HistoryList, so this redraws the grid as empty.
               historyAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Posts the form parameter opType with the value "3" through HttpUtil under the tag
     * "userToCustomer"; the reply goes to the given callback.
     */
    private void videoComment(Context context, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("opType", "3",  new boolean[0]);
        HttpUtil.post(context, "userToCustomer", "http://api.video-app.example/common/v1/ads", params, callback);
    }

    /**
     * Fetches the banner images; only a reply whose "code" is 200 changes the banner.
     */
    private void video() {
        videoComment(this, new StringCallback() {
            @Override
            public void onSuccess(String response, Call call, Response response2) {
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    // Any other code, or a reply missing "code" (optInt then gives 0), is ignored
                    // without touching the banner.
                    if (code == 200) {
                        MobannerBean bean = new Gson().fromJson(jsonObject.optString("data"), new TypeToken<MobannerBean>() {
                        }.getType());
                        imags.clear();
                        // Each image path from data.images is prefixed with StaticBean.IMG_DOMAIN;
                        // for example a path p becomes IMG_DOMAIN + p.
                        for (int i = 0; i < bean.getImages().size(); i++) {
                            imags.add(StaticBean.IMG_DOMAIN+bean.getImages().get(i).getImage());
                        }

                        // When no images came back, one empty entry is added, so the list passed
                        // to the banner is never empty.
                        if (imags.size() > 0) {
                            mBanner.setImages(imags);
                        } else {
                            imags.add("");
                        }
                        mBanner.setImages(imags);
                        // start() is called after setImages so the banner begins cycling with the
                        // new list.
                        mBanner.start();
                    }
                } catch (JSONException e) {
                    // Unparsable JSON is only logged; the banner keeps whatever it showed before.
                    e.printStackTrace();
                }
            }
        });
    }

}
