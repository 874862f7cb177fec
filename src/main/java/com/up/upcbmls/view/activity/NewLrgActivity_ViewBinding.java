/*
 * Binds NewLrgActivity's layout views into that activity's fields by resource id and clears them
 * again when asked. The constructor performs all lookups in one pass using ButterKnife's Utils
 * helper, which throws if an id is missing under the source view or the view found is of another
 * class. unbind nulls the same set of fields and drops the target, after which any further unbind
 * call throws. Several ids here are also used by the NewLqyActivity binding, so a change to those
 * ids in the layouts affects both screens.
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

public class NewLrgActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
     */
    private NewLrgActivity target;

    /**
     * Uses the decor view of the activity's window as the search root, which only works once the
     * activity has set its content view.
     */
    public NewLrgActivity_ViewBinding(NewLrgActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run top to bottom; if any one fails, the exception leaves the earlier fields
     * assigned and the later ones untouched.
     */
    public NewLrgActivity_ViewBinding(NewLrgActivity target, View source) {
        this.target = target;

        // The quoted text appears only in the error message when this id cannot be found or cast.
        target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
        target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
        target.tv_e_c_qyrq = Utils.findRequiredViewAsType(source, R.id.tv_e_c_qyrq, "field 'tv_e_c_qyrq'", TextView.class);
        // These three fields are filled from ids named after other fields, for example
        // et_activity_entry_contract_user_name from R.id.et_activity_release_brand_lxr1_name, so
        // the error message names the field while the layout must contain the lxr1 ids.
        target.et_activity_entry_contract_user_name = Utils.findRequiredViewAsType(source, R.id.et_activity_release_brand_lxr1_name, "field 'et_activity_entry_contract_user_name'", EditText.class);
        target.et_activity_entry_contract_user_mobile = Utils.findRequiredViewAsType(source, R.id.et_activity_release_brand_lxr1_phone, "field 'et_activity_entry_contract_user_mobile'", EditText.class);
        target.et_activity_entry_contract_user_card = Utils.findRequiredViewAsType(source, R.id.et_activity_release_brand_lxr1_sfzh, "field 'et_activity_entry_contract_user_card'", EditText.class);
        // The project ids from here down to the de field are also bound by the NewLqyActivity
        // binding, but this screen has no qylx field.
        target.et_activity_entry_contract_project_name = Utils.findRequiredViewAsType(source, R.id.et_activity_entry_contract_project_name, "field 'et_activity_entry_contract_project_name'", EditText.class);
        target.et_activity_entry_contract_project_no = Utils.findRequiredViewAsType(source, R.id.et_activity_entry_contract_project_no, "field 'et_activity_entry_contract_project_no'", EditText.class);
        target.et_activity_entry_contract_project_price = Utils.findRequiredViewAsType(source, R.id.et_activity_entry_contract_project_price, "field 'et_activity_entry_contract_project_price'", EditText.class);
        target.et_activity_entry_contract_project_price_all = Utils.findRequiredViewAsType(source, R.id.et_activity_entry_contract_project_price_all, "field 'et_activity_entry_contract_project_price_all'", EditText.class);
        target.et_activity_entry_contract_project_de = Utils.findRequiredViewAsType(source, R.id.et_activity_entry_contract_project_de, "field 'et_activity_entry_contract_project_de'", EditText.class);
        // The RelativeLayout and LinearLayout rows below are bound by exact class, so changing one
        // of these rows to another layout type in the XML makes construction throw.
        target.re_pinpai = Utils.findRequiredViewAsType(source, R.id.re_pinpai, "field 're_pinpai'", RelativeLayout.class);
        target.re_kh_name = Utils.findRequiredViewAsType(source, R.id.re_kh_name, "field 're_kh_name'", RelativeLayout.class);
        target.lin_number = Utils.findRequiredViewAsType(source, R.id.lin_number, "field 'lin_number'", LinearLayout.class);
        target.lin_zw = Utils.findRequiredViewAsType(source, R.id.lin_zw, "field 'lin_zw'", LinearLayout.class);
        target.lin_sfzh = Utils.findRequiredViewAsType(source, R.id.lin_sfzh, "field 'lin_sfzh'", LinearLayout.class);
        target.lin_xm_name = Utils.findRequiredViewAsType(source, R.id.lin_xm_name, "field 'lin_xm_name'", LinearLayout.class);
        target.lin_gfh_name = Utils.findRequiredViewAsType(source, R.id.lin_gfh_name, "field 'lin_gfh_name'", LinearLayout.class);
        target.lin_rgje = Utils.findRequiredViewAsType(source, R.id.lin_rgje, "field 'lin_rgje'", LinearLayout.class);
        target.ll_e_c_qyrq = Utils.findRequiredViewAsType(source, R.id.ll_e_c_qyrq, "field 'll_e_c_qyrq'", LinearLayout.class);
        target.lin_fkze_name = Utils.findRequiredViewAsType(source, R.id.lin_fkze_name, "field 'lin_fkze_name'", LinearLayout.class);
        target.lin_sph_name = Utils.findRequiredViewAsType(source, R.id.lin_sph_name, "field 'lin_sph_name'", LinearLayout.class);
        target.lin_yt_name = Utils.findRequiredViewAsType(source, R.id.lin_yt_name, "field 'lin_yt_name'", LinearLayout.class);
        target.lin_mj_name = Utils.findRequiredViewAsType(source, R.id.lin_mj_name, "field 'lin_mj_name'", LinearLayout.class);
        target.lin_rgjg = Utils.findRequiredViewAsType(source, R.id.lin_rgjg, "field 'lin_rgjg'", LinearLayout.class);
        target.lin_fkzj_name = Utils.findRequiredViewAsType(source, R.id.lin_fkzj_name, "field 'lin_fkzj_name'", LinearLayout.class);
        // tv_yeTai is the only plain TextView among the row values here; the other value fields
        // below are EditTexts.
        target.tv_yeTai = Utils.findRequiredViewAsType(source, R.id.tv_yeTai, "field 'tv_yeTai'", TextView.class);
        target.ed_gong_zhi_wu = Utils.findRequiredViewAsType(source, R.id.ed_gong_zhi_wu, "field 'ed_gong_zhi_wu'", EditText.class);
        target.ed_pin_name = Utils.findRequiredViewAsType(source, R.id.ed_pin_name, "field 'ed_pin_name'", EditText.class);
        target.ed_mianji_name = Utils.findRequiredViewAsType(source, R.id.ed_mianji_name, "field 'ed_mianji_name'", EditText.class);
        target.ed_sph_edName = Utils.findRequiredViewAsType(source, R.id.ed_sph_edName, "field 'ed_sph_edName'", EditText.class);
        target.ed_rgjg = Utils.findRequiredViewAsType(source, R.id.ed_rgjg, "field 'ed_rgjg'", EditText.class);
        target.ed_fkzj_name = Utils.findRequiredViewAsType(source, R.id.ed_fkzj_name, "field 'ed_fkzj_name'", EditText.class);
        // lin_one, lin_two and lin_three are three more LinearLayouts required in the same layout;
        // none may be missing.
        target.lin_one = Utils.findRequiredViewAsType(source, R.id.lin_one, "field 'lin_one'", LinearLayout.class);
        target.lin_two = Utils.findRequiredViewAsType(source, R.id.lin_two, "field 'lin_two'", LinearLayout.class);
        target.lin_three = Utils.findRequiredViewAsType(source, R.id.lin_three, "field 'lin_three'", LinearLayout.class);
        // Must be the app's MyGridView class, not only a framework grid view.
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
        target.btn_e_c_commit = Utils.findRequiredViewAsType(source, R.id.btn_e_c_commit, "field 'btn_e_c_commit'", Button.class);
    }

    @Override
    public void unbind() {
        // Kept in a local so the fields below can be cleared after the instance reference is
        // dropped.
        NewLrgActivity target = this.target;
        // Makes repeated unbind calls fail loudly instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each of the 38 fields assigned in the constructor is nulled here, releasing the
        // activity's references to its views.
        target.tv_app_title_title = null;
        target.rl_app_title_return = null;
        target.tv_e_c_qyrq = null;
        target.et_activity_entry_contract_user_name = null;
        target.et_activity_entry_contract_user_mobile = null;
        target.et_activity_entry_contract_user_card = null;
        target.et_activity_entry_contract_project_name = null;
        target.et_activity_entry_contract_project_no = null;
        target.et_activity_entry_contract_project_price = null;
        target.et_activity_entry_contract_project_price_all = null;
        target.et_activity_entry_contract_project_de = null;
        target.re_pinpai = null;
        target.re_kh_name = null;
        target.lin_number = null;
        target.lin_zw = null;
        target.lin_sfzh = null;
        target.lin_xm_name = null;
        target.lin_gfh_name = null;
        target.lin_rgje = null;
        target.ll_e_c_qyrq = null;
        target.lin_fkze_name = null;
        target.lin_sph_name = null;
        target.lin_yt_name = null;
        target.lin_mj_name = null;
        target.lin_rgjg = null;
        target.lin_fkzj_name = null;
        target.tv_yeTai = null;
        target.ed_gong_zhi_wu = null;
        target.ed_pin_name = null;
        target.ed_mianji_name = null;
        target.ed_sph_edName = null;
        target.ed_rgjg = null;
        target.ed_fkzj_name = null;
        target.lin_one = null;
        target.lin_two = null;
        target.lin_three = null;
        target.gridView = null;
        target.btn_e_c_commit = null;
    }
}
