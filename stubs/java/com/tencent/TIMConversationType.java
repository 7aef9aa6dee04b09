// Stand-in for the Tencent IM SDK's TIMConversationType (com.tencent): kind of conversation.
package com.tencent;

public enum TIMConversationType {
    Invalid,
    C2C,
    Group,
    System
}
