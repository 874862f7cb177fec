/*
 * Shows a development team screen whose title bar closes the screen from its back area and opens
 * MyTeamActivity from its right-hand text. Only these title views are set up, in initEvent.
 */
package com.up.upcbmls.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.up.upcbmls.R;
import com.up.upcbmls.base.BaseActivity2;

public class DevelopmentTeamActivity extends BaseActivity2 implements View.OnClickListener {
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.tv_app_title_right_text)
    TextView tv_app_title_right_text;

    @Override
    protected int getLayout() {
        return R.layout.activity_development_team;
    }

    @Override
    public void onClick(View v) {
        // Only the two views given this listener in initEvent reach here; any other id falls
        // through.
        switch (v.getId()) {
            case R.id.rl_app_title_return:
                finish();
                break;
            case R.id.tv_app_title_right_text:
                // The new screen is started on top, and this one is not finished.
                startActivity(new Intent(DevelopmentTeamActivity.this, MyTeamActivity.class));
                break;
        }
    }

    @Override
    protected void initEvent() {
        tv_app_title_title.setText("发展团队");
        tv_app_title_right_text.setText("我的团队");
        tv_app_title_right_text.setTextColor(getResources().getColor(R.color.white));
        rl_app_title_return.setOnClickListener(this);
        tv_app_title_right_text.setOnClickListener(this);
    }
}
