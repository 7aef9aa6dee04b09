// Stand-in for the Tencent IM SDK's TIMUserStatusListener (com.tencent): the logged-in user lost the session.
// The in-memory chat cloud never forces anyone off, so the stand-in only keeps the listener.
package com.tencent;

public interface TIMUserStatusListener {
    void onForceOffline();

    void onUserSigExpired();
}
