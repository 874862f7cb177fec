/*
 * Shows projects of the user's city on a Baidu map as clustered markers, with one set for sale
 * projects and another for investment projects, switched by two tabs. initEvent asks for any
 * missing location, phone-state and storage permissions, then asks the presenter for both lists.
 * The results come back through response, keyed by request type 1 or 2. Only the type-1 reply
 * builds the map: initDataViewBind gets the BaiduMap, creates the ClusterManager and fills it, so
 * later tab clicks that redraw markers depend on that call. The lists, map, cluster manager and
 * last MapStatus are fields shared by these methods.
 */
package com.up.upcbmls.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.up.upcbmls.R;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.entity.MapSeekHouseEntity;
import com.up.upcbmls.presenter.impl.MapSeekHouseAPresenterImpl;
import com.up.upcbmls.presenter.inter.IMapSeekHouseAPresenter;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.util.WebUrl;
import com.up.upcbmls.util.clusterutil.clustering.Cluster;
import com.up.upcbmls.util.clusterutil.clustering.ClusterItem;
import com.up.upcbmls.util.clusterutil.clustering.ClusterManager;
import com.up.upcbmls.view.inter.IMapSeekHouseAView;

import java.util.ArrayList;
import java.util.List;

public class MapSeekHouseActivity extends BaseActivity implements View.OnClickListener, BaiduMap.OnMapLoadedCallback, IMapSeekHouseAView {

    @BindView(R.id.mv_map)
    MapView mMapView;
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.tv_app_title_title)
    TextView tv_activity_title;
    @BindView(R.id.tv_map_seek_xs)
    TextView tv_map_seek_xs;
    @BindView(R.id.tv_map_seek_zs)
    TextView tv_map_seek_zs;

    /**
     * Null until initDataViewBind runs; ms holds whichever status was built last and is reused by
     * each animation call.
     */
    BaiduMap mBaiduMap;
    MapStatus ms;

    double lat;
    double lng;

    private Context context;
    Activity activity;
    Intent intent;
    private IMapSeekHouseAPresenter mIMapSeekHouseAPresenter;
    /**
     * Set by response (type 1 for saleList, type 2 for investList) and null until then, which the
     * tab click handlers check before redrawing.
     */
    List<MapSeekHouseEntity.ListBean> saleList;
    List<MapSeekHouseEntity.ListBean> investList;
    @Override
    protected int getLayout() {
        // The Baidu map SDK must be initialized before a MapView is inflated, so it is done here
        // before the returned layout, which holds the MapView, is used.
        SDKInitializer.initialize(getApplicationContext());
        return R.layout.activity_map_seek_house;
    }

    /**
     * Null until initDataViewBind creates it on the type-1 reply; addMarkers and addMarkers2 both
     * dereference it, so they must not run before that.
     */
    private ClusterManager<MyItem> mClusterManager;

    @Override
    protected void initEvent() {
        context = this;
        activity = this;

        tv_activity_title.setText("地图找房");

        rl_app_return.setOnClickListener(this);
        tv_map_seek_zs.setOnClickListener(this);
        tv_map_seek_xs.setOnClickListener(this);


        mIMapSeekHouseAPresenter = new MapSeekHouseAPresenterImpl(this);

        // Only permissions not yet granted are collected, so a single request (code 1) covers all
        // of them and none is made when every one is granted. The request is asynchronous; the
        // data loads below start without waiting for the user's answer.
        List<String> permissionList = new ArrayList<>();

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.READ_PHONE_STATE);
        }

        // SDK初始化权限申请
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (!permissionList.isEmpty()) {
            String[] permissions = permissionList.toArray(new String[permissionList.size()]);
            ActivityCompat.requestPermissions(activity, permissions, 1);
        }
        // Both loads use the same city id and the same "50" and "1" arguments; their replies
        // arrive in response as types 1 and 2.
        mIMapSeekHouseAPresenter.getSaleProjectData(Tool.getUserAddressZp(MapSeekHouseActivity.this).getCityId(),"50","1");
        mIMapSeekHouseAPresenter.getInvestProjectData(Tool.getUserAddressZp(MapSeekHouseActivity.this).getCityId(),"50","1");
    }

    /**
     * Replaces every cluster item with the given sale projects. For each entry, positiony becomes
     * the latitude and positionx the longitude, both parsed with Double.valueOf, so a null or
     * non-numeric coordinate throws. houseType and projectType are left empty, and the shop id
     * fills both projectId and id.
     */
    public void addMarkers(List<MapSeekHouseEntity.ListBean> listBeans) {

        List<MyItem> items = new ArrayList<MyItem>();


        mClusterManager.clearItems();
        items.clear();

        for (int i = 0; i < listBeans.size(); i++) {
            LatLng latLng = new LatLng(Double.valueOf(listBeans.get(i).getPositiony()), Double.valueOf(listBeans.get(i).getPositionx()));
            items.add(new MyItem(latLng, listBeans.get(i).getShopName(), "", listBeans.get(i).getId(), "",listBeans.get(i).getId()));
        }

        Log.e("address", "addMarkers---listBeans.size()--->" + listBeans.size() + "-----------items.size():" + items.size());

        mClusterManager.addItems(items);
    }

    /**
     * Replaces every clustered marker with the given investment projects.
     */
    public void addMarkers2(List<MapSeekHouseEntity.ListBean> listBeans) {

        List<MyItem> items = new ArrayList<MyItem>();

        mClusterManager.clearItems();
        items.clear();
        for (int i = 0; i < listBeans.size(); i++) {
            LatLng latLng = new LatLng(Double.valueOf(listBeans.get(i).getPositiony()), Double.valueOf(listBeans.get(i).getPositionx()));
            // Differs from addMarkers only in setting houseType and projectType to "1";
            // getBitmapDescriptor draws only the name, so both marker sets look the same on the
            // map.
            items.add(new MyItem(latLng, listBeans.get(i).getShopName(), "1", listBeans.get(i).getId(), "1",listBeans.get(i).getId()));
        }

        Log.e("address", "addMarkers---listBeans.size()--->" + listBeans.size() + "-----------items.size():" + items.size());
        mClusterManager.addItems(items);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onClick(View v) {
        // The two tabs swap text colors so the chosen one is highlighted, whether or not its data
        // has arrived.
        switch (v.getId()) {
            case R.id.rl_app_title_return:
                finish();
                break;
            case R.id.tv_map_seek_xs:
                tv_map_seek_xs.setTextColor(getResources().getColor(R.color.tv_yzm));
                tv_map_seek_zs.setTextColor(getResources().getColor(R.color.font_black));
                // Redraws sale markers and zooms to 13 only once the sale list has arrived;
                // otherwise only the colors change.
                if (saleList != null) {
                    addMarkers(saleList);
                    ms = new MapStatus.Builder().zoom(13).build();
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
                }

                break;
            case R.id.tv_map_seek_zs:
                tv_map_seek_xs.setTextColor(getResources().getColor(R.color.font_black));
                tv_map_seek_zs.setTextColor(getResources().getColor(R.color.tv_yzm));

                // Also checks the cluster manager, because the investment list can arrive before
                // the type-1 reply has created it; zooms to 12 on success.
                if (investList != null && mClusterManager != null) {
                    addMarkers2(investList);
                    ms = new MapStatus.Builder().zoom(12).build();
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
                }
                break;

        }
    }

    @Override
    public void onMapLoaded() {
        ms = new MapStatus.Builder().zoom(11).build();
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
    }

    /**
     * 每个Marker点，包含Marker点坐标以及图标
     */
    public class MyItem implements ClusterItem {
        /**
         * Only the position is final; the one-argument constructor leaves name and the other
         * fields null, so such an item's marker text is set to null.
         */
        private final LatLng mPosition;
        private String name;
        private String houseType;
        private String projectId;
        private String projectType;
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public MyItem(LatLng latLng, String name, String houseType, String projectId, String projectType,String id) {
            this.mPosition = latLng;
            this.name = name;
            this.houseType = houseType;
            this.projectId = projectId;
            this.projectType = projectType;
            this.id = id;
        }

        public String getProjectType() {
            return projectType;
        }

        public void setProjectType(String projectType) {
            this.projectType = projectType;
        }

        public String getHouseType() {
            return houseType;
        }

        public void setHouseType(String houseType) {
            this.houseType = houseType;
        }

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public MyItem(LatLng latLng) {
            this.mPosition = latLng;
        }

        @Override
        public LatLng getPosition() {
            return mPosition;
        }

        @Override
        public BitmapDescriptor getBitmapDescriptor() {
            // Inflates a new popup view on each call, puts the project name in it and renders it
            // to a bitmap used as the marker icon.
            View view = LayoutInflater.from(getApplicationContext())
                    .inflate(R.layout.popup_map_seek_house, null);
            TextView tv_popup_map_seek_house_text = (TextView) view
                    .findViewById(R.id.tv_popup_map_seek_text);
            tv_popup_map_seek_house_text.setText(name);

            return BitmapDescriptorFactory.fromView(view);
        }

    }


    @Override
    public <T> T request(int requestType) {
        // No request type is answered; every call returns null.
        return null;
    }

    @Override
    public <T> void response(T data, int requestType) {

        // Both types cast data to MapSeekHouseEntity; any other type is ignored. Only type 1 also
        // builds the map and draws the sale markers.
        switch (requestType) {
            case 1:  //去化
                MapSeekHouseEntity mapSeekHouseEntity1 = (MapSeekHouseEntity) data;
                saleList = mapSeekHouseEntity1.getList();
                initDataViewBind( mapSeekHouseEntity1.getList());
                break;
            case 2:  //投资
                MapSeekHouseEntity mapSeekHouseEntity2 = (MapSeekHouseEntity) data;
                investList =   mapSeekHouseEntity2.getList();
                break;
        }
    }

    /**
     * 将View绘制为Bitmap
     */
    public Bitmap getViewBitmap(View view) {
        // Measuring with UNSPECIFIED lets the view take its own preferred size, and laying it out
        // at the origin gives it that size, so the drawing cache built next is not empty.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        view.buildDrawingCache();
        return view.getDrawingCache();

    }

    @Override
    public void onDestroy() {
        // The MapView is destroyed before the activity's own teardown, as the Baidu SDK lifecycle
        // needs.
        mMapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Centers the map on the first project at zoom 10, e.g. positiony "31.2" and positionx "121.5"
     * give target (31.2, 121.5), then sets up clustering and draws the given projects. If the list
     * is empty, ms keeps whatever status it held before.
     */
    public void initDataViewBind(List<MapSeekHouseEntity.ListBean> projectList) {
        Log.e("address", "initDataViewBind---projectList.size()--->" + projectList.size() + "----lat:" + lat + "------------lng:" + lng);
        if (projectList.size() != 0) {
            ms = new MapStatus.Builder().target(new LatLng(Double.valueOf(projectList.get(0).getPositiony()), Double.valueOf(projectList.get(0).getPositionx()))).zoom(10).build(); ;
        }
        // Each call fetches the map again and makes a new ClusterManager, replacing the listeners
        // set by any earlier call.
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setOnMapLoadedCallback(this);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
        /**
         * 1 设置地图监听，当地图状态发生改变时，进行点聚合运算
         */
        mClusterManager = new ClusterManager<MyItem>(this, mBaiduMap);

        addMarkers(projectList);

        // The manager must exist before these registrations, because it receives map status
        // changes to recluster and marker clicks to dispatch to the listeners below.
        mBaiduMap.setOnMapStatusChangeListener(mClusterManager);
        mBaiduMap.setOnMarkerClickListener(mClusterManager);

        /**
         * 2 设置点聚合点击事件监听
         */
        mClusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener<MyItem>() {
            @Override
            public boolean onClusterClick(Cluster<MyItem> cluster) {
                return false;
            }
        });

        /**
         * 3 设置聚合点元素点击事件的监听
         */
        mClusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<MyItem>() {
            @Override
            public boolean onClusterItemClick(MyItem myItem) {

                // Opens the shop details screen with the clicked item's id as "shopId" and the
                // shared WebUrl.url as "url", using the context stored in initEvent.
                Intent intent = new Intent(context, ShopDetailsActivity.class);
                intent.putExtra("shopId", myItem.getId());
                intent.putExtra("url", WebUrl.url);
                context.startActivity(intent);

                return false;
            }
        });
    }

    private void initLocation() {

    }

    private void requestLocation() {

    }
}
