/*
 * Binds GuestSourceListActivity's annotated fields to their views by resource id and clears them
 * again, in the form Butter Knife uses for its binding classes. The one-argument constructor
 * searches the activity window's decor view, so it can only run after the layout has been set.
 * Each field is looked up with findRequiredViewAsType, which fails with the field's name if an id
 * is absent or its view is of another type. The constructor and unbind deal with the same eight
 * fields, and unbind can only succeed once per binding object.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class GuestSourceListActivity_ViewBinding implements Unbinder {
    private GuestSourceListActivity target;

    /**
     * Uses the decor view as the root, so lookups cover the whole activity layout.
     */
    public GuestSourceListActivity_ViewBinding(GuestSourceListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GuestSourceListActivity_ViewBinding(GuestSourceListActivity target, View source) {
        this.target = target;

        // The return bar is bound as a LinearLayout; a layout that declares this id with another
        // view type fails here.
        target.ll_activity_sale_business_details_return = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_return, "field 'll_activity_sale_business_details_return'", LinearLayout.class);
        target.mSwipeRefreshLayout                      = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout                     , "field 'mSwipeRefreshLayout'"                     , SwipeRefreshLayout.class);
        target.recyclerView                             = Utils.findRequiredViewAsType(source, R.id.recyclerView                           , "field 'recyclerView'"                            , RecyclerView.class);

        target.tv_g_s_i_name             = Utils.findRequiredViewAsType(source, R.id.tv_g_s_i_name    , "field 'tv_g_s_i_name'"     , TextView.class);
        target.tv_g_s_i_mobile           = Utils.findRequiredViewAsType(source, R.id.tv_g_s_i_mobile  , "field 'tv_g_s_i_mobile'"   , TextView.class);
        target.tv_g_s_i_time             = Utils.findRequiredViewAsType(source, R.id.tv_g_s_i_time    , "field 'tv_g_s_i_time'"     , TextView.class);
        target.iv_g_s_sex                = Utils.findRequiredViewAsType(source, R.id.iv_g_s_sex       , "field 'iv_g_s_sex'"        , ImageView.class);
        target.rl_app_no_data            = Utils.findRequiredViewAsType(source, R.id.rl_app_no_data   , "field 'rl_app_no_data'"    , LinearLayout.class);
    }

    @Override
    public void unbind() {
        GuestSourceListActivity target = this.target;
        // Calling unbind a second time throws, since the first call already cleared target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so code that runs later must not use
        // them without a check.
        target.ll_activity_sale_business_details_return = null;
        target.mSwipeRefreshLayout                      = null;
        target.recyclerView                             = null;

        target.tv_g_s_i_name                          = null;
        target.tv_g_s_i_mobile                        = null;
        target.tv_g_s_i_time                          = null;
        target.iv_g_s_sex                             = null;
        target.rl_app_no_data                         = null;


    }
}
