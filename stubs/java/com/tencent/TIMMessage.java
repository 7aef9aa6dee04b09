// Stand-in for the Tencent IM SDK's TIMMessage (com.tencent): a chat message made of elements. A message
// composed by the app gets its conversation, sender and time when it is sent; each side of a C2C chat
// holds its own copy in the in-memory chat cloud (TIMManager).
package com.tencent;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elems = new ArrayList<>();
    private TIMConversation conversation;
    private String sender;
    private long timestamp = System.currentTimeMillis() / 1000;
    private long seq = -1;

    /** Adds an element; answers 0 when added, 1 for a null element. */
    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elems.add(elem);
        return 0;
    }

    public int getElementCount() {
        return elems.size();
    }

    /** The element at i, or null when there is none. */
    public TIMElem getElement(int i) {
        return i >= 0 && i < elems.size() ? elems.get(i) : null;
    }

    /** The conversation holding this message; null until it is sent. */
    public TIMConversation getConversation() {
        return conversation;
    }

    /** Identifier of the sender; for a message not yet sent, the logged-in user. */
    public String getSender() {
        if (sender != null) {
            return sender;
        }
        String me = TIMManager.getInstance().getLoginUser();
        return me == null ? "" : me;
    }

    /** True when the holder of this copy sent it (a message not yet sent is one's own). */
    public boolean isSelf() {
        return sender == null || conversation == null || sender.equals(conversation.getOwner());
    }

    /** Send time in seconds since the epoch. */
    public long timestamp() {
        return timestamp;
    }

    long seq() {
        return seq;
    }

    void stamp(TIMConversation conversation, String sender, long timestamp, long seq) {
        this.conversation = conversation;
        this.sender = sender;
        this.timestamp = timestamp;
        this.seq = seq;
    }

    /** The receiver's copy: same elements, stamped by the chat cloud. */
    TIMMessage copyElements() {
        TIMMessage copy = new TIMMessage();
        copy.elems.addAll(elems);
        return copy;
    }
}
