/*
 * Runs the agent-side main screen: a five-page pager switched by a bottom tab bar, with login
 * checks, an unread-message badge, permission and location startup, an app update download and
 * push tag registration. initEvent wires the tab clicks, builds the pager, seeds default
 * addresses, asks for permissions, and starts the message-count and update requests through the
 * presenter. The presenter answers through response(), keyed by an int code, which drives the
 * badge, the update download and the user-type branch of the second tab. EventBus Integer events
 * refresh or hide the badge or close the screen, and this activity is the update library's
 * download listener.
 */
package com.up.upcbmls.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.baidu.location.LocationClient;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;
import com.up.upcbmls.R;
import com.up.upcbmls.adapter.SectionsPagerAdapter;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.entity.UpdateAppEntity;
import com.up.upcbmls.entity.UserAddress;
import com.up.upcbmls.entity.UserAddressZp;
import com.up.upcbmls.entity.UserTokenInfoEntity;
import com.up.upcbmls.presenter.impl.MainAgentAPresenterImpl;
import com.up.upcbmls.util.PermissionsUtils;
import com.up.upcbmls.util.StatusBarUtil;
import com.up.upcbmls.util.TextColorHelper;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.util.Utils;
import com.up.upcbmls.view.diy.viewpager.ViewPagerSlide;
import com.up.upcbmls.view.fragment.ActivityFragment;
import com.up.upcbmls.view.fragment.HomeAgentFragment;
import com.up.upcbmls.view.fragment.MeFragment;
import com.up.upcbmls.view.fragment.MsgtagFragment;
import com.up.upcbmls.view.fragment.WorkFragment;
import com.up.upcbmls.view.inter.IMainAgentAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainAgentActivity extends BaseActivity implements View.OnClickListener, IMainAgentAView,OnDownloadListener, OnButtonClickListener  {

    /**
     * Integer codes received by onEvent through EventBus: 11 refreshes the unread badge, 21 hides
     * it and 31 finishes this activity.
     */
    public static final int EVENT_MSG_UPDATE = 11;//更新消息
    public static final int EVENT_MSG_EXIT = 21;//通知退出登录
    public static final int EVENT_MOU_FINISH = 31;//通知关闭页面
    @BindView(R.id.iv_activity_main_bottom_tab_home)
    ImageView iv_activity_main_bottom_tab_home;
    @BindView(R.id.iv_activity_main_bottom_tab_pu)
    ImageView iv_activity_main_bottom_tab_pu;
    @BindView(R.id.iv_activity_main_bottom_tab_msg)
    ImageView iv_activity_main_bottom_tab_msg;
    @BindView(R.id.iv_activity_main_bottom_tab_me)
    ImageView iv_activity_main_bottom_tab_me;
    @BindView(R.id.iv_activity_main_bottom_tab_activity)
    ImageView iv_activity_main_bottom_tab_activity;
    @BindView(R.id.tv_activity_main_bottom_tab_home)
    TextView tv_activity_main_bottom_tab_home;
    @BindView(R.id.tv_activity_main_bottom_tab_pu)
    TextView tv_activity_main_bottom_tab_pu;
    @BindView(R.id.tv_activity_main_bottom_tab_msg)
    TextView tv_activity_main_bottom_tab_msg;
    @BindView(R.id.tv_activity_main_bottom_tab_activity)
    TextView tv_activity_main_bottom_tab_activity;
    @BindView(R.id.tv_activity_main_bottom_tab_me)
    TextView tv_activity_main_bottom_tab_me;
    /**
     * Unread-message badge on the message tab; its text, background and visibility are set only by
     * response code 999 and by onEvent.
     */
    @BindView(R.id.tv_msg_wd)
    TextView tv_msg_wd;
    @BindView(R.id.ll_activity_main_bottom_tab_home)
    LinearLayout ll_activity_main_bottom_tab_home;
    @BindView(R.id.ll_activity_main_bottom_tab_pu)
    LinearLayout ll_activity_main_bottom_tab_pu;
    @BindView(R.id.ll_activity_main_bottom_tab_msg)
    LinearLayout ll_activity_main_bottom_tab_msg;
    @BindView(R.id.ll_activity_main_bottom_tab_me)
    LinearLayout ll_activity_main_bottom_tab_me;
    @BindView(R.id.ll_activity_main_bottom_tab_activity)
    LinearLayout ll_activity_main_bottom_tab_activity;
    @BindView(R.id.vps_activity_main)
    ViewPagerSlide vps_activity_main;
    /**
     * 片段集合，用来装载Fragment
     */
    private List<Fragment> fragmentList;

    /**
     * Results of this presenter's requests come back through response() with the codes handled
     * there.
     */
    private MainAgentAPresenterImpl mIMainAPresenter;

    SectionsPagerAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }


    @Override
    protected void initEvent() {
        // Registered here and again in onStart only when not yet registered, because EventBus
        // rejects a second registration of the same subscriber; onDestroy undoes it.
        EventBus.getDefault().register(this);
        mPushAgent = PushAgent.getInstance(this);
        mIMainAPresenter = new MainAgentAPresenterImpl(this);
        ll_activity_main_bottom_tab_home.setOnClickListener(this);
        ll_activity_main_bottom_tab_pu.setOnClickListener(this);
        ll_activity_main_bottom_tab_msg.setOnClickListener(this);
        ll_activity_main_bottom_tab_me.setOnClickListener(this);
        ll_activity_main_bottom_tab_activity.setOnClickListener(this);
        // Built before any tab can be clicked, since the agent dialog's button starts this intent.
        intentAgent = new Intent(mContext, AgentEntryActivity.class);
        initViewPager();
        // Opened by the pu and msg tabs when no user is stored, so it must exist before clicks
        // arrive.
        intentLogin = new Intent(mContext, LoginAllActivity.class);
        //权限动态获取
        edit = getSharedPreferences("permission", MODE_PRIVATE).edit();
        //地址不存在时保存默认地址（北京市）
        if (Tool.getUserAddressZp(this) == null) {
            Tool.saveAddressZp(this, new UserAddressZp("110000", "110100", "北京市"));
        }
        // The plain address is reset to the default both when missing and when its city id is
        // null, so later readers get a city id.
        if (Tool.getUserAddress(this) == null) {
            Tool.saveAddress(this, new UserAddress("北京市", "1"));

        } else if (Tool.getUserAddress(this).getCityId() == null) {
            Tool.saveAddress(this, new UserAddress("北京市", "1"));
        }
        // Location for the home tab's city check.
        getpermission();

        // Only a stored user gets a count request; the result arrives as code 999 and fills the
        // badge.
        if (Tool.getUser(mContext) != null) {
            //消息总数据
            mIMainAPresenter.getMsgCount();
        }
        //获取版本更新信息
        getAppUpdate();

        // Initializes the push SDK with the channel read from manifest metadata by getChannelName.
        UMConfigure.init(this, "YOUR_UMENG_APPKEY"
                , getChannelName(this), UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");

        /*添加自定类型标签*/
        initAddTag();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e("isMsgPush", "---------onStart-------");
        // onStart also runs when the activity returns from the background, so the check
        // re-registers if needed without registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Reads UMENG_CHANNEL from the application's manifest metadata and returns it as a string. A
     * null activity gives null; a package lookup failure, absent metadata or an empty value gives
     * "Unknown". For example, an integer value 7 in metadata becomes "7".
     */
    public static String getChannelName(Activity activity) {
        if (activity == null) {
            return null;
        }

        String channelName = null;
        try {
            PackageManager packageManager = activity.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo appInfo = packageManager.getApplicationInfo(activity.getPackageName(),
                        PackageManager.GET_META_DATA);

                if (appInfo != null && appInfo.metaData != null) {
                    // Metadata values need not be strings, so the value is turned into a string by
                    // concatenation rather than cast.
                    channelName = appInfo.metaData.get("UMENG_CHANNEL") == null ? null : "" + appInfo.metaData.get("UMENG_CHANNEL");
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(channelName)) {
            channelName = "Unknown";
        }

        return channelName;
    }

    //获取升级信息
    private void getAppUpdate() {

        // platform is the field fixed at "0"; the presenter answers through response code 1.
        mIMainAPresenter.getUpgradeVersionInfo(platform);
    }

    private PushAgent mPushAgent;

    /**
     * Shows the non-cancelable notice dialog, then asks for location and storage permissions;
     * either outcome in permissionsResult dismisses that dialog.
     */
    private void getpermission() {
        showDialogPhone();
        String[] permission = new String[]{

                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        // Static flag on PermissionsUtils, so it applies to every later check made through it, not
        // only this one.
        PermissionsUtils.showSystemSetting = true;//是否支持显示系统设置权限设置窗口跳转
        //这里的this不是上下文，是Activity对象！
        PermissionsUtils.getInstance().chekPermissions(this, permission, permissionsResult);
    }

    /**
     * Assigned only in updateApp; cancel() uses it, so it is set once an update download has been
     * started.
     */
    private DownloadManager manager;
    /**
     * Holds the startup notice created by showDialogPhone; showDialogReleaseYes uses its own local
     * dialog, so it never replaces this one.
     */
    AlertDialog dialog;
    /**
     * Callbacks for the permission request started in getpermission. Both branches dismiss the
     * startup notice; only the granted branch starts location for the home tab with a new
     * LocationClient.
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            dialog.dismiss();
            HomeAgentFragment.startLocation(new LocationClient(mContext));
        }

        @Override
        public void forbitPermissons() {
            dialog.dismiss();
            Toast.makeText(MainAgentActivity.this, "您没有允许部分权限，可能会导致部分功能不能正常使用，如需正常使用请允许权限", Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Sent to the server with the update query.
     */
    private String platform = "0";

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarded so PermissionsUtils can match the request code and call passPermissons or
        // forbitPermissons.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //这里的this不是上下文，是Activity对象！
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * 初始化，viewpager
     */
    private void initViewPager() {
        // Page order here defines the indices used by selectIndex and onClick: 0 home, 1 work, 2
        // messages, 3 activity, 4 me.
        fragmentList = new ArrayList<>();
        fragmentList.add(new HomeAgentFragment());
        fragmentList.add(new WorkFragment());
        fragmentList.add(new MsgtagFragment());
        fragmentList.add(new ActivityFragment());
        fragmentList.add(new MeFragment());
        vps_activity_main.setSlide(false);
        adapter = new SectionsPagerAdapter(getSupportFragmentManager(), fragmentList);
        vps_activity_main.setAdapter(adapter);
        vps_activity_main.setCurrentItem(0);
        // With five pages, a limit of 4 keeps every other page alive, so switching tabs does not
        // recreate a fragment.
        vps_activity_main.setOffscreenPageLimit(4);
        // Puts the tab bar and status bar in the home state on first show.
        selectIndex(0);
    }

    boolean isFlag = true;

    /**
     * Switches the pager without animation and highlights one tab. Tabs 0 and 2 set a white status
     * bar color with the dark theme on; 1, 3 and 4 make the bar translucent with the dark theme
     * off. An index outside 0 to 4 changes nothing.
     */
    private void selectIndex(int index) {
        switch (index) {
            case 0:
                StatusBarUtil.setStatusBarDarkTheme(this, true);
                StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.color_white));
                // Clears every tab before marking the chosen one, so exactly one tab looks
                // selected.
                defaultColorVp();
                vps_activity_main.setCurrentItem(index, false);
                iv_activity_main_bottom_tab_home.setSelected(true);
                tv_activity_main_bottom_tab_home.setTextColor(getResources().getColor(R.color.color_2f7af7));
                break;
            case 1:
                defaultColorVp();
                StatusBarUtil.setTranslucentStatus(this);
                StatusBarUtil.setStatusBarDarkTheme(this, false);
                vps_activity_main.setCurrentItem(index, false);
                iv_activity_main_bottom_tab_pu.setSelected(true);
                tv_activity_main_bottom_tab_pu.setTextColor(getResources().getColor(R.color.color_2f7af7));
                break;
            case 2:
                defaultColorVp();
                StatusBarUtil.setStatusBarDarkTheme(this, true);
                StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.color_white));
                vps_activity_main.setCurrentItem(index, false);
                iv_activity_main_bottom_tab_msg.setSelected(true);
                tv_activity_main_bottom_tab_msg.setTextColor(getResources().getColor(R.color.color_2f7af7));
                break;
            case 3:
                defaultColorVp();
                StatusBarUtil.setTranslucentStatus(this);
                StatusBarUtil.setStatusBarDarkTheme(this, false);
                vps_activity_main.setCurrentItem(index, false);
                iv_activity_main_bottom_tab_activity.setSelected(true);
                tv_activity_main_bottom_tab_activity.setTextColor(getResources().getColor(R.color.color_2f7af7));
                break;
            case 4:
                defaultColorVp();
                StatusBarUtil.setTranslucentStatus(this);
                StatusBarUtil.setStatusBarDarkTheme(this, false);
                vps_activity_main.setCurrentItem(index, false);
                iv_activity_main_bottom_tab_me.setSelected(true);
                tv_activity_main_bottom_tab_me.setTextColor(getResources().getColor(R.color.color_2f7af7));
                break;
        }
    }

    /**
     * Resets all five icons to unselected and all labels to the gray 999999 color; selectIndex
     * then highlights one.
     */
    private void defaultColorVp() {
        iv_activity_main_bottom_tab_home.setSelected(false);
        iv_activity_main_bottom_tab_pu.setSelected(false);
        iv_activity_main_bottom_tab_msg.setSelected(false);
        iv_activity_main_bottom_tab_me.setSelected(false);
        iv_activity_main_bottom_tab_activity.setSelected(false);
        tv_activity_main_bottom_tab_home.setTextColor(getResources().getColor(R.color.color_999999));
        tv_activity_main_bottom_tab_pu.setTextColor(getResources().getColor(R.color.color_999999));
        tv_activity_main_bottom_tab_msg.setTextColor(getResources().getColor(R.color.color_999999));
        tv_activity_main_bottom_tab_activity.setTextColor(getResources().getColor(R.color.color_999999));
        tv_activity_main_bottom_tab_me.setTextColor(getResources().getColor(R.color.color_999999));
    }

    /*跳转经纪人入口的意图*/
    Intent intentAgent;

    /**
     * Home, activity and me switch at once; pu and msg need a stored user, otherwise the login
     * screen opens. For pu the switch waits for the user-type answer in response code 2.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ll_activity_main_bottom_tab_home:
                defaultColorVp();
                selectIndex(0);
                break;
            case R.id.ll_activity_main_bottom_tab_pu:
                if (userIsLogin()) {

                    // The presenter's answer arrives as response code 2, which either shows the
                    // agent dialog or switches to page 1.
                    mIMainAPresenter.judgeUserType();

                } else {
                    startActivity(intentLogin);
                }
                break;
            case R.id.ll_activity_main_bottom_tab_msg:
                if (userIsLogin()) {
                    defaultColorVp();
                    selectIndex(2);
                } else {
                    startActivity(intentLogin);
                }
                break;

            case R.id.ll_activity_main_bottom_tab_me:

                defaultColorVp();
                selectIndex(4);
                break;
            case R.id.ll_activity_main_bottom_tab_activity:

                defaultColorVp();
                selectIndex(3);
                break;
            default:
                break;
        }
    }

    /*判断用户是否登录*/
    private boolean userIsLogin() {
        // A user counts as logged in whenever Tool holds a stored user; no server check is made.
        return Tool.getUser(mContext) != null;
    }

    /*跳转登录的意图*/
    private Intent intentLogin;

    /**
     * (单type)
     *
     * @param response data
     * @param code     type
     */
    @Override
    public <T> void response(T response, int code) {

        // The response is a JSON string for codes 1 and 2 and a numeric string for 999; codes not
        // listed are ignored.
        switch (code) {
            case 1://获得更新app信息
                // Kept in a field because done() later needs its id to report the finished
                // download.
                updateAppEntity = JSONObject.parseObject((String) response, UpdateAppEntity.class);
                // Example: server versionNum 12 against local 11 starts updateApp; 11 against 11
                // does nothing.
                if ((updateAppEntity.getVersionNum() > Tool.getLocalVersion(mContext))) {
                    updateApp(updateAppEntity);
                }
                break;
            case 2:
                // User type "1" gets the agent dialog naming 工作管理 and stays on the current page;
                // any other type is switched to the work page.
                if (JSONObject.parseObject((String) response, UserTokenInfoEntity.class).getData().getUserType().equals("1")) {
                    showDialogReleaseYes("工作管理");
                } else {
                    defaultColorVp();
                    selectIndex(1);
                }
                break;
            case 999:
                // A non-numeric string makes parseInt throw NumberFormatException.
                int count = Integer.parseInt((String) response);
                // Badge rules: 1 to 9 shows the number on the small background; 10 to 999 uses the
                // wider background with 4 dp side padding, so 42 shows "42"; above 999 shows
                // "999+"; 0 or negative hides it.
                if (count > 0 && count < 10) {
                    tv_msg_wd.setVisibility(View.VISIBLE);
                    tv_msg_wd.setText("" + count);
                    tv_msg_wd.setBackground(getResources().getDrawable(R.drawable.shape_fragment_me_msg_bg));
                } else if (count > 9 && count <= 999) {
                    tv_msg_wd.setVisibility(View.VISIBLE);
                    tv_msg_wd.setText("" + count);
                    tv_msg_wd.setBackground(getResources().getDrawable(R.drawable.shape_fragment_me_msg_99_bg));
                    tv_msg_wd.setPadding(Utils.dp2px(mContext, 4), 0, Utils.dp2px(mContext, 4), 0);
                } else if (count > 999) {
                    tv_msg_wd.setVisibility(View.VISIBLE);
                    tv_msg_wd.setText("999+");
                    tv_msg_wd.setBackground(getResources().getDrawable(R.drawable.shape_fragment_me_msg_99_bg));
                    tv_msg_wd.setPadding(Utils.dp2px(mContext, 4), 0, Utils.dp2px(mContext, 4), 0);

                } else {
                    // INVISIBLE rather than GONE keeps the badge's space in the layout.
                    tv_msg_wd.setVisibility(View.INVISIBLE);
                }

                break;
            case 102:
                Toast.makeText(MainAgentActivity.this, response + "", Toast.LENGTH_SHORT).show();

                break;
            case 202:
                //用户被顶
                Toast.makeText(mContext, response + "", Toast.LENGTH_SHORT).show();
                // Opens the login screen on top of this one without finishing this activity.
                startActivity(new Intent(MainAgentActivity.this, LoginAllActivity.class));
                break;
            case 1022:
                Toast.makeText(mContext, (String) response, Toast.LENGTH_SHORT).show();
                break;
        }


    }

    /**
     * Runs on the main thread because it touches the badge view; values other than the three codes
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Integer msg) {
        if (msg == EVENT_MSG_UPDATE) {
            // After an update event a logged-out user gets the badge hidden instead of a request.
            if (Tool.getUser(mContext) != null) {
                mIMainAPresenter.getMsgCount();
            } else {
                tv_msg_wd.setVisibility(View.INVISIBLE);
            }
        } else if (msg == EVENT_MSG_EXIT) {
            tv_msg_wd.setVisibility(View.INVISIBLE);
        } else if (msg == EVENT_MOU_FINISH) {
            finish();
        }
    }

    /*更新相关*/
    UpdateAppEntity updateAppEntity;
    private boolean isUpdate = false;

    /**
     * A forcedUpdating value of 1 makes the upgrade forced; any other value makes it optional. The
     * download manager then gets the server's url, version code, name, size and description, saves
     * under zpbUpdate in external storage, and reports to this activity as its download listener.
     */
    private void updateApp(UpdateAppEntity entity) {
        if (entity.getForcedUpdating() == 1) {
            isUpdate = true;
        } else {
            isUpdate = false;
        }
        //配置更新
        UpdateConfiguration configuration = new UpdateConfiguration()
                //输出错误日志
                .setEnableLog(true)
                //下载完成自动跳动安装页面
                .setJumpInstallPage(true)
                //支持断点下载
                .setBreakpointDownload(true)
                //设置是否显示通知栏进度
                .setShowNotification(true)
                //设置强制更新
                .setForcedUpgrade(isUpdate)
                //设置下载过程的监听
                .setOnDownloadListener(MainAgentActivity.this)
                .setOnDownloadListener(this);
        // Stored in the field so cancel() can stop this download.
        manager = DownloadManager.getInstance(this);
        Log.e("mainUpdate", "-------------desc:" + entity.getUpdateDesc());
        Log.e("mainUpdate", "-------------desc:" + entity.getVersionNum());
        manager.setApkName("com.example.dc.zupubao.apk")
                .setApkUrl(entity.getDownload())
                .setSmallIcon(R.mipmap.icon_app)
                .setShowNewerToast(true)
                .setConfiguration(configuration)
                .setDownloadPath(Environment.getExternalStorageDirectory() + "/zpbUpdate")
                .setApkVersionCode(entity.getVersionNum())
                .setApkVersionName(entity.getVersionName())
                .setApkSize(entity.getSize())
                .setAuthorities(getPackageName())
                .setApkDescription(entity.getUpdateDesc())
                .download();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds a presenter after the base class setup; initEvent also assigns one to the same
        // field.
        mIMainAPresenter = new MainAgentAPresenterImpl(this);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registrations in initEvent and onStart.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * 经纪人用户的提示弹窗
     */
    private void showDialogReleaseYes(String type) {
        AlertDialog.Builder builder;
        AlertDialog dialog;
        builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
        View inflate = View.inflate(mContext, R.layout.dialog_release_user, null);
        builder.setView(inflate);
        dialog = builder.create();

        RelativeLayout rl_dialog_close = inflate.findViewById(R.id.rl_dialog_close);

        TextView tv_dialog_title = inflate.findViewById(R.id.tv_dialog_title);
        TextView tv_dialog_msg = inflate.findViewById(R.id.tv_dialog_msg);
        Button btn_dialog_just = inflate.findViewById(R.id.btn_dialog_just);
        // The keywords listed here are the parts of text that get the highlight color.
        String[] keywords = {type};

        String text = "经纪人有权限" + type;
        tv_dialog_title.setVisibility(View.GONE);
        btn_dialog_just.setText("经纪人入口 >");
        tv_dialog_msg.setGravity(Gravity.CENTER_HORIZONTAL);

        tv_dialog_msg.setText(TextColorHelper.getTextSpan(mContext, getResources().getColor(R.color.color_f16752), text, keywords));
        btn_dialog_just.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(intentAgent);
                dialog.dismiss();
            }
        });
        rl_dialog_close.setOnClickListener(v2 -> dialog.dismiss());
        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * Time of the last back press; it starts at 0, so the first press always shows the hint.
     */
    private long exitTime;

    /**
     * Back needs two presses within 2000 ms to exit. Example: a press at 10000 ms shows the toast
     * and stores 10000; a press at 11500 ms (gap 1500) calls Tool.exitApp; a press at 12500 ms
     * instead (gap 2500) would toast again. Other keys go straight to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        //判断用户是否点击了“返回键”
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //与上次点击返回键时刻作差
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                //大于2000ms则认为是误操作，使用Toast进行提示
                Toast.makeText(mContext, "再按一次，退出程序", Toast.LENGTH_SHORT).show();
                //并记录下本次点击“返回键”的时刻，以便下次进行判断
                exitTime = System.currentTimeMillis();
                return true;
            }
            //小于2000ms则认为是用户确实希望退出程序
            Tool.exitApp();
        }
        // After exitApp the back key still passes to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Created on the main thread with the activity, so messages from downloading are queued there;
     * handleMessage adds nothing beyond the base class.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    public void downloading(int progress, int max) {
        // progress travels in arg1 and max in arg2.
        Message message = new Message();
        message.arg1 = progress;
        message.arg2 = max;
        handler.sendMessage(message);
    }

    @Override
    public void error(Exception e) {

    }

    @Override
    public void done(File apk) {

        // Reports the finished download to the server with the update entry's id; results and
        // errors are ignored. Relies on updateAppEntity set in response code 1, the only caller of
        // updateApp.
        RetrofitHelper.getInstance().getRetrofitService()
                .getUpdateNum(updateAppEntity.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void cancel() {
        // manager is set by updateApp before the download starts, so it is present when the
        // library calls back.
        manager.cancel();
    }


    @Override
    public void onButtonClick(int id) {

    }

    /*添加自定类型标签*/
    private void initAddTag() {
        if (Tool.getUser(mContext) != null) {
            // The tag is the stored user's id; the callback only logs the outcome.
            mPushAgent.getTagManager().addTags(new TagManager.TCallBack() {
                @Override
                public void onMessage(boolean isSuccess, ITagManager.Result result) {
                    Log.e("UmengTag", "----------isSuccess:" + isSuccess + "---result:" + result);
                }
            }, Tool.getUser(mContext).getData().getId());
        }
    }

    /*打印服务器端所有tag*/
    private void initDelTag() {
        // Fetches the tags the push server holds for this device and logs each with its index.
        mPushAgent.getTagManager().getTags(new TagManager.TagListCallBack() {
            @Override
            public void onMessage(boolean isSuccess, List<String> result) {
                for (int i = 0; i < result.size(); i++) {
                    Log.e("UmengAliasTag", "Main------服务器端所有的tag标签：" + "i:" + i + "----" + result.get(i));
                }
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("isMsgPush", "---------onRestart-------");
    }

    private boolean isFirst = true;

    @Override
    protected void onResume() {
        super.onResume();

        // isFirst makes a push-opened intent switch to the message page once, not on every resume;
        // onNewIntent resets it for the next push. No login check happens on this path.
        if (isFirst && getIntent().getStringExtra("isMsgPush") != null) {
            Log.e("isMsgPush", "----------------isMsgPush:" + getIntent().getStringExtra("isMsgPush"));
            selectIndex(2);
            isFirst = false;
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent in onResume return this newer intent.
        setIntent(intent);
        isFirst = true;
    }

    /**
     * Editor opened in initEvent on the private "permission" preferences.
     */
    SharedPreferences.Editor edit;

    /*第一次进入提示*/
    public void showDialogPhone() {
        // Builds the non-cancelable first-visit notice pinned to the top of the window and stores
        // it in the dialog field; the permission callbacks dismiss it.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
        builder.setView(View.inflate(mContext, R.layout.dialog_first_syti, null));
        dialog = builder.create();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copies the window's current attributes first so that only gravity changes.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.gravity = Gravity.TOP;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.setCancelable(false);
        dialog.show();
    }


    @Override
    public <T> T request(int code) {
        return null;
    }

    @Override
    public void start() {

    }
}
