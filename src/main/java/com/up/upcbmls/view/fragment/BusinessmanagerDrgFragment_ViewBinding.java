/*
 * Finds the fragment's no-data layout, refresh layout and list by id, assigns them to its fields,
 * and clears those fields again in unbind.
 */
package com.up.upcbmls.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class BusinessmanagerDrgFragment_ViewBinding implements Unbinder {
  private BusinessmanagerDrgFragment target;

  @UiThread
  public BusinessmanagerDrgFragment_ViewBinding(BusinessmanagerDrgFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or of another type, naming the field in
    // the message.
    target.rlAppNoData = Utils.findRequiredViewAsType(source, R.id.rl_app_no_data, "field 'rlAppNoData'", LinearLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BusinessmanagerDrgFragment target = this.target;
    // target is cleared before the fields are, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAppNoData = null;
    target.mSwipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
