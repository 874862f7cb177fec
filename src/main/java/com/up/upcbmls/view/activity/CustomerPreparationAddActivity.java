/*
 * Collects a new customer's name, sex and phone number on one form and passes them to
 * ICustomerPreparationAddAPresenter.addUser. Two pairs of toggle rows set the sex and the phone
 * mode. The mode, kept in is34, decides whether the number is built from a prefix field and a
 * suffix field or read whole from a single field. The presenter answers through response: type 1
 * closes the screen with result code 111 for the caller, and type 2 only shows a message. The
 * presenter is created in onCreate and is used only from the submit click.
 */
package com.up.upcbmls.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.up.upcbmls.R;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.presenter.impl.CustomerPreparationAddAPresenterImpl;
import com.up.upcbmls.presenter.inter.ICustomerPreparationAddAPresenter;
import com.up.upcbmls.util.ToastUtils;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.inter.ICustomerPreparationAddAView;

public class CustomerPreparationAddActivity extends BaseActivity implements View.OnClickListener, ICustomerPreparationAddAView {
    /**
     * Sent unchanged as the third argument of addUser. Only the two sex rows in onClick change it,
     * and they also swap the selected and unselected icons.
     */
    int sex = 1;//1男性  0女性
/**
 * An empty name stops submission before either phone check runs.
 */
@BindView(R.id.et_activity_customer_preparation_add_user_name)
EditText et_activity_customer_preparation_add_user_name;
    /**
     * Bound to the id ending in _mobile_all. It is read only when is34 is false, and
     * Tool.isPhoneNum must then accept its whole text.
     */
    @BindView(R.id.et_activity_customer_preparation_add_user_mobile_all)
    EditText et_activity_customer_preparation_add_user_mobile;
    @BindView(R.id.ll_khlr_sex_m)
    LinearLayout ll_khlr_sex_m;
    @BindView(R.id.iv_khlr_sex_m)
    ImageView iv_khlr_sex_m;
    @BindView(R.id.iv_khlr_sex_w)
    ImageView iv_khlr_sex_w;
    @BindView(R.id.ll_khlr_sex_w)
    LinearLayout ll_khlr_sex_w;
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.btn_khlr_next_next)
    Button btn_khlr_next_next;

    /**
     * Registers this activity as the one click listener for six views, so each id handled in
     * onClick must be one of these.
     */
    @Override
    protected void initEvent() {
        tv_app_title_title.setText("客户录入");
        rl_app_title_return.setOnClickListener(this);
        ll_khlr_sex_m.setOnClickListener(this);
        ll_khlr_sex_w.setOnClickListener(this);
        btn_khlr_next_next.setOnClickListener(this);

        // The phone-mode rows share the handler with the sex rows: the m row picks the split
        // prefix-and-suffix entry and the w row picks the whole number.
        ll_khlr_phone_m.setOnClickListener(this);
        ll_khlr_phone_w.setOnClickListener(this);
    }

    @BindView(R.id.ll_a_c_p_a_phoen_34)
    LinearLayout ll_a_c_p_a_phoen_34;
    @BindView(R.id.ll_a_c_p_a_phoen_all)
    LinearLayout ll_a_c_p_a_phoen_all;
    @BindView(R.id.iv_khlr_phone_34)
    ImageView iv_khlr_phone_34;
    @BindView(R.id.iv_khlr_phone_all)
    ImageView iv_khlr_phone_all;
    @BindView(R.id.et_activity_opera_function_new_phone_3)
    EditText et_activity_opera_function_new_phone_3;
    @BindView(R.id.et_activity_opera_function_new_phone_4)
    EditText et_activity_opera_function_new_phone_4;
    @BindView(R.id.ll_khlr_phone_m)
    LinearLayout ll_khlr_phone_m;
    @BindView(R.id.ll_khlr_phone_w)
    LinearLayout ll_khlr_phone_w;
    /**
     * true selects the split prefix-and-suffix entry. It starts true, so a submit before any mode
     * tap validates the split fields.
     */
    private boolean is34 = true;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_khlr_sex_m:
                iv_khlr_sex_m.setImageResource(R.mipmap.activity_user_balance_sqtx_tgfp_sel);
                iv_khlr_sex_w.setImageResource(R.mipmap.activity_user_balance_sqtx_tgfp_unsel);
                sex = 1;
                break;
            case R.id.ll_khlr_sex_w:
                iv_khlr_sex_w.setImageResource(R.mipmap.activity_user_balance_sqtx_tgfp_sel);
                iv_khlr_sex_m.setImageResource(R.mipmap.activity_user_balance_sqtx_tgfp_unsel);
                sex = 0;
                break;
            // Showing one phone container and hiding the other leaves visible only the fields that
            // the submit branch reads in this mode.
            case R.id.ll_khlr_phone_m:
                iv_khlr_phone_34.setImageResource(R.mipmap.activity_user_balance_sqtx_tgfp_sel);
                iv_khlr_phone_all.setImageResource(R.mipmap.activity_user_balance_sqtx_tgfp_unsel);
                is34 = true;
                ll_a_c_p_a_phoen_34.setVisibility(View.VISIBLE);
                ll_a_c_p_a_phoen_all.setVisibility(View.GONE);
                break;
            case R.id.ll_khlr_phone_w:
                iv_khlr_phone_all.setImageResource(R.mipmap.activity_user_balance_sqtx_tgfp_sel);
                iv_khlr_phone_34.setImageResource(R.mipmap.activity_user_balance_sqtx_tgfp_unsel);
                is34 = false;
                ll_a_c_p_a_phoen_34.setVisibility(View.GONE);
                ll_a_c_p_a_phoen_all.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_khlr_next_next:
                // Computed in both modes but used only in the split branch: the prefix must have
                // more than one character and start with 1. For example, "13" passes here but
                // fails the length check below, and "238" fails here.
                boolean isPhone1 = et_activity_opera_function_new_phone_3.getText().length() > 1 && et_activity_opera_function_new_phone_3.getText().toString().substring(0, 1).equals("1");
                if (TextUtils.isEmpty(et_activity_customer_preparation_add_user_name.getText())){
                    ToastUtils.showShort(CustomerPreparationAddActivity.this, "请填写客户姓名");
                }else if (is34){
                    // Needs a prefix of at least three characters. A shorter prefix, or one not
                    // starting with 1, gets the prefix message.
                    if (isPhone1 && et_activity_opera_function_new_phone_3.getText().length() >= 3) {
                        // Only a minimum of four suffix characters is checked here.
                        if (et_activity_opera_function_new_phone_4.getText().length() < 4) {
                            Toast.makeText(mContext, "请输入正确的手机号后4位", Toast.LENGTH_SHORT).show();
                        }else {
                            // The number sent hides its middle: prefix 138 and suffix 5678 give
                            // 138****5678.
                            String phone = et_activity_opera_function_new_phone_3.getText().toString() + "****" + et_activity_opera_function_new_phone_4.getText().toString();
                            mICustomerPreparationAddAPresenter.addUser(et_activity_customer_preparation_add_user_name.getText().toString(),phone,sex);
                        }
                    } else {
                        Toast.makeText(mContext, "请输入正确的手机号前3位", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    // In whole-number mode the split fields are ignored entirely.
                    if (!Tool.isPhoneNum(et_activity_customer_preparation_add_user_mobile.getText().toString())) {
                        ToastUtils.showShort(CustomerPreparationAddActivity.this, "请输入正确的联系方式");
                    }else {
                        mICustomerPreparationAddAPresenter.addUser(et_activity_customer_preparation_add_user_name.getText().toString(),et_activity_customer_preparation_add_user_mobile.getText().toString(),sex);
                    }
                }
                break;
            case R.id.rl_app_title_return:
                finish();
                break;
            default:
                break;
        }
    }

    private ICustomerPreparationAddAPresenter mICustomerPreparationAddAPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built after super.onCreate. initEvent never touches the presenter, and onClick is the
        // only place that uses it.
        mICustomerPreparationAddAPresenter = new CustomerPreparationAddAPresenterImpl(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_customer_preparation_add;
    }

    /**
     * This view supplies nothing to the presenter through request.
     */
    @Override
    public <T> T request(int type) {
        return null;
    }

    @Override
    public <T> void response(T data, int type) {
        switch (type) {
            // Type 1 means success, and data must be a String or the cast fails. Result code 111
            // is what CustomerPreparationOneActivity checks, together with its request code 110,
            // to treat the add as done.
            case 1:
                ToastUtils.showShort(this, (String) data);
                Intent intent = new Intent();  //Itent就是我们要发送的数据
                intent.putExtra("extra_data", "Hello Activity01");  //放入数据
                setResult(111, intent);  //设置返回数据
                finish();  //关闭Activity
                CustomerPreparationAddActivity.this.overridePendingTransition(0, 0);//无动画
                break;
            // Types other than 1 and 2 are ignored.
            case 2:
                Toast.makeText(this, data.toString(), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
