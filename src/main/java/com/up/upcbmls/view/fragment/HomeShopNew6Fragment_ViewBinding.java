/*
 * Sets the fragment's mlv_shop_list field from the source view when constructed, and nulls that
 * field when unbind is called.
 */
package com.up.upcbmls.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;
import com.up.upcbmls.view.diy.listview.MYListView;

public class HomeShopNew6Fragment_ViewBinding implements Unbinder {
  private HomeShopNew6Fragment target;

  public HomeShopNew6Fragment_ViewBinding(HomeShopNew6Fragment target, View source) {
    this.target = target;

    // Throws while binding if the layout lacks this id or the view found is not a MYListView.
    target.mlv_shop_list = Utils.findRequiredViewAsType(source, R.id.mlv_shop_list, "field 'mlv_shop_list'", MYListView.class);
  }

  @Override
  public void unbind() {
    HomeShopNew6Fragment target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mlv_shop_list = null;
  }
}
