/*
 * Binds each view field of OperationListActivity to its layout view by ID and releases the
 * bindings again. The constructor looks up every required view under a root view and assigns it to
 * the matching field. unbind() clears the target and sets all the fields to null.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class OperationListActivity_ViewBinding implements Unbinder {
  private OperationListActivity target;

  public OperationListActivity_ViewBinding(OperationListActivity target) {
    // Without an explicit root, the activity's window decor view is searched, which covers the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public OperationListActivity_ViewBinding(OperationListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the ID is missing or the view is of another type, and the
    // quoted field name appears in that error.
    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.tv_app_title_right_text = Utils.findRequiredViewAsType(source, R.id.tv_app_title_right_text, "field 'tv_app_title_right_text'", TextView.class);
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SwipeRefreshLayout.class);
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", RecyclerView.class);
    target.cl_app_no_data_all = Utils.findRequiredViewAsType(source, R.id.cl_app_no_data_all, "field 'cl_app_no_data_all'", ConstraintLayout.class);
    target.tv_app_no_data_line1 = Utils.findRequiredViewAsType(source, R.id.tv_app_no_data_line1, "field 'tv_app_no_data_line1'", TextView.class);
    target.tv_details_user_name = Utils.findRequiredViewAsType(source, R.id.tv_details_user_name, "field 'tv_details_user_name'", TextView.class);
    target.tv_details_user_gs = Utils.findRequiredViewAsType(source, R.id.tv_details_user_gs, "field 'tv_details_user_gs'", TextView.class);
    target.rl_details_bottom_phone = Utils.findRequiredViewAsType(source, R.id.rl_details_bottom_phone, "field 'rl_details_bottom_phone'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OperationListActivity target = this.target;
    // A second unbind() throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_app_title_return = null;
    target.tv_app_title_title = null;
    target.tv_app_title_right_text = null;
    target.srl_refresh = null;
    target.rcv_list = null;
    target.cl_app_no_data_all = null;
    target.tv_app_no_data_line1 = null;
    target.tv_details_user_name = null;
    target.tv_details_user_gs = null;
    target.rl_details_bottom_phone = null;
  }
}
