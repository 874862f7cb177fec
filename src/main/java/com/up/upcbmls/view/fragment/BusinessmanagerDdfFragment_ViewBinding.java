/*
 * Connects the three @BindView fields of BusinessmanagerDdfFragment to their views in the inflated
 * layout, and clears them again on unbind. ButterKnife.bind in the fragment's onCreateView creates
 * it.
 */
package com.up.upcbmls.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class BusinessmanagerDdfFragment_ViewBinding implements Unbinder {
  private BusinessmanagerDdfFragment target;

  public BusinessmanagerDdfFragment_ViewBinding(BusinessmanagerDdfFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or the view has another type, so binding
    // fails instead of leaving a null field.
    target.rlAppNoData = Utils.findRequiredViewAsType(source, R.id.rl_app_no_data, "field 'rlAppNoData'", LinearLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BusinessmanagerDdfFragment target = this.target;
    // Clearing target makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAppNoData = null;
    target.mSwipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
