package com.up.upcbmls.view.diy.progress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The thin loading bar over a web page. setNormalProgress jumps to a value; setCurProgress runs
 * from the current value to a target over a given time and then calls its listener.
 */
public class HProgressBarLoading extends View {
    private static final int MAX = 100;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mProgress;
    private ValueAnimator mAnimator;

    public HProgressBarLoading(Context context) {
        this(context, null);
    }

    public HProgressBarLoading(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HProgressBarLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.parseColor("#2F7AF7"));
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Shows progress (0..100) at once, stopping any running animation.
     */
    public void setNormalProgress(int progress) {
        cancelAnimator();
        mProgress = clamp(progress);
        invalidate();
    }

    /**
     * Moves the bar to progress over duration milliseconds; listener (may be null) hears onEnd
     * when it gets there. A new call replaces a running one, whose listener is then not called.
     */
    public void setCurProgress(int progress, long duration, final OnEndListener listener) {
        cancelAnimator();
        final ValueAnimator animator = ValueAnimator.ofInt(mProgress, clamp(progress));
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (Integer) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mAnimator == animator) {
                    mAnimator = null;
                }
                if (!cancelled && listener != null) {
                    listener.onEnd();
                }
            }
        });
        mAnimator = animator;
        animator.start();
    }

    private void cancelAnimator() {
        if (mAnimator != null) {
            ValueAnimator running = mAnimator;
            mAnimator = null;
            running.cancel();
        }
    }

    private static int clamp(int progress) {
        return Math.max(0, Math.min(MAX, progress));
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimator();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float right = getWidth() * mProgress / (float) MAX;
        canvas.drawRect(0, 0, right, getHeight(), mPaint);
    }

    public interface OnEndListener {
        void onEnd();
    }
}
