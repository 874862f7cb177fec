/*
 * Butter Knife binder for QzQgDetailsActivity. The constructor looks up each bound view id in the
 * given view tree and assigns it to the matching field of the activity; findRequiredViewAsType
 * throws if a view is missing or has the wrong type. unbind clears those fields and the stored
 * target, so a second unbind throws.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class QzQgDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private QzQgDetailsActivity target;

  /**
   * Uses the window's decor view, so the search covers the activity's whole view tree.
   */
  public QzQgDetailsActivity_ViewBinding(QzQgDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QzQgDetailsActivity_ViewBinding(QzQgDetailsActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message thrown when the view cannot be found
    // or cast.
    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.rl_app_title_share = Utils.findRequiredViewAsType(source, R.id.rl_app_title_share, "field 'rl_app_title_share'", RelativeLayout.class);
    target.tv_activity_qz_qg_details_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_qz_qg_details_title, "field 'tv_activity_qz_qg_details_title'", TextView.class);
    target.tv_details_yj = Utils.findRequiredViewAsType(source, R.id.tv_details_yj, "field 'tv_details_yj'", TextView.class);
    target.tv_details_jysj = Utils.findRequiredViewAsType(source, R.id.tv_details_jysj, "field 'tv_details_jysj'", TextView.class);
    target.tv_activity_qz_qg_details_qy = Utils.findRequiredViewAsType(source, R.id.tv_activity_qz_qg_details_qy, "field 'tv_activity_qz_qg_details_qy'", TextView.class);
    target.tv_activity_qz_qg_details_mj_key = Utils.findRequiredViewAsType(source, R.id.tv_activity_qz_qg_details_mj_key, "field 'tv_activity_qz_qg_details_mj_key'", TextView.class);
    target.tv_activity_qz_qg_details_zj_key = Utils.findRequiredViewAsType(source, R.id.tv_activity_qz_qg_details_zj_key, "field 'tv_activity_qz_qg_details_zj_key'", TextView.class);
    target.tv_activity_qz_qg_details_mj_v = Utils.findRequiredViewAsType(source, R.id.tv_activity_qz_qg_details_mj_v, "field 'tv_activity_qz_qg_details_mj_v'", TextView.class);
    target.tv_activity_qz_qg_details_zj_v = Utils.findRequiredViewAsType(source, R.id.tv_activity_qz_qg_details_zj_v, "field 'tv_activity_qz_qg_details_zj_v'", TextView.class);
    target.tv_activity_qz_qg_details_lx_key = Utils.findRequiredViewAsType(source, R.id.tv_activity_qz_qg_details_lx_key, "field 'tv_activity_qz_qg_details_lx_key'", TextView.class);
    target.tv_activity_qz_qg_details_lx_v = Utils.findRequiredViewAsType(source, R.id.tv_activity_qz_qg_details_lx_v, "field 'tv_activity_qz_qg_details_lx_v'", TextView.class);
    target.tv_activity_qz_qg_details_bz = Utils.findRequiredViewAsType(source, R.id.tv_activity_qz_qg_details_bz, "field 'tv_activity_qz_qg_details_bz'", TextView.class);
    target.tv_details_user_name = Utils.findRequiredViewAsType(source, R.id.tv_details_user_name, "field 'tv_details_user_name'", TextView.class);
    target.tv_details_user_gs = Utils.findRequiredViewAsType(source, R.id.tv_details_user_gs, "field 'tv_details_user_gs'", TextView.class);
    target.rl_details_bottom_phone = Utils.findRequiredViewAsType(source, R.id.rl_details_bottom_phone, "field 'rl_details_bottom_phone'", RelativeLayout.class);
    target.tv_details_button_zxl = Utils.findRequiredViewAsType(source, R.id.tv_details_button_zxl, "field 'tv_details_button_zxl'", TextView.class);
    target.tv_app_title_fx = Utils.findRequiredViewAsType(source, R.id.tv_app_title_fx, "field 'tv_app_title_fx'", TextView.class);
    target.ll_hzyj = Utils.findRequiredViewAsType(source, R.id.ll_hzyj, "field 'll_hzyj'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QzQgDetailsActivity target = this.target;
    // Guards against a second unbind, which would otherwise silently reach a target that was
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binder no longer
    // holds the activity.
    this.target = null;

    // Nulls every bound field, the same set the constructor assigned, so the activity stops
    // referencing its views after unbinding.
    target.rl_app_title_return = null;
    target.tv_app_title_title = null;
    target.rl_app_title_share = null;
    target.tv_activity_qz_qg_details_title = null;
    target.tv_details_yj = null;
    target.tv_details_jysj = null;
    target.tv_activity_qz_qg_details_qy = null;
    target.tv_activity_qz_qg_details_mj_key = null;
    target.tv_activity_qz_qg_details_zj_key = null;
    target.tv_activity_qz_qg_details_mj_v = null;
    target.tv_activity_qz_qg_details_zj_v = null;
    target.tv_activity_qz_qg_details_lx_key = null;
    target.tv_activity_qz_qg_details_lx_v = null;
    target.tv_activity_qz_qg_details_bz = null;
    target.tv_details_user_name = null;
    target.tv_details_user_gs = null;
    target.rl_details_bottom_phone = null;
    target.tv_details_button_zxl = null;
    target.tv_app_title_fx = null;
    target.ll_hzyj = null;
  }
}
