// Stand-in for the Tencent IM SDK's TIMConversation (com.tencent): one conversation of one user with a
// peer, kept with its messages and unread count in the in-memory chat cloud (TIMManager).
package com.tencent;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    private final String owner;
    private final TIMConversationType type;
    private final String peer;
    /** Oldest first. Guarded by the TIMManager instance. */
    private final List<TIMMessage> messages = new ArrayList<>();
    private long unread;

    TIMConversation(String owner, TIMConversationType type, String peer) {
        this.owner = owner;
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    /** The other party (user identifier or group id). */
    public String getPeer() {
        return peer;
    }

    public long getUnreadMessageNum() {
        synchronized (TIMManager.getInstance()) {
            return unread;
        }
    }

    /** Marks every message of this conversation read. */
    public void setReadMessage() {
        synchronized (TIMManager.getInstance()) {
            unread = 0;
        }
    }

    /** Sends msg from the logged-in user to the peer; the callback runs on the main thread. */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callback) {
        TIMManager.getInstance().send(this, msg, callback);
    }

    /**
     * Up to count messages older than lastMsg (from the newest when lastMsg is null), newest first;
     * the callback runs on the main thread.
     */
    public void getMessage(int count, TIMMessage lastMsg, final TIMValueCallBack<List<TIMMessage>> callback) {
        final List<TIMMessage> page = new ArrayList<>();
        synchronized (TIMManager.getInstance()) {
            int end = messages.size();
            if (lastMsg != null) {
                int at = messages.indexOf(lastMsg);
                if (at >= 0) {
                    end = at;
                }
            }
            for (int i = end - 1; i >= 0 && page.size() < count; i--) {
                page.add(messages.get(i));
            }
        }
        if (callback != null) {
            TIMManager.runOnMain(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(page);
                }
            });
        }
    }

    /** The last count messages, newest first. */
    public List<TIMMessage> getLastMsgs(long count) {
        List<TIMMessage> last = new ArrayList<>();
        synchronized (TIMManager.getInstance()) {
            for (int i = messages.size() - 1; i >= 0 && last.size() < count; i--) {
                last.add(messages.get(i));
            }
        }
        return last;
    }

    String getOwner() {
        return owner;
    }

    // The methods below are called with the TIMManager instance locked.

    void add(TIMMessage msg, boolean unreadForOwner) {
        messages.add(msg);
        if (unreadForOwner) {
            unread++;
        }
    }

    boolean isEmpty() {
        return messages.isEmpty();
    }

    long lastSeq() {
        return messages.isEmpty() ? -1 : messages.get(messages.size() - 1).seq();
    }
}
