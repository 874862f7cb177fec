/*
 * Binds four views of RentBuyOfficeBuildActivity2 from a view tree and nulls them in unbind: the
 * search text, the swipe refresh layout, the recycler list and the no-data container. unbind may
 * run only once, after construction.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class RentBuyOfficeBuildActivity2_ViewBinding implements Unbinder {
  private RentBuyOfficeBuildActivity2 target;

  public RentBuyOfficeBuildActivity2_ViewBinding(RentBuyOfficeBuildActivity2 target) {
    // Uses the window decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RentBuyOfficeBuildActivity2_ViewBinding(RentBuyOfficeBuildActivity2 target, View source) {
    this.target = target;

    // The field et_activity_head_serch is filled from R.id.tv_fragment_home_search_text. The
    // description string carries the field name, so a failed lookup reports the field and not the
    // id.
    target.et_activity_head_serch = Utils.findRequiredViewAsType(source, R.id.tv_fragment_home_search_text, "field 'et_activity_head_serch'", TextView.class);
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SwipeRefreshLayout.class);
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", RecyclerView.class);
    target.cl_app_no_data_all = Utils.findRequiredViewAsType(source, R.id.cl_app_no_data_all, "field 'cl_app_no_data_all'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    RentBuyOfficeBuildActivity2 target = this.target;
    // A second unbind finds the target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not read these fields, or it gets a NullPointerException.
    target.et_activity_head_serch = null;
    target.srl_refresh = null;
    target.rcv_list = null;
    target.cl_app_no_data_all = null;
  }
}
