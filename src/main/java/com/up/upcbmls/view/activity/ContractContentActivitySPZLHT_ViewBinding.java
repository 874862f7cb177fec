/*
 * Copies view references from an inflated layout into the fields of a
 * ContractContentActivitySPZLHT and clears them again, following ButterKnife's Unbinder contract.
 * One constructor binds against the activity's window decor view. The other binds against any root
 * view it is given, and each field is looked up by its resource id with a required-type check.
 * unbind() must come after construction and may run only once: it drops the held activity and then
 * nulls each field that was set, so the views are no longer reachable through the activity.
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

public class ContractContentActivitySPZLHT_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind(); the null left afterwards is the marker that the
   * bindings were cleared.
   */
  private ContractContentActivitySPZLHT target;

  /**
   * Delegates to the two-argument constructor with the decor view, so the activity's content view
   * must already be set; every lookup searches beneath it.
   */
  public ContractContentActivitySPZLHT_ViewBinding(ContractContentActivitySPZLHT target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContractContentActivitySPZLHT_ViewBinding(ContractContentActivitySPZLHT target,
      View source) {
    this.target = target;

    // Each required lookup throws instead of leaving a null field when no view with that id exists
    // under source or the view has another type; the quoted field name is used in that error
    // message. The order of the assignments does not affect the result.
    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.et_activity_customer_preparation_add_user_name = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_preparation_add_user_name, "field 'et_activity_customer_preparation_add_user_name'", EditText.class);
    target.et_activity_htnr_dlrxm = Utils.findRequiredViewAsType(source, R.id.et_activity_htnr_dlrxm, "field 'et_activity_htnr_dlrxm'", EditText.class);
    target.et_activity_htnr_dlrsjh = Utils.findRequiredViewAsType(source, R.id.et_activity_htnr_dlrsjh, "field 'et_activity_htnr_dlrsjh'", EditText.class);
    target.et_activity_htnr_hzyj = Utils.findRequiredViewAsType(source, R.id.et_activity_htnr_hzyj, "field 'et_activity_htnr_hzyj'", EditText.class);
    target.et_activity_customer_yfxm = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_yfxm, "field 'et_activity_customer_yfxm'", EditText.class);
    target.et_activity_customer_yfdlrxm = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_yfdlrxm, "field 'et_activity_customer_yfdlrxm'", EditText.class);
    target.et_activity_customer_yfdlrsjh = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_yfdlrsjh, "field 'et_activity_customer_yfdlrsjh'", EditText.class);
    target.et_activity_customer_yfskgs = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_yfskgs, "field 'et_activity_customer_yfskgs'", EditText.class);
    target.et_activity_customer_yfyhzh = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_yfyhzh, "field 'et_activity_customer_yfyhzh'", EditText.class);
    target.et_activity_customer_yfzhmc = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_yfzhmc, "field 'et_activity_customer_yfzhmc'", EditText.class);
    target.et_activity_customer_zfsj = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_zfsj, "field 'et_activity_customer_zfsj'", EditText.class);
    target.et_activity_customer_fwdi = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_fwdi, "field 'et_activity_customer_fwdi'", EditText.class);
    target.et_activity_customer_wtf = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_wtf, "field 'et_activity_customer_wtf'", EditText.class);
    target.et_activity_customer_wtdlr = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_wtdlr, "field 'et_activity_customer_wtdlr'", EditText.class);
    target.et_activity_customer_wtdlrdh = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_wtdlrdh, "field 'et_activity_customer_wtdlrdh'", EditText.class);
    target.et_activity_customer_stf = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_stf, "field 'et_activity_customer_stf'", EditText.class);
    target.btn_khlr_next_next = Utils.findRequiredViewAsType(source, R.id.btn_khlr_next_next, "field 'btn_khlr_next_next'", Button.class);
    // This is the one field whose name differs from its id, tv_app_title_right_text, and the id,
    // not the field name, decides which view it receives.
    target.tvAppTitleRightText = Utils.findRequiredViewAsType(source, R.id.tv_app_title_right_text, "field 'tvAppTitleRightText'", TextView.class);
  }

  @Override
  public void unbind() {
    ContractContentActivitySPZLHT target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call is stopped by the check above.
    this.target = null;

    // This list must match the fields assigned in the constructor, or a view would stay referenced
    // by the activity after unbinding.
    target.tv_app_title_title = null;
    target.rl_app_title_return = null;
    target.et_activity_customer_preparation_add_user_name = null;
    target.et_activity_htnr_dlrxm = null;
    target.et_activity_htnr_dlrsjh = null;
    target.et_activity_htnr_hzyj = null;
    target.et_activity_customer_yfxm = null;
    target.et_activity_customer_yfdlrxm = null;
    target.et_activity_customer_yfdlrsjh = null;
    target.et_activity_customer_yfskgs = null;
    target.et_activity_customer_yfyhzh = null;
    target.et_activity_customer_yfzhmc = null;
    target.et_activity_customer_zfsj = null;
    target.et_activity_customer_fwdi = null;
    target.et_activity_customer_wtf = null;
    target.et_activity_customer_wtdlr = null;
    target.et_activity_customer_wtdlrdh = null;
    target.et_activity_customer_stf = null;
    target.btn_khlr_next_next = null;
    target.tvAppTitleRightText = null;
  }
}
