package com.up.upcbmls.util.clusterutil.clustering;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups the map's items into clusters: at the map's zoom, items whose projected positions fall
 * in the same grid cell (CELL_PX on a side) form one cluster. A cluster of one shows the item's
 * own image; a larger one shows a round badge with its count. The map's status changes and
 * marker taps go to this manager, which re-clusters when the zoom changes and passes taps on to
 * its listeners; a tapped cluster the listener does not handle is zoomed into.
 */
public class ClusterManager<T extends ClusterItem> implements BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMarkerClickListener {

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    private static final double CELL_PX = 100d;

    private final Context context;
    private final BaiduMap map;
    private final List<T> items = new ArrayList<>();
    private final Map<Marker, Cluster<T>> markers = new HashMap<>();
    private OnClusterClickListener<T> clusterClickListener;
    private OnClusterItemClickListener<T> itemClickListener;
    private float clusteredZoom = Float.NaN;

    public ClusterManager(Context context, BaiduMap map) {
        this.context = context;
        this.map = map;
    }

    public void addItems(Collection<T> newItems) {
        items.addAll(newItems);
        cluster();
    }

    public void clearItems() {
        items.clear();
        cluster();
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        this.clusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        this.itemClickListener = listener;
    }

    /** The clusters of the items at the given zoom, in the order their first items were added. */
    public List<Cluster<T>> getClusters(float zoom) {
        double worldSize = 256d * Math.pow(2, zoom);
        Map<String, Cluster<T>> cells = new LinkedHashMap<>();
        for (T item : items) {
            LatLng p = item.getPosition();
            double x = (p.longitude + 180d) / 360d * worldSize;
            double s = Math.sin(Math.toRadians(Math.max(-85d, Math.min(85d, p.latitude))));
            double y = (0.5d - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * worldSize;
            String key = (long) Math.floor(x / CELL_PX) + ":" + (long) Math.floor(y / CELL_PX);
            Cluster<T> c = cells.get(key);
            if (c == null) {
                c = new Cluster<>();
                cells.put(key, c);
            }
            c.add(item);
        }
        return new ArrayList<>(cells.values());
    }

    /** Replaces the map's cluster markers with those of the current items at the map's zoom. */
    public void cluster() {
        for (Marker m : markers.keySet()) {
            m.remove();
        }
        markers.clear();
        float zoom = map.getMapStatus().zoom;
        clusteredZoom = zoom;
        for (Cluster<T> c : getClusters(zoom)) {
            MarkerOptions options = new MarkerOptions().position(c.getPosition());
            if (c.getSize() == 1) {
                options.icon(c.getItems().iterator().next().getBitmapDescriptor());
            } else {
                options.icon(BitmapDescriptorFactory.fromBitmap(badge(c.getSize())));
            }
            markers.put(map.addOverlay(options), c);
        }
    }

    private Bitmap badge(int count) {
        float density = context.getResources().getDisplayMetrics().density;
        int size = (int) (44 * density);
        Bitmap b = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(47, 122, 247));
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(16 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.valueOf(count), size / 2f, size / 2f - (paint.descent() + paint.ascent()) / 2, paint);
        return b;
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        if (status.zoom != clusteredZoom) {
            cluster();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Cluster<T> c = markers.get(marker);
        if (c == null) {
            return false;
        }
        if (c.getSize() == 1) {
            return itemClickListener != null && itemClickListener.onClusterItemClick(c.getItems().iterator().next());
        }
        if (clusterClickListener != null && clusterClickListener.onClusterClick(c)) {
            return true;
        }
        MapStatus zoomIn = new MapStatus.Builder().target(c.getPosition()).zoom(map.getMapStatus().zoom + 2).build();
        map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(zoomIn));
        return true;
    }
}
