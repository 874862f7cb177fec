/*
 * Collects the details of a shop transfer contract on one form, checks that every field is filled,
 * and sends them through RetrofitHelper. initEvent routes the title bar, the submit button and the
 * preview link to onClick, and attaches a watcher that mirrors the transfer fee in figures into
 * the uppercase fee field. A tap on submit runs the validation chain in onClick; only when it
 * passes does initData pack the fields into a JsonContract, serialise it with Gson and post it. A
 * reply coded "101" opens the returned URL in TsignH5Plus. showDialogCancel is a separate popup
 * that shows a contract address and can copy it.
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
import com.up.upcbmls.entity.JsonContract;
import com.up.upcbmls.util.MoneyFormat;
import com.up.upcbmls.util.ToastUtils;
import com.up.upcbmls.util.Tool;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class ContractContentActivitySPZR extends BaseActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;

    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;

    /**
     * Registers this activity as the click listener for three views, so all of them land in
     * onClick. The watcher goes only on the figure field, so writing into
     * et_activity_customer_fwdi triggers no conversion and cannot loop back.
     */
    @Override
    protected void initEvent() {
        tv_app_title_title.setText("商铺转让");
        tvAppTitleRightText.setText("合同预览");
        rl_app_title_return.setOnClickListener(this);
        btn_khlr_next_next.setOnClickListener(this);
        tvAppTitleRightText.setOnClickListener(this);
        et_activity_customer_zfsj.addTextChangedListener(new MyTextWatcher(R.id.et_activity_customer_zfsj));
    }

    /**
     * Stores the id of the field it is attached to; onTextChanged acts only when that id is
     * et_activity_customer_zfsj.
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
            if (Id == R.id.et_activity_customer_zfsj) {
                et_activity_customer_fwdi.setText(MoneyFormat.toChinese(et_activity_customer_zfsj.getText().toString()));
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_app_title_return:
                finish();
                break;
            // Fields are checked top to bottom, and the first empty one shows its prompt and ends
            // the chain, so initData runs only when none is empty. The test is equals(""), so text
            // made only of spaces passes. The prompts show what each field holds:
            // et_activity_htnr_dlrxm is the transferor's phone and et_activity_htnr_dlrsjh the
            // transferee's name.
            case R.id.btn_khlr_next_next:
                if (et_activity_customer_preparation_add_user_name.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入转让方姓名");
                } else if (et_activity_htnr_dlrxm.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入转让方电话");
                } else if (et_activity_htnr_dlrsjh.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入受让方姓名");
                } else if (et_activity_htnr_hzyj.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入受让方电话");
                }else if (et_activity_customer_yfxm.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入房东姓名");
                }else if (et_activity_customer_yfdh.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入房东电话");
                }else if (et_activity_customer_yfdlrxm.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入店铺位置");
                }else if (et_activity_customer_yfdlrsjh.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入面积");
                }else if (et_activity_customer_yfskgs.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入所有权证号码");
                }else if (et_activity_customer_yfyhzh.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入租期");
                }else if (et_activity_customer_yfzhmc.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入月租");
                }else if (et_activity_customer_zfsj.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入转让费小写");
                }else if (et_activity_customer_fwdi.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入转让费小写");
                } else {
                    initData();
                }
                break;
            case R.id.tv_app_title_right_text:
                // Opens ContractPreviewActivity with a fixed percent-encoded PDF path appended to
                // the server_url string resource; none of the form data goes into that URL.
                startActivity(new Intent(this, ContractPreviewActivity.class)
                        .putExtra("url", getString(R.string.server_url) + "contract/%E5%95%86%E9%93%BA%E8%BD%AC%E8%AE%A9%E5%90%88%E5%90%8C.pdf"));
                break;
        }
    }

    /**
     * Reads each field again at send time, so the text sent is whatever the fields hold now. Both
     * customerID and the account come from Tool.getUser(mContext).getData().
     */
    private void initData() {
        String customerID = Tool.getUser(mContext).getData().getId();
        JsonContract jsonContract = new JsonContract();
        jsonContract.setZrName(et_activity_customer_preparation_add_user_name.getText().toString());//转让方姓名
        jsonContract.setZrPhone(et_activity_htnr_dlrxm.getText().toString());//转让方电话
        jsonContract.setSrName(et_activity_htnr_dlrsjh.getText().toString());//受让方姓名
        jsonContract.setSrPhone(et_activity_htnr_hzyj.getText().toString());//受让方电话
        jsonContract.setFdName(et_activity_customer_yfxm.getText().toString());//房东姓名
        jsonContract.setFdPhone(et_activity_customer_yfdh.getText().toString());//房东电话
        jsonContract.setAddress(et_activity_customer_yfdlrxm.getText().toString());//地址
        jsonContract.setArea(et_activity_customer_yfdlrsjh.getText().toString());//面积
        jsonContract.setSyqNumber(et_activity_customer_yfskgs.getText().toString());//所有权证
        jsonContract.setZuqi(et_activity_customer_yfyhzh.getText().toString());//租期
        jsonContract.setYuezu(et_activity_customer_yfzhmc.getText().toString());//月租
        jsonContract.setZrf(et_activity_customer_zfsj.getText().toString());//转让费小写
        jsonContract.setZrfdx(et_activity_customer_fwdi.getText().toString());//转让费大写
        // This JSON of the values set above becomes the last argument of getContract.
        String data = new Gson().toJson(jsonContract);
        // The fourth argument joins the transferor, transferee and landlord phones with commas in
        // that order, for example "111,222,333". The request runs on an IO thread and its results
        // arrive on the main thread, where the toasts and TsignH5Plus can touch the UI.
        RetrofitHelper.getInstance().getRetrofitService()
                .getContract("商铺转让合同", "TEMPLATE_ID_SPZRHT", "1", et_activity_htnr_dlrxm.getText().toString() + "," + et_activity_htnr_hzyj.getText().toString() + "," + et_activity_customer_yfdh.getText().toString(), Tool.getUser(mContext).getData().getAccount(), customerID, data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        // Only code "101" is acted on: its qyUrl is loaded under the title
                        // "实名认证-信息填写" (real-name authentication, information entry), and any other
                        // code shows nothing.
                        String code = JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {
                            String qyUrl = JSONObject.parseObject(s).getString("qyUrl");
                            TsignH5Plus.loadUrl(ContractContentActivitySPZR.this, "实名认证-信息填写", qyUrl);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Matches the exact text of a SocketTimeoutException whose message is
                        // "timeout"; every other error, including a timeout with a different
                        // message, gets the generic "system busy" toast.
                        if (e.toString().equals("java.net.SocketTimeoutException: timeout")) {
                            ToastUtils.showLong(ContractContentActivitySPZR.this, "请求超时，请稍后再试~");
                        } else {
                            ToastUtils.showLong(ContractContentActivitySPZR.this, "系统繁忙~请稍后再试");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 显示合同地址弹窗，可复制地址
     *
     * @param contractInfo 合同地址
     */
    public void showDialogCancel(String contractInfo) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(ContractContentActivitySPZR.this, R.style.DialogTheme);
        View view = View.inflate(ContractContentActivitySPZR.this, R.layout.dialog_cancel_htlj, null);
        mBuilder.setView(view);
        final AlertDialog dialog = mBuilder.create();
        TextView tv_dialog_shop_details_msg = (TextView) view.findViewById(R.id.tv_dialog_shop_details_msg);
        tv_dialog_shop_details_msg.setText("合同地址：" + contractInfo);
        TextView tv_dialog_shop_details_cancel = (TextView) view.findViewById(R.id.tv_dialog_shop_details_cancel);
        TextView tv_dialog_shop_details_commit = (TextView) view.findViewById(R.id.tv_dialog_shop_details_commit);
        // Copies contractInfo itself; the "合同地址：" prefix is only part of the shown text.
        tv_dialog_shop_details_commit.setOnClickListener(v -> {
            // CLIPBOARD_SERVICE is the Context constant, reached here through
            // ContractListActivity; the lookup itself uses this activity's getSystemService.
            ClipboardManager clip = (ClipboardManager) getSystemService(ContractListActivity.CLIPBOARD_SERVICE);
            clip.setText(contractInfo);
            Toast.makeText(ContractContentActivitySPZR.this, "复制成功！", Toast.LENGTH_LONG).show();
            dialog.dismiss();
        });
        tv_dialog_shop_details_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Because the dialog cannot be cancelled, back presses and taps outside are ignored, and
        // only the copy or cancel button closes it.
        dialog.setCancelable(false);
        dialog.show();
    }

    @BindView(R.id.et_activity_customer_preparation_add_user_name)
    EditText et_activity_customer_preparation_add_user_name;//转让方姓名
    @BindView(R.id.et_activity_htnr_dlrxm)
    EditText et_activity_htnr_dlrxm;//转让方电话
    @BindView(R.id.et_activity_htnr_dlrsjh)
    EditText et_activity_htnr_dlrsjh;//受让方姓名
    @BindView(R.id.et_activity_htnr_hzyj)
    EditText et_activity_htnr_hzyj;//受让方电话
    @BindView(R.id.et_activity_customer_yfxm)
    EditText et_activity_customer_yfxm;//房东姓名
    @BindView(R.id.et_activity_customer_yfdlrxm)
    EditText et_activity_customer_yfdlrxm;//店铺位置
    @BindView(R.id.et_activity_customer_yfdlrsjh)
    EditText et_activity_customer_yfdlrsjh;//面积
    @BindView(R.id.et_activity_customer_yfskgs)
    EditText et_activity_customer_yfskgs;//所有权证
    @BindView(R.id.et_activity_customer_yfyhzh)
    EditText et_activity_customer_yfyhzh;//租期
    @BindView(R.id.et_activity_customer_yfzhmc)
    EditText et_activity_customer_yfzhmc;//月租
    /**
     * Source of the figure that MyTextWatcher converts.
     */
    @BindView(R.id.et_activity_customer_zfsj)
    EditText et_activity_customer_zfsj;//转让费小写
    /**
     * Filled automatically by MyTextWatcher, yet still checked for emptiness before submitting.
     */
    @BindView(R.id.et_activity_customer_fwdi)
    EditText et_activity_customer_fwdi;//转让费大写
    @BindView(R.id.et_activity_customer_yfdh)
    EditText et_activity_customer_yfdh;//房东电话

    @BindView(R.id.btn_khlr_next_next)
    Button btn_khlr_next_next;

    @Override
    protected int getLayout() {
        return R.layout.activity_workfragment_htnr_spzr;
    }

    /**
     * Set to "合同预览" (contract preview); tapping it opens the PDF preview.
     */
    @BindView(R.id.tv_app_title_right_text)
    TextView tvAppTitleRightText;
}
