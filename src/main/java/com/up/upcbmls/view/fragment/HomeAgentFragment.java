/*
 * Shows the home screen for agent users. It binds home data from a presenter into the city label,
 * banner, scrolling notices, publish counts, agent strip and six tabbed listing pages, and turns
 * tile taps into function codes handled by followUpActions. Each request for home data through
 * showInfo opens a loading dialog, and the dialog closes when the presenter calls response.
 * Publishing and team features make a round trip first: functionType is set, judgeUserType answers
 * with type 2, and that may lead to selectApproveStatus answering with type 3. Static methods
 * drive a Baidu location client, and its callback reaches the presenter through a static reference
 * so that a type 11 answer can offer to switch city.
 */
package com.up.upcbmls.view.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.umeng.message.PushAgent;
import com.umeng.message.tag.TagManager;
import com.up.upcbmls.R;
import com.up.upcbmls.adapter.RecyclerviewAdapter;
import com.up.upcbmls.alipay.GsonUtilsed;
import com.up.upcbmls.api.Constants;
import com.up.upcbmls.api.manager.RetrofitHelperZu;
import com.up.upcbmls.base.BaseFragment;
import com.up.upcbmls.entity.ChangeCityEntity;
import com.up.upcbmls.entity.HomeDataEntity;
import com.up.upcbmls.entity.HomeDataSetEntity;
import com.up.upcbmls.entity.ShopListEntity;
import com.up.upcbmls.entity.UserAddress;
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
import com.up.upcbmls.view.diy.horizontallistview.HorizontalListView;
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

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the presenter's view, so every server result arrives in response with an int type, and
 * its branches decide what the screen does next.
 */
@SuppressLint("RtlHardcoded")
public class HomeAgentFragment extends BaseFragment implements View.OnClickListener, IHomeFView {
    private static List<ShopListEntity.ListBean> listShopRent;
    private int functionNum;
    @BindView(R.id.activity_popup)
    LinearLayout activity_popup;
    @BindView(R.id.iv_fragment_home_agent_tjpy_fztd)
    ImageView iv_fragment_home_agent_tjpy_fztd;
    @BindView(R.id.vps_main_type_list)
    ViewPagerSlide vps_main_type_list;
    @BindView(R.id.tab_home_type_list)
    TabLayout tab_home_type_list;
    @BindView(R.id.ll_fragment_home_zsp)
    LinearLayout ll_fragment_home_zsp;
    @BindView(R.id.ll_fragment_home_msp)
    LinearLayout ll_fragment_home_msp;
    @BindView(R.id.ll_fragment_home_syxp)
    LinearLayout ll_fragment_home_syxp;
    @BindView(R.id.ll_fragment_home_pdzq_agent)
    LinearLayout ll_fragment_home_pdzq_agent;
    @BindView(R.id.ll_fragment_home_zxzl)
    LinearLayout ll_fragment_home_zxzl;
    @BindView(R.id.ll_fragment_home_mxzl)
    LinearLayout ll_fragment_home_mxzl;
    @BindView(R.id.ll_fragment_home_xzlxp)
    LinearLayout ll_fragment_home_xzlxp;
    @BindView(R.id.ll_fragment_home_qzxx)
    LinearLayout ll_fragment_home_qzxx;
    @BindView(R.id.ll_fragment_home_qgxx)
    LinearLayout ll_fragment_home_qgxx;
    @BindView(R.id.ll_fragment_home_pp_zs)
    LinearLayout ll_fragment_home_pp_zs;
    @BindView(R.id.ll_fragment_home_pp_jm)
    LinearLayout ll_fragment_home_pp_jm;
    @BindView(R.id.ll_fragment_home_sbd)
    LinearLayout ll_fragment_home_sbd;
    @BindView(R.id.ll_fragment_home_sbpg)
    LinearLayout ll_fragment_home_sbpg;
    @BindView(R.id.ll_home_wyzhp_all_click)
    LinearLayout ll_home_wyzhp_all_click;
    @BindView(R.id.vsrl_home_refresh)
    VpSwipeRefreshLayout vsrl_home_refresh;
    @BindView(R.id.mqv_fragment_home_pydt)
    MarqueeViewObject mqv_fragment_home_pydt;
    @BindView(R.id.tv_kyfbl)
    TextView tv_kyfbl;
    @BindView(R.id.tv_fyfbl)
    TextView tv_fyfbl;
    @BindView(R.id.xbanner_banner)
    XBanner2 xbanner_banner;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_fragment_home_search_city)
    TextView tv_fragment_home_search_city;
    @BindView(R.id.iv_home_fyfb)
    ImageView iv_home_fyfb;
    @BindView(R.id.iv_home_kyfb)
    ImageView iv_home_kyfb;
    @BindView(R.id.riv_home_wyzhp_user_photo)
    RoundImageView riv_home_wyzhp_user_photo;
    @BindView(R.id.imgg_sy_dzq)
    ImageView img_fragmen_dzqz;
    @BindView(R.id.hlv_dktj)
    HorizontalListView hlv_dktj;
    /**
     * The field name differs from its layout id. onClick matches on the id
     * ll_fragment_home_tjpy_agent, and initListener swaps the image inside this tile according to
     * the user type.
     */
    @BindView(R.id.ll_fragment_home_tjpy_agent)
    LinearLayout ll_fragment_home_fztd;
    /**
     * This is static because the static location callback reaches the presenter through
     * equalsAddress. It is set in initEvent and cleared when that fragment is destroyed, so a
     * location fix that arrives outside that span is ignored.
     */
    private static IHomeFPresenter mIHomeFPresenter;
    /**
     * This holds the presenter this instance created. onDestroy compares it with the static field,
     * so it clears only its own presenter and leaves one published by another live instance.
     */
    private IHomeFPresenter ownPresenter;
    /**
     * Records which permission flow is waiting for a reply: "fztd", "fyfb" or "kyfb". The type 2
     * and type 3 branches of response and the release dialog read it. While it is empty, those
     * results open nothing.
     */
    private String functionType = "";
    /**
     * Holds the six child pages in the same order as titles. The pager adapter indexes both lists
     * by position.
     */
    List<Fragment> fragments = new ArrayList<>();
    private String userType = "";
    /**
     * Set from the user type in the latest type 2 result. A type 3 result with an unsigned status
     * passes it to showDialogReleaseYess.
     */
    private String userTypes = "";
    private PushAgent mPushAgent;

    @Override
    protected int getLayout() {
        return R.layout.fragment_home_agent;
    }


    /**
     * These intents are built once in initListener and reused on every tap. Extras put on a shared
     * intent replace the earlier value under the same key, so a second launch never carries a
     * stale extra under that key.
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

    ChangeCityEntity changeCityEntity;
    String[] titles;
    /**
     * shareTitle, shareMsg and shareUrl are the fixed content that showShare hands to every
     * platform.
     */
    private String shareTitle = "好店";
    private String shareMsg = "中国商办联卖联租平台-CBMLS";
    private String shareUrl = "https://a.app.qq.com/o/simple.jsp?pkgname=com.up.upcbmls";
    /**
     * The first successful bind of home data skips the EventBus post. Only reloads after it tell
     * the child pages to refresh.
     */
    private boolean isFirst = true;

    /**
     * Asks the push tag manager for the tags stored on the server and logs each one. It relies on
     * mPushAgent, which is set in initListener.
     */
    private void initDelTag() {
        mPushAgent.getTagManager().getTags(new TagManager.TagListCallBack() {
            @Override
            public void onMessage(boolean b, List<String> list) {
                // A successful call lists every tag with its index in the log.
                for (int i = 0; i < list.size(); i++) {
                    Log.e("UmengAliasTag", "Main------服务器端所有的tag标签：i:" + i + "----" + list.get(i));
                }
            }
        });
    }

    /**
     * Handles the return from the city picker that the city label starts with request code 1.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 1 from that picker leads to a reload. Any other result leaves the
        // label and the data as they were.
        if (requestCode == 1 && resultCode == 1) {
            // Drops a trailing 市 from the stored city name for the label. For example, 上海市 shows
            // as 上海, while a name without that suffix shows unchanged.
            if (Tool.getUserAddress(mContext).getCityName().substring(Tool.getUserAddress(mContext).getCityName().length() - 1, Tool.getUserAddress(mContext).getCityName().length()).equals("市")) {
                tv_fragment_home_search_city.setText((Tool.getUserAddress(mContext).getCityName().substring(0, Tool.getUserAddress(mContext).getCityName().length() - 1)));
            } else {
                tv_fragment_home_search_city.setText(Tool.getUserAddress(mContext).getCityName());
            }
            // Replaces the mDialog reference with a new loading dialog. The reload started below
            // is what closes it.
            mDialog = DialogUtil.createLoadingDialog(getActivity(), "请稍等");
            mIHomeFPresenter.showInfo(Tool.getUserAddress(mContext).getCityId());
        }
    }

    /**
     * Posts the plain string "updateHomeShop1" on the default EventBus. Any subscriber that takes
     * String events receives it, including those in the child listing pages if they subscribe.
     */
    public void updateDataFragment() {
        EventBus.getDefault().post("updateHomeShop1");
    }

    @Override
    protected void fetchData() {
        // The loading dialog opened here is closed in initHomeViewDataBind once the type 1 result
        // arrives, or in response on an error type.
        mDialog = DialogUtil.createLoadingDialog(getActivity(), "请稍等");
        mIHomeFPresenter.showInfo(Tool.getUserAddress(mContext).getCityId());
    }

    /**
     * Creates the presenter and publishes it in the static field. fetchData, pull to refresh, the
     * picker result and the location callback all go through that field, so this must run before
     * any of them.
     */
    @Override
    protected void initEvent() {
        mIHomeFPresenter = new HomeFPresenterImpl(this);
        ownPresenter = mIHomeFPresenter;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        // Loads a default avatar into the round image view until other data is available.
        Glide.with(getActivity()).load("https://img.homesite.example/431d68f6c7654d3623de7b8872b1dd4.png").into(riv_home_wyzhp_user_photo);//默认加载
        initListener();
    }

    /**
     * Cached from the stored user in initListener. When no user is stored it stays null, so the
     * recommend or team tile takes the recommend branch, code 17, which then asks for login.
     */
    String userTypeTool;

    @SuppressLint("SetTextI18n")
    private void initListener() {
        // Updates the label only when an address is stored, trimming a trailing 市 in the same way
        // as onActivityResult.
        if (Tool.getUserAddress(mContext) != null) {
            if (Tool.getUserAddress(mContext).getCityName().substring(Tool.getUserAddress(mContext).getCityName().length() - 1, Tool.getUserAddress(mContext).getCityName().length()).equals("市")) {
                tv_fragment_home_search_city.setText((Tool.getUserAddress(mContext).getCityName().substring(0, Tool.getUserAddress(mContext).getCityName().length() - 1)));
            } else {
                tv_fragment_home_search_city.setText(Tool.getUserAddress(mContext).getCityName());
            }
        }
        if (Tool.getUser(mContext) != null) {
            userTypeTool = Tool.getUser(mContext).getData().getUserType();
            // User type "3" sees the team development image on the tile, and all other types see
            // the recommend friends image. onClick makes the same split.
            if ("3".equals(userTypeTool)) {
                iv_fragment_home_agent_tjpy_fztd.setImageResource(R.mipmap.iv_home_fztd_agent);
            } else {
                iv_fragment_home_agent_tjpy_fztd.setImageResource(R.mipmap.iv_home_tjpy_agent);
            }
        }
        // Each target screen gets one intent here. onDestroy nulls most of them, so a tap after
        // destruction would pass null to startActivity.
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
        intentLineEntrust = new Intent(mContext, LineEntrustActivity.class);
        intentMyTeam = new Intent(mContext, MyTeamActivity.class);
        intentDevelopmentTeam = new Intent(mContext, WebViewTrActivity.class);
        intentCompantAuthentication = new Intent(mContext, CompantAuthenticationActivity.class);
        intentUserAuthenticationGr = new Intent(mContext, UserAuthenticationActivity.class);
        intentUserAll = new Intent(mContext, ReleaseUserAllActivity.class);
        intentHomeAll = new Intent(mContext, ReleaseHouseAllActivity.class);
        intentZx = new Intent(mContext, WebViewActivity.class);
        // All tiles share this fragment as their listener, and onClick tells them apart by view
        // id.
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
        img_fragmen_dzqz.setOnClickListener(this);
        mPushAgent = PushAgent.getInstance(getActivity());
        // The city label opens the picker for a result. onActivityResult handles request code 1.
        tv_fragment_home_search_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, SelectCityListActivity.class);
                startActivityForResult(intent, 1);
            }
        });
        //初始化刷新监听
        vsrl_home_refresh.setOnRefreshListener(() -> {
            // The swipe spinner is stopped at once because the loading dialog shows progress
            // instead. The reload then runs through the same showInfo path as fetchData.
            vsrl_home_refresh.setRefreshing(false);
            mDialog = DialogUtil.createLoadingDialog(getActivity(), "请稍等");
            mIHomeFPresenter.showInfo(Tool.getUserAddress(mContext).getCityId());
        });
        /**
         * 绑定布局Tab
         */
        titles = new String[]{"租商铺", "买商铺", "商业新盘", "租写字楼", "买写字楼", "写字楼新盘"};
        // The pages are added in the same order as titles, so tab i shows fragments.get(i). Both
        // lists must stay the same length because getCount reads titles.
        fragments.add(HomeShopNew1Fragment.newInstance());
        fragments.add(HomeShopNew2Fragment.newInstance());
        fragments.add(HomeShopNew3Fragment.newInstance());
        fragments.add(HomeShopNew4Fragment.newInstance());
        fragments.add(HomeShopNew5Fragment.newInstance());
        fragments.add(HomeShopNew6Fragment.newInstance());
        vps_main_type_list.setSlide(false);
        // Uses the child fragment manager, so the pages belong to this fragment rather than to the
        // hosting activity.
        vps_main_type_list.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            // Overriding destroyItem without calling super means a page is never detached when it
            // leaves the offscreen range. With the limit below, all six pages stay alive.
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            }
        });
        vps_main_type_list.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Asks for a new layout pass each time a page is selected, so the pager is
                // measured again with that page.
                vps_main_type_list.requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The offscreen limit equals the page count of six, so every page is created up front and
        // kept.
        vps_main_type_list.setOffscreenPageLimit(titles.length);
        // The tab labels come from getPageTitle, which means from titles.
        tab_home_type_list.setupWithViewPager(vps_main_type_list);
        tab_home_type_list.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    /**
     * The static presenter is cleared only when it is still this instance's own. A location fix
     * that arrives afterwards then returns early in equalsAddress.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mIHomeFPresenter == ownPresenter) {
            mIHomeFPresenter = null;
        }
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
     * Holds the last city name reported by the location callback. It starts as an empty string,
     * and the type 11 branch of response compares it with the stored city.
     */
    private static String cityNames = "";

    /**
     * Runs on the given client, and a null client is skipped. It starts the client first, then
     * sets options and registers a listener. Each call adds another listener, so calling it twice
     * makes every fix reach equalsAddress twice.
     */
    public static void startLocation(LocationClient locationClient) {
        Log.e("equalsCityName", "------------------执行定位操作" + "client:" + locationClient);
        if (locationClient != null) {
            //开启定位
            requestLocation(locationClient);
            //配置定位信息
            initLocation(locationClient);
        }
    }

    /**
     * 开启定位
     */
    public static void requestLocation(LocationClient locationClient) {
        // Starts the client only when it is not null.
        if (null != locationClient) {
            //开启定位
            locationClient.start();
        }
    }

    /**
     * 配置定位参数
     */
    public static void initLocation(LocationClient locationClient) {
        // Asks for high accuracy, all address fields and bd09ll coordinates, so that a fix carries
        // a city name.
        Log.e("equalsCityName", "---------------执行定位");
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        option.setAddrType("all");//all=全部地址信息
        option.setCoorType("bd09ll");//设置返回经纬度坐标类型
        option.setIsNeedAddress(true);//以获取到国家，省份，城市，区县，街道，以上可用
        // The listener registered right after this reports every fix to equalsAddress.
        locationClient.setLocOption(option);
        //给我们注册一个定位的监听器
        locationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // The builder only collects the fix for the log; only the city name goes on to the
                // presenter.
                StringBuilder builder = new StringBuilder();
                builder.append("维度：").append(bdLocation.getLatitude()).append("\n");
                builder.append("经度：").append(bdLocation.getLongitude()).append("\n");
                builder.append("国家：").append(bdLocation.getCountry()).append("\n");
                builder.append("省：").append(bdLocation.getProvince()).append("\n");
                builder.append("市：").append(bdLocation.getCity()).append("\n");
                builder.append("区：").append(bdLocation.getDistrict()).append("\n");
                builder.append("街道：").append(bdLocation.getStreet()).append("\n");
                builder.append("定位方式：");
                // Only a GPS or network fix adds a label after the mode line. Any other type
                // leaves it blank.
                Log.e("tag", "当前的定位方式=" + bdLocation.getLocType());
                //61：GPS定位  161：网络定位
                if (bdLocation.getLocType() == BDLocation.TypeGpsLocation) {
                    builder.append("GPS");
                } else if (bdLocation.getLocType() == BDLocation.TypeNetWorkLocation) {
                    builder.append("网络");
                }
                Log.e("equalsCityName", "0-00000----------------定位的 地点：" + builder);
                // Saves the city in the static field before the presenter is asked. The type 11
                // result compares against this saved value, not against the fix.
                cityNames = bdLocation.getCity();
                equalsAddress(cityNames);
            }
        });
    }

    /**
     * Passes the located city to the presenter, which replies through response with type 11.
     */
    private static void equalsAddress(String cityNames) {
        // Skips the call when no fragment has a live presenter, for example before initEvent or
        // after onDestroy.
        if (mIHomeFPresenter == null) {
            return;
        }
        mIHomeFPresenter.equalsCityName(cityNames);
    }


    /**
     * Shows a dialog that cannot be dismissed with the back key and offers to switch to the
     * located city. Cancel leaves the stored city unchanged, so a later fix with a different city
     * can offer it again.
     */
    @SuppressLint("SetTextI18n")
    private void showUpdateCityDialog(ChangeCityEntity changeCityEntity, String cityNames) {
        View view;
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
        view = View.inflate(mContext, R.layout.dialog_update_city, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        TextView tv_dialog_phone_cancel = view.findViewById(R.id.tv_dialog_phone_cancel);//取消
        TextView tv_dialog_phone_phone = view.findViewById(R.id.tv_dialog_phone_phone);//城市名称
        TextView tv_dialog_phone_go_phone = view.findViewById(R.id.tv_dialog_phone_go_phone);//确定
        // Shows the located name exactly as reported, with no trimming of 市.
        tv_dialog_phone_phone.setText(cityNames);
        tv_dialog_phone_cancel.setOnClickListener((View v) -> {
            dialog.dismiss();//取消对话框
        });
        tv_dialog_phone_go_phone.setOnClickListener((View v) -> {
            // The located city is saved with its province. The home data is then reloaded for the
            // new city id from storage rather than from the entity.
            UserAddress userAddress = new UserAddress(cityNames, changeCityEntity.getCityId());
            userAddress.setProvinceId(changeCityEntity.getProvinceId());
            Tool.saveAddress(mContext, userAddress);//存储用户地址
            mDialog = DialogUtil.createLoadingDialog(getActivity(), "请稍等");
            mIHomeFPresenter.showInfo(Tool.getUserAddress(mContext).getCityId());
            dialog.dismiss();
        });
        // With back disabled, the dialog closes only through its cancel or confirm buttons.
        dialog.setCancelable(false);//返回键失效
        dialog.show();
    }

    /**
     * Maps each tile to a code and login flag for followUpActions. A few tiles start a screen
     * directly: the two BrandAllActivity tiles differ only in the name extra, and the contract
     * tile checks login itself.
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
                followUpActions(true, 6);
                break;
            case R.id.ll_fragment_home_mxzl:
                followUpActions(false, 7);
                break;
            case R.id.ll_fragment_home_xzlxp:
                followUpActions(false, 8);
                break;
            case R.id.ll_fragment_home_pdzq_agent:
                // This tile and the sbd tile both use code 16, so both open the shooting shops
                // screen after login.
                followUpActions(true, 16);
                break;
            //推荐朋友 / 发展团队
            case R.id.ll_fragment_home_tjpy_agent:
                // Matches the image chosen in initListener. Type "3" takes code 2, the team
                // permission check, and all others take code 17, the recommend page.
                if ("3".equals(userTypeTool)) {
                    followUpActions(true, 2);
                } else {
                    followUpActions(true, 17);
                }
                break;
            case R.id.ll_fragment_home_sbd:
                followUpActions(true, 16);
                break;
            case R.id.ll_fragment_home_sbpg:
                Intent intentBrandFranchiseSbdsc = new Intent(mContext, BrandAllActivity.class);
                intentBrandFranchiseSbdsc.putExtra("name", "品牌加盟");
                startActivity(intentBrandFranchiseSbdsc);
                break;
            case R.id.ll_home_wyzhp_all_click:
                showDialogPhone();
                break;
            case R.id.iv_home_fyfb:
                followUpActions(true, 14);
                break;
            case R.id.iv_home_kyfb:
                followUpActions(true, 15);
                break;
            case R.id.ll_fragment_home_qzxx:
                Intent intentBd = new Intent(mContext, BrandAllActivity.class);
                intentBd.putExtra("name", "需求展示");
                startActivity(intentBd);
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
            case R.id.imgg_sy_dzq:
                // Without a stored user, this tile opens LoginActivity, while followUpActions
                // sends users to LoginAllActivity.
                if (Tool.getUser(mContext) != null) {
                    Intent intent = new Intent(getActivity(), ContractListActivity.class);
                    intent.putExtra("contractType", "1");
                    getActivity().startActivity(intent);
                } else {
                    Intent intentLogin = new Intent(getContext(), LoginActivity.class);
                    startActivity(intentLogin);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the ShareSDK one-key share panel. The customize callback fills the same title, text,
     * icon and link for each named platform as the user picks it.
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                if ("SinaWeibo".equals(platform.getName())) {
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setText(shareMsg);
                    paramsToShare.setImageUrl(Constants.DEF_ICON);
                    paramsToShare.setUrl(shareUrl);
                }
                // The three WeChat targets also set the webpage share type, so the link is shared
                // as a page card.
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

                // QQ receives the link as the title hyperlink instead of through setUrl.
                if ("QQ".equals(platform.getName())) {
                    paramsToShare.setTitleUrl(shareUrl); // 标题的超链接
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setText(shareMsg);
                    paramsToShare.setImageUrl(Constants.DEF_ICON);
                }
            }
        });

        // Only a toast reports completion, error or cancel; nothing else changes.
        oks.setCallback(new PlatformActionListener() {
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
        oks.show(mContext);
    }

    /**
     * 是否登录
     * @return true 已登录
     */
    private boolean userIsLogin() {
        // A user counts as signed in exactly when Tool returns a stored user.
        return Tool.getUser(mContext) != null;
    }


    /**
     * 首页相关功能操作
     * 前后续
     *
     * @param needLogin  是否需要登录
     * @param function 功能
     */
    public void followUpActions(boolean needLogin, int function) {
        // needLogin says whether the feature needs a signed-in user. The same function code can mean
        // different things in the two branches: 14 checks publishing rights when it needs login,
        // and opens the broker search when it does not.
        if (needLogin) {
            // When no user is stored, every code in this branch opens the login screen. Codes not
            // listed fall to default and do nothing.
            if (userIsLogin()) {//已登录操作
                switch (function) {
                    case 6:
                        // homeDataSetEntity stays null until the first type 1 result, so a tap
                        // before the data arrives does nothing.
                        if (homeDataSetEntity == null) {
                            break;
                        }
                        Intent intentZuxzl = new Intent(getContext(), HomeActivity.class);
                        intentZuxzl.putExtra("flag", "2");
                        // Passes the office rent list from the latest home data as a Serializable
                        // extra, with flag "2" telling HomeActivity which list to show.
                        intentZuxzl.putExtra("homeData", (Serializable) homeDataSetEntity.getOfficeRentList());
                        startActivity(intentZuxzl);
                        break;
                    case 0:
                        startActivity(intentLineEntrust);
                        break;
                    case 17:
                        Intent intents = new Intent(mContext, WebViewActivity.class);
                        // Builds the recommend page address from the stored user id and city id.
                        // The page opens with sharing off.
                        intents.putExtra("baseUrl", "http://m.homesite.example/recommend?userId=" + Tool.getUser(mContext).getData().getId() + "&cityId=" + Tool.getUserAddress(mContext).getCityId() + "&move=android");
                        intents.putExtra("webTitle", "推荐朋友");
                        intents.putExtra("isH5Source", "tjpy");
                        intents.putExtra("type", "tjpy");
                        intents.putExtra("isShare", false);
                        startActivity(intents);
                        break;
                    case 2:
                        // functionType must be set before judgeUserType, because the type 2 branch
                        // of response reads it to choose the next step. The same holds for codes
                        // 14 and 15.
                        functionType = "fztd";
                        mIHomeFPresenter.judgeUserType();//发展团队权限
                        break;
                    case 1:
                        startActivity(intentAgent);
                        break;
                    case 100:
                        Intent intentJr = new Intent(mContext, BrandAllActivity.class);
                        intentJr.putExtra("name", "经纪人入口");
                        startActivity(intentJr);
                        break;
                    case 16:
                        startActivity(new Intent(mContext, ShootingShopsActivity.class));
                        break;
                    case 14:
                        functionType = "fyfb";
                        mIHomeFPresenter.judgeUserType();//发布房源权限
                        break;
                    case 15:
                        functionType = "kyfb";
                        mIHomeFPresenter.judgeUserType();//发布客源权限
                        break;
                    default:
                        break;
                }
            } else {//未登录的跳转登录页面
                startActivity(intentLogin);
            }
        } else {
            // Here no login is needed. Code 14 opens the broker search, while with login it starts
            // the publishing permission check.
            switch (function) {
                case 5:
                    startActivity(intentBusiness);
                    break;
                case 11:
                    // Codes 11 and 111 launch the same shared intent. Each puts its own type
                    // value, zy or jm, replacing the previous one.
                    intentBrandFranchise.putExtra("type", "zy");
                    startActivity(intentBrandFranchise);
                    break;
                case 111:
                    intentBrandFranchise.putExtra("type", "jm");
                    startActivity(intentBrandFranchise);
                    break;
                case 8:
                    startActivity(intentNewOfficeBuild);
                    break;
                case 9:
                    // Codes 9 and 10 reuse intentWantRentBuy and set type to rent or buy in the
                    // same way.
                    intentWantRentBuy.putExtra("type", "rent");
                    startActivity(intentWantRentBuy);
                    break;
                case 10:
                    intentWantRentBuy.putExtra("type", "buy");
                    startActivity(intentWantRentBuy);
                    break;
                case 12:
                    startActivity(intentCommercialLoans);
                    break;
                case 13:
                    startActivity(intentShopOfficeBuildAssessment);
                    break;
                case 14:
                    startActivity(intentFindABroker);
                    break;
                case 3:
                    // Flag "1" is sent without list data, unlike flags 2 to 4, which pass a list
                    // from the home data.
                    Intent intent = new Intent(getContext(), HomeActivity.class);
                    intent.putExtra("flag", "1");
                    startActivity(intent);
                    break;
                case 6:
                    Intent intent2 = new Intent(getContext(), HomeActivity.class);
                    intent2.putExtra("flag", "2");
                    intent2.putExtra("homeData", (Serializable) homeDataSetEntity.getOfficeRentList());
                    startActivity(intent2);
                    break;
                case 4:
                    // Codes 4 and 7 do nothing until home data has loaded.
                    if (homeDataSetEntity == null) {
                        break;
                    }
                    Intent intent3 = new Intent(getContext(), HomeActivity.class);
                    intent3.putExtra("flag", "3");
                    intent3.putExtra("homeData_msp", (Serializable) homeDataSetEntity.getShopSaleList());
                    startActivity(intent3);
                    break;
                case 7:
                    if (homeDataSetEntity == null) {
                        break;
                    }
                    Intent intent4 = new Intent(getContext(), HomeActivity.class);
                    intent4.putExtra("flag", "4");
                    intent4.putExtra("homeData_mxzl", (Serializable) homeDataSetEntity.getOfficeSaleList());
                    startActivity(intent4);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Holds the latest home data. The type 1 branch of response replaces it, and followUpActions
     * and the banner clicks read it.
     */
    HomeDataSetEntity homeDataSetEntity;

    /**
     * Dispatches each presenter result by type: 1 is home data, 2 is the user type, 3 is approval
     * status, 11 is the city check, and 102, 202 and 1022 are messages.
     */
    @Override
    public <T> void response(T result, int type) {
        // The message types close the loading dialog here, because initHomeViewDataBind, which
        // closes it on success, is not reached for them.
        if ((type == 102 || type == 202 || type == 1022) && mDialog != null) {
            DialogUtil.closeDialog(mDialog);
        }
        if (type == 1) {//接口请求成功
            // String.valueOf turns the result into text before fastjson parses it. The parsed
            // object is stored first because the binding and later taps read the field.
            homeDataSetEntity = JSONObject.parseObject(String.valueOf(result), HomeDataSetEntity.class);
            initHomeViewDataBind(homeDataSetEntity);
        } else if (type == 2) {
            // Keeps the type both locally and in userTypes. The local copy picks the branch now,
            // and the field is used later by the type 3 dialog.
            UserTokenInfoEntity userTokenInfoEntity = JSONObject.parseObject((String) result, UserTokenInfoEntity.class);
            String userType = userTokenInfoEntity.getData().getUserType();
            userTypes = userTokenInfoEntity.getData().getUserType();
            // For the team flow, type "1" gets the agent-only dialog, "4" and "5" get a
            // no-permission toast, and "2" and "3" open the team page with a share link. Any other
            // type does nothing.
            if (functionType.equals("fztd")) {
                if (userType.equals("1")) {
                    showDialogReleaseYes("发展团队");//发展团队
                } else if (userType.equals("4") || userType.equals("5")) {
                    Toast.makeText(mContext, "暂无权限", Toast.LENGTH_SHORT).show();
                } else if (userType.equals("2")) {
                    Intent intents = new Intent(mContext, WebViewTrActivity.class);
                    intents.putExtra("type", "fztd");
                    intents.putExtra("baseUrl", "http://m.homesite.example/developmentTeam?userId=" + Tool.getUser(mContext).getData().getId() + "&cityId=" + Tool.getUserAddress(mContext).getCityId());
                    intents.putExtra("shareUrl", "http://m.homesite.example/login?userId=" + Tool.getUser(mContext).getData().getId() + "&cityId=" + Tool.getUserAddress(mContext).getCityId());
                    startActivity(intents);
                } else if (userType.equals("3")) {//发展团队
                    Intent intents = new Intent(mContext, WebViewTrActivity.class);
                    intents.putExtra("type", "fztd");
                    intents.putExtra("baseUrl", "http://m.homesite.example/developmentTeam?userId=" + Tool.getUser(mContext).getData().getId() + "&cityId=" + Tool.getUserAddress(mContext).getCityId());
                    intents.putExtra("shareUrl", "http://m.homesite.example/login?userId=" + Tool.getUser(mContext).getData().getId() + "&cityId=" + Tool.getUserAddress(mContext).getCityId());
                    startActivity(intents);
                }
            } else if (functionType.equals("fyfb")) {//发布房源
                // For either publish flow, type "1" gets the agent-only dialog. Every other type
                // asks for approval status, which comes back as type 3.
                if (userType.equals("1")) {
                    showDialogReleaseYes("发布房源");
                } else {
                    mIHomeFPresenter.selectApproveStatus(Tool.getUser(mContext).getData().getId());
                }
            } else if (functionType.equals("kyfb")) {//发布客源
                if (userType.equals("1")) {
                    showDialogReleaseYes("发布客源");
                } else {
                    mIHomeFPresenter.selectApproveStatus(Tool.getUser(mContext).getData().getId());
                }
            }
        } else if (type == 11) {//切换城市
            // The dialog appears only when the presenter reports status true and the located city
            // differs from the stored name. For example, a stored 北京市 with a fix of 北京市 shows
            // nothing.
            changeCityEntity = (ChangeCityEntity) result;
            if (changeCityEntity.isStatus()) {//定位城市与当前城市不同时提示切换
                if (!cityNames.equals(Tool.getUserAddress(mContext).getCityName())) {
                    showUpdateCityDialog(changeCityEntity, cityNames);
                }
            }
        } else if (type == 3) {
            // signFlag "1" means signing is done, "2" means it is in progress and the signing page
            // is loaded, and any other value means it has not started.
            UserAppRoveEntity userAppRoveEntity = JSONObject.parseObject((String) result, UserAppRoveEntity.class);
            if (functionType.equals("fztd")) {
                if (userAppRoveEntity.getSignFlag().equals("1")) {//签署完成 进入发展团队
                    Intent intents = new Intent(mContext, WebViewTrActivity.class);
                    intents.putExtra("type", "fztd");
                    intents.putExtra("baseUrl", "http://m.homesite.example/developmentTeam?userId=" + Tool.getUser(mContext).getData().getId() + "&cityId=" + Tool.getUserAddress(mContext).getCityId());
                    intents.putExtra("shareUrl", "http://m.homesite.example/login?userId=" + Tool.getUser(mContext).getData().getId() + "&cityId=" + Tool.getUserAddress(mContext).getCityId());
                    startActivity(intents);
                } else if (userAppRoveEntity.getSignFlag().equals("2")) {//进行中  进入签署
                    TsignH5Plus.loadUrl(getActivity(), "实名认证", userAppRoveEntity.getUrl());
                } else {//未开始  点击开始认证
                    // In the team flow an unsigned user always goes to company authentication. In
                    // the publish flows showDialogReleaseYess picks the screen by user type.
                    startActivity(intentCompantAuthentication);
                }
            } else if (functionType.equals("fyfb") || functionType.equals("kyfb")) {//发布房源,客源
                if (userAppRoveEntity.getSignFlag().equals("1")) {//签署完成    进入对应页面
                    if (functionType.equals("fyfb")) {
                        startActivity(intentHomeAll);
                    } else if (functionType.equals("kyfb")) {
                        startActivity(intentUserAll);
                    }
                } else if (userAppRoveEntity.getSignFlag().equals("2")) {//进行中  进入签署
                    TsignH5Plus.loadUrl(getActivity(), "实名认证", userAppRoveEntity.getUrl());
                } else {//未开始  点击开始认证
                    // userTypes comes from the type 2 result that started this flow.
                    showDialogReleaseYess(userTypes);
                }
            }
        } else if (type == 102) {
            // Types 102 and 1022 carry a message that is cast to String. Type 202 also sends the
            // user to the login screen.
            Toast.makeText(mContext, (String) result, Toast.LENGTH_SHORT).show();
        } else if (type == 202) {
            Toast.makeText(mContext, "" + result, Toast.LENGTH_SHORT).show();
            startActivity(new Intent(mContext, LoginAllActivity.class));
        } else if (type == 1022) {
            Toast.makeText(mContext, (String) result, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The view gives the presenter nothing on request and always returns null.
     */
    @Override
    public <T> T request(int i) {
        return null;
    }

    /**
     * Offers an unsigned user two ways on: publish right away, or go to sign. The choice of screen
     * depends on functionType and the given user type.
     */
    @SuppressLint("SetTextI18n")
    private void showDialogReleaseYess(String userType) {
        Log.e("dialogRelease", "-----------------chufa");
        /**
         * 权限判断dialog
         */
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogTheme);
        View view = View.inflate(getActivity(), R.layout.dialog_release_house, null);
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

        tv_dialog_shop_details_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publish directly opens the house or customer release screen for the pending
                // flow. If functionType is neither "fyfb" nor "kyfb", the button does nothing and
                // the dialog stays open, since back is disabled.
                if (functionType.equals("fyfb")) {
                    startActivity(intentHomeAll);
                    dialog.dismiss();
                } else if (functionType.equals("kyfb")) {
                    getActivity().startActivity(intentUserAll);
                    dialog.dismiss();
                }
            }
        });

        tv_dialog_shop_details_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Types "2" and "5" go to personal authentication, and "3" and "4" to company
                // authentication. Any other type only closes the dialog.
                if (userType.equals("2") || userType.equals("5")) {
                    startActivity(intentUserAuthenticationGr);
                } else if (userType.equals("3") || userType.equals("4")) {
                    startActivity(intentCompantAuthentication);
                }
            }
        });
        dialog.setCancelable(false);//返回键失效
        dialog.show();
    }

    /**
     * Tells a type "1" user that only agents may use the named feature. The button opens the agent
     * entry screen, and the close area only dismisses.
     */
    @SuppressLint("SetTextI18n")
    private void showDialogReleaseYes(String functionName) {
        /**
         * 权限判断dialog
         */
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
        View view = View.inflate(mContext, R.layout.dialog_release_user, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        RelativeLayout mRlClose = (RelativeLayout) view.findViewById(R.id.rl_dialog_close);
        TextView tv_dialog_title = (TextView) view.findViewById(R.id.tv_dialog_title);
        TextView tv_dialog_msg = (TextView) view.findViewById(R.id.tv_dialog_msg);
        Button btn_dialog_just = (Button) view.findViewById(R.id.btn_dialog_just);

        String msg = "经纪人有权限" + functionName;
        String[] highlights = {functionName};
        tv_dialog_title.setVisibility(View.GONE);
        btn_dialog_just.setText("经纪人入口 >");
        tv_dialog_msg.setGravity(Gravity.CENTER_HORIZONTAL);
        // Builds the message from the feature name and passes that name to getTextSpan as the part
        // to mark with the given color.
        tv_dialog_msg.setText(TextColorHelper.getTextSpan(mContext, getResources().getColor(R.color.color_f16752), msg, highlights));

        btn_dialog_just.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭窗口
                startActivity(intentAgent);
                dialog.dismiss();
            }
        });
        mRlClose.setOnClickListener((View v) -> {
            dialog.dismiss(); //取消对话框
        });
        dialog.setCancelable(false);//返回键失效
        dialog.show();
    }


    /**
     * Fills the screen from one home data result: counts, city label, banner, notices and the
     * agent strip. It also closes the loading dialog and tells the child pages to refresh on every
     * bind after the first.
     */
    @SuppressLint("SetTextI18n")
    private void initHomeViewDataBind(HomeDataSetEntity homeDataSetEntity) {
        /**
         *  首页数据绑定
         */
        tv_fyfbl.setText(homeDataSetEntity.getHouseNumber());//房源发布数量
        tv_kyfbl.setText(homeDataSetEntity.getCustomerNumber());//客源发布数量
        if (Tool.getUserAddress(mContext) != null) {
            if (Tool.getUserAddress(mContext).getCityName().substring(Tool.getUserAddress(mContext).getCityName().length() - 1, Tool.getUserAddress(mContext).getCityName().length()).equals("市")) {
                tv_fragment_home_search_city.setText((Tool.getUserAddress(mContext).getCityName().substring(0, Tool.getUserAddress(mContext).getCityName().length() - 1)));
            } else {
                tv_fragment_home_search_city.setText(Tool.getUserAddress(mContext).getCityName());
            }
        }
        /**
         * banner数据绑定
         */
        initBannerDataBind(homeDataSetEntity.getBannerList());
        /**
         * 公告消息数据绑定
         */
        mqv_fragment_home_pydt.startWithList(homeDataSetEntity.getArticleInfo(), R.anim.anim_bottom_in, R.anim.anim_top_out);
        mqv_fragment_home_pydt.setOnItemClickListener(new MarqueeViewObject.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                // Any notice tap opens the same real time screen, whatever the position, as long
                // as the notice list is not empty.
                if (homeDataSetEntity.getArticleInfo().size() > 0) {
                    Intent intent = new Intent(getContext(), RealTimeActivity.class);
                    startActivity(intent);
                }
            }

        });
        // Skips the refresh post on the first bind, since the child pages are loading for the
        // first time anyway.
        if (isFirst) {
            isFirst = false;
        } else {
            updateDataFragment();
        }
        // This closes the loading dialog that every showInfo caller opens. It is closed here on a
        // type 1 result, and in response on an error type.
        if (mDialog != null) {
            DialogUtil.closeDialog(mDialog);
        }
        // Copies each agent entry, in order, into a HigherlistBean with image, name, position and
        // agent id. A new adapter and layout manager replace the old ones on each bind.
        List<HomeDataEntity.DataBean.HigherlistBean> lists = new ArrayList<>();
        for (int i = 0; i < homeDataSetEntity.getAgentList().size(); i++) {
            lists.add(new HomeDataEntity.DataBean.HigherlistBean(homeDataSetEntity.getAgentList().get(i).getImgaddress(), homeDataSetEntity.getAgentList().get(i).getName(), homeDataSetEntity.getAgentList().get(i).getPosition(), homeDataSetEntity.getAgentList().get(i).getAgentId()));
        }
        RecyclerviewAdapter recyclerviewAdapter = new RecyclerviewAdapter(getActivity(), lists);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(recyclerviewAdapter);
    }

    /**
     * Gives the banner its items and loads each image through Glide by position, with a default
     * banner image while loading and on error.
     */
    private void initBannerDataBind(List<HomeDataSetEntity.BannerListBean> bannerList) {
        xbanner_banner.setData(bannerList, null);
        xbanner_banner.loadImage((banner, model, view, position) -> {
            RequestOptions options = new RequestOptions().placeholder(R.drawable.default_banner).error(R.drawable.default_banner).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            // The loader reads the list captured at bind time, so images match the data passed in,
            // not a later result.
            Glide.with(getActivity()).applyDefaultRequestOptions(options).load(bannerList.get(position).getApp_pic()).into((ImageView) view);
        });
        xbanner_banner.setOnItemClickListener(new XBanner2.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner2 banner, Object model, View view, int position) {
                // A flag of exactly "true" opens the banner's own app URL. Any other value opens
                // the news page for the banner's article id.
                if (bannerList.get(position).getFlag().equals("true")) {
                    // These reads go through the homeDataSetEntity field. As called from
                    // initHomeViewDataBind after response stored the result, it holds the same
                    // banner list.
                    intentZx.putExtra("baseUrl", homeDataSetEntity.getBannerList().get(position).getApp_url());
                } else {
                    intentZx.putExtra("baseUrl", "http://m.homesite.example/news?titleId=" + homeDataSetEntity.getBannerList().get(position).getArtitleId() + "&move=android");
                }
                intentZx.putExtra("webTitle", homeDataSetEntity.getBannerList().get(position).getTitle());
                // The shared intentZx carries the latest banner's URL and title, and each tap
                // replaces them before launch.
                intentZx.putExtra("isShare", true);
                startActivity(intentZx);
            }
        });
    }

    /**
     * Reports an activity as gone when it is null, finishing, or destroyed. The destroyed check
     * runs only on API 17 and later, where isDestroyed exists.
     */
    public static boolean isDestroy(Activity mActivity) {
        if (mActivity == null || mActivity.isFinishing() ||
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }

    //==============================================================配合下拉刷新====================================================
    private int mLastX;
    /**
     * mLastX and mLastY keep the previous touch point. Every event updates them, so ACTION_DOWN
     * sets the start point for the first move.
     */
    private int mLastY;
    /**
     * Shares a gesture between a touched view and its parent. A press stops the parent from
     * intercepting. Each move then lets the parent intercept only when it is more vertical than
     * horizontal, so a vertical drag can reach the pull to refresh.
     */
    public View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            Log.e("shopDetailsTouch", "----------x:" + x + "--------y:" + y);
            Log.e("shopDetailsTouch", "----------view:" + view.getParent());
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // For example, moving from (100, 200) to (105, 230) gives |5| < |30|, so the
                    // parent may take over. Moving to (140, 205) keeps the touch with the child.
                    if ((Math.abs(x - mLastX)) < (Math.abs(y - mLastY))) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    break;
                default:
                    break;
            }
            mLastX = x;
            mLastY = y;
            // Returning false lets the view's own touch handling still run after this listener.
            return false;
        }
    };

    /**
     * Only one loading dialog is tracked. Opening a new one replaces the reference, and the result
     * handlers close whichever one it points to.
     */
    private Dialog mDialog;

    /**
     * 获取用户信息并缓存到 ltbean
     */
    public void getusermsg(String guwenId) {

        // The request runs on the io scheduler and the result is handled on the main thread. It
        // passes the adviser phone stored for this user along with guwenId.
        RetrofitHelperZu.getInstance().getRetrofitService().getuserInfo(guwenId, Tool.getUserZp(getActivity()).getGuWenPhone()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<String>() {
            @Override
            public void onNext(String result) {
                Log.e("fwqdsdas", "22222222");
                Gson gson = new Gson();
                // Gson parses the user profile, and the name, avatar and id feed the cached list
                // with (服务顾问) added to the name.
                UserBeanlag bean = gson.fromJson(result, UserBeanlag.class);
                String username = bean.getUser().getUserName();
                // A missing ltbean preference reads as the default "1", meaning nothing is cached
                // yet. The user is then added to the static WebUrl.ltBeans and that list is
                // written as {"list":[...]}.
                if (SharePreUtil.getString(getActivity(), "ltbean", "1").equals("1")) {
                    WebUrl.ltBeans.add(new ltBean.lagbean(bean.getUser().getUserName() + "(服务顾问)", bean.getUser().getHeadImg(), bean.getUser().getId()));
                    SharePreUtil.putString(getActivity(), "ltbean", "{\"list\":" + GsonUtilsed.toString(WebUrl.ltBeans) + "}");
                    Log.e("wdasdasd", "{\"list\":" + GsonUtilsed.toString(WebUrl.ltBeans) + "}");
                } else {
                    List<ltBean.lagbean> lagbeans = new ArrayList<>();
                    gson = new Gson();
                    // Otherwise the stored JSON is parsed back into a list. The user is appended
                    // and written back only if no entry has the same id. For example, stored ids a
                    // and b with a new id b write nothing, while id c stores a, b, c.
                    ltBean ltBeans = gson.fromJson(SharePreUtil.getString(getActivity(), "ltbean", "1"), ltBean.class);
                    lagbeans = ltBeans.getList();
                    Log.e("dfqfsfsa", GsonUtilsed.toString(lagbeans) + "1");
                    // 列表中还没有该用户时才添加一次
                    boolean exists = false;
                    for (int i = 0; i < lagbeans.size(); i++) {
                        if (lagbeans.get(i).getId().equals(bean.getUser().getId())) {
                            exists = true;
                            break;
                        }
                    }
                    if (!exists) {
                        lagbeans.add(new ltBean.lagbean(bean.getUser().getUserName() + "(服务顾问)", bean.getUser().getHeadImg(), bean.getUser().getId()));
                        SharePreUtil.putString(getActivity(), "ltbean", "{\"list\":" + GsonUtilsed.toString(lagbeans) + "}");
                    }
                }
            }

            // A failed request leaves the cached list and the screen unchanged.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                Log.e("fsdsadsad", "333");
            }
        });
    }

    //服务热线弹框
    public void showDialogPhone() {
        // Shows the service hotline in a dialog that cannot be closed with back. The dial button
        // reads the number from the message view, so changing the displayed text changes the
        // number dialed.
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
        tv_dialog_shop_details_commit.setOnClickListener((View v) -> {
            dialog.dismiss();
            //拨打电话
            Intent intent = new Intent(Intent.ACTION_DIAL,//系统拨号界面
                    Uri.parse("tel:" + tv_dialog_shop_details_msg.getText()));
            startActivity(intent);
        });
        tv_dialog_shop_details_cancel.setOnClickListener((View v) -> {
            dialog.dismiss();//取消对话框
        });
        dialog.setCancelable(false);//返回键失效
        dialog.show();
    }
}
