/*
 * Connects NewOfficeReleaseTwoActivity's view fields to the widgets of its layout, covering grids,
 * text inputs, labels, buttons and three image-marked selector groups. Construction resolves every
 * id under a root view, casts it and stores it in the activity's field. unbind() later nulls
 * exactly those fields and forgets the activity. Binding needs the layout already inflated, and
 * unbinding is allowed once.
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
 * Implements ButterKnife's Unbinder and writes the activity's fields directly, so each bound field
 * there must be non-private and of the type named in its lookup.
 */
public class NewOfficeReleaseTwoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind(). The null check in unbind() depends on this
     * field to reject a second call.
     */
    private NewOfficeReleaseTwoActivity target;

    /**
     * Uses the window's decor view as the search root, which holds the content view and its
     * children. The content layout must be set first, or the first required lookup throws.
     */
    public NewOfficeReleaseTwoActivity_ViewBinding(NewOfficeReleaseTwoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any supplied root. target is assigned before the lookups, so unbind() can
     * clear this instance once construction succeeds.
     */
    public NewOfficeReleaseTwoActivity_ViewBinding(NewOfficeReleaseTwoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType resolves the id under source and casts to the given class. A
        // missing id or mismatched widget type throws IllegalStateException carrying the quoted
        // field description, so layout edits that break a binding surface as soon as the binding
        // is built.
        target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
        target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
        target.ll_shop_release_two_fcz_all = Utils.findRequiredViewAsType(source, R.id.ll_shop_release_two_fcz_all, "field 'll_shop_release_two_fcz_all'", LinearLayout.class);
        // The grid bindings down to mgv_list_wts require the custom MyGridView class for their
        // ids. A view of an unrelated grid class in the layout fails the cast.
        target.mgv_list_sp = Utils.findRequiredViewAsType(source, R.id.mgv_list_sp, "field 'mgv_list_sp'", MyGridView.class);
        target.mgv_list_fcz = Utils.findRequiredViewAsType(source, R.id.mgv_list_fcz, "field 'mgv_list_fcz'", MyGridView.class);
        target.mqv_list_pmt = Utils.findRequiredViewAsType(source, R.id.mgv_list_pmt, "field 'mqv_list_pmt'", MyGridView.class);
        target.mgv_list_wts = Utils.findRequiredViewAsType(source, R.id.mgv_list_wts, "field 'mgv_list_wts'", MyGridView.class);
        target.et_shop_release_two_spjs = Utils.findRequiredViewAsType(source, R.id.et_shop_release_two_spjs, "field 'et_shop_release_two_spjs'", EditText.class);
        target.et_shop_release_two_zbpb = Utils.findRequiredViewAsType(source, R.id.et_shop_release_two_zbpb, "field 'et_shop_release_two_zbpb'", EditText.class);
        target.et_shop_release_two_hzyj = Utils.findRequiredViewAsType(source, R.id.et_shop_release_two_hzyj, "field 'et_shop_release_two_hzyj'", EditText.class);
        target.ll_shop_release_jysj_tc = Utils.findRequiredViewAsType(source, R.id.ll_shop_release_jysj_tc, "field 'll_shop_release_jysj_tc'", LinearLayout.class);
        target.tv_shop_release_jysj_day = Utils.findRequiredViewAsType(source, R.id.tv_shop_release_jysj_day, "field 'tv_shop_release_jysj_day'", TextView.class);
        target.activity_popup = Utils.findRequiredViewAsType(source, R.id.activity_popup, "field 'activity_popup'", LinearLayout.class);
        // The left and right unit labels are separate required TextViews, so the layout must keep
        // both ids even if only one is shown.
        target.tv_shop_release_hzyj_rent_left_unit = Utils.findRequiredViewAsType(source, R.id.tv_shop_release_hzyj_rent_left_unit, "field 'tv_shop_release_hzyj_rent_left_unit'", TextView.class);
        target.tv_shop_release_hzyj_rent_right_unit = Utils.findRequiredViewAsType(source, R.id.tv_shop_release_hzyj_rent_right_unit, "field 'tv_shop_release_hzyj_rent_right_unit'", TextView.class);
        target.tv_shop_release_spjs_key = Utils.findRequiredViewAsType(source, R.id.tv_shop_release_spjs_key, "field 'tv_shop_release_spjs_key'", TextView.class);
        target.tv_shop_release_spzp_key = Utils.findRequiredViewAsType(source, R.id.tv_shop_release_spzp_key, "field 'tv_shop_release_spzp_key'", TextView.class);

        target.tv_shop_release_msg_key = Utils.findRequiredViewAsType(source, R.id.tv_shop_release_msg_key, "field 'tv_shop_release_msg_key'", TextView.class);
        target.et_activity_shop_release_two_lxr = Utils.findRequiredViewAsType(source,R.id.et_activity_shop_release_two_lxr, "field 'et_activity_shop_release_two_lxr'", EditText.class);
        target.et_activity_shop_release_two_lxrdh = Utils.findRequiredViewAsType(source, R.id.et_activity_shop_release_two_lxrdh, "field 'et_activity_shop_release_two_lxrdh'", EditText.class);

        // Both buttons are cast to Button, so the layout views for these ids must be Button or a
        // subclass.
        target.btn_activity_shop_release_commit = Utils.findRequiredViewAsType(source, R.id.btn_activity_shop_release_commit, "field 'btn_activity_shop_release_commit'", Button.class);
        target.btn_release_two_ht = Utils.findRequiredViewAsType(source, R.id.btn_release_two_ht, "field 'btn_release_two_ht'", Button.class);

        // The buy and rent groups each bind an outer LinearLayout, a RelativeLayout and an
        // ImageView; the num group binds only the RelativeLayout and ImageView. Every one of these
        // ids is required.
        target.ll_release_two_hzyj_buy_all = Utils.findRequiredViewAsType(source, R.id.ll_release_two_hzyj_buy_all, "field 'll_release_two_hzyj_buy_all'", LinearLayout.class);
        target.rl_release_two_hzyj_buy_sel = Utils.findRequiredViewAsType(source, R.id.rl_release_two_hzyj_buy_sel, "field 'rl_release_two_hzyj_buy_sel'", RelativeLayout.class);
        target.iv_release_two_hzyj_buy_sel = Utils.findRequiredViewAsType(source, R.id.iv_release_two_hzyj_buy_sel, "field 'iv_release_two_hzyj_buy_sel'", ImageView.class);

        target.ll_release_two_hzyj_rent_all = Utils.findRequiredViewAsType(source, R.id.ll_release_two_hzyj_rent_all, "field 'll_release_two_hzyj_rent_all'", LinearLayout.class);
        target.rl_release_two_hzyj_rent_sel = Utils.findRequiredViewAsType(source, R.id.rl_release_two_hzyj_rent_sel, "field 'rl_release_two_hzyj_rent_sel'", RelativeLayout.class);
        target.iv_release_two_hzyj_rent_sel = Utils.findRequiredViewAsType(source, R.id.iv_release_two_hzyj_rent_sel, "field 'iv_release_two_hzyj_rent_sel'", ImageView.class);

        target.rl_release_two_hzyj_num_sel = Utils.findRequiredViewAsType(source, R.id.rl_release_two_hzyj_num_sel, "field 'rl_release_two_hzyj_num_sel'", RelativeLayout.class);
        target.iv_release_two_hzyj_num_sel = Utils.findRequiredViewAsType(source, R.id.iv_release_two_hzyj_num_sel, "field 'iv_release_two_hzyj_num_sel'", ImageView.class);

        target.et_shop_release_hzyj_rent_hzyj_rent_hzyj_num = Utils.findRequiredViewAsType(source, R.id.et_shop_release_hzyj_rent_hzyj_rent_hzyj_num, "field 'et_shop_release_hzyj_rent_hzyj_rent_hzyj_num'", EditText.class);
        target.et_shop_release_hzyj_rent_hzyj = Utils.findRequiredViewAsType(source, R.id.et_shop_release_hzyj_rent_hzyj, "field 'et_shop_release_hzyj_rent_hzyj'", EditText.class);
        target.et_shop_release_hzyj_buy_hzyj = Utils.findRequiredViewAsType(source, R.id.et_shop_release_hzyj_buy_hzyj, "field 'et_shop_release_hzyj_buy_hzyj'", EditText.class);

    }

    @Override
    public void unbind() {
        // Takes the activity into a local and clears the field before nulling any view. A repeated
        // call therefore throws IllegalStateException rather than running twice.
        NewOfficeReleaseTwoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each null here matches one assignment in the constructor, in the same order. A field
        // added above without a line here keeps its view referenced after unbind(), and code
        // reading these fields afterwards gets a NullPointerException.
        target.tv_app_title_title = null;
        target.rl_app_title_return = null;
        target.ll_shop_release_two_fcz_all = null;
        target.mgv_list_sp = null;
        target.mgv_list_fcz = null;
        target.mqv_list_pmt = null;
        target.mgv_list_wts = null;
        target.et_shop_release_two_spjs = null;
        target.et_shop_release_two_zbpb = null;
        target.et_shop_release_two_hzyj = null;
        target.ll_shop_release_jysj_tc = null;
        target.tv_shop_release_jysj_day = null;

        target.activity_popup = null;
        target.tv_shop_release_hzyj_rent_left_unit = null;
        target.tv_shop_release_hzyj_rent_right_unit = null;
        target.tv_shop_release_spjs_key = null;
        target.tv_shop_release_spzp_key = null;
        target.tv_shop_release_msg_key = null;

        target.et_activity_shop_release_two_lxr = null;
        target.et_activity_shop_release_two_lxrdh = null;

        target.btn_activity_shop_release_commit = null;
        target.btn_release_two_ht = null;

        target.ll_release_two_hzyj_buy_all = null;
        target.rl_release_two_hzyj_buy_sel = null;
        target.iv_release_two_hzyj_buy_sel = null;

        target.ll_release_two_hzyj_rent_all = null;
        target.rl_release_two_hzyj_rent_sel = null;
        target.iv_release_two_hzyj_rent_sel = null;

        target.rl_release_two_hzyj_num_sel = null;
        target.iv_release_two_hzyj_num_sel = null;

        target.et_shop_release_hzyj_rent_hzyj_rent_hzyj_num = null;
        target.et_shop_release_hzyj_rent_hzyj = null;
        target.et_shop_release_hzyj_buy_hzyj = null;

    }
}
