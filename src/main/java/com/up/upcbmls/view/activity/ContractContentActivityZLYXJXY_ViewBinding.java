/*
 * Binds the activity's annotated view fields by looking up each id in a root view and casting it
 * to the field's type, and clears those fields again on unbind. The one-argument constructor uses
 * the activity window's decor view as the root, so it has to run after the content view is set.
 * unbind works once per instance; a second call throws.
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

public class ContractContentActivityZLYXJXY_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null to mark the bindings as released.
   */
  private ContractContentActivityZLYXJXY target;

  public ContractContentActivityZLYXJXY_ViewBinding(ContractContentActivityZLYXJXY target) {
    // The decor view covers the whole window, so every bound id must be in the layout that is set
    // by this point.
    this(target, target.getWindow().getDecorView());
  }

  public ContractContentActivityZLYXJXY_ViewBinding(ContractContentActivityZLYXJXY target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here, and the quoted
    // field name is used to describe that failure. Any field added to the activity with @BindView
    // needs a matching line here and in unbind.
    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.btn_khlr_next_next = Utils.findRequiredViewAsType(source, R.id.btn_khlr_next_next, "field 'btn_khlr_next_next'", Button.class);
    target.tvAppTitleRightText = Utils.findRequiredViewAsType(source, R.id.tv_app_title_right_text, "field 'tvAppTitleRightText'", TextView.class);
    target.etActivityCustomerPreparationAddUserName = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_preparation_add_user_name, "field 'etActivityCustomerPreparationAddUserName'", EditText.class);
    target.etActivityHtnrDlrxm = Utils.findRequiredViewAsType(source, R.id.et_activity_htnr_dlrxm, "field 'etActivityHtnrDlrxm'", EditText.class);
    target.etActivityHtnrDlrsjh = Utils.findRequiredViewAsType(source, R.id.et_activity_htnr_dlrsjh, "field 'etActivityHtnrDlrsjh'", EditText.class);
    target.etActivityHtnrHzyj = Utils.findRequiredViewAsType(source, R.id.et_activity_htnr_hzyj, "field 'etActivityHtnrHzyj'", EditText.class);
    target.etActivityCustomerYfxm = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_yfxm, "field 'etActivityCustomerYfxm'", EditText.class);
    target.etActivityCustomerYfdlrxm = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_yfdlrxm, "field 'etActivityCustomerYfdlrxm'", EditText.class);
    target.etActivityCustomerYfskgs = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_yfskgs, "field 'etActivityCustomerYfskgs'", EditText.class);
    target.etActivityCustomerYfyhzh = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_yfyhzh, "field 'etActivityCustomerYfyhzh'", EditText.class);
    target.etActivityCustomerYfzhmc = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_yfzhmc, "field 'etActivityCustomerYfzhmc'", EditText.class);
    target.etActivityCustomerZfsj = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_zfsj, "field 'etActivityCustomerZfsj'", EditText.class);
    target.etActivityCustomerFwdi = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_fwdi, "field 'etActivityCustomerFwdi'", EditText.class);
    target.etActivityCustomerYzjdx = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_yzjdx, "field 'etActivityCustomerYzjdx'", EditText.class);
    target.etActivityCustomerZjzffs = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_zjzffs, "field 'etActivityCustomerZjzffs'", EditText.class);
    target.etActivityCustomerZjxx = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_zjxx, "field 'etActivityCustomerZjxx'", EditText.class);
    target.tv_yeTai = Utils.findRequiredViewAsType(source, R.id.tv_yeTai, "field 'tv_yeTai'", TextView.class);
    target.lin_activity_kfsj = Utils.findRequiredViewAsType(source, R.id.lin_activity_kfsj, "field 'lin_activity_kfsj'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ContractContentActivityZLYXJXY target = this.target;
    // target doubles as the still-bound flag, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so this instance already counts as unbound while they are
    // being released.
    this.target = null;

    // Nulling the fields drops the activity's references to its views; any later use of them in
    // the activity, such as a late callback, will find null.
    target.tv_app_title_title = null;
    target.rl_app_title_return = null;
    target.btn_khlr_next_next = null;
    target.tvAppTitleRightText = null;
    target.etActivityCustomerPreparationAddUserName = null;
    target.etActivityHtnrDlrxm = null;
    target.etActivityHtnrDlrsjh = null;
    target.etActivityHtnrHzyj = null;
    target.etActivityCustomerYfxm = null;
    target.etActivityCustomerYfdlrxm = null;
    target.etActivityCustomerYfskgs = null;
    target.etActivityCustomerYfyhzh = null;
    target.etActivityCustomerYfzhmc = null;
    target.etActivityCustomerZfsj = null;
    target.etActivityCustomerFwdi = null;
    target.etActivityCustomerYzjdx = null;
    target.etActivityCustomerZjzffs = null;
    target.etActivityCustomerZjxx = null;
    target.tv_yeTai = null;
    target.lin_activity_kfsj = null;
  }
}
