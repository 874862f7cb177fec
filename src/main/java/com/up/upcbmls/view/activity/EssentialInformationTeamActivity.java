/*
 * Shows the signed-in account's company details and its agreement link. onCreate creates the
 * presenter and asks it for the user; the presenter answers through response(), where code 1
 * carries JSON that is parsed into SettingUserInfoEntity and written into the text views and the
 * license image. The agreement text view holds a short URL, and tapping it opens that URL in the
 * TsignH5Plus web page. Codes 102, 202 and 1022 show messages, and 202 also opens the login
 * screen.
 */
package com.up.upcbmls.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.tsign.h5plus.TsignH5Plus;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.up.upcbmls.R;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.entity.SettingUserInfoEntity;
import com.up.upcbmls.presenter.impl.EssentialInformationTeamAPresenterImpl;
import com.up.upcbmls.presenter.inter.IEssentialInformationTeamAPresenter;
import com.up.upcbmls.view.inter.IEssentialInformationTeamAView;

/**
 * 基本信息
 */
public class EssentialInformationTeamActivity extends BaseActivity implements View.OnClickListener, IEssentialInformationTeamAView {

    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.iv_e_i_t_yyzz)
    ImageView iv_e_i_t_yyzz;
    @BindView(R.id.tv_fragment_me_name_jc)
    TextView tv_fragment_me_name_jc;
    @BindView(R.id.tv_fragment_me_name)
    TextView tv_fragment_me_name;
    @BindView(R.id.tv_fragment_me_name_phone)
    TextView tv_fragment_me_name_phone;
    @BindView(R.id.tv_fragment_me_version)
    TextView tv_fragment_me_version;
    @BindView(R.id.tv_fragment_me_xy)
    TextView tv_fragment_me_xy;

    /**
     * Created in onCreate and used only for the one getUser request.
     */
    private IEssentialInformationTeamAPresenter mIEssentialInformationTeamAPresenter;


    @Override
    protected int getLayout() {
        return R.layout.activity_essential_information_team;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter is made after super.onCreate and asked for the user at once, so the reply
        // may arrive while the screen is already shown.
        super.onCreate(savedInstanceState);
        //初始化Present的对象
        mIEssentialInformationTeamAPresenter = new EssentialInformationTeamAPresenterImpl(this);
        // 获取用户
        mIEssentialInformationTeamAPresenter.getUser();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_title_return:
                finish();
                break;
            case R.id.tv_fragment_me_xy:
                //跳转到电子协议界面
                if (!TextUtils.isEmpty(tv_fragment_me_xy.getText().toString())) {
                    // The text shown in tv_fragment_me_xy is used as the address, so the link
                    // opens only after response code 1 has filled it; an empty text does nothing.
                    TsignH5Plus.loadUrl(this, "电子协议", tv_fragment_me_xy.getText().toString());
                }

                break;
        }
    }

    @Override
    protected void initEvent() {
        tv_app_title_title.setText("基本信息");
        rl_app_title_return.setOnClickListener(this);
        // Making the agreement text clickable is what lets onClick open the link.
        tv_fragment_me_xy.setOnClickListener(this);
    }

    @Override
    public <T> T request(int requestCode) {
        return null;
    }

    @Override
    public <T> void response(T data, int requestCode) {
        // Code 1 fills the screen, 102 and 1022 show the message text, 202 shows it and opens
        // LoginAllActivity; other codes are ignored.
        switch (requestCode) {
            case 1:
                // data is cast to String, so the presenter must pass the raw JSON text for code 1.
                initViewDataBind(JSONObject.parseObject((String) data, SettingUserInfoEntity.class));

                break;
            case 102:
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();

                break;
            case 202:
                Toast.makeText(mContext, data + "", Toast.LENGTH_SHORT).show();
                //重新登录
                startActivity(new Intent(mContext, LoginAllActivity.class));

                // The current screen stays open under the login screen, since finish() is not
                // called.
                break;
            case 1022:
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();

                break;
        }
    }

    /**
     * view数据绑定
     */
    private void initViewDataBind(SettingUserInfoEntity settingNameInfoBean) {
        // Field names do not match content: the version view shows the corporate city and the
        // agreement view shows the short URL.
        tv_fragment_me_version.setText(settingNameInfoBean.getData().getCorporate_city());
        tv_fragment_me_name.setText(settingNameInfoBean.getData().getCorporate_name());
        tv_fragment_me_name_jc.setText(settingNameInfoBean.getData().getCorporate_names());
        tv_fragment_me_name_phone.setText(settingNameInfoBean.getData().getAccount_name());
        tv_fragment_me_xy.setText(settingNameInfoBean.getData().getShort_url());

        // The license image is loaded only when its address is non-null; otherwise the view keeps
        // its layout default.
        if (settingNameInfoBean.getData().getCorporate_img() != null) {
            final RequestOptions myOptions = new RequestOptions()
                    .placeholder(R.drawable.img_list_nor)     //加载成功之前占位图
                    .error(R.drawable.img_list_nor)           //加载错误之后的错误图
                    .diskCacheStrategy(DiskCacheStrategy.NONE);     //不使用磁盘缓存
            // With DiskCacheStrategy.NONE nothing is written to disk, so each visit loads the
            // image again.
            Glide.with(mContext).applyDefaultRequestOptions(myOptions).load(settingNameInfoBean.getData().getCorporate_img()).into(iv_e_i_t_yyzz);
        }
    }
}
