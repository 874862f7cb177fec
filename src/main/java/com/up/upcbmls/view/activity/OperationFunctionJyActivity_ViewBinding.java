/*
 * Connects the activity's view fields to its layout. The one-argument constructor uses the
 * window's decor view as the root, and the two-argument one looks up each id under that root and
 * assigns it to the matching field. unbind nulls every field and the stored target, so a second
 * call throws IllegalStateException.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class OperationFunctionJyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private OperationFunctionJyActivity target;

  public OperationFunctionJyActivity_ViewBinding(OperationFunctionJyActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public OperationFunctionJyActivity_ViewBinding(OperationFunctionJyActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or has another view type, so the
    // layout and the fields must stay in step.
    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.tv_jy_name_v = Utils.findRequiredViewAsType(source, R.id.tv_jy_name_v, "field 'tv_jy_name_v'", TextView.class);
    target.tv_jy_hzyj_v = Utils.findRequiredViewAsType(source, R.id.tv_jy_hzyj_v, "field 'tv_jy_hzyj_v'", TextView.class);
    target.tv_jy_ptfwf_v = Utils.findRequiredViewAsType(source, R.id.tv_jy_ptfwf_v, "field 'tv_jy_ptfwf_v'", TextView.class);
    target.tv_jy_zj_v = Utils.findRequiredViewAsType(source, R.id.tv_jy_zj_v, "field 'tv_jy_zj_v'", TextView.class);
    target.btn_activity_opera_function = Utils.findRequiredViewAsType(source, R.id.btn_activity_opera_function, "field 'btn_activity_opera_function'", Button.class);
    target.tv_jy_hzyj_msg = Utils.findRequiredViewAsType(source, R.id.tv_jy_hzyj_msg, "field 'tv_jy_hzyj_msg'", TextView.class);
    target.tv_jy_ptfwf_msg = Utils.findRequiredViewAsType(source, R.id.tv_jy_ptfwf_msg, "field 'tv_jy_ptfwf_msg'", TextView.class);
  }

  @Override
  public void unbind() {
    OperationFunctionJyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind hits the check above.
    this.target = null;

    // These assignments must mirror the constructor's, or a field left out would keep its view
    // after unbinding.
    target.rl_app_title_return = null;
    target.tv_app_title_title = null;
    target.tv_jy_name_v = null;
    target.tv_jy_hzyj_v = null;
    target.tv_jy_ptfwf_v = null;
    target.tv_jy_zj_v = null;
    target.btn_activity_opera_function = null;
    target.tv_jy_hzyj_msg = null;
    target.tv_jy_ptfwf_msg = null;
  }
}
