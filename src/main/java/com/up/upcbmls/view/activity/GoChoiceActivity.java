/*
 * Lets the user pick one of two option rows, shows an amount, and sends them on to a contract type
 * screen, using a presenter that can answer with payment data for WeChat or Alipay. Intent extras
 * fill the amount and the order number. The static fbtype and contractCategory values outlive any
 * one instance; the pay button's handler reads contractCategory and getFbtype reads fbtype.
 * Payment answers come back through response by code: 2 and 3 start a WeChat payment, 4 and 5 an
 * Alipay payment, and 9 ends the flow with an offline-payment toast. Both the title's return row
 * and the back key go through a confirm dialog before leaving.
 */
package com.up.upcbmls.view.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.up.upcbmls.R;
import com.up.upcbmls.alipay.MyALipayUtils;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.base.BaseApplication;
import com.up.upcbmls.presenter.impl.GoPayAPresenterImpl;
import com.up.upcbmls.presenter.inter.IGoPayAPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.view.inter.IGoPayAView;

public class GoChoiceActivity extends BaseActivity implements View.OnClickListener, IGoPayAView {

    /**
     * Created anew for each WeChat payment, using the app id from the server answer.
     */
    private IWXAPI api;
    private IGoPayAPresenter mIGoPayAPresenter;
    Dialog mDialog;

    //当前第一 是否选中
    private boolean isWxSel = true;
    /**
     * These flags follow the selected row: after any row click exactly one of isWxSel and isZfbSel
     * is true, and isXxSel is only ever set to false here.
     */
    private boolean isZfbSel = false;
    private boolean isXxSel = false;

    /**
     * Static, so a value set by one instance is seen by every later instance and by getFbtype,
     * which needs no instance.
     */
    private static String fbtype = "";
    /**
     * Sent as the contractCategory extra by the pay button; both row clicks set it to "1", and
     * because it is static it keeps its value across instances.
     */
    private static String contractCategory = "1";

    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.tv_go_pay_money)
    TextView tv_go_pay_money;

    @BindView(R.id.rl_activity_go_pay_order_wx)
    RelativeLayout rl_activity_go_pay_order_wx;
    @BindView(R.id.rl_activity_go_pay_order_zfb)
    RelativeLayout rl_activity_go_pay_order_zfb;

    @BindView(R.id.iv_activity_go_pay_order_icon_issel_wx)
    ImageView iv_activity_go_pay_order_icon_issel_wx;
    @BindView(R.id.iv_activity_go_pay_order_icon_issel_zfb)
    ImageView iv_activity_go_pay_order_icon_issel_zfb;

    @BindView(R.id.btn_activity_select_pay_pay)
    Button btn_activity_select_pay_pay;

    private String orderNo = "";
    /**
     * True only when the source extra is "order"; "product" sets it to false.
     */
    private boolean isOrder=false;

    private String orderSource="0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIGoPayAPresenter = new GoPayAPresenterImpl(this);
    }


    public static String getFbtype() {
        return fbtype;
    }

    /**
     * Writes the static field through an instance, so the change is shared by all instances.
     */
    public void setFbtype(String fbtype) {
        this.fbtype = fbtype;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_select_khlx;
    }

    @Override
    protected void initEvent() {
        // Creates the presenter again, replacing the one made in onCreate.
        mIGoPayAPresenter = new GoPayAPresenterImpl(this);
        tv_app_title_title.setText("请选择客户类型");

        rl_app_title_return.setOnClickListener(this);
        rl_activity_go_pay_order_wx.setOnClickListener(this);
        rl_activity_go_pay_order_zfb.setOnClickListener(this);
        btn_activity_select_pay_pay.setOnClickListener(this);


        // Without the fbtype extra, the static value left by an earlier instance is kept.
        if (getIntent().getStringExtra("fbtype") != null) {
            fbtype = getIntent().getStringExtra("fbtype");
            setFbtype(fbtype);
        }

        //订单点过来的标志
        if (getIntent().getStringExtra("source") != null) {
            // Both sources fill the money view and the button text the same way, and a missing
            // orderMoney extra shows the text "null". Any other source value leaves both
            // unchanged.
            if (getIntent().getStringExtra("source").equals("order")) {

                orderNo = getIntent().getStringExtra("orderNo");
                isOrder = true;
                String orderMoney = getIntent().getStringExtra("orderMoney");
                tv_go_pay_money.setText("" + orderMoney);
                btn_activity_select_pay_pay.setText("您需要支付" + orderMoney + "元");
            }else if(getIntent().getStringExtra("source").equals("product")){
                //商品
                orderNo = getIntent().getStringExtra("orderNo");
                isOrder = false;

                String orderMoney = getIntent().getStringExtra("orderMoney");
                tv_go_pay_money.setText("" + orderMoney);
                btn_activity_select_pay_pay.setText("您需要支付" + orderMoney + "元");
            }
        }

        // This listener replaces the one set above with this, so the pay button opens the contract
        // type screen and never reaches onClick.
        btn_activity_select_pay_pay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GoChoiceActivity.this, BrandAllActivity.class);
                intent.putExtra("name", "选择合同类型");
                intent.putExtra("contractCategory", contractCategory);
                startActivity(intent);
            }
        });
    }

    //支付宝支付
    private void zfbPay(String json) {
        // The data field of the answer is passed to the Alipay helper as the order string.
        String html = JSONObject.parseObject(json).getString("data");
        new MyALipayUtils.ALiPayBuilder()
                .build()
                .toALiPay(this, html);
    }

    //微信支付
    private void wxPay(String json) {

        Log.e("WxPay", "--------wxpay-->json:" + json);
        //解析json串
        String entity = JSONObject.parseObject(json).getString("data");
        //拿到微信服务器返回的数据,类型是JSON

        String appid = JSONObject.parseObject(entity).getString("appid");
        // The data field holds a nested JSON string, which is parsed again for each field read
        // here.
        String sign = JSONObject.parseObject(entity).getString("sign");
        String packagevaluealue = JSONObject.parseObject(entity).getString("package");
        String partnerid = JSONObject.parseObject(entity).getString("partnerid");
        String prepayid = JSONObject.parseObject(entity).getString("prepayid");
        String noncestr = JSONObject.parseObject(entity).getString("noncestr");
        String timestamp = JSONObject.parseObject(entity).getString("timestamp");


        //支付
        api = WXAPIFactory.createWXAPI(this, appid);

        PayReq request = new PayReq();
        // Each PayReq field is copied from the key of the same name in the nested object, except
        // that the package key goes into packageValue.
        request.appId = appid;
        request.partnerId = partnerid;
        request.prepayId = prepayid;
        request.nonceStr = noncestr;
        request.timeStamp = timestamp;
        request.packageValue = packagevaluealue;
        request.sign = sign;
        // extData is a fixed string, the same for every payment.
        request.extData = "app data";
        api.sendReq(request);
    }

    @Override
    public <T> T request(int code) {
        return null;
    }

    @Override
    public <T> void response(T data, int code) {
        // Code 1 carries only the amount and updates both the money view and the button text.
        if (code == 1) {
            tv_go_pay_money.setText("" + data);
            btn_activity_select_pay_pay.setText("您需要支付" + data + "元");
        } else if (code == 2) {
            // Each payment code closes the dialog if one exists and registers this activity with
            // BaseApplication before it passes the payload on.
            if (mDialog != null) {
                DialogUtil.closeDialog(mDialog);
            }
            BaseApplication.addActivity(GoChoiceActivity.this);
            wxPay((String) data);
        } else if (code == 3) {
            if (mDialog != null) {
                DialogUtil.closeDialog(mDialog);
            }
            BaseApplication.addActivity(GoChoiceActivity.this);
            wxPay((String) data);
        } else if (code == 4) {
            if (mDialog != null) {
                DialogUtil.closeDialog(mDialog);
            }
            BaseApplication.addActivity(GoChoiceActivity.this);
            zfbPay((String) data);
        } else if(code == 5){
            if (mDialog != null) {
                DialogUtil.closeDialog(mDialog);
            }
            BaseApplication.addActivity(GoChoiceActivity.this);
            zfbPay((String) data);
        }else if (code == 9) {
            // Code 9 starts no payment; it calls BaseApplication.finishActivity and shows the
            // offline-payment toast.
            if (mDialog != null) {
                DialogUtil.closeDialog(mDialog);
            }
            BaseApplication.finishActivity();
            Toast.makeText(mContext, "您已选择线下支付方式，工作人员会和您联系～", Toast.LENGTH_SHORT).show();
        } else if(code == 1022){
            Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
        } else if (code == 102) {
            Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
        }else if(code == 202){
            Toast.makeText(mContext, data+"", Toast.LENGTH_SHORT).show();
            // Code 202 shows the message and then opens the login screen without finishing this
            // one.
            startActivity(new Intent(mContext, LoginAllActivity.class));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_title_return:
                showDialogCancel();
                break;

            case R.id.rl_activity_go_pay_order_wx:
                iv_activity_go_pay_order_icon_issel_wx.setImageResource(R.mipmap.iv_activity_go_pay_order_icon_sel);
                iv_activity_go_pay_order_icon_issel_zfb.setImageResource(R.mipmap.iv_activity_go_pay_order_icon_nor);
                isWxSel = true;
                isZfbSel = false;
                isXxSel = false;

                // Both rows set the same category value, so the choice changes only the icons and
                // the flags.
                contractCategory = "1";
                break;

            case R.id.rl_activity_go_pay_order_zfb:
                iv_activity_go_pay_order_icon_issel_wx.setImageResource(R.mipmap.iv_activity_go_pay_order_icon_nor);
                iv_activity_go_pay_order_icon_issel_zfb.setImageResource(R.mipmap.iv_activity_go_pay_order_icon_sel);
                isWxSel = false;
                isZfbSel = true;
                isXxSel = false;

                contractCategory = "1";
                break;

        }
    }

    //点击退出弹窗
    public void showDialogCancel() {
        AlertDialog.Builder builder = new AlertDialog.Builder(GoChoiceActivity.this, R.style.DialogTheme);
        View view = View.inflate(GoChoiceActivity.this, R.layout.dialog_cancel_two, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        TextView tv_dialog_msg = (TextView) view.findViewById(R.id.tv_dialog_shop_details_msg);
        TextView tv_dialog_cancel = (TextView) view.findViewById(R.id.tv_dialog_shop_details_cancel);
        TextView tv_dialog_commit = (TextView) view.findViewById(R.id.tv_dialog_shop_details_commit);

        // The commit button only closes the dialog and keeps the user here; the cancel button
        // closes it and finishes the activity.
        tv_dialog_commit.setOnClickListener(v -> {
            dialog.dismiss();
        });

        tv_dialog_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        // Not cancelable, so neither the back key nor a touch outside can close it; the user has
        // to pick a button.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                showDialogCancel();
                // consume the key so the dialog decides whether to leave
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //点击过快处理
    public abstract class OnClickFastListener implements OnClickListener {
        private long lastClickTime = 0;
        private long DELAY_TIME = 5000;

        //判断两次点击的间隔，如果小于DELAY_TIME，则认为是多次无效点击
        private boolean isFastDoubleClick() {
            long time = System.currentTimeMillis();
            long timeD = time - lastClickTime;
            // A dropped click does not move lastClickTime, so the window runs from the last
            // accepted click: with 5000 ms, clicks at 3000 and 4999 ms are dropped and one at 5000
            // ms passes. A gap of zero, two clicks in the same millisecond, also passes.
            if (0 < timeD && timeD < DELAY_TIME) {
                return true;
            }
            lastClickTime = time;
            return false;
        }

        @Override
        public void onClick(View v) {
            if (isFastDoubleClick()) {
                return;
            } else {
                onFastClick(v);
            }
        }

        //设置两次点击的等待时间，如果点击的时间间隔小于指定的时间间隔，则认为是无效点击
        public OnClickFastListener setLastClickTime(long delay_time) {
            // Sets DELAY_TIME, leaves lastClickTime as it is, and returns this so it can be
            // chained after construction.
            DELAY_TIME = delay_time;
            return this;
        }

        public abstract void onFastClick(View v);
    }
}
