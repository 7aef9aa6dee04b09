// Stand-in for the Tencent IM SDK's TIMFriendResult (com.tencent): the answer to one add-friend request.
// getIdentifer is spelt as the app calls it.
package com.tencent;

public class TIMFriendResult {
    private final String identifier;
    private final TIMFriendStatus status;

    TIMFriendResult(String identifier, TIMFriendStatus status) {
        this.identifier = identifier;
        this.status = status;
    }

    public String getIdentifer() {
        return identifier;
    }

    public TIMFriendStatus getStatus() {
        return status;
    }
}
