/*
 * Connects PdTgFragment to its layout. The constructor finds the same five views by id as the
 * PdShzFragment binding and writes them into the fragment's fields, and unbind clears them. Each
 * lookup throws if the id is absent or the view has another type, so binding fails at once rather
 * than leaving a field null.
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

public class PdTgFragment_ViewBinding implements Unbinder {
  private PdTgFragment target;

  public PdTgFragment_ViewBinding(PdTgFragment target, View source) {
    this.target = target;

    target.srl_fragment_order = Utils.findRequiredViewAsType(source, R.id.srl_fragment_order, "field 'srl_fragment_order'", SwipeRefreshLayout.class);
    target.rcv_activity_qz_info_list = Utils.findRequiredViewAsType(source, R.id.rcv_activity_qz_info_list, "field 'rcv_activity_qz_info_list'", RecyclerView.class);
    target.cl_app_no_data_all = Utils.findRequiredViewAsType(source, R.id.cl_app_no_data_all, "field 'cl_app_no_data_all'", ConstraintLayout.class);
    target.tv_app_no_data_line1 = Utils.findRequiredViewAsType(source, R.id.tv_app_no_data_line1, "field 'tv_app_no_data_line1'", TextView.class);
    target.tv_app_no_data_line2 = Utils.findRequiredViewAsType(source, R.id.tv_app_no_data_line2, "field 'tv_app_no_data_line2'", TextView.class);
  }

  @Override
  public void unbind() {
    PdTgFragment target = this.target;
    // Because target is cleared first, calling unbind twice throws IllegalStateException. The null
    // fields make the fragment's view null checks skip later UI updates.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_fragment_order = null;
    target.rcv_activity_qz_info_list = null;
    target.cl_app_no_data_all = null;
    target.tv_app_no_data_line1 = null;
    target.tv_app_no_data_line2 = null;
  }
}
