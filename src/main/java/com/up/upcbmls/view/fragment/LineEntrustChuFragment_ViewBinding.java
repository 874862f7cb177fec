/*
 * Looks up eight views by resource id inside the given source view and stores each one in the
 * matching field of a LineEntrustChuFragment, then sets those fields back to null on unbind.
 * Create the binding with the fragment and its root view first. Call unbind only once afterward,
 * because a second call throws. If a view with one of the ids is missing, or is not of the
 * requested class, the lookup fails during construction.
 */
package com.up.upcbmls.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class LineEntrustChuFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind sets it to null. That null is how a repeated unbind is
   * detected.
   */
  private LineEntrustChuFragment target;

  public LineEntrustChuFragment_ViewBinding(LineEntrustChuFragment target, View source) {
    this.target = target;

    target.ll_line_entrust_zrf = Utils.findRequiredViewAsType(source, R.id.ll_line_entrust_zrf, "field 'll_line_entrust_zrf'", LinearLayout.class);
    target.tv_shop_release_lx = Utils.findRequiredViewAsType(source, R.id.tv_shop_release_lx, "field 'tv_shop_release_lx'", TextView.class);
    target.tv_shop_release_wz = Utils.findRequiredViewAsType(source, R.id.tv_shop_release_wz, "field 'tv_shop_release_wz'", TextView.class);
    target.ll_shop_release_splx = Utils.findRequiredViewAsType(source, R.id.ll_shop_release_splx, "field 'll_shop_release_splx'", LinearLayout.class);
    target.ll_shop_release_wz = Utils.findRequiredViewAsType(source, R.id.ll_shop_release_wz, "field 'll_shop_release_wz'", LinearLayout.class);
    target.activity_popup = Utils.findRequiredViewAsType(source, R.id.activity_popup, "field 'activity_popup'", LinearLayout.class);
    target.ll_line_entrust_rzj = Utils.findRequiredViewAsType(source, R.id.ll_line_entrust_rzj, "field 'll_line_entrust_rzj'", LinearLayout.class);
    target.ll_line_entrust_dj = Utils.findRequiredViewAsType(source, R.id.ll_line_entrust_dj, "field 'll_line_entrust_dj'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LineEntrustChuFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to its views, so they no longer outlive
    // the view hierarchy.
    target.ll_line_entrust_zrf = null;
    target.tv_shop_release_lx = null;
    target.tv_shop_release_wz = null;
    target.ll_shop_release_splx = null;
    target.ll_shop_release_wz = null;
    target.activity_popup = null;
    target.ll_line_entrust_rzj = null;
    target.ll_line_entrust_dj = null;
  }
}
