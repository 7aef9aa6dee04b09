package com.vallanex.mvpart.douxi.chat.model;

import com.tencent.TIMElem;
import com.tencent.TIMElemType;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;
import com.vallanex.mvpart.douxi.chat.listnumbr.CustomMessage;

/**
 * Wraps an IM message by the type of its first element: text gives a ChatMessage, anything else
 * a CustomMessage; builds the text messages that the chat and the live rooms send.
 */
public class MessageFactory {

    private MessageFactory() {
    }

    public static ChatMessage getMessage(TIMMessage message) {
        TIMElem elem = message.getElement(0);
        if (elem != null && elem.getType() == TIMElemType.Text) {
            return new ChatMessage(message);
        }
        return new CustomMessage(message);
    }

    /** A new IM message holding this text. */
    public static TIMMessage textMessage(String text) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        return message;
    }
}
