/*
 * Shows one web page, loaded from the URL in the launching intent, under a title bar with back and
 * share buttons. initEvent copies the intent extras into fields and then calls initView. initView
 * sets up the WebView, registers the JavaScript bridge under names chosen by those fields, and
 * loads the page. Page progress drives a custom progress bar. Both a finished load and a failed
 * load end in finishOperation, which fades the bar and then shows either the page or a
 * tap-to-reload message. Page scripts can call the bridge to open a payment screen or the dialer,
 * and the share button builds content for each platform.
 */
package com.up.upcbmls.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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

import com.umeng.analytics.MobclickAgent;
import com.up.upcbmls.R;
import com.up.upcbmls.api.Constants;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.base.BaseApplication;
import com.up.upcbmls.util.KeyBoardListener;
import com.up.upcbmls.util.MyUtils;
import com.up.upcbmls.util.SoftKeyBoardListener;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.diy.progress.HProgressBarLoading;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Implements View.OnClickListener so that the return and share areas registered in initEvent are
 * both handled by onClick.
 */
public class WebViewActivityZp extends BaseActivity implements View.OnClickListener{
    /**
     * WebViewActivityZp_ViewBinding fills these view fields from the layout ids, and its unbind
     * resets them to null. Callbacks that can fire later therefore check hbl_activity_web_view
     * before using it.
     */
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.rl_app_title_share)
    RelativeLayout rl_app_title_share;
    @BindView(R.id.ll_app_title)
    LinearLayout ll_app_title;
    @BindView(R.id.iv_app_title_return)
    ImageView iv_app_title_return;
    @BindView(R.id.iv_app_title_fx)
    ImageView iv_app_title_fx;
    @BindView(R.id.hbl_activity_web_view)
    HProgressBarLoading hbl_activity_web_view;
    @BindView(R.id.wv_activity_web_view)
    WebView wv_activity_web_view;
    @BindView(R.id.tv_center_badnet)
    TextView tv_center_badnet;
    @BindView(R.id.ll_web_view)
    LinearLayout ll_web_view;

    /**
     * Set once progress reaches 80 and the closing 3000 ms run to 100 has started. Later callbacks
     * at 80 or above return early until that run's onEnd clears the flag, so the closing run
     * starts only once per load.
     */
    boolean isContinue = false;
    /**
     * Link handed to the share sheet. It keeps this initial value when no baseUrl extra arrives;
     * otherwise it is baseUrl with a trailing move=android parameter removed.
     */
    private String shareUrl = "m.sharehost.example";
    /**
     * URL that initView loads; it stays empty when the intent has no baseUrl extra.
     */
    private String baseUrl = "";
    private String TAG = "WebViewActivity";
    /**
     * Passed on to the payment screen. It is read only when isVip is set and forwarded only when
     * non-empty.
     */
    private String fbtype = "";
    /**
     * isVip and isPhone must be set before initView runs. They decide which names the JavaScript
     * bridge gets and which branch showToast takes.
     */
    private boolean isVip = false;
    private boolean isPhone = false;
    /**
     * Body text of every shared item; the isZx extra replaces it.
     */
    private String shareTitle = "租铺卖铺找优铺";

    @Override
    protected int getLayout() {
        return R.layout.activity_web_view_zp;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking needs onResume and onPause called in pairs, which the activity
        // lifecycle gives here.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Reads the launch extras into fields first and calls initView last, so that every flag is
     * already set when the WebView is configured.
     */
    @Override
    protected void initEvent() {
        if(getIntent().getStringExtra("webTitle") != null){
            tv_app_title_title.setText(getIntent().getStringExtra("webTitle"));
        }
        if(getIntent().getStringExtra("baseUrl") != null){
            baseUrl = getIntent().getStringExtra("baseUrl");
            //地址  判断分享链接是否带 &move=android
            if(getIntent().getBooleanExtra("isShare",true)){
                rl_app_title_share.setVisibility(View.VISIBLE);
                // Removes the 13 characters of "&move=android" or "?move=android" from the end.
                // For example, "a?id=5&move=android" becomes "a?id=5". The parameter is removed
                // only when it ends the URL.
                if(baseUrl.endsWith("&move=android") || baseUrl.endsWith("?move=android")){
                    shareUrl = baseUrl.substring(0, baseUrl.length()-13);
                }else{
                    shareUrl = baseUrl;
                }

            }else{
                rl_app_title_share.setVisibility(View.GONE);
            }

            // VIP pages log an analytics event, and initView exposes the bridge to them as
            // AndroidBuy.
            if(getIntent().getBooleanExtra("isVip",false)){
                isVip = true;
                MobclickAgent.onEvent(mContext, "membership_service_vip_service_show","优铺会员_vip服务_展现");
                if(getIntent().getStringExtra("fbtype") != null){
                    fbtype = getIntent().getStringExtra("fbtype");
                }
            }
            if(getIntent().getBooleanExtra("isPhone",false)){
                Log.e("AndroidDial","---------------- isPhone = true");
                isPhone = true;
            }
            // isWt turns on keyboard tracking. With a navigation bar, the WebView starts with a
            // 100 px bottom margin, which the keyboard listener then switches.
            if(getIntent().getBooleanExtra("isWt",false)){
                KeyBoardListener.getInstance(this).init();
                SoftKeyBoardListener.setListener(this, onSoftKeyBoardChangeListener);
                Log.e(TAG, "--------checkDeviceHasNavigationBar:" + checkDeviceHasNavigationBar(mContext));
                if(checkDeviceHasNavigationBar(mContext)) {
                    // Replaces the WebView's layout params with new WRAP_CONTENT params and does
                    // not adjust the ones from the layout.
                    RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    linearParams.setMargins(0, 0, 0, 100);
                    wv_activity_web_view.setLayoutParams(linearParams);
                }
            }
            if(getIntent().getBooleanExtra("isZx",false)){
                shareTitle = "优铺资讯";
            }
            Log.e(TAG, "--------baseUrl:" + baseUrl);
            Log.e(TAG, "--------shareUrl:" + shareUrl);
        }

        // Both listeners are registered whether or not a baseUrl extra was given.
        rl_app_title_return.setOnClickListener(this);
        rl_app_title_share.setOnClickListener(this);

        initView();
    }
    /**
     * Registered only in the isWt branch. Each callback swaps in fresh WRAP_CONTENT params: a
     * bottom margin of 0 while the keyboard shows and 100 px once it hides, whether or not a
     * navigation bar was detected.
     */
    private SoftKeyBoardListener.OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener = new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
        @Override
        public void keyBoardShow(int height) {
            //软键盘显示的时候执行…………
            Log.e("webView","键盘显示 高度 : " + height);
            RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            linearParams.setMargins(0, 0, 0, 0);
            wv_activity_web_view.setLayoutParams(linearParams);
        }
        @Override
        public void keyBoardHide(int height) {
            //软键盘隐藏的时候执行…………
            Log.e("webView","键盘隐藏 高度 : " + height);
            RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            linearParams.setMargins(0, 0, 0, 100);
            wv_activity_web_view.setLayoutParams(linearParams);
        }
    };
    @Override
    public void onClick(View v) {
        // The title-bar return closes the activity at once. The hardware back key, handled in
        // onKeyDown, first steps back through web history.
        switch (v.getId()) {
            case R.id.rl_app_title_return:
                finish();
                break;
            case R.id.rl_app_title_share:
                showShare();
                break;
        }
    }
    /**
     * 网页显示UI优化和逻辑判断处理
     */
    @SuppressLint("JavascriptInterface")
    private void initView() {
        // Settings and clients must be in place before the loadUrl at the end, which starts the
        // only automatic load.
        WebSettings mWebSettings = wv_activity_web_view.getSettings();
        mWebSettings.setTextZoom(100);//100   禁止放大缩小，解决字体问题
        //按照比例显示内容，不会超出屏幕
        mWebSettings.setLoadWithOverviewMode(true);
        //调整内容宽度到适合webview控件
        mWebSettings.setUseWideViewPort(true);
        // Lets page scripts use localStorage and sessionStorage.
        mWebSettings.setDomStorageEnabled(true);

        wv_activity_web_view.getSettings().setBlockNetworkImage(false);//开始所有网络图片的显示
        // One bridge object serves both registrations below, so both names call the same
        // showToast.
        JavaScriptInterface jsi = new JavaScriptInterface(this);
        wv_activity_web_view.getSettings().setLightTouchEnabled(true);
        wv_activity_web_view.getSettings().setJavaScriptEnabled(true);
        // Pages loaded from file URLs may read neither other file URLs nor any other origin.
        wv_activity_web_view.getSettings().setAllowFileAccessFromFileURLs(false);
        wv_activity_web_view.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // Mixed content mode exists only from Lollipop on. Compatibility mode lets an HTTPS page
        // load some HTTP subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wv_activity_web_view.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Below 80 the bar follows the real progress. At 80 or above it starts one 3000 ms run to
        // 100, whose end calls finishOperation(true). Nothing updates while the network is
        // reported unavailable.
        wv_activity_web_view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (!MyUtils.isNetworkAvailable(WebViewActivityZp.this)) {
                    return;
                }

                if (hbl_activity_web_view != null) {
                    if (View.VISIBLE != hbl_activity_web_view.getVisibility()) {
                        hbl_activity_web_view.setVisibility(View.VISIBLE);
                    }

                    if (newProgress >= 80) {
                        if (isContinue) {
                            return;
                        }
                        //设置到100的时候，可以让进度条自然消失
                        hbl_activity_web_view.setCurProgress(100, 3000, new HProgressBarLoading.OnEndListener() {
                            @Override
                            public void onEnd() {
                                //加载完毕，消失进度条
                                finishOperation(true);//true为请求成功
                                isContinue = false;
                            }
                        });
                        isContinue = true;
                    } else {
                        hbl_activity_web_view.setNormalProgress(newProgress);
                    }

                }

            }

        });
        // Any SSL error cancels the load. A reported load error runs errorOperation, which ends in
        // finishOperation(false).
        wv_activity_web_view.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                //报错了执行error操作
                errorOperation();
            }
        });
        // addJavascriptInterface exposes the object only to pages loaded after the call, so both
        // registrations come before loadUrl.
        if(isVip) {
            wv_activity_web_view.addJavascriptInterface(jsi, "AndroidBuy");
        }
        //AndroidDial
        if(isPhone){
            wv_activity_web_view.addJavascriptInterface(jsi, "AndroidDial");
            Log.e("AndroidDial","-----------------AndroidDial");
        }
        wv_activity_web_view.loadUrl(baseUrl);
    }
    /**
     * 出现异常的时候
     */
    private void errorOperation() {
        // Hides the page and runs the bar to 80 and then to 100, each over 3500 ms. A failed load
        // therefore shows about 7000 ms of progress before finishOperation(false) shows the retry
        // text.
        if (wv_activity_web_view != null) {
            wv_activity_web_view.setVisibility(View.INVISIBLE);
        }

        if (hbl_activity_web_view != null) {
            if (View.VISIBLE != hbl_activity_web_view.getVisibility()) {
                hbl_activity_web_view.setVisibility(View.VISIBLE);
            }
            hbl_activity_web_view.setCurProgress(80, 3500, new HProgressBarLoading.OnEndListener() {
                @Override
                public void onEnd() {
                    // Checked again because the first 3500 ms run may end after the views were
                    // unbound.
                    if (hbl_activity_web_view != null) {
                        hbl_activity_web_view.setCurProgress(100, 3500, new HProgressBarLoading.OnEndListener() {
                            @Override
                            public void onEnd() {
                                finishOperation(false);
                            }
                        });

                    }
                }
            });
        }

    }
    /**
     * 请求结束后会调用该方法
     */
    private void finishOperation(boolean isSuccess) {
        // Sets the bar to 100, shows the retry text only on failure, and starts the fade-out. The
        // page becomes visible only when the fade ends.
        if (hbl_activity_web_view != null) {
            hbl_activity_web_view.setNormalProgress(100);
            tv_center_badnet.setVisibility(isSuccess ? View.INVISIBLE : View.VISIBLE);
            // Tapping the retry text hides it and reloads. The reload's progress or error
            // callbacks then run the same success or failure path again.
            tv_center_badnet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tv_center_badnet.setVisibility(View.INVISIBLE);
                    wv_activity_web_view.reload();
                }
            });
            hideProgressWithAnim();
        }
    }
    /**
     * 隐藏进度条动画
     */
    private void hideProgressWithAnim() {
        // Fades the bar with the 1000 ms set from getDismissAnim and then removes it from layout
        // with GONE.
        if (hbl_activity_web_view != null) {
            AnimationSet set = getDismissAnim(this);
            set.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The web view becomes visible only after the 1000 ms fade ends. After a
                    // failed load it stays hidden behind the retry text.
                    hbl_activity_web_view.setVisibility(View.GONE);
                    if (tv_center_badnet.getVisibility() != View.VISIBLE) {
                        wv_activity_web_view.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            hbl_activity_web_view.startAnimation(set);
        }
    }
    /**
     * Builds a set holding a single fade from full to zero opacity over 1000 ms. Its
     * AnimationListener lets the caller act when the fade ends.
     */
    private AnimationSet getDismissAnim(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        Animation alpha = new AlphaAnimation(1.0f, 0.0f);
        alpha.setDuration(1000);
        set.addAnimation(alpha);
        return set;
    }
    @SuppressLint("AddJavascriptInterface")
    public class JavaScriptInterface {

        Context mContext;

        JavaScriptInterface(Context c) {
            mContext = c;
        }

        /**
         * The string argument is an order number when isVip is set and a phone number when isPhone
         * is set. With both flags set, both actions run for the same value.
         */
        @JavascriptInterface
        public void showToast(String toast) {
            Log.e("AndroidDial","------ssss----------showToast:" + toast);
            if(isVip) {
                // A logged-in user goes to the payment screen with source "product" and the order
                // number. Otherwise a toast asks the user to log in, LoginActivity opens, and the
                // order number is not passed on.
                if (Tool.getUser(mContext) != null) {
                    BaseApplication.addActivity(WebViewActivityZp.this);
                    Intent intent = new Intent(mContext, GoPayActivityZp.class);
                    intent.putExtra("source","product");
                    intent.putExtra("orderNo",toast);
                    if(!TextUtils.isEmpty(fbtype)) {
                        intent.putExtra("fbtype", fbtype);
                    }
                    startActivity(intent);
                } else {
                    Toast.makeText(mContext, "请先去登录~", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
            }
            if(isPhone){
                Log.e("AndroidDial","----------------showToast");
                // ACTION_DIAL only opens the dialer with the number filled in. The user places the
                // call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+ toast));
                startActivity(intent);
            }
        }
    }
    /**
     * Back first walks the WebView history. Only when there is no earlier page does it fall
     * through to the default handling, which closes the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wv_activity_web_view.canGoBack()) {
            wv_activity_web_view.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Opens the share sheet and picks content by platform name. Weibo and the three WeChat targets
     * get the title-bar text, shareTitle, Constants.DEF_ICON and shareUrl, and the WeChat targets
     * share it as a web page. QQ takes the link through setTitleUrl instead. Platforms not listed
     * keep the sheet's own defaults.
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform paramPlatform, Platform.ShareParams paramShareParams) {
                if ("SinaWeibo".equals(paramPlatform.getName())) {
                    paramShareParams.setTitle(tv_app_title_title.getText().toString());
                    paramShareParams.setText(shareTitle);
                    paramShareParams.setImageUrl(Constants.DEF_ICON);
                    paramShareParams.setUrl(shareUrl);
                }
                if ("Wechat".equals(paramPlatform.getName())) {
                    paramShareParams.setTitle(tv_app_title_title.getText().toString());
                    paramShareParams.setUrl(shareUrl);
                    paramShareParams.setText(shareTitle);
                    paramShareParams.setImageUrl(Constants.DEF_ICON);
                    paramShareParams.setShareType(Platform.SHARE_WEBPAGE);
                }
                if ("WechatFavorite".equals(paramPlatform.getName())) {
                    paramShareParams.setTitle(tv_app_title_title.getText().toString());
                    paramShareParams.setUrl(shareUrl);
                    paramShareParams.setText(shareTitle);
                    paramShareParams.setImageUrl(Constants.DEF_ICON);
                    paramShareParams.setShareType(Platform.SHARE_WEBPAGE);
                }
                if ("WechatMoments".equals(paramPlatform.getName())) {
                    paramShareParams.setTitle(tv_app_title_title.getText().toString());
                    paramShareParams.setUrl(shareUrl);
                    paramShareParams.setText(shareTitle);
                    paramShareParams.setImageUrl(Constants.DEF_ICON);
                    paramShareParams.setShareType(Platform.SHARE_WEBPAGE);
                }
                if ("QQ".equals(paramPlatform.getName())) {
                    paramShareParams.setTitleUrl(shareUrl);
                    paramShareParams.setTitle(tv_app_title_title.getText().toString());
                    paramShareParams.setText(shareTitle);
                    paramShareParams.setImageUrl(Constants.DEF_ICON);
                }
            }
        });
        // Each share result (success, error or cancel) shows a short toast.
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

        // 启动分享GUI
        oks.show(mContext);
    }
    /**
     * 获取是否存在NavigationBar
     * @param context
     * @return
     */
    @SuppressLint("PrivateApi")
    public static boolean checkDeviceHasNavigationBar(Context context) {
        // Starts from the framework's config_showNavigationBar flag, then lets the
        // qemu.hw.mainkeys system property override it: "1" forces false and "0" forces true.
        // SystemProperties is reached through reflection. If anything throws, the method returns
        // whatever value it had so far, which is false at the start.
        boolean hasNavigationBar = false;
        try {
            Resources rs = context.getResources();
            int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
            if (id > 0) {
                hasNavigationBar = rs.getBoolean(id);
            }
            try {
                Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
                Method m = systemPropertiesClass.getMethod("get", String.class);
                String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
                if ("1".equals(navBarOverride)) {
                    hasNavigationBar = false;
                } else if ("0".equals(navBarOverride)) {
                    hasNavigationBar = true;
                }
            } catch (Exception e) {

            }
        } catch (Exception e) {
        }
        return hasNavigationBar;
    }

    /**
     * Changes the margins in place and requests layout only when the view's params support
     * margins. Other params are left untouched.
     */
    public void margin(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) v.getLayoutParams()).setMargins(l, t, r, b);
            v.requestLayout();
        }
    }
    /**
     * Reads the framework's navigation_bar_height dimension, converted to whole pixels for the
     * device's density.
     */
    public static int getNavigationBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }
}
