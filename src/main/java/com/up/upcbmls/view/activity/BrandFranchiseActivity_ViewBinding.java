/*
 * Binds the brand franchise screen's title bar, refreshable list, empty-state views, drop-down
 * filter menu and release button into BrandFranchiseActivity's fields, and nulls them on unbind.
 * The one-argument constructor searches the window's decor view, so the content view must already
 * be set. All lookups happen in the constructor in field order, and the first missing or mistyped
 * view stops construction with an exception.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;
import com.up.upcbmls.view.diy.dropdownmenu.DropDownMenu;

public class BrandFranchiseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as already cleared.
   */
  private BrandFranchiseActivity target;

  public BrandFranchiseActivity_ViewBinding(BrandFranchiseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrandFranchiseActivity_ViewBinding(BrandFranchiseActivity target, View source) {
    this.target = target;

    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.rl_app_title_share = Utils.findRequiredViewAsType(source, R.id.rl_app_title_share, "field 'rl_app_title_share'", RelativeLayout.class);
    target.iv_app_title_fx = Utils.findRequiredViewAsType(source, R.id.iv_app_title_fx, "field 'iv_app_title_fx'", ImageView.class);
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SwipeRefreshLayout.class);
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", RecyclerView.class);
    target.cl_app_no_data_all = Utils.findRequiredViewAsType(source, R.id.cl_app_no_data_all, "field 'cl_app_no_data_all'", ConstraintLayout.class);
    target.tv_app_no_data_line1 = Utils.findRequiredViewAsType(source, R.id.tv_app_no_data_line1, "field 'tv_app_no_data_line1'", TextView.class);
    // Typed as the app's own DropDownMenu, so the layout must use that class under this id or the
    // lookup throws.
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.btn_activity_brand_release = Utils.findRequiredViewAsType(source, R.id.btn_activity_brand_release, "field 'btn_activity_brand_release'", Button.class);
  }

  @Override
  public void unbind() {
    BrandFranchiseActivity target = this.target;
    // Calling unbind twice throws an IllegalStateException.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // The fields are nulled only after target is cleared; the activity must not use these views
    // after this point.
    target.rl_app_title_return = null;
    target.tv_app_title_title = null;
    target.rl_app_title_share = null;
    target.iv_app_title_fx = null;
    target.srl_refresh = null;
    target.rcv_list = null;
    target.cl_app_no_data_all = null;
    target.tv_app_no_data_line1 = null;
    target.dropDownMenu = null;
    target.btn_activity_brand_release = null;
  }
}
