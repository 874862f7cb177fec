/*
 * Fills MsgActivity's annotated view fields by looking up each id in a source view, and clears
 * them again on unbind. The one-argument constructor uses the activity window's decor view as that
 * source, so the layout must already be set when it runs. unbind can succeed only once per
 * binding.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class MsgActivity_ViewBinding implements Unbinder {
  private MsgActivity target;

  public MsgActivity_ViewBinding(MsgActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  public MsgActivity_ViewBinding(MsgActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has another type; the quoted
    // text names the field in that error.
    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.tv_app_title_right_text = Utils.findRequiredViewAsType(source, R.id.tv_app_title_right_text, "field 'tv_app_title_right_text'", TextView.class);
    target.tv_app_no_data_line1 = Utils.findRequiredViewAsType(source, R.id.tv_app_no_data_line1, "field 'tv_app_no_data_line1'", TextView.class);
    target.cl_app_no_data_all = Utils.findRequiredViewAsType(source, R.id.cl_app_no_data_all, "field 'cl_app_no_data_all'", ConstraintLayout.class);
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SwipeRefreshLayout.class);
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", RecyclerView.class);
    target.activity_popup = Utils.findRequiredViewAsType(source, R.id.activity_popup, "field 'activity_popup'", LinearLayout.class);
    target.rl_msg_edit_all = Utils.findRequiredViewAsType(source, R.id.rl_msg_edit_all, "field 'rl_msg_edit_all'", RelativeLayout.class);
    target.btn_msg_all_read = Utils.findRequiredViewAsType(source, R.id.btn_msg_all_read, "field 'btn_msg_all_read'", Button.class);
    target.btn_msg_all_del = Utils.findRequiredViewAsType(source, R.id.btn_msg_all_del, "field 'btn_msg_all_del'", TextView.class);
  }

  @Override
  public void unbind() {
    MsgActivity target = this.target;
    // A second call throws, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity holds none of these views, and any later use of these fields throws
    // NullPointerException.
    target.rl_app_title_return = null;
    target.tv_app_title_title = null;
    target.tv_app_title_right_text = null;
    target.tv_app_no_data_line1 = null;
    target.cl_app_no_data_all = null;
    target.srl_refresh = null;
    target.rcv_list = null;
    target.activity_popup = null;
    target.rl_msg_edit_all = null;
    target.btn_msg_all_read = null;
    target.btn_msg_all_del = null;
  }
}
