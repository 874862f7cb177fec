/*
 * Collects a company's certification details, checks them on the device and, once every check
 * passes, asks the presenter to start a contract, whose answer comes back through response().
 * Clicks on the title bar, the two radio-style rows, the agreement box, the agreement link and the
 * next button all go to one onClick switch, wired up in initEvent(). The isSel and xySel flags
 * hold the choices made on screen and decide which checks run when the form is submitted. A
 * response with id 1 opens the returned URL through TsignH5Plus and closes this screen; ids 102,
 * 1022 and 202 show the message, and 202 also opens the login screen.
 */
package com.up.upcbmls.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.tsign.h5plus.TsignH5Plus;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.R;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.entity.UserAppRoveEntity;
import com.up.upcbmls.presenter.impl.CompantAuthenticationAPresenterImpl;
import com.up.upcbmls.presenter.inter.ICompantAuthenticationAPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.inter.ICompantAuthenticationAView;

/**
 * 公司认证流程
 */
public class CompantAuthenticationActivity extends BaseActivity implements View.OnClickListener,ICompantAuthenticationAView {
    boolean isFr=true;
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.ll_sflj_1)
    LinearLayout ll_sflj_1;
    @BindView(R.id.iv_sflj_1)
    ImageView iv_sflj_1;
    @BindView(R.id.iv_sflj_2)
    ImageView iv_sflj_2;
    @BindView(R.id.ll_sflj_2)
    LinearLayout ll_sflj_2;
    @BindView(R.id.ll_c_a_jbr_all)
    LinearLayout ll_c_a_jbr_all;
    @BindView(R.id.et_shop_release_xxdz)
    EditText et_shop_release_xxdz;
    @BindView(R.id.et_shop_release_jbr)
    EditText et_shop_release_jbr;
    @BindView(R.id.et_shop_release_jbr_sfzh)
    EditText et_shop_release_jbr_sfzh;
    @BindView(R.id.et_shop_release_dw_zjh)
    EditText et_shop_release_dw_zjh;
    @BindView(R.id.et_shop_release_fr_name)
    EditText et_shop_release_fr_name;
    @BindView(R.id.et_shop_release_fr_sfzh)
    EditText et_shop_release_fr_sfzh;
    @BindView(R.id.iv_activity_xy_sel)
    ImageView iv_activity_xy_sel;
    @BindView(R.id.tv_activity_register_retrieve_agreement)
    TextView tv_activity_register_retrieve_agreement;
    @BindView(R.id.btn_activity_shop_release_next)
    Button btn_activity_shop_release_next;
    Dialog dialog;
    /**
     * Created in onCreate with this activity as its view, so the presenter's results arrive in
     * response(); onClick calls it only after every input check has passed.
     */
    private ICompantAuthenticationAPresenter mICompantAuthenticationAPresenter;

    /**
     * Passed unchanged as the origin argument of the contractStart call.
     */
    private String origin="3";
    private String idNumber = "";
    /**
     * True while the ll_sflj_1 row is chosen, which hides the agent section; false after ll_sflj_2
     * is tapped, which makes the agent name and ID checks run on submit.
     */
    private boolean isSel=true;
    /**
     * Starts false, so the agreement box must be tapped once before submitting; each tap flips it
     * and swaps the icon.
     */
    private boolean xySel=false;
    @Override
    protected int getLayout() {
        return R.layout.activity_company_authentication;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mICompantAuthenticationAPresenter=new CompantAuthenticationAPresenterImpl(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_app_title_return:
                finish();
                break;
            case R.id.ll_sflj_1:
                iv_sflj_1.setImageResource(R.mipmap.iv_shop_release_lj_sel);
                iv_sflj_2.setImageResource(R.mipmap.iv_shop_release_lj_unsel);
                // Hiding the agent section also clears the agent name, so a later submit in this
                // mode sends an empty name; the agent ID text is left as typed.
                ll_c_a_jbr_all.setVisibility(View.GONE);
                et_shop_release_jbr.setText("");
                isSel=true;
                break;
            case R.id.ll_sflj_2:
                iv_sflj_1.setImageResource(R.mipmap.iv_shop_release_lj_unsel);
                iv_sflj_2.setImageResource(R.mipmap.iv_shop_release_lj_sel);
                // Shows the agent section again without restoring any text cleared earlier.
                ll_c_a_jbr_all.setVisibility(View.VISIBLE);
                isSel=false;
                break;
            case R.id.iv_activity_xy_sel://协议选择框
                if (!xySel) {
                    iv_activity_xy_sel.setImageResource(R.mipmap.iv_shop_release_lj_sel);
                    xySel = true;
                } else {
                    iv_activity_xy_sel.setImageResource(R.mipmap.iv_shop_release_lj_unsel);
                    xySel = false;
                }
                break;
            case R.id.tv_activity_register_retrieve_agreement://打开协议页面
                Intent i = new Intent(mContext, WebViewActivity.class);
                i.putExtra("baseUrl", "http://m.app.example/agreement?move=android");
                i.putExtra("webTitle", "实名认证服务协议");
                i.putExtra("isShare", false);
                startActivity(i);
                break;
            case R.id.btn_activity_shop_release_next://校验并提交
                // Each check below ends with break, which leaves the switch, so only the first
                // failing check shows a toast and no request is sent. The three agent checks run
                // only when isSel is false.
                if (!isSel){
                    if (et_shop_release_jbr.getText().length()<1){
                        Toast.makeText(mContext,"请输入经办人姓名",Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
                if (!isSel){
                    if (et_shop_release_jbr_sfzh.getText().length() < 1) {
                        Toast.makeText(mContext, "请输入经办人身份证号", Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
                if (!isSel) {
                    // Tool.validator must return 0 for the ID to be accepted; any other return
                    // value is treated as invalid.
                    if (Tool.validator(et_shop_release_jbr_sfzh.getText().toString()) != 0) {
                        Toast.makeText(mContext, "请输入正确的经办人身份证号", Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
                if (et_shop_release_xxdz.getText().length() < 1) {
                    Toast.makeText(mContext, "请输入单位名称", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (et_shop_release_dw_zjh.getText().length() < 1) {
                    Toast.makeText(mContext, "请输入统一信用代码或工商注册号", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Exactly 18 characters are required: a 15-character entry passes the empty check
                // above but stops here.
                if (et_shop_release_dw_zjh.getText().length() !=18) {
                    Toast.makeText(mContext, "请输入正确的统一信用代码或工商注册号", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (et_shop_release_fr_name.getText().length() < 1) {
                    Toast.makeText(mContext, "请输入法定代表人姓名", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (et_shop_release_fr_sfzh.getText().length() < 1) {
                    Toast.makeText(mContext, "请输入法定代表人证件号", Toast.LENGTH_SHORT).show();
                    break;
                }
                // The legal representative's ID goes through Tool.validator only when isSel is
                // false; with isSel true any non-empty text passes.
                if (!isSel) {
                    if (Tool.validator(et_shop_release_fr_sfzh.getText().toString()) != 0) {
                        Toast.makeText(mContext, "请输入正确的法人身份证号", Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
                // The agreement box is checked last, so field errors are reported before a missing
                // tick.
                if (!xySel){
                    Toast.makeText(mContext, "请勾选用户协议", Toast.LENGTH_SHORT).show();
                    break;
                }
                // The loading dialog is kept in a field so response() can close it on every
                // answer to the request.
                dialog=DialogUtil.createLoadingDialog(mContext,"请稍等...");
                // The user ID comes from Tool.getUser; the other values are the raw text of each
                // field, so the agent fields are sent even when their section is hidden, carrying
                // whatever they hold.
                mICompantAuthenticationAPresenter.contractStart(Tool.getUser(mContext).getData().getId(), origin, et_shop_release_jbr.getText().toString(), et_shop_release_jbr_sfzh.getText().toString(), et_shop_release_xxdz.getText().toString(), et_shop_release_dw_zjh.getText().toString(), et_shop_release_fr_sfzh.getText().toString(), et_shop_release_fr_name.getText().toString());
                break;
        }
    }

    @Override
    protected void initEvent() {
        rl_app_title_return.setOnClickListener(this);
        btn_activity_shop_release_next.setOnClickListener(this);
        ll_sflj_1.setOnClickListener(this);
        ll_sflj_2.setOnClickListener(this);
        iv_activity_xy_sel.setOnClickListener(this);//协议选择框
        tv_activity_register_retrieve_agreement.setOnClickListener(this);
        tv_app_title_title.setText("公司认证");
    }

    /**
     * Returns null for every request id, so this screen supplies no data when the presenter asks.
     */
    @Override
    public <T> T request(int requestId) {
        return null;
    }
    @Override
    public <T> void response(T result, int requestId) {
        switch (requestId) {

            case 1://签署合同
                if (dialog != null) DialogUtil.closeDialog(dialog);
                // The result string is parsed as a UserAppRoveEntity JSON object and its URL is
                // loaded; finish() then removes this form so going back does not return to it.
                TsignH5Plus.loadUrl(this,"公司认证",JSONObject.parseObject((String) result,UserAppRoveEntity.class).getUrl());
                finish();
                break;
            case 102:
                if (dialog != null) DialogUtil.closeDialog(dialog);
                Toast.makeText(mContext, (String) result, Toast.LENGTH_SHORT).show();
                break;
            case 1022:
                if (dialog != null) DialogUtil.closeDialog(dialog);
                Toast.makeText(mContext, (String) result, Toast.LENGTH_SHORT).show();
                break;
            case 202:
                if (dialog != null) DialogUtil.closeDialog(dialog);
                Toast.makeText(mContext, result + "", Toast.LENGTH_SHORT).show();
                // After the message, the login screen is started while this screen stays open
                // beneath it.
                startActivity(new Intent(mContext, LoginAllActivity.class));//登录界面
                break;
        }
    }
}
