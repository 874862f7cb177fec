/*
 * Connects NewOfficeReleaseOneActivity's view fields to the widgets in its inflated layout, and
 * later detaches them. The constructor looks up each widget by resource id under a source view,
 * casts it to the field's declared type and writes it straight into the activity's field. unbind()
 * reverses this by nulling the same fields and dropping the stored activity. The layout must
 * already be in place when the binding is built, and each instance can be unbound only once.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;
import com.up.upcbmls.view.diy.gridview.MyGridView;

/**
 * Implements ButterKnife's Unbinder so one object can later clear all these bindings. Because
 * every assignment writes the activity's field directly, each bound field must be visible to this
 * package rather than private.
 */
public class NewOfficeReleaseOneActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from construction until unbind(). After unbind() it is null, and that
     * null is how a repeated unbind() call is detected.
     */
    private NewOfficeReleaseOneActivity target;

    /**
     * Searches the whole window. The decor view is the root above the content view, so ids from
     * the layout given to setContentView are found beneath it. If this runs before the content
     * view is set, the first required lookup throws.
     */
    public NewOfficeReleaseOneActivity_ViewBinding(NewOfficeReleaseOneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes an explicit root, so the same lookups can run against any view tree that holds these
     * ids. The target is stored before any lookup, so the instance is ready for unbind() once
     * construction succeeds.
     */
    public NewOfficeReleaseOneActivity_ViewBinding(NewOfficeReleaseOneActivity target, View source) {
        this.target = target;

        // Each call finds the view with this id under source and casts it to the given class. If
        // the id is missing, or the view has another type, ButterKnife throws
        // IllegalStateException quoting the "field '...'" text. A layout change that drops or
        // retypes a widget therefore fails here at binding time, not later as a
        // NullPointerException.
        target.rl_app_title_return = Utils.findRequiredViewAsType(source,R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
        target.tv_app_title_title = Utils.findRequiredViewAsType(source,R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
        target.activity_popup = Utils.findRequiredViewAsType(source,R.id.activity_popup, "field 'activity_popup'", LinearLayout.class);
        // The grid is checked against the custom MyGridView class, so the layout must declare that
        // class for this id; a view of an unrelated grid class fails the cast.
        target.gv_shop_release_tsbq = Utils.findRequiredViewAsType(source,R.id.gv_shop_release_tsbq, "field 'gv_shop_release_tsbq'", MyGridView.class);
        target.ll_shop_release_splx = Utils.findRequiredViewAsType(source,R.id.ll_shop_release_splx, "field 'll_shop_release_splx'", LinearLayout.class);
        target.ll_shop_release_wz = Utils.findRequiredViewAsType(source,R.id.ll_shop_release_wz, "field 'll_shop_release_wz'", LinearLayout.class);
        target.ll_shop_release_zxqk = Utils.findRequiredViewAsType(source,R.id.ll_shop_release_zxqk, "field 'll_shop_release_zxqk'", LinearLayout.class);
        target.ll_shop_release_fkfs = Utils.findRequiredViewAsType(source,R.id.ll_shop_release_fkfs, "field 'll_shop_release_fkfs'", LinearLayout.class);
        target.tv_shop_release_lx = Utils.findRequiredViewAsType(source,R.id.tv_shop_release_lx, "field 'tv_shop_release_lx'", TextView.class);
        target.tv_shop_release_wz = Utils.findRequiredViewAsType(source, R.id.tv_shop_release_wz, "field 'tv_shop_release_wz'", TextView.class);
        target.tv_shop_release_zz = Utils.findRequiredViewAsType(source, R.id.tv_shop_release_zxqk, "field 'tv_shop_release_zz'", TextView.class);
        target.tv_shop_release_fkfs = Utils.findRequiredViewAsType(source, R.id.tv_shop_release_fkfs, "field 'tv_shop_release_fkfs'", TextView.class);
        target.et_shop_release_mj_jzmj_v = Utils.findRequiredViewAsType(source, R.id.et_shop_release_mj_jzmj_v, "field 'et_shop_release_mj_jzmj_v'", EditText.class);
        target.ll_f_work_jg_buy = Utils.findRequiredViewAsType(source, R.id.ll_f_work_jg_buy, "field 'll_f_work_jg_buy'", LinearLayout.class);
        target.btn_activity_shop_release_next = Utils.findRequiredViewAsType(source, R.id.btn_activity_shop_release_next, "field 'btn_activity_shop_release_next'", Button.class);
        // The ll_ and iv_ pairs (sflj_1, sflj_2, szlc_1, szlc_dd_1) bind the container and its
        // image as separate required views. Lookups find views whatever their visibility, so both
        // ids must stay in the layout even if one is shown only sometimes.
        target.ll_sflj_1 = Utils.findRequiredViewAsType(source, R.id.ll_sflj_1, "field 'll_sflj_1'", LinearLayout.class);
        target.iv_sflj_1 = Utils.findRequiredViewAsType(source, R.id.iv_sflj_1, "field 'iv_sflj_1'", ImageView.class);
        target.ll_sflj_2 = Utils.findRequiredViewAsType(source, R.id.ll_sflj_2, "field 'll_sflj_2'", LinearLayout.class);
        target.iv_sflj_2 = Utils.findRequiredViewAsType(source, R.id.iv_sflj_2, "field 'iv_sflj_2'", ImageView.class);
        target.ll_szlc_1 = Utils.findRequiredViewAsType(source, R.id.ll_szlc_1, "field 'll_szlc_1'", LinearLayout.class);
        target.iv_szlc_1 = Utils.findRequiredViewAsType(source, R.id.iv_szlc_1, "field 'iv_szlc_1'", ImageView.class);
        target.et_shop_release_szlc_dc_v = Utils.findRequiredViewAsType(source,R.id.et_shop_release_szlc_dc_v, "field 'et_shop_release_szlc_dc_v'", EditText.class);
        target.et_shop_release_szlc_dc_v2 = Utils.findRequiredViewAsType(source, R.id.et_shop_release_szlc_dc_v2, "field 'et_shop_release_szlc_dc_v2'", EditText.class);
        target.ll_szlc_dd_1 = Utils.findRequiredViewAsType(source, R.id.ll_szlc_dd_1, "field 'll_szlc_dd_1'", LinearLayout.class);
        target.iv_szlc_dd_1 = Utils.findRequiredViewAsType(source, R.id.iv_szlc_dd_1, "field 'iv_szlc_dd_1'", ImageView.class);
        target.et_shop_release_szlc_dd_v = Utils.findRequiredViewAsType(source,R.id.et_shop_release_szlc_dd_v, "field 'et_shop_release_szlc_dd_v'", EditText.class);
        target.et_shop_release_xxdz = Utils.findRequiredViewAsType(source, R.id.et_shop_release_xxdz, "field 'et_shop_release_xxdz'", EditText.class);
        target.et_shop_release_dj_v = Utils.findRequiredViewAsType(source,R.id.et_shop_release_dj_v, "field 'et_shop_release_dj_v'", EditText.class);
        target.et_shop_release_wyf_v = Utils.findRequiredViewAsType(source,R.id.et_shop_release_wyf_v, "field 'et_shop_release_wyf_v'", EditText.class);
        target.ll_office_release_dj = Utils.findRequiredViewAsType(source, R.id.ll_office_release_dj, "field 'll_office_release_dj'", LinearLayout.class);
        target.ll_office_release_rzj = Utils.findRequiredViewAsType(source,R.id.ll_office_release_rzj, "field 'll_office_release_rzj'", LinearLayout.class);
        target.ll_office_release_lp = Utils.findRequiredViewAsType(source, R.id.ll_office_release_lp, "field 'll_office_release_lp'", LinearLayout.class);
        target.et_shop_release_lp = Utils.findRequiredViewAsType(source, R.id.et_shop_release_lp, "field 'et_shop_release_lp'", EditText.class);
        target.et_shop_release_kfs = Utils.findRequiredViewAsType(source, R.id.et_shop_release_kfs, "field 'et_shop_release_kfs'", EditText.class);
        target.et_shop_release_rzj_v = Utils.findRequiredViewAsType(source,R.id.et_shop_release_rzj_v, "field 'et_shop_release_rzj_v'", EditText.class);
        target.ll_office_release_rl = Utils.findRequiredViewAsType(source, R.id.ll_office_release_rl, "field 'll_office_release_rl'", LinearLayout.class);
        target.tv_shop_release_kpsj = Utils.findRequiredViewAsType(source, R.id.tv_shop_release_kpsj, "field 'tv_shop_release_kpsj'", TextView.class);
        // To add a bound view, add its lookup here and a matching null assignment in unbind().
        // Otherwise that view stays referenced after unbinding.
        target.et_shop_release_cg_v = Utils.findRequiredViewAsType(source,R.id.et_shop_release_cg_v, "field 'et_shop_release_cg_v'", EditText.class);
    }

    @Override
    public void unbind() {
        // Reads the field into a local first, then clears this.target before touching any view
        // field. A second unbind() therefore hits the null check and throws, instead of silently
        // repeating the work.
        NewOfficeReleaseOneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same fields, in the same order as the constructor binds them, so each line
        // here pairs with one lookup above. Afterwards the activity no longer references these
        // views, and any code that reads them after unbind() gets a NullPointerException.
        target.rl_app_title_return = null;
        target.tv_app_title_title = null;
        target.activity_popup = null;
        target.gv_shop_release_tsbq = null;
        target.ll_shop_release_splx = null;
        target.ll_shop_release_wz = null;
        target.ll_shop_release_zxqk = null;
        target.ll_shop_release_fkfs = null;
        target.tv_shop_release_lx = null;
        target.tv_shop_release_wz = null;
        target.tv_shop_release_zz = null;
        target.tv_shop_release_fkfs = null;
        target.et_shop_release_mj_jzmj_v = null;

        target.ll_f_work_jg_buy = null;
        target.btn_activity_shop_release_next = null;
        target.ll_sflj_1 = null;
        target.iv_sflj_1 = null;
        target.ll_sflj_2 = null;
        target.iv_sflj_2 = null;
        target.ll_szlc_1 = null;
        target.iv_szlc_1 = null;

        target.et_shop_release_szlc_dc_v = null;
        target.et_shop_release_szlc_dc_v2 = null;
        target.ll_szlc_dd_1 = null;
        target.iv_szlc_dd_1 = null;
        target.et_shop_release_szlc_dd_v = null;
        target.et_shop_release_xxdz = null;
        target.et_shop_release_dj_v = null;
        target.et_shop_release_wyf_v = null;
        target.ll_office_release_dj = null;
        target.ll_office_release_rzj = null;
        target.ll_office_release_lp = null;
        target.et_shop_release_lp = null;
        target.et_shop_release_kfs = null;
        target.et_shop_release_rzj_v = null;

        target.ll_office_release_rl = null;
        target.tv_shop_release_kpsj = null;
        target.et_shop_release_cg_v = null;
    }
}
