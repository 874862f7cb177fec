/*
 * ButterKnife binding for BrandAddUserActivity: a constructor looks up each bound id in the source
 * view, by default the activity's decor view, and assigns the typed view to the matching field,
 * and unbind() clears those fields again. The description strings name the field, so a failed
 * lookup reports which one is at fault. unbind() can run once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

/**
 * 品牌联系人增加
 */
public class BrandAddUserActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null so a repeat call is detected.
   */
  private BrandAddUserActivity target;

  public BrandAddUserActivity_ViewBinding(BrandAddUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * activityPopup is looked up as a plain View because its field type is View; every other lookup
   * also checks the class given.
   */
  public BrandAddUserActivity_ViewBinding(BrandAddUserActivity target, View source) {
    this.target = target;

    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_return'", RelativeLayout.class);
    target.btn_activity_brand_user_add_commit = Utils.findRequiredViewAsType(source, R.id.btn_activity_brand_user_add_commit, "field 'btn_activity_brand_user_add_commit'", Button.class);
    target.tv_activity_brand_user_add_name = Utils.findRequiredViewAsType(source, R.id.tv_activity_brand_user_add_name, "field 'tv_activity_brand_user_add_name'", TextView.class);
    target.et_activity_brand_user_add_phone = Utils.findRequiredViewAsType(source, R.id.et_activity_brand_user_add_phone, "field 'et_activity_brand_user_add_phone'", TextView.class);
    target.et_activity_brand_user_add_user_name = Utils.findRequiredViewAsType(source, R.id.et_activity_brand_user_add_user_name, "field 'et_activity_brand_user_add_user_name'", TextView.class);
    target.ll_activity_brand_user_add_qy = Utils.findRequiredViewAsType(source, R.id.ll_activity_brand_user_add_qy, "field 'll_activity_brand_user_add_qy'", LinearLayout.class);
    target.tv_activity_brand_user_add_qy = Utils.findRequiredViewAsType(source, R.id.tv_activity_brand_user_add_qy, "field 'tv_activity_brand_user_add_qy'", TextView.class);
    target.activityPopup = Utils.findRequiredView(source, R.id.activity_popup, "field 'activityPopup'");
    target.ll_activity_brand_user_add_zw = Utils.findRequiredViewAsType(source, R.id.ll_activity_brand_user_add_zw, "field 'll_activity_brand_user_add_zw'", LinearLayout.class);
    target.tv_activity_brand_user_add_zw = Utils.findRequiredViewAsType(source, R.id.tv_activity_brand_user_add_zw, "field 'tv_activity_brand_user_add_zw'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the views can still be nulled after
    // the field is reset.
    BrandAddUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.btn_activity_brand_user_add_commit = null;
    target.tv_activity_brand_user_add_name = null;
    target.et_activity_brand_user_add_phone = null;
    target.et_activity_brand_user_add_user_name = null;
    target.ll_activity_brand_user_add_qy = null;
    target.tv_activity_brand_user_add_qy = null;
    target.activityPopup = null;
    target.ll_activity_brand_user_add_zw = null;
    target.tv_activity_brand_user_add_zw = null;
  }
}
