// Stand-in for the Tencent IM SDK's TIMUserProfile (com.tencent): a user's chat profile. Nobody sets a
// nickname or avatar in the in-memory chat cloud, so both are empty.
package com.tencent;

public class TIMUserProfile {
    private final String identifier;
    private final String nickName;
    private final String faceUrl;

    TIMUserProfile(String identifier, String nickName, String faceUrl) {
        this.identifier = identifier;
        this.nickName = nickName;
        this.faceUrl = faceUrl;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
