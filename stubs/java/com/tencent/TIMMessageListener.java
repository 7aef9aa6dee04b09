// Stand-in for the Tencent IM SDK's TIMMessageListener (com.tencent): new messages for the logged-in user.
// Listeners are called in the order they were added; one that returns true consumes the batch, and
// listeners after it are not called.
package com.tencent;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
