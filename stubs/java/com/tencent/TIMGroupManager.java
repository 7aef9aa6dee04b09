// Stand-in for the Tencent IM SDK's TIMGroupManager (com.tencent): groups of the in-memory chat cloud.
// A join request from the logged-in user is accepted at once; without a login it fails. Callbacks run on
// the main thread.
package com.tencent;

public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    public void applyJoinGroup(String groupId, String reason, final TIMCallBack callback) {
        final boolean loggedIn = TIMManager.getInstance().getLoginUser() != null;
        if (callback != null) {
            TIMManager.runOnMain(new Runnable() {
                @Override
                public void run() {
                    if (loggedIn) {
                        callback.onSuccess();
                    } else {
                        callback.onError(TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                    }
                }
            });
        }
    }
}
