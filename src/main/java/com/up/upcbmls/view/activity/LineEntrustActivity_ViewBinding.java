/*
 * Binds the activity's view fields to the views with matching ids and later clears them. The
 * constructor looks up each id under a root view and assigns the result to the activity field of
 * the same name. If a required view is missing, it fails with a message that names the field.
 * unbind nulls the same fields and the stored activity. It may run only once per binding.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;
import com.up.upcbmls.view.diy.viewpager.ViewPagerSlide;

public class LineEntrustActivity_ViewBinding implements Unbinder {
    private LineEntrustActivity target;

    /**
     * Uses the window's decor view as the root, so each id is searched across the whole activity
     * layout.
     */
    public LineEntrustActivity_ViewBinding(LineEntrustActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LineEntrustActivity_ViewBinding(LineEntrustActivity target, View source) {
        this.target = target;

        target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
        target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
        target.rl_activity_new_business_offer_sell = Utils.findRequiredViewAsType(source, R.id.rl_activity_new_business_offer_sell, "field 'rl_activity_new_business_offer_sell'", RelativeLayout.class);
        target.tv_activity_new_business_offer_sell = Utils.findRequiredViewAsType(source, R.id.tv_activity_new_business_offer_sell, "field 'tv_activity_new_business_offer_sell'", TextView.class);
        // The underline fields are declared as plain View, so these lookups request no type cast.
        target.v_left_line = Utils.findRequiredView(source, R.id.v_left_line, "field 'v_left_line'");
        target.rl_activity_new_business_offer_rent = Utils.findRequiredViewAsType(source, R.id.rl_activity_new_business_offer_rent, "field 'rl_activity_new_business_offer_rent'", RelativeLayout.class);
        target.tv_activity_new_business_offer_rent = Utils.findRequiredViewAsType(source, R.id.tv_activity_new_business_offer_rent, "field 'tv_activity_new_business_offer_rent'", TextView.class);
        target.v_right_line = Utils.findRequiredView(source, R.id.v_right_line, "field 'v_right_line'");
        target.vps_main_type_list = Utils.findRequiredViewAsType(source, R.id.vps_main_type_list, "field 'vps_main_type_list'", ViewPagerSlide.class);
        target.btn_activity_shop_release_next = Utils.findRequiredViewAsType(source, R.id.btn_activity_shop_release_next, "field 'btn_activity_shop_release_next'", Button.class);
    }

    @Override
    public void unbind() {
        LineEntrustActivity target = this.target;
        // A second call to unbind throws, because the first call has already cleared the target
        // reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this binding stops holding the activity even though the
        // local copy is still used below.
        this.target = null;

        target.rl_app_title_return = null;
        target.tv_app_title_title = null;
        target.rl_activity_new_business_offer_sell = null;
        target.tv_activity_new_business_offer_sell = null;
        target.v_left_line = null;
        target.rl_activity_new_business_offer_rent = null;
        target.tv_activity_new_business_offer_rent = null;
        target.v_right_line = null;
        target.vps_main_type_list = null;
        target.btn_activity_shop_release_next = null;
    }
}
