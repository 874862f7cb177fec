/*
 * Copies eight views from a layout into the fields of EssentialInformationTeamActivity and clears
 * them again. Lookups start from the activity's window decor view, or from any root passed in, and
 * each one is cast to its field's type. unbind may run only once, since its first call drops the
 * target.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class EssentialInformationTeamActivity_ViewBinding implements Unbinder {
  private EssentialInformationTeamActivity target;

  /**
   * The decor view is the search root, so the activity's content must already be set, or the
   * required lookups fail.
   */
  public EssentialInformationTeamActivity_ViewBinding(EssentialInformationTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EssentialInformationTeamActivity_ViewBinding(EssentialInformationTeamActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws with its description string naming the field when the id is
    // missing or holds another view type, which aborts the constructor.
    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.tv_fragment_me_version = Utils.findRequiredViewAsType(source, R.id.tv_fragment_me_version, "field 'tv_fragment_me_version'", TextView.class);
    target.tv_fragment_me_name = Utils.findRequiredViewAsType(source, R.id.tv_fragment_me_name, "field 'tv_fragment_me_name'", TextView.class);
    target.tv_fragment_me_name_jc = Utils.findRequiredViewAsType(source, R.id.tv_fragment_me_name_jc, "field 'tv_fragment_me_name_jc'", TextView.class);
    target.tv_fragment_me_name_phone = Utils.findRequiredViewAsType(source, R.id.tv_fragment_me_name_phone, "field 'tv_fragment_me_name_phone'", TextView.class);
    target.iv_e_i_t_yyzz = Utils.findRequiredViewAsType(source, R.id.iv_e_i_t_yyzz, "field 'iv_e_i_t_yyzz'", ImageView.class);
    target.tv_fragment_me_xy = Utils.findRequiredViewAsType(source, R.id.tv_fragment_me_xy, "field 'tv_fragment_me_xy'", TextView.class);
  }

  @Override
  public void unbind() {
    EssentialInformationTeamActivity target = this.target;
    // A second call throws rather than repeating silently, because the first call nulled the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_app_title_return = null;
    target.tv_app_title_title = null;
    target.tv_fragment_me_version = null;
    target.tv_fragment_me_name = null;
    target.tv_fragment_me_name_jc = null;
    target.tv_fragment_me_name_phone = null;
    target.iv_e_i_t_yyzz = null;
    target.tv_fragment_me_xy = null;
  }
}
