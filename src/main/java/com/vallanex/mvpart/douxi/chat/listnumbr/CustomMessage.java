package com.vallanex.mvpart.douxi.chat.listnumbr;

import com.tencent.TIMMessage;
import com.vallanex.mvpart.douxi.chat.model.ChatMessage;

/**
 * A message that carries no text element (a notice rather than something a user typed). The
 * letter list leaves such messages out.
 */
public class CustomMessage extends ChatMessage {

    public CustomMessage(TIMMessage message) {
        super(message);
    }
}
