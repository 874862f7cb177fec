/*
 * Assigns HomeShopNew2Fragment's mlv_shop_list from the given source view when constructed, and
 * sets it to null on unbind.
 */
package com.up.upcbmls.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;
import com.up.upcbmls.view.diy.listview.MYListView;

public class HomeShopNew2Fragment_ViewBinding implements Unbinder {
  private HomeShopNew2Fragment target;

  public HomeShopNew2Fragment_ViewBinding(HomeShopNew2Fragment target, View source) {
    this.target = target;

    target.mlv_shop_list = Utils.findRequiredViewAsType(source, R.id.mlv_shop_list, "field 'mlv_shop_list'", MYListView.class);
  }

  @Override
  public void unbind() {
    HomeShopNew2Fragment target = this.target;
    // Because the first unbind sets target to null, calling unbind again raises
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mlv_shop_list = null;
  }
}
