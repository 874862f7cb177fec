/*
 * Finds each view of the brand error screen inside a root view and stores it in the matching field
 * of BrandErrorActivity, then clears those fields again on unbind. The one-argument constructor
 * searches the activity window's decor view, so it must run after the layout has been set. The
 * two-argument constructor does all lookups against whatever root it is given. Every field is
 * filled once at construction and stays set until unbind runs, which may happen only once per
 * binding object.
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

public class BrandErrorActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null; that null is how a second unbind is
   * detected.
   */
  private BrandErrorActivity target;

  public BrandErrorActivity_ViewBinding(BrandErrorActivity target) {
    // Delegates with the decor view as root, so every id below is searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public BrandErrorActivity_ViewBinding(BrandErrorActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws an exception naming the quoted field when the id is
    // absent or the view has another class, so a layout change surfaces as soon as the screen
    // starts. This field is looked up by the shared title bar id, not by an id that matches its
    // own name.
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_return'", RelativeLayout.class);
    // The field name and the id differ here: this image field is filled from the view with id
    // iv_item_shop_list_img.
    target.iv_item_brand_manager_img = Utils.findRequiredViewAsType(source, R.id.iv_item_shop_list_img, "field 'iv_item_brand_manager_img'", ImageView.class);
    target.iv_item_brand_manager_zd = Utils.findRequiredViewAsType(source, R.id.iv_item_brand_manager_zd, "field 'iv_item_brand_manager_zd'", ImageView.class);
    target.tv_item_brand_manager_name_v = Utils.findRequiredViewAsType(source, R.id.tv_item_brand_manager_name_v, "field 'tv_item_brand_manager_name_v'", TextView.class);
    target.tv_item_brand_manager_yt_v = Utils.findRequiredViewAsType(source, R.id.tv_item_brand_manager_yt_v, "field 'tv_item_brand_manager_yt_v'", TextView.class);
    target.tv_item_brand_manager_qy_v = Utils.findRequiredViewAsType(source, R.id.tv_item_brand_manager_qy_v, "field 'tv_item_brand_manager_qy_v'", TextView.class);
    target.tv_item_brand_manager_dj_v = Utils.findRequiredViewAsType(source, R.id.tv_item_brand_manager_dj_v, "field 'tv_item_brand_manager_dj_v'", TextView.class);
    target.ll_activity_brand_error_3 = Utils.findRequiredViewAsType(source, R.id.ll_activity_brand_error_3, "field 'll_activity_brand_error_3'", LinearLayout.class);
    target.tv_activity_brand_error_qy = Utils.findRequiredViewAsType(source, R.id.tv_activity_brand_error_qy, "field 'tv_activity_brand_error_qy'", TextView.class);
    // Bound as a plain View with no type check, so any view class with this id is accepted.
    target.activityPopup = Utils.findRequiredView(source, R.id.activity_popup, "field 'activityPopup'");
    target.ll_activity_brand_error_4 = Utils.findRequiredViewAsType(source, R.id.ll_activity_brand_error_4, "field 'll_activity_brand_error_4'", LinearLayout.class);
    target.tv_activity_brand_error_zw = Utils.findRequiredViewAsType(source, R.id.tv_activity_brand_error_zw, "field 'tv_activity_brand_error_zw'", TextView.class);
    target.btn_activity_brand_error_commit = Utils.findRequiredViewAsType(source, R.id.btn_activity_brand_error_commit, "field 'btn_activity_brand_error_commit'", Button.class);
    target.et_activity_brand_error_name = Utils.findRequiredViewAsType(source, R.id.et_activity_brand_error_name, "field 'et_activity_brand_error_name'", EditText.class);
    target.et_activity_brand_error_phone = Utils.findRequiredViewAsType(source, R.id.et_activity_brand_error_phone, "field 'et_activity_brand_error_phone'", EditText.class);
    target.et_activity_brand_error_remake = Utils.findRequiredViewAsType(source, R.id.et_activity_brand_error_remake, "field 'et_activity_brand_error_remake'", EditText.class);
    target.tv_activity_brand_error_size = Utils.findRequiredViewAsType(source, R.id.tv_activity_brand_error_size, "field 'tv_activity_brand_error_size'", TextView.class);
  }

  @Override
  public void unbind() {
    BrandErrorActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields are reset, so the binding itself no longer refers to the activity.
    this.target = null;

    // Each view field is nulled so the activity keeps no view references after unbinding; code
    // that reads these fields afterwards gets null.
    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.iv_item_brand_manager_img = null;
    target.iv_item_brand_manager_zd = null;
    target.tv_item_brand_manager_name_v = null;
    target.tv_item_brand_manager_yt_v = null;
    target.tv_item_brand_manager_qy_v = null;
    target.tv_item_brand_manager_dj_v = null;
    target.ll_activity_brand_error_3 = null;
    target.tv_activity_brand_error_qy = null;
    target.activityPopup = null;
    target.ll_activity_brand_error_4 = null;
    target.tv_activity_brand_error_zw = null;
    target.btn_activity_brand_error_commit = null;
    target.et_activity_brand_error_name = null;
    target.et_activity_brand_error_phone = null;
    target.et_activity_brand_error_remake = null;
    target.tv_activity_brand_error_size = null;
  }
}
