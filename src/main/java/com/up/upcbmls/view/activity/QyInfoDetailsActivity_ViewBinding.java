/*
 * Assigns the eleven Butter Knife fields of QyInfoDetailsActivity from a source view and nulls
 * them again on unbind. The one-argument constructor uses the activity window's decor view as the
 * source and passes it to the two-argument constructor. Each field is filled with
 * findRequiredViewAsType, so construction throws if an id is missing from the layout or the view
 * found is not the declared type, including the project's MYListView and HorizontalListView
 * classes. unbind works once: it first clears the stored target, then nulls every field it set,
 * and a second call throws IllegalStateException.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;
import com.up.upcbmls.view.diy.horizontallistview.HorizontalListView;
import com.up.upcbmls.view.diy.listview.MYListView;

public class QyInfoDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private QyInfoDetailsActivity target;

  @UiThread
  public QyInfoDetailsActivity_ViewBinding(QyInfoDetailsActivity target) {
    // The activity's content view must already be set so the ids can be found under the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QyInfoDetailsActivity_ViewBinding(QyInfoDetailsActivity target, View source) {
    this.target = target;

    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    // Found as the project's MYListView; a plain ListView with this id would fail the type check.
    target.mlv_add_user = Utils.findRequiredViewAsType(source, R.id.mlv_add_user, "field 'mlv_add_user'", MYListView.class);
    target.et_activity_entry_contract_project_name = Utils.findRequiredViewAsType(source, R.id.et_activity_entry_contract_project_name, "field 'et_activity_entry_contract_project_name'", EditText.class);
    target.et_activity_entry_contract_project_no = Utils.findRequiredViewAsType(source, R.id.et_activity_entry_contract_project_no, "field 'et_activity_entry_contract_project_no'", EditText.class);
    target.et_activity_entry_contract_project_qylx = Utils.findRequiredViewAsType(source, R.id.et_activity_entry_contract_project_qylx, "field 'et_activity_entry_contract_project_qylx'", EditText.class);
    target.et_activity_entry_contract_project_price = Utils.findRequiredViewAsType(source, R.id.et_activity_entry_contract_project_price, "field 'et_activity_entry_contract_project_price'", EditText.class);
    target.tv_e_c_qyrq = Utils.findRequiredViewAsType(source, R.id.tv_e_c_qyrq, "field 'tv_e_c_qyrq'", TextView.class);
    target.tv_details_bz = Utils.findRequiredViewAsType(source, R.id.tv_details_bz, "field 'tv_details_bz'", TextView.class);
    target.et_activity_entry_contract_project_price_all = Utils.findRequiredViewAsType(source, R.id.et_activity_entry_contract_project_price_all, "field 'et_activity_entry_contract_project_price_all'", EditText.class);
    // Must be the project's HorizontalListView, which the activity later gives the picture adapter
    // and touch listener.
    target.hztlv_include_details_lcpm = Utils.findRequiredViewAsType(source, R.id.hztlv_include_details_lcpm, "field 'hztlv_include_details_lcpm'", HorizontalListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QyInfoDetailsActivity target = this.target;
    // Guards against a second unbind, which would otherwise work on a target that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means the binding no longer keeps the activity alive after this
    // call.
    this.target = null;

    target.tv_app_title_title = null;
    target.rl_app_title_return = null;
    target.mlv_add_user = null;
    target.et_activity_entry_contract_project_name = null;
    target.et_activity_entry_contract_project_no = null;
    target.et_activity_entry_contract_project_qylx = null;
    target.et_activity_entry_contract_project_price = null;
    target.tv_e_c_qyrq = null;
    target.tv_details_bz = null;
    target.et_activity_entry_contract_project_price_all = null;
    target.hztlv_include_details_lcpm = null;
  }
}
