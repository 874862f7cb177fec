/*
 * Wires the activity's annotated view fields to the views in its layout. The constructor looks up
 * each id under the given root, or under the window's decor view in the one-argument form, and
 * assigns the view to the matching field; findRequiredViewAsType fails when a view is absent or of
 * another type. unbind sets every field to null and works once, because it clears target first and
 * throws on a second call.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;
import com.up.upcbmls.view.diy.gridview.MyGridView;

public class OperationFunctionActivity_ViewBinding implements Unbinder {
    private OperationFunctionActivity target;

    /**
     * Uses the whole window as the search root, so the layout must already be set on the activity.
     */
    public OperationFunctionActivity_ViewBinding(OperationFunctionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OperationFunctionActivity_ViewBinding(OperationFunctionActivity target, View source) {
        this.target = target;

        // The description string names the field in the error raised when the id is not found.
        target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
        target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
        target.ll_opera_function_zzlc = Utils.findRequiredViewAsType(source, R.id.ll_opera_function_zzlc, "field 'll_opera_function_zzlc'", LinearLayout.class);
        target.btn_activity_opera_function = Utils.findRequiredViewAsType(source, R.id.btn_activity_opera_function, "field 'btn_activity_opera_function'", Button.class);
        target.mgv_list = Utils.findRequiredViewAsType(source, R.id.mgv_list, "field 'mgv_list'", MyGridView.class);
        target.et_opera_function_bz = Utils.findRequiredViewAsType(source, R.id.et_opera_function_bz, "field 'et_opera_function_bz'", EditText.class);
        target.et_opera_function_bz_zzlc = Utils.findRequiredViewAsType(source, R.id.et_opera_function_bz_zzlc, "field 'et_opera_function_bz_zzlc'", EditText.class);
        target.ll_opera_function_jg = Utils.findRequiredViewAsType(source, R.id.ll_opera_function_jg, "field 'll_opera_function_jg'", LinearLayout.class);
        target.ll_opera_function_cjjg = Utils.findRequiredViewAsType(source, R.id.ll_opera_function_cjjg, "field 'll_opera_function_cjjg'", LinearLayout.class);
        target.ll_opera_function_yzj = Utils.findRequiredViewAsType(source, R.id.ll_opera_function_yzj, "field 'll_opera_function_yzj'", LinearLayout.class);
        target.et_shop_release_cjjg = Utils.findRequiredViewAsType(source, R.id.et_shop_release_cjjg, "field 'et_shop_release_cjjg'", EditText.class);
        target.et_shop_release_yzj = Utils.findRequiredViewAsType(source, R.id.et_shop_release_yzj, "field 'et_shop_release_yzj'", EditText.class);

    }

    @Override
    public void unbind() {
        OperationFunctionActivity target = this.target;
        // target doubles as a bound flag; clearing it before the fields makes a repeat call throw
        // instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null drops the activity's references to its views.
        target.rl_app_title_return = null;
        target.tv_app_title_title = null;
        target.ll_opera_function_zzlc = null;
        target.btn_activity_opera_function = null;
        target.mgv_list = null;

        target.et_opera_function_bz = null;
        target.et_opera_function_bz_zzlc = null;
        target.ll_opera_function_jg = null;
        target.ll_opera_function_cjjg = null;
        target.ll_opera_function_yzj = null;
        target.et_shop_release_cjjg = null;
        target.et_shop_release_yzj = null;

    }
}
