/*
 * Drives the home screen for ordinary users. It fills a banner, a news marquee, house and customer
 * counters, an agent strip and six tabbed listing pages from home data, and turns taps on the
 * feature tiles into screen launches. The presenter made in initEvent sends the requests: showInfo
 * is called with the saved city id after a loading dialog opens, and results come back through
 * response, keyed by request code, where code 1 binds the data. Tile taps pass through onClick to
 * followUpActions; the release and team actions set functionType and call judgeUserType, and
 * response codes 2 and 3 read that field to choose a page or dialog. Static helpers start the
 * location client, whose callback stores the located city in the static cityNames and hands it to
 * the static presenter, so a differing city comes back as code 11 and offers a switch dialog.
 */
package com.up.upcbmls.view.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.bumptech.glide.request.target.ImageViewTarget;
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
import com.up.upcbmls.base.BaseApplication;
import com.up.upcbmls.base.BaseFragment;
import com.up.upcbmls.entity.ChangeCityEntity;
import com.up.upcbmls.entity.HomeDataEntity;
import com.up.upcbmls.entity.HomeDataSetEntity;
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
import com.up.upcbmls.view.activity.FindABrokerActivity;
import com.up.upcbmls.view.activity.HomeActivity;
import com.up.upcbmls.view.activity.LineEntrustActivity;
import com.up.upcbmls.view.activity.LoginAllActivity;
import com.up.upcbmls.view.activity.MainAgentActivity;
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
 * Acts as the click listener for every feature tile and as the IHomeFView that HomeFPresenterImpl
 * reports to. Because request returns nothing, all traffic from the presenter goes through
 * response with an integer code.
 */
public class HomeOrdinaryUserFragment extends BaseFragment implements View.OnClickListener, IHomeFView {

    /**
     * ButterKnife fills these fields from the layout named by getLayout, and the shown code first
     * touches them in initView. The banner, marquee and agent strip are only filled once home data
     * arrives through response code 1.
     */
    @BindView(R.id.xbanner_banner)
    XBanner2 xbanner_banner;
    @BindView(R.id.mqv_fragment_home_pydt)
    MarqueeViewObject mqv_fragment_home_pydt;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.hlv_dktj)
    HorizontalListView hlv_dktj;

    @BindView(R.id.ll_fragment_home_zsp)
    LinearLayout ll_fragment_home_zsp;
    @BindView(R.id.ll_fragment_home_msp)
    LinearLayout ll_fragment_home_msp;
    @BindView(R.id.ll_fragment_home_syxp)
    LinearLayout ll_fragment_home_syxp;
    @BindView(R.id.ll_fragment_home_pdzq)
    LinearLayout ll_fragment_home_pdzq;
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
    @BindView(R.id.ll_fragment_home_jjrrk)
    LinearLayout ll_fragment_home_jjrrk;
    @BindView(R.id.ll_fragment_home_ou_zxwt)
    LinearLayout ll_fragment_home_ou_zxwt;
    @BindView(R.id.ll_fragment_home_fxapp)
    LinearLayout ll_fragment_home_fxapp;
    @BindView(R.id.tv_fragment_home_search_city)
    TextView tv_fragment_home_search_city;
    /**
     * These two counters show the house and customer totals taken from each home data load.
     */
    @BindView(R.id.tv_fyfbl)
    TextView tv_fyfbl;
    @BindView(R.id.tv_kyfbl)
    TextView tv_kyfbl;
    /**
     * Pager holding the six child listing fragments; tab_home_type_list takes its tab labels from
     * this pager's adapter.
     */
    @BindView(R.id.vps_main_type_list)
    ViewPagerSlide vps_main_type_list;
    @BindView(R.id.tab_home_type_list)
    TabLayout tab_home_type_list;
    /**
     * Pull-to-refresh container; its listener reloads home data for the saved city.
     */
    @BindView(R.id.vsrl_home_refresh)
    VpSwipeRefreshLayout vsrl_home_refresh;
    @BindView(R.id.ll_home_wyzhp_all_click)
    LinearLayout ll_home_wyzhp_all_click;
    /**
     * Round photo on the consultation tile, loaded once from a fixed image address in initView;
     * tapping the tile opens the hotline dialog.
     */
    @BindView(R.id.riv_home_wyzhp_user_photo)
    RoundImageView riv_home_wyzhp_user_photo;
    @BindView(R.id.activity_popup)
    LinearLayout activity_popup;

    /**
     * Pending release or team flow. followUpActions sets "fztd", "fyfb" or "kyfb" just before
     * judgeUserType, and response codes 2 and 3 plus the left button of showDialogReleaseYess
     * branch on it. While it is empty, code 2 only records userTypes and code 3 does nothing. Only
     * cases 2, 14 and 15 assign it, so it keeps the last flow chosen.
     */
    private String functionType = "";
    /**
     * Built once in initListener and reused for every launch. Because putExtra writes into the
     * same object, an extra set by one tap stays until it is overwritten; for example,
     * intentWantRentBuy carries "type" rent or buy from whichever of codes 9 and 10 ran last.
     * onDestroy sets them all to null.
     */
    Intent intentAgent, intentLogin, intentShop, intentFindABroker, intentWantRentBuy, intentBusiness, intentBrandFranchise, intentNewOfficeBuild, intentOfficeBuild, intentCommercialLoans, intentShopOfficeBuildAssessment, intentLineEntrust,
            intentMyTeam, intentDevelopmentTeam, intentCompantAuthentication, intentUserAuthenticationGr, intentUserAll, intentHomeAll, intentZx, intentMainAgent;

    /**
     * Static so the static location callback (equalsAddress) can reach it. It holds the presenter
     * created by the latest initEvent until that fragment is destroyed.
     */
    private static IHomeFPresenter mIHomeFPresenter;
    /**
     * The presenter this instance created, kept so that onDestroy clears the static
     * mIHomeFPresenter only when no newer fragment has replaced it.
     */
    private IHomeFPresenter ownPresenter;
    /**
     * Loading dialog opened before each showInfo request; a later request overwrites the
     * reference.
     */
    private Dialog mDialog;
    /**
     * Last city name from the location callback. It is static because that callback is static. It
     * stays empty until the first location result, and response code 11 compares it with the saved
     * city and offers it in the switch dialog.
     */
    private static String cityNames = "";
    /**
     * Last parsed home data, null until response code 1 first arrives; the logged-in cases 4, 6
     * and 7 of followUpActions do nothing while it is null.
     */
    HomeDataSetEntity homeDataSetEntity;
    ChangeCityEntity changeCityEntity;
    List<Fragment> fragments = new ArrayList<>();
    String[] titles;

    private String userType = "";
    String userTypeTool;
    /**
     * Written by response code 2 and read by code 3 when that code opens showDialogReleaseYess, so
     * it depends on code 2 having arrived first in the same flow.
     */
    private String userTypes = "";//接口返回的用户类型，用于选择认证页面
    private PushAgent mPushAgent;//集成Umeng推送
    /**
     * True until the first home data bind. That first bind skips the EventBus refresh of the child
     * pages, and each later bind posts it.
     */
    private boolean isFirst = true;
    private int functionNum;
    /**
     * Share texts and link that showShare uses for every platform it customizes.
     */
    private String shareTitle = "优铺";
    private String shareMsg = "中国商办联卖联租平台-CBMLS";
    private String shareUrl = "https://a.app.qq.com/o/simple.jsp?pkgname=com.up.upcbmls";

    /**
     * Coordinates of the previous touch event, read by onTouchListener to tell a horizontal move
     * from a vertical one.
     */
    private int mLastX;
    private int mLastY;

    //横向滑动时禁止父控件拦截触摸事件，纵向滑动时交给父控件处理
    public View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Coordinates are relative to the touched view and truncated to int. For a move from
            // (100, 200) to (130, 205), dx is 30 and dy is 5, so the parent is kept from
            // intercepting. From (100, 200) to (103, 240), dx 3 is less than dy 40, so the parent
            // may take the vertical scroll. Returning false leaves the event unconsumed, so the
            // view's own handling still runs.
            int x = (int) event.getX();
            int y = (int) event.getY();
            Log.e("shopDetailsTouch", "----------x:" + x + "--------y:" + y);
            Log.e("shopDetailsTouch", "----------view:" + view.getParent());
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // On press the parent is blocked at once, because the direction is not known
                    // until the first move.
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A tie, where both deltas are equal, counts as horizontal and keeps the
                    // parent blocked.
                    if (Math.abs(x - mLastX) < Math.abs(y - mLastY)) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    break;
                default:
                    break;
            }
            // Stored after every event, so each move is compared with the previous event rather
            // than with the press point.
            mLastX = x;
            mLastY = y;
            return false;
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.fragment_home_ordinary_user;
    }


    /**
     * Creating the presenter with this fragment as its view routes its results to response. The
     * static copy lets the static location callback reach it, and ownPresenter records which
     * instance belongs to this fragment. The refresh listener, fetchData, the city dialogs and the
     * release flows all call through mIHomeFPresenter, so they need this step to have run.
     */
    @Override
    protected void initEvent() {
        mIHomeFPresenter = new HomeFPresenterImpl(this);
        ownPresenter = mIHomeFPresenter;
    }

    /**
     * Loads the consultation photo with Glide, reads the stored user's type when someone is logged
     * in, and then wires every listener and the tab pages through initListener.
     */
    @Override
    protected void initView() {
        Glide.with(getActivity()).load("https://img.house-platform.example/431d68f6c7654d3623de7b8872b1dd4.png").into(riv_home_wyzhp_user_photo);
        //判断用户的个人信息
        if(Tool.getUser(mContext)!=null){
            // A null result from Tool.getUser means nobody is logged in, the same test userIsLogin
            // uses, so userTypeTool stays null in that case.
            userTypeTool=Tool.getUser(mContext).getData().getUserType();
        }

        initListener();
    }


    private void initListener() {
        // With no saved address, the city label is left as the layout sets it. A trailing 市 is cut
        // from the name, so "北京市" shows as "北京" while "北京" stays as it is. initHomeViewDataBind
        // and onActivityResult apply the same rule.
        if (Tool.getUserAddress(mContext) != null) {
            if(Tool.getUserAddress(mContext).getCityName().substring(Tool.getUserAddress(mContext).getCityName().length()-1,Tool.getUserAddress(mContext).getCityName().length()).equals("市")){
                tv_fragment_home_search_city.setText(Tool.getUserAddress(mContext).getCityName().substring(0,Tool.getUserAddress(mContext).getCityName().length()-1));
            }else{
                tv_fragment_home_search_city.setText(Tool.getUserAddress(mContext).getCityName());
            }
        }

        // Each target screen gets one reusable Intent here; onDestroy sets these fields to null.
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
        intentMainAgent = new Intent(mContext, MainAgentActivity.class);

        // All feature tiles share this fragment's onClick, which maps the view id to an action
        // code.
        ll_fragment_home_zsp.setOnClickListener(this);
        ll_fragment_home_msp.setOnClickListener(this);
        ll_fragment_home_syxp.setOnClickListener(this);
        ll_fragment_home_pdzq.setOnClickListener(this);
        ll_fragment_home_zxzl.setOnClickListener(this);
        ll_fragment_home_mxzl.setOnClickListener(this);
        ll_fragment_home_xzlxp.setOnClickListener(this);
        ll_fragment_home_qzxx.setOnClickListener(this);
        ll_fragment_home_qgxx.setOnClickListener(this);
        ll_fragment_home_pp_zs.setOnClickListener(this);
        ll_fragment_home_pp_jm.setOnClickListener(this);
        ll_fragment_home_sbd.setOnClickListener(this);
        ll_fragment_home_sbpg.setOnClickListener(this);
        ll_fragment_home_jjrrk.setOnClickListener(this);
        ll_fragment_home_ou_zxwt.setOnClickListener(this);
        ll_fragment_home_fxapp.setOnClickListener(this);

        ll_home_wyzhp_all_click.setOnClickListener(this);

        // initDelTag reads tags through this agent, so it needs initListener to have run first.
        mPushAgent = PushAgent.getInstance(getActivity()); //集成Umeng推送

        //标题栏城市选择
        tv_fragment_home_search_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 1 is the one that onActivityResult checks, together with result
                // code 1, before it reloads for the picked city.
                Intent intentCity = new Intent(mContext, SelectCityListActivity.class);
                startActivityForResult(intentCity, 1);
            }
        });
        // The swipe spinner is stopped at once and replaced by the loading dialog, which
        // initHomeViewDataBind or an error code in response closes.
        vsrl_home_refresh.setOnRefreshListener(() -> {
            //重新获取数据
            vsrl_home_refresh.setRefreshing(false);
            // Any dialog still open is closed first, so its reference is not lost when mDialog is
            // replaced.
            if (mDialog != null) {
                DialogUtil.closeDialog(mDialog);
            }
            mDialog = DialogUtil.createLoadingDialog(getActivity(), "请稍等");
            // Reloads for the saved city id; the presenter answers through response, with code 1
            // on success.
            mIHomeFPresenter.showInfo(Tool.getUserAddress(mContext).getCityId());


        });

        // titles sets the page count, the tab labels and the offscreen limit, while getItem
        // indexes fragments by position. The two must therefore stay the same length and order:
        // position 0 is 租商铺 and HomeShopNew1Fragment.
        titles = new String[]{"租商铺", "买商铺", "商业新盘", "租写字楼", "买写字楼", "写字楼新盘"};
        HomeShopNew1Fragment homeShopNew1Fragment = HomeShopNew1Fragment.newInstance();
        HomeShopNew2Fragment homeShopNew2Fragment = HomeShopNew2Fragment.newInstance();
        HomeShopNew3Fragment homeShopNew3Fragment = HomeShopNew3Fragment.newInstance();
        HomeShopNew4Fragment homeShopNew4Fragment = HomeShopNew4Fragment.newInstance();
        HomeShopNew5Fragment homeShopNew5Fragment = HomeShopNew5Fragment.newInstance();
        HomeShopNew6Fragment homeShopNew6Fragment = HomeShopNew6Fragment.newInstance();
        fragments.add(homeShopNew1Fragment);
        fragments.add(homeShopNew2Fragment);
        fragments.add(homeShopNew3Fragment);
        fragments.add(homeShopNew4Fragment);
        fragments.add(homeShopNew5Fragment);
        fragments.add(homeShopNew6Fragment);
        vps_main_type_list.setSlide(false);
        // Pages come from the child fragment manager, so they belong to this fragment rather than
        // to the host activity.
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

            //重写此方法，不调用父类的destroyItem方法，防止和ViewPager联合使用时的残留错误
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {

            }
        });
        vps_main_type_list.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Only onPageSelected does work: each newly selected page triggers a relayout of the
            // pager.
            @Override
            public void onPageSelected(int position) {
                //页面切换后需要重新布局一下，不然tablayout还会出现tab显示不全的bug
                vps_main_type_list.requestLayout();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The limit equals the six titles and destroyItem is left empty. As a result, all pages
        // are created up front and the adapter detaches none of them when they leave the window,
        // so each child fragment keeps its view.
        vps_main_type_list.setOffscreenPageLimit(titles.length);
        // setupWithViewPager builds one tab per adapter page, labelled by getPageTitle; scrollable
        // mode lets the six tabs overflow sideways.
        tab_home_type_list.setupWithViewPager(vps_main_type_list);
        tab_home_type_list.setTabMode(TabLayout.MODE_SCROLLABLE);


    }

    //查询当前用户的tag
    private void initDelTag() {

        // Asks the push agent for this user's tags and only logs them; mPushAgent must already be
        // set by initListener.
        mPushAgent.getTagManager().getTags(new TagManager.TagListCallBack() {
            @Override
            public void onMessage(boolean b, List<String> list) {
                //返回此用户的tag标签列表

                for (int i = 0; i < list.size(); i++) {
                    Log.e("UmengTag", "Main------服务器端所有的tag标签：i:" + i + "----" + list.get(i));
                }

            }
        });
    }


    @Override
    protected void fetchData() {
        // The dialog created here is closed in initHomeViewDataBind or on an error code.
        mDialog = DialogUtil.createLoadingDialog(getActivity(), "请稍等");
        // Uses the saved address's city id; the home data comes back as response code 1.
        mIHomeFPresenter.showInfo(Tool.getUserAddress(mContext).getCityId());
    }



    @Override
    public void onClick(View view) {
        // Each tile id maps to a login flag and an action code for followUpActions. Only the zsp
        // tile passes false (code 33). The qzxx and sbpg tiles skip followUpActions and open
        // BrandAllActivity with a "name" extra, with no login check. The pdzq and sbd tiles both
        // send 16.
        switch (view.getId()) {
            case R.id.ll_fragment_home_zsp://主打专品->优铺专营
                followUpActions(false, 33);
                break;
            case R.id.ll_fragment_home_msp://免佣专享->所有免佣交易
                followUpActions(true, 4);
                break;
            case R.id.ll_fragment_home_syxp://商业新盘->免佣新盘推荐
                followUpActions(true, 5);
                break;
            case R.id.ll_fragment_home_pdzq://平底租区->平底租区
                followUpActions(true, 16);
                break;
            case R.id.ll_fragment_home_zxzl://租写字楼->租写字楼
                followUpActions(true, 6);
                break;
            case R.id.ll_fragment_home_mxzl://买写字楼->买写字楼
                followUpActions(true, 7);
                break;
            case R.id.ll_fragment_home_xzlxp://写字楼新盘->写字楼新盘
                followUpActions(true, 8);
                break;
            case R.id.ll_fragment_home_qzxx://需求展示
                Intent intentDemand = new Intent(mContext, BrandAllActivity.class);
                intentDemand.putExtra("name","需求展示");
                startActivity(intentDemand);
                break;
            case R.id.ll_fragment_home_qgxx:
                // Code 100 opens BrandAllActivity with the name 经纪人入口 once the user is logged in.
                followUpActions(true, 100);
                break;
            case R.id.ll_fragment_home_pp_zs://品牌招商
                followUpActions(true, 11);
                break;
            case R.id.ll_fragment_home_pp_jm://品牌加盟
                followUpActions(true, 111);
                break;
            case R.id.ll_fragment_home_sbd:
                followUpActions(true, 16);
                break;
            case R.id.ll_fragment_home_sbpg:
                Intent intentBrandJoin = new Intent(mContext, BrandAllActivity.class);
                intentBrandJoin.putExtra("name","品牌加盟");
                startActivity(intentBrandJoin);
                break;
            case R.id.ll_fragment_home_jjrrk://经纪人入口
                followUpActions(true, 1);
                break;
            case R.id.ll_fragment_home_ou_zxwt:
                followUpActions(true, 0);
                break;
            case R.id.ll_fragment_home_fxapp://分享app
                followUpActions(true, 17);
                break;
            case R.id.ll_home_wyzhp_all_click:
                // The consultation tile opens the hotline dialog instead of sending an action
                // code.
                showDialogPhone();
                break;
        }
    }


    private void showShare() {
        // Sets up a one-key share sheet. The callback below fills title, text, icon and link by
        // platform name: the WeChat variants also share as a web page, QQ uses setTitleUrl for the
        // link, and platforms with other names get nothing from this callback. The listener shows
        // a toast for success, error or cancel.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        //自定义不同平台的分享内容
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                if ("SinaWeibo".equals(platform.getName())) {
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setText(shareMsg);
                    paramsToShare.setImageUrl(Constants.DEF_ICON);
                    paramsToShare.setUrl(shareUrl);
                }
                // The three WeChat targets are filled the same way and marked SHARE_WEBPAGE, so
                // the link is shared as a web page.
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
                    paramsToShare.setTitleUrl(shareUrl);
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setText(shareMsg);
                    paramsToShare.setImageUrl(Constants.DEF_ICON);
                }
            }

        });
        oks.setCallback(new PlatformActionListener() {
            public void onComplete(Platform platform, int action,
                                   HashMap<String, Object> res) {
                // 分享回调
                Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
                String snsName = platform.getName();
            }

            public void onError(Platform platform, int action, Throwable t) {
                // 分享出错
                Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
            }

            public void onCancel(Platform platform, int action) {
                // 取消分享
                Toast.makeText(mContext, "分享取消", Toast.LENGTH_SHORT).show();
            }
        });
        // 启动分享GUI
        oks.show(mContext);
    }


    /**
     * Login state is simply whether Tool returns a stored user.
     */
    private boolean userIsLogin() {
        return Tool.getUser(mContext) != null;
    }

    /**
     * 优铺交易点击监听
     *
     * @param needLogin 是否需要登录
     * @param actionCode  功能编号
     */
    public void followUpActions(boolean needLogin, int actionCode) {


        // Codes mean different things in the two branches. With needLogin, 4 opens HomeActivity
        // with flag "3" and the shop-sale list, and 14 starts the house-release flow. Without it,
        // 4 opens RentBuyShopActivity with type buy and 14 opens FindABrokerActivity. When a gated
        // action is chosen by a user who is not logged in, the login screen opens and this method
        // does not keep the action for later. Codes absent from a branch do nothing.
        if (needLogin) {

            if (userIsLogin()) {

                switch (actionCode) {
                    case 0://委托中心
                        startActivity(intentLineEntrust);
                        break;
                    case 1://进驻中心
                        startActivity(intentAgent);
                        // The shared BaseApplication.list is emptied and the host activity added,
                        // so afterwards it holds only that activity.
                        BaseApplication.list.clear();
                        BaseApplication.addActivity(getActivity());
                        break;
                    case 2:
                        functionType = "fztd";
                        // functionType must be set before judgeUserType, because the user type
                        // answer arrives later as response code 2 and is routed by this field.
                        // Codes 14 and 15 follow the same pattern.
                        mIHomeFPresenter.judgeUserType();
                        break;
                    case 4://买商铺
                        // Before the first home data arrives there is no list to pass, so the tap
                        // is ignored; cases 6 and 7 make the same check.
                        if (homeDataSetEntity == null) {
                            break;
                        }
                        Intent intent = new Intent(getContext(), HomeActivity.class);
                        intent.putExtra("flag", "3");
                        // The list is passed as a Serializable extra. HomeActivity gets flag "3"
                        // with key homeData_msp here, while case 6 uses flag "2" with homeData and
                        // case 7 uses flag "4" with homeData_mxzl.
                        intent.putExtra("homeData_msp", (Serializable) homeDataSetEntity.getShopSaleList());
                        startActivity(intent);
                        break;
                    case 5://商业新盘


                        startActivity(intentBusiness);
                        break;
                    case 6:
                       if (homeDataSetEntity == null) {
                           break;
                       }
                       Intent intent6 = new Intent(getContext(), HomeActivity.class);
                       intent6.putExtra("flag", "2");
                       intent6.putExtra("homeData", (Serializable) homeDataSetEntity.getOfficeRentList());
                       startActivity(intent6);
                        break;
                    case 7://买写字楼
                        if (homeDataSetEntity == null) {
                            break;
                        }
                        Intent intent5 = new Intent(getContext(), HomeActivity.class);
                        intent5.putExtra("flag", "4");
                        intent5.putExtra("homeData_mxzl", (Serializable) homeDataSetEntity.getOfficeSaleList());
                        startActivity(intent5);
                        break;
                    case 8://写字楼新盘
                        startActivity(intentNewOfficeBuild);
                        break;
                    case 9://求租信息
                        intentWantRentBuy.putExtra("type", "rent");
                        startActivity(intentWantRentBuy);
                        break;
                    case 10://求购信息
                        intentWantRentBuy.putExtra("type", "buy");
                        startActivity(intentWantRentBuy);
                        break;
                    case 11:
                        // intentBrandFranchise is shared with code 111, so "type" is rewritten
                        // each time: zy here, jm there.
                        intentBrandFranchise.putExtra("type", "zy");
                        startActivity(intentBrandFranchise);
                        break;
                    case 14://发布房源
                        functionType = "fyfb";
                        mIHomeFPresenter.judgeUserType();
                        break;
                    case 15://发布客源
                        functionType = "kyfb";
                        mIHomeFPresenter.judgeUserType();
                        break;
                    case 16://上新店
                        startActivity(new Intent(mContext, ShootingShopsActivity.class));
                        break;
                    case 17://推荐朋友
                        Intent intent9 = new Intent(mContext, WebViewActivity.class);
                        // The page address carries the logged-in user's id and the saved city id.
                        // The login check above guarantees a stored user, but a saved address is
                        // also needed.
                        intent9.putExtra("baseUrl", "http://m.house-platform.example/recommend?userId=" + Tool.getUser(mContext).getData().getId() + "&cityId=" + Tool.getUserAddress(mContext).getCityId()+"&move=android");
                        intent9.putExtra("webTitle", "推荐朋友");
                        intent9.putExtra("isH5Source", "tjpy");
                        intent9.putExtra("type", "tjpy");
                        intent9.putExtra("isShare", false);
                        startActivity(intent9);
                        break;
                    case 18://经纪人入口
                        startActivity(intentMainAgent);
                        // The host activity is finished after MainAgentActivity starts, so back
                        // does not return to this screen.
                        getActivity().finish();
                        break;
                    case 100://经纪人入口
                        Intent intentAgentPages = new Intent(mContext, BrandAllActivity.class);
                        intentAgentPages.putExtra("name", "经纪人入口");
                        startActivity(intentAgentPages);
                        break;
                    case 111://品牌加盟
                        intentBrandFranchise.putExtra("type", "jm");
                        startActivity(intentBrandFranchise);
                        break;
                    default:
                        break;

                }

            } else {
                startActivity(intentLogin);
            }

        } else {
            // Branch for actions open to anyone. Here 33 opens HomeActivity with flag "1" and no
            // data extra, and 12 and 13 open the loan and assessment screens.
            switch (actionCode) {
                case 3://租商铺
                    intentShop.putExtra("type", "rent");
                    startActivity(intentShop);
                    break;
                case 4://买商铺
                    intentShop.putExtra("type", "buy");
                    startActivity(intentShop);
                    break;
                case 5://商业新盘
                    startActivity(intentBusiness);
                    break;
                case 6://租写字楼
                    Intent intent6 = new Intent(getContext(), HomeActivity.class);
                    intent6.putExtra("flag", "2");
                    intent6.putExtra("homeData", (Serializable) homeDataSetEntity.getOfficeRentList());
                    startActivity(intent6);
                    break;
                case 7://买写字楼
                    intentOfficeBuild.putExtra("type", "buy");
                    startActivity(intentOfficeBuild);
                    break;
                case 8://写字楼新盘
                    startActivity(intentNewOfficeBuild);

                    break;
                case 9://求租信息
                    intentWantRentBuy.putExtra("type", "rent");
                    startActivity(intentWantRentBuy);
                    break;
                case 10://求购信息
                    intentWantRentBuy.putExtra("type", "buy");
                    startActivity(intentWantRentBuy);
                    break;
                case 11://品牌招商
                    intentBrandFranchise.putExtra("type", "zy");
                    startActivity(intentBrandFranchise);
                    break;
                case 111://品牌加盟
                    intentBrandFranchise.putExtra("type", "jm");
                    startActivity(intentBrandFranchise);
                    break;
                case 12://商铺贷款（详情）
                    startActivity(intentCommercialLoans);
                    break;
                case 33://主打专品
                    Intent intent33 = new Intent(getContext(), HomeActivity.class);
                    intent33.putExtra("flag", "1");
                    startActivity(intent33);
                    break;
                case 13:
                    startActivity(intentShopOfficeBuildAssessment);
                    break;
                case 14:
                    startActivity(intentFindABroker);
                    break;

                default:
                    break;
            }
        }

    }


    @Override
    public <T> T request(int requestCode) {
        return null;
    }

    @Override
    public <T> void response(T data, int requestCode) {
        // Dispatch on the presenter's request code: 1 is home data, 11 the city comparison, 2 the
        // user type and 3 the authentication status. Codes 102, 202 and 1022 close the loading
        // dialog and show a message. Any other code is ignored.
        switch (requestCode) {
            case 1://首页数据
                // The payload is turned into a string before fastjson parses it, so any object
                // whose text form is the JSON works. The parsed entity is stored in
                // homeDataSetEntity before binding, so the tile actions and banner clicks see the
                // same data.
                homeDataSetEntity = JSONObject.parseObject(String.valueOf(data), HomeDataSetEntity.class);
                initHomeViewDataBind(homeDataSetEntity);

                break;
            case 11://定位城市与当前城市比较
                changeCityEntity = (ChangeCityEntity) data;
                // The switch dialog appears only when the server sets status and the located name
                // differs from the saved name. A located 上海市 with a saved 北京市 shows it; equal
                // names do not.
                if (changeCityEntity.isStatus() && !cityNames.equals(Tool.getUserAddress(mContext).getCityName())) {

                    showUpdateCityDialog(changeCityEntity, cityNames);

                }

                break;
            // Codes 102 and 1022 close the loading dialog and show their message string.
            case 102:
                if (mDialog != null) {
                    DialogUtil.closeDialog(mDialog);
                }
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                break;
            case 2://判断功能跳转
                // The type string picks the branch. In the team flow, "1" shows the agent-only
                // dialog, "4" and "5" show a no-permission toast, "2" opens the team page at once,
                // and "3" asks for the authentication status. In the house and customer flows, "1"
                // shows the agent-only dialog and every other type asks for the status, which
                // comes back as code 3. In the team flow, types outside these values do nothing.
                UserTokenInfoEntity userTokenInfoEntity= JSONObject.parseObject((String) data,UserTokenInfoEntity.class);
                String userType=userTokenInfoEntity.getData().getUserType();
                userTypes=userTokenInfoEntity.getData().getUserType();

                if(functionType.equals("fztd")){
                    //发展团队入口
                    if(userType.equals("1")){
                        showDialogReleaseYes("发展团队");
                    }else if(userType.equals("4")||userType.equals("5")){
                        Toast.makeText(mContext, "暂无权限", Toast.LENGTH_SHORT).show();
                    }else if(userType.equals("2")){
                        intentDevelopmentTeam.putExtra("type", "fztd");
                        // baseUrl and shareUrl both carry the user id and the saved city id; code
                        // 3 builds the same two extras again when it returns sign flag "1".
                        intentDevelopmentTeam.putExtra("baseUrl", "http://m.house-platform.example/developmentTeam?userId=" + Tool.getUser(mContext).getData().getId() + "&cityId=" + Tool.getUserAddress(mContext).getCityId());
                        intentDevelopmentTeam.putExtra("shareUrl","http://m.house-platform.example/login?userId=" + Tool.getUser(mContext).getData().getId() + "&cityId=" + Tool.getUserAddress(mContext).getCityId());
                        startActivity(intentDevelopmentTeam);
                    }else if(userType.equals("3")){
                        //查询认证状态
                        mIHomeFPresenter.selectApproveStatus(Tool.getUser(mContext).getData().getId());
                    }
                }else if(functionType.equals("fyfb")) {
                    //房源入口
                    if(userType.equals("1")){
                        showDialogReleaseYes("发布房源");
                    }else {
                        //查询认证状态
                        mIHomeFPresenter.selectApproveStatus(Tool.getUser(mContext).getData().getId());
                    }
                }else if(functionType.equals("kyfb")) {
                    //客源入口
                    if(userType.equals("1")){
                        showDialogReleaseYes("发布客源");
                    }else {
                        //查询认证状态
                        mIHomeFPresenter.selectApproveStatus(Tool.getUser(mContext).getData().getId());
                    }
                }
                break;
            case 3://认证状态
                // The sign flag decides the next screen. "1" opens the team page or the house or
                // customer release screen. "2" loads the returned url in TsignH5Plus under the
                // title 实名认证. Any other value opens company authentication in the team flow, or
                // showDialogReleaseYess with userTypes in the two release flows.
                UserAppRoveEntity userAppRoveEntity = JSONObject.parseObject((String) data, UserAppRoveEntity.class);
                if(functionType.equals("fztd")){
                    //发展团队入口
                    if (userAppRoveEntity.getSignFlag().equals("1")) {
                        intentDevelopmentTeam.putExtra("type", "fztd");
                        intentDevelopmentTeam.putExtra("baseUrl", "http://m.house-platform.example/developmentTeam?userId=" + Tool.getUser(mContext).getData().getId() + "&cityId=" + Tool.getUserAddress(mContext).getCityId());
                        intentDevelopmentTeam.putExtra("shareUrl","http://m.house-platform.example/login?userId=" + Tool.getUser(mContext).getData().getId() + "&cityId=" + Tool.getUserAddress(mContext).getCityId());
                        startActivity(intentDevelopmentTeam);
                    } else if (userAppRoveEntity.getSignFlag().equals("2")) {
                        TsignH5Plus.loadUrl(getActivity(), "实名认证", userAppRoveEntity.getUrl());
                    } else  {
                        startActivity(intentCompantAuthentication);
                    }
                }else if(functionType.equals("fyfb")){
                    //房源入口
                    if (userAppRoveEntity.getSignFlag().equals("1")) {
                        startActivity(intentHomeAll);
                    } else if (userAppRoveEntity.getSignFlag().equals("2")) {
                        TsignH5Plus.loadUrl(getActivity(), "实名认证", userAppRoveEntity.getUrl());
                    } else  {
                        showDialogReleaseYess(userTypes);
                    }
                }else if(functionType.equals("kyfb")){
                    //客源入口
                    if (userAppRoveEntity.getSignFlag().equals("1")) {
                        startActivity(intentUserAll);
                    } else if (userAppRoveEntity.getSignFlag().equals("2")) {
                        TsignH5Plus.loadUrl(getActivity(), "实名认证", userAppRoveEntity.getUrl());
                    } else  {
                        showDialogReleaseYess(userTypes);
                    }
                }
                break;
            case 202:

                // Unlike 102 and 1022, code 202 also sends the user to the login screen after
                // showing the message. Its payload is turned into text by string concatenation
                // rather than by a cast.
                if (mDialog != null) {
                    DialogUtil.closeDialog(mDialog);
                }
                Toast.makeText(mContext, "" + data, Toast.LENGTH_SHORT).show();
                startActivity(new Intent(mContext, LoginAllActivity.class));
                break;
            case 1022:

                if (mDialog != null) {
                    DialogUtil.closeDialog(mDialog);
                }
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    private void showUpdateCityDialog(ChangeCityEntity changeCityEntity, String city) {
        // Asks whether to switch to the located city. Confirming saves a new UserAddress built
        // from the located name and the city and province ids in changeCityEntity, then opens the
        // loading dialog and reloads home data for that id; the city label updates when that data
        // is bound. Cancel only closes the dialog. Back and outside taps do not dismiss it, so one
        // of the two buttons must be used.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
        // 设置布局，并初始化控件
        View view = View.inflate(mContext, R.layout.dialog_update_city, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        TextView tv_dialog_phone_cancel = view.findViewById(R.id.tv_dialog_phone_cancel);
        TextView tv_dialog_phone_phone = view.findViewById(R.id.tv_dialog_phone_phone);
        TextView tv_dialog_phone_go_phone = view.findViewById(R.id.tv_dialog_phone_go_phone);

        // city is cityNames, the name from the location callback.
        tv_dialog_phone_phone.setText(city);

        tv_dialog_phone_cancel.setOnClickListener(v -> dialog.dismiss());
        tv_dialog_phone_go_phone.setOnClickListener(v -> {
            UserAddress address = new UserAddress(city, changeCityEntity.getCityId());
            address.setProvinceId(changeCityEntity.getProvinceId());
            Tool.saveAddress(mContext, address);
            mDialog = DialogUtil.createLoadingDialog(getActivity(), "请稍等");
            mIHomeFPresenter.showInfo(Tool.getUserAddress(mContext).getCityId());
            dialog.dismiss();
        });
        dialog.setCancelable(false);
        //弹出dialog
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the city picker's result counts. Both the label and the reload take the city from
        // Tool.getUserAddress, not from the returned Intent, which this method does not read.
        if (requestCode == 1 && resultCode == 1) {
            if(Tool.getUserAddress(mContext).getCityName().substring(Tool.getUserAddress(mContext).getCityName().length()-1,Tool.getUserAddress(mContext).getCityName().length()).equals("市")){
                tv_fragment_home_search_city.setText(Tool.getUserAddress(mContext).getCityName().substring(0,Tool.getUserAddress(mContext).getCityName().length()-1));
            }else{
                tv_fragment_home_search_city.setText(Tool.getUserAddress(mContext).getCityName());
            }

            mDialog = DialogUtil.createLoadingDialog(getActivity(), "请稍等");
            mIHomeFPresenter.showInfo(Tool.getUserAddress(mContext).getCityId());
        }
    }

    //温馨提示(去签署合同或直接发布房/客源)
    private void showDialogReleaseYess(final String userType) {
        // Offers a choice between publishing without signing and going to sign. The left button
        // opens the house or customer release screen according to functionType and closes the
        // dialog; for any other functionType it leaves the dialog open. The right button closes
        // the dialog and sends types "2" and "5" to personal authentication and types "3" and "4"
        // to company authentication; for other types it only closes the dialog.
        Log.e("dialogRelease", "-----------------chufa");
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
        // 设置布局，并初始化控件
        View view = View.inflate(mContext, R.layout.dialog_release_house, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        TextView tv_dialog_msg = (TextView) view.findViewById(R.id.tv_dialog_msg);
        TextView tv_dialog_title = (TextView) view.findViewById(R.id.tv_dialog_title);
        TextView tv_dialog_shop_details_cancel = (TextView) view.findViewById(R.id.tv_dialog_shop_details_cancel);
        TextView tv_dialog_shop_details_commit = (TextView) view.findViewById(R.id.tv_dialog_shop_details_commit);

        tv_dialog_title.setText("温馨提示");
        tv_dialog_shop_details_cancel.setText("直接发房源");
        tv_dialog_shop_details_commit.setText("去签署");
        tv_dialog_msg.setText("为保证房/客源的真实性，需要签署合同");
        tv_dialog_shop_details_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (HomeOrdinaryUserFragment.this.functionType.equals("fyfb")) {
                    startActivity(intentHomeAll);
                    dialog.dismiss();
                } else if (HomeOrdinaryUserFragment.this.functionType.equals("kyfb")) {
                    startActivity(intentUserAll);
                    dialog.dismiss();
                }
            }
        });
        tv_dialog_shop_details_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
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
     * Sets the counters, refreshes the city label, banner and news marquee, posts the child-page
     * refresh on repeat loads, closes the loading dialog, and rebuilds the agent strip, in that
     * order.
     */
    private void initHomeViewDataBind(HomeDataSetEntity homeDataSetEntity) {

        this.tv_fyfbl.setText(homeDataSetEntity.getHouseNumber());
        this.tv_kyfbl.setText(homeDataSetEntity.getCustomerNumber());

        if (Tool.getUserAddress(mContext) != null) {
            if(Tool.getUserAddress(mContext).getCityName().substring(Tool.getUserAddress(mContext).getCityName().length()-1,Tool.getUserAddress(mContext).getCityName().length()).equals("市")){
                tv_fragment_home_search_city.setText(Tool.getUserAddress(mContext).getCityName().substring(0,Tool.getUserAddress(mContext).getCityName().length()-1));
            }else{
                tv_fragment_home_search_city.setText(Tool.getUserAddress(mContext).getCityName());
            }
        }
        initBannerDataBind(homeDataSetEntity.getBannerList());

        // The marquee restarts with the new article list on each load. A tap on any item opens
        // RealTimeActivity, the same screen for every position, and only when the list is not
        // empty.
        mqv_fragment_home_pydt.startWithList(homeDataSetEntity.getArticleInfo(), R.anim.anim_bottom_in, R.anim.anim_top_out);
        mqv_fragment_home_pydt.setOnItemClickListener(new MarqueeViewObject.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                if (homeDataSetEntity.getArticleInfo().size() > 0) {
                    Intent intent = new Intent(getContext(), RealTimeActivity.class);
                    startActivity(intent);
                }

            }
        });

        // The first bind leaves the child pages alone; every later bind, such as after
        // pull-to-refresh or a city change, posts the EventBus refresh.
        if (isFirst) {
            isFirst = false;
        } else {
            updateDataFragment();
        }

        // The loading dialog opened before each showInfo call is closed here, after home data
        // arrives with request code 1, or in response on code 102, 202 or 1022.
        if (mDialog != null) {
            DialogUtil.closeDialog(mDialog);
        }
        //经纪人列表
        List<HomeDataEntity.DataBean.HigherlistBean> mLists = new ArrayList<>();
        // Each agent becomes a HigherlistBean of image, name, position and id. A fresh adapter and
        // horizontal layout manager are set on every load, replacing the previous strip.
        for (int i = 0; i < homeDataSetEntity.getAgentList().size(); i++) {
            mLists.add(new HomeDataEntity.DataBean.HigherlistBean(homeDataSetEntity.getAgentList().get(i).getImgaddress(),homeDataSetEntity.getAgentList().get(i).getName(), homeDataSetEntity.getAgentList().get(i).getPosition(),homeDataSetEntity.getAgentList().get(i).getAgentId()));
        }
        RecyclerviewAdapter adapter = new RecyclerviewAdapter(getActivity(), mLists);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setAdapter(adapter);


    }

    public void updateDataFragment() {
        // Posts the plain string "updateHomeShop1" on the default EventBus; any subscriber
        // registered on that bus for String events receives it.
        EventBus.getDefault().post("updateHomeShop1");
    }


    /**
     * 展示banner数据绑定
     *
     * @param bannerList
     */
    private void initBannerDataBind(final List<HomeDataSetEntity.BannerListBean> bannerList) {

        // No tip texts are passed. Glide loads each image by position from bannerList, showing
        // default_banner while loading and on failure, and the disk cache keeps the transformed
        // resource.
        xbanner_banner.setData(bannerList, null);//第二个参数为提示文字资源集合
        xbanner_banner.loadImage(new XBanner2.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner2 banner, Object model, View view, int position) {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.default_banner)
                        .error(R.drawable.default_banner)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                Glide.with(getActivity())
                        .applyDefaultRequestOptions(options)
                        .load(bannerList.get(position).getApp_pic())
                        .into(((ImageView) view));
            }
        });
        xbanner_banner.setOnItemClickListener(new XBanner2.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner2 banner, Object model, View view, int position) {
                // The flag is compared as the string "true": in that case the banner's own app url
                // is opened, otherwise a news page built from its article id. Title and url come
                // from the field homeDataSetEntity, which response sets to the same object before
                // binding, so they match bannerList.
                if(bannerList.get(position).getFlag().equals("true")){
                    intentZx.putExtra("baseUrl",homeDataSetEntity.getBannerList().get(position).getApp_url());
                }else{
                    intentZx.putExtra("baseUrl","http://m.house-platform.example/news?titleId=" + homeDataSetEntity.getBannerList().get(position).getArtitleId()+"&move=android");
                }
                intentZx.putExtra("webTitle",homeDataSetEntity.getBannerList().get(position).getTitle());
                // isShare is true here, unlike the recommend page in followUpActions, which passes
                // false.
                intentZx.putExtra("isShare",true);
                startActivity(intentZx);
            }
        });
    }


    public static boolean isDestroy(Activity mActivity) {
        // isDestroyed exists only from API 17, so the version check guards the call. A null
        // activity counts as destroyed, and a finishing activity returns true on any API level.
        if (mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed())) {
            return true;
        }
        return false;
    }


    @Override
    public void onDestroy() {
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
        // A newer fragment may already have replaced the static presenter in its own initEvent.
        // Comparing with ownPresenter leaves that one in place, while clearing this fragment's own
        // presenter makes equalsAddress drop later location results.
        if (mIHomeFPresenter == ownPresenter) {
            mIHomeFPresenter = null;
        }
    }

    public static void startLocation(LocationClient mLocationClient) {
        Log.e("equalsCityName", "------------------执行定位操作client:" + mLocationClient);
        // A null client is ignored; otherwise the client is started and then given its options and
        // listener in initLocation.
        if (mLocationClient == null) {
            return;
        } else {
            requestLocation(mLocationClient);
            initLocation(mLocationClient);
        }

    }

    /**
     * Starts the client if one is given; startLocation calls this before initLocation.
     */
    public static void requestLocation(LocationClient mLocationClient) {
        if (mLocationClient != null) {
            mLocationClient.start();
        }
    }

    public static void initLocation(LocationClient mLocationClient) {

        Log.e("equalsCityName", "---------------执行定位");

        // The options ask for high accuracy, Baidu bd09ll coordinates and address resolution;
        // address resolution is what lets getCity return a name for the comparison.
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        option.setAddrType("all");
        option.setCoorType("bd09ll");//返回百度经纬度坐标

        option.setIsNeedAddress(true);//解析地址信息

        mLocationClient.setLocOption(option);

        // Each location result stores the city name in the static cityNames and passes it to
        // equalsAddress. The presenter of the current fragment then answers through response code
        // 11.
        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {

                // The position text is built only for the log. GPS and network results get a
                // label; other location types get none.
                StringBuilder currentPosition = new StringBuilder();
                currentPosition.append("维度：").append(location.getLatitude()).append("\n");
                currentPosition.append("经度：").append(location.getLongitude()).append("\n");
                currentPosition.append("国家：").append(location.getCountry()).append("\n");
                currentPosition.append("省：").append(location.getProvince()).append("\n");
                currentPosition.append("市：").append(location.getCity()).append("\n");
                currentPosition.append("区：").append(location.getDistrict()).append("\n");
                currentPosition.append("街道：").append(location.getStreet()).append("\n");
                currentPosition.append("定位方式：");
                Log.e("tag", "当前的定位方式=" + location.getLocType());
                if (location.getLocType() == BDLocation.TypeGpsLocation) {
                    currentPosition.append("GPS");
                } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                    currentPosition.append("网络");
                }
                Log.e("equalsCityName", "0-00000----------------定位的 地点：" + currentPosition);

                cityNames = location.getCity();
                equalsAddress(cityNames);
            }
        });
    }

    private static void equalsAddress(String cityName) {
        // With no live presenter, such as after the owning fragment is destroyed, the city is
        // dropped here, although cityNames still keeps it.
        if (mIHomeFPresenter != null) {
            mIHomeFPresenter.equalsCityName(cityName);
        }
    }


    //温馨提示(还有其他入口根据type判断)
    private void showDialogReleaseYes(String type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
        // 设置布局，并初始化控件
        View view = View.inflate(mContext, R.layout.dialog_release_user, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        RelativeLayout rl_dialog_close = (RelativeLayout) view.findViewById(R.id.rl_dialog_close);
        TextView tv_dialog_title = (TextView) view.findViewById(R.id.tv_dialog_title);
        TextView tv_dialog_msg = (TextView) view.findViewById(R.id.tv_dialog_msg);

        Button btn_dialog_just = (Button) view.findViewById(R.id.btn_dialog_just);
        // The type text, such as 发布房源, is appended to 经纪人有权限 to form the message and is also
        // passed in highlights to TextColorHelper with color_f16752. The button opens the agent
        // entry screen, and the close area only dismisses. Back and outside taps do not dismiss
        // the dialog.
        String[] highlights = new String[]{type};
        String msg = "经纪人有权限" + type;
        tv_dialog_title.setVisibility(View.GONE);
        btn_dialog_just.setText("经纪人入口 >");
        tv_dialog_msg.setGravity(Gravity.CENTER_HORIZONTAL);
        tv_dialog_msg.setText(TextColorHelper.getTextSpan(mContext, getResources().getColor(R.color.color_f16752), msg, highlights));
        btn_dialog_just.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(intentAgent);
                dialog.dismiss();
            }
        });
        rl_dialog_close.setOnClickListener(v -> dialog.dismiss());
        dialog.setCancelable(false);
        dialog.show();

    }

    //获取服务顾问信息并缓存
    public void getusermsg(String guwenId) {
        // Fetches a user by guwenId and the consultant phone stored by Tool.getUserZp; the request
        // runs on an io thread and delivers on the main thread. The result is cached in shared
        // preferences under "ltbean" as text of the form {"list":[...]}, where the default "1"
        // marks an empty cache. onError has an empty body, so a failed request leaves the cache
        // unchanged.
        RetrofitHelperZu.getInstance().getRetrofitService().getuserInfo(guwenId, Tool.getUserZp(getActivity()).getGuWenPhone()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<String>() {
            @Override
            public void onNext(String result) {
                Log.e("fwqdsdas", "22222222");
                UserBeanlag userBeanlag = new Gson().fromJson(result, UserBeanlag.class);

                String name = userBeanlag.getUser().getUserName();

                // On the first write, the consultant is appended to the static WebUrl.ltBeans and
                // that whole list is saved, so any entries already in it are stored too. The name
                // gets the suffix (服务顾问).
                if (SharePreUtil.getString(getActivity(), "ltbean", "1").equals("1")) {
                    //1第一次没有缓存
                    WebUrl.ltBeans.add(new ltBean.lagbean(userBeanlag.getUser().getUserName() + "(服务顾问)", userBeanlag.getUser().getHeadImg(), userBeanlag.getUser().getId()));

                    SharePreUtil.putString(getActivity(), "ltbean", "{\"list\":" + GsonUtilsed.toString(WebUrl.ltBeans) + "}");
                    Log.e("wdasdasd", "{\"list\":" + GsonUtilsed.toString(WebUrl.ltBeans) + "}");

                } else {
                    List<ltBean.lagbean> list = new ArrayList<>();


                    // The cached text is parsed with Gson as ltBean and its list is taken. New
                    // entries go only into this local list, not into WebUrl.ltBeans.
                    list = new Gson().fromJson(SharePreUtil.getString(getActivity(), "ltbean", "1"), ltBean.class).getList();
                    Log.e("dfqfsfsa", GsonUtilsed.toString(list) + "1");
                    //缓存里操作
                    boolean exists = false;
                    // Duplicates are found by id. If the cache holds ids A and B, a reply with id
                    // B writes nothing, while a reply with id C adds it and saves A, B and C.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getId().equals(userBeanlag.getUser().getId())) {
                            exists = true;
                            break;
                        }
                    }
                    if (!exists) {
                        //缓存中没有就添加记录

                        list.add(new ltBean.lagbean(userBeanlag.getUser().getUserName() + "(服务顾问)", userBeanlag.getUser().getHeadImg(), userBeanlag.getUser().getId()));

                        SharePreUtil.putString(getActivity(), "ltbean", "{\"list\":" + GsonUtilsed.toString(list) + "}");
                    }

                }

            }

            @Override
            public void onComplete() {
                Log.e("fsdsadsad", "333");
            }

            @Override
            public void onError(Throwable t) {

            }
        });


    }

    public void showDialogPhone() {

        // Hotline dialog. The dial button reads the shown number back from the message view and
        // starts ACTION_DIAL, which opens the dialer with the number filled in but does not place
        // the call. Back and outside taps do not close the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogTheme);
        // 设置布局，并初始化控件
        View view = View.inflate(getActivity(), R.layout.dialog_cancel, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        TextView tv_dialog_shop_details_title = (TextView) view.findViewById(R.id.tv_dialog_shop_details_title);
        TextView tv_dialog_shop_details_msg = (TextView) view.findViewById(R.id.tv_dialog_shop_details_msg);
        TextView tv_dialog_shop_details_cancel = (TextView) view.findViewById(R.id.tv_dialog_shop_details_cancel);
        TextView tv_dialog_shop_details_commit = (TextView) view.findViewById(R.id.tv_dialog_shop_details_commit);

        tv_dialog_shop_details_title.setText("业务咨询|服务投诉热线");
        tv_dialog_shop_details_msg.setText("010-55501234");
        tv_dialog_shop_details_msg.setTextColor(getResources().getColor(R.color.color_f4583e));

        tv_dialog_shop_details_cancel.setText("取消");
        tv_dialog_shop_details_commit.setText("拨打");
        tv_dialog_shop_details_commit.setOnClickListener(v -> {
            dialog.dismiss();
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv_dialog_shop_details_msg.getText())));
        });
        tv_dialog_shop_details_cancel.setOnClickListener(v -> dialog.dismiss());
        dialog.setCancelable(false);
        dialog.show();
    }






    /**
     * Glide target that shows a bitmap and resizes its ImageView so the bitmap keeps its aspect
     * ratio at the view's current width.
     */
    public class TransformationUtils extends ImageViewTarget<Bitmap> {
        private ImageView target;

        @Override
        protected void setResource(Bitmap resource) {
            // view is the ImageView held by Glide's ViewTarget, the same object as target.
            view.setImageBitmap(resource);
            int x = resource.getWidth();
            int y = resource.getHeight();
            //按控件宽度等比例计算图片高度
            float width = (float) (target.getWidth() * 0.1);
            // The 0.1 factors cancel, so the height is the bitmap height times the view width over
            // the bitmap width. For a 1000 by 500 bitmap in a view 360 wide: width is 36, hight is
            // 36 / 100 = 0.36, and h is 500 × 0.36 = 180. A view that is not yet laid out has
            // width 0 and gets height 0.
            float hight = width / (float) (x * 0.1);
            int h = (int) (y*hight);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            params.height = h;
            target.setLayoutParams(params);

        }

        public TransformationUtils(ImageView target) {
            super(target);
            this.target = target;
        }
    }
}
