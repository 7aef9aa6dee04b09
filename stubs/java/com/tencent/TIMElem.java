// Stand-in for the Tencent IM SDK's TIMElem (com.tencent): one element (part) of a message.
package com.tencent;

public class TIMElem {
    protected TIMElemType type = TIMElemType.Invalid;

    public TIMElemType getType() {
        return type;
    }
}
