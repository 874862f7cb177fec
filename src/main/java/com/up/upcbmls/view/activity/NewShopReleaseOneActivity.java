/*
 * Collects the first page of a new commercial-property listing and hands it to
 * NewShopReleaseTwoActivity. initEvent asks the presenter for a city-scoped dictionary and wires
 * the click listeners. response parses that dictionary, and initBottomData builds three bottom
 * popups (area, shop type, business type) and two multi-select grids (floor and tag) from it.
 * Picks made in those widgets are kept in string fields such as lxOneV, areasTwoV, YtOneV, v_tsbq
 * and v_lc. nextFunction validates them together with the text inputs and packs everything into a
 * ShopEditOneEntity. shopType, read from the "type" extra, decides whether the daily-rent or the
 * average-price field is shown and required.
 */
package com.up.upcbmls.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.R;
import com.up.upcbmls.adapter.GvShopReleaseMjAdapter;
import com.up.upcbmls.adapter.GvShopReleaseTsbqAdapter;
import com.up.upcbmls.adapter.PopAreasOneAdapter;
import com.up.upcbmls.adapter.PopAreasTwoAdapter;
import com.up.upcbmls.adapter.PopLxAdapter;
import com.up.upcbmls.adapter.PopYtOneAdapter;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.base.BaseApplication;
import com.up.upcbmls.entity.ReleaseShopDictionaryEntity;
import com.up.upcbmls.entity.ShopEditOneEntity;
import com.up.upcbmls.presenter.impl.ShopReleaseAPresenterImpl;
import com.up.upcbmls.presenter.inter.IShopReleaseAPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.diy.gridview.MyGridView;
import com.up.upcbmls.view.diy.popup.CommonPopupWindow;
import com.up.upcbmls.view.inter.IShopReleaseAView;

import dc.timeselector.TimeSelector;

import java.util.ArrayList;
import java.util.List;

/**
 * 商铺编辑第一页
 */
public class NewShopReleaseOneActivity extends BaseActivity implements View.OnClickListener, IShopReleaseAView {

    /**
     * Root layout used as the anchor for every bottom popup and as the view whose keyboard is
     * hidden before a popup opens.
     */
    @BindView(R.id.activity_popup)
    LinearLayout activity_popup;
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.ll_shop_release_wz)
    LinearLayout ll_shop_release_wz;
    @BindView(R.id.tv_shop_release_wz)
    TextView tv_shop_release_wz;
    @BindView(R.id.ll_shop_release_splx)
    LinearLayout ll_shop_release_splx;
    @BindView(R.id.tv_shop_release_lx)
    TextView tv_shop_release_lx;
    @BindView(R.id.et_shop_release_lp)
    EditText et_shop_release_lp;
    @BindView(R.id.et_shop_release_xxdz)
    EditText et_shop_release_xxdz;
    @BindView(R.id.ll_shop_release_xmyt)
    LinearLayout ll_shop_release_xmyt;
    @BindView(R.id.tv_shop_release_xmyt)
    TextView tv_shop_release_xmyt;
    @BindView(R.id.et_shop_release_rzj_v)
    EditText et_shop_release_rzj_v;
    @BindView(R.id.et_shop_release_kfs)
    EditText et_shop_release_kfs;
    @BindView(R.id.et_shop_release_dj_v)
    EditText et_shop_release_dj_v;
    @BindView(R.id.gv_shop_release_tsbq)
    MyGridView gv_shop_release_tsbq;
    @BindView(R.id.gv_shop_release_lc)
    MyGridView gv_shop_release_lc;
    @BindView(R.id.btn_activity_shop_release_next)
    Button btn_activity_shop_release_next;
    @BindView(R.id.ll_office_release_rzj)
    LinearLayout ll_office_release_rzj;
    @BindView(R.id.ll_office_release_rl)
    LinearLayout ll_office_release_rl;
    @BindView(R.id.tv_shop_release_kpsj)
    TextView tv_shop_release_kpsj;
    @BindView(R.id.et_shop_release_mj_jzmj_v)
    EditText et_shop_release_mj_jzmj_v;
    @BindView(R.id.ll_office_release_dj)
    LinearLayout ll_office_release_dj;
    //--------------------------------------------
    private IShopReleaseAPresenter mIShopReleaseAPresenter;
    /**
     * Defaults to "rent" when the launching intent carries no "type" extra. nextFunction requires
     * the rent field only for "rent" and the price field only for "buy".
     */
    private String shopType = "rent";
    //-------------------------------------------
    List<ReleaseShopDictionaryEntity.ShopBusinessTypesBean> expandPtssListBeans = new ArrayList<>();
    /**
     * Tags currently picked in the tag grid, kept in tap order. v_tsbq is rebuilt from this list
     * on every tap.
     */
    List<ReleaseShopDictionaryEntity.ShopAttrBean> expandTsbqListBeans = new ArrayList<>();
    //--------------------------------------------//区域值
    String areasOne = "", areasTwo = "";
    /**
     * Children of the area last tapped in the popup's left list. The nested right-list listener
     * reads from this field, so it must be set before that listener is installed.
     */
    List<ReleaseShopDictionaryEntity.ShopAreasBean.ChildListBeanX> childListBeanXList = new ArrayList<>();
    //--------------------------------------------//传值用参数
    private String lxOneV = "", v_lp = "", areasOneV = "",
        areasTwoV = "", v_xxdz = "", v_jzmj = "", openData = "", v_kfs = "",
        YtOneV = "", v_tsbq = "", v_jj = "", v_rzj = "";
    //--------------------------------------------//楼层值
    GvShopReleaseTsbqAdapter gvShopReleaseTsbqAdapter;
    GvShopReleaseMjAdapter gvShopReleaseLcAdapter;
    /**
     * Floor entries currently picked in the floor grid, in tap order. v_lc is the comma-joined id
     * string rebuilt from it.
     */
    List<ReleaseShopDictionaryEntity.ShopMeasureBean> childListLcBeans = new ArrayList<>();
    /**
     * Comma-separated floor ids, empty when nothing is picked. It is passed as the last
     * ShopEditOneEntity argument.
     */
    private String v_lc = "";
    //--------------------------------------------
    private TimeSelector timeSelector;
    //===================================================================弹出方法====================================================================================//
    //--------------------------------------------//区域
    PopupWindow win_splx;
    /**
     * Set from window_wz.getPopupWindow() each time the area popup opens, so that the animation
     * style is applied before showing.
     */
    PopupWindow win_wz;
    PopAreasTwoAdapter popAreasTwoAdapter;
    PopAreasOneAdapter popAreasOneAdapter;
    /**
     * Null until the dictionary response has been bound. openAreasPop checks for null before use.
     */
    CommonPopupWindow window_wz;
    ListView lv_areas_one, lv_areas_two;
    //--------------------------------------------//店铺类型
    CommonPopupWindow window_splx;
    PopLxAdapter popLxAdapter;
    ListView lv_areas_one_lx, lv_areas_two_lx;
    //--------------------------------------------//业态
    PopupWindow win_yt;
    PopYtOneAdapter popYtAdapter;
    CommonPopupWindow window_yt;
    ListView lv_areas_one_yt, lv_areas_two_yt;
    //--------------------------------------------//加载工具
    Dialog mDialog;

    @Override
    protected int getLayout() {
        return R.layout.activity_new_shop_release;
    }

    @Override
    public void onClick(View v) {
        // Every view registered in initEvent routes here. An id without a case is ignored.
        switch (v.getId()) {
            case R.id.btn_activity_shop_release_next: {
                nextFunction();
            }
            break;
            case R.id.rl_app_title_return: {
                finish();
            }
            break;
            case R.id.ll_shop_release_wz: {
                openAreasPop();
            }
            break;
            case R.id.ll_shop_release_splx: {
                openLxPop();
            }
            break;
            case R.id.ll_shop_release_xmyt: {
                openYtPop();
            }
            break;
            case R.id.ll_office_release_rl: {
                timeShow();
            }
            break;
        }
    }

    //-------------------------------------------------------------下一步事件------------------------------------------------------------------//
    private void nextFunction() {
        // Checks run in a fixed order and only the first missing value gets a toast. Popup picks
        // are tested through their id fields, while typed fields are tested through their current
        // text.
        if (TextUtils.isEmpty(lxOneV)) {
            Toast.makeText(mContext, "请选择商铺类型", Toast.LENGTH_SHORT).show();
        } else if (et_shop_release_lp.getText().toString().length() < 1) {
            Toast.makeText(mContext, "请输入楼盘名称", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(areasTwoV)) {
            Toast.makeText(mContext, "请选择区域", Toast.LENGTH_SHORT).show();
        } else if (et_shop_release_xxdz.getText().toString().length() < 1) {
            Toast.makeText(mContext, "请输入详细地址", Toast.LENGTH_SHORT).show();
        } else if (et_shop_release_mj_jzmj_v.getText().toString().length() < 1) {
            Toast.makeText(mContext, "请输入建筑面积", Toast.LENGTH_SHORT).show();
        } else if (et_shop_release_kfs.getText().toString().length() < 1) {
            Toast.makeText(mContext, "请输入开发商名称", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(YtOneV)) {
            Toast.makeText(mContext, "请选择经营业态", Toast.LENGTH_SHORT).show();
        } else if ((shopType.equals("rent")) && (et_shop_release_rzj_v.getText().toString().length() < 1)) {
            Toast.makeText(mContext, "请输入日租金", Toast.LENGTH_SHORT).show();
        } else if ((shopType.equals("buy")) && (et_shop_release_dj_v.getText().toString().length() < 1)) {
            Toast.makeText(mContext, "请输入均价", Toast.LENGTH_SHORT).show();
        } else {
            // Both the price and rent texts are passed whatever the type. The one not required for
            // this type may be empty.
            Intent intent = new Intent(this, NewShopReleaseTwoActivity.class);
            intent.putExtra("type", shopType);
            intent.putExtra("shopEntity", new ShopEditOneEntity(lxOneV, areasOneV, areasTwoV, et_shop_release_xxdz.getText().toString(),
                et_shop_release_mj_jzmj_v.getText().toString(), YtOneV/*业态*/, v_tsbq,
                et_shop_release_dj_v.getText().toString(), et_shop_release_rzj_v.getText().toString(), openData,
                et_shop_release_lp.getText().toString(), et_shop_release_kfs.getText().toString(), v_lc/*楼层*/));
            // The shared static activity list is cleared and then receives this activity, so it
            // holds only this page when step two starts.
            BaseApplication.list.clear();
            BaseApplication.addActivity(this);
            startActivity(intent);
        }
    }

    /**
     * 数据加载
     */
    @Override
    protected void initEvent() {
        mIShopReleaseAPresenter = new ShopReleaseAPresenterImpl(NewShopReleaseOneActivity.this);
        // The loading dialog is closed in initBottomData once the dictionary has been bound, or in
        // response when the request answers with an error code.
        mDialog = DialogUtil.createLoadingDialog(mContext, "请稍后...");
        // The popups and grids are built only when this dictionary response arrives. Until then
        // window_wz, window_splx and window_yt are null and their open methods do nothing.
        mIShopReleaseAPresenter.getDictionary(Tool.getUserAddress(mContext).getCityId());
        rl_app_title_return.setOnClickListener(NewShopReleaseOneActivity.this);
        ll_shop_release_wz.setOnClickListener(NewShopReleaseOneActivity.this);
        ll_shop_release_xmyt.setOnClickListener(NewShopReleaseOneActivity.this);
        ll_shop_release_splx.setOnClickListener(NewShopReleaseOneActivity.this);
        btn_activity_shop_release_next.setOnClickListener(NewShopReleaseOneActivity.this);
        ll_office_release_rl.setOnClickListener(NewShopReleaseOneActivity.this);
        //--------------------------------------------------------------
        if (getIntent().getStringExtra("type") != null) {
            shopType = getIntent().getStringExtra("type");
            // Any value other than "buy" takes the rent branch for the title and visibility.
            if (shopType.equals("buy")) {
                tv_app_title_title.setText("商业新盘出售");
                ll_office_release_rzj.setVisibility(View.GONE);
                ll_office_release_dj.setVisibility(View.VISIBLE);
            } else {
                tv_app_title_title.setText("商业新盘出租");
                ll_office_release_rzj.setVisibility(View.VISIBLE);
                ll_office_release_dj.setVisibility(View.GONE);
            }
        }
        //--------------------------------------------------------------
    }

    @Override
    public <T> T request(int what) {
        return null;
    }

    /**
     * 数据返回
     */
    @Override
    public <T> void response(T data, int what) {
        // Code 1 is the dictionary. It keeps the dialog open until initBottomData has built all
        // the widgets.
        if (what != 1 && mDialog != null) {
            DialogUtil.closeDialog(mDialog);
        }
        switch (what) {
            case 1:
                // data is expected to be the raw JSON string. fastjson maps it onto the dictionary
                // entity before binding.
                ReleaseShopDictionaryEntity releaseShopDictionaryEntity = JSONObject.parseObject((String) data, ReleaseShopDictionaryEntity.class);
                initBottomData(releaseShopDictionaryEntity);
                break;
            case 1022:
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                break;
            case 102:
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                break;
            // Shows the returned message and then opens the login screen. This page stays on the
            // back stack.
            case 202:
                Toast.makeText(mContext, data + "", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(mContext, LoginAllActivity.class));
                break;
        }
    }

    /**
     * 展示时间
     */
    private void timeShow() {
        // A new selector is built on every tap. The picked value is written both to the label and
        // to openData, which nextFunction passes on.
        timeSelector = new TimeSelector(mContext, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                // Keeps everything before the first space, which is the day part of the selector's
                // date-and-time string. The string is assumed to contain a space, since indexOf
                // would give -1 otherwise.
                String date = time.substring(0, time.indexOf(" "));
                tv_shop_release_kpsj.setText(date);
                openData = date;
            }
        }, "1950-01-01 00:00", "2030-01-01 00:00");
        // Year-month-day mode, so only the day part in the result matters to the substring above.
        timeSelector.setMode(TimeSelector.MODE.YMD);
        timeSelector.show();
    }

    private void initBottomData(ReleaseShopDictionaryEntity response) {
        // Each bind method reads one dictionary list. The area bind reads element 0 of its list,
        // so that list is assumed non-empty.
        initAreasDataBind(response.getShopAreas());
        initLxDataBind(response.getShopType());
        initLcDataBind(response.getShopMeasure());
        initPtssDataBind(response.getShopBusinessTypes());
        initTsbqDataBind(response.getShopAttr());
        if (mDialog != null) {
            DialogUtil.closeDialog(mDialog);
        }
    }

    /**
     * 布局
     */
    private void initLcDataBind(List<ReleaseShopDictionaryEntity.ShopMeasureBean> lcListBeans) {
        // The adapter's selection map is static and keyed by grid position. The click handler
        // below reads and writes it through GvShopReleaseMjAdapter.getIsSelected().
        gvShopReleaseLcAdapter = new GvShopReleaseMjAdapter((ArrayList) lcListBeans, mContext);
        gv_shop_release_lc.setAdapter(gvShopReleaseLcAdapter);
        //--------------------------------------------------------------
        gv_shop_release_lc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GvShopReleaseMjAdapter.ViewHolder holder = (GvShopReleaseMjAdapter.ViewHolder) view.getTag();
                // Unboxing get(position) assumes the static map already has an entry for every
                // position. Tapping toggles the entry and redraws the grid from it.
                if (!GvShopReleaseMjAdapter.getIsSelected().get(position)) {
                    holder.iv_lc_fx.setImageResource(R.mipmap.iv_shop_release_fx_sel);
                    if (GvShopReleaseMjAdapter.getIsSelected().containsKey(position)) {
                        GvShopReleaseMjAdapter.getIsSelected().put(position, true);
                    }
                    gvShopReleaseLcAdapter.notifyDataSetChanged();
                    //-------------------------------------------------
                    childListLcBeans.add(lcListBeans.get(position));
                    v_lc = "";
                    for (int index = 0; index < childListLcBeans.size(); index++) {
                        v_lc = v_lc + childListLcBeans.get(index).getId() + ",";
                    }
                    // Strips the trailing comma. An empty list leaves v_lc as "", and one id "5"
                    // becomes "5," then "5".
                    if (v_lc.length() > 1) {
                        v_lc = v_lc.substring(0, v_lc.length() - 1);
                    }
                    Log.e("v_lc", "----------------lc:" + v_lc);
                } else {
                    holder.iv_lc_fx.setImageResource(R.mipmap.iv_shop_release_fx_unsel);
                    if (GvShopReleaseMjAdapter.getIsSelected().containsKey(position)) {
                        GvShopReleaseMjAdapter.getIsSelected().put(position, false);
                    }
                    gvShopReleaseLcAdapter.notifyDataSetChanged();
                    //--------------------------------------------------
                    childListLcBeans.remove(lcListBeans.get(position));
                    v_lc = "";
                    for (int index = 0; index < childListLcBeans.size(); index++) {
                        v_lc = v_lc + childListLcBeans.get(index).getId() + ",";
                    }
                    if (v_lc.length() > 1) {
                        v_lc = v_lc.substring(0, v_lc.length() - 1);
                    }
                    Log.e("v_lc", "----------------lc:" + v_lc);
                }
            }
        });
    }

    /**
     * 布局
     */
    private void initTsbqDataBind(List<ReleaseShopDictionaryEntity.ShopAttrBean> shopAttr) {
        //-------------------------------------------
        gvShopReleaseTsbqAdapter = new GvShopReleaseTsbqAdapter((ArrayList) shopAttr, mContext);
        // shopAttr is the full tag list shown in the grid, while
        // NewShopReleaseOneActivity.this.expandTsbqListBeans holds only the tags picked so far.
        gv_shop_release_tsbq.setAdapter(gvShopReleaseTsbqAdapter);
        //--------------------------------------------------------------
        gv_shop_release_tsbq.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The icon of the tapped cell is changed at once, and notifyDataSetChanged then
                // redraws every cell from the static selection map.
                GvShopReleaseTsbqAdapter.ViewHolder holder = (GvShopReleaseTsbqAdapter.ViewHolder) view.getTag();
                // Same toggle pattern as the floor grid, but the selected state is shown by text
                // colour and background instead of an icon.
                if (!GvShopReleaseTsbqAdapter.getIsSelected().get(position)) {
                    holder.tv.setTextColor(getResources().getColor(R.color.color_2f7af7));
                    holder.tv.setBackground(getResources().getDrawable(R.drawable.shape_item_shop_list_tag_bg));
                    if (GvShopReleaseTsbqAdapter.getIsSelected().containsKey(position)) {
                        GvShopReleaseTsbqAdapter.getIsSelected().put(position, true);
                    }
                    gvShopReleaseTsbqAdapter.notifyDataSetChanged();
                    //----------
                    NewShopReleaseOneActivity.this.expandTsbqListBeans.add(shopAttr.get(position));
                    v_tsbq = "";
                    for (int index = 0; index < NewShopReleaseOneActivity.this.expandTsbqListBeans.size(); index++) {
                        v_tsbq = v_tsbq + NewShopReleaseOneActivity.this.expandTsbqListBeans.get(index).getId() + ",";
                    }
                    // Same trimming as v_lc. For example, picks with ids 2 and 9 give "2,9", and
                    // no picks give "".
                    if (v_tsbq.length() > 1) {
                        v_tsbq = v_tsbq.substring(0, v_tsbq.length() - 1);
                    }
                    Log.e("v_lc", "----------------tsbq:" + v_tsbq);
                } else {
                    holder.tv.setTextColor(getResources().getColor(R.color.color_666666));
                    holder.tv.setBackground(getResources().getDrawable(R.drawable.shape_item_shop_list_tag_unsel_bg));
                    if (GvShopReleaseTsbqAdapter.getIsSelected().containsKey(position)) {
                        GvShopReleaseTsbqAdapter.getIsSelected().put(position, false);
                    }
                    gvShopReleaseTsbqAdapter.notifyDataSetChanged();
                    //----------
                    NewShopReleaseOneActivity.this.expandTsbqListBeans.remove(shopAttr.get(position));
                    v_tsbq = "";
                    for (int index = 0; index < NewShopReleaseOneActivity.this.expandTsbqListBeans.size(); index++) {
                        v_tsbq = v_tsbq + NewShopReleaseOneActivity.this.expandTsbqListBeans.get(index).getId() + ",";
                    }
                    if (v_tsbq.length() > 1) {
                        v_tsbq = v_tsbq.substring(0, v_tsbq.length() - 1);
                    }
                    Log.e("v_lc", "----------------tsbq:" + v_tsbq);
                }
            }
        });
    }

    /**
     * 弹出方法
     */
    private void initPtssDataBind(List<ReleaseShopDictionaryEntity.ShopBusinessTypesBean> ptssBeans) {
        // The popup height is half the current display height in pixels. For example, 1920 gives
        // 960.
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int screenHeight = metric.heightPixels;
        // The popup shares the two-list layout with the area popup, and initView hides the second
        // list so it acts as a single list.
        window_yt = new CommonPopupWindow(mContext, R.layout.pop_arease, ViewGroup.LayoutParams.MATCH_PARENT, (int) (screenHeight * 0.50)) {
            @Override
            protected void initView() {
                View view = getContentView();
                lv_areas_one_yt = (ListView) view.findViewById(R.id.lv_item_double_list_1);
                lv_areas_two_yt = (ListView) view.findViewById(R.id.lv_item_double_list_2);
                lv_areas_two_yt.setVisibility(View.GONE);
                popYtAdapter = new PopYtOneAdapter(mContext, ptssBeans);
                lv_areas_one_yt.setAdapter(popYtAdapter);
            }

            @Override
            protected void initEvent() {
                lv_areas_one_yt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        popYtAdapter.setCheckItem(position);
                        // The id stored in YtOneV is what nextFunction checks and sends. The label
                        // only shows the name.
                        YtOneV = ptssBeans.get(position).getId();
                        tv_shop_release_xmyt.setText(ptssBeans.get(position).getName());
                        window_yt.dismisss();
                    }
                });
            }

            @Override
            protected void initWindow() {
                // The dismiss listener undoes the 0.3 alpha and the dim flag that openYtPop
                // applies, so the screen returns to full brightness however the popup closes.
                super.initWindow();
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams params = getWindow().getAttributes();
                        params.alpha = 1.0f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(params);
                    }
                });
            }
        };
    }

    /**
     * 打开区域
     */
    private void openAreasPop() {
        // The keyboard is hidden before the null check, so a tap hides it even when the dictionary
        // has not arrived yet.
        Tool.hideKeyboard(NewShopReleaseOneActivity.this, activity_popup);
        if (window_wz == null) {
            return;
        }
        win_wz = window_wz.getPopupWindow();
        win_wz.setAnimationStyle(R.style.animTranslate);
        window_wz.showAtLocation(activity_popup, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Dims the activity window behind the popup. The dismiss listener installed in
        // initAreasDataBind restores alpha 1.0 and clears the flag.
        params.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
    }

    /**
     * 打开业态
     */
    private void openYtPop() {
        // Same open sequence as the area popup. window_yt is built in initPtssDataBind.
        Tool.hideKeyboard(NewShopReleaseOneActivity.this, activity_popup);
        if (window_yt == null) {
            return;
        }
        win_yt = window_yt.getPopupWindow();
        win_yt.setAnimationStyle(R.style.animTranslate);
        window_yt.showAtLocation(activity_popup, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
    }

    /**
     * 布局
     */
    private void initLxDataBind(List<ReleaseShopDictionaryEntity.ShopTypeBean> lxList) {
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int screenHeight = metric.heightPixels;
        // Same half-height, single-list popup as the business-type one, here filled from the
        // shop-type list.
        window_splx = new CommonPopupWindow(mContext, R.layout.pop_arease, FrameLayout.LayoutParams.MATCH_PARENT, (int) (screenHeight * 0.50)) {
            @Override
            protected void initView() {
                View view = getContentView();
                lv_areas_one_lx = (ListView) view.findViewById(R.id.lv_item_double_list_1);
                lv_areas_two_lx = (ListView) view.findViewById(R.id.lv_item_double_list_2);
                lv_areas_two_lx.setVisibility(View.GONE);
                popLxAdapter = new PopLxAdapter(mContext, lxList);
                lv_areas_one_lx.setAdapter(popLxAdapter);
            }

            @Override
            protected void initEvent() {
                lv_areas_one_lx.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        popLxAdapter.setCheckItem(position);
                        // lxOneV holds the chosen type id, which nextFunction checks first.
                        lxOneV = lxList.get(position).getId();
                        tv_shop_release_lx.setText(lxList.get(position).getName());
                        window_splx.dismisss();
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams params = getWindow().getAttributes();
                        params.alpha = 1.0f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(params);
                    }
                });
            }
        };
    }

    /**
     * 打开
     */
    private void openLxPop() {
        // Same open sequence as the other popups, reusing window_splx built in initLxDataBind.
        Tool.hideKeyboard(NewShopReleaseOneActivity.this, activity_popup);
        if (window_splx == null) {
            return;
        }
        win_splx = window_splx.getPopupWindow();
        win_splx.setAnimationStyle(R.style.animTranslate);
        window_splx.showAtLocation(activity_popup, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
    }

    /**
     * 布局
     */
    private void initAreasDataBind(List<ReleaseShopDictionaryEntity.ShopAreasBean> areasBeans) {
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int screenHeight = metric.heightPixels;
        // The left list shows the areas, and the right list shows the children of one area. Before
        // any left-list tap, the right list shows the children of the first area.
        window_wz = new CommonPopupWindow(mContext, R.layout.pop_arease,
            ViewGroup.LayoutParams.MATCH_PARENT, (int) (screenHeight * 0.50)) {
            @Override
            protected void initView() {
                View view = getContentView();
                lv_areas_one = view.findViewById(R.id.lv_item_double_list_1);
                lv_areas_two = view.findViewById(R.id.lv_item_double_list_2);
                //----------------------
                popAreasOneAdapter = new PopAreasOneAdapter(mContext, areasBeans);
                lv_areas_one.setAdapter(popAreasOneAdapter);
                // Reads element 0 of areasBeans, so an empty area list would fail here.
                popAreasTwoAdapter = new PopAreasTwoAdapter(mContext, areasBeans.get(0).getChildList());
                lv_areas_two.setAdapter(popAreasTwoAdapter);
            }

            @Override
            protected void initEvent() {
                lv_areas_one.setOnItemClickListener((parent, view, position, id) -> {
                    popAreasOneAdapter.setCheckItem(position);
                    areasOne = areasBeans.get(position).getName();
                    areasOneV = areasBeans.get(position).getId();
                    // Choosing a new area clears the child id and resets the label, so
                    // nextFunction blocks until a child of this area is picked.
                    areasTwoV = "";
                    tv_shop_release_wz.setText("请选择");
                    childListBeanXList = areasBeans.get(position).getChildList();
                    popAreasTwoAdapter = new PopAreasTwoAdapter(mContext, childListBeanXList);
                    lv_areas_two.setAdapter(popAreasTwoAdapter);
                    // Replaces the right list's default listener. From now on child taps read
                    // childListBeanXList, which is the children of the area tapped last.
                    lv_areas_two.setOnItemClickListener((parent1, view1, position1, id1) -> {
                        popAreasTwoAdapter.setCheckItem(position1);
                        //------------------------------------------
                        areasTwo = childListBeanXList.get(position1).getChildName();
                        areasTwoV = childListBeanXList.get(position1).getChildId();
                        // The label falls back to "请选择" only when both names are that placeholder;
                        // otherwise it reads "area-child". This branch has no position-0 case.
                        if (areasOne.equals("请选择") && areasTwo.equals("请选择")) {
                            tv_shop_release_wz.setText("请选择");
                        } else {
                            tv_shop_release_wz.setText(areasOne + "-" + areasTwo);
                        }
                        window_wz.dismisss();
                    });
                });
                //-----------------------------------------------------------------------------------------
                lv_areas_two.setOnItemClickListener((parent, view, position, id) -> {
                    popAreasTwoAdapter.setCheckItem(position);
                    if (position == 0) {
                        tv_shop_release_wz.setText("请选择");
                    } else {
                        // The label is built from the first area's name and the tapped child's
                        // name, e.g. "A-B" for child B of first area A.
                        tv_shop_release_wz.setText(areasBeans.get(0).getName() + "-" + areasBeans.get(0).getChildList().get(position).getChildName());
                    }
                    //------------------------------------------
                    areasOneV = areasBeans.get(0).getId();
                    // Both ids come from the first area. Position 0 only shows the "请选择" label
                    // and leaves areasTwoV empty; any other row tapped here fills it.
                    areasTwoV = position == 0 ? "" : areasBeans.get(0).getChildList().get(position).getChildId();
                    //============
                    window_wz.dismisss();
                });
            }

            @Override
            protected void initWindow() {
                // The dismiss listener restores the alpha and dim flag that openAreasPop set,
                // whichever list's tap closed the popup.
                super.initWindow();
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams params = getWindow().getAttributes();
                        params.alpha = 1.0f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(params);
                    }
                });
            }
        };
    }
}
