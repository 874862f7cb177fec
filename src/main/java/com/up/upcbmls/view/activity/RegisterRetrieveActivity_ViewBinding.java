/*
 * Binds the ten views of RegisterRetrieveActivity by resource id onto its fields and clears them
 * on unbind. The one-argument constructor looks them up under the activity window's decor view,
 * the two-argument one under any root passed in. Either must run before the activity reads the
 * fields. unbind nulls every field and may be called only once.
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

public class RegisterRetrieveActivity_ViewBinding implements Unbinder {
  private RegisterRetrieveActivity target;

  @UiThread
  public RegisterRetrieveActivity_ViewBinding(RegisterRetrieveActivity target) {
    // Delegates with the decor view, so the whole window's hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterRetrieveActivity_ViewBinding(RegisterRetrieveActivity target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted field name if the id is absent or the view is
    // not of the given class; the phone, code and password inputs must be EditText because the
    // activity reads and edits their text.
    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.ll_activity_register_retrieve_show_hidden = Utils.findRequiredViewAsType(source, R.id.ll_activity_register_retrieve_show_hidden, "field 'll_activity_register_retrieve_show_hidden'", LinearLayout.class);
    target.ll_activity_register_retrieve_agreement = Utils.findRequiredViewAsType(source, R.id.ll_activity_register_retrieve_agreement, "field 'll_activity_register_retrieve_agreement'", LinearLayout.class);
    target.tv_activity_register_retrieve_agreement = Utils.findRequiredViewAsType(source, R.id.tv_activity_register_retrieve_agreement, "field 'tv_activity_register_retrieve_agreement'", TextView.class);
    target.btn_activity_register_retrieve = Utils.findRequiredViewAsType(source, R.id.btn_activity_register_retrieve, "field 'btn_activity_register_retrieve'", Button.class);
    target.et_activity_login_pwd = Utils.findRequiredViewAsType(source, R.id.et_activity_login_pwd, "field 'et_activity_login_pwd'", EditText.class);
    target.et_activity_login_phone = Utils.findRequiredViewAsType(source, R.id.et_activity_login_phone, "field 'et_activity_login_phone'", EditText.class);
    target.tv_activity_login_verification_code = Utils.findRequiredViewAsType(source, R.id.tv_activity_login_verification_code, "field 'tv_activity_login_verification_code'", TextView.class);
    target.et_activity_login_code = Utils.findRequiredViewAsType(source, R.id.et_activity_login_code, "field 'et_activity_login_code'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterRetrieveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail at the check above instead of clearing
    // the fields twice.
    this.target = null;

    // Dropping the view references means the activity no longer holds its views after unbind.
    target.rl_app_title_return = null;
    target.tv_app_title_title = null;
    target.ll_activity_register_retrieve_show_hidden = null;
    target.ll_activity_register_retrieve_agreement = null;
    target.tv_activity_register_retrieve_agreement = null;
    target.btn_activity_register_retrieve = null;
    target.et_activity_login_pwd = null;
    target.et_activity_login_phone = null;
    target.tv_activity_login_verification_code = null;
    target.et_activity_login_code = null;
  }
}
