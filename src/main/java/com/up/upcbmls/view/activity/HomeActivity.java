/*
 * An Android home screen whose layout, tabs, data source and publish flow all depend on the "flag"
 * string extra ("1" to "4") it was started with. Flag "1" loads data through the Zp presenter and
 * the Zp saved address, while "2", "3" and "4" use the other home presenter and the plain saved
 * address. Every presenter answers through the shared response(data, code) method, which parses
 * the payload and binds banners, horizontal strips and vertical lists. Between onResume and
 * onPause a self-reposting Runnable scrolls the brand strip. A static location callback compares
 * the located city with the saved one and can offer to switch cities.
 */
package com.up.upcbmls.view.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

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
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.stx.xhb.xbanner.XBanner2;
import com.umeng.analytics.MobclickAgent;
import com.up.upcbmls.R;
import com.up.upcbmls.adapter.HomeDktjAdapterZp;
import com.up.upcbmls.adapter.HomeHzppAdapter;
import com.up.upcbmls.adapter.HomeOfficeAdapter;
import com.up.upcbmls.adapter.HomeShopAdapter;
import com.up.upcbmls.adapter.HomeTabAdapter;
import com.up.upcbmls.adapter.HomeWyzhpAdapter;
import com.up.upcbmls.adapter.HomeWyzpAdapter;
import com.up.upcbmls.adapter.ShopListAdapter2;
import com.up.upcbmls.alipay.GsonUtilsed;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.api.manager.RetrofitHelperZu;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.entity.ChangeCityEntityZp;
import com.up.upcbmls.entity.HomeDataSetEntity;
import com.up.upcbmls.entity.HomeDataSetEntityZp;
import com.up.upcbmls.entity.HomeDataSetNewEntity;
import com.up.upcbmls.entity.HomeTabEntity;
import com.up.upcbmls.entity.MsgTypeEntity;
import com.up.upcbmls.entity.OfficeListEntity;
import com.up.upcbmls.entity.ShopListEntity;
import com.up.upcbmls.entity.UserAddressZp;
import com.up.upcbmls.entity.UserAppRoveEntity;
import com.up.upcbmls.entity.UserBeanlag;
import com.up.upcbmls.entity.UserTokenInfoEntity;
import com.up.upcbmls.entity.UserTokenInfoEntityZp;
import com.up.upcbmls.entity.ltBean;
import com.up.upcbmls.presenter.impl.GetNumberImpl;
import com.up.upcbmls.presenter.impl.HomeFPresenterImpl;
import com.up.upcbmls.presenter.impl.HomeFPresenterImplZp;
import com.up.upcbmls.presenter.impl.LoginAPresenterImplZp;
import com.up.upcbmls.presenter.impl.WorkFPresenterImpl;
import com.up.upcbmls.presenter.inter.IGetNumberFPresenter;
import com.up.upcbmls.presenter.inter.IHomeFPresenter;
import com.up.upcbmls.presenter.inter.IHomeFPresenterZp;
import com.up.upcbmls.presenter.inter.ILoginAPresenterZp;
import com.up.upcbmls.presenter.inter.IWorkFPresenter;
import com.up.upcbmls.util.DcTextViewRunNumber;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.MyDialog;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.util.WebUrl;
import com.up.upcbmls.view.diy.horizontallistview.HorizontalListView;
import com.up.upcbmls.view.diy.horizontallistview.HorizontalListView2;
import com.up.upcbmls.view.diy.imageview.RoundImageView;
import com.up.upcbmls.view.diy.listview.MYListView;
import com.up.upcbmls.view.diy.marqueeview.MarqueeView;
import com.up.upcbmls.view.diy.refresh.VpSwipeRefreshLayout;
import com.up.upcbmls.view.diy.scrollView.MyScrollView;
import com.up.upcbmls.view.inter.IGetNumberFView;
import com.up.upcbmls.view.inter.IHomeFView;
import com.up.upcbmls.view.inter.IHomeFViewZp;
import com.up.upcbmls.view.inter.ILoginAViewZp;
import com.up.upcbmls.view.inter.IWorkFView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements five view interfaces so that each presenter created in initEvent can call back into
 * this one activity. Most results arrive in response(T, int), keyed by an integer code, so a new
 * result type needs a new case there.
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener, IHomeFViewZp, ILoginAViewZp, IHomeFView, IWorkFView, IGetNumberFView {
    /**
     * Static so that static helpers can reach the presenter. It is reassigned each time initEvent
     * runs, and the latest activity instance then receives its callbacks.
     */
    private static IHomeFPresenter homeFPresenter;
    /**
     * Static because equalsAddress is static and is called from the location listener. It stays
     * null until initEvent has assigned it.
     */
    private static IHomeFPresenterZp mIHomeFPresenter;
    @BindView(R.id.xbanner_banner)
    XBanner2 xbanner_banner;
    @BindView(R.id.hlv_hzpp)
    HorizontalListView2 hlv_hzpp;
    @BindView(R.id.ll_fragment_home_cksp)
    LinearLayout ll_fragment_home_cksp;
    @BindView(R.id.ll_fragment_home_fbcz)
    LinearLayout ll_fragment_home_fbcz;
    @BindView(R.id.ll_fragment_home_wtzp)
    LinearLayout ll_fragment_home_wtzp;
    @BindView(R.id.ll_fragment_home_fbqz)
    LinearLayout ll_fragment_home_fbqz;
    @BindView(R.id.ll_fragment_home_qzxx)
    LinearLayout ll_fragment_home_qzxx;
    @BindView(R.id.ll_fragment_home_pdzq)
    LinearLayout ll_fragment_home_pdzq;
    @BindView(R.id.ll_fragment_home_cjal)
    LinearLayout ll_fragment_home_cjal;
    @BindView(R.id.tv_hzpp_ckxq)
    TextView tv_hzpp_ckxq;
    @BindView(R.id.hlv_tab)
    HorizontalListView hlv_tab;
    @BindView(R.id.tv_byzjjj_ckxq)
    TextView tv_byzjjj_ckxq;
    @BindView(R.id.tv_byzjjj_text)
    TextView tv_byzjjj_text;
    @BindView(R.id.hlv_dktj)
    HorizontalListView hlv_dktj;
    @BindView(R.id.mlv_shop_list)
    MYListView mlv_shop_list;
    @BindView(R.id.tv_fragment_home_search_city)
    TextView tv_fragment_home_search_city;
    @BindView(R.id.tv_fragment_home_search_text)
    TextView tv_fragment_home_search_text;
    @BindView(R.id.rl_fragment_home_search_phone)
    RelativeLayout rl_fragment_home_search_phone;
    /**
     * Each refresh path clears the spinner at once and shows mDialog instead, so the visible
     * loading state is the dialog, not this layout's own indicator.
     */
    @BindView(R.id.mSwipeRefreshLayout)
    VpSwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rl_fragment_home_jb)
            RelativeLayout rl_fragment_home_jb;
    @BindView(R.id.msv_fragment_home)
            MyScrollView msv_fragment_home;
    /**
     * Holds either the office list (initDataBind) or the shop-sale list (initDataBindMsp).
     * Whichever binder runs last replaces the adapter and the item click listener.
     */
    @BindView(R.id.mlv_shop_list_home)
    MYListView mlv_shop_list_shou_ye;
    @BindView(R.id.ll_home_return)
    LinearLayout ll_home_return;
    @BindView(R.id.ll_a_c_d_below)
            LinearLayout ll_a_c_d_below;
    @BindView(R.id.tv_fragment_home_search_line)
    TextView tv_fragment_home_search_line;
    @BindView(R.id.msfzx)
    TextView msfzx;
    @BindView(R.id.msfzxd)
    TextView msfzxd;
    @BindView(R.id.iv_fragment_home_search_sj)
    ImageView iv_fragment_home_search_sj;
    @BindView(R.id.iv_fragment_home_search_fdj)
    ImageView iv_fragment_home_search_fdj;
    @BindView(R.id.iv_fragment_home_search_phone)
    ImageView iv_fragment_home_search_phone;
    @BindView(R.id.ll_fragment_home_wtzhrp)
    LinearLayout ll_fragment_home_wtzhrp;
    @BindView(R.id.riv_home_wyzhp_user_photo)
    RoundImageView riv_home_wyzhp_user_photo;
    @BindView(R.id.tv_home_wyzhp_user_name)
    TextView tv_home_wyzhp_user_name;
    @BindView(R.id.riv_home_wyzp_user_photo)
    RoundImageView riv_home_wyzp_user_photo;
    @BindView(R.id.tv_home_wyzp_user_name)
    TextView tv_home_wyzp_user_name;
    @BindView(R.id.mqv_fragment_home_zx)
    MarqueeView mqv_fragment_home_zx;
    @BindView(R.id.rl_home_wyzhp_all)
    RelativeLayout rl_home_wyzhp_all;
    @BindView(R.id.include_home_wyzhp_all)
    LinearLayout include_home_wyzhp_all;
    @BindView(R.id.tv_home_wyzhp_all_text)
    TextView tv_home_wyzhp_all_text;
    @BindView(R.id.v_home_wyzhp_line)
    View v_home_wyzhp_line;
    @BindView(R.id.rl_home_wyzp_all)
    RelativeLayout rl_home_wyzp_all;
    @BindView(R.id.include_home_wyzp_all)
    LinearLayout include_home_wyzp_all;
    @BindView(R.id.tv_home_wyzp_all_text)
    TextView tv_home_wyzp_all_text;
    @BindView(R.id.v_home_wyzp_line)
    View v_home_wyzp_line;
    @BindView(R.id.hlv_wyzhp)
    HorizontalListView hlv_wyzhp;
    @BindView(R.id.hlv_wyzp)
    HorizontalListView hlv_wyzp;
    @BindView(R.id.tv_djsk_ckxq)
    TextView tv_djsk_ckxq;
    @BindView(R.id.tv_djsk_xzl)
    TextView tv_djsk_xzl;
    @BindView(R.id.tv_byzjjj_text_hb)
    TextView tv_byzjjj_text_hb;
    @BindView(R.id.tv_home_line_new_num)
    DcTextViewRunNumber tv_home_line_new_num;
    @BindView(R.id.tv_home_line_people_num)
    DcTextViewRunNumber tv_home_line_people_num;
    @BindView(R.id.tv_home_line_pu_num)
    DcTextViewRunNumber tv_home_line_pu_num;
    @BindView(R.id.ll_home_wyzhp_all_click)
            LinearLayout ll_home_wyzhp_all_click;
    @BindView(R.id.ll_home_wyzp_all_click)
    LinearLayout ll_home_wyzp_all_click;
    /**
     * The two "_null" layouts are shown in place of the wyzhp and wyzp strips when their lists
     * come back empty.
     */
    @BindView(R.id.rl_home_wyzhp_all_null)
            RelativeLayout rl_home_wyzhp_all_null;

    @BindView(R.id.rl_home_wyzp_all_null)
    RelativeLayout rl_home_wyzp_all_null;


    /**
     * Recreated on every listScrollUp call. onPause and onDestroy remove only the instance stored
     * here, so it has to be the one that is currently posted.
     */
    private MyRunnable myRunnable;
    private Timer timer;
    // Step passed to the brand strip on each scroll tick
    private int scrollStep = 50;
    /**
     * type and getId cache the tapped list item's rent type and id. Response case 9999 later
     * copies them into intentRentBuyShopDetails.
     */
    private String type = "";
    private String getId = "";
    /**
     * Static and shared by every instance, including through the instance setter.
     */
    private static Boolean updateBar = false;

    /**
     * The last touch position is shared by every view that uses onTouchListener. A gesture on one
     * strip therefore starts from where the previous gesture on any strip ended.
     */
    private int mLastX;
    private int mLastY;
    // Lets horizontal lists keep horizontal drags and hand vertical ones to the parent
    public View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            Log.e("shopDetailsTouch", "----------x:" + x + "--------y:" + y);
            Log.e("shopDetailsTouch", "----------view:" + v.getParent());
            // Only DOWN and MOVE change interception. Any other action only updates the stored
            // position.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Blocks the parent from intercepting at the start of a gesture, so that a
                    // horizontal drag is not taken over by the vertical scroll view.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A mostly vertical move gives the gesture back to the parent. For example,
                    // going from (100,200) to (110,240) gives dx 10 < dy 40, so the parent may
                    // intercept. Going from (100,200) to (160,210) gives dx 60 > dy 10, so the
                    // list keeps it.
                    if (Math.abs(x - mLastX) < Math.abs(y - mLastY)) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    break;
            }
            mLastX = x;
            mLastY = y;
            // Returns false so that the list still receives and handles the event itself. This
            // listener only adjusts parent interception.
            return false;
        }
    };


    @Override
    protected int getLayout() {
        return R.layout.activvity_home;
    }

    @Override
    protected void initEvent() {
        mIHomeFPresenter = new HomeFPresenterImplZp(this);
        mILoginAPresenterZp = new LoginAPresenterImplZp(this);
        homeFPresenter = new HomeFPresenterImpl(this);
        mIWorkFPresenter = new WorkFPresenterImpl(this);
        getNumberFPresenter = new GetNumberImpl(this);
        // Paired with the unregister call in onDestroy. The @Subscribe onEvent method only
        // receives events while this object is registered.
        EventBus.getDefault().register(this);
        initListener();
        MobclickAgent.onEvent(this, "home_show", "\u9996\u9875_\u5c55\u73b0");
        // Sets an initial advisor photo. initZhpZpDataBind later replaces it with the customer
        // image from the server.
        Glide.with(this)
                .load("https://img-cdn.example/431d68f6c7654d3623de7b8872b1dd4.png")
                .into(riv_home_wyzhp_user_photo);
        // flag is read once here and drives almost every later branch. Many handlers read the
        // intent extra again instead, which gives the same value.
        flag = getIntent().getStringExtra("flag");
        // When the extra is absent none of these layouts are applied and flag stays null. Most
        // handlers then do nothing.
        if (getIntent().getStringExtra("flag") != null) {
            if (getIntent().getStringExtra("flag").equals("1")) {
                tv_home_wyzhp_all_text.setText("\u8f6c\u5e97\u53d1\u5e03");
                tv_home_wyzp_all_text.setText("\u5546\u94fa\u53d1\u5e03");
                ll_a_c_d_below.setVisibility(View.VISIBLE);
                mlv_shop_list_shou_ye.setVisibility(View.GONE);
                tv_djsk_xzl.setVisibility(View.GONE);
                fbsplag.setText("\u53d1\u5e03\u8f6c\u5e97 >");
            } else if (getIntent().getStringExtra("flag").equals("2")) {
                tv_home_wyzhp_all_text.setText("\u8f6c\u79df\u53d1\u5e03");
                tv_home_wyzp_all_text.setText("\u5199\u5b57\u697c\u53d1\u5e03");
                ll_a_c_d_below.setVisibility(View.GONE);
                // Flags "2" and "4" start a load here. onResume loads again for every flag, so the
                // first data may be requested twice.
                homeFPresenter.showInfo(Tool.getUserAddress(mContext).getCityId());
                mlv_shop_list_shou_ye.setVisibility(View.VISIBLE);
                tv_djsk_xzl.setVisibility(View.VISIBLE);
                fbsplag.setText("\u53d1\u5e03\u5199\u5b57\u697c >");
            } else if (getIntent().getStringExtra("flag").equals("3")) {
                // Flag "3" hides the second tab header (rl_home_wyzp_all) and keeps only the
                // first, relabelled for shop sales.
                tv_home_wyzhp_all_text.setEnabled(true);
                tv_djsk_xzl.setText("\u72ec\u5bb6\u5b9e\u52d8\u5546\u94fa");
                ll_a_c_d_below.setVisibility(View.GONE);
                tv_home_wyzhp_all_text.setText("\u5546\u94fa\u51fa\u552e\u53d1\u5e03");
                rl_home_wyzp_all.setVisibility(View.GONE);
                fbsplag.setText("\u53d1\u5e03\u5546\u94fa >");
            } else if (getIntent().getStringExtra("flag").equals("4")) {
                // Flag "4" mirrors flag "3" but with office-building labels, and it also starts a
                // data load.
                homeFPresenter.showInfo(Tool.getUserAddress(mContext).getCityId());
                tv_djsk_xzl.setText("\u72ec\u5bb6\u5b9e\u52d8\u5199\u5b57\u697c");
                ll_a_c_d_below.setVisibility(View.GONE);
                tv_home_wyzhp_all_text.setText("\u5199\u5b57\u697c\u51fa\u552e\u53d1\u5e03");
                rl_home_wyzp_all.setVisibility(View.GONE);
                fbsplag.setText("\u53d1\u5e03\u5199\u5b57\u697c >");
            }
        }
    }

    /**
     * Binds the office list shown on the home page.
     *
     * @param shopListBeanList
     */
    private void initDataBind(List<OfficeListEntity.ListBean> shopListBeanList) {
        // The target activity is chosen here, but the extras are only filled in later by response
        // case 9999. This intent therefore always opens the office details screen until
        // initDataBindMsp replaces it.
        intentRentBuyShopDetails = new Intent(this, RentBuyOfficeDetailsActivity.class);
        Log.e("homesize", "---------------fragmetn\u66f4\u65b0,\u6570\u636e\u7ed1\u5b9a");
        // The adapter receives "Y" when isUserType() is true, meaning a logged-in user whose type
        // is not "1". It receives "N" otherwise.
        if (isUserType()) {
            homeOfficeAdapter = new HomeOfficeAdapter(shopListBeanList, this, "Y");
        } else {
            homeOfficeAdapter = new HomeOfficeAdapter(shopListBeanList, this, "N");
        }
        mlv_shop_list_shou_ye.setAdapter(homeOfficeAdapter);
        mlv_shop_list_shou_ye.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A guest who taps an item is sent to login. A logged-in user with a blank rent
                // type gets a toast and no request.
                if (userIsLogin()) {
                    if (!TextUtils.isEmpty(shopListBeanList.get(position).getRent_type())) {
                        type = shopListBeanList.get(position).getRent_type();
                        getId = shopListBeanList.get(position).getId();
                        // Caches the item's type and id first, because the asynchronous answer
                        // does not carry them back. Only the city id and item id are sent.
                        getNumberFPresenter.getNumber(Tool.getUserAddress(HomeActivity.this).getCityId(), shopListBeanList.get(position).getId());
                    } else {
                        Toast.makeText(HomeActivity.this, "\u6682\u65f6\u65e0\u6cd5\u67e5\u770b", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    startActivity(intentLogin);
                }
            }
        });
    }

    /**
     * Same flow as initDataBind, but for the shop-sale list, and it points
     * intentRentBuyShopDetails at the shop details screen instead.
     */
    private void initDataBindMsp(List<ShopListEntity.ListBean> shopListBeanList_msp) {
        intentRentBuyShopDetails = new Intent(this, RentBuyShopDetailsActivity.class);

        HomeShopAdapter homeShopAdapter;
        // Both branches give "N" for a guest, since isUserType already returns false when no user
        // is saved.
        if (Tool.getUser(this) != null) {
            if (isUserType())
                homeShopAdapter = new HomeShopAdapter(shopListBeanList_msp, this, "Y");
            else
                homeShopAdapter = new HomeShopAdapter(shopListBeanList_msp, this, "N");
        } else {
            homeShopAdapter = new HomeShopAdapter(shopListBeanList_msp, this, "N");
        }

        mlv_shop_list_shou_ye.setAdapter(homeShopAdapter);
        // Keeps a reference to the adapter in a field. Nothing in this method reads it back.
        finalHomeShopAdapter = homeShopAdapter;
        mlv_shop_list_shou_ye.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same login and blank-rent-type rules as the office list, with a shop-specific
                // toast.
                if (userIsLogin()) {
                    if (!TextUtils.isEmpty(shopListBeanList_msp.get(position).getRent_type())) {
                        type = shopListBeanList_msp.get(position).getRent_type();
                        getId = shopListBeanList_msp.get(position).getId();
                        getNumberFPresenter.getNumber(Tool.getUserAddress(HomeActivity.this).getCityId(), shopListBeanList_msp.get(position).getId());
                    } else {
                        Toast.makeText(HomeActivity.this, "\u6b64\u5546\u94fa\u6682\u65f6\u65e0\u6cd5\u67e5\u770b", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    startActivity(intentLogin);


                }


            }
        });
    }

    /**
     * Returns true only for a logged-in user whose type differs from "1". A guest and type "1"
     * both give false.
     */
    public boolean isUserType() {

        if (Tool.getUser(this) != null) {
            // The "1" literal is compared first, so a null user type simply yields true rather
            // than throwing.
            if ("1".equals(Tool.getUser(this).getData().getUserType())) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }

    }


    /**
     * Login state means only that Tool.getUser returns a saved user. The token is checked
     * separately in onResume.
     */
    private boolean userIsLogin() {

        if (Tool.getUser(this) != null) {
            return true;
        } else {
            return false;
        }


    }

    /**
     * Stops the scroll loop and unregisters from EventBus. Without the unregister, the bus would
     * keep delivering "homeRe" events to a destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // removeCallbacks matches by instance. A Runnable posted by an earlier listScrollUp whose
        // reference has been overwritten is not removed here.
        handler.removeCallbacks(myRunnable);
        EventBus.getDefault().unregister(this);

    }

    /**
     * Stops the self-posting scroll loop while the screen is hidden. onResume restarts it with a
     * fresh MyRunnable.
     */
    @Override
    protected void onPause() {

        handler.removeCallbacks(myRunnable);
        super.onPause();
    }

    /**
     * Static entry point for location. A null client is ignored. Otherwise the client is started
     * first, and then options and the listener are attached.
     */
    public static void startLocation(LocationClient client) {

        Log.e("equalsCityName", "------------------\u6267\u884c\u5b9a\u4f4d\u64cd\u4f5cclient:" + client);

        if (null != client) {


            // requestLocation and initLocation both need a non-null client. Only this method
            // checks it before initLocation.
            requestLocation(client);
            initLocation(client);

        }

    }

    /**
     * Only starts the client. Options and the listener come from initLocation.
     */
    public static void requestLocation(LocationClient client) {
        if (null != client) {
            client.start();
        }
    }

    /**
     * Records list item ids that the user has opened so ShopListAdapter2 can mark them as visited.
     * Cleared on pull-to-refresh and in onResume.
     */
    private Map<Integer, Boolean> mapIds = new HashMap<>();


    /**
     * Configures the location client and compares the located city with the saved one.
     */

    public static void initLocation(LocationClient client) {
        // Static, so the listener below can only touch static state: cityNames and
        // mIHomeFPresenter.
        Log.e("equalsCityName", "---------------\u6267\u884c\u5b9a\u4f4d");
        LocationClientOption option = new LocationClientOption();
        // Uses high-accuracy mode, coordinate type "bd09ll" and an address lookup. The address is
        // what supplies getCity() below.
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setAddrType("all");
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        client.setLocOption(option);
        // A new listener is registered each time this is called, so calling startLocation
        // repeatedly adds listeners that each fire on every fix.
        client.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                StringBuilder currentPosition = new StringBuilder();
                currentPosition.append("\u7ef4\u5ea6\uff1a").append(location.getLatitude()).append("\n");
                currentPosition.append("\u7ecf\u5ea6\uff1a").append(location.getLongitude()).append("\n");
                currentPosition.append("\u56fd\u5bb6\uff1a").append(location.getCountry()).append("\n");
                currentPosition.append("\u7701\uff1a").append(location.getProvince()).append("\n");
                currentPosition.append("\u5e02\uff1a").append(location.getCity()).append("\n");
                currentPosition.append("\u533a\uff1a").append(location.getDistrict()).append("\n");
                currentPosition.append("\u8857\u9053\uff1a").append(location.getStreet()).append("\n");
                currentPosition.append("\u5b9a\u4f4d\u65b9\u5f0f\uff1a");
                Log.e("tag", "\u5f53\u524d\u7684\u5b9a\u4f4d\u65b9\u5f0f=" + location.getLocType());
                // The string builder is only logged. Its contents do not affect the city
                // comparison below.
                if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                    currentPosition.append("\u7f51\u7edc");
                } else if (location.getLocType() == BDLocation.TypeGpsLocation) {
                    currentPosition.append("GPS");
                }

                Log.e("equalsCityName", "0-00000----------------\u5b9a\u4f4d\u7684 \u5730\u70b9\uff1a" + currentPosition);
                // The located city name is kept in a static field so that response case 111 can
                // compare it with the saved address later.
                cityNames = location.getCity();


                // An empty or null city, for example from a fix without an address, skips the
                // server check entirely.
                if (!TextUtils.isEmpty(cityNames)) {
                    equalsAddress(cityNames);
                }

            }
        });
    }

    /**
     * Overwritten in initDataViewBind with the service number from the Zp home data.
     */
    private String telStr = "4005550100";
    /**
     * The last city-check result. It also feeds the province and city ids saved when the user
     * accepts a city switch.
     */
    ChangeCityEntityZp changeCityEntity;

    /**
     * Written by the static location listener and read in response case 111. It stays "" until a
     * fix with a city arrives.
     */
    private static String cityNames = "";

    /**
     * Needs initEvent to have run first, since mIHomeFPresenter is null before that. The verdict
     * comes back as response case 111.
     */
    private static void equalsAddress(String cityName) {
        mIHomeFPresenter.equalsCityName(cityName);
    }

    /**
     * Wires every click target to onClick or to its own listener, labels the city, sets
     * pull-to-refresh, and finally builds the tab strip.
     */
    private void initListener() {
        tv_djsk_ckxq.setOnClickListener(this);
        tv_hzpp_ckxq.setOnClickListener(this);
        ll_fragment_home_cksp.setOnClickListener(this);
        ll_fragment_home_fbcz.setOnClickListener(this);
        ll_fragment_home_wtzp.setOnClickListener(this);
        ll_fragment_home_qzxx.setOnClickListener(this);
        ll_fragment_home_fbqz.setOnClickListener(this);
        ll_fragment_home_wtzhrp.setOnClickListener(this);
        ll_fragment_home_pdzq.setOnClickListener(this);
        ll_fragment_home_cjal.setOnClickListener(this);
        tv_byzjjj_ckxq.setOnClickListener(this);
        tv_fragment_home_search_city.setOnClickListener(this);
        tv_fragment_home_search_text.setOnClickListener(this);
        rl_fragment_home_search_phone.setOnClickListener(this);
        rl_home_wyzhp_all.setOnClickListener(this);
        rl_home_wyzp_all.setOnClickListener(this);
        ll_home_wyzhp_all_click.setOnClickListener(this);
        ll_home_wyzp_all_click.setOnClickListener(this);
        ll_home_return.setOnClickListener(this);
        // intentLogin is created here and then reused by the list click handlers and the publish
        // buttons.
        intentLogin = new Intent(this, LoginActivity.class);
        // The publish button branches on flag. "1" opens a web page for a logged-in user and sends
        // a guest to login. "2" to "4" start the user-type check chain instead.
        fbsplag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (flag != null) {

                    // Only flag "1" checks login here. For "2" to "4" the chain continues in
                    // response through the user type and approval-status steps.
                    if (flag.equals("1")) {
                        if (Tool.getUser(mContext) != null) {
                            Intent intent = new Intent(HomeActivity.this, CustShopActivity.class);
                            intent.putExtra("url", WebUrl.fbsp);
                            startActivity(intent);
                        } else {
                            Toast.makeText(mContext, "\u8bf7\u5148\u53bb\u767b\u5f55~", Toast.LENGTH_SHORT).show();
                            startActivity(intentLogin);
                        }

                    } else if (flag.equals("2")) {
                        // strType "fbfy" is what response cases 222 and 333 test before continuing
                        // the publish flow. Without it those cases stop.
                        strType = "fbfy";
                        mIWorkFPresenter.judgeUserType();


                    } else if (flag.equals("3")) {
                        strType = "fbfy";
                        mIWorkFPresenter.judgeUserType();

                    } else if (flag.equals("4")) {
                        strType = "fbfy";
                        mIWorkFPresenter.judgeUserType();

                    }


                }

            }
        });


        // The consult button shows the hotline dialog for flags "1" to "3". Flag "4" signs into
        // the chat client and opens a chat screen.
        msfzx.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                if (HomeActivity.this.getIntent().getStringExtra("flag") != null) {

                    if (HomeActivity.this.getIntent().getStringExtra("flag").equals("1")) {

                        showDialogPhone();

                    } else if (HomeActivity.this.getIntent().getStringExtra("flag").equals("2")) {
                        showDialogPhone();


                    } else if (flag.equals("3")) {
                        showDialogPhone();

                    } else if (flag.equals("4")) {
                        // The login runs asynchronously. Its callbacks only log.
                        EMClient.getInstance().login("demo_user", "PASSWORD_PLACEHOLDER", new EMCallBack() {
                            @Override
                            public void onSuccess() {
                                Log.d("main", "\u767b\u5f55\u804a\u5929\u670d\u52a1\u5668\u6210\u529f\uff01");

                            }
                            @Override
                            public void onProgress(int progress, String status) {
                            }

                            @Override
                            public void onError(int code, String error) {
                                Log.d("main", "\u767b\u5f55\u804a\u5929\u670d\u52a1\u5668\u5931\u8d25\uff01");

                            }
                        });
                        // Called right after login() returns, without waiting for onSuccess, so
                        // the chat screen may open before the chat sign-in finishes.
                        ChatActivity.actionStart(mContext, "demo_contact", 1);

                    }


                }


            }
        });
        // The second consult button. For flag "1" a logged-in user gets the advisor saved as a
        // chat contact via getusermsg. Flags "2" to "4" show the hotline dialog.
        msfzxd.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                if (HomeActivity.this.getIntent().getStringExtra("flag") != null) {

                    if (HomeActivity.this.getIntent().getStringExtra("flag").equals("1")) {
                        if (Tool.getUser(mContext) != null) {
                            // The advisor id comes from the Zp user record, while the login check
                            // uses Tool.getUser. Both stores have to be populated for this path.
                            getusermsg(Tool.getUserZp(HomeActivity.this).getGuWenId());

                        } else {
                            Toast.makeText(mContext, "\u8bf7\u5148\u53bb\u767b\u5f55~", Toast.LENGTH_SHORT).show();
                            startActivity(intentLogin);
                        }


                    } else if (HomeActivity.this.getIntent().getStringExtra("flag").equals("2")) {
                        showDialogPhone();


                    } else if (flag.equals("3")) {
                        showDialogPhone();

                    } else if (flag.equals("4")) {
                        showDialogPhone();

                    }


                }


            }
        });
        // Show the saved city, dropping a trailing city suffix
        if (getIntent().getStringExtra("flag") != null) {

            // Flag "1" reads the Zp address. Flags "2" to "4" read the plain address. The same
            // suffix rule is repeated in response, onActivityResult and onEvent.
            if (getIntent().getStringExtra("flag").equals("1")) {
                if (Tool.getUserAddressZp(this) != null) {
                    // Compares the last character of the city name with the suffix and, if it
                    // matches, shows the name without it. A 3-character name ending in the suffix
                    // shows its first 2 characters. An empty name makes substring(-1, 0) throw.
                    if (Tool.getUserAddressZp(this).getCityName().substring(Tool.getUserAddressZp(this).getCityName().length() - 1,
                            Tool.getUserAddressZp(this).getCityName().length()).equals("\u5e02")) {
                        tv_fragment_home_search_city.setText(Tool.getUserAddressZp(this).getCityName().substring(0, Tool.getUserAddressZp(this).getCityName().length() - 1));

                    } else {
                        tv_fragment_home_search_city.setText(Tool.getUserAddressZp(this).getCityName());

                    }
                }


            } else if (getIntent().getStringExtra("flag").equals("2")) {

                if (Tool.getUserAddress(this) != null) {
                    if (Tool.getUserAddress(this).getCityName().substring(Tool.getUserAddress(this).getCityName().length() - 1,
                            Tool.getUserAddress(this).getCityName().length()).equals("\u5e02")) {
                        tv_fragment_home_search_city.setText(Tool.getUserAddress(this).getCityName().substring(0, Tool.getUserAddress(this).getCityName().length() - 1));

                    } else {
                        tv_fragment_home_search_city.setText(Tool.getUserAddress(this).getCityName());

                    }

                }


            } else if (getIntent().getStringExtra("flag").equals("3")) {


                if (Tool.getUserAddress(this) != null) {
                    if (Tool.getUserAddress(this).getCityName().substring(Tool.getUserAddress(this).getCityName().length() - 1,
                            Tool.getUserAddress(this).getCityName().length()).equals("\u5e02")) {
                        tv_fragment_home_search_city.setText(Tool.getUserAddress(this).getCityName().substring(0, Tool.getUserAddress(this).getCityName().length() - 1));

                    } else {
                        tv_fragment_home_search_city.setText(Tool.getUserAddress(this).getCityName());

                    }

                }


            } else if (getIntent().getStringExtra("flag").equals("4")) {
                if (Tool.getUserAddress(this) != null) {

                    if (Tool.getUserAddress(this).getCityName().substring(Tool.getUserAddress(this).getCityName().length() - 1,
                            Tool.getUserAddress(this).getCityName().length()).equals("\u5e02")) {
                        tv_fragment_home_search_city.setText(Tool.getUserAddress(this).getCityName().substring(0, Tool.getUserAddress(this).getCityName().length() - 1));

                    } else {
                        tv_fragment_home_search_city.setText(Tool.getUserAddress(this).getCityName());

                    }
                }


            }
        }

        // On pull: stop the spinner, forget visited items, show a loading dialog, then reload data
        // for the current flag. Only flag "1" also asks for the user status.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // The spinner is cleared immediately. The loading dialog created below stands in for
            // it until response closes it.
            mSwipeRefreshLayout.setRefreshing(false);
            // Clearing the visited ids means the next bind of ShopListAdapter2 starts with no
            // marked items.
            mapIds.clear();
            mDialog = DialogUtil.createLoadingDialog(mContext, "\u8bf7\u7a0d\u7b49");

            // With a null flag no request is sent, so the loading dialog created above stays open.
            if (flag != null) {

                if (flag.equals("1")) {
                    mIHomeFPresenter.showInfo(Tool.getUserAddressZp(this).getCityId());
                    mIHomeFPresenter.getUserStatus();
                } else if (flag.equals("2")) {
                    homeFPresenter.showInfo(Tool.getUserAddress(mContext).getCityId());


                } else if (flag.equals("3")) {
                    homeFPresenter.showInfo(Tool.getUserAddress(mContext).getCityId());

                } else if (flag.equals("4")) {
                    homeFPresenter.showInfo(Tool.getUserAddress(mContext).getCityId());

                }


            }

        });
        // The tab strip is built last, once the click listeners above are in place.
        initTab();
    }

    /**
     * Builds five tabs per flag. The fifth has blank text and its own icon, and tapping it does
     * nothing, since only positions 0 to 3 are handled.
     */
    private void initTab() {
        List<HomeTabEntity> list = new ArrayList<>();


        if (getIntent().getStringExtra("flag") != null) {

            // Within one flag the labels differ but the icons are shared, so positions mean the
            // same action slot for every flag.
            if (getIntent().getStringExtra("flag").equals("1")) {
                list.add(new HomeTabEntity("\u67e5\u770b\u5546\u94fa", R.mipmap.iv_home_an_ckxp));
                list.add(new HomeTabEntity("\u8f6c\u5e97\u63a8\u5e7f", R.mipmap.iv_home_an_wtzhrp));
                list.add(new HomeTabEntity("\u6781\u901f\u627e\u5e97", R.mipmap.iv_home_an_wtzp));
                list.add(new HomeTabEntity("\u5730\u56fe\u627e\u623f", R.mipmap.iv_home_av_dtzf));
                list.add(new HomeTabEntity("       ", R.mipmap.iv_home_an_k));
            } else if (getIntent().getStringExtra("flag").equals("2")) {
                list.add(new HomeTabEntity("\u67e5\u770b\u5199\u5b57\u697c", R.mipmap.iv_home_an_ckxp));
                list.add(new HomeTabEntity("\u8f6c\u79df\u63a8\u5e7f", R.mipmap.iv_home_an_wtzhrp));
                list.add(new HomeTabEntity("\u6781\u901f\u529e\u516c\u9009\u5740", R.mipmap.iv_home_an_wtzp));
                list.add(new HomeTabEntity("\u5730\u56fe\u627e\u623f", R.mipmap.iv_home_av_dtzf));
                list.add(new HomeTabEntity("       ", R.mipmap.iv_home_an_k));
            } else if (getIntent().getStringExtra("flag").equals("3")) {
                list.add(new HomeTabEntity("\u67e5\u770b\u5546\u94fa", R.mipmap.iv_home_an_ckxp));
                list.add(new HomeTabEntity("\u5546\u94fa\u51fa\u552e\u63a8\u5e7f", R.mipmap.iv_home_an_wtzhrp));
                list.add(new HomeTabEntity("\u6781\u901f\u627e\u94fa", R.mipmap.iv_home_an_wtzp));
                list.add(new HomeTabEntity("\u5730\u56fe\u627e\u623f", R.mipmap.iv_home_av_dtzf));
                list.add(new HomeTabEntity("       ", R.mipmap.iv_home_an_k));
            } else if (getIntent().getStringExtra("flag").equals("4")) {
                list.add(new HomeTabEntity("\u67e5\u770b\u5199\u5b57\u697c", R.mipmap.iv_home_an_ckxp));
                list.add(new HomeTabEntity("\u5199\u5b57\u697c\u51fa\u552e\u63a8\u5e7f", R.mipmap.iv_home_an_wtzhrp));
                list.add(new HomeTabEntity("\u6781\u901f\u529e\u516c\u9009\u5740", R.mipmap.iv_home_an_wtzp));
                list.add(new HomeTabEntity("\u5730\u56fe\u627e\u623f", R.mipmap.iv_home_av_dtzf));
                list.add(new HomeTabEntity("       ", R.mipmap.iv_home_an_k));
            }
        }


        // With no flag extra the list is empty, and the strip shows nothing.
        HomeTabAdapter adapter = new HomeTabAdapter(this, list);
        hlv_tab.setAdapter(adapter);
        // Shares the parent-interception listener so horizontal swipes stay in the strip inside
        // the vertical scroll view.
        hlv_tab.setOnTouchListener(onTouchListener);
        hlv_tab.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dispatch is by flag first and then by position. flag mirrors the intent extra,
                // so the inner checks of the extra below only match the same value.
                if (flag != null) {

                    if (flag.equals("1")) {
                        // Under flag "1" position 0 always reaches PuActivity, since the extra
                        // equals "1" here.
                        if (position == 0) {
                            if (HomeActivity.this.getIntent().getStringExtra("flag") != null) {

                                if (HomeActivity.this.getIntent().getStringExtra("flag").equals("1")) {
                                    Intent intent = new Intent(HomeActivity.this, PuActivity.class);
                                    startActivity(intent);
                                } else if (HomeActivity.this.getIntent().getStringExtra("flag").equals("2")) {
                                    Intent intent = new Intent(HomeActivity.this, RentBuyOfficeBuildActivity.class);
                                    startActivity(intent);

                                }
                            }


                        } else if (position == 1) {
                            // Positions 1 and 2 require a saved user. Guests are sent to
                            // LoginActivity.
                            if (Tool.getUser(mContext) != null) {
                                if (flag != null) {

                                    if (flag.equals("1")) {
                                        MobclickAgent.onEvent(HomeActivity.this, "Home_Shop_Transfer_pu_Click", "\u9996\u9875_\u59d4\u6258\u8f6c\u94fa_\u70b9\u51fb");

                                        Intent intent = new Intent(HomeActivity.this, WebViewActivityZp.class);

                                        intent.putExtra("isShare", false);
                                        intent.putExtra("isVip", true);
                                        intent.putExtra("isWt", true);
                                        intent.putExtra("webTitle", "\u6781\u901f\u8f6c\u94fa");
                                        // The page receives the Zp city id and an "app=android"
                                        // marker as query parameters.
                                        intent.putExtra("baseUrl", "http://zp-mobile.example/zhuanpuserve?cityId=" + Tool.getUserAddressZp(HomeActivity.this).getCityId()+
                                                "&app=android");


                                        startActivity(intent);


                                    } else if (flag.equals("2")) {

                                        Intent intent = new Intent(HomeActivity.this, BrandVipBuyActivity.class);
                                        intent.putExtra("type", "1");
                                        startActivity(intent);


                                    }

                                }

                            } else {
                                Intent intent = new Intent(HomeActivity.this.mContext, LoginActivity.class);
                                startActivity(intent);
                            }

                        } else if (position == 2) {


                            if (Tool.getUser(mContext) != null) {
                                if (flag != null) {

                                    if (flag.equals("1")) {
                                        Intent intent = new Intent(HomeActivity.this.mContext, WebViewActivityZp.class);

                                        intent.putExtra("isShare", false);
                                        intent.putExtra("isVip", true);
                                        intent.putExtra("webTitle", "\u5f00\u901a\u4f1a\u5458");


                                        // Both the account of the saved user and the Zp city id go
                                        // into the query, so both stores must hold data when a
                                        // logged-in user taps this tab.
                                        intent.putExtra("baseUrl", "http://zp-mobile.example/buymemberH5?android=1&iphone=" +
                                                Tool.getUser(HomeActivity.this).getData().getAccount() + "&cityId=" +
                                                Tool.getUserAddressZp(HomeActivity.this.mContext).getCityId() + "&move=android");

                                        startActivity(intent);

                                    } else if (flag.equals("2")) {
                                        Intent intent = new Intent(HomeActivity.this, BrandVipBuyActivity.class);
                                        intent.putExtra("type", "2");
                                        startActivity(intent);

                                    }

                                }

                            } else {

                                Intent intent = new Intent(HomeActivity.this.mContext, LoginActivity.class);
                                startActivity(intent);
                            }

                        } else if (position == 3) {
                            // Only flag "1" opens the map search from position 3. The other flags
                            // show a toast there.
                            Intent intent = new Intent(HomeActivity.this, MapSeekHouseActivity.class);
                            startActivity(intent);


                        }
                    } else if (flag.equals("2")) {
                        // Flag "2" repeats the flag "1" layout, but positions 1 and 2 add an "hy"
                        // extra alongside "type".
                        if (position == 0) {
                            if (HomeActivity.this.getIntent().getStringExtra("flag") != null) {

                                if (HomeActivity.this.getIntent().getStringExtra("flag").equals("1")) {
                                    Intent intent = new Intent(HomeActivity.this, PuActivity.class);
                                    startActivity(intent);
                                } else if (HomeActivity.this.getIntent().getStringExtra("flag").equals("2")) {
                                    Intent intent = new Intent(HomeActivity.this, RentBuyOfficeBuildActivity.class);
                                    startActivity(intent);
                                }
                            }

                        } else if (position == 1) {

                            if (Tool.getUser(mContext) != null) {
                                if (flag != null) {

                                    if (flag.equals("1")) {
                                        MobclickAgent.onEvent(HomeActivity.this, "Home_Shop_Transfer_pu_Click", "\u9996\u9875_\u59d4\u6258\u8f6c\u94fa_\u70b9\u51fb");
                                        Intent intent = new Intent(HomeActivity.this, WebViewActivityZp.class);

                                        intent.putExtra("isShare", false);
                                        intent.putExtra("isVip", true);
                                        intent.putExtra("isWt", true);
                                        intent.putExtra("webTitle", "\u6781\u901f\u8f6c\u94fa");
                                        intent.putExtra("baseUrl", "http://zp-mobile.example/zhuanpuserve?cityId=" + Tool.getUserAddressZp(HomeActivity.this).getCityId()+
                                                "&app=android");
                                        startActivity(intent);
                                    } else if (flag.equals("2")) {

                                        Intent intent = new Intent(HomeActivity.this, BrandVipBuyActivity.class);
                                        intent.putExtra("type", "1");
                                        intent.putExtra("hy", "1");
                                        startActivity(intent);

                                    }

                                }

                            } else {
                                Intent intent = new Intent(HomeActivity.this.mContext, LoginActivity.class);
                                startActivity(intent);
                            }

                        } else if (position == 2) {

                            if (Tool.getUser(mContext) != null) {
                                if (flag != null) {

                                    if (flag.equals("1")) {
                                        Intent intent = new Intent(HomeActivity.this.mContext, WebViewActivityZp.class);

                                        intent.putExtra("isShare", false);
                                        intent.putExtra("isVip", true);
                                        intent.putExtra("webTitle", "\u5f00\u901a\u4f1a\u5458");


                                        intent.putExtra("baseUrl", "http://zp-mobile.example/buymemberH5?android=1&iphone=" +
                                                Tool.getUser(HomeActivity.this).getData().getAccount() + "&cityId=" +
                                                Tool.getUserAddressZp(HomeActivity.this.mContext).getCityId() + "&move=android");
                                        startActivity(intent);

                                    } else if (flag.equals("2")) {
                                        Intent intent = new Intent(HomeActivity.this, BrandVipBuyActivity.class);
                                        intent.putExtra("type", "2");
                                        intent.putExtra("hy", "2");
                                        startActivity(intent);

                                    }

                                }

                            } else {

                                Intent intent = new Intent(HomeActivity.this.mContext, LoginActivity.class);
                                startActivity(intent);
                            }
                        } else if (position == 3) {
                            // Position 3 under flags "2" to "4" only shows a toast.
                            Toast.makeText(HomeActivity.this, "\u6b63\u5728\u5f00\u53d1\u4e2d", Toast.LENGTH_LONG).show();

                        }
                    } else if (flag.equals("3")) {
                        // Flag "3" goes straight to the listing screens without the nested flag
                        // checks and passes "type" = "buy".
                        if (position == 0) {
                            Intent intent = new Intent(HomeActivity.this.mContext, RentBuyShopActivity.class);
                            intent.putExtra("type", "buy");
                            startActivity(intent);
                        } else if (position == 1) {
                            // Under flags "3" and "4", positions 1 and 2 open BrandVipBuyActivity
                            // with matching "type" and "hy": "1"/"1" or "2"/"2".
                            if (Tool.getUser(mContext) != null) {
                                Intent intent = new Intent(HomeActivity.this, BrandVipBuyActivity.class);
                                intent.putExtra("type", "1");
                                intent.putExtra("hy", "1");
                                startActivity(intent);

                            } else {
                                Intent intent = new Intent(HomeActivity.this.mContext, LoginActivity.class);
                                startActivity(intent);
                            }
                        } else if (position == 2) {

                            if (Tool.getUser(mContext) != null) {
                                Intent intent = new Intent(HomeActivity.this, BrandVipBuyActivity.class);
                                intent.putExtra("type", "2");
                                intent.putExtra("hy", "2");
                                startActivity(intent);

                            } else {

                                Intent intent = new Intent(HomeActivity.this.mContext, LoginActivity.class);
                                startActivity(intent);
                            }
                        } else if (position == 3) {
                            Toast.makeText(HomeActivity.this, "\u6b63\u5728\u5f00\u53d1\u4e2d", Toast.LENGTH_LONG).show();


                        }
                    } else if (flag.equals("4")) {
                        // Flag "4" matches flag "3" except that position 0 opens the
                        // office-building list instead of the shop list.
                        if (position == 0) {
                            Intent intent = new Intent(HomeActivity.this.mContext, RentBuyOfficeBuildActivity.class);
                            intent.putExtra("type", "buy");
                            startActivity(intent);
                        } else if (position == 1) {
                            if (Tool.getUser(mContext) != null) {
                                Intent intent = new Intent(HomeActivity.this, BrandVipBuyActivity.class);
                                intent.putExtra("type", "1");
                                intent.putExtra("hy", "1");
                                startActivity(intent);

                            } else {
                                Intent intent = new Intent(HomeActivity.this.mContext, LoginActivity.class);
                                startActivity(intent);
                            }
                        } else if (position == 2) {

                            if (Tool.getUser(mContext) != null) {
                                Intent intent = new Intent(HomeActivity.this, BrandVipBuyActivity.class);
                                intent.putExtra("type", "2");
                                intent.putExtra("hy", "2");
                                startActivity(intent);

                            } else {

                                Intent intent = new Intent(HomeActivity.this.mContext, LoginActivity.class);
                                startActivity(intent);
                            }
                        } else if (position == 3) {
                            Toast.makeText(HomeActivity.this, "\u6b63\u5728\u5f00\u53d1\u4e2d", Toast.LENGTH_LONG).show();


                        }
                    }
                }


            }
        });
    }

    /**
     * Size 1 turns the search bar white and size 2 turns it grey. Any other value leaves it
     * unchanged.
     */
    public void updateSearchStyle(int size) {
        if (size == 1) {
            tv_fragment_home_search_city.setTextColor(getResources().getColor(R.color.color_white));
            tv_fragment_home_search_line.setTextColor(getResources().getColor(R.color.color_white));
            iv_fragment_home_search_sj.setImageResource(R.mipmap.iv_fragment_home_search_sj_white);
            iv_fragment_home_search_fdj.setImageResource(R.mipmap.iv_fragment_home_search_fdj_white);
            iv_fragment_home_search_phone.setImageResource(R.mipmap.iv_fragment_home_search_phone_white);
            tv_fragment_home_search_text.setTextColor(getResources().getColor(R.color.color_white));
        } else if (size == 2) {
            tv_fragment_home_search_city.setTextColor(getResources().getColor(R.color.color_666666));
            tv_fragment_home_search_line.setTextColor(getResources().getColor(R.color.color_666666));
            iv_fragment_home_search_sj.setImageResource(R.mipmap.iv_fragment_home_search_sj_black);
            iv_fragment_home_search_fdj.setImageResource(R.mipmap.iv_fragment_home_search_fdj_black);
            iv_fragment_home_search_phone.setImageResource(R.mipmap.iv_fragment_home_search_phone_black);
            tv_fragment_home_search_text.setTextColor(getResources().getColor(R.color.color_666666));
        }
    }

    /**
     * Reloads the home page data for the saved city.
     */
    private void fetchData() {

        // The dialog is closed by response cases 1, 2 and 102, and cases 202 and 102 after an
        // error.
        mDialog = DialogUtil.createLoadingDialog(mContext, "\u8bf7\u7a0d\u7b49");

        if (flag != null) {
            // Flag "1" loads the Zp home data and the user status. Every other non-null flag loads
            // through homeFPresenter with the plain address city.
            if (flag.equals("1")) {
                mIHomeFPresenter.showInfo(Tool.getUserAddressZp(this).getCityId());
                mIHomeFPresenter.getUserStatus();
            } else {
                // A non-null flag outside "1" to "4" still reaches this branch.
                homeFPresenter.showInfo(Tool.getUserAddress(this).getCityId());
            }
        }

    }

    /**
     * Last parsed payloads: Zp home data (response case 2), the other home data (case 1) and the
     * wyzhp/wyzp data (case 3).
     */
    HomeDataSetEntityZp homeDataSetEntity;
    HomeDataSetEntity homeDataSetEntityYoupu;
    HomeDataSetNewEntity homeDataSetNewEntity;

    /**
     * homeOfficeAdapter holds the office adapter and finalHomeShopAdapter the shop-sale adapter,
     * depending on which list was bound last.
     */
    HomeOfficeAdapter homeOfficeAdapter;
    /**
     * Holds the shop adapter only after initDataBindMsp has run. homeOfficeAdapter is replaced on
     * each office bind.
     */
    HomeShopAdapter finalHomeShopAdapter;

    /**
     * Binds the djsk list and opens ShopDetailsActivity with the tapped item's id. The id is then
     * marked as visited.
     */
    private void initShopListData(HomeDataSetEntityZp entity) {
        ShopListAdapter2 shopListAdapter2 = new ShopListAdapter2(entity.getData().getDjskList(), this);
        mlv_shop_list.setAdapter(shopListAdapter2);

        // The lambda captures this entity. After a reload, a new adapter and listener replace
        // both.
        mlv_shop_list.setOnItemClickListener((parent, view, position, id) -> {

            Intent intent = new Intent(this, ShopDetailsActivity.class);

            intent.putExtra("shopId", String.valueOf(entity.getData().getDjskList().get(position).getId()));
            intent.putExtra("url", WebUrl.url);
            startActivity(intent);

            // Mark the opened item as visited
            mapIds.put(entity.getData().getDjskList().get(position).getId(), true);
            // Passes the whole visited map to the adapter after each tap. Ids persist until a
            // refresh or onResume clears mapIds.
            shopListAdapter2.norifyDataSelector(mapIds);
        });
    }

    /**
     * Binds the higherlist strip and shares the parent-interception touch listener.
     */
    private void initDktjData(HomeDataSetEntityZp entity) {
        HomeDktjAdapterZp adapter = new HomeDktjAdapterZp(this, entity.getData().getHigherlist());
        hlv_dktj.setAdapter(adapter);
        hlv_dktj.setOnTouchListener(onTouchListener);

    }

    /**
     * Binds the brand-logo strip. Unlike the other strips it swallows every touch, and only
     * MyRunnable moves it.
     */
    private void initHzppData(HomeDataSetEntityZp entity) {
        HomeHzppAdapter adapter = new HomeHzppAdapter(this, entity.getData().getGetBrandLogoList());
        hlv_hzpp.setAdapter(adapter);
        hlv_hzpp.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consume touches so the strip only scrolls by itself
                return true;
            }
        });
    }


    /**
     * Starts the scroll loop with a fresh Runnable. The post is made from a new thread, but the
     * handler belongs to the main thread, so run() executes on the UI thread.
     */
    public void listScrollUp() {


        // Stored before posting, so that onPause can remove this exact instance.
        myRunnable = new MyRunnable();
        new Thread() {
            public void run() {

                // Waits 1 ms before the first tick. Each tick then reposts itself.
                handler.postDelayed(myRunnable, 1);
            }

        }.start();


    }

    /**
     * Binds the Zp banner. Images come from each item's url, with a default image while loading or
     * on error.
     */
    private void initXBannerData(HomeDataSetEntityZp entity) {

        // The image list serves as both the data and the source for each click lookup by position.
        xbanner_banner.setData(entity.getData().getImgUrl(), null);
        xbanner_banner.loadImage((banner, model, view, position) -> {

            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.default_banner)
                    .error(R.mipmap.default_banner)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

            Glide.with(this)
                    .applyDefaultRequestOptions(options)
                    .load(entity.getData().getImgUrl().get(position).getUrl())
                    .into((ImageView) view);

        });
        xbanner_banner.setOnItemClickListener((banner, model, view, position) -> {

            // jumpType "2" opens ShootingShopsActivity for a saved user, or login for a guest. Any
            // other value opens a web page.
            if (entity.getData().getImgUrl().get(position).getJumpType().equals("2")) {
                if (Tool.getUser(mContext) != null) {
                    startActivity(new Intent(mContext, ShootingShopsActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));

                }

            } else {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("isShare", true);
                intent.putExtra("isZx", true);
                intent.putExtra("webTitle", entity.getData().getImgUrl().get(position).getTitle());

                // getFlag() "true" uses the item's own app URL. Otherwise a consult page is built
                // from the article id.
                if (entity.getData().getImgUrl().get(position).getFlag().equals("true")) {
                    // Appends the platform marker with the right separator: a URL with no query
                    // gets "?move=android", one that already has "?id=5" gets "&move=android".
                    if (entity.getData().getImgUrl().get(position).getUrlApp().contains("?")) {
                        intent.putExtra("baseUrl", entity.getData().getImgUrl().get(position).getUrlApp() + "&move=android");
                    } else {
                        intent.putExtra("baseUrl", entity.getData().getImgUrl().get(position).getUrlApp() + "?move=android");
                    }
                } else {
                    // getFlag() is compared as a string. A null flag would throw before reaching
                    // this branch.
                    intent.putExtra("baseUrl", "http://zp-mobile.example/consult?url=" + entity.getData().getImgUrl().get(position).getArtitleId() + "&move=android");
                }
                startActivity(intent);
            }

        });

    }

    /**
     * Handles the views registered in initListener. fbsplag, msfzx, msfzxd and fblag have their
     * own listeners and never reach this method.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the list screen without a login check. Compare the pdzq case, which requires
            // one.
            case R.id.ll_fragment_home_qzxx:
                startActivity(new Intent(this, QzInfoListActivity.class));
                break;
            case R.id.ll_fragment_home_pdzq:
                if (Tool.getUser(mContext) != null) {
                    startActivity(new Intent(mContext, ShootingShopsActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }


                break;
            // Builds the case page URL from the Zp city id whatever the flag, so a Zp address must
            // be saved.
            case R.id.ll_fragment_home_cjal:
                Intent intentZx = new Intent(mContext, WebViewActivity.class);
                intentZx.putExtra("isShare", false);
                intentZx.putExtra("webTitle", "\u6210\u4ea4\u6848\u4f8b");
                intentZx.putExtra("baseUrl", "http://shop-mobile.example/volume?cityId=" + Tool.getUserAddressZp(this).getCityId() + "&move=android");
                startActivity(intentZx);
                break;
            // The title combines the Zp city name with a fixed suffix. The page is opened with a
            // white title bar and sharing enabled.
            case R.id.tv_byzjjj_ckxq:
                Intent intent1 = new Intent(this, WebViewActivity.class);
                intent1.putExtra("isShare", true);
                intent1.putExtra("titleWhite", true);
                intent1.putExtra("webTitle", Tool.getUserAddressZp(mContext).getCityName() + "\u5546\u94fa\u884c\u60c5");
                intent1.putExtra("baseUrl", "http://shop-mobile.example/echarts?cityId=" + Tool.getUserAddressZp(mContext).getCityId() + "&move=android");
                startActivity(intent1);
                break;
            case R.id.tv_hzpp_ckxq:
                startActivity(new Intent(this, BrandListActivity.class));
                break;
            case R.id.tv_fragment_home_search_city:
                // Returns with request code 1. onActivityResult only acts on requestCode 1 with
                // resultCode 1. Flag "1" uses the Zp city picker, the others the plain picker.
                if (HomeActivity.this.getIntent().getStringExtra("flag") != null) {
                    if (HomeActivity.this.getIntent().getStringExtra("flag").equals("1")) {
                        Intent intentF4Zp = new Intent(this, SelectCityListActivityZp.class);
                        startActivityForResult(intentF4Zp, 1);
                    } else if (HomeActivity.this.getIntent().getStringExtra("flag").equals("2")) {
                        Intent intentF4 = new Intent(mContext, SelectCityListActivity.class);
                        startActivityForResult(intentF4, 1);
                    } else if (HomeActivity.this.getIntent().getStringExtra("flag").equals("3")) {
                        Intent intentF4 = new Intent(mContext, SelectCityListActivity.class);
                        startActivityForResult(intentF4, 1);
                    } else if (HomeActivity.this.getIntent().getStringExtra("flag").equals("4")) {
                        Intent intentF4 = new Intent(mContext, SelectCityListActivity.class);
                        startActivityForResult(intentF4, 1);
                    }
                }


                break;
            case R.id.tv_fragment_home_search_text:
                startActivity(new Intent(this, SearchShopActivityZp.class));
                break;
            // Only records an analytics event. No screen is opened.
            case R.id.ll_fragment_home_fbcz:
                MobclickAgent.onEvent(this, "Home_Shop_Rental_Click", "\u9996\u9875_\u53d1\u5e03\u51fa\u79df_\u70b9\u51fb");
                break;
            case R.id.ll_fragment_home_fbqz:
                MobclickAgent.onEvent(this, "Home_Shop_Rent_Click", "\u9996\u9875_\u5546\u94fa\u6c42\u79df_\u70b9\u51fb");

                if (Tool.getUser(mContext) != null) {
                    startActivity(new Intent(this, ReleaseRentSeekingActivity.class));
                } else {

                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;

            case R.id.ll_fragment_home_wtzp:
                Intent intent3 = new Intent(this, WebViewActivity.class);
                intent3.putExtra("isShare", false);
                intent3.putExtra("isVip", true);
                intent3.putExtra("isWt", true);
                intent3.putExtra("webTitle", "\u59d4\u6258\u627e\u94fa");
                // A logged-in user's account is added to the URL before cityId. Both variants use
                // the Zp city and province ids.
                if (Tool.getUser(mContext) != null) {
                    intent3.putExtra("baseUrl", "http://shop-mobile.example/seekShop?account=" + Tool.getUser(this).getData().getAccount() + "&cityId=" + Tool.getUserAddressZp(this).getCityId() + "&provinceId=" + Tool.getUserAddressZp(this).getProvinceId() + "&source=0&move=android");
                } else {
                    intent3.putExtra("baseUrl", "http://shop-mobile.example/seekShop?cityId=" + Tool.getUserAddressZp(this).getCityId() + "&provinceId=" + Tool.getUserAddressZp(this).getProvinceId() + "&source=0&move=android");
                }
                startActivity(intent3);
                break;
            // Same URL pattern as the wtzp case, but for the zhuanpuserve page, with its own
            // analytics event.
            case R.id.ll_fragment_home_wtzhrp:
                MobclickAgent.onEvent(this, "Home_Shop_Transfer_pu_Click", "\u9996\u9875_\u59d4\u6258\u8f6c\u94fa_\u70b9\u51fb");

                Intent intent2 = new Intent(this, WebViewActivity.class);

                intent2.putExtra("isShare", false);
                intent2.putExtra("isVip", true);
                intent2.putExtra("isWt", true);
                intent2.putExtra("webTitle", "\u59d4\u6258\u8f6c\u94fa");
                if (Tool.getUser(mContext) != null) {
                    intent2.putExtra("baseUrl", "http://shop-mobile.example/zhuanpuserve?account=" + Tool.getUser(this).getData().getAccount() + "&cityId=" + Tool.getUserAddressZp(this).getCityId() + "&provinceId=" + Tool.getUserAddressZp(this).getProvinceId() + "&source=0&move=android");
                } else {
                    intent2.putExtra("baseUrl", "http://shop-mobile.example/zhuanpuserve?cityId=" + Tool.getUserAddressZp(this).getCityId() + "&provinceId=" + Tool.getUserAddressZp(this).getProvinceId() + "&source=0&move=android");

                }
                startActivity(intent2);
                break;
            case R.id.tv_djsk_ckxq:
                startActivity(new Intent(this, PuActivity.class));
                break;
            // Switches to the first tab header. The selected header gets the dark text colour and
            // the grey line, and the other header is dimmed.
            case R.id.rl_home_wyzhp_all:
                // Assumes a non-null flag. Only "1" gets its own publish label, and every other
                // flag shows the office-building label.
                if (flag.equals("1")) {
                    fbsplag.setText("\u53d1\u5e03\u8f6c\u5e97 >");
                } else {
                    fbsplag.setText("\u53d1\u5e03\u5199\u5b57\u697c >");

                }
                tv_home_wyzhp_all_text.setTextColor(getResources().getColor(R.color.color_333333));
                v_home_wyzhp_line.setBackgroundColor(getResources().getColor(R.color.color_ffeeeeee));

                tv_home_wyzp_all_text.setTextColor(getResources().getColor(R.color.color_999999));
                v_home_wyzp_line.setBackgroundColor(getResources().getColor(R.color.color_white));

                // Only one of the two included panels is visible at a time, and each header click
                // swaps them.
                include_home_wyzhp_all.setVisibility(View.VISIBLE);
                include_home_wyzp_all.setVisibility(View.GONE);
                break;
            case R.id.rl_home_wyzp_all:
                if (flag.equals("1")) {
                    fbsplag.setText("\u53d1\u5e03\u5546\u94fa >");
                } else {
                    fbsplag.setText("\u53d1\u5e03\u5199\u5b57\u697c >");

                }
                tv_home_wyzp_all_text.setTextColor(getResources().getColor(R.color.color_333333));
                v_home_wyzp_line.setBackgroundColor(getResources().getColor(R.color.color_ffeeeeee));

                tv_home_wyzhp_all_text.setTextColor(getResources().getColor(R.color.color_999999));
                v_home_wyzhp_line.setBackgroundColor(getResources().getColor(R.color.color_white));

                include_home_wyzp_all.setVisibility(View.VISIBLE);
                include_home_wyzhp_all.setVisibility(View.GONE);
                break;
            // The search-bar phone icon shows the same hotline dialog as the consult buttons.
            case R.id.rl_fragment_home_search_phone:
                showDialogPhone();
                break;
            case R.id.ll_home_return:
                finish();
                break;
        }
    }

    /**
     * Returns the static value shared by all instances.
     */
    public static Boolean getUpdateBar() {
        return updateBar;
    }

    /**
     * Writes the static field through the instance, so the change is seen everywhere.
     */
    public void setUpdateBar(Boolean updateBar) {
        this.updateBar = updateBar;
    }

    /**
     * The shared sink for all presenter callbacks. The int selects how data is cast and parsed,
     * and an unknown code is ignored.
     */
    @Override
    public <T> void response(T data, int size) {
        switch (size) {
            // Case 2 is the Zp home JSON. The city label is refreshed before parsing, and the page
            // is then bound through initDataViewBind.
            case 2:
                String homeJson = (String) data;

                // The label is only refreshed when a Zp address is saved. Flags "2" to "4" inside
                // this guard still read the plain address.
                if (Tool.getUserAddressZp(this) != null) {
                    Log.e("selectCity", "\u8bf7\u6c42\u9996\u9875\u6570\u636e\u7684\u57ce\u5e02\uff1a" + Tool.getUserAddressZp(this).getCityName());
                    if (HomeActivity.this.getIntent().getStringExtra("flag") != null) {
                        if (HomeActivity.this.getIntent().getStringExtra("flag").equals("1")) {
                            // Strips the trailing suffix as in initListener, for example a
                            // 3-character name ending in it shows 2 characters.
                            if (Tool.getUserAddressZp(this).getCityName().substring(Tool.getUserAddressZp(this).getCityName().length() - 1,
                                    Tool.getUserAddressZp(this).getCityName().length()).equals("\u5e02")) {
                                tv_fragment_home_search_city.setText(Tool.getUserAddressZp(this).getCityName().substring(0, Tool.getUserAddressZp(this).getCityName().length() - 1));

                            } else {
                                tv_fragment_home_search_city.setText(Tool.getUserAddressZp(this).getCityName());

                            }


                        } else if (HomeActivity.this.getIntent().getStringExtra("flag").equals("2")) {
                            if (Tool.getUserAddress(this).getCityName().substring(Tool.getUserAddress(this).getCityName().length() - 1,
                                    Tool.getUserAddress(this).getCityName().length()).equals("\u5e02")) {
                                tv_fragment_home_search_city.setText(Tool.getUserAddress(this).getCityName().substring(0, Tool.getUserAddress(this).getCityName().length() - 1));

                            } else {
                                tv_fragment_home_search_city.setText(Tool.getUserAddress(this).getCityName());

                            }

                        } else if (HomeActivity.this.getIntent().getStringExtra("flag").equals("3")) {
                            if (Tool.getUserAddress(this).getCityName().substring(Tool.getUserAddress(this).getCityName().length() - 1,
                                    Tool.getUserAddress(this).getCityName().length()).equals("\u5e02")) {
                                tv_fragment_home_search_city.setText(Tool.getUserAddress(this).getCityName().substring(0, Tool.getUserAddress(this).getCityName().length() - 1));

                            } else {
                                tv_fragment_home_search_city.setText(Tool.getUserAddress(this).getCityName());

                            }

                        } else if (HomeActivity.this.getIntent().getStringExtra("flag").equals("4")) {
                            if (Tool.getUserAddress(this).getCityName().substring(Tool.getUserAddress(this).getCityName().length() - 1,
                                    Tool.getUserAddress(this).getCityName().length()).equals("\u5e02")) {
                                tv_fragment_home_search_city.setText(Tool.getUserAddress(this).getCityName().substring(0, Tool.getUserAddress(this).getCityName().length() - 1));

                            } else {
                                tv_fragment_home_search_city.setText(Tool.getUserAddress(this).getCityName());

                            }

                        }
                    }
                }
                // Kept in a field as well as passed on. Other code can read the last Zp payload
                // from there.
                homeDataSetEntity = JSONObject.parseObject(homeJson, HomeDataSetEntityZp.class);
                initDataViewBind(homeDataSetEntity);
                break;

            // Case 1 is the other home JSON. The payload is stringified before parsing, and the
            // field is stored before binding because the banner click reads it.
            case 1:
                HomeDataSetEntity homeDataSetEntityYoupu = JSONObject.parseObject(String.valueOf(data), HomeDataSetEntity.class);
                this.homeDataSetEntityYoupu = homeDataSetEntityYoupu;


                initBannerDataBindYp(homeDataSetEntityYoupu.getBannerList());
                // Picks the list by flag: office rentals for "2", shop sales for "3", office sales
                // for "4". Flag "1" binds only the banner. Assumes a non-null flag.
                if (flag.equals("2")) {
                    initDataBind(homeDataSetEntityYoupu.getOfficeRentList());
                } else if (flag.equals("3")) {
                    initDataBindMsp(homeDataSetEntityYoupu.getShopSaleList());

                } else if (flag.equals("4")) {
                    initDataBind(homeDataSetEntityYoupu.getOfficeSaleList());

                }


                // Closes the loading dialog and the spinner only after binding, so a parse failure
                // above leaves the dialog open.
                if (mDialog != null) {
                    DialogUtil.closeDialog(mDialog);
                }
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                break;

            // Case 102 shows the payload as a toast and closes any loading dialog.
            case 102:

                Toast.makeText(this, "" + data, Toast.LENGTH_SHORT).show();
                if (mDialog != null) {
                    DialogUtil.closeDialog(mDialog);
                }
                break;
            // Case 6 clears the saved user and the Retrofit helper before opening the full login
            // screen.
            case 6:
                Tool.deleteUser(this);
                RetrofitHelper.clearRetrofitHelper();
                startActivity(new Intent(this, LoginAllActivity.class));


                break;
            // Case 202 closes the dialog, shows the message and opens the login screen, but keeps
            // the saved user.
            case 202:
                if (mDialog != null) {
                    DialogUtil.closeDialog(mDialog);
                }
                Toast.makeText(mContext, "" + data, Toast.LENGTH_SHORT).show();
                startActivity(new Intent(mContext, LoginActivity.class));

                break;

            // Case 111 is the city-check result. The switch dialog appears only when the status is
            // true and the located city differs from the saved Zp city name.
            case 111:
                changeCityEntity = (ChangeCityEntityZp) data;
                if (changeCityEntity.isStatus()) {
                    // cityNames stays "" until a location fix, so a result arriving first is
                    // compared against "".
                    if (!cityNames.equals(Tool.getUserAddressZp(this).getCityName())) {
                        showUpdateCityDialog(changeCityEntity, cityNames);
                    }
                }
                break;

            // Case 3 feeds the wyzhp and wyzp strips and the advisor card.
            case 3:
                homeDataSetNewEntity = JSONObject.parseObject((String) data, HomeDataSetNewEntity.class);
                initZhpZpDataBind(homeDataSetNewEntity);
                break;
            // Case 5 replaces the Zp session. The Zu Retrofit helper and the old Zp user are
            // cleared before the new token is saved.
            case 5:
                RetrofitHelperZu.clearRetrofitHelper();
                Tool.deleteUserZp(this);
                // The cast happens before the null check. A null payload is still saved, and only
                // the follow-up read is skipped.
                UserTokenInfoEntityZp userTokenInfoEntity = (UserTokenInfoEntityZp) data;
                Tool.saveUserZp(this, userTokenInfoEntity);
                Tool.saveMsg(mContext, new MsgTypeEntity("true"));
                // The returned user is not used. The call only reads back the stored record.
                if (userTokenInfoEntity != null) {
                    Tool.getUserZp(this);
                }

                break;
            // Case 333 is the approval status. signFlag "0" and "2" show the signing dialog, and
            // "1" goes straight to the release screen.
            case 333:
                UserAppRoveEntity userAppRoveEntity = JSONObject.parseObject((String) data, UserAppRoveEntity.class);
                // userTypes was stored in case 222 and decides which verification screen the
                // dialog opens.
                if (userAppRoveEntity.getSignFlag().equals("0")) {

                    showDialogReleaseYess(userTypes, "0", "");

                } else if (userAppRoveEntity.getSignFlag().equals("1")) {
                    // Only the "fbfy" publish path proceeds. The flag picks office rent, office
                    // sale or shop sale.
                    if (strType.equals("fbfy")) {

                        if (flag.equals("2")) {
                            Intent intent2 = new Intent(this, OfficeReleaseOneActivity.class);
                            intent2.putExtra("type", "rent");
                            startActivity(intent2);

                        } else if (flag.equals("4")) {
                            Intent intent2 = new Intent(this, OfficeReleaseOneActivity.class);
                            intent2.putExtra("type", "buy");
                            startActivity(intent2);
                        } else if (flag.equals("3")) {
                            Intent intent2 = new Intent(this, ShopReleaseOneActivity.class);
                            intent2.putExtra("type", "buy");
                            startActivity(intent2);
                        }


                    }


                } else if (userAppRoveEntity.getSignFlag().equals("2")) {
                    // signFlag "2" passes the server URL on to the dialog, which loads it when
                    // confirmed.
                    showDialogReleaseYess(userTypes, "2", userAppRoveEntity.getUrl());
                }

                break;
            // Case 1022 only toasts the payload string.
            case 1022:

                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                break;
            // Case 8888 opens the membership purchase prompt.
            case 8888:
                showDialog();

                break;
            // Case 222 carries user info. For the "fbfy" or "fbky" flows it requests the approval
            // status for the saved user and keeps the user type.
            case 222:

                UserTokenInfoEntity userInfo = JSONObject.parseObject((String) data, UserTokenInfoEntity.class);

                String userType = userInfo.getData().getUserType();
                // strType stays "" unless the publish button set it, so this case does nothing
                // outside that flow.
                if (strType.equals("fbfy") || strType.equals("fbky")) {
                    mIWorkFPresenter.selectApproveStatus(Tool.getUser(mContext).getData().getId());
                    userTypes = userType;
                }

                break;
            // Case 9999 opens the details screen chosen by the last list bind, with the type and
            // id cached by the last item tap.
            case 9999:
                intentRentBuyShopDetails.putExtra("type", type);
                intentRentBuyShopDetails.putExtra("shopId", getId);
                startActivity(intentRentBuyShopDetails);

                break;

        }
    }

    /**
     * Binds the banner for flags "2" to "4". Images come from getApp_pic, with a drawable
     * placeholder and error image.
     */
    private void initBannerDataBindYp(List<HomeDataSetEntity.BannerListBean> bannerListBeans) {
        // One intent is reused for every click. Each click rewrites the same keys, so no extras
        // are left over from earlier clicks.
        Intent intentZx = new Intent(mContext, WebViewActivity.class);

        // Replaces any data set by initXBannerData. Whichever response arrives last decides the
        // banner content.
        xbanner_banner.setData(bannerListBeans, null);
        xbanner_banner.loadImage((banner, model, view, position) -> {

            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.default_banner)
                    .error(R.drawable.default_banner)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

            Glide.with(this)
                    .applyDefaultRequestOptions(options)
                    .load(bannerListBeans.get(position).getApp_pic())
                    .into((ImageView) view);

        });
        xbanner_banner.setOnItemClickListener(new XBanner2.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner2 banner, Object model, View view, int position) {


                // The flag is tested on the local list, but the URL and title are read from the
                // homeDataSetEntityYoupu field. Case 1 stores that field just before calling here.
                if (bannerListBeans.get(position).getFlag().equals("true")) {
                    // getFlag() "true" opens the app URL as given. Otherwise a news page is built
                    // from the article id.
                    intentZx.putExtra("baseUrl", homeDataSetEntityYoupu.getBannerList().get(position).getApp_url());
                } else {
                    intentZx.putExtra("baseUrl", "http://shop-mobile.example/news?titleId=" + homeDataSetEntityYoupu.getBannerList().get(position).getArtitleId() + "&move=android");

                }
                intentZx.putExtra("webTitle", homeDataSetEntityYoupu.getBannerList().get(position).getTitle());
                intentZx.putExtra("isShare", true);
                startActivity(intentZx);
            }
        });
    }

    /**
     * Stores the service number first, then binds the four Zp sections in turn, and clears the
     * loading state last.
     */
    private void initDataViewBind(HomeDataSetEntityZp entity) {
        // telStr is only written here. The phone dialog shows its own fixed text.
        telStr = entity.getData().getServiceTel();

        initXBannerData(entity);
        initHzppData(entity);
        initDktjData(entity);
        initShopListData(entity);
        // Reaching this point means all four sections bound. An exception in any of them leaves
        // the dialog open.
        if (mDialog != null) {
            DialogUtil.closeDialog(mDialog);
        }
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

    }

    /**
     * Offers to switch to the located city. Cancel only closes the dialog, and there is no back or
     * outside dismissal.
     */
    private void showUpdateCityDialog(ChangeCityEntityZp netData, String cityName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_update_city, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();

        TextView tv_dialog_phone_cancel = (TextView) view.findViewById(R.id.tv_dialog_phone_cancel);
        TextView tv_dialog_phone_phone = (TextView) view.findViewById(R.id.tv_dialog_phone_phone);
        TextView tv_dialog_phone_go_phone = (TextView) view.findViewById(R.id.tv_dialog_phone_go_phone);

        tv_dialog_phone_phone.setText(cityName);
        tv_dialog_phone_cancel.setOnClickListener(view1 -> dialog.dismiss());
        tv_dialog_phone_go_phone.setOnClickListener(view12 -> {

            // Saves the new Zp address from the server's province and city ids with the located
            // name. The label is only refreshed on the next response or onResume.
            Tool.saveAddressZp(HomeActivity.this, new UserAddressZp(netData.getProvinceId(), netData.getCityId(), cityName));
            mDialog = DialogUtil.createLoadingDialog(mContext, "\u8bf7\u7a0d\u7b49");

            // Reloads through the Zp presenter for flag "1" and through homeFPresenter for "2".
            // Flags "3" and "4" save the address but start no load, so the loading dialog stays
            // open.
            if (flag != null) {

                if (flag.equals("1")) {
                    mIHomeFPresenter.showInfo(Tool.getUserAddressZp(this).getCityId());
                } else if (flag.equals("2")) {
                    homeFPresenter.showInfo(Tool.getUserAddress(mContext).getCityId());

                }
            }

            dialog.dismiss();
        });
        // Not cancelable, so the user must pick cancel or switch.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Handles the city picker. A resultCode other than 1, such as back navigation, leaves the
     * label and data unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picker is expected to have saved the chosen city already. This code only rereads the
        // saved address.
        if (requestCode == 1 && resultCode == 1) {
            if (HomeActivity.this.getIntent().getStringExtra("flag") != null) {
                if (HomeActivity.this.getIntent().getStringExtra("flag").equals("1")) {
                    if (Tool.getUserAddressZp(this).getCityName().substring(Tool.getUserAddressZp(this).getCityName().length() - 1,
                            Tool.getUserAddressZp(this).getCityName().length()).equals("\u5e02")) {
                        tv_fragment_home_search_city.setText(Tool.getUserAddressZp(this).getCityName().substring(0, Tool.getUserAddressZp(this).getCityName().length() - 1));

                    } else {
                        tv_fragment_home_search_city.setText(Tool.getUserAddressZp(this).getCityName());

                    }

                } else if (HomeActivity.this.getIntent().getStringExtra("flag").equals("2")) {
                    if (Tool.getUserAddress(this).getCityName().substring(Tool.getUserAddress(this).getCityName().length() - 1,
                            Tool.getUserAddress(this).getCityName().length()).equals("\u5e02")) {
                        tv_fragment_home_search_city.setText(Tool.getUserAddress(this).getCityName().substring(0, Tool.getUserAddress(this).getCityName().length() - 1));

                    } else {
                        tv_fragment_home_search_city.setText(Tool.getUserAddress(this).getCityName());

                    }

                } else if (HomeActivity.this.getIntent().getStringExtra("flag").equals("3")) {
                    if (Tool.getUserAddress(this).getCityName().substring(Tool.getUserAddress(this).getCityName().length() - 1,
                            Tool.getUserAddress(this).getCityName().length()).equals("\u5e02")) {
                        tv_fragment_home_search_city.setText(Tool.getUserAddress(this).getCityName().substring(0, Tool.getUserAddress(this).getCityName().length() - 1));

                    } else {
                        tv_fragment_home_search_city.setText(Tool.getUserAddress(this).getCityName());

                    }

                } else if (HomeActivity.this.getIntent().getStringExtra("flag").equals("4")) {
                    if (Tool.getUserAddress(this).getCityName().substring(Tool.getUserAddress(this).getCityName().length() - 1,
                            Tool.getUserAddress(this).getCityName().length()).equals("\u5e02")) {
                        tv_fragment_home_search_city.setText(Tool.getUserAddress(this).getCityName().substring(0, Tool.getUserAddress(this).getCityName().length() - 1));

                    } else {
                        tv_fragment_home_search_city.setText(Tool.getUserAddress(this).getCityName());

                    }

                }
            }

            // A loading dialog is shown for every flag, but only flag "1" starts a load here. For
            // other flags the next response closes it.
            mDialog = DialogUtil.createLoadingDialog(this, "\u8bf7\u7a0d\u7b49");
            // The other flags do not reload here, though onResume runs when the activity comes
            // back to the front and reloads every flag.
            if (HomeActivity.this.getIntent().getStringExtra("flag") != null && HomeActivity.this.getIntent().getStringExtra("flag").equals("1")) {
                mIHomeFPresenter.showInfo(Tool.getUserAddressZp(this).getCityId());
            }


        }
    }

    /**
     * Builds a two-button dialog. Confirm dismisses it and opens the dialer with the number shown
     * in the message view.
     */
    public void showDialogPhone() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_cancel, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();

        TextView tv_dialog_shop_details_title = (TextView) view.findViewById(R.id.tv_dialog_shop_details_title);
        final TextView tv_dialog_shop_details_msg = (TextView) view.findViewById(R.id.tv_dialog_shop_details_msg);
        TextView tv_dialog_shop_details_cancel = (TextView) view.findViewById(R.id.tv_dialog_shop_details_cancel);
        TextView tv_dialog_shop_details_commit = (TextView) view.findViewById(R.id.tv_dialog_shop_details_commit);

        tv_dialog_shop_details_title.setText("\u4e1a\u52a1\u54a8\u8be2|\u670d\u52a1\u6295\u8bc9\u70ed\u7ebf");
        tv_dialog_shop_details_msg.setText("010-55550100");
        tv_dialog_shop_details_msg.setTextColor(getResources().getColor(R.color.color_f4583e));
        tv_dialog_shop_details_cancel.setText("\u53d6\u6d88");
        tv_dialog_shop_details_commit.setText("\u62e8\u6253");

        tv_dialog_shop_details_commit.setOnClickListener(view12 -> {
            dialog.dismiss();
            // ACTION_DIAL only prefills the dialer, so no call permission is needed. The number is
            // read back from the TextView.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv_dialog_shop_details_msg.getText())));

        });
        tv_dialog_shop_details_cancel.setOnClickListener(view1 -> dialog.dismiss());
        // Not cancelable, so only the two buttons close it.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Runs on the main thread for any posted String. Only "homeRe" is handled, and any other
     * string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        // A non-"homeRe" event does nothing. String.equals on the event never throws.
        if (event.equals("homeRe")) {
            if (HomeActivity.this.getIntent().getStringExtra("flag") != null) {

                if (HomeActivity.this.getIntent().getStringExtra("flag").equals("1")) {
                    if (Tool.getUserAddressZp(this).getCityName().substring(Tool.getUserAddressZp(this).getCityName().length() - 1,
                            Tool.getUserAddressZp(this).getCityName().length()).equals("\u5e02")) {
                        tv_fragment_home_search_city.setText(Tool.getUserAddressZp(this).getCityName().substring(0, Tool.getUserAddressZp(this).getCityName().length() - 1));

                    } else {
                        tv_fragment_home_search_city.setText(Tool.getUserAddressZp(this).getCityName());

                    }
                } else if (HomeActivity.this.getIntent().getStringExtra("flag").equals("2")) {
                    if (Tool.getUserAddress(this).getCityName().substring(Tool.getUserAddress(this).getCityName().length() - 1,
                            Tool.getUserAddress(this).getCityName().length()).equals("\u5e02")) {
                        tv_fragment_home_search_city.setText(Tool.getUserAddress(this).getCityName().substring(0, Tool.getUserAddress(this).getCityName().length() - 1));

                    } else {
                        tv_fragment_home_search_city.setText(Tool.getUserAddress(this).getCityName());

                    }
                } else if (HomeActivity.this.getIntent().getStringExtra("flag").equals("3")) {
                    if (Tool.getUserAddress(this).getCityName().substring(Tool.getUserAddress(this).getCityName().length() - 1,
                            Tool.getUserAddress(this).getCityName().length()).equals("\u5e02")) {
                        tv_fragment_home_search_city.setText(Tool.getUserAddress(this).getCityName().substring(0, Tool.getUserAddress(this).getCityName().length() - 1));

                    } else {
                        tv_fragment_home_search_city.setText(Tool.getUserAddress(this).getCityName());

                    }
                } else if (HomeActivity.this.getIntent().getStringExtra("flag").equals("4")) {
                    if (Tool.getUserAddress(this).getCityName().substring(Tool.getUserAddress(this).getCityName().length() - 1,
                            Tool.getUserAddress(this).getCityName().length()).equals("\u5e02")) {
                        tv_fragment_home_search_city.setText(Tool.getUserAddress(this).getCityName().substring(0, Tool.getUserAddress(this).getCityName().length() - 1));

                    } else {
                        tv_fragment_home_search_city.setText(Tool.getUserAddress(this).getCityName());

                    }
                }
            }
            // Reloads after the label update. fetchData shows its own loading dialog.
            fetchData();
        }
    }


    /**
     * Created when the activity object is constructed, on the main thread, so posts from
     * listScrollUp's worker thread still run on the UI thread.
     */
    private Handler handler = new Handler();

    /**
     * Shows each strip or its empty placeholder depending on the list size, binds the fblag
     * button, and fills the advisor card on both tabs.
     */
    private void initZhpZpDataBind(final HomeDataSetNewEntity entity) {

        // size() is called directly, so the lists must be non-null. An empty list shows the
        // placeholder layout.
        if (entity.getData().getShopList().size() > 0) {
            rl_home_wyzhp_all_null.setVisibility(View.GONE);
            hlv_wyzhp.setVisibility(View.VISIBLE);
            HomeWyzhpAdapter homeWyzhpAdapter = new HomeWyzhpAdapter(this, entity.getData().getShopList());
            hlv_wyzhp.setAdapter(homeWyzhpAdapter);
            hlv_wyzhp.setOnTouchListener(onTouchListener);

        } else {
            rl_home_wyzhp_all_null.setVisibility(View.VISIBLE);
            hlv_wyzhp.setVisibility(View.GONE);
        }

        if (entity.getData().getShopRentingList().size() > 0) {
            rl_home_wyzp_all_null.setVisibility(View.GONE);
            hlv_wyzp.setVisibility(View.VISIBLE);
            HomeWyzpAdapter homeWyzpAdapter = new HomeWyzpAdapter(this, entity.getData().getShopRentingList());
            hlv_wyzp.setAdapter(homeWyzpAdapter);
            hlv_wyzp.setOnTouchListener(onTouchListener);
        } else {
            rl_home_wyzp_all_null.setVisibility(View.VISIBLE);
            hlv_wyzp.setVisibility(View.GONE);
        }

        // Bound again on every case-3 response, which replaces the previous listener. It opens a
        // web page for a saved user and login for a guest.
        fblag.setOnClickListener(new View.OnClickListener() {
                                     @Override
                                     public void onClick(View v) {
                                         if (Tool.getUser(mContext) != null) {
                                             Intent intent = new Intent(HomeActivity.this, CustShopActivity.class);
                                             intent.putExtra("url", WebUrl.fbxq);
                                             startActivity(intent);
                                         } else {
                                             Toast.makeText(mContext, "\u8bf7\u5148\u53bb\u767b\u5f55~", Toast.LENGTH_SHORT).show();
                                             startActivity(intentLogin);
                                         }
                                     }

                                 }
        );

        // Advisor photo and name on both tabs
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.iv_shop_details_user_photo)
                .error(R.mipmap.iv_shop_details_user_photo)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        // The same image is loaded twice, once per tab. Disk caching is off, so each load
        // refetches it, and the placeholder is shown until it arrives.
        Glide.with(this)
                .load(entity.getData().getCustomer().getImage())
                .apply(options)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        riv_home_wyzhp_user_photo.setImageDrawable(resource);
                    }
                });

        Glide.with(this)
                .load(entity.getData().getCustomer().getImage())
                .apply(options)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        riv_home_wyzp_user_photo.setImageDrawable(resource);
                    }
                });
        // Both names get the same fixed prefix before the customer's name.
        tv_home_wyzhp_user_name.setText("\u4f18\u94fa\u987e\u95ee   " + entity.getData().getCustomer().getName());
        tv_home_wyzp_user_name.setText("\u4f18\u94fa\u987e\u95ee   " + entity.getData().getCustomer().getName());

    }


    /**
     * fbsplag carries the publish label set by flag and by the tab headers, and its click starts
     * the publish flow.
     */
    @BindView(R.id.fbsplag)
    TextView fbsplag;
    /**
     * fblag's click listener is only attached once case-3 data has been bound.
     */
    @BindView(R.id.fblag)
    TextView fblag;


    /**
     * Created in initListener. The click handlers that reuse it assume it is already set.
     */
    Intent intentLogin;
    /**
     * Points at the office or shop details screen depending on the last bind. Its extras are
     * filled only in response case 9999.
     */
    private Intent intentRentBuyShopDetails;
    /**
     * getNumber on this presenter is called from the list item clicks. The reply path ends in
     * response.
     */
    private IGetNumberFPresenter getNumberFPresenter;
    // Loads the advisor profile and stores it once in the saved chat contact list
    public void getusermsg(final String advisorId){     RetrofitHelperZu.getInstance().getRetrofitService().getuserInfo(advisorId,Tool.getUserZp(HomeActivity.this).getGuWenPhone())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new DefaultObserver<String>() {

                // The response string is parsed as a user. SharePreUtil's "ltbean" key holds the
                // saved contact list as JSON.
                @Override
                public void onNext(String s) {
                    Log.e("fwqdsdas","22222222");
                    // A payload without a user makes getUser() null, and the next reads would fail
                    // inside onNext.
                    UserBeanlag userBean = new Gson().fromJson(s, UserBeanlag.class);

                    // The default "1" marks an empty store. In that case the advisor is appended
                    // to the static WebUrl.ltBeans list and the whole list is saved.
                    if (SharePreUtil.getString(HomeActivity.this, "ltbean", "1").equals("1")) {
                        // The display name gets a fixed suffix in parentheses. Id and head image
                        // are copied as is.
                        WebUrl.ltBeans.add(new ltBean.lagbean(userBean.getUser().getUserName()+"(\u670d\u52a1\u987e\u95ee)", userBean.getUser().getHeadImg(), userBean.getUser().getId()));
                        // Saved in the form {"list":[...]} so the else branch can parse it back as
                        // ltBean.
                        SharePreUtil.putString(HomeActivity.this, "ltbean", "{\"list\":" + GsonUtilsed.toString(WebUrl.ltBeans) + "}");
                        Log.e("wdasdasd", "{\"list\":" + GsonUtilsed.toString(WebUrl.ltBeans) + "}");
                    } else {
                        // Parses the stored list. The first branch writes the same key, so it must
                        // keep the {"list":...} shape.
                        ltBean savedBean = new Gson().fromJson(SharePreUtil.getString(HomeActivity.this, "ltbean", "1"), ltBean.class);
                        List<ltBean.lagbean> contacts = savedBean.getList();
                        Log.e("dfqfsfsa", GsonUtilsed.toString(contacts) + "1");
                        boolean exists = false;
                        // Linear search by id. With 3 saved contacts and a match at index 1, the
                        // loop stops after 2 checks and nothing is added.
                        for (int i = 0; i < contacts.size(); i++) {

                            if(contacts.get(i).getId().equals(userBean.getUser().getId())){
                                exists = true;
                                break;
                            }

                        }
                        // Appends and saves only when the id was not found, so a repeated tap
                        // never creates duplicates.
                        if (!exists) {
                            contacts.add(new ltBean.lagbean(userBean.getUser().getUserName()+"(\u670d\u52a1\u987e\u95ee)", userBean.getUser().getHeadImg(), userBean.getUser().getId()));
                            SharePreUtil.putString(HomeActivity.this, "ltbean", "{\"list\":" + GsonUtilsed.toString(contacts) + "}");
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Log.e("getusermsg", "" + e.getMessage());
                    Toast.makeText(HomeActivity.this, "系统繁忙~请稍后再试", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onComplete() {
                    Log.e("fsdsadsad","333");
                }
            });

    }
    /**
     * Reloads the current flag's data each time the screen comes to the front, restarts the brand
     * scroll, and revalidates a saved login.
     */
    @Override
    public void onResume() {
        super.onResume();


        // Clears the spinner and the visited ids, as pull-to-refresh does, but without showing a
        // loading dialog.
        mSwipeRefreshLayout.setRefreshing(false);
        mapIds.clear();

        // Flag "1" also requests the user status, while "2" to "4" load home data only.
        if (flag != null) {
            if (flag.equals("1")) {
                mIHomeFPresenter.showInfo(Tool.getUserAddressZp(this).getCityId());
                mIHomeFPresenter.getUserStatus();
            } else if (flag.equals("2")) {
                homeFPresenter.showInfo(Tool.getUserAddress(mContext).getCityId());

            } else if (flag.equals("3")) {
                homeFPresenter.showInfo(Tool.getUserAddress(mContext).getCityId());

            } else if (flag.equals("4")) {
                homeFPresenter.showInfo(Tool.getUserAddress(mContext).getCityId());

            }
        }

        // Starts a new MyRunnable. onPause removed the previous one, so only one loop should be
        // running.
        listScrollUp();

        // Runs only with a saved user. It sends the account, the plain address city id and the
        // stored token, and response case 5 saves a new Zp session.
        if (Tool.getUser(mContext) != null) {
            mILoginAPresenterZp.loginVaildCode(Tool.getUser(this).getData().getAccount(), "000000", Tool.getUserAddress(mContext).getCityId(), Tool.getUser(this).getToken(), "0");

        }
    }

    private ILoginAPresenterZp mILoginAPresenterZp;

    private List<ShopListEntity.ListBean> shopListBeanList_msp;
    private List<OfficeListEntity.ListBean> shopListBeanList;
    private IWorkFPresenter mIWorkFPresenter;
    /**
     * Read from the intent in initEvent. Package-private like the bound views.
     */
    String flag;
    /**
     * Set to "fbfy" by the publish button. Cases 222 and 333 and the dialog's direct-publish
     * button check it.
     */
    private String strType = "";
    /**
     * User type captured in response case 222. It picks personal or company verification in the
     * signing dialog.
     */
    private String userTypes = "";

    /**
     * Always returns null whatever flag is passed.
     */
    @Override
    public <T> T request(int flag) {
        return null;
    }

    /**
     * Reassigned by every load path without closing the previous dialog. Response cases close only
     * the latest one.
     */
    private Dialog mDialog;

    /**
     * Membership prompt shown by response case 8888. The confirm button opens BrandVipBuyActivity
     * with type and hy "2".
     */
    public void showDialog() {
        MyDialog dialog = new MyDialog(this);
        View dialogView = dialog.createView(HomeActivity.this, R.layout.dialog_layout);
        // Shown before setCancelable(false) takes effect, so the same view stays on screen with
        // back disabled.
        dialog.show();
        dialog.setCancelable(false);
        TextView tvquxiao = (TextView) dialogView.findViewById(R.id.tvQuxiao);
        TextView tvxianshi = (TextView) dialogView.findViewById(R.id.tvXianshi);
        tvquxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvxianshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivity.this, BrandVipBuyActivity.class);
                intent.putExtra("type", "2");
                intent.putExtra("hy", "2");
                startActivity(intent);
                dialog.dismiss();
            }
        });
    }

    /**
     * Signing prompt. functionType is the user type, numType is "0" or "2" from signFlag, and url
     * is only used for "2".
     */
    private void showDialogReleaseYess(final String functionType, final String numType, final String url) {


        // Both verification intents are built up front. The confirm button uses at most one of
        // them.
        Intent intentCompantAuthentication = new Intent(mContext, CompantAuthenticationActivity.class);
        Intent intentUserAuthenticationGr = new Intent(mContext, UserAuthenticationActivity.class);

        Log.e("dialogRelease", "-----------------chufa");
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_release_house, null);


        builder.setView(view);
        final AlertDialog dialog = builder.create();

        TextView tv_dialog_shop_details_msg = (TextView) view.findViewById(R.id.tv_dialog_msg);
        TextView tv_dialog_shop_details_title = (TextView) view.findViewById(R.id.tv_dialog_title);
        TextView tv_dialog_shop_details_cancel = (TextView) view.findViewById(R.id.tv_dialog_shop_details_cancel);
        TextView tv_dialog_shop_details_commit = (TextView) view.findViewById(R.id.tv_dialog_shop_details_commit);

        tv_dialog_shop_details_title.setText("\u6e29\u99a8\u63d0\u793a");
        tv_dialog_shop_details_cancel.setText("\u76f4\u63a5\u53d1\u623f\u6e90");
        tv_dialog_shop_details_commit.setText("\u53bb\u7b7e\u7f72");
        tv_dialog_shop_details_msg.setText("\u4e3a\u4fdd\u8bc1\u623f/\u5ba2\u6e90\u7684\u771f\u5b9e\u6027\uff0c\u9700\u8981\u7b7e\u7f72\u5408\u540c");

        // The secondary button skips signing and opens the release screen for the flag, but only
        // in the "fbfy" flow. Otherwise the dialog stays open.
        tv_dialog_shop_details_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dismisses only after starting a release screen, so flags outside "2" to "4"
                // leave the dialog up.
                if (strType.equals("fbfy")) {
                    if (flag.equals("2")) {
                        Intent intent2 = new Intent(HomeActivity.this, OfficeReleaseOneActivity.class);
                        intent2.putExtra("type", "rent");
                        startActivity(intent2);
                        dialog.dismiss();
                    } else if (flag.equals("4")) {
                        Intent intent2 = new Intent(HomeActivity.this, OfficeReleaseOneActivity.class);
                        intent2.putExtra("type", "buy");
                        startActivity(intent2);
                        dialog.dismiss();
                    } else if (flag.equals("3")) {
                        Intent intent2 = new Intent(HomeActivity.this, ShopReleaseOneActivity.class);
                        intent2.putExtra("type", "buy");
                        startActivity(intent2);
                        dialog.dismiss();
                    }
                }


            }
        });
        // The confirm button always dismisses first. It then loads the signing URL or routes to
        // verification by user type.
        tv_dialog_shop_details_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // "2" means a signing page is ready; otherwise route to the matching verification
                if (numType.equals("2")) {

                    TsignH5Plus.loadUrl(HomeActivity.this, "\u5b9e\u540d\u8ba4\u8bc1", url);

                } else {
                    // User types "2" and "5" get personal verification and "3" company
                    // verification. Any other type only closes the dialog.
                    if (functionType.equals("2")||functionType.equals("5")) {

                        startActivity(intentUserAuthenticationGr);

                    } else if (functionType.equals("3")) {
                        startActivity(intentCompantAuthentication);

                    }
                }


            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    // Keeps the brand strip scrolling while the page is visible
    class MyRunnable implements Runnable {
        /**
         * Each tick moves the strip by scrollStep (50) and posts itself again 1 ms later. The loop
         * only ends when handler.removeCallbacks(myRunnable) is given this same instance.
         */
        public void run() {
            // Moves the brand strip by scrollStep (50) on each tick. initHzppData blocks touches
            // so the user cannot fight this scroll.
            hlv_hzpp.move(scrollStep);
            // Reposting with a 1 ms delay keeps the loop going until removeCallbacks receives this
            // same instance.
            handler.postDelayed(this, 1);
        }
    }
}
