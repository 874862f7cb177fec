/*
 * A screen with only a title bar: initEvent sets the title text and makes the return arrow finish
 * the activity.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.up.upcbmls.R;
import com.up.upcbmls.base.BaseActivity;

public class FindABrokerActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;

    @Override
    protected int getLayout() {
        return R.layout.activity_find_a_broker;
    }

    @Override
    protected void initEvent() {
        tv_app_title_title.setText("找经纪人");
        // The return arrow is the only view given this listener, so onClick handles just that id.
        rl_app_title_return.setOnClickListener(FindABrokerActivity.this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_title_return:
                finish();
                break;
        }
    }


}
