/*
 * Binds the four annotated views of OrderYzfFragment by looking up each id in the given root view
 * and storing it in the fragment's field, and clears those fields again on unbind.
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

public class OrderYzfFragment_ViewBinding implements Unbinder {

    private OrderYzfFragment target;

    public OrderYzfFragment_ViewBinding(OrderYzfFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws, naming the field, when the id is absent from source or
        // the view has another class, so all four ids must be present.
        target.srl_fragment_order = Utils.findRequiredViewAsType(source, R.id.srl_fragment_order, "field 'srl_fragment_order'", SwipeRefreshLayout.class);
        target.rcv_activity_qz_info_list = Utils.findRequiredViewAsType(source, R.id.rcv_activity_qz_info_list, "field 'rcv_activity_qz_info_list'", RecyclerView.class);
        target.cl_app_no_data_all = Utils.findRequiredViewAsType(source, R.id.cl_app_no_data_all, "field 'cl_app_no_data_all'", ConstraintLayout.class);
        target.tv_app_no_data_line1 = Utils.findRequiredViewAsType(source, R.id.tv_app_no_data_line1, "field 'tv_app_no_data_line1'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderYzfFragment target = this.target;
        // A second unbind throws, because target is nulled just below, before the fields are
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null, which its null checks on these views
        // guard against.
        target.srl_fragment_order = null;
        target.rcv_activity_qz_info_list = null;
        target.cl_app_no_data_all = null;
        target.tv_app_no_data_line1 = null;
    }
}
