/*
 * Collects the first page of a shop listing, for rent or for sale, checks it, and hands it to
 * ShopReleaseTwoActivity inside a ShopEditOneEntity. initEvent wires every clickable row to
 * onClick and asks the presenter for dictionary data for the user's city. The presenter answers
 * through response, and the type 1 payload is parsed with fastjson and passed to initBottomData,
 * which builds the popup pickers, the multi-select grids and the tag layout. Each picker, grid or
 * toggle click writes its ids or flags into fields such as lxOneV, areasTwoV, v_lc, rzjSel or
 * numYj. nextFunction reads those fields plus the EditTexts. The popups exist only after the
 * dictionary response has been bound.
 */
package com.up.upcbmls.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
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
import com.up.upcbmls.adapter.GvShopReleaseLcAdapter;
import com.up.upcbmls.adapter.GvShopReleasePtssAdapter;
import com.up.upcbmls.adapter.GvShopReleaseTsbqAdapter;
import com.up.upcbmls.adapter.PopAreasOneAdapter;
import com.up.upcbmls.adapter.PopAreasTwoAdapter;
import com.up.upcbmls.adapter.PopLxAdapter;
import com.up.upcbmls.adapter.PopYtOneAdapter;
import com.up.upcbmls.adapter.PopYtTwoAdapter;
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
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Acts as the view side of IShopReleaseAView: presenter results arrive in response, and request
 * supplies nothing back. shopType decides which rows are shown and which checks nextFunction runs.
 */
public class ShopReleaseOneActivity extends BaseActivity implements View.OnClickListener, IShopReleaseAView {

    /**
     * Defaults to "rent" when the launching intent has no "type" extra. Only the exact value "buy"
     * switches to the sale layout and the sale checks.
     */
    private String shopType = "rent";
    @BindView(R.id.gv_shop_release_ptss)
    MyGridView gv_shop_release_ptss;
    @BindView(R.id.gv_shop_release_tsbq)
    MyGridView gv_shop_release_tsbq;
    GvShopReleasePtssAdapter gvShopReleasePtssAdapter;
    GvShopReleaseTsbqAdapter gvShopReleaseTsbqAdapter;
    /**
     * Supporting beans currently chosen in the ptss grid, in click order. v_ptss is rebuilt from
     * this list after every toggle.
     */
    List<ReleaseShopDictionaryEntity.ShopShopSupportingBean> expandPtssListBeans = new ArrayList<>();
    /**
     * Beans currently chosen in the tsbq grid, in click order. v_tsbq is rebuilt from this list
     * after every toggle.
     */
    List<ReleaseShopDictionaryEntity.ShopAttrBean> expandTsbqListBeans = new ArrayList<>();
    @BindView(R.id.ll_shop_release_splx)
    LinearLayout ll_shop_release_splx;
    ListView lv_areas_one_lx;
    ListView lv_areas_two_lx;
    @BindView(R.id.ll_shop_release_spyt)
    LinearLayout ll_shop_release_spyt;
    ListView lv_areas_two_yt;
    ListView lv_areas_one_yt;
    @BindView(R.id.tv_shop_release_yt)
    TextView tv_shop_release_yt;
    @BindView(R.id.ll_shop_release_wz)
    LinearLayout ll_shop_release_wz;
    ListView lv_areas_one;
    ListView lv_areas_two;
    ListView lv_areas_one_fkfs;
    ListView lv_areas_two_fkfs;
    ListView lv_areas_one_zz;
    ListView lv_areas_two_zz;
    @BindView(R.id.activity_popup)
    LinearLayout activity_popup;
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    /**
     * Built in initEvent with this activity as its view, so presenter results come back through
     * response.
     */
    private IShopReleaseAPresenter mIShopReleaseAPresenter;
    /**
     * Loading dialog created in initEvent and closed in initBottomData once every dictionary list
     * is bound.
     */
    Dialog mDialog;

    @BindView(R.id.btn_activity_shop_release_next)
    Button btn_activity_shop_release_next;

    /**
     * Each picker keeps the CommonPopupWindow built from dictionary data and the PopupWindow taken
     * from it when opening. The CommonPopupWindow stays null until the matching init*DataBind
     * method has run.
     */
    PopupWindow win_wz;
    CommonPopupWindow window_wz;
    PopAreasOneAdapter popAreasOneAdapter;
    PopAreasTwoAdapter popAreasTwoAdapter;

    PopupWindow win_splx;
    CommonPopupWindow window_splx;
    PopLxAdapter popLxAdapter;

    PopupWindow win_fkfs;
    CommonPopupWindow window_fkfs;
    PopLxAdapter popFkfsAdapter;

    PopupWindow win_yt;
    CommonPopupWindow window_yt;
    PopYtOneAdapter popYtOneAdapter;
    PopYtTwoAdapter popYtTwoAdapter;

    PopupWindow win_zz;
    CommonPopupWindow window_zz;
    PopLxAdapter popZzAdapter;
    /**
     * Display names of the chosen first- and second-level area. They only build the label text;
     * the ids go into areasOneV and areasTwoV.
     */
    String areasOne = "";
    String areasTwo = "";
    /**
     * Child list of the area last chosen on the left. It is reassigned on each left tap, so the
     * nested right-list listener reads the current list at tap time.
     */
    List<ReleaseShopDictionaryEntity.ShopAreasBean.ChildListBeanX> childListBeanXList = new ArrayList<>();
    /**
     * Child list of the business type last chosen on the left. It is reassigned on each left tap,
     * in the same way as childListBeanXList.
     */
    List<ReleaseShopDictionaryEntity.ShopBusinessTypesBean.ChildListBean> childListBeans = new ArrayList<>();
    GvShopReleaseLcAdapter gvShopReleaseLcAdapter;
    /**
     * Floors ticked in the lc grid, in click order. v_lc is the comma-joined id string built from
     * this list.
     */
    List<ReleaseShopDictionaryEntity.ShopFloorBean> childListLcBeans = new ArrayList<>();
    /**
     * Display names for the yt label. The ids sent on are sbOneV and sbTwoV.
     */
    String sbOne = "";
    String sbTwo = "";


    @BindView(R.id.gv_shop_release_lc)
    GridView gv_shop_release_lc;

    @BindView(R.id.ll_shop_release_zz)
    LinearLayout ll_shop_release_zz;
    @BindView(R.id.tv_shop_release_zz)
    TextView tv_shop_release_zz;

    @BindView(R.id.ll_shop_release_fkfs)
    LinearLayout ll_shop_release_fkfs;
    @BindView(R.id.tv_shop_release_fkfs)
    TextView tv_shop_release_fkfs;

    @BindView(R.id.afl_shop_release_yyzj)
    TagFlowLayout afl_shop_release_yyzj;

    @BindView(R.id.ll_rzj_1)
    LinearLayout ll_rzj_1;
    @BindView(R.id.ll_rzj_2)
    LinearLayout ll_rzj_2;

    @BindView(R.id.ll_zrf_1)
    LinearLayout ll_zrf_1;
    @BindView(R.id.ll_zrf_2)
    LinearLayout ll_zrf_2;

    @BindView(R.id.ll_yj_1)
    LinearLayout ll_yj_1;
    @BindView(R.id.ll_yj_2)
    LinearLayout ll_yj_2;
    @BindView(R.id.ll_yj_3)
    LinearLayout ll_yj_3;

    @BindView(R.id.iv_rzj_1)
    ImageView iv_rzj_1;
    @BindView(R.id.iv_rzj_2)
    ImageView iv_rzj_2;
    @BindView(R.id.et_shop_release_rzj_v)
    EditText et_shop_release_rzj_v;
    @BindView(R.id.tv_rzj_unit)
    TextView tv_rzj_unit;

    @BindView(R.id.et_shop_release_zrf_v)
    EditText et_shop_release_zrf_v;
    @BindView(R.id.iv_zrf_1)
    ImageView iv_zrf_1;
    @BindView(R.id.iv_zrf_2)
    ImageView iv_zrf_2;
    @BindView(R.id.tv_zrf_unit)
    TextView tv_zrf_unit;

    @BindView(R.id.iv_yj_1)
    ImageView iv_yj_1;
    @BindView(R.id.iv_yj_2)
    ImageView iv_yj_2;
    @BindView(R.id.iv_yj_3)
    ImageView iv_yj_3;
    @BindView(R.id.et_shop_release_yj_v)
    EditText et_shop_release_yj_v;
    @BindView(R.id.tv_shop_release_yj_right_unit)
    TextView tv_shop_release_yj_right_unit;

    @BindView(R.id.iv_sflj_1)
    ImageView iv_sflj_1;
    @BindView(R.id.iv_sflj_2)
    ImageView iv_sflj_2;
    @BindView(R.id.iv_sffg_1)
    ImageView iv_sffg_1;
    @BindView(R.id.iv_sffg_2)
    ImageView iv_sffg_2;
    @BindView(R.id.iv_jyzt_1)
    ImageView iv_jyzt_1;
    @BindView(R.id.iv_jyzt_2)
    ImageView iv_jyzt_2;

    @BindView(R.id.ll_sflj_1)
    LinearLayout ll_sflj_1;
    @BindView(R.id.ll_sflj_2)
    LinearLayout ll_sflj_2;
    @BindView(R.id.ll_sffg_1)
    LinearLayout ll_sffg_1;
    @BindView(R.id.ll_sffg_2)
    LinearLayout ll_sffg_2;
    @BindView(R.id.ll_jyzt_1)
    LinearLayout ll_jyzt_1;
    @BindView(R.id.ll_jyzt_2)
    LinearLayout ll_jyzt_2;

    @BindView(R.id.et_shop_release_xxdz)
    EditText et_shop_release_xxdz;

    @BindView(R.id.et_shop_release_dj_v)
    EditText et_shop_release_dj_v;
    @BindView(R.id.et_shop_release_wyf_v)
    EditText et_shop_release_wyf_v;
    @BindView(R.id.et_shop_release_df_v)
    EditText et_shop_release_df_v;
    @BindView(R.id.et_shop_release_sf_v)
    EditText et_shop_release_sf_v;

    @BindView(R.id.tv_shop_release_mj_jzmj_k)
    TextView tv_shop_release_mj_jzmj_k;
    @BindView(R.id.et_shop_release_cg_v)
    EditText et_shop_release_cg_v;
    @BindView(R.id.et_shop_release_mk_v)
    EditText et_shop_release_mk_v;
    @BindView(R.id.et_shop_release_js_v)
    EditText et_shop_release_js_v;
    @BindView(R.id.et_shop_release_mj_jzmj_v)
    EditText et_shop_release_mj_jzmj_v;
    @BindView(R.id.et_shop_release_mj_symj_v)
    EditText et_shop_release_mj_symj_v;
    @BindView(R.id.tv_shop_release_wz)
    TextView tv_shop_release_wz;
    @BindView(R.id.tv_shop_release_lx)
    TextView tv_shop_release_lx;

    @BindView(R.id.ll_f_work_jg_buy)
    LinearLayout ll_f_work_jg_buy;
    @BindView(R.id.ll_f_work_jg_rent)
    LinearLayout ll_f_work_jg_rent;
    @BindView(R.id.ll_shop_release_sffg)
    LinearLayout ll_shop_release_sffg;
    @BindView(R.id.ll_shop_release_symj)
    LinearLayout ll_shop_release_symj;
    @BindView(R.id.ll_shop_release_zz_all)
    LinearLayout ll_shop_release_zz_all;

    /**
     * Values handed to ShopEditOneEntity. An empty string means nothing was chosen, and
     * nextFunction checks for that. The non-empty defaults match the options shown as selected at
     * start: v_sflj "1", v_sffg "1" and v_jyzt "0" are what selFunction writes for the first
     * option of each pair.
     */
    private String lxOneV="",areasOneV="",areasTwoV="",v_lc="",v_jzmj="",v_symj="",v_sflj="1",v_sffg="1",v_jyzt="0",sbOneV="",sbTwoV="";
    /**
     * v_ptss, v_tsbq and yyzjData are comma-joined id strings. v_yj_sel "0" pairs with numYj 1,
     * the first deposit option, which is also the starting state.
     */
    private String v_ptss="",v_tsbq="",zzOneV="",yyzjData="",v_rzj="",v_zrf="",v_zrf_v="",v_yj_sel="0",v_yj="",fkfsOneV="";

    @Override
    protected int getLayout() {
        return R.layout.activity_shop_release;
    }

    /**
     * Creates the presenter and the loading dialog, requests the dictionary for the city id from
     * Tool.getUserAddress, then registers this activity as the click listener for every row that
     * onClick handles. The dictionary arrives later through response, so the pickers are not ready
     * when this method returns.
     */
    @Override
    protected void initEvent() {
        mIShopReleaseAPresenter = new ShopReleaseAPresenterImpl(this);
        mDialog = DialogUtil.createLoadingDialog(mContext, "请稍后...");
        mIShopReleaseAPresenter.getDictionary(Tool.getUserAddress(mContext).getCityId());
        rl_app_title_return.setOnClickListener(this);
        ll_shop_release_wz.setOnClickListener(this);
        ll_shop_release_splx.setOnClickListener(this);
        ll_shop_release_spyt.setOnClickListener(this);
        ll_shop_release_zz.setOnClickListener(this);
        ll_shop_release_fkfs.setOnClickListener(this);
        btn_activity_shop_release_next.setOnClickListener(this);
        ll_rzj_1.setOnClickListener(this);
        ll_rzj_2.setOnClickListener(this);
        ll_zrf_1.setOnClickListener(this);
        ll_zrf_2.setOnClickListener(this);
        ll_yj_1.setOnClickListener(this);
        ll_yj_2.setOnClickListener(this);
        ll_yj_3.setOnClickListener(this);
        ll_sflj_1.setOnClickListener(this);
        ll_sflj_2.setOnClickListener(this);
        ll_sffg_1.setOnClickListener(this);
        ll_sffg_2.setOnClickListener(this);
        ll_jyzt_1.setOnClickListener(this);
        ll_jyzt_2.setOnClickListener(this);
        // With no type extra neither branch runs: the title stays unset, both price blocks stay
        // visible, and shopType stays "rent".
        if(getIntent().getStringExtra("type")!=null){
            shopType = getIntent().getStringExtra("type");
            // Sale mode hides the rent-only rows: zz, symj, sffg, the zz block and the rent price
            // block. For "buy", nextFunction also skips the checks that belong to these rows.
            if(shopType.equals("buy")){
                tv_app_title_title.setText("商铺出售");
                ll_shop_release_zz.setVisibility(View.GONE);
                tv_shop_release_mj_jzmj_k.setText("商铺面积");
                et_shop_release_mj_jzmj_v.setHint("请输入商铺面积");
                ll_shop_release_symj.setVisibility(View.GONE);
                ll_shop_release_sffg.setVisibility(View.GONE);
                ll_shop_release_zz_all.setVisibility(View.GONE);
                ll_f_work_jg_rent.setVisibility(View.GONE);
            }else{
                tv_app_title_title.setText("商铺出租");
                ll_f_work_jg_buy.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Routes each registered view id to its handler. Paired rows pass the group and whether the
     * first option was tapped; for example, ll_zrf_2 calls updateRzjType(2,false) and ll_yj_3
     * calls yjSelFunction(2). Ids not listed fall through and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_title_return:
                finish();
                break;
            case R.id.btn_activity_shop_release_next:
                nextFunction();
                break;
            case R.id.ll_shop_release_wz:
                openAreasPop();
                break;
            case R.id.ll_shop_release_splx:
                openLxPop();
                break;
            case R.id.ll_shop_release_spyt:
                openYtPop();
                break;
            case R.id.ll_shop_release_zz:
                openZzPop();
                break;
            case R.id.ll_shop_release_fkfs:
                openFkfsPop();
                break;
            case R.id.ll_rzj_1:
                updateRzjType(1,true);
                break;
            case R.id.ll_rzj_2:
                updateRzjType(1,false);
                break;
            case R.id.ll_zrf_1:
                updateRzjType(2,true);
                break;
            case R.id.ll_zrf_2:
                updateRzjType(2,false);
                break;
            case R.id.ll_yj_1:
                yjSelFunction(0);
                break;
            case R.id.ll_yj_2:
                yjSelFunction(1);
                break;
            case R.id.ll_yj_3:
                yjSelFunction(2);
                break;
            case R.id.ll_sflj_1:
                selFunction(0,true);
                break;
            case R.id.ll_sflj_2:
                selFunction(0,false);
                break;
            case R.id.ll_sffg_1:
                selFunction(1,true);
                break;
            case R.id.ll_sffg_2:
                selFunction(1,false);
                break;
            case R.id.ll_jyzt_1:
                selFunction(2,true);
                break;
            case R.id.ll_jyzt_2:
                selFunction(2,false);
                break;
        }
    }

    /**
     * Checks the required fields in a fixed order and stops at the first gap with a toast, so each
     * tap shows one message. Checks that test shopType apply only to that mode. The checks for
     * type, area, address, floor, building area, yt and ptss run in both modes. Once all checks
     * pass, it turns the toggle states into the rzj, zrf and yj values and starts
     * ShopReleaseTwoActivity.
     */
    private void nextFunction(){
        if(TextUtils.isEmpty(lxOneV)){
           Toast.makeText(mContext,"请选择商铺类型",Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the second-level area id is checked. A left tap in the area picker clears
        // areasTwoV, so choosing a new first level without a child fails here.
        if(TextUtils.isEmpty(areasTwoV)){
            Toast.makeText(mContext,"请选择区域",Toast.LENGTH_SHORT).show();
            return;
        }
        if(et_shop_release_xxdz.getText().toString().length()<1){
            Toast.makeText(mContext,"请输入详细地址",Toast.LENGTH_SHORT).show();
            return;
        }
        // v_lc is "" when no floor is ticked, because unticking the last floor rebuilds it from an
        // empty list.
        if(v_lc.length()<1){
            Toast.makeText(mContext,"请选择楼层",Toast.LENGTH_SHORT).show();
            return;
        }
        if(et_shop_release_mj_jzmj_v.getText().toString().length()<1){
            Toast.makeText(mContext,"请输入建筑面积",Toast.LENGTH_SHORT).show();
            return;
        }
        // The usable-area field is required only in rent mode, where its row is visible.
        if(shopType.equals("rent")&&et_shop_release_mj_symj_v.getText().toString().length()<1){
            Toast.makeText(mContext,"请输入使用面积",Toast.LENGTH_SHORT).show();
            return;
        }
        if(TextUtils.isEmpty(sbTwoV)){
            Toast.makeText(mContext,"请选择当前经营业态",Toast.LENGTH_SHORT).show();
            return;
        }
        // Only ptss needs a selection; tsbq may stay empty.
        if(v_ptss.length()<1){
            Toast.makeText(mContext,"请选择配套设施",Toast.LENGTH_SHORT).show();
            return;
        }
        if(shopType.equals("rent")&&TextUtils.isEmpty(zzOneV)){
            Toast.makeText(mContext,"请选择证照",Toast.LENGTH_SHORT).show();
            return;
        }
        if(shopType.equals("rent")&&yyzjData.length()<1){
            Toast.makeText(mContext,"请选择已有证件",Toast.LENGTH_SHORT).show();
            return;
        }
        // In sale mode only the dj price field is required; wyf, df and sf are passed on without
        // checks in both modes.
        if(shopType.equals("buy")&&et_shop_release_dj_v.getText().toString().length()<1){
            Toast.makeText(mContext,"请输入单价",Toast.LENGTH_SHORT).show();
            return;
        }
        // The rzj and zrf amounts are required only while their first option is selected;
        // updateRzjType sets rzjSel and zrfSel.
        if(shopType.equals("rent")&&rzjSel&&et_shop_release_rzj_v.getText().toString().length()<1){
            Toast.makeText(mContext,"请输入日租金",Toast.LENGTH_SHORT).show();
            return;
        }
        if(shopType.equals("rent")&&zrfSel&&et_shop_release_zrf_v.getText().toString().length()<1){
            Toast.makeText(mContext,"请输入转让费",Toast.LENGTH_SHORT).show();
            return;
        }
        // numYj 1 and 2 both need text in the shared yj field. numYj 3 needs none, because
        // yjSelFunction(2) clears and locks that field.
        if(shopType.equals("rent")&&numYj==1&&et_shop_release_yj_v.getText().toString().length()<1){
            Toast.makeText(mContext,"请输入月数",Toast.LENGTH_SHORT).show();
            return;
        }
        if(shopType.equals("rent")&&numYj==2&&et_shop_release_yj_v.getText().toString().length()<1){
            Toast.makeText(mContext,"请输入金额",Toast.LENGTH_SHORT).show();
            return;
        }
        if(shopType.equals("rent")&&TextUtils.isEmpty(fkfsOneV)){
            Toast.makeText(mContext,"请选择付款方式",Toast.LENGTH_SHORT).show();
            return;
        }
        // Turns the toggles into the values sent on. rzj is the typed text or "-2". When zrf is
        // selected, v_zrf is empty and the amount goes into v_zrf_v; otherwise v_zrf is "-1" and
        // v_zrf_v keeps its current value. These assignments overwrite whatever updateRzjType last
        // stored.
        if(rzjSel){
            v_rzj = et_shop_release_rzj_v.getText().toString();
        }else{
            v_rzj = "-2";
        }
        if(zrfSel){
            v_zrf = "";
            v_zrf_v = et_shop_release_zrf_v.getText().toString();
        }else{
            v_zrf = "-1";
        }
        // For example, with the third deposit option v_yj_sel is "2" and v_yj becomes "2". With
        // the first option and a typed "3", v_yj_sel is "0" and v_yj is "3".
        if(v_yj_sel.equals("0")||v_yj_sel.equals("1")){
            v_yj = et_shop_release_yj_v.getText().toString();
        }else{
            v_yj = "2";
        }
        // The "type" extra carries the mode forward, so the next screen gets the same rent or sale
        // value.
        Intent intent = new Intent(ShopReleaseOneActivity.this,ShopReleaseTwoActivity.class);
        intent.putExtra("type",shopType);
        // The constructor takes its values by position, so this argument order must match
        // ShopEditOneEntity's parameter order. In sale mode the rent-only values are still passed
        // as they stand.
        ShopEditOneEntity shopEntity = new ShopEditOneEntity(lxOneV,areasOneV,areasTwoV,et_shop_release_xxdz.getText().toString(),v_lc,
                et_shop_release_cg_v.getText().toString(),et_shop_release_mk_v.getText().toString(),et_shop_release_js_v.getText().toString(),
                et_shop_release_mj_jzmj_v.getText().toString(),et_shop_release_mj_symj_v.getText().toString(),
                v_sflj,v_sffg,v_jyzt,sbOneV,sbTwoV,v_ptss,v_tsbq,zzOneV,yyzjData,et_shop_release_dj_v.getText().toString(),
                et_shop_release_wyf_v.getText().toString(),et_shop_release_df_v.getText().toString(),et_shop_release_sf_v.getText().toString(),
                v_rzj,v_zrf,v_zrf_v,v_yj_sel,v_yj,fkfsOneV);
        Log.e("impl","------------------单价："+et_shop_release_dj_v.getText().toString());
        intent.putExtra("shopEntity", shopEntity);
        // Empties the shared BaseApplication.list and then passes this activity to addActivity
        // before the next screen starts.
        BaseApplication.list.clear();
        BaseApplication.addActivity(this);
        startActivity(intent);
    }

    /**
     * Handles the three two-choice rows: index 0 is sflj, 1 is sffg and 2 is jyzt, and sel true
     * means the first option was tapped. It swaps the two icons and stores a code. sflj and sffg
     * store "1" for the first option and "0" for the second; jyzt is the other way round, "0" for
     * the first and "1" for the second. Any other index does nothing.
     */
    private void selFunction(int index,boolean sel){
        if(index==0){
            if(sel){
                iv_sflj_1.setImageResource(R.mipmap.iv_shop_release_lj_sel);
                iv_sflj_2.setImageResource(R.mipmap.iv_shop_release_lj_unsel);
                v_sflj = "1";
            }else{
                iv_sflj_1.setImageResource(R.mipmap.iv_shop_release_lj_unsel);
                iv_sflj_2.setImageResource(R.mipmap.iv_shop_release_lj_sel);
                v_sflj = "0";
            }
        }else if(index==1){
            if(sel){
                iv_sffg_1.setImageResource(R.mipmap.iv_shop_release_lj_sel);
                iv_sffg_2.setImageResource(R.mipmap.iv_shop_release_lj_unsel);
                v_sffg = "1";
            }else{
                iv_sffg_1.setImageResource(R.mipmap.iv_shop_release_lj_unsel);
                iv_sffg_2.setImageResource(R.mipmap.iv_shop_release_lj_sel);
                v_sffg = "0";
            }
        }else if(index==2){
            if(sel){
                iv_jyzt_1.setImageResource(R.mipmap.iv_shop_release_lj_sel);
                iv_jyzt_2.setImageResource(R.mipmap.iv_shop_release_lj_unsel);
                v_jyzt = "0";
            }else{
                iv_jyzt_1.setImageResource(R.mipmap.iv_shop_release_lj_unsel);
                iv_jyzt_2.setImageResource(R.mipmap.iv_shop_release_lj_sel);
                v_jyzt = "1";
            }
        }
    }

    /**
     * Switches among the three yj options. num 0 and 1 both unlock and clear the shared field and
     * change only the hint and unit; they set v_yj_sel to "0" or "1" and numYj to 1 or 2. num 2
     * clears and locks the field, greys the unit and sets "2" and 3. Clearing on every switch
     * keeps a number typed for one option from being sent under another.
     */
    private void yjSelFunction(int num) {
        if(num==0){
            iv_yj_1.setImageResource(R.mipmap.iv_shop_release_lj_sel);
            iv_yj_2.setImageResource(R.mipmap.iv_shop_release_lj_unsel);
            iv_yj_3.setImageResource(R.mipmap.iv_shop_release_lj_unsel);
            et_shop_release_yj_v.setFocusable(true);
            et_shop_release_yj_v.setFocusableInTouchMode(true);
            et_shop_release_yj_v.setText("");
            et_shop_release_yj_v.setHint("请输入月数");
            tv_shop_release_yj_right_unit.setText("月");
            tv_shop_release_yj_right_unit.setTextColor(getResources().getColor(R.color.color_333333));
            v_yj_sel = "0";
            numYj = 1;
        }else if(num==1){
            iv_yj_2.setImageResource(R.mipmap.iv_shop_release_lj_sel);
            iv_yj_1.setImageResource(R.mipmap.iv_shop_release_lj_unsel);
            iv_yj_3.setImageResource(R.mipmap.iv_shop_release_lj_unsel);
            et_shop_release_yj_v.setFocusable(true);
            et_shop_release_yj_v.setFocusableInTouchMode(true);
            et_shop_release_yj_v.setText("");
            et_shop_release_yj_v.setHint("请输入押金金额");
            tv_shop_release_yj_right_unit.setText("元");
            tv_shop_release_yj_right_unit.setTextColor(getResources().getColor(R.color.color_333333));
            v_yj_sel = "1";
            numYj = 2;
        }else if(num==2){
            // The hint and unit text keep whatever the previous option set; only the unit colour
            // changes here.
            iv_yj_3.setImageResource(R.mipmap.iv_shop_release_lj_sel);
            iv_yj_1.setImageResource(R.mipmap.iv_shop_release_lj_unsel);
            iv_yj_2.setImageResource(R.mipmap.iv_shop_release_lj_unsel);
            et_shop_release_yj_v.setFocusable(false);
            et_shop_release_yj_v.setFocusableInTouchMode(false);
            et_shop_release_yj_v.setText("");
            tv_shop_release_yj_right_unit.setTextColor(getResources().getColor(R.color.color_999999));
            v_yj_sel = "2";
            numYj = 3;
        }
    }

    /**
     * Toggle state read by nextFunction. Both flags start true and numYj starts at 1, matching
     * v_yj_sel "0", so the first option of each group counts as selected before any tap.
     */
    private boolean rzjSel = true;
    private boolean zrfSel = true;
    private int numYj = 1;
    /**
     * qh 1 is daily rent and qh 2 is transfer fee. When sel is true, this selects the first option
     * and unlocks the field. When false, it clears and locks the field and sets the sentinel ("-2"
     * or "-1").
     */
    private void updateRzjType(int qh,boolean sel){
        if(qh==1){
            // Selecting only unlocks the field. It keeps any text and leaves v_rzj alone, because
            // nextFunction sets v_rzj from the text on submit.
            if(sel){
                rzjSel = true;
                iv_rzj_1.setImageResource(R.mipmap.iv_shop_release_lj_sel);
                iv_rzj_2.setImageResource(R.mipmap.iv_shop_release_lj_unsel);
                tv_rzj_unit.setTextColor(getResources().getColor(R.color.color_333333));
                et_shop_release_rzj_v.setFocusable(true);
                et_shop_release_rzj_v.setFocusableInTouchMode(true);
            }else{
                rzjSel = false;
                iv_rzj_1.setImageResource(R.mipmap.iv_shop_release_lj_unsel);
                iv_rzj_2.setImageResource(R.mipmap.iv_shop_release_lj_sel);
                tv_rzj_unit.setTextColor(getResources().getColor(R.color.color_999999));
                // The field is cleared before it is locked, so choosing the first option again
                // starts from an empty field, which nextFunction rejects until it is filled.
                et_shop_release_rzj_v.setText("");
                v_rzj = "-2";
                et_shop_release_rzj_v.setFocusable(false);
                et_shop_release_rzj_v.setFocusableInTouchMode(false);
            }
        }else if(qh==2){
            if(sel){
                zrfSel = true;
                iv_zrf_1.setImageResource(R.mipmap.iv_shop_release_lj_sel);
                iv_zrf_2.setImageResource(R.mipmap.iv_shop_release_lj_unsel);
                tv_zrf_unit.setTextColor(getResources().getColor(R.color.color_333333));
                et_shop_release_zrf_v.setFocusable(true);
                et_shop_release_zrf_v.setFocusableInTouchMode(true);
            }else{
                zrfSel = false;
                iv_zrf_1.setImageResource(R.mipmap.iv_shop_release_lj_unsel);
                iv_zrf_2.setImageResource(R.mipmap.iv_shop_release_lj_sel);
                tv_zrf_unit.setTextColor(getResources().getColor(R.color.color_999999));
                et_shop_release_zrf_v.setText("");
                v_zrf = "-1";
                et_shop_release_zrf_v.setFocusable(false);
                et_shop_release_zrf_v.setFocusableInTouchMode(false);
            }
        }
    }

    /**
     * Handles presenter callbacks by code. Code 1 carries the dictionary as a JSON string, which
     * is parsed into ReleaseShopDictionaryEntity and bound. Codes 102 and 1022 carry a message
     * shown as a toast. Code 202 shows its data and opens LoginAllActivity. Other codes are
     * ignored. Because of the String casts, codes 1, 102 and 1022 must deliver a String.
     */
    @Override
    public <T> void response(T data, int type) {
        switch (type) {
            case 1:
                ReleaseShopDictionaryEntity releaseShopDictionaryEntity = JSONObject.parseObject((String) data, ReleaseShopDictionaryEntity.class);
                initBottomData(releaseShopDictionaryEntity);
                break;
            case 102:
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                break;
            case 1022:
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                break;
            case 202:
                Toast.makeText(mContext, data + "", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(mContext, LoginAllActivity.class));
                break;
        }
    }

    /**
     * Builds every picker from one dictionary. The zz, yyzj and fkfs pickers are built only
     * outside sale mode, so window_zz and window_fkfs stay null for "buy". The loading dialog is
     * closed last, after all bindings; if a binding throws, the close is never reached.
     */
    private void initBottomData(ReleaseShopDictionaryEntity releaseShopDictionaryEntity) {
        initLcDataBind(releaseShopDictionaryEntity.getShopFloor());
        initAreasDataBind(releaseShopDictionaryEntity.getShopAreas());
        initLxDataBind(releaseShopDictionaryEntity.getShopType());
        initYtDataBind(releaseShopDictionaryEntity.getShopBusinessTypes());
        initPtssDataBind(releaseShopDictionaryEntity.getShopShopSupporting());
        if(!shopType.equals("buy")){
            initZzDataBind(releaseShopDictionaryEntity.getPaper());
            initYyzjDataBind(releaseShopDictionaryEntity.getPaperList());
            initFkfsDataBind(releaseShopDictionaryEntity.getPayMethodList());
        }
        initTsbqDataBind(releaseShopDictionaryEntity.getShopAttr());
        if (null != mDialog) {
            DialogUtil.closeDialog(mDialog);
        }
    }

    /**
     * Builds the fkfs popup as a single list. It reuses the two-list pop_arease layout, hides the
     * second list, and sizes the window to full width and half the screen height. A tap marks the
     * row, stores its id in fkfsOneV, shows its name and closes the popup.
     */
    private void initFkfsDataBind(List<ReleaseShopDictionaryEntity.ShopTypeBean> payMethodList) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mScreenHeight = dm.heightPixels;
        // Height example: on a display 1920 pixels high, this is (int)(1920*0.5) = 960 pixels.
        window_fkfs = new CommonPopupWindow(mContext, R.layout.pop_arease, ViewGroup.LayoutParams.MATCH_PARENT,(int) (mScreenHeight * 0.5)) {
            @Override
            protected void initView() {
                View view = getContentView();
                lv_areas_one_fkfs = (ListView) view.findViewById(R.id.lv_item_double_list_1);
                lv_areas_two_fkfs = (ListView) view.findViewById(R.id.lv_item_double_list_2);
                lv_areas_two_fkfs.setVisibility(View.GONE);
                popFkfsAdapter = new PopLxAdapter(ShopReleaseOneActivity.this.mContext, payMethodList);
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
                // Dismissing undoes the dimming added by openFkfsPop: alpha goes back to 1 and
                // FLAG_DIM_BEHIND is cleared. This restores the screen however the popup closes.
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = ShopReleaseOneActivity.this.getWindow().getAttributes();
                        lp.alpha = 1f;
                        ShopReleaseOneActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        ShopReleaseOneActivity.this.getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }

    /**
     * Binds the yyzj items to a TagFlowLayout, with each tag a tag_tv TextView showing the item
     * name. The layout keeps track of the selection, and yyzjData is recomputed from its full set
     * of selected positions on every change.
     */
    private void initYyzjDataBind(List<ReleaseShopDictionaryEntity.PaperListBean> paperList){
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        afl_shop_release_yyzj.setAdapter(new TagAdapter<ReleaseShopDictionaryEntity.PaperListBean>(paperList){
            @Override
            public View getView(FlowLayout parent, int position, ReleaseShopDictionaryEntity.PaperListBean o) {
                // Inflated with attachToRoot false, so the flow layout itself adds each returned
                // tag.
                TextView tv = (TextView) mInflater.inflate(R.layout.tag_tv,afl_shop_release_yyzj, false);
                tv.setText(paperList.get(position).getName());
                return tv;
            }
        });

        afl_shop_release_yyzj.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Rebuilt from scratch each time. For example, positions {0,2} with ids 4 and 9
                // give "4,9," and then "4,9". An empty set leaves "", so the rent check in
                // nextFunction fails. The id order follows the set's iteration order.
                yyzjData = "";
                for (int i : selectPosSet) {
                    Log.e("yyzj","----------证件便利："+paperList.get(i).getName());
                    yyzjData = yyzjData + paperList.get(i).getId()+",";
                }
                if(yyzjData.length()>1){
                    yyzjData = yyzjData.substring(0,yyzjData.length()-1);
                }
                Log.e("yyzj","----------证件便利拼接的id："+yyzjData);
            }
        });
    }

    /**
     * Builds the same single-list popup as fkfs, this time for zz. A tap stores the item id in
     * zzOneV, shows its name on tv_shop_release_zz and closes the popup.
     */
    private void initZzDataBind(List<ReleaseShopDictionaryEntity.ShopTypeBean> paper) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mScreenHeight = dm.heightPixels;
        window_zz = new CommonPopupWindow(mContext, R.layout.pop_arease, ViewGroup.LayoutParams.MATCH_PARENT,(int) (mScreenHeight * 0.5)) {
            @Override
            protected void initView() {
                View view = getContentView();
                lv_areas_one_zz = (ListView) view.findViewById(R.id.lv_item_double_list_1);
                lv_areas_two_zz = (ListView) view.findViewById(R.id.lv_item_double_list_2);
                lv_areas_two_zz.setVisibility(View.GONE);
                popZzAdapter = new PopLxAdapter(ShopReleaseOneActivity.this.mContext, paper);
                lv_areas_one_zz.setAdapter(popZzAdapter);
            }

            @Override
            protected void initEvent() {
                lv_areas_one_zz.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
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
                // Restores full alpha and clears the dim flag that openZzPop set.
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = ShopReleaseOneActivity.this.getWindow().getAttributes();
                        lp.alpha = 1f;
                        ShopReleaseOneActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        ShopReleaseOneActivity.this.getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }

    /**
     * Makes the lc grid multi-select. Selection flags live in the map returned by the static
     * GvShopReleaseLcAdapter.getIsSelected(), keyed by position, while childListLcBeans keeps the
     * chosen floors in click order. The cast requires shopFloor to be an ArrayList.
     */
    private void initLcDataBind(List<ReleaseShopDictionaryEntity.ShopFloorBean> shopFloor) {
        gvShopReleaseLcAdapter = new GvShopReleaseLcAdapter((ArrayList<ReleaseShopDictionaryEntity.ShopFloorBean>) shopFloor, mContext);
        gv_shop_release_lc.setAdapter(gvShopReleaseLcAdapter);
        gv_shop_release_lc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GvShopReleaseLcAdapter.ViewHolder holder = (GvShopReleaseLcAdapter.ViewHolder) view.getTag();
                // get(position) is unboxed, so the map must already hold a flag for every
                // position; the containsKey guards below then never add new keys.
                if (!GvShopReleaseLcAdapter.getIsSelected().get(position)) {
                    holder.iv_lc_fx.setImageResource(R.mipmap.iv_shop_release_fx_sel);
                    if (GvShopReleaseLcAdapter.getIsSelected().containsKey(position)) {
                        GvShopReleaseLcAdapter.getIsSelected().put(position, true);
                    }
                    gvShopReleaseLcAdapter.notifyDataSetChanged();
                    // v_lc is rebuilt from the whole list. For example, floors with ids 1 and then
                    // 3 give "1,3," trimmed to "1,3"; after unticking 1 it becomes "3".
                    childListLcBeans.add(shopFloor.get(position));
                    v_lc = "";
                    for (int i = 0; i < childListLcBeans.size(); i++) {
                        v_lc = v_lc + childListLcBeans.get(i).getId()+",";
                    }
                    // The length check stops the trim on an empty string, so with nothing chosen
                    // v_lc stays "".
                    if(v_lc.length()>1){
                        v_lc = v_lc.substring(0,v_lc.length()-1);
                    }
                    Log.e("v_lc","----------------lc:"+v_lc);
                } else {
                    holder.iv_lc_fx.setImageResource(R.mipmap.iv_shop_release_fx_unsel);
                    if (GvShopReleaseLcAdapter.getIsSelected().containsKey(position)) {
                        GvShopReleaseLcAdapter.getIsSelected().put(position, false);
                    }
                    gvShopReleaseLcAdapter.notifyDataSetChanged();
                    // remove matches by equals, and the bean removed is the same shopFloor element
                    // that was added on the earlier tap at this position.
                    childListLcBeans.remove(shopFloor.get(position));
                    v_lc = "";
                    for (int i = 0; i < childListLcBeans.size(); i++) {
                        v_lc = v_lc + childListLcBeans.get(i).getId()+",";
                    }
                    if(v_lc.length()>1){
                        v_lc = v_lc.substring(0,v_lc.length()-1);
                    }
                    Log.e("v_lc","----------------lc:"+v_lc);
                }
            }
        });
    }

    /**
     * Uses the same toggle scheme as the lc grid, here for tsbq, but shows selection by swapping
     * the text colour and background drawable instead of an icon. v_tsbq is rebuilt from
     * expandTsbqListBeans on each tap and is optional in nextFunction.
     */
    private void initTsbqDataBind(List<ReleaseShopDictionaryEntity.ShopAttrBean> shopAttr){
        //GV
        gvShopReleaseTsbqAdapter = new GvShopReleaseTsbqAdapter((ArrayList<ReleaseShopDictionaryEntity.ShopAttrBean>) shopAttr, mContext);
        gv_shop_release_tsbq.setAdapter(gvShopReleaseTsbqAdapter);
        gv_shop_release_tsbq.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GvShopReleaseTsbqAdapter.ViewHolder holder = (GvShopReleaseTsbqAdapter.ViewHolder) view.getTag();
                if (!GvShopReleaseTsbqAdapter.getIsSelected().get(position)) {
                    holder.tv.setTextColor(getResources().getColor(R.color.color_2f7af7));
                    holder.tv.setBackground(getResources().getDrawable(R.drawable.shape_item_shop_list_tag_bg));
                    if (GvShopReleaseTsbqAdapter.getIsSelected().containsKey(position)) {
                        GvShopReleaseTsbqAdapter.getIsSelected().put(position, true);
                    }
                    gvShopReleaseTsbqAdapter.notifyDataSetChanged();
                    expandTsbqListBeans.add(shopAttr.get(position));
                    v_tsbq = "";
                    for (int i = 0; i < expandTsbqListBeans.size(); i++) {
                        v_tsbq = v_tsbq + expandTsbqListBeans.get(i).getId()+",";
                    }
                    if(v_tsbq.length()>1){
                        v_tsbq = v_tsbq.substring(0,v_tsbq.length()-1);
                    }
                    Log.e("v_lc","----------------tsbq:"+v_tsbq);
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
                        v_tsbq = v_tsbq + expandTsbqListBeans.get(i).getId()+",";
                    }
                    if(v_tsbq.length()>1){
                        v_tsbq = v_tsbq.substring(0,v_tsbq.length()-1);
                    }
                    Log.e("v_lc","----------------tsbq:"+v_tsbq);
                }
            }
        });
    }

    /**
     * Uses the same toggle scheme as tsbq, here for ptss, building v_ptss from
     * expandPtssListBeans. nextFunction requires at least one id here.
     */
    private void initPtssDataBind(List<ReleaseShopDictionaryEntity.ShopShopSupportingBean> shopShopSupporting) {
        ReleaseShopDictionaryEntity.ShopShopSupportingBean shopSupportingBean = new ReleaseShopDictionaryEntity.ShopShopSupportingBean();
        //GV
        gvShopReleasePtssAdapter = new GvShopReleasePtssAdapter((ArrayList<ReleaseShopDictionaryEntity.ShopShopSupportingBean>) shopShopSupporting, mContext);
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
                    expandPtssListBeans.add(shopShopSupporting.get(position));
                    v_ptss = "";
                    for (int i = 0; i < expandPtssListBeans.size(); i++) {
                        v_ptss = v_ptss + expandPtssListBeans.get(i).getId()+",";
                    }
                    if(v_ptss.length()>1){
                        v_ptss = v_ptss.substring(0,v_ptss.length()-1);
                    }
                    Log.e("v_lc","----------------ptss:"+v_ptss);
                } else {
                    holder.tv.setTextColor(getResources().getColor(R.color.color_666666));
                    holder.tv.setBackground(getResources().getDrawable(R.drawable.shape_item_shop_list_tag_unsel_bg));
                    if (GvShopReleasePtssAdapter.getIsSelected().containsKey(position)) {
                        GvShopReleasePtssAdapter.getIsSelected().put(position, false);
                    }
                    gvShopReleasePtssAdapter.notifyDataSetChanged();
                    // Unticking removes the element and rebuilds the string, so v_ptss returns to
                    // "" when nothing is left, which blocks nextFunction.
                    expandPtssListBeans.remove(shopShopSupporting.get(position));
                    v_ptss = "";
                    for (int i = 0; i < expandPtssListBeans.size(); i++) {
                        v_ptss = v_ptss + expandPtssListBeans.get(i).getId()+",";
                    }
                    if(v_ptss.length()>1){
                        v_ptss = v_ptss.substring(0,v_ptss.length()-1);
                    }
                    Log.e("v_lc","----------------ptss:"+v_ptss);
                }
            }
        });
    }

    /**
     * Hides the keyboard, opens the yt picker at the bottom of activity_popup, then dims the
     * activity to alpha 0.3 with FLAG_DIM_BEHIND; the popup's dismiss listener undoes this.
     * window_yt is assigned only in initYtDataBind, so this needs the dictionary response first.
     */
    private void openYtPop() {
        Tool.hideKeyboard(ShopReleaseOneActivity.this, activity_popup);
        //设置弹出动画
        win_yt = window_yt.getPopupWindow();
        win_yt.setAnimationStyle(R.style.animTranslate);
        // 设置好参数之后再show
        window_yt.showAtLocation(activity_popup, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Same opening steps, for zz. window_zz is built only outside sale mode after the dictionary
     * arrives; in sale mode its row is hidden.
     */
    private void openZzPop() {
        Tool.hideKeyboard(ShopReleaseOneActivity.this, activity_popup);
        //设置弹出动画
        win_zz = window_zz.getPopupWindow();
        win_zz.setAnimationStyle(R.style.animTranslate);
        // 设置好参数之后再show
        window_zz.showAtLocation(activity_popup, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Same opening steps, for lx, using window_splx from initLxDataBind.
     */
    private void openLxPop() {
        Tool.hideKeyboard(ShopReleaseOneActivity.this, activity_popup);
        //设置弹出动画
        win_splx = window_splx.getPopupWindow();
        win_splx.setAnimationStyle(R.style.animTranslate);
        // 设置好参数之后再show
        window_splx.showAtLocation(activity_popup, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Same opening steps, for the area picker, using window_wz from initAreasDataBind.
     */
    private void openAreasPop() {
        Tool.hideKeyboard(ShopReleaseOneActivity.this, activity_popup);
        //设置弹出动画
        win_wz = window_wz.getPopupWindow();
        win_wz.setAnimationStyle(R.style.animTranslate);
        // 设置好参数之后再show
        window_wz.showAtLocation(activity_popup, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Same opening steps, for fkfs, using window_fkfs, which is built only outside sale mode.
     */
    private void openFkfsPop() {
        Tool.hideKeyboard(ShopReleaseOneActivity.this, activity_popup);
        //设置弹出动画
        win_fkfs = window_fkfs.getPopupWindow();
        win_fkfs.setAnimationStyle(R.style.animTranslate);
        // 设置好参数之后再show
        window_fkfs.showAtLocation(activity_popup, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Builds the two-level yt picker: the left list shows top-level types and the right list shows
     * their children. Before any left tap, the right list shows the first type's children and its
     * own listener uses index 0. A left tap swaps in that type's children and installs a new right
     * listener bound to the chosen type.
     */
    private void initYtDataBind(List<ReleaseShopDictionaryEntity.ShopBusinessTypesBean> shopBusinessTypes) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mScreenHeight = dm.heightPixels;
        window_yt = new CommonPopupWindow(mContext, R.layout.pop_arease, ViewGroup.LayoutParams.MATCH_PARENT,(int) (mScreenHeight * 0.5)) {
            @Override
            protected void initView() {
                View view = getContentView();
                lv_areas_one_yt = (ListView) view.findViewById(R.id.lv_item_double_list_1);
                lv_areas_two_yt = (ListView) view.findViewById(R.id.lv_item_double_list_2);
                popYtOneAdapter = new PopYtOneAdapter(ShopReleaseOneActivity.this.mContext, shopBusinessTypes);
                lv_areas_one_yt.setAdapter(popYtOneAdapter);
                // Seeding the right list from get(0) throws if shopBusinessTypes is empty.
                popYtTwoAdapter = new PopYtTwoAdapter(ShopReleaseOneActivity.this.mContext,shopBusinessTypes.get(0).getChildList() );
                lv_areas_two_yt.setAdapter(popYtTwoAdapter);
            }

            @Override
            protected void initEvent() {
                lv_areas_one_yt.setOnItemClickListener((parent, view, position, id) -> {
                    popYtOneAdapter.setCheckItem(position);
                    // Stores the chosen type's name and id at once; sbTwoV keeps its previous
                    // value until a child is tapped.
                    sbOne = shopBusinessTypes.get(position).getName();
                    sbOneV = shopBusinessTypes.get(position).getId();
                    childListBeans = shopBusinessTypes.get(position).getChildList();
                    popYtTwoAdapter = new PopYtTwoAdapter(ShopReleaseOneActivity.this.mContext,childListBeans );
                    lv_areas_two_yt.setAdapter(popYtTwoAdapter);
                    // This replaces the initial right-list listener for the rest of the popup's
                    // life, so later right taps use the type chosen on the left.
                    lv_areas_two_yt.setOnItemClickListener((parent1, view1, position1, id1) -> {
                        popYtTwoAdapter.setCheckItem(position1);
                        sbTwo = childListBeans.get(position1).getChildName();
                        sbTwoV = childListBeans.get(position1).getChildId();
                        // The label falls back to "请选择" only when both names equal that text. For
                        // example, names "A" and "B" give "A-B".
                        if(sbOne.equals("请选择")&&sbTwo.equals("请选择")){
                            tv_shop_release_yt.setText("请选择");
                        }else{
                            tv_shop_release_yt.setText(sbOne+"-"+sbTwo);
                        }
                        window_yt.dismisss();
                    });
                });
                // Used only until the first left tap, and assumes the first type. Position 0 shows
                // "请选择" as the label but still stores sbOneV and child 0's id in sbTwoV.
                lv_areas_two_yt.setOnItemClickListener((parent, view, position, id) -> {
                    popYtTwoAdapter.setCheckItem(position);
                    if(position==0){
                        tv_shop_release_yt.setText("请选择");
                    }else{
                        tv_shop_release_yt.setText(shopBusinessTypes.get(0).getName()+"-"+shopBusinessTypes.get(0).getChildList().get(position).getChildName());
                    }
                    sbOneV = shopBusinessTypes.get(0).getId();
                    sbTwoV = shopBusinessTypes.get(0).getChildList().get(position).getChildId();
                    window_yt.dismisss();
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = ShopReleaseOneActivity.this.getWindow().getAttributes();
                        lp.alpha = 1f;
                        ShopReleaseOneActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        ShopReleaseOneActivity.this.getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }

    /**
     * Builds a single-list popup for lx, like fkfs: a tap stores the id in lxOneV, shows the name
     * on tv_shop_release_lx and closes the popup. The parameter shopType is the dictionary list
     * and hides the String field of the same name inside this method.
     */
    private void initLxDataBind(List<ReleaseShopDictionaryEntity.ShopTypeBean> shopType) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mScreenHeight = dm.heightPixels;
        window_splx = new CommonPopupWindow(mContext, R.layout.pop_arease, ViewGroup.LayoutParams.MATCH_PARENT,(int) (mScreenHeight * 0.5)) {
            @Override
            protected void initView() {
                View view = getContentView();
                lv_areas_one_lx = (ListView) view.findViewById(R.id.lv_item_double_list_1);
                lv_areas_two_lx = (ListView) view.findViewById(R.id.lv_item_double_list_2);
                lv_areas_two_lx.setVisibility(View.GONE);
                popLxAdapter = new PopLxAdapter(ShopReleaseOneActivity.this.mContext, shopType);
                lv_areas_one_lx.setAdapter(popLxAdapter);
            }

            @Override
            protected void initEvent() {
                lv_areas_one_lx.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        popLxAdapter.setCheckItem(position);
                        lxOneV = shopType.get(position).getId();
                        tv_shop_release_lx.setText(shopType.get(position).getName());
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
                        WindowManager.LayoutParams lp = ShopReleaseOneActivity.this.getWindow().getAttributes();
                        lp.alpha = 1f;
                        ShopReleaseOneActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        ShopReleaseOneActivity.this.getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }

    /**
     * Builds the two-level area picker like the yt one, with one difference: a left tap clears
     * areasTwoV and resets the label to "请选择". A new child must therefore be picked before
     * nextFunction accepts the area.
     */
    private void initAreasDataBind(List<ReleaseShopDictionaryEntity.ShopAreasBean> shopAreas) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mScreenHeight = dm.heightPixels;
        window_wz = new CommonPopupWindow(mContext, R.layout.pop_arease, ViewGroup.LayoutParams.MATCH_PARENT,(int) (mScreenHeight * 0.5)) {
            @Override
            protected void initView() {
                View view = getContentView();
                lv_areas_one = (ListView) view.findViewById(R.id.lv_item_double_list_1);
                lv_areas_two = (ListView) view.findViewById(R.id.lv_item_double_list_2);
                popAreasOneAdapter = new PopAreasOneAdapter(ShopReleaseOneActivity.this.mContext, shopAreas);
                lv_areas_one.setAdapter(popAreasOneAdapter);
                // Seeding the right list from get(0) requires at least one area.
                popAreasTwoAdapter = new PopAreasTwoAdapter(ShopReleaseOneActivity.this.mContext,shopAreas.get(0).getChildList() );
                lv_areas_two.setAdapter(popAreasTwoAdapter);
            }

            @Override
            protected void initEvent() {
                lv_areas_one.setOnItemClickListener((parent, view, position, id) -> {
                    popAreasOneAdapter.setCheckItem(position);
                    areasOne = shopAreas.get(position).getName();
                    areasOneV = shopAreas.get(position).getId();
                    areasTwoV = "";
                    tv_shop_release_wz.setText("请选择");
                    childListBeanXList = shopAreas.get(position).getChildList();
                    popAreasTwoAdapter = new PopAreasTwoAdapter(ShopReleaseOneActivity.this.mContext,childListBeanXList );
                    lv_areas_two.setAdapter(popAreasTwoAdapter);
                    // Reads childListBeanXList at tap time, which holds the children of the last
                    // left selection.
                    lv_areas_two.setOnItemClickListener((parent1, view1, position1, id1) -> {
                        popAreasTwoAdapter.setCheckItem(position1);
                        areasTwo = childListBeanXList.get(position1).getChildName();
                        areasTwoV = childListBeanXList.get(position1).getChildId();
                        if(areasOne.equals("请选择")&&areasTwo.equals("请选择")){
                            tv_shop_release_wz.setText("请选择");
                        }else{
                            tv_shop_release_wz.setText(areasOne+"-"+areasTwo);
                        }
                        window_wz.dismisss();
                    });
                });
                // Fallback before any left tap: it takes both ids from the first area and its
                // child at the tapped position.
                lv_areas_two.setOnItemClickListener((parent, view, position, id) -> {
                    popAreasTwoAdapter.setCheckItem(position);
                    if(position==0){
                        tv_shop_release_wz.setText("请选择");
                    }else{
                        tv_shop_release_wz.setText(shopAreas.get(0).getName()+"-"+shopAreas.get(0).getChildList().get(position).getChildName());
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
                        WindowManager.LayoutParams lp = ShopReleaseOneActivity.this.getWindow().getAttributes();
                        lp.alpha = 1f;
                        ShopReleaseOneActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        ShopReleaseOneActivity.this.getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }

    /**
     * Returns null for every code; this view hands no values to the presenter through this method.
     */
    @Override
    public <T> T request(int what) {
        return null;
    }
}
