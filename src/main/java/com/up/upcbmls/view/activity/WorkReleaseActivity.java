/*
 * Shows the work-release layout and binds only the title text view; its click handler and its
 * event setup are both empty, so no view reacts.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.up.upcbmls.R;
import com.up.upcbmls.base.BaseActivity;

public class WorkReleaseActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;

    @Override
    protected void initEvent() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_work_release_all;
    }
}
