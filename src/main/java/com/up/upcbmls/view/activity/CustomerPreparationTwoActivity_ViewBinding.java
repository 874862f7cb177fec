/*
 * Attaches the views of CustomerPreparationTwoActivity's layout to that activity's fields and
 * releases them later. The constructor resolves each view by id under a root view and stores it in
 * the matching field. unbind then nulls those fields, and each instance can be unbound only once.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class CustomerPreparationTwoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; clearing it is what lets a second unbind be detected.
   */
  private CustomerPreparationTwoActivity target;

  @UiThread
  public CustomerPreparationTwoActivity_ViewBinding(CustomerPreparationTwoActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerPreparationTwoActivity_ViewBinding(CustomerPreparationTwoActivity target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of another class, throws at bind time.
    // Renaming or removing one of these ids in the layout therefore breaks the screen as soon as
    // it opens. Each class passed here must match the field's declared type in the activity; for
    // example, ll_ppmc must be a LinearLayout.
    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.rl_app_title_right = Utils.findRequiredViewAsType(source, R.id.rl_app_title_right, "field 'rl_app_title_right'", RelativeLayout.class);
    target.btn_khlr_cancel = Utils.findRequiredViewAsType(source, R.id.btn_khlr_cancel, "field 'btn_khlr_cancel'", Button.class);
    target.btn_khlr_next = Utils.findRequiredViewAsType(source, R.id.btn_khlr_next, "field 'btn_khlr_next'", Button.class);
    target.rl_activity_customer_preparation_two_yjdfsj = Utils.findRequiredViewAsType(source, R.id.rl_activity_customer_preparation_two_yjdfsj, "field 'rl_activity_customer_preparation_two_yjdfsj'", RelativeLayout.class);
    target.et_activity_customer_preparation_two_brand_name = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_preparation_two_brand_name, "field 'et_activity_customer_preparation_two_brand_name'", EditText.class);
    target.et_activity_customer_preparation_two_brand_de = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_preparation_two_brand_de, "field 'et_activity_customer_preparation_two_brand_de'", EditText.class);
    target.tv_activity_customer_preparation_two_yjdfsj = Utils.findRequiredViewAsType(source, R.id.tv_activity_customer_preparation_two_yjdfsj, "field 'tv_activity_customer_preparation_two_yjdfsj'", TextView.class);
    target.ll_ppmc = Utils.findRequiredViewAsType(source, R.id.ll_ppmc, "field 'll_ppmc'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerPreparationTwoActivity target = this.target;
    // Calling unbind again throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the activity no longer references these views.
    target.tv_app_title_title = null;
    target.rl_app_title_return = null;
    target.rl_app_title_right = null;
    target.btn_khlr_cancel = null;
    target.btn_khlr_next = null;
    target.rl_activity_customer_preparation_two_yjdfsj = null;
    target.et_activity_customer_preparation_two_brand_name = null;
    target.et_activity_customer_preparation_two_brand_de = null;
    target.tv_activity_customer_preparation_two_yjdfsj = null;
    target.ll_ppmc = null;
  }
}
