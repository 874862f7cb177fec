/*
 * Binds eight views of RentBuyOfficeBuildActivity, including a DropDownMenu, from a view tree into
 * the activity's fields, and nulls them in unbind. Construction from the decor view needs the
 * content view to be in place first, and unbind may run only once.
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

public class RentBuyOfficeBuildActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; clearing it is what makes a second unbind throw.
   */
  private RentBuyOfficeBuildActivity target;

  public RentBuyOfficeBuildActivity_ViewBinding(RentBuyOfficeBuildActivity target) {
    // Searches the whole window decor view, so every id below must be reachable from the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public RentBuyOfficeBuildActivity_ViewBinding(RentBuyOfficeBuildActivity target, View source) {
    this.target = target;

    // Each lookup finds the id under source, casts the view to the given class, and throws an
    // IllegalStateException naming the field if the id is missing.
    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.rl_fragment_home_search = Utils.findRequiredViewAsType(source, R.id.rl_fragment_home_search, "field 'rl_fragment_home_search'", RelativeLayout.class);
    target.tv_fragment_home_search_text = Utils.findRequiredViewAsType(source, R.id.tv_fragment_home_search_text, "field 'tv_fragment_home_search_text'", TextView.class);
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SwipeRefreshLayout.class);
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", RecyclerView.class);
    target.cl_app_no_data_all = Utils.findRequiredViewAsType(source, R.id.cl_app_no_data_all, "field 'cl_app_no_data_all'", ConstraintLayout.class);
    target.tv_app_no_data_line1 = Utils.findRequiredViewAsType(source, R.id.tv_app_no_data_line1, "field 'tv_app_no_data_line1'", TextView.class);
    // DropDownMenu is a custom view class, so the element with this id must be that class or the
    // cast fails.
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
  }

  @Override
  public void unbind() {
    RentBuyOfficeBuildActivity target = this.target;
    // A repeated call reaches this check with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the view tree; later reads of them in the activity throw
    // NullPointerException.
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
