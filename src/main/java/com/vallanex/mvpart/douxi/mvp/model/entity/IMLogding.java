/*
 * Holds the two strings a chat login needs, an identifier and the signature that goes with it,
 * with no logic of its own.
 */
package com.vallanex.mvpart.douxi.mvp.model.entity;

import java.io.Serializable;

/**
 * Reply of /api/chat/v1/loginIM: the chat identifier and its signature.
 */
public class IMLogding implements Serializable {

    private String identifier;
    /**
     * Stored as given; nothing here checks it.
     */
    private String userSign;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getUserSign() {
        return userSign;
    }

    public void setUserSign(String userSign) {
        this.userSign = userSign;
    }
}
