// Stand-in for JPush's JPushInterface (cn.jpush.android.api), the push service, which can't be reached
// here: init and setAlias are accepted; the alias is remembered (null clears it) and a callback, if any,
// hears success on the main thread. No pushes ever arrive.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JPushInterface {
    private static volatile boolean initialized;
    private static volatile String alias;

    public static void init(Context context) {
        initialized = true;
    }

    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        JPushInterface.alias = alias;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, alias, null);
                }
            });
        }
    }
}
