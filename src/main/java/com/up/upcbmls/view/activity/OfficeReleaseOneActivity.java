/*
 * Collects the first page of an office listing, for either renting or selling, then passes the
 * entered values to OfficeReleaseTwoActivity. On start, initEvent asks the presenter for
 * dictionary data by the user's city. The presenter replies through response with what=1, and
 * initBottomData uses that JSON to build bottom popups for area, type, decoration and, for rent
 * only, payment method, plus two tag grids. Popup and grid picks write ids into private string
 * fields, while typed values stay in the EditTexts until nextFunction checks them in a fixed order
 * and packs everything into an OfficeEditOneEntity extra. The shopType field, read from the "type"
 * extra, decides which price rows are shown and which fields are required.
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
import com.up.upcbmls.adapter.GvShopReleasePtssAdapter;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the click listener for its own rows and as the view the presenter reports back to
 * through response and request.
 */
public class OfficeReleaseOneActivity extends BaseActivity implements View.OnClickListener, IShopReleaseAView,
        IOfficeReleaseOneAView {
    /**
     * Adapter for the feature-tag grid; per-position selection is read through the class-level
     * GvShopReleaseTsbqAdapter.getIsSelected map, not through this instance.
     */
    GvShopReleaseTsbqAdapter gvShopReleaseTsbqAdapter;
    /**
     * Adapter for the facilities grid; selection state lives in the class-level
     * GvShopReleasePtssAdapter.getIsSelected map.
     */
    GvShopReleasePtssAdapter gvShopReleasePtssAdapter;
    @BindView(R.id.btn_activity_shop_release_next)
    Button btn_activity_shop_release_next;
    /**
     * Building-name row, made visible for rent listings in initEvent.
     */
    @BindView(R.id.ll_office_release_lp)
    LinearLayout ll_office_release_lp;
    LinearLayout ll_f_work_jg_buy;
    @BindView(R.id.ll_office_release_dj)
    LinearLayout ll_office_release_dj;
    @BindView(R.id.ll_office_release_rzj)
    LinearLayout ll_office_release_rzj;
    /**
     * Marker on the property-fee row, shown for buy and made invisible for rent.
     */
    @BindView(R.id.tv_office_release_wyf_x)
    TextView tv_office_release_wyf_x;
    /**
     * Root view used as the anchor for every bottom popup and for hiding the keyboard before one
     * opens.
     */
    @BindView(R.id.activity_popup)
    LinearLayout activity_popup;
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.ll_shop_release_wz)
    LinearLayout ll_shop_release_wz;
    @BindView(R.id.ll_shop_release_splx)
    LinearLayout ll_shop_release_splx;
    @BindView(R.id.ll_shop_release_sffg)
    LinearLayout ll_shop_release_sffg;
    @BindView(R.id.ll_shop_release_fkfs)
    LinearLayout ll_shop_release_fkfs;
    @BindView(R.id.ll_shop_release_zxqk)
    LinearLayout ll_shop_release_zxqk;
    @BindView(R.id.ll_sffg_1)
    LinearLayout ll_sffg_1;
    @BindView(R.id.ll_sffg_2)
    LinearLayout ll_sffg_2;
    @BindView(R.id.ll_sflj_1)
    LinearLayout ll_sflj_1;
    @BindView(R.id.ll_sflj_2)
    LinearLayout ll_sflj_2;
    @BindView(R.id.tv_shop_release_wz)
    TextView tv_shop_release_wz;
    @BindView(R.id.tv_shop_release_lx)
    TextView tv_shop_release_lx;
    @BindView(R.id.tv_shop_release_fkfs)
    TextView tv_shop_release_fkfs;
    /**
     * Bound to the tv_shop_release_zxqk view despite the field name; it shows the name picked in
     * the decoration popup.
     */
    @BindView(R.id.tv_shop_release_zxqk)
    TextView tv_shop_release_zz;
    @BindView(R.id.iv_sflj_1)
    ImageView iv_sflj_1;
    @BindView(R.id.iv_sflj_2)
    ImageView iv_sflj_2;
    @BindView(R.id.iv_sffg_1)
    ImageView iv_sffg_1;
    @BindView(R.id.iv_sffg_2)
    ImageView iv_sffg_2;


    @BindView(R.id.et_shop_release_xxdz)
    //详细地址
            EditText et_shop_release_xxdz;
    @BindView(R.id.et_shop_release_lp)
    EditText et_shop_release_lp;
    @BindView(R.id.et_shop_release_kfs)
    EditText et_shop_release_kfs;
    /**
     * Unit price, required only for buy; daily rent below is required only for rent, and the
     * property fee only for buy.
     */
    @BindView(R.id.et_shop_release_dj_v)
    EditText et_shop_release_dj_v;
    @BindView(R.id.et_shop_release_wyf_v)
    EditText et_shop_release_wyf_v;
    @BindView(R.id.et_shop_release_rzj_v)
    EditText et_shop_release_rzj_v;

    @BindView(R.id.ll_szlc_1)
    LinearLayout ll_szlc_1;
    @BindView(R.id.iv_szlc_1)
    ImageView iv_szlc_1;
    /**
     * Editable only while isSzlc is true, together with et_shop_release_szlc_dc_v2; both are
     * cleared when the total-floor option is chosen.
     */
    @BindView(R.id.et_shop_release_szlc_dc_v)//所处层数
            EditText et_shop_release_szlc_dc_v;
    @BindView(R.id.et_shop_release_szlc_dc_v2)
            EditText et_shop_release_szlc_dc_v2;
    @BindView(R.id.ll_szlc_dd_1)
    LinearLayout ll_szlc_dd_1;
    @BindView(R.id.iv_szlc_dd_1)
    ImageView iv_szlc_dd_1;
    /**
     * Editable only after the second floor option is picked; its text is cleared whenever the
     * first option is chosen.
     */
    @BindView(R.id.et_shop_release_szlc_dd_v)//总层数
            EditText et_shop_release_szlc_dd_v;


    /**
     * Required for both listing types; the two workstation fields below are optional and are
     * passed on as typed.
     */
    @BindView(R.id.et_shop_release_mj_jzmj_v)//建筑面积
            EditText et_shop_release_mj_jzmj_v;
    @BindView(R.id.et_shop_release_gws_zx_v)
            EditText et_shop_release_gws_zx_v;
    @BindView(R.id.et_shop_release_gws_zd_v)
            EditText et_shop_release_gws_zd_v;

    @BindView(R.id.gv_shop_release_ptss)
    MyGridView gv_shop_release_ptss;

    @BindView(R.id.gv_shop_release_tsbq)
    MyGridView gv_shop_release_tsbq;

    /**
     * Stays "rent" when the starting intent has no "type" extra; the value is forwarded unchanged
     * to the next page.
     */
    private String shopType = "rent";//出租:rent，出售:buy


    /**
     * Facility beans the user has selected, in tap order; their ids are joined into v_ptss after
     * every tap.
     */
    List<ReleaseShopDictionaryEntity.ShopShopSupportingBean> expandPtssListBeans = new ArrayList<ReleaseShopDictionaryEntity.ShopShopSupportingBean>();
    /**
     * Tag beans the user has selected, in tap order; their ids are joined into v_tsbq after every
     * tap.
     */
    List<ReleaseShopDictionaryEntity.ShopAttrBean> expandTsbqListBeans = new ArrayList<ReleaseShopDictionaryEntity
            .ShopAttrBean>();

    /**
     * Loading dialog created in initEvent and closed at the end of initBottomData.
     */
    Dialog mDialog;
    //Dialog的窗口

    PopupWindow win_wz;
    /**
     * Raw PopupWindow taken from the matching CommonPopupWindow each time a popup opens, used only
     * to set its slide animation.
     */
    PopupWindow win_fkfs;
    PopupWindow win_splx;
    PopupWindow win_zz;
    //popuplistview的BaseAdapter
    PopAreasOneAdapter popAreasOneAdapter;
    PopAreasTwoAdapter popAreasTwoAdapter;
    /**
     * The three PopLxAdapter fields back the single-list popups for type, payment method and
     * decoration.
     */
    PopLxAdapter popLxAdapter;
    PopLxAdapter popFkfsAdapter;
    PopLxAdapter popZzAdapter;

    /**
     * Left and right lists of the area popup; the pairs below reuse the same two-list layout but
     * hide the right list.
     */
    ListView lv_areas_one;
    ListView lv_areas_two;

    ListView lv_areas_one_lx;
    ListView lv_areas_two_lx;

    ListView lv_areas_one_fkfs;
    ListView lv_areas_two_fkfs;

    ListView lv_areas_one_zz;
    ListView lv_areas_two_zz;

    /**
     * Assigned only once the dictionary response arrives; window_fkfs is assigned only when
     * shopType is "rent".
     */
    CommonPopupWindow window_wz;
    CommonPopupWindow window_zz;
    CommonPopupWindow window_fkfs;
    CommonPopupWindow window_splx;

    /**
     * Display names of the chosen city and district, joined with a dash for the location label.
     */
    String areasOne = "";
    String areasTwo = "";

    /**
     * Districts of the city last tapped in the area popup; the replacement right-hand listener
     * reads positions from this list.
     */
    List<ReleaseShopDictionaryEntity.ShopAreasBean.ChildListBeanX> childListBeanXList = new ArrayList<ReleaseShopDictionaryEntity.ShopAreasBean.ChildListBeanX>();
    /**
     * Created in initEvent with this activity as its view.
     */
    private IOfficeReleaseOneAPresenter mIOfficeReleaseOneAPresenter;

    /**
     * Kept in step with v_szlc_sel by selFunction: true goes with "1" and false with "2".
     */
    private boolean isSzlc = true;//所在楼层:true为所处层数,false为总层数


    /**
     * Ids picked from popups; an empty string means nothing is chosen yet, and nextFunction treats
     * it as missing.
     */
    private String lxOneV = "";//类型
    private String areasOneV = "";//所在地市
    private String areasTwoV = "";//所在区域
    private String v_xxdz = "";//详细地址
    private String v_lp = "";//楼盘
    private String v_kfs = "";//开发商

    private String v_szlc_sel = "1";//所在楼层选项 1:所处层数 2:总层数
    /**
     * Both floor values are filled only in nextFunction, just before the entity is built.
     */
    private String v_szlc_dc_v = "";//所在楼层
    private String v_szlc_dd_v = "";

    private String v_jzmj = "";//建筑面积
    private String v_gws_x = "";
    private String v_gws_d = "";

    private String zzOneV = "";//装修情况
    /**
     * Set by selFunction to "2" for the first option and "1" for the second; it starts as "2".
     */
    private String v_sflj = "2";
    private String v_sffg = "2";//是否分割

    /**
     * Comma-joined facility ids; nextFunction will not continue while this is empty.
     */
    private String v_ptss = "";//配套设施
    /**
     * Comma-joined tag ids; optional, and may stay empty when sent.
     */
    private String v_tsbq = "";//特色标签


    private String v_dj = "";//单价
    private String v_rzj = "";//日租金
    private String v_wyf = "";//物业费


    /**
     * Payment method id; required only for rent listings.
     */
    private String fkfsOneV = "";//付款方式


    @Override
    public void onClick(View view) {
        // Routes taps on the bound rows. selFunction's first argument picks the option pair, 0 and
        // 1 for the two yes/no pairs and 2 for the floor pair, and its second argument says
        // whether the first or second option of that pair was tapped.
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
            case R.id.ll_shop_release_fkfs:
                openFkfsPop();
                break;
            case R.id.ll_shop_release_zxqk:
                openZzPop();
                break;
            case R.id.ll_sflj_1:
                selFunction(0, true);
                break;
            case R.id.ll_sflj_2:
                selFunction(0, false);
                break;
            case R.id.ll_sffg_1:
                selFunction(1, true);
                break;
            case R.id.ll_sffg_2:
                selFunction(1, false);
                break;
            case R.id.btn_activity_shop_release_next:
                //发布写字楼-下一页
                nextFunction();
                break;

            case R.id.ll_szlc_1:
                //所在楼层:所处层数
                selFunction(2, true);
                break;
            case R.id.ll_szlc_dd_1:
                //所在楼层:总层数
                selFunction(2, false);
                break;

        }
    }

    /**
     * Checks the form in a fixed order and shows a toast for the first missing value only, so each
     * tap gives at most one message. For example, a rent listing with empty daily rent stops at
     * the daily-rent check even if unit price is also empty, because unit price and property fee
     * are checked only for buy. Only when every check passes is the next page started.
     */
    private void nextFunction() {

        if (TextUtils.isEmpty(lxOneV)) {
            Toast.makeText(mContext, "请选择写字楼类型", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(areasTwoV)) {
            Toast.makeText(mContext, "请选择区域", Toast.LENGTH_SHORT).show();
        } else if (et_shop_release_xxdz.getText().toString().length() < 1) {
            Toast.makeText(mContext, "请输入详细地址", Toast.LENGTH_SHORT).show();
        } else if (et_shop_release_lp.getText().toString().length() < 1) {
            Toast.makeText(mContext, "请输入楼盘名称", Toast.LENGTH_SHORT).show();
        } else if (et_shop_release_kfs.getText().toString().length() < 1) {
            Toast.makeText(mContext, "请输入开发商名称", Toast.LENGTH_SHORT).show();
        } else if (isSzlc ? et_shop_release_szlc_dc_v.getText().toString().length() < 1 : false) {
            Toast.makeText(mContext, "请输入所处层数", Toast.LENGTH_SHORT).show();
        } else if (isSzlc ? false : et_shop_release_szlc_dd_v.getText().toString().length() < 1) {
            Toast.makeText(mContext, "请输入总层数", Toast.LENGTH_SHORT).show();
        } else if (et_shop_release_mj_jzmj_v.getText().toString().length() < 1) {
            Toast.makeText(mContext, "请输入面积", Toast.LENGTH_SHORT).show();
        } else if (v_ptss.length() < 1) {
            Toast.makeText(mContext, "请选择配套", Toast.LENGTH_SHORT).show();
        } else if (shopType.equals("buy") ? et_shop_release_dj_v.getText().toString().length() < 1 : false) {//buy
            Toast.makeText(mContext, "请输入单价", Toast.LENGTH_SHORT).show();
        } else if (shopType.equals("buy") ? et_shop_release_wyf_v.getText().toString().length() < 1 : false) {//buy
            Toast.makeText(mContext, "请输入物业费", Toast.LENGTH_SHORT).show();
        } else if (shopType.equals("rent") ? et_shop_release_rzj_v.getText().toString().length() < 1 : false) {//rent
            Toast.makeText(mContext, "请输入日租金", Toast.LENGTH_SHORT).show();
        } else if (shopType.equals("rent") ? fkfsOneV.length() < 1 : false) {
            Toast.makeText(mContext, "请选择付款方式", Toast.LENGTH_SHORT).show();
        } else {
            // Floor boxes are read only here. In current-floor mode the second current-floor box
            // fills v_szlc_dd_v; in total-floor mode only v_szlc_dd_v is refreshed from the
            // total-floor box.
            if (isSzlc) {
                v_szlc_dc_v = et_shop_release_szlc_dc_v.getText().toString();
                v_szlc_dd_v = et_shop_release_szlc_dc_v2.getText().toString();
            } else {
                v_szlc_dd_v = et_shop_release_szlc_dd_v.getText().toString();

            }
            // The next page gets the listing type and one OfficeEditOneEntity built from 21
            // constructor arguments in the order below, so any reordering must match that
            // constructor. Text from rows hidden for the current type is still passed as typed.
            Intent intent = new Intent(this, OfficeReleaseTwoActivity.class);
            intent.putExtra("type", shopType);
            intent.putExtra("shopEntity", new OfficeEditOneEntity(
                    lxOneV, areasOneV, areasTwoV, et_shop_release_xxdz.getText().toString(), et_shop_release_lp.getText().toString(),
                    et_shop_release_kfs.getText().toString(), v_szlc_sel, v_szlc_dc_v, v_szlc_dd_v,
                    et_shop_release_mj_jzmj_v.getText().toString(),
                    et_shop_release_gws_zx_v.getText().toString(), et_shop_release_gws_zd_v.getText().toString(),
                    zzOneV, v_sflj, v_sffg, v_ptss, v_tsbq, et_shop_release_dj_v.getText().toString(),
                    et_shop_release_rzj_v.getText().toString(), et_shop_release_wyf_v.getText().toString(), fkfsOneV
            ));
            // The shared activity list on BaseApplication is emptied, then this activity is added
            // through addActivity before the next page starts.
            BaseApplication.list.clear();
            BaseApplication.addActivity(this);
            startActivity(intent);
        }
    }

    /**
     * Updates one pair of radio-style image toggles and the value field behind it; an index other
     * than 0, 1 or 2 changes nothing.
     */
    private void selFunction(int index, boolean sel) {
        if (index == 0) {
            if (sel) {
                iv_sflj_1.setImageResource(R.mipmap.iv_shop_release_lj_sel);
                iv_sflj_2.setImageResource(R.mipmap.iv_shop_release_lj_unsel);
                v_sflj = "2";
            } else {
                iv_sflj_1.setImageResource(R.mipmap.iv_shop_release_lj_unsel);
                iv_sflj_2.setImageResource(R.mipmap.iv_shop_release_lj_sel);
                v_sflj = "1";
            }
        } else if (index == 1) {
            if (sel) {
                iv_sffg_1.setImageResource(R.mipmap.iv_shop_release_lj_sel);
                iv_sffg_2.setImageResource(R.mipmap.iv_shop_release_lj_unsel);
                v_sffg = "2";
            } else {
                iv_sffg_1.setImageResource(R.mipmap.iv_shop_release_lj_unsel);
                iv_sffg_2.setImageResource(R.mipmap.iv_shop_release_lj_sel);
                v_sffg = "1";
            }
        } else if (index == 2) {
            if (sel) {
                //所处层数可输入,总层数不可输入
                iv_szlc_1.setImageResource(R.mipmap.iv_shop_release_lj_sel);
                iv_szlc_dd_1.setImageResource(R.mipmap.iv_shop_release_lj_unsel);
                v_szlc_sel = "1";
                // Both focus flags are changed together, because setFocusable(true) alone does not
                // let an EditText take focus by touch.
                et_shop_release_szlc_dc_v.setFocusable(true);
                et_shop_release_szlc_dc_v.setFocusableInTouchMode(true);
                et_shop_release_szlc_dc_v2.setFocusable(true);
                et_shop_release_szlc_dc_v2.setFocusableInTouchMode(true);
                et_shop_release_szlc_dd_v.setFocusable(false);
                et_shop_release_szlc_dd_v.setFocusableInTouchMode(false);
                et_shop_release_szlc_dd_v.setText("");
                isSzlc = true;
            } else {
                //总层数可输入,所处层数不可输入
                iv_szlc_dd_1.setImageResource(R.mipmap.iv_shop_release_lj_sel);
                iv_szlc_1.setImageResource(R.mipmap.iv_shop_release_lj_unsel);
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

    @Override
    protected int getLayout() {
        return R.layout.activity_office_release;
    }

    @Override
    protected void initEvent() {
        mIOfficeReleaseOneAPresenter = new OfficeReleaseOneAPresenterImpl(this);
        mDialog = DialogUtil.createLoadingDialog(mContext, "请稍后...");
        // The request is keyed by the city id taken from the user's stored address.
        mIOfficeReleaseOneAPresenter.getHomeDictionary(Tool.getUserAddress(mContext).getCityId());
        rl_app_title_return.setOnClickListener(this);
        ll_shop_release_wz.setOnClickListener(this);
        ll_shop_release_splx.setOnClickListener(this);
        ll_shop_release_fkfs.setOnClickListener(this);
        ll_shop_release_zxqk.setOnClickListener(this);
        btn_activity_shop_release_next.setOnClickListener(this);

        ll_sflj_1.setOnClickListener(this);
        ll_sflj_2.setOnClickListener(this);
        ll_sffg_1.setOnClickListener(this);
        ll_sffg_2.setOnClickListener(this);

        ll_szlc_1.setOnClickListener(this);
        ll_szlc_dd_1.setOnClickListener(this);
        //默认选中所处层数
        selFunction(2, true);

        // Without a "type" extra, shopType keeps "rent" and none of the title or visibility
        // changes below run, so the layout's own defaults stay.
        if (getIntent().getStringExtra("type") != null) {
            shopType = getIntent().getStringExtra("type");
            // Buy shows the unit price and the property-fee marker and hides daily rent and the
            // payment row; rent hides unit price, shows daily rent and the building-name row, and
            // makes the marker invisible.
            if (shopType.equals("buy")) {
                tv_app_title_title.setText("写字楼出售");
                ll_office_release_dj.setVisibility(View.VISIBLE);
                ll_office_release_rzj.setVisibility(View.GONE);
                tv_office_release_wyf_x.setVisibility(View.VISIBLE);
                ll_shop_release_fkfs.setVisibility(View.GONE);
            } else {
                tv_app_title_title.setText("写字楼出租");
                ll_office_release_lp.setVisibility(View.VISIBLE);
                ll_office_release_dj.setVisibility(View.GONE);
                ll_office_release_rzj.setVisibility(View.VISIBLE);
                tv_office_release_wyf_x.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Needs window_zz, which initZzDataBind creates from the dictionary response. It hides the
     * keyboard, slides the popup up from the bottom of activity_popup and dims the activity to
     * alpha 0.3; the dismiss listener set in initWindow undoes the dimming.
     */
    private void openZzPop() {
        Tool.hideKeyboard(this, activity_popup);
        win_zz = window_zz.getPopupWindow();
        win_zz.setAnimationStyle(R.style.animTranslate);
        window_zz.showAtLocation(activity_popup, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Builds the decoration popup at 30% of the screen height, for example 576 px on a 1920 px
     * screen, reusing the two-list layout with the right list hidden.
     */
    private void initZzDataBind(List<ReleaseShopDictionaryEntity.ShopTypeBean> paper) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        int height = (int) (screenHeight * 0.3);

        window_zz = new CommonPopupWindow(mContext, R.layout.pop_arease, ViewGroup.LayoutParams.MATCH_PARENT, height) {
            @Override
            protected void initView() {
                View view = getContentView();
                lv_areas_one_zz = (ListView) view.findViewById(R.id.lv_item_double_list_1);
                lv_areas_two_zz = (ListView) view.findViewById(R.id.lv_item_double_list_2);
                lv_areas_two_zz.setVisibility(View.GONE);

                popZzAdapter = new PopLxAdapter(mContext, paper);
                lv_areas_one_zz.setAdapter(popZzAdapter);
            }

            @Override
            protected void initEvent() {

                lv_areas_one_zz.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // A pick marks the row, stores the id for submission, shows the name on
                        // the form and closes the popup.
                        popZzAdapter.setCheckItem(position);
                        zzOneV = paper.get(position).getId();
                        tv_shop_release_zz.setText(paper.get(position).getName());
                        window_zz.dismisss();
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                PopupWindow instance = getPopupWindow();
                instance.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }

    /**
     * Binds the tag grid and toggles one tag per tap. The selected state for each position is held
     * in the adapter's class-level getIsSelected map, and only positions already present as keys
     * are updated.
     */
    private void initTsbqDataBind(List<ReleaseShopDictionaryEntity.ShopAttrBean> shopAttr) {

        // The cast needs the parsed list to be an ArrayList, because the adapter constructor takes
        // that type.
        gvShopReleaseTsbqAdapter = new GvShopReleaseTsbqAdapter((ArrayList<ReleaseShopDictionaryEntity.ShopAttrBean>)
                shopAttr, mContext);
        gv_shop_release_tsbq.setAdapter(gvShopReleaseTsbqAdapter);
        gv_shop_release_tsbq.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                GvShopReleaseTsbqAdapter.ViewHolder holder = (GvShopReleaseTsbqAdapter.ViewHolder) view.getTag();
                // Tap on an unselected tag: highlight it in blue, record it as selected, append
                // its bean and rebuild v_tsbq.
                if (!GvShopReleaseTsbqAdapter.getIsSelected().get(position)) {
                    holder.tv.setTextColor(getResources().getColor(R.color.color_2f7af7));
                    holder.tv.setBackground(getResources().getDrawable(R.drawable.shape_item_shop_list_tag_bg));
                    if (GvShopReleaseTsbqAdapter.getIsSelected().containsKey(position)) {
                        GvShopReleaseTsbqAdapter.getIsSelected().put(position, true);
                    }
                    gvShopReleaseTsbqAdapter.notifyDataSetChanged();
                    expandTsbqListBeans.add(shopAttr.get(position));
                    v_tsbq = "";
                    // The id string is rebuilt from the whole list on each tap; for ids 3 then 7
                    // the loop gives "3,7," and the substring drops the trailing comma to leave
                    // "3,7". An empty list leaves "" unchanged.
                    for (int i = 0; i < expandTsbqListBeans.size(); i++) {
                        v_tsbq += expandTsbqListBeans.get(i).getId() + ",";
                    }
                    if (v_tsbq.length() > 1) v_tsbq = v_tsbq.substring(0, v_tsbq.length() - 1);
                    Log.e("v_lc", "----------------tsbq:" + v_tsbq);

                } else {
                    holder.tv.setTextColor(getResources().getColor(R.color.color_666666));
                    holder.tv.setBackground(getResources().getDrawable(R.drawable.shape_item_shop_list_tag_unsel_bg));
                    if (GvShopReleaseTsbqAdapter.getIsSelected().containsKey(position)) {
                        GvShopReleaseTsbqAdapter.getIsSelected().put(position, false);
                    }
                    gvShopReleaseTsbqAdapter.notifyDataSetChanged();
                    expandTsbqListBeans.remove(shopAttr.get(position));
                    v_tsbq = "";
                    for (int i = 0; i < expandTsbqListBeans.size(); i++) {
                        v_tsbq += expandTsbqListBeans.get(i).getId() + ",";
                    }
                    if (v_tsbq.length() > 1) v_tsbq = v_tsbq.substring(0, v_tsbq.length() - 1);
                    Log.e("v_lc", "----------------tsbq:" + v_tsbq);

                }
            }
        });
    }

    /**
     * Same toggle logic as the tag grid, applied to facilities; the resulting v_ptss must be
     * non-empty for nextFunction to proceed.
     */
    private void initPtssDataBind(List<ReleaseShopDictionaryEntity.ShopShopSupportingBean> shopShopSupporting) {
        ReleaseShopDictionaryEntity.ShopShopSupportingBean info = new ReleaseShopDictionaryEntity
                .ShopShopSupportingBean();
        gvShopReleasePtssAdapter = new GvShopReleasePtssAdapter((ArrayList<ReleaseShopDictionaryEntity
                .ShopShopSupportingBean>) shopShopSupporting, mContext);
        gv_shop_release_ptss.setAdapter(gvShopReleasePtssAdapter);
        gv_shop_release_ptss.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                GvShopReleasePtssAdapter.ViewHolder holder = (GvShopReleasePtssAdapter.ViewHolder) view.getTag();
                if (!GvShopReleasePtssAdapter.getIsSelected().get(position)) {
                    holder.tv.setTextColor(getResources().getColor(R.color.color_2f7af7));
                    holder.tv.setBackground(getResources().getDrawable(R.drawable.shape_item_shop_list_tag_bg));
                    if (GvShopReleasePtssAdapter.getIsSelected().containsKey(position)) {
                        GvShopReleasePtssAdapter.getIsSelected().put(position, true);
                    }
                    gvShopReleasePtssAdapter.notifyDataSetChanged();
                    // Beans are appended in tap order, so v_ptss lists ids in the order the user
                    // picked them.
                    expandPtssListBeans.add(shopShopSupporting.get(position));
                    v_ptss = "";
                    for (int i = 0; i < expandPtssListBeans.size(); i++) {
                        v_ptss += expandPtssListBeans.get(i).getId() + ",";
                    }
                    if (v_ptss.length() > 1) v_ptss = v_ptss.substring(0, v_ptss.length() - 1);
                    Log.e("v_lc", "----------------ptss:" + v_ptss);

                } else {
                    holder.tv.setTextColor(getResources().getColor(R.color.color_666666));
                    holder.tv.setBackground(getResources().getDrawable(R.drawable.shape_item_shop_list_tag_unsel_bg));
                    if (GvShopReleasePtssAdapter.getIsSelected().containsKey(position)) {
                        GvShopReleasePtssAdapter.getIsSelected().put(position, false);
                    }
                    gvShopReleasePtssAdapter.notifyDataSetChanged();
                    // Removing the bean object means the rebuilt string no longer contains that
                    // facility's id.
                    expandPtssListBeans.remove(shopShopSupporting.get(position));
                    v_ptss = "";
                    for (int i = 0; i < expandPtssListBeans.size(); i++) {
                        v_ptss += expandPtssListBeans.get(i).getId() + ",";
                    }
                    if (v_ptss.length() > 1) v_ptss = v_ptss.substring(0, v_ptss.length() - 1);
                    Log.e("v_lc", "----------------ptss:" + v_ptss);

                }
            }
        });
    }

    /**
     * Same opening sequence as the other popups; window_fkfs exists only when initBottomData ran
     * with shopType "rent", which is also the only type whose payment row stays visible.
     */
    private void openFkfsPop() {
        Tool.hideKeyboard(this, activity_popup);
        win_fkfs = window_fkfs.getPopupWindow();
        win_fkfs.setAnimationStyle(R.style.animTranslate);
        window_fkfs.showAtLocation(activity_popup, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Builds the payment-method popup at half the screen height, for example 960 px on a 1920 px
     * screen.
     */
    private void initFkfsDataBind(List<ReleaseShopDictionaryEntity.ShopTypeBean> payMethodList) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        int height = (int) (screenHeight * 0.5);

        window_fkfs = new CommonPopupWindow(mContext, R.layout.pop_arease, ViewGroup.LayoutParams.MATCH_PARENT,
                height) {
            @Override
            protected void initView() {
                View view = getContentView();
                lv_areas_one_fkfs = (ListView) view.findViewById(R.id.lv_item_double_list_1);
                lv_areas_two_fkfs = (ListView) view.findViewById(R.id.lv_item_double_list_2);
                lv_areas_two_fkfs.setVisibility(View.GONE);

                popFkfsAdapter = new PopLxAdapter(mContext, payMethodList);
                lv_areas_one_fkfs.setAdapter(popFkfsAdapter);
            }

            @Override
            protected void initEvent() {

                lv_areas_one_fkfs.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        popFkfsAdapter.setCheckItem(position);
                        // Storing the id here satisfies the payment-method check in nextFunction
                        // for rent listings.
                        fkfsOneV = payMethodList.get(position).getId();
                        tv_shop_release_fkfs.setText(payMethodList.get(position).getName());
                        window_fkfs.dismisss();
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                PopupWindow instance = getPopupWindow();
                instance.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }

    /**
     * Opens the office-type popup with the same keyboard hiding, slide animation and 0.3 dimming
     * as the other popups.
     */
    private void openLxPop() {
        Tool.hideKeyboard(this, activity_popup);
        win_splx = window_splx.getPopupWindow();
        win_splx.setAnimationStyle(R.style.animTranslate);
        window_splx.showAtLocation(activity_popup, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * The parameter shopType hides the String field of the same name inside this method and its
     * popup; here it is the list of office types.
     */
    private void initLxDataBind(List<ReleaseShopDictionaryEntity.ShopTypeBean> shopType) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        int height = (int) (screenHeight * 0.5);

        window_splx = new CommonPopupWindow(mContext, R.layout.pop_arease, ViewGroup.LayoutParams.MATCH_PARENT,
                height) {
            @Override
            protected void initView() {
                View view = getContentView();
                lv_areas_one_lx = (ListView) view.findViewById(R.id.lv_item_double_list_1);
                lv_areas_two_lx = (ListView) view.findViewById(R.id.lv_item_double_list_2);
                lv_areas_two_lx.setVisibility(View.GONE);

                popLxAdapter = new PopLxAdapter(mContext, shopType);
                lv_areas_one_lx.setAdapter(popLxAdapter);
            }

            @Override
            protected void initEvent() {

                lv_areas_one_lx.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        popLxAdapter.setCheckItem(position);
                        // lxOneV must be set here, or nextFunction stops at its first check.
                        lxOneV = shopType.get(position).getId();
                        tv_shop_release_lx.setText(shopType.get(position).getName());
                        window_splx.dismisss();
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                PopupWindow instance = getPopupWindow();
                instance.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }


    private void openAreasPop() {
        Tool.hideKeyboard(this, activity_popup);
        win_wz = window_wz.getPopupWindow();
        win_wz.setAnimationStyle(R.style.animTranslate);
        window_wz.showAtLocation(activity_popup, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Builds the two-level city and district popup. The right list starts with the first city's
     * districts, and tapping a city swaps in that city's districts together with a new right-hand
     * listener.
     */
    private void initAreasDataBind(List<ReleaseShopDictionaryEntity.ShopAreasBean> shopAreas) {

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        int height = (int) (screenHeight * 0.5);

        window_wz = new CommonPopupWindow(mContext, R.layout.pop_arease, ViewGroup.LayoutParams.MATCH_PARENT,
                height) {
            @Override
            protected void initView() {
                View view = getContentView();
                lv_areas_one = (ListView) view.findViewById(R.id.lv_item_double_list_1);
                lv_areas_two = (ListView) view.findViewById(R.id.lv_item_double_list_2);

                popAreasOneAdapter = new PopAreasOneAdapter(mContext, shopAreas);
                lv_areas_one.setAdapter(popAreasOneAdapter);

                // Requires at least one city in the response, since the right list is seeded from
                // the first entry.
                popAreasTwoAdapter = new PopAreasTwoAdapter(mContext, shopAreas.get(0).getChildList());
                lv_areas_two.setAdapter(popAreasTwoAdapter);
            }

            @Override
            protected void initEvent() {

                lv_areas_one.setOnItemClickListener((parent, view, position, id) -> {
                    popAreasOneAdapter.setCheckItem(position);
                    // The first-level name and id change as soon as a city is tapped. areasTwoV is
                    // cleared so a district of the new city must be picked before submitting.
                    areasOne = shopAreas.get(position).getName();
                    areasOneV = shopAreas.get(position).getId();
                    areasTwoV = "";
                    tv_shop_release_wz.setText("请选择");

                    childListBeanXList = shopAreas.get(position).getChildList();
                    popAreasTwoAdapter = new PopAreasTwoAdapter(mContext, childListBeanXList);
                    lv_areas_two.setAdapter(popAreasTwoAdapter);

                    // This listener replaces the one set below for the rest of the popup's life,
                    // so later district taps use childListBeanXList and the city name saved above.
                    lv_areas_two.setOnItemClickListener((parent1, view1, position1, id1) -> {

                        popAreasTwoAdapter.setCheckItem(position1);
                        areasTwo = childListBeanXList.get(position1).getChildName();
                        areasTwoV = childListBeanXList.get(position1).getChildId();
                        // The label resets to the placeholder only when both names are the
                        // placeholder text; otherwise it reads city-dash-district.
                        if (areasOne.equals("请选择") && areasTwo.equals("请选择")) {
                            tv_shop_release_wz.setText("请选择");
                        } else {
                            tv_shop_release_wz.setText(areasOne + "-" + areasTwo);
                        }
                        window_wz.dismisss();
                    });

                });

                // Handles district taps made before any city is tapped, taking names and ids from
                // the first city. Position 0 shows the placeholder label but still stores that
                // entry's child id.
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
                PopupWindow instance = getPopupWindow();
                instance.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });
            }
        };

    }

    /**
     * Builds every dictionary-driven control from one parsed response and then closes the loading
     * dialog. The payment popup is built only when shopType is "rent", so this relies on shopType
     * having been read from the intent by then.
     */
    private void initBottomData(ReleaseShopDictionaryEntity response) {
        initAreasDataBind(response.getShopAreas());
        initLxDataBind(response.getOfficeTypeList());
        initPtssDataBind(response.getShopShopSupporting());
        initZzDataBind(response.getDecorateList());
        initTsbqDataBind(response.getShopAttr());
        //RENT出租的情况
        if (shopType.equals("rent")) {
            //付款方式
            initFkfsDataBind(response.getPayMethodList());
        }
        if (mDialog != null) DialogUtil.closeDialog(mDialog);
    }


    @Override
    public <T> void response(T response, int what) {
        switch (what) {
            case 1:
                // fastjson maps the JSON onto ReleaseShopDictionaryEntity; the cast requires the
                // presenter to pass a String for this code.
                ReleaseShopDictionaryEntity entity = JSONObject.parseObject((String) response, ReleaseShopDictionaryEntity.class);
                initBottomData(entity);
                break;
            case 202:
                Toast.makeText(mContext, response + "", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(mContext, LoginAllActivity.class));
                break;
            case 102:
                Toast.makeText(mContext, (String) response, Toast.LENGTH_SHORT).show();
                break;
            case 1022:
                Toast.makeText(mContext, (String) response, Toast.LENGTH_SHORT).show();
                break;

        }
    }

    @Override
    public <T> T request(int what) {
        return null;
    }
}
