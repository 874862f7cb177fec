/*
 * Copies view references from the inflated layout into the @BindView fields of
 * ContractContentActivitySPZR and clears them again, following ButterKnife's Unbinder contract.
 * Binding happens in a constructor, against either the activity's decor view or a given root view.
 * unbind() may then be called once: it drops the activity and nulls every field bound here.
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

public class ContractContentActivitySPZR_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which treats the null as its already-cleared
   * marker.
   */
  private ContractContentActivitySPZR target;

  /**
   * The lookups search beneath the decor view, so the activity's content view must already be set.
   */
  public ContractContentActivitySPZR_ViewBinding(ContractContentActivitySPZR target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing under source or the view has another type. A
   * layout without et_activity_customer_yfdh, for example, fails here rather than later in onClick
   * or initData.
   */
  public ContractContentActivitySPZR_ViewBinding(ContractContentActivitySPZR target, View source) {
    this.target = target;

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
    // Binds the landlord's phone field that onClick validates and initData sends; the order of
    // these lookups does not affect the result.
    target.et_activity_customer_yfdh = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_yfdh, "field 'et_activity_customer_yfdh'", EditText.class);
    target.btn_khlr_next_next = Utils.findRequiredViewAsType(source, R.id.btn_khlr_next_next, "field 'btn_khlr_next_next'", Button.class);
    // The field name differs from its id, tv_app_title_right_text, and the id decides which view
    // is bound.
    target.tvAppTitleRightText = Utils.findRequiredViewAsType(source, R.id.tv_app_title_right_text, "field 'tvAppTitleRightText'", TextView.class);
  }

  @Override
  public void unbind() {
    ContractContentActivitySPZR target = this.target;
    // A second call throws, because the first call nulled target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor must be nulled here, or that view would stay reachable
    // through the activity after unbinding.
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
    target.et_activity_customer_yfdh = null;
    target.btn_khlr_next_next = null;
    target.tvAppTitleRightText = null;
  }
}
