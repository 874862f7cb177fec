/*
 * Binds the seven views that FunctionRgQyDetailsActivity uses, writing each into the activity's
 * package-visible field, and releases them on unbind. Each lookup fails if the id is missing from
 * the source tree or the view has another class, so the layout and these ids must match. The
 * one-argument form searches from the window's decor view, which holds the views only after the
 * content view is set.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;
import com.up.upcbmls.view.diy.gridview.MyGridView;

public class FunctionRgQyDetailsActivity_ViewBinding implements Unbinder {
    private FunctionRgQyDetailsActivity target;

    public FunctionRgQyDetailsActivity_ViewBinding(FunctionRgQyDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FunctionRgQyDetailsActivity_ViewBinding(FunctionRgQyDetailsActivity target, View source) {
        this.target = target;

        target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
        target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
        target.gv_shop_release_tsbq = Utils.findRequiredViewAsType(source, R.id.gv_shop_release_tsbq, "field 'gv_shop_release_tsbq'", MyGridView.class);
        target.rl_function_rg_qy_details_yj = Utils.findRequiredViewAsType(source, R.id.rl_function_rg_qy_details_yj, "field 'rl_function_rg_qy_details_yj'", RelativeLayout.class);
        target.tv_function_rg_qy_details_price_key = Utils.findRequiredViewAsType(source, R.id.tv_function_rg_qy_details_price_key, "field 'tv_function_rg_qy_details_price_key'", TextView.class);
        target.tv_function_rg_qy_details_msg = Utils.findRequiredViewAsType(source, R.id.tv_function_rg_qy_details_msg, "field 'tv_function_rg_qy_details_msg'", TextView.class);
        target.tv_function_rg_qy_details_price_v = Utils.findRequiredViewAsType(source, R.id.tv_function_rg_qy_details_price_v, "field 'tv_function_rg_qy_details_price_v'", TextView.class);
    }

    @Override
    public void unbind() {
        FunctionRgQyDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a second unbind call throw instead of clearing the fields
        // twice.
        this.target = null;

        // The fields cleared here must match the ones set in the constructor, so the activity
        // keeps no reference to its views.
        target.rl_app_title_return = null;
        target.tv_app_title_title = null;
        target.gv_shop_release_tsbq = null;
        target.rl_function_rg_qy_details_yj = null;
        target.tv_function_rg_qy_details_price_key = null;
        target.tv_function_rg_qy_details_msg = null;
        target.tv_function_rg_qy_details_price_v = null;
    }
}
