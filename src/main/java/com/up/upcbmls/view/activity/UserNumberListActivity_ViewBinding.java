/*
 * Binds the six views that UserNumberListActivity uses into its fields by id, and nulls them again
 * in unbind, which throws if it is called a second time.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class UserNumberListActivity_ViewBinding implements Unbinder {
    private UserNumberListActivity target;

    @UiThread
    public UserNumberListActivity_ViewBinding(UserNumberListActivity target) {
        // Looks up views from the window's decor view, so the activity must have set its content
        // view first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserNumberListActivity_ViewBinding(UserNumberListActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException when the id is missing under source or the view
        // has another class, naming the field in the message.
        target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
        target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
        // Here and on the next line the field name and the id differ; the layout must supply the
        // id, srl_fragment_order or rcv_activity_qz_info_list, and not an id matching the field
        // name.
        target.srl_activity_brand_list = Utils.findRequiredViewAsType(source, R.id.srl_fragment_order, "field 'srl_activity_brand_list'", SwipeRefreshLayout.class);
        target.rcv_activity_brand = Utils.findRequiredViewAsType(source, R.id.rcv_activity_qz_info_list, "field 'rcv_activity_brand'", RecyclerView.class);
        target.cl_app_no_data_all = Utils.findRequiredViewAsType(source, R.id.cl_app_no_data_all, "field 'cl_app_no_data_all'", ConstraintLayout.class);
        target.tv_app_no_data_line1 = Utils.findRequiredViewAsType(source, R.id.tv_app_no_data_line1, "field 'tv_app_no_data_line1'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserNumberListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that a repeated call fails.
        this.target = null;

        target.tv_app_title_title = null;
        target.rl_app_title_return = null;
        target.srl_activity_brand_list = null;
        target.rcv_activity_brand = null;
        target.cl_app_no_data_all = null;
        target.tv_app_no_data_line1 = null;
    }
}
