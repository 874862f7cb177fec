/*
 * Binds a phone number to a third-party account whose id arrives as the openId intent extra.
 * initEvent wires the clicks, turns the login layout into a bind screen and starts in code mode.
 * The phone field formats itself as 3-4-4 digits and enables the code button at 11 digits. The
 * bind button validates the input, shows a loading dialog and calls the presenter one second
 * later. Results come back through response, which on success replaces the stored user, routes by
 * user type and adds a push tag.
 */
package com.up.upcbmls.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.umeng.message.PushAgent;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;
import com.up.upcbmls.R;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.base.BaseApplication;
import com.up.upcbmls.entity.UserTokenInfoEntity;
import com.up.upcbmls.presenter.impl.WxBindPhoneAPresenterImpl;
import com.up.upcbmls.presenter.inter.IWxBindPhoneAPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.diy.countdowntimer.MyCountDownTimer;
import com.up.upcbmls.view.inter.IWxBindPhoneAView;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the view for WxBindPhoneAPresenterImpl: the presenter gets this activity in onCreate
 * and reports every result through response.
 */
public class WxBindPhoneActivity extends BaseActivity implements View.OnClickListener, IWxBindPhoneAView {

    @BindView(R.id.iv_activity_login_phone_clear)
    ImageView iv_activity_login_phone_clear;
    //密码找回
    @BindView(R.id.tv_pwd_retrieve)
    TextView tv_pwd_retrieve;
    @BindView(R.id.btn_activity_login)
    Button btn_activity_login;
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.et_activity_login_phone)
    EditText et_activity_login_phone;
    @BindView(R.id.rl_activity_login_pwd)
    RelativeLayout rl_activity_login_pwd;
    //验证码登录
    @BindView(R.id.tv_activity_login_phone)
    TextView tv_activity_login_phone;
    //密码登录
    @BindView(R.id.tv_activity_login_phone_pwd)
    TextView tv_activity_login_phone_pwd;
    @BindView(R.id.tv_activity_login_verification_code)
    TextView tv_activity_login_verification_code;
    @BindView(R.id.rl_activity_login_code)
    RelativeLayout rl_activity_login_code;
    @BindView(R.id.et_activity_login_code)
    EditText et_activity_login_code;
    @BindView(R.id.et_activity_login_pwd)
    EditText et_activity_login_pwd;
    //用户协议
    @BindView(R.id.tv_activity_register_retrieve_agreement)
    TextView tv_activity_register_retrieve_agreement;
    @BindView(R.id.tv_activity_login_title_1)
    TextView tv_activity_login_title_1;
    @BindView(R.id.tv_activity_login_title_2)
    TextView tv_activity_login_title_2;
    @BindView(R.id.tv_activity_login_title_3)
    TextView tv_activity_login_title_3;
    @BindView(R.id.tv_app_title_right_text)
    TextView tv_app_title_right_text;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.ll_activity_register_retrieve_agreement)
    LinearLayout ll_activity_register_retrieve_agreement;
    @BindView(R.id.iv_activity_xy_sel)
    ImageView iv_activity_xy_sel;
    //验证码、密码 下划线
    @BindView(R.id.line_yzm)
    View line_yzm;
    @BindView(R.id.line_pwd)
    View line_pwd;
    /**
     * Used by the password-retrieve and register branches of onClick; the agreement branch
     * declares its own local Intent.
     */
    Intent intent;
    /**
     * Countdown for the current code request; it is replaced on each new request and cancelled in
     * onDestroy.
     */
    MyCountDownTimer countDownTimer;
    /**
     * Created in onCreate. sendsms, weChatLogin and loginPasswrod all go through it.
     */
    private IWxBindPhoneAPresenter mIWxBindPhoneAPresenter;
    /**
     * Passed unchanged as the second argument of sendsms.
     */
    private String codeType = "2";//短信验证码类型

    private PushAgent mPushAgent;
    private boolean isLoginType = true;//选择入类型 (true验证码，false密码）
    private boolean xySel = false;//是否勾选用户协议
    /**
     * Loading dialog from the latest bind attempt. response closes it on success and on ids 102 to
     * 104.
     */
    private Dialog mDialog;
    /**
     * Sent as the last argument of weChatLogin.
     */
    String channel = "2";
    /**
     * Stays empty unless the starting intent carries an openId extra, which initEvent copies in.
     */
    String openId ="";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is given this activity as its view, so its answers arrive through request
        // and response below.
        mIWxBindPhoneAPresenter = new WxBindPhoneAPresenterImpl(this);
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so it stops updating the code button once the screen is gone.
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_activity_login://登录
                // isLoginType is set only by selectColor and picks whether a code or a password is
                // checked.
                if(isLoginType){
                    login(true);
                }else {
                    login(false);
                }

                break;
            case R.id.iv_activity_login_phone_clear:
                // Clearing the text also fires the phone watcher, which greys out the code button
                // because fewer than 11 digits remain.
                if(et_activity_login_phone.getText().toString().length()<=0){
                }else {
                    et_activity_login_phone.setText("");
                }
                break;
            case R.id.iv_activity_xy_sel:
                // Flips the agreement flag and swaps the checkbox image. A code bind refuses to
                // start while the flag is false.
                if(!xySel){
                    iv_activity_xy_sel.setImageResource(R.mipmap.iv_xy_sel);
                    xySel = true;
                }else {
                    iv_activity_xy_sel.setImageResource(R.mipmap.iv_shop_release_lj_unsel);
                    xySel = false;
                }
                break;
            case R.id.rl_app_title_return:
                finish();
                break;
            case R.id.tv_pwd_retrieve://密码找回
                intent = new Intent(mContext,RegisterRetrieveActivity.class);
                intent.putExtra("type","retrieve");
                startActivity(intent);
                break;
            case R.id.tv_activity_login_phone://验证码登录
                selectColor(true);
                break;
            case R.id.tv_activity_login_phone_pwd://密码登录
                selectColor(false);
                break;
            case R.id.tv_activity_login_verification_code://获取验证码
                // Dashes added by the phone watcher are removed before the check, so the displayed
                // 3-4-4 format affects neither the check nor the number sent.
                if(Tool.isPhoneNum(et_activity_login_phone.getText().toString().replace("-",""))){
                    // Each tap stops the running timer and starts a new one: 60 * 1000 ms in total,
                    // ticking every 1000 ms, on the code button. It starts before the SMS result is
                    // known. The timer is stopped when the screen is destroyed.
                    if(countDownTimer!=null){
                        countDownTimer.cancel();
                    }
                    countDownTimer = new MyCountDownTimer(60*1000,1000,tv_activity_login_verification_code);
                    countDownTimer.start();
                    mIWxBindPhoneAPresenter.sendsms(et_activity_login_phone.getText().toString().replace("-",""),codeType);

                    // Moves focus to the code field so the SMS code can be typed right away.
                    et_activity_login_code.setFocusable(true);
                    et_activity_login_code.setFocusableInTouchMode(true);
                    et_activity_login_code.requestFocus();

                }else {
                    Toast.makeText(mContext, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_app_title_right_text:
                // Opens the same screen as password retrieval but with type register, and adds
                // this activity to BaseApplication's list before leaving.
                intent = new Intent(mContext,RegisterRetrieveActivity.class);
                intent.putExtra("type","register");
                startActivity(intent);
                BaseApplication.addActivity(this);
                break;
            case R.id.tv_activity_register_retrieve_agreement:
                // Opens the user agreement in WebViewActivity with a fixed title and sharing
                // turned off.
                Intent intent = new Intent(mContext,WebViewActivity.class);
                intent.putExtra("baseUrl","http://m.app-host.example/userAgreement?move=android");
                intent.putExtra("webTitle","用户协议");
                intent.putExtra("isShare",false);
                startActivity(intent);
                break;

        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    /**
     * Needs the bound views, because it touches nearly all of them. It routes the clicks to
     * onClick, replaces the login texts with bind texts, hides two of the three titles and the
     * register link, and then switches to code mode.
     */
    @Override
    protected void initEvent() {
        //忘记密码
        tv_pwd_retrieve.setOnClickListener(this);
        btn_activity_login.setOnClickListener(this);
        rl_app_title_return.setOnClickListener(this);


        tv_app_title_right_text.setOnClickListener(this);
        tv_activity_login_phone.setOnClickListener(this);
        tv_activity_login_phone_pwd.setOnClickListener(this);
        iv_activity_xy_sel.setOnClickListener(this);
        tv_activity_login_verification_code.setOnClickListener(this);

        iv_activity_login_phone_clear.setOnClickListener(this);

        ll_activity_register_retrieve_agreement.setOnClickListener(this);
        tv_activity_register_retrieve_agreement.setOnClickListener(this);

        // The layout is the login screen's layout; these texts and visibility changes make it read
        // as a bind screen.
        tv_app_title_title.setText("绑定手机号");
        tv_app_title_right_text.setText("注册");
        tv_activity_login_title_2.setText("绑定手机号后，可以同步第三方账号与手机号的账户信息。");
        btn_activity_login.setText("同意协议并绑定");
        tv_activity_login_title_2.setVisibility(View.VISIBLE);
        tv_activity_login_title_1.setVisibility(View.GONE);
        tv_activity_login_title_3.setVisibility(View.GONE);
        //注册
        tv_app_title_right_text.setVisibility(View.GONE);

        // Starts in code mode, which also sets isLoginType to true before any click can arrive.
        selectColor(true);
        mPushAgent = PushAgent.getInstance(this);

        // openId keeps its empty default when the extra is missing.
        if(getIntent().getStringExtra("openId")!=null){
            openId = getIntent().getStringExtra("openId");
            Log.e("WXEntryActivity","-----------WxBindPhoneActivity--》openId:"+openId);
        }


        //验证码登录自动补-
        et_activity_login_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rebuilds the text as 3-4-4 digits. Characters at index 3 and 8 are kept even
                // when they are dashes, and dashes anywhere else are dropped. When the builder
                // reaches length 4 or 9 and its last character is not a dash, a dash is inserted
                // before that character. Example: typing 1381 gives 138-1, and a full number
                // becomes 138-1234-5678.
                if (s != null && s.length() != 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < s.length(); i++) {
                        if (i == 3 || i == 8 || s.charAt(i) != '-') {
                            sb.append(s.charAt(i));
                            if ((sb.length() == 4 || sb.length() == 9)) {
                                char c = sb.charAt(sb.length() - 1);
                                if (c != '-') {
                                    sb.insert(sb.length() - 1, '-');
                                }
                            }
                        }
                    }
                    // Only a changed string is written back. setText runs this watcher again, the
                    // second pass produces the same string, and that stops the repetition.
                    if (!sb.toString().equals(s.toString())) {
                        // Places the cursor after the edit. Typing the fourth digit of 1381 gives
                        // start 3 and before 0; sb has a dash at 3, so the index goes from 4 to 5,
                        // which is right after the 1 in 138-1. A one-character deletion lowers the
                        // index by one in both branches.
                        int index = start + 1;
                        if (sb.charAt(start) == '-') {
                            if (before == 0) {
                                index++;
                            } else {
                                index--;
                            }
                        }else {
                            if (before == 1) {
                                index--;
                            }
                        }

                        et_activity_login_phone.setText(sb.toString());
                        et_activity_login_phone.setSelection(index);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts digits only. Exactly 11 makes the code button blue and clickable, fewer
                // makes it grey and unclickable, and more than 11 leaves it as it was.
                String  mnumber = et_activity_login_phone.getText().toString().replace("-","");
                if(mnumber.length() == 11){
                    tv_activity_login_verification_code.setTextColor(getResources().getColor(R.color.color_64abff));
                    tv_activity_login_verification_code.setClickable(true);
                }else if(mnumber.length() < 11){
                    tv_activity_login_verification_code.setTextColor(getResources().getColor(R.color.color_cccccc));
                    tv_activity_login_verification_code.setClickable(false);
                }
            }
        });

    }

    /**
     * 登录
     */
    private void login(boolean isCodeLogin){
        // Both modes need a valid phone number before anything else is checked.
        boolean isNum = Tool.isPhoneNum(et_activity_login_phone.getText().toString().replace("-",""));
        if(isNum){
            if(isCodeLogin){
                // Codes shorter than 6 characters are rejected here; longer codes pass and are
                // sent as typed.
                if(et_activity_login_code.getText().length()<6){
                    Toast.makeText(mContext, "请输入正确的验证码", Toast.LENGTH_SHORT).show();
                }else {
                    // The agreement must be ticked before a code bind starts.
                    if(!xySel){
                        Toast.makeText(mContext, "请勾选用户协议", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The dialog is kept in mDialog so response can close it. The Handler is
                    // created on the main thread, so the presenter call runs there 1000 ms later
                    // and reads the field values at that moment, not at the tap.
                    mDialog = DialogUtil.createLoadingDialog(WxBindPhoneActivity.this,"绑定中...");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The province and city ids come from the stored user address; openId
                            // and channel are the values held in the fields.
                            mIWxBindPhoneAPresenter.weChatLogin(
                                    openId,
                                    et_activity_login_code.getText().toString(),
                                    et_activity_login_phone.getText().toString().replace("-",""),
                                    Tool.getUserAddress(mContext).getProvinceId(),
                                    Tool.getUserAddress(mContext).getCityId(),
                                    channel
                            );
                        }
                    }, 1000);
                }
            }else {
                // Password mode keeps the same 6-character minimum and the same delayed presenter
                // call, sending only the phone digits and the password.
                if(et_activity_login_pwd.getText().length()<6){
                    Toast.makeText(mContext, "请输入最少6位字符密码", Toast.LENGTH_SHORT).show();
                }else {
                    mDialog = DialogUtil.createLoadingDialog(WxBindPhoneActivity.this,"绑定中...");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mIWxBindPhoneAPresenter.loginPasswrod(
                                    et_activity_login_phone.getText().toString().replace("-",""),
                                    et_activity_login_pwd.getText().toString()
                            );
                        }
                    }, 1000);

                }
            }
        }else {
            Toast.makeText(mContext, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * 选择登录方式
     * @param isCode true:验证码认证；false：密码认证
     */
    public void selectColor(boolean isCode){
        // Shows either the code inputs or the password inputs, with the matching underline and
        // highlighted tab, and records the choice in isLoginType for the bind button.
        if(isCode){
            isLoginType = true;
            tv_activity_login_verification_code.setVisibility(View.VISIBLE);
            et_activity_login_code.setVisibility(View.VISIBLE);
            et_activity_login_pwd.setVisibility(View.GONE);

            line_yzm.setVisibility(View.VISIBLE);
            line_pwd.setVisibility(View.GONE);
            tv_pwd_retrieve.setVisibility(View.GONE);

            tv_activity_login_phone.setTextColor(getResources().getColor(R.color.color_white));
            tv_activity_login_phone.setBackgroundColor(getResources().getColor(R.color.color_64abff));
            tv_activity_login_phone_pwd.setTextColor(getResources().getColor(R.color.color_64abff));
            tv_activity_login_phone_pwd.setBackgroundColor(getResources().getColor(R.color.color_white));
            //验证码登录
            rl_activity_login_code.setVisibility(View.VISIBLE);
            rl_activity_login_pwd.setVisibility(View.GONE);
        }else {
            isLoginType = false;
            tv_activity_login_verification_code.setVisibility(View.GONE);
            et_activity_login_code.setVisibility(View.GONE);
            et_activity_login_pwd.setVisibility(View.VISIBLE);
            // The password is masked again each time password mode is chosen.
            et_activity_login_pwd.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);

            line_yzm.setVisibility(View.GONE);
            line_pwd.setVisibility(View.VISIBLE);
            tv_pwd_retrieve.setVisibility(View.VISIBLE);

            tv_activity_login_phone_pwd.setTextColor(getResources().getColor(R.color.color_white));
            tv_activity_login_phone_pwd.setBackgroundColor(getResources().getColor(R.color.color_64abff));
            tv_activity_login_phone.setTextColor(getResources().getColor(R.color.color_64abff));
            tv_activity_login_phone.setBackgroundColor(getResources().getColor(R.color.color_white));
            //密码登录
            rl_activity_login_code.setVisibility(View.GONE);
            rl_activity_login_pwd.setVisibility(View.VISIBLE);
        }

    }
    @Override
    public <T> T request(int id) {
        return null;
    }

    @Override
    public <T> void response(T t, int id) {
        // id tells which presenter call answered, and the type of the payload t depends on it.
        switch (id){
            //发送短信
            case 1:
                Toast.makeText(mContext, "验证码已通过短信发送，请耐心等待", Toast.LENGTH_SHORT).show();
                break;
            // Ids 2 and 3 share the success path. The old user is deleted and the new one saved
            // before initAddTag, because initAddTag reads the stored user to build its tag.
            case 2:
            case 3:
                Toast.makeText(mContext, "绑定成功", Toast.LENGTH_SHORT).show();
                BaseApplication.addActivity(this);
                DialogUtil.closeDialog(mDialog);
                // Resets the shared Retrofit helper before the stored user is replaced.
                RetrofitHelper.clearRetrofitHelper();
                Tool.deleteUser(mContext);
                // Here t must be a UserTokenInfoEntity; any other payload makes this cast throw.
                UserTokenInfoEntity info = (UserTokenInfoEntity) t;
                Tool.saveUser(this,info);
                // User type 1 only posts event 1. Any other type opens MainAgentActivity and then
                // posts events 3 and 11.
                if("1".equals(info.getData().getUserType())){
                    EventBus.getDefault().post(1);
                }else {
                    startActivity(new Intent(this,MainAgentActivity.class));
                    EventBus.getDefault().post(3);
                    EventBus.getDefault().post(11);
                }
                initAddTag();
                // Calls BaseApplication.finishActivity when its list exists; this activity was
                // added to that list at the start of this case.
                if(BaseApplication.list!=null){
                    BaseApplication.finishActivity();
                }
                break;
            case 1022:
                // The payload for this id is shown as a message string.
                Toast.makeText(mContext, (String)t, Toast.LENGTH_SHORT).show();

                break;
            case 102:
            case 103:
            case 104:
                // These ids close the loading dialog if one was created, then show the payload as
                // text.
                if(mDialog!=null){
                    DialogUtil.closeDialog(mDialog);
                }
                Toast.makeText(this,""+t, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * 新增登录标签
     */
    private void initAddTag(){
        // Returns early when no user is stored. Otherwise the stored user's id is added as a push
        // tag, and the callback only logs whether that worked.
        if(Tool.getUser(mContext)==null){
            return;
        }
        mPushAgent.getTagManager().addTags(new TagManager.TCallBack() {
            @Override
            public void onMessage(boolean isSuccess, ITagManager.Result result) {
                Log.e("UmengTag","----------isSuccess:"+isSuccess+"---result:"+result);

            }
        },Tool.getUser(mContext).getData().getId());
    }

}
