/*
 * Shows the comments of one video in a dialog. It loads the comment list page by page into a
 * RecyclerView, posts new comments or replies, toggles likes on single comments and shows or hides
 * an emoji panel. onCreate binds the views, builds the emoji pages and the adapter, wires the
 * listeners and fetches page 1. Every list fetch goes through videoCommentList and fills the
 * shared commentsBeans list that the adapter shows. The page and commentId fields are state shared
 * by the pull-down, pull-up and send paths. After a successful send the list restarts from page 1
 * through refreshCommentList, which also posts the new count on EventBus for any subscriber.
 */
package com.vallanex.mvpart.douxi.mvp.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.app.emoji.SimpleCommonUtils;
import com.vallanex.mvpart.douxi.app.service.StaticBean;
import com.vallanex.mvpart.douxi.app.utils.LoadingDialogUtil;
import com.vallanex.mvpart.douxi.mvp.model.entity.COMMENT_LIST_REFRESH_bean;
import com.vallanex.mvpart.douxi.mvp.model.entity.CommentBean;
import com.vallanex.mvpart.douxi.mvp.ui.widget.CircleImageView;
import com.vallanex.mvpart.douxi.mvp.util.HttpUtil;
import com.vallanex.mvpart.douxi.mvp.util.LoginUserInfoUtil;
import com.vallanex.mvpart.douxi.mvp.util.ToastUtil;
import com.vallanex.mvpart.douxi.view.MySwipyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.widget.EmoticonsEditText;
import sj.keyboard.widget.EmoticonsFuncView;

/**
 * Serves as the click listener only for the dismiss area and the emoji button. The send button,
 * list rows and like buttons each get their own listeners.
 */
public class CommentDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private ImageView expression_img;
    private View disesmes_view;
    private EmoticonsEditText et_sendmessage;
    private LinearLayout ll_face_container;
    EmoticonsFuncView expressionViewpager;
    private RecyclerView recyclerView;
    private BaseQuickAdapter<CommentBean.CommentsBean, BaseViewHolder> mAdapter;
    /**
     * Backing list handed to the adapter by reference. Every load path adds to or clears this same
     * list and then calls notifyDataSetChanged, so the adapter sees the changes without being
     * given a new list.
     */
    private List<CommentBean.CommentsBean> commentsBeans = new ArrayList<>();
    RequestOptions requestOptions; //图片加载选项
    private String mVideoId;
    /**
     * 1-based number of the last page requested. Pull-down and a successful send set it to 1.
     * Pull-up increments it before requesting and decrements it again when that request fails.
     */
    private int page = 1;//当前页

    private TextView send_btn;
    private TextView all_number_tv;
    /**
     * The comment list sits inside this layout, and its single refresh listener handles both the
     * pull-down and the pull-up gesture.
     */
    MySwipyRefreshLayout swipe_container;
    /**
     * Null or empty means the next send posts a new comment. Otherwise it holds the id of the
     * comment being replied to, and the send goes to replyComment.
     */
    private String commentId;//回复评论ID
    /**
     * Read from the layout in initView, before any reply hint replaces it, so a successful send
     * can put the original hint back.
     */
    private CharSequence defaultHint;
    private int mPosiont;//评论弹框的列表所处位置


    /**
     * Uses the Transparent dialog style. mPosiont is kept only so it can go into the refresh
     * event. The shared Glide options give every avatar the app logo as its placeholder while it
     * loads.
     */
    public CommentDialog(@NonNull Context context, String mVideoId, int mPosiont) {
        super(context, R.style.Transparent);
        mContext = context;
        this.mVideoId = mVideoId;
        this.mPosiont = mPosiont;
        requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.logo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because findViewById on a dialog looks views up
        // in its content view.
        setContentView(R.layout.dialog_comment);
        //初始化控件
        initView();
        // Runs after initView because it uses et_sendmessage, which initView assigns.
        initEmoticonsEditText();
        //表情相关
        EmoticonClickListener emoticonClickListener = SimpleCommonUtils.getCommonEmoticonClickListener(et_sendmessage);
        PageSetAdapter pageSetAdapter = new PageSetAdapter();
        SimpleCommonUtils.addEmojiPageSetEntity(pageSetAdapter, mContext, emoticonClickListener);
        SimpleCommonUtils.addXhsPageSetEntity(pageSetAdapter, mContext, emoticonClickListener);
        expressionViewpager.setAdapter(pageSetAdapter);
        //创建layoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        //设置为垂直布局，这也是默认的
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //给RecyclerView设置layoutManager
        recyclerView.setLayoutManager(layoutManager);
        //创建adapter
        mAdapter = new BaseQuickAdapter<CommentBean.CommentsBean, BaseViewHolder>(R.layout.item_dialog_comment, commentsBeans) {
            // Binds one comment row each time the RecyclerView shows it. Rows are reused, so every
            // varying view, such as the like icon and the quoted block's visibility, is set on
            // both branches. The like listener is also replaced on each bind so that it acts on
            // the current item.
            @Override
            protected void convert(BaseViewHolder helper, CommentBean.CommentsBean item) {
                //头像控件
                CircleImageView head_circle_img = helper.getView(R.id.head_circle_img);
                //加载头像
                Glide.with(mContext).load(StaticBean.IMG_DOMAIN + item.getAvatar()).apply(requestOptions).into(head_circle_img);
                //装载转发评论容器
                LinearLayout commert_ll = helper.getView(R.id.commert_ll);
                //装载评论人昵称
                helper.setText(R.id.name_tv, item.getUserName());
                //装载评论内容
                helper.setText(R.id.one_content_tv, item.getContent());
                //装载发表时间
                helper.setText(R.id.time_tv, item.getPublishTime());
                //装载点赞的数量
                helper.setText(R.id.dainzan_number_tv, "" + item.getPraise());
                //被转发的昵称
                TextView two_name_tv = helper.getView(R.id.two_name_tv);
                //被转发的内容
                TextView two_content_tv = helper.getView(R.id.two_content_tv);
                //点赞按钮
                ImageView dianzan_img = helper.getView(R.id.dianzan_img);

                // UserPraise is a string flag: "0" means not liked by the current user, and any
                // other value is treated as liked.
                if (item.getUserPraise().equals("0")) {//没有点赞
                    dianzan_img.setImageResource(R.drawable.icon_dz2);
                } else {//已经点赞
                    dianzan_img.setImageResource(R.drawable.icon_dz3);
                }

                // The quoted block is hidden only when both the original name and the original
                // content are empty. If either has text, the block is shown with both values.
                if (TextUtils.isEmpty(item.getOriginalUserName()) && TextUtils.isEmpty(item.getOriginalContent())) {
                    //转发信息为空
                    commert_ll.setVisibility(View.GONE);
                } else {
                    //转发信息不为空
                    commert_ll.setVisibility(View.VISIBLE);
                    //被转发人昵称
                    two_name_tv.setText(item.getOriginalUserName());
                    //被转发内容
                    two_content_tv.setText(item.getOriginalContent());
                }
                //点赞按钮点击
                dianzan_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The count and flag change locally and the list redraws before the
                        // request is sent. The empty callback leaves them as they are whatever the
                        // server answers. Example: praise 5 with flag "0" becomes 6 with "1", and
                        // a second tap brings it back to 5 and "0".
                        if (item.getUserPraise().equals("0")) {
                            item.setPraise(item.getPraise() + 1);
                            item.setUserPraise("1");
                        } else {
                            item.setPraise(item.getPraise() - 1);
                            item.setUserPraise("0");
                        }
                        //刷新列表
                        notifyDataSetChanged();

                        /**
                         * 接口：评论点赞
                         * videoId 视频ID
                         * commentId 评论ID
                         */
                        commentPraise(mContext, mVideoId, item.getCommentId(), new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {

                            }
                        });


                    }
                });
            }
        };
        //给RecyclerView设置adapter
        recyclerView.setAdapter(mAdapter);
        // Must come after mAdapter is created, because initListener registers the row click
        // listener on it.
        initListener();

        /**
         * 接口：评论列表
         * userId 用户ID
         * videoId 视频ID
         * page 当前页
         */
        videoCommentList(mContext, LoginUserInfoUtil.getLoginUserInfoBean().getUserId(),
                mVideoId, "" + page, "20",
                new StringCallback() {
                    // First page load. It appends to commentsBeans without clearing it, and unlike
                    // the other loads it neither stops a refresh indicator nor cancels a loading
                    // dialog.
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject object = new JSONObject(s);
                            // Only code 200 counts as success. For any other code the server's msg
                            // text is shown as a toast.
                            if (object.optInt("code") == 200) {
                                // optString turns an object under data into its JSON text, which
                                // Gson then parses again into CommentBean.
                                CommentBean comment_bean = new Gson().fromJson(object.optString("data"), new TypeToken<CommentBean>() {
                                }.getType());

                                commentsBeans.addAll(comment_bean.getComments());
                                //刷新列表
                                mAdapter.notifyDataSetChanged();

                                // The count arrives as a string. A null or empty value shows as
                                // zero comments, and any other value is shown as given, e.g. "12"
                                // gives "12条评论".
                                if (TextUtils.isEmpty(comment_bean.getCommentCount())) {
                                    all_number_tv.setText("0条评论");
                                } else {
                                    all_number_tv.setText(comment_bean.getCommentCount() + "条评论");
                                }

                            } else {
                                ToastUtil.TextToast(mContext, object.optString("msg"));
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON is only logged, and the list and the count
                            // stay as they were.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Lets the emoticon edit box take focus from both key and touch input. It is called once from
     * onCreate, after the view has been found.
     */
    private void initEmoticonsEditText() {
        SimpleCommonUtils.initEmoticonsEditText(et_sendmessage);
        et_sendmessage.setFocusable(true);
        et_sendmessage.setFocusableInTouchMode(true);
    }

    /**
     * Looks up every view the dialog uses. findViewById gives null for an id missing from
     * R.layout.dialog_comment, and the first use of that field would then fail.
     */
    private void initView() {
        //表情
        expression_img = findViewById(R.id.expression_img);
        //消失的view
        disesmes_view = findViewById(R.id.disesmes_view);
        //编辑框
        et_sendmessage = findViewById(R.id.et_sendmessage);
        defaultHint = et_sendmessage.getHint();
        //表情父容器
        ll_face_container = findViewById(R.id.ll_face_container);
        //表情
        expressionViewpager = findViewById(R.id.vPager);
        //recyclerView
        recyclerView = findViewById(R.id.recyclerView);
        //评论显示框
        all_number_tv = findViewById(R.id.all_number_tv);
        //发表按钮
        send_btn = findViewById(R.id.send_btn);
        //刷新控件
        swipe_container = findViewById(R.id.swipe_container);

        // Sets the progress colours used by the refresh indicator.
        swipe_container.setColorSchemeResources(android.R.color.holo_orange_light,
                android.R.color.holo_green_light,
                android.R.color.holo_blue_bright,
                android.R.color.holo_red_light);
    }

    /**
     * Registers handlers for the emoji button, the dismiss area, list rows, the send button and
     * both refresh directions. The first two are routed to this dialog's onClick.
     */
    private void initListener() {
        //表情按钮
        expression_img.setOnClickListener(this);
        disesmes_view.setOnClickListener(this);
        //评论列表item点击
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping your own comment shows a toast and leaves commentId unchanged, so any
                // earlier reply target stays. Tapping another user's comment makes the next send a
                // reply to it and shows "回复" plus that name and a colon as the hint.
                if (commentsBeans.get(position).getUserId().equals(LoginUserInfoUtil.getLoginUserInfoBean().getUserId())){
                    //回复自己
                    ToastUtil.TextToast(mContext,"自己不能回复自己");
                }else {
                    //回复别人
                    commentId = commentsBeans.get(position).getCommentId();
                    et_sendmessage.setHint("回复" + commentsBeans.get(position).getUserName() + ":");
                }
            }
        });

        //发表按钮点击
        send_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order, empty text first and then length, so only text of 1 to 200
                // chars reaches the network. Length counts UTF-16 chars, so an emoji outside the
                // basic plane counts as 2. Text made only of spaces is not treated as empty.
                String content = et_sendmessage.getText().toString();//评论内容
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.TextToast(mContext, "请输入内容");
                } else {
                    if (content.length() > 200) {
                        ToastUtil.TextToast(mContext, "内容过长,超过200字");
                    } else {
                        //隐藏软件盘
                        View currentFocus = getWindow().peekDecorView();
                        // peekDecorView returns null while the window has no decor view yet. The
                        // decor view's window token is enough for hideSoftInputFromWindow, so no
                        // focused child is needed.
                        if (null != currentFocus) {
                            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                        }
                        //关闭表情面板
                        ll_face_container.setVisibility(View.GONE);

                        // This loading dialog is cancelled in the send callback's finally block,
                        // on the new-comment and the reply path alike.
                        LoadingDialogUtil.show(mContext, "请稍等...");
                        // One callback serves both the new-comment and the reply request. On a
                        // code other than 200, or on a body that is not JSON, the text, hint and
                        // reply target are kept so the user can send again.
                        StringCallback sent = new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                try {
                                    JSONObject object = new JSONObject(s);
                                    if (object.optInt("code") == 200) {
                                        // Resetting page to 1 makes refreshCommentList clear
                                        // the list and reload the first page, so the list
                                        // restarts from page 1 after posting. The next send is
                                        // a new comment again.
                                        et_sendmessage.setText("");
                                        commentId = null;
                                        et_sendmessage.setHint(defaultHint);
                                        page = 1;
                                        // refreshCommentList calls LoadingDialogUtil.cancel once
                                        // more in its own finally, after the cancel in this
                                        // callback has already run.
                                        refreshCommentList();
                                    } else {
                                        ToastUtil.TextToast(mContext, object.optString("msg"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } finally {
                                    LoadingDialogUtil.cancel();
                                }
                            }
                        };
                        // A null or empty commentId picks the new-comment endpoint. Otherwise the
                        // same text goes to replyComment with that id.
                        if (TextUtils.isEmpty(commentId)) {
                            //接口：发表评论
                            videoComment(mContext, content, mVideoId, sent);
                        } else {
                            //接口：回复评论
                            replyComment(mContext, content, mVideoId, commentId, sent);
                        }
                    }
                }
            }
        });

        //刷新控件监听
        swipe_container.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // TOP is the pull-down gesture and restarts from page 1. Any other direction is
                // taken as pull-up and loads the next page.
                if (direction == SwipyRefreshLayoutDirection.TOP) {//下拉刷新
                    page = 1;
                    /**
                     * 接口：评论列表
                     * userId 用户ID
                     * videoId 视频ID
                     * page 当前页
                     */
                    videoCommentList(mContext, LoginUserInfoUtil.getLoginUserInfoBean().getUserId(),
                            mVideoId, "" + page, "20",
                            new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    try {
                                        JSONObject object = new JSONObject(s);
                                        if (object.optInt("code") == 200) {
                                            // The list is cleared only after a successful
                                            // response, so a failed refresh keeps the old rows on
                                            // screen.
                                            if (page == 1) {
                                                //清空集合
                                                commentsBeans.clear();
                                            }

                                            CommentBean comment_bean = new Gson().fromJson(object.optString("data"), new TypeToken<CommentBean>() {
                                            }.getType());

                                            commentsBeans.addAll(comment_bean.getComments());
                                            //刷新列表
                                            mAdapter.notifyDataSetChanged();

                                            if (TextUtils.isEmpty(comment_bean.getCommentCount())) {
                                                all_number_tv.setText("0条评论");
                                            } else {
                                                all_number_tv.setText(comment_bean.getCommentCount() + "条评论");
                                            }

                                        } else {
                                            ToastUtil.TextToast(mContext, object.optString("msg"));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    } finally {
                                        // Stops the spinner after success, after an error code and
                                        // after a body that is not JSON alike.
                                        swipe_container.setRefreshing(false);
                                    }
                                }
                            });
                } else {//上拉加载
                    // page is advanced before the request, and the new value is captured in
                    // loadPage. Example: with page 2 shown, a pull-up sets page to 3 and requests
                    // "3". If the server answers with a code other than 200, page drops back to 2,
                    // so the next pull-up asks for 3 again.
                    page++;
                    final int loadPage = page;
                    /**
                     * 接口：评论列表
                     * userId 用户ID
                     * videoId 视频ID
                     * page 当前页
                     */
                    videoCommentList(mContext, LoginUserInfoUtil.getLoginUserInfoBean().getUserId(),
                            mVideoId, "" + page, "20",
                            new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    try {
                                        // Returning inside try still runs the finally below, so
                                        // the spinner stops even for a discarded answer.
                                        if (page != loadPage) {
                                            return;
                                        }
                                        JSONObject object = new JSONObject(s);
                                        if (object.optInt("code") == 200) {

                                            // page is a field shared by every load path. A
                                            // response whose page was reset by a pull-down or a
                                            // send is ignored above, so this branch appends.
                                            CommentBean comment_bean = new Gson().fromJson(object.optString("data"), new TypeToken<CommentBean>() {
                                            }.getType());

                                            commentsBeans.addAll(comment_bean.getComments());
                                            //刷新列表
                                            mAdapter.notifyDataSetChanged();


                                            // Each appended page also replaces the header count
                                            // with the latest total sent by the server.
                                            if (TextUtils.isEmpty(comment_bean.getCommentCount())) {
                                                all_number_tv.setText("0条评论");
                                            } else {
                                                all_number_tv.setText(comment_bean.getCommentCount() + "条评论");
                                            }

                                        } else {
                                            // Undoes the earlier increment, so the failed page is
                                            // requested again on the next pull-up.
                                            page--;
                                            ToastUtil.TextToast(mContext, object.optString("msg"));
                                        }
                                    } catch (JSONException e) {
                                        // A body that is not JSON rolls page back the same way.
                                        page--;
                                        e.printStackTrace();
                                    } finally {
                                        swipe_container.setRefreshing(false);
                                    }
                                }
                            });
                }
            }
        });

    }


    /**
     * Reloads the list with the current page value, requesting 20 rows. Unlike the swipe loads, it
     * also cancels the loading dialog. Its only caller is the send callback, which has set page to
     * 1 just before.
     */
    private void refreshCommentList() {
        /**
         * 接口：评论列表
         * userId 用户ID
         * videoId 视频ID
         * page 当前页
         */
        videoCommentList(mContext, LoginUserInfoUtil.getLoginUserInfoBean().getUserId(),
                mVideoId, "" + page, "20",
                new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject object = new JSONObject(s);
                            if (object.optInt("code") == 200) {
                                CommentBean comment_bean = new Gson().fromJson(object.optString("data"), new TypeToken<CommentBean>() {
                                }.getType());

                                // page is read again when the answer arrives. If it no longer
                                // equals 1, the rows are appended instead of replacing the list.
                                if (page == 1) {
                                    //清空集合
                                    commentsBeans.clear();
                                }

                                commentsBeans.addAll(comment_bean.getComments());
                                //刷新列表
                                mAdapter.notifyDataSetChanged();

                                // Only refreshCommentList posts COMMENT_LIST_REFRESH. The first
                                // load and swipe refreshes update the header text without
                                // notifying anyone. mPosiont and mVideoId let a subscriber tell
                                // which list item the count belongs to.
                                if (TextUtils.isEmpty(comment_bean.getCommentCount())) {
                                    all_number_tv.setText("0条评论");
                                    // The event always carries a count as text: "0" when the
                                    // server sent none, otherwise the server's value. It is posted
                                    // with the tag COMMENT_LIST_REFRESH, so only subscribers
                                    // registered under that tag receive it.
                                    COMMENT_LIST_REFRESH_bean bean = new COMMENT_LIST_REFRESH_bean();
                                    bean.setNumber("0");
                                    bean.setPostiont(mPosiont);
                                    bean.setVideoId(mVideoId);
                                    Log.e("number2",bean.getNumber());
                                    EventBus.getDefault().post(bean,"COMMENT_LIST_REFRESH");
                                } else {
                                    all_number_tv.setText(comment_bean.getCommentCount() + "条评论");
                                    COMMENT_LIST_REFRESH_bean bean = new COMMENT_LIST_REFRESH_bean();
                                    bean.setNumber("" + comment_bean.getCommentCount());
                                    bean.setPostiont(mPosiont);
                                    bean.setVideoId(mVideoId);
                                    Log.e("number3",bean.getNumber());
                                    EventBus.getDefault().post(bean,"COMMENT_LIST_REFRESH");
                                }

                            } else {
                                ToastUtil.TextToast(mContext, object.optString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } finally {
                            // Cancels the loading dialog shown by the send path. It runs on
                            // success, on error codes and on a body that is not JSON.
                            LoadingDialogUtil.cancel();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {

        // Only the two views registered with this listener reach here. Any other id falls through
        // with no action.
        switch (v.getId()) {
            case R.id.disesmes_view://消失的view
                // Tapping this area closes the whole dialog.
                dismiss();
                break;
            case R.id.expression_img://表情按钮
                //先收起软键盘，再切换表情面板
                View currentFocus = getWindow().peekDecorView();
                if (null != currentFocus) {
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
                // Toggles the emoji panel. The keyboard is hidden first, whether the panel is
                // about to open or close.
                if (ll_face_container.getVisibility() == View.VISIBLE) {
                    ll_face_container.setVisibility(View.GONE);
                } else {
                    ll_face_container.setVisibility(View.VISIBLE);
                }
                break;

        }
    }


    /**
     * 接口：评论列表
     * userId 用户ID
     * videoId 视频ID
     * page 当前页
     * rows 每页条数
     */
    private void videoCommentList(Context context, String userId, String videoId, String page,
                                  String rows, StringCallback stringCallback) {
        // Every value, including page and rows, is sent as a string in HttpParams. Each caller
        // passes rows "20" and the page number as text. HttpUtil.post gets the caller's callback,
        // which receives the raw response body.
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", userId);
        httpParams.put("videoId", videoId);
        httpParams.put("page", page);
        httpParams.put("rows", rows);

        HttpUtil.post(context, "userToCustomer", "https://api.shortvideo.example/video/v1/videoCommentList", httpParams, stringCallback);
    }

    /**
     * 接口：发表评论
     * content 评论内容
     * videoId 视频ID
     */
    private void videoComment(Context context, String content, String videoId, StringCallback stringCallback) {
        // Used when commentId is null or empty. The send button has already checked that the text
        // is 1 to 200 chars long.
        HttpParams httpParams = new HttpParams();
        httpParams.put("content", content);
        httpParams.put("videoId", videoId);

        HttpUtil.post(context, "userToCustomer", "https://api.shortvideo.example/api/video/v1/videoComment", httpParams, stringCallback);
    }

    /**
     * 接口：回复评论
     * content 评论内容
     * videoId 视频ID
     * commentId 评论ID
     */
    private void replyComment(Context context, String content, String videoId, String commentId, StringCallback stringCallback) {
        // Takes the same fields as videoComment plus commentId, which holds the id of the comment
        // tapped in the list.
        HttpParams httpParams = new HttpParams();
        httpParams.put("content", content);
        httpParams.put("videoId", videoId);
        httpParams.put("commentId", commentId);

        HttpUtil.post(context, "userToCustomer", "https://api.shortvideo.example/api/video/v1/replyComment", httpParams, stringCallback);
    }

    /**
     * 接口：评论点赞
     * videoId 视频ID
     * commentId 评论ID
     */
    private void commentPraise(Context context, String videoId, String commentId, StringCallback stringCallback) {
        // Sends only the video and comment ids, with no like or unlike flag. The like button calls
        // it the same way on every tap, after changing the local state.
        HttpParams httpParams = new HttpParams();
        httpParams.put("videoId", videoId);
        httpParams.put("commentId", commentId);

        HttpUtil.post(context, "userToCustomer", "https://api.shortvideo.example/api/video/v1/commentPraise", httpParams, stringCallback);
    }


}
