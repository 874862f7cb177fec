/*
 * Attaches the views of CustomerPreparationOneActivity's layout to that activity's fields, and
 * later detaches them. The constructor looks up each view by id under a root view and assigns it.
 * unbind then nulls the same fields, so each instance is meant to be constructed once and unbound
 * once.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class CustomerPreparationOneActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only until unbind; null afterwards marks the binding as released.
   */
  private CustomerPreparationOneActivity target;

  @UiThread
  public CustomerPreparationOneActivity_ViewBinding(CustomerPreparationOneActivity target) {
    // With no root given, lookups start from the window's decor view, so the activity's content
    // must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerPreparationOneActivity_ViewBinding(CustomerPreparationOneActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another class, so a layout that
    // drops one of these ids fails at bind time rather than later. swipeRefreshLayout is bound
    // from an id whose name differs from the field.
    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.rl_app_title_right = Utils.findRequiredViewAsType(source, R.id.rl_app_title_right, "field 'rl_app_title_right'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_activity_me_swipfreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.lv_khbb = Utils.findRequiredViewAsType(source, R.id.lv_khbb, "field 'lv_khbb'", ListView.class);
    target.iv_khlr = Utils.findRequiredViewAsType(source, R.id.iv_khlr, "field 'iv_khlr'", ImageView.class);
    target.btn_khlr_cancel = Utils.findRequiredViewAsType(source, R.id.btn_khlr_cancel, "field 'btn_khlr_cancel'", Button.class);
    target.btn_khlr_next = Utils.findRequiredViewAsType(source, R.id.btn_khlr_next, "field 'btn_khlr_next'", Button.class);
    target.rl_app_no_data = Utils.findRequiredViewAsType(source, R.id.rl_app_no_data, "field 'rl_app_no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerPreparationOneActivity target = this.target;
    // A second unbind is rejected rather than ignored, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to these views.
    target.tv_app_title_title = null;
    target.rl_app_title_return = null;
    target.rl_app_title_right = null;
    target.swipeRefreshLayout = null;
    target.lv_khbb = null;
    target.iv_khlr = null;
    target.btn_khlr_cancel = null;
    target.btn_khlr_next = null;
    target.rl_app_no_data = null;
  }
}
