/*
 * Runs the first step of a form for listing an office building (new development) for sale or for
 * rent, then hands the entered values to NewOfficeReleaseTwoActivity. On start it asks the
 * presenter for the city's dictionary. When the data arrives in response, it is parsed and used to
 * build the selection popups and the tag grid. Popup listeners, radio pairs and the date picker
 * write their choices into shared String fields. nextFunction checks those fields and the text
 * inputs in a fixed order and packs them into an OfficeEditOneEntity. Popups stay null until the
 * dictionary arrives, so the open methods do nothing before then.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.R;
import com.up.upcbmls.adapter.GvShopReleaseTsbqAdapter;
import com.up.upcbmls.adapter.PopAreasOneAdapter;
import com.up.upcbmls.adapter.PopAreasTwoAdapter;
import com.up.upcbmls.adapter.PopLxAdapter;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.base.BaseApplication;
import com.up.upcbmls.entity.OfficeEditOneEntity;
import com.up.upcbmls.entity.ReleaseShopDictionaryEntity;
import com.up.upcbmls.presenter.impl.OfficeReleaseOneAPresenterImpl;
import com.up.upcbmls.presenter.inter.IOfficeReleaseOneAPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.diy.gridview.MyGridView;
import com.up.upcbmls.view.diy.popup.CommonPopupWindow;
import com.up.upcbmls.view.inter.IOfficeReleaseOneAView;
import com.up.upcbmls.view.inter.IShopReleaseAView;

import dc.timeselector.TimeSelector;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view for the presenter through response and request, and as the single click
 * handler for every tappable row.
 */
public class NewOfficeReleaseOneActivity extends BaseActivity  implements View.OnClickListener, IShopReleaseAView,IOfficeReleaseOneAView{

    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    /**
     * Created in initEvent with this activity as its view; its results come back through response
     * with an integer code.
     */
    private IOfficeReleaseOneAPresenter mIOfficeReleaseOneAPresenter;

    @BindView(R.id.activity_popup)
    LinearLayout activity_popup;
    @BindView(R.id.ll_sflj_1)
    LinearLayout ll_sflj_1;
    @BindView(R.id.ll_sflj_2)
    LinearLayout ll_sflj_2;
    @BindView(R.id.iv_sflj_1)
    ImageView iv_sflj_1;
    @BindView(R.id.iv_sflj_2)
    ImageView iv_sflj_2;
    @BindView(R.id.ll_szlc_1)
    LinearLayout ll_szlc_1;
    @BindView(R.id.iv_szlc_1)
    ImageView iv_szlc_1;
    @BindView(R.id.ll_szlc_dd_1)
    LinearLayout ll_szlc_dd_1;
    @BindView(R.id.iv_szlc_dd_1)
    ImageView iv_szlc_dd_1;
    @BindView(R.id.ll_shop_release_zxqk)
    LinearLayout ll_shop_release_zxqk;
    @BindView(R.id.ll_shop_release_wz)
    LinearLayout ll_shop_release_wz;

    @BindView(R.id.et_shop_release_xxdz)
    EditText et_shop_release_xxdz;//详细地址
    @BindView(R.id.et_shop_release_lp)
    EditText et_shop_release_lp;//楼盘
    @BindView(R.id.et_shop_release_kfs)
    EditText et_shop_release_kfs;//开发商
    @BindView(R.id.et_shop_release_szlc_dc_v)
    EditText et_shop_release_szlc_dc_v;//楼层
    @BindView(R.id.et_shop_release_szlc_dc_v2)
    EditText et_shop_release_szlc_dc_v2;//楼层
    @BindView(R.id.et_shop_release_szlc_dd_v)
    EditText et_shop_release_szlc_dd_v;//楼层
    @BindView(R.id.et_shop_release_mj_jzmj_v)
    EditText et_shop_release_mj_jzmj_v;//建筑面积
    @BindView(R.id.et_shop_release_dj_v)
    EditText et_shop_release_dj_v;//均价
    @BindView(R.id.et_shop_release_rzj_v)
    EditText et_shop_release_rzj_v;//日租金
    @BindView(R.id.et_shop_release_wyf_v)
    EditText et_shop_release_wyf_v;//物业费

    @BindView(R.id.tv_shop_release_wz)
    TextView tv_shop_release_wz;//位置
    @BindView(R.id.tv_shop_release_lx)
    TextView tv_shop_release_lx;//类型
    @BindView(R.id.tv_shop_release_fkfs)
    TextView tv_shop_release_fkfs;//支付方式
    @BindView(R.id.tv_shop_release_zxqk)
    TextView tv_shop_release_zz;//装修
    @BindView(R.id.tv_shop_release_kpsj)
    TextView tv_shop_release_kpsj;//开盘时间
    @BindView(R.id.btn_activity_shop_release_next)
    Button btn_activity_shop_release_next;//下一步

    GvShopReleaseTsbqAdapter gvShopReleaseTsbqAdapter;
    @BindView(R.id.gv_shop_release_tsbq)
    MyGridView gv_shop_release_tsbq;

    /*三项布局*/
    @BindView(R.id.ll_shop_release_splx)
    LinearLayout ll_shop_release_splx;
    /**
     * These list views are assigned inside each popup's initView, not by view binding, so they
     * hold null until the matching popup is built.
     */
    ListView lv_areas_one;
    ListView lv_areas_two;
    ListView lv_areas_one_lx;
    ListView lv_areas_two_lx;
    /**
     * The popup windows stay null until initBottomData runs, and the open methods return early
     * while they are null.
     */
    CommonPopupWindow window_wz;//区域
    CommonPopupWindow window_zz;//装修
    CommonPopupWindow window_splx;//写字楼类型
    /**
     * Defaults to "rent" and is replaced by the "type" intent extra. initEvent treats any value
     * other than "buy" as rent for layout, but nextFunction tests "buy" and "rent" by exact match.
     */
    private String shopType = "rent";

    @BindView(R.id.ll_f_work_jg_buy)
    LinearLayout ll_f_work_jg_buy;
    EditText et_shop_release_cg_v;
    @BindView(R.id.ll_shop_release_fkfs)
    LinearLayout ll_shop_release_fkfs;//支付方式
    /**
     * Stays null whenever shopType is not "rent", because initBottomData builds this popup only
     * for rent.
     */
    CommonPopupWindow window_fkfs;//支付方式
    ListView lv_areas_one_fkfs;
    ListView lv_areas_two_fkfs;

    private TimeSelector timeSelector;
    /**
     * The loading dialog is created in initEvent. It is closed when the dictionary is bound, or on
     * response codes 202, 102 and 1022.
     */
    Dialog mDialog;

    @BindView(R.id.ll_office_release_rl)
    LinearLayout ll_office_release_rl; //开盘时间
    @BindView(R.id.ll_office_release_dj)
    LinearLayout ll_office_release_dj; //均价
    @BindView(R.id.ll_office_release_rzj)
    LinearLayout ll_office_release_rzj; //日租金
    @BindView(R.id.ll_office_release_lp)
    LinearLayout ll_office_release_lp; //楼盘


    @Override
    protected int getLayout() {
        return R.layout.activity_new_office_release;
    }

    @Override
    protected void initEvent() {

        // The presenter and dialog are set up before the dictionary request, so a response can
        // close the dialog and reach the presenter's view.
        mIOfficeReleaseOneAPresenter = new OfficeReleaseOneAPresenterImpl(this);
        mDialog = DialogUtil.createLoadingDialog(mContext, "请稍后...");
        // The dictionary is requested for the city id taken from the stored user address. Its
        // reply arrives in response with code 1.
        mIOfficeReleaseOneAPresenter.getHomeDictionary(Tool.getUserAddress(mContext).getCityId());

        rl_app_title_return.setOnClickListener(this);
        ll_shop_release_wz.setOnClickListener(this);
        ll_shop_release_splx.setOnClickListener(this);
        ll_shop_release_fkfs.setOnClickListener(this);
        ll_shop_release_zxqk.setOnClickListener(this);
        btn_activity_shop_release_next.setOnClickListener(this);
        ll_office_release_rl.setOnClickListener(this);
        ll_sflj_1.setOnClickListener(this);
        ll_sflj_2.setOnClickListener(this);

        /*所在楼层*/
        ll_szlc_1.setOnClickListener(this);
        ll_szlc_dd_1.setOnClickListener(this);
        // Selects the first floor option at start. This makes the first two floor inputs editable
        // and sets isSzlc to true, matching the default v_szlc_sel of "1".
        selFunction(2,true);

        /*写字楼新盘 - buy   均价*/
        /*写字楼新盘 - 租*/
        if (getIntent().getStringExtra("type")!=null){
            shopType = getIntent().getStringExtra("type");
            if (shopType.equals("buy")){
                tv_app_title_title.setText("写字楼新盘出售");
                ll_office_release_dj.setVisibility(View.VISIBLE);
                ll_office_release_rzj.setVisibility(View.GONE);
                // Sale listings hide the payment row. initBottomData also skips building that
                // popup, so the two stay consistent.
                ll_shop_release_fkfs.setVisibility(View.GONE);
            }else {
                tv_app_title_title.setText("写字楼新盘出租");
                ll_office_release_dj.setVisibility(View.GONE);
                ll_office_release_rzj.setVisibility(View.VISIBLE);
            }
        }

    }


    @Override
    public void onClick(View view) {
        // Dispatches on view id; a click from any id not listed here is ignored.
        switch (view.getId()) {
            case R.id.rl_app_title_return:
                finish();
                break;
            case R.id.ll_shop_release_wz:
                openAreasPop();
                break;
            case R.id.ll_shop_release_splx:
                openLxPop();
                break;
            case R.id.ll_shop_release_zxqk:
                openZzPop();
                break;
            case R.id.btn_activity_shop_release_next:
                nextFunction();
                break;
            case R.id.ll_shop_release_fkfs:
                openFkfsPop();
                break;
            case R.id.ll_office_release_rl:
                timeShow();
                break;
            case R.id.ll_sflj_1:
                // The first sflj option stores v_sflj "2" and the second stores "1" (see
                // selFunction).
                selFunction(0,true);
                break;
            case R.id.ll_sflj_2:
                selFunction(0,false);
                break;
            case R.id.ll_szlc_1:
                selFunction(2,true);
                break;
            case R.id.ll_szlc_dd_1:
                selFunction(2,false);
                break;
        }
    }

    /**
     * 单选切换（0：是否拎包，2：所在楼层）
     * @param firstSelected 是否选中第一项
     */
    private void selFunction(int id_index, boolean firstSelected) {
        if (id_index==0){
            if (firstSelected){
                iv_sflj_1.setImageResource(R.mipmap.iv_shop_release_lj_sel);
                iv_sflj_2.setImageResource(R.mipmap.iv_shop_release_lj_unsel);
                // The first option maps to "2", which matches the field's default, so the state at
                // start equals a tap on the first option.
                v_sflj = "2";
            }else {
                iv_sflj_1.setImageResource(R.mipmap.iv_shop_release_lj_unsel);
                iv_sflj_2.setImageResource(R.mipmap.iv_shop_release_lj_sel);
                v_sflj = "1";
            }
        }else if (id_index==2){
            if (firstSelected){
                iv_szlc_1.setImageResource(R.mipmap.iv_shop_release_lj_sel);
                iv_szlc_dd_1.setImageResource(R.mipmap.iv_shop_release_lj_unsel);
                // The first floor option sets v_szlc_sel "1" and isSzlc true. It unlocks both dc
                // inputs and locks and clears the dd input, so only the active inputs can hold
                // text.
                v_szlc_sel = "1";
                et_shop_release_szlc_dc_v.setFocusable(true);
                et_shop_release_szlc_dc_v.setFocusableInTouchMode(true);
                et_shop_release_szlc_dc_v2.setFocusable(true);
                et_shop_release_szlc_dc_v2.setFocusableInTouchMode(true);
                et_shop_release_szlc_dd_v.setFocusable(false);
                et_shop_release_szlc_dd_v.setFocusableInTouchMode(false);
                et_shop_release_szlc_dd_v.setText("");
                isSzlc = true;
            }else {
                iv_szlc_dd_1.setImageResource(R.mipmap.iv_shop_release_lj_sel);
                iv_szlc_1.setImageResource(R.mipmap.iv_shop_release_lj_unsel);
                // The second floor option sets v_szlc_sel "2" and isSzlc false. It locks and
                // clears both dc inputs and unlocks the dd input. nextFunction reads the inputs
                // according to isSzlc.
                v_szlc_sel = "2";
                et_shop_release_szlc_dc_v.setFocusable(false);
                et_shop_release_szlc_dc_v.setFocusableInTouchMode(false);
                et_shop_release_szlc_dc_v2.setFocusable(false);
                et_shop_release_szlc_dc_v2.setFocusableInTouchMode(false);
                et_shop_release_szlc_dc_v.setText("");
                et_shop_release_szlc_dc_v2.setText("");
                et_shop_release_szlc_dd_v.setFocusable(true);
                et_shop_release_szlc_dd_v.setFocusableInTouchMode(true);
                isSzlc = false;
            }
        }

    }

    /**
     * 支付方式弹框
     */
    private void openFkfsPop() {
        // The soft keyboard is hidden before the sheet slides up from the bottom of
        // activity_popup.
        Tool.hideKeyboard(this, activity_popup);
        // Returns silently before the dictionary arrives. It also returns for sale listings, where
        // this popup is never built.
        if (window_fkfs == null) return;
        win_fkfs = window_fkfs.getPopupWindow();
        win_fkfs.setAnimationStyle(R.style.animTranslate);
        window_fkfs.showAtLocation(activity_popup, Gravity.BOTTOM, 0, 0);
        // The activity window is dimmed to alpha 0.3 while the sheet is open. The popup's dismiss
        // listener restores alpha 1.0 and clears FLAG_DIM_BEHIND. Each open method and popup
        // builder repeats this pair.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * These adapters are created inside the popups' initView. popAreasTwoAdapter is replaced each
     * time a first-level area is clicked.
     */
    PopAreasOneAdapter popAreasOneAdapter;
    PopAreasTwoAdapter popAreasTwoAdapter;
    PopLxAdapter popLxAdapter;
    PopLxAdapter popZzAdapter;
    PopLxAdapter popFkfsAdapter;

    /**
     * These hold the chosen area names, joined as "first-second" for the location label.
     */
    String areasOne = "";
    String areasTwo = "";
    /**
     * These handles are fetched at open time only to set the slide animation.
     */
    PopupWindow win_wz;
    PopupWindow win_splx;
    PopupWindow win_fkfs;

    /**
     * 数据绑定底部（类型、位置等）
     */
    private void initBottomData(ReleaseShopDictionaryEntity shopEntity) {
        initAreasDataBind(shopEntity.getShopAreas());//位置
        initLxDataBind(shopEntity.getOfficeTypeList());//类型
        initZzDataBind(shopEntity.getDecorateList());//装修
        initTsbqDataBind(shopEntity.getShopAttr());//特色标签
        // The default "rent" counts here, so a missing intent extra still gets a payment popup.
        if (shopType.equals("rent")) {
            initFkfsDataBind(shopEntity.getPayMethodList());//支付方式
        }
        if (mDialog != null) DialogUtil.closeDialog(mDialog);
    }

    PopupWindow win_zz;
    /**
     * Holds the selected tag beans in the order they were tapped. v_tsbq is rebuilt from this list
     * on every toggle.
     */
    List<ReleaseShopDictionaryEntity.ShopAttrBean> expandTsbqListBeans = new ArrayList<>();
    /**
     * Holds the child list of the most recently clicked first-level area. It is read by the
     * second-level listener installed with it.
     */
    List<ReleaseShopDictionaryEntity.ShopAreasBean.ChildListBeanX> childListBeanXList = new ArrayList<>();
    ListView lv_areas_one_zz;
    ListView lv_areas_two_zz;

    /**
     * 装修
     *
     * @param zzList 装修type
     */
    private void initZzDataBind(List<ReleaseShopDictionaryEntity.ShopTypeBean> zzList) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        int height = (int) (screenHeight * 0.3);
        window_zz = new CommonPopupWindow(mContext, R.layout.pop_arease, ViewGroup.LayoutParams.MATCH_PARENT, height) {
            @Override
            protected void initView() {
                View view = getContentView();
                lv_areas_one_zz = view.findViewById(R.id.lv_item_double_list_1);
                lv_areas_two_zz = view.findViewById(R.id.lv_item_double_list_2);
                lv_areas_two_zz.setVisibility(View.GONE);

                popZzAdapter = new PopLxAdapter(NewOfficeReleaseOneActivity.this.mContext, zzList);
                lv_areas_one_zz.setAdapter(popZzAdapter);
            }

            @Override
            protected void initEvent() {
                // A tap marks the row, stores its id in zzOneV, shows its name and closes the
                // sheet.
                lv_areas_one_zz.setOnItemClickListener((parent, view, position, id) -> {
                    popZzAdapter.setCheckItem(position);
                    zzOneV = zzList.get(position).getId();
                    tv_shop_release_zz.setText(zzList.get(position).getName());
                    window_zz.dismisss();
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // The dismiss listener undoes the dimming from openZzPop, so the window brightens
                // again whether the sheet closes by a pick or by another dismissal.
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = NewOfficeReleaseOneActivity.this.getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        NewOfficeReleaseOneActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        NewOfficeReleaseOneActivity.this.getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }

    /**
     * 特色标签
     *
     * @param shopAttr
     */
    private void initTsbqDataBind(List<ReleaseShopDictionaryEntity.ShopAttrBean> shopAttr) {
        gvShopReleaseTsbqAdapter = new GvShopReleaseTsbqAdapter((ArrayList<ReleaseShopDictionaryEntity.ShopAttrBean>) shopAttr, mContext);
        gv_shop_release_tsbq.setAdapter(gvShopReleaseTsbqAdapter);
        gv_shop_release_tsbq.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GvShopReleaseTsbqAdapter.ViewHolder holder = (GvShopReleaseTsbqAdapter.ViewHolder) view.getTag();
                // The map needs an entry for the tapped position, since a missing Boolean would
                // fail on unboxing. An unselected tag takes this branch and becomes selected; a
                // selected one goes to the else branch.
                if (!GvShopReleaseTsbqAdapter.getIsSelected().get(position)) {
                    holder.tv.setTextColor(getResources().getColor(R.color.color_2f7af7));
                    holder.tv.setBackground(getResources().getDrawable(R.drawable.shape_item_shop_list_tag_bg));
                    // The flag is written only when the key already exists, so the map never gains
                    // positions the adapter did not put there.
                    if (GvShopReleaseTsbqAdapter.getIsSelected().containsKey(position)) {
                        GvShopReleaseTsbqAdapter.getIsSelected().put(position, true);
                    }

                    gvShopReleaseTsbqAdapter.notifyDataSetChanged();
                    // The bean is appended after the redraw, so the order in v_tsbq follows tap
                    // order, not grid order.
                    expandTsbqListBeans.add(shopAttr.get(position));

                    // Rebuilds the comma-joined id list. For ids 3 then 7, the loop gives "3,7,"
                    // and the trim gives "3,7". An empty list leaves "", and a single id 5 becomes
                    // "5".
                    v_tsbq = "";
                    for (int i = 0; i < expandTsbqListBeans.size(); i++) {
                        v_tsbq += expandTsbqListBeans.get(i).getId() + ",";
                    }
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
                    // Removes the first bean equal to the tapped one, so tags tapped off in any
                    // order drop out of v_tsbq.
                    expandTsbqListBeans.remove(shopAttr.get(position));

                    v_tsbq = "";
                    for (int i = 0; i < expandTsbqListBeans.size(); i++) {
                        v_tsbq += expandTsbqListBeans.get(i).getId() + ",";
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
     * 装修
     */
    private void openZzPop() {
        // Works like openFkfsPop: it returns before the dictionary arrives, and otherwise slides
        // the decoration sheet up and dims the window.
        Tool.hideKeyboard(this, activity_popup);
        if (window_zz == null) return;
        win_zz = window_zz.getPopupWindow();
        win_zz.setAnimationStyle(R.style.animTranslate);
        window_zz.showAtLocation(activity_popup, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * 写字楼类型弹框
     */
    private void openLxPop() {
        // The type sheet opens the same way. A type must be chosen before nextFunction passes its
        // first check.
        Tool.hideKeyboard(this, activity_popup);
        if (window_splx == null) return;
        win_splx = window_splx.getPopupWindow();
        win_splx.setAnimationStyle(R.style.animTranslate);
        window_splx.showAtLocation(activity_popup, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * 写字楼类型弹窗
     *
     * @param lxList 写字楼类型
     */
    private void initLxDataBind(List<ReleaseShopDictionaryEntity.ShopTypeBean> lxList) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        int height = (int) (screenHeight * 0.5);
        window_splx = new CommonPopupWindow(mContext, R.layout.pop_arease, ViewGroup.LayoutParams.MATCH_PARENT, height) {
            @Override
            protected void initView() {
                View view = getContentView();
                lv_areas_one_lx = view.findViewById(R.id.lv_item_double_list_1);
                lv_areas_two_lx = view.findViewById(R.id.lv_item_double_list_2);
                lv_areas_two_lx.setVisibility(View.GONE);

                popLxAdapter = new PopLxAdapter(NewOfficeReleaseOneActivity.this.mContext, lxList);
                lv_areas_one_lx.setAdapter(popLxAdapter);
            }

            @Override
            protected void initEvent() {
                lv_areas_one_lx.setOnItemClickListener((parent, view, position, id) -> {
                    popLxAdapter.setCheckItem(position);
                    lxOneV = lxList.get(position).getId();
                    tv_shop_release_lx.setText(lxList.get(position).getName());
                    window_splx.dismisss();
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = NewOfficeReleaseOneActivity.this.getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        NewOfficeReleaseOneActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        NewOfficeReleaseOneActivity.this.getWindow().setAttributes(lp);
                    }
                });
            }
        };

    }

    /**
     * 区域弹框
     */
    private void openAreasPop() {
        // Opens the two-level area sheet once the dictionary has built it.
        Tool.hideKeyboard(this, activity_popup);
        if (window_wz == null) return;
        win_wz = window_wz.getPopupWindow();
        win_wz.setAnimationStyle(R.style.animTranslate);
        window_wz.showAtLocation(activity_popup, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * 区域弹框2级联动
     */
    private void initAreasDataBind(List<ReleaseShopDictionaryEntity.ShopAreasBean> shopAreas) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        int height = (int) (screenHeight * 0.5);
        window_wz = new CommonPopupWindow(mContext, R.layout.pop_arease, ViewGroup.LayoutParams.MATCH_PARENT, height) {
            @Override
            protected void initView() {
                View view = getContentView();
                lv_areas_one = view.findViewById(R.id.lv_item_double_list_1);
                lv_areas_two = view.findViewById(R.id.lv_item_double_list_2);

                popAreasOneAdapter = new PopAreasOneAdapter(NewOfficeReleaseOneActivity.this.mContext, shopAreas);
                lv_areas_one.setAdapter(popAreasOneAdapter);

                popAreasTwoAdapter = new PopAreasTwoAdapter(NewOfficeReleaseOneActivity.this.mContext, shopAreas.get(0).getChildList());
                lv_areas_two.setAdapter(popAreasTwoAdapter);
            }

            @Override
            protected void initEvent() {
                // A first-level tap stores that area's name and id and clears areasTwoV. It resets
                // the label to the prompt, so nextFunction's area check fails until a second-level
                // item is picked.
                lv_areas_one.setOnItemClickListener((parent, view, position, id) -> {
                    popAreasOneAdapter.setCheckItem(position);
                    areasOne = shopAreas.get(position).getName();
                    areasOneV = shopAreas.get(position).getId();
                    areasTwoV = "";
                    tv_shop_release_wz.setText("请选择");
                    childListBeanXList = shopAreas.get(position).getChildList();
                    // A new adapter and a new second-level listener are installed for this area's
                    // children. This replaces the default listener set further down.
                    popAreasTwoAdapter = new PopAreasTwoAdapter(NewOfficeReleaseOneActivity.this.mContext, childListBeanXList);
                    lv_areas_two.setAdapter(popAreasTwoAdapter);
                    lv_areas_two.setOnItemClickListener((parent1, view1, position1, id1) -> {
                        popAreasTwoAdapter.setCheckItem(position1);
                        areasTwo = childListBeanXList.get(position1).getChildName();
                        areasTwoV = childListBeanXList.get(position1).getChildId();
                        // The label falls back to the prompt only when both chosen names equal the
                        // prompt text. Otherwise it shows "first-second".
                        if (areasOne.equals("请选择") && areasTwo.equals("请选择")) {
                            tv_shop_release_wz.setText("请选择");
                        } else {
                            tv_shop_release_wz.setText(areasOne + "-" + areasTwo);
                        }
                        window_wz.dismisss();

                    });
                });

                // This default listener applies only until a first-level area is tapped, so it
                // reads from the first area. Position 0 shows the prompt label but still stores
                // that row's child id in areasTwoV.
                lv_areas_two.setOnItemClickListener((parent, view, position, id) -> {
                    popAreasTwoAdapter.setCheckItem(position);
                    if (position == 0) {
                        tv_shop_release_wz.setText("请选择");
                    } else {
                        tv_shop_release_wz.setText(shopAreas.get(0).getName() + "-" + shopAreas.get(0).getChildList().get(position).getChildName());
                    }
                    areasOneV = shopAreas.get(0).getId();
                    areasTwoV = shopAreas.get(0).getChildList().get(position).getChildId();
                    window_wz.dismisss();
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = NewOfficeReleaseOneActivity.this.getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        NewOfficeReleaseOneActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        NewOfficeReleaseOneActivity.this.getWindow().setAttributes(lp);
                    }
                });
            }
        };

    }

    /**
     * Built only for rent listings, at half the screen height. A tap stores the method id in
     * fkfsOneV, which nextFunction requires for rent.
     */
    private void initFkfsDataBind(List<ReleaseShopDictionaryEntity.ShopTypeBean> payMethodList) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        int height = (int) (screenHeight * 0.5);
        window_fkfs = new CommonPopupWindow(mContext, R.layout.pop_arease, ViewGroup.LayoutParams.MATCH_PARENT, height) {
            @Override
            protected void initView() {
                View view = getContentView();
                lv_areas_one_fkfs = view.findViewById(R.id.lv_item_double_list_1);
                lv_areas_two_fkfs = view.findViewById(R.id.lv_item_double_list_2);
                lv_areas_two_fkfs.setVisibility(View.GONE);

                popFkfsAdapter = new PopLxAdapter(NewOfficeReleaseOneActivity.this.mContext, payMethodList);
                lv_areas_one_fkfs.setAdapter(popFkfsAdapter);
            }

            @Override
            protected void initEvent() {
                lv_areas_one_fkfs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        popFkfsAdapter.setCheckItem(position);
                        fkfsOneV = payMethodList.get(position).getId();
                        tv_shop_release_fkfs.setText(payMethodList.get(position).getName());
                        window_fkfs.dismisss();
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = NewOfficeReleaseOneActivity.this.getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        NewOfficeReleaseOneActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        NewOfficeReleaseOneActivity.this.getWindow().setAttributes(lp);
                    }
                });
            }
        };

    }

    /**
     * 所选类型
     */
    private String lxOneV = "";
    /**
     * 所选区域
     */
    private String areasOneV = "";
    /**
     * An empty value is the area check in nextFunction. It is cleared on every first-level area
     * tap and set by a second-level tap.
     */
    private String areasTwoV = "";
    /**
     * 详细地址
     */
    private String v_xxdz = "";
    /**
     * 楼盘名称
     */
    private String v_lp = "";
    /**
     * 开发商
     */
    private String v_kfs = "";
    /**
     * 所在楼层 - 所处层数1、总层数2
     */
    private String v_szlc_sel = "1";
    /**
     * 所在楼层 - 层
     */
    private String v_szlc_dc_v = "";
    /**
     * 所在楼层 - 层 - 层数
     */
    private String v_szlc_dd_v = "";
    /**
     * 建筑面积
     */
    private String v_jzmj = "";
    /**
     * 是否拎包 - 默认为2，单选
     */
    private String v_sflj = "2";
    /**
     * 是否分割
     */
    private String v_sffg = "2";
    /**
     * 配套设施-多选排序后以"，"分隔
     */
    private String v_ptss = "";
    /**
     * 特色标签-多选排序后以"，"分隔
     */
    private String v_tsbq = "";
    /**
     * 均价
     */
    private String v_dj = "";
    /**
     * 物业费
     */
    private String v_wyf = "";

    /**
     * 装修
     */
    private String zzOneV = "";

    /**
     * 开盘时间
     */
    private String openData =  "";

    /**
     * 下一步
     */
    private void nextFunction() {
        if (TextUtils.isEmpty(lxOneV)) Toast.makeText(mContext, "请选择写字楼类型", Toast.LENGTH_SHORT).show();
        else if (et_shop_release_lp.getText().toString().length() < 1)
            Toast.makeText(mContext, "请输入楼盘名称", Toast.LENGTH_SHORT).show();
        else if (TextUtils.isEmpty(areasTwoV))
            Toast.makeText(mContext, "请选择区域", Toast.LENGTH_SHORT).show();
        else if (et_shop_release_xxdz.getText().toString().length() < 1)
            Toast.makeText(mContext, "请输入详细地址", Toast.LENGTH_SHORT).show();
        else if (et_shop_release_kfs.getText().toString().length() < 1)
            Toast.makeText(mContext, "请输入开发商名称", Toast.LENGTH_SHORT).show();
        else if (isSzlc &&et_shop_release_szlc_dc_v.getText().toString().length() < 1)
            Toast.makeText(mContext, "请输入所处层数", Toast.LENGTH_SHORT).show();
        else if (!isSzlc && et_shop_release_szlc_dd_v.getText().toString().length() < 1)
            Toast.makeText(mContext, "请输入总层数", Toast.LENGTH_SHORT).show();
        else if (et_shop_release_mj_jzmj_v.getText().toString().length() < 1)
            Toast.makeText(mContext, "请输入建筑面积", Toast.LENGTH_SHORT).show();
        else if (shopType.equals("buy") && et_shop_release_dj_v.getText().toString().length() < 1)
            Toast.makeText(mContext, "请输入均价", Toast.LENGTH_SHORT).show();
        else if (shopType.equals("rent") && et_shop_release_rzj_v.getText().toString().length() < 1)
            Toast.makeText(mContext, "请输入日租金", Toast.LENGTH_SHORT).show();
        else if (shopType.equals("rent") && fkfsOneV.length() < 1)
            Toast.makeText(mContext, "请选择付款方式", Toast.LENGTH_SHORT).show();
        else {

            // Copies the floor inputs for the active mode. In the second mode only v_szlc_dd_v is
            // refreshed, and v_szlc_dc_v keeps its earlier value, "" unless a first-mode pass
            // stored one.
            if (isSzlc){
                v_szlc_dc_v = et_shop_release_szlc_dc_v.getText().toString();
                v_szlc_dd_v = et_shop_release_szlc_dc_v2.getText().toString();
            }else {
                v_szlc_dd_v = et_shop_release_szlc_dd_v.getText().toString();
            }

            // The next step receives the listing type and one entity holding every choice. The
            // price inputs are passed as their raw text even when their row is hidden.
            Intent intent = new Intent(mContext, NewOfficeReleaseTwoActivity.class);
            intent.putExtra("type", shopType);
            intent.putExtra("shopEntity", new OfficeEditOneEntity(
                    lxOneV, areasOneV, areasTwoV, et_shop_release_xxdz.getText().toString(), et_shop_release_lp.getText().toString(), et_shop_release_kfs.getText().toString()
                    , v_szlc_sel, v_szlc_dc_v, v_szlc_dd_v, et_shop_release_mj_jzmj_v.getText().toString(), zzOneV
                    , v_sflj, v_ptss, v_tsbq, et_shop_release_dj_v.getText().toString(), et_shop_release_rzj_v.getText().toString(), et_shop_release_wyf_v.getText().toString(), fkfsOneV,openData));
            // Resets the shared activity list so it holds only this screen before the second step
            // starts.
            BaseApplication.list.clear();
            BaseApplication.addActivity(this);
            startActivity(intent);
        }
    }

    /**
     * Mirrors v_szlc_sel ("1" means true, "2" means false) and is set only by selFunction.
     */
    private boolean isSzlc = true;
    /**
     * 支付方式所选
     */
    private String fkfsOneV = "";

    @Override
    public <T> void response(T t, int what) {
        // Handles the presenter's result codes; any other code is ignored. Code 202 closes the
        // dialog, shows t and opens the login screen. Code 1 carries the dictionary as a JSON
        // string.
        switch (what) {
            case 202:
                if (mDialog != null) DialogUtil.closeDialog(mDialog);
                Toast.makeText(mContext, "" + t, Toast.LENGTH_SHORT).show();
                startActivity(new Intent(mContext, LoginAllActivity.class));
                break;
            case 1:
                // fastjson maps the JSON string onto ReleaseShopDictionaryEntity, and the popups
                // and tag grid are built from it.
                ReleaseShopDictionaryEntity releaseShopDictionaryEntity = JSONObject.parseObject((String) t, ReleaseShopDictionaryEntity.class);
                initBottomData(releaseShopDictionaryEntity);
                break;
            // 102 and 1022 close the loading dialog and show their message. The cast needs t to be a String.
            case 102:
                if (mDialog != null) DialogUtil.closeDialog(mDialog);
                Toast.makeText(mContext, (String) t, Toast.LENGTH_SHORT).show();
                break;
            case 1022:
                if (mDialog != null) DialogUtil.closeDialog(mDialog);
                Toast.makeText(mContext, (String) t, Toast.LENGTH_SHORT).show();
                break;
        }

    }

    /**
     * Returns null for every code; this screen supplies no data to the presenter.
     */
    @Override
    public <T> T request(int what) {
        return null;
    }

    /**
     * A fresh year-month-day picker is created on each tap, limited to the range given below.
     */
    private void timeShow() {
        timeSelector = new TimeSelector(mContext, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                // Keeps the text before the first space, turning "yyyy-MM-dd HH:mm" into
                // "yyyy-MM-dd". A result without a space would make substring throw.
                String date = time.substring(0, time.indexOf(" "));
                tv_shop_release_kpsj.setText(date);
                // The date goes into the entity as openData. nextFunction does not check it, so it
                // may be passed on as empty.
                openData = date;
            }
        }, "1950-01-01 00:00", "2030-01-01 00:00");
        timeSelector.setMode(TimeSelector.MODE.YMD);
        timeSelector.show();
    }
}
