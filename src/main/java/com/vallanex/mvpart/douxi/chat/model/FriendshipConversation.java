package com.vallanex.mvpart.douxi.chat.model;

import com.tencent.TIMFriendFutureItem;

/**
 * The "new friend" entry: the latest pending friendship item and how many are unread.
 */
public class FriendshipConversation {

    private TIMFriendFutureItem lastMessage;
    private long unreadCount;

    public FriendshipConversation(TIMFriendFutureItem lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setLastMessage(TIMFriendFutureItem lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setUnreadCount(long unreadCount) {
        this.unreadCount = unreadCount;
    }
}
