package com.up.upcbmls.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.up.upcbmls.R;
import com.up.upcbmls.api.Constants;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.base.BaseApplication;

/**
 * The "please log in" screen that every guest tap and every expired session opens. It offers the
 * phone login, registration, WeChat login and the user agreement. It joins BaseApplication's list,
 * so the login or registration that follows closes it with BaseApplication.finishActivity().
 */
public class LoginAllActivity extends BaseActivity implements View.OnClickListener {

    /** The app's id at the WeChat open platform, also used by wxapi.WXEntryActivity. */
    public static final String WX_APP_ID = "YOUR_WECHAT_APPID";

    /** State sent with the WeChat sign-in request and checked on its answer. */
    public static final String WX_AUTH_STATE = "upcbmls_wx_login";

    @Override
    protected int getLayout() {
        return R.layout.activity_login_all;
    }

    @Override
    protected void initEvent() {
        BaseApplication.addActivity(this);
        findViewById(R.id.rl_app_title_return).setOnClickListener(this);
        findViewById(R.id.btn_activity_login_all_phone).setOnClickListener(this);
        findViewById(R.id.btn_activity_login_all_register).setOnClickListener(this);
        findViewById(R.id.ll_activity_login_all_wx).setOnClickListener(this);
        findViewById(R.id.tv_activity_login_all_agreement).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_title_return:
                finish();
                break;
            case R.id.btn_activity_login_all_phone:
                startActivity(new Intent(mContext, LoginActivity.class));
                break;
            case R.id.btn_activity_login_all_register: {
                Intent intent = new Intent(mContext, RegisterRetrieveActivity.class);
                intent.putExtra("type", "register");
                startActivity(intent);
                break;
            }
            case R.id.ll_activity_login_all_wx:
                loginWeChat();
                break;
            case R.id.tv_activity_login_all_agreement: {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("baseUrl", Constants.SERVER_URL + "agreement?move=android");
                intent.putExtra("webTitle", "用户协议");
                intent.putExtra("isShare", false);
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Asks WeChat for a sign-in; its answer comes to wxapi.WXEntryActivity.
     */
    private void loginWeChat() {
        IWXAPI api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(mContext, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        api.registerApp(WX_APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = WX_AUTH_STATE;
        api.sendReq(req);
    }

    @Override
    protected void onDestroy() {
        BaseApplication.list.remove(this);
        super.onDestroy();
    }
}
