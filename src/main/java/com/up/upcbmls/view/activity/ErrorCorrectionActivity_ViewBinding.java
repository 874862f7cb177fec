/*
 * Copies the views of an ErrorCorrectionActivity layout into the activity's fields and clears them
 * again through the Unbinder contract. The one-argument constructor searches from the window's
 * decor view, and the two-argument one from any given root. Each field gets its view by id, with a
 * type check. unbind() nulls those seventeen fields and may succeed only once, after which the
 * activity must not touch them.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;
import com.up.upcbmls.view.diy.horizontallistview.HorizontalListView;

public class ErrorCorrectionActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, kept for unbind(); null once bindings are cleared, which unbind() uses to
   * detect a repeat call.
   */
  private ErrorCorrectionActivity target;

  public ErrorCorrectionActivity_ViewBinding(ErrorCorrectionActivity target) {
    // The decor view is the root of the activity's window, so the content layout must be set
    // before this constructor runs or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Use this form when the views live under a root other than the window, as long as every id
   * below is present under it.
   */
  public ErrorCorrectionActivity_ViewBinding(ErrorCorrectionActivity target, View source) {
    this.target = target;

    // Each call throws if the id is absent under source or the view is not the named class; the
    // field name string is only used in that error.
    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.iv_item_shop_list_img = Utils.findRequiredViewAsType(source, R.id.iv_item_shop_list_img, "field 'iv_item_shop_list_img'", ImageView.class);
    target.iv_item_shop_list_img_tag_t_l = Utils.findRequiredViewAsType(source, R.id.iv_item_shop_list_img_tag_t_l, "field 'iv_item_shop_list_img_tag_t_l'", ImageView.class);
    target.iv_item_shop_list_img_tag_b_r = Utils.findRequiredViewAsType(source, R.id.iv_item_shop_list_img_tag_b_r, "field 'iv_item_shop_list_img_tag_b_r'", ImageView.class);
    target.tv_item_shop_list_title = Utils.findRequiredViewAsType(source, R.id.tv_item_shop_list_title, "field 'tv_item_shop_list_title'", TextView.class);
    target.tv_item_shop_list_msg = Utils.findRequiredViewAsType(source, R.id.tv_item_shop_list_msg, "field 'tv_item_shop_list_msg'", TextView.class);
    target.tv_item_shop_list_money = Utils.findRequiredViewAsType(source, R.id.tv_item_shop_list_money, "field 'tv_item_shop_list_money'", TextView.class);
    target.tv_item_shop_list_unit = Utils.findRequiredViewAsType(source, R.id.tv_item_shop_list_unit, "field 'tv_item_shop_list_unit'", TextView.class);
    // The tag row must be a HorizontalListView, because the activity sets a ShopTagAdapter on it.
    target.hlv_item_shop_list_tag = Utils.findRequiredViewAsType(source, R.id.hlv_item_shop_list_tag, "field 'hlv_item_shop_list_tag'", HorizontalListView.class);
    // The five reason buttons are bound separately because the activity styles and listens to each
    // one on its own.
    target.btn_error_1 = Utils.findRequiredViewAsType(source, R.id.btn_error_1, "field 'btn_error_1'", Button.class);
    target.btn_error_2 = Utils.findRequiredViewAsType(source, R.id.btn_error_2, "field 'btn_error_2'", Button.class);
    target.btn_error_3 = Utils.findRequiredViewAsType(source, R.id.btn_error_3, "field 'btn_error_3'", Button.class);
    target.btn_error_4 = Utils.findRequiredViewAsType(source, R.id.btn_error_4, "field 'btn_error_4'", Button.class);
    target.btn_error_5 = Utils.findRequiredViewAsType(source, R.id.btn_error_5, "field 'btn_error_5'", Button.class);
    target.btn_activity_error_correction = Utils.findRequiredViewAsType(source, R.id.btn_activity_error_correction, "field 'btn_activity_error_correction'", Button.class);
    target.et_activity_error_content = Utils.findRequiredViewAsType(source, R.id.et_activity_error_content, "field 'et_activity_error_content'", EditText.class);
  }

  @Override
  public void unbind() {
    ErrorCorrectionActivity target = this.target;
    // Guards against a second unbind(), which would otherwise null fields on an activity no longer
    // tracked.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding holds no reference to the activity after this call.
    this.target = null;

    // Nulls exactly the fields assigned in the constructor, so the two lists must change together.
    target.rl_app_title_return = null;
    target.tv_app_title_title = null;
    target.iv_item_shop_list_img = null;
    target.iv_item_shop_list_img_tag_t_l = null;
    target.iv_item_shop_list_img_tag_b_r = null;
    target.tv_item_shop_list_title = null;
    target.tv_item_shop_list_msg = null;
    target.tv_item_shop_list_money = null;
    target.tv_item_shop_list_unit = null;
    target.hlv_item_shop_list_tag = null;
    target.btn_error_1 = null;
    target.btn_error_2 = null;
    target.btn_error_3 = null;
    target.btn_error_4 = null;
    target.btn_error_5 = null;
    target.btn_activity_error_correction = null;
    target.et_activity_error_content = null;
  }
}
