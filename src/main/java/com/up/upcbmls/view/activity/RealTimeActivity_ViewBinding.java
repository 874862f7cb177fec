/*
 * Binds the five views of RealTimeActivity by resource id onto its fields and clears them again on
 * unbind. The one-argument constructor searches the window's decor view; the two-argument one
 * searches any given root. The bindings must exist before the activity touches those fields, and
 * unbind may run only once.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class RealTimeActivity_ViewBinding implements Unbinder {
  private RealTimeActivity target;

  @UiThread
  public RealTimeActivity_ViewBinding(RealTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealTimeActivity_ViewBinding(RealTimeActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type, so a layout change shows up at bind time.
    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.srl_activity_user_balance_yemx = Utils.findRequiredViewAsType(source, R.id.srl_activity_user_balance_yemx, "field 'srl_activity_user_balance_yemx'", SwipeRefreshLayout.class);
    target.rcv_activity_user_balance_yemx = Utils.findRequiredViewAsType(source, R.id.rcv_activity_user_balance_yemx, "field 'rcv_activity_user_balance_yemx'", RecyclerView.class);
    target.rl_app_no_data = Utils.findRequiredViewAsType(source, R.id.rl_app_no_data, "field 'rl_app_no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so a second unbind hits the null check
    // and throws.
    this.target = null;

    target.rl_app_title_return = null;
    target.tv_app_title_title = null;
    target.srl_activity_user_balance_yemx = null;
    target.rcv_activity_user_balance_yemx = null;
    target.rl_app_no_data = null;
  }
}
