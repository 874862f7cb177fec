/*
 * Lets a user register as a personal agent by entering a name and submitting it with the stored
 * city id as a type "2" identity request. A tap on the commit button checks the name, opens a
 * loading dialog and calls the presenter, which answers through response. Success replaces the
 * stored user with the returned token data and opens the agent home screen. Other codes close the
 * dialog and show the returned message, and code 202 also opens the login screen.
 */
package com.up.upcbmls.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.R;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.base.BaseApplication;
import com.up.upcbmls.entity.UserTokenInfoEntity;
import com.up.upcbmls.presenter.impl.AgentEntryPersonalAPresenterImpl;
import com.up.upcbmls.presenter.inter.IAgentEntryPersonalAPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.inter.IAgentEntryPersonalAView;

/**
 * 经纪人入驻-个人入驻
 */
public class AgentEntryPersonalActivity extends BaseActivity implements View.OnClickListener, IAgentEntryPersonalAView {

    @BindView(R.id.tv_app_title_title)
    TextView     tv_app_title_title;
    @BindView(R.id.rl_app_title_return)
    RelativeLayout      rl_app_title_return;
    @BindView(R.id.btn_activity_shop_release_commit)
    Button btn_activity_shop_release_commit;
    @BindView(R.id.et_entry_personal_user_name)
    EditText et_entry_personal_user_name;

    /**
     * Created in onCreate with this activity as its view, so its results arrive in response.
     */
    private IAgentEntryPersonalAPresenter mIAgentEntryPersonalAPresenter;
    Dialog dialog;
    /**
     * First argument of the identity request; the company entry screen sends "3".
     */
    private String userType ="2";
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIAgentEntryPersonalAPresenter = new AgentEntryPersonalAPresenterImpl(this);
    }

    /**
     * The back area closes the screen; the commit button validates the name and sends the request.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_app_title_return:
                finish();
                break;
            case R.id.btn_activity_shop_release_commit:
                // An empty name shows a toast and sends nothing.
                if(et_entry_personal_user_name.getText().length()<1){
                    Toast.makeText(mContext,"\u8bf7\u8f93\u5165\u7528\u6237\u540d\u79f0",Toast.LENGTH_SHORT).show();
                }else{
                    // The dialog is created before the request, so that any response can close
                    // it.
                    dialog = DialogUtil.createLoadingDialog(mContext, "\u8bf7\u7a0d\u540e...");
                    // Sends the user type, the entered name and the city id of the stored address.
                    mIAgentEntryPersonalAPresenter.identity(userType,et_entry_personal_user_name.getText().toString(), Tool.getUserAddress(mContext).getCityId());
                }
                break;
        }
    }

    @Override
    protected void initEvent() {
        rl_app_title_return.setOnClickListener(this);
        btn_activity_shop_release_commit.setOnClickListener(this);
        tv_app_title_title.setText("\u7ecf\u7eaa\u4eba\u6ce8\u518c");
    }

    /**
     * Each branch closes the loading dialog only if it exists, since it is created on the first
     * valid submit.
     */
    @Override
    public <T> void response(T object, int requestCode) {
        switch (requestCode) {
            case 1: //请求成功
                if (dialog != null) {
                    DialogUtil.closeDialog(dialog);
                }
                // The cached Retrofit helper and the stored user are dropped, then the returned
                // JSON is parsed into UserTokenInfoEntity and saved.
                RetrofitHelper.clearRetrofitHelper();
                Tool.deleteUser(mContext);
                Tool.saveUser(mContext, JSONObject.parseObject((String) object, UserTokenInfoEntity.class));
                 startActivity(new Intent(AgentEntryPersonalActivity.this,MainAgentActivity.class));
                BaseApplication.finishActivity();
                Toast.makeText(mContext, "\u7ecf\u7eaa\u4eba\u6ce8\u518c\u6210\u529f\uff0c\u5c06\u4f1a\u4e3a\u60a8\u5347\u7ea7\u5230\u7ecf\u7eaa\u4eba\u7aef\uff0c\u5347\u7ea7\u540e\u5c06\u4e0d\u80fd\u518d\u6210\u4e3a\u666e\u901a\u7528\u6237",Toast.LENGTH_SHORT).show();
                finish();
                break;
            case 102:
                if (dialog != null) {
                    DialogUtil.closeDialog(dialog);
                }
                Toast.makeText(mContext, (String) object, Toast.LENGTH_SHORT).show();
                break;
            case 1022: //toast提示
                if (dialog != null) {
                    DialogUtil.closeDialog(dialog);
                }
                Toast.makeText(mContext, (String) object, Toast.LENGTH_SHORT).show();
                break;
            case 202:
                if (dialog != null) {
                    DialogUtil.closeDialog(dialog);
                }
                // Concatenating with "" turns any object, including null, into toast text.
                Toast.makeText(mContext, "" + object, Toast.LENGTH_SHORT).show();
                startActivity(new Intent(mContext, LoginAllActivity.class));
                break;
        }
    }

    /**
     * This screen supplies no data to the presenter, so every code gets null.
     */
    @Override
    public <T> T request(int requestCode) {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_agent_entry_personal;
    }
}
