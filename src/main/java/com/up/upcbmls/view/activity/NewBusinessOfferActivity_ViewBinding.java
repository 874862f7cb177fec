/*
 * Binds the nine view fields of NewBusinessOfferActivity from a root view and clears them again on
 * unbind. The one-argument constructor searches the activity's window decor view. Every lookup
 * requires its id to be present; the typed lookups also check the view class, while the two
 * underline views are taken as plain View.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;
import com.up.upcbmls.view.diy.viewpager.ViewPagerSlide;

public class NewBusinessOfferActivity_ViewBinding implements Unbinder {
  private NewBusinessOfferActivity target;

  @UiThread
  public NewBusinessOfferActivity_ViewBinding(NewBusinessOfferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewBusinessOfferActivity_ViewBinding(NewBusinessOfferActivity target, View source) {
    this.target = target;

    target.rl_fragment_home_search = Utils.findRequiredViewAsType(source, R.id.rl_fragment_home_search, "field 'rl_fragment_home_search'", RelativeLayout.class);
    target.rl_activity_new_business_offer_sell = Utils.findRequiredViewAsType(source, R.id.rl_activity_new_business_offer_sell, "field 'rl_activity_new_business_offer_sell'", RelativeLayout.class);
    target.tv_activity_new_business_offer_sell = Utils.findRequiredViewAsType(source, R.id.tv_activity_new_business_offer_sell, "field 'tv_activity_new_business_offer_sell'", TextView.class);
    // No type check is needed because v_left_line is declared as View, but a missing id still
    // throws.
    target.v_left_line = Utils.findRequiredView(source, R.id.v_left_line, "field 'v_left_line'");
    target.rl_activity_new_business_offer_rent = Utils.findRequiredViewAsType(source, R.id.rl_activity_new_business_offer_rent, "field 'rl_activity_new_business_offer_rent'", RelativeLayout.class);
    target.tv_activity_new_business_offer_rent = Utils.findRequiredViewAsType(source, R.id.tv_activity_new_business_offer_rent, "field 'tv_activity_new_business_offer_rent'", TextView.class);
    target.v_right_line = Utils.findRequiredView(source, R.id.v_right_line, "field 'v_right_line'");
    // Checked against ViewPagerSlide, so the layout must use that class for this id or binding
    // fails.
    target.vps_new_business_offer = Utils.findRequiredViewAsType(source, R.id.vps_new_business_offer, "field 'vps_new_business_offer'", ViewPagerSlide.class);
    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewBusinessOfferActivity target = this.target;
    // Unbinding twice throws here, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_fragment_home_search = null;
    target.rl_activity_new_business_offer_sell = null;
    target.tv_activity_new_business_offer_sell = null;
    target.v_left_line = null;
    target.rl_activity_new_business_offer_rent = null;
    target.tv_activity_new_business_offer_rent = null;
    target.v_right_line = null;
    target.vps_new_business_offer = null;
    target.rl_app_title_return = null;
  }
}
