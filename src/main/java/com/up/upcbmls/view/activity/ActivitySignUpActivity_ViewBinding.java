/*
 * Wires the views of ActivitySignUpActivity's layout into its fields and clears them again. A
 * constructor looks up each view by id under a root view, checks its type and stores it on the
 * activity. unbind then drops the activity reference and nulls every one of those fields, so it
 * must follow binding and can run only once.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class ActivitySignUpActivity_ViewBinding implements Unbinder {
  private ActivitySignUpActivity target;

  /**
   * With no root given, the activity's window decor view is searched, so the views must already be
   * in the window's hierarchy.
   */
  public ActivitySignUpActivity_ViewBinding(ActivitySignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivitySignUpActivity_ViewBinding(ActivitySignUpActivity target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the quoted field if the id is absent or its view
    // has another type. Field and id names can differ: tv_activity_title comes from
    // tv_app_title_title.
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_return'", RelativeLayout.class);
    target.et_activity_join_the_alliance_name = Utils.findRequiredViewAsType(source, R.id.et_activity_join_the_alliance_name, "field 'et_activity_join_the_alliance_name'", EditText.class);
    target.et_activity_join_the_alliance_szgs = Utils.findRequiredViewAsType(source, R.id.et_activity_join_the_alliance_szgs, "field 'et_activity_join_the_alliance_szgs'", EditText.class);
    target.et_activity_join_the_alliance_zw = Utils.findRequiredViewAsType(source, R.id.et_activity_join_the_alliance_zw, "field 'et_activity_join_the_alliance_zw'", EditText.class);
    target.btn_join_the_alliance_commit = Utils.findRequiredViewAsType(source, R.id.btn_join_the_alliance_commit, "field 'btn_join_the_alliance_commit'", Button.class);
    target.tv_activity_join_the_alliance_phone = Utils.findRequiredViewAsType(source, R.id.tv_activity_join_the_alliance_phone, "field 'tv_activity_join_the_alliance_phone'", TextView.class);
    target.et_activity_sign_up_remarks = Utils.findRequiredViewAsType(source, R.id.et_activity_sign_up_remarks, "field 'et_activity_sign_up_remarks'", EditText.class);
  }

  @Override
  public void unbind() {
    ActivitySignUpActivity target = this.target;
    // Because target is set to null just below, a second unbind call fails here instead of
    // repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.et_activity_join_the_alliance_name = null;
    target.et_activity_join_the_alliance_szgs = null;
    target.et_activity_join_the_alliance_zw = null;
    target.btn_join_the_alliance_commit = null;
    target.tv_activity_join_the_alliance_phone = null;
    target.et_activity_sign_up_remarks = null;
  }
}
