/*
 * Wires the views of OfficeReleaseTwoActivity's layout into that activity's fields and clears them
 * again through ButterKnife's Unbinder contract. Binding looks each id up in a source view tree,
 * checks its class and assigns it straight to the activity. unbind() drops the binder's target
 * reference and then nulls those same fields. The only state is that target reference, live from
 * construction until the first unbind(), so a binder instance serves one bind and at most one
 * unbind.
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
import com.up.upcbmls.view.diy.gridview.MyGridView;

public class OfficeReleaseTwoActivity_ViewBinding implements Unbinder {
  /**
   * Null only after unbind(); that null is the guard against unbinding twice.
   */
  private OfficeReleaseTwoActivity target;

  /**
   * Searches the window's decor view, so the activity's content layout has to be in place before
   * this constructor runs, or the first required lookup throws.
   */
  public OfficeReleaseTwoActivity_ViewBinding(OfficeReleaseTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root containing these ids can be passed instead of the decor view. Each lookup is required
   * and type-checked, so a missing id or a view of a different class throws at the first failing
   * line, leaving the fields assigned above it set.
   */
  public OfficeReleaseTwoActivity_ViewBinding(OfficeReleaseTwoActivity target, View source) {
    this.target = target;

    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.ll_shop_release_two_fcz_all = Utils.findRequiredViewAsType(source, R.id.ll_shop_release_two_fcz_all, "field 'll_shop_release_two_fcz_all'", LinearLayout.class);
    // Three grids are bound as MyGridView, so the layout must declare that class or a subclass
    // under each of these ids.
    target.mgv_list_sp = Utils.findRequiredViewAsType(source, R.id.mgv_list_sp, "field 'mgv_list_sp'", MyGridView.class);
    target.mgv_list_fcz = Utils.findRequiredViewAsType(source, R.id.mgv_list_fcz, "field 'mgv_list_fcz'", MyGridView.class);
    target.mgv_list_wts = Utils.findRequiredViewAsType(source, R.id.mgv_list_wts, "field 'mgv_list_wts'", MyGridView.class);
    target.et_shop_release_two_spjs = Utils.findRequiredViewAsType(source, R.id.et_shop_release_two_spjs, "field 'et_shop_release_two_spjs'", EditText.class);
    target.et_shop_release_two_zbpb = Utils.findRequiredViewAsType(source, R.id.et_shop_release_two_zbpb, "field 'et_shop_release_two_zbpb'", EditText.class);
    target.et_shop_release_two_hzyj = Utils.findRequiredViewAsType(source, R.id.et_shop_release_two_hzyj, "field 'et_shop_release_two_hzyj'", EditText.class);
    target.ll_shop_release_jysj_tc = Utils.findRequiredViewAsType(source, R.id.ll_shop_release_jysj_tc, "field 'll_shop_release_jysj_tc'", LinearLayout.class);
    target.tv_shop_release_jysj_day = Utils.findRequiredViewAsType(source, R.id.tv_shop_release_jysj_day, "field 'tv_shop_release_jysj_day'", TextView.class);
    // activity_popup is also bound by the first activity's binder. Each binder searches only its
    // own source tree, so the shared id name causes no clash between them.
    target.activity_popup = Utils.findRequiredViewAsType(source, R.id.activity_popup, "field 'activity_popup'", LinearLayout.class);
    target.tv_shop_release_hzyj_rent_left_unit = Utils.findRequiredViewAsType(source, R.id.tv_shop_release_hzyj_rent_left_unit, "field 'tv_shop_release_hzyj_rent_left_unit'", TextView.class);
    target.tv_shop_release_hzyj_rent_right_unit = Utils.findRequiredViewAsType(source, R.id.tv_shop_release_hzyj_rent_right_unit, "field 'tv_shop_release_hzyj_rent_right_unit'", TextView.class);
    target.tv_shop_release_spjs_key = Utils.findRequiredViewAsType(source, R.id.tv_shop_release_spjs_key, "field 'tv_shop_release_spjs_key'", TextView.class);
    target.tv_shop_release_spzp_key = Utils.findRequiredViewAsType(source, R.id.tv_shop_release_spzp_key, "field 'tv_shop_release_spzp_key'", TextView.class);
    target.tv_shop_release_msg_key = Utils.findRequiredViewAsType(source, R.id.tv_shop_release_msg_key, "field 'tv_shop_release_msg_key'", TextView.class);
    target.btn_activity_shop_release_commit = Utils.findRequiredViewAsType(source, R.id.btn_activity_shop_release_commit, "field 'btn_activity_shop_release_commit'", Button.class);
    target.et_activity_shop_release_two_lxr = Utils.findRequiredViewAsType(source, R.id.et_activity_shop_release_two_lxr, "field 'et_activity_shop_release_two_lxr'", EditText.class);
    target.et_activity_shop_release_two_lxrdh = Utils.findRequiredViewAsType(source, R.id.et_activity_shop_release_two_lxrdh, "field 'et_activity_shop_release_two_lxrdh'", EditText.class);
    target.btn_release_two_ht = Utils.findRequiredViewAsType(source, R.id.btn_release_two_ht, "field 'btn_release_two_ht'", Button.class);
    // The buy and rent options each bind an outer LinearLayout, a RelativeLayout row and an
    // ImageView. The num option that follows binds only its RelativeLayout row and ImageView, with
    // no outer container.
    target.ll_release_two_hzyj_buy_all = Utils.findRequiredViewAsType(source, R.id.ll_release_two_hzyj_buy_all, "field 'll_release_two_hzyj_buy_all'", LinearLayout.class);
    target.rl_release_two_hzyj_buy_sel = Utils.findRequiredViewAsType(source, R.id.rl_release_two_hzyj_buy_sel, "field 'rl_release_two_hzyj_buy_sel'", RelativeLayout.class);
    target.iv_release_two_hzyj_buy_sel = Utils.findRequiredViewAsType(source, R.id.iv_release_two_hzyj_buy_sel, "field 'iv_release_two_hzyj_buy_sel'", ImageView.class);
    target.ll_release_two_hzyj_rent_all = Utils.findRequiredViewAsType(source, R.id.ll_release_two_hzyj_rent_all, "field 'll_release_two_hzyj_rent_all'", LinearLayout.class);
    target.rl_release_two_hzyj_rent_sel = Utils.findRequiredViewAsType(source, R.id.rl_release_two_hzyj_rent_sel, "field 'rl_release_two_hzyj_rent_sel'", RelativeLayout.class);
    target.iv_release_two_hzyj_rent_sel = Utils.findRequiredViewAsType(source, R.id.iv_release_two_hzyj_rent_sel, "field 'iv_release_two_hzyj_rent_sel'", ImageView.class);
    target.rl_release_two_hzyj_num_sel = Utils.findRequiredViewAsType(source, R.id.rl_release_two_hzyj_num_sel, "field 'rl_release_two_hzyj_num_sel'", RelativeLayout.class);
    target.iv_release_two_hzyj_num_sel = Utils.findRequiredViewAsType(source, R.id.iv_release_two_hzyj_num_sel, "field 'iv_release_two_hzyj_num_sel'", ImageView.class);
    // These field names match their ids exactly, so the description string in a failure names the
    // same identifier used in the layout.
    target.et_shop_release_hzyj_rent_hzyj_rent_hzyj_num = Utils.findRequiredViewAsType(source, R.id.et_shop_release_hzyj_rent_hzyj_rent_hzyj_num, "field 'et_shop_release_hzyj_rent_hzyj_rent_hzyj_num'", EditText.class);
    target.et_shop_release_hzyj_rent_hzyj = Utils.findRequiredViewAsType(source, R.id.et_shop_release_hzyj_rent_hzyj, "field 'et_shop_release_hzyj_rent_hzyj'", EditText.class);
    target.et_shop_release_hzyj_buy_hzyj = Utils.findRequiredViewAsType(source, R.id.et_shop_release_hzyj_buy_hzyj, "field 'et_shop_release_hzyj_buy_hzyj'", EditText.class);
  }

  /**
   * Reverses the constructor; calling it twice throws IllegalStateException because the first call
   * leaves target null.
   */
  @Override
  public void unbind() {
    OfficeReleaseTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means the binder no longer refers to the activity, and repeated
    // calls fail before touching any field.
    this.target = null;

    // Every field set in the constructor is nulled here in the same order, so afterwards the
    // activity keeps no view references. A newly bound field needs a matching line here, or its
    // view outlives unbinding.
    target.tv_app_title_title = null;
    target.rl_app_title_return = null;
    target.ll_shop_release_two_fcz_all = null;
    target.mgv_list_sp = null;
    target.mgv_list_fcz = null;
    target.mgv_list_wts = null;
    target.et_shop_release_two_spjs = null;
    target.et_shop_release_two_zbpb = null;
    target.et_shop_release_two_hzyj = null;
    target.ll_shop_release_jysj_tc = null;
    target.tv_shop_release_jysj_day = null;
    target.activity_popup = null;
    target.tv_shop_release_hzyj_rent_left_unit = null;
    target.tv_shop_release_hzyj_rent_right_unit = null;
    target.tv_shop_release_spjs_key = null;
    target.tv_shop_release_spzp_key = null;
    target.tv_shop_release_msg_key = null;
    target.btn_activity_shop_release_commit = null;
    target.et_activity_shop_release_two_lxr = null;
    target.et_activity_shop_release_two_lxrdh = null;
    target.btn_release_two_ht = null;
    target.ll_release_two_hzyj_buy_all = null;
    target.rl_release_two_hzyj_buy_sel = null;
    target.iv_release_two_hzyj_buy_sel = null;
    target.ll_release_two_hzyj_rent_all = null;
    target.rl_release_two_hzyj_rent_sel = null;
    target.iv_release_two_hzyj_rent_sel = null;
    target.rl_release_two_hzyj_num_sel = null;
    target.iv_release_two_hzyj_num_sel = null;
    target.et_shop_release_hzyj_rent_hzyj_rent_hzyj_num = null;
    target.et_shop_release_hzyj_rent_hzyj = null;
    target.et_shop_release_hzyj_buy_hzyj = null;
  }
}
