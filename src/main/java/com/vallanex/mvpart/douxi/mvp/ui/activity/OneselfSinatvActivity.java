/*
 * Runs the anchor's side of a live room. initData fills the header and the viewer row from the
 * StartLiveBean extra and sets up the chat list, and it asks the presenter for an IM login only
 * when the SDK has no logged-in user. Chat lines go straight to the room's IM group through the
 * SDK and are shown locally once the send succeeds. Leaving always passes through a confirmation;
 * handleMessage then acts on two answers: what 0 opens the end screen and finishes, and what 1
 * signs in to the SDK.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.TIMCallBack;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMUser;
import com.tencent.TIMValueCallBack;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.app.service.StaticBean;
import com.vallanex.mvpart.douxi.app.utils.LoadingDialogUtil;
import com.vallanex.mvpart.douxi.chat.model.MessageFactory;
import com.vallanex.mvpart.douxi.mvp.dialogs.StreamingDialog;
import com.vallanex.mvpart.douxi.mvp.dialogs.UserRankingDialog;
import com.vallanex.mvpart.douxi.mvp.model.entity.IMLogding;
import com.vallanex.mvpart.douxi.mvp.model.entity.StartLiveBean;
import com.vallanex.mvpart.douxi.mvp.presenter.OneselfSinatvPresenter;
import com.vallanex.mvpart.douxi.mvp.ui.widget.CircleImageView;
import com.vallanex.mvpart.douxi.mvp.util.LoginUserInfoUtil;
import com.vallanex.mvpart.douxi.mvp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

/**
 * 主播自己的直播间, opened by SinatvTypeActivity with extras "StartLiveBean" (the started room)
 * and "content" (its title). Shows the anchor, the counters, the first viewers and the room chat
 * (the room's IM group); ending the live (back) calls liveEnd and opens LiveEndActivity with
 * "LiveId".
 */
public class OneselfSinatvActivity extends BaseActivity<OneselfSinatvPresenter> implements IView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.moder_ll)
    LinearLayout moder_ll;
    @BindView(R.id.more_img)
    ImageView more_img;
    @BindView(R.id.chat_layout)
    RelativeLayout chatViewLayout;
    @BindView(R.id.chat_list_view)
    ListView mChatListView;
    @BindView(R.id.send_tv)
    TextView send_tv;
    @BindView(R.id.head_circle_img)
    CircleImageView head_circle_img;
    @BindView(R.id.userName_tv)
    TextView userName_tv;
    @BindView(R.id.contribution_tv)
    TextView contribution_tv;
    @BindView(R.id.attention_tv)
    TextView attention_tv;
    @BindView(R.id.watch_number_tv)
    TextView watch_number_tv;
    @BindView(R.id.value_number_tv)
    TextView value_number_tv;
    @BindView(R.id.content_tv)
    TextView content_tv;

    /**
     * Must be present: initData reads it without a check, and it also supplies the live id, the
     * group id and the end-screen extra.
     */
    private StartLiveBean startLiveBean;
    /**
     * Shared by the header avatar and every viewer avatar, all of which show the logo until
     * loaded.
     */
    private RequestOptions requestOptions;
    private BaseQuickAdapter<Object, BaseViewHolder> mUserAdapter;
    /**
     * Holds getTopFive's items as they come; the adapter's convert decides how to read them.
     */
    private List<Object> mUserList = new ArrayList<>();
    private ArrayAdapter<String> mChatAdapter;
    /**
     * Holds only the lines this anchor sent successfully; nothing in this class adds incoming
     * group messages.
     */
    private List<String> mChatList = new ArrayList<>();

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_oneself_sinatv;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Every line below reads from this bean.
        startLiveBean = (StartLiveBean) getIntent().getSerializableExtra("StartLiveBean");
        requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.logo);

        // Avatar paths are prefixed with IMG_DOMAIN before loading, here and for the viewers.
        Glide.with(this).load(StaticBean.IMG_DOMAIN + startLiveBean.getMzAvatar()).apply(requestOptions).into(head_circle_img);
        userName_tv.setText(startLiveBean.getMzName());
        contribution_tv.setText("贡献值 " + startLiveBean.getContribution());
        // One cannot follow oneself.
        attention_tv.setVisibility(View.GONE);
        watch_number_tv.setText(startLiveBean.getOnlineCount() + "人观看");
        value_number_tv.setText("星力值 " + startLiveBean.getStarPower());
        content_tv.setText(getIntent().getStringExtra("content"));
        // The more panel starts hidden, and more_img toggles it.
        moder_ll.setVisibility(View.GONE);

        // The first viewers, as avatars in a row. The bean keeps them as untyped JSON objects.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        mUserAdapter = new BaseQuickAdapter<Object, BaseViewHolder>(R.layout.item_live_user, mUserList) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                // Each item is looked up as a Map by its "avatar" key; any other item gives a null
                // avatar.
                Object avatar = item instanceof Map ? ((Map) item).get("avatar") : null;
                Glide.with(OneselfSinatvActivity.this).load(StaticBean.IMG_DOMAIN + avatar).apply(requestOptions)
                        .into((ImageView) helper.getView(R.id.head_circle_img));
            }
        };
        recyclerView.setAdapter(mUserAdapter);
        // A null top-five list leaves the row empty.
        if (startLiveBean.getTopFive() != null) {
            mUserList.addAll(startLiveBean.getTopFive());
        }
        mUserAdapter.notifyDataSetChanged();

        // Plain one-line rows backed by mChatList.
        mChatAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mChatList);
        mChatListView.setAdapter(mChatAdapter);

        // The room chat needs the IM login, which MainActivity normally holds already.
        if (TIMManager.getInstance().getLoginUser() == null) {
            // handleMessage's case 1 turns the reply into the actual SDK login; until that
            // succeeds there is no logged-in user for group sends.
            mPresenter.loginIM(Message.obtain(this, "msg"));
        }
    }

    @OnClick({R.id.more_img, R.id.send_tv, R.id.back_img, R.id.share_img, R.id.moon_img, R.id.user_tv_img, R.id.blick_list_img})
    public void onClick2(View view) {
        switch (view.getId()) {
            case R.id.more_img://更多
                moder_ll.setVisibility(moder_ll.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.send_tv://发言
                showInput();
                break;
            case R.id.back_img://结束直播
                // The back arrow does not leave directly; like the system back key, it asks first.
                confirmEnd();
                break;
            case R.id.share_img://分享
                new StreamingDialog(this).show();
                break;
            case R.id.moon_img://赠送显示
                startActivity(new Intent(this, GivingMoonActivity.class));
                break;
            case R.id.user_tv_img://观众
            // Both buttons open the same dialog for this live id.
            case R.id.blick_list_img://禁言名单
                new UserRankingDialog(this, startLiveBean.getLiveId()).show();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key never finishes the activity by itself; finishing
        // waits for the answer to liveEnd.
        confirmEnd();
    }

    private void confirmEnd() {
        new AlertDialog.Builder(this)
                .setMessage("确定结束直播吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("结束", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only handleMessage's case 0 finishes, so the screen stays up until that
                        // answer arrives.
                        mPresenter.liveEnd(Message.obtain(OneselfSinatvActivity.this, "msg"), startLiveBean.getLiveId());
                    }
                })
                .show();
    }

    /** A box for one line of chat, sent to the room's IM group. */
    private void showInput() {
        final EditText editText = new EditText(this);
        editText.setHint("说点什么...");
        new AlertDialog.Builder(this)
                .setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("发送", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is read when the button is pressed; send does the checking.
                        send(editText.getText().toString());
                    }
                })
                .show();
    }

    private void send(final String text) {
        // Input that is empty or only whitespace is rejected; valid text is sent untrimmed.
        if (TextUtils.isEmpty(text.trim())) {
            ToastUtil.TextToast(this, "请输入内容");
            return;
        }
        TIMMessage message = MessageFactory.textMessage(text);
        // The group id comes from the started room, so the line goes to that room's IM group.
        TIMManager.getInstance().getConversation(TIMConversationType.Group, startLiveBean.getGroupId())
                .sendMessage(message, new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        ToastUtil.TextToast(OneselfSinatvActivity.this, "发送失败");
                    }

                    @Override
                    public void onSuccess(TIMMessage timMessage) {
                        // The line is added only after the SDK confirms. It is prefixed with the
                        // logged-in user's name and a full-width colon; for example, a user named
                        // A sending hi shows A：hi.
                        mChatList.add(LoginUserInfoUtil.getLoginUserInfoBean().getName() + "：" + text);
                        mChatAdapter.notifyDataSetChanged();
                        // Scrolls so that the new last line is visible.
                        mChatListView.setSelection(mChatList.size() - 1);
                    }
                });
    }

    @Override
    public OneselfSinatvPresenter obtainPresenter() {
        return new OneselfSinatvPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        LoadingDialogUtil.show(this, "请稍等...");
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
        switch (message.what) {
            case 0://直播已结束
                // The end screen gets the live id, and finish removes this room from the back
                // stack.
                startActivity(new Intent(this, LiveEndActivity.class)
                        .putExtra("LiveId", startLiveBean.getLiveId()));
                finish();
                break;
            case 1://IM 登录信息
                // obj must be the IMLogding that came with what 1.
                IMLogding imLogding = (IMLogding) message.obj;
                TIMUser timUser = new TIMUser();
                timUser.setIdentifier(imLogding.getIdentifier());
                // The SDK is initialised with this context before login. The login then uses the
                // app id, a TIMUser built from the identifier, and the user signature from the
                // reply.
                TIMManager.getInstance().init(this);
                TIMManager.getInstance().login(StaticBean.TENCENT_CLOUD_SDK_APPID, timUser, imLogding.getUserSign(), new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        // A failed login is only reported with a toast; nothing retries it.
                        ToastUtil.TextToast(OneselfSinatvActivity.this, "登录聊天失败");
                    }

                    // Nothing needs updating on success; later group sends use the new login.
                    @Override
                    public void onSuccess() {

                    }
                });
                break;
        }
    }
}
