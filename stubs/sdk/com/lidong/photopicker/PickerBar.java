package com.lidong.photopicker;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The title bar of the photopicker stand-in's screens: back, title and an action on the right. */
final class PickerBar extends LinearLayout {
    final TextView back;
    final TextView title;
    final TextView action;

    PickerBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.rgb(40, 40, 40));
        setGravity(Gravity.CENTER_VERTICAL);
        back = text(context, "返回");
        title = text(context, "");
        title.setGravity(Gravity.CENTER);
        action = text(context, "");
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(title, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        addView(action, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    private static TextView text(Context context, String s) {
        TextView t = new TextView(context);
        t.setText(s);
        t.setTextColor(Color.WHITE);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        t.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        t.setPadding(pad, 0, pad, 0);
        return t;
    }

    static int height(Context context) {
        return (int) (48 * context.getResources().getDisplayMetrics().density);
    }
}
