/*
 * Collects event sign-up details and sends them through the presenter. initEvent reads the event
 * id and the stored user's phone, then requests member info. In response, code 1 fills company and
 * position, code 2 toasts success and closes the screen, and code 102 toasts the server's message.
 * commit checks name, company and position in that order and stops at the first empty one.
 */
package com.up.upcbmls.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.up.upcbmls.R;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.entity.UserEntity;
import com.up.upcbmls.presenter.impl.SignUpAPresenterImpl;
import com.up.upcbmls.presenter.inter.ISignUpAPresenter;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.inter.ISignUpAView;

/**
 * Signs the user up for an event (extra "id", the event's id): name, company, position and a
 * note, with the user's phone shown. Company and position start from the member info (code 1);
 * the sign-up goes to activity/auth/createActivityOrder (code 2).
 */
public class ActivitySignUpActivity extends BaseActivity implements View.OnClickListener, ISignUpAView {

    /** Sign-ups made in the app. */
    private static final String ORDER_SOURCE = "0";

    /**
     * ButterKnife's binding class writes these fields directly, so they cannot be private.
     */
    @BindView(R.id.tv_app_title_title)
    TextView tv_activity_title;
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.et_activity_join_the_alliance_name)
    EditText et_activity_join_the_alliance_name;
    @BindView(R.id.et_activity_join_the_alliance_szgs)
    EditText et_activity_join_the_alliance_szgs;
    @BindView(R.id.et_activity_join_the_alliance_zw)
    EditText et_activity_join_the_alliance_zw;
    @BindView(R.id.btn_join_the_alliance_commit)
    Button btn_join_the_alliance_commit;
    @BindView(R.id.tv_activity_join_the_alliance_phone)
    TextView tv_activity_join_the_alliance_phone;
    @BindView(R.id.et_activity_sign_up_remarks)
    EditText et_activity_sign_up_remarks;

    private ISignUpAPresenter mISignUpAPresenter;
    /**
     * Defaults to empty, so a missing "id" extra still hands the presenter a non-null value.
     */
    private String activityId = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_sign_up;
    }

    @Override
    protected void initEvent() {
        tv_activity_title.setText("活动报名");
        if (getIntent().getStringExtra("id") != null) {
            activityId = getIntent().getStringExtra("id");
        }
        // With no stored user the phone line stays blank instead of failing on the account lookup.
        if (Tool.getUser(mContext) != null) {
            tv_activity_join_the_alliance_phone.setText(Tool.getUser(mContext).getData().getAccount());
        }
        rl_app_return.setOnClickListener(this);
        btn_join_the_alliance_commit.setOnClickListener(this);
        mISignUpAPresenter = new SignUpAPresenterImpl(this);
        // Requested at start so company and position can be prefilled when the answer arrives as
        // code 1.
        mISignUpAPresenter.getMemberInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_title_return:
                finish();
                break;
            case R.id.btn_join_the_alliance_commit:
                commit();
                break;
            default:
                break;
        }
    }

    private void commit() {
        // All three required fields are trimmed, so input made only of spaces counts as empty.
        String name = et_activity_join_the_alliance_name.getText().toString().trim();
        String company = et_activity_join_the_alliance_szgs.getText().toString().trim();
        String position = et_activity_join_the_alliance_zw.getText().toString().trim();
        // Example: a filled name, a company of only spaces and any position give the company
        // prompt, because the trimmed company is empty and the checks run in order.
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(mContext, "请输入姓名", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(company)) {
            Toast.makeText(mContext, "请输入所在公司", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(position)) {
            Toast.makeText(mContext, "请输入职位", Toast.LENGTH_SHORT).show();
        } else {
            // The presenter sends its six values in the service's order: name, company, position,
            // orderSource, id, message.
            mISignUpAPresenter.createActivityOrder(name, company, position, ORDER_SOURCE, activityId,
                    et_activity_sign_up_remarks.getText().toString().trim());
        }
    }

    @Override
    public <T> T request(int type) {
        return null;
    }

    @Override
    public <T> void response(T data, int code) {
        switch (code) {
            case 1: {
                UserEntity.MemberInfoBean info = (UserEntity.MemberInfoBean) data;
                if (info != null) {
                    // A field the user has already typed in is left alone, so a late member-info
                    // answer cannot overwrite input. A null company or position leaves its field
                    // untouched.
                    if (TextUtils.isEmpty(et_activity_join_the_alliance_szgs.getText()) && info.getCompany() != null) {
                        et_activity_join_the_alliance_szgs.setText(info.getCompany());
                    }
                    if (TextUtils.isEmpty(et_activity_join_the_alliance_zw.getText()) && info.getPosition() != null) {
                        et_activity_join_the_alliance_zw.setText(info.getPosition());
                    }
                }
                break;
            }
            case 2:
                Toast.makeText(mContext, "报名成功", Toast.LENGTH_SHORT).show();
                // The screen closes only after success. On code 102 it stays open with the entered
                // values, so the user can send again.
                finish();
                break;
            case 102:
                Toast.makeText(mContext, data + "", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
