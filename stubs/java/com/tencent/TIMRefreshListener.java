// Stand-in for the Tencent IM SDK's TIMRefreshListener (com.tencent): conversations of the logged-in user
// changed (a message was sent or received in them).
package com.tencent;

import java.util.List;

public interface TIMRefreshListener {
    void onRefresh();

    void onRefreshConversation(List<TIMConversation> conversations);
}
