/*
 * Connects PdShzFragment to its inflated layout. The constructor looks up five views in source by
 * id and stores them in the fragment's package-private fields, and unbind releases them.
 * findRequiredViewAsType throws when a view is missing or has another type, so the layout must
 * contain all five ids.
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

public class PdShzFragment_ViewBinding implements Unbinder {
  private PdShzFragment target;

  public PdShzFragment_ViewBinding(PdShzFragment target, View source) {
    this.target = target;

    target.srl_fragment_order = Utils.findRequiredViewAsType(source, R.id.srl_fragment_order, "field 'srl_fragment_order'", SwipeRefreshLayout.class);
    target.rcv_activity_qz_info_list = Utils.findRequiredViewAsType(source, R.id.rcv_activity_qz_info_list, "field 'rcv_activity_qz_info_list'", RecyclerView.class);
    target.cl_app_no_data_all = Utils.findRequiredViewAsType(source, R.id.cl_app_no_data_all, "field 'cl_app_no_data_all'", ConstraintLayout.class);
    target.tv_app_no_data_line1 = Utils.findRequiredViewAsType(source, R.id.tv_app_no_data_line1, "field 'tv_app_no_data_line1'", TextView.class);
    target.tv_app_no_data_line2 = Utils.findRequiredViewAsType(source, R.id.tv_app_no_data_line2, "field 'tv_app_no_data_line2'", TextView.class);
  }

  @Override
  public void unbind() {
    PdShzFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws. After unbinding, the
    // fragment's null checks on these views skip UI updates.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_fragment_order = null;
    target.rcv_activity_qz_info_list = null;
    target.cl_app_no_data_all = null;
    target.tv_app_no_data_line1 = null;
    target.tv_app_no_data_line2 = null;
  }
}
