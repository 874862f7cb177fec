/*
 * Connects the activity's five view fields to views in its layout by id and clears them again.
 * Each lookup throws with a message naming the field if the id is missing or the view is not of
 * the expected type. unbind nulls every field and may run only once.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.up.upcbmls.R;

public class MapSeekHouseActivity_ViewBinding implements Unbinder {
  private MapSeekHouseActivity target;

  @UiThread
  public MapSeekHouseActivity_ViewBinding(MapSeekHouseActivity target) {
    // Searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapSeekHouseActivity_ViewBinding(MapSeekHouseActivity target, View source) {
    this.target = target;

    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_return'", RelativeLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mv_map, "field 'mMapView'", MapView.class);
    target.tv_map_seek_xs = Utils.findRequiredViewAsType(source, R.id.tv_map_seek_xs, "field 'tv_map_seek_xs'", TextView.class);
    target.tv_map_seek_zs = Utils.findRequiredViewAsType(source, R.id.tv_map_seek_zs, "field 'tv_map_seek_zs'", TextView.class);
  }

  @Override
  public void unbind() {
    MapSeekHouseActivity target = this.target;
    // Guards against a second unbind, which throws because the target reference is already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.mMapView = null;
    target.tv_map_seek_xs = null;
    target.tv_map_seek_zs = null;
  }
}
