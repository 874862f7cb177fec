/*
 * Collects the terms of a lease intent-money agreement and checks that every field is filled. It
 * then sends the fields as JSON to the contract service and opens the returned signing page when
 * the reply's code is "101". initEvent wires the click handlers and three MyTextWatcher instances,
 * each of which rewrites a second field with the MoneyFormat.toChinese form of an amount field. It
 * also builds the date-time picker that fills tv_yeTai. The submit button checks the fields in a
 * fixed order and stops at the first empty one; only when none is empty does initData read every
 * field and send the request on an IO thread, with the reply handled on the main thread.
 */
package com.up.upcbmls.view.activity;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.up.upcbmls.entity.JsonContractZLYXJXY;
import com.up.upcbmls.util.MoneyFormat;
import com.up.upcbmls.util.ToastUtils;
import com.up.upcbmls.util.Tool;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The view fields below are filled by ContractContentActivityZLYXJXY_ViewBinding from the ids in
 * their annotations; to see what each field carries, trace it through the setter it feeds in
 * initData rather than going by its name.
 */
public class ContractContentActivityZLYXJXY extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.btn_khlr_next_next)
    Button btn_khlr_next_next;
    @BindView(R.id.tv_app_title_right_text)
    TextView tvAppTitleRightText;
    @BindView(R.id.et_activity_customer_preparation_add_user_name)
    EditText etActivityCustomerPreparationAddUserName;
    @BindView(R.id.et_activity_htnr_dlrxm)
    EditText etActivityHtnrDlrxm;
    @BindView(R.id.et_activity_htnr_dlrsjh)
    EditText etActivityHtnrDlrsjh;
    @BindView(R.id.et_activity_htnr_hzyj)
    EditText etActivityHtnrHzyj;
    @BindView(R.id.et_activity_customer_yfxm)
    EditText etActivityCustomerYfxm;
    @BindView(R.id.et_activity_customer_yfdlrxm)
    EditText etActivityCustomerYfdlrxm;
    @BindView(R.id.et_activity_customer_yfskgs)
    EditText etActivityCustomerYfskgs;
    @BindView(R.id.et_activity_customer_yfyhzh)
    EditText etActivityCustomerYfyhzh;
    @BindView(R.id.et_activity_customer_yfzhmc)
    EditText etActivityCustomerYfzhmc;
    @BindView(R.id.et_activity_customer_zfsj)
    EditText etActivityCustomerZfsj;
    @BindView(R.id.et_activity_customer_fwdi)
    EditText etActivityCustomerFwdi;
    @BindView(R.id.et_activity_customer_yzjdx)
    EditText etActivityCustomerYzjdx;
    @BindView(R.id.et_activity_customer_zjzffs)
    EditText etActivityCustomerZjzffs;
    @BindView(R.id.et_activity_customer_zjxx)
    EditText etActivityCustomerZjxx;
    /**
     * Written only by the picker's onTimeSelect, in getTime's yyyy-MM-dd HH:mm form; the submit
     * check treats the literal text "请选择" as no time picked.
     */
    @BindView(R.id.tv_yeTai)
    TextView tv_yeTai;
    /**
     * Tapping this row shows pvCustomLunar, so the picker must already be built when the row
     * becomes clickable.
     */
    @BindView(R.id.lin_activity_kfsj)
    LinearLayout lin_activity_kfsj;
    private TimePickerView pvTime;
    /**
     * Built once in initLunarPicker during initEvent and reused on every tap; its own confirm,
     * cancel and lunar controls also refer to it.
     */
    private TimePickerView pvCustomLunar;
    private TimePickerView pvCustomTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_workfragment_htnr_zlyxjxy;
    }

    @Override
    protected void initEvent() {
        tv_app_title_title.setText("租赁意向金协议");
        rl_app_title_return.setOnClickListener(this);
        btn_khlr_next_next.setOnClickListener(this);
        // Each watcher carries the id of the field it is attached to, so one class can serve all
        // three amount fields. The fields the watchers write into have no watchers of their own,
        // so the mirroring never feeds back into itself.
        etActivityCustomerYfyhzh.addTextChangedListener(new MyTextWatcher(R.id.et_activity_customer_yfyhzh));
        etActivityCustomerFwdi.addTextChangedListener(new MyTextWatcher(R.id.et_activity_customer_fwdi));
        etActivityCustomerZjzffs.addTextChangedListener(new MyTextWatcher(R.id.et_activity_customer_zjzffs));
        tvAppTitleRightText.setText("合同预览");
        tvAppTitleRightText.setOnClickListener(this);
        lin_activity_kfsj.setOnClickListener(this);
        // Runs during initEvent, so pvCustomLunar exists before the lin_activity_kfsj click
        // handler calls show() on it.
        initLunarPicker();
    }

    /**
     * Id picks which source field is read and which target field receives its
     * MoneyFormat.toChinese text; an Id with no matching case leaves every field unchanged.
     */
    public class MyTextWatcher implements TextWatcher {
        private int Id;

        public MyTextWatcher(int id) {
            this.Id = id;
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every edit, so the target field is rewritten on each keystroke and any hand
            // edit there is overwritten by the next change to its source; clearing the source
            // passes an empty string to toChinese.
            switch (Id) {
                case R.id.et_activity_customer_yfyhzh:
                    // Reads the EditText rather than s; by the time onTextChanged runs, both hold
                    // the same changed text.
                    etActivityCustomerYfzhmc.setText(MoneyFormat.toChinese(etActivityCustomerYfyhzh.getText().toString()));
                    break;
                case R.id.et_activity_customer_fwdi:
                    etActivityCustomerYzjdx.setText(MoneyFormat.toChinese(etActivityCustomerFwdi.getText().toString()));
                    break;
                case R.id.et_activity_customer_zjzffs:
                    etActivityCustomerZjxx.setText(MoneyFormat.toChinese(etActivityCustomerZjzffs.getText().toString()));
                    break;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_title_return:
                finish();
                break;
            case R.id.tv_app_title_right_text:
                // Opens ContractPreviewActivity on a fixed document: the url extra is the
                // server_url string resource with the PDF path appended directly, with no
                // separator added.
                Intent intent = new Intent(this, ContractPreviewActivity.class);
                intent.putExtra("url", getString(R.string.server_url) + "contract/lease-intent-agreement.pdf");
                startActivity(intent);
                break;
            case R.id.btn_khlr_next_next:
                // Checks run top to bottom and stop at the first empty field. Each break inside a
                // branch leaves the whole switch, so only one toast shows and initData is reached
                // only when every check passes. The comparison is exact, so a field holding only
                // spaces passes.
                if (etActivityCustomerPreparationAddUserName.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入委托方姓名");
                    break;
                } else if (etActivityHtnrDlrxm.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入代理人姓名");
                    break;
                } else if (etActivityHtnrDlrsjh.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入代理人电话");
                    break;
                } else if (etActivityHtnrHzyj.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入受托方姓名");
                    break;
                } else if (etActivityCustomerYfxm.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入代理人姓名");
                    break;
                } else if (etActivityCustomerYfdlrxm.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入代理人电话");
                    break;
                }
                else if(tv_yeTai.getText().toString().equals("请选择")){
                    ToastUtils.showLong(this, "请选择看房时间");
                    break;
                }
                else if (etActivityCustomerYfskgs.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入房屋地址");
                    break;
                } else if (etActivityCustomerYfyhzh.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入意向金小写");
                    break;
                } else if (etActivityCustomerYfzhmc.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入意向金大写");
                    break;
                } else if (etActivityCustomerZfsj.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入有效服务期");
                    break;
                } else if (etActivityCustomerFwdi.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入违约金小写");
                    break;
                } else if (etActivityCustomerYzjdx.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入违约金大写");
                    break;
                } else if (etActivityCustomerZjzffs.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入居间服务补偿小写");
                    break;
                } else if (etActivityCustomerZjxx.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入居间服务补偿大写");
                    break;
                }
                // Reached only when none of the checks above hit a break.
                initData();
                break;
            case R.id.lin_activity_kfsj:
                pvCustomLunar.show();
                break;
        }
    }

    /**
     * Copies every form field into a JsonContractZLYXJXY, serializes it with Gson and posts it
     * through getContract. The request runs on an IO thread and the callbacks run on the main
     * thread, so they may show toasts and start screens.
     */
    private void initData() {
        // Tool.getUser(mContext) is read twice in this method: here for the id and again for the
        // account argument of the request.
        String userId = Tool.getUser(mContext).getData().getId();
        JsonContractZLYXJXY zlyxjxy = new JsonContractZLYXJXY();
        zlyxjxy.setName(etActivityCustomerPreparationAddUserName.getText().toString());
        zlyxjxy.setAgentName(etActivityHtnrDlrxm.getText().toString());
        zlyxjxy.setAgentPhone(etActivityHtnrDlrsjh.getText().toString());
        zlyxjxy.setyName(etActivityHtnrHzyj.getText().toString());
        zlyxjxy.setyAgentName(etActivityCustomerYfxm.getText().toString());
        zlyxjxy.setyAgentPhone(etActivityCustomerYfdlrxm.getText().toString());
        zlyxjxy.setKfsj(tv_yeTai.getText().toString());
        zlyxjxy.setAddress(etActivityCustomerYfskgs.getText().toString());
        zlyxjxy.setYxj(etActivityCustomerYfyhzh.getText().toString());
        zlyxjxy.setYxjdx(etActivityCustomerYfzhmc.getText().toString());
        zlyxjxy.setYxfwq(etActivityCustomerZfsj.getText().toString());
        zlyxjxy.setWyj(etActivityCustomerFwdi.getText().toString());
        zlyxjxy.setWyjdx(etActivityCustomerYzjdx.getText().toString());
        zlyxjxy.setBcj(etActivityCustomerZjzffs.getText().toString());
        zlyxjxy.setBcjdx(etActivityCustomerZjxx.getText().toString());
        // Gson names the JSON keys after the entity's fields unless that class declares other
        // names.
        String json = new Gson().toJson(zlyxjxy);
        // Arguments in order: the agreement title, a template id constant, the literal "1", the
        // texts of etActivityHtnrDlrsjh and etActivityCustomerYfdlrxm joined by a comma, the
        // user's account, the user id and the JSON body. For example, fields holding 111 and 222
        // give "111,222", so swapping the concatenation changes which number comes first.
        RetrofitHelper.getInstance().getRetrofitService()
                .getContract("租赁意向金协议","TEMPLATE_ID_ZLYXJXY",
                        "1", etActivityHtnrDlrsjh.getText().toString()
                                + ","+etActivityCustomerYfdlrxm.getText().toString(), Tool.getUser(mContext).getData().getAccount(), userId,
                        json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        // The reply is parsed as JSON, and only code "101" leads anywhere: the
                        // qyUrl from the same reply is opened in TsignH5Plus with the given page
                        // title. Any other code ends the call with no message to the user.
                        if (JSONObject.parseObject(s).getString("code").equals("101")) {
                            TsignH5Plus.loadUrl(ContractContentActivityZLYXJXY.this, "实名认证-信息填写", JSONObject.parseObject(s).getString("qyUrl"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Matches the exact toString of a SocketTimeoutException whose message is
                        // "timeout"; any other error text, including a timeout with a different
                        // message, gets the generic busy toast.
                        if (e.toString().equals("java.net.SocketTimeoutException: timeout")) {
                            ToastUtils.showLong(ContractContentActivityZLYXJXY.this, "请求超时，请稍后再试~");
                        } else {
                            ToastUtils.showLong(ContractContentActivityZLYXJXY.this, "系统繁忙~请稍后再试");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Shows a modal dialog with the given address after a label. Confirm copies the address, shows
     * a toast and closes; cancel only closes. setCancelable(false) stops back presses and outside
     * taps from closing it, so one of the two buttons must be used.
     */
    public void showDialogCancel(String address) {
        //获取AlertDialog对象
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_cancel_htlj, null);
        builder.setView(view);
        // Kept in a final local so both click handlers below can dismiss the same dialog.
        final AlertDialog dialog = builder.create();
        TextView tv_dialog_shop_details_msg = (TextView) view.findViewById(R.id.tv_dialog_shop_details_msg);
        tv_dialog_shop_details_msg.setText("合同地址：" + address);
        TextView tv_dialog_shop_details_cancel = (TextView) view.findViewById(R.id.tv_dialog_shop_details_cancel);
        TextView tv_dialog_shop_details_commit = (TextView) view.findViewById(R.id.tv_dialog_shop_details_commit);
        tv_dialog_shop_details_commit.setOnClickListener(v -> {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the address itself; the "合同地址：" prefix is only part of the shown text.
            cmb.setText(address);
            Toast.makeText(this, "复制成功！", Toast.LENGTH_LONG).show();
            dialog.dismiss();
        });
        tv_dialog_shop_details_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Formats to minute precision in the device's default time zone and locale; seconds are
     * dropped, matching the picker, which hides its seconds wheel.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }


    /**
     * Builds the custom picker once. It starts at the current time, is limited to the startDate to
     * endDate range, and writes the chosen time to tv_yeTai through onTimeSelect. Its custom
     * layout supplies the confirm, cancel and lunar-toggle controls, which are wired in
     * customLayout.
     */
    private void initLunarPicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 1 here and month 2 below are the second and
        // third months; the time of day is kept from getInstance().
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        // Further down the chain, setType's last false hides the seconds wheel and
        // setOutSideCancelable(false) ignores outside taps, so only the layout's confirm and
        // cancel controls close the picker.
        endDate.set(2069, 2, 28);
        //时间选择器
        pvCustomLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Called only through returnData() from the confirm control; cancel dismisses
                // without it, which leaves tv_yeTai unchanged.
                tv_yeTai.setText(getTime(date));
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // pvCustomLunar is read when the control is clicked, after build()
                                // has assigned it, so the reference from inside its own builder is
                                // non-null by then.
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
                                // Each change of the box switches the picker between lunar and
                                // solar display.
                                pvCustomLunar.setLunarCalendar(!pvCustomLunar.isLunarCalendar());
                                //农历与公历切换时调整滚轮宽度
                                float scale = 0.8F;
                                float scale2 = 1.0f;

                                // Here v is the customLayout root captured from the enclosing
                                // method, not the checkbox. When checked, the year wheel gets
                                // weight 0.8 and every other wheel 1.0; when unchecked, the year
                                // gets 1.0 and the others 1.1. The year-to-wheel ratio is
                                // therefore 0.8:1 in one state and 1:1.1 in the other.
                                setTimePickerChildWeight(v, isChecked ? scale : scale2, !isChecked ? 1.1f : 1.0f);
                            }
                        });

                    }

                    // Assumes the container with id timepicker is a LinearLayout whose first child
                    // is the year wheel; every child's params are cast to
                    // LinearLayout.LayoutParams. Setting the params again makes the layout apply
                    // the new weights.
                    private void setTimePickerChildWeight(View v, float scale, float scale1) {
                        ViewGroup wheelView = (ViewGroup) v.findViewById(R.id.timepicker);
                        View year_wv = wheelView.getChildAt(0);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) year_wv.getLayoutParams();
                        params.weight = scale;
                        year_wv.setLayoutParams(params);
                        for (int i = 1; i < wheelView.getChildCount(); i++) {
                            View child = wheelView.getChildAt(i);
                            LinearLayout.LayoutParams childParams = (LinearLayout.LayoutParams) child.getLayoutParams();
                            childParams.weight = scale1;
                            child.setLayoutParams(childParams);
                        }
                    }
                })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, true, true, false})
                .isCenterLabel(false)
                .setDividerColor(Color.RED)
                .setOutSideCancelable(false)
                .build();
    }


}
