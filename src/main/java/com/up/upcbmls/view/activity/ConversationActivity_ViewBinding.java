/*
 * Finds the eight views that ConversationActivity declares with @BindView and assigns them to its
 * fields. The views are looked up in the window's decor view or in a root view passed in. On
 * unbind, every field and the target are set back to null. A missing or mistyped view makes the
 * constructor fail, with the field name in the error message.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class ConversationActivity_ViewBinding implements Unbinder {
  private ConversationActivity target;

  @UiThread
  public ConversationActivity_ViewBinding(ConversationActivity target) {
    // Looking up from the decor view lets the search cover the whole window, including the title
    // bar views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConversationActivity_ViewBinding(ConversationActivity target, View source) {
    this.target = target;

    // Each lookup is independent, but the constructor stops at the first view that is missing or
    // of the wrong type, so later fields then stay unassigned.
    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.tv_app_title_right_text = Utils.findRequiredViewAsType(source, R.id.tv_app_title_right_text, "field 'tv_app_title_right_text'", TextView.class);
    target.ckbg = Utils.findRequiredViewAsType(source, R.id.ckbg, "field 'ckbg'", TextView.class);
    target.callphone = Utils.findRequiredViewAsType(source, R.id.callphone, "field 'callphone'", TextView.class);
    target.copyphone = Utils.findRequiredViewAsType(source, R.id.copyphone, "field 'copyphone'", TextView.class);
    target.calltag = Utils.findRequiredViewAsType(source, R.id.calltag, "field 'calltag'", ImageView.class);
    target.bt_jubao = Utils.findRequiredViewAsType(source, R.id.bt_jubao, "field 'bt_jubao'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationActivity target = this.target;
    // Guards against a second unbind, because after the first one target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_app_title_title = null;
    target.rl_app_title_return = null;
    target.tv_app_title_right_text = null;
    target.ckbg = null;
    target.callphone = null;
    target.copyphone = null;
    target.calltag = null;
    target.bt_jubao = null;
  }
}
