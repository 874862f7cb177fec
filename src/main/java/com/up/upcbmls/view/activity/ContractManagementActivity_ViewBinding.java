/*
 * Binds ContractManagementActivity's title, return row, refresh layout, list and empty-state view
 * by resource id, and clears them on unbind().
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class ContractManagementActivity_ViewBinding implements Unbinder {
  private ContractManagementActivity target;

  public ContractManagementActivity_ViewBinding(ContractManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Two field names differ from their ids: tv_activity_title is bound to tv_app_title_title, and
   * rl_app_return to rl_app_title_return. If a view is missing or of the wrong class,
   * ButterKnife's error quotes the field name, not the id.
   */
  public ContractManagementActivity_ViewBinding(ContractManagementActivity target, View source) {
    this.target = target;

    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_return'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.type_item_swipfreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.type_item_recyclerview = Utils.findRequiredViewAsType(source, R.id.type_item_recyclerview, "field 'type_item_recyclerview'", RecyclerView.class);
    target.ll_app_no_data = Utils.findRequiredViewAsType(source, R.id.ll_app_no_data, "field 'll_app_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target first makes a second unbind() throw IllegalStateException. Afterwards
    // the activity's fields are null, which its checks on swipeRefreshLayout and
    // type_item_recyclerview allow for.
    ContractManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.swipeRefreshLayout = null;
    target.type_item_recyclerview = null;
    target.ll_app_no_data = null;
  }
}
