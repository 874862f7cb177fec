/*
 * Lays the content child at full row width and the menu children after it, all shifted left by a
 * clamped offset, so a larger offset slides the menu into view. The touch listener tracks the row
 * under the current gesture and the one left open. It turns horizontal drags into setOffset calls
 * and, on release, snaps the row to open() or close().
 */
package com.up.upcbmls.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row that can be swiped to the left to show a menu. Its first child is the row's
 * content; any further children form the menu, laid out to the right of the content. The swipe
 * itself is driven by {@link OnSwipeItemTouchListener} on the RecyclerView.
 */
public class SwipeItemLayout extends ViewGroup {

    /**
     * Pixels the row is shifted left, from 0 (closed) to the menu width (fully open).
     */
    private int offset;

    public SwipeItemLayout(Context context) {
        super(context);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = child.getLayoutParams();
            // Only the content child is forced to the row's width; menu children take their own
            // layout widths.
            int childWidthSpec = i == 0
                    ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(widthMeasureSpec, 0, lp.width);
            child.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec, 0, lp.height));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // Height is the tallest visible child, then fitted to the parent's height spec.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Example: row 1080 wide, menu 300, offset 300: content spans -300 to 780 and the menu 780
        // to 1080.
        int left = -offset;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.layout(left, 0, left + child.getMeasuredWidth(), height);
            left += child.getMeasuredWidth();
        }
    }

    /**
     * Width of the menu, i.e. how far the row can be swiped.
     */
    int getMenuWidth() {
        int width = 0;
        // Starts at 1 to skip the content child; reads measured widths, so it is 0 before the
        // first measure pass.
        for (int i = 1; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() != GONE) {
                width += getChildAt(i).getMeasuredWidth();
            }
        }
        return width;
    }

    void setOffset(int newOffset) {
        // Clamps, e.g. with a 300-pixel menu 450 becomes 300 and -20 becomes 0; requestLayout then
        // reruns onLayout with it.
        offset = Math.max(0, Math.min(newOffset, getMenuWidth()));
        requestLayout();
    }

    int getOffset() {
        return offset;
    }

    boolean isOpen() {
        return offset > 0;
    }

    public void close() {
        setOffset(0);
    }

    public void open() {
        setOffset(getMenuWidth());
    }

    /**
     * Swipes the row under the finger horizontally and settles it open or closed on release; a
     * touch anywhere else closes the row left open.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {
        private final int touchSlop;
        private SwipeItemLayout openItem;
        private SwipeItemLayout touchItem;
        private float downX;
        private float downY;
        private int startOffset;
        private boolean dragging;

        public OnSwipeItemTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    dragging = false;
                    downX = e.getX();
                    downY = e.getY();
                    touchItem = findSwipeItem(rv.findChildViewUnder(e.getX(), e.getY()));
                    startOffset = touchItem == null ? 0 : touchItem.getOffset();
                    // A down outside the open row closes it and returns true, so this gesture goes
                    // to onTouchEvent instead of the touched child.
                    if (openItem != null && openItem != touchItem) {
                        openItem.close();
                        openItem = null;
                        return true;
                    }
                    return false;
                case MotionEvent.ACTION_MOVE:
                    if (touchItem == null) {
                        return false;
                    }
                    float dx = e.getX() - downX;
                    float dy = e.getY() - downY;
                    // Dragging starts only when horizontal travel passes the touch slop and
                    // exceeds vertical travel; e.g. slop 24, dx -40, dy 10 starts it.
                    if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                        dragging = true;
                        // Stops parent views from taking over the gesture once a horizontal drag
                        // has begun.
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    return dragging;
                default:
                    return false;
            }
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            if (touchItem == null) {
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // Moving the finger left raises the offset: start 0, finger 120 pixels left of
                    // the down point gives 120, then clamped by setOffset.
                    touchItem.setOffset(startOffset + (int) (downX - e.getX()));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Settles by the halfway mark, e.g. menu 300: offset 160 opens, 150 closes; a
                    // row with no menu always closes because its offset is clamped to 0.
                    if (touchItem.getOffset() > touchItem.getMenuWidth() / 2) {
                        touchItem.open();
                        openItem = touchItem;
                    } else {
                        touchItem.close();
                        openItem = null;
                    }
                    dragging = false;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        private static SwipeItemLayout findSwipeItem(View view) {
            // Checks the view and then only its direct children; a null view gives null, so the
            // gesture is ignored.
            if (view instanceof SwipeItemLayout) {
                return (SwipeItemLayout) view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    if (group.getChildAt(i) instanceof SwipeItemLayout) {
                        return (SwipeItemLayout) group.getChildAt(i);
                    }
                }
            }
            return null;
        }
    }
}
