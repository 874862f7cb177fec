/*
 * Looks up the views of the ShopReleaseTwoActivity layout by resource id, stores them in the
 * activity's fields, and clears them again in unbind(). The constructor binds everything eagerly
 * and throws at the first id that is missing or has the wrong view class. unbind() must follow it
 * exactly once: it releases the activity reference and then sets to null the same fields, in the
 * same order they were bound.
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

/**
 * Assigns the activity's fields directly, so those fields must not be private.
 */
public class ShopReleaseTwoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is non-null until unbind(), which uses null to detect a repeated
   * call.
   */
  private ShopReleaseTwoActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's layout has to be set before
   * this runs.
   */
  public ShopReleaseTwoActivity_ViewBinding(ShopReleaseTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call throws IllegalStateException naming the quoted field if the
   * id is not found under source or the view is not of the given class. Fields bound before the
   * failure stay assigned.
   */
  public ShopReleaseTwoActivity_ViewBinding(ShopReleaseTwoActivity target, View source) {
    this.target = target;

    // Binds the title text before the return layout, the reverse of the order used for
    // ShopReleaseOneActivity. Order has no effect beyond which lookup fails first.
    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.ll_shop_release_two_fcz_all = Utils.findRequiredViewAsType(source, R.id.ll_shop_release_two_fcz_all, "field 'll_shop_release_two_fcz_all'", LinearLayout.class);
    // Three grids are checked against MyGridView, so the layout must declare that class, or a
    // subclass, for each id.
    target.mgv_list_sp = Utils.findRequiredViewAsType(source, R.id.mgv_list_sp, "field 'mgv_list_sp'", MyGridView.class);
    target.mgv_list_fcz = Utils.findRequiredViewAsType(source, R.id.mgv_list_fcz, "field 'mgv_list_fcz'", MyGridView.class);
    target.mgv_list_wts = Utils.findRequiredViewAsType(source, R.id.mgv_list_wts, "field 'mgv_list_wts'", MyGridView.class);
    target.et_shop_release_two_spjs = Utils.findRequiredViewAsType(source, R.id.et_shop_release_two_spjs, "field 'et_shop_release_two_spjs'", EditText.class);
    target.et_shop_release_two_zbpb = Utils.findRequiredViewAsType(source, R.id.et_shop_release_two_zbpb, "field 'et_shop_release_two_zbpb'", EditText.class);
    target.et_shop_release_two_hzyj = Utils.findRequiredViewAsType(source, R.id.et_shop_release_two_hzyj, "field 'et_shop_release_two_hzyj'", EditText.class);
    target.ll_shop_release_jysj_tc = Utils.findRequiredViewAsType(source, R.id.ll_shop_release_jysj_tc, "field 'll_shop_release_jysj_tc'", LinearLayout.class);
    target.tv_shop_release_jysj_day = Utils.findRequiredViewAsType(source, R.id.tv_shop_release_jysj_day, "field 'tv_shop_release_jysj_day'", TextView.class);
    target.activity_popup = Utils.findRequiredViewAsType(source, R.id.activity_popup, "field 'activity_popup'", LinearLayout.class);
    target.tv_shop_release_hzyj_rent_left_unit = Utils.findRequiredViewAsType(source, R.id.tv_shop_release_hzyj_rent_left_unit, "field 'tv_shop_release_hzyj_rent_left_unit'", TextView.class);
    target.tv_shop_release_hzyj_rent_right_unit = Utils.findRequiredViewAsType(source, R.id.tv_shop_release_hzyj_rent_right_unit, "field 'tv_shop_release_hzyj_rent_right_unit'", TextView.class);
    target.btn_activity_shop_release_commit = Utils.findRequiredViewAsType(source, R.id.btn_activity_shop_release_commit, "field 'btn_activity_shop_release_commit'", Button.class);
    target.et_activity_shop_release_two_lxr = Utils.findRequiredViewAsType(source, R.id.et_activity_shop_release_two_lxr, "field 'et_activity_shop_release_two_lxr'", EditText.class);
    target.et_activity_shop_release_two_lxrdh = Utils.findRequiredViewAsType(source, R.id.et_activity_shop_release_two_lxrdh, "field 'et_activity_shop_release_two_lxrdh'", EditText.class);
    target.btn_release_two_ht = Utils.findRequiredViewAsType(source, R.id.btn_release_two_ht, "field 'btn_release_two_ht'", Button.class);
    target.ll_release_two_hzyj_buy_all = Utils.findRequiredViewAsType(source, R.id.ll_release_two_hzyj_buy_all, "field 'll_release_two_hzyj_buy_all'", LinearLayout.class);
    // Each RelativeLayout here is paired with an ImageView whose id shares the same suffix. The
    // pairs are looked up independently.
    target.rl_release_two_hzyj_buy_sel = Utils.findRequiredViewAsType(source, R.id.rl_release_two_hzyj_buy_sel, "field 'rl_release_two_hzyj_buy_sel'", RelativeLayout.class);
    target.iv_release_two_hzyj_buy_sel = Utils.findRequiredViewAsType(source, R.id.iv_release_two_hzyj_buy_sel, "field 'iv_release_two_hzyj_buy_sel'", ImageView.class);
    target.ll_release_two_hzyj_rent_all = Utils.findRequiredViewAsType(source, R.id.ll_release_two_hzyj_rent_all, "field 'll_release_two_hzyj_rent_all'", LinearLayout.class);
    target.rl_release_two_hzyj_rent_sel = Utils.findRequiredViewAsType(source, R.id.rl_release_two_hzyj_rent_sel, "field 'rl_release_two_hzyj_rent_sel'", RelativeLayout.class);
    target.iv_release_two_hzyj_rent_sel = Utils.findRequiredViewAsType(source, R.id.iv_release_two_hzyj_rent_sel, "field 'iv_release_two_hzyj_rent_sel'", ImageView.class);
    target.rl_release_two_hzyj_num_sel = Utils.findRequiredViewAsType(source, R.id.rl_release_two_hzyj_num_sel, "field 'rl_release_two_hzyj_num_sel'", RelativeLayout.class);
    target.iv_release_two_hzyj_num_sel = Utils.findRequiredViewAsType(source, R.id.iv_release_two_hzyj_num_sel, "field 'iv_release_two_hzyj_num_sel'", ImageView.class);
    // The id name repeats a segment. The R.id constant and the activity field must keep exactly
    // this spelling for the lookup and the assignment to match.
    target.et_shop_release_hzyj_rent_hzyj_rent_hzyj_num = Utils.findRequiredViewAsType(source, R.id.et_shop_release_hzyj_rent_hzyj_rent_hzyj_num, "field 'et_shop_release_hzyj_rent_hzyj_rent_hzyj_num'", EditText.class);
    target.et_shop_release_hzyj_rent_hzyj = Utils.findRequiredViewAsType(source, R.id.et_shop_release_hzyj_rent_hzyj, "field 'et_shop_release_hzyj_rent_hzyj'", EditText.class);
    target.et_shop_release_hzyj_buy_hzyj = Utils.findRequiredViewAsType(source, R.id.et_shop_release_hzyj_buy_hzyj, "field 'et_shop_release_hzyj_buy_hzyj'", EditText.class);
  }

  @Override
  public void unbind() {
    ShopReleaseTwoActivity target = this.target;
    // A second unbind(), or one after a failed constructor, throws rather than touching the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets the fields assigned in the constructor, in the same sequence, so the activity no
    // longer holds views from this binding.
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
