package com.up.upcbmls.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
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
import com.up.upcbmls.presenter.impl.MainAPresenterImpl;
import com.up.upcbmls.util.PermissionsUtils;
import com.up.upcbmls.util.StatusBarUtil;
import com.up.upcbmls.util.TextColorHelper;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.util.Utils;
import com.up.upcbmls.view.diy.viewpager.ViewPagerSlide;
import com.up.upcbmls.view.fragment.ActivityFragment;
import com.up.upcbmls.view.fragment.HomeOrdinaryUserFragment;
import com.up.upcbmls.view.fragment.MeFragment;
import com.up.upcbmls.view.fragment.MsgtagFragment;
import com.up.upcbmls.view.fragment.WorkFragment;
import com.up.upcbmls.view.inter.IMainAView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * The shell of guests and ordinary users (userType "1"): five tabs (home, work, messages, events,
 * me), the unread badge, and the app-update check. Agents get MainAgentActivity after a login,
 * which posts 3 to close this shell.
 */
public class MainOrdinaryUserActivity extends BaseActivity implements View.OnClickListener, IMainAView, OnDownloadListener, OnButtonClickListener {

    /** Refresh the unread count (a login of an ordinary user, a message read). */
    public static final int EVENT_MSG_UPDATE = 1;
    /** Hide the unread badge (logout). */
    public static final int EVENT_MSG_EXIT = 2;
    /** Close this shell (an agent logged in). */
    public static final int EVENT_FINISH = 3;

    @BindView(R.id.vps_activity_main)
    ViewPagerSlide vps_activity_main;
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
    @BindView(R.id.tv_activity_main_bottom_tab_me)
    TextView tv_activity_main_bottom_tab_me;
    @BindView(R.id.tv_activity_main_bottom_tab_activity)
    TextView tv_activity_main_bottom_tab_activity;
    @BindView(R.id.tv_msg_wd)
    TextView tv_msg_wd;

    private List<Fragment> fragmentList;
    private SectionsPagerAdapter adapter;
    private MainAPresenterImpl mIMainAPresenter;
    private PushAgent mPushAgent;
    private Intent intentLogin;
    private Intent intentAgent;
    private String platform = "0";
    private SharedPreferences permissionPrefs;
    private AlertDialog permissionDialog;
    private long exitTime;

    private UpdateAppEntity updateAppEntity;
    private DownloadManager manager;

    @Override
    protected int getLayout() {
        // Same views and ids as the agent shell.
        return R.layout.activity_main;
    }

    @Override
    protected void initEvent() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The home tab reads the city without a null check, so the default city comes first.
        if (Tool.getUserAddressZp(this) == null) {
            Tool.saveAddressZp(this, new UserAddressZp("110000", "110100", "北京市"));
        }
        if (Tool.getUserAddress(this) == null || Tool.getUserAddress(this).getCityId() == null) {
            Tool.saveAddress(this, new UserAddress("北京市", "1"));
        }
        mPushAgent = PushAgent.getInstance(this);
        mIMainAPresenter = new MainAPresenterImpl(this);
        intentLogin = new Intent(mContext, LoginAllActivity.class);
        intentAgent = new Intent(mContext, AgentEntryActivity.class);

        ll_activity_main_bottom_tab_home.setOnClickListener(this);
        ll_activity_main_bottom_tab_pu.setOnClickListener(this);
        ll_activity_main_bottom_tab_msg.setOnClickListener(this);
        ll_activity_main_bottom_tab_me.setOnClickListener(this);
        ll_activity_main_bottom_tab_activity.setOnClickListener(this);
        initViewPager();

        if (Tool.getUser(mContext) != null) {
            mIMainAPresenter.getMsgCount();
        }
        mIMainAPresenter.getUpgradeVersionInfo(platform);

        UMConfigure.init(this, "YOUR_UMENG_APPKEY", MainAgentActivity.getChannelName(this),
                UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        initAddTag();

        // The location prompt is shown once; the answer is remembered in the "permission" prefs.
        permissionPrefs = getSharedPreferences("permission", MODE_PRIVATE);
        if (permissionPrefs.getBoolean("isFirst", true)) {
            permissionPrefs.edit().putBoolean("isFirst", false).apply();
            getpermission();
        }
    }

    private void initViewPager() {
        fragmentList = new ArrayList<>();
        fragmentList.add(new HomeOrdinaryUserFragment());
        fragmentList.add(new WorkFragment());
        fragmentList.add(new MsgtagFragment());
        fragmentList.add(new ActivityFragment());
        fragmentList.add(new MeFragment());
        vps_activity_main.setSlide(false);
        adapter = new SectionsPagerAdapter(getSupportFragmentManager(), fragmentList);
        vps_activity_main.setAdapter(adapter);
        vps_activity_main.setOffscreenPageLimit(4);
        selectIndex(0);
    }

    private void selectIndex(int index) {
        defaultColorVp();
        vps_activity_main.setCurrentItem(index, false);
        if (index == 0 || index == 2) {
            StatusBarUtil.setStatusBarDarkTheme(this, true);
            StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.color_white));
        } else {
            StatusBarUtil.setTranslucentStatus(this);
            StatusBarUtil.setStatusBarDarkTheme(this, false);
        }
        ImageView[] icons = {iv_activity_main_bottom_tab_home, iv_activity_main_bottom_tab_pu, iv_activity_main_bottom_tab_msg,
                iv_activity_main_bottom_tab_activity, iv_activity_main_bottom_tab_me};
        TextView[] texts = {tv_activity_main_bottom_tab_home, tv_activity_main_bottom_tab_pu, tv_activity_main_bottom_tab_msg,
                tv_activity_main_bottom_tab_activity, tv_activity_main_bottom_tab_me};
        icons[index].setSelected(true);
        texts[index].setTextColor(getResources().getColor(R.color.color_2f7af7));
    }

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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_activity_main_bottom_tab_home:
                selectIndex(0);
                break;
            case R.id.ll_activity_main_bottom_tab_pu:
                // The work tab is for agents: the server says which kind of user this is (code 2).
                if (Tool.getUser(mContext) != null) {
                    mIMainAPresenter.judgeUserType();
                } else {
                    startActivity(intentLogin);
                }
                break;
            case R.id.ll_activity_main_bottom_tab_msg:
                if (Tool.getUser(mContext) != null) {
                    selectIndex(2);
                } else {
                    startActivity(intentLogin);
                }
                break;
            case R.id.ll_activity_main_bottom_tab_activity:
                selectIndex(3);
                break;
            case R.id.ll_activity_main_bottom_tab_me:
                selectIndex(4);
                break;
            default:
                break;
        }
    }

    @Override
    public <T> T request(int type) {
        return null;
    }

    @Override
    public <T> void response(T response, int code) {
        switch (code) {
            case 1:
                updateAppEntity = JSONObject.parseObject((String) response, UpdateAppEntity.class);
                if (updateAppEntity.getVersionNum() > Tool.getLocalVersion(mContext)) {
                    updateApp(updateAppEntity);
                }
                break;
            case 2:
                if ("1".equals(JSONObject.parseObject((String) response, UserTokenInfoEntity.class).getData().getUserType())) {
                    showDialogReleaseYes("工作管理");
                } else {
                    selectIndex(1);
                }
                break;
            case 999:
                showMsgCount((String) response);
                break;
            case 102:
            case 1022:
                Toast.makeText(mContext, response + "", Toast.LENGTH_SHORT).show();
                break;
            case 202:
                Toast.makeText(mContext, response + "", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(mContext, LoginAllActivity.class));
                break;
            default:
                break;
        }
    }

    private void showMsgCount(String countText) {
        int count;
        try {
            count = Integer.parseInt(countText);
        } catch (NumberFormatException e) {
            count = 0;
        }
        if (count <= 0) {
            tv_msg_wd.setVisibility(View.INVISIBLE);
            return;
        }
        tv_msg_wd.setVisibility(View.VISIBLE);
        if (count < 10) {
            tv_msg_wd.setText("" + count);
            tv_msg_wd.setBackground(getResources().getDrawable(R.drawable.shape_fragment_me_msg_bg));
        } else {
            tv_msg_wd.setText(count > 999 ? "999+" : "" + count);
            tv_msg_wd.setBackground(getResources().getDrawable(R.drawable.shape_fragment_me_msg_99_bg));
            tv_msg_wd.setPadding(Utils.dp2px(mContext, 4), 0, Utils.dp2px(mContext, 4), 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Integer msg) {
        if (msg == EVENT_MSG_UPDATE) {
            if (Tool.getUser(mContext) != null) {
                mIMainAPresenter.getMsgCount();
            } else {
                tv_msg_wd.setVisibility(View.INVISIBLE);
            }
        } else if (msg == EVENT_MSG_EXIT) {
            tv_msg_wd.setVisibility(View.INVISIBLE);
        } else if (msg == EVENT_FINISH) {
            finish();
        }
    }

    /**
     * The work tab for an ordinary user: agents only, with the way to the agent entry.
     */
    private void showDialogReleaseYes(String type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
        View inflate = View.inflate(mContext, R.layout.dialog_release_user, null);
        builder.setView(inflate);
        final AlertDialog dialog = builder.create();
        RelativeLayout rl_dialog_close = inflate.findViewById(R.id.rl_dialog_close);
        TextView tv_dialog_title = inflate.findViewById(R.id.tv_dialog_title);
        TextView tv_dialog_msg = inflate.findViewById(R.id.tv_dialog_msg);
        Button btn_dialog_just = inflate.findViewById(R.id.btn_dialog_just);
        tv_dialog_title.setVisibility(View.GONE);
        btn_dialog_just.setText("经纪人入口 >");
        tv_dialog_msg.setGravity(Gravity.CENTER_HORIZONTAL);
        tv_dialog_msg.setText(TextColorHelper.getTextSpan(mContext, getResources().getColor(R.color.color_f16752), "经纪人有权限" + type, new String[]{type}));
        btn_dialog_just.setOnClickListener(v -> {
            startActivity(intentAgent);
            dialog.dismiss();
        });
        rl_dialog_close.setOnClickListener(v -> dialog.dismiss());
        dialog.setCancelable(false);
        dialog.show();
    }

    private void getpermission() {
        showDialogPhone();
        String[] permission = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        PermissionsUtils.showSystemSetting = true;
        PermissionsUtils.getInstance().chekPermissions(this, permission, permissionsResult);
    }

    private final PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            if (permissionDialog != null) {
                permissionDialog.dismiss();
            }
            HomeOrdinaryUserFragment.startLocation(new LocationClient(mContext));
        }

        @Override
        public void forbitPermissons() {
            if (permissionDialog != null) {
                permissionDialog.dismiss();
            }
            Toast.makeText(mContext, "您没有允许部分权限，可能会导致部分功能不能正常使用，如需正常使用请允许权限", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * The note at the top of the screen while the system asks for the permissions.
     */
    private void showDialogPhone() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
        builder.setView(View.inflate(mContext, R.layout.dialog_first_syti, null));
        permissionDialog = builder.create();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(permissionDialog.getWindow().getAttributes());
        layoutParams.gravity = Gravity.TOP;
        permissionDialog.getWindow().setAttributes(layoutParams);
        permissionDialog.setCancelable(false);
        permissionDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    private void updateApp(UpdateAppEntity entity) {
        UpdateConfiguration configuration = new UpdateConfiguration()
                .setEnableLog(true)
                .setJumpInstallPage(true)
                .setBreakpointDownload(true)
                .setShowNotification(true)
                .setForcedUpgrade(entity.getForcedUpdating() == 1)
                .setOnDownloadListener(this);
        manager = DownloadManager.getInstance(this);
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
    public void start() {
    }

    @Override
    public void downloading(int progress, int max) {
    }

    @Override
    public void error(Exception e) {
    }

    /**
     * Tells the server that the update was downloaded.
     */
    @Override
    public void done(File apk) {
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
        if (manager != null) {
            manager.cancel();
        }
    }

    @Override
    public void onButtonClick(int id) {
    }

    /**
     * Tags the push channel with the user id, so pushes can be sent to this user.
     */
    private void initAddTag() {
        if (Tool.getUser(mContext) != null) {
            mPushAgent.getTagManager().addTags(new TagManager.TCallBack() {
                @Override
                public void onMessage(boolean isSuccess, ITagManager.Result result) {
                    Log.e("UmengTag", "----------isSuccess:" + isSuccess + "---result:" + result);
                }
            }, Tool.getUser(mContext).getData().getId());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(mContext, "再按一次，退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
                return true;
            }
            Tool.exitApp();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
