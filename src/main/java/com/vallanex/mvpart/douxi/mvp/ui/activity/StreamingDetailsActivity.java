/*
 * Runs a viewer's room screen. It enters the room through the presenter, plays the returned stream
 * in a TXVodPlayer, fills the anchor header and viewer row, and carries a text chat over the
 * room's IM group. Two replies drive it in handleMessage: what 0 stores mEnterLiveBean, which the
 * chat listener and send depend on; what 2 logs into IM. Joining the group needs both the room
 * data and an IM login, so each path attempts it. onDestroy removes the global listener and stops
 * playback.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.TIMCallBack;
import com.tencent.TIMConversationType;
import com.tencent.TIMElem;
import com.tencent.TIMElemType;
import com.tencent.TIMGroupManager;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;
import com.tencent.TIMTextElem;
import com.tencent.TIMUser;
import com.tencent.TIMValueCallBack;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.app.service.StaticBean;
import com.vallanex.mvpart.douxi.app.utils.LoadingDialogUtil;
import com.vallanex.mvpart.douxi.chat.model.MessageFactory;
import com.vallanex.mvpart.douxi.mvp.dialogs.StreamingDialog;
import com.vallanex.mvpart.douxi.mvp.dialogs.UserRankingDialog;
import com.vallanex.mvpart.douxi.mvp.model.entity.IMLogding;
import com.vallanex.mvpart.douxi.mvp.model.entity.enterLiveBean;
import com.vallanex.mvpart.douxi.mvp.presenter.StreamingDetailsPresenter;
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
 * 直播间 (viewer), opened from the live list with extras "liveId" and "recordId". Enters the room,
 * plays its stream, shows the anchor, the counters, the first viewers and the room chat (the
 * room's IM group); share (StreamingDialog) and the user list (UserRankingDialog). When the stream
 * ends the summary opens: LiveEndActivity with "LiveId".
 */
public class StreamingDetailsActivity extends BaseActivity<StreamingDetailsPresenter> implements IView {

    @BindView(R.id.video_view)
    TXCloudVideoView video_view;
    @BindView(R.id.head_circle_img)
    CircleImageView head_circle_img;
    @BindView(R.id.userName_tv)
    TextView userName_tv;
    @BindView(R.id.watch_number_tv)
    TextView watch_number_tv;
    @BindView(R.id.value_number_tv)
    TextView value_number_tv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.chat_list_view)
    ListView mChatListView;
    @BindView(R.id.input_edt)
    EditText input_edt;

    /**
     * Both come from the intent and go to enterLive; liveId is also passed to UserRankingDialog.
     */
    private String liveId;
    private String recordId;
    /**
     * Null until the enter reply. The listener, send and joinGroup each return early while it is
     * null.
     */
    private enterLiveBean mEnterLiveBean;
    private TXVodPlayer mVodPlayer;
    private RequestOptions requestOptions;
    private BaseQuickAdapter<Object, BaseViewHolder> mUserAdapter;
    /**
     * Raw viewer entries from getTopFive, refilled in place because the adapter holds this list.
     */
    private List<Object> mUserList = new ArrayList<>();
    private ArrayAdapter<String> mChatAdapter;
    /**
     * Lines of the form "sender：text". Incoming messages and this user's successfully sent ones
     * are both appended here.
     */
    private List<String> mChatList = new ArrayList<>();
    /**
     * Registered with the TIMManager singleton, so it receives messages from every conversation
     * and must filter down to this room.
     */
    private TIMMessageListener mMessageListener = new TIMMessageListener() {
        @Override
        public boolean onNewMessages(List<TIMMessage> list) {
            if (mEnterLiveBean == null || list == null) {
                return false;
            }
            for (TIMMessage msg : list) {
                // Skips this user's own messages (send adds those itself), anything that is not a
                // group conversation, and any group other than this room's. A private message or
                // another room's group message is ignored.
                if (msg.isSelf() || msg.getConversation() == null
                        || msg.getConversation().getType() != TIMConversationType.Group
                        || !TextUtils.equals(mEnterLiveBean.getGroupId(), msg.getConversation().getPeer())) {
                    continue;
                }
                for (int i = 0; i < msg.getElementCount(); i++) {
                    TIMElem elem = msg.getElement(i);
                    // Only text elements become lines. A message with two text elements adds two
                    // lines; other element types add nothing.
                    if (elem.getType() == TIMElemType.Text) {
                        mChatList.add(msg.getSender() + "：" + ((TIMTextElem) elem).getText());
                    }
                }
            }
            mChatAdapter.notifyDataSetChanged();
            // Scrolls so the newest line is in view.
            mChatListView.setSelection(mChatList.size() - 1);
            return false;
        }
    };

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_streaming_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        liveId = getIntent().getStringExtra("liveId");
        recordId = getIntent().getStringExtra("recordId");
        // One placeholder shared by the anchor avatar and the viewer avatars.
        requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.logo);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Viewer avatars scroll sideways in a single row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        // The first viewers; the bean keeps them as untyped JSON objects.
        mUserAdapter = new BaseQuickAdapter<Object, BaseViewHolder>(R.layout.item_live_user, mUserList) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                // Entries are read as maps keyed by field name. A non-map entry gives null as its
                // avatar.
                Object avatar = item instanceof Map ? ((Map) item).get("avatar") : null;
                Glide.with(StreamingDetailsActivity.this).load(StaticBean.IMG_DOMAIN + avatar).apply(requestOptions)
                        .into((ImageView) helper.getView(R.id.head_circle_img));
            }
        };
        recyclerView.setAdapter(mUserAdapter);

        // The platform one-line item layout shows each chat string as plain text.
        mChatAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mChatList);
        mChatListView.setAdapter(mChatAdapter);

        // Created before enterLive is sent, so the reply can start playback on it.
        mVodPlayer = new TXVodPlayer(this);
        mVodPlayer.setPlayerView(video_view);
        mVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        mVodPlayer.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
                // The stream stopped: the anchor has ended the live.
                if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
                    // The summary screen gets the room's liveId from the enter reply under the key
                    // "LiveId". finish closes the viewer, so back does not return to it.
                    startActivity(new Intent(StreamingDetailsActivity.this, LiveEndActivity.class)
                            .putExtra("LiveId", mEnterLiveBean.getLiveId()));
                    finish();
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer player, Bundle status) {

            }
        });

        // Added here and removed in onDestroy. Until mEnterLiveBean arrives, the listener drops
        // every message.
        TIMManager.getInstance().addMessageListener(mMessageListener);
        // The reply comes back as what 0 in handleMessage.
        mPresenter.enterLive(Message.obtain(this, "msg"), liveId, recordId);
        // The room chat needs the IM login, which MainActivity holds when the user is logged in.
        if (!TextUtils.isEmpty(LoginUserInfoUtil.getLoginUserInfoBean().getUserId())
                && TIMManager.getInstance().getLoginUser() == null) {
            // Credentials are requested only for a logged-in user with no current IM login; the
            // reply arrives as what 2.
            mPresenter.loginIM(Message.obtain(this, "msg"));
        }
    }

    @OnClick({R.id.back_img, R.id.share_img, R.id.user_tv_img, R.id.send_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.share_img://分享
                new StreamingDialog(this).show();
                break;
            case R.id.user_tv_img://观众
                new UserRankingDialog(this, liveId).show();
                break;
            case R.id.send_tv://发言
                // A guest is sent to the login screen instead of sending, and the typed text stays
                // in the input.
                if (TextUtils.isEmpty(LoginUserInfoUtil.getLoginUserInfoBean().getUserId())) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                send();
                break;
        }
    }

    /**
     * Sends the typed text to the room's group and shows it locally only after the SDK reports
     * success, because the listener skips this user's own messages. Blank or whitespace-only input
     * shows a toast; before the enter reply, nothing happens.
     */
    private void send() {
        // Final so the success callback appends exactly the text that was sent, even if the input
        // changes meanwhile.
        final String text = input_edt.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            ToastUtil.TextToast(this, "请输入内容");
            return;
        }
        if (mEnterLiveBean == null) {
            return;
        }
        TIMMessage message = MessageFactory.textMessage(text);
        // The conversation is looked up by the group id from the enter reply.
        TIMManager.getInstance().getConversation(TIMConversationType.Group, mEnterLiveBean.getGroupId())
                .sendMessage(message, new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        ToastUtil.TextToast(StreamingDetailsActivity.this, "发送失败");
                    }

                    @Override
                    public void onSuccess(TIMMessage timMessage) {
                        input_edt.setText("");
                        // Own lines carry the login name, while incoming lines carry the sender id
                        // from the message.
                        mChatList.add(LoginUserInfoUtil.getLoginUserInfoBean().getName() + "：" + text);
                        mChatAdapter.notifyDataSetChanged();
                        mChatListView.setSelection(mChatList.size() - 1);
                    }
                });
    }

    /**
     * Runs only when both the room's group id and an IM login exist. It is called after the enter
     * reply and after IM login succeeds, so whichever of the two completes last performs the join.
     * Neither outcome is acted on.
     */
    private void joinGroup() {
        if (mEnterLiveBean == null || TIMManager.getInstance().getLoginUser() == null) {
            return;
        }
        TIMGroupManager.getInstance().applyJoinGroup(mEnterLiveBean.getGroupId(), "", new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The listener lives in a singleton and its anonymous class holds this activity, so it
        // must be removed here.
        TIMManager.getInstance().removeMessageListener(mMessageListener);
        if (mVodPlayer != null) {
            // Passing true also clears the last frame from the view.
            mVodPlayer.stopPlay(true);
        }
        // Releases the video view's rendering before the activity is torn down.
        video_view.onDestroy();
        super.onDestroy();
    }

    @Override
    public StreamingDetailsPresenter obtainPresenter() {
        return new StreamingDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
            case 0://进入直播间
                // Stored first, because the listener, send, joinGroup and the play-end handler all
                // read it.
                mEnterLiveBean = (enterLiveBean) message.obj;
                Glide.with(this).load(StaticBean.IMG_DOMAIN + mEnterLiveBean.getMzAvatar()).apply(requestOptions).into(head_circle_img);
                userName_tv.setText(mEnterLiveBean.getMzName());
                // Example: a top count of 12 shows "12人观看".
                watch_number_tv.setText(mEnterLiveBean.getTopCount() + "人观看");
                value_number_tv.setText("星力值 " + mEnterLiveBean.getStarPower());
                mUserList.clear();
                if (mEnterLiveBean.getTopFive() != null) {
                    mUserList.addAll(mEnterLiveBean.getTopFive());
                }
                mUserAdapter.notifyDataSetChanged();
                if (mEnterLiveBean.getLiveInfo() != null) {
                    // Playback starts only when liveInfo is present, using its FLV address.
                    mVodPlayer.startPlay(mEnterLiveBean.getLiveInfo().getPlayUrlFlv());
                }
                // Joins now if IM is already logged in; otherwise the later login success calls
                // joinGroup.
                joinGroup();
                break;
            case 2://IM 登录信息
                IMLogding imLogding = (IMLogding) message.obj;
                TIMUser timUser = new TIMUser();
                timUser.setIdentifier(imLogding.getIdentifier());
                // The SDK is initialised right before login, with this activity as the context.
                TIMManager.getInstance().init(this);
                // Logs in with the app id, the identifier and the signature from the reply.
                // Success joins the room group; failure shows a toast and leaves chat unjoined.
                TIMManager.getInstance().login(StaticBean.TENCENT_CLOUD_SDK_APPID, timUser, imLogding.getUserSign(), new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        ToastUtil.TextToast(StreamingDetailsActivity.this, "登录聊天失败");
                    }

                    @Override
                    public void onSuccess() {
                        joinGroup();
                    }
                });
                break;
        }
    }
}
