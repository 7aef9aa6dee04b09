/*
 * Shows a dialog for one live session with a list of user rows backed by a POST request keyed by
 * the live id. Creation inflates the layout, wires the list and the dismiss area, then starts the
 * request. Because of that order, the adapter already exists when the response callback runs. The
 * adapter and the request callback share mList as their data.
 */
package com.vallanex.mvpart.douxi.mvp.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.mvp.model.entity.UserRankingBean;
import com.vallanex.mvpart.douxi.mvp.util.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class UserRankingDialog extends Dialog implements View.OnClickListener {
    RecyclerView recyclerView;
    RelativeLayout disesmes_view;

    private BaseQuickAdapter<UserRankingBean, BaseViewHolder> mAdapter;
    /**
     * The adapter is built on this same list instance, so rows added here show once the adapter is
     * notified.
     */
    private List<UserRankingBean> mList = new ArrayList<>();

    private String mLiveId;
    /**
     * Kept from the constructor because the layout manager and the HTTP call both need a Context
     * after onCreate.
     */
    private Context mContext;

    public UserRankingDialog(@NonNull Context context, String liveId) {
        super(context, R.style.Transparent);
        mContext = context;
        mLiveId = liveId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_ranking);
        // initView must run before getList so mAdapter is set before any response can arrive.
        initView();
        getList();
    }

    private void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        disesmes_view = findViewById(R.id.disesmes_view);

        // This area is the only view wired to onClick, so a tap anywhere on it closes the dialog.
        disesmes_view.setOnClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        mAdapter = new BaseQuickAdapter<UserRankingBean, BaseViewHolder>(R.layout.item_user_ranking, mList) {
            @Override
            protected void convert(BaseViewHolder helper, UserRankingBean item) {

            }
        };
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.disesmes_view:
                dismiss();
                break;
        }
    }

    private void getList() {
        talkBlackList(mContext, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

            }
        });
    }

    /**
     * Sends liveId as the only form parameter, and the callback passed in receives the raw
     * response string.
     */
    private void talkBlackList(Context context, StringCallback back) {
        HttpParams params = new HttpParams();
        params.put("liveId", mLiveId);
        HttpUtil.post(context, "talkBlackList", "http://api.live.example/api/live/v1/talkBlackList", params, back);
    }
}
