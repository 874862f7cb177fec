/*
 * Collects a contact name, a phone number and an SMS code for a loan request, and hands them to a
 * presenter that replies through response with a request code. Tapping the code button checks the
 * phone number, starts a 60-second countdown on that button and asks for an SMS of type "2".
 * Submitting checks the fields, shows a loading dialog and calls saveLoan. Replies close that
 * dialog and show either a toast or a success dialog whose close button ends the activity.
 * initEvent creates the presenter that both click paths use.
 */
package com.up.upcbmls.view.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.up.upcbmls.R;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.presenter.impl.CommercialLoansAPresenterImpl;
import com.up.upcbmls.presenter.inter.ICommercialLoansAPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.diy.countdowntimer.MyCountDownTimer;
import com.up.upcbmls.view.inter.ICommercialLoansAView;

public class CommercialLoansActivity extends BaseActivity implements View.OnClickListener, ICommercialLoansAView {

    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.et_shop_release_lxrdh)
    EditText et_shop_release_lxrdh;
    @BindView(R.id.tv_activity_login_verification_code)
    TextView tv_activity_login_verification_code;
    @BindView(R.id.et_shop_release_yzm)
    EditText et_shop_release_yzm;
    @BindView(R.id.btn_activity_shop_release_next)
    Button btn_activity_shop_release_next;
    @BindView(R.id.et_shop_release_lxr)
    EditText et_shop_release_lxr;
    /**
     * Set only when a submit passes validation; each reply branch closes it only if it is
     * non-null, so replies that arrive before any submit skip that step.
     */
    Dialog mDialog;

    private ICommercialLoansAPresenter mICommercialLoansAPresenter;
    /**
     * A new timer is created on each accepted tap; onDestroy cancels the one held here.
     */
    MyCountDownTimer countDownTimer;//验证码倒计时
    /**
     * Sent with every SMS request from this screen.
     */
    private String codeType="2";//验证码类型

    @Override
    protected int getLayout() {
        return R.layout.activity_commercial_loans;
    }

    @Override
    protected void initEvent() {
        tv_app_title_title.setText("商办贷");
        // The presenter gets this activity as its view, and its results come back through
        // response.
        mICommercialLoansAPresenter=new CommercialLoansAPresenterImpl(this);
        rl_app_title_return.setOnClickListener(this);
        tv_activity_login_verification_code.setOnClickListener(this);
        btn_activity_shop_release_next.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            //返回
            case R.id.rl_app_title_return:
                finish();
                break;
            case R.id.tv_activity_login_verification_code://验证码
                // An empty phone field is rejected before the format check; Tool.isPhoneNum
                // decides whether non-empty text is accepted.
                if(et_shop_release_lxrdh.getText().length()<1){
                    Toast.makeText(mContext,"请输入联系电话再获取验证码",Toast.LENGTH_SHORT).show();
                }else {
                    if(Tool.isPhoneNum(et_shop_release_lxrdh.getText().toString())){
                        // 60000 ms in total with 1000 ms ticks gives 60 one-second steps shown on
                        // the code button.
                        countDownTimer = new MyCountDownTimer(60000L, 1000L, tv_activity_login_verification_code);
                        countDownTimer.start();
                        mICommercialLoansAPresenter.sendsms(et_shop_release_lxrdh.getText().toString(),codeType);
                        // Focus moves to the code field so the user can type the code as soon as
                        // it arrives.
                        et_shop_release_yzm.setFocusable(true);
                        et_shop_release_yzm.setFocusableInTouchMode(true);
                        et_shop_release_yzm.requestFocus();
                    }else {
                        Toast.makeText(mContext,"请输入正确的联系电话",Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.btn_activity_shop_release_next://提交
                // The checks run in order: name, phone present, phone format, code length. The
                // first one that fails shows its toast and stops. For example, a name of "A" with
                // an empty phone field stops at the phone-present check.
                if(et_shop_release_lxr.getText().length()<1){
                    Toast.makeText(mContext,"请输入联系人名称",Toast.LENGTH_SHORT).show();
                }else {
                    if(et_shop_release_lxrdh.getText().length()<1){
                        Toast.makeText(mContext,"请输入联系电话再获取验证码",Toast.LENGTH_SHORT).show();
                    }else {
                        if(Tool.isPhoneNum(et_shop_release_lxrdh.getText().toString())){
                            // Only the length is checked here. "12345" is rejected and "123456"
                            // passes, and the code is not compared with anything on this screen.
                            if(et_shop_release_yzm.getText().toString().length()<6){
                                Toast.makeText(mContext, "请输入正确的验证码", Toast.LENGTH_SHORT).show();
                            }else {
                                // The dialog is created before the request so the reply branches
                                // in response have something to close.
                                mDialog = DialogUtil.createLoadingDialog(mContext, "提交中...");
                                mICommercialLoansAPresenter.saveLoan(et_shop_release_lxr.getText().toString(),et_shop_release_lxrdh.getText().toString(),
                                        et_shop_release_yzm.getText().toString());
                            }
                        }else {
                            Toast.makeText(mContext,"请输入正确的联系电话",Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
        }
    }
    @Override
    public <T> T request(int request) {
        // Returns null for every request code.
        return null;
    }

    @Override
    public <T> void response(T data, int requestCode) {
        // Codes 2 and 3 answer the SMS and saveLoan calls. For 102, 1022 and 103 data is cast to
        // String, so it must be one. For 202 the message is shown and the login screen is opened.
        switch (requestCode){
            case 2://验证短信
                Toast.makeText(mContext, "验证码已通过短信发送，请耐心等待", Toast.LENGTH_SHORT).show();
                break;
            case 3://保存贷款信息
                if (mDialog != null) {
                    DialogUtil.closeDialog(mDialog);
                }
                // "wt" selects the success layout, which hides the extra button and makes close
                // also finish this screen.
                showDialogReleaseYes("wt");
                break;
            case 102:
                if (mDialog != null) {
                    DialogUtil.closeDialog(mDialog);
                }
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                break;
            case 202:
                if (mDialog != null) {
                    DialogUtil.closeDialog(mDialog);
                }
                // Appending "" turns any data into text, so null shows as "null" instead of
                // throwing.
                Toast.makeText(mContext, data + "", Toast.LENGTH_SHORT).show();
                // The login screen opens on top of this one, and this activity is not finished.
                startActivity(new Intent(mContext, LoginAllActivity.class));
                break;
            case 1022:
            case 103:
                if (mDialog != null) {
                    DialogUtil.closeDialog(mDialog);
                }
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                break;
        }
    }
    @Override
    protected void onDestroy() {
        // Cancelling here stops the countdown from updating the code button after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    //提交成功弹窗
    private void showDialogReleaseYes(String ck) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContext, R.style.DialogTheme);
        View view = View.inflate(mContext, R.layout.dialog_release_wt, null);
        builder.setView(view);
        final android.app.AlertDialog dialog = builder.create();
        RelativeLayout rl_dialog_close = view.findViewById(R.id.rl_dialog_close);
        TextView tv_dialog_title = view.findViewById(R.id.tv_dialog_title);
        TextView tv_dialog_msg = view.findViewById(R.id.tv_dialog_msg);
        Button btn_dialog_just = view.findViewById(R.id.btn_dialog_just);
        // Only "wt" hides btn_dialog_just and wires the close button; any other value sets
        // neither.
        if (ck.equals("wt")) {
            btn_dialog_just.setVisibility(View.GONE);
            tv_dialog_msg.setText("工作人员会尽快联系您~");
            rl_dialog_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    finish();
                }
            });
        }
        // Because the dialog cannot be cancelled, back presses and taps outside it are ignored;
        // the close button wired above is the way out, and it also ends the activity.
        dialog.setCancelable(false);
        dialog.show();
    }


}
