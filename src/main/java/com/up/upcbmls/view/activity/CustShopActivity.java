/*
 * Loads a web page in a WebView with JavaScript and DOM storage turned on, and exposes JsInterface
 * to page scripts as AndroidDial so the page can close the screen. When a "bjsp" extra is present,
 * the "url" extra is loaded unchanged; otherwise query parameters from saved preferences and the
 * stored user are appended. The PaxWebChromeClient created here also receives this activity's
 * results.
 */
package com.up.upcbmls.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.azhon.appupdate.utils.SharePreUtil;
import com.up.upcbmls.R;
import com.up.upcbmls.base.BaseActivity2;
import com.up.upcbmls.util.PaxWebChromeClient;
import com.up.upcbmls.util.Tool;

/**
 * 定制门店
 */

public class CustShopActivity extends BaseActivity2 {

    WebView webload;
    String url;
    WebSettings mWebSettings;
    private ProgressBar bar;
    private TextView mTitle;
    private PaxWebChromeClient chromeClient;

    @Override
    protected int getLayout() {
        return R.layout.activity_cust_shop;
    }


    @Override
    protected void initEvent() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        //加载需要显示的网页
        webload = (WebView) findViewById(R.id.webload);
        webload.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        mWebSettings = webload.getSettings();
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setLoadsImagesAutomatically(true);
        mWebSettings.setMediaPlaybackRequiresUserGesture(false);
        mWebSettings.setJavaScriptEnabled(true);
        //允许加载网络图片
        mWebSettings.setBlockNetworkImage(false);
        JsInterface ji = new JsInterface(this);
        // Page scripts reach the object below as window.AndroidDial, for example by calling
        // AndroidDial.showToast("1").
        webload.addJavascriptInterface(ji, "AndroidDial");



        // Kept in a field because onActivityResult forwards every result to it.
        chromeClient = new PaxWebChromeClient(this, bar, mTitle);
        webload.setWebChromeClient(chromeClient);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0以上开启混合模式加载
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        String bjsp = getIntent().getStringExtra("bjsp");
        // Only the presence of bjsp matters here, not its value.
        if (bjsp != null) {
            webload.loadUrl(url);
        } else {
            // The leading "?" assumes the base URL has no query string yet. senderId falls back to
            // "1" when it is not saved, and getData() is read without a check, so the stored user
            // must have data.
            webload.loadUrl(url + "?app=android&userId=" + SharePreUtil.getString(this, "senderId", "1") + "&cityId=" + Tool.getUserAddressZp(this).getCityId() + "&paramPhone=" + Tool.getUser(CustShopActivity.this).getData().getAccount() + "&page=index");
        }


    }

    public class JsInterface {


        Context mContext;

        JsInterface(Context pContext) {
            mContext = pContext;
        }

        //JavascriptInterface这个注解不能少，否则html无法调用java方法
        @JavascriptInterface
        public void showToast(String s) {
            //根据接收到的字符串 （约定）调用相关跳转方法
            if (s.equals("1")) {
                // The string "1" closes the screen; "2" and any other value do nothing.
                finish();
            } else if (s.equals("2")) {


            }


        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Forwarded before super, so the chrome client sees every result whatever its request
        // code.
        chromeClient.onActivityResult(requestCode, resultCode, intent);
        super.onActivityResult(requestCode, resultCode, intent);
    }

}
