/*
 * Looks up mlv_shop_list in the inflated view and assigns it to HomeShopNew1Fragment; unbind
 * clears it again.
 */
package com.up.upcbmls.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;
import com.up.upcbmls.view.diy.listview.MYListView;

public class HomeShopNew1Fragment_ViewBinding implements Unbinder {
  private HomeShopNew1Fragment target;

  public HomeShopNew1Fragment_ViewBinding(HomeShopNew1Fragment target, View source) {
    this.target = target;

    target.mlv_shop_list = Utils.findRequiredViewAsType(source, R.id.mlv_shop_list, "field 'mlv_shop_list'", MYListView.class);
  }

  @Override
  public void unbind() {
    HomeShopNew1Fragment target = this.target;
    // target is set to null before the field is cleared, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mlv_shop_list = null;
  }
}
