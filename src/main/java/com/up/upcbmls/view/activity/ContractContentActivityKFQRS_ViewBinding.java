/*
 * Wires the views of a ContractContentActivityKFQRS screen into that activity's fields, and later
 * clears them. Each constructor looks up 21 view ids under one root view and casts each to its
 * declared widget type. unbind() then nulls the same fields. Binding must happen after the
 * activity's content view is set, and unbind() may be called only once per binding.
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

/**
 * Implements Butter Knife's Unbinder, so whoever creates this binding can release the activity's
 * view references through unbind().
 */
public class ContractContentActivityKFQRS_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity; a null value means unbind() has already run.
   */
  private ContractContentActivityKFQRS target;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole
   * activity window. If called before the layout is inflated, the required lookups fail.
   */
  public ContractContentActivityKFQRS_ViewBinding(ContractContentActivityKFQRS target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup requires the view to exist under source and to be of the given class; otherwise
   * Butter Knife's Utils throws, and the quoted description names the field in the error.
   */
  public ContractContentActivityKFQRS_ViewBinding(ContractContentActivityKFQRS target, View source) {
    this.target = target;

    // The title-bar views bound here (title, return, share and right-side areas) share ids with
    // the title bar used by ContractContentActivitySPZLHT.
    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.btn_khlr_next_next = Utils.findRequiredViewAsType(source, R.id.btn_khlr_next_next, "field 'btn_khlr_next_next'", Button.class);
    target.ivAppTitleReturn = Utils.findRequiredViewAsType(source, R.id.iv_app_title_return, "field 'ivAppTitleReturn'", ImageView.class);
    target.tvAppTitleRightText = Utils.findRequiredViewAsType(source, R.id.tv_app_title_right_text, "field 'tvAppTitleRightText'", TextView.class);
    target.ivAppTitleFx = Utils.findRequiredViewAsType(source, R.id.iv_app_title_fx, "field 'ivAppTitleFx'", ImageView.class);
    target.tvAppTitleFx = Utils.findRequiredViewAsType(source, R.id.tv_app_title_fx, "field 'tvAppTitleFx'", TextView.class);
    target.rlAppTitleShare = Utils.findRequiredViewAsType(source, R.id.rl_app_title_share, "field 'rlAppTitleShare'", RelativeLayout.class);
    target.ivAppTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_app_title_right, "field 'ivAppTitleRight'", ImageView.class);
    target.rlAppTitleRight = Utils.findRequiredViewAsType(source, R.id.rl_app_title_right, "field 'rlAppTitleRight'", RelativeLayout.class);
    target.llAppTitle = Utils.findRequiredViewAsType(source, R.id.ll_app_title, "field 'llAppTitle'", LinearLayout.class);
    target.tvDktj = Utils.findRequiredViewAsType(source, R.id.tv_dktj, "field 'tvDktj'", TextView.class);
    // The EditText inputs from here to etActivityCustomerFwdi are the editable contract fields;
    // their ids reuse names also bound in the lease-contract activity.
    target.etActivityCustomerWtf = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_wtf, "field 'etActivityCustomerWtf'", EditText.class);
    target.etActivityCustomerWtdlr = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_wtdlr, "field 'etActivityCustomerWtdlr'", EditText.class);
    target.etActivityCustomerWtdlrdh = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_wtdlrdh, "field 'etActivityCustomerWtdlrdh'", EditText.class);
    target.etActivityCustomerStf = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_stf, "field 'etActivityCustomerStf'", EditText.class);
    target.etActivityCustomerStdlr = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_stdlr, "field 'etActivityCustomerStdlr'", EditText.class);
    target.etActivityCustomerStdlrdh = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_stdlrdh, "field 'etActivityCustomerStdlrdh'", EditText.class);
    target.etActivityCustomerFwdi = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_fwdi, "field 'etActivityCustomerFwdi'", EditText.class);
    target.lin_activity_kfsj = Utils.findRequiredViewAsType(source, R.id.lin_activity_kfsj, "field 'lin_activity_kfsj'", LinearLayout.class);
    target.tv_yeTai = Utils.findRequiredViewAsType(source, R.id.tv_yeTai, "field 'tv_yeTai'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the fields can still be nulled
    // after this.target is reset.
    ContractContentActivityKFQRS target = this.target;
    // A second unbind() finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments every bound field on the activity is null, so activity code that
    // touches a view after unbind() gets a NullPointerException.
    target.tv_app_title_title = null;
    target.rl_app_title_return = null;
    target.btn_khlr_next_next = null;
    target.ivAppTitleReturn = null;
    target.tvAppTitleRightText = null;
    target.ivAppTitleFx = null;
    target.tvAppTitleFx = null;
    target.rlAppTitleShare = null;
    target.ivAppTitleRight = null;
    target.rlAppTitleRight = null;
    target.llAppTitle = null;
    target.tvDktj = null;
    target.etActivityCustomerWtf = null;
    target.etActivityCustomerWtdlr = null;
    target.etActivityCustomerWtdlrdh = null;
    target.etActivityCustomerStf = null;
    target.etActivityCustomerStdlr = null;
    target.etActivityCustomerStdlrdh = null;
    target.etActivityCustomerFwdi = null;
    target.lin_activity_kfsj = null;
    target.tv_yeTai = null;
  }
}
