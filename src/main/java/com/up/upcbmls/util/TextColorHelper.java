package com.up.upcbmls.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * Colours given words inside a text.
 */
public class TextColorHelper {

    /**
     * Returns text with every occurrence of each keyword drawn in color (a colour value, not a
     * resource id). Empty or null keywords are skipped.
     */
    public static SpannableStringBuilder getTextSpan(Context context, int color, String text, String... keywords) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        if (text == null || keywords == null) {
            return builder;
        }
        for (String keyword : keywords) {
            if (TextUtils.isEmpty(keyword)) {
                continue;
            }
            int start = text.indexOf(keyword);
            while (start >= 0) {
                int end = start + keyword.length();
                builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = text.indexOf(keyword, end);
            }
        }
        return builder;
    }
}
