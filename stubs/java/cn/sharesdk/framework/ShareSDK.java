// Stand-in for ShareSDK's ShareSDK (cn.sharesdk.framework): the social share service's entry point. One
// Platform object per platform name for the whole process, so a listener set on it also hears shares
// started through OnekeyShare.
package cn.sharesdk.framework;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {
    private static final List<String> KNOWN = Arrays.asList(
            SinaWeibo.NAME, QQ.NAME, QZone.NAME, Wechat.NAME, WechatMoments.NAME);
    private static final Map<String, Platform> PLATFORMS = new HashMap<>();

    /** The platform of that name, or null for a name the service doesn't know. */
    public static synchronized Platform getPlatform(String name) {
        if (!KNOWN.contains(name)) {
            return null;
        }
        Platform p = PLATFORMS.get(name);
        if (p == null) {
            p = new Platform(name);
            PLATFORMS.put(name, p);
        }
        return p;
    }
}
