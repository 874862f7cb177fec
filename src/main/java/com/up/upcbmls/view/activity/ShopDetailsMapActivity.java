/*
 * Shows a shop's position on a map, with the shop's name and address from intent extras in the
 * title and in the text rows. The "lat" and "lng" extras are strings parsed into one point, which
 * gets a marker and an animated camera move to ZOOM. getLayout initialises the map SDK while
 * handing back the layout that holds the MapView. The resume, pause and destroy callbacks pass on
 * to the map view once initEvent has found it.
 */
package com.up.upcbmls.view.activity;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.up.upcbmls.R;
import com.up.upcbmls.base.BaseActivity;

/**
 * Where a transfer shop is: the map centred on the shop's position (extras "lat" and "lng") with a
 * marker, and the shop's name and address below the title.
 */
public class ShopDetailsMapActivity extends BaseActivity implements View.OnClickListener {

    /** Close enough to see the street. */
    private static final float ZOOM = 17;

    private MapView mMapView;

    @Override
    protected int getLayout() {
        // The SDK is initialised here, before the layout that contains the MapView is returned for
        // inflation.
        SDKInitializer.initialize(getApplicationContext());
        return R.layout.activity_shop_details_map;
    }

    @Override
    protected void initEvent() {
        // The same extra fills both the title bar and the name row.
        String shopName = getIntent().getStringExtra("shopName");
        ((TextView) findViewById(R.id.tv_app_title_title)).setText(shopName);
        ((TextView) findViewById(R.id.tv_shop_details_map_name)).setText(shopName);
        ((TextView) findViewById(R.id.tv_shop_details_map_address)).setText(getIntent().getStringExtra("shopAddress"));
        findViewById(R.id.rl_app_title_return).setOnClickListener(this);
        mMapView = findViewById(R.id.mv_shop_details_map);

        LatLng position;
        try {
            // parseDouble throws NullPointerException for a missing extra and
            // NumberFormatException for a non-numeric one, and the catch below handles both.
            position = new LatLng(Double.parseDouble(getIntent().getStringExtra("lat")),
                    Double.parseDouble(getIntent().getStringExtra("lng")));
        } catch (NullPointerException | NumberFormatException e) {
            // On a bad position the texts stay filled but the map keeps its default view with no
            // marker. mMapView is already set, so the lifecycle forwarding still works.
            Toast.makeText(mContext, "此商铺地址暂时无法查看~", Toast.LENGTH_SHORT).show();
            return;
        }
        BaiduMap baiduMap = mMapView.getMap();
        baiduMap.addOverlay(new MarkerOptions().position(position)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.iv_map_location))));
        // The camera targets the same point as the marker, at zoom 17.
        MapStatus status = new MapStatus.Builder().target(position).zoom(ZOOM).build();
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(status));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_app_title_return) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mMapView is null until initEvent has run.
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before the activity's own teardown.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        super.onDestroy();
    }
}
