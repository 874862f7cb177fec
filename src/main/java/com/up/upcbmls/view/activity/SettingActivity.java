/*
 * Runs the personal settings screen: cache size and clearing, app version, a crash-log summary,
 * user agreement and privacy pages, the work-area and basic-info pages, and logout. onCreate
 * builds the presenter and the push agent. initEvent wires the click listeners and fills the first
 * labels, and onResume refreshes the login-dependent rows. The shared field userType starts as "1"
 * and is replaced only when response receives state 1. onClick reads it both to route the
 * basic-info row and to choose which events logout posts.
 */
package com.up.upcbmls.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.umeng.message.PushAgent;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;
import com.up.upcbmls.R;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.api.manager.RetrofitHelperZu;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.entity.UserTokenInfoEntity;
import com.up.upcbmls.presenter.impl.SettingAPresenterImpl;
import com.up.upcbmls.presenter.inter.ISettingAPresenter;
import com.up.upcbmls.util.CrashLogHelper;
import com.up.upcbmls.util.DataCleanmanager;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.inter.ISettingAView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity implements View.OnClickListener, ISettingAView {
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.rl_activity_setting_cache_clear)
    RelativeLayout rl_activity_setting_cache_clear;
    @BindView(R.id.tv_fragment_me_cache_clear)
    TextView tv_fragment_me_cache_clear;
    @BindView(R.id.tv_fragment_me_version)
    TextView tv_fragment_me_version;
    @BindView(R.id.btn_fragment_me_exit_user)
    Button btn_fragment_me_exit_user;
    @BindView(R.id.rl_fragment_me_jbxx)
    RelativeLayout rl_fragment_me_jbxx;
    @BindView(R.id.rl_fragment_me_gzqy)
    RelativeLayout rl_fragment_me_gzqy;
    @BindView(R.id.rl_activity_setting_cache_yhxy)
    RelativeLayout rl_activity_setting_cache_yhxy;
    @BindView(R.id.rl_activity_setting_cache_yszc)
    RelativeLayout rl_activity_setting_cache_yszc;
    @BindView(R.id.rl_activity_setting_crash_log)
    RelativeLayout rl_activity_setting_crash_log;

    /**
     * 崩溃日志摘要
     */
    @BindView(R.id.tv_setting_crash_log_summary)
    TextView tv_setting_crash_log_summary;

    Intent intentUserInfo;
    Intent intentWorkArea;

    private ISettingAPresenter mISettingAPresenter;
    /**
     * Stays "1" until response handles state 1, so before that the basic-info row does nothing and
     * logout takes the plain branch.
     */
    private String userType = "1";

    private PushAgent mPushAgent;

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter gets this activity as its view; onResume uses it, and Android always calls
        // onCreate before onResume.
        mISettingAPresenter = new SettingAPresenterImpl(this);
        mPushAgent = PushAgent.getInstance(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A user counts as logged in when Tool.getUser returns non-null; only then is the user
        // type requested.
        if (Tool.getUser(mContext) != null) {
            mISettingAPresenter.judgeUserType();
        } else {
            // INVISIBLE keeps the button's layout space, while GONE removes the basic-info row
            // entirely.
            btn_fragment_me_exit_user.setVisibility(View.INVISIBLE);
            rl_fragment_me_jbxx.setVisibility(View.GONE);
        }
        // 刷新崩溃日志摘要
        updateCrashLogSummary();
    }

    @Override
    protected void initEvent() {

        tv_app_title_title.setText("个人设置");
        rl_app_title_return.setOnClickListener(this);
        rl_activity_setting_cache_clear.setOnClickListener(this);
        btn_fragment_me_exit_user.setOnClickListener(this);
        rl_fragment_me_jbxx.setOnClickListener(this);
        rl_fragment_me_gzqy.setOnClickListener(this);
        rl_activity_setting_cache_yhxy.setOnClickListener(this);
        rl_activity_setting_cache_yszc.setOnClickListener(this);
        // All eight rows share this one listener, and onClick tells them apart by view id.
        rl_activity_setting_crash_log.setOnClickListener(this);

        intentUserInfo = new Intent(this, EssentialInformationUserActivity.class);
        intentWorkArea = new Intent(this, WorkAreaActivity.class);

        // getTotalCacheSize can throw; if it does, the label keeps whatever text the layout gave
        // it.
        try {
            tv_fragment_me_cache_clear.setText(DataCleanmanager.getTotalCacheSize(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The version name gets a "v" prefix, e.g. "1.2.0" becomes "v1.2.0".
        tv_fragment_me_version.setText("v" + Tool.getLocalVersionName(mContext));

        // initEvent toggles the exit button and the work-area row, whereas onResume toggles the
        // exit button and the basic-info row.
        if (Tool.getUser(mContext) != null) {
            btn_fragment_me_exit_user.setVisibility(View.VISIBLE);
            rl_fragment_me_gzqy.setVisibility(View.VISIBLE);
        } else {
            btn_fragment_me_exit_user.setVisibility(View.INVISIBLE);
            rl_fragment_me_gzqy.setVisibility(View.GONE);
        }
        // 初始化崩溃日志摘要
        updateCrashLogSummary();
    }

    /**
     * 更新崩溃日志摘要显示
     * 有日志摘要时显示，否则隐藏
     */
    private void updateCrashLogSummary() {
        // A null summary hides the label; any non-null string, even an empty one, is shown.
        String summary = CrashLogHelper.getCrashSummary(mContext);
        if (summary != null) {
            tv_setting_crash_log_summary.setText(summary);
            tv_setting_crash_log_summary.setVisibility(View.VISIBLE);
        } else {
            tv_setting_crash_log_summary.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_fragment_me_exit_user: //退出登录
                if (Tool.getUser(mContext) != null) {
                    // Tag removal is asynchronous and is started before the stored user data is
                    // deleted below.
                    initDelTag();
                    
                    Toast.makeText(mContext, "退出成功~", Toast.LENGTH_SHORT).show();
                    btn_fragment_me_exit_user.setVisibility(View.INVISIBLE);
                    // Both stored user records and both Retrofit helpers are cleared, so nothing
                    // from the logged-out session is kept in them.
                    Tool.deleteUser(mContext);
                    RetrofitHelper.clearRetrofitHelper();
                    Tool.deleteUserZp(mContext);
                    RetrofitHelperZu.clearRetrofitHelper();
                    // For userType "1" only event 2 is posted. Any other type first opens
                    // MainOrdinaryUserActivity, then posts 31 and then 2 on the default EventBus.
                    if ("1".equals(userType)) {//普通用户(招聘)
                        EventBus.getDefault().post(2);
                    } else {
                        startActivity(new Intent(SettingActivity.this, MainOrdinaryUserActivity.class)); // 切换到普通用户界面
                        EventBus.getDefault().post(31);
                        EventBus.getDefault().post(2);
                    }
                    // The screen closes only after a real logout; with no stored user it stays
                    // open and just shows a toast.
                    finish();
                }else{
                    Toast.makeText(mContext, "暂时没有要退出的用户~", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_fragment_me_jbxx: // 基本信息
                // Routing by userType: "1" does nothing, "3" opens the team info page, and any
                // other value opens the user info page with the type attached.
                if(userType.equals("1")){
                     //普通用户(招聘)
                }else if(userType.equals("3")) {
                    startActivity(new Intent(SettingActivity.this, EssentialInformationTeamActivity.class));
                }else{
                    // The same Intent is reused on every click, and putExtra overwrites the
                    // previous "userType" value.
                    intentUserInfo.putExtra("userType", userType);
                    startActivity(intentUserInfo);
                }
                break;
            case R.id.rl_fragment_me_gzqy: //工作区域
                startActivity(new Intent(SettingActivity.this, WorkAreaActivity.class));

                break;
            case R.id.rl_activity_setting_cache_clear: //清除缓存
                // The cache is cleared first and then measured again, so the label shows whatever
                // size remains afterwards.
                DataCleanmanager.clearAllCache(mContext);
                try {
                    tv_fragment_me_cache_clear.setText(DataCleanmanager.getTotalCacheSize(mContext));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Toast.makeText(mContext, "清理完成~", Toast.LENGTH_SHORT).show();
                break;
            case R.id.rl_activity_setting_cache_yhxy: //用户协议
                Intent yhxyIntent = new Intent(mContext, WebViewActivity.class);
                // WebViewActivity reads the page address from "baseUrl", the title bar text from
                // "webTitle", and "isShare" false.
                yhxyIntent.putExtra("baseUrl","http://m.app-site.example/agreement?move=android");
                yhxyIntent.putExtra("webTitle","用户协议");
                yhxyIntent.putExtra("isShare",false);
                startActivity(yhxyIntent);

                break;
            case R.id.rl_activity_setting_cache_yszc: //隐私政策
                Intent yszcIntent = new Intent(mContext, WebViewActivity.class);
                yszcIntent.putExtra("baseUrl","http://m.app-site.example/privacy?move=android");
                yszcIntent.putExtra("webTitle","隐私政策");
                yszcIntent.putExtra("isShare",false);
                startActivity(yszcIntent);
                break;
            case R.id.rl_activity_setting_crash_log: //崩溃日志
                CrashLogHelper.openCrashLogPage(mContext);
                break;
            case R.id.rl_app_title_return:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public <T> void response(T data, int state) {
        switch (state) {
            case 1:
                // State 1 expects data to be a JSON String; any other type makes the cast throw
                // ClassCastException.
                UserTokenInfoEntity userTokenInfoEntity = JSONObject.parseObject((String) data, UserTokenInfoEntity.class);
                userType = userTokenInfoEntity.getData().getUserType();
                // The basic-info row is hidden only for type "1" and shown for every other type.
                if(userType.equals("1")){//普通用户(招聘)
                    rl_fragment_me_jbxx.setVisibility(View.GONE);
                } else{
                    rl_fragment_me_jbxx.setVisibility(View.VISIBLE);
                }
                break;
            // State 202 shows the message and opens the login screen, but this activity stays in
            // the back stack.
            case 202:
                Toast.makeText(mContext, data + "", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(mContext, LoginAllActivity.class));
                break;
            // States 102 and 1022 only show data as a toast and must therefore carry a String.
            case 102:
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                break;
            case 1022:
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    @Override
    public <T> T request(int flag) {
        // Returns null for every flag.
        return null;
    }

    /**
     * Fetches the device's push tags and then deletes them one by one; both steps complete in
     * callbacks, after this method has returned.
     */
    private void initDelTag() {
        mPushAgent.getTagManager().getTags(new TagManager.TagListCallBack() {

            @Override
            public void onMessage(boolean isSuccess, List<String> result) {
                // An empty list means nothing is deleted.
                if (result.size() > 0) {
                    for (int i = 0; i < result.size(); i++) {
                        Log.e("UmengAliasTag", "Main------服务器端所有的tag标签：i:" + i + "----" + result.get(i));
                        // 删除某条Tag，需要传入要删除的tag字符串
                        mPushAgent.getTagManager().deleteTags(new TagManager.TCallBack() {

                            @Override
                            public void onMessage(boolean isSuccess, ITagManager.Result result) {
                                Log.e("UmengAliasDel", "Main------清空标签操作");
                            }
                        }, result.get(i));
                    }

                }
            }
        });


    }
}
