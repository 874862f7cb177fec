/*
 * Binds the eight views GoChoiceActivity reads into the activity's fields and sets them to null on
 * unbind: the title, the return row, the money text, the two option rows with their selection
 * icons, and the pay button. Each required lookup fails if the id is absent from the source tree
 * or the view has a different class.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class GoChoiceActivity_ViewBinding implements Unbinder {
    private GoChoiceActivity target;

    public GoChoiceActivity_ViewBinding(GoChoiceActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public GoChoiceActivity_ViewBinding(GoChoiceActivity target, View source) {
        this.target = target;

        target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
        target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
        target.tv_go_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_go_pay_money, "field 'tv_go_pay_money'", TextView.class);
        target.rl_activity_go_pay_order_wx = Utils.findRequiredViewAsType(source, R.id.rl_activity_go_pay_order_wx, "field 'rl_activity_go_pay_order_wx'", RelativeLayout.class);
        target.rl_activity_go_pay_order_zfb = Utils.findRequiredViewAsType(source, R.id.rl_activity_go_pay_order_zfb, "field 'rl_activity_go_pay_order_zfb'", RelativeLayout.class);
        target.iv_activity_go_pay_order_icon_issel_wx = Utils.findRequiredViewAsType(source, R.id.iv_activity_go_pay_order_icon_issel_wx, "field 'iv_activity_go_pay_order_icon_issel_wx'", ImageView.class);
        target.iv_activity_go_pay_order_icon_issel_zfb = Utils.findRequiredViewAsType(source, R.id.iv_activity_go_pay_order_icon_issel_zfb, "field 'iv_activity_go_pay_order_icon_issel_zfb'", ImageView.class);
        target.btn_activity_select_pay_pay = Utils.findRequiredViewAsType(source, R.id.btn_activity_select_pay_pay, "field 'btn_activity_select_pay_pay'", Button.class);
    }

    @Override
    public void unbind() {
        GoChoiceActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means a second unbind call throws instead of running again.
        this.target = null;

        // Every field set in the constructor is cleared here, so the two lists must name the same
        // fields.
        target.tv_app_title_title = null;
        target.rl_app_title_return = null;
        target.tv_go_pay_money = null;
        target.rl_activity_go_pay_order_wx = null;
        target.rl_activity_go_pay_order_zfb = null;
        target.iv_activity_go_pay_order_icon_issel_wx = null;
        target.iv_activity_go_pay_order_icon_issel_zfb = null;
        target.btn_activity_select_pay_pay = null;
    }
}
