/*
 * Shows a web page passed in by Intent inside a WebView, with a custom progress bar, a retry text
 * shown when loading fails, and a share action. initEvent reads the extras (webTitle, baseUrl,
 * isShare, type, shareUrl), sets up the title bar and then calls initView, which configures the
 * WebView and loads baseUrl. Progress reports from the WebChromeClient drive the bar. Both endings
 * go through finishOperation and hideProgressWithAnim: success arrives from those progress reports
 * and failure from errorOperation. Together they decide whether the page or the retry text is left
 * visible. Sharing reads the shareUrl field at the moment a platform is chosen, so whatever
 * initEvent stored there is what goes out.
 */
package com.up.upcbmls.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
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
import com.up.upcbmls.base.BaseActivity2;
import com.up.upcbmls.util.MyUtils;
import com.up.upcbmls.view.diy.progress.HProgressBarLoading;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Clicks on the title bar return area, the right-hand text and the iv_fztd image are all handled
 * by onClick below.
 */
public class WebViewTrActivity extends BaseActivity2 implements View.OnClickListener {
    /**
     * Bound view fields are package-private so WebViewTrActivity_ViewBinding can assign them
     * directly; they become null again after unbind.
     */
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.rl_app_title_share)
    RelativeLayout rl_app_title_share;
    @BindView(R.id.ll_app_title)
    LinearLayout ll_app_title;
    @BindView(R.id.tv_app_title_right_text)
    TextView tv_app_title_right_text;
    @BindView(R.id.iv_app_title_return)
    ImageView iv_app_title_return;
    @BindView(R.id.iv_app_title_fx)
    ImageView iv_app_title_fx;

    @BindView(R.id.hbl_activity_web_view)
    HProgressBarLoading hbl_activity_web_view;    //进度显示
    @BindView(R.id.wv_activity_web_view)
    WebView wv_activity_web_view;               //webView控件

    @BindView(R.id.tv_center_badnet)
    TextView tv_center_badnet;                  //网络错误，点击重连

    @BindView(R.id.ll_web_view)
    RelativeLayout ll_web_view;
    @BindView(R.id.iv_fztd)
    ImageView iv_fztd;


    /**
     * Set while a forced run to 100 is underway, so later progress reports at or above 80 don't
     * start another run; cleared in that run's end callback.
     */
    boolean isContinue = false;
    /**
     * Link handed to the share platforms; initEvent replaces it with one derived from baseUrl or,
     * on the fztd screen, with the shareUrl extra.
     */
    private String shareUrl = "m.webshare.example";
    /**
     * Page loaded by initView; stays empty if the Intent carries no baseUrl extra.
     */
    private String baseUrl = "";

    private String TAG = "WebViewActivity";

    private String fbtype = "";

    private boolean isVip = false;

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_title_return:
                finish();
                break;
            case R.id.iv_fztd:
                showShare();

                break;
            case R.id.tv_app_title_right_text:
                Intent intent = new Intent(mContext, MyTeamActivity.class);
                startActivity(intent);
                break;
        }
    }



    private String shareMsg = "中国商办联卖联租平台-CBMLS";
    private String shareTitle = "我要发展团队";

    /**
     * Builds the share panel and fills in the content per platform just before sending. The
     * callback reads shareTitle, shareMsg and shareUrl at that moment, so any change made to those
     * fields before the user picks a platform is picked up.
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
//关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, cn.sharesdk.framework.Platform.ShareParams paramsToShare) {
                // A platform whose name matches none of the checks below gets no title, text,
                // image or link from this callback.
                if ("SinaWeibo".equals(platform.getName())) {  //判断是否是新浪微博
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setText(shareMsg);
                    paramsToShare.setImageUrl(Constants.DEF_ICON);
                    paramsToShare.setUrl(shareUrl);

                }

                if ("Wechat".equals(platform.getName())) {  //判断是否是微信好友
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setUrl(shareUrl);
                    paramsToShare.setText(shareMsg);
                    paramsToShare.setImageUrl(Constants.DEF_ICON);
                    // Asks for a web-page share built from title, text, image and URL rather than
                    // plain text.
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);

                }
                if ("WechatFavorite".equals(platform.getName())) {  //判断是否是微信收藏
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setUrl(shareUrl);
                    paramsToShare.setText(shareMsg);
                    paramsToShare.setImageUrl(Constants.DEF_ICON);
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
                if ("WechatMoments".equals(platform.getName())) {  //判断是否是微信朋友圈
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setUrl(shareUrl);
                    paramsToShare.setText(shareMsg);
                    paramsToShare.setImageUrl(Constants.DEF_ICON);
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
                if ("QQ".equals(platform.getName())) {  //判断是否是QQ
                    // QQ receives the link through setTitleUrl instead of setUrl.
                    paramsToShare.setTitleUrl(shareUrl);  //链接地址
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setText(shareMsg);
                    paramsToShare.setImageUrl(Constants.DEF_ICON);
                }
            }
        });

        // Each result only shows a toast, with its own message for success, failure and cancel.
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
//启动分享GUI
        oks.show(mContext);
    }


    @Override
    protected void initEvent() {


        if (getIntent().getStringExtra("webTitle") != null) {
            tv_app_title_title.setText(getIntent().getStringExtra("webTitle"));
        }

        if (getIntent().getStringExtra("baseUrl") != null) {
            baseUrl = getIntent().getStringExtra("baseUrl");
            if (getIntent().getBooleanExtra("isShare", true)) {
                rl_app_title_share.setVisibility(View.VISIBLE);

                // 分享链接去掉末尾的 move=android 参数
                if (baseUrl.endsWith("&move=android") || baseUrl.endsWith("?move=android")) {
                    // Both suffixes are 13 characters long, so a?id=5&move=android becomes a?id=5
                    // and a?move=android becomes a.
                    shareUrl = baseUrl.substring(0, baseUrl.length() - 13);
                } else {
                    shareUrl = baseUrl;
                }
            } else {
                rl_app_title_share.setVisibility(View.GONE);
            }
            Log.e(TAG, "--------baseUrl:" + baseUrl);
            Log.e(TAG, "--------shareUrl:" + shareUrl);
        }
        if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("fztd")) {
            ll_app_title.setBackgroundColor(getResources().getColor(R.color.transparent));
            tv_app_title_right_text.setText("我的团队");
            tv_app_title_title.setText("发展团队");
            tv_app_title_title.setTextColor(getResources().getColor(R.color.white));

            tv_app_title_right_text.setTextColor(getResources().getColor(R.color.white));
            tv_app_title_title.setTextColor(getResources().getColor(R.color.white));
            iv_app_title_return.setImageResource(R.mipmap.iv_shop_details_return);
            rl_app_title_share.setVisibility(View.GONE);
            iv_fztd.setVisibility(View.VISIBLE);
            // On the fztd screen an explicit shareUrl extra wins over the value derived from
            // baseUrl; without that extra the derived value stays.
            if (getIntent().getStringExtra("shareUrl")!=null) {
                shareUrl = getIntent().getStringExtra("shareUrl");
            }

        }

        rl_app_title_return.setOnClickListener(this);
        rl_app_title_share.setOnClickListener(this);
        tv_app_title_right_text.setOnClickListener(this);
        iv_fztd.setOnClickListener(this);

        initView();


    }

    /**
     * Configures the WebView settings, the progress and navigation clients and the AndroidBuy
     * bridge, then starts loading baseUrl; called once, from initEvent.
     */
    private void initView() {
        WebSettings webSettings = wv_activity_web_view.getSettings();
        // 100 keeps page text at the page's own size whatever the system font scale is.
        webSettings.setTextZoom(100);
        // Together with the next line, this lays the page out at its viewport width and zooms out
        // so it fits the screen on first load.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        webSettings.setDomStorageEnabled(true);    //设置dom缓存
        wv_activity_web_view.getSettings().setBlockNetworkImage(false);  //加载网页时不阻止网络图片

        final JavaScriptInterface myJavaScriptInterface = new JavaScriptInterface(this);
        if (isVip)
            wv_activity_web_view.addJavascriptInterface(myJavaScriptInterface, "AndroidBuy");

        wv_activity_web_view.getSettings().setLightTouchEnabled(true);
        wv_activity_web_view.getSettings().setJavaScriptEnabled(true);    //设置webview支持JavaScript
        wv_activity_web_view.getSettings().setAllowFileAccessFromFileURLs(false);  //不允许file协议页面访问其他file URL
        wv_activity_web_view.getSettings().setAllowUniversalAccessFromFileURLs(false);
        //支持https和http混合模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets https pages load http subresources on Lollipop and later; earlier versions
            // allow this by default.
            wv_activity_web_view.getSettings().setMixedContentMode(WebSettings.
                    MIXED_CONTENT_ALWAYS_ALLOW);
        }

        wv_activity_web_view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // While offline, progress reports are ignored, so the bar moves only through
                // errorOperation.
                if (!MyUtils.isNetworkAvailable(WebViewTrActivity.this)) {
                    return;
                }
                if (hbl_activity_web_view != null) {
                    // The bar is GONE after an earlier fade-out, so a reload makes it visible
                    // again here.
                    if (View.VISIBLE != hbl_activity_web_view.getVisibility()) {
                        hbl_activity_web_view.setVisibility(View.VISIBLE);
                    }
                    if (newProgress >= 80) {  //只要到达80%，就开始强制开始动画
                        if (!isContinue) {
                            hbl_activity_web_view.setCurProgress(100, 3000, new HProgressBarLoading.OnEndListener() {
                                @Override
                                public void onEnd() {
                                    finishOperation(true);
                                    isContinue = false;
                                }
                            });
                            isContinue = true;
                        }
                    } else {
                        hbl_activity_web_view.setNormalProgress(newProgress);
                    }
                }
            }
        });
        wv_activity_web_view.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any certificate error stops the load instead of continuing to the page.
                sslErrorHandler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Every load error reported here goes to errorOperation.
                errorOperation();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
//抽取出外链的连接的跳转。
                if ((url == null)) {
                    return false;
                }
                try {
                    if (url.startsWith("weixin://") || url.startsWith("alipays://")
                            || url.startsWith("mailto:") || url.startsWith("tel:")
                            || url.startsWith("dianping://")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    return true;
                }
                wv_activity_web_view.loadUrl(url);
                return true;
            }
        });
        // Registered before loadUrl so the bridge is already present on the first page loaded.
        wv_activity_web_view.addJavascriptInterface(myJavaScriptInterface, "AndroidBuy");
        wv_activity_web_view.loadUrl(baseUrl);
        Log.e("aaaaaaa", baseUrl);
    }

    /**
     * Hides the page and runs the bar to 80, then to 100, with 3500 as the duration argument for
     * each run. The second run is started from the first run's end. Only after both does
     * finishOperation(false) show the retry text. The null checks cover the views being unbound
     * before a callback fires.
     */
    private void errorOperation() {
        if (wv_activity_web_view != null) wv_activity_web_view.setVisibility(View.INVISIBLE);
        if (hbl_activity_web_view != null) {
            if (View.VISIBLE != hbl_activity_web_view.getVisibility()) {
                hbl_activity_web_view.setVisibility(View.VISIBLE);
            }
            hbl_activity_web_view.setCurProgress(80, 3500, new HProgressBarLoading.OnEndListener() {
                @Override
                public void onEnd() {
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
     * Sets the bar to 100 and shows the retry text only when isShowWebView is false, then fades
     * the bar out. The page itself is revealed later, by the fade's end callback, and only if the
     * retry text is hidden.
     */
    private void finishOperation(boolean isShowWebView) {
        if (hbl_activity_web_view != null) {
            hbl_activity_web_view.setNormalProgress(100);
            tv_center_badnet.setVisibility(isShowWebView ? View.INVISIBLE : View.VISIBLE);
            // The listener is replaced on every call. Tapping the text hides it and reloads; the
            // reload's progress reports bring the bar back, and on success finishOperation(true)
            // reveals the page.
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
     * 关于进度的动画操作指定代码
     */
    private void hideProgressWithAnim() {//隐藏进度条
        if (hbl_activity_web_view != null) {
            AnimationSet dismissAnim = getDismissAnim(this);
            dismissAnim.setAnimationListener(new Animation.AnimationListener() {
                //动画监听
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Runs after the 1000 ms fade, so the page appears only once the bar is gone.
                    // After a failed load the page stays hidden behind the retry text.
                    hbl_activity_web_view.setVisibility(View.GONE);//动画播放完毕，将loading置为不可见
                    if (tv_center_badnet.getVisibility() != View.VISIBLE) {
                        wv_activity_web_view.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            hbl_activity_web_view.startAnimation(dismissAnim);
        }
    }

    /**
     * Returns a new one-second fade from opaque to transparent. No fillAfter is set, so the bar
     * would snap back to full alpha when the fade ends, which is why the end callback sets it
     * GONE.
     */
    private AnimationSet getDismissAnim(Context mContext) {
        AnimationSet animationSet = new AnimationSet(mContext, null);
        AlphaAnimation alphaAnim = new AlphaAnimation(1.0f, 0.0f);
        alphaAnim.setDuration(1000);
        animationSet.addAnimation(alphaAnim);
        return animationSet;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's own history; only when there is none does the key
        // reach the activity, which normally closes it.
        if (keyCode == KeyEvent.KEYCODE_BACK && wv_activity_web_view.canGoBack()) {
            wv_activity_web_view.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 获取是否存在NavigationBar
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        // Starts from the framework's config_showNavigationBar value, then lets qemu.hw.mainkeys
        // override it. A value of 1 means no bar and 0 forces a bar. Any other value, or a failure
        // reading the property, keeps the config value. A failure before that returns false.
        boolean hasNavigationBar = false;
        try {
            //读取系统配置是否显示导航栏
            Resources rs = context.getResources();
            int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
            if (id > 0) {
                hasNavigationBar = rs.getBoolean(id);
            }
            //通过反射读取系统属性 qemu.hw.mainkeys 覆盖配置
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
     * 设置View的外边距
     */
    public void margin(View view, int left, int top, int right, int bottom) {
        // Does nothing when the view's layout params carry no margins.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    /**
     * 获取NavigationBar的高度
     */
    public static int getNavigationBarHeight(Activity activity) {
        // If the system has no navigation_bar_height dimen, getIdentifier returns 0 and
        // getDimensionPixelSize throws Resources.NotFoundException.
        Resources resources = activity.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        //获取NavigationBar的高度
        return resources.getDimensionPixelSize(resourceId);
    }

    public class JavaScriptInterface {
        Context mContext;

        JavaScriptInterface(Context c) {
            mContext = c;
        }


        @JavascriptInterface
        public void showToast(String toast) {
        }

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_web_view_tr;
    }

}
