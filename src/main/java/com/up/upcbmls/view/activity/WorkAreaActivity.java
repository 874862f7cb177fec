/*
 * Lets the signed-in user view and change a work area (a city, a district with one of its business
 * circles, and a property type) and then submit it. On start it asks the presenter for the user's
 * saved record and for a city list. Results come back through response, keyed by request code,
 * which binds saved values to the labels and builds a bottom popup list for each choice once that
 * choice's data exists. The fields ending in V hold the ids that get submitted. Picking a new city
 * clears the district and circle ids and reloads both lists for that city. Each popup dims the
 * activity while it is open and restores it on dismiss.
 */
package com.up.upcbmls.view.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.R;
import com.up.upcbmls.adapter.PopCityAdapter;
import com.up.upcbmls.adapter.PopWorkAreasOneAdapter;
import com.up.upcbmls.adapter.PopWorkAreasTwoAdapter;
import com.up.upcbmls.adapter.PopWylxAdapter;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.entity.SelectCityListEntity;
import com.up.upcbmls.entity.WorkAreaEntity;
import com.up.upcbmls.entity.WorkAreaSqEntity;
import com.up.upcbmls.presenter.impl.WorkAreaAPresenterImpl;
import com.up.upcbmls.presenter.inter.IWorkAreaAPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.diy.popup.CommonPopupWindow;
import com.up.upcbmls.view.inter.IWorkAreaAView;

import java.util.ArrayList;
import java.util.List;

public class WorkAreaActivity extends BaseActivity implements View.OnClickListener, IWorkAreaAView {

    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;

    @BindView(R.id.tv_activity_work_area_sq)
    TextView tv_activity_work_area_sq;

    @BindView(R.id.rl_activity_work_area_dqgzcs)
    RelativeLayout rl_activity_work_area_dqgzcs;
    @BindView(R.id.tv_activity_work_area_dqgzcs)
    TextView tv_activity_work_area_dqgzcs;

    @BindView(R.id.rl_activity_work_area_qy)
    RelativeLayout rl_activity_work_area_qy;
    @BindView(R.id.tv_activity_work_area_qy)
    TextView tv_activity_work_area_qy;

    @BindView(R.id.rl_activity_work_area_gzdwylx)
    RelativeLayout rl_activity_work_area_gzdwylx;
    @BindView(R.id.tv_activity_work_area_gzdwylx)
    TextView tv_activity_work_area_gzdwylx;

    @BindView(R.id.activity_popup)
    LinearLayout activity_popup;

    //提交按钮
    @BindView(R.id.btn_activity_update)
    Button btn_activity_update;

    //弹出窗口-城市
    PopupWindow win_city;
    /**
     * Wrapper for the city list. It stays null until the city list arrives, and openCityPop
     * returns early while it is null. win_city is only the platform window taken from it each time
     * it opens.
     */
    CommonPopupWindow window_city;

    //弹出窗口-物业类型
    PopupWindow win_wylx;
    /**
     * Built by initWylxData. It is rebuilt every time district data for a city arrives, so it
     * always lists that city's property types.
     */
    CommonPopupWindow window_wylx;

    //弹出窗口-区域
    PopupWindow win_wz;
    /**
     * Built by initAreasDataBind. Like window_wylx, it is replaced on each district reload, so an
     * earlier city's districts cannot be picked after the city changes.
     */
    CommonPopupWindow window_wz;

    ListView lv_areas_one_fkfs;
    ListView lv_areas_two_fkfs;
    /**
     * Adapter for the single visible list in the city popup. Its setCheckItem marks the tapped
     * row.
     */
    PopCityAdapter popFkfsAdapter;

    ListView lv_areas_one_wylx;
    ListView lv_areas_two_wylx;
    PopWylxAdapter popWylxAdapter;

    ListView lv_areas_one;
    ListView lv_areas_two;
    /**
     * Left list of the area popup. Its adapter is fixed per build, while the right list's adapter
     * is swapped whenever a district is tapped.
     */
    PopWorkAreasOneAdapter popAreasOneAdapter;
    PopWorkAreasTwoAdapter popAreasTwoAdapter;

    /**
     * Kept from the response with code 2. Only its data list is passed on, to build the city
     * popup.
     */
    SelectCityListEntity selectCityListEntity;

    /**
     * Loading dialogs, one per kind of wait. mDialog covers the first profile load, mDialog2
     * covers the district reload after a city pick, and mDialog4 covers the submit.
     */
    Dialog mDialog;
    Dialog mDialog2;
    Dialog mDialog3;
    Dialog mDialog4;

    private IWorkAreaAPresenter mIWorkAreaAPresenter;

    /**
     * cityIdStr is the city whose districts are requested, and cityIdStrV is the city that gets
     * submitted. The shown code always assigns both together.
     */
    private String cityIdStr = "1";//当前城市id
    private String cityIdStrV = "1";//当前城市id
    private String QSStrV = "1";
    /**
     * Submit needs areasOneV and areasTwoV both non-empty. Clearing either one is what forces the
     * user to pick again.
     */
    private String areasOneV = "";//区域
    private String areasTwoV="";//商圈
    private String wylxV="";//物业类型

    /**
     * Display names of the last tapped district and circle, used to build the "district-circle"
     * label.
     */
    String areasOne = "";
    String areasTwo = "";
    /**
     * Circles of the district tapped last. The circle-tap listener indexes into this list, so it
     * must be replaced before that listener can fire.
     */
    List<WorkAreaSqEntity.ListBean.BusinessCirclesBean> childListBeanXList = new ArrayList<>();


    @Override
    protected int getLayout() {
        return R.layout.activity_work_area;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * The presenter must exist before either request is sent, and the loading dialog is created
     * first so that initDataViewBind or the error branch of response can close it.
     */
    @Override
    protected void initEvent() {
        tv_app_title_title.setText("工作区域");

        rl_app_title_return.setOnClickListener(this);

        mIWorkAreaAPresenter = new WorkAreaAPresenterImpl(this);
        initListener();

        mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
        // The saved record comes back as a JSON string under request code 1. Handling it starts
        // the district load for the saved city.
        mIWorkAreaAPresenter.findEntityById(Tool.getUser(mContext).getData().getId());

        mIWorkAreaAPresenter.getOpenedCityList();
    }

    /**
     * Routes the title back button, the submit button and the three selector rows. The rows open
     * their popups only after the popup data has loaded.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_title_return:
                finish();
                break;
            case R.id.btn_activity_update:
                updateDataCommit();
                break;
            case R.id.rl_activity_work_area_dqgzcs:
                openCityPop();
                break;
            case R.id.rl_activity_work_area_qy:
                openAreasPop();
                break;
            case R.id.rl_activity_work_area_gzdwylx:
                openWylxPop();
                break;
        }
    }

    /**
     * 提交工作区域信息,区域、商圈和物业类型都已选择才提交
     */
    private void updateDataCommit() {
        // Example: after a new city is picked, getQsData empties both district ids. Tapping submit
        // then shows the district prompt until a district and a circle are chosen again. With both
        // set but no property type, it shows the property-type prompt instead.
        if (!TextUtils.isEmpty(areasOneV) && !TextUtils.isEmpty(areasTwoV)) {
            if(!TextUtils.isEmpty(wylxV)){
                mDialog4 = DialogUtil.createLoadingDialog(mContext, "加载中...");
                // Sends cityIdStrV, not cityIdStr. The two are always set together in the shown
                // code.
                mIWorkAreaAPresenter.commitData(Tool.getUser(mContext).getData().getId(),cityIdStrV,areasOneV,areasTwoV,wylxV);

            }else{
                Toast.makeText(mContext, "请选择关注的物业类型", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(mContext, "请选择区域商圈", Toast.LENGTH_SHORT).show();
        }
    }

    private void initListener() {
        rl_activity_work_area_dqgzcs.setOnClickListener(this);
        rl_activity_work_area_qy.setOnClickListener(this);
        rl_activity_work_area_gzdwylx.setOnClickListener(this);

        btn_activity_update.setOnClickListener(this);
    }

    /**
     * Nothing is supplied to the presenter through this hook; it always returns null.
     */
    @Override
    public <T> T request(int requestCode) {
        return null;
    }

    /**
     * Codes 1 and 3 carry JSON strings that are parsed here with fastjson. Code 2 carries an
     * already typed city entity.
     */
    @Override
    public <T> void response(T result, int requestCode) {
        switch (requestCode) {
            case 1://获取用户普通信息
                initDataViewBind(JSONObject.parseObject((String) result, WorkAreaEntity.class));
                break;
            case 2://获取开通城市列表
                selectCityListEntity = (SelectCityListEntity) result;
                initCityData(selectCityListEntity.getData());
                break;
            case 3://区县数据
                initSqLxDataViewBind(JSONObject.parseObject((String) result, WorkAreaSqEntity.class));
                break;
            case 4://提交更新数据
                // Only mDialog4 is closed here, since it is the only dialog opened for the submit.
                if(mDialog4!=null){
                    DialogUtil.closeDialog(mDialog4);
                }
                Toast.makeText(mContext, "信息保存成功~", Toast.LENGTH_SHORT).show();
                break;
            case 102:
            case 1022:
            case 202:
                // A request failed: close the loading dialog waiting on it and show the message.
                DialogUtil.closeDialog(mDialog);
                DialogUtil.closeDialog(mDialog2);
                DialogUtil.closeDialog(mDialog4);
                Toast.makeText(mContext, result + "", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the district popup and the property-type popup together, because both come from one
     * response. It then closes the reload dialog opened by getQsData.
     */
    private void initSqLxDataViewBind(WorkAreaSqEntity entity) {
        initAreasDataBind(entity.getList());
        initWylxData(entity.getWyTypeList());
        if(mDialog2!=null){
            DialogUtil.closeDialog(mDialog2);
        }

        if(mDialog3!=null){
            DialogUtil.closeDialog(mDialog3);
        }
    }

    /**
     * Height is half the screen height in pixels; for example, 1920 gives 960. The popup is
     * created here but shown only by openAreasPop. shopAreas must hold at least one district,
     * because the first district's circles fill the right list before any tap.
     */
    private void initAreasDataBind(final List<WorkAreaSqEntity.ListBean> shopAreas) {
        DisplayMetrics dm = new DisplayMetrics();
        //取得窗口属性
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        //窗口的高度
        int screenHeight = dm.heightPixels;
        window_wz = new CommonPopupWindow(mContext, R.layout.pop_arease, ViewGroup.LayoutParams.MATCH_PARENT, (int) (screenHeight * 0.5)) {
            @Override
            protected void initView() {
                View view = getContentView();
                lv_areas_one = (ListView) view.findViewById(R.id.lv_item_double_list_1);
                lv_areas_two = (ListView) view.findViewById(R.id.lv_item_double_list_2);
                popAreasOneAdapter = new PopWorkAreasOneAdapter(mContext, shopAreas);
                lv_areas_one.setAdapter(popAreasOneAdapter);
                popAreasTwoAdapter = new PopWorkAreasTwoAdapter(mContext, shopAreas.get(0).getBusinessCircles());
                lv_areas_two.setAdapter(popAreasTwoAdapter);
            }

            @Override
            protected void initEvent() {
                // Tapping an area stores its id at once. areasTwoV is cleared until a circle is
                // tapped.
                lv_areas_one.setOnItemClickListener((parent, view, position, id) -> {
                    popAreasOneAdapter.setCheckItem(position);
                    areasOne = shopAreas.get(position).getName();

                    areasOneV = shopAreas.get(position).getId();
                    areasTwoV = "";

                    childListBeanXList = shopAreas.get(position).getBusinessCircles();
                    popAreasTwoAdapter = new PopWorkAreasTwoAdapter(mContext, childListBeanXList);
                    lv_areas_two.setAdapter(popAreasTwoAdapter);
                    lv_areas_two.setOnItemClickListener((parent1, view1, position1, id1) -> {
                        popAreasTwoAdapter.setCheckItem(position1);
                        areasTwo = childListBeanXList.get(position1).getName();

                        areasTwoV = childListBeanXList.get(position1).getId();

                        // Both names are compared with the prompt text, so only when both match is
                        // the label reset. Otherwise the label reads "district-circle"; for
                        // example, district "A" and circle "B" give "A-B".
                        if (areasOne.equals("请选择") && areasTwo.equals("请选择")) {
                            tv_activity_work_area_qy.setText("请选择区域商圈");

                        } else {
                            tv_activity_work_area_qy.setText(areasOne + "-" + areasTwo);
                        }
                        window_wz.dismisss();
                    });
                });

                // This listener is active only until a district is tapped. Until then the right
                // list shows the first district's circles, so the pick is taken from district 0.
                // Position 0 shows the prompt text but still stores that row's ids.
                lv_areas_two.setOnItemClickListener((parent, view, position, id) -> {
                    popAreasTwoAdapter.setCheckItem(position);
                    if (position == 0) {
                        tv_activity_work_area_qy.setText("请选择区域商圈");

                    } else {
                        tv_activity_work_area_qy.setText(shopAreas.get(0).getName() + "-" + shopAreas.get(0).getBusinessCircles().get(position).getName());
                    }
                    areasOneV = shopAreas.get(0).getId();
                    areasTwoV = shopAreas.get(0).getBusinessCircles().get(position).getId();

                    window_wz.dismisss();
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // Restores full opacity and clears the dim flag that openAreasPop set. Without
                // this, the activity would stay dimmed after the popup closes.
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }

    /**
     * Copies the saved city, district, circle and property-type ids into the submit fields.
     * Submitting without changes therefore resends them.
     */
    private void initDataViewBind(WorkAreaEntity mEntity) {
        cityIdStr = mEntity.getData().getCityId();

        cityIdStrV = mEntity.getData().getCityId();

        areasOneV = mEntity.getData().getAreaId();
        areasTwoV = mEntity.getData().getBusinessId();

        wylxV =  mEntity.getData().getWyType();

        // Loads districts and property types for the saved city, so the district and property-type
        // popups exist before the user opens them.
        mIWorkAreaAPresenter.findAreaBusinessList(cityIdStr);

        tv_activity_work_area_dqgzcs.setText(mEntity.getData().getCityName());

        // The flag chooses between the saved names and the prompt texts. The ids above are copied
        // in both cases.
        if(mEntity.isFlag()){
            tv_activity_work_area_qy.setText(mEntity.getData().getAreaName()+"-"+mEntity.getData().getBusinessName());
            tv_activity_work_area_gzdwylx.setText(mEntity.getData().getWyName());

        }else{
            tv_activity_work_area_qy.setText("请选择区域商圈");
            tv_activity_work_area_gzdwylx.setText("请选择关注的物业类型");

        }


        if(mDialog!=null){
            DialogUtil.closeDialog(mDialog);
        }
    }

    /**
     * Builds the city popup at 40% of the screen height, for example 768 px on a 1920 px screen.
     * Only the left list is used; the right one is hidden.
     */
    private void initCityData(final List<SelectCityListEntity.DataBean> cityList) {
        DisplayMetrics dm = new DisplayMetrics();
        //取得窗口属性
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        //窗口的高度
        int screenHeight = dm.heightPixels;
        window_city = new CommonPopupWindow(mContext, R.layout.pop_arease, ViewGroup.LayoutParams.MATCH_PARENT, (int) (screenHeight * 0.4)) {
            @Override
            protected void initView() {
                View view = getContentView();
                lv_areas_one_fkfs = (ListView) view.findViewById(R.id.lv_item_double_list_1);
                lv_areas_two_fkfs = (ListView) view.findViewById(R.id.lv_item_double_list_2);
                lv_areas_two_fkfs.setVisibility(View.GONE);
                popFkfsAdapter = new PopCityAdapter(mContext, cityList);
                lv_areas_one_fkfs.setAdapter(popFkfsAdapter);
            }

            @Override
            protected void initEvent() {
                lv_areas_one_fkfs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                        popFkfsAdapter.setCheckItem(position);
                        // Both city fields are set so that the reload and a later submit use the
                        // same city.
                        cityIdStrV = cityList.get(position).getId();

                        cityIdStr = cityList.get(position).getId();
                        tv_activity_work_area_dqgzcs.setText(cityList.get(position).getName());

                        window_city.dismisss();
                        // Called after dismiss. It clears the district and circle choice and
                        // requests that city's data, which rebuilds the district and property-type
                        // popups.
                        getQsData(cityIdStr);
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });
            }
        };

        if(mDialog3!=null){
            DialogUtil.closeDialog(mDialog3);
        }
    }

    /**
     * Builds the property-type popup at 40% of the screen height, with the right list hidden. Each
     * row yields a value that is submitted and a name that is shown.
     */
    private void initWylxData(final List<WorkAreaSqEntity.WyTypeListBean> wyTypeList) {
        DisplayMetrics dm = new DisplayMetrics();
        //取得窗口属性
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        //窗口的高度
        int screenHeight = dm.heightPixels;
        window_wylx = new CommonPopupWindow(mContext, R.layout.pop_arease, ViewGroup.LayoutParams.MATCH_PARENT, (int) (screenHeight * 0.4)) {
            @Override
            protected void initView() {
                View view = getContentView();
                lv_areas_one_wylx = (ListView) view.findViewById(R.id.lv_item_double_list_1);
                lv_areas_two_wylx = (ListView) view.findViewById(R.id.lv_item_double_list_2);
                lv_areas_two_wylx.setVisibility(View.GONE);
                popWylxAdapter = new PopWylxAdapter(mContext, wyTypeList);
                lv_areas_one_wylx.setAdapter(popWylxAdapter);
            }

            @Override
            protected void initEvent() {
                lv_areas_one_wylx.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                        popWylxAdapter.setCheckItem(position);
                        // d_value is the submitted property type, and d_name only feeds the label.
                        wylxV = wyTypeList.get(position).getD_value();

                        tv_activity_work_area_gzdwylx.setText(wyTypeList.get(position).getD_name());

                        window_wylx.dismisss();
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }

    /**
     * The label and both ids are cleared before the request, so a district from the previous city
     * cannot be submitted with the new city. mDialog2 stays open until the response with code 3,
     * or an error, closes it.
     */
    private void getQsData(String cityIdStr) {
        tv_activity_work_area_qy.setText("请选择区域商圈");
        areasOneV = "";
        areasTwoV = "";

        mDialog2 = DialogUtil.createLoadingDialog(mContext, "加载中...");
        mIWorkAreaAPresenter.findAreaBusinessList(cityIdStr);
    }

    /**
     * The keyboard is hidden first. If the city list has not loaded yet, the tap does nothing.
     */
    private void openCityPop() {
        Tool.hideKeyboard(WorkAreaActivity.this, activity_popup);
        if (window_city == null) {
            return;
        }
        win_city = window_city.getPopupWindow();
        win_city.setAnimationStyle(R.style.animTranslate);
        window_city.showAtLocation(activity_popup, Gravity.BOTTOM, 0, 0);

        // Dims the activity to 30% opacity while the popup shows. The popup's dismiss listener
        // sets it back to 1.0.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f; //0.0-1.0
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Does nothing until the first district response has built window_wz.
     */
    private void openAreasPop() {
        Tool.hideKeyboard(WorkAreaActivity.this, activity_popup);
        if (window_wz == null) {
            return;
        }
        win_wz = window_wz.getPopupWindow();
        win_wz.setAnimationStyle(R.style.animTranslate);
        window_wz.showAtLocation(activity_popup, Gravity.BOTTOM, 0, 0);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f; //0.0-1.0
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Does nothing until the first district response has built window_wylx. After that it shows
     * the popup with the same slide animation and dimming as the other two popups.
     */
    private void openWylxPop() {
        Tool.hideKeyboard(WorkAreaActivity.this, activity_popup);
        if (window_wylx == null) {
            return;
        }
        win_wylx = window_wylx.getPopupWindow();
        win_wylx.setAnimationStyle(R.style.animTranslate);
        window_wylx.showAtLocation(activity_popup, Gravity.BOTTOM, 0, 0);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f; //0.0-1.0
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }
}
