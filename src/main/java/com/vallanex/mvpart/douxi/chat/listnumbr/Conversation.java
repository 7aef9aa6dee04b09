package com.vallanex.mvpart.douxi.chat.listnumbr;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.TIMConversationType;

/**
 * One row of the letter list. Rows sort newest first; two rows are equal when they have the same
 * peer and type.
 */
public abstract class Conversation implements Comparable<Conversation> {

    /** The peer's IM identifier, e.g. "user_pro_42". */
    protected String identify;
    protected TIMConversationType type;
    protected String naikName;
    protected String imagUrl;

    public String getIdentify() {
        return identify;
    }

    public void setNaikName(String naikName) {
        this.naikName = naikName;
    }

    public void setImagUrl(String imagUrl) {
        this.imagUrl = imagUrl;
    }

    public String getImagUrl() {
        return imagUrl;
    }

    /** The nickname, or the identifier while there is none. */
    public String getName() {
        return TextUtils.isEmpty(naikName) ? identify : naikName;
    }

    /** Opens this conversation. */
    public abstract void navToDetail(Context context);

    /** The newest message's text, or "". */
    public abstract String getLastMessageSummary();

    /** The newest message's time in seconds, 0 without messages. */
    public abstract long getLastMessageTime();

    public abstract long getUnreadNum();

    @Override
    public int compareTo(Conversation another) {
        return Long.compare(another.getLastMessageTime(), getLastMessageTime());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Conversation)) return false;
        Conversation that = (Conversation) o;
        return TextUtils.equals(identify, that.identify) && type == that.type;
    }

    @Override
    public int hashCode() {
        return (identify == null ? 0 : identify.hashCode()) * 31 + (type == null ? 0 : type.hashCode());
    }
}
