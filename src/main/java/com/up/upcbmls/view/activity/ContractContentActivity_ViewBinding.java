/*
 * Fills the view fields of a ContractContentActivity from a view tree and clears them again.
 * Construction looks up each view by resource id and assigns it, cast to the field's declared
 * type, straight into the activity's package-visible fields. The activity can use those fields
 * once the binder is built. unbind() later nulls the same fields so the activity no longer holds
 * the views. The calls pair up: one construction, then at most one successful unbind().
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

public class ContractContentActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is non-null from construction until unbind(), which uses
   * the null value to detect a second call.
   */
  private ContractContentActivity target;

  /**
   * Uses the window's decor view as the search root, so each listed id may sit anywhere in the
   * activity's window. The activity's content must already be in place, or the lookups below
   * cannot find their views.
   */
  public ContractContentActivity_ViewBinding(ContractContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup goes through ButterKnife's findRequiredViewAsType, which throws when the id is not
   * under source or the view is not of the requested class. The quoted text names the field in
   * that error message. If the layout lacks any one of these 24 views, binding stops at that line:
   * earlier fields stay set and later ones stay unset.
   */
  public ContractContentActivity_ViewBinding(ContractContentActivity target, View source) {
    this.target = target;

    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.et_activity_customer_preparation_add_user_name = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_preparation_add_user_name, "field 'et_activity_customer_preparation_add_user_name'", EditText.class);
    target.et_activity_htnr_dlrxm = Utils.findRequiredViewAsType(source, R.id.et_activity_htnr_dlrxm, "field 'et_activity_htnr_dlrxm'", EditText.class);
    target.et_activity_htnr_dlrsjh = Utils.findRequiredViewAsType(source, R.id.et_activity_htnr_dlrsjh, "field 'et_activity_htnr_dlrsjh'", EditText.class);
    target.et_activity_htnr_hzyj = Utils.findRequiredViewAsType(source, R.id.et_activity_htnr_hzyj, "field 'et_activity_htnr_hzyj'", EditText.class);
    target.et_activity_customer_yfxm = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_yfxm, "field 'et_activity_customer_yfxm'", EditText.class);
    target.et_activity_customer_yfdlrxm = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_yfdlrxm, "field 'et_activity_customer_yfdlrxm'", EditText.class);
    target.et_activity_customer_yfdlrsjh = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_yfdlrsjh, "field 'et_activity_customer_yfdlrsjh'", EditText.class);
    target.et_activity_customer_yfskgs = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_yfskgs, "field 'et_activity_customer_yfskgs'", EditText.class);
    target.et_activity_customer_yfyhzh = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_yfyhzh, "field 'et_activity_customer_yfyhzh'", EditText.class);
    target.et_activity_customer_yfzhmc = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_yfzhmc, "field 'et_activity_customer_yfzhmc'", EditText.class);
    target.et_activity_customer_zfsj = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_zfsj, "field 'et_activity_customer_zfsj'", EditText.class);
    target.et_activity_customer_fwdi = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_fwdi, "field 'et_activity_customer_fwdi'", EditText.class);
    target.et_activity_customer_mj = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_mj, "field 'et_activity_customer_mj'", EditText.class);
    target.et_activity_customer_zj = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_zj, "field 'et_activity_customer_zj'", EditText.class);
    target.et_activity_customer_zffs = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_zffs, "field 'et_activity_customer_zffs'", EditText.class);
    target.et_activity_customer_zq = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_zq, "field 'et_activity_customer_zq'", EditText.class);
    // The one Button in the set; the other views are bound as EditText, TextView, RelativeLayout
    // or LinearLayout.
    target.btn_khlr_next_next = Utils.findRequiredViewAsType(source, R.id.btn_khlr_next_next, "field 'btn_khlr_next_next'", Button.class);
    target.lin_htnr_mj = Utils.findRequiredViewAsType(source, R.id.lin_htnr_mj, "field 'lin_htnr_mj'", LinearLayout.class);
    target.lin_htnr_zj = Utils.findRequiredViewAsType(source, R.id.lin_htnr_zj, "field 'lin_htnr_zj'", LinearLayout.class);
    target.lin_htnr_fkfs = Utils.findRequiredViewAsType(source, R.id.lin_htnr_fkfs, "field 'lin_htnr_fkfs'", LinearLayout.class);
    target.lin_htnr_zq = Utils.findRequiredViewAsType(source, R.id.lin_htnr_zq, "field 'lin_htnr_zq'", LinearLayout.class);
    target.tv_app_title_right_text = Utils.findRequiredViewAsType(source, R.id.tv_app_title_right_text, "field 'tv_app_title_right_text'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local and clears the field before touching the activity. A second
    // call then sees null and throws IllegalStateException instead of running again.
    ContractContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, in the same order, so the activity keeps no
    // reference to the old views. Any later read of these fields in the activity sees null.
    target.tv_app_title_title = null;
    target.rl_app_title_return = null;
    target.et_activity_customer_preparation_add_user_name = null;
    target.et_activity_htnr_dlrxm = null;
    target.et_activity_htnr_dlrsjh = null;
    target.et_activity_htnr_hzyj = null;
    target.et_activity_customer_yfxm = null;
    target.et_activity_customer_yfdlrxm = null;
    target.et_activity_customer_yfdlrsjh = null;
    target.et_activity_customer_yfskgs = null;
    target.et_activity_customer_yfyhzh = null;
    target.et_activity_customer_yfzhmc = null;
    target.et_activity_customer_zfsj = null;
    target.et_activity_customer_fwdi = null;
    target.et_activity_customer_mj = null;
    target.et_activity_customer_zj = null;
    target.et_activity_customer_zffs = null;
    target.et_activity_customer_zq = null;
    target.btn_khlr_next_next = null;
    target.lin_htnr_mj = null;
    target.lin_htnr_zj = null;
    target.lin_htnr_fkfs = null;
    target.lin_htnr_zq = null;
    target.tv_app_title_right_text = null;
  }
}
