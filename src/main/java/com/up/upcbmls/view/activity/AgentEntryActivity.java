/*
 * Offers two choices on an agent entry screen; either tap asks the presenter for the user's type,
 * whose answer arrives in response with code 1. The flag isUserType picks the registration screen:
 * personal when true, company when false. Only a user type of "1" opens a screen; other values
 * show a refusal toast. Codes 102, 1022 and 202 show the message, and 202 also opens the login
 * screen.
 */
package com.up.upcbmls.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.R;
import com.up.upcbmls.base.BaseActivity2;
import com.up.upcbmls.base.BaseApplication;
import com.up.upcbmls.entity.UserTokenInfoEntity;
import com.up.upcbmls.presenter.impl.AgentEntryAPresenterImpl;
import com.up.upcbmls.presenter.inter.IAgentEntryAPresenter;
import com.up.upcbmls.view.inter.IAgentEntryAView;

public class AgentEntryActivity extends BaseActivity2 implements View.OnClickListener, IAgentEntryAView {

    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;

    /**
     * Tapping this image sets isUserType to false (company screen); tapping iv_activity_brand_jmpp
     * sets it to true (personal screen).
     */
    @BindView(R.id.iv_activity_brand_zypp)
    ImageView iv_activity_brand_zypp;
    @BindView(R.id.iv_activity_brand_jmpp)
    ImageView iv_activity_brand_jmpp;

    /**
     * Built once in initEvent and dropped in onDestroy; intentGs opens AgentEntryCompanyActivity
     * and intentJjr opens AgentEntryPersonalActivity.
     */
    private Intent intentGs;
    private Intent intentJjr;

    private IAgentEntryAPresenter mIAgentEntryAPresenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_agent_entry;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned after super.onCreate returns, so code run inside super.onCreate would see a
        // null presenter.
        mIAgentEntryAPresenter = new AgentEntryAPresenterImpl(this);
    }

    /**
     * Read in response to choose the target screen; it starts true, so the personal screen is the
     * default before any tap.
     */
    boolean isUserType = true;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_title_return:
                // Empties the shared activity list that addActivity fills when a registration
                // screen is opened from here.
                BaseApplication.list.clear();
                finish();
                break;
            case R.id.iv_activity_brand_zypp:
                mIAgentEntryAPresenter.judgeUserType();
                isUserType = false;
                break;
            case R.id.iv_activity_brand_jmpp:
                mIAgentEntryAPresenter.judgeUserType();
                isUserType = true;
                break;
            default:
                break;
        }
    }

    @Override
    protected void initEvent() {
        tv_app_title_title.setText("经纪人入口");
        rl_app_title_return.setOnClickListener(this);
        iv_activity_brand_zypp.setOnClickListener(this);
        iv_activity_brand_jmpp.setOnClickListener(this);
        intentGs = new Intent(mContext, AgentEntryCompanyActivity.class);
        intentJjr = new Intent(mContext, AgentEntryPersonalActivity.class);

    }


    @Override
    public <T> void response(T result, int requestCode) {
        String userType;
        switch (requestCode) {
            case 1:
                // The user type comes from the data object of the parsed JSON; e.g. userType "1"
                // with isUserType false opens the company screen and adds this activity to
                // BaseApplication's list.
                userType = JSONObject.parseObject((String) result, UserTokenInfoEntity.class).getData().getUserType();
                if (isUserType){
                    if (userType.equals("1")) {
                        startActivity(intentJjr);
                        BaseApplication.addActivity(this);
                    } else if (userType.equals("3")) {
                        Toast.makeText(mContext, "已经注册公司，不能注册经纪人", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, "已经注册经纪人，不可重复注册", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    if (userType.equals("1")) {
                        startActivity(intentGs);
                        BaseApplication.addActivity(this);
                    } else if (userType.equals("3")) {
                        Toast.makeText(mContext, "已经注册公司，不能重复注册", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, "已注册经纪人，暂不能注册公司", Toast.LENGTH_SHORT).show();
                    }
                }

                break;
            case 102:
                Toast.makeText(mContext, (String) result, Toast.LENGTH_SHORT).show();
                break;
            case 1022:
                Toast.makeText(mContext, (String) result, Toast.LENGTH_SHORT).show();
                break;
            case 202:
                // Concatenation turns the result into text, so a null result shows as "null"; the
                // login screen opens without finishing this one.
                Toast.makeText(mContext, result+"", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(mContext, LoginAllActivity.class));
                break;

            default:
                break;
        }
    }


    /**
     * Drops the two prepared intents once the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        intentGs = null;
        intentJjr = null;
    }

    @Override
    public <T> T request(int requestCode) {
        return null;
    }
}
