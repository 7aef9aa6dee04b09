// Stand-in for ShareSDK's Platform (cn.sharesdk.framework), one social platform of the share service. No
// platform app or network is reached: share() checks that there is something to share and reports the
// result to the platform's listener on the main thread (onComplete, or onError without content).
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;

public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    /** The action code reported to the listener for a share. */
    public static final int ACTION_SHARE = 9;

    private final String name;
    private volatile PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(final ShareParams params) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                PlatformActionListener l = listener;
                if (l == null) {
                    return;
                }
                if (params == null || (TextUtils.isEmpty(params.text) && TextUtils.isEmpty(params.url)
                        && TextUtils.isEmpty(params.imageUrl))) {
                    l.onError(Platform.this, ACTION_SHARE, new IllegalArgumentException("nothing to share"));
                    return;
                }
                HashMap<String, Object> res = new HashMap<>();
                res.put("platform", name);
                l.onComplete(Platform.this, ACTION_SHARE, res);
            }
        });
    }

    /** What to share. */
    public static class ShareParams {
        String title;
        String text;
        String imageUrl;
        String url;
        String comment;
        int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
