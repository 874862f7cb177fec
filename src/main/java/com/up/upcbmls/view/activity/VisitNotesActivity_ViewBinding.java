/*
 * Looks up the views of VisitNotesActivity by id into its fields, and clears those fields again on
 * unbind.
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

public class VisitNotesActivity_ViewBinding implements Unbinder {
  private VisitNotesActivity target;

  /**
   * Without an explicit source view, the activity window's decor view is the root searched for
   * every id.
   */
  public VisitNotesActivity_ViewBinding(VisitNotesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VisitNotesActivity_ViewBinding(VisitNotesActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the layout or the
    // view has another type, so the layout and the bound fields must stay in step.
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.btn_e_v_commit = Utils.findRequiredViewAsType(source, R.id.btn_e_v_commit, "field 'btn_e_v_commit'", Button.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    target.et_activity_entry_voucher_de = Utils.findRequiredViewAsType(source, R.id.et_activity_entry_voucher_de, "field 'et_activity_entry_voucher_de'", EditText.class);
    target.et_activity_release_brand_lxr1_name = Utils.findRequiredViewAsType(source, R.id.et_activity_release_brand_lxr1_name, "field 'et_activity_release_brand_lxr1_name'", EditText.class);
    target.et_activity_release_brand_lxr1_phone = Utils.findRequiredViewAsType(source, R.id.et_activity_release_brand_lxr1_phone, "field 'et_activity_release_brand_lxr1_phone'", EditText.class);
    target.ll_ldf_user_all = Utils.findRequiredViewAsType(source, R.id.ll_ldf_user_all, "field 'll_ldf_user_all'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VisitNotesActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views after unbinding.
    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.btn_e_v_commit = null;
    target.gridView = null;
    target.et_activity_entry_voucher_de = null;
    target.et_activity_release_brand_lxr1_name = null;
    target.et_activity_release_brand_lxr1_phone = null;
    target.ll_ldf_user_all = null;
  }
}
