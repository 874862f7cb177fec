/*
 * Binds eight view fields of RentBuyShopActivity by ID and nulls them again in unbind. The lookups
 * are required and throw on a missing ID or wrong class. Results are written directly into
 * non-private fields, and unbind is allowed only once.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;
import com.up.upcbmls.view.diy.dropdownmenu.DropDownMenu;

public class RentBuyShopActivity_ViewBinding implements Unbinder {
  private RentBuyShopActivity target;

  public RentBuyShopActivity_ViewBinding(RentBuyShopActivity target) {
    // Uses the window's root view, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  public RentBuyShopActivity_ViewBinding(RentBuyShopActivity target, View source) {
    this.target = target;

    // Lookups run in order, and the first missing or wrongly typed view throws, naming the field
    // in the quoted text.
    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.rl_fragment_home_search = Utils.findRequiredViewAsType(source, R.id.rl_fragment_home_search, "field 'rl_fragment_home_search'", RelativeLayout.class);
    target.tv_fragment_home_search_text = Utils.findRequiredViewAsType(source, R.id.tv_fragment_home_search_text, "field 'tv_fragment_home_search_text'", TextView.class);
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SwipeRefreshLayout.class);
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", RecyclerView.class);
    target.cl_app_no_data_all = Utils.findRequiredViewAsType(source, R.id.cl_app_no_data_all, "field 'cl_app_no_data_all'", ConstraintLayout.class);
    target.tv_app_no_data_line1 = Utils.findRequiredViewAsType(source, R.id.tv_app_no_data_line1, "field 'tv_app_no_data_line1'", TextView.class);
    // DropDownMenu is a custom view class, so the layout's dropDownMenu ID must refer to that
    // class or a subclass.
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
  }

  @Override
  public void unbind() {
    RentBuyShopActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets the same eight fields set in the constructor, dropping the activity's references to
    // its views.
    target.rl_app_title_return = null;
    target.rl_fragment_home_search = null;
    target.tv_fragment_home_search_text = null;
    target.srl_refresh = null;
    target.rcv_list = null;
    target.cl_app_no_data_all = null;
    target.tv_app_no_data_line1 = null;
    target.dropDownMenu = null;
  }
}
