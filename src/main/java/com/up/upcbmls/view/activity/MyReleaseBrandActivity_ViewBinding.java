/*
 * Binds MyReleaseBrandActivity's nine @BindView fields with ButterKnife. The constructor finds
 * each view by resource ID under a root view and stores it in the activity. unbind() nulls the
 * same fields and drops the reference to the activity. The fields must be filled before the
 * activity's initEvent touches them.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;
import com.up.upcbmls.view.diy.viewpager.ViewPagerSlide;

public class MyReleaseBrandActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind() call.
   */
  private MyReleaseBrandActivity target;

  /**
   * Looks the views up under the window's decor view, which holds the content view set on the
   * activity.
   */
  public MyReleaseBrandActivity_ViewBinding(MyReleaseBrandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing ID throws IllegalStateException whose message uses the quoted field description, so
   * renaming a layout ID without updating this binding fails when the binding is created.
   */
  public MyReleaseBrandActivity_ViewBinding(MyReleaseBrandActivity target, View source) {
    this.target = target;

    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.rl_activity_new_business_offer_sell = Utils.findRequiredViewAsType(source, R.id.rl_activity_new_business_offer_sell, "field 'rl_activity_new_business_offer_sell'", RelativeLayout.class);
    target.tv_activity_new_business_offer_sell = Utils.findRequiredViewAsType(source, R.id.tv_activity_new_business_offer_sell, "field 'tv_activity_new_business_offer_sell'", TextView.class);
    // Both underline views are taken as plain View, matching their field type.
    target.v_left_line = Utils.findRequiredView(source, R.id.v_left_line, "field 'v_left_line'");
    target.rl_activity_new_business_offer_rent = Utils.findRequiredViewAsType(source, R.id.rl_activity_new_business_offer_rent, "field 'rl_activity_new_business_offer_rent'", RelativeLayout.class);
    target.tv_activity_new_business_offer_rent = Utils.findRequiredViewAsType(source, R.id.tv_activity_new_business_offer_rent, "field 'tv_activity_new_business_offer_rent'", TextView.class);
    target.v_right_line = Utils.findRequiredView(source, R.id.v_right_line, "field 'v_right_line'");
    target.vps_new_business_offer = Utils.findRequiredViewAsType(source, R.id.vps_new_business_offer, "field 'vps_new_business_offer'", ViewPagerSlide.class);
  }

  /**
   * A second call finds target already null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    MyReleaseBrandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_app_title_return = null;
    target.tv_app_title_title = null;
    target.rl_activity_new_business_offer_sell = null;
    target.tv_activity_new_business_offer_sell = null;
    target.v_left_line = null;
    target.rl_activity_new_business_offer_rent = null;
    target.tv_activity_new_business_offer_rent = null;
    target.v_right_line = null;
    target.vps_new_business_offer = null;
  }
}
