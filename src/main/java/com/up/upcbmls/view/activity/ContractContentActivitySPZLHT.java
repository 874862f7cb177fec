/*
 * Collects the terms of a shop lease contract (商铺租赁合同) from sixteen text fields and starts an
 * online signing flow for it. The submit button checks the fields in a fixed order and stops at
 * the first empty one. Once all are filled, initData() copies them into a JsonContractSPZLHT,
 * serializes it with Gson and sends it through the Retrofit service on an RxJava IO thread. A
 * "101" reply opens the returned qyUrl in TsignH5Plus. Three TextWatchers keep each numeric amount
 * field mirrored into its 大写 field, and the title-bar text opens a PDF preview in
 * ContractPreviewActivity.
 */
package com.up.upcbmls.view.activity;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.tsign.h5plus.TsignH5Plus;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.up.upcbmls.R;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.entity.JsonContractSPZLHT;
import com.up.upcbmls.util.MoneyFormat;
import com.up.upcbmls.util.ToastUtils;
import com.up.upcbmls.util.Tool;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 商铺租赁合同
 */
public class ContractContentActivitySPZLHT extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tv_app_title_title)
    TextView                tv_app_title_title;
    @BindView(R.id.rl_app_title_return)
    RelativeLayout          rl_app_title_return;
    @BindView(R.id.et_activity_htnr_dlrxm)  //出租方地址
    EditText                et_activity_htnr_dlrxm;
    @BindView(R.id.et_activity_htnr_dlrsjh)  //出租方电话
    EditText                et_activity_htnr_dlrsjh;
    @BindView(R.id.et_activity_htnr_hzyj)   // 承租方姓名
    EditText                et_activity_htnr_hzyj;
    @BindView(R.id.et_activity_customer_yfxm)   // 承租方地址
    EditText                et_activity_customer_yfxm;
    @BindView(R.id.et_activity_customer_yfdlrxm)   // 承租方电话
    EditText                et_activity_customer_yfdlrxm;
    @BindView(R.id.et_activity_customer_yfdlrsjh)   // 地址
    EditText                et_activity_customer_yfdlrsjh;
    @BindView(R.id.et_activity_customer_yfskgs)    //面积
    EditText                et_activity_customer_yfskgs;
    @BindView(R.id.et_activity_customer_yfyhzh)   // 租铺期限
    EditText                et_activity_customer_yfyhzh;
    @BindView(R.id.et_activity_customer_yfzhmc)   //  免租金期限
    EditText                et_activity_customer_yfzhmc;
    @BindView(R.id.et_activity_customer_zfsj)    //  租金小写
    EditText                et_activity_customer_zfsj;
    @BindView(R.id.et_activity_customer_fwdi)   //  租金大写
    EditText                et_activity_customer_fwdi;
    @BindView(R.id.et_activity_customer_wtf)   //  押金小写
    EditText                et_activity_customer_wtf;
    @BindView(R.id.et_activity_customer_wtdlr)    //  押金大写
    EditText                et_activity_customer_wtdlr;
    @BindView(R.id.et_activity_customer_wtdlrdh)    //  物业押金小写
    EditText                et_activity_customer_wtdlrdh;
    @BindView(R.id.et_activity_customer_stf)      //  物业押金大写
    EditText                et_activity_customer_stf;
    @BindView(R.id.et_activity_customer_preparation_add_user_name)      //  出租方姓名
    EditText                et_activity_customer_preparation_add_user_name;
    @BindView(R.id.btn_khlr_next_next)
    Button                  btn_khlr_next_next;
    @BindView(R.id.tv_app_title_right_text)
    TextView tvAppTitleRightText;


    @Override
    protected int getLayout() {
        return R.layout.activity_workfragment_htnr_spzlht;
    }

    /**
     * Only delegates to BaseActivity; all screen setup happens in initEvent().
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    /**
     * Sets the title text, registers the click targets and attaches the amount-mirroring watchers.
     */
    @Override
    protected void initEvent() {
        tv_app_title_title.setText("商铺租赁合同");

        rl_app_title_return.setOnClickListener(this);
        btn_khlr_next_next.setOnClickListener(this);

        // Each watcher is built with the id of the field it watches, so one MyTextWatcher class
        // can serve all three amount fields. Only these three source fields get a watcher, so
        // writing into their 大写 partners never triggers another watcher.
        et_activity_customer_zfsj.addTextChangedListener(new MyTextWatcher(R.id.et_activity_customer_zfsj));
        et_activity_customer_wtf.addTextChangedListener(new MyTextWatcher(R.id.et_activity_customer_wtf));
        et_activity_customer_wtdlrdh.addTextChangedListener(new MyTextWatcher(R.id.et_activity_customer_wtdlrdh));
        tvAppTitleRightText.setText("合同预览");
        tvAppTitleRightText.setOnClickListener(this);

    }

    /**
     * Dispatches on the clicked view's id; the three ids handled are the ones registered in
     * initEvent().
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_title_return:
                finish();
                break;
            case R.id.btn_khlr_next_next:
                // The else-if chain reports only the first empty field, in the order shown.
                // Because it tests equals(""), text made only of spaces counts as filled.
                if (et_activity_customer_preparation_add_user_name.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入出租方姓名");
                } else if (et_activity_htnr_dlrxm.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入出租方地址");
                } else if (et_activity_htnr_dlrsjh.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入出租方电话");
                } else if (et_activity_htnr_hzyj.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入承租方姓名");
                } else if (et_activity_customer_yfxm.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入承租方地址");
                } else if (et_activity_customer_yfdlrxm.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入承租方电话");
                } else if (et_activity_customer_yfdlrsjh.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入地址");
                } else if (et_activity_customer_yfskgs.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入面积");
                }else if (et_activity_customer_yfyhzh.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入租铺期限");
                }else if (et_activity_customer_yfzhmc.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入免租金期限");
                }else if (et_activity_customer_zfsj.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入租金小写");
                }else if (et_activity_customer_fwdi.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入租金大写");
                }else if (et_activity_customer_wtf.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入押金小写");
                }else if (et_activity_customer_wtdlr.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入押金大写");
                }else if (et_activity_customer_wtdlrdh.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入物业押金小写");
                }else if (et_activity_customer_stf.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入物业押金大写");
                } else {
                    initData();
                }
                break;
            // This case is last in the switch, so its missing break cannot fall through into
            // anything.
            case R.id.tv_app_title_right_text:
                Intent intent  = new Intent(ContractContentActivitySPZLHT.this, ContractPreviewActivity.class);
                // The preview URL is the server_url string resource plus a fixed percent-encoded
                // PDF path, so it does not depend on anything typed on this screen.
                intent.putExtra("url",getString(R.string.server_url) + "contract/%E5%95%86%E9%93%BA%E7%A7%9F%E8%B5%81%E5%90%88%E5%90%8C.pdf");
                startActivity(intent);
        }
    }

    /**
     * Copies every field into the entity by position, following the setter names rather than the
     * field names. For example, et_activity_htnr_dlrxm becomes the lessor address (setJczfAddress)
     * and et_activity_customer_yfdlrxm becomes the lessee phone (setYczfPhone).
     */
    private void initData() {
        JsonContractSPZLHT jsonContractSPZLHT = new JsonContractSPZLHT();
        jsonContractSPZLHT.setJczfName(et_activity_customer_preparation_add_user_name.getText().toString());
        jsonContractSPZLHT.setJczfAddress(et_activity_htnr_dlrxm.getText().toString());
        jsonContractSPZLHT.setJczfPhone(et_activity_htnr_dlrsjh.getText().toString());
        jsonContractSPZLHT.setYczfName(et_activity_htnr_hzyj.getText().toString());
        jsonContractSPZLHT.setYczfAddress(et_activity_customer_yfxm.getText().toString());
        jsonContractSPZLHT.setYczfPhone(et_activity_customer_yfdlrxm.getText().toString());
        jsonContractSPZLHT.setAddress(et_activity_customer_yfdlrsjh.getText().toString());
        jsonContractSPZLHT.setArea(et_activity_customer_yfskgs.getText().toString());
        jsonContractSPZLHT.setZpqx(et_activity_customer_yfyhzh.getText().toString());
        jsonContractSPZLHT.setMzjqx(et_activity_customer_yfzhmc.getText().toString());
        jsonContractSPZLHT.setZj(et_activity_customer_zfsj.getText().toString());
        jsonContractSPZLHT.setZjdx(et_activity_customer_fwdi.getText().toString());
        jsonContractSPZLHT.setYj(et_activity_customer_wtf.getText().toString());
        jsonContractSPZLHT.setYjdx(et_activity_customer_wtdlr.getText().toString());
        jsonContractSPZLHT.setWyyj(et_activity_customer_wtdlrdh.getText().toString());
        jsonContractSPZLHT.setWyyjdx(et_activity_customer_stf.getText().toString());

        // The whole entity travels as this one JSON string in the last argument of getContract().
        Gson gson = new Gson();
        String json = gson.toJson(jsonContractSPZLHT);

        // Arguments, in order: contract title, a template key, the constant "1", the lessor and
        // lessee phones joined by a comma (for example "111" and "222" give "111,222"), and the
        // current user's account and id from Tool.getUser().
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .getContract("商铺租赁合同", "TEMPLATE_ID_SPZLHT", "1", et_activity_htnr_dlrsjh.getText().toString() + "," + et_activity_customer_yfdlrxm.getText().toString(),
                        Tool.getUser(mContext).getData().getAccount(), Tool.getUser(mContext).getData().getId(), json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    // Runs on the main thread because of
                    // observeOn(AndroidSchedulers.mainThread()), so it can start the signing UI
                    // directly.
                    @Override
                    public void onNext(String string) {
                        // The reply is parsed as a JSON object. Only a code of "101" leads to any
                        // action; any other code ends the request with no message to the user.
                        String code = JSONObject.parseObject(string).getString("code");
                        if (code.equals("101")) {
                            // The reply text is parsed a second time to read qyUrl, the page that
                            // TsignH5Plus then loads.
                            String qyUrl = JSONObject.parseObject(string).getString("qyUrl");

                            TsignH5Plus.loadUrl(ContractContentActivitySPZLHT.this, "实名认证-信息填写", qyUrl);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Matches the exception's full toString() text, so only a
                        // SocketTimeoutException whose message is exactly "timeout" gets the
                        // timeout toast. Every other error, including differently worded timeouts,
                        // gets the generic busy message.
                        if (e.toString().equals("java.net.SocketTimeoutException: timeout")) {
                            ToastUtils.showLong(ContractContentActivitySPZLHT.this, "请求超时，请稍后再试~");
                        } else {
                            ToastUtils.showLong(ContractContentActivitySPZLHT.this, "系统繁忙~请稍后再试");
                        }
                    }

                    // Left empty because all handling happens in onNext() and onError().
                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * Shows the given contract URL in a dialog. The confirm view copies the URL to the clipboard
     * and closes the dialog; the cancel view only closes it.
     */
    public void showDialogCancel(String url) {
        //传入上下文
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(ContractContentActivitySPZLHT.this, R.style.DialogTheme);
        View mView = View.inflate(ContractContentActivitySPZLHT.this, R.layout.dialog_cancel_htlj, null);
        mBuilder.setView(mView);
        // The dialog is created before the listeners and held in a final local, so both click
        // handlers can dismiss it.
        final AlertDialog dialog = mBuilder.create();


        TextView tv_jsz = mView.findViewById(R.id.tv_dialog_shop_details_msg);
        TextView tv_qxgz = mView.findViewById(R.id.tv_dialog_shop_details_cancel);
        TextView tv_qdgz = mView.findViewById(R.id.tv_dialog_shop_details_commit);
        tv_jsz.setText("合同地址：" + url);

        tv_qdgz.setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE);
            // Copies the url itself; the "合同地址：" prefix is only part of the shown text.
            cm.setText(url);
            Toast.makeText(ContractContentActivitySPZLHT.this, "复制成功！", Toast.LENGTH_LONG).show();
            dialog.dismiss();

        });

        tv_qxgz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Because the dialog is not cancelable, tapping outside it also leaves it open, so only
        // the two text views can close it.
        dialog.setCancelable(false);//禁用返回键
        dialog.show();
    }


    /**
     * Inner (non-static) class, so it can write into the activity's 大写 fields. The Id passed in
     * picks which source and target pair it keeps in step.
     */
    public class MyTextWatcher implements TextWatcher {

        /**
         * Always one of the three amount-field ids passed in initEvent().
         */
        private int Id;

        public MyTextWatcher(int Id) {
            this.Id = Id;
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * Fires on every edit, so typing "12" updates the paired field after "1" and again after
         * "12". It reads the source EditText again rather than using s, and replaces the partner's
         * whole text with MoneyFormat.toChinese of that value. Any manual edit to the partner
         * field is overwritten on the next change.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            switch (Id) {
                case R.id.et_activity_customer_zfsj:

                    et_activity_customer_fwdi.setText(MoneyFormat.toChinese(et_activity_customer_zfsj.getText().toString()));

                    break;
                case R.id.et_activity_customer_wtf:

                    et_activity_customer_wtdlr.setText(MoneyFormat.toChinese(et_activity_customer_wtf.getText().toString()));

                    break;
                case R.id.et_activity_customer_wtdlrdh:

                    et_activity_customer_stf.setText(MoneyFormat.toChinese(et_activity_customer_wtdlrdh.getText().toString()));

                    break;
                // Not reached by any watcher created in initEvent(), since each is given one of
                // the three ids above.
                default:
                    break;
            }
        }

        /**
         * Left empty because the mirroring is already done in onTextChanged().
         */
        @Override
        public void afterTextChanged(Editable s) {

        }
    }

}
