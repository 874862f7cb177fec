/*
 * Drives the home screen: it binds the layout's entry tiles to navigation, loads the city's home
 * data through the presenter, and renders the counts, the banner, a scrolling headline list and a
 * six-tab pager of listing fragments. Data moves one way: fetchData or pull-to-refresh opens a
 * loading dialog and calls showInfo with the saved city id, and the presenter answers through
 * response with an integer flag that picks the parsing and UI work. Release and team actions run
 * as a chain: followUpActions records functionType, judgeUserType answers with flag 2, and
 * selectApproveStatus, if called, answers with flag 3; each step reads that shared field. The
 * presenter sits in a static field so the static location helpers can pass a located city name to
 * it, which means initEvent must have run first.
 */
package com.up.upcbmls.view.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.tsign.h5plus.TsignH5Plus;

import com.alibaba.fastjson.JSONObject;
import com.azhon.appupdate.utils.SharePreUtil;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.stx.xhb.xbanner.XBanner2;
import com.up.upcbmls.R;
import com.up.upcbmls.alipay.GsonUtilsed;
import com.up.upcbmls.api.Constants;
import com.up.upcbmls.api.manager.RetrofitHelperZu;
import com.up.upcbmls.base.BaseFragment;
import com.up.upcbmls.entity.HomeDataSetEntity;
import com.up.upcbmls.entity.UserAppRoveEntity;
import com.up.upcbmls.entity.UserBeanlag;
import com.up.upcbmls.entity.UserTokenInfoEntity;
import com.up.upcbmls.entity.ltBean;
import com.up.upcbmls.presenter.impl.HomeFPresenterImpl;
import com.up.upcbmls.presenter.inter.IHomeFPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.TextColorHelper;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.util.WebUrl;
import com.up.upcbmls.view.activity.AgentEntryActivity;
import com.up.upcbmls.view.activity.BrandAllActivity;
import com.up.upcbmls.view.activity.CommercialLoansActivity;
import com.up.upcbmls.view.activity.CompantAuthenticationActivity;
import com.up.upcbmls.view.activity.ContractListActivity;
import com.up.upcbmls.view.activity.FindABrokerActivity;
import com.up.upcbmls.view.activity.HomeActivity;
import com.up.upcbmls.view.activity.LineEntrustActivity;
import com.up.upcbmls.view.activity.LoginActivity;
import com.up.upcbmls.view.activity.LoginAllActivity;
import com.up.upcbmls.view.activity.MyTeamActivity;
import com.up.upcbmls.view.activity.NewBusinessOfferActivity;
import com.up.upcbmls.view.activity.NewOfficeBuildActivity;
import com.up.upcbmls.view.activity.RealTimeActivity;
import com.up.upcbmls.view.activity.ReleaseHouseAllActivity;
import com.up.upcbmls.view.activity.ReleaseUserAllActivity;
import com.up.upcbmls.view.activity.RentBuyOfficeBuildActivity;
import com.up.upcbmls.view.activity.RentBuyShopActivity;
import com.up.upcbmls.view.activity.ShootingShopsActivity;
import com.up.upcbmls.view.activity.ShopOfficeBuildAssessmentActivity;
import com.up.upcbmls.view.activity.UserAuthenticationActivity;
import com.up.upcbmls.view.activity.WantRentBuyActivity;
import com.up.upcbmls.view.activity.WebViewActivity;
import com.up.upcbmls.view.activity.WebViewTrActivity;
import com.up.upcbmls.view.diy.imageview.RoundImageView;
import com.up.upcbmls.view.diy.marqueeview.MarqueeViewObject;
import com.up.upcbmls.view.diy.refresh.VpSwipeRefreshLayout;
import com.up.upcbmls.view.diy.viewpager.ViewPagerSlide;
import com.up.upcbmls.view.inter.IHomeFView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首页
 */

public class HomeFragment extends BaseFragment implements View.OnClickListener, IHomeFView {
    /**
     * Tiles and images bound by ButterKnife; onClick tells them apart by these same ids, so an id
     * changed here must also be changed in its case there.
     */
    @BindView(R.id.iv_home_fyfb)
    ImageView iv_home_fyfb;
    @BindView(R.id.iv_home_kyfb)
    ImageView iv_home_kyfb;
    @BindView(R.id.imgg_sy_dzq)
    ImageView img_fragmen_dzqz;
    @BindView(R.id.ll_fragment_home_zsp)
    LinearLayout ll_fragment_home_zsp;
    @BindView(R.id.ll_fragment_home_msp)
    LinearLayout ll_fragment_home_msp;
    @BindView(R.id.ll_fragment_home_sbd)
    LinearLayout ll_fragment_home_sbd;
    @BindView(R.id.ll_fragment_home_pdzq)
    LinearLayout ll_fragment_home_pdzq;

    @BindView(R.id.ll_fragment_home_syxp)
    LinearLayout ll_fragment_home_syxp;
    LinearLayout ll_fragment_home_zxwt;
    @BindView(R.id.ll_fragment_home_sbpg)
    LinearLayout ll_fragment_home_sbpg;

    @BindView(R.id.ll_fragment_home_zxzl)
    LinearLayout ll_fragment_home_zxzl;
    @BindView(R.id.ll_fragment_home_mxzl)
    LinearLayout ll_fragment_home_mxzl;
    @BindView(R.id.ll_fragment_home_xzlxp)
    LinearLayout ll_fragment_home_xzlxp;

    @BindView(R.id.ll_fragment_home_qzxx)
    LinearLayout ll_fragment_home_qzxx;
    LinearLayout ll_fragment_home_jjrrk;
    LinearLayout ll_fragment_home_fztd;

    LinearLayout ll_fragment_home_ppjm;
    @BindView(R.id.ll_fragment_home_qgxx)
    LinearLayout ll_fragment_home_qgxx;

    @BindView(R.id.vsrl_home_refresh)
    VpSwipeRefreshLayout vsrl_home_refresh;
    @BindView(R.id.xbanner_banner)
    XBanner2 xbanner_banner;
    @BindView(R.id.mqv_fragment_home_pydt)
    MarqueeViewObject mqv_fragment_home_pydt;
    @BindView(R.id.tab_home_type_list)
    TabLayout tab_home_type_list;
    @BindView(R.id.vps_main_type_list)
    ViewPagerSlide vps_main_type_list;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_fragment_home_search_city)
    TextView tv_fragment_home_search_city;

    @BindView(R.id.tv_fyfbl)
    TextView tv_fyfbl;
    @BindView(R.id.tv_kyfbl)
    TextView tv_kyfbl;

    @BindView(R.id.activity_popup)
    LinearLayout activity_popup;

    /**
     * Static so that the static location callback in equalsAddress can reach it; initEvent
     * replaces it each time a HomeFragment is set up, so location results go to the most recently
     * set-up instance.
     */
    private static IHomeFPresenter mIHomeFPresenter;
    /**
     * The last home payload parsed in response flag 1; it stays null until the first load
     * succeeds, and the sale and rent tiles in followUpActions do nothing while it is null.
     */
    HomeDataSetEntity homeDataSetEntity;
    /**
     * The loading dialog opened by fetchData and by pull-to-refresh; response and
     * initHomeViewDataBind close it, and each new load replaces the reference.
     */
    private Dialog mDialog;
    /**
     * Holds the city name from the latest location callback, shared across instances because it is
     * static.
     */
    private static String cityNames = "";
    String userTypeTool;
    private int functionNum;

    @BindView(R.id.riv_home_wyzhp_user_photo)
    RoundImageView riv_home_wyzhp_user_photo;
    @BindView(R.id.ll_home_wyzhp_all_click)
    LinearLayout ll_home_wyzhp_all_click;

    @Override
    protected int getLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initEvent() {
        // Must run before fetchData, the refresh listener and any location callback, since all of
        // them call through this presenter.
        mIHomeFPresenter = new HomeFPresenterImpl(this);
    }

    @Override
    protected void initView() {
        // Puts a fixed remote image into the round avatar on the consultation row, whose click
        // opens showDialogPhone.
        Glide.with(getActivity()).load("https://img.app.example/431d68f6c7654d3623de7b8872b1dd4.png").into(riv_home_wyzhp_user_photo);

        // Reads the user type once at setup, only when a stored user exists; a later login does
        // not update it.
        if (Tool.getUser(mContext) != null) {
            userTypeTool = Tool.getUser(mContext).getData().getUserType();
        }
        initListener();
    }

    /**
     * Intents are built once in initListener and reused on each click. Extras put on a reused
     * intent stay on it until overwritten, so any extra a target reads must be set before every
     * start.
     */
    Intent intentAgent;
    Intent intentLogin;
    Intent intentShop;
    Intent intentFindABroker;
    Intent intentWantRentBuy;
    Intent intentBusiness;
    Intent intentBrandFranchise;
    Intent intentNewOfficeBuild;
    Intent intentOfficeBuild;
    Intent intentCommercialLoans;
    Intent intentShopOfficeBuildAssessment;
    Intent intentLineEntrust;
    Intent intentMyTeam;
    Intent intentDevelopmentTeam;
    Intent intentCompantAuthentication;
    Intent intentUserAuthenticationGr;
    Intent intentUserAll;
    Intent intentHomeAll;
    Intent intentZx;

    /**
     * Shows the saved city, builds the reusable intents and attaches every click and refresh
     * listener. It relies on the bound views, so it runs from initView after binding.
     */
    private void initListener() {
        if (Tool.getUserAddress(mContext) != null) {
            // Takes the last character of the saved city name so a trailing 市 can be dropped for
            // display, for example "北京市" shows as "北京", while a name without it, such as "香港", is
            // shown unchanged.
            String substring = Tool.getUserAddress(mContext).getCityName().substring(Tool.getUserAddress(mContext).getCityName().length() - 1, Tool.getUserAddress(mContext).getCityName().length());
            if (substring.equals("市")) {
                tv_fragment_home_search_city.setText(Tool.getUserAddress(mContext).getCityName().substring(0, Tool.getUserAddress(mContext).getCityName().length() - 1));
            } else {
                tv_fragment_home_search_city.setText(Tool.getUserAddress(mContext).getCityName());
            }
        }
        // Each intent targets one screen and holds no extras yet; the case that uses it adds any
        // extras right before starting it.
        intentAgent = new Intent(mContext, AgentEntryActivity.class);
        intentLogin = new Intent(mContext, LoginAllActivity.class);
        intentShop = new Intent(mContext, RentBuyShopActivity.class);
        intentFindABroker = new Intent(mContext, FindABrokerActivity.class);
        intentWantRentBuy = new Intent(mContext, WantRentBuyActivity.class);
        intentBusiness = new Intent(mContext, NewBusinessOfferActivity.class);
        intentBrandFranchise = new Intent(mContext, BrandAllActivity.class);
        intentNewOfficeBuild = new Intent(mContext, NewOfficeBuildActivity.class);
        intentOfficeBuild = new Intent(mContext, RentBuyOfficeBuildActivity.class);
        intentCommercialLoans = new Intent(mContext, CommercialLoansActivity.class);
        intentShopOfficeBuildAssessment = new Intent(mContext, ShopOfficeBuildAssessmentActivity.class);
        intentLineEntrust = new Intent(mContext, LineEntrustActivity.class);
        intentMyTeam = new Intent(mContext, MyTeamActivity.class);
        intentDevelopmentTeam = new Intent(mContext, WebViewTrActivity.class);
        intentCompantAuthentication = new Intent(mContext, CompantAuthenticationActivity.class);
        intentUserAuthenticationGr = new Intent(mContext, UserAuthenticationActivity.class);
        intentUserAll = new Intent(mContext, ReleaseUserAllActivity.class);
        intentHomeAll = new Intent(mContext, ReleaseHouseAllActivity.class);
        intentZx = new Intent(mContext, WebViewActivity.class);
        ll_fragment_home_zsp.setOnClickListener(this);
        ll_fragment_home_msp.setOnClickListener(this);
        ll_fragment_home_syxp.setOnClickListener(this);
        // Guarded because this field has no binding annotation and may be null.
        if (ll_fragment_home_zxwt != null) {
            ll_fragment_home_zxwt.setOnClickListener(this);
        }
        ll_fragment_home_pdzq.setOnClickListener(this);
        ll_fragment_home_zxzl.setOnClickListener(this);
        ll_fragment_home_mxzl.setOnClickListener(this);
        ll_fragment_home_xzlxp.setOnClickListener(this);
        if (ll_fragment_home_jjrrk != null) {
            ll_fragment_home_jjrrk.setOnClickListener(this);
        }
        if (ll_fragment_home_fztd != null) {
            ll_fragment_home_fztd.setOnClickListener(this);
        }
        ll_fragment_home_qzxx.setOnClickListener(this);
        ll_fragment_home_qgxx.setOnClickListener(this);
        if (ll_fragment_home_ppjm != null) {
            ll_fragment_home_ppjm.setOnClickListener(this);
        }
        ll_fragment_home_sbd.setOnClickListener(this);
        ll_fragment_home_sbpg.setOnClickListener(this);
        img_fragmen_dzqz.setOnClickListener(this);
        iv_home_fyfb.setOnClickListener(this);
        iv_home_kyfb.setOnClickListener(this);
        ll_home_wyzhp_all_click.setOnClickListener(this);
        // An empty listener: the city label takes taps but nothing happens.
        tv_fragment_home_search_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        //刷新
        vsrl_home_refresh.setOnRefreshListener(() -> {
            // The swipe spinner is stopped at once and the modal loading dialog shows progress
            // instead. The reload assumes a saved address exists, since getCityId is called on it
            // directly.
            vsrl_home_refresh.setRefreshing(false);
            mDialog = DialogUtil.createLoadingDialog(mContext, "请稍等");
            mIHomeFPresenter.showInfo(Tool.getUserAddress(mContext).getCityId());
        });
    }

    @Override
    protected void fetchData() {
        // Called by the base class to load data. It opens the dialog before the request so the
        // flag 1 or error response has something to close.
        mDialog = DialogUtil.createLoadingDialog(mContext, "请稍等");
        mIHomeFPresenter.showInfo(Tool.getUserAddress(mContext).getCityId());
    }

    @Override
    public void onClick(View v) {
        // Maps each tapped view to followUpActions with a login requirement and a numeric action
        // code, except the contract list, the two needs and franchise pages, and the phone dialog,
        // which are handled inline.
        switch (v.getId()) {
            case R.id.iv_home_fyfb://房源发布
                // Code 14 means release-listing only when login is required; with false the same
                // code opens the broker search.
                followUpActions(true, 14);
                break;
            case R.id.iv_home_kyfb://客源发布
                followUpActions(true, 15);
                break;
            case R.id.imgg_sy_dzq://合同列表
                // The contract list needs a stored user; without one the plain login screen opens,
                // not the LoginAllActivity used elsewhere.
                if (Tool.getUser(mContext) != null) {
                    Intent contarctlistintent = new Intent(getActivity(), ContractListActivity.class);
                    contarctlistintent.putExtra("contractType", "1");
                    getActivity().startActivity(contarctlistintent);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.ll_fragment_home_sbd:
                followUpActions(true, 16);
                break;
            case R.id.ll_fragment_home_zsp://租商铺
                followUpActions(false, 3);
                break;
            case R.id.ll_fragment_home_msp://卖商铺
                followUpActions(false, 4);
                break;
            case R.id.ll_fragment_home_mxzl://卖写字楼
                followUpActions(false, 7);
                break;
            case R.id.ll_fragment_home_pdzq:
                followUpActions(true, 16);
                break;
            case R.id.ll_fragment_home_qzxx://需求展示
                // The same BrandAllActivity serves three tiles; only the "name" extra differs, and
                // a new intent is built each time so the previous name does not carry over.
                intentBrandFranchise = new Intent(mContext, BrandAllActivity.class);
                intentBrandFranchise.putExtra("name", "需求展示");
                startActivity(intentBrandFranchise);
                break;

            case R.id.ll_fragment_home_sbpg://品牌加盟
                intentBrandFranchise = new Intent(mContext, BrandAllActivity.class);
                intentBrandFranchise.putExtra("name", "品牌加盟");
                startActivity(intentBrandFranchise);
                break;
            case R.id.ll_fragment_home_qgxx://经纪人入口
                // Code 100 opens the broker entrance on BrandAllActivity, and only after the login
                // check.
                followUpActions(true, 100);
                break;
            case R.id.ll_fragment_home_syxp://商业新盘
                followUpActions(false, 5);
                break;
            case R.id.ll_fragment_home_xzlxp://写字楼新盘
                followUpActions(false, 8);
                break;
            case R.id.ll_fragment_home_zxzl://租写字楼
                followUpActions(false, 6);
                break;

            case R.id.ll_home_wyzhp_all_click://咨询电话
                showDialogPhone();
                break;
        }
    }

    //针对不同的平台定制分享内容
    private void showShare() {
        // Builds a one-click share panel with a per-platform hook, so each platform receives its
        // own fields and the shared link is the same everywhere.
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();//如果定义了此方法，则不使用sso方式分享
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // Platforms are matched by their exact name string; a platform whose name matches
                // none of these five checks gets no customised fields.
                if ("SinaWeibo".equals(platform.getName())) {
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setText(shareMsg);
                    paramsToShare.setImageUrl(Constants.DEF_ICON);
                    paramsToShare.setUrl(shareUrl);
                }
                if ("Wechat".equals(platform.getName())) {
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setUrl(shareUrl);
                    paramsToShare.setText(shareMsg);
                    paramsToShare.setImageUrl(Constants.DEF_ICON);
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
                if ("WechatFavorite".equals(platform.getName())) {
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setUrl(shareUrl);
                    paramsToShare.setText(shareMsg);
                    paramsToShare.setImageUrl(Constants.DEF_ICON);
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
                if ("WechatMoments".equals(platform.getName())) {
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setUrl(shareUrl);
                    paramsToShare.setText(shareMsg);
                    paramsToShare.setImageUrl(Constants.DEF_ICON);
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);

                }
                if ("QQ".equals(platform.getName())) {
                    // For this platform the link goes on the title as a title URL, while the other
                    // four get it through setUrl.
                    paramsToShare.setTitleUrl(shareUrl);  // 标题的超链接
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setText(shareMsg);
                    paramsToShare.setImageUrl(Constants.DEF_ICON);
                }
            }
        });
        //监听回调
        oks.setCallback(new PlatformActionListener() {
            // The three callbacks only show a toast; no share outcome is stored.
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
                platform.getName();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Toast.makeText(mContext, "分享取消", Toast.LENGTH_SHORT).show();
            }
        });
        //启动分享
        oks.show(mContext);
    }


    /**
     * 判断用户是否登录
     *
     * @return true:登录 false:未登录
     */
    private boolean userIsLogin() {
        // Logged in means a stored user token exists; the token itself is not checked here.
        UserTokenInfoEntity user = Tool.getUser(mContext);
        if (user != null) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Set by followUpActions just before judgeUserType ("fyfb", "kyfb" or "fztd"), then read when
     * the flag 2 and flag 3 responses arrive, so the response handling follows the most recent
     * tap.
     */
    private String functionType = "";

    /**
     * 后续业务处理
     */
    public void followUpActions(boolean whetherLogin, int flag) {
        // Runs an action by code. With whetherLogin true it first requires a stored user and
        // otherwise opens LoginAllActivity; with false it runs the code directly. The same number
        // can mean different actions in the two branches.
        if (whetherLogin) {
            if (userIsLogin()) {
                switch (flag) {

                    // Codes 14, 15 and 2 do not open a screen here: they record functionType and
                    // ask the presenter for the user type, and response flag 2 carries the flow
                    // on.
                    case 15:
                        functionType = "kyfb";
                        mIHomeFPresenter.judgeUserType();
                        break;
                    case 14:
                        functionType = "fyfb";
                        mIHomeFPresenter.judgeUserType();
                        break;
                    case 0:
                        startActivity(intentLineEntrust);
                        break;
                    case 16:
                        startActivity(new Intent(mContext, ShootingShopsActivity.class));
                        break;
                    case 1:
                        startActivity(intentAgent);
                        break;
                    case 2:
                        functionType = "fztd";
                        mIHomeFPresenter.judgeUserType();
                        break;
                    case 17:
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        // Builds the recommend page address from the stored user id and the saved
                        // city id. Both are read directly, so this code needs a stored user and a
                        // saved address.
                        intent.putExtra("baseUrl", "http://m.app.example/recommend?userId=" + Tool.getUser(mContext).getData().getId() + "&cityId=" + Tool.getUserAddress(mContext).getCityId() + "&move=android");
                        intent.putExtra("webTitle", "推荐朋友");
                        intent.putExtra("isH5Source", "tjpy");
                        intent.putExtra("type", "tjpy");
                        intent.putExtra("isShare", false);
                        startActivity(intent);
                        break;
                    case 100:
                        intentBrandFranchise = new Intent(mContext, BrandAllActivity.class);
                        intentBrandFranchise.putExtra("name", "经纪人入口");
                        startActivity(intentBrandFranchise);
                        break;
                }
            } else {
                // Not logged in: every login-only code opens the combined login screen.
                startActivity(intentLogin);
            }
        } else {
            // Codes 3 to 14 in this branch need no login; the rent and sale codes pass the
            // matching list from the last home payload on to HomeActivity.
            switch (flag) {
                case 3:
                    //租商铺
                    Intent intent4 = new Intent(getContext(), HomeActivity.class);
                    startActivity(intent4);
                    break;
                case 4:
                    //卖商铺
                    if (homeDataSetEntity == null) {
                        break;
                    }
                    Intent intent5 = new Intent(getContext(), HomeActivity.class);
                    intent5.putExtra("flag", "3");
                    intent5.putExtra("homeData_msp", (Serializable) homeDataSetEntity.getShopSaleList());
                    startActivity(intent5);
                    break;
                case 5:
                    //商业新盘
                    startActivity(intentBusiness);
                    break;
                case 6:

                    //租写字楼
                    if (homeDataSetEntity == null) {
                        break;
                    }
                    Intent intent6 = new Intent(getContext(), HomeActivity.class);
                    intent6.putExtra("flag", "2");
                    intent6.putExtra("homeData", (Serializable) homeDataSetEntity.getOfficeRentList());
                    startActivity(intent6);
                    break;
                case 7:
                    //卖写字楼
                    if (homeDataSetEntity == null) {
                        break;
                    }
                    Intent intent = new Intent(getContext(), HomeActivity.class);
                    intent.putExtra("flag", "4");
                    intent.putExtra("homeData_mxzl", (Serializable) homeDataSetEntity.getOfficeSaleList());
                    startActivity(intent);
                    break;
                case 8:
                    //写字楼新盘
                    startActivity(intentNewOfficeBuild);
                    break;
                case 9:
                    //求租
                    intentWantRentBuy.putExtra("type", "rent");
                    startActivity(intentWantRentBuy);
                    break;
                case 10:
                    //求购
                    intentWantRentBuy.putExtra("type", "buy");
                    startActivity(intentWantRentBuy);
                    break;
                case 12:
                    //商贷
                    startActivity(intentCommercialLoans);
                    break;
                case 13:
                    //商业评估
                    startActivity(intentShopOfficeBuildAssessment);
                    break;
                case 11:
                    // Starts the shared brand intent with whatever "name" extra the last brand
                    // tile left on it.
                    startActivity(intentBrandFranchise);
                    break;
                case 14:
                    //找经纪人
                    startActivity(intentFindABroker);
                    break;

            }
        }
    }

    /**
     * userTypes keeps the user type from the flag 2 response so the flag 3 handler can pick a
     * verification screen; flag 2 reads the type into a local that hides the userType field.
     */
    private String userType = "";
    private String userTypes = "";

    /**
     * Presenter 的回调
     */
    @Override
    public <T> void response(T data, int flag) {
        // The loading dialog closes first on error flags 102, 1022 and 202, so a failed load does
        // not leave it open; flag 1 closes it later, inside initHomeViewDataBind.
        if ((flag == 102 || flag == 202 || flag == 1022) && mDialog != null) {
            DialogUtil.closeDialog(mDialog);
        }
        switch (flag) {
            case 1://首页信息完成初始化
                // The payload is turned into text with String.valueOf and parsed with fastjson,
                // then kept in homeDataSetEntity for the sale and rent tiles before binding.
                homeDataSetEntity = JSONObject.parseObject(String.valueOf(data), HomeDataSetEntity.class);
                initHomeViewDataBind(homeDataSetEntity);
                break;

            case 102:
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                break;

            case 1022:
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                break;

            case 2://拿userType
                // Worked path: tapping the listing release tile runs followUpActions(true, 14),
                // which sets functionType to "fyfb" and calls judgeUserType. If this response
                // gives type "3", selectApproveStatus follows, and a flag 3 reply with signFlag
                // "1" opens ReleaseHouseAllActivity.
                UserTokenInfoEntity infoEntity = JSONObject.parseObject((String) data, UserTokenInfoEntity.class);
                String userType = infoEntity.getData().getUserType();
                userTypes = infoEntity.getData().getUserType();
                // Team action: type "1" gets the broker-only dialog, "4" and "5" get a
                // no-permission toast, "2" opens the team page at once, and "3" must pass the
                // approval check first. Any other type does nothing.
                if (functionType.equals("fztd")) {
                    if (userType.equals("1")) {
                        showDialogReleaseYes("发展团队");
                    } else if (userType.equals("4") || userType.equals("5")) {
                        Toast.makeText(mContext, "暂无权限", Toast.LENGTH_SHORT).show();
                    } else if (userType.equals("2")) {
                        intentDevelopmentTeam.putExtra("type", "fztd");
                        intentDevelopmentTeam.putExtra("baseUrl", "http://m.app.example/developmentTeam?userId=" + Tool.getUser(mContext).getData().getId() + "&cityId=" + Tool.getUserAddress(mContext).getCityId());
                        intentDevelopmentTeam.putExtra("shareUrl", "http://m.app.example/login?userId=" + Tool.getUser(mContext).getData().getId() + "&cityId=" + Tool.getUserAddress(mContext).getCityId());
                        startActivity(intentDevelopmentTeam);
                    } else if (userType.equals("3")) {
                        mIHomeFPresenter.selectApproveStatus(Tool.getUser(mContext).getData().getId());
                    }
                } else if (functionType.equals("fyfb")) {
                    // For both release actions, type "1" sees the broker-only dialog and every
                    // other type goes through the approval check.
                    if (userType.equals("1")) {
                        showDialogReleaseYes("发布房源");
                    } else {
                        mIHomeFPresenter.selectApproveStatus(Tool.getUser(mContext).getData().getId());
                    }
                } else if (functionType.equals("kyfb")) {
                    if (userType.equals("1")) {
                        showDialogReleaseYes("发布客源");
                    } else {
                        mIHomeFPresenter.selectApproveStatus(Tool.getUser(mContext).getData().getId());
                    }

                }
                break;
            case 202:
                Toast.makeText(mContext, data + "", Toast.LENGTH_SHORT).show();
                // Flag 202 shows the server message and then sends the user to log in again.
                Intent intent = new Intent(mContext, LoginAllActivity.class);
                startActivity(intent);
                break;
            case 3://认证签署状态
                // The sign flag decides the next step: "1" carries on with the action, "2" opens
                // the returned URL in the e-sign H5 view, and any other value leads to
                // verification.
                UserAppRoveEntity userAppRoveEntity = JSONObject.parseObject((String) data, UserAppRoveEntity.class);
                String signFlag = userAppRoveEntity.getSignFlag();
                if (functionType.equals("fztd")) {
                    if (signFlag.equals("1")) {
                        intentDevelopmentTeam.putExtra("type", "fztd");
                        intentDevelopmentTeam.putExtra("baseUrl", "http://m.app.example/developmentTeam?userId=" + Tool.getUser(mContext).getData().getId() + "&cityId=" + Tool.getUserAddress(mContext).getCityId());
                        intentDevelopmentTeam.putExtra("shareUrl", "http://m.app.example/login?userId=" + Tool.getUser(mContext).getData().getId() + "&cityId=" + Tool.getUserAddress(mContext).getCityId());
                        startActivity(intentDevelopmentTeam);
                    } else if (signFlag.equals("2")) {
                        // The URL comes from the approval response and is passed to the e-sign
                        // view without any change.
                        TsignH5Plus.loadUrl(getActivity(), "实名认证", userAppRoveEntity.getUrl());
                    } else {
                        startActivity(intentCompantAuthentication);
                    }
                } else if ((functionType.equals("fyfb")) || (functionType.equals("kyfb"))) {
                    if (signFlag.equals("1")) {
                        if (functionType.equals("fyfb")) {
                            startActivity(intentHomeAll);
                        } else if (functionType.equals("kyfb")) {
                            startActivity(intentUserAll);
                        }
                    } else if (signFlag.equals("2")) {
                        TsignH5Plus.loadUrl(getActivity(), "实名认证", userAppRoveEntity.getUrl());
                    } else {
                        // Unsigned releases get a dialog that offers to skip signing, using the
                        // type saved from flag 2 to choose the verification screen.
                        showDialogReleaseYess(userTypes);
                    }
                }
                break;
        }
    }

    /**
     * Offers two ways on: release without signing, or go and verify. The type argument must be the
     * user type code from flag 2.
     */
    private void showDialogReleaseYess(String type) {
        Log.e("dialogRelease", "-----------------chufa");
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
        View view = View.inflate(mContext, R.layout.dialog_release_house, null);
        builder.setView(view);

        final AlertDialog dialog = builder.create();
        TextView tv_dialog_msg = view.findViewById(R.id.tv_dialog_msg);
        TextView tv_dialog_title = view.findViewById(R.id.tv_dialog_title);
        TextView tv_dialog_shop_details_cancel = view.findViewById(R.id.tv_dialog_shop_details_cancel);
        TextView tv_dialog_shop_details_commit = view.findViewById(R.id.tv_dialog_shop_details_commit);

        tv_dialog_title.setText("温馨提示");
        tv_dialog_shop_details_cancel.setText("直接发房源");
        tv_dialog_shop_details_commit.setText("去签署");
        tv_dialog_msg.setText("为保证房/客源的真实性，需要签署合同");

        // Releases straight away based on functionType; for any other functionType the button does
        // nothing and the dialog stays open.
        tv_dialog_shop_details_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (functionType.equals("fyfb")) {
                    startActivity(intentHomeAll);
                    dialog.dismiss();
                } else if (functionType.equals("kyfb")) {
                    startActivity(intentUserAll);
                    dialog.dismiss();
                }
            }
        });

        //确定的按钮点击事件
        tv_dialog_shop_details_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // Types "2" and "5" go to personal verification, "3" and "4" to company
                // verification; any other type only closes the dialog.
                if (type.equals("2") || type.equals("5")) {
                    startActivity(intentUserAuthenticationGr);
                } else if (type.equals("3") || type.equals("4")) {
                    startActivity(intentCompantAuthentication);
                }

            }
        });
        // Not cancelable, so only the two buttons can close it.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 首页绑定数据
     */
    private void initHomeViewDataBind(HomeDataSetEntity data) {

        // Counts are shown as the server sends them; each reload updates them, along with the
        // city, banner and headlines.
        tv_fyfbl.setText(data.getHouseNumber());
        tv_kyfbl.setText(data.getCustomerNumber());

        if (Tool.getUserAddress(mContext) != null) {
            String substring = Tool.getUserAddress(mContext).getCityName().substring(Tool.getUserAddress(mContext).getCityName().length() - 1, Tool.getUserAddress(mContext).getCityName().length());
            if (substring.equals("市")) {
                tv_fragment_home_search_city.setText(Tool.getUserAddress(mContext).getCityName().substring(0, Tool.getUserAddress(mContext).getCityName().length() - 1));
            } else {
                tv_fragment_home_search_city.setText(Tool.getUserAddress(mContext).getCityName());
            }
        }
        //banner
        initBannerDataBind(data.getBannerList());

        //垂直方向滚动，追加view的方式滚动
        mqv_fragment_home_pydt.startWithList(data.getArticleInfo(), R.anim.anim_bottom_in, R.anim.anim_top_out);

        // Every headline opens the same real-time screen; the position and text are not used.
        mqv_fragment_home_pydt.setOnItemClickListener(new MarqueeViewObject.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                Intent intent = new Intent(getContext(), RealTimeActivity.class);
                startActivity(intent);
            }
        });
        //FragmentList 和titles 初始化
        if (isFirst) {
            // The tabs are built only on the first successful load. Later refreshes do not rebuild
            // them, so the listing fragments keep the lists from that first payload.
            isFirst = false;
            titles = new String[]{"租商铺", "买商铺", "商业新盘",
                    "租写字楼", "买写字楼", "写字楼新盘"};
            fragments.clear();

            // The order here must match titles: index 0 to 2 are shop lists and 3 to 5 office
            // lists. getCount uses titles.length, so both must hold six entries.
            fragments.add(HomeShopFragment2.newInstance(data.getShopRentList()));
            fragments.add(HomeShopFragment2.newInstance(data.getShopSaleList()));
            fragments.add(HomeShopFragment2.newInstance(data.getShopNewList()));

            fragments.add(HomeOfficeFragment.newInstance(data.getOfficeRentList()));
            fragments.add(HomeOfficeFragment.newInstance(data.getOfficeSaleList()));
            fragments.add(HomeOfficeFragment.newInstance(data.getOfficeNewList()));

            // Debug log that confirms the fragment and title counts match.
            Log.e("homesize", "--------------------fragment.size():" + fragments.size() + "title:" + titles.length);

            vps_main_type_list.setSlide(false);
            // Uses the child fragment manager, so the pages belong to this fragment and live with
            // it.
            vps_main_type_list.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return fragments.get(position);
                }

                @Override
                public int getCount() {
                    return titles.length;
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return titles[position];
                }

                // Left empty so the pager never removes a page's fragment; together with the
                // offscreen limit set to the title count, all six pages stay created.
                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    //不销毁页面
                }
            });
            vps_main_type_list.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Asks for a new layout pass after each page change so the pager is measured
                    // again for the newly shown page.
                    vps_main_type_list.requestLayout();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            //预加载全部页面
            vps_main_type_list.setOffscreenPageLimit(titles.length);
            // Tabs take their labels from getPageTitle, and scrollable mode lets all six fit
            // across narrow screens.
            tab_home_type_list.setupWithViewPager(vps_main_type_list);
            tab_home_type_list.setTabMode(tab_home_type_list.MODE_SCROLLABLE);
        }
        // The loading dialog opened in fetchData or on refresh is closed here, after a flag 1
        // result has been bound, or in response on a flag 102, 202 or 1022 error.
        if (mDialog != null) {
            DialogUtil.closeDialog(mDialog);
        }
    }

    /**
     * Filled once under the isFirst guard and cleared just before, so a second build cannot double
     * the entries.
     */
    List<Fragment> fragments = new ArrayList<>();
    String[] titles;
    /**
     * Set to false after the first payload builds the tabs; it is never set back to true.
     */
    private boolean isFirst = true;

    /**
     * 首页轮播图数据绑定
     */
    private void initBannerDataBind(List<HomeDataSetEntity.BannerListBean> bannerListBeans) {
        // Passes the banner list to the view; images come from loadImage, and a click looks the
        // item up by position in the same list.
        xbanner_banner.setData(bannerListBeans, null);
        // Each page loads its picture with Glide, using the default banner image while loading and
        // on error, and caches the decoded result on disk.
        xbanner_banner.loadImage((banner, model, view, position) -> {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.default_banner)
                    .error(R.drawable.default_banner)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(getActivity())
                    .applyDefaultRequestOptions(options)
                    .load(bannerListBeans.get(position).getApp_pic())
                    .into((ImageView) view);
        });
        xbanner_banner.setOnItemClickListener(new XBanner2.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner2 banner, Object model, View view, int position) {

                // A flag of "true" opens the banner's own app URL; any other value builds a news
                // page URL from the article id. The URL and title are read from homeDataSetEntity,
                // which is the same list when this is called from initHomeViewDataBind.
                if (bannerListBeans.get(position).getFlag().equals("true")) {
                    intentZx.putExtra("baseUrl", homeDataSetEntity.getBannerList().get(position).getApp_url());
                } else {
                    intentZx.putExtra("baseUrl", "http://m.app.example/news?titleId=" + homeDataSetEntity.getBannerList().get(position).getArtitleId() + "&move=android");
                }
                intentZx.putExtra("webTitle", homeDataSetEntity.getBannerList().get(position).getTitle());
                intentZx.putExtra("isShare", true);
                startActivity(intentZx);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops the cached intents when the fragment is destroyed.
        intentAgent = null;
        intentLogin = null;
        intentShop = null;
        intentFindABroker = null;
        intentWantRentBuy = null;
        intentBusiness = null;
        intentBrandFranchise = null;
        intentNewOfficeBuild = null;
        intentOfficeBuild = null;
        intentCommercialLoans = null;
        intentShopOfficeBuildAssessment = null;
        intentLineEntrust = null;
        intentMyTeam = null;
        intentDevelopmentTeam = null;
        intentCompantAuthentication = null;
        intentUserAuthenticationGr = null;
        intentUserAll = null;
        intentHomeAll = null;
    }

    /**
     * Entry point for callers outside this fragment: it starts the client and then applies options
     * and registers the result listener; a null client is ignored.
     */
    public static void startLocation(LocationClient mLocationClient) {
        Log.e("equalsCityName", "------------------执行定位操作client:" + mLocationClient);
        if (mLocationClient != null) {
            requestLocation(mLocationClient);
            initLocation(mLocationClient);
        }

    }

    public static void requestLocation(LocationClient mLocationClient) {
        if (mLocationClient != null) {
            mLocationClient.start();
        }
    }

    /**
     * Asks for high-accuracy fixes, all address fields and bd09ll coordinates. Address data has to
     * be on because the callback reads the city name.
     */
    public static void initLocation(LocationClient mLocationClient) {
        Log.e("equalsCityName", "---------------执行定位");
        LocationClientOption option = new LocationClientOption();
        //设置定位模式为高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置返回经纬度坐标类型
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        option.setAddrType("all");
        // Coordinates come back as bd09ll latitude and longitude.
        option.setCoorType("bd09ll");
        //设置需要地址信息
        option.setIsNeedAddress(true);

        mLocationClient.setLocOption(option);

        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // The string builder is only for the debug log; the one value passed on is the
                // city.
                StringBuilder sb = new StringBuilder();
                sb.append("纬度：").append(location.getLatitude()).append("\n");
                sb.append("经度：").append(location.getLongitude()).append("\n");
                sb.append("国家：").append(location.getCountry()).append("\n");
                sb.append("省：").append(location.getProvince()).append("\n");
                sb.append("市：").append(location.getCity()).append("\n");
                sb.append("区：").append(location.getDistrict()).append("\n");
                sb.append("街道：").append(location.getStreet()).append("\n");
                sb.append("定位方式：");
                Log.e("tag", "当前的定位方式=" + location.getLocType());
                if (location.getLocType() == BDLocation.TypeGpsLocation) {
                    sb.append("GPS");
                } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                    sb.append("网络");
                }
                Log.e("equalsCityName", "0-00000----------------定位的 地点：" + sb);
                // The city from the fix is saved in the static field and then sent to the
                // presenter for comparison.
                cityNames = location.getCity();
                equalsAddress(cityNames);
            }
        });
    }

    /*
     * 把定位到的城市交给 Presenter 比对
     * */
    private static void equalsAddress(String equalsCityName) {
        // Uses the static presenter, so initEvent must have run on some HomeFragment before a
        // location result arrives.
        mIHomeFPresenter.equalsCityName(equalsCityName);
    }

    /**
     * Tells the user that only brokers may perform the named action and offers the broker
     * entrance; the parameter hides the field of the same name.
     */
    private void showDialogReleaseYes(String functionType) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
        View view = View.inflate(mContext, R.layout.dialog_release_user, null);

        builder.setView(view);
        final AlertDialog dialog = builder.create();

        RelativeLayout rl_dialog_close = view.findViewById(R.id.rl_dialog_close);

        TextView tv_dialog_title = view.findViewById(R.id.tv_dialog_title);
        TextView tv_dialog_msg = view.findViewById(R.id.tv_dialog_msg);

        Button btn_dialog_just = view.findViewById(R.id.btn_dialog_just);

        // The action name is the one part of the message that is highlighted, in the accent colour
        // passed to TextColorHelper.
        String[] highlights = {functionType};

        String msg = "经纪人有权限" + functionType;
        tv_dialog_title.setVisibility(View.GONE);

        btn_dialog_just.setText("经纪人入口 >");

        tv_dialog_msg.setGravity(Gravity.CENTER_HORIZONTAL);
        tv_dialog_msg.setText(TextColorHelper.getTextSpan(mContext, getResources().getColor(R.color.color_f16752), msg,
                highlights));
        // Opens the broker entrance screen and closes the dialog.
        btn_dialog_just.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(intentAgent);
                dialog.dismiss();
            }
        });

        rl_dialog_close.setOnClickListener((v) -> {
            dialog.dismiss();
        });
        // Not cancelable; only the entrance button or the close area dismisses it.
        dialog.setCancelable(false);
        dialog.show();
    }


    //根据用户电话获取用户信息

    public void getusermsg(String guwenId) {

        // Fetches the advisor's profile using the given id and the saved advisor phone, on an IO
        // thread, and handles the result on the main thread, adding the advisor to the chat list
        // stored in shared preferences.
        RetrofitHelperZu.getInstance().getRetrofitService().getuserInfo(guwenId, Tool.getUserZp(getActivity()).getGuWenPhone())
                .subscribeOn(Schedulers.io())//异步
                .observeOn(AndroidSchedulers.mainThread())//回调到主线程
                .subscribe(new DefaultObserver<String>() {

                    @Override
                    public void onNext(String result) {
                        Log.e("fwqdsdas", "22222222");
                        UserBeanlag userBeanlag = new Gson().fromJson(result, UserBeanlag.class);
                        String userName = userBeanlag.getUser().getUserName();
                        // The stored value defaults to "1", which marks that no list has been
                        // saved yet.
                        if (SharePreUtil.getString(getActivity(), "ltbean", "1").equals("1")) {//尚无保存的记录

                            // First save: the advisor is added to the static WebUrl.ltBeans list,
                            // and that whole list is written as JSON wrapped in a "list" object.
                            WebUrl.ltBeans.add(new ltBean.lagbean(userBeanlag.getUser().getUserName() + "(服务顾问)", userBeanlag.getUser().getHeadImg(), userBeanlag.getUser().getId()));


                            SharePreUtil.putString(getActivity(), "ltbean", "{\"list\":" + GsonUtilsed.toString(WebUrl.ltBeans) + "}");

                            Log.e("wdasdasd", "{\"list\":" + GsonUtilsed.toString(WebUrl.ltBeans) + "}");
                        } else {//已有记录，要去重

                            ArrayList<ltBean.lagbean> bean = new ArrayList<>();
                            // A list already exists: it is read back from the stored JSON, so the
                            // static in-memory list is not touched on this path.
                            ltBean saved = new Gson().fromJson(SharePreUtil.getString(getActivity(), "ltbean", "1"), ltBean.class);
                            bean = (ArrayList<ltBean.lagbean>) saved.getList();
                            Log.e("dfqfsfsa", GsonUtilsed.toString(bean) + "1");
                            boolean exists = false;
                            // Dedupes by advisor id; for example, if the saved ids are "7" and "9"
                            // and this advisor is "9", nothing is added or saved.
                            for (int i = 0; i < bean.size(); i++) {
                                if (bean.get(i).getId().equals(userBeanlag.getUser().getId())) {
                                    exists = true;
                                    break;
                                }
                            }
                            if (!exists) {
                                bean.add(new ltBean.lagbean(userBeanlag.getUser().getUserName() + "(服务顾问)", userBeanlag.getUser().getHeadImg(), userBeanlag.getUser().getId()));
                                SharePreUtil.putString(getActivity(), "ltbean", "{\"list\":" + GsonUtilsed.toString(bean) + "}");
                            }

                        }

                    }

                    // Errors are dropped: nothing is saved and no message appears.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        Log.e("fsdsadsad", "333");
                    }
                });
    }


    /**
     * Title, text and link used by showShare for every platform.
     */
    private String shareTitle = "商办通";
    private String shareMsg = "中国商办联卖联租平台-CBMLS";
    private String shareUrl = "https://a.app.qq.com/o/simple.jsp?pkgname=com.up.upcbmls";

    /**
     * Shows the hotline in a dialog that cannot be cancelled; "取消" closes it and "拨打" opens the
     * dialer.
     */
    public void showDialogPhone() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogTheme);
        View view = View.inflate(getActivity(), R.layout.dialog_cancel, null);
        builder.setView(view);

        final AlertDialog dialog = builder.create();
        TextView tv_dialog_shop_details_title = view.findViewById(R.id.tv_dialog_shop_details_title);
        TextView tv_dialog_shop_details_msg = view.findViewById(R.id.tv_dialog_shop_details_msg);
        TextView tv_dialog_shop_details_cancel = view.findViewById(R.id.tv_dialog_shop_details_cancel);
        TextView tv_dialog_shop_details_commit = view.findViewById(R.id.tv_dialog_shop_details_commit);
        tv_dialog_shop_details_title.setText("业务咨询|服务投诉热线");
        tv_dialog_shop_details_msg.setText("010-12345678");
        tv_dialog_shop_details_msg.setTextColor(getResources().getColor(R.color.color_f4583e));
        tv_dialog_shop_details_cancel.setText("取消");
        tv_dialog_shop_details_commit.setText("拨打");

        tv_dialog_shop_details_commit.setOnClickListener(v -> {
            dialog.dismiss();
            // The number is read from the dialog's message text, so changing that text changes the
            // number dialled. ACTION_DIAL only fills in the dialer and places no call itself.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv_dialog_shop_details_msg.getText()));
            startActivity(intent);
        });

        tv_dialog_shop_details_cancel.setOnClickListener((v) -> {
            dialog.dismiss();
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public <T> T request(int flag) {
        // This view supplies nothing when the presenter asks; every flag gets null.
        return null;
    }
}
