package com.vallanex.mvpart.douxi.chat.listnumbr;

import com.tencent.TIMConversation;
import com.tencent.TIMGroupCacheInfo;
import com.tencent.TIMMessage;

import java.util.List;

/**
 * The screen that shows the conversation list, driven by ConversationPresenter.
 */
public interface ConversationView {

    /** The whole list of the logged-in user's conversations. */
    void initView(List<TIMConversation> data);

    /** A new message in one conversation; null only asks for a redraw. */
    void updateMessage(TIMMessage message);

    void updateFriendshipMessage();

    void removeConversation(String identify);

    void updateGroupInfo(TIMGroupCacheInfo info);

    /** Redraws the list. */
    void refresh();
}
