/*
 * Lays out every adapter item side by side at its measured width, vertically centred, and scrolls
 * the whole view with scrollTo. A data change only sets mDataChanged; the next measure or layout
 * rebuilds all children in fillChildren. onInterceptTouchEvent takes a gesture from the children
 * once it becomes a sideways drag. onTouchEvent then drags, flings with an OverScroller that
 * computeScroll drives, or turns a tap into performItemClick. scrollToClamped keeps the scroll
 * position between 0 and the content width minus the view width.
 */
package com.up.upcbmls.view.diy.horizontallistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.OverScroller;

/**
 * A list laid out in one row that scrolls sideways (tags, picture strips). Every item of the
 * adapter gets its own view, as these lists are short. Item taps go to the OnItemClickListener;
 * clickable views inside an item keep their own clicks. Without an item listener and with nothing
 * to scroll, touches pass through to the views behind (e.g. a list row).
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter mAdapter;
    private boolean mDataChanged;
    /**
     * Padding plus the sum of child widths, set in onLayout; 0 until the first layout.
     */
    private int mContentWidth;

    private final OverScroller mScroller;
    private VelocityTracker mVelocityTracker;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    /**
     * Down position; total movement from here is compared with the touch slop.
     */
    private float mDownX;
    private float mDownY;
    /**
     * Position of the previous move, used for step-by-step scrolling.
     */
    private float mLastX;
    /**
     * Shared by the intercept and touch handlers; true once a gesture is a sideways drag.
     */
    private boolean mIsDragging;

    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Only marks the data and requests a layout; the children are rebuilt on the next
            // pass.
            mDataChanged = true;
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            mDataChanged = true;
            requestLayout();
            invalidate();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The old adapter is unregistered so its changes no longer reach this view.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        // Any fling is stopped and the scroll reset, so the new content starts at its left edge.
        mDataChanged = true;
        mScroller.forceFinished(true);
        scrollTo(0, 0);
        requestLayout();
        invalidate();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
        // A position is a child index, the same as the adapter position since there is one child
        // per item. Out of range does nothing, and the target is clamped, so the last items may
        // not reach the left edge.
        if (position >= 0 && position < getChildCount()) {
            scrollToClamped(getChildAt(position).getLeft() - getPaddingLeft());
        }
    }

    /** Makes one view per adapter item when the data has changed. */
    private void fillChildren() {
        // Children are kept until the data changes. getView receives null each time, so every
        // rebuild makes new views.
        if (!mDataChanged) {
            return;
        }
        mDataChanged = false;
        removeAllViewsInLayout();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View child = mAdapter.getView(i, null, this);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // addViewInLayout adds the child without requesting another layout, since this runs
            // inside measure or layout.
            addViewInLayout(child, -1, params, true);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        fillChildren();
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        int available = Math.max(0, MeasureSpec.getSize(heightMeasureSpec) - verticalPadding);
        int maxChildHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            // A fixed width is exact; wrap or match widths are unbounded, so each item takes its
            // natural width and match_parent does not fill the view.
            int childWidthSpec = lp.width >= 0
                    ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int childHeightSpec;
            // A fixed height is exact. match_parent fills the padded height only when this view's
            // height is exact. With no limit, children choose their own height; otherwise they get
            // at most the padded height.
            if (lp.height >= 0) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
            } else if (heightMode == MeasureSpec.EXACTLY && lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(available, MeasureSpec.EXACTLY);
            } else if (heightMode == MeasureSpec.UNSPECIFIED) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            } else {
                childHeightSpec = MeasureSpec.makeMeasureSpec(available, MeasureSpec.AT_MOST);
            }
            child.measure(childWidthSpec, childHeightSpec);
            maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
        }
        // Width comes from the spec in every mode, so under UNSPECIFIED it may be 0.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            // For example, a tallest child of 80 with 10 + 10 padding gives 100, cut to the spec
            // size under AT_MOST.
            height = maxChildHeight + verticalPadding;
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
        }
        setMeasuredDimension(width, Math.max(height, getSuggestedMinimumHeight()));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mDataChanged) {
            // The data changed after the last measure: measure again before placing.
            fillChildren();
            measure(MeasureSpec.makeMeasureSpec(r - l, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(b - t, MeasureSpec.EXACTLY));
        }
        int innerHeight = (b - t) - getPaddingTop() - getPaddingBottom();
        int left = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // For example, an inner height of 100 and a 60 child give the top padding plus 20. A
            // child taller than the space is top-aligned rather than pushed up.
            int top = getPaddingTop() + Math.max(0, (innerHeight - h) / 2);
            child.layout(left, top, left + w, top + h);
            left += w;
        }
        mContentWidth = left + getPaddingRight();
        // Clamps again after the content width changes, e.g. when items are removed while scrolled
        // to the end.
        scrollToClamped(getScrollX());
    }

    private int maxScrollX() {
        // For example, 1500 of content in a 1080 wide view allows scrolling to 420; content
        // narrower than the view gives 0.
        return Math.max(0, mContentWidth - getWidth());
    }

    private void scrollToClamped(int x) {
        int clamped = Math.max(0, Math.min(x, maxScrollX()));
        if (clamped != getScrollX()) {
            scrollTo(clamped, 0);
        }
    }

    @Override
    public void computeScroll() {
        // Each frame of a fling moves to the scroller's clamped position and schedules the next
        // frame until the scroller finishes.
        if (mScroller.computeScrollOffset()) {
            scrollToClamped(mScroller.getCurrX());
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return mContentWidth;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The down is always left to the children so their clicks work; only the state is
                // recorded and any fling stopped.
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mIsDragging = false;
                mScroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mIsDragging && startsSidewaysDrag(ev)) {
                    mIsDragging = true;
                    // mLastX restarts here so the slop distance is not applied as a jump.
                    mLastX = ev.getX();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsDragging = false;
                break;
        }
        // Returning true takes the rest of the gesture from the child, which gets a cancel, and
        // later moves come to onTouchEvent.
        return mIsDragging;
    }

    private boolean startsSidewaysDrag(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - mDownX);
        float dy = Math.abs(ev.getY() - mDownY);
        // A drag needs room to scroll, sideways movement past the slop, and no less sideways than
        // vertical movement: with a slop of 16, 20 across and 10 down starts one, 20 across and 25
        // down does not. The parent is then kept from intercepting.
        if (maxScrollX() > 0 && dx > mTouchSlop && dx >= dy) {
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // With no listener and nothing to scroll, the down is refused, so the gesture goes
                // to the views behind.
                if (getOnItemClickListener() == null && maxScrollX() == 0) {
                    recycleVelocityTracker();
                    return false;
                }
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mScroller.forceFinished(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Reached when no child took the down, so the slop check runs here too.
                if (!mIsDragging && startsSidewaysDrag(ev)) {
                    mIsDragging = true;
                }
                if (mIsDragging) {
                    // mLastX minus x is positive when the finger moves left, which scrolls
                    // forward: moving from 300 to 280 scrolls by 20.
                    scrollToClamped(getScrollX() + (int) (mLastX - ev.getX()));
                }
                mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (mIsDragging) {
                    // Velocity is in pixels per second, capped at the system maximum. The fling
                    // runs opposite to the finger's velocity, between 0 and maxScrollX, and a slow
                    // release just stops.
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                    int velocity = (int) mVelocityTracker.getXVelocity();
                    if (Math.abs(velocity) > mMinFlingVelocity) {
                        mScroller.fling(getScrollX(), 0, -velocity, 0, 0, maxScrollX(), 0, 0);
                        postInvalidateOnAnimation();
                    }
                } else {
                    // A release that never became a drag counts as a tap on the item under it.
                    clickItemAt(ev.getX(), ev.getY());
                }
                mIsDragging = false;
                recycleVelocityTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                mIsDragging = false;
                recycleVelocityTracker();
                return true;
        }
        return true;
    }

    private void clickItemAt(float x, float y) {
        Rect hit = new Rect();
        // Child hit rects are in content coordinates, so the scroll offset is added to x; y needs
        // nothing since only x scrolls.
        int contentX = (int) x + getScrollX();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.getHitRect(hit);
            if (hit.contains(contentX, (int) y)) {
                // Without an adapter the position serves as the id.
                long id = mAdapter != null ? mAdapter.getItemId(i) : i;
                performItemClick(child, i, id);
                return;
            }
        }
    }

    /**
     * The tracker is recycled at the end of each gesture, and the next touch event obtains a new
     * one.
     */
    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }
}
