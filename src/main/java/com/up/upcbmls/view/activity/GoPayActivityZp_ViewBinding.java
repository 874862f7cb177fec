/*
 * Connects GoPayActivityZp's eight annotated view fields to views in its layout and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as the search root,
 * so it needs the content view to be set already. Each lookup throws if its id is missing or the
 * view found has a different type.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class GoPayActivityZp_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null to mark the binding as released.
   */
  private GoPayActivityZp target;

  public GoPayActivityZp_ViewBinding(GoPayActivityZp target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoPayActivityZp_ViewBinding(GoPayActivityZp target, View source) {
    this.target = target;

    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.tv_go_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_go_pay_money, "field 'tv_go_pay_money'", TextView.class);
    target.rl_activity_go_pay_order_wx = Utils.findRequiredViewAsType(source, R.id.rl_activity_go_pay_order_wx, "field 'rl_activity_go_pay_order_wx'", RelativeLayout.class);
    target.rl_activity_go_pay_order_zfb = Utils.findRequiredViewAsType(source, R.id.rl_activity_go_pay_order_zfb, "field 'rl_activity_go_pay_order_zfb'", RelativeLayout.class);
    target.iv_activity_go_pay_order_icon_issel_wx = Utils.findRequiredViewAsType(source, R.id.iv_activity_go_pay_order_icon_issel_wx, "field 'iv_activity_go_pay_order_icon_issel_wx'", ImageView.class);
    target.iv_activity_go_pay_order_icon_issel_zfb = Utils.findRequiredViewAsType(source, R.id.iv_activity_go_pay_order_icon_issel_zfb, "field 'iv_activity_go_pay_order_icon_issel_zfb'", ImageView.class);
    target.btn_activity_select_pay_pay = Utils.findRequiredViewAsType(source, R.id.btn_activity_select_pay_pay, "field 'btn_activity_select_pay_pay'", Button.class);
  }

  @Override
  public void unbind() {
    GoPayActivityZp target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its views after unbinding; any later use
    // of them in the activity would meet null.
    target.tv_app_title_title = null;
    target.rl_app_title_return = null;
    target.tv_go_pay_money = null;
    target.rl_activity_go_pay_order_wx = null;
    target.rl_activity_go_pay_order_zfb = null;
    target.iv_activity_go_pay_order_icon_issel_wx = null;
    target.iv_activity_go_pay_order_icon_issel_zfb = null;
    target.btn_activity_select_pay_pay = null;
  }
}
