/*
 * Fills and clears the three bound view fields of BusinessmanagerWcFragment: the constructor looks
 * up each id in the given root view and casts it to the field's type, and unbind sets the fields
 * back to null.
 */
package com.up.upcbmls.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class BusinessmanagerWcFragment_ViewBinding implements Unbinder {
  private BusinessmanagerWcFragment target;

  public BusinessmanagerWcFragment_ViewBinding(BusinessmanagerWcFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing from the layout, so every
    // one of these ids must exist in it.
    target.rlAppNoData = Utils.findRequiredViewAsType(source, R.id.rl_app_no_data, "field 'rlAppNoData'", LinearLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BusinessmanagerWcFragment target = this.target;
    // Clearing target makes a second unbind call fail here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAppNoData = null;
    target.mSwipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
