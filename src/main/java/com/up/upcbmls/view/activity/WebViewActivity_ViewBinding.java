/*
 * Links twelve view fields of WebViewActivity to the views with matching ids in a source view, and
 * unbind sets each one back to null. The list matches WebViewActivityZp's binding plus
 * tv_app_title_right_text and tv_app_title_fx.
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

/**
 * Holds WebViewActivity until unbind. A null target means the bindings were already cleared.
 */
public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  /**
   * Uses the window's decor view as the search root, so it needs the activity's content view to be
   * set first.
   */
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type. The quoted text names the
    // field in the error raised when the view is missing or has another type.
    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.rl_app_title_share = Utils.findRequiredViewAsType(source, R.id.rl_app_title_share, "field 'rl_app_title_share'", RelativeLayout.class);
    target.ll_app_title = Utils.findRequiredViewAsType(source, R.id.ll_app_title, "field 'll_app_title'", LinearLayout.class);
    // tv_app_title_right_text and tv_app_title_fx are required lookups here, so WebViewActivity's
    // layout must contain both ids.
    target.tv_app_title_right_text = Utils.findRequiredViewAsType(source, R.id.tv_app_title_right_text, "field 'tv_app_title_right_text'", TextView.class);
    target.iv_app_title_return = Utils.findRequiredViewAsType(source, R.id.iv_app_title_return, "field 'iv_app_title_return'", ImageView.class);
    target.iv_app_title_fx = Utils.findRequiredViewAsType(source, R.id.iv_app_title_fx, "field 'iv_app_title_fx'", ImageView.class);
    target.hbl_activity_web_view = Utils.findRequiredViewAsType(source, R.id.hbl_activity_web_view, "field 'hbl_activity_web_view'", HProgressBarLoading.class);
    target.wv_activity_web_view = Utils.findRequiredViewAsType(source, R.id.wv_activity_web_view, "field 'wv_activity_web_view'", WebView.class);
    target.tv_center_badnet = Utils.findRequiredViewAsType(source, R.id.tv_center_badnet, "field 'tv_center_badnet'", TextView.class);
    target.ll_web_view = Utils.findRequiredViewAsType(source, R.id.ll_web_view, "field 'll_web_view'", LinearLayout.class);
    target.tv_app_title_fx = Utils.findRequiredViewAsType(source, R.id.tv_app_title_fx, "field 'tv_app_title_fx'", TextView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set above is reset here, including the two title-bar text views.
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
    target.tv_app_title_fx = null;
  }
}
