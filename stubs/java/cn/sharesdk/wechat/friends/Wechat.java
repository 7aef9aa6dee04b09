// Stand-in for ShareSDK's Wechat platform class (cn.sharesdk.wechat.friends): its name (微信好友).
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
