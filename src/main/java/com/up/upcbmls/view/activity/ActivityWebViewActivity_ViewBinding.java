/*
 * Binds the views of ActivityWebViewActivity's layout to its fields through Butter Knife's lookup
 * helpers, and clears them again in unbind. One binding serves one activity instance, and unbind
 * may be called once; after it, the activity's view fields are null.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;
import com.up.upcbmls.view.diy.progress.HProgressBarLoading;

public class ActivityWebViewActivity_ViewBinding implements Unbinder {
  private ActivityWebViewActivity target;

  /**
   * Uses the window's decor view as the search root, so every bound view must already be in the
   * activity's content (layout set) when this runs.
   */
  public ActivityWebViewActivity_ViewBinding(ActivityWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws, naming the field, if its ID is absent or the view has another type.
   * Several field names differ from their IDs (tv_activity_right_text comes from tv_app_title_fx,
   * iv_app_title_right from iv_app_title_fx), so search by ID.
   */
  public ActivityWebViewActivity_ViewBinding(ActivityWebViewActivity target, View source) {
    this.target = target;

    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_return'", RelativeLayout.class);
    target.tv_activity_right_text = Utils.findRequiredViewAsType(source, R.id.tv_app_title_fx, "field 'tv_activity_right_text'", TextView.class);
    target.iv_app_title_right = Utils.findRequiredViewAsType(source, R.id.iv_app_title_fx, "field 'iv_app_title_right'", ImageView.class);
    target.rl_app_title_share = Utils.findRequiredViewAsType(source, R.id.rl_app_title_share, "field 'rl_app_title_share'", RelativeLayout.class);
    target.wv_activity_webview = Utils.findRequiredViewAsType(source, R.id.wv_activity_webview, "field 'wv_activity_webview'", WebView.class);
      target.mTopProgress = Utils.findRequiredViewAsType(source, R.id.top_progress, "field 'mTopProgress'", HProgressBarLoading.class);
      target.mTvCenterBadnet = Utils.findRequiredViewAsType(source, R.id.tv_center_badnet, "field 'mTvCenterBadnet'", TextView.class);
      target.btnBm = Utils.findRequiredViewAsType(source, R.id.btn_bm, "field 'btnBm'", Button.class);
  }

  @Override
  public void unbind() {
    ActivityWebViewActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.tv_activity_right_text = null;
    target.iv_app_title_right = null;
    target.rl_app_title_share = null;
    target.wv_activity_webview = null;
      target.mTopProgress = null;
      target.mTvCenterBadnet = null;
      target.btnBm = null;
  }
}
