/*
 * Shows the detail page for one shop listing whose id and kind arrive as intent extras, and lets
 * the user call the listing's agent, share it or open related screens. initEvent reads the extras,
 * sets up the layout for the kind given by type, builds the share popup and asks the presenter for
 * the details. The presenter answers through response with flag 1 and a JSON string, which is
 * parsed into shopDetailsEntity and spread over the views by initDataBind and its helpers; that
 * method also fills the share and phone fields that later clicks read. Clicks go through onClick.
 * A call first needs a logged-in user, then the CALL_PHONE permission, then confirmation in
 * showDialogPhone. Both the title back buttons and the hardware back key report detailOut(shopId)
 * before finishing.
 */
package com.up.upcbmls.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.fastjson.JSONObject;
import com.azhon.appupdate.utils.SharePreUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.stx.xhb.xbanner.XBanner;
import com.up.upcbmls.R;
import com.up.upcbmls.adapter.GvDetailsPhotoAdapter;
import com.up.upcbmls.adapter.HomeShopAdapter;
import com.up.upcbmls.alipay.GsonUtilsed;
import com.up.upcbmls.api.Constants;
import com.up.upcbmls.api.manager.RetrofitHelperZu;
import com.up.upcbmls.base.BaseActivity2;
import com.up.upcbmls.entity.ProjectDetailsEntity;
import com.up.upcbmls.entity.ShopDetailsEntity;
import com.up.upcbmls.entity.UserBeanlag;
import com.up.upcbmls.entity.ltBean;
import com.up.upcbmls.presenter.impl.DetailOutImpl;
import com.up.upcbmls.presenter.impl.RentBuyShopDetailsAPresenterImpl;
import com.up.upcbmls.presenter.impl.SendMessageImpl;
import com.up.upcbmls.presenter.inter.IRentBuyShopDetailsAPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.PermissionsUtils;
import com.up.upcbmls.util.StatusBarUtil;
import com.up.upcbmls.util.TextColorHelper;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.util.WebUrl;
import com.up.upcbmls.view.diy.gridview.MyGridView;
import com.up.upcbmls.view.diy.horizontallistview.HorizontalListView;
import com.up.upcbmls.view.diy.listview.MYListView;
import com.up.upcbmls.view.diy.marqueeview.MarqueeView;
import com.up.upcbmls.view.diy.popup.CommonPopupWindow;
import com.up.upcbmls.view.diy.scrollView.MyScrollView;
import com.up.upcbmls.view.inter.IDetailOutFView;
import com.up.upcbmls.view.inter.IRentBuyShopDetailsAView;
import com.up.upcbmls.view.inter.ISendMessageFView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//租 买 商铺 详情页
public class RentBuyShopDetailsActivity extends BaseActivity2 implements View.OnClickListener, IRentBuyShopDetailsAView, ISendMessageFView, IDetailOutFView {

    /**
     * Scroll container whose vertical offset drives the title bar and status bar look in
     * initListener.
     */
    @BindView(R.id.msv_shop_details)
    MyScrollView msv_shop_details;
    /**
     * Hidden unless the intent extra "yykf" equals "yes"; its click needs shopDetailsEntity loaded
     * because it passes the listing's rent_type on.
     */
    @BindView(R.id.tv_details_button_yykf)
    TextView tv_details_button_yykf;
    /**
     * Its click needs a logged-in user and then sends a message through sendMessage for this
     * shopId and type.
     */
    @BindView(R.id.tv_details_button_zxl)
    TextView tv_details_button_zxl;
    /**
     * Hidden at start and while the scroll offset is 0 or less; shown once the page scrolls down.
     */
    @BindView(R.id.ll_app_title)
    LinearLayout ll_app_title;

    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    /**
     * Image carousel filled by initDataBindBanner; initListener uses its height as the scroll
     * threshold.
     */
    @BindView(R.id.xbanner2_banner)
    XBanner xbanner2_banner;
    /**
     * Shows "current/total", 1-based, for the carousel; updated on every page change.
     */
    @BindView(R.id.tv_details_img_count)
    TextView tv_details_img_count;
    @BindView(R.id.mqv_fragment_home_pydt)
    MarqueeView mqv_fragment_home_pydt;
    @BindView(R.id.rl_app_title_return_white)
    RelativeLayout rl_app_title_return_white;
    @BindView(R.id.rl_app_title_share_w)
    RelativeLayout rl_app_title_share_w;

    /**
     * Background block whose height is forced to 800 pixels when the listing name is longer than
     * 18 characters.
     */
    @BindView(R.id.rl_bg)
    RelativeLayout rl_bg;
    @BindView(R.id.tv_details_name)
    TextView tv_details_name;
    @BindView(R.id.tv_details_number)
    TextView tv_details_number;
    @BindView(R.id.tv_details_yj)
    TextView tv_details_yj;
    @BindView(R.id.tv_details_jysj)
    TextView tv_details_jysj;

    /**
     * Price block shown for type "1" and "2". Each row pairs a _k label with a _v value, and what
     * the three rows mean changes with type.
     */
    @BindView(R.id.ll_shop_details_zd_1)
    LinearLayout ll_shop_details_zd_1;
    /**
     * First price row; the whole row is hidden for type "3" in initDataBind.
     */
    @BindView(R.id.rl_shop_details_yzj)
    RelativeLayout rl_shop_details_yzj;
    @BindView(R.id.tv_shop_details_1_yzj_k)
    TextView tv_shop_details_1_yzj_k;
    @BindView(R.id.tv_shop_details_1_yzj_v)
    TextView tv_shop_details_1_yzj_v;
    /**
     * Second price row; it gets a value for every type from 1 to 4.
     */
    @BindView(R.id.rl_shop_details_rzj)
    RelativeLayout rl_shop_details_rzj;
    @BindView(R.id.tv_shop_details_1_rzj_k)
    TextView tv_shop_details_1_rzj_k;
    @BindView(R.id.tv_shop_details_1_rzj_v)
    TextView tv_shop_details_1_rzj_v;
    /**
     * Third price row; hidden as a whole for type "4" in initDataBind.
     */
    @BindView(R.id.rl_shop_details_zrf)
    RelativeLayout rl_shop_details_zrf;
    @BindView(R.id.tv_shop_details_1_zrf_k)
    TextView tv_shop_details_1_zrf_k;
    @BindView(R.id.tv_shop_details_1_zrf_v)
    TextView tv_shop_details_1_zrf_v;
    /**
     * Row hidden for type "2" in initEvent.
     */
    @BindView(R.id.ll_shop_details_mj_fg)
    LinearLayout ll_shop_details_mj_fg;
    /**
     * Row hidden for type "2" in initEvent.
     */
    @BindView(R.id.ll_shop_details_fkfs)
    LinearLayout ll_shop_details_fkfs;
    /**
     * These tv_shop_zd_ fields are filled only by zdBind, so they stay at layout defaults for
     * types "3" and "4".
     */
    @BindView(R.id.tv_shop_zd_wz)
    TextView tv_shop_zd_wz;
    @BindView(R.id.tv_shop_zd_lx)
    TextView tv_shop_zd_lx;
    @BindView(R.id.tv_shop_zd_zt)
    TextView tv_shop_zd_zt;
    @BindView(R.id.tv_shop_zd_mj)
    TextView tv_shop_zd_mj;
    @BindView(R.id.tv_shop_zd_fg)
    TextView tv_shop_zd_fg;
    @BindView(R.id.tv_shop_zd_lc)
    TextView tv_shop_zd_lc;
    @BindView(R.id.tv_shop_zd_lj)
    TextView tv_shop_zd_lj;
    @BindView(R.id.tv_shop_zd_fkfs)
    TextView tv_shop_zd_fkfs;
    @BindView(R.id.tv_shop_zd_dqjy)
    TextView tv_shop_zd_dqjy;

    /**
     * Gets the surroundings text behind a colored prefix in initDataBind.
     */
    @BindView(R.id.tv_shop_details_zbpt)
    TextView tv_shop_details_zbpt;
    /**
     * Gets the description text behind the spjs prefix, so its prefix follows the type chosen in
     * initEvent.
     */
    @BindView(R.id.tv_shop_details_spms)
    TextView tv_shop_details_spms;
    @BindView(R.id.hlv_shop_details_tag)
    HorizontalListView hlv_shop_details_tag;

    /**
     * Section for the supporting icons; hidden when the supporting list is empty.
     */
    @BindView(R.id.ll_shop_details_ptss)
    LinearLayout ll_shop_details_ptss;
    /**
     * First icon row, shown for any non-empty supporting list.
     */
    @BindView(R.id.ll_shop_details_pt_one)
    LinearLayout ll_shop_details_pt_one;
    /**
     * Second icon row, shown only when the supporting list has more than five entries.
     */
    @BindView(R.id.ll_shop_details_pt_two)
    LinearLayout ll_shop_details_pt_two;
    /**
     * Ten icon slots filled by list position in initDataBind, each through textReturnUrl.
     */
    @BindView(R.id.iv_shop_details_pt_1)
    ImageView iv_shop_details_pt_1;
    @BindView(R.id.iv_shop_details_pt_2)
    ImageView iv_shop_details_pt_2;
    @BindView(R.id.iv_shop_details_pt_3)
    ImageView iv_shop_details_pt_3;
    @BindView(R.id.iv_shop_details_pt_4)
    ImageView iv_shop_details_pt_4;
    @BindView(R.id.iv_shop_details_pt_5)
    ImageView iv_shop_details_pt_5;
    @BindView(R.id.iv_shop_details_pt_6)
    ImageView iv_shop_details_pt_6;
    @BindView(R.id.iv_shop_details_pt_7)
    ImageView iv_shop_details_pt_7;
    @BindView(R.id.iv_shop_details_pt_8)
    ImageView iv_shop_details_pt_8;
    @BindView(R.id.iv_shop_details_pt_9)
    ImageView iv_shop_details_pt_9;
    @BindView(R.id.iv_shop_details_pt_10)
    ImageView iv_shop_details_pt_10;
    /**
     * List of recommended listings; tapping one reopens this activity for that listing.
     */
    @BindView(R.id.mlv_bottom_list)
    MYListView mlv_bottom_list;
    /**
     * Container of both photo grids, made visible only for types "3" and "4".
     */
    @BindView(R.id.ll_details_wz_pm_all)
    LinearLayout ll_details_wz_pm_all;
    /**
     * Grid for the site images; isExistPhoto hides its section when there are none.
     */
    @BindView(R.id.gv_details_wzt)
    MyGridView gv_details_wzt;
    /**
     * Grid for the plane images; hidden the same way when empty.
     */
    @BindView(R.id.gv_details_pmt)
    MyGridView gv_details_pmt;
    @BindView(R.id.ll_details_wz_all)
    LinearLayout ll_details_wz_all;
    @BindView(R.id.ll_details_pm_all)
    LinearLayout ll_details_pm_all;
    /**
     * Visible only when isUserType returns true, matching the "Y" flag given to the recommended
     * list adapter.
     */
    @BindView(R.id.ll_details_yj_all)
    LinearLayout ll_details_yj_all;
    @BindView(R.id.tv_details_user_name)
    TextView tv_details_user_name;
    @BindView(R.id.tv_details_user_gs)
    TextView tv_details_user_gs;

    /**
     * Heading text replaced for types "3" and "4" in initEvent.
     */
    @BindView(R.id.tv_details_bottom_ms)
    TextView tv_details_bottom_ms;
    @BindView(R.id.tv_details_dt_text)
    TextView tv_details_dt_text;

    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_renturn;
    @BindView(R.id.iv_app_title_fx)
    ImageView iv_app_title_fx;
    @BindView(R.id.tv_app_title_fx)
    TextView tv_app_title_fx;
    @BindView(R.id.rl_app_title_share)
    RelativeLayout rl_app_title_share;
    /**
     * Second info block, shown for types "3" and "4" and filled by zdBindNew.
     */
    @BindView(R.id.ll_shop_details_zd_2)
    LinearLayout ll_shop_details_zd_2;

    @BindView(R.id.tv_shop_zd_wz_new)
    TextView tv_shop_zd_wz_new;
    @BindView(R.id.tv_shop_zd_lx_new)
    TextView tv_shop_zd_lx_new;
    @BindView(R.id.tv_shop_zd_yt_new)
    TextView tv_shop_zd_yt_new;
    @BindView(R.id.tv_shop_zd_kfs_new)
    TextView tv_shop_zd_kfs_new;
    /**
     * Set from getBuildAreas for every type, even when its block stays hidden.
     */
    @BindView(R.id.tv_shop_zd_kfs_new_spmj)
    TextView tv_shop_zd_kfs_new_spmj;

    /**
     * Call button; the tap goes through the login check and the permission request before any
     * dialog shows.
     */
    @BindView(R.id.rl_details_bottom_phone)
    RelativeLayout rl_details_bottom_phone;

    @BindView(R.id.iv_details_zt_qy)
    ImageView iv_details_zt_qy;
    @BindView(R.id.iv_details_zt_2)
    ImageView iv_details_zt_2;
    @BindView(R.id.iv_details_zt_txjy_zzlc)
    ImageView iv_details_zt_txjy_zzlc;



    /**
     * Shown only when auditStatus is "2" and lineStatus is "1"; hidden for any other pair of those
     * extras.
     */
    @BindView(R.id.ll_details_wntj)
    LinearLayout ll_details_wntj;

    @BindView(R.id.iv_details_zt_txjy)
    ImageView iv_details_zt_txjy;
    /**
     * Presenter that loads the details and records calls; its answers come back through response.
     */
    private IRentBuyShopDetailsAPresenter mIRentBuyShopDetailsAPresenter;
    /**
     * Reports that the user left this listing; used on both back paths before finish.
     */
    private DetailOutImpl detailOut;
    /**
     * Listing kind from the intent, "1" when the extra is absent. initEvent and initDataBind
     * branch on the same values, so a new kind needs a branch in both.
     */
    private String type = "1";//租 买
    /**
     * Empty when the intent has no "shopId"; sharing is refused while it stays empty.
     */
    private String shopId = "";
    /**
     * Null until response gets flag 1, so clicks that read it check for null first.
     */
    ShopDetailsEntity shopDetailsEntity;

    /**
     * Adapters for the two photo grids, created only when the matching image list is non-empty.
     */
    GvDetailsPhotoAdapter gvDetailsPhotoWzAdapter;
    GvDetailsPhotoAdapter gvDetailsPhotoPmAdapter;

    private SendMessageImpl sendMessage;
    /**
     * Sent as the project type argument of phoneCount when a call is confirmed.
     */
    private String projectType = "1";
    /**
     * Chooses the target of the qy icon: intentJy while true, otherwise intentOF with type "qy".
     */
    private boolean operaType = true;
    /**
     * Shared by the carousel and both grids; each click overwrites the "url" list and the 1-based
     * "tag" position before starting it.
     */
    Intent intentBig;
    /**
     * Reused for every recommended item, so "type" and "shopId" are overwritten on each tap.
     */
    Intent intentRentBuyShopDetails;
    String sss = "海淀区中关村 | 学校 | 出租 | 可办照海淀区中关村 | 学校 | 出租 | 可办照海淀区中关村";
    List<String> urlList = new ArrayList<>();
    /**
     * Ids of recommended items already opened, each mapped to true and handed to the adapter after
     * every tap.
     */
    private Map<Integer,Boolean> mapIds = new HashMap<>();
    /**
     * Prefix placed in front of the description and also given to TextColorHelper as the part to
     * color.
     */
    private String spjs="商铺介绍：";
    /**
     * Shared intent for the operation screen; each caller sets the "type" extra just before
     * starting it.
     */
    Intent intentOF;
    Intent intentJy;


    @Override
    public void onClick(View view) {
        // Single click handler for the page, the title bar and the gj buttons; each case reads
        // fields set up in initEvent.
        switch (view.getId()){
            case R.id.iv_details_zt_qy: //区域
                // operaType picks which screen opens.
                if(operaType){
                    Toast.makeText(mContext,"暂时跳转结佣",Toast.LENGTH_SHORT).show();
                    startActivity(intentJy);
                }else {
                    intentOF.putExtra("type","qy");
                    startActivity(intentOF);
                }
                break;
            // Both icons open the operation screen with type "zzlc".
            case R.id.iv_details_zt_2:
            case R.id.iv_details_zt_txjy_zzlc:
                intentOF.putExtra("type","zzlc");
                startActivity(intentOF);

                break;
            case R.id.rl_details_bottom_phone:
                // Without a user the login screen opens; otherwise the permission request runs
                // and, once granted, permissionsResult opens the call dialog.
                if(Tool.getUser(mContext)==null){
                    startActivity(intentLogin);
                }else {
                    getpermission();
                }
                break;
            case R.id.rl_app_title_return_white:
            // Same steps as the hardware back key in onKeyUp: report detailOut, then finish.
            case R.id.rl_app_title_return:
                detailOut.detailOut(shopId);
                this.finish();
                break;
            case R.id.rl_app_title_share_w:
            case R.id.rl_app_title_share:
                // Sharing needs a shopId, because shareUrl is built from it.
                if(TextUtils.isEmpty(shopId)){
                    Toast.makeText(mContext, "抱歉，此商铺暂时无法分享~", Toast.LENGTH_SHORT).show();
                }else {
                    openSharePopup();
                }
                break;
            case R.id.tv_details_button_yykf:
                // Ignored until the details have loaded.
                if (shopDetailsEntity == null) {
                    break;
                }
                CustomerPreparationOneActivity.launchAcctivity(this,shopId,"s",shopDetailsEntity.getBasic().getRent_type());
                break;
            case R.id.tv_details_button_zxl:
                // Login is needed because the sender account comes from the stored user.
                if (Tool.getUser(this) == null) {
                    startActivity(intentLogin);
                    break;
                }
                // Sends the user's account, a fixed phone string, the shopId, the type and the
                // current city id.
                sendMessage.sendMessageNew(Tool.getUser(this).getData().getAccount(), "13800000000", shopId, type, Tool.getUserAddress(this).getCityId());
                break;
            case R.id.tv_details_gj_df:
                intentOF.putExtra("type","df");
                startActivity(intentOF);
                break;
            // The left and right gj containers swap visibility, so only one is shown after each
            // tap.
            case R.id.tv_details_gj_left:
                rl_details_gj_left.setVisibility(View.GONE);
                rl_details_gj_right.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_details_gj_rg:
                intentOF.putExtra("type","rg");
                startActivity(intentOF);
                break;
            case R.id.tv_details_gj_right:
                rl_details_gj_left.setVisibility(View.VISIBLE);
                rl_details_gj_right.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_rent_buy_shop_details;
    }

    @Override
    protected void initEvent() {
        // Builds the share popup now so openSharePopup can show it at any later click.
        initPopupWindowShare();
        if(getIntent().getStringExtra("yykf")!=null && getIntent().getStringExtra("yykf").equals("yes")){
            tv_details_button_yykf.setVisibility(View.VISIBLE);
        }
        detailOut = new DetailOutImpl(this);
        mIRentBuyShopDetailsAPresenter = new RentBuyShopDetailsAPresenterImpl(this);
        intentRentBuyShopDetails = new Intent(mContext, RentBuyShopDetailsActivity.class);
        sendMessage = new SendMessageImpl(this);
        ll_app_title.setVisibility(View.GONE);
        // Loading dialog kept in the field dialog and closed at the end of initDataBind.
        dialog = DialogUtil.createLoadingDialog(mContext, "加载中...");

        // Share buttons start visible; the audit check below may turn them invisible.
        rl_app_title_share_w.setVisibility(View.VISIBLE);
        rl_app_title_share.setVisibility(View.VISIBLE);
        tv_app_title_fx.setText("分享");
        intentOF = new Intent(this, OperationFunctionActivity.class);
        intentJy = new Intent(this, OperationFunctionJyActivity.class);
        intentLogin = new Intent(this, LoginAllActivity.class);
        intentBig = new Intent(mContext, BigPhotoActivity.class);
        tv_details_gj_right.setOnClickListener(this);
        tv_details_gj_left.setOnClickListener(this);
        tv_details_gj_rg.setOnClickListener(this);
        tv_details_gj_df.setOnClickListener(this);
        iv_details_zt_qy.setOnClickListener(this);
        rl_details_bottom_phone.setOnClickListener(this);
        rl_app_title_return_white.setOnClickListener(this);
        rl_app_title_renturn.setOnClickListener(this);
        rl_app_title_share.setOnClickListener(this);

        iv_details_zt_2.setOnClickListener(this);
        iv_details_zt_txjy_zzlc.setOnClickListener(this);
        rl_app_title_share_w.setOnClickListener(this);
        tv_details_button_yykf.setOnClickListener(this);
        tv_details_button_zxl.setOnClickListener(this);


        if (getIntent().getStringExtra("shopId") != null) {
            shopId = getIntent().getStringExtra("shopId");
        }

        // Adjusts labels and sections for the listing kind. For type "2" the area and payment rows
        // are hidden and the three price labels are replaced. A type other than 1 to 4 leaves the
        // layout defaults.
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
            // Type "1" only shows the price block and sets the heading; values come later in
            // initDataBind.
            if (type.equals("1")) {  //租
                ll_shop_details_zd_1.setVisibility(View.VISIBLE);
                tv_details_dt_text.setText("商铺动态");
                tv_details_dt_text.setText("商铺动态");
            } else if (type.equals("2")) { //买
                tv_details_dt_text.setText("商铺动态");
                ll_shop_details_zd_1.setVisibility(View.VISIBLE);
                ll_shop_details_mj_fg.setVisibility(View.GONE);
                ll_shop_details_fkfs.setVisibility(View.GONE);
                tv_shop_details_1_yzj_k.setText("总价");
                tv_shop_details_1_rzj_k.setText("单价");
                tv_shop_details_1_zrf_k.setText("面积");
            } else if (type.equals("4")) { //新盘
                tv_details_dt_text.setText("新盘动态");
                tv_details_bottom_ms.setText("新盘描述");
                spjs="新盘介绍：";
                tv_shop_details_1_yzj_k.setText("销售均价");
                tv_shop_details_1_rzj_k.setText("建筑面积");
                tv_shop_details_1_zrf_k.setVisibility(View.GONE);
                ll_shop_details_zd_2.setVisibility(View.VISIBLE);
                ll_details_wz_pm_all.setVisibility(View.VISIBLE);
            } else if (type.equals("3")) {
                tv_details_dt_text.setText("新盘动态");
                tv_details_bottom_ms.setText("新盘描述");
                spjs="新盘介绍：";
                tv_shop_details_1_yzj_k.setVisibility(View.GONE);
                tv_shop_details_1_zrf_k.setText("建筑面积");
                ll_shop_details_zd_2.setVisibility(View.VISIBLE);
                ll_details_wz_pm_all.setVisibility(View.VISIBLE);
            }
        }

        // Runs only when both extras are present; otherwise the visibility set above stays.
        if(getIntent().getStringExtra("auditStatus")!=null && getIntent().getStringExtra("lineStatus")!=null){
            if(getIntent().getStringExtra("auditStatus").equals("2") && getIntent().getStringExtra("lineStatus").equals("1")){
                rl_app_title_share_w.setVisibility(View.VISIBLE);
                rl_app_title_share.setVisibility(View.VISIBLE);
                ll_details_wntj.setVisibility(View.VISIBLE);
            }else {
                rl_app_title_share_w.setVisibility(View.INVISIBLE);
                rl_app_title_share.setVisibility(View.INVISIBLE);
                ll_details_wntj.setVisibility(View.GONE);
            }
        }

        // Starts the detail request for this shop and the user's city; the result arrives later in
        // response with flag 1.
        mIRentBuyShopDetailsAPresenter.getShopDetails(shopId, Tool.getUserAddress(mContext).getCityId());

        initListener();
    }
    //////////////////////////////////////////////////////////////////////////////////////
    private void initListener() {

        // Three scroll bands. At offset 0 or less the title bar hides and the status bar turns
        // translucent with light icons. Up to the banner height the bar shows with a white
        // background and dark icons. Beyond that it stays shown. With a 600-pixel banner, offset
        // 300 falls in the middle band and 700 in the last.
        msv_shop_details.setOnScrollChanged(new MyScrollView.OnScrollChanged() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                if (t <= 0) {
                    //完全透明
                    ll_app_title.setVisibility(View.GONE);
                    StatusBarUtil.setTranslucentStatus(RentBuyShopDetailsActivity.this);
                    StatusBarUtil.setStatusBarDarkTheme(RentBuyShopDetailsActivity.this, false);

                } else if (t > 0 && t <= xbanner2_banner.getHeight()) {
                    int halfHeight = xbanner2_banner.getHeight()/2;
                    StatusBarUtil.setStatusBarDarkTheme(RentBuyShopDetailsActivity.this, true);
                    StatusBarUtil.setStatusBarColor(RentBuyShopDetailsActivity.this,getResources().getColor(R.color.color_white));
                    ll_app_title.setVisibility(View.VISIBLE);
                    ll_app_title.setBackgroundResource(R.color.color_white);
                } else if(t > xbanner2_banner.getHeight()){
                    ll_app_title.setVisibility(View.VISIBLE);
                    StatusBarUtil.setStatusBarDarkTheme(RentBuyShopDetailsActivity.this, true);
                    StatusBarUtil.setStatusBarColor(RentBuyShopDetailsActivity.this,getResources().getColor(R.color.color_white));
                }
            }
        });
    }

    @Override
    public <T> T request(int flage) {
        return null;
    }

    @Override
    public <T> void response(T o, int flage) {
        switch (flage) {
            case 1://详情
                // Assumes o is a JSON String; the parsed entity stays in the field so click
                // handlers can read it later.
                shopDetailsEntity = JSONObject.parseObject((String) o, ShopDetailsEntity.class);
                initDataBind(shopDetailsEntity);

                break;
            case 2:
                if (Tool.getUser(mContext) != null) {
                    // Fetches the adviser's profile with the adviser id from the stored
                    // Tool.getUserZp data.
                    getusermsg(Tool.getUserZp(this).getGuWenId());
                } else {
                    Toast.makeText(mContext, "请先去登录~", Toast.LENGTH_SHORT).show();
                    startActivity(intentLogin);
                }
                break;
            case 3:
                if(Tool.getUser(mContext)!=null){
                    //跳转聊天界面
                    ChatActivity.actionStart(mContext, "13800000000", 1);
                }else {
                    Toast.makeText(mContext, "请先去登录~", Toast.LENGTH_SHORT).show();
                    startActivity(intentLogin);
                }
                break;
            case 1022:
                Toast.makeText(mContext, (String) o, Toast.LENGTH_SHORT).show();
                break;
            case 102:
                Toast.makeText(mContext, (String) o, Toast.LENGTH_SHORT).show();
                break;
            case 202:
                Toast.makeText(mContext, ""+o, Toast.LENGTH_SHORT).show();
                startActivity(new Intent(mContext, LoginAllActivity.class));
                break;
        }
    }


    /**
     * Fills every detail view from one parsed entity and sets the fields that later actions read:
     * tel, phoneNum, phoneNum2, isPhone, shareTitle, shareImg and shareUrl. It branches on the
     * same type values as initEvent, so the labels set there match the values set here.
     */
    private void initDataBind(ShopDetailsEntity shopDetailsEntity) {

        // Kept for the call dialog, which uses it instead of phoneNum when the "jjr" extra
        // matches.
        tel = shopDetailsEntity.getAgentEntiy().getTel();
        initDataBindBanner(shopDetailsEntity.getBasic().getImgs());
        shareTitle = shopDetailsEntity.getBasic().getName();

        tv_details_user_name.setText(shopDetailsEntity.getAgentEntiy().getName());
        tv_details_user_gs.setText(shopDetailsEntity.getAgentEntiy().getCompany());

        // Replace the default phone values, so a call made before the details load uses the
        // defaults.
        phoneNum = shopDetailsEntity.getAgentEntiy().getIvrPhone();
        phoneNum2 = shopDetailsEntity.getAgentEntiy().getIvrKey();

        // An ivrType of "1" turns off the extension, so showDialogPhone then dials phoneNum alone.
        if(("1").equals(shopDetailsEntity.getAgentEntiy().getIvrType())){
            isPhone = false;  //分机号不存在
        } else {
            isPhone = true;
        }

        // A long name needs more room behind the title text. A 20-character name sets the height
        // to 800; it is a raw pixel count, not scaled by screen density.
        if(shopDetailsEntity.getBasic().getName().length()>18){
            //阴影背景
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_bg.getLayoutParams();
            layoutParams.height = 800;
            rl_bg.setLayoutParams(layoutParams);
        }

        tv_details_name.setText(shopDetailsEntity.getBasic().getName());
        tv_app_title_title.setText(shopDetailsEntity.getBasic().getName());
        tv_details_number.setText("编号："+shopDetailsEntity.getBasic().getShop_number());
        tv_details_yj.setText(shopDetailsEntity.getBasic().getCommission());

        tv_details_jysj.setText("结佣时间：" + shopDetailsEntity.getBasic().getExpired());


        // Each value is its number string followed directly by its unit string, with nothing in
        // between. Each branch also builds shareUrl from shopId and the city id, leaving the
        // account for showShare to append.
        if (type.equals("1")) {
            tv_shop_details_1_yzj_v.setText(shopDetailsEntity.getBasic().getMonthly_rent() + shopDetailsEntity.getBasic().getMonthly_rent_u()); //月租金
            tv_shop_details_1_rzj_v.setText(shopDetailsEntity.getBasic().getDaily_rent() + shopDetailsEntity.getBasic().getDaily_rent_u());   //日租金
            tv_shop_details_1_zrf_v.setText(shopDetailsEntity.getBasic().getTransfer_fee()  + shopDetailsEntity.getBasic().getTransfer_fee_u());  //转让费
            zdBind(shopDetailsEntity);
            shareUrl = "http://m.share-host.example/zushopdetailH5?id=" + shopId+"&cityid="+ Tool.getUserAddress(mContext).getCityId();
        } else if (type.equals("2")) {
            tv_shop_details_1_yzj_v.setText(shopDetailsEntity.getBasic().getTotalPrice() + shopDetailsEntity.getBasic().getTotalPrice_u()); //总价
            tv_shop_details_1_rzj_v.setText(shopDetailsEntity.getBasic().getUnit_price() + shopDetailsEntity.getBasic().getUnit_price_u());   //单价
            tv_shop_details_1_zrf_v.setText(shopDetailsEntity.getBasic().getBuild_area()  + shopDetailsEntity.getBasic().getBuild_area_u());  //面积
            zdBind(shopDetailsEntity);
            shareUrl = "http://m.share-host.example/sellshopdetailH5?id=" + shopId+"&cityid="+ Tool.getUserAddress(mContext).getCityId();
        } else if (type.equals("4")) {
            tv_shop_details_1_yzj_v.setText(shopDetailsEntity.getBasic().getAve_price() + shopDetailsEntity.getBasic().getAve_price_u());  //销售均价
            tv_shop_details_1_rzj_v.setText(shopDetailsEntity.getBasic().getBuild_area() + shopDetailsEntity.getBasic().getBuild_area_u());  //建筑面积
            rl_shop_details_zrf.setVisibility(View.GONE);
            zdBindNew(shopDetailsEntity);
            isExistPhoto(shopDetailsEntity);
            shareUrl = "http://m.share-host.example/newshopdetailH5?id=" + shopId+"&cityid="+ Tool.getUserAddress(mContext).getCityId();
        } else if (type.equals("3")) {
            rl_shop_details_yzj.setVisibility(View.GONE);
            tv_shop_details_1_rzj_v.setText(shopDetailsEntity.getBasic().getDaily_rent() + shopDetailsEntity.getBasic().getDaily_rent_u());   //日租金
            tv_shop_details_1_zrf_v.setText(shopDetailsEntity.getBasic().getBuild_area()  + shopDetailsEntity.getBasic().getBuild_area_u());  //面积
            zdBindNew(shopDetailsEntity);
            isExistPhoto(shopDetailsEntity);
            shareUrl = "http://m.share-host.example/newshopdetailH5?id=" + shopId+"&cityid="+ Tool.getUserAddress(mContext).getCityId();
        }
        tv_shop_zd_kfs_new_spmj.setText(shopDetailsEntity.getBasic().getBuildAreas());
        // Starts the dynamic text marquee with the listing's list and the bottom-in, top-out
        // animations.
        mqv_fragment_home_pydt.startWithList(shopDetailsEntity.getBasic().getDynamicList(), R.anim.anim_bottom_in, R.anim.anim_top_out);
        String[] strings = {spjs};

        // Colors the spjs prefix with color_666666 and shows the description after it.
        tv_shop_details_spms.setText(TextColorHelper.getTextSpan(mContext, getResources().getColor(R.color.color_666666), spjs+shopDetailsEntity.getBasic().getIntroduce(), strings));

        String[] ptStrings = {"周边配套："};
        tv_shop_details_zbpt.setText(TextColorHelper.getTextSpan(mContext, getResources().getColor(R.color.color_666666), "周边配套："+shopDetailsEntity.getBasic().getIntroduceMating(), ptStrings));


         HomeShopAdapter adapter;

        // The adapter flag and the yj section visibility both follow isUserType, so they always
        // agree.
        if (isUserType()) {
            adapter = new HomeShopAdapter(shopDetailsEntity.getBasic().getRecommendedList(), mContext, "Y");
            ll_details_yj_all.setVisibility(View.VISIBLE);
        } else {
            adapter = new HomeShopAdapter(shopDetailsEntity.getBasic().getRecommendedList(), mContext, "N");
            ll_details_yj_all.setVisibility(View.GONE);
        }

        mlv_bottom_list.setAdapter(adapter);

        mlv_bottom_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // An item without rent_type cannot be opened, because rent_type becomes the type
                // extra of the new page.
                if(!TextUtils.isEmpty(shopDetailsEntity.getBasic().getRecommendedList().get(position).getRent_type())){
                    intentRentBuyShopDetails.putExtra("type", shopDetailsEntity.getBasic().getRecommendedList().get(position).getRent_type()); //1租卖2
                    intentRentBuyShopDetails.putExtra("shopId", shopDetailsEntity.getBasic().getRecommendedList().get(position).getId());
                    startActivity(intentRentBuyShopDetails);
                    // The id must parse as an integer to become the map key; the adapter then gets
                    // the whole map of opened ids.
                    mapIds.put(Integer.valueOf(shopDetailsEntity.getBasic().getRecommendedList().get(position).getId()),true);
                    adapter.norifyDataSelector(mapIds);
                }else {
                    Toast.makeText(mContext,"此商铺暂时无法查看",Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Zero entries hide the section. One to five show the first icon row, and more than five
        // show both. With seven entries both rows show, icons 1 to 7 are set, and 8 to 10 keep
        // their layout default.
        if (shopDetailsEntity.getSupportingList().size() <= 0) {
            ll_shop_details_ptss.setVisibility(View.GONE);
        } else {
            if (shopDetailsEntity.getSupportingList().size() <= 5 && shopDetailsEntity.getSupportingList().size() > 0) {
                ll_shop_details_pt_one.setVisibility(View.VISIBLE);
                ll_shop_details_pt_two.setVisibility(View.GONE);
            } else if (shopDetailsEntity.getSupportingList().size() > 5) {
                ll_shop_details_pt_one.setVisibility(View.VISIBLE);
                ll_shop_details_pt_two.setVisibility(View.VISIBLE);
            } else {
                ll_shop_details_pt_one.setVisibility(View.GONE);
                ll_shop_details_pt_two.setVisibility(View.GONE);
                ll_shop_details_ptss.setVisibility(View.GONE);
            }

            List<ShopDetailsEntity.SupportingListBean> supportingList = shopDetailsEntity.getSupportingList();

            // Maps list position to one of the ten fixed icon views; entries past the tenth have
            // no slot and are skipped.
            for (int i = 0; i < supportingList.size(); i++) {
                switch (i) {
                    case 0:

                        iv_shop_details_pt_1.setImageResource(textReturnUrl(supportingList.get(i).getD_value()));
                        break;
                    case 1:

                        iv_shop_details_pt_2.setImageResource(textReturnUrl(supportingList.get(i).getD_value()));
                        break;
                    case 2:
                        iv_shop_details_pt_3.setImageResource(textReturnUrl(supportingList.get(i).getD_value()));
                        break;
                    case 3:

                        iv_shop_details_pt_4.setImageResource(textReturnUrl(supportingList.get(i).getD_value()));
                        break;
                    case 4:

                        iv_shop_details_pt_5.setImageResource(textReturnUrl(supportingList.get(i).getD_value()));
                        break;
                    case 5:
                        iv_shop_details_pt_6.setImageResource(textReturnUrl(supportingList.get(i).getD_value()));
                        break;
                    case 6:
                        iv_shop_details_pt_7.setImageResource(textReturnUrl(supportingList.get(i).getD_value()));
                        break;
                    case 7:
                        iv_shop_details_pt_8.setImageResource(textReturnUrl(supportingList.get(i).getD_value()));
                        break;
                    case 8:
                        iv_shop_details_pt_9.setImageResource(textReturnUrl(supportingList.get(i).getD_value()));
                        break;
                    case 9:
                        iv_shop_details_pt_10.setImageResource(textReturnUrl(supportingList.get(i).getD_value()));
                        break;
                }
            }
        }

        // Closes the loading dialog only after all binding is done.
        if (dialog != null) {
            DialogUtil.closeDialog(dialog);
        }

    }

    /**
     * Used for types "3" and "4". Each image list either hides its section when empty or gets a
     * grid whose tap opens the big photo screen with that whole list and the tapped 1-based
     * position, so tapping the third image sends "3".
     */
    private void isExistPhoto(final ShopDetailsEntity shopDetailsEntity) {

        if (shopDetailsEntity.getBasic().getSite_imgs().size() == 0) {
            ll_details_wz_all.setVisibility(View.GONE);
        } else {
            gvDetailsPhotoWzAdapter = new GvDetailsPhotoAdapter(shopDetailsEntity.getBasic().getSite_imgs(), mContext);
            gv_details_wzt.setAdapter(gvDetailsPhotoWzAdapter);
            gv_details_wzt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    intentBig.putExtra("url", (Serializable) shopDetailsEntity.getBasic().getSite_imgs());
                    intentBig.putExtra("tag", String.valueOf(position + 1));
                    startActivity(intentBig);
                }
            });
        }
        // Same steps as above for the plane images.
        if (shopDetailsEntity.getBasic().getPlane_imgs().size() == 0) {
            ll_details_pm_all.setVisibility(View.GONE);
        } else {
            gvDetailsPhotoPmAdapter = new GvDetailsPhotoAdapter(shopDetailsEntity.getBasic().getPlane_imgs(), mContext);
            gv_details_pmt.setAdapter(gvDetailsPhotoPmAdapter);
            gv_details_pmt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    //引入大图
                    intentBig.putExtra("url", (Serializable) shopDetailsEntity.getBasic().getPlane_imgs());
                    intentBig.putExtra("tag", String.valueOf(position + 1));
                    startActivity(intentBig);
                }
            });
        }

    }


    /**
     * shareAccount is the account appended to shared links. The phone fields hold defaults until
     * initDataBind copies the agent's IVR values.
     */
    private String shareAccount = "";
    /**
     * True unless initDataBind saw ivrType "1"; while true the dialog shows phoneNum2 and dials it
     * after a comma.
     */
    private boolean isPhone = true;
    private String phoneNum = "4000000000";
    private String phoneNum2 = "1234";
    private String tel ="";
    /**
     * Sets shareImg to the first image, or to Constants.DEF_ICON when the list is empty. With an
     * empty list the counter reads "1/0".
     */
    private void initDataBindBanner(final List<String> imgs) {
        if(imgs.size()>0){
            //图片
            shareImg = imgs.get(0);
        }else {
            shareImg = Constants.DEF_ICON;
        }
        Log.e("shopdetails", "--------------shareImg:"+shareImg);

        xbanner2_banner.setData(imgs, null);
        xbanner2_banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Placeholder and error use the same drawable; RESOURCE caches only the decoded,
                // transformed image on disk.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.img_list_nor)
                        .error(R.drawable.img_list_nor)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                // Loads by position from the captured list rather than from the model argument.
                Glide.with(mContext).applyDefaultRequestOptions(options).load(imgs.get(position)).into((ImageView) view);
            }
        });

        tv_details_img_count.setText("1/" + imgs.size());

        xbanner2_banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Converts the 0-based page to 1-based; page index 2 of 5 images shows "3/5".
                tv_details_img_count.setText((i + 1) + "/" + imgs.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }
        });

        xbanner2_banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {

                // Sends the full image list and the tapped 1-based position, the same extras the
                // photo grids use.
                intentBig.putExtra("url", (Serializable) imgs);
                intentBig.putExtra("tag", String.valueOf(position + 1));
                startActivity(intentBig);
            }
        });

    }


    /**
     * Fills the second info block for types "3" and "4"; it reads the same yetai field that zdBind
     * shows in the first block.
     */
    private void zdBindNew(ShopDetailsEntity shopDetailsEntity) {
        tv_shop_zd_wz_new.setText(shopDetailsEntity.getBasic().getReal_address());
        tv_shop_zd_lx_new.setText(shopDetailsEntity.getBasic().getType());
        tv_shop_zd_yt_new.setText(shopDetailsEntity.getBasic().getYetai());
        tv_shop_zd_kfs_new.setText(shopDetailsEntity.getBasic().getDeveloper());
    }

    /**
     * Fills the first info block for types "1" and "2"; area is the number string with its unit
     * string appended.
     */
    private void zdBind(ShopDetailsEntity shopDetailsEntity) {
        tv_shop_zd_wz.setText(shopDetailsEntity.getBasic().getReal_address());
        tv_shop_zd_lx.setText(shopDetailsEntity.getBasic().getType());
        tv_shop_zd_zt.setText(shopDetailsEntity.getBasic().getManage_status());
        tv_shop_zd_mj.setText(shopDetailsEntity.getBasic().getBuild_area() +  shopDetailsEntity.getBasic().getBuild_area_u());
        tv_shop_zd_fg.setText(shopDetailsEntity.getBasic().getSeparate());
        tv_shop_zd_lc.setText(shopDetailsEntity.getBasic().getFloor_current());
        tv_shop_zd_lj.setText(shopDetailsEntity.getBasic().getFrontage());
        tv_shop_zd_fkfs.setText(shopDetailsEntity.getBasic().getPay_method());
        tv_shop_zd_dqjy.setText(shopDetailsEntity.getBasic().getYetai());
    }


    /**
     * Maps a supporting code "1" to "10" to its icon resource and any other code to 0. A null code
     * throws NullPointerException, as a String switch does.
     */
    public int textReturnUrl(String tag) {
        switch (tag) {
            case "1":
                return R.mipmap.icon_shop_details_1_sel;
            case "2":
                return R.mipmap.icon_shop_details_2_sel;
            case "3":
                return R.mipmap.icon_shop_details_3_sel;
            case "4":
                return R.mipmap.icon_shop_details_4_sel;
            case "5":
                return R.mipmap.icon_shop_details_5_sel;
            case "6":
                return R.mipmap.icon_shop_details_6_sel;
            case "7":
                return R.mipmap.icon_shop_details_7_sel;
            case "8":
                return R.mipmap.icon_shop_details_8_sel;
            case "9":
                return R.mipmap.icon_shop_details_9_sel;
            case "10":
                return R.mipmap.icon_shop_details_10_sel;
            default:
                return 0;

        }
    }


    /**
     * @return true 用户，
     */
    public boolean isUserType() {
        // False when nobody is logged in or userType is "1"; any other userType, including null,
        // gives true.
        if (Tool.getUser(mContext) == null) {
            return false;
        } else {
            if ("1".equals(Tool.getUser(mContext).getData().getUserType())) {
                return false;
            } else {
                return true;
            }

        }
    }


    /**
     * Loads one adviser's profile off the main thread and keeps a list of chat contacts in shared
     * preferences under "ltbean", stored as {"list":[...]}. The default value "1" means nothing
     * has been stored yet. Called from response flag 2 with the adviser id from Tool.getUserZp.
     */
    public void getusermsg(String phone) {
        RetrofitHelperZu.getInstance().getRetrofitService().getuserInfo(phone,Tool.getUserZp(this).getGuWenPhone())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String json) {
                        Log.e("fwqdsdas","22222222");
                        // The reply is parsed with Gson into UserBeanlag; its user name, head
                        // image and id make the contact entry.
                        UserBeanlag beanlag = new Gson().fromJson(json, UserBeanlag.class);

                        String name = beanlag.getUser().getUserName();
                        // First store: the contact goes into the static WebUrl.ltBeans list, and
                        // that whole list is written back.
                        if(SharePreUtil.getString(RentBuyShopDetailsActivity.this, "ltbean", "1").equals("1")){  //第一次网络缓存
                            WebUrl.ltBeans.add(new ltBean.lagbean(beanlag.getUser().getUserName()+"(服务顾问)",beanlag.getUser().getHeadImg(),beanlag.getUser().getId()));
                            SharePreUtil.putString(RentBuyShopDetailsActivity.this, "ltbean", "{\"list\":" + GsonUtilsed.toString(WebUrl.ltBeans) + "}");
                            Log.e("wdasdasd","{\"list\":" + GsonUtilsed.toString(WebUrl.ltBeans) + "}");
                        } else {
                            // Later stores: the saved JSON is parsed, the contact is added only if
                            // its id is not already present, and the list is written back only
                            // when it changed.
                            List<ltBean.lagbean> list = new ArrayList<>();
                            Gson gson = new Gson();
                            ltBean ltBean = gson.fromJson(SharePreUtil.getString(RentBuyShopDetailsActivity.this, "ltbean", "1"), com.up.upcbmls.entity.ltBean.class);
                            list=  ltBean.getList();
                            Log.e("dfqfsfsa", GsonUtilsed.toString(list)+"1");
                            boolean exists = false;
                            // Linear search by id; stops at the first match.
                            for(int i = 0 ; i< list.size(); i++){  //先遍历获得数据
                                if(list.get(i).getId().equals(beanlag.getUser().getId())){
                                    exists = true;
                                    break;
                                }
                            }
                            if(!exists){ //判断不包含
                                list.add(new ltBean.lagbean(beanlag.getUser().getUserName()+"(服务顾问)",beanlag.getUser().getHeadImg(),beanlag.getUser().getId()));
                                SharePreUtil.putString(RentBuyShopDetailsActivity.this, "ltbean", "{\"list\":" + GsonUtilsed.toString(list  ) + "}");
                            }
                        }

                    }

                    @Override
                    public void onComplete() {
                        Log.e("fsdsadsad","333");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });


    }
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        /**
         * 物理返回
         */
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            detailOut.detailOut(shopId);
            this.finish();
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }

    }

    ///////////////////////////////////////////////////分享//////////////////////////////////////////////////
    private String shareImg;
    /**
     * Set to the listing name in initDataBind.
     */
    private String shareTitle;
    /**
     * Fixed body text for every share.
     */
    private String shareMsg = "中国商办联卖联租平台";
    /**
     * Stays null until initDataBind sets it for one of the four types.
     */
    private String shareUrl;
    ProjectDetailsEntity projectDetailsEntity;
    /**
     * Created once in initPopupWindowShare and reused for every share.
     */
    CommonPopupWindow window_share;

    /**
     * Content view of the share popup, set in initView and used as the anchor when showing it.
     */
    View view;
    PopupWindow win_share;
    Bitmap wxBitMap;
    Bitmap bitmapWx;
    /**
     * Loading dialog from initEvent; showDialogPhone and showDialogText each use their own local
     * dialog.
     */
    Dialog dialog;
    /**
     * Shows the popup at the bottom and dims the page to alpha 0.3. The dismiss listener set in
     * initWindow restores alpha 1 and clears the dim flag, so the two steps must stay paired.
     */
    private void openSharePopup() {
        win_share = window_share.getPopupWindow();
        win_share.setAnimationStyle(R.style.animTranslate);
        window_share.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        //设置Activity背景半透明
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }


    /**
     * Builds the share popup once, from initEvent, before any share click can arrive. shareAccount starts
     * as the logged-in user's account, read through Tool.getUser, or empty when no user is logged in.
     */
    public void initPopupWindowShare() {
        // A missing user gives an empty account, which showShare still appends.
        shareAccount =  Tool.getUser(RentBuyShopDetailsActivity.this) == null ? "" : Tool.getUser(RentBuyShopDetailsActivity.this).getData().getAccount();
        getWindow().setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        // The popup subclass fills its view fields in initView; initEvent wires clicks on those
        // same fields, so it relies on initView having run first.
        window_share = new CommonPopupWindow(this, R.layout.popup_details_share, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                view = getContentView();
                tv_popup_share_cancel = (TextView) view.findViewById(R.id.tv_popup_share_cancel);
                ll_popup_share_lxr_zj = (LinearLayout) view.findViewById(R.id.ll_popup_share_lxr_zj);
                ll_popup_share_lxr_xmjl = (LinearLayout) view.findViewById(R.id.ll_popup_share_lxr_xmjl);
                ll_popup_share_yjgz_y = (LinearLayout) view.findViewById(R.id.ll_popup_share_yjgz_y);
                ll_popup_share_yjgz_n = (LinearLayout) view.findViewById(R.id.ll_popup_share_yjgz_n);

                ll_popup_share_wx = (LinearLayout) view.findViewById(R.id.ll_popup_share_wx);
                ll_popup_share_wxpyq = (LinearLayout) view.findViewById(R.id.ll_popup_share_wxpyq);
                ll_popup_share_xcx = (LinearLayout) view.findViewById(R.id.ll_popup_share_xcx);

                iv_popup_share_img_lxr_zj = (ImageView) view.findViewById(R.id.iv_popup_share_img_lxr_zj);
                iv_popup_share_img_lxr_xmjl = (ImageView) view.findViewById(R.id.iv_popup_share_img_lxr_xmjl);

                iv_popup_share_img_yjgz_y = (ImageView) view.findViewById(R.id.iv_popup_share_img_yjgz_y);
                iv_popup_share_img_yjgz_n = (ImageView) view.findViewById(R.id.iv_popup_share_img_yjgz_n);

            }

            @Override
            protected void initEvent() {
                tv_popup_share_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        win_share.dismiss();
                    }
                });
                // The lxr pair works like a radio choice. This row points shareAccount back at the
                // logged-in user's account, but only when a user is logged in.
                ll_popup_share_lxr_zj.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iv_popup_share_img_lxr_xmjl.setImageResource(R.mipmap.iv_popup_unsel);
                        iv_popup_share_img_lxr_zj.setImageResource(R.mipmap.iv_popup_sel);
                        if (Tool.getUser(RentBuyShopDetailsActivity.this) != null) {
                            shareAccount = Tool.getUser(RentBuyShopDetailsActivity.this).getData().getAccount();
                        }
                        Log.e("11111",shareAccount);
                    }
                });

                // This row switches shareAccount to the agent's tel, but only after the details
                // have loaded; before that the account is left unchanged.
                ll_popup_share_lxr_xmjl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iv_popup_share_img_lxr_zj.setImageResource(R.mipmap.iv_popup_unsel);
                        iv_popup_share_img_lxr_xmjl.setImageResource(R.mipmap.iv_popup_sel);
                        if (shopDetailsEntity != null) {
                            shareAccount = shopDetailsEntity.getAgentEntiy().getTel();
                        }
                    }
                });

                // The yjgz pair only swaps its two icons; it changes no field read by showShare.
                ll_popup_share_yjgz_y.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iv_popup_share_img_yjgz_n.setImageResource(R.mipmap.iv_popup_unsel);
                        iv_popup_share_img_yjgz_y.setImageResource(R.mipmap.iv_popup_sel);
                    }
                });

                ll_popup_share_yjgz_n.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iv_popup_share_img_yjgz_y.setImageResource(R.mipmap.iv_popup_unsel);
                        iv_popup_share_img_yjgz_n.setImageResource(R.mipmap.iv_popup_sel);
                    }
                });

                // Shares to the first named platform; the second argument is passed on to
                // showShare.
                ll_popup_share_wx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showShare(Wechat.NAME,false);
                    }
                });

                ll_popup_share_wxpyq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showShare(WechatMoments.NAME,false);
                    }
                });

                // Loads a share image into bitmapWx: the first project picture when one exists,
                // otherwise a fixed default image. The popup is then dismissed at once, without
                // waiting for the load.
                ll_popup_share_xcx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (projectDetailsEntity != null && projectDetailsEntity.getProjectPic().size() != 0) {
                            Glide.get(RentBuyShopDetailsActivity.this).clearMemory();
                            Glide.with(RentBuyShopDetailsActivity.this).load(projectDetailsEntity.getProjectPic().get(0).getPic_path()).into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    final BitmapDrawable bd = (BitmapDrawable) resource;
                                    bitmapWx = bd.getBitmap();
                                }
                            });
                        } else {
                            Glide.get(RentBuyShopDetailsActivity.this).clearMemory();
                            if (projectDetailsEntity == null || projectDetailsEntity.getProjectPic().size() == 0) {
                                Glide.with(RentBuyShopDetailsActivity.this).load("https://img.image-host.example/share/default.png").into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                        final BitmapDrawable bd = (BitmapDrawable) resource;
                                        bitmapWx = bd.getBitmap();
                                    }
                                });
                            }
                        }
                        window_share.dismisss();
                    }
                });
            }

            @Override
            protected void initWindow() {
                // Keeps the base setup, then adds the dismiss listener that undoes the dimming
                // from openSharePopup.
                super.initWindow();
                //设置Activity颜色
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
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
     * Popup view fields, all filled in the popup's initView.
     */
    TextView tv_popup_share_cancel; //取消
    LinearLayout ll_popup_share_lxr_zj;
    LinearLayout ll_popup_share_lxr_xmjl;
    LinearLayout ll_popup_share_yjgz_y;
    LinearLayout ll_popup_share_yjgz_n;
    LinearLayout ll_popup_share_wx;
    LinearLayout ll_popup_share_wxpyq;
    LinearLayout ll_popup_share_xcx;
    ImageView iv_popup_share_img_lxr_zj;
    ImageView iv_popup_share_img_lxr_xmjl;
    ImageView iv_popup_share_img_yjgz_y;
    ImageView iv_popup_share_img_yjgz_n;

    /**
     * Builds a webpage share from shareTitle, shareMsg, shareImg and shareUrl. With shareUrl
     * ending in ?id=5&cityid=2 and account abc, the link ends in &cityid=2&account=abc.
     */
    private void showShare(final String platform,boolean silent) {
        Log.e("sharePlatform", "------------showShare-platform:"+platform);
        Platform.ShareParams shareParams  = new Platform.ShareParams();
        shareParams.setTitle(shareTitle);
        shareParams.setText(shareMsg);
        shareParams.setImageUrl(shareImg);
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        // The shared link is shareUrl plus the account. shareUrl already has a query string, so
        // the account is appended with "&". shareAccount holds the current user's account unless the row
        // that stores the agent's tel was picked in the share popup. shareUrl is set only in
        // initDataBind, one path per type.
        shareParams.setUrl(shareUrl + "&account=" + shareAccount);
        // Looks up the platform by name; the listener only logs completion, error or cancel.
        Platform plat = ShareSDK.getPlatform(platform);
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(cn.sharesdk.framework.Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.e("sharePlatform", "------------onComplete");
            }

            @Override
            public void onError(cn.sharesdk.framework.Platform platform, int i, Throwable throwable) {
                Log.e("sharePlatform", "------------onError");
            }

            @Override
            public void onCancel(cn.sharesdk.framework.Platform platform, int i) {
                Log.e("sharePlatform", "------------onCancel");
            }
        });
        plat.share(shareParams);
        // The popup is dismissed right after share is called, not when the share finishes.
        window_share.dismisss();
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    Intent intentLogin;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to PermissionsUtils, which then calls permissionsResult.
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    private void getpermission() {
        // Only CALL_PHONE is asked for, since the dialog's confirm button uses ACTION_CALL.
        String[] perssions = {Manifest.permission.CALL_PHONE};
        // show系统权限设置页
        PermissionsUtils.showSystemSetting = true;

        // 申请权限，设置回调监听
        PermissionsUtils.getInstance().chekPermissions(this, perssions, permissionsResult);
    }


    /**
     * Once granted, opens the call dialog with whatever phone fields are current; refusal only
     * shows a toast.
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {

        @Override
        public void passPermissons() {
            showDialogPhone(phoneNum,isPhone,phoneNum2);

        }

        @Override
        public void forbitPermissons() {
            Toast.makeText(RentBuyShopDetailsActivity.this, "您没有允许部分权限，可能会导致部分功能不能正常使用，如需正常使用请允许权限", Toast.LENGTH_SHORT).show();
        }
    };
    ////////////////////////////////////////////////////打电话/////////////////////////////////////////
    public void showDialogPhone(String phone, boolean isPhone, final String phone2) {
        // Builds a dialog from dialog_cancel_one; this local dialog is separate from the loading
        // dialog field.
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
        View views = View.inflate(mContext, R.layout.dialog_cancel_one, null);
        builder.setView(views);
        final AlertDialog dialog = builder.create();

        final TextView tv_dialog_shop_details_title = (TextView) views.findViewById(R.id.tv_dialog_shop_details_title);
        TextView tv_dialog_shop_details_msg = (TextView) views.findViewById(R.id.tv_dialog_shop_details_msg);
        TextView tv_dialog_shop_details_cancel = (TextView) views.findViewById(R.id.tv_dialog_shop_details_cancel);
        TextView tv_dialog_shop_details_commit = (TextView) views.findViewById(R.id.tv_dialog_shop_details_commit);
        final TextView tv_dialog_shop_details_title2 = (TextView) views.findViewById(R.id.tv_dialog_shop_details_title2);
        final TextView tv_dialog_shop_details_title3 = (TextView) views.findViewById(R.id.tv_dialog_shop_details_title3);
        // The title shows tel when the "jjr" extra equals the broker value, and phone when the
        // extra is absent. Any other "jjr" value leaves the layout's default title.
        if(getIntent().getStringExtra("jjr")!=null){
            if(getIntent().getStringExtra("jjr").equals("经纪人")){
                tv_dialog_shop_details_title.setText(tel);
            }
        }else {
            tv_dialog_shop_details_title.setText(phone);
        }

        // isPhone comes from the field isPhone, which is true unless the agent's ivrType is "1".
        // Only then is phone2 shown and dialed after the comma.
        if(isPhone){
           //有分机号
            tv_dialog_shop_details_title2.setVisibility(View.VISIBLE);
            tv_dialog_shop_details_title3.setVisibility(View.VISIBLE);

            tv_dialog_shop_details_title3.setText(phone2);
            // 拨号时附带分机号
            phone = phone+","+phone2;

        }else {
            tv_dialog_shop_details_title2.setVisibility(View.GONE);
            tv_dialog_shop_details_title3.setVisibility(View.GONE);
        }

        tv_dialog_shop_details_msg.setText("为保护您的隐私，将为您隐藏手机号呼叫");
        tv_dialog_shop_details_msg.setTextColor(getResources().getColor(R.color.color_666666));
        tv_dialog_shop_details_cancel.setText("取消");
        tv_dialog_shop_details_commit.setText("确定拨打");

        // Number to dial, fixed here after any extension is added: phone 4001112222 with key 56
        // becomes 4001112222,56.
        final String callPhone = phone;
        // Confirm records the call through phoneCount, which reads the logged-in user's id;
        // onClick made sure a user exists before the permission step. The dial target then follows
        // the same "jjr" rule as the title: tel for the broker value, callPhone when the extra is
        // absent, and no call for any other value.
        tv_dialog_shop_details_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 打电话
                 */
                mIRentBuyShopDetailsAPresenter.phoneCount(shopId,projectType,"2", Tool.getUser(mContext).getData().getId(), Tool.getUserAddress(mContext).getCityId());
                dialog.dismiss();

                if(getIntent().getStringExtra("jjr")!=null){
                    if(getIntent().getStringExtra("jjr").equals("经纪人")){
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));
                        startActivity(intent);
                    }
                }else {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + callPhone));
                    startActivity(intent);
                }


            }
        });

        tv_dialog_shop_details_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Not cancelable, so only the two buttons close the dialog.
        dialog.setCancelable(false);
        dialog.show();
    }
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    public void showDialogText(String msg) {
        // Builds a one-button notice from dialog_cancel with a fixed title and the given message.
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
        View views = View.inflate(mContext, R.layout.dialog_cancel, null);
        builder.setView(views);
        final AlertDialog dialog = builder.create();

        final TextView tv_dialog_shop_details_title = (TextView) views.findViewById(R.id.tv_dialog_shop_details_title);
        TextView tv_dialog_shop_details_msg = (TextView) views.findViewById(R.id.tv_dialog_shop_details_msg);
        TextView tv_dialog_shop_details_cancel = (TextView) views.findViewById(R.id.tv_dialog_shop_details_cancel);
        TextView tv_dialog_shop_details_commit = (TextView) views.findViewById(R.id.tv_dialog_shop_details_commit);

        TextView tv_dialog_shop_details_commit2 = (TextView) views.findViewById(R.id.tv_dialog_shop_details_commit2);
        LinearLayout ll_dialog_bottom_all_two = (LinearLayout) views.findViewById(R.id.ll_dialog_bottom_all_two);
        LinearLayout ll_dialog_bottom_all_one = (LinearLayout) views.findViewById(R.id.ll_dialog_bottom_all_one);
        tv_dialog_shop_details_title.setText("提示");
        tv_dialog_shop_details_msg.setText(msg);
        tv_dialog_shop_details_msg.setTextColor(getResources().getColor(R.color.color_666666));
        // The two-button row is hidden and the one-button row shown; commit2 and cancel both just
        // dismiss.
        ll_dialog_bottom_all_two.setVisibility(View.GONE);
        ll_dialog_bottom_all_one.setVisibility(View.VISIBLE);
        tv_dialog_shop_details_commit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_dialog_shop_details_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * The gj views are bound here; their click listeners are set in initEvent and handled by
     * onClick.
     */
    @BindView(R.id.tv_details_gj_left)
    TextView tv_details_gj_left;
    @BindView(R.id.tv_details_gj_right)
    TextView tv_details_gj_right;
    @BindView(R.id.rl_details_gj_left)
    RelativeLayout rl_details_gj_left;
    @BindView(R.id.rl_details_gj_right)
    RelativeLayout rl_details_gj_right;
    @BindView(R.id.tv_details_gj_rg)
    TextView tv_details_gj_rg;
    @BindView(R.id.tv_details_gj_df)
    TextView tv_details_gj_df;
}
