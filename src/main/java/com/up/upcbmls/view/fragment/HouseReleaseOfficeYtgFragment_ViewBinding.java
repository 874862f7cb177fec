/*
 * Finds four views by id in the given source view and stores them in the fragment's fields. Unbind
 * nulls those same fields and the stored target, so the fragment no longer holds the views.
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

/**
 * Fills HouseReleaseOfficeYtgFragment's @BindView fields from its layout and clears them again in unbind.
 */
public class HouseReleaseOfficeYtgFragment_ViewBinding implements Unbinder {
  private HouseReleaseOfficeYtgFragment target;

  public HouseReleaseOfficeYtgFragment_ViewBinding(HouseReleaseOfficeYtgFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has a different type.
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SwipeRefreshLayout.class);
    target.cl_app_no_data_all = Utils.findRequiredViewAsType(source, R.id.cl_app_no_data_all, "field 'cl_app_no_data_all'", ConstraintLayout.class);
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", RecyclerView.class);
    target.tv_app_no_data_line1 = Utils.findRequiredViewAsType(source, R.id.tv_app_no_data_line1, "field 'tv_app_no_data_line1'", TextView.class);
  }

  @Override
  public void unbind() {
    HouseReleaseOfficeYtgFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_refresh = null;
    target.cl_app_no_data_all = null;
    target.rcv_list = null;
    target.tv_app_no_data_line1 = null;
  }
}
