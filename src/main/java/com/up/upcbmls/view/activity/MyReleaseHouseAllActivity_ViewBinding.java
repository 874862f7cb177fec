/*
 * Binds the thirteen views that MyReleaseHouseAllActivity uses: the title bar, three tab rows each
 * with a label and an underline, the ViewPagerSlide pager and the tab strip container. It writes
 * directly into the activity's @BindView fields, which works only because those fields are not
 * private. unbind() clears all thirteen fields and can succeed only once.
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

public class MyReleaseHouseAllActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set to null by unbind() so that a repeated call can be detected.
     */
    private MyReleaseHouseAllActivity target;

    /**
     * Searches from the window's decor view, so setContentView must already have run for the
     * required lookups to succeed.
     */
    public MyReleaseHouseAllActivity_ViewBinding(MyReleaseHouseAllActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * If any id is missing or a view has an unexpected class, Butter Knife throws an
     * IllegalStateException naming the quoted field, so the layout and these fields must stay in
     * step.
     */
    public MyReleaseHouseAllActivity_ViewBinding(MyReleaseHouseAllActivity target, View source) {
        this.target = target;

        target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
        target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
        target.rl_activity_new_business_offer_sell = Utils.findRequiredViewAsType(source, R.id.rl_activity_new_business_offer_sell, "field 'rl_activity_new_business_offer_sell'", RelativeLayout.class);
        target.tv_activity_new_business_offer_sell = Utils.findRequiredViewAsType(source, R.id.tv_activity_new_business_offer_sell, "field 'tv_activity_new_business_offer_sell'", TextView.class);
        // Untyped lookup, because the underline field is declared as a plain View.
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
        // Taken into a local so the binding's own reference can be cleared before the activity's
        // fields are released.
        MyReleaseHouseAllActivity target = this.target;
        // Unbinding twice throws here, because the first call has already nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls every field the constructor set, so the activity holds no stale views after
        // unbinding; keep this list in step with the constructor.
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
