/*
 * Static checks that ask AppUtils whether the WeChat, QQ-family or Weibo packages are installed,
 * each returning a plain boolean.
 */
package com.vallanex.mvpart.douxi.app.utils;

import com.blankj.utilcode.util.AppUtils;

public class CheckIfInstallUtil {

    /**
     * 检查是否安装了微信
     */
    public static boolean ifHasInstallWeChet() {
        return AppUtils.isAppInstalled("com.tencent.mm");
    }

    /**
     * 检查是否安装了QQ（包括QQ轻聊版和TIM）
     */
    public static boolean ifHasInstallQQ() {
        // True if any one of the three package names is installed; the checks short-circuit left
        // to right.
        if (AppUtils.isAppInstalled("com.tencent.mobileqq") || AppUtils.isAppInstalled("com.tencent.qqlite") || AppUtils.isAppInstalled("com.tencent.tim")
                ) {
            return true;
        }
        return false;
    }

    /**
     * 检查是否安装了微博
     */
    public static boolean ifHasInstallweibo() {
        // Returns the package check's result directly.
        if (AppUtils.isAppInstalled("com.sina.weibo")) {
            return true;
        }
        return false;
    }
}
