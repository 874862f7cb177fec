/*
 * Connects WorkFragment's annotated fields to the views of its inflated layout, and later
 * disconnects them. The constructor looks up all fourteen views in source by id and assigns them
 * to the target. unbind sets each of the same fields back to null. A field bound here but not
 * cleared in unbind would keep its view referenced after unbinding, so both lists have to name the
 * same fields.
 */
package com.up.upcbmls.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class WorkFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; a null value marks the bindings as already cleared.
   */
  private WorkFragment target;

  public WorkFragment_ViewBinding(WorkFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when the id is absent or
    // the view has another type. A layout change therefore fails at bind time rather than showing
    // up later as a null field.
    target.ll_work_fbdsp = Utils.findRequiredViewAsType(source, R.id.ll_work_fbdsp, "field 'll_work_fbdsp'", LinearLayout.class);
    target.ll_work_gjdsp = Utils.findRequiredViewAsType(source, R.id.ll_work_gjdsp, "field 'll_work_gjdsp'", LinearLayout.class);
    target.ll_work_fbdxzl = Utils.findRequiredViewAsType(source, R.id.ll_work_fbdxzl, "field 'll_work_fbdxzl'", LinearLayout.class);
    target.ll_work_gjdxzl = Utils.findRequiredViewAsType(source, R.id.ll_work_gjdxzl, "field 'll_work_gjdxzl'", LinearLayout.class);
    target.ll_work_wtfy = Utils.findRequiredViewAsType(source, R.id.ll_work_wtfy, "field 'll_work_wtfy'", LinearLayout.class);
    target.ll_work_fbdky = Utils.findRequiredViewAsType(source, R.id.ll_work_fbdky, "field 'll_work_fbdky'", LinearLayout.class);
    target.ll_work_gjdky = Utils.findRequiredViewAsType(source, R.id.ll_work_gjdky, "field 'll_work_gjdky'", LinearLayout.class);
    target.ll_work_wtky = Utils.findRequiredViewAsType(source, R.id.ll_work_wtky, "field 'll_work_wtky'", LinearLayout.class);
    // Bound like the others even though WorkFragment attaches no click listener to it.
    target.ll_work_gsgl_all = Utils.findRequiredViewAsType(source, R.id.ll_work_gsgl_all, "field 'll_work_gsgl_all'", LinearLayout.class);
    target.ll_work_gltd = Utils.findRequiredViewAsType(source, R.id.ll_work_gltd, "field 'll_work_gltd'", LinearLayout.class);
    target.btn_fragment_work_fyfb = Utils.findRequiredViewAsType(source, R.id.btn_fragment_work_fyfb, "field 'btn_fragment_work_fyfb'", Button.class);
    target.btn_fragment_work_kyfb = Utils.findRequiredViewAsType(source, R.id.btn_fragment_work_kyfb, "field 'btn_fragment_work_kyfb'", Button.class);
    target.ll_work_wdxm = Utils.findRequiredViewAsType(source, R.id.ll_work_wdxm, "field 'll_work_wdxm'", LinearLayout.class);
    target.ll_work_dzq = Utils.findRequiredViewAsType(source, R.id.ll_work_dzq, "field 'll_work_dzq'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WorkFragment target = this.target;
    // A second unbind call throws instead of clearing again, because the target reference was
    // dropped by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is released before the fields are nulled, so a failure while clearing still
    // leaves this binding marked as cleared.
    this.target = null;

    target.ll_work_fbdsp = null;
    target.ll_work_gjdsp = null;
    target.ll_work_fbdxzl = null;
    target.ll_work_gjdxzl = null;
    target.ll_work_wtfy = null;
    target.ll_work_fbdky = null;
    target.ll_work_gjdky = null;
    target.ll_work_wtky = null;
    target.ll_work_gsgl_all = null;
    target.ll_work_gltd = null;
    target.btn_fragment_work_fyfb = null;
    target.btn_fragment_work_kyfb = null;
    target.ll_work_wdxm = null;
    target.ll_work_dzq = null;
  }
}
