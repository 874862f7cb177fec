/*
 * Turns a list of objects into single-line TextViews inside a ViewFlipper that flips every three
 * seconds, and passes taps to a listener. Each TextView's click handler captures its own index and
 * view. The handler reads the listener field only when tapped, so setOnItemClickListener works
 * whether it is called before or after startWithList.
 */
package com.up.upcbmls.view.diy.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * The home feed's news ticker: shows the given items (their text) one after another and reports
 * a tap with the position and the TextView of the item shown.
 */
public class MarqueeViewObject extends ViewFlipper {

    /**
     * Flip interval in milliseconds, passed to setFlipInterval.
     */
    private static final int INTERVAL = 3000;

    private OnItemClickListener onItemClickListener;

    public MarqueeViewObject(Context context) {
        super(context);
    }

    public MarqueeViewObject(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the items and starts flipping when there is more than one. Each item shows as its
     * text (String.valueOf).
     */
    public void startWithList(List<?> notices, int inAnimResId, int outAnimResId) {
        // Stopping and clearing first makes a second call replace the old items instead of
        // appending to them. A null or empty list leaves the ticker empty and still.
        stopFlipping();
        removeAllViews();
        if (notices == null || notices.isEmpty()) {
            return;
        }
        for (int i = 0; i < notices.size(); i++) {
            final int position = i;
            // String.valueOf shows a null item as the text "null" instead of failing.
            final TextView textView = createTextView(String.valueOf(notices.get(i)));
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, textView);
                    }
                }
            });
            addView(textView);
        }
        setFlipInterval(INTERVAL);
        setInAnimation(AnimationUtils.loadAnimation(getContext(), inAnimResId));
        setOutAnimation(AnimationUtils.loadAnimation(getContext(), outAnimResId));
        // With a single item no flipping starts, so that item stays on screen.
        if (notices.size() > 1) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private TextView createTextView(String text) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(13);
        textView.setText(text);
        return textView;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}
