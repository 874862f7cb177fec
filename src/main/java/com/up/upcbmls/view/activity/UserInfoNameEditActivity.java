/*
 * Lets the user edit a name in an EditText and save it through a network call. initEvent fills the
 * field from the userName intent extra and wires up the back area and the save text. Saving sends
 * the typed text. A reply returns that text to the caller with result code 1 and closes the
 * screen, while an error shows a failure toast and leaves the screen open.
 */
package com.up.upcbmls.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.up.upcbmls.R;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class UserInfoNameEditActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_app_title_title)
    TextView tv_activity_title;
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.tv_app_title_right_text)
    TextView tv_app_title_right_text;
    @BindView(R.id.et_activity_user_info_name)
    EditText et_activity_user_info_name;

    @Override
    protected void initEvent() {
        tv_activity_title.setText("信息编辑");
        tv_app_title_right_text.setText("保存");
        rl_app_return.setOnClickListener(this);
        // Without a userName extra, getStringExtra returns null and the EditText shows an empty
        // field.
        et_activity_user_info_name.setText(getIntent().getStringExtra("userName"));
        tv_app_title_right_text.setOnClickListener(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_user_info_name;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_app_title_return:
                finish();
                break;
            case R.id.tv_app_title_right_text:
                initUserData();
                break;
        }
    }

    /**
     * Runs the request on the io scheduler and delivers the reply on the main thread, so the
     * callbacks below may touch views.
     */
    private void initUserData() {
      //Retrofit请求
        RetrofitHelper.getInstance().getRetrofitService().getUserName(et_activity_user_info_name.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        // The returned name is read from the EditText when the reply arrives, so
                        // the caller gets the text as it stands at that moment.
                        Intent intent=new Intent();
                        intent.putExtra("userName",et_activity_user_info_name.getText().toString());
                        setResult(1,intent);
                        ToastUtils.showLong(UserInfoNameEditActivity.this,"修改成功");
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showLong(UserInfoNameEditActivity.this,"修改失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
