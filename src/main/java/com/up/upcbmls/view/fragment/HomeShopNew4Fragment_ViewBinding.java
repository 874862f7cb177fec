/*
 * Binds the fragment's list view field to the view with id mlv_shop_list inside the source view,
 * and clears that field again on unbind.
 */
package com.up.upcbmls.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;
import com.up.upcbmls.view.diy.listview.MYListView;

public class HomeShopNew4Fragment_ViewBinding implements Unbinder {
  private HomeShopNew4Fragment target;

  public HomeShopNew4Fragment_ViewBinding(HomeShopNew4Fragment target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no view with this id or it is not a MYListView.
    target.mlv_shop_list = Utils.findRequiredViewAsType(source, R.id.mlv_shop_list, "field 'mlv_shop_list'", MYListView.class);
  }

  @Override
  public void unbind() {
    HomeShopNew4Fragment target = this.target;
    // unbind may run once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mlv_shop_list = null;
  }
}
