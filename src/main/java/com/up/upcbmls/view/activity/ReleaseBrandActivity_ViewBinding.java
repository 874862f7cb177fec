/*
 * Connects the views of the brand release screen to the fields of a ReleaseBrandActivity and later
 * disconnects them, following the ButterKnife Unbinder contract. The constructor looks up each
 * view by resource ID under a root view and stores it directly into the activity's field, so those
 * fields hold views only from construction until unbind. unbind nulls the same fields and the
 * stored target, so each binding goes through construct, use and unbind once. The field lists in
 * the constructor and in unbind must stay in step, or a view reference survives unbinding.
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

public class ReleaseBrandActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. The constructor sets it and unbind clears it to null,
   * which is how a repeated unbind is detected.
   */
  private ReleaseBrandActivity target;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's whole window
   * hierarchy can be found. The window must already hold the inflated layout, or the required
   * lookups fail.
   */
  public ReleaseBrandActivity_ViewBinding(ReleaseBrandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root, so the same lookups can run against any view tree that contains these
   * IDs.
   */
  public ReleaseBrandActivity_ViewBinding(ReleaseBrandActivity target, View source) {
    this.target = target;

    // Each lookup is required. ButterKnife's findRequiredViewAsType throws IllegalStateException
    // when the ID is absent under source or the view is not of the given class, and it puts the
    // quoted field description in the message. The field name need not match the ID: here
    // tv_activity_title is filled from tv_app_title_title, and on the next line rl_app_return is
    // filled from rl_app_title_return.
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_return'", RelativeLayout.class);
    target.et_activity_release_brand_ppmc = Utils.findRequiredViewAsType(source, R.id.et_activity_release_brand_ppmc, "field 'et_activity_release_brand_ppmc'", EditText.class);
    target.et_activity_release_brand_lxr1_dh = Utils.findRequiredViewAsType(source, R.id.et_activity_release_brand_lxr1_dh, "field 'et_activity_release_brand_lxr1_dh'", EditText.class);
    target.et_activity_release_brand_lxr2_dh = Utils.findRequiredViewAsType(source, R.id.et_activity_release_brand_lxr2_dh, "field 'et_activity_release_brand_lxr2_dh'", EditText.class);
    target.et_activity_release_brand_lxr1_name = Utils.findRequiredViewAsType(source, R.id.et_activity_release_brand_lxr1_name, "field 'et_activity_release_brand_lxr1_name'", EditText.class);
    target.et_activity_release_brand_lxr2_name = Utils.findRequiredViewAsType(source, R.id.et_activity_release_brand_lxr2_name, "field 'et_activity_release_brand_lxr2_name'", EditText.class);
    target.ll_activity_release_brand_add_user_click = Utils.findRequiredViewAsType(source, R.id.ll_activity_release_brand_add_user_click, "field 'll_activity_release_brand_add_user_click'", LinearLayout.class);
    // The ID and the field both keep the spelling reliease. Both are referenced by name here, so
    // renaming either one must be repeated in this class.
    target.ll_activity_reliease_brand_add_user = Utils.findRequiredViewAsType(source, R.id.ll_activity_reliease_brand_add_user, "field 'll_activity_reliease_brand_add_user'", LinearLayout.class);
    target.ll_activity_release_brand_add_user_close = Utils.findRequiredViewAsType(source, R.id.ll_activity_release_brand_add_user_close, "field 'll_activity_release_brand_add_user_close'", LinearLayout.class);
    target.tv_activity_release_brand_agreement = Utils.findRequiredViewAsType(source, R.id.tv_activity_release_brand_agreement, "field 'tv_activity_release_brand_agreement'", TextView.class);
    target.tv_activity_release_brand_agreement_agree = Utils.findRequiredViewAsType(source, R.id.tv_activity_release_brand_agreement_agree, "field 'tv_activity_release_brand_agreement_agree'", TextView.class);
    target.iv_activity_release_brand_agree = Utils.findRequiredViewAsType(source, R.id.iv_activity_release_brand_agree, "field 'iv_activity_release_brand_agree'", ImageView.class);
    target.ll_activity_release_brand_tzqy = Utils.findRequiredViewAsType(source, R.id.ll_activity_release_brand_tzqy, "field 'll_activity_release_brand_tzqy'", LinearLayout.class);
    target.tv_activity_release_brand_pptzqy = Utils.findRequiredViewAsType(source, R.id.tv_activity_release_brand_pptzqy, "field 'tv_activity_release_brand_pptzqy'", TextView.class);
    target.ll_activity_release_brand_ppyt1 = Utils.findRequiredViewAsType(source, R.id.ll_activity_release_brand_ppyt1, "field 'll_activity_release_brand_ppyt1'", LinearLayout.class);
    target.tv_activity_release_brand_ppyt = Utils.findRequiredViewAsType(source, R.id.tv_activity_release_brand_ppyt, "field 'tv_activity_release_brand_ppyt'", TextView.class);
    target.ll_activity_release_brand_ppdw = Utils.findRequiredViewAsType(source, R.id.ll_activity_release_brand_ppdw, "field 'll_activity_release_brand_ppdw'", LinearLayout.class);
    target.tv_activity_release_brand_ppdw = Utils.findRequiredViewAsType(source, R.id.tv_activity_release_brand_ppdw, "field 'tv_activity_release_brand_ppdw'", TextView.class);
    target.ll_activity_release_brand_zw1 = Utils.findRequiredViewAsType(source, R.id.ll_activity_release_brand_zw1, "field 'll_activity_release_brand_zw1'", LinearLayout.class);
    target.tv_activity_release_brand_lxr1_zw = Utils.findRequiredViewAsType(source, R.id.tv_activity_release_brand_lxr1_zw, "field 'tv_activity_release_brand_lxr1_zw'", TextView.class);
    target.ll_activity_release_brand_brand_tzqy1 = Utils.findRequiredViewAsType(source, R.id.ll_activity_release_brand_brand_tzqy1, "field 'll_activity_release_brand_brand_tzqy1'", LinearLayout.class);
    target.tv_activity_release_brand_lxr1_tzqy = Utils.findRequiredViewAsType(source, R.id.tv_activity_release_brand_lxr1_tzqy, "field 'tv_activity_release_brand_lxr1_tzqy'", TextView.class);
    target.ll_activity_release_brand_zw2 = Utils.findRequiredViewAsType(source, R.id.ll_activity_release_brand_zw2, "field 'll_activity_release_brand_zw2'", LinearLayout.class);
    target.tv_activity_release_brand_lxr2_zw = Utils.findRequiredViewAsType(source, R.id.tv_activity_release_brand_lxr2_zw, "field 'tv_activity_release_brand_lxr2_zw'", TextView.class);
    target.ll_activity_release_brand_brand_tzqy2 = Utils.findRequiredViewAsType(source, R.id.ll_activity_release_brand_brand_tzqy2, "field 'll_activity_release_brand_brand_tzqy2'", LinearLayout.class);
    target.tv_activity_release_brand_lxr2_tzqy = Utils.findRequiredViewAsType(source, R.id.tv_activity_release_brand_lxr2_tzqy, "field 'tv_activity_release_brand_lxr2_tzqy'", TextView.class);
    // activityPopup is expected to be a LinearLayout in this layout. If the element with the
    // activity_popup ID is another type, the lookup throws during construction.
    target.activityPopup = Utils.findRequiredViewAsType(source, R.id.activity_popup, "field 'activityPopup'", LinearLayout.class);
    target.btn_activity_release_brand_commit = Utils.findRequiredViewAsType(source, R.id.btn_activity_release_brand_commit, "field 'btn_activity_release_brand_commit'", Button.class);
    // gridView1 must be the project's MyGridView or a subclass of it. A plain GridView under this
    // ID fails the type check.
    target.gridView1 = Utils.findRequiredViewAsType(source, R.id.gridView1, "field 'gridView1'", MyGridView.class);
    target.tv_release_brand_qy_key = Utils.findRequiredViewAsType(source, R.id.tv_release_brand_qy_key, "field 'tv_release_brand_qy_key'", TextView.class);
    target.ll_release_brand_jm_all = Utils.findRequiredViewAsType(source, R.id.ll_release_brand_jm_all, "field 'll_release_brand_jm_all'", LinearLayout.class);
    target.et_activity_release_brand_gsmc = Utils.findRequiredViewAsType(source, R.id.et_activity_release_brand_gsmc, "field 'et_activity_release_brand_gsmc'", EditText.class);
    // These two inputs use IDs with an et_shop_release prefix. They still must be present in the
    // layout that source holds, or binding fails.
    target.et_shop_release_mj_min_v = Utils.findRequiredViewAsType(source, R.id.et_shop_release_mj_min_v, "field 'et_shop_release_mj_min_v'", EditText.class);
    target.et_shop_release_mj_max_v = Utils.findRequiredViewAsType(source, R.id.et_shop_release_mj_max_v, "field 'et_shop_release_mj_max_v'", EditText.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local first, so the field can be cleared before the view fields are
    // nulled. A second unbind sees null and throws IllegalStateException instead of running again.
    ReleaseBrandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the activity's references to its views. Any activity code
    // that uses these fields after unbind gets null and throws NullPointerException on use.
    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.et_activity_release_brand_ppmc = null;
    target.et_activity_release_brand_lxr1_dh = null;
    target.et_activity_release_brand_lxr2_dh = null;
    target.et_activity_release_brand_lxr1_name = null;
    target.et_activity_release_brand_lxr2_name = null;
    target.ll_activity_release_brand_add_user_click = null;
    target.ll_activity_reliease_brand_add_user = null;
    target.ll_activity_release_brand_add_user_close = null;
    target.tv_activity_release_brand_agreement = null;
    target.tv_activity_release_brand_agreement_agree = null;
    target.iv_activity_release_brand_agree = null;
    target.ll_activity_release_brand_tzqy = null;
    target.tv_activity_release_brand_pptzqy = null;
    target.ll_activity_release_brand_ppyt1 = null;
    target.tv_activity_release_brand_ppyt = null;
    target.ll_activity_release_brand_ppdw = null;
    target.tv_activity_release_brand_ppdw = null;
    target.ll_activity_release_brand_zw1 = null;
    target.tv_activity_release_brand_lxr1_zw = null;
    target.ll_activity_release_brand_brand_tzqy1 = null;
    target.tv_activity_release_brand_lxr1_tzqy = null;
    target.ll_activity_release_brand_zw2 = null;
    target.tv_activity_release_brand_lxr2_zw = null;
    target.ll_activity_release_brand_brand_tzqy2 = null;
    target.tv_activity_release_brand_lxr2_tzqy = null;
    target.activityPopup = null;
    target.btn_activity_release_brand_commit = null;
    target.gridView1 = null;
    target.tv_release_brand_qy_key = null;
    target.ll_release_brand_jm_all = null;
    target.et_activity_release_brand_gsmc = null;
    target.et_shop_release_mj_min_v = null;
    target.et_shop_release_mj_max_v = null;
  }
}
