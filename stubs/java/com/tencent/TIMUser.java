// Stand-in for the Tencent IM SDK's TIMUser (com.tencent): the account that logs in to the chat cloud.
package com.tencent;

public class TIMUser {
    private String identifier;

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }
}
