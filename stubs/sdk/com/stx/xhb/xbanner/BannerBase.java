/*
 * Each page is a bare ImageView from a plain adapter of exactly one page per model, so no
 * indicator dots or captions are drawn as XBanner draws them, and the page listener gets positions
 * 0 to models−1 straight from the ViewPager.
 */
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared part of the XBanner stand-ins (XBanner is not served by the registry): a ViewPager of
 * image pages, one per model, that turns to the next page every few seconds (back to the first
 * after the last) while shown, and pauses while the user touches it. Each page's ImageView is
 * filled by the banner's image adapter, and a tap on a page goes to its item listener.
 */
abstract class BannerBase extends FrameLayout {
    /**
     * Fixed at XBanner's default turn time; unlike XBanner, there is no way to change it or to
     * turn auto-play off.
     */
    private static final long INTERVAL_MS = 5000;

    private final ViewPager pager;
    private final List<Object> models = new ArrayList<>();
    private ViewPager.OnPageChangeListener pageListener;
    private boolean attached;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            if (models.size() > 1) {
                // From the last page this smooth-scrolls back across every page to the first (with
                // 4 models: 3 → 0), where XBanner loops forward to the first.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % models.size(), true);
            }
            schedule();
        }
    };

    BannerBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageListener != null) {
                    pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (pageListener != null) {
                    pageListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageListener != null) {
                    pageListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    void setModels(List<?> data) {
        models.clear();
        if (data != null) {
            models.addAll(data);
        }
        refresh();
    }

    /** Rebuilds the pages, so that they are filled by the current image adapter. */
    void refresh() {
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return models.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                final ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clicked(models.get(position), image, position);
                    }
                });
                container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                bind(models.get(position), image, position);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        schedule();
    }

    abstract void bind(Object model, ImageView view, int position);

    abstract void clicked(Object model, View view, int position);

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageListener = listener;
    }

    private void schedule() {
        removeCallbacks(autoPlay);
        if (attached && models.size() > 1) {
            postDelayed(autoPlay, INTERVAL_MS);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(autoPlay);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            schedule();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }
}
