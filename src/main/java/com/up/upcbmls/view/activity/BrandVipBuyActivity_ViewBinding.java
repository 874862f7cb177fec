/*
 * Connects BrandVipBuyActivity's view fields to the views in its layout and later detaches them.
 * The one-argument constructor uses the activity window's decor view as the search root and
 * delegates to the two-argument one, which fills every field by id. unbind sets each of those
 * fields back to null and may run only once per binding.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class BrandVipBuyActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks a binding that has already been cleared.
   */
  private BrandVipBuyActivity target;

  @UiThread
  public BrandVipBuyActivity_ViewBinding(BrandVipBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandVipBuyActivity_ViewBinding(BrandVipBuyActivity target, View source) {
    this.target = target;

    // Each lookup searches source by id and casts to the field's type; ButterKnife's
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error. A field added to the activity's @BindView list is
    // filled only if it gets a line here and a matching reset in unbind.
    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.rl_app_title_share = Utils.findRequiredViewAsType(source, R.id.rl_app_title_share, "field 'rl_app_title_share'", RelativeLayout.class);
    target.ll_app_title = Utils.findRequiredViewAsType(source, R.id.ll_app_title, "field 'll_app_title'", LinearLayout.class);
    target.tv_app_title_right_text = Utils.findRequiredViewAsType(source, R.id.tv_app_title_right_text, "field 'tv_app_title_right_text'", TextView.class);
    target.iv_app_title_return = Utils.findRequiredViewAsType(source, R.id.iv_app_title_return, "field 'iv_app_title_return'", ImageView.class);
    target.iv_app_title_fx = Utils.findRequiredViewAsType(source, R.id.iv_app_title_fx, "field 'iv_app_title_fx'", ImageView.class);
    target.btn_brand_vip_buy_one = Utils.findRequiredViewAsType(source, R.id.btn_brand_vip_buy_one, "field 'btn_brand_vip_buy_one'", Button.class);
    target.btn_brand_vip_buy_two = Utils.findRequiredViewAsType(source, R.id.btn_brand_vip_buy_two, "field 'btn_brand_vip_buy_two'", Button.class);
    target.btn_brand_vip_buy_three = Utils.findRequiredViewAsType(source, R.id.btn_brand_vip_buy_three, "field 'btn_brand_vip_buy_three'", Button.class);
    target.re_jiage_list = Utils.findRequiredViewAsType(source, R.id.re_jiage_list, "field 're_jiage_list'", RecyclerView.class);
    target.iv_brand_vip_buy_top = Utils.findRequiredViewAsType(source, R.id.iv_brand_vip_buy_top, "field 'iv_brand_vip_buy_top'", ImageView.class);
    target.tv_bt_context = Utils.findRequiredViewAsType(source, R.id.tv_bt_context, "field 'tv_bt_context'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target and nulls the stored one before clearing fields, so a second call throws
    // IllegalStateException instead of repeating the work; subclasses that override this must call
    // it, as @CallSuper requires.
    BrandVipBuyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_app_title_title = null;
    target.rl_app_title_return = null;
    target.rl_app_title_share = null;
    target.ll_app_title = null;
    target.tv_app_title_right_text = null;
    target.iv_app_title_return = null;
    target.iv_app_title_fx = null;
    target.btn_brand_vip_buy_one = null;
    target.btn_brand_vip_buy_two = null;
    target.btn_brand_vip_buy_three = null;
    target.re_jiage_list = null;
    target.iv_brand_vip_buy_top = null;
    target.tv_bt_context = null;
  }
}
