// Stand-in for the Tencent IM SDK's TIMManager (com.tencent): the chat cloud. Login succeeds for any
// non-empty identifier and user signature (the backend stand-in hands them out); conversations and
// messages of every user live in this one process-wide in-memory store. A C2C message sent by the
// logged-in user lands in the sender's conversation with the peer and, unread, in the peer's conversation
// with the sender; the peer's message listeners hear it when the peer is the logged-in user. Callbacks and
// listeners run on the main thread.
package com.tencent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {
    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;

    private static final TIMManager INSTANCE = new TIMManager();

    /** owner identifier -> (type/peer -> conversation). Guarded by this. */
    private final Map<String, Map<String, TIMConversation>> store = new HashMap<>();
    private long nextSeq;

    private final List<TIMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private volatile boolean initialized;
    private volatile String loginUser;
    private volatile TIMUserStatusListener userStatusListener;
    private volatile TIMConnListener connListener;
    private volatile TIMRefreshListener refreshListener;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    static void runOnMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public void init(Context context) {
        initialized = true;
    }

    /** Logs user in with userSig; the SDK app id is not checked. */
    public void login(int sdkAppId, TIMUser user, String userSig, final TIMCallBack callback) {
        final int code;
        final String desc;
        if (!initialized) {
            code = ERR_SDK_NOT_INITIALIZED;
            desc = "sdk not initialized";
        } else if (user == null || isEmpty(user.getIdentifier()) || isEmpty(userSig)) {
            code = ERR_INVALID_PARAMETERS;
            desc = "identifier or userSig is empty";
        } else {
            code = 0;
            desc = null;
            loginUser = user.getIdentifier();
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (code != 0) {
                    if (callback != null) {
                        callback.onError(code, desc);
                    }
                    return;
                }
                if (callback != null) {
                    callback.onSuccess();
                }
                TIMConnListener conn = connListener;
                if (conn != null) {
                    conn.onConnected();
                }
            }
        });
    }

    public void logout(final TIMCallBack callback) {
        loginUser = null;
        if (callback != null) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                }
            });
        }
    }

    /** Identifier of the logged-in user, or null. */
    public String getLoginUser() {
        return loginUser;
    }

    public void setUserStatusListener(TIMUserStatusListener listener) {
        userStatusListener = listener;
    }

    public void setConnectionListener(TIMConnListener listener) {
        connListener = listener;
    }

    public void setRefreshListener(TIMRefreshListener listener) {
        refreshListener = listener;
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(TIMMessageListener listener) {
        messageListeners.remove(listener);
    }

    /** The logged-in user's conversation of this type with peer (created empty when new). */
    public TIMConversation getConversation(TIMConversationType type, String peer) {
        String owner = loginUser;
        synchronized (this) {
            return conversationOf(owner == null ? "" : owner, type, peer == null ? "" : peer);
        }
    }

    /** The logged-in user's conversations that hold messages, latest activity first. */
    public List<TIMConversation> getConversationList() {
        String owner = loginUser;
        List<TIMConversation> list = new ArrayList<>();
        if (owner == null) {
            return list;
        }
        synchronized (this) {
            Map<String, TIMConversation> mine = store.get(owner);
            if (mine != null) {
                for (TIMConversation c : mine.values()) {
                    if (!c.isEmpty()) {
                        list.add(c);
                    }
                }
            }
            Collections.sort(list, new Comparator<TIMConversation>() {
                @Override
                public int compare(TIMConversation a, TIMConversation b) {
                    return Long.compare(b.lastSeq(), a.lastSeq());
                }
            });
        }
        return list;
    }

    /** Deletes the logged-in user's conversation with peer and its messages; true when there was one. */
    public boolean deleteConversation(TIMConversationType type, String peer) {
        String owner = loginUser;
        if (owner == null || type == null) {
            return false;
        }
        synchronized (this) {
            Map<String, TIMConversation> mine = store.get(owner);
            return mine != null && mine.remove(key(type, peer == null ? "" : peer)) != null;
        }
    }

    /**
     * Stand-in only, no such call in the real SDK: the other end of a chat, for tests. Stores a C2C text
     * message from sender to receiver as if sent from another device; the receiver's message listeners
     * hear it when the receiver is the logged-in user.
     */
    public void sendC2CAs(String sender, String receiver, String text) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        TIMMessage received;
        TIMConversation senderConv;
        synchronized (this) {
            senderConv = conversationOf(sender, TIMConversationType.C2C, receiver);
            received = store(sender, senderConv, msg);
        }
        notifyStored(sender, senderConv, received);
    }

    void send(TIMConversation conv, final TIMMessage msg, final TIMValueCallBack<TIMMessage> callback) {
        final String me = loginUser;
        int code = 0;
        String desc = null;
        TIMMessage received = null;
        if (me == null || !me.equals(conv.getOwner())) {
            code = ERR_SDK_NOT_LOGGED_IN;
            desc = "not logged in as this conversation's user";
        } else if (msg == null || msg.getElementCount() == 0 || conv.getType() == TIMConversationType.Invalid) {
            code = ERR_INVALID_PARAMETERS;
            desc = "empty message or invalid conversation";
        } else {
            synchronized (this) {
                received = store(me, conv, msg);
            }
        }
        final int errCode = code;
        final String errDesc = desc;
        if (callback != null) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    if (errCode != 0) {
                        callback.onError(errCode, errDesc);
                    } else {
                        callback.onSuccess(msg);
                    }
                }
            });
        }
        if (code == 0) {
            notifyStored(me, conv, received);
        }
    }

    /**
     * Stores msg in the sender's conversation and, for C2C with someone else, a copy in the peer's
     * conversation with the sender, unread. Answers that copy, or null. Called with this locked.
     */
    private TIMMessage store(String sender, TIMConversation senderConv, TIMMessage msg) {
        long now = System.currentTimeMillis() / 1000;
        msg.stamp(senderConv, sender, now, nextSeq++);
        senderConv.add(msg, false);
        if (senderConv.getType() != TIMConversationType.C2C || senderConv.getPeer().equals(sender)) {
            return null;
        }
        TIMConversation peerConv = conversationOf(senderConv.getPeer(), TIMConversationType.C2C, sender);
        TIMMessage copy = msg.copyElements();
        copy.stamp(peerConv, sender, now, nextSeq++);
        peerConv.add(copy, true);
        return copy;
    }

    /** Tells the logged-in user's listeners, on the main thread, about a message just stored. */
    private void notifyStored(final String sender, final TIMConversation senderConv, final TIMMessage received) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                String me = loginUser;
                if (me == null) {
                    return;
                }
                List<TIMConversation> changed = new ArrayList<>();
                if (me.equals(sender)) {
                    changed.add(senderConv);
                }
                if (received != null && me.equals(received.getConversation().getOwner())) {
                    changed.add(received.getConversation());
                    List<TIMMessage> batch = new ArrayList<>();
                    batch.add(received);
                    for (TIMMessageListener l : messageListeners) {
                        if (l.onNewMessages(batch)) {
                            break;
                        }
                    }
                }
                TIMRefreshListener refresh = refreshListener;
                if (refresh != null && !changed.isEmpty()) {
                    refresh.onRefreshConversation(changed);
                }
            }
        });
    }

    /** Called with this locked. */
    private TIMConversation conversationOf(String owner, TIMConversationType type, String peer) {
        Map<String, TIMConversation> mine = store.get(owner);
        if (mine == null) {
            mine = new LinkedHashMap<>();
            store.put(owner, mine);
        }
        String k = key(type, peer);
        TIMConversation c = mine.get(k);
        if (c == null) {
            c = new TIMConversation(owner, type, peer);
            mine.put(k, c);
        }
        return c;
    }

    private static String key(TIMConversationType type, String peer) {
        return type + "/" + peer;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
