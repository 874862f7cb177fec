/*
 * Looks up six views of MyReleaseFollowUpUserActivity by id and writes them into the activity's
 * fields: the title bar's return row and title, a swipe-refresh layout, a RecyclerView list, and
 * an empty-state layout with its first text line. unbind() nulls the same six fields, and only
 * once.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class MyReleaseFollowUpUserActivity_ViewBinding implements Unbinder {
    private MyReleaseFollowUpUserActivity target;

    public MyReleaseFollowUpUserActivity_ViewBinding(MyReleaseFollowUpUserActivity target) {
        // Searches from the decor view, so the layout must be set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public MyReleaseFollowUpUserActivity_ViewBinding(MyReleaseFollowUpUserActivity target, View source) {
        this.target = target;

        // A missing id or a view of another class makes the lookup throw an IllegalStateException
        // naming the quoted field.
        target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
        target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
        target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SwipeRefreshLayout.class);
        target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", RecyclerView.class);
        target.cl_app_no_data_all = Utils.findRequiredViewAsType(source, R.id.cl_app_no_data_all, "field 'cl_app_no_data_all'", ConstraintLayout.class);
        target.tv_app_no_data_line1 = Utils.findRequiredViewAsType(source, R.id.tv_app_no_data_line1, "field 'tv_app_no_data_line1'", TextView.class);
    }

    @Override
    public void unbind() {
        MyReleaseFollowUpUserActivity target = this.target;
        // The first unbind() leaves target null, so any later call stops here with an exception.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Must list exactly the fields the constructor assigns, so no view stays referenced after
        // unbinding.
        target.rl_app_title_return = null;
        target.tv_app_title_title = null;
        target.srl_refresh = null;
        target.rcv_list = null;
        target.cl_app_no_data_all = null;
        target.tv_app_no_data_line1 = null;
    }
}
