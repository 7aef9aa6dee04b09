package com.vallanex.mvpart.douxi.chat.model;

import com.tencent.TIMElem;
import com.tencent.TIMElemType;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;

/**
 * One IM message as the letter list and the chat screen show it: the text of its text elements.
 * MessageFactory makes it; CustomMessage is the kind that is not shown.
 */
public class ChatMessage {

    protected TIMMessage message;

    public ChatMessage(TIMMessage message) {
        this.message = message;
    }

    public TIMMessage getMessage() {
        return message;
    }

    /**
     * The text of every text element, in order. For example a message of "你" and "好" gives "你好".
     */
    public String getSummary() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < message.getElementCount(); i++) {
            TIMElem elem = message.getElement(i);
            if (elem.getType() == TIMElemType.Text) {
                text.append(((TIMTextElem) elem).getText());
            }
        }
        return text.toString();
    }

    /** True when the logged-in user sent it. */
    public boolean isSelf() {
        return message.isSelf();
    }

    /** Send time in seconds since the epoch. */
    public long getTime() {
        return message.timestamp();
    }
}
