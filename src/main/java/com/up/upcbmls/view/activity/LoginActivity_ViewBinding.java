/*
 * Fills LoginActivity's annotated view fields from a view tree and clears them again. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * given root, assigning each field in turn and failing if a required view is missing or of the
 * wrong type. unbind sets the same fields back to null and may run only once per binding.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. Null marks a binding that has already been
   * released.
   */
  private LoginActivity target;

  /**
   * Uses the whole window as the search root, so the layout must already be set or the lookups
   * fail.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the field's type. The quoted
    // field name goes into the error if the view is absent.
    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.tv_app_title_right_text = Utils.findRequiredViewAsType(source, R.id.tv_app_title_right_text, "field 'tv_app_title_right_text'", TextView.class);
    target.tv_activity_login_phone = Utils.findRequiredViewAsType(source, R.id.tv_activity_login_phone, "field 'tv_activity_login_phone'", TextView.class);
    target.tv_activity_login_phone_pwd = Utils.findRequiredViewAsType(source, R.id.tv_activity_login_phone_pwd, "field 'tv_activity_login_phone_pwd'", TextView.class);
    target.et_activity_login_phone = Utils.findRequiredViewAsType(source, R.id.et_activity_login_phone, "field 'et_activity_login_phone'", EditText.class);
    target.tv_activity_login_verification_code = Utils.findRequiredViewAsType(source, R.id.tv_activity_login_verification_code, "field 'tv_activity_login_verification_code'", TextView.class);
    target.rl_activity_login_code = Utils.findRequiredViewAsType(source, R.id.rl_activity_login_code, "field 'rl_activity_login_code'", RelativeLayout.class);
    target.et_activity_login_code = Utils.findRequiredViewAsType(source, R.id.et_activity_login_code, "field 'et_activity_login_code'", EditText.class);
    // line_yzm and line_pwd are plain Views, so they are looked up without a type check.
    target.line_yzm = Utils.findRequiredView(source, R.id.line_yzm, "field 'line_yzm'");
    target.rl_activity_login_pwd = Utils.findRequiredViewAsType(source, R.id.rl_activity_login_pwd, "field 'rl_activity_login_pwd'", RelativeLayout.class);
    target.et_activity_login_pwd = Utils.findRequiredViewAsType(source, R.id.et_activity_login_pwd, "field 'et_activity_login_pwd'", EditText.class);
    target.line_pwd = Utils.findRequiredView(source, R.id.line_pwd, "field 'line_pwd'");
    target.tv_pwd_retrieve = Utils.findRequiredViewAsType(source, R.id.tv_pwd_retrieve, "field 'tv_pwd_retrieve'", TextView.class);
    target.btn_activity_login = Utils.findRequiredViewAsType(source, R.id.btn_activity_login, "field 'btn_activity_login'", Button.class);
    target.iv_activity_login_phone_clear = Utils.findRequiredViewAsType(source, R.id.iv_activity_login_phone_clear, "field 'iv_activity_login_phone_clear'", ImageView.class);
    target.ll_activity_register_retrieve_agreement = Utils.findRequiredViewAsType(source, R.id.ll_activity_register_retrieve_agreement, "field 'll_activity_register_retrieve_agreement'", LinearLayout.class);
    target.tv_activity_register_retrieve_agreement = Utils.findRequiredViewAsType(source, R.id.tv_activity_register_retrieve_agreement, "field 'tv_activity_register_retrieve_agreement'", TextView.class);
    target.iv_activity_xy_sel = Utils.findRequiredViewAsType(source, R.id.iv_activity_xy_sel, "field 'iv_activity_xy_sel'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the activity.
    this.target = null;

    // Drops each view reference. Any use of these fields after unbind sees null.
    target.rl_app_title_return = null;
    target.tv_app_title_title = null;
    target.tv_app_title_right_text = null;
    target.tv_activity_login_phone = null;
    target.tv_activity_login_phone_pwd = null;
    target.et_activity_login_phone = null;
    target.tv_activity_login_verification_code = null;
    target.rl_activity_login_code = null;
    target.et_activity_login_code = null;
    target.line_yzm = null;
    target.rl_activity_login_pwd = null;
    target.et_activity_login_pwd = null;
    target.line_pwd = null;
    target.tv_pwd_retrieve = null;
    target.btn_activity_login = null;
    target.iv_activity_login_phone_clear = null;
    target.ll_activity_register_retrieve_agreement = null;
    target.tv_activity_register_retrieve_agreement = null;
    target.iv_activity_xy_sel = null;
  }
}
