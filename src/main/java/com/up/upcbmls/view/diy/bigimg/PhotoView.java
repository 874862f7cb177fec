/*
 * Draws a picture through a matrix that is baseMatrix (fit and centre) followed by userMatrix (the
 * user's pinches, drags, double taps and turns). enable() creates the scale and gesture detectors
 * and switches to matrix drawing; before that, touches, scroll checks and drawable changes fall
 * through to ImageView. Every change to userMatrix ends in fixBoundsAndApply, which shifts the
 * picture back into place and sets the combined matrix. onTouchEvent feeds each event to the
 * detectors and calls settle on release, which squares the rotation and undoes any zoom below the
 * fitted size.
 */
package com.up.upcbmls.view.diy.bigimg;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView for full-screen pictures. Until enable() it is a plain ImageView. After enable()
 * the picture fits the view and can be pinched (up to 3x), dragged while enlarged, and
 * double-tapped to toggle 2x; after enableRotate() two fingers also turn it, and on release it
 * settles at the nearest quarter turn. While enlarged it keeps sideways drags from a ViewPager
 * until an edge is reached. A single tap counts as a click.
 */
public class PhotoView extends ImageView {
    /**
     * Ceiling for currentScale(), the user zoom on top of the fitted size.
     */
    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private boolean isEnable;
    private boolean isRotateEnable;
    /**
     * Fits the drawable into the padded view, and is rebuilt on drawable and size changes.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * Holds the user's zoom, pan and rotation in view coordinates, applied after baseMatrix.
     */
    private final Matrix userMatrix = new Matrix();
    /**
     * Scratch matrix for base-then-user, also the one passed to setImageMatrix.
     */
    private final Matrix drawMatrix = new Matrix();
    private final RectF displayRect = new RectF();
    /**
     * Reused buffer for Matrix.getValues in currentScale.
     */
    private final float[] matrixValues = new float[9];
    /** Degrees turned by the user since the last reset. */
    private float rotation;

    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleDetector;
    private RotateDetector rotateDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Turns on zooming and dragging.
     */
    public void enable() {
        if (isEnable) {
            return;
        }
        isEnable = true;
        // The factor is capped so the zoom never passes MAX_SCALE: at scale 2.5 with factor 1.5,
        // 3.75 is over 3, so the factor becomes 1.2. There is no lower cap here; settle restores
        // the fitted size after release.
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = currentScale();
                float factor = detector.getScaleFactor();
                if (scale * factor > MAX_SCALE) {
                    factor = MAX_SCALE / scale;
                }
                userMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                fixBoundsAndApply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down lets GestureDetector go on to report scrolls and taps for this
                // gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // No panning while a pinch is in progress.
                if (scaleDetector.isInProgress()) {
                    return false;
                }
                // distanceX is the previous position minus the current one, so negating it moves
                // the picture with the finger.
                userMatrix.postTranslate(-distanceX, -distanceY);
                fixBoundsAndApply();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // 1.01 rather than 1 allows for float error after pinching back to the fitted
                // size. Above it, a double tap resets zoom and rotation; otherwise it zooms to 2x
                // around the tap.
                if (currentScale() > 1.01f) {
                    userMatrix.reset();
                    rotation = 0;
                } else {
                    userMatrix.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                fixBoundsAndApply();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // The click fires only once the double-tap timeout has passed without a second
                // tap.
                return performClick();
            }
        });
        // The image matrix only takes effect with the MATRIX scale type.
        super.setScaleType(ScaleType.MATRIX);
        updateBaseMatrix();
    }

    /**
     * Turns on two-finger rotation (use with enable()).
     */
    public void enableRotate() {
        isRotateEnable = true;
        // The detector is created once; later calls only set the flag. It only receives events
        // after enable(), because onTouchEvent returns early before that.
        if (rotateDetector == null) {
            rotateDetector = new RotateDetector(new OnRotateListener() {
                @Override
                public void onRotate(float degrees, float focusX, float focusY) {
                    // rotation keeps the total turn so settle can snap it to a quarter turn.
                    rotation += degrees;
                    userMatrix.postRotate(degrees, focusX, focusY);
                    fixBoundsAndApply();
                }
            });
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new picture starts unzoomed and unturned; before enable() only ImageView's own
        // handling runs.
        if (isEnable) {
            userMatrix.reset();
            rotation = 0;
            updateBaseMatrix();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Width and height are 0 before the first layout, so baseMatrix stays identity from
        // enable() until a real size arrives here.
        if (isEnable) {
            updateBaseMatrix();
        }
    }

    /** Fits the picture into the view, centred. */
    private void updateBaseMatrix() {
        Drawable d = getDrawable();
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        baseMatrix.reset();
        if (d != null && vw > 0 && vh > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            float dw = d.getIntrinsicWidth();
            float dh = d.getIntrinsicHeight();
            // For example, a 2000x1000 picture in a 1000x1000 view gives min(0.5, 1) = 0.5. It is
            // drawn 1000x500 and moved down by (1000 - 500) / 2 = 250.
            float scale = Math.min(vw / dw, vh / dh);
            baseMatrix.setScale(scale, scale);
            baseMatrix.postTranslate((vw - dw * scale) / 2f, (vh - dh * scale) / 2f);
        }
        fixBoundsAndApply();
    }

    /**
     * Returns the length of the matrix's first column, which is the zoom whatever the rotation: 2x
     * turned 90 degrees has scaleX 0 and skewY 2, giving 2. Only userMatrix is read, so 1 means
     * the fitted size.
     */
    private float currentScale() {
        userMatrix.getValues(matrixValues);
        float a = matrixValues[Matrix.MSCALE_X];
        float c = matrixValues[Matrix.MSKEW_Y];
        return (float) Math.sqrt(a * a + c * c);
    }

    /**
     * Gives the drawable's bounds after both matrices, empty without a drawable. It returns the
     * shared displayRect, so each caller must use it before the next call.
     */
    private RectF getDisplayRect() {
        Drawable d = getDrawable();
        if (d == null) {
            displayRect.setEmpty();
            return displayRect;
        }
        displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(userMatrix);
        drawMatrix.mapRect(displayRect);
        return displayRect;
    }

    /** Keeps the picture centred where smaller than the view and without gaps where larger. */
    private void fixBoundsAndApply() {
        RectF rect = getDisplayRect();
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        if (!rect.isEmpty() && vw > 0 && vh > 0) {
            float dx = 0;
            float dy = 0;
            // For a 1000 wide view, a 600 wide picture at left 50 moves by (1000 - 600) / 2 - 50 =
            // 150 to centre. A 1500 wide one at left 20 moves by -20 so its edge meets the view's.
            if (rect.width() <= vw) {
                dx = (vw - rect.width()) / 2f - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < vw) {
                dx = vw - rect.right;
            }
            if (rect.height() <= vh) {
                dy = (vh - rect.height()) / 2f - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < vh) {
                dy = vh - rect.bottom;
            }
            // The correction goes into userMatrix, so later gestures start from the bounded
            // position.
            userMatrix.postTranslate(dx, dy);
        }
        // The matrix is applied even when no correction could be made, e.g. with no drawable or a
        // zero size.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(userMatrix);
        setImageMatrix(drawMatrix);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (!isEnable) {
            return super.canScrollHorizontally(direction);
        }
        RectF rect = getDisplayRect();
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        if (direction > 0) {
            // One pixel of slack keeps float rounding from counting as room to scroll. This answer
            // is what lets an enlarged picture keep sideways drags until its edge.
            return rect.right > vw + 1;
        }
        return rect.left < -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnable) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN && getParent() != null) {
            // Two fingers: a pinch or a turn, not a page swipe.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // The scale detector runs before the gesture detector, so isInProgress in onScroll already
        // reflects this event.
        scaleDetector.onTouchEvent(event);
        if (isRotateEnable) {
            rotateDetector.onTouchEvent(event);
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            settle();
        }
        // Every event is consumed, so the view keeps the whole gesture after its first down.
        return true;
    }

    /** After the fingers lift: no smaller than the fitted size, and square to a quarter turn. */
    private void settle() {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        if (isRotateEnable) {
            // For example, 130 degrees gives round(1.44) = 1, so the picture turns back 40 degrees
            // to 90 around the view centre; -50 degrees rounds to -90.
            float target = Math.round(rotation / 90f) * 90f;
            userMatrix.postRotate(target - rotation, cx, cy);
            rotation = target;
        }
        float scale = currentScale();
        // The scale > 0 test guards the division; a picture pinched to 0.5 is scaled by 2 around
        // the centre, back to the fitted size.
        if (scale < 1f && scale > 0f) {
            userMatrix.postScale(1f / scale, 1f / scale, cx, cy);
        }
        fixBoundsAndApply();
    }

    /**
     * Reports how far the line between the first two fingers turns, in degrees, around its
     * middle.
     */
    private static class RotateDetector {
        private final OnRotateListener listener;
        /**
         * Angle of the previous event in degrees from atan2, so between -180 and 180.
         */
        private float lastAngle;
        private boolean active;

        RotateDetector(OnRotateListener listener) {
            this.listener = listener;
        }

        void onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_POINTER_DOWN:
                    // Only the second finger starts tracking; a third finger leaves the reference
                    // angle unchanged.
                    if (event.getPointerCount() == 2) {
                        lastAngle = angle(event);
                        active = true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (active && event.getPointerCount() >= 2) {
                        float angle = angle(event);
                        float delta = angle - lastAngle;
                        // This corrects the jump at the -180/180 seam: going from 179 to -179
                        // gives a raw delta of -358, which becomes 2.
                        if (delta > 180) {
                            delta -= 360;
                        } else if (delta < -180) {
                            delta += 360;
                        }
                        lastAngle = angle;
                        // The focus is the midpoint of pointers 0 and 1, the same pair the angle
                        // uses.
                        float focusX = (event.getX(0) + event.getX(1)) / 2f;
                        float focusY = (event.getY(0) + event.getY(1)) / 2f;
                        listener.onRotate(delta, focusX, focusY);
                    }
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Any finger lifting stops tracking until the next second-finger down, even if
                    // two fingers remain.
                    active = false;
                    break;
            }
        }

        /**
         * Angle of the line from pointer 0 to pointer 1; it is only called with at least two
         * pointers.
         */
        private static float angle(MotionEvent event) {
            double dx = event.getX(1) - event.getX(0);
            double dy = event.getY(1) - event.getY(0);
            return (float) Math.toDegrees(Math.atan2(dy, dx));
        }
    }
}
