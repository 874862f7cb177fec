/*
 * Looks up the views of NewLqyActivity's layout by resource id and stores each one in a field of
 * that activity, then clears those fields again on request. The constructor does every lookup at
 * once, and unbind reverses them. The held target reference is what limits unbind to a single
 * successful call. Each lookup goes through ButterKnife's Utils helper, which checks both that the
 * id exists under the source view and that the view found has the expected class. A layout that
 * lacks one of these ids, or uses another widget type for it, makes construction throw instead of
 * leaving a field null.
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
import com.up.upcbmls.view.diy.listview.MYListView;

public class NewLqyActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields were filled; unbind sets this to null, and a null here is how a
     * second unbind call is detected.
     */
    private NewLqyActivity target;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set;
     * otherwise the first required lookup fails and this constructor throws.
     */
    public NewLqyActivity_ViewBinding(NewLqyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Fields are filled in the order written; the first id that is absent or of the wrong class
     * stops construction with an exception, leaving the fields above it set and the rest
     * untouched.
     */
    public NewLqyActivity_ViewBinding(NewLqyActivity target, View source) {
        this.target = target;

        // The quoted text only names the field in the error message raised when the lookup fails.
        target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
        target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
        target.ll_e_c_qyrq = Utils.findRequiredViewAsType(source, R.id.ll_e_c_qyrq, "field 'll_e_c_qyrq'", LinearLayout.class);
        target.tv_e_c_qyrq = Utils.findRequiredViewAsType(source, R.id.tv_e_c_qyrq, "field 'tv_e_c_qyrq'", TextView.class);
        // These three contact fields are found under ids whose names match the field names, unlike
        // the binding for NewLrgActivity, which stores the same ids in fields named differently.
        target.et_activity_release_brand_lxr1_name = Utils.findRequiredViewAsType(source, R.id.et_activity_release_brand_lxr1_name, "field 'et_activity_release_brand_lxr1_name'", EditText.class);
        target.et_activity_release_brand_lxr1_phone = Utils.findRequiredViewAsType(source, R.id.et_activity_release_brand_lxr1_phone, "field 'et_activity_release_brand_lxr1_phone'", EditText.class);
        target.et_activity_release_brand_lxr1_sfzh = Utils.findRequiredViewAsType(source, R.id.et_activity_release_brand_lxr1_sfzh, "field 'et_activity_release_brand_lxr1_sfzh'", EditText.class);
        target.et_activity_entry_contract_project_name = Utils.findRequiredViewAsType(source, R.id.et_activity_entry_contract_project_name, "field 'et_activity_entry_contract_project_name'", EditText.class);
        target.et_activity_entry_contract_project_no = Utils.findRequiredViewAsType(source, R.id.et_activity_entry_contract_project_no, "field 'et_activity_entry_contract_project_no'", EditText.class);
        target.et_activity_entry_contract_project_price = Utils.findRequiredViewAsType(source, R.id.et_activity_entry_contract_project_price, "field 'et_activity_entry_contract_project_price'", EditText.class);
        target.et_activity_entry_contract_project_qylx = Utils.findRequiredViewAsType(source, R.id.et_activity_entry_contract_project_qylx, "field 'et_activity_entry_contract_project_qylx'", EditText.class);
        target.et_activity_entry_contract_project_price_all = Utils.findRequiredViewAsType(source, R.id.et_activity_entry_contract_project_price_all, "field 'et_activity_entry_contract_project_price_all'", EditText.class);
        target.et_activity_entry_contract_project_de = Utils.findRequiredViewAsType(source, R.id.et_activity_entry_contract_project_de, "field 'et_activity_entry_contract_project_de'", EditText.class);
        target.lin_sfzh = Utils.findRequiredViewAsType(source, R.id.lin_sfzh, "field 'lin_sfzh'", LinearLayout.class);
        target.re_xingmu_name = Utils.findRequiredViewAsType(source, R.id.re_xingmu_name, "field 're_xingmu_name'", RelativeLayout.class);
        target.ll_add_user_allone = Utils.findRequiredViewAsType(source, R.id.ll_add_user_allone, "field 'll_add_user_allone'", LinearLayout.class);
        target.lin_gsze = Utils.findRequiredViewAsType(source, R.id.lin_gsze, "field 'lin_gsze'", LinearLayout.class);
        target.ed_xiangmu = Utils.findRequiredViewAsType(source, R.id.ed_xiangmu, "field 'ed_xiangmu'", EditText.class);
        target.ed_gongsi_zhiwu = Utils.findRequiredViewAsType(source, R.id.ed_gongsi_zhiwu, "field 'ed_gongsi_zhiwu'", EditText.class);
        // Checked against the app's own MyGridView class, so a view under this id that is not a
        // MyGridView fails the type check.
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
        target.btn_e_c_commit = Utils.findRequiredViewAsType(source, R.id.btn_e_c_commit, "field 'btn_e_c_commit'", Button.class);
        target.ll_add_user_all = Utils.findRequiredViewAsType(source, R.id.ll_add_user_all, "field 'll_add_user_all'", LinearLayout.class);
        // Likewise checked against the app's MYListView class rather than a framework list view.
        target.mlv_add_user = Utils.findRequiredViewAsType(source, R.id.mlv_add_user, "field 'mlv_add_user'", MYListView.class);
    }

    @Override
    public void unbind() {
        // Copies the field into a local before clearing it, so the activity's fields can still be
        // reached after this.target becomes null.
        NewLqyActivity target = this.target;
        // A second call finds null here and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared here, so the activity keeps no references
        // to the views bound above.
        target.tv_app_title_title = null;
        target.rl_app_title_return = null;
        target.ll_e_c_qyrq = null;
        target.tv_e_c_qyrq = null;
        target.et_activity_release_brand_lxr1_name = null;
        target.et_activity_release_brand_lxr1_phone = null;
        target.et_activity_release_brand_lxr1_sfzh = null;
        target.et_activity_entry_contract_project_name = null;
        target.et_activity_entry_contract_project_no = null;
        target.et_activity_entry_contract_project_price = null;
        target.et_activity_entry_contract_project_qylx = null;
        target.et_activity_entry_contract_project_price_all = null;
        target.et_activity_entry_contract_project_de = null;
        target.lin_sfzh = null;
        target.re_xingmu_name = null;
        target.ll_add_user_allone = null;
        target.lin_gsze = null;
        target.ed_xiangmu = null;
        target.ed_gongsi_zhiwu = null;
        target.gridView = null;
        target.btn_e_c_commit = null;
        target.ll_add_user_all = null;
        target.mlv_add_user = null;
    }
}
