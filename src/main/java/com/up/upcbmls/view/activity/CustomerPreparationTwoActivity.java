/*
 * Collects a visit time and optional brand details for a customer report on one project, then
 * submits them through a presenter. initEvent reads the customer id, project id and project type
 * from the launching intent, wires the click handlers and builds the date-time picker. The picker
 * writes its choice into the visit-time label, and the next button checks that label before
 * calling projectReported. The presenter answers through response: code 1 ends the reporting flow
 * and code 2 reports a duplicate. The cancel button's confirmation dialog ends the flow the same
 * way as a successful report.
 */
package com.up.upcbmls.view.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.up.upcbmls.R;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.base.BaseApplication;
import com.up.upcbmls.presenter.impl.CustomerPreparationTwoAPresenterImpl;
import com.up.upcbmls.presenter.inter.ICustomerPreparationTwoAPresenter;
import com.up.upcbmls.util.ToastUtils;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.inter.ICustomerPreparationOneAView;
import com.up.upcbmls.view.inter.ICustomerPreparationTwoAView;

import dc.timeselector.TimeSelector;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CustomerPreparationTwoActivity extends BaseActivity implements View.OnClickListener, ICustomerPreparationTwoAView, ICustomerPreparationOneAView {
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.rl_app_title_right)
    RelativeLayout rl_app_title_right;

    @BindView(R.id.et_activity_customer_preparation_two_brand_name)
    EditText et_activity_customer_preparation_two_brand_name;
    @BindView(R.id.et_activity_customer_preparation_two_brand_de)
    EditText et_activity_customer_preparation_two_brand_de;
    @BindView(R.id.tv_activity_customer_preparation_two_yjdfsj)
    TextView tv_activity_customer_preparation_two_yjdfsj;
    @BindView(R.id.rl_activity_customer_preparation_two_yjdfsj)
    RelativeLayout rl_activity_customer_preparation_two_yjdfsj;
    @BindView(R.id.btn_khlr_cancel)
    Button btn_khlr_cancel;
    @BindView(R.id.btn_khlr_next)
    Button btn_khlr_next;
    @BindView(R.id.ll_ppmc)
    LinearLayout ll_ppmc;


    /**
     * Created in onCreate with this activity as its view, so results come back through response.
     */
    private ICustomerPreparationTwoAPresenter mICustomerPreparationTwoAPresenter;
    /**
     * Reassigned each time showBbDialog runs; the dialog's click handlers dismiss whichever
     * instance it holds at that moment.
     */
    AlertDialog dialog;// 初始化为全局变量
    /**
     * Replaced in initEvent by the intent extra, which is null when the launching intent does not
     * carry it.
     */
    private String userId = "";//客户id
    private String projectId = "";//项目id
    private String description = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mICustomerPreparationTwoAPresenter = new CustomerPreparationTwoAPresenterImpl(this);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_customer_preparation_two;
    }

    /**
     * Supplies no data for any request code; it always returns null.
     */
    @Override
    public <T> T request(int code) {
        return null;
    }

    @Override
    public <T> void response(T data, int code) {
        // Codes other than 1 and 2 are ignored.
        switch (code) {
            case 1:
                // For code 1 the data is the message text, so it must be a String here. The
                // activity is added to BaseApplication's list before finishActivity is called, and
                // the list is cleared afterwards.
                ToastUtils.showShort(CustomerPreparationTwoActivity.this, (String) data);
                BaseApplication.addActivity(CustomerPreparationTwoActivity.this);
                BaseApplication.finishActivity();
                BaseApplication.list.clear();
                break;
            case 2:
                Toast.makeText(CustomerPreparationTwoActivity.this, "客户已在该项目报备过", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    protected void initEvent() {
        tv_app_title_title.setText("客户报备");
        userId = getIntent().getStringExtra("customerId");
        projectId = getIntent().getStringExtra("projectId");
        // A missing projectType leaves ll_ppmc at its layout visibility; types "1" and "3" show it
        // and any other value hides it.
        if (getIntent().getStringExtra("projectType")!=null){
            if (getIntent().getStringExtra("projectType").equals("1")||getIntent().getStringExtra("projectType").equals("3")){
                ll_ppmc.setVisibility(View.VISIBLE);
            }else {
                ll_ppmc.setVisibility(View.GONE);
            }
        }

        rl_app_title_right.setVisibility(View.GONE);
        rl_app_title_return.setOnClickListener(this);
        rl_app_title_right.setOnClickListener(this);
        btn_khlr_cancel.setOnClickListener(this);
        btn_khlr_next.setOnClickListener(this);
        rl_activity_customer_preparation_two_yjdfsj.setOnClickListener(this);
        // The picker must exist before the time row is tapped, because timeShow calls show on it
        // without a check.
        initLunarPicker();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_title_return:
                finish();
                break;
            case R.id.rl_activity_customer_preparation_two_yjdfsj:
                timeShow();
                break;
            case R.id.btn_khlr_cancel:
                showBbDialog(this);
                break;
            case R.id.btn_khlr_next:
                // If the label still holds its placeholder, no time has been picked yet. The
                // request is sent only after the picker has replaced that text.
                if (tv_activity_customer_preparation_two_yjdfsj.getText().equals("请选择到访时间")){
                    ToastUtils.showShort(CustomerPreparationTwoActivity.this,"请选择到访时间");
                }else {
                    // Argument order is project id, customer id, formatted visit time, brand name,
                    // brand description, the city id from the stored user address, and the "pt"
                    // extra. The brand fields are sent as whatever text they hold, even when
                    // ll_ppmc is hidden.
                    mICustomerPreparationTwoAPresenter.projectReported(projectId, userId, tv_activity_customer_preparation_two_yjdfsj.getText().toString(), et_activity_customer_preparation_two_brand_name.getText().toString(), et_activity_customer_preparation_two_brand_de.getText().toString(), Tool.getUserAddress(this).getCityId(), getIntent().getStringExtra("pt"));

                }
                break;
        }
    }


    private void timeShow() {
        pvCustomLunar.show();
    }


    /**
     * Formats to minute precision to match the picker, which has no seconds column; for example, 9
     * hours 5 minutes renders as "09:05" after the date part.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    private TimePickerView pvCustomLunar;
    private TimePickerView pvCustomTime;
    private TimePickerView pvTime;

    /**
     * Opens on the current time and limits scrolling to the range between startDate and endDate.
     * Calendar.set takes zero-based months, so a month argument of 1 means the second month.
     */
    private void initLunarPicker() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2069, 2, 28);
        pvCustomLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // Runs when a selection is confirmed and replaces the placeholder label, which is
                // what lets the next button proceed.
                tv_activity_customer_preparation_two_yjdfsj.setText(getTime(date));
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {
                    @Override
                    public void customLayout(final View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the current wheel values to the
                                // OnTimeSelectListener, then dismiss closes the picker. The cancel
                                // icon only dismisses, leaving the label unchanged.
                                pvCustomLunar.returnData();
                                pvCustomLunar.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomLunar.dismiss();
                            }
                        });
                        CheckBox cb_lunar = (CheckBox) v.findViewById(R.id.cb_lunar);
                        cb_lunar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // Switches the picker between lunar and solar wheels on each
                                // change, then reweights the columns. Checked gives the year 0.8
                                // and the other columns 1.0; unchecked gives 1.0 and 1.1.
                                pvCustomLunar.setLunarCalendar(!pvCustomLunar.isLunarCalendar());
                                setTimePickerChildWeight(v, isChecked ? 0.8f : 1.0f, isChecked ? 1.0f : 1.1f);
                            }
                        });
                    }
                    // Expects the first child of the timepicker view to be the year column and its
                    // children to carry LinearLayout.LayoutParams; every child after the first
                    // gets the inner weight.
                    private void setTimePickerChildWeight(View parentView, float childWeightOuter, float childWeightInner) {
                        ViewGroup timePickerView = (ViewGroup) parentView.findViewById(R.id.timepicker);
                        View yearView = timePickerView.getChildAt(0);
                        LinearLayout.LayoutParams yearParams = (LinearLayout.LayoutParams) yearView.getLayoutParams();
                        yearParams.weight = childWeightOuter;
                        yearView.setLayoutParams(yearParams);
                        for (int i = 1; i < timePickerView.getChildCount(); i++) {
                            View childView = timePickerView.getChildAt(i);
                            LinearLayout.LayoutParams childParam = (LinearLayout.LayoutParams) childView.getLayoutParams();
                            childParam.weight = childWeightInner;
                            childView.setLayoutParams(childParam);
                        }
                    }
                })
                .setType(new boolean[]{true,true,true,true, true, false })
                .isCenterLabel(false)
                .setDividerColor(Color.RED)
                .setOutSideCancelable(false)
                .build();
    }



    /**
     * Builds a non-cancelable confirmation, so the back key and outside taps do not close it and
     * the user must choose to leave or continue.
     */
    public void showBbDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        dialog = builder.create();
        View view = View.inflate(context, R.layout.dialog_bb, null);
        dialog.setView(view, 0, 0, 0, 0);
        TextView tv_dialog_phone_phone2 = (TextView) view.findViewById(R.id.tv_dialog_phone_phone2);
        TextView tv_dialog_phone_phone = (TextView) view.findViewById(R.id.tv_dialog_phone_phone);
        TextView tv_dialog_phone_cancel = (TextView) view.findViewById(R.id.tv_dialog_phone_cancel);
        tv_dialog_phone_cancel.setText("确定离开");
        TextView tv_dialog_phone_go_phone = (TextView) view.findViewById(R.id.tv_dialog_phone_go_phone);
        tv_dialog_phone_go_phone.setText("继续报备");
        tv_dialog_phone_phone.setVisibility(View.GONE);
        tv_dialog_phone_phone2.setText("确定要取消报备吗？");
        // Leaving runs the same BaseApplication sequence as a successful report in response.
        tv_dialog_phone_cancel.setOnClickListener(v -> {
            dialog.dismiss();
            BaseApplication.addActivity(CustomerPreparationTwoActivity.this);
            BaseApplication.finishActivity();
            BaseApplication.list.clear();
        });
        // Continuing only closes the dialog and keeps the entered data.
        tv_dialog_phone_go_phone.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    private TimeSelector timeSelector;
}
