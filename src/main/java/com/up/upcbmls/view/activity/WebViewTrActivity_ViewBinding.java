/*
 * Binds the activity's view fields by looking up each id under a root view and casting it to the
 * field's type, and clears the fields again on unbind. It has to be constructed after the
 * activity's content view is set. Each lookup is required, and it throws an exception naming the
 * field when the view is missing or has another type. unbind can run only once.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;
import com.up.upcbmls.view.diy.progress.HProgressBarLoading;

public class WebViewTrActivity_ViewBinding implements Unbinder {
    private WebViewTrActivity target;

    public WebViewTrActivity_ViewBinding(WebViewTrActivity target) {
        // Uses the window's decor view as the root, so each id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public WebViewTrActivity_ViewBinding(WebViewTrActivity target, View source) {
        // Fields are assigned in order, so if one lookup throws, the fields before it stay
        // assigned.
        this.target = target;

        target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
        target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
        target.rl_app_title_share = Utils.findRequiredViewAsType(source, R.id.rl_app_title_share, "field 'rl_app_title_share'", RelativeLayout.class);
        target.ll_app_title = Utils.findRequiredViewAsType(source, R.id.ll_app_title, "field 'll_app_title'", LinearLayout.class);
        target.tv_app_title_right_text = Utils.findRequiredViewAsType(source, R.id.tv_app_title_right_text, "field 'tv_app_title_right_text'", TextView.class);
        target.iv_app_title_return = Utils.findRequiredViewAsType(source, R.id.iv_app_title_return, "field 'iv_app_title_return'", ImageView.class);
        target.iv_app_title_fx = Utils.findRequiredViewAsType(source, R.id.iv_app_title_fx, "field 'iv_app_title_fx'", ImageView.class);
        target.hbl_activity_web_view = Utils.findRequiredViewAsType(source, R.id.hbl_activity_web_view, "field 'hbl_activity_web_view'", HProgressBarLoading.class);
        target.wv_activity_web_view = Utils.findRequiredViewAsType(source, R.id.wv_activity_web_view, "field 'wv_activity_web_view'", WebView.class);
        target.tv_center_badnet = Utils.findRequiredViewAsType(source, R.id.tv_center_badnet, "field 'tv_center_badnet'", TextView.class);
        target.ll_web_view = Utils.findRequiredViewAsType(source, R.id.ll_web_view, "field 'll_web_view'", RelativeLayout.class);
        target.iv_fztd = Utils.findRequiredViewAsType(source, R.id.iv_fztd, "field 'iv_fztd'", ImageView.class);
    }

    @Override
    public void unbind() {
        WebViewTrActivity target = this.target;
        // target is cleared before the fields, so a second unbind fails right away.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity holds no references to the layout's views, and any later
        // callback that reads these fields sees null.
        target.tv_app_title_title = null;
        target.rl_app_title_return = null;
        target.rl_app_title_share = null;
        target.ll_app_title = null;
        target.tv_app_title_right_text = null;
        target.iv_app_title_return = null;
        target.iv_app_title_fx = null;
        target.hbl_activity_web_view = null;
        target.wv_activity_web_view = null;
        target.tv_center_badnet = null;
        target.ll_web_view = null;
        target.iv_fztd = null;
    }
}
