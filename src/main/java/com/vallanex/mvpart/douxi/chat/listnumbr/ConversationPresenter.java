package com.vallanex.mvpart.douxi.chat.listnumbr;

import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMRefreshListener;

import java.util.List;

/**
 * Reads the logged-in user's conversations from the IM SDK for a ConversationView and passes on
 * the conversations that change. MainActivity's message listener consumes new messages, so
 * changes are followed through the SDK's refresh listener, which hears sent and received ones.
 */
public class ConversationPresenter implements TIMRefreshListener {

    private ConversationView view;

    public ConversationPresenter(ConversationView view) {
        this.view = view;
        TIMManager.getInstance().setRefreshListener(this);
    }

    /** Hands the current conversation list to the view. */
    public void getConversation() {
        view.initView(TIMManager.getInstance().getConversationList());
    }

    /** Deletes one conversation with its messages; true when it existed. */
    public boolean delConversation(TIMConversationType type, String id) {
        return TIMManager.getInstance().deleteConversation(type, id);
    }

    @Override
    public void onRefresh() {
        view.refresh();
    }

    /** Each changed conversation is passed on through its newest message. */
    @Override
    public void onRefreshConversation(List<TIMConversation> conversations) {
        for (TIMConversation conversation : conversations) {
            List<TIMMessage> last = conversation.getLastMsgs(1);
            if (!last.isEmpty()) {
                view.updateMessage(last.get(0));
            }
        }
    }
}
