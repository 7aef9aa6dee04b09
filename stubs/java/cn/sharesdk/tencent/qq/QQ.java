// Stand-in for ShareSDK's QQ platform class (cn.sharesdk.tencent.qq): its name (QQ).
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
