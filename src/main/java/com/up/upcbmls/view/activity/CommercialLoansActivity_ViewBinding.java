/*
 * Looks up the seven view fields of CommercialLoansActivity by resource id, casts each to its
 * declared type, and clears them on unbind. The one-argument constructor searches the activity
 * window's decor view, so the content view must already be set. If a view is missing or of the
 * wrong type, the lookup throws and names the field. Only the first unbind works; a second call
 * throws IllegalStateException.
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

public class CommercialLoansActivity_ViewBinding implements Unbinder {
  private CommercialLoansActivity target;

  public CommercialLoansActivity_ViewBinding(CommercialLoansActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommercialLoansActivity_ViewBinding(CommercialLoansActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing under source or the view has
    // another class, and the fields after it stay unset.
    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.et_shop_release_lxrdh = Utils.findRequiredViewAsType(source, R.id.et_shop_release_lxrdh, "field 'et_shop_release_lxrdh'", EditText.class);
    target.tv_activity_login_verification_code = Utils.findRequiredViewAsType(source, R.id.tv_activity_login_verification_code, "field 'tv_activity_login_verification_code'", TextView.class);
    target.et_shop_release_yzm = Utils.findRequiredViewAsType(source, R.id.et_shop_release_yzm, "field 'et_shop_release_yzm'", EditText.class);
    target.btn_activity_shop_release_next = Utils.findRequiredViewAsType(source, R.id.btn_activity_shop_release_next, "field 'btn_activity_shop_release_next'", Button.class);
    target.et_shop_release_lxr = Utils.findRequiredViewAsType(source, R.id.et_shop_release_lxr, "field 'et_shop_release_lxr'", EditText.class);
  }

  @Override
  public void unbind() {
    CommercialLoansActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means any repeated call is stopped by the null check
    // above.
    this.target = null;

    // After this, the activity's bound fields are null, so any listener that still reads them will
    // see null.
    target.rl_app_title_return = null;
    target.tv_app_title_title = null;
    target.et_shop_release_lxrdh = null;
    target.tv_activity_login_verification_code = null;
    target.et_shop_release_yzm = null;
    target.btn_activity_shop_release_next = null;
    target.et_shop_release_lxr = null;
  }
}
