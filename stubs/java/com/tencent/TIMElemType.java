// Stand-in for the Tencent IM SDK's TIMElemType (com.tencent): kind of message element.
package com.tencent;

public enum TIMElemType {
    Invalid,
    Text
}
