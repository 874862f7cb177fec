/*
 * Fills the activity's annotated view fields with the views found by id in a layout, and nulls
 * them again on unbind. Both constructors lead to the same lookups, and each lookup requires the
 * view to exist with the expected type.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;
import com.up.upcbmls.view.diy.gridview.MyGridView;

/**
 * Holds the activity whose fields it sets; the field is null after unbind.
 */
public class StopTransactionActivity_ViewBinding implements Unbinder {
  private StopTransactionActivity target;

  /**
   * Looks the views up in the activity window's decor view, so the layout must already be set when
   * this runs.
   */
  public StopTransactionActivity_ViewBinding(StopTransactionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns each field from a required lookup in source; the description strings name the field in
   * the error raised when a view is not found.
   */
  public StopTransactionActivity_ViewBinding(StopTransactionActivity target, View source) {
    this.target = target;

    target.tv_activity_stop_transaction_brand_name = Utils.findRequiredViewAsType(source, R.id.tv_activity_stop_transaction_brand_name, "field 'tv_activity_stop_transaction_brand_name'", TextView.class);
    target.tv_activity_stop_transaction_user_name = Utils.findRequiredViewAsType(source, R.id.tv_activity_stop_transaction_user_name, "field 'tv_activity_stop_transaction_user_name'", TextView.class);
    target.tv_activity_stop_transaction_user_mobile = Utils.findRequiredViewAsType(source, R.id.tv_activity_stop_transaction_user_mobile, "field 'tv_activity_stop_transaction_user_mobile'", TextView.class);
    target.tv_activity_stop_transaction_brand_jz = Utils.findRequiredViewAsType(source, R.id.tv_activity_stop_transaction_brand_jz, "field 'tv_activity_stop_transaction_brand_jz'", TextView.class);
    target.tv_activity_stop_transaction_stopyy = Utils.findRequiredViewAsType(source, R.id.tv_activity_stop_transaction_stopyy, "field 'tv_activity_stop_transaction_stopyy'", TextView.class);
    target.ll_activity_stop_transaction_yy = Utils.findRequiredViewAsType(source, R.id.ll_activity_stop_transaction_yy, "field 'll_activity_stop_transaction_yy'", LinearLayout.class);
    target.btn_stop_transaction = Utils.findRequiredViewAsType(source, R.id.btn_stop_transaction, "field 'btn_stop_transaction'", Button.class);
    target.et_activity_stop_transaction_description = Utils.findRequiredViewAsType(source, R.id.et_activity_stop_transaction_description, "field 'et_activity_stop_transaction_description'", EditText.class);
    target.activityPopup = Utils.findRequiredView(source, R.id.activity_popup, "field 'activityPopup'");
    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
  }

  /**
   * Releases the view references so the activity no longer holds them after unbinding.
   */
  @Override
  public void unbind() {
    StopTransactionActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_activity_stop_transaction_brand_name = null;
    target.tv_activity_stop_transaction_user_name = null;
    target.tv_activity_stop_transaction_user_mobile = null;
    target.tv_activity_stop_transaction_brand_jz = null;
    target.tv_activity_stop_transaction_stopyy = null;
    target.ll_activity_stop_transaction_yy = null;
    target.btn_stop_transaction = null;
    target.et_activity_stop_transaction_description = null;
    target.activityPopup = null;
    target.tv_app_title_title = null;
    target.rl_app_title_return = null;
    target.gridView = null;
  }
}
