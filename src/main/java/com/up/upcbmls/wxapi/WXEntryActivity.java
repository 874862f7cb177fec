/*
 * Handles the answer WeChat sends after a sign-in request: onCreate and onNewIntent pass each
 * incoming intent to the IWXAPI handler, which calls back onReq or onResp. onResp accepts only a
 * successful SendAuth reply whose state matches LoginAllActivity.WX_AUTH_STATE, and passes its
 * code to getOpenId. getOpenId makes a blocking HTTP call on an I/O thread and reads the reply's
 * openid on the main thread. It then either starts WxBindPhoneActivity with that openid or shows a
 * failure toast. Each handled outcome ends in finish().
 */
package com.up.upcbmls.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.up.upcbmls.api.Constants;
import com.up.upcbmls.view.activity.LoginAllActivity;
import com.up.upcbmls.view.activity.WxBindPhoneActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The screen WeChat answers a sign-in request to. It turns the sign-in code into the user's
 * openId at the sign-in service and hands the openId to WxBindPhoneActivity, where the user binds
 * a phone number and is logged in (member/weChatLogin).
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXEntryActivity";

    /**
     * Created in onCreate, which runs before any onNewIntent, so both intent handlers can use it.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, LoginAllActivity.WX_APP_ID, false);
        // handleIntent returns false for an intent the SDK cannot dispatch, and nothing else would
        // close the screen then.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() current once the activity is reused for a later answer.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests started from WeChat are not handled here; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only sign-in answers are processed; any other response type closes the screen at once.
        if (resp.getType() != ConstantsAPI.COMMAND_SENDAUTH) {
            finish();
            return;
        }
        SendAuth.Resp authResp = (SendAuth.Resp) resp;
        // The state must equal the one LoginAllActivity sent, so an answer whose state differs is
        // refused even when errCode is ERR_OK.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK && LoginAllActivity.WX_AUTH_STATE.equals(authResp.state)) {
            getOpenId(authResp.code);
        } else {
            // A user cancel gets its own message; any other error code, or a state mismatch, gets
            // the general failure message.
            Toast.makeText(this, resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "已取消微信登录" : "微信登录失败", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Asks the sign-in service for the openId that belongs to the code.
     */
    private void getOpenId(final String code) {
        Observable.fromCallable(() -> {
            // If the joined base URL is not a valid http or https URL, HttpUrl.get throws, and
            // fromCallable routes that exception to onError.
            HttpUrl url = HttpUrl.get(Constants.SERVER_URL + "sns/oauth2/access_token").newBuilder()
                    .addQueryParameter("appid", LoginAllActivity.WX_APP_ID)
                    .addQueryParameter("code", code)
                    .addQueryParameter("grant_type", "authorization_code")
                    .build();
            // execute blocks, which is why the call runs on the I/O scheduler; try-with-resources
            // closes the response, and a missing body becomes an empty string.
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                return response.body() == null ? "" : response.body().string();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String json) {
                        Log.e(TAG, "-----------openId reply:" + json);
                        String openId = null;
                        try {
                            // An empty or non-object reply ends up in the catch and leaves openId
                            // null.
                            openId = JSONObject.parseObject(json).getString("openid");
                        } catch (Exception e) {
                            Log.e(TAG, "-----------bad reply:" + e);
                        }
                        // Both a null and an empty openid count as failure.
                        if (TextUtils.isEmpty(openId)) {
                            Toast.makeText(WXEntryActivity.this, "微信登录失败", Toast.LENGTH_SHORT).show();
                        } else {
                            Intent intent = new Intent(WXEntryActivity.this, WxBindPhoneActivity.class);
                            intent.putExtra("openId", openId);
                            startActivity(intent);
                        }
                        // Runs on success too, so the bind screen replaces this one.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or I/O failures from execute arrive here on the main thread
                        // because of observeOn.
                        Log.e(TAG, "-----------openId error:" + e);
                        Toast.makeText(WXEntryActivity.this, "微信登录失败", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
