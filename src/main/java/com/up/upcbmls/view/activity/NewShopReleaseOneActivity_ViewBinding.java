/*
 * Connects the first release screen's view fields to the views in its layout, and later
 * disconnects them. A binding is built either from the activity alone, which searches its whole
 * window, or from an explicit root view. Each field is then filled by an id lookup that throws if
 * the view is absent or of another type. The binding keeps the activity in its target field until
 * unbind runs, which empties every field it set and can run only once.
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

public class NewShopReleaseOneActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value is how unbind tells that the
     * bindings were already cleared.
     */
    private NewShopReleaseOneActivity target;

    public NewShopReleaseOneActivity_ViewBinding(NewShopReleaseOneActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set; otherwise the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Fills the fields in source order and stops at the first lookup that fails, so earlier fields
     * stay assigned and later ones are never touched.
     */
    public NewShopReleaseOneActivity_ViewBinding(NewShopReleaseOneActivity target, View source) {
        this.target = target;

        // The quoted text names the field in the exception message Butter Knife raises when the id
        // is missing from source or the view cannot be cast to the given class.
        target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
        target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
        target.activity_popup = Utils.findRequiredViewAsType(source, R.id.activity_popup, "field 'activity_popup'", LinearLayout.class);
        // Both grid fields, this one and the last one, must resolve to MyGridView instances; any
        // other view under these ids fails the cast check.
        target.gv_shop_release_tsbq = Utils.findRequiredViewAsType(source, R.id.gv_shop_release_tsbq, "field 'gv_shop_release_tsbq'", MyGridView.class);
        target.ll_shop_release_splx = Utils.findRequiredViewAsType(source, R.id.ll_shop_release_splx, "field 'll_shop_release_splx'", LinearLayout.class);
        target.ll_shop_release_wz = Utils.findRequiredViewAsType(source, R.id.ll_shop_release_wz, "field 'll_shop_release_wz'", LinearLayout.class);
        target.tv_shop_release_lx = Utils.findRequiredViewAsType(source, R.id.tv_shop_release_lx, "field 'tv_shop_release_lx'", TextView.class);
        target.tv_shop_release_wz = Utils.findRequiredViewAsType(source, R.id.tv_shop_release_wz, "field 'tv_shop_release_wz'", TextView.class);
        target.et_shop_release_mj_jzmj_v = Utils.findRequiredViewAsType(source, R.id.et_shop_release_mj_jzmj_v, "field 'et_shop_release_mj_jzmj_v'", EditText.class);
        target.btn_activity_shop_release_next = Utils.findRequiredViewAsType(source, R.id.btn_activity_shop_release_next, "field 'btn_activity_shop_release_next'", Button.class);
        target.et_shop_release_xxdz = Utils.findRequiredViewAsType(source, R.id.et_shop_release_xxdz, "field 'et_shop_release_xxdz'", EditText.class);
        // The office-named containers are looked up in the same source as the shop fields, so this
        // layout must contain them too.
        target.ll_office_release_rl = Utils.findRequiredViewAsType(source, R.id.ll_office_release_rl, "field 'll_office_release_rl'", LinearLayout.class);
        target.ll_office_release_rzj = Utils.findRequiredViewAsType(source, R.id.ll_office_release_rzj, "field 'll_office_release_rzj'", LinearLayout.class);
        target.et_shop_release_rzj_v = Utils.findRequiredViewAsType(source, R.id.et_shop_release_rzj_v, "field 'et_shop_release_rzj_v'", EditText.class);
        target.ll_office_release_dj = Utils.findRequiredViewAsType(source, R.id.ll_office_release_dj, "field 'll_office_release_dj'", LinearLayout.class);
        target.et_shop_release_dj_v = Utils.findRequiredViewAsType(source, R.id.et_shop_release_dj_v, "field 'et_shop_release_dj_v'", EditText.class);
        target.tv_shop_release_kpsj = Utils.findRequiredViewAsType(source, R.id.tv_shop_release_kpsj, "field 'tv_shop_release_kpsj'", TextView.class);
        target.et_shop_release_lp = Utils.findRequiredViewAsType(source, R.id.et_shop_release_lp, "field 'et_shop_release_lp'", EditText.class);
        target.et_shop_release_kfs = Utils.findRequiredViewAsType(source, R.id.et_shop_release_kfs, "field 'et_shop_release_kfs'", EditText.class);
        target.ll_shop_release_xmyt = Utils.findRequiredViewAsType(source, R.id.ll_shop_release_xmyt, "field 'll_shop_release_xmyt'", LinearLayout.class);
        target.tv_shop_release_xmyt = Utils.findRequiredViewAsType(source, R.id.tv_shop_release_xmyt, "field 'tv_shop_release_xmyt'", TextView.class);
        target.gv_shop_release_lc = Utils.findRequiredViewAsType(source, R.id.gv_shop_release_lc, "field 'gv_shop_release_lc'", MyGridView.class);
    }

    @Override
    public void unbind() {
        // Copies the target to a local and clears the field before touching the views, so a second
        // call hits the check and throws instead of clearing twice.
        NewShopReleaseOneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are all null, so any later access through them
        // throws NullPointerException.
        target.rl_app_title_return = null;
        target.tv_app_title_title = null;
        target.activity_popup = null;
        target.gv_shop_release_tsbq = null;
        target.ll_shop_release_splx = null;
        target.ll_shop_release_wz = null;
        target.tv_shop_release_lx = null;
        target.tv_shop_release_wz = null;
        target.et_shop_release_mj_jzmj_v = null;
        target.btn_activity_shop_release_next = null;
        target.et_shop_release_xxdz = null;
        target.ll_office_release_rl = null;
        target.ll_office_release_rzj = null;
        target.et_shop_release_rzj_v = null;
        target.ll_office_release_dj = null;
        target.et_shop_release_dj_v = null;
        target.tv_shop_release_kpsj = null;
        target.et_shop_release_lp = null;
        target.et_shop_release_kfs = null;
        target.ll_shop_release_xmyt = null;
        target.tv_shop_release_xmyt = null;
        target.gv_shop_release_lc = null;
    }
}
