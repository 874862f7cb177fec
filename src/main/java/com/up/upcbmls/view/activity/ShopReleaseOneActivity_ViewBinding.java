/*
 * Looks up the views of the ShopReleaseOneActivity layout by resource id and stores each one in
 * the matching field of the activity, through ButterKnife's Unbinder contract. A constructor does
 * every lookup at once, so the activity can use its fields straight after binding. Later, unbind()
 * drops the activity reference and sets the same fields back to null, in the same order they were
 * bound. The two calls must come in that order, and only once each: unbind() on a cleared binding
 * throws. Until then, this object and the activity share the view references.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;
import com.up.upcbmls.view.diy.gridview.MyGridView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Writes straight into the activity's fields, so each bound field must be visible to this package.
 * If a field is made private, this class no longer compiles.
 */
public class ShopReleaseOneActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It stays set from construction until unbind(), and null
   * afterwards marks the binding as already cleared.
   */
  private ShopReleaseOneActivity target;

  /**
   * Binds against the window's decor view. The activity's content view must already be set, or the
   * first lookup finds no view and the constructor throws.
   */
  public ShopReleaseOneActivity_ViewBinding(ShopReleaseOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Source can be any view tree that holds these ids. Each lookup uses ButterKnife's
   * findRequiredViewAsType, which throws IllegalStateException if the id is absent or the view is
   * not of the given class. The quoted field text is what that message names. For example, a
   * layout without R.id.rl_app_title_return fails here and reports field 'rl_app_title_return'.
   */
  public ShopReleaseOneActivity_ViewBinding(ShopReleaseOneActivity target, View source) {
    this.target = target;

    // Lookups run one after another with no rollback. If one throws, the fields assigned before it
    // stay set on the activity and the later ones stay unassigned.
    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.activity_popup = Utils.findRequiredViewAsType(source, R.id.activity_popup, "field 'activity_popup'", LinearLayout.class);
    // These two grids are checked against MyGridView. A layout that declares a plain GridView
    // under either id makes the type check throw.
    target.gv_shop_release_ptss = Utils.findRequiredViewAsType(source, R.id.gv_shop_release_ptss, "field 'gv_shop_release_ptss'", MyGridView.class);
    target.gv_shop_release_tsbq = Utils.findRequiredViewAsType(source, R.id.gv_shop_release_tsbq, "field 'gv_shop_release_tsbq'", MyGridView.class);
    target.ll_shop_release_splx = Utils.findRequiredViewAsType(source, R.id.ll_shop_release_splx, "field 'll_shop_release_splx'", LinearLayout.class);
    target.ll_shop_release_wz = Utils.findRequiredViewAsType(source, R.id.ll_shop_release_wz, "field 'll_shop_release_wz'", LinearLayout.class);
    target.ll_shop_release_spyt = Utils.findRequiredViewAsType(source, R.id.ll_shop_release_spyt, "field 'll_shop_release_spyt'", LinearLayout.class);
    target.ll_shop_release_zz = Utils.findRequiredViewAsType(source, R.id.ll_shop_release_zz, "field 'll_shop_release_zz'", LinearLayout.class);
    target.ll_shop_release_fkfs = Utils.findRequiredViewAsType(source, R.id.ll_shop_release_fkfs, "field 'll_shop_release_fkfs'", LinearLayout.class);
    target.tv_shop_release_lx = Utils.findRequiredViewAsType(source, R.id.tv_shop_release_lx, "field 'tv_shop_release_lx'", TextView.class);
    target.tv_shop_release_wz = Utils.findRequiredViewAsType(source, R.id.tv_shop_release_wz, "field 'tv_shop_release_wz'", TextView.class);
    target.tv_shop_release_yt = Utils.findRequiredViewAsType(source, R.id.tv_shop_release_yt, "field 'tv_shop_release_yt'", TextView.class);
    target.tv_shop_release_zz = Utils.findRequiredViewAsType(source, R.id.tv_shop_release_zz, "field 'tv_shop_release_zz'", TextView.class);
    target.tv_shop_release_fkfs = Utils.findRequiredViewAsType(source, R.id.tv_shop_release_fkfs, "field 'tv_shop_release_fkfs'", TextView.class);
    // This grid is checked only as GridView. So any GridView subclass in the layout passes, as
    // long as the activity field's type accepts it.
    target.gv_shop_release_lc = Utils.findRequiredViewAsType(source, R.id.gv_shop_release_lc, "field 'gv_shop_release_lc'", GridView.class);
    // Checked against the TagFlowLayout class from the com.zhy flowlayout library. The layout must
    // declare that exact widget or a subclass of it.
    target.afl_shop_release_yyzj = Utils.findRequiredViewAsType(source, R.id.afl_shop_release_yyzj, "field 'afl_shop_release_yyzj'", TagFlowLayout.class);
    target.tv_shop_release_mj_jzmj_k = Utils.findRequiredViewAsType(source, R.id.tv_shop_release_mj_jzmj_k, "field 'tv_shop_release_mj_jzmj_k'", TextView.class);
    // The id must resolve to an EditText. A TextView placed under this id fails the cast check
    // even though EditText extends TextView.
    target.et_shop_release_mj_jzmj_v = Utils.findRequiredViewAsType(source, R.id.et_shop_release_mj_jzmj_v, "field 'et_shop_release_mj_jzmj_v'", EditText.class);
    target.ll_shop_release_symj = Utils.findRequiredViewAsType(source, R.id.ll_shop_release_symj, "field 'll_shop_release_symj'", LinearLayout.class);
    target.et_shop_release_mj_symj_v = Utils.findRequiredViewAsType(source, R.id.et_shop_release_mj_symj_v, "field 'et_shop_release_mj_symj_v'", EditText.class);
    target.ll_shop_release_sffg = Utils.findRequiredViewAsType(source, R.id.ll_shop_release_sffg, "field 'll_shop_release_sffg'", LinearLayout.class);
    target.ll_shop_release_zz_all = Utils.findRequiredViewAsType(source, R.id.ll_shop_release_zz_all, "field 'll_shop_release_zz_all'", LinearLayout.class);
    target.ll_f_work_jg_buy = Utils.findRequiredViewAsType(source, R.id.ll_f_work_jg_buy, "field 'll_f_work_jg_buy'", LinearLayout.class);
    target.ll_f_work_jg_rent = Utils.findRequiredViewAsType(source, R.id.ll_f_work_jg_rent, "field 'll_f_work_jg_rent'", LinearLayout.class);
    target.btn_activity_shop_release_next = Utils.findRequiredViewAsType(source, R.id.btn_activity_shop_release_next, "field 'btn_activity_shop_release_next'", Button.class);
    // The rzj, zrf, sflj, sffg and jyzt groups each bind a LinearLayout and an ImageView under
    // paired ids ending in _1 and _2. The rzj and zrf groups then add an EditText and a unit
    // TextView. Each id is looked up on its own, so renaming one member of a group in the layout
    // breaks only that lookup.
    target.ll_rzj_1 = Utils.findRequiredViewAsType(source, R.id.ll_rzj_1, "field 'll_rzj_1'", LinearLayout.class);
    target.iv_rzj_1 = Utils.findRequiredViewAsType(source, R.id.iv_rzj_1, "field 'iv_rzj_1'", ImageView.class);
    target.ll_rzj_2 = Utils.findRequiredViewAsType(source, R.id.ll_rzj_2, "field 'll_rzj_2'", LinearLayout.class);
    target.iv_rzj_2 = Utils.findRequiredViewAsType(source, R.id.iv_rzj_2, "field 'iv_rzj_2'", ImageView.class);
    target.et_shop_release_rzj_v = Utils.findRequiredViewAsType(source, R.id.et_shop_release_rzj_v, "field 'et_shop_release_rzj_v'", EditText.class);
    target.tv_rzj_unit = Utils.findRequiredViewAsType(source, R.id.tv_rzj_unit, "field 'tv_rzj_unit'", TextView.class);
    target.ll_zrf_1 = Utils.findRequiredViewAsType(source, R.id.ll_zrf_1, "field 'll_zrf_1'", LinearLayout.class);
    target.iv_zrf_1 = Utils.findRequiredViewAsType(source, R.id.iv_zrf_1, "field 'iv_zrf_1'", ImageView.class);
    target.ll_zrf_2 = Utils.findRequiredViewAsType(source, R.id.ll_zrf_2, "field 'll_zrf_2'", LinearLayout.class);
    target.iv_zrf_2 = Utils.findRequiredViewAsType(source, R.id.iv_zrf_2, "field 'iv_zrf_2'", ImageView.class);
    target.et_shop_release_zrf_v = Utils.findRequiredViewAsType(source, R.id.et_shop_release_zrf_v, "field 'et_shop_release_zrf_v'", EditText.class);
    target.tv_zrf_unit = Utils.findRequiredViewAsType(source, R.id.tv_zrf_unit, "field 'tv_zrf_unit'", TextView.class);
    // This group has three LinearLayout/ImageView pairs instead of two. All three layouts are
    // bound first, then all three images.
    target.ll_yj_1 = Utils.findRequiredViewAsType(source, R.id.ll_yj_1, "field 'll_yj_1'", LinearLayout.class);
    target.ll_yj_2 = Utils.findRequiredViewAsType(source, R.id.ll_yj_2, "field 'll_yj_2'", LinearLayout.class);
    target.ll_yj_3 = Utils.findRequiredViewAsType(source, R.id.ll_yj_3, "field 'll_yj_3'", LinearLayout.class);
    target.iv_yj_1 = Utils.findRequiredViewAsType(source, R.id.iv_yj_1, "field 'iv_yj_1'", ImageView.class);
    target.iv_yj_2 = Utils.findRequiredViewAsType(source, R.id.iv_yj_2, "field 'iv_yj_2'", ImageView.class);
    target.iv_yj_3 = Utils.findRequiredViewAsType(source, R.id.iv_yj_3, "field 'iv_yj_3'", ImageView.class);
    target.et_shop_release_yj_v = Utils.findRequiredViewAsType(source, R.id.et_shop_release_yj_v, "field 'et_shop_release_yj_v'", EditText.class);
    target.tv_shop_release_yj_right_unit = Utils.findRequiredViewAsType(source, R.id.tv_shop_release_yj_right_unit, "field 'tv_shop_release_yj_right_unit'", TextView.class);
    target.ll_sflj_1 = Utils.findRequiredViewAsType(source, R.id.ll_sflj_1, "field 'll_sflj_1'", LinearLayout.class);
    target.iv_sflj_1 = Utils.findRequiredViewAsType(source, R.id.iv_sflj_1, "field 'iv_sflj_1'", ImageView.class);
    target.ll_sflj_2 = Utils.findRequiredViewAsType(source, R.id.ll_sflj_2, "field 'll_sflj_2'", LinearLayout.class);
    target.iv_sflj_2 = Utils.findRequiredViewAsType(source, R.id.iv_sflj_2, "field 'iv_sflj_2'", ImageView.class);
    target.ll_sffg_1 = Utils.findRequiredViewAsType(source, R.id.ll_sffg_1, "field 'll_sffg_1'", LinearLayout.class);
    target.iv_sffg_1 = Utils.findRequiredViewAsType(source, R.id.iv_sffg_1, "field 'iv_sffg_1'", ImageView.class);
    target.ll_sffg_2 = Utils.findRequiredViewAsType(source, R.id.ll_sffg_2, "field 'll_sffg_2'", LinearLayout.class);
    target.iv_sffg_2 = Utils.findRequiredViewAsType(source, R.id.iv_sffg_2, "field 'iv_sffg_2'", ImageView.class);
    target.ll_jyzt_1 = Utils.findRequiredViewAsType(source, R.id.ll_jyzt_1, "field 'll_jyzt_1'", LinearLayout.class);
    target.iv_jyzt_1 = Utils.findRequiredViewAsType(source, R.id.iv_jyzt_1, "field 'iv_jyzt_1'", ImageView.class);
    target.ll_jyzt_2 = Utils.findRequiredViewAsType(source, R.id.ll_jyzt_2, "field 'll_jyzt_2'", LinearLayout.class);
    target.iv_jyzt_2 = Utils.findRequiredViewAsType(source, R.id.iv_jyzt_2, "field 'iv_jyzt_2'", ImageView.class);
    // The remaining lookups bind EditText fields only. Any of them missing from the layout aborts
    // the constructor at that point.
    target.et_shop_release_xxdz = Utils.findRequiredViewAsType(source, R.id.et_shop_release_xxdz, "field 'et_shop_release_xxdz'", EditText.class);
    target.et_shop_release_dj_v = Utils.findRequiredViewAsType(source, R.id.et_shop_release_dj_v, "field 'et_shop_release_dj_v'", EditText.class);
    target.et_shop_release_wyf_v = Utils.findRequiredViewAsType(source, R.id.et_shop_release_wyf_v, "field 'et_shop_release_wyf_v'", EditText.class);
    target.et_shop_release_df_v = Utils.findRequiredViewAsType(source, R.id.et_shop_release_df_v, "field 'et_shop_release_df_v'", EditText.class);
    target.et_shop_release_sf_v = Utils.findRequiredViewAsType(source, R.id.et_shop_release_sf_v, "field 'et_shop_release_sf_v'", EditText.class);
    target.et_shop_release_cg_v = Utils.findRequiredViewAsType(source, R.id.et_shop_release_cg_v, "field 'et_shop_release_cg_v'", EditText.class);
    target.et_shop_release_mk_v = Utils.findRequiredViewAsType(source, R.id.et_shop_release_mk_v, "field 'et_shop_release_mk_v'", EditText.class);
    target.et_shop_release_js_v = Utils.findRequiredViewAsType(source, R.id.et_shop_release_js_v, "field 'et_shop_release_js_v'", EditText.class);
  }

  /**
   * Sets the stored reference to null before touching the activity's fields, so a second call sees
   * null and fails instead of clearing twice.
   */
  @Override
  public void unbind() {
    ShopReleaseOneActivity target = this.target;
    // Calling unbind() twice, or after a constructor that threw, is rejected with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fields the constructor assigned, so the activity keeps no view references
    // after unbinding. A field added to the constructor needs a matching line here.
    target.rl_app_title_return = null;
    target.tv_app_title_title = null;
    target.activity_popup = null;
    target.gv_shop_release_ptss = null;
    target.gv_shop_release_tsbq = null;
    target.ll_shop_release_splx = null;
    target.ll_shop_release_wz = null;
    target.ll_shop_release_spyt = null;
    target.ll_shop_release_zz = null;
    target.ll_shop_release_fkfs = null;
    target.tv_shop_release_lx = null;
    target.tv_shop_release_wz = null;
    target.tv_shop_release_yt = null;
    target.tv_shop_release_zz = null;
    target.tv_shop_release_fkfs = null;
    target.gv_shop_release_lc = null;
    target.afl_shop_release_yyzj = null;
    target.tv_shop_release_mj_jzmj_k = null;
    target.et_shop_release_mj_jzmj_v = null;
    target.ll_shop_release_symj = null;
    target.et_shop_release_mj_symj_v = null;
    target.ll_shop_release_sffg = null;
    target.ll_shop_release_zz_all = null;
    target.ll_f_work_jg_buy = null;
    target.ll_f_work_jg_rent = null;
    target.btn_activity_shop_release_next = null;
    target.ll_rzj_1 = null;
    target.iv_rzj_1 = null;
    target.ll_rzj_2 = null;
    target.iv_rzj_2 = null;
    target.et_shop_release_rzj_v = null;
    target.tv_rzj_unit = null;
    target.ll_zrf_1 = null;
    target.iv_zrf_1 = null;
    target.ll_zrf_2 = null;
    target.iv_zrf_2 = null;
    target.et_shop_release_zrf_v = null;
    target.tv_zrf_unit = null;
    target.ll_yj_1 = null;
    target.ll_yj_2 = null;
    target.ll_yj_3 = null;
    target.iv_yj_1 = null;
    target.iv_yj_2 = null;
    target.iv_yj_3 = null;
    target.et_shop_release_yj_v = null;
    target.tv_shop_release_yj_right_unit = null;
    target.ll_sflj_1 = null;
    target.iv_sflj_1 = null;
    target.ll_sflj_2 = null;
    target.iv_sflj_2 = null;
    target.ll_sffg_1 = null;
    target.iv_sffg_1 = null;
    target.ll_sffg_2 = null;
    target.iv_sffg_2 = null;
    target.ll_jyzt_1 = null;
    target.iv_jyzt_1 = null;
    target.ll_jyzt_2 = null;
    target.iv_jyzt_2 = null;
    target.et_shop_release_xxdz = null;
    target.et_shop_release_dj_v = null;
    target.et_shop_release_wyf_v = null;
    target.et_shop_release_df_v = null;
    target.et_shop_release_sf_v = null;
    target.et_shop_release_cg_v = null;
    target.et_shop_release_mk_v = null;
    target.et_shop_release_js_v = null;
  }
}
