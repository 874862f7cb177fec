/*
 * Binds the seven view fields of UserAuthenticationActivity, including the two text inputs, the
 * submit button, the agreement toggle and the agreement link, by id. unbind() clears them again.
 * Each lookup uses findRequiredViewAsType, which throws if a view is missing from the layout or
 * has a different type. Every listed id must therefore exist in the activity's layout. unbind()
 * can run only once per binding.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class UserAuthenticationActivity_ViewBinding implements Unbinder {
  private UserAuthenticationActivity target;

  /**
   * Resolves views from the window's decor view, so setContentView must already have run.
   */
  public UserAuthenticationActivity_ViewBinding(UserAuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Writes straight into the activity's package-private fields, so those fields cannot be made
   * private without breaking this binding.
   */
  public UserAuthenticationActivity_ViewBinding(UserAuthenticationActivity target, View source) {
    this.target = target;

    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.et_shop_release_xxdz = Utils.findRequiredViewAsType(source, R.id.et_shop_release_xxdz, "field 'et_shop_release_xxdz'", EditText.class);
    target.et_shop_release_jbr = Utils.findRequiredViewAsType(source, R.id.et_shop_release_jbr, "field 'et_shop_release_jbr'", EditText.class);
    target.btn_activity_shop_release_next = Utils.findRequiredViewAsType(source, R.id.btn_activity_shop_release_next, "field 'btn_activity_shop_release_next'", Button.class);
    target.iv_activity_xy_sel = Utils.findRequiredViewAsType(source, R.id.iv_activity_xy_sel, "field 'iv_activity_xy_sel'", ImageView.class);
    target.tv_activity_register_retrieve_agreement = Utils.findRequiredViewAsType(source, R.id.tv_activity_register_retrieve_agreement, "field 'tv_activity_register_retrieve_agreement'", TextView.class);
  }

  @Override
  public void unbind() {
    UserAuthenticationActivity target = this.target;
    // Calling unbind a second time throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so the guard above holds for
    // later calls.
    this.target = null;

    // After this, any click handler that touches these fields would find them null.
    target.rl_app_title_return = null;
    target.tv_app_title_title = null;
    target.et_shop_release_xxdz = null;
    target.et_shop_release_jbr = null;
    target.btn_activity_shop_release_next = null;
    target.iv_activity_xy_sel = null;
    target.tv_activity_register_retrieve_agreement = null;
  }
}
