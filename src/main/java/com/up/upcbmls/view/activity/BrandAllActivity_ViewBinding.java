/*
 * Fills BrandAllActivity's annotated view fields by finding each id under a root view and casting
 * it to the declared type, and clears them again on unbind. The one-argument constructor uses the
 * window's decor view as the root, so it must run after the content view is set. unbind works
 * once, and a second call throws.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class BrandAllActivity_ViewBinding implements Unbinder {
    private BrandAllActivity target;

    public BrandAllActivity_ViewBinding(BrandAllActivity target) {
        // The decor view contains the whole inflated layout, so every bound id is searched from
        // the top of the window.
        this(target,target.getWindow().getDecorView());
    }

    public BrandAllActivity_ViewBinding(BrandAllActivity target, View source) {
        this.target = target;
        // If the id is missing or the view has another type, findRequiredViewAsType throws, and
        // the message names the field.
        target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
        target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
        target.tv_app_title_right_text = Utils.findRequiredViewAsType(source, R.id.tv_app_title_right_text, "field 'tv_app_title_right_text'", TextView.class);
        target.iv_activity_brand_zypp = Utils.findRequiredViewAsType(source, R.id.iv_activity_brand_zypp, "field 'iv_activity_brand_zypp'", ImageView.class);
        target.iv_activity_brand_jmpp = Utils.findRequiredViewAsType(source, R.id.iv_activity_brand_jmpp, "field 'iv_activity_brand_jmpp'", ImageView.class);
        target.iv_activity_brand_hyfw = Utils.findRequiredViewAsType(source, R.id.iv_activity_brand_hyfw, "field 'iv_activity_brand_hyfw'", ImageView.class);
        target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local and the field is nulled before the views are cleared, so
        // a repeated unbind finds null and throws instead of clearing twice.
        BrandAllActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rl_app_title_return = null;
        target.tv_app_title_title = null;
        target.tv_app_title_right_text = null;
        target.iv_activity_brand_zypp = null;
        target.iv_activity_brand_jmpp = null;
        target.iv_activity_brand_hyfw = null;
        target.img_bg = null;
    }
}
