/*
 * Assigns the four Butter Knife fields of QuestionConsultationActivity from a source view and
 * nulls them on unbind. The one-argument constructor uses the window's decor view as the source. A
 * missing id or a view of the wrong type throws during construction, and a second unbind throws
 * IllegalStateException.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class QuestionConsultationActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private QuestionConsultationActivity target;

  @UiThread
  public QuestionConsultationActivity_ViewBinding(QuestionConsultationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionConsultationActivity_ViewBinding(QuestionConsultationActivity target,
      View source) {
    this.target = target;

    // Each quoted field name is used only in the exception message when the lookup fails.
    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.tv_wtzx_phone = Utils.findRequiredViewAsType(source, R.id.tv_wtzx_phone, "field 'tv_wtzx_phone'", TextView.class);
    target.ll_wtzx_phone = Utils.findRequiredViewAsType(source, R.id.ll_wtzx_phone, "field 'll_wtzx_phone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionConsultationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Released before the fields are nulled, so the binding stops holding the activity.
    this.target = null;

    target.rl_app_title_return = null;
    target.tv_app_title_title = null;
    target.tv_wtzx_phone = null;
    target.ll_wtzx_phone = null;
  }
}
