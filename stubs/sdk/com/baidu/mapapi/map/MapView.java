/*
 * Unlike the SDK's MapView, which also zooms with a pinch or a double tap, this view only pans
 * with a one-finger drag, so the zoom changes only through BaiduMap.animateMapStatus.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * Stand-in for the Baidu map SDK's MapView (not served by the registry): a plain view with no map
 * tiles. It draws the markers of its BaiduMap where they fall (Web Mercator at the map's zoom),
 * pans with a drag and passes a tap on a marker to the map's marker listener.
 */
public class MapView extends View {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setBackgroundColor(Color.rgb(240, 237, 229));
    }

    public BaiduMap getMap() {
        return map;
    }

    /** The SDK's lifecycle calls from the activity; this view has no map engine to resume. */
    public void onResume() {
    }

    /** Nothing to pause here. */
    public void onPause() {
    }

    /** Nothing to release here. */
    public void onDestroy() {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    map.onLoaded();
                }
            });
        }
    }

    /** Pixels per world at the given zoom (256 px tiles). */
    private static double worldSize(float zoom) {
        return 256d * Math.pow(2, zoom);
    }

    static double worldX(LatLng p, float zoom) {
        return (p.longitude + 180d) / 360d * worldSize(zoom);
    }

    static double worldY(LatLng p, float zoom) {
        double lat = Math.max(-85d, Math.min(85d, p.latitude));
        double s = Math.sin(Math.toRadians(lat));
        return (0.5d - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * worldSize(zoom);
    }

    /** Where a position falls on this view. */
    public PointF toScreen(LatLng p) {
        MapStatus s = map.getMapStatus();
        float dx = (float) (worldX(p, s.zoom) - worldX(s.target, s.zoom));
        float dy = (float) (worldY(p, s.zoom) - worldY(s.target, s.zoom));
        return new PointF(getWidth() / 2f + dx, getHeight() / 2f + dy);
    }

    private LatLng fromWorld(double x, double y, float zoom) {
        double size = worldSize(zoom);
        double lng = x / size * 360d - 180d;
        double n = Math.PI - 2 * Math.PI * y / size;
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(lat, lng);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Marker m : map.getMarkers()) {
            if (m.position == null) {
                continue;
            }
            PointF p = toScreen(m.position);
            Bitmap b = m.icon == null ? null : m.icon.getBitmap();
            if (b != null) {
                canvas.drawBitmap(b, p.x - b.getWidth() / 2f, p.y - b.getHeight(), paint);
            } else {
                paint.setColor(Color.RED);
                canvas.drawCircle(p.x, p.y, 12, paint);
            }
        }
    }

    /** The top-most marker whose image covers the point, or null. */
    Marker markerAt(float x, float y) {
        List<Marker> markers = map.getMarkers();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker m = markers.get(i);
            if (m.position == null) {
                continue;
            }
            PointF p = toScreen(m.position);
            Bitmap b = m.icon == null ? null : m.icon.getBitmap();
            float w = b == null ? 24 : b.getWidth();
            float h = b == null ? 24 : b.getHeight();
            float top = b == null ? p.y - 12 : p.y - h;
            if (x >= p.x - w / 2 && x <= p.x + w / 2 && y >= top && y <= top + h) {
                return m;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    MapStatus s = map.getMapStatus();
                    double x = worldX(s.target, s.zoom) - (event.getX() - lastX);
                    double y = worldY(s.target, s.zoom) - (event.getY() - lastY);
                    // Each move event is a whole status change here, so the status listener gets
                    // start, change and finish on every move, whereas the SDK reports start once
                    // when the drag begins and finish once when it ends.
                    map.setStatus(new MapStatus(fromWorld(x, y, s.zoom), s.zoom));
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    Marker m = markerAt(event.getX(), event.getY());
                    if (m != null) {
                        map.clickMarker(m);
                    }
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
