/*
 * Collects the fields of a viewing-confirmation contract, checks them, and sends them to the
 * server to create the contract. initEvent sets the title texts, wires one click handler for the
 * return, next, preview and time row views, and builds the time picker whose choice is written
 * into tv_yeTai. Pressing next checks eight inputs in order and, only when all are non-empty,
 * initData packs them into a JsonContractKFQRS, turns it into JSON with Gson and calls getContract
 * on an IO thread. The reply is handled on the main thread, and a code of "101" opens the returned
 * qyUrl through TsignH5Plus.
 */
package com.up.upcbmls.view.activity;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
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

import cn.tsign.h5plus.TsignH5Plus;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.up.upcbmls.R;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.entity.JsonContractKFQRS;
import com.up.upcbmls.util.ToastUtils;
import com.up.upcbmls.util.Tool;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * A single onClick serves every clickable view here and tells them apart by view id, so a new
 * clickable view needs both a listener in initEvent and a case in the switch.
 */
public class ContractContentActivityKFQRS extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;

    @BindView(R.id.btn_khlr_next_next)
    Button btn_khlr_next_next;
    @BindView(R.id.iv_app_title_return)
    ImageView ivAppTitleReturn;
    @BindView(R.id.tv_app_title_right_text)
    TextView tvAppTitleRightText;
    @BindView(R.id.iv_app_title_fx)
    ImageView ivAppTitleFx;
    @BindView(R.id.tv_app_title_fx)
    TextView tvAppTitleFx;
    @BindView(R.id.rl_app_title_share)
    RelativeLayout rlAppTitleShare;
    @BindView(R.id.iv_app_title_right)
    ImageView ivAppTitleRight;
    @BindView(R.id.rl_app_title_right)
    RelativeLayout rlAppTitleRight;
    @BindView(R.id.ll_app_title)
    LinearLayout llAppTitle;
    @BindView(R.id.tv_dktj)
    TextView tvDktj;

    @BindView(R.id.et_activity_customer_wtf)
    EditText etActivityCustomerWtf;
    @BindView(R.id.et_activity_customer_wtdlr)
    EditText etActivityCustomerWtdlr;
    @BindView(R.id.et_activity_customer_wtdlrdh)
    EditText etActivityCustomerWtdlrdh;
    @BindView(R.id.et_activity_customer_stf)
    EditText etActivityCustomerStf;
    @BindView(R.id.et_activity_customer_stdlr)
    EditText etActivityCustomerStdlr;
    @BindView(R.id.et_activity_customer_stdlrdh)
    EditText etActivityCustomerStdlrdh;
    /**
     * Holds the viewing time chosen in the picker as text; validation treats it as empty until a
     * time is picked, and initData sends it as kftime.
     */
    @BindView(R.id.tv_yeTai)
    TextView tv_yeTai;
    @BindView(R.id.et_activity_customer_fwdi)
    EditText etActivityCustomerFwdi;
    /**
     * This row is the tap target that opens the time picker; tv_yeTai is only the text it
     * displays.
     */
    @BindView(R.id.lin_activity_kfsj)
    LinearLayout lin_activity_kfsj;


    /**
     * pvCustomLunar is assigned in initLunarPicker; onClick calls show on it, so a tap on the time
     * row before initLunarPicker has run would hit a null reference.
     */
    private TimePickerView pvTime, pvCustomTime, pvCustomLunar;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_workfragment_htnr_two;
    }


    @Override
    protected void initEvent() {
        tv_app_title_title.setText("看房确认书");

        rl_app_title_return.setOnClickListener(this);
        btn_khlr_next_next.setOnClickListener(this);
        tvAppTitleRightText.setText("合同预览");
        tvAppTitleRightText.setOnClickListener(this);







        lin_activity_kfsj.setOnClickListener(this);



        initLunarPicker();

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.rl_app_title_return:
                finish();
                break;
            case R.id.btn_khlr_next_next:

                // The checks run top to bottom and only the first empty field shows a toast; for
                // example, with the first name filled but the agent name empty, the user sees
                // "请输入委托代理人姓名" and nothing else runs. Only an exactly empty string fails, so input
                // made only of spaces passes.
                if (etActivityCustomerWtf.getText().toString().equals("")){
                    ToastUtils.showLong(ContractContentActivityKFQRS.this,"请输入委托方姓名");
                }else if (etActivityCustomerWtdlr.getText().toString().equals("")){
                    ToastUtils.showLong(ContractContentActivityKFQRS.this,"请输入委托代理人姓名");
                }else if (etActivityCustomerWtdlrdh.getText().toString().equals("")){
                    ToastUtils.showLong(ContractContentActivityKFQRS.this,"请输入委托代理人电话");
                }else if (etActivityCustomerStf.getText().toString().equals("")){
                    ToastUtils.showLong(ContractContentActivityKFQRS.this,"请输入受托方姓名");
                }else if (etActivityCustomerStdlr.getText().toString().equals("")){
                    ToastUtils.showLong(ContractContentActivityKFQRS.this,"请输入受托代理人姓名");
                }else if (etActivityCustomerStdlrdh.getText().toString().equals("")){
                    ToastUtils.showLong(ContractContentActivityKFQRS.this,"请输入受托代理人电话");
                }else if (tv_yeTai.getText().toString().equals("")){
                    ToastUtils.showLong(ContractContentActivityKFQRS.this,"请选择看房时间");
                }else if (etActivityCustomerFwdi.getText().toString().equals("")){
                    ToastUtils.showLong(ContractContentActivityKFQRS.this,"请输入位置");
                }else {
                    // Reached only when all eight checked values are non-empty; no other format
                    // check is made before sending.
                    initData();
                }
                break;

            case R.id.lin_activity_kfsj:
                // Opens the picker; its result reaches tv_yeTai only through the finish button's
                // returnData call inside initLunarPicker.
                pvCustomLunar.show();
                break;

            case R.id.tv_app_title_right_text:
                //预览跳转
                Intent intent = new Intent(this, ContractPreviewActivity.class);
                // The preview URL is the server_url string resource with a fixed, percent-encoded
                // PDF path appended, so it does not depend on what the user typed.
                intent.putExtra("url", getString(R.string.server_url) + "contract/%E7%9C%8B%E6%88%BF%E7%A1%AE%E8%AE%A4%E4%B9%A6.pdf");
                startActivity(intent);

                break;
        }
    }

    private void initData() {
        // The logged-in user's id, sent below as accid; the same user object also supplies the
        // account argument.
        String accid = Tool.getUser(mContext).getData().getId();
        //合同模板信息
        JsonContractKFQRS jsonContractKFQRS = new JsonContractKFQRS();
        jsonContractKFQRS.setWtname(etActivityCustomerWtf.getText().toString());
        jsonContractKFQRS.setWtdlname(etActivityCustomerWtdlr.getText().toString());
        jsonContractKFQRS.setWtdlphone(etActivityCustomerWtdlrdh.getText().toString());
        jsonContractKFQRS.setStname(etActivityCustomerStf.getText().toString());
        jsonContractKFQRS.setStdlname(etActivityCustomerStdlr.getText().toString());
        jsonContractKFQRS.setStdlphone(etActivityCustomerStdlrdh.getText().toString());
        jsonContractKFQRS.setKftime(tv_yeTai.getText().toString());
        jsonContractKFQRS.setFaddress(etActivityCustomerFwdi.getText().toString());
        Gson gson = new Gson();
        // Gson writes the entity's fields to a JSON string, which is passed as template_source.
        String template_source = gson.toJson(jsonContractKFQRS);
        // Arguments in order: contract title, template id literal, "1", the two agents' phones
        // joined by a comma, user account, user id and the JSON; with phones "111" and "222" the
        // fourth argument is "111,222".
        RetrofitHelper.getInstance().getRetrofitService().getContract(
                "看房确认书",
                "TEMPLATE_ID_KFQRS",
                "1",
                etActivityCustomerWtdlrdh.getText().toString() + "," + etActivityCustomerStdlrdh.getText().toString(),
                Tool.getUser(mContext).getData().getAccount(),
                accid,
                template_source)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {

                    @Override
                    public void onNext(String s) {
                        // The reply is parsed as JSON and only a code of "101" does anything,
                        // opening qyUrl in TsignH5Plus; any other code ends without a message to
                        // the user.
                        if (JSONObject.parseObject(s).getString("code").equals("101")) {
                            //有返回数据
                            TsignH5Plus.loadUrl(ContractContentActivityKFQRS.this, "实名认证-信息填写", JSONObject.parseObject(s).getString("qyUrl"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A timeout is recognised only when the exception's string equals this
                        // exact text; any other error, including a timeout whose message reads
                        // differently, gets the general busy toast.
                        if (e.toString().equals("java.net.SocketTimeoutException: timeout")) {
                            ToastUtils.showLong(ContractContentActivityKFQRS.this, "请求超时，请稍后再试~");
                        } else {
                            ToastUtils.showLong(ContractContentActivityKFQRS.this, "系统繁忙~请稍后再试");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Shows address with two buttons. The dialog is not cancelable, so only those buttons close
     * it.
     */
    public void showDialogCancel(String address) {
        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_cancel_htlj, null);
        builder.setView(view);
        // The dialog is created before the listeners are set so both click handlers can capture it
        // and dismiss it.
        AlertDialog dialog = builder.create();

        TextView  tv_dialog_shop_details_msg = (TextView) view.findViewById(R.id.tv_dialog_shop_details_msg);
        // The message shows a fixed label in front of the address, while the copy button puts only
        // the bare address on the clipboard.
        tv_dialog_shop_details_msg.setText("合同地址：" + address);
        TextView tv_dialog_shop_details_cancel = (TextView) view.findViewById(R.id.tv_dialog_shop_details_cancel);
        TextView tv_dialog_shop_details_commit = (TextView) view.findViewById(R.id.tv_dialog_shop_details_commit);

        tv_dialog_shop_details_commit.setOnClickListener(view1 -> {
            //获取系统剪贴板
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies address itself; the "合同地址：" prefix is only part of the shown text.
            clipboard.setText(address);
            Toast.makeText(this, "复制成功！", Toast.LENGTH_LONG).show();
            dialog.dismiss();
        });

        tv_dialog_shop_details_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setCancelable(false);
        dialog.show();
    }


    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Minute precision, with no seconds, matching the picker's hidden seconds column; a new
        // formatter per call uses the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }




    private void initLunarPicker() {
        // The wheels open on the current moment; the range set below limits how far the user can
        // scroll.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from zero, so the month argument 1 here means February and 2 below
        // means March; set leaves the current time of day unchanged.
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2069, 2, 28);

        // The chosen date, formatted by getTime, goes into tv_yeTai, which is what validation and
        // initData read.
        pvCustomLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv_yeTai.setText(getTime(date));
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {

                    @Override
                    public void customLayout(final View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        final CheckBox cb_lunar = (CheckBox) v.findViewById(R.id.cb_lunar);
                        final ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData passes the current wheel selection to the
                                // OnTimeSelectListener above, then dismiss closes the picker.
                                pvCustomLunar.returnData();
                                pvCustomLunar.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Cancel only closes the picker, so tv_yeTai keeps whatever it
                                // showed before.
                                pvCustomLunar.dismiss();
                            }
                        });
                        cb_lunar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                                // Lunar mode is toggled by flipping its current state rather than
                                // by reading isCheck, so box and mode stay in step only while each
                                // check change causes exactly one flip.
                                pvCustomLunar.setLunarCalendar(!pvCustomLunar.isLunarCalendar());
                                // Checked gives the first column weight 0.8 and the others 1.0;
                                // unchecked gives the first 1.0 and the others 1.1.
                                setTimePickerChildWeight(v, isCheck ? 0.8f : 1.0f, !isCheck ? 1.1f : 1.0f);
                            }
                        });
                    }

                    // Gives the first child of the timepicker container weight f and every later
                    // child weight f2; each child's layout params must be
                    // LinearLayout.LayoutParams or the cast throws.
                    private void setTimePickerChildWeight(View v, float f, float f2) {
                        ViewGroup viewGroup = (ViewGroup) v.findViewById(R.id.timepicker);
                        View childAt = viewGroup.getChildAt(0);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) childAt.getLayoutParams();
                        layoutParams.weight = f;
                        childAt.setLayoutParams(layoutParams);
                        for (int i = 1; i < viewGroup.getChildCount(); i++) {
                            View childAt2 = viewGroup.getChildAt(i);
                            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) childAt2.getLayoutParams();
                            layoutParams2.weight = f2;
                            childAt2.setLayoutParams(layoutParams2);
                        }
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, false})
                .isCenterLabel(false)
                .setDividerColor(Color.RED)
                .setOutSideCancelable(false)
            .build();
    }



}
