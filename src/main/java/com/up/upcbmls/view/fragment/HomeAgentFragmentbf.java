/*
 * Runs the home screen for broker users: it loads the home data for the stored city, shows it, and
 * routes each tile tap to a screen or to a permission check. Loads start in fetchData, in a
 * pull-to-refresh or after the city picker returns. Each opens the loading dialog and calls the
 * presenter's showInfo, and the presenter answers through response with a numeric code. Code 1
 * parses the JSON into homeDataSetEntity and rebuilds the counts, city label, banner, marquee and
 * six tab pages. Tile taps go through followUpActions; codes 2, 14 and 15 store the action in
 * functionType, and the code-2 and code-3 replies finish it. The static location helpers pass the
 * located city to the presenter, so initEvent must have created the presenter first.
 */
package com.up.upcbmls.view.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import com.umeng.message.PushAgent;
import com.umeng.message.tag.TagManager;
import com.up.upcbmls.R;
import com.up.upcbmls.alipay.GsonUtilsed;
import com.up.upcbmls.api.Constants;
import com.up.upcbmls.api.manager.RetrofitHelperZu;
import com.up.upcbmls.base.BaseFragment;
import com.up.upcbmls.entity.HomeDataSetEntity;
import com.up.upcbmls.entity.ShopListEntity;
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
import com.up.upcbmls.view.activity.BrandFranchiseActivity;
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
import com.up.upcbmls.view.activity.SelectCityListActivity;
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
 * Serves both as the click listener for the tiles and as the IHomeFView whose response method
 * receives every presenter result.
 */
public class HomeAgentFragmentbf extends BaseFragment implements View.OnClickListener, IHomeFView {

    /**
     * Shows the stored city name without a trailing 市; tapping it opens the city picker with
     * request code 1.
     */
    @BindView(R.id.tv_fragment_home_search_city)
    TextView tv_fragment_home_search_city;
    /**
     * The refresh listener stops this spinner at once and shows the loading dialog during the
     * reload instead.
     */
    @BindView(R.id.vsrl_home_refresh)
    VpSwipeRefreshLayout vsrl_home_refresh;
    @BindView(R.id.activity_popup)
    LinearLayout activity_popup;

    /**
     * Tabs are linked to vps_main_type_list by setupWithViewPager, so their labels come from the
     * adapter's getPageTitle, that is from titles.
     */
    @BindView(R.id.tab_home_type_list)
    TabLayout tab_home_type_list;

    /**
     * Holds the six listing pages; swiping is switched off in initHomeViewDataBind, so pages
     * change only through the tabs.
     */
    @BindView(R.id.vps_main_type_list)
    ViewPagerSlide vps_main_type_list;
    /**
     * Scrolls the article list from the home data; tapping any item opens RealTimeActivity
     * whatever its position.
     */
    @BindView(R.id.mqv_fragment_home_pydt)
    MarqueeViewObject mqv_fragment_home_pydt;

    /**
     * Banner filled by initBannerDataBind from the bannerList of each code-1 reply.
     */
    @BindView(R.id.xbanner_banner)
    XBanner2 xbanner_banner;

    /**
     * Opens HomeActivity with no extras through code 3, without needing a login.
     */
    @BindView(R.id.ll_fragment_home_zsp)
    LinearLayout ll_fragment_home_zsp;
    /**
     * Uses code 4, which passes the shop sale list to HomeActivity with flag 3 once home data has
     * arrived.
     */
    @BindView(R.id.ll_fragment_home_msp)
    LinearLayout ll_fragment_home_msp;
    /**
     * Uses code 5, which opens NewBusinessOfferActivity without a login.
     */
    @BindView(R.id.ll_fragment_home_syxp)
    LinearLayout ll_fragment_home_syxp;
    /**
     * Unlike its neighbours this tile needs a login; code 6 then reruns itself without the login
     * check and passes the office rent list.
     */
    @BindView(R.id.ll_fragment_home_zxzl)
    LinearLayout ll_fragment_home_zxzl;

    /**
     * Uses code 7, which passes the office sale list with flag 4 once home data exists.
     */
    @BindView(R.id.ll_fragment_home_mxzl)
    LinearLayout ll_fragment_home_mxzl;

    /**
     * Uses code 8, which opens NewOfficeBuildActivity.
     */
    @BindView(R.id.ll_fragment_home_xzlxp)
    LinearLayout ll_fragment_home_xzlxp;

    /**
     * Shares code 16 with ll_fragment_home_sbd, opening ShootingShopsActivity after login.
     */
    @BindView(R.id.ll_fragment_home_pdzq_agent)
    LinearLayout ll_fragment_home_pdzq_agent;
    /**
     * Bound to the view with id ll_fragment_home_tjpy_agent, so onClick matches that id; the
     * action is code 2 or 17 depending on userTypeTool.
     */
    @BindView(R.id.ll_fragment_home_tjpy_agent)
    LinearLayout ll_fragment_home_fztd;
    /**
     * Opens BrandAllActivity titled 需求展示 directly, with no login check.
     */
    @BindView(R.id.ll_fragment_home_qzxx)
    LinearLayout ll_fragment_home_qzxx;
    /**
     * Uses code 100, which needs a login and opens BrandAllActivity named 经纪人入口.
     */
    @BindView(R.id.ll_fragment_home_qgxx)
    LinearLayout ll_fragment_home_qgxx;

    /**
     * Uses code 11, which sets type zy on the shared intentBrandFranchise.
     */
    @BindView(R.id.ll_fragment_home_pp_zs)
    LinearLayout ll_fragment_home_pp_zs;
    /**
     * Uses code 111, which sets type jm on the same shared intent.
     */
    @BindView(R.id.ll_fragment_home_pp_jm)
    LinearLayout ll_fragment_home_pp_jm;
    /**
     * Shares code 16, so it lands on the same screen as ll_fragment_home_pdzq_agent.
     */
    @BindView(R.id.ll_fragment_home_sbd)
    LinearLayout ll_fragment_home_sbd;

    /**
     * Opens BrandAllActivity named 品牌加盟 with a local intent.
     */
    @BindView(R.id.ll_fragment_home_sbpg)
    LinearLayout ll_fragment_home_sbpg;
    /**
     * Shows getHouseNumber from each code-1 bind.
     */
    @BindView(R.id.tv_fyfbl)
    TextView tv_fyfbl;

    /**
     * Shows getCustomerNumber from each code-1 bind.
     */
    @BindView(R.id.tv_kyfbl)
    TextView tv_kyfbl;

    /**
     * Code 14 with login: it starts the user-type and signing checks, which end at
     * ReleaseHouseAllActivity when passed.
     */
    @BindView(R.id.iv_home_fyfb)
    ImageView iv_home_fyfb;
    /**
     * Code 15 with login follows the same checks but ends at ReleaseUserAllActivity.
     */
    @BindView(R.id.iv_home_kyfb)
    ImageView iv_home_kyfb;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Opens the phone dialog built in showDialogPhone.
     */
    @BindView(R.id.ll_home_wyzhp_all_click)
    LinearLayout ll_home_wyzhp_all_click;

    /**
     * Its picture is chosen once in initListener: one drawable for user type 3 and another
     * otherwise; with no stored user neither is set.
     */
    @BindView(R.id.iv_fragment_home_agent_tjpy_fztd)
    ImageView iv_fragment_home_agent_tjpy_fztd;

    /**
     * Loaded once in initView from a fixed image address.
     */
    @BindView(R.id.riv_home_wyzhp_user_photo)
    RoundImageView riv_home_wyzhp_user_photo;

    /**
     * Opens ContractListActivity with contractType 1 when a user is stored, otherwise
     * LoginActivity.
     */
    @BindView(R.id.imgg_sy_dzq)
    ImageView imggSyDzq;

    /**
     * Intents below are built once in initListener and started again on each tap. Extras put on
     * them stay until they are overwritten, so every path that starts one sets the extras it needs
     * first.
     */
    Intent intentAgent;
    Intent intentLogin, intentShop, intentFindABroker, intentWantRentBuy, intentBusiness, intentBrandFranchise, intentZx;
    Intent intentNewOfficeBuild, intentOfficeBuild, intentCommercialLoans, intentShopOfficeBuildAssessment;

    /**
     * onDestroy sets all of these intents to null, so starting one after that point has nothing to
     * start.
     */
    Intent intentLineEntrust;

    Intent intentMyTeam;

    Intent intentDevelopmentTeam;
    Intent intentCompantAuthentication;
    Intent intentUserAuthenticationGr;

    Intent intentUserAll;
    Intent intentHomeAll;
    /**
     * Replaced by every load; initHomeViewDataBind closes it after a code-1 bind, and response
     * closes it for codes 102, 1022 and 202.
     */
    private Dialog mDialog;
    /**
     * Set in onCreateView and used in onDestroyView to release the bound views.
     */
    Unbinder unbinder;
    /**
     * Names the gated action in progress: fztd, fyfb or kyfb. It is set before judgeUserType and
     * read by the code-2 and code-3 replies and by the sign dialog. While still empty, those
     * replies match no branch and do nothing.
     */
    private String functionType = "";
    private int functionNum;

    /**
     * Static because the static location callback writes the located city here before passing it
     * to the presenter.
     */
    private static String cityNames = "";
    /**
     * Static so the static location methods can reach it; each initEvent replaces it with a
     * presenter bound to the newest fragment instance.
     */
    private static IHomeFPresenter mIHomeFPresenter;
    private static List<ShopListEntity.ListBean> listShopRent;

    /**
     * Refilled with six pages on each code-1 bind; the pager adapter reads from this same list by
     * position.
     */
    List<Fragment> fragments = new ArrayList<>();

    private String userType = "";
    /**
     * Six tab labels; getCount returns its length, so fragments must hold at least six pages
     * whenever the adapter is asked.
     */
    String[] titles;
    /**
     * User type from the most recent code-2 reply, kept so the later code-3 step can choose an
     * authentication screen in showDialogReleaseYess.
     */
    private String userTypes = "";
    /**
     * Read from the stored login in initListener and stays null without one; the tile listener
     * then takes code 17, which needs a login anyway.
     */
    String userTypeTool;
    private boolean isFirst = true;

    /**
     * Last parsed home data; it is null until the first code-1 reply, and codes 4, 6 and 7 do
     * nothing while it is null.
     */
    HomeDataSetEntity homeDataSetEntity;
    /**
     * Set in initListener; initDelTag reads the tag manager through it, so that must run first.
     */
    private PushAgent mPushAgent;


    /**
     * Title, text and link that showShare applies to each named platform.
     */
    private String shareTitle = "优铺";
    private String shareMsg = "中国商办联卖联租平台-CBMLS";
    private String shareUrl = "https://a.app.qq.com/o/simple.jsp?pkgname=com.up.upcbmls";

    /**
     * Layout the base class inflates; onCreateView then binds the annotated fields to its views.
     */
    @Override
    protected int getLayout() {
        return R.layout.fragment_home_agent;
    }

    @Override
    protected void initEvent() {
        // The presenter gets this fragment as its view, so its results come back through response.
        mIHomeFPresenter = new HomeFPresenterImpl(this);
    }

    @Override
    protected void initView() {
        //设置图片
        Glide.with(getActivity()).load("https://img.shopsite.example/431d68f6c7654d3623de7b8872b1dd4.png").into(riv_home_wyzhp_user_photo);

        // Builds the intents and tile listeners; the tiles react to nothing until this has run.
        initListener();
    }

    /**
     * Sets up the city label, the user-type picture, the cached intents, every click listener, the
     * refresh action and the tab titles.
     */
    private void initListener() {
        // Strips a trailing 市: for 北京市 the length is 3, substring(2, 3) is 市, and the label
        // becomes substring(0, 2), 北京. A name without it is shown unchanged.
        if (Tool.getUserAddress(mContext) != null) {
            if (Tool.getUserAddress(mContext).getCityName()
                    .substring(Tool.getUserAddress(mContext).getCityName().length() - 1, Tool.getUserAddress(mContext).getCityName().length())
                    .equals("市")) {
                tv_fragment_home_search_city.setText(Tool.getUserAddress(mContext).getCityName()
                        .substring(0, Tool.getUserAddress(mContext).getCityName().length() - 1));
            } else {
                tv_fragment_home_search_city.setText(Tool.getUserAddress(mContext).getCityName());
            }
        }

        // The user type is read only here; a later login does not update userTypeTool or the
        // picture until this runs again.
        if (Tool.getUser(mContext) != null) {
            userTypeTool = Tool.getUser(mContext).getData().getUserType();
            if ("3".equals(userTypeTool)) {
                iv_fragment_home_agent_tjpy_fztd.setImageResource(R.mipmap.iv_home_fztd_agent);
            } else {
                iv_fragment_home_agent_tjpy_fztd.setImageResource(R.mipmap.iv_home_tjpy_agent);
            }
        }

        // Each tap that uses one of these starts this same object rather than a new one.
        intentAgent = new Intent(mContext, AgentEntryActivity.class);

        intentLogin = new Intent(mContext, LoginAllActivity.class);
        intentShop = new Intent(mContext, RentBuyShopActivity.class);
        intentFindABroker = new Intent(mContext, FindABrokerActivity.class);
        intentWantRentBuy = new Intent(mContext, WantRentBuyActivity.class);
        intentBusiness = new Intent(mContext, NewBusinessOfferActivity.class);
        intentBrandFranchise = new Intent(mContext, BrandFranchiseActivity.class);
        intentNewOfficeBuild = new Intent(mContext, NewOfficeBuildActivity.class);
        intentOfficeBuild = new Intent(mContext, RentBuyOfficeBuildActivity.class);
        intentCommercialLoans = new Intent(mContext, CommercialLoansActivity.class);
        intentShopOfficeBuildAssessment = new Intent(mContext, ShopOfficeBuildAssessmentActivity.class);

        // Opened only by code 0, which needs a login.
        intentLineEntrust = new Intent(mContext, LineEntrustActivity.class);

        intentMyTeam = new Intent(mContext, MyTeamActivity.class);

        // Opens the team web page; the code-2 and code-3 replies put the type, baseUrl and
        // shareUrl extras on it before each start.
        intentDevelopmentTeam = new Intent(mContext, WebViewTrActivity.class);

        intentCompantAuthentication = new Intent(mContext, CompantAuthenticationActivity.class);
        intentUserAuthenticationGr = new Intent(mContext, UserAuthenticationActivity.class);

        intentUserAll = new Intent(mContext, ReleaseUserAllActivity.class);
        // Codes 14 and 15 end here (ReleaseHouseAllActivity) or at intentUserAll once signing
        // allows.
        intentHomeAll = new Intent(mContext, ReleaseHouseAllActivity.class);
        //资讯
        intentZx = new Intent(mContext, WebViewActivity.class);


        //====================================初始化控件点击事件====================================
        ll_fragment_home_zsp.setOnClickListener(this);
        ll_fragment_home_msp.setOnClickListener(this);
        ll_fragment_home_syxp.setOnClickListener(this);
        ll_fragment_home_pdzq_agent.setOnClickListener(this);
        ll_fragment_home_zxzl.setOnClickListener(this);
        ll_fragment_home_mxzl.setOnClickListener(this);
        ll_fragment_home_xzlxp.setOnClickListener(this);
        ll_fragment_home_fztd.setOnClickListener(this);
        ll_fragment_home_qzxx.setOnClickListener(this);
        ll_fragment_home_qgxx.setOnClickListener(this);
        ll_fragment_home_pp_zs.setOnClickListener(this);
        ll_fragment_home_pp_jm.setOnClickListener(this);
        ll_fragment_home_sbd.setOnClickListener(this);
        ll_fragment_home_sbpg.setOnClickListener(this);
        iv_home_fyfb.setOnClickListener(this);
        iv_home_kyfb.setOnClickListener(this);
        ll_home_wyzhp_all_click.setOnClickListener(this);

        imggSyDzq.setOnClickListener(this);

        // The push agent is fetched here because initDelTag has no other way to reach the tag
        // manager.
        mPushAgent = PushAgent.getInstance(getActivity());


        tv_fragment_home_search_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, SelectCityListActivity.class);
                // Request code 1; onActivityResult reacts only when the picker also returns result
                // code 1.
                startActivityForResult(intent, 1);
            }
        });

        // The swipe spinner is stopped at once; progress is shown by the loading dialog, which a
        // code-1 bind or an error code closes.
        vsrl_home_refresh.setOnRefreshListener(() -> {
            vsrl_home_refresh.setRefreshing(false);
            mDialog = DialogUtil.createLoadingDialog(mContext, "请稍等");
            // Reloads for the city id currently stored, so a refresh never changes the city.
            mIHomeFPresenter.showInfo(Tool.getUserAddress(mContext).getCityId());
        });

        // Order matches the pages added in initHomeViewDataBind: three shop lists first, then
        // three office lists.
        titles = new String[]{"租商铺", "买商铺", "商业新盘", "租写字楼", "买写字楼", "写字楼新盘"};
    }

    /**
     * 获取所有Tag
     */
    private void initDelTag() {

        // Logs each tag the push service returns through the callback.
        mPushAgent.getTagManager().getTags(new TagManager.TagListCallBack() {
            @Override
            public void onMessage(boolean isSuccess, List<String> result) {
                for (int i = 0; i < result.size(); i++) {
                    Log.e("UmengAliasTag", "Main------服务器端所有的tag标签：" + "i:" + i + "----" + result.get(i));
                }

            }
        });
    }

    /**
     * 回调定位城市选择得到城市名称和id
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reads the city from Tool.getUserAddress rather than from data, so the label and the
        // reload follow what that store holds when the picker returns.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && resultCode == 1) {
            if (Tool.getUserAddress(mContext).getCityName()
                    .substring(Tool.getUserAddress(mContext).getCityName().length() - 1, Tool.getUserAddress(mContext).getCityName().length())
                    .equals("市")) {
                tv_fragment_home_search_city.setText(Tool.getUserAddress(mContext).getCityName()
                        .substring(0, Tool.getUserAddress(mContext).getCityName().length() - 1));
            } else {
                tv_fragment_home_search_city.setText(Tool.getUserAddress(mContext).getCityName());
            }
            mDialog = DialogUtil.createLoadingDialog(mContext, "请稍等");

            // Same reload as fetchData, using the newly stored city id.
            mIHomeFPresenter.showInfo(Tool.getUserAddress(mContext).getCityId());
        }
    }

    /**
     * This is the initial load for the stored city. The dialog opened here closes when the code-1
     * data is bound, or on an error code.
     */
    @Override
    protected void fetchData() {
        // Each call creates a new dialog and drops the reference to any earlier one.
        mDialog = DialogUtil.createLoadingDialog(mContext, "请稍等");

        mIHomeFPresenter.showInfo(Tool.getUserAddress(mContext).getCityId());
    }

    /**
     * Every tile maps to a followUpActions code, except a few that start a screen directly; the
     * needLogin flag decides whether a missing login leads to the login screen instead.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_fragment_home_zsp:
                followUpActions(false, 3);
                break;
            case R.id.ll_fragment_home_msp:
                followUpActions(false, 4);
                break;
            case R.id.ll_fragment_home_syxp:
                followUpActions(false, 5);
                break;
            case R.id.ll_fragment_home_zxzl:
                // The only listing tile passed with needLogin true; once logged in, code 6 reruns
                // without the login check.
                followUpActions(true, 6);
                break;
            case R.id.ll_fragment_home_mxzl:
                followUpActions(false, 7);
                break;
            case R.id.ll_fragment_home_xzlxp:
                followUpActions(false, 8);
                break;
            case R.id.ll_fragment_home_pdzq_agent:
                followUpActions(true, 16);
                break;
            case R.id.ll_fragment_home_sbd:
                followUpActions(true, 16);
                break;

            // userTypeTool comes from initListener, so a user type that changes later is not seen
            // here until the view is set up again.
            case R.id.ll_fragment_home_tjpy_agent:
                if ("3".equals(userTypeTool)) {
                    followUpActions(true, 2);
                } else {
                    followUpActions(true, 17);
                }
                break;
            // Needs no login, unlike qgxx, which opens the same activity through code 100.
            case R.id.ll_fragment_home_qzxx:
                // A local intent, so the shared intentBrandFranchise that codes 11 and 111 reuse
                // keeps pointing at BrandFranchiseActivity.
                Intent intentBd = new Intent(mContext, BrandAllActivity.class);
                intentBd.putExtra("name", "需求展示");
                startActivity(intentBd);
                break;
            case R.id.ll_fragment_home_sbpg:
                Intent intentBrandFranchiseSbdsc = new Intent(mContext, BrandAllActivity.class);
                intentBrandFranchiseSbdsc.putExtra("name", "品牌加盟");
                startActivity(intentBrandFranchiseSbdsc);
                break;
            case R.id.ll_fragment_home_qgxx:
                followUpActions(true, 100);
                break;
            case R.id.ll_fragment_home_pp_zs:
                followUpActions(false, 11);
                break;
            case R.id.ll_fragment_home_pp_jm:
                followUpActions(false, 111);
                break;
            case R.id.iv_home_fyfb:
                followUpActions(true, 14);
                break;
            case R.id.iv_home_kyfb:
                followUpActions(true, 15);
                break;
            //顾问热线
            case R.id.ll_home_wyzhp_all_click:
                showDialogPhone();
                break;
            // Checks the stored user directly rather than going through followUpActions.
            case R.id.imgg_sy_dzq:
                if (Tool.getUser(mContext) != null) {
                    Intent intent = new Intent(getActivity(), ContractListActivity.class);
                    intent.putExtra("contractType", "1");
                    getActivity().startActivity(intent);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 分享
     */
    private void showShare() {
        // Builds a one-key share whose content is set per platform in the callback; platforms not
        // named there get no content from this code.
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // Names are matched exactly; the three WeChat variants all receive the same
                // webpage-type share.
                if ("SinaWeibo".equals(platform.getName())) { // sina 微博
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setText(shareMsg);
                    paramsToShare.setImageUrl(Constants.DEF_ICON);
                    paramsToShare.setUrl(shareUrl);
                }

                if ("Wechat".equals(platform.getName())) { // wechat 微信

                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setUrl(shareUrl);
                    paramsToShare.setText(shareMsg);
                    paramsToShare.setImageUrl(Constants.DEF_ICON);
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
                if ("WechatFavorite".equals(platform.getName())) { // 微信收藏

                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setUrl(shareUrl);
                    paramsToShare.setText(shareMsg);
                    paramsToShare.setImageUrl(Constants.DEF_ICON);
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
                if ("WechatMoments".equals(platform.getName())) { // 微信朋友圈

                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setUrl(shareUrl);
                    paramsToShare.setText(shareMsg);
                    paramsToShare.setImageUrl(Constants.DEF_ICON);
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
                if ("QQ".equals(platform.getName())) { // qq

                    // QQ takes the link through setTitleUrl, while the other platforms use setUrl.
                    paramsToShare.setTitleUrl(shareUrl);  // 标题的超链接
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setText(shareMsg);
                    paramsToShare.setImageUrl(Constants.DEF_ICON);
                }
            }
        });

        // Each outcome of the share only shows a toast; nothing else reacts.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // 分享成功的回调
                Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
                String name = platform.getName();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // 分享失败的回调
                Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                // 分享取消的回调
                Toast.makeText(mContext, "分享取消", Toast.LENGTH_SHORT).show();
            }
        });

        // 启动分享
        oks.show(mContext);
    }

    /**
     * Login is judged only by whether a stored user exists, not by any token check.
     */
    private boolean userIsLogin() {
        return Tool.getUser(mContext) != null;
    }

    /**
     * @param needLogin  判断登录
     * @param actionCode 点击事件对应code
     *                   0-直接去线路委托
     *                   1-直接去经纪人入驻界面
     *                   2-发展团队
     *                   3-直接去首页
     *                   4-直接去首页（3）
     *                   5-商业新盘
     *                   6-直接去首页（2）
     *                   7-直接去首页（4）
     *                   8-写字楼新盘
     *                   9-求租
     *                   10-求购
     *                   11品牌招商
     *                   12商办贷款
     *                   13商办评估
     *                   14发布房源（需登录）/找经纪人（无需登录）
     *                   15发布客源
     *                   16手把带管理页面
     *                   17推荐朋友
     *                   100-经纪人入口
     *                   111-品牌加盟
     */
    public void followUpActions(boolean needLogin, int actionCode) {
        // Codes handled with login are 0, 1, 2, 6, 14, 15, 16, 17 and 100; any other code falls to
        // default and does nothing.
        if (needLogin) {//需要登录
            if (userIsLogin()) {//已经登录
                switch (actionCode) {
                    case 0:
                        startActivity(intentLineEntrust);
                        break;
                    case 1:
                        startActivity(intentAgent);
                        break;
                    // Codes 2, 14 and 15 open nothing yet: they record the action and ask for the
                    // user type, and the code-2 reply in response decides what happens.
                    case 2:
                        functionType = "fztd";
                        mIHomeFPresenter.judgeUserType();
                        break;
                    case 14:
                        functionType = "fyfb";
                        mIHomeFPresenter.judgeUserType();
                        break;
                    case 15:
                        functionType = "kyfb";
                        mIHomeFPresenter.judgeUserType();
                        break;
                    case 6://首页（2）: the same page as in the branch below, once logged in
                        // Reaches case 6 of the branch below, which still needs homeDataSetEntity
                        // to be present.
                        followUpActions(false, actionCode);
                        break;
                    case 16://手把带管理页面
                        startActivity(new Intent(mContext, ShootingShopsActivity.class));
                        break;
                    case 17://推荐朋友
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        // The link carries the stored user id and city id; the user is known to
                        // exist here, and the stored address is assumed to exist too.
                        intent.putExtra("baseUrl", "http://m.shopsite.example/recommend?userId=" + Tool.getUser(mContext).getData().getId() + "&cityId=" + Tool.getUserAddress(mContext).getCityId() + "&move=android");
                        intent.putExtra("webTitle", "推荐朋友");
                        intent.putExtra("isH5Source", "tjpy");//表示来自首页分享
                        intent.putExtra("type", "tjpy");
                        intent.putExtra("isShare", false);
                        startActivity(intent);
                        break;
                    //经纪人入口
                    case 100:
                        // Like the qzxx and sbpg clicks, this uses a local intent and leaves the
                        // shared intentBrandFranchise that codes 11 and 111 reuse alone.
                        Intent intentJr = new Intent(mContext, BrandAllActivity.class);
                        intentJr.putExtra("name", "经纪人入口");
                        startActivity(intentJr);
                        break;
                    default:
                        break;
                }
            } else {//未登录
                // Any code that needs a login opens the login screen when no user is stored, and
                // nothing in this code resumes the action afterwards.
                startActivity(intentLogin);
            }
        } else {
            // Codes without login are 3 to 14 and 111; any other code, such as 0 or 16, matches
            // nothing here and does nothing.
            switch (actionCode) {
                //首页
                case 3:

                    startActivity(new Intent(getContext(), HomeActivity.class));
                    break;
                //首页（3）
                case 4:
                    // Returns before data arrives, because the list comes from the parsed home
                    // entity.
                    if (homeDataSetEntity == null) break;
                    Intent shopSaleIntent = new Intent(getContext(), HomeActivity.class);
                    shopSaleIntent.putExtra("flag", "3");
                    // The cast requires the list held by the entity to be Serializable at run
                    // time, such as an ArrayList.
                    shopSaleIntent.putExtra("homeData_msp", (Serializable) homeDataSetEntity.getShopSaleList());
                    startActivity(shopSaleIntent);
                    break;
                //商业新盘
                case 5:
                    startActivity(intentBusiness);
                    break;
                //首页（2）
                case 6:
                    if (homeDataSetEntity == null) break;
                    Intent officeRentIntent = new Intent(getContext(), HomeActivity.class);
                    officeRentIntent.putExtra("flag", "2");
                    officeRentIntent.putExtra("homeData", (Serializable) homeDataSetEntity.getOfficeRentList());
                    startActivity(officeRentIntent);
                    break;
                //首页（4）
                case 7:
                    if (homeDataSetEntity == null) break;
                    Intent officeSaleIntent = new Intent(getContext(), HomeActivity.class);
                    officeSaleIntent.putExtra("flag", "4");
                    officeSaleIntent.putExtra("homeData_mxzl", (Serializable) homeDataSetEntity.getOfficeSaleList());
                    startActivity(officeSaleIntent);
                    break;


                case 8:
                    startActivity(intentNewOfficeBuild);
                    break;
                case 9:
                    // Overwrites the type extra on the shared intent, so a rent tap after a buy
                    // tap sends rent.
                    intentWantRentBuy.putExtra("type", "rent");
                    startActivity(intentWantRentBuy);
                    break;
                case 10:
                    intentWantRentBuy.putExtra("type", "buy");
                    startActivity(intentWantRentBuy);
                    break;
                case 11:
                    // Codes 11 and 111 share one intent, so each sets its own type first: zy for
                    // 11 and jm for 111.
                    intentBrandFranchise.putExtra("type", "zy");
                    startActivity(intentBrandFranchise);
                    break;
                case 111:
                    intentBrandFranchise.putExtra("type", "jm");
                    startActivity(intentBrandFranchise);
                    break;
                case 12:
                    startActivity(intentCommercialLoans);
                    break;
                case 13:
                    startActivity(intentShopOfficeBuildAssessment);
                    break;
                case 14://找经纪人
                    // Without login, code 14 finds a broker; with login, the same code starts the
                    // publish checks.
                    startActivity(intentFindABroker);
                    break;
            }
        }
    }

    @Override
    public <T> void response(T result, int code) {

        // Codes from the presenter are: 1 home data JSON, 2 user type, 3 signing status, 102 and
        // 1022 a message to show, and 202 a message followed by a trip to login. Codes 2 and 3
        // cast result to String, so they need a String payload. Code 1 accepts anything whose
        // String.valueOf is the JSON. An error code also closes the loading dialog.
        if (code == 102 || code == 1022 || code == 202) DialogUtil.closeDialog(mDialog);
        switch (code) {
            case 1:
                // Stored in the field so later taps for codes 4, 6 and 7 can pass its lists on.
                homeDataSetEntity = JSONObject.parseObject(String.valueOf(result), HomeDataSetEntity.class);
                initHomeViewDataBind(homeDataSetEntity);
                break;
            case 102:
                Toast.makeText(mContext, (String) result, Toast.LENGTH_SHORT).show();
                break;
            case 1022:
                Toast.makeText(mContext, (String) result, Toast.LENGTH_SHORT).show();
                break;
            case 2://判断经纪人认证目前所处的阶段
                // For fztd, type 1 shows the broker-only dialog, 4 or 5 is refused, 2 opens the
                // team page and 3 asks for signing status. For fyfb and kyfb, type 1 shows the
                // dialog and any other type asks for status. Example: type 2 with fztd opens the
                // team page with no status query.
                UserTokenInfoEntity mUserTokenInfoEntity = JSONObject.parseObject((String) result, UserTokenInfoEntity.class);
                String userType2 = mUserTokenInfoEntity.getData().getUserType();
                // Kept for the code-3 step, which passes it to showDialogReleaseYess.
                userTypes = mUserTokenInfoEntity.getData().getUserType();
                if (functionType.equals("fztd")) {
                    if (userType2.equals("1")) {
                        showDialogReleaseYes("发展团队");
                    } else if (userType2.equals("4") || userType2.equals("5")) {
                        Toast.makeText(mContext, "暂无权限", Toast.LENGTH_SHORT).show();
                    } else if (userType2.equals("2")) {
                        // Both links carry the stored user id and city id; the team page gets
                        // baseUrl and its share link gets shareUrl.
                        intentDevelopmentTeam.putExtra("type", "fztd");
                        intentDevelopmentTeam.putExtra("baseUrl",
                                "http://m.shopsite.example/developmentTeam?userId=" + Tool.getUser(mContext).getData().getId()
                                        + "&cityId=" + Tool.getUserAddress(mContext).getCityId());
                        intentDevelopmentTeam.putExtra("shareUrl",
                                "http://m.shopsite.example/login?userId=" + Tool.getUser(mContext).getData().getId()
                                        + "&cityId=" + Tool.getUserAddress(mContext).getCityId());
                        startActivity(intentDevelopmentTeam);
                    } else if (userType2.equals("3")) {
                        // For fztd only type 3 needs the signing check before the team page; type
                        // 2 skips it.
                        mIHomeFPresenter.selectApproveStatus(Tool.getUser(mContext).getData().getId());
                    }
                } else if (functionType.equals("fyfb")) {
                    if (userType2.equals("1")) {
                        showDialogReleaseYes("发布房源");
                    } else {
                        mIHomeFPresenter.selectApproveStatus(Tool.getUser(mContext).getData().getId());
                    }
                } else if (functionType.equals("kyfb")) {
                    if (userType2.equals("1")) {
                        showDialogReleaseYes("发布客源");
                    } else {
                        mIHomeFPresenter.selectApproveStatus(Tool.getUser(mContext).getData().getId());
                    }
                }
                break;
            case 3://认证状态
                // signFlag 1 means signed and goes to the target, 2 means signing is in progress
                // and opens the returned url, and anything else counts as unsigned.
                UserAppRoveEntity mUserAppRoveEntity = JSONObject.parseObject((String) result, UserAppRoveEntity.class);
                String signFlag = mUserAppRoveEntity.getSignFlag();
                if (functionType.equals("fztd")) {
                    if (signFlag.equals("1")) {
                        intentDevelopmentTeam.putExtra("type", "fztd");
                        intentDevelopmentTeam.putExtra("baseUrl",
                                "http://m.shopsite.example/developmentTeam?userId=" + Tool.getUser(mContext).getData().getId()
                                        + "&cityId=" + Tool.getUserAddress(mContext).getCityId());
                        intentDevelopmentTeam.putExtra("shareUrl",
                                "http://m.shopsite.example/login?userId=" + Tool.getUser(mContext).getData().getId()
                                        + "&cityId=" + Tool.getUserAddress(mContext).getCityId());
                        startActivity(intentDevelopmentTeam);
                    } else if (signFlag.equals("2")) {
                        //计划签署中
                        TsignH5Plus.loadUrl(getActivity(), "实名认证", mUserAppRoveEntity.getUrl());
                    } else {//未签署
                        // For fztd an unsigned user goes straight to company authentication, while
                        // fyfb and kyfb show a choice dialog instead.
                        startActivity(intentCompantAuthentication);
                    }
                } else if (functionType.equals("fyfb") || functionType.equals("kyfb")) {
                    if (signFlag.equals("1")) {
                        if (functionType.equals("fyfb")) {
                            startActivity(intentHomeAll);
                        } else if (functionType.equals("kyfb")) {
                            startActivity(intentUserAll);
                        }
                    } else if (signFlag.equals("2")) {
                        //计划签署中
                        TsignH5Plus.loadUrl(getActivity(), "实名认证", mUserAppRoveEntity.getUrl());

                    } else {//未签署
                        // Passes userTypes saved by the code-2 step, since this reply carries only
                        // the signing status.
                        showDialogReleaseYess(userTypes);
                    }
                }
                break;
            case 202:
                // Concatenation accepts any payload type, unlike codes 102 and 1022, which cast to
                // String.
                Toast.makeText(mContext, result + "", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(mContext, LoginAllActivity.class));
                break;
        }
    }

    /**
     * The shown caller passes userTypes, the user type from the code-2 response, such as "2" or
     * "4". The "publish directly" button reads the functionType field, which holds "fyfb" or "kyfb".
     */
    private void showDialogReleaseYess(String userType) {

        Log.e("dialogRelease", "-----------------chufa");
        // The dialog is not cancelable, so only its two buttons close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
        View v = View.inflate(mContext, R.layout.dialog_release_house, null);
        builder.setView(v);
        final AlertDialog dialog = builder.create();

        TextView tv_dialog_msg = v.findViewById(R.id.tv_dialog_msg);
        TextView tv_dialog_title = v.findViewById(R.id.tv_dialog_title);
        TextView tv_dialog_shop_details_cancel = v.findViewById(R.id.tv_dialog_shop_details_cancel);
        TextView tv_dialog_shop_details_commit = v.findViewById(R.id.tv_dialog_shop_details_commit);

        tv_dialog_title.setText("温馨提示");
        tv_dialog_shop_details_cancel.setText("直接发房源");
        tv_dialog_shop_details_commit.setText("去签署");
        tv_dialog_msg.setText("为保证房/客源的真实性，需要签署合同");
        tv_dialog_shop_details_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If functionType is neither value, this button does nothing and the dialog stays
                // open.
                if (functionType.equals("fyfb")) {
                    startActivity(intentHomeAll);
                    dialog.dismiss();
                } else if (functionType.equals("kyfb")) {
                    startActivity(intentUserAll);
                    dialog.dismiss();

                }
            }
        });
        tv_dialog_shop_details_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The dialog closes first; types 2 and 5 go to personal authentication, 3 and 4 to
                // company authentication, and any other type only closes it.
                if (userType.equals("2") || userType.equals("5")) {

                    startActivity(intentUserAuthenticationGr);
                } else if (userType.equals("3") || userType.equals("4")) {
                    startActivity(intentCompantAuthentication);
                }
            }
        });
        dialog.setCancelable(false);
        dialog.show();

    }


    /**
     * 首页数据绑定==============================首页数据绑定
     */
    private void initHomeViewDataBind(HomeDataSetEntity homeDataSetEntity) {
        // Runs only for code 1 and rebuilds every home section from the entity, then closes the
        // loading dialog.
        tv_fyfbl.setText(homeDataSetEntity.getHouseNumber());
        tv_kyfbl.setText(homeDataSetEntity.getCustomerNumber());

        // Same 市 trimming as in initListener, so the label follows the stored city after each
        // load.
        if (Tool.getUserAddress(mContext) != null) {
            if (Tool.getUserAddress(mContext).getCityName()
                    .substring(Tool.getUserAddress(mContext).getCityName().length() - 1, Tool.getUserAddress(mContext).getCityName().length())
                    .equals("市")) {
                tv_fragment_home_search_city.setText(Tool.getUserAddress(mContext).getCityName()
                        .substring(0, Tool.getUserAddress(mContext).getCityName().length() - 1));
            } else {
                tv_fragment_home_search_city.setText(Tool.getUserAddress(mContext).getCityName());
            }
        }

        //banner数据绑定----------------------------banner数据绑定
        initBannerDataBind(homeDataSetEntity.getBannerList());

        //跑马灯数据绑定
        mqv_fragment_home_pydt.startWithList(homeDataSetEntity.getArticleInfo(), R.anim.anim_bottom_in, R.anim.anim_top_out);
        // Every item opens the same screen; the position and text view are not used.
        mqv_fragment_home_pydt.setOnItemClickListener(new MarqueeViewObject.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                Intent intent = new Intent(getContext(), RealTimeActivity.class);
                startActivity(intent);
            }
        });

        //----------------------------tabLayout数据绑定
        // The pages of an earlier bind are removed first, or the new adapter would find them by
        // their tags and show them again instead of pages made from this data.
        FragmentTransaction oldPages = getChildFragmentManager().beginTransaction();
        for (Fragment page : getChildFragmentManager().getFragments()) oldPages.remove(page);
        // The removal runs at once, before the new adapter is set, and the AllowingStateLoss form
        // lets it run even after the state has been saved.
        oldPages.commitNowAllowingStateLoss();
        // Cleared and refilled in place, because the adapter from the last bind reads this same
        // list.
        fragments.clear();
        // Shop rent, sale and new lists fill positions 0 to 2, matching the first three titles.
        fragments.add(HomeShopFragment.newInstance(homeDataSetEntity.getShopRentList()));
        fragments.add(HomeShopFragment.newInstance(homeDataSetEntity.getShopSaleList()));
        fragments.add(HomeShopFragment.newInstance(homeDataSetEntity.getShopNewList()));

        // Office rent, sale and new lists fill positions 3 to 5, matching the last three titles.
        fragments.add(HomeOfficeFragment.newInstance(homeDataSetEntity.getOfficeRentList()));
        fragments.add(HomeOfficeFragment.newInstance(homeDataSetEntity.getOfficeSaleList()));
        fragments.add(HomeOfficeFragment.newInstance(homeDataSetEntity.getOfficeNewList()));
        Log.e("homesize", "--------------------fragment.size():" + fragments.size() + "title:" + titles.length);
        //禁止viewPager左右滑动
        vps_main_type_list.setSlide(false);
        // A new adapter on each bind; getCount is titles.length, which is 6 and matches the six
        // pages added above.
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

            // Left empty, so the adapter never detaches a page; with the offscreen limit at six,
            // all pages stay created in any case.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }
        });
        vps_main_type_list.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //修复切换布局高度
                vps_main_type_list.requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The limit equals the page count, so all six pages are created and kept alive.
        vps_main_type_list.setOffscreenPageLimit(titles.length);
        tab_home_type_list.setupWithViewPager(vps_main_type_list);
        // Scrollable mode lets six labels fit on narrow screens.
        tab_home_type_list.setTabMode(TabLayout.MODE_SCROLLABLE);

        // The loading dialog opened by fetchData, a refresh or a city change is closed here after a
        // code-1 bind, or in response on an error code.
        if (mDialog != null) DialogUtil.closeDialog(mDialog);
    }

    /**
     * banner数据绑定
     */
    private void initBannerDataBind(List<HomeDataSetEntity.BannerListBean> bannerList) {
        //配置图片数据源，和加载图片 方法
        xbanner_banner.setData(bannerList, null);
        // Each slot loads the picture of the banner at the same position, showing the default
        // banner while loading or on error.
        xbanner_banner.loadImage((banner, model, view, position) -> {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.default_banner)//加载过程显示的图片
                    .error(R.drawable.default_banner)//加载异常显示的图片
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);//Glide---图片加载策略

            Glide.with(getActivity())
                    .applyDefaultRequestOptions(options)
                    .load(bannerList.get(position).getApp_pic())
                    .into((ImageView) view);
        });

        xbanner_banner.setOnItemClickListener(new XBanner2.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner2 banner, Object model, View view, int position) {
                // A flag of "true" opens the banner's own app url; any other value builds an
                // article page address from its article id.
                if (bannerList.get(position).getFlag().equals("true")) {
                    intentZx.putExtra("baseUrl",
                            homeDataSetEntity.getBannerList().get(position).getApp_url());
                } else {
                    intentZx.putExtra("baseUrl",
                            "http://m.shopsite.example/news?titleId="
                                    + homeDataSetEntity.getBannerList().get(position).getArtitleId()
                                    + "&move=android");
                }
                // The banner title is used as the title of the web page.
                intentZx.putExtra("webTitle", homeDataSetEntity.getBannerList().get(position).getTitle());
                // Banner pages are opened with sharing enabled, unlike the recommend page at code
                // 17.
                intentZx.putExtra("isShare", true);
                startActivity(intentZx);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Sets the intents built in initListener to null once the fragment is destroyed.
        super.onDestroy();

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
     * Static, so it runs without a fragment instance. The client is started first, and the options
     * and listener are registered right after.
     */
    public static void startLocation(LocationClient client) {
        Log.e("equalsCityName", "------------------执行定位操作" + "client:" + client);
        if (client != null) {
            requestLocation(client);
            initLocation(client);
        }
    }

    /**
     * 开始定位
     */
    public static void requestLocation(LocationClient client) {
        // A null client is ignored.
        if (client != null) {
            client.start();
        }
    }

    /**
     * 定位参数配置
     */
    public static void initLocation(LocationClient client) {


        // Asks for high accuracy and full address data so that the fix includes a city name.
        Log.e("equalsCityName", "---------------执行定位");
        LocationClientOption option = new LocationClientOption();
        //可选，设置定位模式，默认高精度
        // LocationMode.Hight_Accuracy：高精度；
        // LocationMode. Battery_Saving：低功耗；
        // LocationMode. Device_Sensors：仅使用设备；
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        //可选，是否需要地址信息，默认为不需要，即参数为false
        //如果开发者需要获得当前点的地址信息，此处必须为true
        option.setIsNeedAddress(true);
        option.setAddrType("all");

        // Coordinate type string passed to the location SDK for the fixes it returns.
        option.setCoorType("bd09ll");

        client.setLocOption(option);

        // Adds a listener on each call; each fix builds a log text, stores the city and passes it
        // to the presenter.
        client.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                StringBuilder sb = new StringBuilder();
                sb.append("维度：").append(location.getLatitude()).append("\n");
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
                // The static field keeps the city of the last fix.
                cityNames = location.getCity();


                equalsAddress(cityNames);

            }
        });

    }

    private static void equalsAddress(String cityName) {
        // Uses the static presenter, so initEvent must have set it before any fix arrives.
        mIHomeFPresenter.equalsCityName(cityName);

    }

    /**
     * Tells the user that only brokers may use functionName; the button opens the agent entry
     * screen, and the close icon only dismisses.
     */
    private void showDialogReleaseYes(String functionName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);

        View v = View.inflate(mContext, R.layout.dialog_release_user, null);
        builder.setView(v);
        final AlertDialog dialog = builder.create();

        RelativeLayout closeClick = v.findViewById(R.id.rl_dialog_close);
        TextView tv_dialog_title = v.findViewById(R.id.tv_dialog_title);
        TextView tv_dialog_msg = v.findViewById(R.id.tv_dialog_msg);
        Button btn_dialog_just = v.findViewById(R.id.btn_dialog_just);


        // functionName appears both in msg and as the only array entry passed with the colour to
        // getTextSpan.
        String[] sourceStrArray = new String[1];
        sourceStrArray[0] = functionName;

        String msg = "经纪人有权限" + functionName;

        tv_dialog_title.setVisibility(View.GONE);

        btn_dialog_just.setText("经纪人入口 >");

        tv_dialog_msg.setGravity(Gravity.CENTER_HORIZONTAL);

        tv_dialog_msg.setText(TextColorHelper.getTextSpan(mContext,
                getResources().getColor(R.color.color_f16752),
                msg, sourceStrArray));
        btn_dialog_just.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(intentAgent);
                dialog.dismiss();
            }
        });
        closeClick.setOnClickListener(v1 -> dialog.dismiss());
        // Not cancelable, so only the button or the close icon closes the dialog.
        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * Fetches an adviser's profile and records them in the list kept in preferences under key
     * ltbean as {"list":[...]}. The default "1" from getString means nothing is stored yet.
     */
    public void getusermsg(String guwenId) {
        RetrofitHelperZu.getInstance().getRetrofitService()
                .getuserInfo(guwenId, Tool.getUserZp(getActivity()).getGuWenPhone())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String result) {
                        Log.e("fwqdsdas", "22222222");
                        UserBeanlag userBeanlag = new Gson().fromJson(result, UserBeanlag.class);
                        String name = userBeanlag.getUser().getUserName();

                        // With nothing stored, the entry is appended to the static WebUrl.ltBeans
                        // and that whole list is written, including anything it already held.
                        if (SharePreUtil.getString(getActivity(), "ltbean", "1").equals("1")) {
                            WebUrl.ltBeans.add(new ltBean.lagbean(userBeanlag.getUser().getUserName() + "(服务顾问)", userBeanlag.getUser().getHeadImg(),
                                    userBeanlag.getUser().getId()));
                            SharePreUtil.putString(getActivity(), "ltbean", "{\"list\":" + GsonUtilsed.toString(WebUrl.ltBeans) + "}");
                            Log.e("wdasdasd", "{\"list\":" + GsonUtilsed.toString(WebUrl.ltBeans) + "}");

                        } else {
                            List<ltBean.lagbean> list = new ArrayList<>();
                            // Otherwise the stored JSON is parsed back into a list to check for
                            // this adviser's id.
                            ltBean ltBean = new Gson().fromJson(SharePreUtil.getString(getActivity(), "ltbean", "1"), com.up.upcbmls.entity.ltBean.class);
                            list = ltBean.getList();
                            Log.e("dfqfsfsa", GsonUtilsed.toString(list) + 1);
                            // 仅在列表中尚无该顾问时添加一次
                            boolean exists = false;
                            // Ids are compared with equals. With stored ids 7 and 9, adviser 9
                            // writes nothing, while adviser 12 extends the list to 7, 9 and 12 and
                            // saves it.
                            for (int k = 0; k < list.size(); k++) {
                                if (list.get(k).getId().equals(userBeanlag.getUser().getId())) {
                                    exists = true;
                                    break;
                                }
                            }
                            if (!exists) {
                                list.add(new ltBean.lagbean(userBeanlag.getUser().getUserName() + "(服务顾问)", userBeanlag.getUser().getHeadImg(),
                                        userBeanlag.getUser().getId()));
                                SharePreUtil.putString(getActivity(), "ltbean", "{\"list\":" + GsonUtilsed.toString(list) + "}");
                            }


                        }
                    }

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
     * 展示电话弹窗
     */
    public void showDialogPhone() {
        // Non-cancelable dialog with cancel and dial buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogTheme);

        View v = View.inflate(getActivity(), R.layout.dialog_cancel, null);
        builder.setView(v);
        final AlertDialog dialog = builder.create();

        TextView tv_dialog_shop_details_title = v.findViewById(R.id.tv_dialog_shop_details_title);
        TextView tv_dialog_shop_details_msg = v.findViewById(R.id.tv_dialog_shop_details_msg);
        TextView tv_dialog_shop_details_cancel = v.findViewById(R.id.tv_dialog_shop_details_cancel);
        TextView tv_dialog_shop_details_commit = v.findViewById(R.id.tv_dialog_shop_details_commit);

        tv_dialog_shop_details_title.setText("业务咨询|服务投诉热线");
        tv_dialog_shop_details_msg.setText("010-55550100");
        tv_dialog_shop_details_msg.setTextColor(getResources().getColor(R.color.color_f4583e));
        tv_dialog_shop_details_cancel.setText("取消");
        tv_dialog_shop_details_commit.setText("拨打");

        tv_dialog_shop_details_commit.setOnClickListener(v12 -> {
            dialog.dismiss();

            // Dials whatever the message text holds, so changing that text changes the number;
            // ACTION_DIAL only fills in the dialer and the user still places the call.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv_dialog_shop_details_msg.getText())));

        });
        tv_dialog_shop_details_cancel.setOnClickListener(v13 -> dialog.dismiss());

        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the annotated fields to the view returned by the base class; the binding is
        // released in onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds when the view goes, while the fragment and its cached intents remain until
        // onDestroy.
        unbinder.unbind();
    }

    @Override
    public <T> T request(int requestFlag) {
        // Returns null for every flag.
        return null;
    }

}
