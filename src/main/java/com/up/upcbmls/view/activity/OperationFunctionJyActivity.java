/*
 * Shows the commission settlement for one order and passes its total on to payment. initEvent
 * creates the presenter and wires the back and next buttons. When the launching intent carries an
 * orderNo, it shows a loading dialog and asks the presenter to look up the commission for that
 * order and the user's city. A type-1 response carries a JSON string that is parsed into
 * YjByOrderEntity. Its list fields fill the text views and set the total kept in money, and the
 * next button hands orderNo and that total to GoPayActivity.
 */
package com.up.upcbmls.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.R;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.base.BaseApplication;
import com.up.upcbmls.entity.YjByOrderEntity;
import com.up.upcbmls.presenter.impl.OperationFunctionJyAPresenterImpl;
import com.up.upcbmls.presenter.inter.IOperationFunctionJyAPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.inter.IOperationFunctionJyAView;

/**
 * 结佣展示界面
 */
public class OperationFunctionJyActivity extends BaseActivity implements View.OnClickListener, IOperationFunctionJyAView {
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;

    @BindView(R.id.tv_jy_name_v)
    TextView tv_jy_name_v;//项目名称
    @BindView(R.id.tv_jy_hzyj_v)
    TextView tv_jy_hzyj_v;//合作佣金
    @BindView(R.id.tv_jy_ptfwf_v)
    TextView tv_jy_ptfwf_v;//平台服务费
    @BindView(R.id.tv_jy_zj_v)
    TextView tv_jy_zj_v;//总计
    @BindView(R.id.btn_activity_opera_function)
    Button btn_activity_opera_function;//下一步
    @BindView(R.id.tv_jy_hzyj_msg)
    TextView tv_jy_hzyj_msg;//合作佣金 说明
    @BindView(R.id.tv_jy_ptfwf_msg)
    TextView tv_jy_ptfwf_msg;//平台服务费 说明


    private IOperationFunctionJyAPresenter mIOperationFunctionJyAPresenter;

    /**
     * Stays empty unless the intent supplies an order number; with none, no lookup runs and the
     * pay screen receives the empty string.
     */
    private String orderNo="";
    /**
     * Holds the total price from the last type-1 response, and is still empty if next is tapped
     * before data arrives.
     */
    private String money="";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_opera_function_jy;
    }

    @Override
    public <T> T request(int requestType) {
        // Returns null for every request type, so this screen supplies no data on demand.
        return null;
    }

    @Override
    public <T> void response(T data, int responseType) {
        // Only response type 1 is handled; the data is expected to be a JSON string, and any other
        // type is ignored.
        if(responseType==1){
            YjByOrderEntity entity = JSONObject.parseObject((String)data,YjByOrderEntity.class);
            initDataViewBind(entity);
        }
    }

    @Override
    protected void initEvent() {
        mIOperationFunctionJyAPresenter = new OperationFunctionJyAPresenterImpl(this);
        tv_app_title_title.setText("结佣");
        rl_app_title_return.setOnClickListener(this);
        btn_activity_opera_function.setOnClickListener(this);
        if(getIntent().getStringExtra("orderNo")!=null){
            orderNo = getIntent().getStringExtra("orderNo");
            // Stored in mDialog so initDataViewBind can close it once the data is shown.
            mDialog = DialogUtil.createLoadingDialog(mContext,"请稍等...");
            mIOperationFunctionJyAPresenter.findYjByOrderNo(orderNo, Tool.getUserAddress(mContext).getCityId());
        }
    }


    /**
     * Assigned only when an order lookup starts, and otherwise null, hence the null check before
     * closing it.
     */
    Dialog mDialog;
    private void initDataViewBind(YjByOrderEntity entity) {
        tv_jy_name_v.setText(entity.getList().getProjectName());
        tv_jy_hzyj_v.setText(entity.getList().getCommissionValue());

        tv_jy_ptfwf_v.setText(entity.getList().getFeeService());
        tv_jy_ptfwf_msg.setText("(" + entity.getList().getFeeServiceText() + ")");
        // For example, a fee of 50 gives the text (其中包含平台服务费50元).
        tv_jy_hzyj_msg.setText("(其中包含平台服务费" + entity.getList().getFeeService() + "元" + ")");
                tv_jy_zj_v.setText(entity.getList().getTotalPrice());
        // Kept so the next button can pass it to the pay screen as orderMoney.
        money=entity.getList().getTotalPrice();//总金额

        if(mDialog!=null){
            DialogUtil.closeDialog(mDialog);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_title_return:
                finish();
                break;

            case R.id.btn_activity_opera_function:
                BaseApplication.list.clear();
                Intent intentOrder = new Intent(OperationFunctionJyActivity.this, GoPayActivity.class);
                BaseApplication.addActivity(this);//加入这个栈中
                // The pay screen receives source "order", the order number and the total, which
                // may still be empty if no response has arrived.
                intentOrder.putExtra("source", "order");
                intentOrder.putExtra("orderNo", orderNo);
                intentOrder.putExtra("orderMoney", money);
                startActivity(intentOrder);

                break;


            default:
                break;
        }
    }
}
