/*
 * Finds the title text and the return row in the activity's view tree and stores them in the
 * activity's fields, then clears those fields on unbind. The one-argument constructor searches
 * from the window's decor view, so it has to run after the content view is set.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class FindABrokerActivity_ViewBinding implements Unbinder {
    private FindABrokerActivity target;

    public FindABrokerActivity_ViewBinding(FindABrokerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FindABrokerActivity_ViewBinding(FindABrokerActivity target, View source) {
        this.target = target;

        target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
        target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FindABrokerActivity target = this.target;
        // A second unbind call throws here, because target is set to null the first time.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_app_title_title = null;
        target.rl_app_title_return = null;
    }
}
