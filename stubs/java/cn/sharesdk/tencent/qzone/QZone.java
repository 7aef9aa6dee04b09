// Stand-in for ShareSDK's QZone platform class (cn.sharesdk.tencent.qzone): its name (QQ空间).
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";
}
