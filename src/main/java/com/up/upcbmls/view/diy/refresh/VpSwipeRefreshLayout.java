/*
 * Decides for each gesture whether the drag is sideways. If it is, the layout stops intercepting
 * for the rest of that gesture, so children receive the horizontal moves. Otherwise the normal
 * SwipeRefreshLayout interception runs.
 */
package com.up.upcbmls.view.diy.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A SwipeRefreshLayout that leaves sideways drags to its children (pagers, banners, horizontal
 * lists) and only takes vertical pulls.
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {
    private final int mTouchSlop;
    private float startX;
    private float startY;
    /** True once the current gesture has turned out to be a sideways drag. */
    private boolean mIsDraggingSideways;

    public VpSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Touch slop is the platform's minimum travel in pixels before a move counts as a drag.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                // Each new gesture starts undecided.
                mIsDraggingSideways = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mIsDraggingSideways) {
                    return false;
                }
                float distanceX = Math.abs(ev.getX() - startX);
                float distanceY = Math.abs(ev.getY() - startY);
                // A drag is sideways when it has travelled more than the slop horizontally and
                // more horizontally than vertically. With a slop of 16, a move of 20 across and 10
                // down counts; 20 across and 25 down goes to the pull-to-refresh.
                if (distanceX > mTouchSlop && distanceX > distanceY) {
                    mIsDraggingSideways = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsDraggingSideways = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
