/*
 * Collects the terms of a shop-lease entrustment agreement from a form and submits them to the
 * server. The "contractType" intent extra drives everything: it sets the title, hides four rows
 * for type "2", picks which PDF the preview opens, and decides which fields must be filled. The
 * next button checks fields in a fixed order and calls initData only when none is empty. initData
 * sends every field in one request on an IO thread and handles the reply on the main thread; reply
 * code "101" opens a web page at the returned URL. showDialogCancel separately shows a dialog that
 * copies a given address to the clipboard.
 */
package com.up.upcbmls.view.activity;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.tsign.h5plus.WebH5Activity;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.R;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.util.ToastUtils;
import com.up.upcbmls.util.Tool;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * One onClick method serves the return area, the preview text and the next button, all registered
 * in initEvent.
 */
public class ContractContentActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;

    @BindView(R.id.tv_app_title_right_text)
    TextView tv_app_title_right_text;

    @BindView(R.id.btn_khlr_next_next)
    Button btn_khlr_next_next;

    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;

    /**
     * Rows holding the area, rent, payment-method and lease-term inputs. They are hidden for type
     * "2", and those four inputs are only checked for type "1". initData still sends them either
     * way, so for type "2" they carry whatever text they hold.
     */
    @BindView(R.id.lin_htnr_mj)
    LinearLayout lin_htnr_mj;
    @BindView(R.id.lin_htnr_zj)
    LinearLayout lin_htnr_zj;
    @BindView(R.id.lin_htnr_fkfs)
    LinearLayout lin_htnr_fkfs;
    @BindView(R.id.lin_htnr_zq)
    LinearLayout lin_htnr_zq;

    /**
     * Principal side, going by the validation messages: the principal's name, then the principal's
     * agent name, the agent's phone and the cooperation commission below.
     */
    @BindView(R.id.et_activity_customer_preparation_add_user_name)
    EditText et_activity_customer_preparation_add_user_name;

    @BindView(R.id.et_activity_htnr_dlrxm)
    EditText et_activity_htnr_dlrxm;
    @BindView(R.id.et_activity_htnr_dlrsjh)
    EditText et_activity_htnr_dlrsjh;
    @BindView(R.id.et_activity_htnr_hzyj)
    EditText et_activity_htnr_hzyj;

    /**
     * Trustee side: name, agent name, agent phone, account name, bank account number and opening
     * bank. The last two, zfsj and fwdi, hold the house-search time and the region (type "1") or
     * property address (type "2").
     */
    @BindView(R.id.et_activity_customer_yfxm)
    EditText et_activity_customer_yfxm;
    @BindView(R.id.et_activity_customer_yfdlrxm)
    EditText et_activity_customer_yfdlrxm;
    @BindView(R.id.et_activity_customer_yfdlrsjh)
    EditText et_activity_customer_yfdlrsjh;
    @BindView(R.id.et_activity_customer_yfskgs)
    EditText et_activity_customer_yfskgs;
    @BindView(R.id.et_activity_customer_yfyhzh)
    EditText et_activity_customer_yfyhzh;
    @BindView(R.id.et_activity_customer_yfzhmc)
    EditText et_activity_customer_yfzhmc;
    @BindView(R.id.et_activity_customer_zfsj)
    EditText et_activity_customer_zfsj;
    @BindView(R.id.et_activity_customer_fwdi)
    EditText et_activity_customer_fwdi;
    @BindView(R.id.et_activity_customer_mj)
    EditText et_activity_customer_mj;
    @BindView(R.id.et_activity_customer_zj)
    EditText et_activity_customer_zj;
    @BindView(R.id.et_activity_customer_zffs)
    EditText et_activity_customer_zffs;
    @BindView(R.id.et_activity_customer_zq)
    EditText et_activity_customer_zq;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        // The @BindView ids above refer to views in this layout.
        return R.layout.activity_workfragment_htnr;
    }

    @Override
    protected void initEvent() {
        rl_app_title_return.setOnClickListener(this);
        btn_khlr_next_next.setOnClickListener(this);
        tv_app_title_right_text.setText("合同预览");
        tv_app_title_right_text.setOnClickListener(this);
        // Type "2" hides the four rows and shows the lessor-side title. Any other value, "1"
        // included, keeps the rows and shows the lessee-side title.
        if (getIntent().getStringExtra("contractType").equals("2")){
            lin_htnr_mj.setVisibility(View.GONE);
            lin_htnr_zj.setVisibility(View.GONE);
            lin_htnr_fkfs.setVisibility(View.GONE);
            lin_htnr_zq.setVisibility(View.GONE);
            tv_app_title_title.setText("商铺租赁委托协议（出租方）");
        }else {
            tv_app_title_title.setText("商铺租赁委托协议（承租方）");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_title_return:
                ContractContentActivity.this.finish();
                break;
            case R.id.tv_app_title_right_text:
                // Builds the preview URL by appending a fixed "contract/" PDF path to the
                // server_url string resource. Type "2" gets one file and every other value gets
                // the other. The URL is passed to ContractPreviewActivity in the "url" extra.
                if (getIntent().getStringExtra("contractType").equals("2")){
                    Intent intent = new Intent(ContractContentActivity.this, ContractPreviewActivity.class);
                    intent.putExtra("url", getString(R.string.server_url) + "contract/%E7%A7%9F%E8%B5%81%E5%A7%94%E6%89%98%E5%8D%8F%E8%AE%AE%28%E5%87%BA%E7%A7%9F%E6%96%B9%29v3.pdf");
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(ContractContentActivity.this, ContractPreviewActivity.class);
                    intent.putExtra("url", getString(R.string.server_url) + "contract/%E7%A7%9F%E8%B5%81%E5%A7%94%E6%89%98%E5%8D%8F%E8%AE%AE%28%E6%89%BF%E7%A7%9F%E6%96%B9%29v3.pdf");
                    startActivity(intent);
                }
                break;
            case R.id.btn_khlr_next_next:
                // Only the first empty field in the chain is reported, and the tap stops there.
                // The check is an exact empty-string test, so a field holding only spaces passes.
                // For example, if only the agent phone and the rent are blank, only the
                // agent-phone toast appears. Type "1" checks all sixteen inputs. A type other than
                // "1" or "2" makes this button do nothing.
                if (getIntent().getStringExtra("contractType").equals("1")){
                    if (et_activity_customer_preparation_add_user_name.getText().toString().equals("")) {
                        ToastUtils.showLong(this, "请输入委托方姓名");
                    } else if (et_activity_htnr_dlrxm.getText().toString().equals("")) {
                        ToastUtils.showLong(this, "请输入委托方代理人姓名");
                    } else if (et_activity_htnr_dlrsjh.getText().toString().equals("")) {
                        ToastUtils.showLong(this, "请输入委托方代理人手机号");
                    } else if (et_activity_htnr_hzyj.getText().toString().equals("")) {
                        ToastUtils.showLong(this, "请输入合作佣金");
                    } else if (et_activity_customer_yfxm.getText().toString().equals("")) {
                        ToastUtils.showLong(this, "请输入受托方姓名");
                    } else if (et_activity_customer_yfdlrxm.getText().toString().equals("")) {
                        ToastUtils.showLong(this, "请输入受托方代理人姓名");
                    } else if (et_activity_customer_yfdlrsjh.getText().toString().equals("")) {
                        ToastUtils.showLong(this, "请输入受托方代理人手机号");
                    } else if (et_activity_customer_yfskgs.getText().toString().equals("")) {
                        ToastUtils.showLong(this, "请输入受托方账户名称");
                    } else if (et_activity_customer_yfyhzh.getText().toString().equals("")) {
                        ToastUtils.showLong(this, "请输入乙方银行账号");
                    } else if (et_activity_customer_yfzhmc.getText().toString().equals("")) {
                        ToastUtils.showLong(this, "请输入受托方开户行");
                    } else if (et_activity_customer_zfsj.getText().toString().equals("")) {
                        ToastUtils.showLong(this, "请输入找房时间");
                    } else if (et_activity_customer_fwdi.getText().toString().equals("")) {
                        ToastUtils.showLong(this, "请输入区域");
                    } else if (et_activity_customer_mj.getText().toString().equals("")) {
                        ToastUtils.showLong(this, "请输入面积");
                    } else if (et_activity_customer_zj.getText().toString().equals("")) {
                        ToastUtils.showLong(this, "请输入租金");
                    } else if (et_activity_customer_zffs.getText().toString().equals("")) {
                        ToastUtils.showLong(this, "请输入支付方式");
                    } else if (et_activity_customer_zq.getText().toString().equals("")) {
                        ToastUtils.showLong(this, "请输入租期");
                    } else {
                        initData();
                    }
                }else if (getIntent().getStringExtra("contractType").equals("2")){
                    if (et_activity_customer_preparation_add_user_name.getText().toString().equals("")) {
                        ToastUtils.showLong(this, "请输入委托方姓名");
                    } else if (et_activity_htnr_dlrxm.getText().toString().equals("")) {
                        ToastUtils.showLong(this, "请输入委托方代理人姓名");
                    } else if (et_activity_htnr_dlrsjh.getText().toString().equals("")) {
                        ToastUtils.showLong(this, "请输入委托方代理人手机号");
                    } else if (et_activity_htnr_hzyj.getText().toString().equals("")) {
                        ToastUtils.showLong(this, "请输入合作佣金");
                    } else if (et_activity_customer_yfxm.getText().toString().equals("")) {
                        ToastUtils.showLong(this, "请输入受托方姓名");
                    } else if (et_activity_customer_yfdlrxm.getText().toString().equals("")) {
                        ToastUtils.showLong(this, "请输入受托方代理人姓名");
                    } else if (et_activity_customer_yfdlrsjh.getText().toString().equals("")) {
                        ToastUtils.showLong(this, "请输入受托方代理人手机号");
                    } else if (et_activity_customer_yfskgs.getText().toString().equals("")) {
                        ToastUtils.showLong(this, "请输入受托方账户名称");
                    } else if (et_activity_customer_yfyhzh.getText().toString().equals("")) {
                        ToastUtils.showLong(this, "请输入乙方银行账号");
                    } else if (et_activity_customer_yfzhmc.getText().toString().equals("")) {
                        ToastUtils.showLong(this, "请输入受托方开户行");
                    } else if (et_activity_customer_zfsj.getText().toString().equals("")) {
                        ToastUtils.showLong(this, "请输入找房时间");
                    } else if (et_activity_customer_fwdi.getText().toString().equals("")) {
                        ToastUtils.showLong(this, "请输入房屋地址");
                    } else {
                        initData();
                    }
                }

                break;
        }
    }

    /**
     * Arguments are positional and must match sendContractYc's parameter order. First come the id
     * of the stored user address, a constant "1", the contract type and the logged-in account,
     * then all sixteen inputs in the same order as the type "1" checks.
     */
    private void initData() {
        RetrofitHelper.getInstance().getRetrofitService()
                .sendContractYc(Tool.getUserAddress(mContext).getId(), "1", getIntent().getStringExtra("contractType"),
                        Tool.getUser(mContext).getData().getAccount(),
                        et_activity_customer_preparation_add_user_name.getText().toString(),
                        et_activity_htnr_dlrxm.getText().toString(),
                        et_activity_htnr_dlrsjh.getText().toString(),
                        et_activity_htnr_hzyj.getText().toString(),
                        et_activity_customer_yfxm.getText().toString(),
                        et_activity_customer_yfdlrxm.getText().toString(),
                        et_activity_customer_yfdlrsjh.getText().toString(),
                        et_activity_customer_yfskgs.getText().toString(),
                        et_activity_customer_yfyhzh.getText().toString(),
                        et_activity_customer_yfzhmc.getText().toString(),
                        et_activity_customer_zfsj.getText().toString(),
                        et_activity_customer_fwdi.getText().toString(),
                        et_activity_customer_mj.getText().toString(),
                        et_activity_customer_zj.getText().toString(),
                        et_activity_customer_zffs.getText().toString(),
                        et_activity_customer_zq.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String response) {
                        // The reply is parsed as JSON for "code", then parsed again below to read
                        // "qyUrl".
                        String code = JSONObject.parseObject(response).getString("code");
                        // Only code "101" leads anywhere: it opens WebH5Activity at qyUrl with a
                        // real-name-authentication title and a right-hand "copy address" label.
                        // Every other code leaves the screen as it is.
                        if (code.equals("101")) {
                            String qyUrl = JSONObject.parseObject(response).getString("qyUrl");
                            Intent intent = new Intent(ContractContentActivity.this, WebH5Activity.class);
                            intent.putExtra("url", qyUrl);
                            intent.putExtra("title", "实名认证-信息填写");
                            intent.putExtra("Rtitle", "复制地址");
                            startActivity(intent);
                        } else if (code.equals("102")) {

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Compares the exception's full string form, not its type. Only a
                        // SocketTimeoutException whose message is exactly "timeout" gets the
                        // timeout toast. Every other failure, including a timeout with another
                        // message, gets the generic busy toast.
                        if (e.toString().equals("java.net.SocketTimeoutException: timeout")) {
                            ToastUtils.showLong(ContractContentActivity.this, "请求超时，请稍后再试~");
                        } else {
                            ToastUtils.showLong(ContractContentActivity.this, "系统繁忙~请稍后再试");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //自定义dialog
    public void showDialogCancel(String address) {
        // The dialog uses the dialog_cancel_htlj layout and the DialogTheme style.
        AlertDialog.Builder builder = new AlertDialog.Builder(ContractContentActivity.this, R.style.DialogTheme);
        View view2 = View.inflate(ContractContentActivity.this, R.layout.dialog_cancel_htlj, null);
        builder.setView(view2);//添加视图
        // dlg is created before the buttons are wired, because both listeners capture it to
        // dismiss the dialog.
        final AlertDialog dlg = builder.create();
        TextView msg = view2.findViewById(R.id.tv_dialog_shop_details_msg);//匹配自定义弹窗布局中的文本提示
        // The prefix is only part of the shown text; the copy handler copies address itself, so for
        // address "abc" the clipboard holds just "abc".
        msg.setText("合同地址：" + address);
        TextView tvCancel = view2.findViewById(R.id.tv_dialog_shop_details_cancel);//匹配自定义弹窗布局中的“取消”按钮
        TextView tvCommit = view2.findViewById(R.id.tv_dialog_shop_details_commit);//匹配自定义弹窗布局中的“确定”按钮
        // Copying writes the address to the clipboard through the text-only ClipboardManager call,
        // shows a confirmation toast and then closes the dialog.
        tvCommit.setOnClickListener(view -> {
            //复制合同地址到剪贴板
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(address);
            Toast.makeText(ContractContentActivity.this, "复制成功！", Toast.LENGTH_LONG).show();
            dlg.dismiss();
        });
        //给弹窗上的“取消”按钮添加事件，关闭弹窗
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        // Not cancelable, so the back key and outside touches do not close it. Only the two
        // buttons dismiss it.
        dlg.setCancelable(false);
        dlg.show();
    }
}
