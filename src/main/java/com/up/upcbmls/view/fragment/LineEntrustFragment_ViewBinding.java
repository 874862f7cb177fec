/*
 * Binds ten views of a LineEntrustFragment by resource id within the given root view and clears
 * them again on unbind. Create the binding with the fragment and its root view first. Unbind may
 * be called only once, and a second call throws IllegalStateException. A missing id, or a view of
 * the wrong class, makes the constructor fail before the fragment can use its fields. The title
 * bar, the two tabs with their underlines, the pager and the next button are all looked up here.
 */
package com.up.upcbmls.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;
import com.up.upcbmls.view.diy.viewpager.ViewPagerSlide;

public class LineEntrustFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private LineEntrustFragment target;

  public LineEntrustFragment_ViewBinding(LineEntrustFragment target, View source) {
    this.target = target;

    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.rl_activity_new_business_offer_sell = Utils.findRequiredViewAsType(source, R.id.rl_activity_new_business_offer_sell, "field 'rl_activity_new_business_offer_sell'", RelativeLayout.class);
    target.tv_activity_new_business_offer_sell = Utils.findRequiredViewAsType(source, R.id.tv_activity_new_business_offer_sell, "field 'tv_activity_new_business_offer_sell'", TextView.class);
    // The two underline views are looked up without a type check, because their fields are
    // declared as plain View.
    target.v_left_line = Utils.findRequiredView(source, R.id.v_left_line, "field 'v_left_line'");
    target.rl_activity_new_business_offer_rent = Utils.findRequiredViewAsType(source, R.id.rl_activity_new_business_offer_rent, "field 'rl_activity_new_business_offer_rent'", RelativeLayout.class);
    target.tv_activity_new_business_offer_rent = Utils.findRequiredViewAsType(source, R.id.tv_activity_new_business_offer_rent, "field 'tv_activity_new_business_offer_rent'", TextView.class);
    target.v_right_line = Utils.findRequiredView(source, R.id.v_right_line, "field 'v_right_line'");
    target.vps_main_type_list = Utils.findRequiredViewAsType(source, R.id.vps_main_type_list, "field 'vps_main_type_list'", ViewPagerSlide.class);
    target.btn_activity_shop_release_next = Utils.findRequiredViewAsType(source, R.id.btn_activity_shop_release_next, "field 'btn_activity_shop_release_next'", Button.class);
  }

  @Override
  public void unbind() {
    LineEntrustFragment target = this.target;
    // Calling unbind a second time reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the fragment drop its references to its old views once they are no
    // longer shown.
    target.rl_app_title_return = null;
    target.tv_app_title_title = null;
    target.rl_activity_new_business_offer_sell = null;
    target.tv_activity_new_business_offer_sell = null;
    target.v_left_line = null;
    target.rl_activity_new_business_offer_rent = null;
    target.tv_activity_new_business_offer_rent = null;
    target.v_right_line = null;
    target.vps_main_type_list = null;
    target.btn_activity_shop_release_next = null;
  }
}
