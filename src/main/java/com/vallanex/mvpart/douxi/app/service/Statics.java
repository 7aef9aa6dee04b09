/*
 * Global constants: a cache directory path and click-type codes for emoticon reply lists.
 */
package com.vallanex.mvpart.douxi.app.service;

import android.os.Environment;

public class Statics {


    /**
     * Evaluated once, when the class loads, from the external storage root; the directory itself
     * is not created here.
     */
    public static final String FILE_CACHE = Environment.getExternalStorageDirectory().getAbsolutePath() + "/douxi/cache/";

    /**
     * 点击表情回复列表的是表情还是图片
     */
    public static int EMOTICON_CLICK_TEXT = 1;

    /**
     * Paired with EMOTICON_CLICK_TEXT; the two distinct values tell a text emoticon click from a
     * large-image one.
     */
    public static int EMOTICON_CLICK_BIGIMAGE = 2;

    public static String IMAGELOADER_TAG_ICON_USERHEAD = "0";

}
