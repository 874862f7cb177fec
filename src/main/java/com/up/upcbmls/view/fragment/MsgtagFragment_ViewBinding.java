/*
 * Finds nineteen views in a MsgtagFragment's layout and writes them into that fragment's @BindView
 * fields, then clears those fields in unbind. MsgtagFragment.onCreateView creates this binding
 * from the view returned by its super call, and onDestroyView unbinds it. The fields are therefore
 * valid only between those two callbacks. A second unbind throws because target is cleared first.
 */
package com.up.upcbmls.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class MsgtagFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind sets it to null. That null is how a repeated unbind is
   * detected.
   */
  private MsgtagFragment target;

  public MsgtagFragment_ViewBinding(MsgtagFragment target, View source) {
    this.target = target;

    // Each lookup finds the id under source and checks the view against the class. Utils throws
    // IllegalStateException, naming the quoted field, if the id is missing or the type differs.
    // The layout must therefore provide all nineteen ids.
    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.tv_app_title_right_text = Utils.findRequiredViewAsType(source, R.id.tv_app_title_right_text, "field 'tv_app_title_right_text'", TextView.class);
    target.ivAppTitleReturn = Utils.findRequiredViewAsType(source, R.id.iv_app_title_return, "field 'ivAppTitleReturn'", ImageView.class);
    target.ivAppTitleFx = Utils.findRequiredViewAsType(source, R.id.iv_app_title_fx, "field 'ivAppTitleFx'", ImageView.class);
    target.tvAppTitleFx = Utils.findRequiredViewAsType(source, R.id.tv_app_title_fx, "field 'tvAppTitleFx'", TextView.class);
    target.rlAppTitleShare = Utils.findRequiredViewAsType(source, R.id.rl_app_title_share, "field 'rlAppTitleShare'", RelativeLayout.class);
    target.ivAppTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_app_title_right, "field 'ivAppTitleRight'", ImageView.class);
    target.rlAppTitleRight = Utils.findRequiredViewAsType(source, R.id.rl_app_title_right, "field 'rlAppTitleRight'", RelativeLayout.class);
    target.llAppTitle = Utils.findRequiredViewAsType(source, R.id.ll_app_title, "field 'llAppTitle'", LinearLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // initView later looks this row up again with findViewById and overwrites the field, so both
    // lookups must resolve to the same LinearLayout.
    target.xtmsg = Utils.findRequiredViewAsType(source, R.id.xtmsg, "field 'xtmsg'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    // The id chat_add_btn fills the field mAddBtn. The quoted text names the field, not the id, so
    // an error message reports mAddBtn.
    target.mAddBtn = Utils.findRequiredViewAsType(source, R.id.chat_add_btn, "field 'mAddBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field before clearing makes a second call throw
    // rather than run again.
    MsgtagFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after onDestroyView, so the old
    // hierarchy can be collected.
    target.tv_app_title_title = null;
    target.rl_app_title_return = null;
    target.tv_app_title_right_text = null;
    target.ivAppTitleReturn = null;
    target.ivAppTitleFx = null;
    target.tvAppTitleFx = null;
    target.rlAppTitleShare = null;
    target.ivAppTitleRight = null;
    target.rlAppTitleRight = null;
    target.llAppTitle = null;
    target.img = null;
    target.time = null;
    target.name = null;
    target.type = null;
    target.title = null;
    target.xtmsg = null;
    target.container = null;
    target.textView = null;
    target.mAddBtn = null;
  }
}
