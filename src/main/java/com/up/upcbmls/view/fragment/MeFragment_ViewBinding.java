/*
 * Wires the views of a MeFragment layout into the fragment's fields and later clears them again.
 * The constructor looks up each view in the given root by resource ID and stores it on the target,
 * casting most of them to TextView, RelativeLayout or ImageView. unbind then sets every one of
 * those fields to null and drops the target. The two calls form a pair: unbind is meant to run
 * once, after construction, and a second call throws.
 */
package com.up.upcbmls.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; it also serves as the flag for whether the bindings
   * are still live.
   */
  private MeFragment target;

  /**
   * Every lookup is required: Butter Knife's Utils throws IllegalStateException, naming the field
   * from the quoted description, when an ID is absent from source or when a typed lookup finds a
   * view of another class.
   */
  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    target.tv_fragment_me_user_name = Utils.findRequiredViewAsType(source, R.id.tv_fragment_me_user_name, "field 'tv_fragment_me_user_name'", TextView.class);
    target.tv_fragment_me_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_fragment_me_user_phone, "field 'tv_fragment_me_user_phone'", TextView.class);
    target.rl_fragment_me_xtsz = Utils.findRequiredViewAsType(source, R.id.rl_fragment_me_xtsz, "field 'rl_fragment_me_xtsz'", RelativeLayout.class);
    target.rl_fragment_me_wdwt = Utils.findRequiredViewAsType(source, R.id.rl_fragment_me_wdwt, "field 'rl_fragment_me_wdwt'", RelativeLayout.class);
    target.rl_fragment_me_wtzx = Utils.findRequiredViewAsType(source, R.id.rl_fragment_me_wtzx, "field 'rl_fragment_me_wtzx'", RelativeLayout.class);
    target.rl_fragment_me_gyyp = Utils.findRequiredViewAsType(source, R.id.rl_fragment_me_gyyp, "field 'rl_fragment_me_gyyp'", RelativeLayout.class);
    target.rl_fragment_me_pphy = Utils.findRequiredViewAsType(source, R.id.rl_fragment_me_pphy, "field 'rl_fragment_me_pphy'", RelativeLayout.class);
    target.rl_fragment_me_tjpy = Utils.findRequiredViewAsType(source, R.id.rl_fragment_me_tjpy, "field 'rl_fragment_me_tjpy'", RelativeLayout.class);
    target.rl_fragment_me_fztd = Utils.findRequiredViewAsType(source, R.id.rl_fragment_me_fztd, "field 'rl_fragment_me_fztd'", RelativeLayout.class);
    target.rl_fragment_me_wdfb = Utils.findRequiredViewAsType(source, R.id.rl_fragment_me_wdfb, "field 'rl_fragment_me_wdfb'", RelativeLayout.class);
    target.tv_fragment_me_kpcs_count = Utils.findRequiredViewAsType(source, R.id.tv_fragment_me_kpcs_count, "field 'tv_fragment_me_kpcs_count'", TextView.class);
    target.iv_fragment_me_kpcs_go = Utils.findRequiredViewAsType(source, R.id.iv_fragment_me_kpcs_go, "field 'iv_fragment_me_kpcs_go'", ImageView.class);
    // These two divider views are stored as plain View, so no cast is checked for them.
    target.v_fragment_wdwt = Utils.findRequiredView(source, R.id.v_fragment_wdwt, "field 'v_fragment_wdwt'");
    target.v_fragment_fztd = Utils.findRequiredView(source, R.id.v_fragment_fztd, "field 'v_fragment_fztd'");
    target.iv_fragment_me_user_photo = Utils.findRequiredViewAsType(source, R.id.iv_fragment_me_user_photo, "field 'iv_fragment_me_user_photo'", ImageView.class);
    target.rl_fragment_me_ky = Utils.findRequiredViewAsType(source, R.id.rl_fragment_me_ky, "field 'rl_fragment_me_ky'", RelativeLayout.class);
    target.rl_fragment_me_kpcs = Utils.findRequiredViewAsType(source, R.id.rl_fragment_me_kpcs, "field 'rl_fragment_me_kpcs'", RelativeLayout.class);
    target.rl_fragment_me_wddd = Utils.findRequiredViewAsType(source, R.id.rl_fragment_me_wddd, "field 'rl_fragment_me_wddd'", RelativeLayout.class);
    target.rl_fragment_me_wdsc = Utils.findRequiredViewAsType(source, R.id.rl_fragment_me_wdsc, "field 'rl_fragment_me_wdsc'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reading the field into a local first lets the null check and the clearing below act on the
    // same reference.
    MeFragment target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so the binding no longer reaches the fragment.
    this.target = null;

    // Dropping these references stops the fragment from keeping its old views reachable after its
    // view hierarchy is gone.
    target.tv_fragment_me_user_name = null;
    target.tv_fragment_me_user_phone = null;
    target.rl_fragment_me_xtsz = null;
    target.rl_fragment_me_wdwt = null;
    target.rl_fragment_me_wtzx = null;
    target.rl_fragment_me_gyyp = null;
    target.rl_fragment_me_pphy = null;
    target.rl_fragment_me_tjpy = null;
    target.rl_fragment_me_fztd = null;
    target.rl_fragment_me_wdfb = null;
    target.tv_fragment_me_kpcs_count = null;
    target.iv_fragment_me_kpcs_go = null;
    target.v_fragment_wdwt = null;
    target.v_fragment_fztd = null;
    target.iv_fragment_me_user_photo = null;
    target.rl_fragment_me_ky = null;
    target.rl_fragment_me_kpcs = null;
    target.rl_fragment_me_wddd = null;
    target.rl_fragment_me_wdsc = null;
  }
}
