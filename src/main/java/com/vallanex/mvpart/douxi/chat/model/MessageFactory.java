package com.vallanex.mvpart.douxi.chat.model;

import com.tencent.TIMElem;
import com.tencent.TIMElemType;
import com.tencent.TIMMessage;
import com.vallanex.mvpart.douxi.chat.listnumbr.CustomMessage;

/**
 * Wraps an IM message by the type of its first element: text gives a ChatMessage, anything else
 * a CustomMessage.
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
}
