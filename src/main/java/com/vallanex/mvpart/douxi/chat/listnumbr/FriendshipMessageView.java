package com.vallanex.mvpart.douxi.chat.listnumbr;

import com.tencent.TIMFriendFutureItem;

import java.util.List;

/**
 * Receives the pending friendship items that FriendshipManagerPresenter finds.
 */
public interface FriendshipMessageView {

    /** The latest pending item and the number of unread ones. */
    void onGetFriendshipLastMessage(TIMFriendFutureItem item, long unreadCount);

    /** Every pending item. */
    void onGetFriendshipMessage(List<TIMFriendFutureItem> list);
}
