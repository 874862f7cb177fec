/*
 * Shows the user profile layout and binds its header and row views. Clicks are handled on just two
 * of them: the back icon finishes the screen and the name row opens UserInfoNameEditActivity. The
 * other bound views get no listeners in this class.
 */
package com.up.upcbmls.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.up.upcbmls.R;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.view.diy.imageview.RoundImageView;

public class UserInfoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_app_title_return)
    ImageView ivAppTitleReturn;
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rlAppTitleReturn;
    @BindView(R.id.iv_app_title_right)
    ImageView ivAppTitleRight;
    @BindView(R.id.rl_app_title_right)
    RelativeLayout rlAppTitleRight;
    @BindView(R.id.tv_app_title_fx)
    TextView tvAppTitleFx;
    @BindView(R.id.iv_app_title_fx)
    ImageView ivAppTitleFx;
    @BindView(R.id.rl_app_title_share)
    RelativeLayout rlAppTitleShare;
    @BindView(R.id.tv_app_title_right_text)
    TextView tvAppTitleRightText;
    @BindView(R.id.tv_app_title_title)
    TextView tvAppTitleTitle;
    @BindView(R.id.ll_app_title)
    LinearLayout llAppTitle;
    @BindView(R.id.rl_activity_user_info_photo)
    RelativeLayout rlActivityUserInfoPhoto;
    @BindView(R.id.rl_activity_user_info_name)
    RelativeLayout rlActivityUserInfoName;
    @BindView(R.id.rl_activity_user_info_sex)
    RelativeLayout rlActivityUserInfoSex;
    @BindView(R.id.rl_activity_user_info_phone)
    RelativeLayout rlActivityUserInfoPhone;
    @BindView(R.id.riv_activity_user_info_photo)
    RoundImageView rivActivityUserInfoPhoto;
    @BindView(R.id.tv_activity_user_info_name)
    TextView tvActivityUserInfoName;
    @BindView(R.id.tv_activity_user_info_sex)
    TextView tvActivityUserInfoSex;
    @BindView(R.id.tv_activity_user_info_phone)
    TextView tvActivityUserInfoPhone;
    @BindView(R.id.btn_activity_user_info_commit)
    Button btnActivityUserInfoCommit;
    @BindView(R.id.re_company)
    RelativeLayout reCompany;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.re_position)
    RelativeLayout rePosition;
    @BindView(R.id.tv_position_name)
    TextView tvPositionName;
    /**
     * Attaches this activity as click listener to just the back icon and the name row, the only
     * two ids onClick handles.
     */
    @Override
    protected void initEvent() {
        ivAppTitleReturn.setOnClickListener(this);
        rlActivityUserInfoName.setOnClickListener(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_user_info;
    }

    /**
     * Runs ButterKnife.bind right after super.onCreate, so the annotated fields are filled from
     * the current content view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; views without a matching case are ignored.
        switch (view.getId()){
            // The back arrow closes this screen and returns to the previous one.
            case R.id.iv_app_title_return:
                finish();
                break;
            // The name row opens the name edit screen and leaves this one on the back stack.
            case R.id.rl_activity_user_info_name:
                startActivity(new Intent(this,UserInfoNameEditActivity.class));
                break;
        }
    }
}
