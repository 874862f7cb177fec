/*
 * Finds the thirteen views of MyReleaseFollowUpUserActivityNew by resource id and writes each one
 * straight into the activity's matching field, so the activity needs no lookups of its own. The
 * one-argument constructor searches the activity's whole window, while the two-argument one
 * searches below any root view it is given. unbind() gives the references back by setting every
 * one of those fields to null, and it can succeed only once per binding instance.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;
import com.up.upcbmls.view.diy.viewpager.ViewPagerSlide;

public class MyReleaseFollowUpUserActivityNew_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind() sets this to null, which is how a second unbind()
     * is detected.
     */
    private MyReleaseFollowUpUserActivityNew target;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set or the required lookups below fail.
     */
    public MyReleaseFollowUpUserActivityNew_ViewBinding(MyReleaseFollowUpUserActivityNew target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: Butter Knife throws an IllegalStateException naming the quoted
     * field if the id is not under source, and the typed variant also fails when the view is not
     * of the given class.
     */
    public MyReleaseFollowUpUserActivityNew_ViewBinding(MyReleaseFollowUpUserActivityNew target, View source) {
        this.target = target;

        target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
        target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
        target.rl_activity_new_business_offer_sell = Utils.findRequiredViewAsType(source, R.id.rl_activity_new_business_offer_sell, "field 'rl_activity_new_business_offer_sell'", RelativeLayout.class);
        target.tv_activity_new_business_offer_sell = Utils.findRequiredViewAsType(source, R.id.tv_activity_new_business_offer_sell, "field 'tv_activity_new_business_offer_sell'", TextView.class);
        // Untyped lookup, so any view class carrying this id is accepted.
        target.v_left_line = Utils.findRequiredView(source, R.id.v_left_line, "field 'v_left_line'");
        target.rl_activity_new_business_offer_rent = Utils.findRequiredViewAsType(source, R.id.rl_activity_new_business_offer_rent, "field 'rl_activity_new_business_offer_rent'", RelativeLayout.class);
        target.tv_activity_new_business_offer_rent = Utils.findRequiredViewAsType(source, R.id.tv_activity_new_business_offer_rent, "field 'tv_activity_new_business_offer_rent'", TextView.class);
        target.v_right_line = Utils.findRequiredView(source, R.id.v_right_line, "field 'v_right_line'");
        target.rl_activity_new_business_offer_rent_wtg = Utils.findRequiredViewAsType(source, R.id.rl_activity_new_business_offer_rent_wtg, "field 'rl_activity_new_business_offer_rent_wtg'", RelativeLayout.class);
        target.tv_activity_new_business_offer_rent_wtg = Utils.findRequiredViewAsType(source, R.id.tv_activity_new_business_offer_rent_wtg, "field 'tv_activity_new_business_offer_rent_wtg'", TextView.class);
        target.v_right_line_wtg = Utils.findRequiredView(source, R.id.v_right_line_wtg, "field 'v_right_line_wtg'");
        target.vps_new_business_offer = Utils.findRequiredViewAsType(source, R.id.vps_new_business_offer, "field 'vps_new_business_offer'", ViewPagerSlide.class);
        target.ll_tab_fbxzl = Utils.findRequiredViewAsType(source, R.id.ll_tab_fbxzl, "field 'll_tab_fbxzl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the binding's own reference can be cleared before the target's
        // fields are nulled.
        MyReleaseFollowUpUserActivityNew target = this.target;
        // A second unbind() on the same instance finds null here and throws instead of silently
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears the same thirteen fields the constructor assigns; a view added there must also be
        // nulled here, or the activity keeps holding it.
        target.rl_app_title_return = null;
        target.tv_app_title_title = null;
        target.rl_activity_new_business_offer_sell = null;
        target.tv_activity_new_business_offer_sell = null;
        target.v_left_line = null;
        target.rl_activity_new_business_offer_rent = null;
        target.tv_activity_new_business_offer_rent = null;
        target.v_right_line = null;
        target.rl_activity_new_business_offer_rent_wtg = null;
        target.tv_activity_new_business_offer_rent_wtg = null;
        target.v_right_line_wtg = null;
        target.vps_new_business_offer = null;
        target.ll_tab_fbxzl = null;
    }
}
