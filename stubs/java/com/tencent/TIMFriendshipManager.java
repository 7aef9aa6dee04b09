// Stand-in for the Tencent IM SDK's TIMFriendshipManager (com.tencent): friend lists and profiles of the
// in-memory chat cloud. Adding a friend is accepted at once (one-way, for the logged-in user); profiles
// carry the identifier with an empty nickname and avatar, as nobody sets them here. Callbacks run on the
// main thread.
package com.tencent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Friend lists live only in this process's memory, keyed by the logged-in identifier and lost when
 * the process ends, whereas the SDK keeps them on its server; getUsersProfile likewise answers at
 * once from the given identifiers without asking any server.
 */
public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    /** owner identifier -> friends. Guarded by this. */
    private final Map<String, Set<String>> friends = new HashMap<>();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public void addFriend(List<TIMAddFriendRequest> requests, final TIMValueCallBack<List<TIMFriendResult>> callback) {
        final String me = TIMManager.getInstance().getLoginUser();
        if (me == null || requests == null) {
            final int code = me == null ? TIMManager.ERR_SDK_NOT_LOGGED_IN : TIMManager.ERR_INVALID_PARAMETERS;
            if (callback != null) {
                TIMManager.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(code, code == TIMManager.ERR_SDK_NOT_LOGGED_IN ? "not logged in" : "no requests");
                    }
                });
            }
            return;
        }
        final List<TIMFriendResult> results = new ArrayList<>();
        synchronized (this) {
            Set<String> mine = friends.get(me);
            if (mine == null) {
                mine = new LinkedHashSet<>();
                friends.put(me, mine);
            }
            for (TIMAddFriendRequest req : requests) {
                String id = req == null ? null : req.getIdentifier();
                TIMFriendStatus status;
                if (id == null || id.length() == 0) {
                    status = TIMFriendStatus.TIM_FRIEND_PARAM_INVALID;
                } else if (mine.add(id)) {
                    status = TIMFriendStatus.TIM_FRIEND_STATUS_SUCC;
                } else {
                    status = TIMFriendStatus.TIM_ADD_FRIEND_STATUS_ALREADY_FRIEND;
                }
                results.add(new TIMFriendResult(id, status));
            }
        }
        if (callback != null) {
            TIMManager.runOnMain(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(results);
                }
            });
        }
    }

    public void getUsersProfile(List<String> identifiers, final TIMValueCallBack<List<TIMUserProfile>> callback) {
        final List<TIMUserProfile> profiles = new ArrayList<>();
        if (identifiers != null) {
            for (String id : identifiers) {
                if (id != null) {
                    profiles.add(new TIMUserProfile(id, "", ""));
                }
            }
        }
        if (callback != null) {
            TIMManager.runOnMain(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(profiles);
                }
            });
        }
    }
}
