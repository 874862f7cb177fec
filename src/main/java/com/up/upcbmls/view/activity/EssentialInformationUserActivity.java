/*
 * Shows the signed-in user's basic profile and, depending on the launch extra userType, either a
 * link row opened in a web view or a team row with an exit-team button. onCreate builds the
 * presenter and asks it for the user. The presenter answers through response with a code in what,
 * which then fills the text views, finishes after leaving the team, shows a message or opens
 * login. Taps go through onClick, and a name edited on UserInfoNameEditActivity comes back through
 * onActivityResult.
 */
package com.up.upcbmls.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.R;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.entity.SettingUserInfoEntity;
import com.up.upcbmls.presenter.impl.EssentialInformationUserAPresenterImpl;
import com.up.upcbmls.presenter.inter.IEssentialInformationUserAPresenter;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.inter.IEssentialInformationUserAView;

public class EssentialInformationUserActivity extends BaseActivity implements View.OnClickListener, IEssentialInformationUserAView {
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.rl_e_i_u_team_all)
    RelativeLayout rl_e_i_u_team_all;
    @BindView(R.id.btn_fragment_me_exit_user)
    Button btn_fragment_me_exit_user;

    @BindView(R.id.rl_e_i_u_team_xy)
    RelativeLayout rl_e_i_u_team_xy;
    @BindView(R.id.tv_fragment_me_xy)
    TextView tv_fragment_me_xy;

    /**
     * Despite its name, this holds the account name: the profile response sets it, and the
     * name-edit result overwrites it.
     */
    @BindView(R.id.tv_fragment_me_version)
    TextView tv_fragment_me_version;
    @BindView(R.id.tv_fragment_me_phone)
    TextView tv_fragment_me_phone;
    @BindView(R.id.tv_fragment_me_team)
    TextView tv_fragment_me_team;
    @BindView(R.id.re_me_user_name)
    RelativeLayout re_me_user_name;
    /**
     * Created in onCreate with this activity as its view, and its results arrive through response.
     */
    private IEssentialInformationUserAPresenter mIEssentialInformationUserAPresenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_essential_information_user;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before getUser and before any tap, since onClick calls it for
        // the exit action.
        mIEssentialInformationUserAPresenter = new EssentialInformationUserAPresenterImpl(this);
        mIEssentialInformationUserAPresenter.getUser();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_app_title_return:
                finish();
                break;
            case R.id.btn_fragment_me_exit_user:
                // Reads the stored user id and the stored address's city id on every tap, and a
                // success comes back as what 2.
                mIEssentialInformationUserAPresenter.deleteUser(Tool.getUser(mContext).getData().getId(), Tool.getUserAddress(mContext).getCityId());
                break;
            case R.id.re_me_user_name:
                // Request code 1 pairs with the check in onActivityResult.
                startActivityForResult(new Intent(EssentialInformationUserActivity.this, UserInfoNameEditActivity.class), 1);
                break;
            case R.id.tv_fragment_me_xy:
                // The link text doubles as the URL, so when the profile supplied no short URL the
                // text is empty and the tap does nothing.
                if (!TextUtils.isEmpty(tv_fragment_me_xy.getText().toString())) {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("baseUrl", tv_fragment_me_xy.getText().toString());
                    intent.putExtra("webTitle", "电子协议");
                    intent.putExtra("isShare", false);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void initEvent() {
        tv_app_title_title.setText("基本信息");
        rl_app_title_return.setOnClickListener(this);
        tv_fragment_me_xy.setOnClickListener(this);
        re_me_user_name.setOnClickListener(this);
        btn_fragment_me_exit_user.setOnClickListener(this);
        // The null check stops a launch without the extra from throwing. Such a launch, or any
        // value other than "2", takes the else branch with the team row and exit button shown.
        if (getIntent().getStringExtra("userType") != null && getIntent().getStringExtra("userType").equals("2")) {
            rl_e_i_u_team_xy.setVisibility(View.VISIBLE);
            rl_e_i_u_team_all.setVisibility(View.GONE);
            btn_fragment_me_exit_user.setVisibility(View.GONE);
        } else {
            rl_e_i_u_team_xy.setVisibility(View.GONE);
            rl_e_i_u_team_all.setVisibility(View.VISIBLE);
            btn_fragment_me_exit_user.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public <T> T request(int what) {
        // Supplies nothing to the presenter and always returns null.
        return null;
    }

    @Override
    public <T> void response(T data, int what) {
        // Code 1 carries the profile as a JSON string, and 2 confirms leaving the team. Codes 102
        // and 1022 carry a message string, and 202 shows the data and opens LoginAllActivity
        // without finishing this screen. Any other code is ignored.
        switch (what) {
            case 1:
                initViewDataBind(JSONObject.parseObject((String) data, SettingUserInfoEntity.class));
                break;
            //删除用户中心
            case 2:
                Toast.makeText(mContext, "退出团队成功~", Toast.LENGTH_SHORT).show();
                finish();
                break;
            case 102:
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                break;
            case 1022:
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                break;
            case 202:
                Toast.makeText(mContext, "" + data, Toast.LENGTH_SHORT).show();
                startActivity(new Intent(mContext, LoginAllActivity.class));
                break;
        }
    }

    private void initViewDataBind(SettingUserInfoEntity data) {
        // The short URL goes into tv_fragment_me_xy, which the tap handler later opens.
        tv_fragment_me_version.setText(data.getData().getAccount_name());
        tv_fragment_me_phone.setText(data.getData().getAccount());
        tv_fragment_me_team.setText(data.getData().getCorporate_name());
        tv_fragment_me_xy.setText(data.getData().getShort_url());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 1. The edit screen has to set result 1, not RESULT_OK (which is -1),
        // for the new name to appear.
        if (requestCode == 1 && resultCode == 1) {
            tv_fragment_me_version.setText(data.getStringExtra("userName"));
        }

    }
}
