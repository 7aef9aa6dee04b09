/*
 * Wraps Toast.makeText with the short duration, so screens can show a message in one call.
 */
package com.vallanex.mvpart.douxi.mvp.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts for the screens.
 */
public class ToastUtil {

    public static void TextToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
