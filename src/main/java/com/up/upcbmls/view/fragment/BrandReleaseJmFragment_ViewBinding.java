/*
 * Binds BrandReleaseJmFragment's refresh layout, list, no-data panel and its message line from the
 * inflated root, and sets them back to null on unbind. After unbind, the fragment's null checks on
 * srl_refresh and rcv_list find these nulls when a late response comes in.
 */
package com.up.upcbmls.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class BrandReleaseJmFragment_ViewBinding implements Unbinder {
  private BrandReleaseJmFragment target;

  @UiThread
  public BrandReleaseJmFragment_ViewBinding(BrandReleaseJmFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type. The quoted text
    // names the field in that error.
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SwipeRefreshLayout.class);
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", RecyclerView.class);
    target.cl_app_no_data_all = Utils.findRequiredViewAsType(source, R.id.cl_app_no_data_all, "field 'cl_app_no_data_all'", ConstraintLayout.class);
    target.tv_app_no_data_line1 = Utils.findRequiredViewAsType(source, R.id.tv_app_no_data_line1, "field 'tv_app_no_data_line1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandReleaseJmFragment target = this.target;
    // Because target is cleared first, a repeated unbind throws here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These nulls are what the fragment's checks such as srl_refresh != null test for.
    target.srl_refresh = null;
    target.rcv_list = null;
    target.cl_app_no_data_all = null;
    target.tv_app_no_data_line1 = null;
  }
}
