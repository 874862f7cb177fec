package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Stand-in for EaseUI's EaseTitleBar (see EaseIM): a title bar with a back button on the left,
 * the title in the middle and an optional text button on the right.
 */
public class EaseTitleBar extends RelativeLayout {
    public interface OnBackPressListener {
        void onBackPress(View view);
    }

    public interface OnRightClickListener {
        void onRightClick(View view);
    }

    private final TextView back;
    private final TextView title;
    private final TextView right;

    public EaseTitleBar(Context context) {
        this(context, null);
    }

    public EaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int height = (int) (48 * getResources().getDisplayMetrics().density);
        setMinimumHeight(height);
        // The back button in this stub is the text 返回, where EaseUI's title bar shows an arrow
        // icon.
        back = text(context, "返回", 15);
        LayoutParams lpBack = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        lpBack.addRule(ALIGN_PARENT_LEFT);
        addView(back, lpBack);
        title = text(context, "", 17);
        LayoutParams lpTitle = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        lpTitle.addRule(CENTER_IN_PARENT);
        addView(title, lpTitle);
        right = text(context, "", 15);
        right.setVisibility(GONE);
        LayoutParams lpRight = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        lpRight.addRule(ALIGN_PARENT_RIGHT);
        addView(right, lpRight);
    }

    private static TextView text(Context context, String s, int sp) {
        TextView t = new TextView(context);
        t.setText(s);
        t.setTextColor(Color.BLACK);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        t.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        t.setPadding(pad, 0, pad, 0);
        return t;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setRightTitle(String text) {
        right.setText(text);
        right.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    public void setOnRightClickListener(final OnRightClickListener listener) {
        right.setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRightClick(v);
            }
        });
    }

    public void setOnBackPressListener(final OnBackPressListener listener) {
        back.setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBackPress(v);
            }
        });
    }
}
