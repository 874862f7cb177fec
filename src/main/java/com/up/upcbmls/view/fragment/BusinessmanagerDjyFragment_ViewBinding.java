/*
 * Connects the Djy list fragment's three view fields to its layout. The constructor looks up each
 * id in the source view and assigns the view to the fragment. ButterKnife's findRequiredViewAsType
 * throws if a view is absent or of another type.
 */
package com.up.upcbmls.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class BusinessmanagerDjyFragment_ViewBinding implements Unbinder {
    private BusinessmanagerDjyFragment target;

    @UiThread
    public BusinessmanagerDjyFragment_ViewBinding(BusinessmanagerDjyFragment target, View source) {
        this.target = target;

        target.rlAppNoData = Utils.findRequiredViewAsType(source, R.id.rl_app_no_data, "field 'rlAppNoData'", LinearLayout.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    /**
     * Nulls the fragment's view fields and drops the target, so a second call throws.
     */
    @Override
    public void unbind() {
        BusinessmanagerDjyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlAppNoData = null;
        target.mSwipeRefreshLayout = null;
        target.recyclerView = null;
    }
}
