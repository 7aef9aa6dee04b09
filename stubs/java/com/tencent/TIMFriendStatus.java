// Stand-in for the Tencent IM SDK's TIMFriendStatus (com.tencent): outcome of one add-friend request.
package com.tencent;

public enum TIMFriendStatus {
    TIM_FRIEND_STATUS_SUCC,
    TIM_ADD_FRIEND_STATUS_ALREADY_FRIEND,
    TIM_FRIEND_PARAM_INVALID
}
