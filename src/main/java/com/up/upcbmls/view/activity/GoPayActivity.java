/*
 * Lets the user choose WeChat, Alipay or offline payment for an order or a product, asks the
 * presenter to create that payment, and hands the server's reply to the matching payment SDK.
 * initEvent reads the intent extras that set the amount, hide or show the offline option, and
 * decide between the presenter's Order and Id calls. The pay button goes through a throttling
 * listener that opens a loading dialog and calls the presenter; results come back through
 * response() by numeric id, which closes the dialog and calls wxPay or zfbPay with the JSON
 * string. The three selection flags are shared state kept mutually exclusive by onClick, and both
 * the title back button and the back key go through a confirm dialog before leaving.
 */
package com.up.upcbmls.view.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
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
import com.up.upcbmls.presenter.impl.GoPayAPresenterImpl;
import com.up.upcbmls.presenter.inter.IGoPayAPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.inter.IGoPayAView;

public class GoPayActivity extends BaseActivity implements View.OnClickListener, IGoPayAView {


    //标题栏
    @BindView(R.id.rl_app_title_return)//返回
            RelativeLayout rl_app_title_return;
    @BindView(R.id.tv_app_title_title)//标题
            TextView tv_app_title_title;

    //微信
    @BindView(R.id.rl_activity_go_pay_order_wx)//微信
            RelativeLayout rl_activity_go_pay_order_wx;
    @BindView(R.id.iv_activity_go_pay_order_icon_issel_wx)//是否被选中
            ImageView iv_activity_go_pay_order_icon_issel_wx;

    //支付宝
    @BindView(R.id.rl_activity_go_pay_order_zfb)//支付宝
            RelativeLayout rl_activity_go_pay_order_zfb;
    @BindView(R.id.iv_activity_go_pay_order_icon_issel_zfb)//是否被选中
            ImageView iv_activity_go_pay_order_icon_issel_zfb;

    //线下
    @BindView(R.id.rl_activity_go_pay_order_xx)//线下
            RelativeLayout rl_activity_go_pay_order_xx;
    @BindView(R.id.iv_activity_go_pay_order_icon_issel_xx)//是否被选中
            ImageView iv_activity_go_pay_order_icon_issel_xx;

    //订单金额
    @BindView(R.id.tv_go_pay_money)//订单金额
            TextView tv_go_pay_money;

    //支付
    @BindView(R.id.btn_activity_select_pay_pay)//支付按钮
            Button btn_activity_select_pay_pay;

    /**
     * WeChat starts selected; onClick always sets exactly one of these three flags true, and the
     * pay listener checks them in the order WeChat, Alipay, offline.
     */
    private boolean isWxSel = true;
    private boolean isZfbSel = false;
    private boolean isXxSel = false;
    /**
     * Stays empty unless the source extra is "order" or "product"; it is sent unchanged to every
     * presenter pay call.
     */
    private String orderNo = "";
    /**
     * True only for source "order"; it picks the presenter's ...Order calls over the ...Id calls,
     * and offline payment is sent only when it is true.
     */
    private boolean isOrder = false;
    /**
     * Passed with every WeChat and Alipay request; no shown code changes it from "0".
     */
    private String orderSource = "0";
    /**
     * Loading dialog made on each accepted pay click; it is null until the first click, which is
     * why response() checks it before closing it.
     */
    Dialog mDialog;

    private IWXAPI api;
    private IGoPayAPresenter mIGoPayAPresenter;

    /**
     * Static, so other classes can read it through getFbtype without an instance, and the value
     * outlives this activity until the next intent with a fbtype extra overwrites it.
     */
    private static String fbtype = "";

    public static String getFbtype() {

        return fbtype;
    }

    public void setFbtype(String fbtype) {

        // Although this is an instance method, it writes the static field shared by all instances.
        GoPayActivity.fbtype = fbtype;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIGoPayAPresenter = new GoPayAPresenterImpl(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_title_return://标题栏-返回
                showDialogCancel();
                break;
            case R.id.rl_activity_go_pay_order_wx://点击微信支付
                // Each case marks one icon selected and the other two normal, and sets the flags
                // to match, so the icons and the flags stay in step.
                iv_activity_go_pay_order_icon_issel_wx.setImageResource(R.mipmap.iv_activity_go_pay_order_icon_sel);
                iv_activity_go_pay_order_icon_issel_zfb.setImageResource(R.mipmap.iv_activity_go_pay_order_icon_nor);
                iv_activity_go_pay_order_icon_issel_xx.setImageResource(R.mipmap.iv_activity_go_pay_order_icon_nor);
                isWxSel = true;
                isZfbSel = false;
                isXxSel = false;
                break;
            case R.id.rl_activity_go_pay_order_zfb://点击支付宝支付
                iv_activity_go_pay_order_icon_issel_wx.setImageResource(R.mipmap.iv_activity_go_pay_order_icon_nor);
                iv_activity_go_pay_order_icon_issel_xx.setImageResource(R.mipmap.iv_activity_go_pay_order_icon_nor);
                iv_activity_go_pay_order_icon_issel_zfb.setImageResource(R.mipmap.iv_activity_go_pay_order_icon_sel);

                isWxSel = false;
                isZfbSel = true;
                isXxSel = false;
                break;
            case R.id.rl_activity_go_pay_order_xx://点击线下支付
                iv_activity_go_pay_order_icon_issel_wx.setImageResource(R.mipmap.iv_activity_go_pay_order_icon_nor);
                iv_activity_go_pay_order_icon_issel_zfb.setImageResource(R.mipmap.iv_activity_go_pay_order_icon_nor);
                iv_activity_go_pay_order_icon_issel_xx.setImageResource(R.mipmap.iv_activity_go_pay_order_icon_sel);

                isWxSel = false;
                isZfbSel = false;
                isXxSel = true;
                break;

        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_select_pay;
    }

    @Override
    protected void initEvent() {
        mIGoPayAPresenter = new GoPayAPresenterImpl(this);
        tv_app_title_title.setText("选择支付方式");

        rl_app_title_return.setOnClickListener(this);
        rl_activity_go_pay_order_wx.setOnClickListener(this);
        rl_activity_go_pay_order_zfb.setOnClickListener(this);
        btn_activity_select_pay_pay.setOnClickListener(this);
        rl_activity_go_pay_order_xx.setOnClickListener(this);
        // Only the exact value "no" hides the offline row; a missing extra or any other value
        // leaves it visible.
        if (getIntent().getStringExtra("show") != null) {
            if (getIntent().getStringExtra("show").equals("no")) {
                rl_activity_go_pay_order_xx.setVisibility(View.GONE);
            }
        }
        // When the extra is absent, fbtype keeps whatever an earlier screen stored in it.
        if (getIntent().getStringExtra("fbtype") != null) {
            fbtype = getIntent().getStringExtra("fbtype");
            setFbtype(fbtype);
        }

        // Both sources read orderNo and orderMoney and show the amount the same way; only isOrder
        // differs. For example orderMoney "99.00" shows "99.00" and a button text of
        // "您需要支付99.00元"; a missing orderMoney shows "null".
        if (getIntent().getStringExtra("source") != null) {
            if (getIntent().getStringExtra("source").equals("order")) {
                orderNo = getIntent().getStringExtra("orderNo");
                isOrder = true;
                String orderMoney = getIntent().getStringExtra("orderMoney");
                tv_go_pay_money.setText("" + orderMoney);
                btn_activity_select_pay_pay.setText("您需要支付" + orderMoney + "元");
            } else if (getIntent().getStringExtra("source").equals("product")) {
                orderNo = getIntent().getStringExtra("orderNo");
                isOrder = false;
                String orderMoney = getIntent().getStringExtra("orderMoney");
                tv_go_pay_money.setText("" + orderMoney);
                btn_activity_select_pay_pay.setText("您需要支付" + orderMoney + "元");
            }
        }

        btn_activity_select_pay_pay.setOnClickListener(new OnClickFastListener() {
            @Override
            public void onFastClick(View view) {
                // Registers this activity with BaseApplication before each request; response()
                // registers it again for ids 2 to 5 before starting the SDK.
                BaseApplication.addActivity(GoPayActivity.this);
                // With offline selected and isOrder false, nothing is sent and no loading dialog
                // appears.
                if (isWxSel) {
                    if (isOrder) {
                        mDialog = DialogUtil.createLoadingDialog(mContext, "请稍等...");
                        // The city id comes from the user's saved address, read fresh on each
                        // click.
                        mIGoPayAPresenter.appWeChatPayOrder(Tool.getUserAddress(mContext).getCityId(), orderNo, orderSource);
                    } else {
                        mDialog = DialogUtil.createLoadingDialog(mContext, "请稍等...");
                        mIGoPayAPresenter.appWeChatPayId(Tool.getUserAddress(mContext).getCityId(), orderNo, orderSource);
                    }

                } else if (isZfbSel) {
                    if (isOrder) {
                        mDialog = DialogUtil.createLoadingDialog(mContext, "请稍等...");
                        mIGoPayAPresenter.appAliPayOrder(Tool.getUserAddress(mContext).getCityId(), orderNo, orderSource);
                    } else {
                        mDialog = DialogUtil.createLoadingDialog(mContext, "请稍等...");
                        mIGoPayAPresenter.appAliPayId(Tool.getUserAddress(mContext).getCityId(), orderNo, orderSource);
                    }

                } else if (isXxSel) {
                    if (isOrder) {
                        mDialog = DialogUtil.createLoadingDialog(mContext, "请稍等...");
                        mIGoPayAPresenter.appXxPayOrder(orderNo);
                    }
                }
            }
        });
    }

    /**
     * 支付宝支付
     *
     * @param s
     */
    private void zfbPay(String s) {
        // The reply must be JSON whose "data" field holds the order string; it goes to the Alipay
        // helper unchanged.
        String data = JSONObject.parseObject(s).getString("data");
        MyALipayUtils.ALiPayBuilder builder = new MyALipayUtils.ALiPayBuilder();
        MyALipayUtils alipayUtils = builder.build();
        alipayUtils.toALiPay(GoPayActivity.this, data);
    }

    /**
     * 微信支付
     *
     * @param s
     */
    private void wxPay(String s) {
        Log.e("WxPay", "--------wxpay-->json:" + s);
        // The "data" field is itself JSON; each SDK field is read from it by key, and the key
        // "package" fills packageValue.
        String data = JSONObject.parseObject(s).getString("data");
        String appid = JSONObject.parseObject(data).getString("appid");
        String sign = JSONObject.parseObject(data).getString("sign");
        String package1 = JSONObject.parseObject(data).getString("package");
        String partnerid = JSONObject.parseObject(data).getString("partnerid");
        String prepayid = JSONObject.parseObject(data).getString("prepayid");
        String noncestr = JSONObject.parseObject(data).getString("noncestr");
        String timestamp = JSONObject.parseObject(data).getString("timestamp");

        // The WeChat API object is built with the appid sent by the server, so a new one is made
        // for every payment.
        api = WXAPIFactory.createWXAPI(this, appid);

        PayReq req = new PayReq();
        req.appId = appid;
        req.partnerId = partnerid;
        req.prepayId = prepayid;
        req.nonceStr = noncestr;
        req.timeStamp = timestamp;
        req.packageValue = package1;
        req.sign = sign;
        // A fixed tag sent with every request.
        req.extData = "app data";
        api.sendReq(req);
    }

    @Override
    public <T> T request(int id) {
        // Returns null for every id; this view supplies no data to the presenter through this
        // hook.
        return null;
    }

    @Override
    public <T> void response(T data, int id) {
        // Ids 1 to 5, 9, 102, 1022 and 202 are handled; any other id is ignored. Cases 2 to 5, 102
        // and 1022 cast data to String, so the presenter must send a String for those ids.
        switch (id) {
            case 1://订单金额
                tv_go_pay_money.setText("" + data);
                btn_activity_select_pay_pay.setText("您需要支付" + data + "元");
                break;

            case 2://微信支付
            case 3:
                if (mDialog != null) {
                    DialogUtil.closeDialog(mDialog);
                }
                BaseApplication.addActivity(GoPayActivity.this);
                wxPay((String) data);
                break;

            case 4://支付宝支付
            case 5:
                if (mDialog != null) {
                    DialogUtil.closeDialog(mDialog);
                }
                BaseApplication.addActivity(GoPayActivity.this);
                zfbPay((String) data);
                break;

            case 102:
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                break;
            case 1022:
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                break;

            case 9://线下支付
                if (mDialog != null) {
                    DialogUtil.closeDialog(mDialog);
                }
                // Finishes through BaseApplication rather than this.finish(); the toast then shows
                // through mContext.
                BaseApplication.finishActivity();
                Toast.makeText(mContext, "您已选择线下支付方式，工作人员会和您联系～", Toast.LENGTH_SHORT).show();


                break;

            //异常非法登录
            case 202:
                Toast.makeText(mContext, "" + data, Toast.LENGTH_SHORT).show();
                // Opens the login screen without finishing this one.
                startActivity(new Intent(mContext, LoginAllActivity.class));
                break;

        }
    }


    /**
     * 关闭当前界面
     */
    public void showDialogCancel() {
        // The "确定" button only closes the dialog and stays here; the "取消" button closes it and
        // finishes the activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_cancel_one, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        TextView msgTv = (TextView) view.findViewById(R.id.tv_dialog_shop_details_msg);//标题
        TextView cancelTv = (TextView) view.findViewById(R.id.tv_dialog_shop_details_cancel);//取消
        TextView commitTv = (TextView) view.findViewById(R.id.tv_dialog_shop_details_commit);//确定


        commitTv.setOnClickListener(v -> dialog.dismiss());
        //关闭对话框并退出当前界面
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                GoPayActivity.this.finish();
            }
        });

        // Not cancelable, so the back key or a tap outside cannot close it; the user must press
        // one of the two buttons.
        dialog.setCancelable(false);
        dialog.show();
    }

    //点击返回键弹出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so super never finishes the activity; leaving
        // happens only through the dialog.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                showDialogCancel();
                return true;

            default:
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Inner click listener that drops repeat clicks; subclasses put the real action in
     * onFastClick.
     */
    public abstract class OnClickFastListener implements View.OnClickListener {
        private long lastClickTime; // 上次点击（响应）的时间
        /**
         * Width of the drop window in milliseconds; setLastClickTime changes it.
         */
        private long DELAY_TIME = 5000;

        /**
         * 快速点击事件
         */
        public abstract void onFastClick(View v);

        @Override
        public void onClick(View v) {
            if (isFastDoubleClick()) { // 快速点击不响应
                return;
            }
            onFastClick(v);
        }

        private boolean isFastDoubleClick() { // 是否是快速点击
            long currentTime = System.currentTimeMillis();
            long interval = currentTime - lastClickTime;
            // Worked example: a click accepted at 10000 ms, then a click at 13000 gives interval
            // 3000, which is dropped without moving lastClickTime; a click at 15000 gives interval
            // 5000, which is not below DELAY_TIME and is accepted. The first click sees
            // lastClickTime 0, so its interval is the whole clock value and it passes; an interval
            // of zero or less also passes.
            if (DELAY_TIME > interval && 0 < interval) {
                return true;
            }
            lastClickTime = currentTime;
            return false;
        }

        /**
         * 设置快速点击的间隔，默认5000ms
         */
        public OnClickFastListener setLastClickTime(long time) {
            // Despite its name, this sets the window DELAY_TIME, not lastClickTime, and returns
            // this so calls can be chained.
            DELAY_TIME = time;
            return this;
        }
    }
}
