/*
 * Fills the six view fields of LookShopCountActivity by resource id and clears them again. Each
 * lookup throws if the id is missing or the view has another type, naming the field in the
 * message.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class LookShopCountActivity_ViewBinding implements Unbinder {
  private LookShopCountActivity target;

  public LookShopCountActivity_ViewBinding(LookShopCountActivity target) {
    // Uses the activity window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  public LookShopCountActivity_ViewBinding(LookShopCountActivity target, View source) {
    this.target = target;

    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.tv_app_title_right_text = Utils.findRequiredViewAsType(source, R.id.tv_app_title_right_text, "field 'tv_app_title_right_text'", TextView.class);
    target.tv_look_shop_count_value = Utils.findRequiredViewAsType(source, R.id.tv_look_shop_count_value, "field 'tv_look_shop_count_value'", TextView.class);
    target.tv_activity_look_shop_count_share_go = Utils.findRequiredViewAsType(source, R.id.tv_activity_look_shop_count_share_go, "field 'tv_activity_look_shop_count_share_go'", TextView.class);
    target.tv_activity_look_shop_count_open_vip = Utils.findRequiredViewAsType(source, R.id.tv_activity_look_shop_count_open_vip, "field 'tv_activity_look_shop_count_open_vip'", TextView.class);
  }

  @Override
  public void unbind() {
    LookShopCountActivity target = this.target;
    // A second unbind call fails here because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_app_title_return = null;
    target.tv_app_title_title = null;
    target.tv_app_title_right_text = null;
    target.tv_look_shop_count_value = null;
    target.tv_activity_look_shop_count_share_go = null;
    target.tv_activity_look_shop_count_open_vip = null;
  }
}
