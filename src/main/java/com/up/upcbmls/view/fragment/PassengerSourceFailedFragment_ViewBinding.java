/*
 * Binds four views into PassengerSourceFailedFragment's fields by looking up their ids in the root
 * view: a SwipeRefreshLayout, a RecyclerView, a ConstraintLayout and a TextView. unbind nulls them
 * again.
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

public class PassengerSourceFailedFragment_ViewBinding implements Unbinder {

    private PassengerSourceFailedFragment target;

    public PassengerSourceFailedFragment_ViewBinding(PassengerSourceFailedFragment target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing from source or the view is not of the stated
        // class, so a layout lacking any of these ids cannot be bound.
        target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SwipeRefreshLayout.class);
        target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", RecyclerView.class);
        target.cl_app_no_data_all = Utils.findRequiredViewAsType(source, R.id.cl_app_no_data_all, "field 'cl_app_no_data_all'", ConstraintLayout.class);
        target.tv_app_no_data_line1 = Utils.findRequiredViewAsType(source, R.id.tv_app_no_data_line1, "field 'tv_app_no_data_line1'", TextView.class);
    }

    @Override
    public void unbind() {
        PassengerSourceFailedFragment target = this.target;
        // Guards against a double unbind: the first call nulls target, so a second call finds null
        // and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's four view fields are set back to null, so they no longer point at the
        // views of the released layout.
        target.srl_refresh = null;
        target.rcv_list = null;
        target.cl_app_no_data_all = null;
        target.tv_app_no_data_line1 = null;
    }
}
