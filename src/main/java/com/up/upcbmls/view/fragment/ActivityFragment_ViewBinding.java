/*
 * Fills ActivityFragment's three row fields from the inflated root view, and sets them back to
 * null on unbind.
 */
package com.up.upcbmls.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class ActivityFragment_ViewBinding implements Unbinder {
  private ActivityFragment target;

  @UiThread
  public ActivityFragment_ViewBinding(ActivityFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a LinearLayout. The quoted text
    // names the field in that error.
    target.LinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_work_fbdsp, "field 'LinearLayout'", LinearLayout.class);
    target.ll_work_fbdxzl = Utils.findRequiredViewAsType(source, R.id.ll_work_fbdxzl, "field 'll_work_fbdxzl'", LinearLayout.class);
    target.ll_work_wdxm = Utils.findRequiredViewAsType(source, R.id.ll_work_wdxm, "field 'll_work_wdxm'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityFragment target = this.target;
    // Because target is cleared first, a second unbind fails here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.LinearLayout = null;
    target.ll_work_fbdxzl = null;
    target.ll_work_wdxm = null;
  }
}
