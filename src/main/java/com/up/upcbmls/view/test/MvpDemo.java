/*
 * Runs a small MVP round trip on one screen. A tap on the button opens a loading dialog and asks
 * the presenter for user data. The presenter is expected to answer through dataBindView, which
 * fills three labels, and to close the dialog with hiddenDialog. The view fields are filled by
 * MvpDemo_ViewBinding, and the presenter is created in onCreate, so both must exist before the
 * first click is handled. The generic request and response hooks return nothing useful here.
 */
package com.up.upcbmls.view.test;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.up.upcbmls.R;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.entity.UserTokenInfoEntity;
import com.up.upcbmls.presenter.impl.MvpDemoAPresenterImpl;
import com.up.upcbmls.presenter.inter.IMvpDemoAPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.view.inter.IMvpDemoAView;

public class MvpDemo extends BaseActivity implements View.OnClickListener,IMvpDemoAView {
    @BindView(R.id.btn_mvp_demo) Button btn_mvp_demo;
    @BindView(R.id.tv_app_title_title) TextView tv_app_title_title;
    @BindView(R.id.tv_mvp_demo_text1) TextView tv_mvp_demo_text1;
    @BindView(R.id.tv_mvp_demo_text2) TextView tv_mvp_demo_text2;
    @BindView(R.id.tv_mvp_demo_text3) TextView tv_mvp_demo_text3;
    Dialog dialog;

    /**
     * Null until onCreate builds it with this activity as its view, so onClick depends on onCreate
     * having run first.
     */
    private IMvpDemoAPresenter mIMvpDemoAPresenter;//定义一个事物处理的P层

    @Override
    protected int getLayout() {
        return R.layout.activity_mvp_demo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //MVP模式设计 第二步 在Create方法中实例化P层定义方法
        mIMvpDemoAPresenter = new MvpDemoAPresenterImpl(this);

    }
    @Override
    protected void initEvent() {
        btn_mvp_demo.setOnClickListener(this);
        tv_app_title_title.setText("MVP模式完成测试页面");
    }
    @Override
    public void onClick(View v) {//MVP模式设计 第七步  给option操作赋予点击事件
        switch (v.getId()){
            case R.id.btn_mvp_demo://mvp模式测试点击按钮
                // The dialog opens before the request is made, so it is already showing if the
                // presenter answers quickly and calls hiddenDialog.
                showDialog();//显示对话框
                mIMvpDemoAPresenter.getUserData();//MVP模式设计 第八步  初始化操作接口
                break;
            default:
                break;

        }
    }

    /**
     * @mark  MVP 模式设计 第三步 实现返回的数据绑定方法
     * @param entity 返回的数据
     *
     */
    @Override
    public void dataBindView(UserTokenInfoEntity entity) {//MVP模式设计 第三步 实现返回的数据绑定
        // All three labels read from the same getData() object, each prefixed with a fixed
        // caption.
        tv_mvp_demo_text1.setText("用户姓名:"+entity.getData().getAccountName());
        tv_mvp_demo_text2.setText("用户手机号码:"+entity.getData().getAccount());
        tv_mvp_demo_text3.setText("首次登录时间:"+entity.getData().getFirstTime());
    }
    @Override
    public void showDialog() {//MVP模式设计 第四步 实现复能处理方法,显示对话框操作
        // Every call makes a new dialog and overwrites the field, so hiddenDialog can only close
        // the most recent one.
        dialog= DialogUtil.createLoadingDialog(mContext, "加载中...");
    }
    @Override
    public void hiddenDialog() {//MVP模式设计 第五步 实现复能处理方法,隐藏对话框
        // Guards the case where hiddenDialog is called before showDialog has ever run.
        if (dialog != null) {
            DialogUtil.closeDialog(dialog);
        }
    }
    /**
     * Returns null for every type value.
     */
    @Override
    public <T> T request(int type) {
        //MVP模式设计 第六步 设置P层抽象视图复能处理
        return null;
    }
    /**
     * Ignores both the data and the type.
     */
    @Override
    public <T> void response(T data, int type) {
        //MVP模式设计 第六步 设置P层抽象视图复能处理
    }
}
