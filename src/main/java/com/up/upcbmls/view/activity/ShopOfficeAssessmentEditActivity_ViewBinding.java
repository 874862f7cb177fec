/*
 * Links the fields of ShopOfficeAssessmentEditActivity to the views of its layout and releases
 * them later. The constructor looks up each of the eighteen view ids in the given root view and
 * casts each view to the field's widget type, so the activity can use the fields right after
 * binding. unbind clears the same fields and the stored target. The binder holds the activity only
 * between these two calls, and unbind can run only once per binder.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class ShopOfficeAssessmentEditActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It becomes null once unbind has run, which is how a second
   * unbind call is detected.
   */
  private ShopOfficeAssessmentEditActivity target;

  /**
   * Binds against the window's decor view, so the activity's content must already be set.
   * Otherwise the ids are not in the view tree and the required lookups throw.
   */
  public ShopOfficeAssessmentEditActivity_ViewBinding(ShopOfficeAssessmentEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id or a view of a different type makes ButterKnife throw,
   * and the quoted field name appears in that error. A layout change that drops or retypes one of
   * these ids therefore fails here, not later when the field is used.
   */
  public ShopOfficeAssessmentEditActivity_ViewBinding(ShopOfficeAssessmentEditActivity target,
      View source) {
    this.target = target;

    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.tv_s_o_a_e_msg = Utils.findRequiredViewAsType(source, R.id.tv_s_o_a_e_msg, "field 'tv_s_o_a_e_msg'", TextView.class);
    target.activity_popup = Utils.findRequiredViewAsType(source, R.id.activity_popup, "field 'activity_popup'", LinearLayout.class);
    target.tv_shop_release_wz = Utils.findRequiredViewAsType(source, R.id.tv_shop_release_wz, "field 'tv_shop_release_wz'", TextView.class);
    target.ll_shop_release_wz = Utils.findRequiredViewAsType(source, R.id.ll_shop_release_wz, "field 'll_shop_release_wz'", LinearLayout.class);
    target.tv_s_o_a_e_pgnr_zj = Utils.findRequiredViewAsType(source, R.id.tv_s_o_a_e_pgnr_zj, "field 'tv_s_o_a_e_pgnr_zj'", TextView.class);
    target.tv_s_o_a_e_pgnr_yzj = Utils.findRequiredViewAsType(source, R.id.tv_s_o_a_e_pgnr_yzj, "field 'tv_s_o_a_e_pgnr_yzj'", TextView.class);
    target.tv_s_o_a_e_pgnr_qt = Utils.findRequiredViewAsType(source, R.id.tv_s_o_a_e_pgnr_qt, "field 'tv_s_o_a_e_pgnr_qt'", TextView.class);
    target.et_shop_release_lxrdh = Utils.findRequiredViewAsType(source, R.id.et_shop_release_lxrdh, "field 'et_shop_release_lxrdh'", EditText.class);
    target.tv_activity_login_verification_code = Utils.findRequiredViewAsType(source, R.id.tv_activity_login_verification_code, "field 'tv_activity_login_verification_code'", TextView.class);
    target.et_shop_release_yzm = Utils.findRequiredViewAsType(source, R.id.et_shop_release_yzm, "field 'et_shop_release_yzm'", EditText.class);
    target.btn_activity_shop_release_next = Utils.findRequiredViewAsType(source, R.id.btn_activity_shop_release_next, "field 'btn_activity_shop_release_next'", Button.class);
    target.et_shop_release_lp = Utils.findRequiredViewAsType(source, R.id.et_shop_release_lp, "field 'et_shop_release_lp'", EditText.class);
    target.et_shop_release_xxdz = Utils.findRequiredViewAsType(source, R.id.et_shop_release_xxdz, "field 'et_shop_release_xxdz'", EditText.class);
    target.et_shop_release_cg_v = Utils.findRequiredViewAsType(source, R.id.et_shop_release_cg_v, "field 'et_shop_release_cg_v'", EditText.class);
    target.et_shop_release_lxr = Utils.findRequiredViewAsType(source, R.id.et_shop_release_lxr, "field 'et_shop_release_lxr'", EditText.class);
    target.ll_fragment_home_lp = Utils.findRequiredViewAsType(source, R.id.ll_fragment_home_lp, "field 'll_fragment_home_lp'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopOfficeAssessmentEditActivity target = this.target;
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared first, so the binder no longer refers to the activity.
    this.target = null;

    // This list mirrors the constructor's, so a field added there must also be nulled here.
    // Otherwise the activity keeps a reference to a view that is no longer used.
    target.rl_app_title_return = null;
    target.tv_app_title_title = null;
    target.tv_s_o_a_e_msg = null;
    target.activity_popup = null;
    target.tv_shop_release_wz = null;
    target.ll_shop_release_wz = null;
    target.tv_s_o_a_e_pgnr_zj = null;
    target.tv_s_o_a_e_pgnr_yzj = null;
    target.tv_s_o_a_e_pgnr_qt = null;
    target.et_shop_release_lxrdh = null;
    target.tv_activity_login_verification_code = null;
    target.et_shop_release_yzm = null;
    target.btn_activity_shop_release_next = null;
    target.et_shop_release_lp = null;
    target.et_shop_release_xxdz = null;
    target.et_shop_release_cg_v = null;
    target.et_shop_release_lxr = null;
    target.ll_fragment_home_lp = null;
  }
}
