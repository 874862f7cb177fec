/*
 * Looks up the four views that GuestSourceListInfoActivity marks with @BindView and stores them in
 * its fields; unbind clears the same fields.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;
import com.up.upcbmls.view.diy.listview.MYListView;

public class GuestSourceListInfoActivity_ViewBinding implements Unbinder {
  private GuestSourceListInfoActivity target;

  public GuestSourceListInfoActivity_ViewBinding(GuestSourceListInfoActivity target) {
    // Searches from the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public GuestSourceListInfoActivity_ViewBinding(GuestSourceListInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, quoting the field description, when the id is
    // absent under source or the view is not of the requested class.
    target.ll_activity_sale_business_details_return = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_return, "field 'll_activity_sale_business_details_return'", LinearLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mlv_llx = Utils.findRequiredViewAsType(source, R.id.mlv_llx, "field 'mlv_llx'", MYListView.class);
    target.rl_activity_guest_source_list_info_bg = Utils.findRequiredViewAsType(source, R.id.rl_activity_guest_source_list_info_bg, "field 'rl_activity_guest_source_list_info_bg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GuestSourceListInfoActivity target = this.target;
    // target is nulled before the fields, so a second unbind call hits this check and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_activity_sale_business_details_return = null;
    target.mSwipeRefreshLayout = null;
    target.mlv_llx = null;
    target.rl_activity_guest_source_list_info_bg = null;
  }
}
