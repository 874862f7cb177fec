/*
 * Connects CustomerSourceAuditInProgressFragment to its layout: the constructor finds the refresh
 * layout, list, no-data container and no-data text by id in the root view and assigns them to the
 * fragment's fields, and unbind sets those same four fields back to null.
 */
package com.up.upcbmls.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class CustomerSourceAuditInProgressFragment_ViewBinding implements Unbinder {
  private CustomerSourceAuditInProgressFragment target;

  public CustomerSourceAuditInProgressFragment_ViewBinding(CustomerSourceAuditInProgressFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or its view has another type, so the
    // layout must contain all four views with these types.
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SwipeRefreshLayout.class);
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", RecyclerView.class);
    target.cl_app_no_data_all = Utils.findRequiredViewAsType(source, R.id.cl_app_no_data_all, "field 'cl_app_no_data_all'", ConstraintLayout.class);
    target.tv_app_no_data_line1 = Utils.findRequiredViewAsType(source, R.id.tv_app_no_data_line1, "field 'tv_app_no_data_line1'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerSourceAuditInProgressFragment target = this.target;
    // target is cleared on the first unbind, so a second call fails here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_refresh = null;
    target.rcv_list = null;
    target.cl_app_no_data_all = null;
    target.tv_app_no_data_line1 = null;
  }
}
