// Stand-in for ShareSDK's SinaWeibo platform class (cn.sharesdk.sina.weibo): its name (新浪微博).
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
