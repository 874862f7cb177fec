/*
 * Connects CompantAuthenticationActivity's annotated view fields to the views of its layout and
 * later disconnects them. The constructor looks up each view once by id inside a root view and
 * stores it in the matching activity field; unbind() clears the same fields and the stored target.
 * Binding needs the layout to be in place already, and unbind() may run only once per binding.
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

public class CompantAuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(); null afterwards marks the binding as cleared.
   */
  private CompantAuthenticationActivity target;

  public CompantAuthenticationActivity_ViewBinding(CompantAuthenticationActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public CompantAuthenticationActivity_ViewBinding(CompantAuthenticationActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field, taken from the description
    // string, when the id is absent or the view has another type, so a layout lacking one of these
    // ids stops binding at that field.
    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.ll_sflj_1 = Utils.findRequiredViewAsType(source, R.id.ll_sflj_1, "field 'll_sflj_1'", LinearLayout.class);
    target.iv_sflj_1 = Utils.findRequiredViewAsType(source, R.id.iv_sflj_1, "field 'iv_sflj_1'", ImageView.class);
    target.iv_sflj_2 = Utils.findRequiredViewAsType(source, R.id.iv_sflj_2, "field 'iv_sflj_2'", ImageView.class);
    target.ll_sflj_2 = Utils.findRequiredViewAsType(source, R.id.ll_sflj_2, "field 'll_sflj_2'", LinearLayout.class);
    target.ll_c_a_jbr_all = Utils.findRequiredViewAsType(source, R.id.ll_c_a_jbr_all, "field 'll_c_a_jbr_all'", LinearLayout.class);
    target.et_shop_release_xxdz = Utils.findRequiredViewAsType(source, R.id.et_shop_release_xxdz, "field 'et_shop_release_xxdz'", EditText.class);
    target.et_shop_release_jbr = Utils.findRequiredViewAsType(source, R.id.et_shop_release_jbr, "field 'et_shop_release_jbr'", EditText.class);
    target.et_shop_release_jbr_sfzh = Utils.findRequiredViewAsType(source, R.id.et_shop_release_jbr_sfzh, "field 'et_shop_release_jbr_sfzh'", EditText.class);
    target.et_shop_release_dw_zjh = Utils.findRequiredViewAsType(source, R.id.et_shop_release_dw_zjh, "field 'et_shop_release_dw_zjh'", EditText.class);
    target.et_shop_release_fr_name = Utils.findRequiredViewAsType(source, R.id.et_shop_release_fr_name, "field 'et_shop_release_fr_name'", EditText.class);
    target.et_shop_release_fr_sfzh = Utils.findRequiredViewAsType(source, R.id.et_shop_release_fr_sfzh, "field 'et_shop_release_fr_sfzh'", EditText.class);
    target.btn_activity_shop_release_next = Utils.findRequiredViewAsType(source, R.id.btn_activity_shop_release_next, "field 'btn_activity_shop_release_next'", Button.class);
    target.iv_activity_xy_sel = Utils.findRequiredViewAsType(source, R.id.iv_activity_xy_sel, "field 'iv_activity_xy_sel'", ImageView.class);
    target.tv_activity_register_retrieve_agreement = Utils.findRequiredViewAsType(source, R.id.tv_activity_register_retrieve_agreement, "field 'tv_activity_register_retrieve_agreement'", TextView.class);
  }

  @Override
  public void unbind() {
    CompantAuthenticationActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity keeps no reference to its
    // views after unbinding.
    target.rl_app_title_return = null;
    target.tv_app_title_title = null;
    target.ll_sflj_1 = null;
    target.iv_sflj_1 = null;
    target.iv_sflj_2 = null;
    target.ll_sflj_2 = null;
    target.ll_c_a_jbr_all = null;
    target.et_shop_release_xxdz = null;
    target.et_shop_release_jbr = null;
    target.et_shop_release_jbr_sfzh = null;
    target.et_shop_release_dw_zjh = null;
    target.et_shop_release_fr_name = null;
    target.et_shop_release_fr_sfzh = null;
    target.btn_activity_shop_release_next = null;
    target.iv_activity_xy_sel = null;
    target.tv_activity_register_retrieve_agreement = null;
  }
}
