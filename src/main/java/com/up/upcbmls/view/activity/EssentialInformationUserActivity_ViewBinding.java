/*
 * Copies the ten views that EssentialInformationUserActivity declares into its fields and clears
 * them again. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one searches any given root, casting each view to its field's type. unbind may run
 * only once after construction, because it drops the target on its first call.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class EssentialInformationUserActivity_ViewBinding implements Unbinder {
  private EssentialInformationUserActivity target;

  public EssentialInformationUserActivity_ViewBinding(EssentialInformationUserActivity target) {
    // The decor view is the search root, so the activity's content must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public EssentialInformationUserActivity_ViewBinding(EssentialInformationUserActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw with its description string
    // naming the field, so the constructor stops at that field.
    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.rl_e_i_u_team_all = Utils.findRequiredViewAsType(source, R.id.rl_e_i_u_team_all, "field 'rl_e_i_u_team_all'", RelativeLayout.class);
    target.btn_fragment_me_exit_user = Utils.findRequiredViewAsType(source, R.id.btn_fragment_me_exit_user, "field 'btn_fragment_me_exit_user'", Button.class);
    target.rl_e_i_u_team_xy = Utils.findRequiredViewAsType(source, R.id.rl_e_i_u_team_xy, "field 'rl_e_i_u_team_xy'", RelativeLayout.class);
    target.tv_fragment_me_xy = Utils.findRequiredViewAsType(source, R.id.tv_fragment_me_xy, "field 'tv_fragment_me_xy'", TextView.class);
    target.tv_fragment_me_version = Utils.findRequiredViewAsType(source, R.id.tv_fragment_me_version, "field 'tv_fragment_me_version'", TextView.class);
    target.tv_fragment_me_phone = Utils.findRequiredViewAsType(source, R.id.tv_fragment_me_phone, "field 'tv_fragment_me_phone'", TextView.class);
    target.tv_fragment_me_team = Utils.findRequiredViewAsType(source, R.id.tv_fragment_me_team, "field 'tv_fragment_me_team'", TextView.class);
    target.re_me_user_name = Utils.findRequiredViewAsType(source, R.id.re_me_user_name, "field 're_me_user_name'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EssentialInformationUserActivity target = this.target;
    // A second call throws instead of running again, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field removes the activity's references to the bound views.
    target.rl_app_title_return = null;
    target.tv_app_title_title = null;
    target.rl_e_i_u_team_all = null;
    target.btn_fragment_me_exit_user = null;
    target.rl_e_i_u_team_xy = null;
    target.tv_fragment_me_xy = null;
    target.tv_fragment_me_version = null;
    target.tv_fragment_me_phone = null;
    target.tv_fragment_me_team = null;
    target.re_me_user_name = null;
  }
}
