/*
 * Binds HomeShopNew3Fragment's mlv_shop_list from the source view in the constructor and clears it
 * in unbind.
 */
package com.up.upcbmls.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;
import com.up.upcbmls.view.diy.listview.MYListView;

public class HomeShopNew3Fragment_ViewBinding implements Unbinder {
  private HomeShopNew3Fragment target;

  public HomeShopNew3Fragment_ViewBinding(HomeShopNew3Fragment target, View source) {
    this.target = target;

    target.mlv_shop_list = Utils.findRequiredViewAsType(source, R.id.mlv_shop_list, "field 'mlv_shop_list'", MYListView.class);
  }

  @Override
  public void unbind() {
    HomeShopNew3Fragment target = this.target;
    // unbind can run only once; the nulled target makes any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mlv_shop_list = null;
  }
}
