/*
 * Binds ten view fields of a PuActivity to views looked up by resource id in a source view, and
 * clears those fields again on unbind. The one-argument constructor uses the activity window's
 * decor view as the source and passes it to the two-argument constructor, which does all the
 * lookups. Each lookup goes through Butter Knife's findRequiredViewAsType, so a missing id or a
 * view of another type throws while the binding is being built. The binding holds the activity
 * until unbind, and unbind can succeed only once.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;
import com.up.upcbmls.view.diy.dropdownmenu.DropDownMenu;

public class PuActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and reset to null by unbind; a null value is how unbind detects that
   * the bindings were already cleared.
   */
  private PuActivity target;

  @UiThread
  public PuActivity_ViewBinding(PuActivity target) {
    // The decor view is the window's root, so ids anywhere in the layout are found; the activity's
    // content view must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PuActivity_ViewBinding(PuActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the exception message if the id is missing or the view is
    // not a DropDownMenu.
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.rl_activity_search_shop_clear_et = Utils.findRequiredViewAsType(source, R.id.rl_activity_search_shop_clear_et, "field 'rl_activity_search_shop_clear_et'", RelativeLayout.class);
    target.tv_fragment_home_search_text = Utils.findRequiredViewAsType(source, R.id.tv_fragment_home_search_text, "field 'tv_fragment_home_search_text'", TextView.class);
    target.tv_fragment_home_search_city = Utils.findRequiredViewAsType(source, R.id.tv_fragment_home_search_city, "field 'tv_fragment_home_search_city'", TextView.class);
    target.srl_fragment_order = Utils.findRequiredViewAsType(source, R.id.srl_fragment_order, "field 'srl_fragment_order'", SwipeRefreshLayout.class);
    target.rcv_activity_qz_info_list = Utils.findRequiredViewAsType(source, R.id.rcv_activity_qz_info_list, "field 'rcv_activity_qz_info_list'", RecyclerView.class);
    target.cl_app_no_data_all = Utils.findRequiredViewAsType(source, R.id.cl_app_no_data_all, "field 'cl_app_no_data_all'", ConstraintLayout.class);
    target.tv_app_no_data_line1 = Utils.findRequiredViewAsType(source, R.id.tv_app_no_data_line1, "field 'tv_app_no_data_line1'", TextView.class);
    target.rl_fragment_pu_return_top = Utils.findRequiredViewAsType(source, R.id.rl_fragment_pu_return_top, "field 'rl_fragment_pu_return_top'", RelativeLayout.class);
    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PuActivity target = this.target;
    // Makes a second unbind fail loudly instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding no longer holds the activity even
    // though the local copy is still used below.
    this.target = null;

    target.dropDownMenu = null;
    target.rl_activity_search_shop_clear_et = null;
    target.tv_fragment_home_search_text = null;
    target.tv_fragment_home_search_city = null;
    target.srl_fragment_order = null;
    target.rcv_activity_qz_info_list = null;
    target.cl_app_no_data_all = null;
    target.tv_app_no_data_line1 = null;
    target.rl_fragment_pu_return_top = null;
    target.rl_app_title_return = null;
  }
}
