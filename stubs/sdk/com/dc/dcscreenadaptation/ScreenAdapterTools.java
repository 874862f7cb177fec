package com.dc.dcscreenadaptation;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the dcscreenadaptation module (the developer's own library, not served by the
 * registry): scales a view tree laid out for a design width to the screen's width. The sizes,
 * margins, paddings and text sizes of loadView's tree are multiplied by screen width / design
 * width. Until init names a design width, that ratio is 1 and loadView leaves views as they are
 * (this app's layouts are in dp, which Android already scales).
 */
public class ScreenAdapterTools {
    private static final ScreenAdapterTools INSTANCE = new ScreenAdapterTools();
    private float ratio = 1f;

    public static ScreenAdapterTools getInstance() {
        return INSTANCE;
    }

    /** Layouts given in px of a screen designWidthPx wide get scaled to this screen. */
    public static void init(Context context, int designWidthPx) {
        INSTANCE.ratio = designWidthPx > 0
                ? context.getResources().getDisplayMetrics().widthPixels / (float) designWidthPx : 1f;
    }

    public void loadView(View view) {
        if (view == null || ratio == 1f) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            if (lp.width > 0) {
                lp.width = Math.round(lp.width * ratio);
            }
            if (lp.height > 0) {
                lp.height = Math.round(lp.height * ratio);
            }
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) lp;
                m.setMargins(Math.round(m.leftMargin * ratio), Math.round(m.topMargin * ratio),
                        Math.round(m.rightMargin * ratio), Math.round(m.bottomMargin * ratio));
            }
            view.setLayoutParams(lp);
        }
        view.setPadding(Math.round(view.getPaddingLeft() * ratio), Math.round(view.getPaddingTop() * ratio),
                Math.round(view.getPaddingRight() * ratio), Math.round(view.getPaddingBottom() * ratio));
        if (view instanceof TextView) {
            TextView t = (TextView) view;
            t.setTextSize(TypedValue.COMPLEX_UNIT_PX, t.getTextSize() * ratio);
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                loadView(g.getChildAt(i));
            }
        }
    }
}
