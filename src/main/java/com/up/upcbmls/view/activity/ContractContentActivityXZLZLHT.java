/*
 * Collects the terms of an office lease contract (写字楼租赁合同) from a form, checks that every field is
 * filled, and sends them to the server. When the reply carries code "101", it opens the returned
 * qyUrl in a TsignH5Plus page. initEvent attaches the listeners. onClick handles checkbox
 * toggling, validation, preview and closing, and calls initData only when validation passes.
 * initData packs the form into a JsonContractXZLZLHT, serializes it with Gson and posts it through
 * RetrofitHelper. Two MyTextWatcher instances keep the uppercase amount fields in step with the
 * lowercase ones, and the image field carries the checkbox choice from onClick to initData.
 */
package com.up.upcbmls.view.activity;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.tsign.h5plus.TsignH5Plus;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.up.upcbmls.R;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.entity.JsonContractXZLZLHT;
import com.up.upcbmls.util.MoneyFormat;
import com.up.upcbmls.util.ToastUtils;
import com.up.upcbmls.util.Tool;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Contract form screen whose view fields are assigned by
 * ContractContentActivityXZLZLHT_ViewBinding and reset to null by its unbind, so no handler here
 * may run after unbinding.
 */
public class ContractContentActivityXZLZLHT extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.et_activity_customer_preparation_add_user_name)
    EditText et_activity_customer_preparation_add_user_name;// 出租方姓名
    @BindView(R.id.et_activity_htnr_dlrxm)
    EditText et_activity_htnr_dlrxm; //法定代表人
    @BindView(R.id.et_activity_htnr_dlrsjh)
    EditText et_activity_htnr_dlrsjh;  //委托人
    @BindView(R.id.et_activity_htnr_hzyj)
    EditText et_activity_htnr_hzyj;  //出租方电话

    @BindView(R.id.et_activity_customer_yfxm)
    EditText et_activity_customer_yfxm; //承租方姓名
    @BindView(R.id.et_activity_customer_yfdlrxm)
    EditText et_activity_customer_yfdlrxm; //法定代表人
    @BindView(R.id.et_activity_customer_yfdlrsjh)
    EditText et_activity_customer_yfdlrsjh; //委托人
    @BindView(R.id.et_activity_customer_yfskgs)
    EditText et_activity_customer_yfskgs; // 承租方电话
    @BindView(R.id.et_activity_customer_yfyhzh)
    EditText et_activity_customer_yfyhzh; // 地址房间号
    @BindView(R.id.et_activity_customer_yfzhmc)
    EditText et_activity_customer_yfzhmc; //面积
    @BindView(R.id.et_activity_customer_zfsj)
    EditText et_activity_customer_zfsj; //租赁期限
    @BindView(R.id.et_activity_customer_fwdi)
    EditText et_activity_customer_fwdi; // 月租金小写
    /**
     * Submit button; a tap runs the whole emptiness check in onClick before anything is sent.
     */
    @BindView(R.id.btn_khlr_next_next)
    Button btn_khlr_next_next;

    @BindView(R.id.tv_app_title_right_text)
    TextView tvAppTitleRightText;
    /**
     * Filled by MyTextWatcher from et_activity_customer_fwdi on each keystroke there, but it stays
     * editable and is still checked for emptiness.
     */
    @BindView(R.id.et_activity_customer_yzjdx)
    EditText etActivityCustomerYzjdx; //月租金大写
    @BindView(R.id.et_activity_customer_zjzffs)
    EditText etActivityCustomerZjzffs;//租金支付方式
    @BindView(R.id.et_activity_customer_zjxx)
    EditText etActivityCustomerZjxx; //押金小写
    /**
     * Mirrors etActivityCustomerZjxx through MyTextWatcher in the same way the monthly rent pair
     * works.
     */
    @BindView(R.id.et_activity_customer_yjdx)
    EditText etActivityCustomerYjdx; //押金大写
    @BindView(R.id.et_activity_customer_qt)
    EditText etActivityCustomerQt;  // 其他
    /**
     * img_1 and img_2 act as one pair of mutually exclusive checkboxes; tapping one shows it
     * checked and the other unchecked.
     */
    @BindView(R.id.img_1)
    ImageView img_1;
    @BindView(R.id.img_2)
    ImageView img_2;
    /**
     * The checkbox choice: "" until a checkbox is tapped, "T" after img_1 and "F" after img_2.
     * onClick refuses to submit while it is still "", and initData turns it into the pp and zp
     * flags.
     */
    private String image = "";


    @Override
    protected int getLayout() {
        return R.layout.activity_workfragment_htnr_xzlzlht;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Assumes the bound views are already assigned, since every line dereferences them; the same
     * activity serves as click listener for all four clickable views.
     */
    @Override
    protected void initEvent() {
        tv_app_title_title.setText("写字楼租赁合同");
        rl_app_title_return.setOnClickListener(this);
        btn_khlr_next_next.setOnClickListener(this);
        // Only the two lowercase fields get watchers, so writing into the uppercase fields cannot
        // fire a watcher again and loop.
        et_activity_customer_fwdi.addTextChangedListener(new MyTextWatcher(R.id.et_activity_customer_fwdi));
        etActivityCustomerZjxx.addTextChangedListener(new MyTextWatcher(R.id.et_activity_customer_zjxx));
        tvAppTitleRightText.setText("合同预览");
        tvAppTitleRightText.setOnClickListener(this);

        img_1.setOnClickListener(this);
        img_2.setOnClickListener(this);
    }

    /**
     * Dispatches on the tapped view's id. Ids with no case, such as taps on the text fields, fall
     * through and do nothing.
     */
    @Override
    public void onClick(View view) {
        // Boxed as Integer so that Glide treats the values as drawable resource ids when loading
        // them.
        Integer unchecked = R.mipmap.checkbox_unsel;
        Integer checked = R.mipmap.checkbox_sel;
        switch (view.getId()) {
            case R.id.img_1:
                // Both images are reloaded on every tap, so tapping the already checked box just
                // redraws the same state.
                image = "T";
                Glide.with(this).load(checked).into(this.img_1);
                Glide.with(this).load(unchecked).into(this.img_2);
                break;
            case R.id.img_2:
                image = "F";
                Glide.with(this).load(unchecked).into(this.img_1);
                Glide.with(this).load(checked).into(this.img_2);
                break;
            case R.id.btn_khlr_next_next:
                // Fields are checked in a fixed order from lessor to lessee to amounts. The first
                // empty one shows its prompt and stops the chain, so only one prompt appears per
                // tap. Only an exactly empty string is rejected; a field holding just spaces
                // passes.
                if (et_activity_customer_preparation_add_user_name.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入出租方姓名");
                } else if (et_activity_htnr_dlrxm.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入法定代表人姓名");
                } else if (et_activity_htnr_dlrsjh.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入委托人姓名");
                } else if (et_activity_htnr_hzyj.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入出租方电话");
                } else if (et_activity_customer_yfxm.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入承租方姓名");
                } else if (et_activity_customer_yfdlrxm.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入法定代表人姓名");
                } else if (et_activity_customer_yfdlrsjh.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入委托人姓名");
                } else if (et_activity_customer_yfskgs.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入承租方电话");
                } else if (et_activity_customer_yfyhzh.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入地址房间号");
                } else if (et_activity_customer_yfzhmc.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入面积");
                } else if (et_activity_customer_zfsj.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入租赁期限");
                } else if (et_activity_customer_fwdi.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入月租金小写");
                } else if (etActivityCustomerYzjdx.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入月租金大写");
                } else if (etActivityCustomerZjzffs.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入租金支付方式");
                } else if (etActivityCustomerZjxx.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入押金小写");
                } else if (etActivityCustomerYjdx.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入押金大写");
                } else if (etActivityCustomerQt.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入其他");
                } else if (image.equals("")) {
                    ToastUtils.showLong(this, "请选择票据");
                }else {
                    // Reached only when all seventeen text fields are non-empty and image is "T"
                    // or "F".
                    initData();
                }
                break;
            case R.id.tv_app_title_right_text:
                Intent intent =new Intent(this, ContractPreviewActivity.class);
                // The preview location is the server_url string resource followed by a fixed
                // percent-encoded PDF path, passed to ContractPreviewActivity under the extra key
                // "url".
                intent.putExtra("url",getString(R.string.server_url) + "contract/%E5%86%99%E5%AD%97%E6%A5%BC%E7%A7%9F%E8%B5%81%E5%90%88%E5%90%8C.pdf");
                startActivity(intent);
                break;
            case R.id.rl_app_title_return:
                finish();
                break;
        }
    }

    /**
     * Inner class so it can reach the activity's fields. The viewId given at construction picks
     * which lowercase field is read and which uppercase field is written.
     */
    public class MyTextWatcher implements TextWatcher {

        private int viewId;

        public MyTextWatcher(int viewId) {
            this.viewId = viewId;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            switch (viewId) {
                case R.id.et_activity_customer_fwdi://月租金小写
                    // Reads the whole field rather than the changed span s. Each keystroke
                    // therefore rewrites the full uppercase text with MoneyFormat.toChinese of the
                    // current value, overwriting any manual edit made there.
                    etActivityCustomerYzjdx.setText(MoneyFormat.toChinese(et_activity_customer_fwdi.getText().toString()));
                    break;
                case R.id.et_activity_customer_zjxx:  //押金小写
                    etActivityCustomerYjdx.setText(MoneyFormat.toChinese(etActivityCustomerZjxx.getText().toString()));
                    break;
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Builds the request body and sends it. The button handler calls it only after validation, so
     * every field read here is non-empty and image is "T" or "F".
     */
    private void initData() {
        String pp = "";
        String zp = "";
        // Maps the checkbox to two opposite strings: "T" gives pp "true" and zp "false", while "F"
        // gives pp "false" and zp "true". Were image still "", both would stay "".
        if (image.equals("T")) {
            zp ="false";
            pp ="true";
        } else if (image.equals("F")) {
            zp ="true";
            pp ="false";
        }
        // Tool.getUser is read twice in this method, here for the id and again below for the
        // account name.
        String userId = Tool.getUser(mContext).getData().getId();
        JsonContractXZLZLHT jsonContractXZLZLHT = new JsonContractXZLZLHT();
        jsonContractXZLZLHT.setJczfName(et_activity_customer_preparation_add_user_name.getText().toString());//出租方姓名
        jsonContractXZLZLHT.setJfddbr(et_activity_htnr_dlrxm.getText().toString()); // 甲方法定人
        jsonContractXZLZLHT.setJwtr(et_activity_htnr_dlrsjh.getText().toString());  //委托人
        jsonContractXZLZLHT.setjPhone(et_activity_htnr_hzyj.getText().toString());  //出租方电话

        jsonContractXZLZLHT.setYczfName(et_activity_customer_yfxm.getText().toString()); //承租方
        jsonContractXZLZLHT.setYfddbr(et_activity_customer_yfdlrxm.getText().toString());  //乙方法定人
        jsonContractXZLZLHT.setYwtr(et_activity_customer_yfdlrsjh.getText().toString()); //委托人

        jsonContractXZLZLHT.setyPhone(et_activity_customer_yfskgs.getText().toString());  //承租方电话
        jsonContractXZLZLHT.setAddress(et_activity_customer_yfyhzh.getText().toString());//地址
        jsonContractXZLZLHT.setArea(et_activity_customer_yfzhmc.getText().toString());  //面积
        jsonContractXZLZLHT.setZlqx(et_activity_customer_zfsj.getText().toString());  // 租赁期限
        jsonContractXZLZLHT.setYzjxx(et_activity_customer_fwdi.getText().toString());  // 月租金小写
        jsonContractXZLZLHT.setYzj(etActivityCustomerYzjdx.getText().toString()); //月租金大写
        jsonContractXZLZLHT.setZffs(etActivityCustomerZjzffs.getText().toString());  //租金支付方式
        jsonContractXZLZLHT.setYjdx(etActivityCustomerZjxx.getText().toString());  //押金小写
        jsonContractXZLZLHT.setYj(etActivityCustomerYjdx.getText().toString());  //押金大写
        jsonContractXZLZLHT.setQt(etActivityCustomerQt.getText().toString());  // 其他

        // Both flags are sent as the strings "true" and "false", not as booleans.
        jsonContractXZLZLHT.setPp(pp); //票据
        jsonContractXZLZLHT.setZp(zp);
        // Gson serializes the filled entity to a JSON string, which goes as the last argument of
        // getContract alongside the plain parameters.
        String jsonstr = new Gson().toJson(jsonContractXZLZLHT);
        // The fourth argument joins the lessor and lessee phones with a comma; for example, phones
        // 123 and 456 give "123,456".
        RetrofitHelper.getInstance().getRetrofitService().getContract("写字楼租赁合同", "TEMPLATE_ID_XZLZLHT", "1", et_activity_htnr_hzyj.getText().toString() + "," + et_activity_customer_yfskgs.getText().toString(), Tool.getUser(mContext).getData().getAccount(), userId, jsonstr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String json) {
                        // Only code "101" leads to a visible action, opening qyUrl under the title
                        // 实名认证-信息填写; any other code ends with no feedback to the user.
                        if (JSONObject.parseObject(json).getString("code").equals("101")) {
                            TsignH5Plus.loadUrl(ContractContentActivityXZLZLHT.this, "实名认证-信息填写", JSONObject.parseObject(json).getString("qyUrl"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Compares the whole toString text, so only a SocketTimeoutException whose
                        // message is exactly "timeout" gets the timeout prompt; every other error
                        // gets the generic busy prompt.
                        if (e.toString().equals("java.net.SocketTimeoutException: timeout")) {
                            ToastUtils.showLong(ContractContentActivityXZLZLHT.this, "请求超时，请稍后再试~");
                        } else {
                            ToastUtils.showLong(ContractContentActivityXZLZLHT.this, "系统繁忙~请稍后再试");
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 显示合同地址的对话框，可复制地址
     *
     * @param address
     */
    public void showDialogCancel(String address) {
        // Shows the contract address with a copy button. address is shown after a fixed label.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this, R.style.DialogTheme);//创建对话框
        // Inflated with no parent, so the AlertDialog becomes the layout's container once set as
        // its view.
        final View vew = View.inflate(this, R.layout.dialog_cancel_htlj, null);
        builder.setView(vew);
        // The dialog is created before the button listeners are attached, so both listeners can
        // capture it and dismiss it.
        final android.app.AlertDialog dialog = builder.create();
        TextView tv_dialog_shop_details_msg = (TextView) vew.findViewById(R.id.tv_dialog_shop_details_msg);
        tv_dialog_shop_details_msg.setText("合同地址：" + address);
        TextView tv_dialog_shop_details_cancel = (TextView) vew.findViewById(R.id.tv_dialog_shop_details_cancel);
        TextView tv_dialog_shop_details_commit = (TextView) vew.findViewById(R.id.tv_dialog_shop_details_commit);
        tv_dialog_shop_details_commit.setOnClickListener(v -> {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies address itself; the "合同地址：" prefix is only part of the shown text.
            cmb.setText(address); //设置内容到剪贴板
            Toast.makeText(this, "复制成功！", Toast.LENGTH_LONG).show();
            dialog.dismiss();
        });
        tv_dialog_shop_details_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Not cancelable, so the back key and outside taps do not close it; only the copy or
        // cancel button does.
        dialog.setCancelable(false);
        dialog.show();
    }

}
