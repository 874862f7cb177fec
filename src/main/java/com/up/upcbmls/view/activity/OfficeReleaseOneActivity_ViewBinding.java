/*
 * Wires the views of OfficeReleaseOneActivity's layout into that activity's fields and clears them
 * again, following ButterKnife's Unbinder contract. A constructor looks up each view by resource
 * id in a source view tree, checks its type and stores it straight into the activity. unbind()
 * reverses that by nulling the same fields. The binder's only state is the target reference, set
 * on construction and cleared by the first unbind(), so an instance serves one bind and at most
 * one unbind. Because the fields are written directly, the activity's fields must be visible from
 * this package.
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

public class OfficeReleaseOneActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); a null value here is how unbind() detects a
   * repeated call.
   */
  private OfficeReleaseOneActivity target;

  /**
   * Binds against the activity's window decor view, so setContentView must already have run, or
   * the required lookups below find nothing and throw.
   */
  public OfficeReleaseOneActivity_ViewBinding(OfficeReleaseOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes the root to search explicitly, so a caller can bind against any view tree that contains
   * these ids. Every lookup is required: a missing id makes ButterKnife throw with the quoted
   * field description, and a view of another class fails the type check. The first failure aborts
   * binding, and the fields assigned before it stay set.
   */
  public OfficeReleaseOneActivity_ViewBinding(OfficeReleaseOneActivity target, View source) {
    this.target = target;

    // The order of these assignments doesn't matter, since each lookup depends only on the source
    // tree and its own id.
    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.activity_popup = Utils.findRequiredViewAsType(source, R.id.activity_popup, "field 'activity_popup'", LinearLayout.class);
    // Both grids are bound as MyGridView, so the layout must declare that class or a subclass
    // under these ids.
    target.gv_shop_release_ptss = Utils.findRequiredViewAsType(source, R.id.gv_shop_release_ptss, "field 'gv_shop_release_ptss'", MyGridView.class);
    target.gv_shop_release_tsbq = Utils.findRequiredViewAsType(source, R.id.gv_shop_release_tsbq, "field 'gv_shop_release_tsbq'", MyGridView.class);
    target.ll_shop_release_splx = Utils.findRequiredViewAsType(source, R.id.ll_shop_release_splx, "field 'll_shop_release_splx'", LinearLayout.class);
    target.ll_shop_release_wz = Utils.findRequiredViewAsType(source, R.id.ll_shop_release_wz, "field 'll_shop_release_wz'", LinearLayout.class);
    target.ll_shop_release_zxqk = Utils.findRequiredViewAsType(source, R.id.ll_shop_release_zxqk, "field 'll_shop_release_zxqk'", LinearLayout.class);
    target.ll_shop_release_fkfs = Utils.findRequiredViewAsType(source, R.id.ll_shop_release_fkfs, "field 'll_shop_release_fkfs'", LinearLayout.class);
    target.tv_shop_release_lx = Utils.findRequiredViewAsType(source, R.id.tv_shop_release_lx, "field 'tv_shop_release_lx'", TextView.class);
    target.tv_shop_release_wz = Utils.findRequiredViewAsType(source, R.id.tv_shop_release_wz, "field 'tv_shop_release_wz'", TextView.class);
    // Here the field name and its description string differ from the id searched. The view with id
    // tv_shop_release_zxqk lands in tv_shop_release_zz, and a failed lookup reports it under the
    // field name.
    target.tv_shop_release_zz = Utils.findRequiredViewAsType(source, R.id.tv_shop_release_zxqk, "field 'tv_shop_release_zz'", TextView.class);
    target.tv_shop_release_fkfs = Utils.findRequiredViewAsType(source, R.id.tv_shop_release_fkfs, "field 'tv_shop_release_fkfs'", TextView.class);
    target.et_shop_release_mj_jzmj_v = Utils.findRequiredViewAsType(source, R.id.et_shop_release_mj_jzmj_v, "field 'et_shop_release_mj_jzmj_v'", EditText.class);
    target.ll_shop_release_sffg = Utils.findRequiredViewAsType(source, R.id.ll_shop_release_sffg, "field 'll_shop_release_sffg'", LinearLayout.class);
    target.ll_f_work_jg_buy = Utils.findRequiredViewAsType(source, R.id.ll_f_work_jg_buy, "field 'll_f_work_jg_buy'", LinearLayout.class);
    target.btn_activity_shop_release_next = Utils.findRequiredViewAsType(source, R.id.btn_activity_shop_release_next, "field 'btn_activity_shop_release_next'", Button.class);
    // From here most option rows come in pairs, a LinearLayout container followed by an ImageView,
    // each bound separately by its own id.
    target.ll_sflj_1 = Utils.findRequiredViewAsType(source, R.id.ll_sflj_1, "field 'll_sflj_1'", LinearLayout.class);
    target.iv_sflj_1 = Utils.findRequiredViewAsType(source, R.id.iv_sflj_1, "field 'iv_sflj_1'", ImageView.class);
    target.ll_sflj_2 = Utils.findRequiredViewAsType(source, R.id.ll_sflj_2, "field 'll_sflj_2'", LinearLayout.class);
    target.iv_sflj_2 = Utils.findRequiredViewAsType(source, R.id.iv_sflj_2, "field 'iv_sflj_2'", ImageView.class);
    target.ll_sffg_1 = Utils.findRequiredViewAsType(source, R.id.ll_sffg_1, "field 'll_sffg_1'", LinearLayout.class);
    target.iv_sffg_1 = Utils.findRequiredViewAsType(source, R.id.iv_sffg_1, "field 'iv_sffg_1'", ImageView.class);
    target.ll_sffg_2 = Utils.findRequiredViewAsType(source, R.id.ll_sffg_2, "field 'll_sffg_2'", LinearLayout.class);
    target.iv_sffg_2 = Utils.findRequiredViewAsType(source, R.id.iv_sffg_2, "field 'iv_sffg_2'", ImageView.class);
    target.ll_szlc_1 = Utils.findRequiredViewAsType(source, R.id.ll_szlc_1, "field 'll_szlc_1'", LinearLayout.class);
    target.iv_szlc_1 = Utils.findRequiredViewAsType(source, R.id.iv_szlc_1, "field 'iv_szlc_1'", ImageView.class);
    // Two separate EditText ids feed the _dc_v and _dc_v2 fields, so both must exist in the layout
    // for binding to succeed.
    target.et_shop_release_szlc_dc_v = Utils.findRequiredViewAsType(source, R.id.et_shop_release_szlc_dc_v, "field 'et_shop_release_szlc_dc_v'", EditText.class);
    target.et_shop_release_szlc_dc_v2 = Utils.findRequiredViewAsType(source, R.id.et_shop_release_szlc_dc_v2, "field 'et_shop_release_szlc_dc_v2'", EditText.class);
    target.ll_szlc_dd_1 = Utils.findRequiredViewAsType(source, R.id.ll_szlc_dd_1, "field 'll_szlc_dd_1'", LinearLayout.class);
    target.iv_szlc_dd_1 = Utils.findRequiredViewAsType(source, R.id.iv_szlc_dd_1, "field 'iv_szlc_dd_1'", ImageView.class);
    target.et_shop_release_szlc_dd_v = Utils.findRequiredViewAsType(source, R.id.et_shop_release_szlc_dd_v, "field 'et_shop_release_szlc_dd_v'", EditText.class);
    target.et_shop_release_xxdz = Utils.findRequiredViewAsType(source, R.id.et_shop_release_xxdz, "field 'et_shop_release_xxdz'", EditText.class);
    target.et_shop_release_dj_v = Utils.findRequiredViewAsType(source, R.id.et_shop_release_dj_v, "field 'et_shop_release_dj_v'", EditText.class);
    target.et_shop_release_wyf_v = Utils.findRequiredViewAsType(source, R.id.et_shop_release_wyf_v, "field 'et_shop_release_wyf_v'", EditText.class);
    target.ll_office_release_dj = Utils.findRequiredViewAsType(source, R.id.ll_office_release_dj, "field 'll_office_release_dj'", LinearLayout.class);
    target.ll_office_release_rzj = Utils.findRequiredViewAsType(source, R.id.ll_office_release_rzj, "field 'll_office_release_rzj'", LinearLayout.class);
    target.ll_office_release_lp = Utils.findRequiredViewAsType(source, R.id.ll_office_release_lp, "field 'll_office_release_lp'", LinearLayout.class);
    target.et_shop_release_lp = Utils.findRequiredViewAsType(source, R.id.et_shop_release_lp, "field 'et_shop_release_lp'", EditText.class);
    target.et_shop_release_kfs = Utils.findRequiredViewAsType(source, R.id.et_shop_release_kfs, "field 'et_shop_release_kfs'", EditText.class);
    target.tv_office_release_wyf_x = Utils.findRequiredViewAsType(source, R.id.tv_office_release_wyf_x, "field 'tv_office_release_wyf_x'", TextView.class);
    target.et_shop_release_rzj_v = Utils.findRequiredViewAsType(source, R.id.et_shop_release_rzj_v, "field 'et_shop_release_rzj_v'", EditText.class);
    target.et_shop_release_gws_zx_v = Utils.findRequiredViewAsType(source, R.id.et_shop_release_gws_zx_v, "field 'et_shop_release_gws_zx_v'", EditText.class);
    target.et_shop_release_gws_zd_v = Utils.findRequiredViewAsType(source, R.id.et_shop_release_gws_zd_v, "field 'et_shop_release_gws_zd_v'", EditText.class);
  }

  /**
   * Clears the bindings; a second call throws IllegalStateException because the first one leaves
   * target null.
   */
  @Override
  public void unbind() {
    OfficeReleaseOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binder no longer keeps the
    // activity reachable and any later unbind() fails before touching a field.
    this.target = null;

    // Each field assigned in the constructor is reset here, so the activity holds no views after
    // unbinding, and code touching these fields afterwards gets null. A field added to the
    // constructor needs a matching line here, or its view outlives unbinding.
    target.rl_app_title_return = null;
    target.tv_app_title_title = null;
    target.activity_popup = null;
    target.gv_shop_release_ptss = null;
    target.gv_shop_release_tsbq = null;
    target.ll_shop_release_splx = null;
    target.ll_shop_release_wz = null;
    target.ll_shop_release_zxqk = null;
    target.ll_shop_release_fkfs = null;
    target.tv_shop_release_lx = null;
    target.tv_shop_release_wz = null;
    target.tv_shop_release_zz = null;
    target.tv_shop_release_fkfs = null;
    target.et_shop_release_mj_jzmj_v = null;
    target.ll_shop_release_sffg = null;
    target.ll_f_work_jg_buy = null;
    target.btn_activity_shop_release_next = null;
    target.ll_sflj_1 = null;
    target.iv_sflj_1 = null;
    target.ll_sflj_2 = null;
    target.iv_sflj_2 = null;
    target.ll_sffg_1 = null;
    target.iv_sffg_1 = null;
    target.ll_sffg_2 = null;
    target.iv_sffg_2 = null;
    target.ll_szlc_1 = null;
    target.iv_szlc_1 = null;
    target.et_shop_release_szlc_dc_v = null;
    target.et_shop_release_szlc_dc_v2 = null;
    target.ll_szlc_dd_1 = null;
    target.iv_szlc_dd_1 = null;
    target.et_shop_release_szlc_dd_v = null;
    target.et_shop_release_xxdz = null;
    target.et_shop_release_dj_v = null;
    target.et_shop_release_wyf_v = null;
    target.ll_office_release_dj = null;
    target.ll_office_release_rzj = null;
    target.ll_office_release_lp = null;
    target.et_shop_release_lp = null;
    target.et_shop_release_kfs = null;
    target.tv_office_release_wyf_x = null;
    target.et_shop_release_rzj_v = null;
    target.et_shop_release_gws_zx_v = null;
    target.et_shop_release_gws_zd_v = null;
  }
}
