/*
 * Wraps Toast.makeText with a short or long duration and shows the message at once; each call
 * makes a new toast.
 */
package com.up.upcbmls.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short and long toasts with a plain message.
 */
public class ToastUtils {

    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
