// Stand-in for ShareSDK's WechatMoments platform class (cn.sharesdk.wechat.moments): its name (微信朋友圈).
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
