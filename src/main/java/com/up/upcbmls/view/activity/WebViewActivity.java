/*
 * Shows a web page chosen by intent extras, with a title bar, an optional share button and an
 * animated progress bar. initEvent reads the extras into baseUrl, the share fields and isH5Source,
 * then calls initView, which sets up the WebView, adds a JavaScript bridge and loads baseUrl. Both
 * normal progress and a load error end in finishOperation, which either reveals the page or shows
 * a tap-to-reload message, then fades the bar out. showShare reads shareUrl, shareTitle and
 * shareMsg, which initEvent and the JavaScript bridge write. The back key steps through WebView
 * history before it closes the screen.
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
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.util.MyUtils;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.diy.progress.HProgressBarLoading;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * des:webview
 */

public class WebViewActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_web_view)
    LinearLayout ll_web_view;
    /**
     * Set once the progress bar's final run to 100 starts, and cleared in that run's end listener.
     * This keeps later progress callbacks at 80 or more from starting the run again.
     */
    boolean isContinue = false;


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

    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;

    @BindView(R.id.tv_app_title_fx)
    TextView tv_app_title_fx;

    @BindView(R.id.tv_app_title_right_text)
    TextView tv_app_title_right_text;

    @BindView(R.id.wv_activity_web_view)
    WebView wv_activity_web_view;

    @BindView(R.id.hbl_activity_web_view)
    HProgressBarLoading hbl_activity_web_view;

    @BindView(R.id.tv_center_badnet)
    TextView tv_center_badnet;


    /**
     * Replaced by baseUrl, minus a trailing move=android parameter, when sharing is on and baseUrl
     * is longer than 13 characters; otherwise this initial value is kept. The tjpy bridge call
     * also overwrites it.
     */
    private String shareUrl = "m.shopmarket.example";
    private String baseUrl = "";
    /**
     * Stays empty unless a webTitle extra is given or the tjpy bridge call sets it.
     */
    private String shareMsg = "";
    private String TAG = "WebViewActivity";
    private String fbtype = "";
    /**
     * Chooses the name of the JavaScript bridge in initView and the branch taken in showToast; any
     * value other than vip, tjpy or tel adds no bridge.
     */
    private String isH5Source = "";
    private String shareTitle = "租铺卖铺找优铺";


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //返回上一页
            case R.id.rl_app_title_return:
                finish();
                break;
            //分享
            case R.id.rl_app_title_share:
                showShare();
                break;
            //标题栏右侧文字
            case R.id.tv_app_title_right_text:
                //跳转到已推荐列表
                startActivity(new Intent(WebViewActivity.this, TjpyListActivity.class));


                break;
            default:
                break;
        }
    }


    /**
     * Every extra must be read before initView runs at the end, because initView picks the bridge
     * name from isH5Source and loads baseUrl.
     */
    @Override
    protected void initEvent() {
        //标题
        if (getIntent().getStringExtra("webTitle") != null) {
            tv_app_title_title.setText(getIntent().getStringExtra("webTitle"));
            shareTitle = getIntent().getStringExtra("webTitle");
            shareMsg = "优铺资讯";
        }
        //加载地址
        if (getIntent().getStringExtra("baseUrl") != null) {
            baseUrl = getIntent().getStringExtra("baseUrl");
            // The isShare extra defaults to true, so the share button shows unless the caller
            // turns it off.
            if (getIntent().getBooleanExtra("isShare", true)) {
                rl_app_title_share.setVisibility(View.VISIBLE);
                iv_app_title_fx.setVisibility(View.VISIBLE);
                tv_app_title_fx.setText("分享");
                iv_app_title_fx.setImageResource(R.mipmap.iv_share_plain);
                if (baseUrl.length() > 13) {

                    String suffix = baseUrl.substring(baseUrl.length() - 13);
                    if (suffix.equals("&move=android") || suffix.equals("?move=android")) {
                        shareUrl = baseUrl.substring(0, baseUrl.length() - 13);
                    } else {
                        shareUrl = baseUrl;
                    }
                }
            } else {
                rl_app_title_share.setVisibility(View.GONE);
            }
            Log.e(TAG, "--------baseUrl:" + baseUrl);
            Log.e(TAG, "--------shareUrl:" + shareUrl);


            // Only checked inside the baseUrl branch, so a type extra without a baseUrl leaves the
            // title bar as it is.
            if (getIntent().getStringExtra("type") != null) {
                //发展团队
                if (getIntent().getStringExtra("type").equals("fztd")) {
                    ll_app_title.setBackgroundColor(getResources().getColor(R.color.transparent));
                    tv_app_title_right_text.setText("我的团队");
                    tv_app_title_title.setText("发展团队");
                    tv_app_title_title.setTextColor(getResources().getColor(R.color.white));
                    tv_app_title_right_text.setTextColor(getResources().getColor(R.color.white));
                    tv_app_title_title.setTextColor(getResources().getColor(R.color.white));
                    iv_app_title_return.setImageResource(R.mipmap.iv_shop_details_return);
                } else if (getIntent().getStringExtra("type").equals("tjpy")) {
                    tv_app_title_right_text.setText("已推荐列表");
                    tv_app_title_right_text.setTextColor(getResources().getColor(R.color.color_2f7af7));
                    tv_app_title_title.setText("推荐朋友");
                }
            }

        }

        //h5的来源
        if (getIntent().getStringExtra("isH5Source") != null) {
            isH5Source = getIntent().getStringExtra("isH5Source");
        }

        //从消息推送进来
        if (getIntent().getStringExtra("isMsgPush") != null) {
            baseUrl = getIntent().getStringExtra("baseUrl");
            rl_app_title_share.setVisibility(View.GONE);
            tv_app_title_title.setText(getIntent().getStringExtra("webTitle"));
        }


        rl_app_title_return.setOnClickListener(this);
        rl_app_title_share.setOnClickListener(this);
        tv_app_title_right_text.setOnClickListener(this);

        initView();

    }

    /**
     * 界面初始化及载入处理方法
     */
    private void initView() {


        // Text zoom is fixed at 100% and wide-viewport/overview mode is on, so pages lay out to
        // their own viewport width whatever the system font scale.
        WebSettings webSettings = wv_activity_web_view.getSettings();
        webSettings.setTextZoom(100);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        //开启DOM存储
        webSettings.setDomStorageEnabled(true);
        //允许加载网络图片
        wv_activity_web_view.getSettings().setBlockNetworkImage(false);
        JavaScriptInterface javaScriptInterface = new JavaScriptInterface(this);

        // Only one bridge name is registered per page, matching the branch showToast will take for
        // the same isH5Source.
        if (isH5Source.equals("vip")) {
            wv_activity_web_view.addJavascriptInterface(javaScriptInterface, "AndroidBuy");
        } else if (isH5Source.equals("tjpy")) {
            wv_activity_web_view.addJavascriptInterface(javaScriptInterface, "AndroidTjpy");
        } else if (isH5Source.equals("tel")) {
            wv_activity_web_view.addJavascriptInterface(javaScriptInterface, "AndroidDial");
        }

        wv_activity_web_view.getSettings().setLightTouchEnabled(true);
        wv_activity_web_view.getSettings().setJavaScriptEnabled(true);
        //允许访问来自文件的网址
        wv_activity_web_view.getSettings().setAllowFileAccessFromFileURLs(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 5.0以上开启混合模式加载
            wv_activity_web_view.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        //WebChromeClient主要处理解析，渲染网页等浏览器做的事情
        wv_activity_web_view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(final WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // With no network the callback does nothing, so the bar is neither shown nor
                // advanced while offline.
                if (!MyUtils.isNetworkAvailable(WebViewActivity.this)) {
                    return;
                }
                //加载进度条
                if (hbl_activity_web_view != null) {
                    if (View.VISIBLE != hbl_activity_web_view.getVisibility()) {
                        hbl_activity_web_view.setVisibility(View.VISIBLE);
                    }

                    // For example, progress 50 is drawn directly. Progress 85 starts a 3000 ms run
                    // to 100 and sets isContinue, so later calls at 90 or 100 are ignored until
                    // that run ends and calls finishOperation(true).
                    if (newProgress >= 80) {
                        if (isContinue) {
                            return;
                        }
                        hbl_activity_web_view.setCurProgress(100, 3000L, new HProgressBarLoading.OnEndListener() {
                            @Override
                            public void onEnd() {
                                finishOperation(true);//此时进度值已设为100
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
        //WebViewClient帮助WebView去处理一些页面控制和请求通知
        wv_activity_web_view.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the page load when the certificate check fails, rather than
                // going on.
                handler.cancel();//证书错误时取消加载
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // This older callback overload passes no request, so every error it reports takes
                // the failure path.
                errorOperation();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url == null) return false;
                try {
                    // These schemes are handed to other apps through ACTION_VIEW instead of being
                    // loaded in the WebView.
                    if (url.startsWith("weixin://") //微信
                            || url.startsWith("alipays://") //支付宝
                            || url.startsWith("mailto:") //邮箱
                            || url.startsWith("tel:")//电话
                            || url.startsWith("dianping://")//大众点评
                            ) {

                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    // When no installed app handles the scheme, starting the activity throws.
                    // Returning true then consumes the link, so the WebView does not try to load
                    // it.
                    return true;//没有安装该app时，返回true，表示拦截自定义链接，但不跳转，避免弹出上面的错误页面
                }
                //其他url在当前WebView中加载
                wv_activity_web_view.loadUrl(url);
                Log.e("1111111", url);
                return true;
            }
        });
        wv_activity_web_view.loadUrl(baseUrl);
        Log.e("1111111", baseUrl);
    }


    /**
     * 发生错误的处理方法
     */
    private void errorOperation() {
        // The page is hidden at once, so its error content is not shown while the bar animates.
        if (wv_activity_web_view != null) {
            wv_activity_web_view.setVisibility(View.INVISIBLE);
        }
        if (hbl_activity_web_view != null) {
            if (View.VISIBLE != hbl_activity_web_view.getVisibility()) {
                hbl_activity_web_view.setVisibility(View.VISIBLE);
            }
            // The bar is run in two 3500 ms steps, first to 80 and then to 100, before the failure
            // message appears. The null checks guard against the views being gone by the time each
            // step ends.
            hbl_activity_web_view.setCurProgress(80, 3500L, new HProgressBarLoading.OnEndListener() {
                @Override
                public void onEnd() {
                    if (hbl_activity_web_view == null) return;
                    hbl_activity_web_view.setCurProgress(100, 3500L, new HProgressBarLoading.OnEndListener() {
                        @Override
                        public void onEnd() {
                            // false代表加载失败
                            finishOperation(false);
                        }
                    });
                }
            });
        }
    }

    /**
     * 结束时的处理方法
     */
    private void finishOperation(boolean isSuccess) {
        // A failed load shows the tap-to-reload text. Tapping it hides the text and reloads, and
        // the next successful finish hides it again.
        if (hbl_activity_web_view == null) return;
        hbl_activity_web_view.setNormalProgress(100);
        tv_center_badnet.setVisibility(isSuccess ? View.INVISIBLE : View.VISIBLE);
        tv_center_badnet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_center_badnet.setVisibility(View.INVISIBLE);
                wv_activity_web_view.reload();
            }
        });
        hideProgressWithAnim();
    }

    /**
     * After the 1000 ms fade the bar is removed. The page is made visible only if the failure text
     * is not showing, so a failed load leaves the page hidden.
     */
    private void hideProgressWithAnim() {
        if (hbl_activity_web_view != null) {
            AnimationSet dismissAnim = getDismissAnim(this);
            dismissAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    hbl_activity_web_view.setVisibility(View.GONE);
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

    private AnimationSet getDismissAnim(Context context) {
        AnimationSet dismiss = new AnimationSet(context, null);
        AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
        alpha.setDuration(1000);
        dismiss.addAnimation(alpha);
        return dismiss;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_web_view;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key moves back through the WebView's history first; it falls through to the
        // default behaviour only when there is no earlier page.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wv_activity_web_view.canGoBack()) {
            wv_activity_web_view.goBack(); //goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 检测设备是否存在虚拟按键栏
     *
     * @param context 上下文
     * @return true为存在
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        // The framework's config_showNavigationBar value is the starting point, and the system
        // property can override it: "1" forces false and "0" forces true. Any reflection failure
        // is swallowed and keeps whatever value was found so far.
        boolean hasNavigationBar = false;
        try {
            Resources rs = context.getResources();
            int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
            if (id > 0) {
                hasNavigationBar = rs.getBoolean(id);
            }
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
        return hasNavigationBar;

    }


    /**
     * 设置控件边距
     */
    public void margin(View v, int l, int t, int r, int b) {
        // Layout parameters that are not MarginLayoutParams are left untouched, so the call then
        // has no effect.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) v.getLayoutParams()).setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    /**
     * 获取虚拟按键高度
     *
     * @return 虚拟按键高度
     */
    public static int getNavigationBarHeight(Activity activity) {
        // If the navigation_bar_height identifier is not found, resourceId stays 0 and
        // getDimensionPixelSize throws Resources.NotFoundException.
        int resourceId = 0;
        Resources rs = activity.getResources();
        resourceId = rs.getIdentifier("navigation_bar_height", "dimen", "android");

        return rs.getDimensionPixelSize(resourceId);
    }


    /**
     * 友盟统计
     */


    @Override
    protected void onResume() {
        // Each resume is paired with the onPause report below, so the analytics agent sees the
        // page's visible time.
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    /**
     * js和android交互
     */
    public class JavaScriptInterface {

        Context mContext;

        /**
         * Instantiate the interface and set the context
         */
        JavaScriptInterface(Context c) {
            mContext = c;
        }

        /**
         * The branch is chosen by isH5Source, not by the argument. With vip nothing happens. With
         * tjpy the share fields are replaced with a referral URL holding the user id and city id,
         * and the share sheet opens. With tel the argument is used as the number for the dialer.
         */
        @JavascriptInterface
        public void showToast(String str) {
            if (!isH5Source.equals("vip")) {
                if (isH5Source.equals("tjpy")) {
                    shareUrl = "http://m.shopreferral.example/recommendlogin?userId=" + Tool.getUser(mContext).getData().getId() + "&cityId=" + Tool.getUserAddress(mContext).getCityId() + "&move=android";
                    shareTitle = "优铺";
                    shareMsg = "中国商办联卖联租平台-CBMLS";
                    showShare();
                } else if (isH5Source.equals("tel")) {
                    //打电话
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + str));
                    startActivity(intent);

                }
            }

        }
    }


    /**
     * The customize callback fills in title, text, icon and link for Sina Weibo, the three WeChat
     * targets and QQ. QQ gets the link through setTitleUrl, the WeChat targets are sent as web
     * pages, and any other platform keeps the defaults.
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                if ("SinaWeibo".equals(platform.getName())) {
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setText(shareMsg);
                    paramsToShare.setImageUrl(Constants.DEF_ICON);
                    paramsToShare.setUrl(shareUrl);
                }
                if ("Wechat".equals(platform.getName())) {
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setUrl(shareUrl);
                    paramsToShare.setText(shareMsg);
                    paramsToShare.setImageUrl(Constants.DEF_ICON);
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
                if ("WechatFavorite".equals(platform.getName())) {
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setUrl(shareUrl);
                    paramsToShare.setText(shareMsg);
                    paramsToShare.setImageUrl(Constants.DEF_ICON);
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
                if ("WechatMoments".equals(platform.getName())) {
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setUrl(shareUrl);
                    paramsToShare.setText(shareMsg);
                    paramsToShare.setImageUrl(Constants.DEF_ICON);
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
                if ("QQ".equals(platform.getName())) {
                    paramsToShare.setTitleUrl(shareUrl);
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setText(shareMsg);
                    paramsToShare.setImageUrl(Constants.DEF_ICON);
                }
            }
        });

        // Each outcome only shows a toast: success, failure or cancel.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
                String platformName = platform.getName();
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(Platform platform, int action) {
                Toast.makeText(mContext, "分享取消", Toast.LENGTH_SHORT).show();
            }
        });

        // 启动分享GUI
        oks.show(mContext);
    }
}
