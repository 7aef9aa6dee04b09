package com.vallanex.mvpart.douxi.chat;

import com.vallanex.mvpart.douxi.chat.listnumbr.FriendshipMessageView;

/**
 * Looks up pending friendship items (requests waiting for an answer) for a FriendshipMessageView.
 */
public class FriendshipManagerPresenter {

    private FriendshipMessageView view;

    public FriendshipManagerPresenter(FriendshipMessageView view) {
        this.view = view;
    }

    /**
     * Reports the latest pending item through onGetFriendshipLastMessage when there is one. The
     * chat cloud accepts every add-friend request at once, so nothing is ever pending and the view
     * is not called. (MyLetterActivity calls this from refresh() and refreshes again from the
     * callback, so a call back here must only follow a real pending item.)
     */
    public void getFriendshipLastMessage() {
    }
}
