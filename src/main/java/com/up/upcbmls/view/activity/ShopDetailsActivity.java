/*
 * Shows one shop listing. initEvent reads the shopId extra and asks the presenter for the shop
 * details and the viewer's check record, and lagsize loads a web page into the embedded WebView.
 * Presenter replies come back through response(), keyed by request number; it fills the views,
 * flips the collection state, shows dialogs or starts other screens. Address, map and phone clicks
 * only send a check request, and initCheckRecords applies the hot-shop and daily-quota rules
 * before sameTreatment acts. The page calls back through two JavaScript bridges whose string codes
 * pick an action.
 */
package com.up.upcbmls.view.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.alibaba.fastjson.JSONObject;
import com.azhon.appupdate.utils.SharePreUtil;
import com.google.gson.Gson;
import com.stx.xhb.xbanner.XBannerVideo2;
import com.umeng.analytics.MobclickAgent;
import com.up.upcbmls.R;
import com.up.upcbmls.ShopListAdapter;
import com.up.upcbmls.adapter.ShopListTagAdapter;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.api.manager.RetrofitHelperZu;
import com.up.upcbmls.base.BaseActivity2;
import com.up.upcbmls.entity.ShopBean;
import com.up.upcbmls.entity.ShopCheckRecordEntity;
import com.up.upcbmls.entity.ShopDetailsEntityZp;
import com.up.upcbmls.presenter.impl.ShopDetailsAPresenterImpl;
import com.up.upcbmls.presenter.inter.IShopDetailsAPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.MyDialog;
import com.up.upcbmls.util.StatusBarUtil;
import com.up.upcbmls.util.TagMsg;
import com.up.upcbmls.util.TextColorHelper;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.util.WebUrl;
import com.up.upcbmls.view.diy.gridview.MyGridView;
import com.up.upcbmls.view.diy.listview.MYListView;
import com.up.upcbmls.view.diy.scrollView.MyScrollView;
import com.up.upcbmls.view.inter.IShopDetailsAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * lag 当前状态为点击了页面跳转 就是弹出了 对话框提示点击事件
 * retuend是否返回上一页
 */

public class ShopDetailsActivity extends BaseActivity2 implements View.OnClickListener, IShopDetailsAView {

    /**
     * Opens the map once the check reply allows it. initDataBindView stops it taking clicks for
     * listings of type "3".
     */
    @BindView(R.id.iv_shop_details_map)
    ImageView iv_shop_details_map;//地图图标
    @BindView(R.id.iv_shop_details_jc)
    LinearLayout iv_shop_details_jc;//纠错图标
    @BindView(R.id.ll_shop_details_fx)
    LinearLayout ll_shop_details_fx;//分享图标
    @BindView(R.id.iv_shop_details_sc)
    ImageView iv_shop_details_sc;//收藏图标
    /**
     * Tapping it toggles the collection; the text of tv_shop_details_sc and the icon of
     * iv_shop_details_sc follow isCollection.
     */
    @BindView(R.id.ll_shop_details_sc)
    LinearLayout ll_shop_details_sc;//收藏
    @BindView(R.id.rl_app_title_return_white)
    RelativeLayout rl_app_title_return_white;//返回按钮 白色
    /**
     * Not bound by annotation: initEvent looks it up by id and gives it a finish listener, and
     * lagsize later swaps that listener for the activity's onClick.
     */
    RelativeLayout rl_app_title_return;//返回按钮
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;//标题
    /**
     * Its measured height sets the band boundaries used by the scroll listener in initListener.
     */
    @BindView(R.id.xbanner2_banner)
    XBannerVideo2 xbanner_banner;
    @BindView(R.id.tv_shop_details_img_count)
    TextView tv_shop_details_img_count;
    /**
     * Reports scroll offsets to initListener, which switches the title bar and the status bar
     * style.
     */
    @BindView(R.id.msv_shop_details)
    MyScrollView msv_shop_details;

    /**
     * Hidden once the scroll passes the banner height; nothing in this class makes it visible
     * again.
     */
    @BindView(R.id.rl_activity_shop_details_lll)
    RelativeLayout rl_activity_shop_details_lll;
    @BindView(R.id.tv_activity_shop_details_lll)
    TextView tv_activity_shop_details_lll;

    /**
     * Shown by sameTreatment with the remaining daily view count and hidden again after five
     * seconds.
     */
    @BindView(R.id.ll_app_shop_details_user_count_all)
    RelativeLayout ll_app_shop_details_user_count_all;
    @BindView(R.id.tv_app_shop_details_user_count_all)
    TextView tv_app_shop_details_user_count_all;

    @BindView(R.id.tv_shop_details_shop_number)
    TextView tv_shop_details_shop_number;//shop编号
    @BindView(R.id.tv_shop_details_shop_name)
    TextView tv_shop_details_shop_name;//shopName
    /**
     * Top price box for the transfer fee. It is hidden when the fee is empty, while
     * ll_shop_details_zrf in the basic info is made visible only when the fee is not empty.
     */
    @BindView(R.id.rl_shop_details_zrf)
    RelativeLayout rl_shop_details_zrf;//转让费RelativeLayout
    @BindView(R.id.tv_shop_details_1_zrf_v)
    TextView tv_shop_details_1_zrf_v;//转让费value
    @BindView(R.id.tv_shop_details_1_zrf_unit)
    TextView tv_shop_details_1_zrf_unit;//转让费单位
    @BindView(R.id.rl_shop_details_yzj)
    RelativeLayout rl_shop_details_yzj;//月租金RelativeLayout
    @BindView(R.id.tv_shop_details_1_yzj_v)
    TextView tv_shop_details_1_yzj_v;//月租金value
    @BindView(R.id.tv_shop_details_1_yzj_unit)
    TextView tv_shop_details_1_yzj_unit;//月租金单位
    @BindView(R.id.rl_shop_details_rzj)
    RelativeLayout rl_shop_details_rzj;//日租金RelativeLayout
    @BindView(R.id.tv_shop_details_1_rzj_v)
    TextView tv_shop_details_1_rzj_v;//日租金value
    @BindView(R.id.tv_shop_details_1_rzj_unit)
    TextView tv_shop_details_1_rzj_unit;//日租金单位
    @BindView(R.id.tv_shop_details_1_mj_v)
    TextView tv_shop_details_1_mj_v;//面积
    @BindView(R.id.tv_shop_details_1_dz_v)
    TextView tv_shop_details_1_dz_v;//地址
    /**
     * First row of up to five facility icons; the second row holds icons six to ten.
     */
    @BindView(R.id.ll_shop_details_pt_one)
    LinearLayout ll_shop_details_pt_one;//配套一行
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
    @BindView(R.id.ll_shop_details_pt_two)
    LinearLayout ll_shop_details_pt_two;//配套两行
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
     * Whole facility section; initDataBindView hides it only when the listing has no facilities.
     */
    @BindView(R.id.ll_shop_details_ptss)
    LinearLayout ll_shop_details_ptss;//配套

    /**
     * Tag grid, filled by ShopListTagAdapter when the listing has at least one tag.
     */
    @BindView(R.id.gv_shop_details_tag)
    MyGridView gv_shop_details_tag;
    @BindView(R.id.tv_shop_details_sc)
    TextView tv_shop_details_sc;//收藏文本

    @BindView(R.id.tv_shop_details_gwjyzdwt)
    TextView tv_shop_details_gwjyzdwt;//顾问密语

    @BindView(R.id.tv_shop_details_wntj)
    TextView tv_shop_details_wntj;//猜你喜欢

    /**
     * Recommended shops; each item opens another instance of this activity for that shop.
     */
    @BindView(R.id.mlv_shop_details_list)
    MYListView mlv_shop_details_list;//列表信息 spl

    @BindView(R.id.tv_shop_details_dpjs_user_name)
    TextView tv_shop_details_dpjs_user_name;//店铺介绍 用户

    @BindView(R.id.btn_shop_details_dhzx)
    Button btn_shop_details_dhzx;
    @BindView(R.id.btn_shop_details_wtzp)
    Button btn_shop_details_wtzp;
    /**
     * Hidden once the viewer has checked this shop; the address text is then anchored left of the
     * map icon to take its place.
     */
    @BindView(R.id.btn_shop_details_ckxxdz)
    Button btn_shop_details_ckxxdz;
    @BindView(R.id.ll_shop_details_phone)
    LinearLayout ll_shop_details_phone;//电话咨询


    @BindView(R.id.ll_shop_details_gwjyzdwt)
    LinearLayout ll_shop_details_gwjyzdwt;//顾问捷语
    //基本信息

    @BindView(R.id.ll_shop_details_dqjy)
    LinearLayout ll_shop_details_dqjy;//当前经营
    @BindView(R.id.tv_shop_details_dqjy)
    TextView tv_shop_details_dqjy;

    /**
     * initDataBindView only makes each basic-info row visible when its value is non-empty and
     * never hides one, so the layout's own visibility is the default for the rest.
     */
    @BindView(R.id.ll_shop_details_zz)
    LinearLayout ll_shop_details_zz;//证照
    @BindView(R.id.tv_shop_details_zz)
    TextView tv_shop_details_zz;
    @BindView(R.id.ll_shop_details_jyzt)
    LinearLayout ll_shop_details_jyzt;//营业状态
    @BindView(R.id.tv_shop_details_jyzt)
    TextView tv_shop_details_jyzt;
    @BindView(R.id.ll_shop_details_yyzj)
    LinearLayout ll_shop_details_yyzj;//营业执照
    @BindView(R.id.tv_shop_details_yyzj)
    TextView tv_shop_details_yyzj;
    @BindView(R.id.ll_shop_details_splx)
    LinearLayout ll_shop_details_splx;//商品类型
    @BindView(R.id.tv_shop_details_splx)
    TextView tv_shop_details_splx;
    @BindView(R.id.ll_shop_details_jzmj)
    LinearLayout ll_shop_details_jzmj;//建筑面积
    @BindView(R.id.tv_shop_details_jzmj)
    TextView tv_shop_details_jzmj;
    @BindView(R.id.ll_shop_details_lc)
    LinearLayout ll_shop_details_lc;//楼层
    @BindView(R.id.tv_shop_details_lc)
    TextView tv_shop_details_lc;
    @BindView(R.id.ll_shop_details_sffg)
    LinearLayout ll_shop_details_sffg;//是否分割
    @BindView(R.id.tv_shop_details_sffg)
    TextView tv_shop_details_sffg;
    @BindView(R.id.ll_shop_details_lzgd)
    LinearLayout ll_shop_details_lzgd;//临街宽度
    @BindView(R.id.tv_shop_details_lzgd)
    TextView tv_shop_details_lzgd;
    @BindView(R.id.ll_shopdetails_yj)
    LinearLayout ll_shopdetails_yj;//押金
    @BindView(R.id.tv_shopdetails_yj)
    TextView tv_shopdetails_yj;



    @BindView(R.id.ll_shopdetails_yzj)
    LinearLayout ll_shopdetails_yzj;//月租金
    @BindView(R.id.tv_shopdetails_yzj)
    TextView tv_shopdetails_yzj;



    @BindView(R.id.ll_shopdetails_zffs)
    LinearLayout ll_shopdetails_zffs;//支付方式
    @BindView(R.id.tv_shopdetails_zffs)
    TextView tv_shopdetails_zffs;

    @BindView(R.id.ll_shopdetails_fscz)
    LinearLayout ll_shopdetails_fscz;//免租时长
    @BindView(R.id.tv_shopdetails_fscz)
    TextView tv_shopdetails_fscz;

    @BindView(R.id.ll_shopdetails_zczy)
    LinearLayout ll_shopdetails_zczy;//最长租约
    @BindView(R.id.tv_shopdetails_zczy)
    TextView tv_shopdetails_zczy;

    @BindView(R.id.ll_shopdetails_dqzy)
    LinearLayout ll_shopdetails_dqzy;//当前租约
    @BindView(R.id.tv_shopdetails_dqzy)
    TextView tv_shopdetails_dqzy;

    @BindView(R.id.ll_shop_details_qy)
    LinearLayout ll_shop_details_qy;//区域
    @BindView(R.id.tv_shop_details_qy)
    TextView tv_shop_details_qy;

    @BindView(R.id.ll_shop_details_hx)
    LinearLayout ll_shop_details_hx;//环线
    @BindView(R.id.tv_shop_details_hx)
    TextView tv_shop_details_hx;

    @BindView(R.id.ll_shop_details_ljdl)
    LinearLayout ll_shop_details_ljdl;//临近道路
    @BindView(R.id.tv_shop_details_ljdl)
    TextView tv_shop_details_ljdl;




    @BindView(R.id.ll_shop_details_byjyyt)
    LinearLayout ll_shop_details_byjyyt;//经营意图
    @BindView(R.id.tv_shop_details_bkjyyt)
    TextView tv_shop_details_bkjyyt;

    @BindView(R.id.ll_shop_details_bdys)
    LinearLayout ll_shop_details_bdys;//保单要素
    @BindView(R.id.tv_shop_details_bdys)
    TextView tv_shop_details_bdys;
    @BindView(R.id.ll_shop_details_ppqk)
    LinearLayout ll_shop_details_ppqk;//品牌情况
    @BindView(R.id.tv_shop_details_ppqk)
    TextView tv_shop_details_ppqk;

    /**
     * Read from the shopId extra in initEvent and sent with the presenter requests; lagsize reads
     * the same extra again into shopid.
     */
    private String shopId;

    /**
     * Extra back control that closes the screen like the title-bar back buttons.
     */
    @BindView(R.id.retuenddd)
    LinearLayout retuenddd;

    @BindView(R.id.ll_shop_details_zrf)
    LinearLayout ll_shop_details_zrf;
    @BindView(R.id.tv_shop_details_zrf)
    TextView tv_shop_details_zrf;

    /**
     * Reused for every login redirect; lagsize rebuilds it with the same target.
     */
    Intent intentLogin;
    /**
     * Holds the loading dialog from initEvent until showwd replaces it with the call dialog.
     * lagsize and initDataBindView both close whatever it points to at the time.
     */
    Dialog dialog;
    LinearLayout ll_app_title;
    /**
     * Set by response code 1. sameTreatment reads it again for the real address, so revealing the
     * address needs the details reply to have arrived first.
     */
    private ShopDetailsEntityZp shopDetailsEntity;
    /**
     * Latest check record. Response codes 10 to 13 assign it before their handler runs, and
     * sameTreatment reads this field, not its parameter, for the count banner.
     */
    private ShopCheckRecordEntity shopCheckRecordEntity;

    List<String> strings = new ArrayList<>();
    /**
     * Coordinates of the previous touch event, compared by onTouchListener to tell horizontal
     * drags from vertical ones.
     */
    private int mLastX;
    private int mLastY;

    //横向滑动时禁止父控件拦截事件，纵向滑动时交给父控件处理
    public View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            Log.e("shopDetailsTouch", "----------x:" + x + "--------y:" + y);
            Log.e("shopDetailsTouch", "----------view:" + v.getParent());
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Claim the gesture at once, so the parent cannot intercept it before the drag
                    // direction is known.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Direction is judged per event from the previous position. Moving from
                    // (100,100) to (103,120) gives 3 across and 20 down, so the parent gets the
                    // vertical scroll back; equal deltas count as horizontal and stay with the
                    // child.
                    if (Math.abs(x - mLastX) < Math.abs(y - mLastY)) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    break;
            }
            // Updated after every event, not only after moves, so each comparison uses the
            // immediately preceding point.
            mLastX = x;
            mLastY = y;
            // Returning false leaves the event to the view's own handling; this listener only
            // adjusts parent interception.
            return false;
        }
    };


    /**
     * Builds the entrust-search dialog. The phone field is prefilled with the logged-in account,
     * and commit forwards the number with type, source and the stored city and province to the
     * presenter's saveUser. Close and cancel only dismiss, and the dialog cannot be cancelled with
     * back or outside taps.
     */
    private void showDialogWtzp() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ShopDetailsActivity.this, R.style.DialogTheme);
        View inflate = View.inflate(ShopDetailsActivity.this, R.layout.dialog_activity_shop_details_wt, null);//填充对话框的布局
        builder.setView(inflate);
        final AlertDialog alertDialog = builder.create();

        //控件
        LinearLayout ll_dialog_shop_details_login_close = inflate.findViewById(R.id.ll_dialog_shop_details_login_close);//取消按钮
        EditText et_dialog_shop_details_wt_phone = inflate.findViewById(R.id.et_dialog_shop_details_wt_phone);//手机号码
        TextView tv_dialog_shop_details_login_please_msg = inflate.findViewById(R.id.tv_dialog_shop_details_login_please_msg);//手机号码错误提示
        TextView tv_dialog_shop_details_cancel = inflate.findViewById(R.id.tv_dialog_shop_details_cancel);
        TextView tv_dialog_shop_details_commit = inflate.findViewById(R.id.tv_dialog_shop_details_commit);
        // Prefill only when a user is stored; otherwise the field starts empty and the user types
        // a number.
        if (Tool.getUser(ShopDetailsActivity.this) != null) {
            et_dialog_shop_details_wt_phone.setText(Tool.getUser(ShopDetailsActivity.this).getData().getAccount());//输入电话号码
            //光标移到到文字最后
            et_dialog_shop_details_wt_phone.setSelection(et_dialog_shop_details_wt_phone.getText().length());
        }

        ll_dialog_shop_details_login_close.setOnClickListener(
                v -> alertDialog.dismiss() // 隐藏dialog
        );
        tv_dialog_shop_details_cancel.setOnClickListener(
                v -> {
                    alertDialog.dismiss();
                }
        );
        tv_dialog_shop_details_commit.setOnClickListener(
                v -> {
                    // A number failing Tool.isPhoneNum keeps the dialog open and shows the hint. A
                    // valid one hides the hint, sends the request and closes the dialog.
                    if (!Tool.isPhoneNum(et_dialog_shop_details_wt_phone.getText().toString())) {
                        tv_dialog_shop_details_login_please_msg.setVisibility(View.VISIBLE);//显示提示语
                    } else {
                        tv_dialog_shop_details_login_please_msg.setVisibility(View.GONE);//隐藏提示语
                        mIShopDetailsAPresenter.saveUser(
                                et_dialog_shop_details_wt_phone.getText().toString(), type,
                                Tool.getUserAddressZp(mContext).getCityId(),
                                Tool.getUserAddressZp(mContext).getProvinceId(),
                                source);
                        alertDialog.dismiss();//隐藏对话框
                    }
                }
        );
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    private IShopDetailsAPresenter mIShopDetailsAPresenter;
    /**
     * Sent as the type and source arguments of saveUser; nothing in this class changes either from
     * "0".
     */
    private String type = "0";
    private String source = "0";

    /**
     * Makes the status bar transparent with light icons before returning the layout id. This is
     * the same state that initListener restores when the scroll is back at the top.
     */
    @Override
    protected int getLayout() {
        StatusBarUtil.setTranslucentStatus(this);//设置状态栏颜色为透明
        StatusBarUtil.setStatusBarDarkTheme(this, false);//虽然状态栏为透明  但字体的颜色还是由这个方法来决定
        return R.layout.activity_shop_details;
    }

    /**
     * Only replaces the stored intent. shopId, shopid and url keep the values read during setup,
     * and nothing is reloaded here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * Setup order matters. The presenter is created before any request, the loading dialog exists
     * before lagsize dismisses it, and ll_app_title is found before initListener and lagsize use
     * it.
     */
    @Override
    protected void initEvent() {
        retuenddd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //标题栏
        ll_app_title=findViewById(R.id.dasdsaf);

        mIShopDetailsAPresenter = new ShopDetailsAPresenterImpl(ShopDetailsActivity.this);//创建Presenter
        MobclickAgent.onEvent(mContext, "shops_details_show", "商铺详情页_展现");//umen统计
        tv_app_title_title.setText("项目名称");
        rl_app_title_return = (RelativeLayout) findViewById(R.id.rl_app_title_return);//返回按钮
        rl_app_title_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();//页面结束
            }
        });

        rl_app_title_return_white.setOnClickListener(this);
        btn_shop_details_ckxxdz.setOnClickListener(this);//查看详细地址
        iv_shop_details_map.setOnClickListener(this);//地图
        iv_shop_details_jc.setOnClickListener(this);//纠错
        btn_shop_details_wtzp.setOnClickListener(this);//委托找铺
        ll_shop_details_fx.setOnClickListener(this);//分享
        btn_shop_details_dhzx.setOnClickListener(this);//电话咨询
        ll_shop_details_phone.setOnClickListener(this);//电话咨询
        ll_shop_details_sc.setOnClickListener(this);//收藏

        intentLogin = new Intent(ShopDetailsActivity.this, LoginActivity.class);//点击登录后 登录
        dialog = DialogUtil.createLoadingDialog(mContext, "加载中...");//创建等待动画
        // Kept in the field for the click handlers and for the correction screen's intent.
        shopId = getIntent().getStringExtra("shopId");//剩下数据

        //接受控制传递的数据
        if (getIntent().getStringExtra("shopId") != null) {

            if (!TextUtils.isEmpty(getIntent().getStringExtra("shopId"))) {

                Log.e("shopId", "shopDetails----------------:" + shopId);
                mIShopDetailsAPresenter.getShopDetails(shopId);//请求网络数据

            }
        }

        initListener();
        // lagsize configures and loads the WebView, and it also dismisses the loading dialog
        // created above.
        lagsize();
        //页面打开的时候 请求网络 是否热门 是否当日浏览  是否点击过  对数据做出相应的请求浏览
        //传递value 0
        mIShopDetailsAPresenter.shopCheckedRecords("0", shopId, Tool.getUserAddressZp(mContext).getCityId(), "0");
    }


    /**
     * Switches the top chrome by scroll offset t against the banner height. With a 600 px banner,
     * t of 0 hides the title bar and restores the transparent, light-icon status bar. t of 300
     * shows a white title bar with a white, dark-icon status bar, and t of 700 does the same and
     * also hides rl_activity_shop_details_lll.
     */
    private void initListener() {
        msv_shop_details.setOnScrollChanged(new MyScrollView.OnScrollChanged() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                //如果小于等于0 view设置为透明  并且隐藏
                if(t<=0){
                    ll_app_title.setVisibility(View.GONE);
                    StatusBarUtil.setTranslucentStatus(ShopDetailsActivity.this);//设置状态栏颜色为透明
                    StatusBarUtil.setStatusBarDarkTheme(ShopDetailsActivity.this, false);//虽然状态栏为透明  但字体的颜色还是由这个方法来决定

                }

                //判断处于标题栏高度时 view显示
                else if(t>0&&t<=xbanner_banner.getHeight()){
                    final int height = xbanner_banner.getHeight() / 2;
                    //这个是设置状态栏的字体的颜色为黑色  安卓端必须为顶部有一个空的statusBar 要不是灰色
                    StatusBarUtil.setStatusBarDarkTheme(ShopDetailsActivity.this, true);

                    //改变状态栏的颜色为白色
                    StatusBarUtil.setStatusBarColor(ShopDetailsActivity.this, getResources().getColor(R.color.color_white));
                    ll_app_title.setVisibility(View.VISIBLE);
                    //显示白色背景
                    ll_app_title.setBackgroundResource(R.color.color_white);
                }else
                {
                    rl_activity_shop_details_lll.setVisibility(View.GONE);

                    ll_app_title.setVisibility(View.VISIBLE);
                    StatusBarUtil.setStatusBarDarkTheme(ShopDetailsActivity.this, true);
                    StatusBarUtil.setStatusBarColor(ShopDetailsActivity.this, getResources().getColor(R.color.color_white));
                }
            }
        });

    }

    /**
     * Address, map and phone do not act directly: after a login check they call shopCheckedRecords
     * with "1" and action code "1", "2" or "3". The reveal, map launch or phone lookup happens in
     * sameTreatment once the reply passes initCheckRecords. Logged-out users get a toast and
     * LoginActivity instead.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_shop_details_ckxxdz://查看详细地址

                MobclickAgent.onEvent(mContext, "detailed_address_click", "商铺详情_查看详细地址_点击");
                if (Tool.getUser(mContext) != null) {
                    mIShopDetailsAPresenter.shopCheckedRecords("1", shopId, Tool.getUserAddressZp(mContext).getCityId(), "1");
                } else {
                    Toast.makeText(mContext, "请先去登录~", Toast.LENGTH_SHORT).show();
                    startActivity(intentLogin);
                }
                break;
            case R.id.btn_shop_details_dhzx://电话咨询
            case R.id.ll_shop_details_phone://电话咨询
                MobclickAgent.onEvent(mContext, "direct_dialing_owner_click", "商铺详情_直拨店主_点击");
                if (Tool.getUser(mContext) != null) {
                    mIShopDetailsAPresenter.shopCheckedRecords("1", shopId, Tool.getUserAddressZp(mContext).getCityId(), "3");
                } else {
                    Toast.makeText(mContext, "请先去登录~", Toast.LENGTH_SHORT).show();
                    startActivity(intentLogin);

                }

                break;
            // Needs no login; the dialog itself collects the phone number.
            case R.id.btn_shop_details_wtzp:
                //委托找铺
                MobclickAgent.onEvent(mContext, "Shop_details_page_one_click_Shop_Find_click", "商铺详情页_一键委托_委托找铺_点击");
                showDialogWtzp();

                break;
            // An empty shopId sends nothing. Otherwise the presenter's reply reaches response(),
            // where code 5 opens the correction screen.
            case R.id.iv_shop_details_jc://点击 是否登录
                if (Tool.getUser(mContext) != null) {
                    Log.e("shopId", "shopDetails纠错shopId----------------:" + shopId);
                    if (!TextUtils.isEmpty(shopId)) {
                        mIShopDetailsAPresenter.getCorrectionInfo(Tool.getUserAddressZp(mContext).getCityId(), shopId);
                    }
                } else {
                    Toast.makeText(mContext, "请先去登录~", Toast.LENGTH_SHORT).show();
                    startActivity(intentLogin);
                }


                break;
            case R.id.iv_shop_details_map:
                //查看地图 先进行判断  其次 接受返回数据 进行跳转地图界面
                MobclickAgent.onEvent(mContext, "see_map_click", "商铺详情_查看地图_点击");
                if (Tool.getUser(mContext) != null) {
                    mIShopDetailsAPresenter.shopCheckedRecords("1", shopId, Tool.getUserAddressZp(mContext).getCityId(), "2");
                } else {
                    Toast.makeText(mContext, "请先去登录~", Toast.LENGTH_SHORT).show();
                    startActivity(intentLogin);
                }

                break;
            case R.id.ll_shop_details_fx:
                //分享
                showShare();
                break;
            // isCollection picks cancel or save. It only changes when response code 6 or 7
            // arrives, so the label and icon keep their old state until then.
            case R.id.ll_shop_details_sc:
                if (Tool.getUser(ShopDetailsActivity.this) != null) {
                    if (isCollection) {
                        mIShopDetailsAPresenter.cancelCollection(shopId);
                    } else {
                        mIShopDetailsAPresenter.saveCollection(shopId);
                    }
                } else {
                    Toast.makeText(mContext, "请先去登录~", Toast.LENGTH_SHORT).show();
                    startActivity(intentLogin);
                }

                break;
            case R.id.rl_app_title_return_white:
                //返回按钮 白色
                finish();
                break;
        }
    }

    /**
     * Collection state, set by initCheckRecord from the first check reply and by response codes 6
     * and 7.
     */
    private boolean isCollection = false;
    /**
     * shareUrl and shareImg are set by initDataBindView and stay null until the details reply
     * arrives.
     */
    private String shareUrl;
    private String shareImg;
    /**
     * guwenid, guWenPhone and phone are filled by getshope and read by the JavaScript bridge codes
     * 1 and 6.
     */
    String guwenid;
    private String guWenPhone;

    /**
     * Opens the share sheet. The content callback fills the title, text, image and link per
     * platform, matched by name, and only the matched names get custom content. Results are
     * reported as toasts by the action listener.
     */
    private void showShare() {

        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            //这里直接设置所有的分享的文字和链接和分享平台的名称
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {

                // Weibo gets the link as its title. The WeChat targets use the shop name from the
                // title bar and share as a web page, and QQ passes the link through setTitleUrl.
                if ("SinaWeibo".equals(platform.getName())) {
                    paramsToShare.setTitle(shareUrl);
                    paramsToShare.setText("店面精选");
                    paramsToShare.setImageUrl(shareImg);
                    paramsToShare.setUrl(shareUrl);

                }
                if ("Wechat".equals(platform.getName())) {
                    paramsToShare.setTitle(tv_app_title_title.getText().toString());
                    paramsToShare.setUrl(shareUrl);
                    paramsToShare.setText("店面精选");
                    paramsToShare.setImageUrl(shareImg);
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }

                if ("WechatFavorite".equals(platform.getName())) {

                    paramsToShare.setTitle(tv_app_title_title.getText().toString());
                    paramsToShare.setUrl(shareUrl);
                    paramsToShare.setText("店面精选");
                    paramsToShare.setImageUrl(shareImg);
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);

                }

                if ("WechatMoments".equals(platform.getName())) {

                    paramsToShare.setTitle(tv_app_title_title.getText().toString());
                    paramsToShare.setUrl(shareUrl);
                    paramsToShare.setText("店面精选");
                    paramsToShare.setImageUrl(shareImg);
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);

                }


                if ("QQ".equals(platform.getName())) {

                    paramsToShare.setTitleUrl(shareUrl);
                    paramsToShare.setTitle(tv_app_title_title.getText().toString());
                    paramsToShare.setText("店面精选");
                    paramsToShare.setImageUrl(shareImg);


                }


            }
        });

        //自定义的回调监听
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();

                String name = platform.getName();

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

        // 启动分享GUI
        oks.show(this);
    }


    /**
     * Dispatches presenter results by request number. Codes 1 and 10 to 13 carry a JSON string
     * parsed with fastjson, and 20 and 1022 carry a message string. The cast to String fails for
     * any other payload type, and unknown numbers are ignored.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T> void response(T t, int requestNamber) {
        switch (requestNamber) {
            case 1:
                //获取商铺详情
                shopDetailsEntity = JSONObject.parseObject((String) t, ShopDetailsEntityZp.class);
                initDataBindView(shopDetailsEntity);
                break;
            case 20:
                //店主电话
                showDialogPhone((String) t);
                break;
            case 202:
                startActivity(new Intent(ShopDetailsActivity.this, LoginActivity.class));
                break;
            case 1022:
                Toast.makeText(mContext, (String) t, Toast.LENGTH_SHORT).show();
                break;
            case 3:
                showDialogCloseYes(0);
                break;
            case 4:
                showDialogCloseYes(1);
                break;
            case 5://请求纠错
                Intent intent = new Intent(ShopDetailsActivity.this, ErrorCorrectionActivity.class);
                intent.putExtra("shopId", shopId);
                startActivity(intent);
                break;
            case 6:
                Toast.makeText(mContext, "收藏成功", Toast.LENGTH_SHORT).show();
                isCollection = true;
                tv_shop_details_sc.setText("取消收藏");
                iv_shop_details_sc.setImageResource(R.mipmap.tagsc);
                break;
            case 7:
                Toast.makeText(mContext, "取消收藏成功", Toast.LENGTH_SHORT).show();
                isCollection = false;
                tv_shop_details_sc.setText("收藏");
                iv_shop_details_sc.setImageResource(R.mipmap.nosc);
                break;
            case 10:
                // The assignment inside the call also stores the record in the field, which
                // sameTreatment reads for its count banner.
                initCheckRecord(shopCheckRecordEntity = JSONObject.parseObject((String) t, ShopCheckRecordEntity.class));
                break;
            case 11:
                initCheckRecords(shopCheckRecordEntity = JSONObject.parseObject((String) t, ShopCheckRecordEntity.class), 11);
                break;
            case 12:
                initCheckRecords(shopCheckRecordEntity = JSONObject.parseObject((String) t, ShopCheckRecordEntity.class), 12);
                break;
            case 13:
                initCheckRecords(shopCheckRecordEntity = JSONObject.parseObject((String) t, ShopCheckRecordEntity.class), 13);
                break;
        }
    }

    /**
     * Gatekeeper for address, map and phone. When isIsHot() is true, a shop already checked, or a
     * viewer still under the daily count, proceeds to sameTreatment; an unchecked shop with the
     * count used up shows the quota dialog 2. When isIsHot() is false, the hot-shop dialog 1 shows
     * and nothing proceeds. Example: hot true, checked false, count true gives
     * sameTreatment(responseCode).
     */
    private void initCheckRecords(ShopCheckRecordEntity shopCheckRecordEntity, int responseCode) {
        if (shopCheckRecordEntity.isIsHot()) {
            Log.e("shifouchakanguo", "--------isCheckedStatus:" + shopCheckRecordEntity.isCheckedStatus());
            Log.e("shifouchakanguo", "--------isCountStatus:" + shopCheckRecordEntity.isCountStatus());
            if (shopCheckRecordEntity.isCheckedStatus()) {
                sameTreatment(responseCode);
            } else {
                if (shopCheckRecordEntity.isCountStatus()) {
                    //用户查看数量是否已到
                    //没有弹框
                    sameTreatment(responseCode);
                } else {
                    showDialogCountHot(2);//当天查看铺数量达到上限提示开通会员的弹框
                }
            }
        } else {
            showDialogCountHot(1);//热门铺弹框提示
        }
    }

    /**
     * Performs the action for an allowed check. It first reveals the real address if the button is
     * still shown and displays the remaining-count banner. Then 11 stops there, 12 opens the map,
     * and 13 asks the presenter for the owner's phone.
     */
    private void sameTreatment(int responseCode) {
        //查看地址
        //看看当前 查看详细地址 是否存在
        if (btn_shop_details_ckxxdz.getVisibility() == View.VISIBLE) {
            // The address text is anchored left of the map icon so it fills the space of the
            // removed button. getRealAddress needs shopDetailsEntity from the details reply.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_shop_details_1_dz_v.getLayoutParams();
            layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.iv_shop_details_map);//文本在左   按钮在右
            btn_shop_details_ckxxdz.setVisibility(View.GONE);
            tv_shop_details_1_dz_v.setText(shopDetailsEntity.getShopDetail().getRealAddress());//显示地址数据
        }

        //控制显示当天浏览条目
        runOnUiThread(() -> {
            ll_app_shop_details_user_count_all.setVisibility(View.VISIBLE);
            String[] spanString = {shopCheckRecordEntity.getCount() + "套"};
            String allString = "您今日还可以查看" + shopCheckRecordEntity.getCount() + "套商铺（共" + shopCheckRecordEntity.getPvCount() + "套/日）";
            tv_app_shop_details_user_count_all.setText(TextColorHelper.getTextSpan(mContext, getResources().getColor(R.color.color_cd4830), allString, spanString));
            new Handler().postDelayed(() -> {
                if (ll_app_shop_details_user_count_all != null) {
                    ll_app_shop_details_user_count_all.setVisibility(View.GONE);
                }
            }, 5000);

        });

        switch (responseCode) {
            //查看信息地址
            case 11:

                break;
            case 12:
                // The map needs both coordinates; an empty or null value shows a toast instead.
                if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
                    //请求地图
                    Intent intentShopDetailsMap = new Intent(ShopDetailsActivity.this, ShopDetailsMapActivity.class);
                    intentShopDetailsMap.putExtra("lat", lat);
                    intentShopDetailsMap.putExtra("lng", lng);
                    intentShopDetailsMap.putExtra("shopName", tv_app_title_title.getText().toString());
                    intentShopDetailsMap.putExtra("shopAddress", tv_shop_details_1_dz_v.getText().toString());
                    startActivity(intentShopDetailsMap);
                } else {
                    Toast.makeText(mContext, "此商铺地址暂时无法查看~", Toast.LENGTH_SHORT).show();
                }
                break;
            case 13:
                //查看联系方式号码
                mIShopDetailsAPresenter.selectPhone(shopId, "0");
                break;
        }
    }

    /**
     * Applies the first check record. It hides the address button when the shop was already
     * checked, without filling in the real address, and syncs isCollection, the label and the icon
     * with the stored collection.
     */
    private void initCheckRecord(ShopCheckRecordEntity shopCheckRecordEntity) {
        //是否查看过
        if (shopCheckRecordEntity.isCheckedStatus()) {
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) tv_shop_details_1_dz_v.getLayoutParams();
            layoutParams2.addRule(RelativeLayout.LEFT_OF, R.id.iv_shop_details_map);//文本在左   按钮在右
            btn_shop_details_ckxxdz.setVisibility(View.GONE);
        }

        //是否收藏过
        if (shopCheckRecordEntity.isCollectionStatus()) {
            isCollection = true;
            tv_shop_details_sc.setText("取消收藏");
            iv_shop_details_sc.setImageResource(R.mipmap.tagsc);
        } else {
            isCollection = false;
            tv_shop_details_sc.setText("收藏");
            iv_shop_details_sc.setImageResource(R.mipmap.nosc);

        }
    }

    /**
     * Coordinates as strings from the details reply; sameTreatment passes them to
     * ShopDetailsMapActivity.
     */
    private String lat;
    private String lng;

    /**
     * Page address from the url extra. lagsize builds the WebView request from it, and bridge
     * codes 4 and 5 test it for zhuanpudetail.
     */
    String url;

    public String isHttps(String url) {
        if (url.substring(0, 5).equals("https")) {
            Log.e("url", "-------------URL5:" + url.substring(5));
            url = "http" + url.substring(5);
            Log.e("url", "-------------URL处理拼接之后得到:" + url);
        }
        return url;
    }

    /**
     * Fills the native views from the details reply, stores lat, lng, shareUrl and shareImg, and
     * finally closes the loading dialog. Optional values follow one pattern: an empty value hides
     * a price box or leaves a basic-info row as laid out, and a present value fills it.
     */
    private void initDataBindView(ShopDetailsEntityZp shopDetailsEntity) {


        //检测用户是否登录
        Tool.getUser(mContext);
        // Type "3" marks an invalid listing: the contact and map controls stop taking clicks and
        // turn gray, and correction is hidden. setOnClickListener in initEvent had already made
        // them clickable, so setClickable(false) here is what disables them.
        if (shopDetailsEntity.getShopDetail().getShopType().equals("3")) {//3无效信息

            //无效信息
            btn_shop_details_ckxxdz.setClickable(false);//设置按钮点击事件失效
            iv_shop_details_map.setClickable(false);//设置按钮点击事件失效
            btn_shop_details_dhzx.setClickable(false);//设置按钮点击事件失效
            ll_shop_details_phone.setClickable(false);//设置按钮点击事件失效
            btn_shop_details_ckxxdz.setBackgroundResource(R.drawable.shape_shop_details_ckxxdz_bg_gray);//设置背景
            btn_shop_details_dhzx.setBackgroundResource(R.drawable.shape_shop_details_ckxxdz_bg_gray);//设置背景
            ll_shop_details_phone.setBackgroundResource(R.color.color_cccccc);//设置背景
            iv_shop_details_jc.setVisibility(View.GONE);//隐藏纠错按钮
        } else {
            //有效信息
            iv_shop_details_jc.setVisibility(View.VISIBLE);//显示纠错按钮


            btn_shop_details_ckxxdz.setClickable(true);//设置按钮可点击
            iv_shop_details_map.setClickable(true);//设置按钮可点击
            btn_shop_details_dhzx.setClickable(true);//设置按钮可点击
            ll_shop_details_phone.setClickable(true);//设置按钮可点击
            btn_shop_details_ckxxdz.setBackgroundResource(R.drawable.shape_shop_details_ckxxdz_bg);//设置背景
            btn_shop_details_dhzx.setBackgroundResource(R.drawable.shape_shop_details_ckxxdz_bg);//设置背景
            ll_shop_details_phone.setBackgroundResource(R.color.color_64abff);//设置背景

        }


        //分享 文章地址
        lat = shopDetailsEntity.getShopDetail().getLat();//纬度
        lng = shopDetailsEntity.getShopDetail().getLng();//经度
        // Example: with base B and shopId 42, the shared link becomes B/shopDetail?id=1&url=42.
        shareUrl = shopDetailsEntity.getShopDetail().getShareUrl() + "/shopDetail?id=1&url=" + shopId;
        // First image, or null for an empty list. getImgs() is dereferenced without a null check.
        shareImg = shopDetailsEntity.getShopDetail().getImgs().isEmpty() ? null : shopDetailsEntity.getShopDetail().getImgs().get(0);//得到图片地址

        Log.e("xbannervideosize", "----------------model.sizesssssss:" + shopDetailsEntity.getShopDetail().getImgs() + "---size:" + shopDetailsEntity.getShopDetail().getImgs().size());

        //顶部区域 ----- 逐个值将数据导入 展示相应的内容
        tv_shop_details_shop_number.setText("编号：" + shopDetailsEntity.getShopDetail().getShopNumber());//编号
        tv_shop_details_shop_name.setText(shopDetailsEntity.getShopDetail().getShopName());//商铺名称
        tv_app_title_title.setText(shopDetailsEntity.getShopDetail().getShopName());//显示店铺名称

        // An empty monthly rent hides both the top box and the basic-info row. Otherwise the row
        // shows value and unit joined, so 5000 and 元/月 show as 5000元/月.
        if (TextUtils.isEmpty(shopDetailsEntity.getShopDetail().getMonthlyRent())) {
            rl_shop_details_yzj.setVisibility(View.GONE);
            ll_shopdetails_yzj.setVisibility(View.GONE);

        } else {
            tv_shop_details_1_yzj_v.setText(shopDetailsEntity.getShopDetail().getMonthlyRent());
            tv_shop_details_1_yzj_unit.setText(shopDetailsEntity.getShopDetail().getUnitMonthRent());

            ll_shopdetails_yzj.setVisibility(View.VISIBLE);
            tv_shopdetails_yzj.setText(shopDetailsEntity.getShopDetail().getMonthlyRent()+shopDetailsEntity.getShopDetail().getUnitMonthRent());

        }

        // Daily rent has only the top box and no basic-info row.
        if (TextUtils.isEmpty(shopDetailsEntity.getShopDetail().getDailyRent())) {
            rl_shop_details_rzj.setVisibility(View.GONE);

        } else {
            tv_shop_details_1_rzj_v.setText(shopDetailsEntity.getShopDetail().getDailyRent());
            tv_shop_details_1_rzj_unit.setText(shopDetailsEntity.getShopDetail().getUnitDailyRent());
        }

        if (TextUtils.isEmpty(shopDetailsEntity.getShopDetail().getTransferFee())) {
            rl_shop_details_zrf.setVisibility(View.GONE);//转让费
        } else {
            tv_shop_details_1_zrf_v.setText(shopDetailsEntity.getShopDetail().getTransferFee());
            tv_shop_details_1_zrf_unit.setText(shopDetailsEntity.getShopDetail().getUnitTransFerfee());
            ll_shop_details_zrf.setVisibility(View.VISIBLE);
            tv_shop_details_zrf.setText(shopDetailsEntity.getShopDetail().getTransferFee()+shopDetailsEntity.getShopDetail().getUnitTransFerfee());//转让费 显示
        }
        // ㎡ is appended even when the area is empty, so 120 shows as 120㎡.
        tv_shop_details_1_mj_v.setText(shopDetailsEntity.getShopDetail().getBuildArea()+"㎡");
        // Only the nearby road is shown until a check reveals the real address.
        tv_shop_details_1_dz_v.setText(shopDetailsEntity.getShopDetail().getRoad() + " 附近");

        //配套 数据处理
        if (shopDetailsEntity.getShopDetail().getShopSupportings().size() <= 5 && shopDetailsEntity.getShopDetail().getShopSupportings().size() > 0) {
            ll_shop_details_pt_one.setVisibility(View.VISIBLE);
            ll_shop_details_pt_two.setVisibility(View.GONE);
        } else if (shopDetailsEntity.getShopDetail().getShopSupportings().size() > 5) {
            ll_shop_details_pt_one.setVisibility(View.VISIBLE);
            ll_shop_details_pt_two.setVisibility(View.VISIBLE);
        } else {
            ll_shop_details_pt_one.setVisibility(View.GONE);
            ll_shop_details_pt_two.setVisibility(View.GONE);
            ll_shop_details_ptss.setVisibility(View.GONE);
        }


        List<String> shopSupportings = shopDetailsEntity.getShopDetail().getShopSupportings();

        // Only indices 0 to 9 have an icon slot; an eleventh code or any later one is skipped.
        for (int i = 0; i < shopSupportings.size(); i++) {
            switch (i) {
                case 0:
                    iv_shop_details_pt_1.setImageResource(textReturnUrl(shopSupportings.get(i)));
                    break;
                case 1:
                    iv_shop_details_pt_2.setImageResource(textReturnUrl(shopSupportings.get(i)));
                    break;
                case 2:
                    iv_shop_details_pt_3.setImageResource(textReturnUrl(shopSupportings.get(i)));
                    break;
                case 3:
                    iv_shop_details_pt_4.setImageResource(textReturnUrl(shopSupportings.get(i)));
                    break;
                case 4:
                    iv_shop_details_pt_5.setImageResource(textReturnUrl(shopSupportings.get(i)));
                    break;
                case 5:
                    iv_shop_details_pt_6.setImageResource(textReturnUrl(shopSupportings.get(i)));
                    break;
                case 6:
                    iv_shop_details_pt_7.setImageResource(textReturnUrl(shopSupportings.get(i)));
                    break;
                case 7:
                    iv_shop_details_pt_8.setImageResource(textReturnUrl(shopSupportings.get(i)));
                    break;
                case 8:
                    iv_shop_details_pt_9.setImageResource(textReturnUrl(shopSupportings.get(i)));
                    break;
                case 9:
                    iv_shop_details_pt_10.setImageResource(textReturnUrl(shopSupportings.get(i)));
                    break;


            }
        }

        // getShopTags(), getShopSupportings() and getShopPapers() are dereferenced without a null
        // check; only getRecommendList() is checked for null.
        if (shopDetailsEntity.getShopDetail().getShopTags().size() > 0) {
            gv_shop_details_tag.setVisibility(View.VISIBLE);
            ShopListTagAdapter shopListTagAdapter = new ShopListTagAdapter(mContext, shopDetailsEntity.getShopDetail().getShopTags());//gv标签适配器
            gv_shop_details_tag.setAdapter(shopListTagAdapter);//标签适配器
        } else {
            gv_shop_details_tag.setVisibility(View.GONE);
        }

        //基本信息页面
        if (!TextUtils.isEmpty(shopDetailsEntity.getShopDetail().getManageType())) {
            ll_shop_details_dqjy.setVisibility(View.VISIBLE);
            tv_shop_details_dqjy.setText(shopDetailsEntity.getShopDetail().getManageType());
        }
        if (!TextUtils.isEmpty(shopDetailsEntity.getShopDetail().getLicense())) {
            ll_shop_details_zz.setVisibility(View.VISIBLE);
            tv_shop_details_zz.setText(shopDetailsEntity.getShopDetail().getLicense());
        }
        if (!TextUtils.isEmpty(shopDetailsEntity.getShopDetail().getManageStatus())) {
            ll_shop_details_jyzt.setVisibility(View.VISIBLE);
            tv_shop_details_jyzt.setText(shopDetailsEntity.getShopDetail().getManageStatus());
        }

        //Papers
        if (shopDetailsEntity.getShopDetail().getShopPapers().size() > 0) {
            String papers = "";
            for (int i = 0; i < shopDetailsEntity.getShopDetail().getShopPapers().size(); i++) {
                papers += shopDetailsEntity.getShopDetail().getShopPapers().get(i) + " ";
            }
            Log.e("yyzj", "-----str:" + papers);
            if(!TextUtils.isEmpty(papers.trim())){
                ll_shop_details_yyzj.setVisibility(View.VISIBLE);
            }else{
                ll_shop_details_yyzj.setVisibility(View.GONE);
            }

            tv_shop_details_yyzj.setText(papers);
        } else {
            ll_shop_details_yyzj.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(shopDetailsEntity.getShopDetail().getTypeName())) {
            ll_shop_details_splx.setVisibility(View.VISIBLE);
            tv_shop_details_splx.setText(shopDetailsEntity.getShopDetail().getTypeName());
        }
        if (!TextUtils.isEmpty(shopDetailsEntity.getShopDetail().getBuildArea())) {
            ll_shop_details_jzmj.setVisibility(View.VISIBLE);
            tv_shop_details_jzmj.setText(shopDetailsEntity.getShopDetail().getBuildArea()+"㎡");
        }
        if (!TextUtils.isEmpty(shopDetailsEntity.getShopDetail().getFloor())) {
            ll_shop_details_lc.setVisibility(View.VISIBLE);
            tv_shop_details_lc.setText(shopDetailsEntity.getShopDetail().getFloor());
        }
        if (!TextUtils.isEmpty(shopDetailsEntity.getShopDetail().getSpearate())) {
            ll_shop_details_sffg.setVisibility(View.VISIBLE);
            tv_shop_details_sffg.setText(shopDetailsEntity.getShopDetail().getSpearate());
        }
        if (!TextUtils.isEmpty(shopDetailsEntity.getShopDetail().getFroutage())) {
            ll_shop_details_lzgd.setVisibility(View.VISIBLE);
            tv_shop_details_lzgd.setText(shopDetailsEntity.getShopDetail().getFroutage());
        }
        if (!TextUtils.isEmpty(shopDetailsEntity.getShopDetail().getPledgeCash())) {
            ll_shopdetails_yj.setVisibility(View.VISIBLE);
            tv_shopdetails_yj.setText(shopDetailsEntity.getShopDetail().getPledgeCash());
        }

        if (!TextUtils.isEmpty(shopDetailsEntity.getShopDetail().getPayType())) {
            ll_shopdetails_zffs.setVisibility(View.VISIBLE);
            tv_shopdetails_zffs.setText(shopDetailsEntity.getShopDetail().getPayType());
        }
        if (!TextUtils.isEmpty(shopDetailsEntity.getShopDetail().getTimeRent())) {
            ll_shopdetails_fscz.setVisibility(View.VISIBLE);
            tv_shopdetails_fscz.setText(shopDetailsEntity.getShopDetail().getTimeRent());
        }
        if (!TextUtils.isEmpty(shopDetailsEntity.getShopDetail().getMaxLease())) {
            ll_shopdetails_zczy.setVisibility(View.VISIBLE);
            // Lease values get 个月 appended, so 12 shows as 12个月.
            tv_shopdetails_zczy.setText(shopDetailsEntity.getShopDetail().getMaxLease() + "个月");
        }
        if (!TextUtils.isEmpty(shopDetailsEntity.getShopDetail().getCurrLease())) {
            ll_shopdetails_dqzy.setVisibility(View.VISIBLE);
            tv_shopdetails_dqzy.setText(shopDetailsEntity.getShopDetail().getCurrLease() + "个月");
        }
        if (!TextUtils.isEmpty(shopDetailsEntity.getShopDetail().getAreaName())) {
            ll_shop_details_qy.setVisibility(View.VISIBLE);
            tv_shop_details_qy.setText(shopDetailsEntity.getShopDetail().getAreaName());
        }
        if (!TextUtils.isEmpty(shopDetailsEntity.getShopDetail().getLoopLine())) {
            ll_shop_details_hx.setVisibility(View.VISIBLE);
            tv_shop_details_hx.setText(shopDetailsEntity.getShopDetail().getLoopLine());
        }
        if (!TextUtils.isEmpty(shopDetailsEntity.getShopDetail().getRoad())) {
            ll_shop_details_ljdl.setVisibility(View.VISIBLE);
            tv_shop_details_ljdl.setText(shopDetailsEntity.getShopDetail().getRoad());
        }

        // A null list leaves the heading as laid out, while an empty one hides it.
        if (shopDetailsEntity.getShopDetail().getRecommendList() != null) {
            if (shopDetailsEntity.getShopDetail().getRecommendList().size() <= 0) {
                tv_shop_details_wntj.setVisibility(View.GONE);
            } else {
                tv_shop_details_wntj.setVisibility(View.VISIBLE);
                ShopListAdapter shopListAdapter = new ShopListAdapter(shopDetailsEntity.getShopDetail().getRecommendList(), this);//mlv列表适配器
                mlv_shop_details_list.setAdapter(shopListAdapter);

                // Each recommended item opens a new instance with the item's id and WebUrl.url,
                // the extras that initEvent and lagsize read.
                mlv_shop_details_list.setOnItemClickListener((parent, view, position, id) -> {
                    Intent intentLikeShop = new Intent(this, ShopDetailsActivity.class);
                    intentLikeShop.putExtra("url", WebUrl.url);
                    intentLikeShop.putExtra("shopId", shopDetailsEntity.getShopDetail().getRecommendList().get(position).getId());
                    startActivity(intentLikeShop);
                });
            }
        }

        tv_shop_details_dpjs_user_name.setText(shopDetailsEntity.getShopDetail().getLinkman());//店铺间数列表数据 员工名称
        //关闭dialog
        if (dialog != null) {
            DialogUtil.closeDialog(dialog);
        }

    }

    /**
     * Maps a facility code from "1" to "10" to its icon resource, and any other string returns 0.
     * A null code throws NullPointerException in the string switch.
     */
    public int textReturnUrl(String instr) {
        int resId = 0;
        switch (instr) {
            case "1":
                resId = R.mipmap.icon_shop_details_3_sel;
                break;
            case "2":
                resId = R.mipmap.icon_shop_details_4_sel;
                break;
            case "3":
                resId = R.mipmap.icon_shop_details_6_sel;
                break;
            case "4":
                resId = R.mipmap.icon_shop_details_7_sel;
                break;
            case "5":
                resId = R.mipmap.icon_shop_details_9_sel;
                break;
            case "6":
                resId = R.mipmap.icon_shop_details_5_sel;
                break;
            case "7":
                resId = R.mipmap.icon_shop_details_10_sel;
                break;
            case "8":
                resId = R.mipmap.icon_shop_details_2_sel;
                break;
            case "9":
                resId = R.mipmap.icon_shop_details_8_sel;
                break;
            case "10":
                resId = R.mipmap.icon_shop_details_1_sel;
                break;
        }
        return resId;
    }

    /**
     * reason 0 为已有纠错信息在审核中     1为每天只能纠错十个铺
     */
    private void showDialogCloseYes(int reason) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContext, R.style.DialogTheme);
        View view = View.inflate(mContext, R.layout.dialog_fb_close_yes, null);
        builder.setView(view);
        final android.app.AlertDialog dialog = builder.create();

        TextView tv_dialog_shop_details_title = view.findViewById(R.id.tv_dialog_shop_details_title);
        TextView tv_dialog_shop_details_msg = view.findViewById(R.id.tv_dialog_shop_details_msg);
        LinearLayout ll_dialog_fb_close_yes_two = view.findViewById(R.id.ll_dialog_fb_close_yes_two);
        LinearLayout ll_dialog_fb_close_yes_one = view.findViewById(R.id.ll_dialog_fb_close_yes_one);
        TextView tv_dialog_shop_details_yes = view.findViewById(R.id.tv_dialog_shop_details_yes);//我知道了 一个按钮


        //这两个按钮的处理
        ll_dialog_fb_close_yes_one.setVisibility(View.VISIBLE);
        ll_dialog_fb_close_yes_two.setVisibility(View.GONE);
        tv_dialog_shop_details_title.setText("温馨提示");
        tv_dialog_shop_details_yes.setText("我知道了");
        if (reason == 0) {
            tv_dialog_shop_details_msg.setText("已有提交纠错信息且在审核中，不能重复提交！");

        } else if (reason == 1) {
            tv_dialog_shop_details_msg.setText("每天只能纠错十个铺子哦～请明天再来吧！");
        }


        tv_dialog_shop_details_yes.setOnClickListener(v -> {
            dialog.dismiss();//取消对话框
        });
        // Back and outside taps are ignored, so the button is the only way out.
        dialog.setCancelable(false); // 通过传递参数不同   dialog显示样式不同
        dialog.show();
    }

    /**
     * 热门铺弹框提示 / 当日浏览商铺数量达到上限弹框
     *
     * @param hot 1热门铺提示  2当日查看次数已用完
     */
    private void showDialogCountHot(int hot) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogTheme);//提示dialog
        View inflate = View.inflate(this, R.layout.dialog_count_hot, null);//填充对话框的布局
        builder.setView(inflate);
        final AlertDialog alertDialog = builder.create();

        TextView tv_dialog_shop_details_title = inflate.findViewById(R.id.tv_dialog_shop_details_title);
        TextView tv_dialog_shop_details_msg = inflate.findViewById(R.id.tv_dialog_shop_details_msg);
        LinearLayout ll_dialog_fb_close_yes_two = inflate.findViewById(R.id.ll_dialog_fb_close_yes_two);
        LinearLayout ll_dialog_fb_close_yes_one = inflate.findViewById(R.id.ll_dialog_fb_close_yes_one);
        TextView tv_dialog_shop_details_yes = inflate.findViewById(R.id.tv_dialog_shop_details_yes);//我知道了 一个按钮


        TextView tv_dialog_shop_details_cancel = inflate.findViewById(R.id.tv_dialog_shop_details_cancel);//明天再来
        TextView tv_dialog_shop_details_commit = inflate.findViewById(R.id.tv_dialog_shop_details_commit);//立即开通


        tv_dialog_shop_details_title.setText("温馨提示");
        switch (hot) {

            case 1:
                //控件显示隐藏处理
                ll_dialog_fb_close_yes_one.setVisibility(View.GONE);
                ll_dialog_fb_close_yes_two.setVisibility(View.VISIBLE);
                tv_dialog_shop_details_msg.setText("此商铺为热门商铺 仅限找铺会员查看升级找铺会员独享最新热门铺源同时享有8项专属服务");
                tv_dialog_shop_details_cancel.setText("知道了");
                tv_dialog_shop_details_commit.setText("升级找铺会员");


                //事件
                tv_dialog_shop_details_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();// 隐藏dialog
                    }
                });

                tv_dialog_shop_details_commit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent3 = new Intent(mContext, WebViewActivity.class);
                        intent3.putExtra("isShare", false);
                        intent3.putExtra("isVip", true);
                        intent3.putExtra("webTitle", "开通会员");
                        // The account is read from the stored user when the button is tapped, not
                        // when the dialog is built.
                        intent3.putExtra("baseUrl","http://m.member.example/buymemberH5?android=1&iphone=" + Tool.getUser(mContext).getData().getAccount() + "&cityId=" + Tool.getUserAddressZp(mContext).getCityId()+"&"+"move=android");
                        startActivity(intent3);
                        alertDialog.dismiss();//隐藏对话框
                    }
                });
                break;
            case 2:
                //控件显示隐藏处理
                ll_dialog_fb_close_yes_one.setVisibility(View.GONE);
                ll_dialog_fb_close_yes_two.setVisibility(View.VISIBLE);
                tv_dialog_shop_details_msg.setText("您今日看铺机会已用完，开通会员可继续查看，也可以明天再来哦~");
                tv_dialog_shop_details_cancel.setText("明天再来");
                tv_dialog_shop_details_commit.setText("立即开通");

                //事件
                tv_dialog_shop_details_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();// 隐藏dialog
                    }
                });

                tv_dialog_shop_details_commit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent3 = new Intent(mContext, WebViewActivity.class);
                        intent3.putExtra("isShare", false);
                        intent3.putExtra("isVip", true);
                        intent3.putExtra("webTitle", "开通会员");
                        intent3.putExtra("baseUrl","http://m.member.example/buymemberH5?android=1&iphone=" + Tool.getUser(mContext).getData().getAccount() + "&cityId=" + Tool.getUserAddressZp(mContext).getCityId()+"&"+"move=android");
                        startActivity(intent3);
                        alertDialog.dismiss();//隐藏对话框
                    }
                });
                break;
        }


        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Shows the owner's number with cancel and dial buttons. Dialing reads the number back from
     * the message view and uses ACTION_DIAL, which opens the dialer with the number filled in
     * rather than placing the call.
     */
    public void showDialogPhone(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);//提示dialog
        View inflate = View.inflate(mContext, R.layout.dialog_cancel, null);//填充对话框的布局
        builder.setView(inflate);
        final AlertDialog alertDialog = builder.create();

        TextView tv_dialog_shop_details_title = inflate.findViewById(R.id.tv_dialog_shop_details_title);
        TextView tv_dialog_shop_details_msg = inflate.findViewById(R.id.tv_dialog_shop_details_msg);
        TextView tv_dialog_shop_details_cancel = inflate.findViewById(R.id.tv_dialog_shop_details_cancel);
        TextView tv_dialog_shop_details_commit = inflate.findViewById(R.id.tv_dialog_shop_details_commit);

        tv_dialog_shop_details_title.setText("店主电话");
        tv_dialog_shop_details_msg.setText(msg);
        tv_dialog_shop_details_msg.setTextColor(getResources().getColor(R.color.color_f4583e));
        tv_dialog_shop_details_cancel.setText("取消");
        tv_dialog_shop_details_commit.setText("拨打");
        tv_dialog_shop_details_commit.setOnClickListener(v -> {
            alertDialog.dismiss();
            Intent phoneAction = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv_dialog_shop_details_msg.getText()));
            startActivity(phoneAction);//拨打电话
        });
        tv_dialog_shop_details_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 alertDialog.dismiss();
            }
        });

        alertDialog.setCancelable(false);
        alertDialog.show();
    }



    /**
     * WebView state set up in lagsize. shopid comes from the same shopId extra as shopId, but
     * lagsize, getshope calls and onResume use this copy.
     */
    WebView webload;
    WebSettings mWebSettings;
    String shopid;

    /**
     * Back is swallowed in landscape and does nothing. In portrait it finishes the activity and
     * still returns false, and other keys also return false so they pass on.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getResources().getConfiguration().orientation
                    == Configuration.ORIENTATION_LANDSCAPE) {
                return true;
            } else {

                finish();
            }

        }
        return false;
    }
    /**
     * Configures the WebView with JavaScript, DOM storage and a wide viewport, registers the
     * bridges as android and AndroidDial, and loads url with query parameters chosen by shopid and
     * login state. The shopId extra must be present, because shopid is compared without a null
     * check.
     */
    public void lagsize() {
        // Closes the loading dialog created in initEvent.
        dialog.dismiss();
        rl_app_title_return.setOnClickListener(this);
        Intent intent=getIntent();
         shopid=intent.getStringExtra("shopId");
        url = intent.getStringExtra("url");
        intentLogin = new Intent(ShopDetailsActivity.this, LoginActivity.class);//点击登录后 登录
        webload = (WebView) findViewById(R.id.webload);
        webload.addJavascriptInterface(new JsInteration(),"android");
        webload.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        mWebSettings = webload.getSettings();
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setLoadsImagesAutomatically(true);
        // Page media may start playing without a user tap.
        mWebSettings.setMediaPlaybackRequiresUserGesture(false);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setBlockNetworkImage(false);
        webload.addJavascriptInterface(new JsInterface(this), "AndroidDial");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content mode exists only from Lollipop on, hence the version check.
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Shop id "0" loads the page with TagMsg.trageId and the city from Tool.getUserAddress. A
        // logged-in user also triggers getshope and sends senderId, which defaults to "1", with
        // the account as paramPhone, while a logged-out user sends empty userId and paramPhone.
        // Example: url U, shopid 42 and no senderId give
        // U?shopId=42&app=android&userId=1&cityId=C&paramPhone=P.
        if (shopid.equals("0")){

            webload.loadUrl(url+"?userId="+ TagMsg.trageId+"&app=android&cityId="+Tool.getUserAddress(this).getCityId());//传userId
        }else {
            if(Tool.getUser(mContext) != null){
                getshope(shopid);
                webload.loadUrl(url+"?shopId="+shopid+"&app=android&userId="+SharePreUtil.getString(this,"senderId","1")+"&cityId="+Tool.getUserAddressZp(this).getCityId()+"&paramPhone="+Tool.getUser(this).getData().getAccount());//传userId
                Log.e("qqqqqq",url+"?shopId="+shopid+"&app=android&userId="+SharePreUtil.getString(this,"senderId","1")+"&cityId="+Tool.getUserAddressZp(this).getCityId()+"&paramPhone="+Tool.getUser(this).getData().getAccount());//传userId
            }else{
                webload.loadUrl(url+"?shopId="+shopid+"&app=android&userId="+"&cityId="+Tool.getUserAddressZp(this).getCityId()+"&paramPhone=");
                Log.e("qqqqqq",url+"?shopId="+shopid+"&app=android&userId="+"&cityId="+Tool.getUserAddressZp(this).getCityId()+"&paramPhone=");

            }

        }

        // The title bar starts visible only for pages whose url contains shopDetail; the scroll
        // listener changes it afterwards.
        if (url!=null){
            if (url.contains("shopDetail")){
                ll_app_title.setVisibility(View.VISIBLE);
            }else {
                ll_app_title.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fetches the shop detail through RetrofitHelperZu on the io scheduler and parses it with Gson
     * into ShopBean on the main thread. It stores guwenid, phone and guWenPhone for the bridge;
     * errors are only logged and leave those fields as they were.
     */
    public void getshope(String shopId){
        RetrofitHelperZu.getInstance().getRetrofitService().getNewShopDetail(shopId)
                .
                        subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                   Gson mgson =new Gson();
                  ShopBean model =mgson.fromJson(s, ShopBean.class);
                        guwenid=model.getShopDetail().getGuWenId();
                        Log.e("fwqdsdsad",guwenid);
                        phone=model.getShopDetail().getPhone();
                        guWenPhone=model.getShopDetail().getGuWenPhone();


                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("fsdsadsad","222");
                    }

                    @Override
                    public void onComplete() {
                        Log.e("fsdsadsad","333");
                    }
                });
    }
    String phone;
    /**
     * Sends a message request with the user's account, the given account, shopId and city. A reply
     * code of 101 opens ChatActivity with that account, 102 and other codes do nothing, and a
     * network error shows a busy toast. getUser is dereferenced, so a stored user is needed.
     */
    public void getusermsg(String id,String account){
        RetrofitHelper.getInstance().getRetrofitService().sendMessageNew(Tool.getUser(this).getData().getAccount(),
                account,
                shopId,"1",Tool.getUserAddressZp(this).getCityId()
                )
                .
                        subscribeOn(Schedulers.io())
                .
                        observeOn(AndroidSchedulers.mainThread())
                .
                        subscribe(new DefaultObserver<String>() {
                            @Override
                            public void onNext(String s) {
                                JSONObject object = JSONObject.parseObject(s);
                                String code = object.getString("code");
                                if (code.equals("101")) {
                                    ChatActivity.actionStart(mContext,account,1);

                                }
                                else if (code.equals("102")) {

                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(mContext, "系统繁忙~请稍后再试", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });

    }
    /**
     * Bridge exposed to page JavaScript as android. back() shows the membership dialog and returns
     * null to the page.
     */
    public class JsInteration {


        @JavascriptInterface
        public String back() {
                    showDialog();
                return null;

        }
    }
    /**
     * Bridge exposed as AndroidDial, whose showToast dispatches commands. 0 redirects a logged-out
     * user to login and sets lag, 1 starts the advisor chat, 2 dials a fixed number, 3 closes the
     * screen, and 4 and 5 open the entrust service page. 6 dials the shop phone, and any other
     * string is taken as a shop id to open. Bridge methods are called on the WebView's JavaScript
     * thread.
     */
    public class JsInterface {
        /**
         * Shadows the activity's mContext inside the bridge, holding the Context given at
         * construction.
         */
        Context mContext;
        JsInterface(Context c) {
            mContext = c;
        }
        @JavascriptInterface
        public void showToast(String toast) {
            Log.e("fwqdasdas",toast);
           if(toast.equals("1")){
               // guWenPhone is null until getshope has answered.
               getusermsg(guwenid,guWenPhone);

           }

           else if(toast.equals("2")){
               showwd("4000000000");
           }  else if(toast.equals("0")){
                if(Tool.getUser(mContext)==null){
                    // lag makes onResume reload the page once the user comes back logged in.
                    lag=true;
                    Toast.makeText(mContext, "请先去登录~", Toast.LENGTH_SHORT).show();
               startActivity(intentLogin);

               }
            }
           else if(toast.equals("3")){

               finish();
            }
           else if(toast.equals("4")){
               // Codes 4 and 5 behave the same. A url containing zhuanpudetail opens the transfer
               // service page and any other url opens the find-shop page, each with the city id.
               if (url.contains("zhuanpudetail")){//转铺详情

                   MobclickAgent.onEvent(ShopDetailsActivity.this, "Home_Shop_Transfer_pu_Click", "首页_委托转铺_点击");
                   Intent intent = new Intent(ShopDetailsActivity.this, WebViewActivity.class);
                   intent.putExtra("isShare", false);
                   intent.putExtra("isVip", true);
                   intent.putExtra("isWt", true);
                   intent.putExtra("webTitle", "极速转铺");
                   intent.putExtra("baseUrl", "http://m.service.example/zhuanpuserve" + "?cityId=" + Tool.getUserAddressZp(ShopDetailsActivity.this).getCityId() + "&app=android");
                   startActivity(intent);
               }
               else
               {

                   MobclickAgent.onEvent(ShopDetailsActivity.this, "Home_Shop_Find_click", "首页_委托找铺_点击");
                   Intent intent = new Intent(ShopDetailsActivity.this, WebViewActivity.class);
                   intent.putExtra("isShare", false);
                   intent.putExtra("isVip", true);
                   intent.putExtra("isWt", true);
                   intent.putExtra("webTitle", "极速找铺");
                   intent.putExtra("baseUrl", "http://m.service.example/zhaopuserve" + "?cityId=" + Tool.getUserAddressZp(ShopDetailsActivity.this).getCityId() + "&app=android");
                   startActivity(intent);

               }

           }
            else if(toast.equals("5")){
               if (url.contains("zhuanpudetail")){//转铺详情

                   MobclickAgent.onEvent(ShopDetailsActivity.this, "Home_Shop_Transfer_pu_Click", "首页_委托转铺_点击");
                   Intent intent = new Intent(ShopDetailsActivity.this, WebViewActivity.class);
                   intent.putExtra("isShare", false);
                   intent.putExtra("isVip", true);
                   intent.putExtra("isWt", true);
                   intent.putExtra("webTitle", "极速转铺");
                   intent.putExtra("baseUrl", "http://m.service.example/zhuanpuserve" + "?cityId=" + Tool.getUserAddressZp(ShopDetailsActivity.this).getCityId() + "&app=android");
                   startActivity(intent);
               }
               else
               {

                   MobclickAgent.onEvent(ShopDetailsActivity.this, "Home_Shop_Find_click", "首页_委托找铺_点击");
                   Intent intent = new Intent(ShopDetailsActivity.this, WebViewActivity.class);
                   intent.putExtra("isShare", false);
                   intent.putExtra("isVip", true);
                   intent.putExtra("isWt", true);
                   intent.putExtra("webTitle", "极速找铺");
                   intent.putExtra("baseUrl", "http://m.service.example/zhaopuserve" + "?cityId=" + Tool.getUserAddressZp(ShopDetailsActivity.this).getCityId() + "&app=android");
                   startActivity(intent);

               }




            }
            else if(toast.equals("6")){
                // phone is null until getshope has answered.
                showwd(phone);
            }

            else {
                //跳转店铺详情
                Intent intent = new Intent(mContext, ShopDetailsActivity.class);
                intent.putExtra("url", WebUrl.url);
                intent.putExtra("shopId", toast);
                startActivity(intent);
            }
        }
    }

    /**
     * Required by IShopDetailsAView; this view supplies nothing and returns null for every request
     * number.
     */
    @Override
    public <T> T request(int requestNamber) {
        return null;
    }

    //拨打电话弹框
    public void showwd(final String phone) {
        inflate = LayoutInflater.from(this).inflate(R.layout.callphonelayout, null);
        dialog = new Dialog(this, R.style.dialog);
        TextView cacle = (TextView) inflate.findViewById(R.id.cacle);
        TextView tphone = (TextView) inflate.findViewById(R.id.phoned);
        TextView call = (TextView) inflate.findViewById(R.id.call);
        tphone.setText(phone);
        cacle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callPhone(phone);
            }
        });
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Last view inflated by showwd.
     */
    View inflate;


    /**
     * ACTION_DIAL opens the dialer with the number filled in; the user still confirms the call.
     */
    public void callPhone(String phone) {
        Intent phoneAction = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(phoneAction);//拨打电话
    }
    /**
     * Set by bridge code 0 when a logged-out user is sent to login; nothing in this class clears
     * it.
     */
    boolean lag = false;//当返回等于true的时候 返回时候系统执行一下代码 对用户属性不为空进行判定 以免造成闪退 不用对其他项目 造成影响

    /**
     * After a login redirect from the page, this refetches the advisor data and reloads the page
     * with the account once a user is stored. lag stays true, so every later resume while logged
     * in repeats the reload.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if( lag ){
            if(Tool.getUser(mContext) != null){
                 //返回时候系统执行一下代码
                getshope(shopid);
                webload.loadUrl(url+"?shopId="+shopid+"&app=android&userId="+SharePreUtil.getString(this,"senderId","1")+"&cityId="+Tool.getUserAddressZp(this).getCityId()+"&paramPhone="+Tool.getUser(this).getData().getAccount());
            }
        }else{
            return;
        }

     }

    /**
     * Membership prompt from the page's back() call. Cancel dismisses it, and confirm opens
     * WebViewActivityZp with the account and city, which needs a stored user.
     */
    public void showDialog() {
        MyDialog myDialog = new MyDialog(this);
        View view = myDialog.createView(this, R.layout.dialog_layout);
        myDialog.show();
        myDialog.setCancelable(false);
        TextView textView = (TextView) view.findViewById(R.id.tvQuxiao);
        TextView tvXianshi = (TextView) view.findViewById(R.id.tvXianshi);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        tvXianshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WebViewActivityZp.class);
                intent.putExtra("isShare", false);
                intent.putExtra("isVip", true);
                intent.putExtra("webTitle", "开通会员");
                intent.putExtra("baseUrl","http://zp.service.example/buymemberH5?android=1&iphone=" + Tool.getUser(mContext).getData().getAccount() + "&cityId=" + Tool.getUserAddressZp(mContext).getCityId()+"&"+"move=android");
                startActivity(intent);
                myDialog.dismiss();
            }
        });
    }



}
