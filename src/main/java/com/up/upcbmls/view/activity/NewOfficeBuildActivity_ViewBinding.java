/*
 * Binds the tab headers, underline views, pager and title buttons of NewOfficeBuildActivity to
 * that activity's fields and clears them again on request. The constructor resolves all nine ids
 * through ButterKnife's Utils helper, which throws if an id is missing or has the wrong class.
 * unbind nulls the same nine fields and drops its target reference, so only the first call
 * succeeds and any later one throws.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;
import com.up.upcbmls.view.diy.viewpager.ViewPagerSlide;

public class NewOfficeBuildActivity_ViewBinding implements Unbinder {
    private NewOfficeBuildActivity target;

    /**
     * Searches the window's decor view, so the activity's content view must already be set before
     * this constructor runs.
     */
    public NewOfficeBuildActivity_ViewBinding(NewOfficeBuildActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewOfficeBuildActivity_ViewBinding(NewOfficeBuildActivity target, View source) {
        this.target = target;

        target.rl_fragment_home_search = Utils.findRequiredViewAsType(source, R.id.rl_fragment_home_search, "field 'rl_fragment_home_search'", RelativeLayout.class);
        target.rl_activity_new_business_offer_sell = Utils.findRequiredViewAsType(source, R.id.rl_activity_new_business_offer_sell, "field 'rl_activity_new_business_offer_sell'", RelativeLayout.class);
        target.tv_activity_new_business_offer_sell = Utils.findRequiredViewAsType(source, R.id.tv_activity_new_business_offer_sell, "field 'tv_activity_new_business_offer_sell'", TextView.class);
        // Uses the untyped lookup because the field is a plain View; only the id's presence is
        // checked, not the widget class.
        target.v_left_line = Utils.findRequiredView(source, R.id.v_left_line, "field 'v_left_line'");
        target.rl_activity_new_business_offer_rent = Utils.findRequiredViewAsType(source, R.id.rl_activity_new_business_offer_rent, "field 'rl_activity_new_business_offer_rent'", RelativeLayout.class);
        target.tv_activity_new_business_offer_rent = Utils.findRequiredViewAsType(source, R.id.tv_activity_new_business_offer_rent, "field 'tv_activity_new_business_offer_rent'", TextView.class);
        target.v_right_line = Utils.findRequiredView(source, R.id.v_right_line, "field 'v_right_line'");
        // Must be the app's ViewPagerSlide class, since the activity calls setSlide on it.
        target.vps_new_business_offer = Utils.findRequiredViewAsType(source, R.id.vps_new_business_offer, "field 'vps_new_business_offer'", ViewPagerSlide.class);
        target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        NewOfficeBuildActivity target = this.target;
        // A null target means unbind already ran, so a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_fragment_home_search = null;
        target.rl_activity_new_business_offer_sell = null;
        target.tv_activity_new_business_offer_sell = null;
        target.v_left_line = null;
        target.rl_activity_new_business_offer_rent = null;
        target.tv_activity_new_business_offer_rent = null;
        target.v_right_line = null;
        target.vps_new_business_offer = null;
        target.rl_app_title_return = null;
    }
}
