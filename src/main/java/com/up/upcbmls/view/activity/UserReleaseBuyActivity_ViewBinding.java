/*
 * Ties the views of a layout to the view fields of UserReleaseBuyActivity and later lets them go.
 * A constructor looks up 28 view ids under a root view, casts each result to the field's declared
 * type and stores it on the activity. unbind then sets those same fields back to null and drops
 * the activity reference. Binding must come first, and unbind may run only once per binding
 * object, because it fails when the activity reference is already gone.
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

public class UserReleaseBuyActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields get filled. unbind sets it to null, which is how a second unbind call
     * is detected.
     */
    private UserReleaseBuyActivity target;

    /**
     * Searches the activity window's decor view, so every lookup sees the whole window content.
     * The activity's layout must already be set, or the required lookups below find nothing and
     * throw.
     */
    public UserReleaseBuyActivity_ViewBinding(UserReleaseBuyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes the root to search as an argument, so views can come from any view tree. Every lookup
     * is required: if an id is absent under source, or its view is not of the given class,
     * ButterKnife throws an IllegalStateException naming the quoted field. Fields assigned before
     * that point stay set.
     */
    public UserReleaseBuyActivity_ViewBinding(UserReleaseBuyActivity target, View source) {
        this.target = target;

        target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
        target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
        target.tv_shop_release_lx_key = Utils.findRequiredViewAsType(source, R.id.tv_shop_release_lx_key, "field 'tv_shop_release_lx_key'", TextView.class);
        target.tv_shop_release_lx = Utils.findRequiredViewAsType(source, R.id.tv_shop_release_lx, "field 'tv_shop_release_lx'", TextView.class);
        target.activity_popup = Utils.findRequiredViewAsType(source, R.id.activity_popup, "field 'activity_popup'", LinearLayout.class);
        target.tv_shop_release_wz = Utils.findRequiredViewAsType(source, R.id.tv_shop_release_wz, "field 'tv_shop_release_wz'", TextView.class);
        target.ll_shop_release_splx = Utils.findRequiredViewAsType(source, R.id.ll_shop_release_splx, "field 'll_shop_release_splx'", LinearLayout.class);
        target.ll_shop_release_wz = Utils.findRequiredViewAsType(source, R.id.ll_shop_release_wz, "field 'll_shop_release_wz'", LinearLayout.class);
        // This row is the only one that differs from the rent binding, which looks up
        // ll_user_release_dj here instead.
        target.ll_user_release_rzj = Utils.findRequiredViewAsType(source, R.id.ll_user_release_rzj, "field 'll_user_release_rzj'", LinearLayout.class);
        target.tv_shop_release_mj_key = Utils.findRequiredViewAsType(source, R.id.tv_shop_release_mj_key, "field 'tv_shop_release_mj_key'", TextView.class);
        target.btn_activity_shop_release_commit = Utils.findRequiredViewAsType(source, R.id.btn_activity_shop_release_commit, "field 'btn_activity_shop_release_commit'", Button.class);
        target.et_shop_release_xxdz = Utils.findRequiredViewAsType(source, R.id.et_shop_release_xxdz, "field 'et_shop_release_xxdz'", EditText.class);
        target.et_shop_release_lxdh = Utils.findRequiredViewAsType(source, R.id.et_shop_release_lxdh, "field 'et_shop_release_lxdh'", EditText.class);
        target.et_shop_release_dj_min_v = Utils.findRequiredViewAsType(source, R.id.et_shop_release_dj_min_v, "field 'et_shop_release_dj_min_v'", EditText.class);
        target.et_shop_release_dj_max_v = Utils.findRequiredViewAsType(source, R.id.et_shop_release_dj_max_v, "field 'et_shop_release_dj_max_v'", EditText.class);
        target.et_shop_release_rzj_min_v = Utils.findRequiredViewAsType(source, R.id.et_shop_release_rzj_min_v, "field 'et_shop_release_rzj_min_v'", EditText.class);
        target.et_shop_release_rzj_max_v = Utils.findRequiredViewAsType(source, R.id.et_shop_release_rzj_max_v, "field 'et_shop_release_rzj_max_v'", EditText.class);
        target.et_shop_release_mj_min_v = Utils.findRequiredViewAsType(source, R.id.et_shop_release_mj_min_v, "field 'et_shop_release_mj_min_v'", EditText.class);
        target.et_shop_release_mj_max_v = Utils.findRequiredViewAsType(source, R.id.et_shop_release_mj_max_v, "field 'et_shop_release_mj_max_v'", EditText.class);
        target.et_shop_release_two_khbz = Utils.findRequiredViewAsType(source, R.id.et_shop_release_two_khbz, "field 'et_shop_release_two_khbz'", EditText.class);
        // The rent-named field is filled from the view with id et_shop_release_hzyj_buy_hzyj, so a
        // layout must carry that id for this lookup to succeed.
        target.et_shop_release_hzyj_rent_hzyj = Utils.findRequiredViewAsType(source, R.id.et_shop_release_hzyj_buy_hzyj, "field 'et_shop_release_hzyj_rent_hzyj'", EditText.class);
        target.tv_shop_release_jysj_day_v = Utils.findRequiredViewAsType(source, R.id.tv_shop_release_jysj_day_v, "field 'tv_shop_release_jysj_day_v'", TextView.class);
        target.et_activity_release_user_yj_lxr = Utils.findRequiredViewAsType(source, R.id.et_activity_release_user_yj_lxr, "field 'et_activity_release_user_yj_lxr'", EditText.class);
        target.et_activity_release_user_yj_lxrdh = Utils.findRequiredViewAsType(source, R.id.et_activity_release_user_yj_lxrdh, "field 'et_activity_release_user_yj_lxrdh'", EditText.class);
        // The cast needs the view under this id to be a MyGridView instance. A plain GridView in
        // the layout would make the lookup throw.
        target.mgv_list_wts = Utils.findRequiredViewAsType(source, R.id.mgv_list_wts, "field 'mgv_list_wts'", MyGridView.class);
        target.ll_shop_release_jysj_tc = Utils.findRequiredViewAsType(source, R.id.ll_shop_release_jysj_tc, "field 'll_shop_release_jysj_tc'", LinearLayout.class);
        target.tv_shop_release_jysj_day = Utils.findRequiredViewAsType(source, R.id.tv_shop_release_jysj_day, "field 'tv_shop_release_jysj_day'", TextView.class);
        target.btn_release_two_ht = Utils.findRequiredViewAsType(source, R.id.btn_release_two_ht, "field 'btn_release_two_ht'", Button.class);
    }

    @Override
    public void unbind() {
        // A local copy lets the null check and the clearing below work on one reference.
        UserReleaseBuyActivity target = this.target;
        // A repeated call arrives with target already null and fails here rather than doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so once this returns the binding no longer keeps the activity
        // reachable.
        this.target = null;

        // Every field set in the constructor is nulled here, so the activity stops holding the old
        // views. A field added to the constructor needs a matching line in this list.
        target.rl_app_title_return = null;
        target.tv_app_title_title = null;
        target.tv_shop_release_lx_key = null;
        target.tv_shop_release_lx = null;
        target.activity_popup = null;
        target.tv_shop_release_wz = null;
        target.ll_shop_release_splx = null;
        target.ll_shop_release_wz = null;
        target.ll_user_release_rzj = null;
        target.tv_shop_release_mj_key = null;
        target.btn_activity_shop_release_commit = null;
        target.et_shop_release_xxdz = null;
        target.et_shop_release_lxdh = null;
        target.et_shop_release_dj_min_v = null;
        target.et_shop_release_dj_max_v = null;
        target.et_shop_release_rzj_min_v = null;
        target.et_shop_release_rzj_max_v = null;
        target.et_shop_release_mj_min_v = null;
        target.et_shop_release_mj_max_v = null;
        target.et_shop_release_two_khbz = null;
        target.et_shop_release_hzyj_rent_hzyj = null;
        target.tv_shop_release_jysj_day_v = null;
        target.et_activity_release_user_yj_lxr = null;
        target.et_activity_release_user_yj_lxrdh = null;
        target.mgv_list_wts = null;
        target.ll_shop_release_jysj_tc = null;
        target.tv_shop_release_jysj_day = null;
        target.btn_release_two_ht = null;
    }
}
