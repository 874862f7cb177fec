/*
 * Shows a web page in a WebView for a URL passed by intent, with title-bar actions around it for
 * sharing, logging out or signing up for an event. initEvent reads the intent extras into fields
 * and configures the buttons, then calls initView. initView sets up the WebView, its progress bar
 * and error display, and a JavaScript bridge, then loads the page. The showShare field decides
 * which title action is live and which bridge name and behaviour the page gets: 'exit' means
 * logout and phone dialing, otherwise the page leads to a purchase flow in GoPayActivity. Sign-up
 * checks go through the presenter and come back in response with tag 4.
 */
package com.up.upcbmls.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.up.upcbmls.R;
import com.up.upcbmls.api.Constants;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.base.BaseApplication;
import com.up.upcbmls.presenter.impl.WebViewAPresenterImpl;
import com.up.upcbmls.presenter.inter.IWebViewAPresenter;
import com.up.upcbmls.util.MyUtils;
import com.up.upcbmls.util.ToastUtils;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.diy.progress.HProgressBarLoading;
import com.up.upcbmls.view.inter.IWebViewAView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 网页展示页面
 */

public class ActivityWebViewActivity extends BaseActivity implements View.OnClickListener, IWebViewAView {

    @BindView(R.id.tv_app_title_title)
    TextView tv_activity_title;  //title标题
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_return;  //返回键
    @BindView(R.id.tv_app_title_fx)
    TextView tv_activity_right_text;  //title右边文字
    @BindView(R.id.rl_app_title_share)
    RelativeLayout rl_app_title_share;//分享按钮
    @BindView(R.id.iv_app_title_fx)
    ImageView iv_app_title_right;

    @BindView(R.id.top_progress)
    HProgressBarLoading mTopProgress; // 顶部进度条
    @BindView(R.id.tv_center_badnet)
    TextView mTvCenterBadnet;  //  网络异常

    @BindView(R.id.wv_activity_webview)
    WebView wv_activity_webview;
    @BindView(R.id.btn_bm)
    Button btnBm;

    Intent intent;
    String baseUrl;
    /**
     * Set once the bar starts its final run to 100, so later progress reports at or above 80 don't
     * restart that run. The run's end listener clears it.
     */
    boolean isContinue = false;
    /**
     * Forwarded unchanged as the 'type' extra when the JS bridge opens GoPayActivity.
     */
    String type = "";
    String showShare = ""; //yes显示分享按钮，exit显示退出登录
    String title = "";
    String teamId="";
    /**
     * URL handed to the share sheet. It is baseUrl as received, or baseUrl with a trailing
     * move=android suffix cut off when sharing is on.
     */
    String shareUrl="";
    String pushId = "";//活动id
    String shareImg = "";
    /**
     * Thumbnail for the share card, filled asynchronously by Glide. The share parameters read
     * whatever it holds when a platform is picked.
     */
    Bitmap wxBitMap;
    String shareMsg = "优铺资讯";
    private IWebViewAPresenter mIWebViewAPresenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_webview_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; they are null until this runs, and initEvent and initView
        // use them.
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.rl_app_title_share:

                // Sharing only works when the intent set showShare to 'yes'; otherwise this click
                // does nothing.
                if (showShare.equals("yes")) {
                    Glide.get(this).clearMemory();
                    // A non-null shareImg extra overrides the field; an empty or missing image
                    // falls back to the app icon constant.
                    if(getIntent().getStringExtra("shareImg")!=null){
                        shareImg = getIntent().getStringExtra("shareImg");
                    }
                    if(TextUtils.isEmpty(shareImg)){
                        // Glide loads asynchronously, so wxBitMap is set whenever the image
                        // arrives, possibly after the share sheet below has opened.
                        Glide.with(this)
                                .load(Constants.MPB_ICON)
                                .into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                        wxBitMap = Tool.createBitmapThumbnail(((BitmapDrawable) resource).getBitmap(), false);
                                    }
                                });
                    } else {
                        Glide.with(this)
                                .load(shareImg)
                                .into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                        wxBitMap = Tool.createBitmapThumbnail(((BitmapDrawable) resource).getBitmap(), false);
                                    }
                                });
                    }
                    shareNameAndUrl();

                }
                break;
            case R.id.tv_app_title_fx:
                // The logout path is active only when showShare is 'exit', the mode in which this
                // text is relabelled as logout.
                if (showShare.equals("exit")) {
                    if (Tool.getUser(this) != null) {
                        // Removes the stored user, resets RetrofitHelper and posts the 'hideYw'
                        // string event to EventBus subscribers before closing this page.
                        Tool.deleteUser(this);
                        RetrofitHelper.clearRetrofitHelper();
                        EventBus.getDefault().post("hideYw");
                        finish();
                    } else {
                        ToastUtils.showShort(this, "暂时没有要退出的用户");
                    }
                }

                break;

            case R.id.btn_bm:
                // Logged-in users get a server sign-up check through the presenter, answered in
                // response with tag 4; others are sent to LoginActivity.
                if (Tool.getUser(this) != null) {//已登录，可以报名
                    mIWebViewAPresenter.isSignUp(pushId);
                } else {//未登录
                    intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_app_title_return:
                // The return button empties the shared BaseApplication.list, when it exists,
                // before finishing.
                if (BaseApplication.list != null) {
                    BaseApplication.list.clear();
                }

                finish();
                break;
            default:
                break;
        }
    }

    /* *
    * 分享
    * */
    private void shareNameAndUrl() {
        // Shares the page under its intent title and shareUrl.
        showShare(title, shareUrl);

    }

    @Override
    protected void initEvent() {
        // Set before the status check, because a status other than '0' replaces this listener with
        // one that only shows a toast.
        btnBm.setOnClickListener(this);
        mIWebViewAPresenter = new WebViewAPresenterImpl(this);
        // pushId stays empty when no id extra was passed; it is the value isSignUp and the sign-up
        // screen receive.
        if (getIntent().getStringExtra("id") != null) {
            pushId = getIntent().getStringExtra("id");
            Log.e("huodongId", "----------WebView---------活动id:" + pushId);
        }
        //判断urlType是否为空查看是否有活动报名按钮
        if (getIntent().getStringExtra("urlType") != null) {
            // Any urlType extra shows the sign-up button. With a null status the button keeps this
            // activity as its listener and keeps the text from the layout.
            btnBm.setVisibility(View.VISIBLE);
            if (getIntent().getStringExtra("status") != null) {//status 0可报名，其他为活动已结束
                // Status '0' keeps the sign-up listener. A value such as '1' swaps in a listener
                // that only reports the event as ended.
                if (getIntent().getStringExtra("status").equals("0")) {
                    btnBm.setText("活动报名");
                } else {
                    btnBm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(ActivityWebViewActivity.this,"活动已结束",Toast.LENGTH_SHORT).show();
                        }
                    });
                    btnBm.setText("活动已结束");
                }
            }
        } else {
            btnBm.setVisibility(View.GONE);
        }


        // baseUrl is the page to load; shareUrl takes a copy before any suffix is appended.
        baseUrl = getIntent().getStringExtra("baseUrl");
        shareUrl = baseUrl;
        /*flag为空且是M站地址时，在url后追加&move=android
                    * */
        if (getIntent().getStringExtra("flag")==null&&baseUrl.startsWith("http://m.shopone.example")) {
            // Applies only when there is no flag extra and the URL starts with the fixed
            // mobile-site prefix. The suffix is always added with '&', whether or not the URL
            // already has a query.
            baseUrl += "&move=android";
        }
        Log.e("strSubString", "baseUrl:" + baseUrl);
        Log.e("strSubString", "有些不需要分享，所以带着没问题分享shareUrl:" + shareUrl);

        // The title extra fills the title bar and later becomes the share title.
        tv_activity_title.setText(getIntent().getStringExtra("title"));//标题栏
        if (tv_activity_title.getText().toString().equals("邀请朋友")){
        }else if (tv_activity_title.getText().toString().equals("发展团队")){
        }
        title = getIntent().getStringExtra("title");
        rl_app_return.setOnClickListener(this);
        tv_activity_right_text.setOnClickListener(this);
        rl_app_title_share.setOnClickListener(this);
        //type传给支付页面
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }
        // showShare picks the title-bar mode. 'yes' shows the share icon and 'exit' relabels the
        // right-hand text as logout; other values leave both as the layout has them.
        if (getIntent().getStringExtra("showShare") != null) {
            showShare = getIntent().getStringExtra("showShare");
            if (showShare.equals("yes")) {
                rl_app_title_share.setVisibility(View.VISIBLE);
                iv_app_title_right.setImageResource(R.mipmap.iv_details_fx);
                /* 加了move=android后结尾就是&move=android或?move=android
                 * 我们需要去掉这个后缀方便处理shareUrl
                 * */
                String urlSuffix = baseUrl.substring(baseUrl.length() - 13);
                // Example: a baseUrl ending in '/p?a=1&move=android' ends with the 13-character
                // '&move=android', so shareUrl becomes the same URL ending in '/p?a=1'. Without
                // the suffix, shareUrl stays the original baseUrl.
                if(urlSuffix.equals("&move=android")||urlSuffix.equals("?move=android")){
                    shareUrl = baseUrl.substring(0, baseUrl.length() - 13);
                }
            }else if (showShare.equals("exit")){
                tv_activity_right_text.setText("退出登录");
            }
        }

        if (getIntent().getStringExtra("teamId")!=null){
            teamId = getIntent().getStringExtra("teamId");
        }


        // Runs after the fields above are set, because it reads showShare to choose the bridge
        // name and baseUrl to load the page.
        initView();

        intent = new Intent(this, GoPayActivity.class);//支付的类GoPayActivity
    }

    @Override
    public <T> void response(T model, int tag) {
        // Tag 4 is the sign-up check result, and its model is a status string.
        if (tag == 4) {//success
            String status = (String) model;
            // '0' means the user may sign up, so the sign-up form opens with the event id. '2'
            // reports a conflict with an event in the same time slot. '1' and any other value show
            // the already-signed-up message.
            if (status.equals("0")) {
                Intent intent = new Intent(this, ActivitySignUpActivity.class);
                intent.putExtra("id", pushId);
                startActivity(intent);
            } else if (status.equals("1")) {
                Toast.makeText(this, "已报名该活动，不能重复报名", Toast.LENGTH_SHORT).show();
            } else if (status.equals("2")) {
                Toast.makeText(this, "相同时间段的活动只能报名一场", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "已报名该活动，不能重复报名", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public <T> T request(int tag) {
        // Supplies nothing for any tag.
        return null;
    }

    /**
     * 初始化WebView
     */
    private void initView() {
        WebSettings settings = wv_activity_webview.getSettings();
        //设置WebView自适应屏幕大小
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);

        // DOM storage, network images, JavaScript and file-URL access are all enabled so that
        // pages relying on them run.
        wv_activity_webview.getSettings().setDomStorageEnabled(true);
        wv_activity_webview.getSettings().setBlockNetworkImage(false);
        JavaScriptInterface jsi = new JavaScriptInterface(this);
        wv_activity_webview.getSettings().setLightTouchEnabled(true);
        //让WebView支持JavaScript脚本
        wv_activity_webview.getSettings().setJavaScriptEnabled(true);
        wv_activity_webview.getSettings().setAllowFileAccessFromFileURLs(true);
        // Mixed-content mode exists only from Lollipop on; compatibility mode lets an HTTPS page
        // load some HTTP resources.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wv_activity_webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //设置WebView的进度条与显示
        wv_activity_webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                //防止网络状态变化时导致崩溃
                boolean networkConnected = MyUtils.isNetworkAvailable(ActivityWebViewActivity.this);
                // With no network the callback returns early, leaving the bar where it was.
                if (!networkConnected) {
                    return;
                }

                if (mTopProgress != null) {
                    if (View.VISIBLE != mTopProgress.getVisibility()) {
                        mTopProgress.setVisibility(View.VISIBLE);
                    }
                    // Example: at 85 with isContinue false, the bar animates to 100 over 3000 ms
                    // and isContinue turns true. Later reports of 90 or 100 then return early
                    // until onEnd finishes successfully and resets the flag. Below 80 the bar
                    // simply tracks the value.
                    if (newProgress >= 80) {
                        if (isContinue) {
                            return;
                        }
                        mTopProgress.setCurProgress(100, 3000, new HProgressBarLoading.OnEndListener() {
                            @Override
                            public void onEnd() {
                                finishOperation(true);
                                isContinue = false;
                            }
                        });
                        isContinue = true;
                    } else {
                        mTopProgress.setNormalProgress(newProgress);
                    }
                }
            }
        });


        wv_activity_webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load instead of proceeding.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Load errors switch to the failure animation, which ends with the bad-network
                // text showing.
                errorOperation();
            }
        });

        // The bridge is exposed to page JavaScript as 'AndroidDial' in logout mode and as
        // 'AndroidBuy' otherwise. Both names reach the same showToast, which checks showShare
        // again.
        if(showShare.equals("exit")){
            wv_activity_webview.addJavascriptInterface(jsi, "AndroidDial");
        }else {
            wv_activity_webview.addJavascriptInterface(jsi, "AndroidBuy");
        }


        // Loads baseUrl, which may carry the appended suffix, not shareUrl.
        wv_activity_webview.loadUrl(baseUrl);
        Log.e("baseUrl", "baseUrl--------->:" + baseUrl);
    }

    /**
     * 返回按键监听，
     * 防止在webview中有链接时，返回键会直接退出activity
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按下键盘上返回按钮
        if (keyCode == KeyEvent.KEYCODE_BACK && wv_activity_webview.canGoBack()) {
            // Back first steps through the page history; the activity's default back handling runs
            // only when there is no history left.
            wv_activity_webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Hides the page, then runs the bar to 80 over 3500 ms and on to 100 over another 3500 ms. The
     * two stages are chained through OnEndListener and end in finishOperation(false).
     */
    private void errorOperation() {
        if (wv_activity_webview != null) {
            wv_activity_webview.setVisibility(View.INVISIBLE);
        }
        if (mTopProgress != null) {
            if (View.VISIBLE != mTopProgress.getVisibility()) {
                mTopProgress.setVisibility(View.VISIBLE);
            }
            mTopProgress.setCurProgress(80, 3500, new HProgressBarLoading.OnEndListener() {
                @Override
                public void onEnd() {
                    if (mTopProgress != null) {
                        mTopProgress.setCurProgress(100, 3500, new HProgressBarLoading.OnEndListener() {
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
     * Completes the bar and shows the bad-network text only on failure. Tapping that text hides it
     * and reloads the page, and the bar's fade-out follows. Nothing happens if the bar view is
     * null.
     */
    private void finishOperation(boolean isSuccess) {
        if (mTopProgress != null) {
            mTopProgress.setNormalProgress(100);
            mTvCenterBadnet.setVisibility(isSuccess ? View.INVISIBLE : View.VISIBLE);
            mTvCenterBadnet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTvCenterBadnet.setVisibility(View.INVISIBLE);
                    wv_activity_webview.reload();
                }
            });
            hideProgressWithAnim();
        }
    }

    /**
     * Fades the bar out. When the fade ends, the bar is removed from layout and the page is
     * revealed unless the bad-network text is showing, so a failed page stays hidden.
     */
    private void hideProgressWithAnim() {
        if (mTopProgress != null) {
            AnimationSet dismissAnim = getDismissAnim(this);
            dismissAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mTopProgress.setVisibility(View.GONE);
                    if (mTvCenterBadnet.getVisibility() != View.VISIBLE) {
                        wv_activity_webview.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mTopProgress.startAnimation(dismissAnim);
        }
    }

    /**
     * A one-second alpha fade from fully opaque to fully transparent.
     */
    private AnimationSet getDismissAnim(Context context) {
        AnimationSet mDismissAnim = new AnimationSet(context, null);
        AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
        alpha.setDuration(1000); //设置动画持续时间
        mDismissAnim.addAnimation(alpha);
        return mDismissAnim;
    }


    /**
     * js访问android原生代码
     */
    public class JavaScriptInterface {
        Context mContext;

        /**
         * Instantiate the interface and set the context
         */
        JavaScriptInterface(Context context) {
            mContext = context;
        }

        /**
         * 获取js传过来的值
         *
         * @param msgToApp 电话号码或支付用的id
         */
        @JavascriptInterface
        public void showToast(String msgToApp) {
            Log.e("toast", "msgToast:" + msgToApp);
            // Page JavaScript calls this on the WebView's background thread, not the UI thread. In
            // logout mode the message is a phone number, and the dialer opens prefilled with it.
            // Otherwise it is an order id, passed to GoPayActivity with payType 'id' and this
            // activity's type.
            if (showShare.equals("exit")) {
                Uri uri = Uri.parse("tel:"+msgToApp);
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                startActivity(intent);
            } else {
                Intent intent = new Intent(ActivityWebViewActivity.this, GoPayActivity.class);//支付的类GoPayActivity
                intent.putExtra("type", type);
                intent.putExtra("id", msgToApp);
                intent.putExtra("payType", "id");

                startActivity(intent);
                // Registers this activity through BaseApplication.addActivity after the payment
                // screen has been started.
                BaseApplication.addActivity(ActivityWebViewActivity.this);
            }


        }
    }

    /**
     * 一键分享
     */
    private void showShare(final String name, final String url) {
        // Builds a one-key share sheet. The customize callback fills in title, URL, text and
        // thumbnail as a web-page share only for the two named platforms; other platforms keep the
        // parameters the sheet sets.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                Log.e("platform.getName()","platform.getName():--------------------:"+platform.getName());

                // Both platform branches set identical parameters from the captured name and url.
                if ("Wechat".equals(platform.getName())) {
                    paramsToShare.setTitle(name);
                    paramsToShare.setUrl(url);
                    paramsToShare.setText(shareMsg);
                    paramsToShare.setImageData(wxBitMap);
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
                if ("WechatMoments".equals(platform.getName())) {
                    paramsToShare.setTitle(name);
                    paramsToShare.setUrl(url);
                    paramsToShare.setText(shareMsg);
                    paramsToShare.setImageData(wxBitMap);
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
            }

        });
        // Share results on any platform are reported only as toasts and log lines.
        oks.setCallback(new PlatformActionListener() {

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.d("ShareLogin", "onComplete ---->  " + "分享成功");
                Toast.makeText(ActivityWebViewActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
                platform.getName();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Toast.makeText(ActivityWebViewActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
                Log.d("ShareLogin", "onError ---->  " + "失败" + throwable.getStackTrace().toString());
                Log.d("ShareLogin", "onError ---->  " + "失败" + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Toast.makeText(ActivityWebViewActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
                Log.d("ShareLogin", "onCancel ---->  " + "分享取消");
            }
        });
        // 启动分享GUI
        oks.show(this);

    }


    /**
     * Starts WebViewActivity from the given activity, passing baseUrl, title and flag as extras
     * under the same keys initEvent reads.
     */
    public static void launchActivity(Activity activity, String baseUrl, String webViewTitle, String flag) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("baseUrl", baseUrl);
        intent.putExtra("title", webViewTitle);
        intent.putExtra("flag", flag);
        activity.startActivity(intent);
    }
}
