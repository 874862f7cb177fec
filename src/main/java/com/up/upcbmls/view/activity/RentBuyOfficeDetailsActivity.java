/*
 * Shows the details screen for one listing, picked by the "shopId" and "type" intent extras, and
 * from it lets the user call the agent, send a message, share the listing or open related
 * listings. initEvent wires the views and presenters, relabels the layout for the type and then
 * asks the presenter for the details. The answer comes back through response, where request code 1
 * carries the JSON that initDataBind parses and spreads over the banner, the value rows, the
 * facility icons and the recommendation list. Fields filled during that binding (tel, phoneNum,
 * phoneNum2, isPhone, shareTitle, shareImg, shareUrl) are read later by the call dialog and the
 * share popup, so those actions see their defaults until the details have arrived. Leaving through
 * either title return button or the back key reports shopId to detailOut before finishing.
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

import androidx.annotation.NonNull;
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
import com.up.upcbmls.adapter.HomeOfficeAdapter;
import com.up.upcbmls.alipay.GsonUtilsed;
import com.up.upcbmls.api.Constants;
import com.up.upcbmls.api.manager.RetrofitHelperZu;
import com.up.upcbmls.base.BaseActivity2;
import com.up.upcbmls.entity.OfficeDetailsEntity;
import com.up.upcbmls.entity.ProjectDetailsEntity;
import com.up.upcbmls.entity.UserBeanlag;
import com.up.upcbmls.entity.ltBean;
import com.up.upcbmls.presenter.impl.DetailOutImpl;
import com.up.upcbmls.presenter.impl.RentBuyOfficeDetailsAPresenterImpl;
import com.up.upcbmls.presenter.impl.SendMessageImpl;
import com.up.upcbmls.presenter.inter.IRentBuyOfficeDetailsAPresenter;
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
import com.up.upcbmls.view.inter.IRentBuyOfficeDetailsAView;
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

/**
 * Acts as the view for the details, send-message and detail-out presenters, which initEvent builds
 * with this activity; it also handles every click listener it registers itself through the single
 * onClick switch.
 */
public class RentBuyOfficeDetailsActivity extends BaseActivity2 implements View.OnClickListener, IRentBuyShopDetailsAView, IRentBuyOfficeDetailsAView, ISendMessageFView, IDetailOutFView {
    @BindView(R.id.tv_details_dt_text)
    TextView tv_details_dt_text;
    @BindView(R.id.mqv_fragment_home_pydt)
    MarqueeView mqv_fragment_home_pydt;
    @BindView(R.id.tv_details_bottom_ms)
    TextView tv_details_bottom_ms;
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
    @BindView(R.id.iv_shop_details_pt_11)
    ImageView iv_shop_details_pt_11;
    @BindView(R.id.iv_shop_details_pt_12)
    ImageView iv_shop_details_pt_12;
    @BindView(R.id.iv_shop_details_pt_13)
    ImageView iv_shop_details_pt_13;
    @BindView(R.id.iv_shop_details_pt_14)
    ImageView iv_shop_details_pt_14;
    @BindView(R.id.iv_shop_details_pt_15)
    ImageView iv_shop_details_pt_15;
    @BindView(R.id.msv_shop_details)
    MyScrollView msv_shop_details;
    @BindView(R.id.tv_shop_zd_fkfs)
    TextView tv_shop_zd_fkfs;
    @BindView(R.id.ll_details_wntj)
    LinearLayout ll_details_wntj;
    @BindView(R.id.ll_shop_zd_fkfs_all)
    LinearLayout ll_shop_zd_fkfs_all;
    @BindView(R.id.ll_shop_details_ptss)
    LinearLayout ll_shop_details_ptss;
    @BindView(R.id.ll_shop_details_pt_one)
    LinearLayout ll_shop_details_pt_one;
    @BindView(R.id.ll_shop_details_pt_two)
    LinearLayout ll_shop_details_pt_two;
    @BindView(R.id.ll_shop_details_pt_three)
    LinearLayout ll_shop_details_pt_three;
    @BindView(R.id.ll_details_yj_all)
    LinearLayout ll_details_yj_all;
    @BindView(R.id.rl_shop_details_yzj)
    RelativeLayout rl_shop_details_yzj;
    @BindView(R.id.rl_shop_details_rzj)
    RelativeLayout rl_shop_details_rzj;
    @BindView(R.id.rl_shop_details_zrf)
    RelativeLayout rl_shop_details_zrf;
    @BindView(R.id.ll_app_title)
    LinearLayout ll_app_title;
    @BindView(R.id.rl_app_title_share_w)
    RelativeLayout rl_app_title_share_w;
    @BindView(R.id.rl_app_title_share)
    RelativeLayout rl_app_title_share;
    @BindView(R.id.tv_app_title_fx)
    TextView tv_app_title_fx;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.rl_app_title_return_white)
    RelativeLayout rl_app_title_return_white;
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_renturn;
    @BindView(R.id.iv_app_title_fx)
    ImageView iv_app_title_fx;
    @BindView(R.id.iv_details_zt_txjy_zzlc)
    ImageView iv_details_zt_txjy_zzlc;
    @BindView(R.id.iv_details_zt_txjy)
    ImageView iv_details_zt_txjy;
    @BindView(R.id.iv_details_zt_qy)
    ImageView iv_details_zt_qy;
    @BindView(R.id.iv_details_zt_2)
    ImageView iv_details_zt_2;
    @BindView(R.id.rl_bg)
    RelativeLayout rl_bg;
    @BindView(R.id.xbanner2_banner)
    XBanner xbanner2_banner;
    @BindView(R.id.tv_details_name)
    TextView tv_details_name;
    @BindView(R.id.tv_details_img_count)
    TextView tv_details_img_count;
    @BindView(R.id.tv_details_number)
    TextView tv_details_number;
    @BindView(R.id.tv_details_yj)
    TextView tv_details_yj;
    @BindView(R.id.tv_details_jysj)
    TextView tv_details_jysj;
    @BindView(R.id.tv_details_user_name)
    TextView tv_details_user_name;
    @BindView(R.id.tv_details_user_gs)
    TextView tv_details_user_gs;
    @BindView(R.id.tv_shop_details_1_yzj_k)
    TextView tv_shop_details_1_yzj_k;
    @BindView(R.id.tv_shop_details_1_yzj_v)
    TextView tv_shop_details_1_yzj_v;
    @BindView(R.id.tv_shop_details_1_rzj_k)
    TextView tv_shop_details_1_rzj_k;
    @BindView(R.id.tv_shop_details_1_rzj_v)
    TextView tv_shop_details_1_rzj_v;
    @BindView(R.id.tv_shop_details_1_zrf_k)
    TextView tv_shop_details_1_zrf_k;
    @BindView(R.id.tv_shop_details_1_zrf_v)
    TextView tv_shop_details_1_zrf_v;
    @BindView(R.id.tv_details_button_zxl)
    TextView tv_details_button_zxl;
    @BindView(R.id.tv_details_button_yykf)
    TextView tv_details_button_yykf;
    @BindView(R.id.tv_shop_zd_wz)
    TextView tv_shop_zd_wz;
    @BindView(R.id.tv_shop_zd_lx)
    TextView tv_shop_zd_lx;
    @BindView(R.id.tv_shop_zd_zt)
    TextView tv_shop_zd_zt;
    @BindView(R.id.tv_shop_zd_lc)
    TextView tv_shop_zd_lc;
    @BindView(R.id.tv_shop_zd_gws)
    TextView tv_shop_zd_gws;
    @BindView(R.id.tv_shop_zd_kzc)
    TextView tv_shop_zd_kzc;
    @BindView(R.id.tv_shop_zd_kzc_key)
    TextView tv_shop_zd_kzc_key;
    @BindView(R.id.tv_shop_zd_kfg_key)
    TextView tv_shop_zd_kfg_key;
    @BindView(R.id.tv_shop_zd_kfg)
    TextView tv_shop_zd_kfg;
    @BindView(R.id.tv_shop_zd_kfs)
    TextView tv_shop_zd_kfs;
    @BindView(R.id.mlv_bottom_list)
    MYListView mlv_bottom_list;

    @BindView(R.id.hlv_shop_details_tag)
    HorizontalListView hlv_shop_details_tag;

    @BindView(R.id.rl_details_bottom_phone)
    RelativeLayout rl_details_bottom_phone;

    @BindView(R.id.rl_details_gj_right)
    RelativeLayout rl_details_gj_right;
    @BindView(R.id.rl_details_gj_left)
    RelativeLayout rl_details_gj_left;
    @BindView(R.id.tv_details_gj_right)
    TextView tv_details_gj_right;
    @BindView(R.id.tv_details_gj_left)
    TextView tv_details_gj_left;
    @BindView(R.id.tv_details_gj_rg)
    TextView tv_details_gj_rg;
    @BindView(R.id.tv_details_gj_df)
    TextView tv_details_gj_df;
    @BindView(R.id.tv_shop_details_spms)
    TextView tv_shop_details_spms;
    @BindView(R.id.tv_shop_details_zbpt)
    TextView tv_shop_details_zbpt;
    @BindView(R.id.gv_details_wzt)
    MyGridView gv_details_wzt;
    @BindView(R.id.gv_details_pmt)
    MyGridView gv_details_pmt;
    @BindView(R.id.ll_details_wz_pm_all)
    LinearLayout ll_details_wz_pm_all;
    @BindView(R.id.ll_details_wz_all)
    LinearLayout ll_details_wz_all;
    @BindView(R.id.ll_details_pm_all)
    LinearLayout ll_details_pm_all;
    /**
     * Adapters for the site-photo and plan-photo grids, created by isExistPhoto only when the
     * matching image list is not empty, which happens only for types "3" and "4".
     */
    GvDetailsPhotoAdapter gvDetailsPhotoWzAdapter;
    GvDetailsPhotoAdapter gvDetailsPhotoPmAdapter;
    /**
     * Opens another listing in a new instance of this same activity; its "type" and "shopId"
     * extras are overwritten on each recommendation click before it is started.
     */
    Intent intentRentBuyShopDetails;
    /**
     * One shared intent for OperationFunctionActivity; each click puts its own "type" extra before
     * starting it, so the value from the latest click replaces the earlier one.
     */
    Intent intentOF;
    Intent intentJy;
    Intent intentLogin;
    Intent intentBig;
    /**
     * Decides what tapping iv_details_zt_qy does: true opens the OperationFunctionJyActivity
     * screen, false opens the shared operation screen with type "qy".
     */
    private boolean operaType = true;
    private DetailOutImpl detailOut;
    Dialog dialog;
    /**
     * Read only by the mini-program share option to choose a cover picture; while it is null or
     * has no pictures the fixed default picture address is loaded instead.
     */
    ProjectDetailsEntity projectDetailsEntity;
    /**
     * Listing kind from the intent extra, one of "1" to "4"; it selects the labels in initEvent,
     * the value rows and share URL in initDataBind, and the message code in onClick. Defaults to
     * "1" when the extra is absent.
     */
    private String type = "1";
    /**
     * Listing id from the intent; while empty, the share buttons refuse to open the popup, and the
     * details request is still sent with the empty id.
     */
    private String shopId = "";
    /**
     * Null until response code 1 delivers the details; the booking button, the share contact
     * option and initDataBind's callbacks rely on it being set.
     */
    OfficeDetailsEntity shopDetailsEntity;
    private IRentBuyOfficeDetailsAPresenter mIRentBuyOfficeDetailsAPresenter;
    private SendMessageImpl sendMessage;
    String sss = "\u6d77\u6dc0\u533a\u4e2d\u5173\u6751 | \u5b66\u6821 | \u51fa\u79df | \u53ef\u529e\u7167\u6d77\u6dc0\u533a\u4e2d\u5173\u6751 | \u5b66\u6821 | \u51fa\u79df | \u53ef\u529e\u7167\u6d77\u6dc0\u533a\u4e2d\u5173\u6751";
    List<String> urlList = new ArrayList<>();
    /**
     * Ids of recommendations opened from this screen, kept for the whole life of the activity and
     * handed to the adapter so it can mark them; repeated ids just overwrite the same true entry.
     */
    private Map<Integer, Boolean> mapIds = new HashMap<>();
    /**
     * Sent as the project kind argument of phoneCount when a call is confirmed.
     */
    private String projectType = "2";
    /**
     * Prefix placed in front of the introduction text and highlighted by TextColorHelper in
     * initDataBind; initEvent replaces it according to the type.
     */
    private String spjs = "\u5199\u5b57\u697c\u4ecb\u7ecd\uff1a";
    View view;
    /**
     * Holds the PopupWindow inside window_share; it is fetched in openSharePopup, so the cancel
     * button can dismiss it only after the popup has been opened once.
     */
    PopupWindow win_share;
    CommonPopupWindow window_share;
    TextView tv_popup_share_cancel;
    LinearLayout ll_popup_share_xcx, ll_popup_share_wx, ll_popup_share_wxpyq, ll_popup_share_yjgz_n,
            ll_popup_share_yjgz_y, ll_popup_share_lxr_xmjl, ll_popup_share_lxr_zj;
    ImageView iv_popup_share_img_lxr_zj, iv_popup_share_img_lxr_xmjl, iv_popup_share_img_yjgz_y, iv_popup_share_img_yjgz_n;
    Bitmap bitmapWx;
    Bitmap wxBitMap;
    /**
     * Body text of every share; the title, image and URL are taken from the loaded details
     * instead.
     */
    private String shareMsg = "\u4e2d\u56fd\u5546\u529e\u8054\u5356\u8054\u79df\u5e73\u53f0";
    private String shareImg;
    private String shareTitle;
    private String shareUrl;

    /**
     * Number dialled from the call dialog; initDataBind replaces it with the agent's getIvrPhone
     * value, so before the details load the dialog shows this default.
     */
    private String phoneNum = "4000000000";
    /**
     * Key appended after phoneNum when isPhone is true; replaced by the agent's getIvrKey value in
     * initDataBind.
     */
    private String phoneNum2 = "1234";
    // true: the extension key is shown and dialled after the number
    private boolean isPhone = true;

    /**
     * Callback handed to PermissionsUtils by getpermission; on grant it opens the call dialog, on
     * refusal it only shows a toast.
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            // Reads the fields at grant time, so once the details are bound the dialog uses the
            // agent's number, key and IVR type rather than the defaults.
            showDialogPhone(phoneNum, isPhone, phoneNum2);
        }

        @Override
        public void forbitPermissons() {
            Toast.makeText(RentBuyOfficeDetailsActivity.this, "\u60a8\u6ca1\u6709\u5141\u8bb8\u90e8\u5206\u6743\u9650\uff0c\u53ef\u80fd\u4f1a\u5bfc\u81f4\u90e8\u5206\u529f\u80fd\u4e0d\u80fd\u6b63\u5e38\u4f7f\u7528\uff0c\u5982\u9700\u6b63\u5e38\u4f7f\u7528\u8bf7\u5141\u8bb8\u6743\u9650", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Single click handler for every view that initEvent registered; cases are matched on the view
     * id and the two return and two share ids share a branch.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The left and right blocks swap visibility, so exactly one of the pair is shown after
            // either tap.
            case R.id.tv_details_gj_left:
                rl_details_gj_left.setVisibility(View.GONE);
                rl_details_gj_right.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_details_gj_right:
                rl_details_gj_left.setVisibility(View.VISIBLE);
                rl_details_gj_right.setVisibility(View.GONE);
                break;
            // Both this case and the next overwrite the "type" extra on the shared intent, which
            // keeps the last value if the intent were started without a fresh put.
            case R.id.tv_details_gj_rg:
                intentOF.putExtra("type", "rg");
                startActivity(intentOF);
                break;
            case R.id.tv_details_gj_df:
                intentOF.putExtra("type", "df");
                startActivity(intentOF);
                break;
            case R.id.iv_details_zt_qy:
                // operaType is a plain field initialised to true, so the first branch runs unless
                // something changes the field.
                if (operaType) {
                    Toast.makeText(mContext, "\u6682\u65f6\u8df3\u8f6c\u7ed3\u4f63", Toast.LENGTH_SHORT).show();
                    startActivity(intentJy);
                } else {
                    intentOF.putExtra("type", "qy");
                    startActivity(intentOF);
                }
                break;
            case R.id.rl_details_bottom_phone:
                // Calling needs a logged-in user because the confirm button in showDialogPhone
                // reads the user's id; without one the login screen opens instead of the
                // permission check.
                if (Tool.getUser(mContext) != null) {
                    getpermission();
                } else {
                    startActivity(intentLogin);
                }

                break;
            case R.id.rl_app_title_return_white:
            case R.id.rl_app_title_return:
                // Reports the listing id before finishing; onKeyUp does the same for the back key,
                // so both ways out send the report.
                detailOut.detailOut(shopId);
                finish();
                break;
            case R.id.rl_app_title_share_w:
            case R.id.rl_app_title_share:
                // An empty shopId would produce a share URL without a listing id, so the popup is
                // refused and a toast is shown.
                if (!TextUtils.isEmpty(shopId)) {
                    openSharePopup();
                } else {
                    Toast.makeText(mContext, "\u62b1\u6b49\uff0c\u6b64\u5546\u94fa\u6682\u65f6\u65e0\u6cd5\u5206\u4eab~", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_details_zt_2:
            case R.id.iv_details_zt_txjy_zzlc:
                intentOF.putExtra("type", "zzlc");
                startActivity(intentOF);
                break;
            case R.id.tv_details_button_yykf:
                // The button is only made visible when the "yykf" extra equals "yes", and it does
                // nothing until the details have loaded because the rent type comes from them.
                if (shopDetailsEntity != null) {
                    CustomerPreparationOneActivity.launchAcctivity(this, shopId, "o", shopDetailsEntity.getBasic().getRent_type());
                }
                break;
            case R.id.tv_details_button_zxl:
                // The break leaves the switch at once, so no message is sent without a logged-in
                // user.
                if (Tool.getUser(this) == null) {
                    startActivity(intentLogin);
                    break;
                }
                // The type picks the code passed to sendMessageNew: "1" sends "5", "2" sends "6",
                // "3" sends "7" and "4" sends "8"; any other type sends nothing.
                if (type.equals("1")) {
                    sendMessage.sendMessageNew(Tool.getUser(this).getData().getAccount(), "13800000000", shopId, "5", Tool.getUserAddress(this).getCityId());
                } else if (type.equals("2")) {
                    sendMessage.sendMessageNew(Tool.getUser(this).getData().getAccount(), "13800000000", shopId, "6", Tool.getUserAddress(this).getCityId());
                } else if (type.equals("3")) {
                    sendMessage.sendMessageNew(Tool.getUser(this).getData().getAccount(), "13800000000", shopId, "7", Tool.getUserAddress(this).getCityId());
                } else if (type.equals("4")) {
                    sendMessage.sendMessageNew(Tool.getUser(this).getData().getAccount(), "13800000000", shopId, "8", Tool.getUserAddress(this).getCityId());
                }
                break;
        }
    }

    /**
     * Runs the one-time setup: share popup, presenters, intents and click listeners, then reads
     * the intent extras that shape the layout, and finally issues the details request whose answer
     * arrives in response.
     */
    @Override
    protected void initEvent() {
        // Runs first so that shareAccount holds the current user's account and window_share exists
        // before any share button can be tapped.
        initPopupWindowShare();
        // The null check comes first because equals on a missing extra would throw.
        if (getIntent().getStringExtra("yykf") != null && getIntent().getStringExtra("yykf").equals("yes")) {
            tv_details_button_yykf.setVisibility(View.VISIBLE);
        }
        detailOut = new DetailOutImpl(this);
        mIRentBuyOfficeDetailsAPresenter = new RentBuyOfficeDetailsAPresenterImpl(this);
        sendMessage = new SendMessageImpl(this);
        intentRentBuyShopDetails = new Intent(mContext, RentBuyOfficeDetailsActivity.class);
        // The title bar starts hidden; the scroll listener from initListener shows it once the
        // page scrolls down.
        ll_app_title.setVisibility(View.GONE);
        rl_app_title_share_w.setVisibility(View.VISIBLE);
        rl_app_title_share.setVisibility(View.VISIBLE);
        tv_app_title_fx.setText("\u5206\u4eab");
        // Loading dialog that initDataBind closes after the details are bound.
        dialog = DialogUtil.createLoadingDialog(mContext, "\u52a0\u8f7d\u4e2d...");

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

        // Without the extra shopId keeps its empty default.
        if (getIntent().getStringExtra("shopId") != null) {
            shopId = getIntent().getStringExtra("shopId");
        }
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
            // Each type branch sets the labels and the introduction prefix; types outside "1" to
            // "4" keep the layout defaults and the default prefix.
            if (type.equals("1")) {
                tv_shop_details_1_zrf_k.setText("\u5efa\u7b51\u9762\u79ef");
                tv_details_dt_text.setText("\u5199\u5b57\u697c\u52a8\u6001");
                tv_details_bottom_ms.setText("\u5199\u5b57\u697c\u63cf\u8ff0");
                tv_shop_details_spms.setText("\u5199\u5b57\u697c\u63cf\u8ff0");
                spjs = "\u5199\u5b57\u697c\u4ecb\u7ecd\uff1a";
            } else if (type.equals("2")) {
                spjs = "\u5199\u5b57\u697c\u4ecb\u7ecd\uff1a";
                tv_details_dt_text.setText("\u5199\u5b57\u697c\u52a8\u6001");
                tv_details_bottom_ms.setText("\u5199\u5b57\u697c\u63cf\u8ff0");
                tv_shop_details_spms.setText("\u5199\u5b57\u697c\u63cf\u8ff0");
                tv_shop_details_1_yzj_k.setText("\u603b\u4ef7");
                tv_shop_details_1_rzj_k.setText("\u5355\u4ef7");
                tv_shop_details_1_zrf_k.setText("\u5efa\u7b51\u9762\u79ef");
            } else if (type.equals("4")) {
                spjs = "\u65b0\u76d8\u4ecb\u7ecd\uff1a";
                tv_details_dt_text.setText("\u65b0\u76d8\u52a8\u6001");
                tv_details_bottom_ms.setText("\u65b0\u76d8\u63cf\u8ff0");
                tv_shop_details_spms.setText("\u65b0\u76d8\u63cf\u8ff0");
                tv_shop_details_1_yzj_k.setText("\u9500\u552e\u5747\u4ef7");
                tv_shop_details_1_rzj_k.setText("\u5efa\u7b51\u9762\u79ef");
                tv_shop_details_1_zrf_k.setVisibility(View.GONE);
                ll_details_wz_pm_all.setVisibility(View.VISIBLE);
            } else if (type.equals("3")) {
                spjs = "\u65b0\u76d8\u4ecb\u7ecd\uff1a";
                tv_details_dt_text.setText("\u65b0\u76d8\u52a8\u6001");
                tv_details_bottom_ms.setText("\u65b0\u76d8\u63cf\u8ff0");
                tv_shop_details_spms.setText("\u65b0\u76d8\u63cf\u8ff0");
                tv_shop_details_1_yzj_k.setVisibility(View.GONE);
                tv_shop_details_1_zrf_k.setText("\u5efa\u7b51\u9762\u79ef");
                ll_details_wz_pm_all.setVisibility(View.VISIBLE);
            }
        }


        // Sharing and recommendations stay visible only when auditStatus is "2" and lineStatus is
        // "1"; any other pair hides the share buttons with INVISIBLE, which keeps their space in
        // the title bar. If either extra is missing nothing here changes.
        if (getIntent().getStringExtra("auditStatus") != null && getIntent().getStringExtra("lineStatus") != null) {
            if (getIntent().getStringExtra("auditStatus").equals("2") && getIntent().getStringExtra("lineStatus").equals("1")) {
                rl_app_title_share_w.setVisibility(View.VISIBLE);
                rl_app_title_share.setVisibility(View.VISIBLE);
                ll_details_wntj.setVisibility(View.VISIBLE);
            } else {
                rl_app_title_share_w.setVisibility(View.INVISIBLE);
                rl_app_title_share.setVisibility(View.INVISIBLE);
                ll_details_wntj.setVisibility(View.GONE);
            }
        }

        // Sent last so it uses the shopId and type read above; the city id comes from the stored
        // user address.
        mIRentBuyOfficeDetailsAPresenter.getShopDetails(shopId, Tool.getUserAddress(mContext).getCityId());
        initListener();
    }

    private void initListener() {
        // Switches the title bar and status bar style by vertical scroll offset t: at the top the
        // bar is hidden and the status bar is translucent with light icons.
        msv_shop_details.setOnScrollChanged(new MyScrollView.OnScrollChanged() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                if (t <= 0) {
                    ll_app_title.setVisibility(View.GONE);
                    StatusBarUtil.setTranslucentStatus(RentBuyOfficeDetailsActivity.this);
                    StatusBarUtil.setStatusBarDarkTheme(RentBuyOfficeDetailsActivity.this, false);
                } else if (t > 0 && t <= xbanner2_banner.getHeight()) {
                    StatusBarUtil.setStatusBarDarkTheme(RentBuyOfficeDetailsActivity.this, true);
                    StatusBarUtil.setStatusBarColor(RentBuyOfficeDetailsActivity.this, getResources().getColor(R.color.color_white));
                    ll_app_title.setVisibility(View.VISIBLE);
                    ll_app_title.setBackgroundResource(R.color.color_white);

                } else {
                    ll_app_title.setVisibility(View.VISIBLE);
                    StatusBarUtil.setStatusBarDarkTheme(RentBuyOfficeDetailsActivity.this, true);
                    StatusBarUtil.setStatusBarColor(RentBuyOfficeDetailsActivity.this, getResources().getColor(R.color.color_white));
                }
            }
        });
    }

    /**
     * Builds and shows the non-cancelable call confirmation dialog; phone is the number, isType
     * decides whether the key num is shown and dialled after it.
     */
    public void showDialogPhone(String phone, boolean isType, String num) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
        View view = View.inflate(mContext, R.layout.dialog_cancel_one, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        TextView tv_dialog_shop_details_title = view.findViewById(R.id.tv_dialog_shop_details_title);
        TextView tv_dialog_shop_details_msg = view.findViewById(R.id.tv_dialog_shop_details_msg);
        TextView tv_dialog_shop_details_cancel = view.findViewById(R.id.tv_dialog_shop_details_cancel);
        TextView tv_dialog_shop_details_commit = view.findViewById(R.id.tv_dialog_shop_details_commit);
        TextView tv_dialog_shop_details_title2 = view.findViewById(R.id.tv_dialog_shop_details_title2);
        TextView tv_dialog_shop_details_title3 = view.findViewById(R.id.tv_dialog_shop_details_title3);
        // With the "jjr" extra present the title shows the agent's tel only when the extra matches
        // the expected text; with any other value the title is left as the layout sets it.
        if (getIntent().getStringExtra("jjr") != null) {
            if (getIntent().getStringExtra("jjr").equals("\u7ecf\u7eaa\u4eba")) {
                tv_dialog_shop_details_title.setText(tel);
            }
        } else {
            tv_dialog_shop_details_title.setText(phone);
        }

        // When the key is used it is shown in the third title line and appended after a comma,
        // which dialers treat as a pause before sending the following digits. Example: phone "555"
        // and num "12" dial "tel:555,12".
        if (isType) {
            tv_dialog_shop_details_title2.setVisibility(View.VISIBLE);
            tv_dialog_shop_details_title3.setVisibility(View.VISIBLE);
            tv_dialog_shop_details_title3.setText(num);
            phone = phone + "," + num;
        } else {
            tv_dialog_shop_details_title2.setVisibility(View.GONE);
            tv_dialog_shop_details_title3.setVisibility(View.GONE);
        }

        tv_dialog_shop_details_msg.setText("\u4e3a\u4fdd\u62a4\u60a8\u7684\u9690\u79c1\uff0c\u5c06\u4e3a\u60a8\u9690\u85cf\u624b\u673a\u53f7\u547c\u53eb");
        tv_dialog_shop_details_msg.setTextColor(getResources().getColor(R.color.color_666666));
        tv_dialog_shop_details_cancel.setText("\u53d6\u6d88");
        tv_dialog_shop_details_commit.setText("\u786e\u5b9a\u62e8\u6253");
        // The lambda needs an effectively final copy because phone is reassigned above.
        String finalPhone = phone;
        tv_dialog_shop_details_commit.setOnClickListener(v -> {

            // Records the call before dialling; this dereferences the current user, which holds
            // because onClick only reaches the permission check with a logged-in user.
            mIRentBuyOfficeDetailsAPresenter.phoneCount(shopId, projectType, "2",
                    Tool.getUser(mContext).getData().getId(), Tool.getUserAddress(mContext).getCityId());

            dialog.dismiss();
            // The number dialled follows the same rule as the title: the agent's tel when "jjr"
            // matches, the dialog's number when the extra is absent, and no call at all when the
            // extra holds another value.
            if (getIntent().getStringExtra("jjr") != null) {
                if (getIntent().getStringExtra("jjr").equals("\u7ecf\u7eaa\u4eba")) {
                    // ACTION_CALL dials directly and needs the CALL_PHONE permission that
                    // getpermission requested before this dialog opened.
                    startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:" + tel)));
                }
            } else {
                startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:" + finalPhone)));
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

    /**
     * Shows a one-button notice with the given text; the two-button row is hidden and the
     * single-button row shown.
     */
    public void showDialogText(String text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
        View view = View.inflate(mContext, R.layout.dialog_cancel, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        TextView tv_dialog_shop_details_title = view.findViewById(R.id.tv_dialog_shop_details_title);
        TextView tv_dialog_shop_details_msg = view.findViewById(R.id.tv_dialog_shop_details_msg);
        TextView tv_dialog_shop_details_cancel = view.findViewById(R.id.tv_dialog_shop_details_cancel);
        TextView tv_dialog_shop_details_commit = view.findViewById(R.id.tv_dialog_shop_details_commit);
        TextView tv_dialog_shop_details_commit2 = view.findViewById(R.id.tv_dialog_shop_details_commit2);
        LinearLayout ll_dialog_bottom_all_two = view.findViewById(R.id.ll_dialog_bottom_all_two);
        LinearLayout ll_dialog_bottom_all_one = view.findViewById(R.id.ll_dialog_bottom_all_one);
        tv_dialog_shop_details_title.setText("\u63d0\u793a");
        tv_dialog_shop_details_msg.setText(text);
        tv_dialog_shop_details_msg.setTextColor(getResources().getColor(R.color.color_666666));
        ll_dialog_bottom_all_two.setVisibility(View.GONE);
        ll_dialog_bottom_all_one.setVisibility(View.VISIBLE);
        // Either the single button or the cancel button only dismisses the dialog.
        tv_dialog_shop_details_commit2.setOnClickListener(v -> {
            dialog.dismiss();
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
     * Part of the view interface; this screen supplies no data on request and always answers null.
     */
    @Override
    public <T> T request(int requestCode) {
        return null;
    }

    /**
     * Receives presenter results by request code; the casts assume the payload is a String for
     * codes 1, 1022 and 102.
     */
    @Override
    public <T> void response(T data, int requestCode) {
        switch (requestCode) {
            case 1:
                // Code 1 carries the details JSON, parsed with fastjson and kept in the field so
                // later clicks can read it before binding the views.
                shopDetailsEntity = JSONObject.parseObject((String) data, OfficeDetailsEntity.class);
                initDataBind(shopDetailsEntity);
                break;
            case 2:

                // Code 2 loads the adviser's profile into the stored chat contact list, and only
                // for a logged-in user; otherwise the user is sent to log in.
                if (Tool.getUser(mContext) != null) {
                    getusermsg(Tool.getUserZp(this).getGuWenId());
                } else {
                    Toast.makeText(mContext, "\u8bf7\u5148\u53bb\u767b\u5f55~", Toast.LENGTH_SHORT).show();
                    startActivity(intentLogin);
                }

                break;
            // Code 202 shows the payload text and opens the login screen.
            case 202:
                Toast.makeText(mContext, data + "", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(mContext, LoginAllActivity.class);
                startActivity(intent);
                break;
            case 3:
                // Code 3 opens the chat screen for a logged-in user, else sends the user to log
                // in.
                if (Tool.getUser(mContext) != null) {
                    ChatActivity.actionStart(mContext, "13800000000", 1);
                } else {
                    Toast.makeText(mContext, "\u8bf7\u5148\u53bb\u767b\u5f55~", Toast.LENGTH_SHORT).show();
                    startActivity(intentLogin);
                }
                break;
            // Codes 1022 and 102 only show the payload text as a toast.
            case 1022:
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                break;
            case 102:
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Copies the parsed details into the views and the share and call fields, chooses the value
     * rows by type, builds the recommendation list and facility icons, then closes the loading
     * dialog.
     */
    private void initDataBind(OfficeDetailsEntity shopDetailsEntity) {
        // Saved before anything else so the call dialog and the share contact option can use the
        // agent's phone.
        tel = shopDetailsEntity.getAgentEntiy().getTel();
        initDataBindBanner(shopDetailsEntity.getBasic().getImgs());
        shareTitle = shopDetailsEntity.getBasic().getName();
        tv_details_user_name.setText(shopDetailsEntity.getAgentEntiy().getName());
        tv_details_user_gs.setText(shopDetailsEntity.getAgentEntiy().getCompany());

        // These three fields feed showDialogPhone through the permission callback.
        phoneNum = shopDetailsEntity.getAgentEntiy().getIvrPhone();
        phoneNum2 = shopDetailsEntity.getAgentEntiy().getIvrKey();
        // An IVR type of "1" turns the key off; any other value, including null, keeps it on.
        isPhone = "1".equals(shopDetailsEntity.getAgentEntiy().getIvrType()) ? false : true;

        // long titles need a taller header
        if (shopDetailsEntity.getBasic().getName().length() > 18) {
            // The height is in pixels, and the cast assumes rl_bg sits inside a RelativeLayout;
            // otherwise it throws ClassCastException.
            ViewGroup.LayoutParams layoutParams = rl_bg.getLayoutParams();
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) layoutParams;
            linearParams.height = 800;
            rl_bg.setLayoutParams(linearParams);
        }

        tv_details_name.setText(shopDetailsEntity.getBasic().getName());
        tv_app_title_title.setText(shopDetailsEntity.getBasic().getName());
        // The number and commission time are shown with their fixed prefixes.
        tv_details_number.setText("\u7f16\u53f7\uff1a" + shopDetailsEntity.getBasic().getShop_number());
        tv_details_yj.setText(shopDetailsEntity.getBasic().getCommission());
        tv_details_jysj.setText("\u7ed3\u4f63\u65f6\u95f4\uff1a" + shopDetailsEntity.getBasic().getExpired());

        // Each type fills the value rows with its own pair of getters, value followed by unit,
        // then binds the detail rows through zdBind and builds its share URL from shopId and the
        // stored city id.
        if (type.equals("1")) {

            tv_shop_details_1_yzj_v.setText(shopDetailsEntity.getBasic().getMonthly_rent() + shopDetailsEntity.getBasic().getMonthly_rent_u());
            tv_shop_details_1_rzj_v.setText(shopDetailsEntity.getBasic().getDaily_rent() + shopDetailsEntity.getBasic().getDaily_rent_u());
            tv_shop_details_1_zrf_v.setText(shopDetailsEntity.getBasic().getBuild_area() + shopDetailsEntity.getBasic().getBuild_area_u());


            zdBind(shopDetailsEntity, 1);
            shareUrl = "http://m.listing.example/zuloudetailH5?id=" + shopId + "&cityid=" + Tool.getUserAddress(mContext).getCityId();

        } else if (type.equals("2")) {
            tv_shop_details_1_yzj_v.setText(shopDetailsEntity.getBasic().getTotalPrice() + shopDetailsEntity.getBasic().getTotalPrice_u());
            tv_shop_details_1_rzj_v.setText(shopDetailsEntity.getBasic().getAve_price() + shopDetailsEntity.getBasic().getAve_price_u());
            tv_shop_details_1_zrf_v.setText(shopDetailsEntity.getBasic().getBuild_area() + shopDetailsEntity.getBasic().getBuild_area_u());

            zdBind(shopDetailsEntity, 2);
            shareUrl = "http://m.listing.example/shouloudetailH5?id=" + shopId + "&cityid=" + Tool.getUserAddress(mContext).getCityId();

        } else if (type.equals("4")) {
            tv_shop_details_1_yzj_v.setText(shopDetailsEntity.getBasic().getAve_price() + shopDetailsEntity.getBasic().getAve_price_u());
            tv_shop_details_1_rzj_v.setText(shopDetailsEntity.getBasic().getBuild_area() + shopDetailsEntity.getBasic().getBuild_area_u());
            rl_shop_details_zrf.setVisibility(View.GONE);
            zdBind(shopDetailsEntity, 4);

            // Only types "3" and "4" fill the site and plan photo grids.
            isExistPhoto(shopDetailsEntity);
            shareUrl = "http://m.listing.example/loupandetailH5?id=" + shopId + "&cityid=" + Tool.getUserAddress(mContext).getCityId();

        } else if (type.equals("3")) {
            rl_shop_details_yzj.setVisibility(View.GONE);
            tv_shop_details_1_rzj_v.setText(shopDetailsEntity.getBasic().getDaily_rent() + shopDetailsEntity.getBasic().getDaily_rent_u());
            tv_shop_details_1_zrf_v.setText(shopDetailsEntity.getBasic().getBuild_area() + shopDetailsEntity.getBasic().getBuild_area_u());

            zdBind(shopDetailsEntity, 3);

            isExistPhoto(shopDetailsEntity);
            shareUrl = "http://m.listing.example/loupandetailH5?id=" + shopId + "&cityid=" + Tool.getUserAddress(mContext).getCityId();

        }

        // Starts the marquee with the listing's dynamic entries, sliding in from the bottom and
        // out at the top.
        mqv_fragment_home_pydt.startWithList(shopDetailsEntity.getBasic().getDynamicList(), R.anim.anim_bottom_in, R.anim.anim_top_out);

        java.lang.String productIntroductionTop = spjs;
        java.lang.String[] stringsTop = new java.lang.String[]{productIntroductionTop};
        // Example: prefix "P:" and introduction "text" give "P:text", with "P:" passed to
        // TextColorHelper for colouring.
        java.lang.String productIntroductionStringTop = productIntroductionTop + shopDetailsEntity.getBasic().getIntroduce();
        tv_shop_details_spms.setText(TextColorHelper.getTextSpan(mContext, getResources().getColor(R.color.color_666666), productIntroductionStringTop, stringsTop));

        java.lang.String productIntroductionZb = "\u5468\u8fb9\u914d\u5957\uff1a";
        java.lang.String[] stringsZb = new java.lang.String[]{productIntroductionZb};
        // Same pattern for the surrounding facilities text, with its own fixed prefix.
        java.lang.String productIntroductionStringZb = productIntroductionZb + shopDetailsEntity.getBasic().getIntroduceMating();
        tv_shop_details_zbpt.setText(TextColorHelper.getTextSpan(mContext, getResources().getColor(R.color.color_666666), productIntroductionStringZb, stringsZb));

        HomeOfficeAdapter adapter;
        // Users whose type is not "1" get the "Y" adapter and see the commission block; other
        // users and anonymous users get "N" and the block is hidden.
        if (isUserType()) {
            adapter = new HomeOfficeAdapter(shopDetailsEntity.getBasic().getRecommendedList(), mContext, "Y");
            ll_details_yj_all.setVisibility(View.VISIBLE);
        } else {
            adapter = new HomeOfficeAdapter(shopDetailsEntity.getBasic().getRecommendedList(), mContext, "N");
            ll_details_yj_all.setVisibility(View.GONE);
        }
        mlv_bottom_list.setAdapter(adapter);
        // Tapping a recommendation reopens this activity for that item; the click reads the list
        // again from the entity, so positions must match the adapter's list.
        mlv_bottom_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // An item without a rent type cannot be opened and only shows a toast, because the
                // type is what the new screen uses to lay itself out.
                if (!TextUtils.isEmpty(shopDetailsEntity.getBasic().getRecommendedList().get(position).getRent_type())) {
                    intentRentBuyShopDetails.putExtra("type", shopDetailsEntity.getBasic().getRecommendedList().get(position).getRent_type());
                    intentRentBuyShopDetails.putExtra("shopId", shopDetailsEntity.getBasic().getRecommendedList().get(position).getId());
                    startActivity(intentRentBuyShopDetails);
                    // Integer.valueOf requires a numeric id and throws NumberFormatException
                    // otherwise; the id is marked after the new screen has been started.
                    mapIds.put(Integer.valueOf(shopDetailsEntity.getBasic().getRecommendedList().get(position).getId()), true);
                    adapter.norifyDataSelector(mapIds);
                } else {
                    Toast.makeText(mContext, "\u6b64\u5546\u94fa\u6682\u65f6\u65e0\u6cd5\u67e5\u770b", Toast.LENGTH_SHORT).show();
                }

            }
        });


        // An empty facility list hides the whole facility section.
        if (shopDetailsEntity.getSupportingList().size() <= 0) {
            ll_shop_details_ptss.setVisibility(View.GONE);
        } else {

            // Rows appear in groups of five: 3 items show row one only, 7 items show rows one and
            // two, 12 items show all three rows.
            if (shopDetailsEntity.getSupportingList().size() <= 5 && shopDetailsEntity.getSupportingList().size() > 0) {
                ll_shop_details_pt_one.setVisibility(View.VISIBLE);
                ll_shop_details_pt_two.setVisibility(View.GONE);
            } else if (shopDetailsEntity.getSupportingList().size() > 5 && shopDetailsEntity.getSupportingList().size() < 11) {
                ll_shop_details_pt_one.setVisibility(View.VISIBLE);
                ll_shop_details_pt_two.setVisibility(View.VISIBLE);
            } else if (shopDetailsEntity.getSupportingList().size() > 10) {
                ll_shop_details_pt_one.setVisibility(View.VISIBLE);
                ll_shop_details_pt_two.setVisibility(View.VISIBLE);
                ll_shop_details_pt_three.setVisibility(View.VISIBLE);
            } else {
                ll_shop_details_pt_one.setVisibility(View.GONE);
                ll_shop_details_pt_two.setVisibility(View.GONE);
                ll_shop_details_ptss.setVisibility(View.GONE);
            }
            List<OfficeDetailsEntity.SupportingListBean> supportingList = shopDetailsEntity.getSupportingList();
            // Each of the first fifteen items sets the icon in its matching slot; items past the
            // fifteenth have no slot and are skipped by the switch.
            for (int i = 0; i < supportingList.size(); i++) {
                switch (i){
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
                    case 10:
                        iv_shop_details_pt_11.setImageResource(textReturnUrl(supportingList.get(i).getD_value()));
                        break;
                    case 11:
                        iv_shop_details_pt_12.setImageResource(textReturnUrl(supportingList.get(i).getD_value()));
                        break;
                    case 12:
                        iv_shop_details_pt_13.setImageResource(textReturnUrl(supportingList.get(i).getD_value()));
                        break;
                    case 13:
                        iv_shop_details_pt_14.setImageResource(textReturnUrl(supportingList.get(i).getD_value()));
                        break;
                    case 14:
                        iv_shop_details_pt_15.setImageResource(textReturnUrl(supportingList.get(i).getD_value()));
                        break;
                }
            }


        }
        // Closes the loading dialog opened in initEvent once all views are bound.
        if (dialog != null) {
            DialogUtil.closeDialog(dialog);
        }
    }

    /**
     * Fills the site and plan photo grids; an empty list hides its section instead of building an
     * adapter.
     */
    private void isExistPhoto(OfficeDetailsEntity shopDetailsEntity) {
        if (shopDetailsEntity.getBasic().getSite_imgs().size() == 0) {
            ll_details_wz_all.setVisibility(View.GONE);
        } else {
            gvDetailsPhotoWzAdapter = new GvDetailsPhotoAdapter(shopDetailsEntity.getBasic().getSite_imgs(), mContext);
            gv_details_wzt.setAdapter(gvDetailsPhotoWzAdapter);
            gv_details_wzt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The full list and a one-based index go to the big-photo screen, so tapping
                    // the third photo sends tag "3".
                    intentBig.putExtra("url", (Serializable) shopDetailsEntity.getBasic().getSite_imgs());
                    intentBig.putExtra("tag", String.valueOf(i + 1));
                    startActivity(intentBig);
                }
            });
        }

        // The plan grid follows the same rules as the site grid.
        if (shopDetailsEntity.getBasic().getPlane_imgs().size() == 0) {
            ll_details_pm_all.setVisibility(View.GONE);
        } else {
            gvDetailsPhotoPmAdapter = new GvDetailsPhotoAdapter(shopDetailsEntity.getBasic().getPlane_imgs(), mContext);
            gv_details_pmt.setAdapter(gvDetailsPhotoPmAdapter);
            gv_details_pmt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    intentBig.putExtra("url", (Serializable) shopDetailsEntity.getBasic().getPlane_imgs());
                    intentBig.putExtra("tag", String.valueOf(i + 1));
                    startActivity(intentBig);
                }
            });
        }

    }

    /**
     * Maps a facility code "0" to "11" to its icon resource; any other string returns 0, and a
     * null code throws NullPointerException from the switch.
     */
    public int textReturnUrl(String text) {
        int resId = 0;
        switch (text) {
            case "0":
                resId = R.mipmap.icon_office_details_1_sel;
                break;
            case "1":
                resId = R.mipmap.icon_office_details_2_sel;
                break;
            case "2":
                resId = R.mipmap.icon_office_details_3_sel;
                break;
            case "3":
                resId = R.mipmap.icon_office_details_4_sel;
                break;
            case "4":
                resId = R.mipmap.icon_office_details_5_sel;
                break;
            case "5":
                resId = R.mipmap.icon_office_details_6_sel;
                break;
            case "6":
                resId = R.mipmap.icon_office_details_7_sel;
                break;
            case "7":
                resId = R.mipmap.icon_office_details_8_sel;
                break;
            case "8":
                resId = R.mipmap.icon_office_details_9_sel;
                break;
            case "9":
                resId = R.mipmap.icon_office_details_10_sel;
                break;
            case "10":
                resId = R.mipmap.icon_office_details_11_sel;
                break;
            case "11":
                resId = R.mipmap.icon_office_details_12_sel;
                break;
        }
        return resId;
    }

    /**
     * Fills the top banner, keeps its first image as the share image and keeps the page counter
     * and full-screen viewer in step with it.
     */
    private void initDataBindBanner(List<String> imgs) {
        // With no images the share image falls back to Constants.DEF_ICON.
        if (imgs.size() > 0) {
            shareImg = imgs.get(0);
        } else {
            shareImg = Constants.DEF_ICON;
        }
        Log.e("shopdetails", "--------------shareImg:" + shareImg);
        xbanner2_banner.setData(imgs, null);
        // Glide loads each page's image with a shared placeholder and error image, caching the
        // decoded resource on disk.
        xbanner2_banner.loadImage((banner, model, view, position) -> {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.img_list_nor)
                    .error(R.drawable.img_list_nor)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

            Glide.with(mContext).applyDefaultRequestOptions(options).load(imgs.get(position)).into((ImageView) view);
        });
        // The counter starts on page one; example with 5 images it reads "1/5".
        tv_details_img_count.setText("1/" + imgs.size());
        xbanner2_banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so selecting position 2 of 5 shows "3/5".
                tv_details_img_count.setText((position + 1) + "/" + imgs.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        xbanner2_banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {

                // Hands the whole image list and the tapped page as a one-based tag to the
                // big-photo screen.
                intentBig.putExtra("url", (Serializable) imgs);
                intentBig.putExtra("tag", String.valueOf(position + 1));
                startActivity(intentBig);

            }
        });
    }

    /**
     * Fills the detail rows shared by all types, then adjusts them by type: 2 hides the payment
     * row, 3 relabels two rows to show the opening time and the register value, and 4 does both.
     * Type 1 keeps every row as filled.
     */
    private void zdBind(OfficeDetailsEntity shopDetailsEntity, int type) {
        tv_shop_zd_wz.setText(shopDetailsEntity.getBasic().getReal_address());
        tv_shop_zd_lx.setText(shopDetailsEntity.getBasic().getType());
        tv_shop_zd_zt.setText(shopDetailsEntity.getBasic().getDecorate());
        tv_shop_zd_lc.setText(shopDetailsEntity.getBasic().getFloor_current());
        tv_shop_zd_gws.setText(shopDetailsEntity.getBasic().getStation());
        tv_shop_zd_kzc.setText(shopDetailsEntity.getBasic().getRegister());
        tv_shop_zd_kfg.setText(shopDetailsEntity.getBasic().getSeparate());
        tv_shop_zd_fkfs.setText(shopDetailsEntity.getBasic().getPay_method());
        tv_shop_zd_kfs.setText(shopDetailsEntity.getBasic().getDeveloper());

        if (type == 2) {
            ll_shop_zd_fkfs_all.setVisibility(View.GONE);
        } else if (type == 3) {
            // The register value moves from the key row to the separate row here, replacing what
            // the shared block put there.
            tv_shop_zd_kzc_key.setText("\u5f00\u76d8\u65f6\u95f4\uff1a");
            tv_shop_zd_kzc.setText(shopDetailsEntity.getBasic().getOpen_time());
            tv_shop_zd_kfg_key.setText("\u53ef\u6ce8\u518c\uff1a");
            tv_shop_zd_kfg.setText(shopDetailsEntity.getBasic().getRegister());
        } else if (type == 4) {
            ll_shop_zd_fkfs_all.setVisibility(View.GONE);
            tv_shop_zd_kzc_key.setText("\u5f00\u76d8\u65f6\u95f4\uff1a");
            tv_shop_zd_kzc.setText(shopDetailsEntity.getBasic().getOpen_time());
            tv_shop_zd_kfg_key.setText("\u53ef\u6ce8\u518c\uff1a");
            tv_shop_zd_kfg.setText(shopDetailsEntity.getBasic().getRegister());
        }


    }

    /**
     * Agent phone from the details; the call dialog uses it instead of the given number when the
     * "jjr" extra matches, and it stays empty until the details load.
     */
    private String tel = "";
    /**
     * Account appended to every share URL; set to the user's account at popup setup and switched
     * between that and the agent's tel by the popup's contact options.
     */
    private String shareAccount = "";

    /**
     * Asks for CALL_PHONE through PermissionsUtils; the result reaches permissionsResult, whose
     * grant branch opens the call dialog.
     */
    private void getpermission() {
        String[] permissions = {Manifest.permission.CALL_PHONE};
        // Set before the check because it is a static flag on PermissionsUtils read during the
        // request.
        PermissionsUtils.showSystemSetting = true;
        PermissionsUtils.getInstance().chekPermissions(this, permissions, permissionsResult);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result so PermissionsUtils can call back into permissionsResult.
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * True only for a logged-in user whose user type is not "1"; a missing user also gives false.
     */
    public boolean isUserType() {
        if (Tool.getUser(mContext) != null && !"1".equals(Tool.getUser(mContext).getData().getUserType())) {
            return true;
        }
        return false;
    }

    /**
     * Fetches the adviser profile on an IO thread, returns to the main thread and stores the
     * adviser as a chat contact in the "ltbean" preference unless the same id is already saved.
     */
    public void getusermsg(String userid) {
        RetrofitHelperZu.getInstance().getRetrofitService().getuserInfo(userid, Tool.getUserZp(this).getGuWenPhone()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e("fwqdsdas", "22222222");
                        // The reply is parsed with Gson into UserBeanlag, whose user part supplies
                        // the name, head image and id.
                        UserBeanlag jsonObjs = new Gson().fromJson(s, UserBeanlag.class);
                        String userName = jsonObjs.getUser().getUserName();
                        // The default "1" acts as the marker that nothing has been saved yet.
                        if (SharePreUtil.getString(RentBuyOfficeDetailsActivity.this, "ltbean", "1").equals("1")) {
                            // On first save the contact is added to the static WebUrl.ltBeans list
                            // and that whole list is written out.
                            WebUrl.ltBeans.add(new ltBean.lagbean(jsonObjs.getUser().getUserName() + "(\u670d\u52a1\u987e\u95ee)", jsonObjs.getUser().getHeadImg(), jsonObjs.getUser().getId()));
                            // Saved form wraps the list in an object, for example {"list":[...]}
                            // with one entry after the first save, so it parses back as ltBean.
                            SharePreUtil.putString(RentBuyOfficeDetailsActivity.this, "ltbean", "{\"list\":" + GsonUtilsed.toString(WebUrl.ltBeans) + "}");
                            Log.e("wdasdasd", "{\"list\":" + GsonUtilsed.toString(WebUrl.ltBeans) + "}");
                        } else {
                            List<ltBean.lagbean> savedLtBeans = new ArrayList();
                            // Later saves read the stored JSON back as ltBean and work on its
                            // list.
                            savedLtBeans = new Gson().fromJson(SharePreUtil.getString(RentBuyOfficeDetailsActivity.this, "ltbean", "1"), ltBean.class).getList();
                            Log.e("dfqfsfsa", GsonUtilsed.toString(savedLtBeans) + "1");
                            // add the adviser only once, when not stored yet
                            boolean exists = false;
                            // Example: stored ids a and b with adviser c appends c and rewrites
                            // the preference; adviser b leaves it unchanged.
                            for (int i = 0; i < savedLtBeans.size(); i++) {
                                if (savedLtBeans.get(i).getId().equals(jsonObjs.getUser().getId())) {
                                    exists = true;
                                    break;
                                }
                            }
                            if (!exists) {
                                savedLtBeans.add(new ltBean.lagbean(jsonObjs.getUser().getUserName() + "(\u670d\u52a1\u987e\u95ee)", jsonObjs.getUser().getHeadImg(), jsonObjs.getUser().getId()));
                                SharePreUtil.putString(RentBuyOfficeDetailsActivity.this, "ltbean", "{\"list\":" + GsonUtilsed.toString(savedLtBeans) + "}");
                            }

                        }
                    }

                    // Failures are dropped here, so nothing is stored and nothing is shown.
                    @Override
                    public void onError(Throwable e) {


                    }

                    @Override
                    public void onComplete() {
                        Log.e("fsdsadsad", "333");
                    }
                });
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Acts on key up so the back press is handled once; returning true consumes it after
        // reporting the id, matching the title return buttons.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            detailOut.detailOut(shopId);
            finish();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Layout inflated for this activity.
     */
    @Override
    protected int getLayout() {
        return R.layout.activity_rent_buy_office_details;
    }

    /**
     * Shows the share popup at the bottom with a slide animation and dims the activity window to
     * 30 percent alpha; the popup's dismiss listener restores it.
     */
    private void openSharePopup() {
        win_share = window_share.getPopupWindow();
        win_share.setAnimationStyle(R.style.animTranslate);
        // Uses the field set in the popup's initView, the popup's own content view, as the anchor
        // for showAtLocation.
        window_share.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
    }

    /**
     * Builds the share popup: initView finds its views, initEvent wires the cancel, contact,
     * option and platform buttons, and initWindow restores the window when it closes.
     */
    public void initPopupWindowShare() {
        // The shared account defaults to the current user's when one is logged in. This runs
        // first in initEvent.
        if (Tool.getUser(this) != null) {
            shareAccount = Tool.getUser(this).getData().getAccount();
        }
        getWindow().setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        final int screenHeight = dm.heightPixels;
        window_share = new CommonPopupWindow(this, R.layout.popup_details_share, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                // Kept in the activity field so openSharePopup can use it as the anchor.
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

                // The two contact options are exclusive: each swaps the selected and unselected
                // icons and sets shareAccount, this one to the user's account when logged in.
                ll_popup_share_lxr_zj.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iv_popup_share_img_lxr_xmjl.setImageResource(R.mipmap.iv_popup_unsel);
                        iv_popup_share_img_lxr_zj.setImageResource(R.mipmap.iv_popup_sel);
                        if (Tool.getUser(RentBuyOfficeDetailsActivity.this) != null) {
                            shareAccount = Tool.getUser(RentBuyOfficeDetailsActivity.this).getData().getAccount();
                        }
                        Log.e("11111", shareAccount);
                    }
                });
                ll_popup_share_lxr_xmjl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iv_popup_share_img_lxr_zj.setImageResource(R.mipmap.iv_popup_unsel);
                        iv_popup_share_img_lxr_xmjl.setImageResource(R.mipmap.iv_popup_sel);
                        // The agent option switches to the agent's tel only after the details have
                        // loaded; before that shareAccount keeps its previous value.
                        if (shopDetailsEntity != null) {
                            shareAccount = shopDetailsEntity.getAgentEntiy().getTel();
                        }

                    }
                });

                // These two options only swap their icons and do not change what is shared.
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
                // Both platform buttons share through showShare, which also dismisses the popup.
                ll_popup_share_wx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showShare(Wechat.NAME, false);
                    }
                });
                ll_popup_share_wxpyq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showShare(WechatMoments.NAME, false);
                    }
                });
                ll_popup_share_xcx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Loads the first project picture, or the default picture when there is
                        // none, into bitmapWx after clearing Glide's memory cache; the load
                        // finishes asynchronously, after the popup has been dismissed.
                        if (projectDetailsEntity != null && projectDetailsEntity.getProjectPic().size() != 0) {
                            Glide.get(RentBuyOfficeDetailsActivity.this).clearMemory();
                            Glide.with(RentBuyOfficeDetailsActivity.this).load(projectDetailsEntity.getProjectPic().get(0).getPic_path()).into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    BitmapDrawable bd = (BitmapDrawable) resource;
                                    bitmapWx = bd.getBitmap();
                                }
                            });
                        } else {
                            Glide.get(RentBuyOfficeDetailsActivity.this).clearMemory();
                            if (projectDetailsEntity == null || projectDetailsEntity.getProjectPic().size() == 0) {
                                Glide.with(RentBuyOfficeDetailsActivity.this).load("https://img.example/blog/share-default.png").into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                        BitmapDrawable bd = (BitmapDrawable) resource;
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
                super.initWindow();
                // restore the window dimming when the popup closes
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        // Alpha goes back to 1.0 to undo the 0.3 set in openSharePopup.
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
     * Shares the listing as a web page to the named ShareSDK platform using the title, image and
     * URL filled by initDataBind and initDataBindBanner.
     */
    private void showShare(String platform, boolean silent) {
        Log.e("sharePlatform", "------------showShare-platform:" + platform);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(shareTitle);
        sp.setText(shareMsg);
        sp.setImageUrl(shareImg);
        // SHARE_WEBPAGE makes the platform use the URL below as the link target.
        sp.setShareType(Platform.SHARE_WEBPAGE);

        // Example: shareUrl "...?id=42&cityid=7" with shareAccount "abc" gives
        // "...?id=42&cityid=7&account=abc".
        sp.setUrl(shareUrl + "&account=" + shareAccount);


        Platform wechat = ShareSDK.getPlatform(platform);
        // The callbacks only log the outcome; no message is shown for success, failure or cancel.
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.e("sharePlatform", "------------onComplete");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.e("sharePlatform", "------------onError");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.e("sharePlatform", "------------onCancel");
            }
        });
        wechat.share(sp);

        // The popup closes once the share request has been issued.
        window_share.dismisss();
    }
}
