/*
 * Binds PdSbFragment's five annotated views (the refresh layout, the list, a ConstraintLayout and
 * two TextViews) by id from the root view into its fields, and nulls them again on unbind.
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

public class PdSbFragment_ViewBinding implements Unbinder {

    private PdSbFragment target;

    public PdSbFragment_ViewBinding(PdSbFragment target, View source) {
        this.target = target;
        // Binding throws at the first id that is missing from source or holds a view of another
        // class.
        target.srl_fragment_order = Utils.findRequiredViewAsType(source, R.id.srl_fragment_order, "field 'srl_fragment_order'", SwipeRefreshLayout.class);
        target.rcv_activity_qz_info_list = Utils.findRequiredViewAsType(source, R.id.rcv_activity_qz_info_list, "field 'rcv_activity_qz_info_list'", RecyclerView.class);
        target.cl_app_no_data_all = Utils.findRequiredViewAsType(source, R.id.cl_app_no_data_all, "field 'cl_app_no_data_all'", ConstraintLayout.class);
        target.tv_app_no_data_line1 = Utils.findRequiredViewAsType(source, R.id.tv_app_no_data_line1, "field 'tv_app_no_data_line1'", TextView.class);
        // tv_app_no_data_line2 is bound here but not in OrderYzfFragment_ViewBinding, although
        // both fragments return R.layout.fragment_order from getLayout.
        target.tv_app_no_data_line2 = Utils.findRequiredViewAsType(source, R.id.tv_app_no_data_line2, "field 'tv_app_no_data_line2'", TextView.class);
    }

    @Override
    public void unbind() {
        PdSbFragment target = this.target;
        // A repeat unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are cleared so the fragment's null checks skip views after unbind.
        target.srl_fragment_order = null;
        target.rcv_activity_qz_info_list = null;
        target.cl_app_no_data_all = null;
        target.tv_app_no_data_line1 = null;
        target.tv_app_no_data_line2 = null;
    }
}
