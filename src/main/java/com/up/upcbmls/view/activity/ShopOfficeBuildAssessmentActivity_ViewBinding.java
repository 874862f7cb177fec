/*
 * Links the title bar and the two image fields of ShopOfficeBuildAssessmentActivity to their
 * layout views and clears them again in unbind. The constructor does required, type-checked
 * lookups in the given root view, so a missing id throws at bind time. unbind nulls the target and
 * the four fields, and it throws if called a second time.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class ShopOfficeBuildAssessmentActivity_ViewBinding implements Unbinder {
  private ShopOfficeBuildAssessmentActivity target;

  public ShopOfficeBuildAssessmentActivity_ViewBinding(ShopOfficeBuildAssessmentActivity target) {
    // Uses the decor view, so the activity's layout must be in place before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShopOfficeBuildAssessmentActivity_ViewBinding(ShopOfficeBuildAssessmentActivity target,
      View source) {
    this.target = target;

    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.iv_activity_brand_zypp = Utils.findRequiredViewAsType(source, R.id.iv_activity_brand_zypp, "field 'iv_activity_brand_zypp'", ImageView.class);
    target.iv_activity_brand_jmpp = Utils.findRequiredViewAsType(source, R.id.iv_activity_brand_jmpp, "field 'iv_activity_brand_jmpp'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShopOfficeBuildAssessmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_app_title_return = null;
    target.tv_app_title_title = null;
    target.iv_activity_brand_zypp = null;
    target.iv_activity_brand_jmpp = null;
  }
}
