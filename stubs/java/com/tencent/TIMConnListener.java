// Stand-in for the Tencent IM SDK's TIMConnListener (com.tencent): connection state of the chat cloud.
package com.tencent;

public interface TIMConnListener {
    void onConnected();

    void onDisconnected(int code, String desc);

    void onWifiNeedAuth(String name);
}
