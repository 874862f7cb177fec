package com.up.upcbmls.view.diy.horizontallistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import java.util.LinkedList;

/**
 * A horizontal strip of adapter views that the code scrolls itself: {@link #move(int)} shifts the
 * strip left by the given pixels (right for a negative value). Views leaving the strip are reused
 * for the ones coming in, so an endless adapter (such as the brand logos) can run on and on.
 */
public class HorizontalListView2 extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    /** Adapter position of the first child view. */
    private int firstPosition;
    /** Pixels the first child is shifted left of the strip's start (0 or negative). */
    private int firstLeft;
    /** Scroll still to apply at the next layout. */
    private int pendingDx;
    private boolean dataChanged;
    private final LinkedList<View> recycled = new LinkedList<>();

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataChanged = true;
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            reset();
            requestLayout();
        }
    };

    public HorizontalListView2(Context context) {
        super(context);
    }

    public HorizontalListView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        reset();
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    /**
     * Scrolls the strip by dx pixels; positive moves the content to the left.
     */
    public void move(int dx) {
        pendingDx += dx;
        requestLayout();
    }

    private void reset() {
        firstPosition = 0;
        firstLeft = 0;
        pendingDx = 0;
        recycled.clear();
        removeAllViewsInLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        if (dataChanged) {
            dataChanged = false;
            int keepLeft = firstLeft;
            int keepPosition = firstPosition;
            removeAllViewsInLayout();
            firstPosition = Math.min(keepPosition, Math.max(adapter.getCount() - 1, 0));
            firstLeft = keepLeft;
        }
        int count = adapter.getCount();
        if (count == 0) {
            removeAllViewsInLayout();
            return;
        }
        firstLeft -= pendingDx;
        pendingDx = 0;
        // Not scrolled back past the first item.
        if (firstPosition == 0 && firstLeft > 0) {
            firstLeft = 0;
        }
        layoutChildren(count);
        invalidate();
    }

    private void layoutChildren(int count) {
        // Drop views that left on the left side.
        while (getChildCount() > 0 && getChildAt(0).getMeasuredWidth() > 0
                && firstLeft + getChildAt(0).getMeasuredWidth() <= 0 && firstPosition < count - 1) {
            View first = getChildAt(0);
            firstLeft += first.getMeasuredWidth();
            recycled.add(first);
            removeViewInLayout(first);
            firstPosition++;
        }
        // Bring in views on the left when scrolled back.
        while (firstLeft > 0 && firstPosition > 0) {
            firstPosition--;
            View child = obtainView(firstPosition, 0);
            firstLeft -= Math.max(child.getMeasuredWidth(), 1);
        }
        // Not scrolled back past the first item.
        if (firstPosition == 0 && firstLeft > 0) {
            firstLeft = 0;
        }
        // Fill to the right edge.
        int x = firstLeft;
        for (int i = 0; i < getChildCount(); i++) {
            x += getChildAt(i).getMeasuredWidth();
        }
        int position = firstPosition + getChildCount();
        while (x < getWidth() && position < count) {
            View child = obtainView(position, -1);
            // A view without width still takes a pixel, so the fill always ends.
            x += Math.max(child.getMeasuredWidth(), 1);
            position++;
        }
        // Drop views that left on the right side.
        while (getChildCount() > 1) {
            View last = getChildAt(getChildCount() - 1);
            if (x - last.getMeasuredWidth() < getWidth()) {
                break;
            }
            x -= last.getMeasuredWidth();
            recycled.add(last);
            removeViewInLayout(last);
        }
        int childLeft = firstLeft;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(childLeft, 0, childLeft + child.getMeasuredWidth(), child.getMeasuredHeight());
            childLeft += child.getMeasuredWidth();
        }
    }

    private View obtainView(int position, int index) {
        View child = adapter.getView(position, recycled.poll(), this);
        LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        addViewInLayout(child, index, params, true);
        child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
        return child;
    }
}
