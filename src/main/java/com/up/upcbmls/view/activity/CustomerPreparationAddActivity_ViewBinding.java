/*
 * Connects each view field of CustomerPreparationAddActivity to its layout view and later releases
 * them, in the form ButterKnife uses. The one-argument constructor searches the activity's window
 * decor view, while the two-argument one searches any given root and fills the fields one by one.
 * unbind reverses this by nulling the same fields, and it may run only once per binding.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class CustomerPreparationAddActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private CustomerPreparationAddActivity target;

  public CustomerPreparationAddActivity_ViewBinding(CustomerPreparationAddActivity target) {
    // Searches the whole window, so the activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerPreparationAddActivity_ViewBinding(CustomerPreparationAddActivity target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view has another type. A layout change therefore shows up at bind time rather than as a null
    // field later.
    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.ll_khlr_sex_m = Utils.findRequiredViewAsType(source, R.id.ll_khlr_sex_m, "field 'll_khlr_sex_m'", LinearLayout.class);
    target.iv_khlr_sex_m = Utils.findRequiredViewAsType(source, R.id.iv_khlr_sex_m, "field 'iv_khlr_sex_m'", ImageView.class);
    target.iv_khlr_sex_w = Utils.findRequiredViewAsType(source, R.id.iv_khlr_sex_w, "field 'iv_khlr_sex_w'", ImageView.class);
    target.ll_khlr_sex_w = Utils.findRequiredViewAsType(source, R.id.ll_khlr_sex_w, "field 'll_khlr_sex_w'", LinearLayout.class);
    target.et_activity_customer_preparation_add_user_name = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_preparation_add_user_name, "field 'et_activity_customer_preparation_add_user_name'", EditText.class);
    // The field name and the id differ here: the id ends in _mobile_all and the field does not, so
    // both sides must be kept in step when renaming.
    target.et_activity_customer_preparation_add_user_mobile = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_preparation_add_user_mobile_all, "field 'et_activity_customer_preparation_add_user_mobile'", EditText.class);
    target.btn_khlr_next_next = Utils.findRequiredViewAsType(source, R.id.btn_khlr_next_next, "field 'btn_khlr_next_next'", Button.class);
    // Fields are written directly from this class, which is why the activity declares them without
    // private.
    target.ll_khlr_phone_m = Utils.findRequiredViewAsType(source, R.id.ll_khlr_phone_m, "field 'll_khlr_phone_m'", LinearLayout.class);
    target.ll_a_c_p_a_phoen_34 = Utils.findRequiredViewAsType(source, R.id.ll_a_c_p_a_phoen_34, "field 'll_a_c_p_a_phoen_34'", LinearLayout.class);
    target.iv_khlr_phone_34 = Utils.findRequiredViewAsType(source, R.id.iv_khlr_phone_34, "field 'iv_khlr_phone_34'", ImageView.class);
    target.ll_khlr_phone_w = Utils.findRequiredViewAsType(source, R.id.ll_khlr_phone_w, "field 'll_khlr_phone_w'", LinearLayout.class);
    target.ll_a_c_p_a_phoen_all = Utils.findRequiredViewAsType(source, R.id.ll_a_c_p_a_phoen_all, "field 'll_a_c_p_a_phoen_all'", LinearLayout.class);
    target.iv_khlr_phone_all = Utils.findRequiredViewAsType(source, R.id.iv_khlr_phone_all, "field 'iv_khlr_phone_all'", ImageView.class);
    target.et_activity_opera_function_new_phone_3 = Utils.findRequiredViewAsType(source, R.id.et_activity_opera_function_new_phone_3, "field 'et_activity_opera_function_new_phone_3'", EditText.class);
    target.et_activity_opera_function_new_phone_4 = Utils.findRequiredViewAsType(source, R.id.et_activity_opera_function_new_phone_4, "field 'et_activity_opera_function_new_phone_4'", EditText.class);
  }

  @Override
  public void unbind() {
    CustomerPreparationAddActivity target = this.target;
    // A second call throws instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the activity reference is what lets the check above catch a repeat call.
    this.target = null;

    // Nulls exactly the fields assigned in the constructor, so the views are no longer reachable
    // through the activity after unbinding.
    target.tv_app_title_title = null;
    target.rl_app_title_return = null;
    target.ll_khlr_sex_m = null;
    target.iv_khlr_sex_m = null;
    target.iv_khlr_sex_w = null;
    target.ll_khlr_sex_w = null;
    target.et_activity_customer_preparation_add_user_name = null;
    target.et_activity_customer_preparation_add_user_mobile = null;
    target.btn_khlr_next_next = null;
    target.ll_khlr_phone_m = null;
    target.ll_a_c_p_a_phoen_34 = null;
    target.iv_khlr_phone_34 = null;
    target.ll_khlr_phone_w = null;
    target.ll_a_c_p_a_phoen_all = null;
    target.iv_khlr_phone_all = null;
    target.et_activity_opera_function_new_phone_3 = null;
    target.et_activity_opera_function_new_phone_4 = null;
  }
}
