/*
 * A form screen gathers the terms of a brokered house rental contract, checks that every field is
 * filled in, packs the values into a JsonContractFWJJ payload serialized with Gson, and sends it
 * through RetrofitHelper's getContract call. Listeners are wired in initEvent, and a single
 * onClick routes each tap by view id. Checkbox choices live in string flags: "T" means checked and
 * "F" means unchecked, and the mortgage choice stays "" until the user picks one. MyTextWatcher
 * copies each of four numeric amount fields into its matching amount-in-words field through
 * MoneyFormat.toChinese. When the server replies with code "101", the screen opens the returned
 * qyUrl in a TsignH5Plus web page for identity verification.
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
import android.widget.LinearLayout;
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
import com.up.upcbmls.entity.JsonContractFWJJ;
import com.up.upcbmls.util.MoneyFormat;
import com.up.upcbmls.util.ToastUtils;
import com.up.upcbmls.util.Tool;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * One onClick method, inherited from View.OnClickListener, serves as the listener for the return
 * button, the submit button, the five checkbox images and the preview text, and tells them apart
 * by getId().
 */
public class ContractContentActivityFWJJ extends BaseActivity implements View.OnClickListener {

    /**
     * ButterKnife binds these fields from the layout returned by getLayout. Only the return
     * button, the title text and the right-hand text of this title bar are used below.
     */
    @BindView(R.id.iv_app_title_return)
    ImageView ivAppTitleReturn;
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.iv_app_title_fx)
    ImageView ivAppTitleFx;
    @BindView(R.id.tv_app_title_fx)
    TextView tvAppTitleFx;
    @BindView(R.id.rl_app_title_share)
    RelativeLayout rlAppTitleShare;
    @BindView(R.id.iv_app_title_right)
    ImageView ivAppTitleRight;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.tv_app_title_right_text)
    TextView tvAppTitleRightText;
    @BindView(R.id.rl_app_title_right)
    RelativeLayout rlAppTitleRight;
    @BindView(R.id.ll_app_title)
    LinearLayout llAppTitle;

    /**
     * Tapping this button runs every check in onClick in order, and reaches initData only when all
     * of them pass.
     */
    @BindView(R.id.btn_khlr_next_next)
    Button btn_khlr_next_next;
    @BindView(R.id.et_activity_customer_wtf)
    EditText etActivityCustomerWtf;//委托方姓名
    @BindView(R.id.et_activity_customer_wtdlr)
    EditText etActivityCustomerWtdlr;//委托方代理人姓名
    @BindView(R.id.et_activity_customer_wtdlrdh)
    EditText etActivityCustomerWtdlrdh;//委托方代理人电话
    @BindView(R.id.et_activity_customer_stf)
    EditText etActivityCustomerStf;//受托方姓名
    @BindView(R.id.et_activity_customer_stdlr)
    EditText etActivityCustomerStdlr;//受托方代理人姓名
    @BindView(R.id.et_activity_customer_stdlrdh)
    EditText etActivityCustomerStdlrdh;//受托方代理人电话
    @BindView(R.id.et_activity_customer_kfsj)
    EditText etActivityCustomerKfsj;//居间方姓名
    @BindView(R.id.et_activity_customer_fwdi)
    EditText etActivityCustomerFwdi;//居间方代理人姓名
    @BindView(R.id.et_activity_customer_dlrdh)
    EditText etActivityCustomerDlrdh;//居间方代理人电话
    @BindView(R.id.et_activity_customer_dz)
    EditText etActivityCustomerDz;//地址
    @BindView(R.id.et_activity_customer_mj)
    EditText etActivityCustomerMj;//面积
    /**
     * These three images are independent toggles tracked by img1, img2 and img3. Any combination
     * can be checked, but submission needs at least one.
     */
    @BindView(R.id.image_one)
    ImageView imageOne;//房屋所有权
    @BindView(R.id.image_two)
    ImageView imageTwo;//承租人查看房屋所有权证或有效买卖合同
    @BindView(R.id.image_three)
    ImageView imageThree;//其他
    @BindView(R.id.et_activity_customer_syqzsbh)
    EditText etActivityCustomerSyqzsbh;//所有权证书编号
    @BindView(R.id.et_activity_customer_lyzmc)
    EditText etActivityCustomerLyzmc;//来源证明名称
    /**
     * img_1 and img_2 act as a radio pair for the mortgage question. Tapping either one sets the
     * shared image flag and redraws both icons.
     */
    @BindView(R.id.img_1)
    ImageView img_1;//是
    @BindView(R.id.img_2)
    ImageView img_2;//否
    @BindView(R.id.et_activity_customer_zlyt)
    EditText etActivityCustomerZlyt;//租赁用途
    @BindView(R.id.et_activity_customer_zlq)
    EditText etActivityCustomerZlq;//租赁期
    /**
     * The four lowercase amount fields (monthly rent, deposit and the two payments) each carry a
     * MyTextWatcher that overwrites the paired field in words on every edit.
     */
    @BindView(R.id.et_activity_customer_yzjxx)
    EditText et_activity_customer_yzjxx;//月租金小写
    @BindView(R.id.et_activity_customer_yzjdx)
    EditText etActivityCustomerYzjdx;//月租金大写
    @BindView(R.id.et_activity_customer_zffs)
    EditText etActivityCustomerZffs;//支付方式
    @BindView(R.id.et_activity_customer_yjxx)
    EditText etActivityCustomerYjxx;//押金小写
    @BindView(R.id.et_activity_customer_yjdx)
    EditText etActivityCustomerYjdx;//押金大写
    @BindView(R.id.et_activity_customer_jfcd)
    EditText etActivityCustomerJfcd;//甲方承担
    @BindView(R.id.et_activity_customer_yfcd)
    EditText etActivityCustomerYfcd;//乙方承担
    @BindView(R.id.et_activity_customer_jfzfyfxx)
    EditText etActivityCustomerJfzfyfxx;//甲方支付丙方小写
    @BindView(R.id.et_activity_customer_jfzfyfdx)
    EditText etActivityCustomerJfzfyfdx;//甲方支付丙方大写
    @BindView(R.id.et_activity_customer_yfzfbfxx)
    EditText etActivityCustomerYfzfbfxx;//乙方支付丙方小写
    @BindView(R.id.et_activity_customer_yfzfbfdx)
    EditText etActivityCustomerYfzfbfdx;//乙方支付丙方大写
    @BindView(R.id.et_activity_customer_jgqdjfymx)
    EditText etActivityCustomerJgqdjfymx;//交割清单
    @BindView(R.id.et_activity_customer_qtydsx)
    EditText etActivityCustomerQtydsx;//其他约定事项
    @BindView(R.id.tv_dktj)
    TextView tvDktj;

    /**
     * Each ownership checkbox starts as "F", unchecked. The toggles in onClick flip it between "F"
     * and "T", and initData turns it into "true" or "false".
     */
    private String img1 = "F",img2 = "F",img3 = "F";
    /**
     * "" means no mortgage answer yet, and the submit checks reject that. img_1 sets it to "T" and
     * img_2 sets it to "F".
     */
    private String image = "";

    /**
     * This only delegates to BaseActivity. All setup of views and listeners happens in initEvent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * Sets the title and the preview label, and registers this activity as the click listener.
     * Each watcher is built with its own field's id, so the shared onTextChanged knows which words
     * field to update.
     */
    @Override
    protected void initEvent() {
        tv_app_title_title.setText("房屋居间租赁合同");
        rl_app_title_return.setOnClickListener(this);
        btn_khlr_next_next.setOnClickListener(this);
        imageOne.setOnClickListener(this);
        imageTwo.setOnClickListener(this);
        imageThree.setOnClickListener(this);
        img_1.setOnClickListener(this);
        img_2.setOnClickListener(this);
        et_activity_customer_yzjxx.addTextChangedListener(new MyTextWatcher(R.id.et_activity_customer_yzjxx));
        etActivityCustomerYjxx.addTextChangedListener(new MyTextWatcher(R.id.et_activity_customer_yjxx));
        etActivityCustomerJfzfyfxx.addTextChangedListener(new MyTextWatcher(R.id.et_activity_customer_jfzfyfxx));
        etActivityCustomerYfzfbfxx.addTextChangedListener(new MyTextWatcher(R.id.et_activity_customer_yfzfbfxx));
        tvAppTitleRightText.setText("合同预览");
        tvAppTitleRightText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_title_return:
                finish();
                break;
            // The checks run in screen order, and the first empty field shows its toast. The break
            // then leaves the switch, so later fields go unchecked and initData is not called. A
            // field counts as empty only when its text equals ""; a field holding only spaces
            // passes.
            case R.id.btn_khlr_next_next: {
                if (etActivityCustomerWtf.getText().toString().equals("")) {
                    ToastUtils.showLong(this,"请输入委托方姓名");
                    break;
                }
                if (etActivityCustomerWtdlr.getText().toString().equals("")) {
                    ToastUtils.showLong(this,"请输入委托方代理人姓名");
                    break;
                }
                if (etActivityCustomerWtdlrdh.getText().toString().equals("")) {
                    ToastUtils.showLong(this,"请输入委托方代理人电话");
                    break;
                }
                if (etActivityCustomerStf.getText().toString().equals("")) {
                    ToastUtils.showLong(this,"请输入受托方姓名");
                    break;
                }
                if (etActivityCustomerStdlr.getText().toString().equals("")) {
                    ToastUtils.showLong(this,"请输入受托方代理人姓名");
                    break;
                }
                if (etActivityCustomerStdlrdh.getText().toString().equals("")) {
                    ToastUtils.showLong(this,"请输入受托方代理人电话");
                    break;
                }
                if (etActivityCustomerKfsj.getText().toString().equals("")) {
                    ToastUtils.showLong(this,"请输入居间方姓名");
                    break;
                }
                if (etActivityCustomerFwdi.getText().toString().equals("")) {
                    ToastUtils.showLong(this,"请输入居间方代理人姓名");
                    break;
                }
                if (etActivityCustomerDlrdh.getText().toString().equals("")) {
                    ToastUtils.showLong(this,"请输入居间方代理人电话");
                    break;
                }
                if (etActivityCustomerDz.getText().toString().equals("")) {
                    ToastUtils.showLong(this,"请输入地址");
                    break;
                }
                if (etActivityCustomerMj.getText().toString().equals("")) {
                    ToastUtils.showLong(this,"请输入面积");
                    break;
                }
                // Fails only when all three ownership flags are still "F". For example, img1="F",
                // img2="T", img3="F" passes.
                if (img1.equals("F")&&img2.equals("F")&&img3.equals("F")) {
                    ToastUtils.showLong(this,"请选择房屋权属状况");
                    break;
                }
                if (etActivityCustomerSyqzsbh.getText().toString().equals("")) {
                    ToastUtils.showLong(this,"请输入所有权证书编号");
                    break;
                }
                if (etActivityCustomerLyzmc.getText().toString().equals("")) {
                    ToastUtils.showLong(this,"请输入来源证明名称");
                    break;
                }
                // The mortgage question has no default, so the user must tap img_1 or img_2 at
                // least once before submitting.
                if (image.equals("")) {
                    ToastUtils.showLong(this,"请选择是否抵押");
                    break;
                }
                if (etActivityCustomerZlyt.getText().toString().equals("")) {
                    ToastUtils.showLong(this,"请输入租赁用途");
                    break;
                }
                if (etActivityCustomerZlq.getText().toString().equals("")) {
                    ToastUtils.showLong(this,"请输入租赁期");
                    break;
                }
                if (et_activity_customer_yzjxx.getText().toString().equals("")) {
                    ToastUtils.showLong(this,"请输入月租金小写");
                    break;
                }
                if (etActivityCustomerYzjdx.getText().toString().equals("")) {
                    ToastUtils.showLong(this,"请输入月租金大写");
                    break;
                }
                if (etActivityCustomerZffs.getText().toString().equals("")) {
                    ToastUtils.showLong(this,"请输入支付方式");
                    break;
                }
                if (etActivityCustomerYjxx.getText().toString().equals("")) {
                    ToastUtils.showLong(this,"请输入押金小写");
                    break;
                }
                if (etActivityCustomerYjdx.getText().toString().equals("")) {
                    ToastUtils.showLong(this,"押金大写");
                    break;
                }
                if (etActivityCustomerJfcd.getText().toString().equals("")) {
                    ToastUtils.showLong(this,"甲方承担");
                    break;
                }
                if (etActivityCustomerYfcd.getText().toString().equals("")) {
                    ToastUtils.showLong(this,"乙方承担");
                    break;
                }
                if (etActivityCustomerJfzfyfxx.getText().toString().equals("")) {
                    ToastUtils.showLong(this,"甲方支付丙方小写");
                    break;
                }
                if (etActivityCustomerJfzfyfdx.getText().toString().equals("")) {
                    ToastUtils.showLong(this,"甲方支付丙方大写");
                    break;
                }
                if (etActivityCustomerYfzfbfxx.getText().toString().equals("")) {
                    ToastUtils.showLong(this,"乙方支付丙方小写");
                    break;
                }
                if (etActivityCustomerYfzfbfdx.getText().toString().equals("")) {
                    ToastUtils.showLong(this,"乙方支付丙方大写");
                    break;
                }
                if (etActivityCustomerJgqdjfymx.getText().toString().equals("")) {
                    ToastUtils.showLong(this,"交割清单及费用明细");
                    break;
                }
                if (etActivityCustomerQtydsx.getText().toString().equals("")) {
                    ToastUtils.showLong(this,"其他约定事项");
                    break;
                }
                // Reached only after every check above has passed, so initData can assume each
                // text field is non-empty and the image flag is "T" or "F".
                initData();
            }
            // This break ends the submit case for both outcomes, whether a check failed inside the
            // block or initData ran.
            break;
            // Flips img1 and the image drawn for it. The mipmap resource ids are boxed as Integer
            // and passed to Glide, which loads the checked or unchecked drawable into the view.
            case R.id.image_one: {
                Integer unchecked =  R.mipmap.checkbox_unsel;
                Integer checked =  R.mipmap.checkbox_sel;
                if (img1.equals("F")) {
                    Glide.with(this).load(checked).into(imageOne);
                    img1 = "T";
                }else if(img1.equals("T")){
                    Glide.with(this).load(unchecked).into(imageOne);
                    img1 = "F";
                }
            }
            break;
            // Same toggle as the first ownership box, applied to img2 and imageTwo.
            case R.id.image_two: {
                Integer unchecked =  R.mipmap.checkbox_unsel;
                Integer checked =  R.mipmap.checkbox_sel;
                if (img2.equals("F")) {
                    Glide.with(this).load(checked).into(imageTwo);
                    img2 = "T";
                }else if(img2.equals("T")){
                    Glide.with(this).load(unchecked).into(imageTwo);
                    img2 = "F";
                }
            }
            break;
            // Same toggle again, applied to img3 and imageThree.
            case R.id.image_three: {
                Integer unchecked =  R.mipmap.checkbox_unsel;
                Integer checked =  R.mipmap.checkbox_sel;
                if (img3.equals("F")) {
                    Glide.with(this).load(checked).into(imageThree);
                    img3 = "T";
                }else if(img3.equals("T")){
                    Glide.with(this).load(unchecked).into(imageThree);
                    img3 = "F";
                }
            }
            break;
            // Sets the mortgage flag to "T" and draws img_1 checked and img_2 unchecked, so the
            // two icons always show a single choice.
            case R.id.img_1:{
                image = "T";
                Integer unchecked =  R.mipmap.checkbox_unsel;
                Integer checked =  R.mipmap.checkbox_sel;
                Glide.with(this).load(checked).into(img_1);
                Glide.with(this).load(unchecked).into(img_2);
                // This break sits inside the braces but still ends the case, because break leaves
                // the enclosing switch.
                break;
            }
            // The mirror of img_1: the flag becomes "F", img_1 is drawn unchecked and img_2
            // checked.
            case R.id.img_2:{
                image = "F";
                Integer unchecked =  R.mipmap.checkbox_unsel;
                Integer checked =  R.mipmap.checkbox_sel;
                Glide.with(this).load(unchecked).into(img_1);
                Glide.with(this).load(checked).into(img_2);
                break;
            }
            // Opens ContractPreviewActivity with a "url" extra. The extra is the server_url string
            // resource joined to a fixed percent-encoded PDF path, so the preview does not depend
            // on anything typed into the form.
            case R.id.tv_app_title_right_text: {
                Intent intent = new Intent(this,ContractPreviewActivity.class);
                intent.putExtra("url",getString(R.string.server_url) + "contract/%E6%88%BF%E5%B1%8B%E5%B1%85%E9%97%B4%E7%A7%9F%E8%B5%81%E5%90%88%E5%90%8C.pdf");
                startActivity(intent);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Converts the flags to the "true"/"false" strings the payload uses, copies every text field
     * into a JsonContractFWJJ, and posts it. dy and wdy are always opposites. For example, image
     * "T" gives dy "true" and wdy "false". If image were "", both would stay "", but the submit
     * checks prevent that.
     */
    private void initData() {
        String dy = "",wdy = "";
        if (image.equals("T")){
            dy = "true";
            wdy = "false";
        }else if (image.equals("F")){
            dy = "false";
            wdy = "true";
        }
        String fwsyq = "";
        String mmht = "";
        String qt = "";
        // Each ownership flag maps on its own. For example, img1="T", img2="F", img3="T" gives
        // fwsyq "true", mmht "false" and qt "true".
        if (img1.equals("T")){
            fwsyq = "true";
        }else if (img1.equals("F")){
            fwsyq = "false";
        }
        if (img2.equals("T")){
            mmht = "true";
        }else if (img2.equals("F")){
            mmht = "false";
        }
        if (img3.equals("T")){
            qt = "true";
        }else if (img3.equals("F")){
            qt = "false";
        }
        String json;
        // The user id and, below, the account both come from Tool.getUser(mContext). That stored
        // user must exist before a submission can be built.
        String userId = Tool.getUser(mContext).getData().getId();
        JsonContractFWJJ jsonContractFWJJ = new JsonContractFWJJ();
        // The plain set methods carry the delegating party's fields, the y-prefixed ones the
        // entrusted party's, and the b-prefixed ones the broker's, matching the three groups of
        // inputs on the form.
        jsonContractFWJJ.setName(etActivityCustomerWtf.getText().toString());
        jsonContractFWJJ.setAgentName(etActivityCustomerWtdlr.getText().toString());
        jsonContractFWJJ.setAgentPhone(etActivityCustomerWtdlrdh.getText().toString());
        jsonContractFWJJ.setyName(etActivityCustomerStf.getText().toString());
        jsonContractFWJJ.setyAgentName(etActivityCustomerStdlr.getText().toString());
        jsonContractFWJJ.setyAgentPhone(etActivityCustomerStdlrdh.getText().toString());
        jsonContractFWJJ.setbName(etActivityCustomerKfsj.getText().toString());
        jsonContractFWJJ.setbAgentName(etActivityCustomerFwdi.getText().toString());
        jsonContractFWJJ.setbAgentPhone(etActivityCustomerDlrdh.getText().toString());
        jsonContractFWJJ.setAddress(etActivityCustomerDz.getText().toString());
        jsonContractFWJJ.setArea(etActivityCustomerMj.getText().toString());
        jsonContractFWJJ.setFwsyq(fwsyq);
        jsonContractFWJJ.setMmht(mmht);
        jsonContractFWJJ.setQt(qt);
        jsonContractFWJJ.setSyqNumber(etActivityCustomerSyqzsbh.getText().toString());
        jsonContractFWJJ.setLyzm(etActivityCustomerLyzmc.getText().toString());
        jsonContractFWJJ.setDy(dy);
        jsonContractFWJJ.setWdy(wdy);
        jsonContractFWJJ.setZlyt(etActivityCustomerZlyt.getText().toString());
        jsonContractFWJJ.setZlq(etActivityCustomerZlq.getText().toString());
        // The amount fields are paired: setYzjx receives the numeric text and setYzj the words
        // text. The same pairing holds for the deposit (Yjx/Yj) and the two payments to the broker
        // (Jzfbx/Jzfb and Yzfbx/Yzfb).
        jsonContractFWJJ.setYzjx(et_activity_customer_yzjxx.getText().toString());
        jsonContractFWJJ.setYzj(etActivityCustomerYzjdx.getText().toString());
        jsonContractFWJJ.setZffs(etActivityCustomerZffs.getText().toString());
        jsonContractFWJJ.setYjx(etActivityCustomerYjxx.getText().toString());
        jsonContractFWJJ.setYj(etActivityCustomerYjdx.getText().toString());
        jsonContractFWJJ.setJfcd(etActivityCustomerJfcd.getText().toString());
        jsonContractFWJJ.setYfcd(etActivityCustomerYfcd.getText().toString());
        jsonContractFWJJ.setJzfbx(etActivityCustomerJfzfyfxx.getText().toString());
        jsonContractFWJJ.setJzfb(etActivityCustomerJfzfyfdx.getText().toString());
        jsonContractFWJJ.setYzfbx(etActivityCustomerYfzfbfxx.getText().toString());
        jsonContractFWJJ.setYzfb(etActivityCustomerYfzfbfdx.getText().toString());
        jsonContractFWJJ.setJgqd(etActivityCustomerJgqdjfymx.getText().toString());
        jsonContractFWJJ.setQtyd(etActivityCustomerQtydsx.getText().toString());
        //创建Gson对象
        Gson gson = new Gson();
        //调用toJson转换成json格式
        json = gson.toJson(jsonContractFWJJ);
        // The arguments are the contract title, a template id, "1", the three agent phone numbers
        // joined by commas in the order delegating party, entrusted party, broker, then the user's
        // account, the user id and the Gson JSON. For example, phones a, b and c become "a,b,c".
        // The request runs on an io thread, and the results are handled on the main thread.
        RetrofitHelper.getInstance().getRetrofitService().getContract("房屋居间租赁合同","TEMPLATE_ID_FWJJZLHT","1",etActivityCustomerWtdlrdh.getText().toString()+","+etActivityCustomerStdlrdh.getText().toString()+","+etActivityCustomerDlrdh.getText().toString(),Tool.getUser(mContext).getData().getAccount(),userId,json)
                .subscribeOn(Schedulers.io())               //io线程取数据
                .observeOn(AndroidSchedulers.mainThread())  //主线程中显示数据
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onComplete() {

                    }
                    @Override
                    public void onNext(String s) {
                        // The response string is parsed with fastjson. Only code "101" leads to
                        // any action: the qyUrl value opens in TsignH5Plus under the title
                        // "实名认证-信息填写". Any other code passes without feedback.
                        if (JSONObject.parseObject(s).getString("code").equals("101")){
                            TsignH5Plus.loadUrl(ContractContentActivityFWJJ.this,"实名认证-信息填写",JSONObject.parseObject(s).getString("qyUrl"));
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // A timeout is recognized only when the exception's toString text exactly
                        // matches this string. Every other failure, including other network
                        // errors, shows the generic busy message.
                        if (e.toString().equals("java.net.SocketTimeoutException: timeout")) {
                            ToastUtils.showLong(ContractContentActivityFWJJ.this, "请求超时，请稍后再试~");
                        } else {
                            ToastUtils.showLong(ContractContentActivityFWJJ.this, "系统繁忙~请稍后再试");
                        }
                    }
                });
    }

    /**
     * 合同地址复制
     *
     * @param content
     */
    public void showDialogCancel(String content) {
        // Builds a dialog from dialog_cancel_htlj in the DialogTheme style that shows the contract
        // address with two actions: copy it or close.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_cancel_htlj, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        TextView tvCancel = view.findViewById(R.id.tv_dialog_shop_details_cancel);
        TextView tvMsg = view.findViewById(R.id.tv_dialog_shop_details_msg);
        tvMsg.setText("合同地址：" + content);
        TextView tvCommit = view.findViewById(R.id.tv_dialog_shop_details_commit);
        // Copies content itself; the "合同地址：" prefix is only part of the shown text.
        tvCommit.setOnClickListener(v -> {
            // The legacy setText on ClipboardManager puts the raw content string on the clipboard.
            // A toast confirms the copy before the dialog closes.
            ClipboardManager cManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cManager.setText(content);
            Toast.makeText(this, "复制成功！", Toast.LENGTH_LONG).show();
            dialog.dismiss();
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // With cancellation off, the back key and outside taps do not close the dialog, so it
        // closes only through the copy or cancel buttons.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * An inner, non-static class, so it can reach the activity's bound EditText fields. The id it
     * receives at construction picks which numeric field it reads and which words field it writes.
     */
    public class MyTextWatcher implements TextWatcher {
        private int Id;
        public MyTextWatcher(int Id) {
            this.Id = Id;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every change and rereads the whole source field rather than using s. For
            // example, typing "1" and then "12" calls MoneyFormat.toChinese with "1" and then
            // "12", replacing the words field each time. Writing to the words field does not
            // re-enter this method, because no watcher is attached to the words fields.
            switch (Id) {
                case R.id.et_activity_customer_yzjxx:
                    etActivityCustomerYzjdx.setText(MoneyFormat.toChinese(et_activity_customer_yzjxx.getText().toString()));
                    break;
                case R.id.et_activity_customer_yjxx:
                    etActivityCustomerYjdx.setText(MoneyFormat.toChinese(etActivityCustomerYjxx.getText().toString()));
                    break;
                case R.id.et_activity_customer_jfzfyfxx:
                    etActivityCustomerJfzfyfdx.setText(MoneyFormat.toChinese(etActivityCustomerJfzfyfxx.getText().toString()));
                    break;
                case R.id.et_activity_customer_yfzfbfxx:
                    etActivityCustomerYfzfbfdx.setText(MoneyFormat.toChinese(etActivityCustomerYfzfbfxx.getText().toString()));
                    break;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    @Override
    protected int getLayout() {
        // This layout supplies every view id bound by @BindView above, so a renamed id in the
        // layout breaks the bindings.
        return R.layout.activity_workfragment_htnr_fwjj;
    }
}
