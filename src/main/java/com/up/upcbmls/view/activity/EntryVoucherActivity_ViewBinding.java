/*
 * Copies the views of an EntryVoucherActivity layout into the activity's fields and clears them
 * again through the Unbinder contract. The one-argument constructor searches from the activity
 * window's decor view. The two-argument constructor looks up each field's view by id and type
 * under the given root and assigns it. unbind() nulls the same twelve fields and may succeed only
 * once per binding.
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
import com.up.upcbmls.view.diy.gridview.MyGridView;

public class EntryVoucherActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind() can reach the activity; set to null by the first unbind() call, which
   * marks the binding as cleared.
   */
  private EntryVoucherActivity target;

  public EntryVoucherActivity_ViewBinding(EntryVoucherActivity target) {
    // Searching from the decor view covers the whole window, so the content layout must already be
    // set when this runs, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public EntryVoucherActivity_ViewBinding(EntryVoucherActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not the named class, so the layout
    // must hold all twelve ids with matching view types.
    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.btn_e_v_commit = Utils.findRequiredViewAsType(source, R.id.btn_e_v_commit, "field 'btn_e_v_commit'", Button.class);
    target.ll_a_c_scpz = Utils.findRequiredViewAsType(source, R.id.ll_a_c_scpz, "field 'll_a_c_scpz'", LinearLayout.class);
    target.tv_e_c_qyrq = Utils.findRequiredViewAsType(source, R.id.tv_e_c_qyrq, "field 'tv_e_c_qyrq'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    target.et_activity_entry_voucher_de = Utils.findRequiredViewAsType(source, R.id.et_activity_entry_voucher_de, "field 'et_activity_entry_voucher_de'", EditText.class);
    target.et_activity_release_brand_lxr1_name = Utils.findRequiredViewAsType(source, R.id.et_activity_release_brand_lxr1_name, "field 'et_activity_release_brand_lxr1_name'", EditText.class);
    target.et_activity_release_brand_lxr1_phone = Utils.findRequiredViewAsType(source, R.id.et_activity_release_brand_lxr1_phone, "field 'et_activity_release_brand_lxr1_phone'", EditText.class);
    target.ll_ldf_user_all = Utils.findRequiredViewAsType(source, R.id.ll_ldf_user_all, "field 'll_ldf_user_all'", LinearLayout.class);
    target.ll_activity_entry_voucher = Utils.findRequiredViewAsType(source, R.id.ll_activity_entry_voucher, "field 'll_activity_entry_voucher'", LinearLayout.class);
    target.ll_e_c_qyrq = Utils.findRequiredViewAsType(source, R.id.ll_e_c_qyrq, "field 'll_e_c_qyrq'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EntryVoucherActivity target = this.target;
    // A second unbind() reaches this check with a null target and throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree, so none of these
    // fields may be used after unbind().
    target.tv_app_title_title = null;
    target.rl_app_title_return = null;
    target.btn_e_v_commit = null;
    target.ll_a_c_scpz = null;
    target.tv_e_c_qyrq = null;
    target.gridView = null;
    target.et_activity_entry_voucher_de = null;
    target.et_activity_release_brand_lxr1_name = null;
    target.et_activity_release_brand_lxr1_phone = null;
    target.ll_ldf_user_all = null;
    target.ll_activity_entry_voucher = null;
    target.ll_e_c_qyrq = null;
  }
}
