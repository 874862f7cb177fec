/*
 * Shrinks an activity's root content view to the window area the soft keyboard leaves visible.
 * getInstance returns a new object on each call. init needs the content view already set: it takes
 * the first child of android.R.id.content and registers a global-layout listener. Each layout pass
 * then compares the visible height with the previous one and sets the child's height.
 */
package com.up.upcbmls.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Keeps the page's content above the soft keyboard in a full-screen activity, where
 * adjustResize has no effect: the content's height follows the visible part of the window.
 */
public class KeyBoardListener {

    private final Activity activity;
    private View content;
    /**
     * Last visible height handled; it starts at 0, so the first pass with a visible area always
     * sets the height.
     */
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams layoutParams;

    private KeyBoardListener(Activity activity) {
        this.activity = activity;
    }

    public static KeyBoardListener getInstance(Activity activity) {
        return new KeyBoardListener(activity);
    }

    public void init() {
        FrameLayout contentFrame = (FrameLayout) activity.findViewById(android.R.id.content);
        if (contentFrame == null || contentFrame.getChildCount() == 0) {
            return;
        }
        content = contentFrame.getChildAt(0);
        if (!(content.getLayoutParams() instanceof FrameLayout.LayoutParams)) {
            return;
        }
        layoutParams = (FrameLayout.LayoutParams) content.getLayoutParams();
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                resizeToVisibleArea();
            }
        });
    }

    private void resizeToVisibleArea() {
        Rect r = new Rect();
        content.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom - r.top;
        // Needed because requestLayout below causes another layout pass; without the check, each
        // pass would request a new one.
        if (usableHeightNow == usableHeightPrevious) {
            return;
        }
        int fullHeight = content.getRootView().getHeight();
        int difference = fullHeight - usableHeightNow;
        // More than a quarter of the screen hidden: the keyboard is up.
        if (difference > fullHeight / 4) {
            // For example, with a root of 2000 px and 1200 visible, 800 > 500, so the height
            // becomes 1200; with 1900 visible, only 100 is hidden and MATCH_PARENT is restored.
            layoutParams.height = fullHeight - difference;
        } else {
            layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
        }
        content.requestLayout();
        usableHeightPrevious = usableHeightNow;
    }
}
