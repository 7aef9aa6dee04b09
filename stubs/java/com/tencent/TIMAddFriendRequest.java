// Stand-in for the Tencent IM SDK's TIMAddFriendRequest (com.tencent): one add-friend request.
package com.tencent;

public class TIMAddFriendRequest {
    private String addrSource;
    private String identifier;
    private String remark;

    public void setAddrSource(String addrSource) {
        this.addrSource = addrSource;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    String getIdentifier() {
        return identifier;
    }
}
