/*
 * Lets the user pick one of two payment channels for an order number and then starts the payment.
 * initEvent reads the intent extras. An "order" source supplies the amount directly, while a
 * "product" source asks the presenter for it, and the value comes back through response with
 * request type 1. A pay tap, throttled by OnClickFastListener, calls one of four presenter methods
 * chosen by isWxSel and isOrder. The presenter's JSON reply returns through response and goes to
 * wxPay or zfbPay. Both the back key and the title return button open a confirmation dialog before
 * the activity can finish.
 */
package com.up.upcbmls.view.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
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
import com.up.upcbmls.presenter.impl.GoPayAPresenterImplZp;
import com.up.upcbmls.presenter.inter.IGoPayAPresenterZp;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.inter.IGoPayAViewZp;

public class GoPayActivityZp extends BaseActivity implements View.OnClickListener, IGoPayAViewZp {
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.btn_activity_select_pay_pay)
    Button btn_activity_select_pay_pay;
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
    /**
     * onClick always sets isWxSel and isZfbSel to opposite values, so exactly one channel is
     * selected at a time; the first row starts selected.
     */
    private boolean isWxSel = true;
    private boolean isZfbSel = false;
    private IGoPayAPresenterZp mIGoPayAPresenter;
    /**
     * Static, so the value taken from the "fbtype" extra is shared by every instance and can be
     * read through getFbtype without an activity reference; it keeps its last value until a launch
     * carries the extra again.
     */
    private static String fbtype = "";
    private String orderNo = "";//订单号
    /**
     * True only when the launch source is "order"; together with isWxSel it picks which of the
     * four presenter pay calls runs.
     */
    private boolean isOrder = false;
    /**
     * Passed unchanged to every pay call; nothing in this class changes it from "0".
     */
    private String orderSource = "0";

    public static String getFbtype() {
        return fbtype;
    }

    public void setFbtype(String fbtype) {
        GoPayActivityZp.fbtype = fbtype;
    }

    /**
     * Handles the two channel rows and the title return button; the pay button has no case because
     * initEvent later replaces its listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_activity_go_pay_order_wx:
                iv_activity_go_pay_order_icon_issel_wx.setImageResource(R.mipmap.iv_activity_go_pay_order_icon_sel);
                iv_activity_go_pay_order_icon_issel_zfb.setImageResource(R.mipmap.iv_activity_go_pay_order_icon_nor);
                isWxSel = true;
                isZfbSel = false;
                break;
            case R.id.rl_activity_go_pay_order_zfb:
                iv_activity_go_pay_order_icon_issel_wx.setImageResource(R.mipmap.iv_activity_go_pay_order_icon_nor);
                iv_activity_go_pay_order_icon_issel_zfb.setImageResource(R.mipmap.iv_activity_go_pay_order_icon_sel);
                isWxSel = false;
                isZfbSel = true;
                break;
            case R.id.rl_app_title_return:
                showDialogCancel();
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_select_payz_zp;
    }

    @Override
    protected void initEvent() {
        // The presenter is created before the extras are read because the "product" branch calls
        // it straight away.
        mIGoPayAPresenter = new GoPayAPresenterImplZp(this);
        tv_app_title_title.setText("选择支付方式");
        rl_app_title_return.setOnClickListener(this);
        rl_activity_go_pay_order_wx.setOnClickListener(this);
        rl_activity_go_pay_order_zfb.setOnClickListener(this);
        btn_activity_select_pay_pay.setOnClickListener(this);
        // A launch without this extra leaves the static field holding whatever an earlier launch
        // stored.
        if (getIntent().getStringExtra("fbtype") != null) {
            fbtype = getIntent().getStringExtra("fbtype");
            setFbtype(fbtype);
        }
        // With no "source" extra, or a value other than "order" or "product", orderNo stays "" and
        // isOrder stays false, so a pay tap takes the appWeChatPayId or appAliPayId branch.
        if (getIntent().getStringExtra("source") != null) {//支付来源
            if (getIntent().getStringExtra("source").equals("order")) {
                orderNo = getIntent().getStringExtra("orderNo");
                isOrder = true;
                String orderMoney = getIntent().getStringExtra("orderMoney");
                tv_go_pay_money.setText("" + orderMoney);
                btn_activity_select_pay_pay.setText("您需要支付" + orderMoney + "元");
            } else if (getIntent().getStringExtra("source").equals("product")) {
                orderNo = getIntent().getStringExtra("orderNo");
                isOrder = false;
                // The amount is not in the intent here. getPayAmount runs with the saved city id
                // and the user token, and its result arrives in response as request type 1, which
                // fills the same two views as the "order" branch.
                mIGoPayAPresenter.getPayAmount(Tool.getUserAddressZp(mContext).getCityId(), orderNo, Tool.getUser(mContext).getToken());
            }

        }
        // This replaces the listener set to this above, so pay taps go through the five-second
        // throttle instead of onClick.
        btn_activity_select_pay_pay.setOnClickListener(new OnClickFastListener() {
            @Override
            public void onFastClick(View v) {
                // The activity is registered with BaseApplication on each accepted tap, before the
                // pay request, and again when a pay reply arrives.
                BaseApplication.addActivity(GoPayActivityZp.this);
                // All four calls share the city id, orderNo and orderSource; only the selected
                // channel and isOrder decide which one runs.
                if (isWxSel) {
                    if (isOrder) {
                        mIGoPayAPresenter.appWeChatPayOrder(Tool.getUserAddressZp(mContext).getCityId(), orderNo, orderSource);
                    } else {
                        mIGoPayAPresenter.appWeChatPayId(Tool.getUserAddressZp(mContext).getCityId(), orderNo, orderSource);
                    }
                } else if (isZfbSel) {
                    if (isOrder) {
                        mIGoPayAPresenter.appAliPayOrder(Tool.getUserAddressZp(mContext).getCityId(), orderNo, orderSource);
                    } else {
                        mIGoPayAPresenter.appAliPayId(Tool.getUserAddressZp(mContext).getCityId(), orderNo, orderSource);
                    }
                }

            }
        });
    }


    private IWXAPI api;

    private void zfbPay(String json) {
        // The reply's "data" field is passed unchanged as a string, together with this activity,
        // to a newly built MyALipayUtils instance.
        String data = JSONObject.parseObject(json).getString("data");
        new MyALipayUtils.ALiPayBuilder().
                build().toALiPay(this, data);


    }

    private void wxPay(String json) {
        Log.e("WxPay", "--------wxpay");
        // The "data" field holds a nested JSON object. It is parsed again for each of the seven
        // keys the payment request needs, and a missing key leaves that request field null.
        String data = JSONObject.parseObject(json).getString("data");
        String appID = JSONObject.parseObject(data).getString("appid");
        String sign = JSONObject.parseObject(data).getString("sign");
        String packages = JSONObject.parseObject(data).getString("package");
        String partnerid = JSONObject.parseObject(data).getString("partnerid");
        String prepayid = JSONObject.parseObject(data).getString("prepayid");
        String noncestr = JSONObject.parseObject(data).getString("noncestr");
        String timestamp = JSONObject.parseObject(data).getString("timestamp");

        // The API object is created with the app id from the server reply rather than a fixed one,
        // and it is kept in the api field.
        api = WXAPIFactory.createWXAPI(this, appID);
        PayReq request = new PayReq();
        request.appId = appID;
        request.partnerId = partnerid;
        request.prepayId = prepayid;
        request.nonceStr = noncestr;
        request.timeStamp = timestamp;
        request.packageValue = packages;
        request.sign = sign;
        request.extData = "app data"; // optional
        api.sendReq(request);
    }


    /**
     * Receives presenter results keyed by request type. Type 1 carries the amount, types 2 and 3
     * carry a JSON string for wxPay, types 4 and 5 carry one for zfbPay, and the remaining listed
     * codes carry a message to show.
     */
    @Override
    public <T> void response(T data, int requestType) {
        switch (requestType) {
            case 1:
                tv_go_pay_money.setText("" + data);
                btn_activity_select_pay_pay.setText("您需要支付" + data + "元");
                break;
            case 2:
                wxPay((String) data);
                BaseApplication.addActivity(this);
                break;
            case 3:
                wxPay((String) data);
                BaseApplication.addActivity(this);
                break;
            case 4:
                zfbPay((String) data);
                BaseApplication.addActivity(this);
                break;
            case 5:
                zfbPay((String) data);
                BaseApplication.addActivity(this);
                break;
            // Besides showing the message, this code opens LoginActivity; this activity is not
            // finished and stays underneath.
            case 202:
                Toast.makeText(mContext, data + "", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(mContext, LoginActivity.class));
                break;
            case 102:
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                break;
            case 1022:
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Click listener that drops repeated taps inside a time window and forwards the rest to
     * onFastClick; each instance keeps its own lastClickTime.
     */
    public abstract class OnClickFastListener implements View.OnClickListener {
        private long DELAY_TIME = 1000 * 5;//5秒内无法重复点击
        private long lastClickTime;

        /**
         * 是否是快速点击
         */
        private boolean isFastDoubleClick() {
            long time = System.currentTimeMillis();
            long delay = time - lastClickTime;
            // With the default 5000 ms: a first tap at t=10000 sees lastClickTime 0 and a delay of
            // 10000, so it passes and records 10000. A tap at 12000 has a delay of 2000 and is
            // dropped. A tap at 15500 has a delay of 5500 and passes. A delay of 0 or less also
            // passes.
            if (0 < delay && delay < DELAY_TIME) {
                return true;
            }
            // Only accepted taps move the reference time, so the window counts from the last tap
            // that went through, not from the last attempt.
            lastClickTime = time;
            return false;
        }

        @Override
        public void onClick(View v) {
            if (isFastDoubleClick()) {
                return;
            }
            onFastClick(v);
        }

        /**
         * 设置延时
         */
        public OnClickFastListener setLastClickTime(long millisecond) {
            // Despite its name, this sets the window length rather than the last tap time, and it
            // returns the listener so calls can be chained.
            DELAY_TIME = millisecond;
            return this;
        }

        /**
         * 自定义方法
         */
        public abstract void onFastClick(View v);
    }

    /**
     * Returns null for every request code.
     */
    @Override
    public <T> T request(int requestCode) {


        return null;
    }

    /**
     * Shows a confirmation dialog that cannot be dismissed. One button closes only the dialog and
     * keeps the payment screen; the other closes the dialog and finishes the activity.
     */
    public void showDialogCancel() {
        // 创建对话框建造者
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogTheme);
        // 获得对话框布局
        View view = View.inflate(this, R.layout.dialog_cancel, null);
        builder.setView(view);
        // 创建对话框
        AlertDialog dialog = builder.create();
        TextView tv_dialog_shop_details_msg = (TextView) view.findViewById(R.id.tv_dialog_shop_details_msg);
        TextView tv_dialog_shop_details_cancel = (TextView) view.findViewById(R.id.tv_dialog_shop_details_cancel);
        TextView tv_dialog_shop_details_commit = (TextView) view.findViewById(R.id.tv_dialog_shop_details_commit);
        // The commit button only dismisses the dialog, leaving the user on the payment screen.
        tv_dialog_shop_details_commit.setOnClickListener(v -> dialog.dismiss());
        tv_dialog_shop_details_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The dialog is dismissed before finish so it is not left attached to a closing
                // activity.
                finish();
            }
        });
        // Not cancelable, so the back key and outside touches do not close it; the user must press
        // one of the two buttons.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true, so the system never finishes the activity directly;
        // leaving goes through the dialog's cancel button, while other keys reach the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showDialogCancel();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
