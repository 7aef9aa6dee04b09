/*
 * Adapts one IM SDK conversation to a letter-list row. The constructor copies the conversation's
 * peer and type into the Conversation fields that equals and hashCode compare. The summary, time
 * and unread count are read on each call, the first two through lastMessage(), so the row's sort
 * position follows whichever message is current when sorting happens.
 */
package com.vallanex.mvpart.douxi.chat.listnumbr;

import android.content.Context;
import android.content.Intent;

import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMMessage;
import com.vallanex.mvpart.douxi.chat.model.ChatMessage;
import com.vallanex.mvpart.douxi.chat.model.MessageFactory;
import com.vallanex.mvpart.douxi.mvp.ui.activity.ChatActivity;

import java.util.List;

/**
 * A one-to-one or group conversation of the IM SDK.
 */
public class NomalConversation extends Conversation {

    private TIMConversation conversation;
    /** Set by setLastMessage; until then the SDK's newest message is read. */
    private ChatMessage lastMessage;

    public NomalConversation(TIMConversation conversation) {
        this.conversation = conversation;
        this.type = conversation.getType();
        this.identify = conversation.getPeer();
    }

    public TIMConversationType getType() {
        return type;
    }

    public void setLastMessage(ChatMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    /**
     * With neither a set message nor any SDK message this gives null, which the getters below turn
     * into "" and 0, so such a row sorts after every row with a later message.
     */
    private ChatMessage lastMessage() {
        if (lastMessage != null) {
            return lastMessage;
        }
        List<TIMMessage> last = conversation.getLastMsgs(1);
        return last.isEmpty() ? null : MessageFactory.getMessage(last.get(0));
    }

    /** Opens ChatActivity with the extras AcrossDetailsActivity also sends: identify and type. */
    @Override
    public void navToDetail(Context context) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("identify", identify);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public String getLastMessageSummary() {
        ChatMessage message = lastMessage();
        return message == null ? "" : message.getSummary();
    }

    @Override
    public long getLastMessageTime() {
        ChatMessage message = lastMessage();
        return message == null ? 0 : message.getTime();
    }

    @Override
    public long getUnreadNum() {
        // Asked of the SDK on every call; nothing is cached here.
        return conversation.getUnreadMessageNum();
    }
}
