/*
 * Binds GuestSourceActivity's annotated view fields by resource id and clears them again, in the
 * form Butter Knife uses for its binding classes. The one-argument constructor searches the
 * window's decor view, so it only finds views after the layout has been set. Every field is looked
 * up with findRequiredViewAsType, which fails at once if an id is missing or its view has a
 * different type. unbind nulls the same fields and can succeed only once.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class GuestSourceActivity_ViewBinding implements Unbinder {
    private GuestSourceActivity target;

    /**
     * Uses the whole window as the search root, so any view in the activity's layout can be found.
     */
    public GuestSourceActivity_ViewBinding(GuestSourceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GuestSourceActivity_ViewBinding(GuestSourceActivity target, View source) {
        this.target = target;

        // Each lookup names the field in its error message, so a layout without one of these ids
        // fails with the field's name.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView        = Utils.findRequiredViewAsType(source, R.id.recyclerView       , "field 'recyclerView'"       , RecyclerView.class);
        target.rl_app_no_data      = Utils.findRequiredViewAsType(source, R.id.rl_app_no_data     , "field 'rl_app_no_data'"     , LinearLayout.class);

        target.tv_fragment_guest_source_user_num = Utils.findRequiredViewAsType(source, R.id.tv_fragment_guest_source_user_num, "field 'tv_fragment_guest_source_user_num'", TextView.class);
        target.tv_fragment_guest_source_user_yj = Utils.findRequiredViewAsType(source, R.id.tv_fragment_guest_source_user_yj, "field 'tv_fragment_guest_source_user_yj'", TextView.class);
        target.iv_khlr              = Utils.findRequiredViewAsType(source, R.id.iv_khlr, "field 'iv_khlr'", ImageView.class);
        target.iv_search          = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
        target.rl_app_title_return=Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        GuestSourceActivity target = this.target;
        // A second unbind throws, because target was already cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity's views be released; the activity must not touch
        // them after this.
        target.mSwipeRefreshLayout = null;
        target.recyclerView        = null;
        target.rl_app_no_data      = null;

        target.tv_fragment_guest_source_user_num = null;
        target.tv_fragment_guest_source_user_yj = null;

        target.iv_khlr              = null;
        target.iv_search          = null;
        target.rl_app_title_return=null;
    }
}
