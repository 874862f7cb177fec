/*
 * Runs the phone login screen, which offers SMS code login and password login over one phone field
 * and switches between them with selectColor. initEvent wires the clickable views to onClick and
 * adds a watcher that keeps the phone number in 3-4-4 form and enables the code button once 11
 * digits are entered. onClick and login check the input, show a loading dialog and, after a
 * one-second delay, pass the request to the first presenter. Answers come back through response,
 * keyed by paramsType. A successful login replaces the stored user, adds a push tag and starts a
 * second login with the returned token. The result of that second login stores a second user and
 * signs in to the chat client.
 */
package com.up.upcbmls.view.activity;

import android.app.Dialog;
import android.content.Intent;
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

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.umeng.message.PushAgent;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;
import com.up.upcbmls.R;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.api.manager.RetrofitHelperZu;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.base.BaseApplication;
import com.up.upcbmls.entity.MsgTypeEntity;
import com.up.upcbmls.entity.UserTokenInfoEntity;
import com.up.upcbmls.entity.UserTokenInfoEntityZp;
import com.up.upcbmls.presenter.impl.LoginAPresenterImpl;
import com.up.upcbmls.presenter.impl.LoginAPresenterImplZp;
import com.up.upcbmls.presenter.inter.ILoginAPresenter;
import com.up.upcbmls.presenter.inter.ILoginAPresenterZp;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.diy.countdowntimer.MyCountDownTimer;
import com.up.upcbmls.view.inter.ILoginAView;
import com.up.upcbmls.view.inter.ILoginAViewZp;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, ILoginAView ,ILoginAViewZp {

    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.tv_app_title_right_text)
    TextView tv_app_title_right_text;
    @BindView(R.id.tv_activity_login_phone)
    TextView tv_activity_login_phone;
    @BindView(R.id.tv_activity_login_phone_pwd)
    TextView tv_activity_login_phone_pwd;
    @BindView(R.id.et_activity_login_phone)
    EditText et_activity_login_phone;
    @BindView(R.id.tv_activity_login_verification_code)
    TextView tv_activity_login_verification_code;
    @BindView(R.id.rl_activity_login_code)
    RelativeLayout rl_activity_login_code;
    @BindView(R.id.et_activity_login_code)
    EditText et_activity_login_code;
    @BindView(R.id.line_yzm)
    View line_yzm;
    @BindView(R.id.rl_activity_login_pwd)
    RelativeLayout rl_activity_login_pwd;
    @BindView(R.id.et_activity_login_pwd)
    EditText et_activity_login_pwd;
    @BindView(R.id.line_pwd)
    View line_pwd;
    @BindView(R.id.tv_pwd_retrieve)
    TextView tv_pwd_retrieve;
    @BindView(R.id.btn_activity_login)
    Button btn_activity_login;
    @BindView(R.id.iv_activity_login_phone_clear)
    ImageView iv_activity_login_phone_clear;

    @BindView(R.id.ll_activity_register_retrieve_agreement)
    LinearLayout ll_activity_register_retrieve_agreement;
    @BindView(R.id.tv_activity_register_retrieve_agreement)
    TextView tv_activity_register_retrieve_agreement;
    @BindView(R.id.iv_activity_xy_sel)
    ImageView iv_activity_xy_sel;
    /**
     * Both are created in initEvent with this activity as their view.
     */
    private ILoginAPresenter mILoginAPresenter;
    private ILoginAPresenterZp mILoginAPresenterZp;
    /**
     * Sent as the second argument of sendsms on every code request.
     */
    private String codeType = "2";


    private boolean isLoginType = true; //登录方式 ture-验证码登录 false-密码登录
    /**
     * Reused by the register and password-recovery branches of onClick.
     */
    Intent intent;

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    /**
     * Always returns null here.
     */
    @Override
    public <T> T request(int params) {
        return null;
    }

    /**
     * Cancels a running countdown before the screen goes away, so it stops driving the code
     * button. countDownTimer stays null until the code button is first used.
     */
    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }


    /**
     * Created anew on each code request and kept so that a repeat request or onDestroy can cancel
     * it.
     */
    MyCountDownTimer countDownTimer;
    /**
     * Obtained in initEvent. initAddTag and initDelTag use its tag manager.
     */
    private PushAgent mPushAgent;

    /**
     * Sets up the presenters, the click listeners and the phone formatter. The register text is
     * set but hidden, and the closing selectColor(true) makes code login the starting mode.
     */
    @Override
    protected void initEvent() {
        //自定义推送使用
        mPushAgent = PushAgent.getInstance(this);
        mILoginAPresenter = new LoginAPresenterImpl(LoginActivity.this);
        mILoginAPresenterZp = new LoginAPresenterImplZp(LoginActivity.this);

        tv_pwd_retrieve.setOnClickListener(LoginActivity.this);
        btn_activity_login.setOnClickListener(LoginActivity.this);
        rl_app_title_return.setOnClickListener(LoginActivity.this);
        tv_app_title_right_text.setOnClickListener(LoginActivity.this);
        tv_activity_login_phone.setOnClickListener(LoginActivity.this);
        tv_activity_login_phone_pwd.setOnClickListener(LoginActivity.this);
        iv_activity_xy_sel.setOnClickListener(LoginActivity.this);
        tv_activity_login_verification_code.setOnClickListener(LoginActivity.this);
        iv_activity_login_phone_clear.setOnClickListener(LoginActivity.this);
        ll_activity_register_retrieve_agreement.setOnClickListener(this);
        tv_activity_register_retrieve_agreement.setOnClickListener(this);

        tv_app_title_title.setText("登录");
        tv_app_title_right_text.setText("注册");
        tv_app_title_right_text.setVisibility(View.GONE);
        selectColor(true);


        et_activity_login_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text, as after the clear button, needs no formatting.
                if (s == null || s.length() == 0)
                    return;

                //按 3-4-4 的格式插入分隔符
                StringBuilder sb = new StringBuilder();
                // Rebuilds the text. A '-' is kept only at index 3 or 8 and other dashes are
                // dropped. Whenever the builder reaches length 4 or 9 without a dash at its end,
                // one is inserted before the last char. Typing 1381 gives 138-1, and 13812345678
                // gives 138-1234-5678.
                for (int i = 0; i < s.length(); i++) {
                    if (i == 3 || i == 8 || s.charAt(i) != '-') {
                        sb.append(s.charAt(i));
                        if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != '-')
                            sb.insert(sb.length() - 1, '-');
                    }
                }

                // Rewrites only when the result differs. setText fires this watcher again, and the
                // second pass finds the text already formatted, so this check ends the recursion.
                if (!sb.toString().equals(s.toString())) {
                    // The cursor goes one past the edit start, then shifts around a dash. Typing
                    // the fourth digit after 138 gives start 3 and before 0, and since sb has a
                    // dash at 3, index becomes 5, after 138-1. Deleting the dash from 138-1234
                    // gives s = 1381234, start 3 and before 1. The dash is put back, so index is 4
                    // - 1 = 3, just before it.
                    int index = start + 1;
                    if (sb.charAt(start) == '-') {
                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        // Deleting 1 from 138-1234-5678 (start 4) moves the later digits across
                        // the dash, giving 138-2345-678. Here index 5 - 1 = 4 keeps the cursor
                        // where the digit was removed.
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
                // Counts digits only. At exactly 11 the code button turns blue and clickable, and
                // below 11 it is greyed and not clickable. Above 11 it keeps its last state.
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

    /**
     * Loading dialog opened by login and closed by response, either on success or on error codes
     * 102-104.
     */
    private Dialog mDialog;
    /**
     * Agreement checkbox state, toggled by iv_activity_xy_sel. Only code login checks it.
     */
    private boolean xySel = false;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_title_return:
                finish();
                break;
            case R.id.tv_app_title_right_text:
                intent = new Intent(mContext, RegisterRetrieveActivity.class);
                intent.putExtra("type", "register");
                startActivity(intent);
                // Registers this screen with BaseApplication before opening registration.
                BaseApplication.addActivity(LoginActivity.this);
                break;
            case R.id.tv_activity_login_phone:
                selectColor(true);
                break;
            case R.id.tv_activity_login_phone_pwd:
                selectColor(false);
                break;
            case R.id.tv_activity_login_verification_code:   //获取手机验证码
                if (Tool.isPhoneNum(et_activity_login_phone.getText().toString().replace("-", ""))) {
                    // The countdown runs 60 000 ms with 1 000 ms ticks on the code button. It
                    // starts before sendsms, so the button changes even if the request fails. A
                    // running one is stopped first.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    countDownTimer = new MyCountDownTimer(60 * 1000, 1000, tv_activity_login_verification_code);
                    countDownTimer.start();
                    //获取验证码
                    mILoginAPresenter.sendsms(et_activity_login_phone.getText().toString().replace("-", ""), codeType);
                    // Moves focus to the code field so the SMS code can be typed next.
                    et_activity_login_code.setFocusable(true);
                    et_activity_login_code.setFocusableInTouchMode(true);
                    et_activity_login_code.requestFocus();
                } else {
                    Toast.makeText(mContext, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_activity_xy_sel:
                // Each tap flips the flag and swaps the checkbox image to match.
                if (!xySel) {
                    iv_activity_xy_sel.setImageResource(R.mipmap.iv_xy_sel);
                    xySel = true;
                } else {
                    iv_activity_xy_sel.setImageResource(R.mipmap.iv_shop_release_lj_unsel);
                    xySel = false;
                }
                break;
            case R.id.btn_activity_login:     //登录
                if (isLoginType == true) {  //验证码登录
                    login(true);
                } else {      //密码登录
                    login(false);
                }
                break;
            case R.id.tv_pwd_retrieve:   //找回密码
                intent = new Intent(mContext, RegisterRetrieveActivity.class);
                intent.putExtra("type", "retrieve");
                startActivity(intent);
                break;
            case R.id.iv_activity_login_phone_clear:    //清空
                // Clearing fires the watcher, which skips formatting on empty text and greys the
                // code button.
                if (et_activity_login_phone.getText().toString().length() > 0) {
                    et_activity_login_phone.setText("");
                }
                break;
            case R.id.tv_activity_register_retrieve_agreement:
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("baseUrl", "http://m.privacy-site.example/privacy?move=android");
                intent.putExtra("webTitle", "用户协议");
                intent.putExtra("isShare", false);
                startActivity(intent);
                break;
        }
    }

    //登录
    private void login(boolean type) {
        // Both modes need a valid number with dashes removed. The code and the password must each
        // be at least 6 chars, counted by length only, and code login also needs the agreement
        // ticked.
        if (Tool.isPhoneNum(et_activity_login_phone.getText().toString().replace("-", ""))) {   //判断手机号是否正确
            if (type) {   //验证码登录
                if (et_activity_login_code.getText().length() < 6) {
                    Toast.makeText(mContext, "请输入正确的验证码", Toast.LENGTH_SHORT).show();
                } else {
                    if (xySel) {
                        // The dialog shows first and the request fires 1000 ms later on the main
                        // thread. The runnable reads the fields when it runs, so edits made during
                        // that second are what gets sent.
                        mDialog = DialogUtil.createLoadingDialog(this, "登录中...");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //登录请求
                                mILoginAPresenter.loginVaildCode(et_activity_login_phone.getText().toString().replace("-", ""),
                                        et_activity_login_code.getText().toString(), Tool.getUserAddress(mContext).getCityId());
                            }
                        }, 1000);
                    } else {
                        Toast.makeText(mContext, "请勾选用户协议", Toast.LENGTH_SHORT).show();
                    }

                }
            } else {      //密码登录
                if (et_activity_login_pwd.getText().length() < 6) {
                    Toast.makeText(mContext, "请输入最少6位字符密码", Toast.LENGTH_SHORT).show();
                } else {
                    // Same delayed pattern as code login, but it sends the password and no city
                    // id.
                    mDialog = DialogUtil.createLoadingDialog(this, "登录中...");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //登录请求
                            mILoginAPresenter.loginPasswrod(et_activity_login_phone.getText().toString().replace("-", ""),
                                    et_activity_login_pwd.getText().toString());
                        }
                    }, 1000);
                }
            }
        } else {
            Toast.makeText(mContext, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
        }
    }

    /***
     * 点击效果色值变换
     */
    public void selectColor(boolean type) {
        // Code mode shows the code row and code button, hides the password row and the recovery
        // link, and highlights the code tab. The else branch mirrors this for password mode.
        if (type) {    //验证码登录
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
            rl_activity_login_code.setVisibility(View.VISIBLE);
            rl_activity_login_pwd.setVisibility(View.GONE);
        } else {  //密码登录
            isLoginType = false;
            tv_activity_login_verification_code.setVisibility(View.GONE);
            et_activity_login_code.setVisibility(View.GONE);
            et_activity_login_pwd.setVisibility(View.VISIBLE);
            // Applied on each switch so the password field masks its text.
            et_activity_login_pwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            line_yzm.setVisibility(View.GONE);
            line_pwd.setVisibility(View.VISIBLE);
            tv_pwd_retrieve.setVisibility(View.VISIBLE);

            tv_activity_login_phone_pwd.setTextColor(getResources().getColor(R.color.color_white));
            tv_activity_login_phone_pwd.setBackgroundColor(getResources().getColor(R.color.color_64abff));
            tv_activity_login_phone.setTextColor(getResources().getColor(R.color.color_64abff));
            tv_activity_login_phone.setBackgroundColor(getResources().getColor(R.color.color_white));
            rl_activity_login_code.setVisibility(View.GONE);
            rl_activity_login_pwd.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public <T> void response(T vaule, int paramsType) {
        // paramsType decides how vaule is read. It is a JSON String for 2 and 3, a
        // UserTokenInfoEntityZp for 5, any object shown as text for 102-104, and a String for
        // 1022.
        switch (paramsType) {
            case 1:   //发送验证码
                Toast.makeText(mContext, "验证码已通过短信发送，请耐心等待", Toast.LENGTH_SHORT).show();
                break;
            case 2:
            case 3:   //登录成功
                BaseApplication.addActivity(this);
                Toast.makeText(mContext, "登录成功", Toast.LENGTH_SHORT).show();
                DialogUtil.closeDialog(mDialog);
                //清除用户
                RetrofitHelper.clearRetrofitHelper();
                Tool.deleteUser(mContext);
                UserTokenInfoEntity infoEntity = JSONObject.parseObject((String) vaule, UserTokenInfoEntity.class);
                Tool.saveUser(mContext, infoEntity);
                // User type "1" only posts event 1. Any other type opens MainAgentActivity and
                // posts events 3 and 11.
                if("1".equals(infoEntity.getData().getUserType())){
                    EventBus.getDefault().post(1);
                }else {
                    startActivity(new Intent(this,MainAgentActivity.class));
                    EventBus.getDefault().post(3);
                    EventBus.getDefault().post(11);
                }
                //友盟推送：以当前登录用户 ID 添加标签
                initAddTag();

                // Finishing the collected activities runs only when BaseApplication's list exists;
                // this activity was added to it above.
                if (BaseApplication.list != null) {
                    BaseApplication.finishActivity();
                }
                // Second login with the new account, the returned token and the code field text,
                // whichever mode was used.
                mILoginAPresenterZp.loginVaildCode(infoEntity.getData().getAccount(),et_activity_login_code.getText().toString(),
                        Tool.getUserAddress(mContext).getCityId(),infoEntity.getToken(),"0");
                break;
            case 5:
                // Replaces the second stored user and saves a message flag. The chat login below
                // takes its account from the user saved in case 2/3, so that case must have stored
                // one first.
                RetrofitHelperZu.clearRetrofitHelper();
                Tool.deleteUserZp(this);
                UserTokenInfoEntityZp userZp= (UserTokenInfoEntityZp) vaule;
                Tool.saveUserZp(this,userZp);
                Tool.saveMsg(mContext, new MsgTypeEntity("true"));
                // Chat login runs only when the payload and the stored second user are both
                // non-null. On success it loads groups and conversations, and failure is only
                // logged.
                if(userZp!=null&&Tool.getUserZp(this)!=null){
                    //登录环信聊天服务器
                    EMClient.getInstance().login(Tool.getUser(this).getData().getAccount(), "CHAT_PASSWORD", new EMCallBack() {//回调
                        @Override
                        public void onSuccess() {
                            EMClient.getInstance().groupManager().loadAllGroups();
                            EMClient.getInstance().chatManager().loadAllConversations();
                            Log.d("main", "登录聊天服务器成功！");
                        }

                        @Override
                        public void onProgress(int progress, String status) {

                        }

                        @Override
                        public void onError(int code, String message) {
                            Log.d("main", "登录聊天服务器失败！");
                        }
                    });
                }
                break;
            case 102:
            case 103:
            case 104:
                // Error replies close the dialog if a login opened one and show vaule as text, so
                // a null shows as "null".
                if (mDialog != null) {
                    DialogUtil.closeDialog(mDialog);
                }
                Toast.makeText(LoginActivity.this, "" + vaule, Toast.LENGTH_SHORT).show();
                break;

            case 1022:
                // Shows the String payload as it is.
                Toast.makeText(mContext, (String) vaule, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    //每次登录成功开启标签
    private void initAddTag(){
        // Adds the stored user's id as a push tag, and does nothing when no user is stored. The
        // callback only logs the result.
        if(Tool.getUser(mContext)!=null){
            mPushAgent.getTagManager().addTags(new TagManager.TCallBack() {
                @Override
                public void onMessage(boolean isSuccess, ITagManager.Result result) {
                    Log.e("UmengTag", "----------isSuccess:"+isSuccess+"---result:"+result);
                }
            }, Tool.getUser(mContext).getData().getId());

        }
    }

    public static final String ALIAS_TYPE = "UMessageANDROID";
    /**
     * Fetches the device's push tags and issues one delete per tag found. Only when the list is
     * empty does it add the user's id tag through initAddTag, so a call with tags present adds
     * nothing.
     */
    private void initDelTag(){
        //查询所有Tag
        mPushAgent.getTagManager().getTags(new TagManager.TagListCallBack() {
            @Override
            public void onMessage(boolean isSuccess, final List<String> result) {
                if(result.size()>0){
                    for (int i=0;i<result.size();i++){
                        Log.e("UmengAliasTag","Main------服务器端所有的tag标签：i:"+i+"----"+result.get(i));
                        //清空所有tag
                        mPushAgent.getTagManager().deleteTags(new TagManager.TCallBack() {
                            @Override
                            public void onMessage(boolean b, ITagManager.Result result) {
                                Log.e("UmengAliasDel","Main------清空标签操作");
                            }
                        },result.get(i));
                    }
                }else{
                    initAddTag();
                }
            }
        });

    }

}
