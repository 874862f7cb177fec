/*
 * Serves both account registration and password retrieval on one screen; initEvent picks the mode
 * from the intent's type extra, which sets the title, button text, visible sections and SMS code
 * type. As the user types, the phone field is reformatted into a 3-4-4 dash pattern, and the code
 * button becomes clickable at 11 digits. Sending a code starts a countdown and asks the presenter
 * for an SMS; submitting validates the fields, opens a loading dialog and, one second later, calls
 * register or retrieve. The presenter answers through response, which closes the dialog, shows the
 * outcome and finishes the screen on success.
 */
package com.up.upcbmls.view.activity;

import android.app.Dialog;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.R;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.base.BaseApplication;
import com.up.upcbmls.entity.UserTokenInfoEntity;
import com.up.upcbmls.presenter.impl.RegisterRetrieveAPresenterImpl;
import com.up.upcbmls.presenter.inter.IRegisterRetrieveAPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.diy.countdowntimer.MyCountDownTimer;
import com.up.upcbmls.view.inter.IRegisterRetrieveAView;

public class RegisterRetrieveActivity extends BaseActivity implements View.OnClickListener, IRegisterRetrieveAView {

    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.ll_activity_register_retrieve_show_hidden)
    LinearLayout ll_activity_register_retrieve_show_hidden;
    @BindView(R.id.ll_activity_register_retrieve_agreement)
    LinearLayout ll_activity_register_retrieve_agreement;
    @BindView(R.id.tv_activity_register_retrieve_agreement)
    TextView tv_activity_register_retrieve_agreement;
    @BindView(R.id.btn_activity_register_retrieve)
    Button btn_activity_register_retrieve;
    @BindView(R.id.et_activity_login_pwd)
    EditText et_activity_login_pwd;
    @BindView(R.id.et_activity_login_phone)
    EditText et_activity_login_phone;
    @BindView(R.id.tv_activity_login_verification_code)
    TextView tv_activity_login_verification_code;
    @BindView(R.id.et_activity_login_code)
    EditText et_activity_login_code;
    private Dialog mDialog;

    /**
     * Either register or retrieve; chooses which presenter call the submit button makes.
     */
    private String type = "register";
    /**
     * Code type passed to sendsms: 0 in register mode, 1 in retrieve mode.
     */
    private String codeType = "0";
    /**
     * Channel value sent with each registration; nothing here changes it.
     */
    private String channel = "0";
    private IRegisterRetrieveAPresenter mIRegisterRetrieveAPresenter;
    /**
     * Countdown shown on the code button; kept so a new tap or onDestroy can cancel it.
     */
    MyCountDownTimer countDownTimer;

    @Override
    protected int getLayout() {
        return R.layout.activity_register_retrieve;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_title_return:
                finish();
                break;
            case R.id.btn_activity_register_retrieve:
                // Any type other than retrieve submits a registration.
                if (type.equals("retrieve")) {
                    registerRetrieve(false);
                } else {
                    registerRetrieve(true);
                }
                break;
            case R.id.tv_activity_register_retrieve_agreement:
                Toast.makeText(mContext, "协议查看相关操作", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_activity_login_verification_code:
                // Dashes from the on-screen formatting are stripped before the number is validated
                // and sent.
                if (!Tool.isPhoneNum(et_activity_login_phone.getText().toString().replace("-", ""))) {
                    Toast.makeText(mContext, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                } else {
                    // The 60 s countdown, ticking each second on the code button, starts before
                    // the SMS request and runs whatever the result. A running one is stopped first.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    countDownTimer = new MyCountDownTimer(60000, 1000, tv_activity_login_verification_code);
                    countDownTimer.start();
                    mIRegisterRetrieveAPresenter.sendsms(et_activity_login_phone.getText().toString().replace("-", ""), codeType);
                    // Focus moves to the code field so the user can type the code next.
                    et_activity_login_code.setFocusable(true);
                    et_activity_login_code.setFocusableInTouchMode(true);
                    et_activity_login_code.requestFocus();
                }
                break;
            default:
        }

    }

    /**
     * 注册，找回
     * true为注册，false为找回
     */
    private void registerRetrieve(boolean isRegister) {
        // Checks run in order and stop at the first failure: the dash-free phone number, then a
        // code of at least 6 characters, then a password of at least 6 characters. For example, a
        // 5-character code shows only the code message, whatever the password.
        if (!Tool.isPhoneNum(et_activity_login_phone.getText().toString().replace("-", ""))) {
            Toast.makeText(mContext, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
        } else if (et_activity_login_code.getText().length() < 6) {
            Toast.makeText(mContext, "请输入正确的验证码", Toast.LENGTH_SHORT).show();
        } else if (et_activity_login_pwd.getText().length() < 6) {
            Toast.makeText(mContext, "请输入最少6位字符密码", Toast.LENGTH_SHORT).show();
        } else {
            // Response codes 2, 3, 102, 103 and 1022 close this dialog.
            mDialog = DialogUtil.createLoadingDialog(RegisterRetrieveActivity.this, "请稍后...");
            if (isRegister) {
                // The presenter call runs one second after the dialog opens and reads the fields
                // inside the Runnable, so the values sent are those present when it runs, not
                // those at the tap.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Province and city ids come from the stored user address, read when the
                        // call runs.
                        mIRegisterRetrieveAPresenter.register(et_activity_login_phone.getText().toString().replace("-", ""),
                                et_activity_login_code.getText().toString(),
                                Tool.getUserAddress(mContext).getProvinceId(),
                                Tool.getUserAddress(mContext).getCityId(),
                                et_activity_login_pwd.getText().toString(), channel);
                    }
                }, 1000);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mIRegisterRetrieveAPresenter.retrieve(et_activity_login_phone.getText().toString().replace("-", ""),
                                et_activity_login_code.getText().toString(),
                                et_activity_login_pwd.getText().toString());
                    }
                }, 1000);
            }
        }
    }

    @Override
    protected void initEvent() {
        mIRegisterRetrieveAPresenter = new RegisterRetrieveAPresenterImpl(this);
        rl_app_title_return.setOnClickListener(this);
        btn_activity_register_retrieve.setOnClickListener(this);
        tv_activity_register_retrieve_agreement.setOnClickListener(this);
        tv_activity_login_verification_code.setOnClickListener(this);
        // Must follow setOnClickListener, which makes the view clickable again; the button stays
        // disabled until afterTextChanged sees 11 digits.
        tv_activity_login_verification_code.setClickable(false);//设置不可点击
        tv_app_title_title.setText("注册账号");
        /*
         * 设置初始
         * */
        if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("retrieve")) {
            type = "retrieve";
            codeType = "1";
            ll_activity_register_retrieve_show_hidden.setVisibility(View.GONE);
            ll_activity_register_retrieve_agreement.setVisibility(View.GONE);
            btn_activity_register_retrieve.setText("找回密码");
            tv_app_title_title.setText("找回密码");
        } else {
            type = "register";
            codeType = "0";
            ll_activity_register_retrieve_show_hidden.setVisibility(View.VISIBLE);
            ll_activity_register_retrieve_agreement.setVisibility(View.VISIBLE);
            btn_activity_register_retrieve.setText("同意协议并注册");
            // In register mode the password field shows its characters as typed.
            et_activity_login_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        et_activity_login_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text needs no formatting.
                if (s == null || s.length() == 0) return;

                // Rebuilds the text with dashes only after the 3rd and 7th digits. Stray dashes
                // are dropped unless they sit at index 3 or 8, and a dash is inserted before the
                // last character whenever the builder reaches length 4 or 9 without ending in one.
                // Example: 12345678901 becomes 123-4567-8901.
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    if (i != 3 && i != 8 && s.charAt(i) == '-') {
                        continue;
                    } else {
                        sb.append(s.charAt(i));
                        if ((sb.length() == 4 || sb.length() == 9)
                                && sb.charAt(sb.length() - 1) != '-') {
                            sb.insert(sb.length() - 1, '-');
                        }
                    }
                }
                // Text is replaced only when formatting changed it; setText fires this watcher
                // again, and the unchanged text on that second pass ends the loop.
                if (!sb.toString().equals(s.toString())) {
                    // Cursor placement: start + 1 is just after the edited character. If a dash
                    // now sits at start, an insertion steps past it and a deletion steps back over
                    // it; otherwise a one-character deletion steps back by one. Example: typing
                    // the 4th digit of 1234 gives start 3 and before 0, producing 123-4 with a
                    // dash at 3, so the cursor goes to 5, after the 4.
                    int index = start + 1;
                    if (sb.charAt(start) == '-') {
                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        if (before == 1) {
                            index--;
                        }
                    }

                    et_activity_login_phone.setText(sb.toString());
                    et_activity_login_phone.setSelection(index);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly 11 digits enables the code button in color_64abff; fewer disables it in
                // color_cccccc; more than 11 leaves it as it was.
                String phone = et_activity_login_phone.getText().toString().replace("-", "");
                if (phone.length() == 11) {
                    tv_activity_login_verification_code.setTextColor(getResources().getColor(R.color.color_64abff));
                    tv_activity_login_verification_code.setClickable(true);
                } else if (phone.length() < 11) {
                    tv_activity_login_verification_code.setTextColor(getResources().getColor(R.color.color_cccccc));
                    tv_activity_login_verification_code.setClickable(false);
                }
            }
        });
    }

    @Override
    public <T> void response(T data, int requestCode) {
        switch (requestCode) {
            case 1://验证码获取成功
                Toast.makeText(mContext, "验证码已通过短信发送，请耐心等待", Toast.LENGTH_SHORT).show();
                break;
            case 2://注册成功
                Toast.makeText(mContext, "用户注册成功", Toast.LENGTH_SHORT).show();
                // Code 2: after the dialog closes and the Retrofit helper is cleared, the stored
                // user is deleted and replaced with the token entity parsed from the response.
                // Then BaseApplication.finishActivity runs when its list exists, and this screen
                // finishes.
                DialogUtil.closeDialog(mDialog);
                RetrofitHelper.clearRetrofitHelper();
                Tool.deleteUser(mContext);
                UserTokenInfoEntity userTokenInfoEntity = JSONObject.parseObject((String) data, UserTokenInfoEntity.class);
                Tool.saveUser(mContext, userTokenInfoEntity);
                if (BaseApplication.list != null) {
                    BaseApplication.finishActivity();
                }
                finish();
                break;
            case 3:
                // Code 3 closes the screen after a password change.
                Toast.makeText(mContext, "密码修改成功，请登录", Toast.LENGTH_SHORT).show();
                if (mDialog != null) {
                    DialogUtil.closeDialog(mDialog);
                }
                finish();
                break;
            case 1022://网络超时错误
                if (mDialog != null) {
                    DialogUtil.closeDialog(mDialog);
                }
                // Codes 1022, 102 and 103 close the dialog and show the returned message; 1022
                // casts it to String, while 102 and 103 turn any value into text by string
                // concatenation.
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                break;
            case 102://主动通知出错
            case 103://主动通知出错
                if (mDialog != null) {
                    DialogUtil.closeDialog(mDialog);
                }
                Toast.makeText(this, data + "", Toast.LENGTH_SHORT).show();
                break;
        }

    }

    @Override
    public <T> T request(int requestCode) {
        return null;
    }

    @Override
    protected void onDestroy() {
        // The timer was given the code button, so it is stopped here before the activity goes
        // away.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

}
