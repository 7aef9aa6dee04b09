/*
 * Shows one IM conversation and sends text into it, calling the IM SDK directly. initData resolves
 * the conversation, asks for a first page of history and marks the conversation read. Later
 * messages arrive either through the event bus in onNewMessage or as the SDK's echo of a
 * successful send, and both go through addMessage. Custom messages are never shown, and every
 * change to the list ends with a scroll to the newest item.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.chat.listnumbr.CustomMessage;
import com.vallanex.mvpart.douxi.chat.model.ChatMessage;
import com.vallanex.mvpart.douxi.chat.model.MessageFactory;
import com.vallanex.mvpart.douxi.mvp.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IPresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.Subscriber;

/**
 * 私信聊天页: the messages of one IM conversation, oldest at the top, and a box that sends text.
 * Extras, as AcrossDetailsActivity and NomalConversation put them: "identify" (String, the peer's
 * IM identifier) and "type" (TIMConversationType). All traffic goes through the IM SDK, so there
 * is no presenter.
 */
public class ChatActivity extends BaseActivity<IPresenter> implements IView {

    @BindView(R.id.main_title_tv)
    TextView main_title_tv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.input_edt)
    EditText input_edt;

    /**
     * The peer identifier from the intent, also used by onNewMessage to pick out this
     * conversation's messages.
     */
    private String identify;
    private TIMConversation conversation;
    private BaseQuickAdapter<ChatMessage, BaseViewHolder> mAdapter;
    /**
     * The adapter's backing list, kept oldest first: history is inserted at the front and new
     * messages are appended.
     */
    private List<ChatMessage> mList = new ArrayList<>();

    /** How many earlier messages are shown when the screen opens. */
    private static final int PAGE = 20;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_chat;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        identify = getIntent().getStringExtra("identify");
        TIMConversationType type = (TIMConversationType) getIntent().getSerializableExtra("type");
        // A missing "type" extra falls back to a one-to-one conversation.
        if (type == null) {
            type = TIMConversationType.C2C;
        }
        main_title_tv.setText(identify);
        conversation = TIMManager.getInstance().getConversation(type, identify);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The peer's messages sit on the left, one's own on the right.
        mAdapter = new BaseQuickAdapter<ChatMessage, BaseViewHolder>(R.layout.item_chat, mList) {
            @Override
            protected void convert(BaseViewHolder helper, ChatMessage item) {
                helper.getView(R.id.left_tv).setVisibility(item.isSelf() ? View.GONE : View.VISIBLE);
                helper.getView(R.id.right_tv).setVisibility(item.isSelf() ? View.VISIBLE : View.GONE);
                helper.setText(item.isSelf() ? R.id.right_tv : R.id.left_tv, item.getSummary());
            }
        };
        recyclerView.setAdapter(mAdapter);

        // The history arrives asynchronously, possibly after onNewMessage or a send has already
        // appended to mList.
        conversation.getMessage(PAGE, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.TextToast(ChatActivity.this, "获取消息失败");
            }

            @Override
            public void onSuccess(List<TIMMessage> timMessages) {
                // The SDK answers newest first; the list shows oldest first.
                List<ChatMessage> page = new ArrayList<>();
                for (TIMMessage m : timMessages) {
                    ChatMessage message = MessageFactory.getMessage(m);
                    // Custom messages are dropped here as in addMessage, so a page may hold fewer
                    // than PAGE items.
                    if (!(message instanceof CustomMessage)) {
                        page.add(message);
                    }
                }
                Collections.reverse(page);
                // Inserting at index 0 keeps anything appended in the meantime after the history.
                // For example, the SDK returns m3, m2, m1; reversing gives m1, m2, m3; and with m4
                // already listed the result is m1, m2, m3, m4.
                mList.addAll(0, page);
                mAdapter.notifyDataSetChanged();
                scrollToEnd();
            }
        });
        // This runs right after the request is issued, not in its callback, so the conversation is
        // marked read even if loading fails.
        conversation.setReadMessage();
    }

    /**
     * MainActivity posts every new one-to-one text message here; those of this conversation are
     * shown and marked read.
     */
    @Subscriber(tag = "CHEAT_NEW_MESSAGE")
    public void onNewMessage(TIMMessage message) {
        // Messages of every conversation reach this subscriber; only those whose peer equals
        // identify pass, and TextUtils.equals also copes with a null on either side.
        if (message.getConversation() == null
                || !TextUtils.equals(message.getConversation().getPeer(), identify)) {
            return;
        }
        addMessage(message);
        // Marked read again so the message just shown is not left unread.
        conversation.setReadMessage();
    }

    @OnClick({R.id.back_img, R.id.send_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.send_tv:
                send();
                break;
        }
    }

    private void send() {
        String text = input_edt.getText().toString();
        // Input that is empty or only whitespace is rejected, but valid text is sent untrimmed.
        if (TextUtils.isEmpty(text.trim())) {
            ToastUtil.TextToast(this, "请输入内容");
            return;
        }
        TIMMessage message = MessageFactory.textMessage(text);
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.TextToast(ChatActivity.this, "发送失败");
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                // The box is cleared only on success, so a failed text stays for another try. The
                // list shows the SDK's returned message, not the input.
                input_edt.setText("");
                addMessage(timMessage);
            }
        });
    }

    private void addMessage(TIMMessage message) {
        ChatMessage chatMessage = MessageFactory.getMessage(message);
        if (chatMessage instanceof CustomMessage) {
            return;
        }
        mList.add(chatMessage);
        mAdapter.notifyDataSetChanged();
        scrollToEnd();
    }

    private void scrollToEnd() {
        // Guards against scrolling to position -1 when the list is empty.
        if (mList.size() > 0) {
            recyclerView.scrollToPosition(mList.size() - 1);
        }
    }

    @Override
    public IPresenter obtainPresenter() {
        // Returning null leaves the activity without a presenter; nothing in this class uses one.
        return null;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {

    }
}
