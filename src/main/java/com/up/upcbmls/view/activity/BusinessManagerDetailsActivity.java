/*
 * Shows one order's details and lets the user act on it according to the stage passed in as
 * managerType. initEvent reads orderNo, managerType and projectType from the launching Intent,
 * sets which buttons show and their labels, then asks the presenter for the order. The presenter
 * replies through response, which stores the entity and fills the views in initDataViewBind.
 * onClick then reads that stored entity to launch follow-up screens with order fields as extras.
 * showBbDialog sends an approval through the presenter, and a success reply broadcasts a tab
 * refresh and closes this screen.
 */
package com.up.upcbmls.view.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.up.upcbmls.R;
import com.up.upcbmls.adapter.BusinessManagerDetailsJyjzAdapter;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.base.BaseApplication;
import com.up.upcbmls.entity.BusinessManagerDetailsEntity;
import com.up.upcbmls.entity.GuestSourceInfoListJylcEntitys;
import com.up.upcbmls.presenter.impl.BusinessManagerDetailsAPresenterImpl;
import com.up.upcbmls.presenter.inter.IBusinessManagerDetailsAPresenter;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.diy.listview.MYListView;
import com.up.upcbmls.view.inter.IBusinessManagerDetailsAView;

import java.util.List;

public class BusinessManagerDetailsActivity extends BaseActivity implements View.OnClickListener, IBusinessManagerDetailsAView {

    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.srl_activity_me_swipfreshlayout)
    SwipeRefreshLayout srl_activity_me_swipfreshlayout;
    @BindView(R.id.tv_b_m_d_khxx_name_v)
    TextView tv_b_m_d_khxx_name_v;
    @BindView(R.id.tv_b_m_d_khxx_lxsf_v)
    TextView tv_b_m_d_khxx_lxsf_v;
    @BindView(R.id.tv_b_m_d_khxx_ppmc_v)
    TextView tv_b_m_d_khxx_ppmc_v;
    @BindView(R.id.tv_b_m_d_khxx_yjdfsj_v)
    TextView tv_b_m_d_khxx_yjdfsj_v;
    @BindView(R.id.tv_b_m_d_bbrxx_name_v)
    TextView tv_b_m_d_bbrxx_name_v;
    @BindView(R.id.tv_b_m_d_bbrxx_lxfs_v)
    TextView tv_b_m_d_bbrxx_lxfs_v;
    @BindView(R.id.tv_b_m_d_bbrxx_yhlx_v)
    TextView tv_b_m_d_bbrxx_yhlx_v;
    @BindView(R.id.tv_b_m_d_bbxm_v)
    TextView tv_b_m_d_bbxm_v;

    @BindView(R.id.ll_b_m_d_bbrxx_qlx)
    LinearLayout ll_b_m_d_bbrxx_qlx;
    @BindView(R.id.ll_b_m_d_bbrxx_qlx_qdry)
    LinearLayout ll_b_m_d_bbrxx_qlx_qdry;
    @BindView(R.id.tv_b_m_d_bbrxx_name_v_qdry)
    TextView tv_b_m_d_bbrxx_name_v_qdry;
    @BindView(R.id.tv_b_m_d_bbrxx_lxfs_v_qdry)
    TextView tv_b_m_d_bbrxx_lxfs_v_qdry;
    @BindView(R.id.tv_b_m_d_bbrxx_yhlx_v_qdry)
    TextView tv_b_m_d_bbrxx_yhlx_v_qdry;
    @BindView(R.id.tv_zw_namee)
    TextView tv_zw_namee;
    @BindView(R.id.tv_gongsi_namee)
    TextView tv_gongsi_namee;
    @BindView(R.id.mlv_llx)
    MYListView mlv_llx;
    @BindView(R.id.ll_b_m_d_bbrxx_user_qlx)
    LinearLayout ll_b_m_d_bbrxx_user_qlx;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.rl_details_yjdfsj)
    RelativeLayout rl_details_yjdfsj;

    @BindView(R.id.btn_activity_business_manager_details_stop)
    Button btn_activity_business_manager_details_stop;
    @BindView(R.id.btn_activity_business_manager_details_glbj)
    Button btn_activity_business_manager_details_glbj;
    @BindView(R.id.btn_activity_business_manager_details_lqy)
    Button btn_activity_business_manager_details_lqy;
    @BindView(R.id.btn_activity_business_manager_details_bj)
    Button btn_activity_business_manager_details_bj;


    /**
     * Created in initEvent; both loading the order and approving go through it, and its results
     * come back through response.
     */
    private IBusinessManagerDetailsAPresenter mIBusinessManagerDetailsAPresenter;
    private String orderNo = "";
    /**
     * Read from the Intent in initEvent. managerType picks the stage-specific button setup and the
     * branch taken by the main action button; projectType picks intention versus subscription
     * wording and flags.
     */
    private String managerType = "";
    private String projectType = "";
    BusinessManagerActivity businessManagerActivity;
    private List<GuestSourceInfoListJylcEntitys> list;
    /**
     * Null until response type 1 arrives. onClick and the dialog's confirm button do nothing
     * before then, except for the return and bj clicks.
     */
    BusinessManagerDetailsEntity businessManagerDetailsEntity;
    /**
     * period stays empty unless the Intent carries it and is passed to approve; df_period is
     * forwarded to the visit-entry screen and may be null.
     */
    String period = "";
    String df_period = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // Until details load, only the return and bj clicks get through, because every other
        // branch reads businessManagerDetailsEntity.
        if (businessManagerDetailsEntity == null && v.getId() != R.id.rl_app_title_return
                && v.getId() != R.id.btn_activity_business_manager_details_bj) {
            return;
        }
        switch (v.getId()) {
            case R.id.rl_app_title_return:
                finish();
                break;
            case R.id.btn_activity_business_manager_details_stop:
                //终止交易
                Intent intent = new Intent(BusinessManagerDetailsActivity.this, StopTransactionActivity.class);
                intent.putExtra("orderNo",businessManagerDetailsEntity.getOrderDetail().getOrder_no());
                intent.putExtra("brandName",businessManagerDetailsEntity.getOrderDetail().getBrand_name());
                intent.putExtra("customerName",businessManagerDetailsEntity.getOrderDetail().getCustomer_name());
                intent.putExtra("mobile",businessManagerDetailsEntity.getOrderDetail().getCustomer_mobile());
                // The stage handed to the stop screen comes from the first entry of the order
                // track list, so this branch needs that list to have at least one entry.
                intent.putExtra("jz",businessManagerDetailsEntity.getOrderDetail().getOrderTrackList().get(0).getOrderStatus());
                intent.putExtra("tabIndex",managerType);
                startActivity(intent);
                BaseApplication.addActivity(this);
                break;
            case R.id.btn_activity_business_manager_details_glbj:
                //管理部件
                Intent intent2 = new Intent(BusinessManagerDetailsActivity.this, ManageSparePartActivity.class);
                intent2.putExtra("orderNo",businessManagerDetailsEntity.getOrderDetail().getOrder_no());
                intent2.putExtra("projectType",businessManagerDetailsEntity.getOrderDetail().getProject_type());
                intent2.putExtra("managerType",managerType);
                startActivity(intent2);
                break;
            case R.id.btn_activity_business_manager_details_lqy:
                //按当前业务阶段处理
                switch (managerType) {
                    case "1":
                        //审核报备
                        showBbDialog(BusinessManagerDetailsActivity.this);
                        break;
                    case "5": {
                        //签约详情
                        Intent intent_qy = new Intent(BusinessManagerDetailsActivity.this, QyInfoDetailsActivity.class);
                        intent_qy.putExtra("orderNo", businessManagerDetailsEntity.getOrderDetail().getOrder_no());
                        startActivity(intent_qy);
                    }
                        break;
                    case "2":
                        //录到访
                        BaseApplication.addActivity(this);
                        Intent intent_df = new Intent(BusinessManagerDetailsActivity.this, EntryVoucherActivity.class);
                        intent_df.putExtra("orderStatus","录到访");
                        intent_df.putExtra("orderStatusNum","3");
                        intent_df.putExtra("orderNo",businessManagerDetailsEntity.getOrderDetail().getOrder_no());
                        intent_df.putExtra("name",businessManagerDetailsEntity.getOrderDetail().getCustomer_name());
                        intent_df.putExtra("phone",businessManagerDetailsEntity.getOrderDetail().getCustomer_mobile());
                        intent_df.putExtra("df_period",df_period);
                        startActivity(intent_df);
                        break;
                    case "3":
                        //录意向||录认购
                        BaseApplication.addActivity(this);
                        Intent intent_ly = new Intent(BusinessManagerDetailsActivity.this, NewLrgActivity.class);
                        // projectType may be null here. Types "2" and "4" take the
                        // subscription path with flag "2", other types the intention path with
                        // flag "1". The button text is reset to match.
                        if("2".equals(projectType)||"4".equals(projectType)){
                            btn_activity_business_manager_details_lqy.setText("录认购");
                            intent_ly.putExtra("orderStatus","录认购");
                            intent_ly.putExtra("flag","2");
                        }else{
                            btn_activity_business_manager_details_lqy.setText("录意向");
                            intent_ly.putExtra("orderStatus","录意向");
                            intent_ly.putExtra("flag","1");
                        }

                        intent_ly.putExtra("orderStatusNum","4");
                        intent_ly.putExtra("projectName",businessManagerDetailsEntity.getOrderDetail().getProject_name());
                        intent_ly.putExtra("orderNo",businessManagerDetailsEntity.getOrderDetail().getOrder_no());
                        intent_ly.putExtra("name",businessManagerDetailsEntity.getOrderDetail().getCustomer_name());
                        intent_ly.putExtra("customer_mobile",businessManagerDetailsEntity.getOrderDetail().getCustomer_mobile());
                        intent_ly.putExtra("brand_name",businessManagerDetailsEntity.getOrderDetail().getBrand_name());
                        startActivity(intent_ly);
                        break;
                    case "4":{
                        //录签约
                        Intent intent4 = new Intent(BusinessManagerDetailsActivity.this, NewLqyActivity.class);
                        // For project types 2 and 4 the signing screen gets flag 1, otherwise flag
                        // 0 plus projectName. orderNo is added after the branch either way, e.g.
                        // projectType 4 yields extras flag=1 and orderNo.
                        if("2".equals(projectType)||"4".equals(projectType)){
                            intent4.putExtra("flag","1");
                        }else{
                            intent4.putExtra("flag","0");
                            intent4.putExtra("projectName",businessManagerDetailsEntity.getOrderDetail().getProject_name());
                            intent4.putExtra("orderNo",businessManagerDetailsEntity.getOrderDetail().getOrder_no());
                        }
                        intent4.putExtra("orderNo",businessManagerDetailsEntity.getOrderDetail().getOrder_no());
                        startActivity(intent4);
                        BaseApplication.addActivity(this);
                    }
                        break;
                }
                break;
            case R.id.ll_b_m_d_bbrxx_qlx:
                //报备人
                Tool.showPhoneDialog(BusinessManagerDetailsActivity.this,businessManagerDetailsEntity.getOrderDetail().getAgent_mobile());
                break;
            case R.id.ll_b_m_d_bbrxx_qlx_qdry:
                //渠道负责人
                Tool.showPhoneDialog(BusinessManagerDetailsActivity.this,businessManagerDetailsEntity.getOrderDetail().getP_mobile());
                break;
            case R.id.ll_b_m_d_bbrxx_user_qlx:
                //客户
                Tool.showPhoneDialog(BusinessManagerDetailsActivity.this,businessManagerDetailsEntity.getOrderDetail().getCustomer_mobile());
                break;
            case R.id.btn_activity_business_manager_details_bj:
                //拜见
                if(orderTrackId != null && !orderTrackId.equals("")){
                    Intent intent1 = new Intent(BusinessManagerDetailsActivity.this, VisitNotesActivity.class);
                    intent1.putExtra("orderTrackId",orderTrackId);
                    startActivity(intent1);
                }
                break;
        }
    }

    @Override
    protected int getLayout() {
        // The @BindView ids above must all exist in this layout.
        return R.layout.activity_business_manager_details;
    }

    @Override
    protected void initEvent() {
        rl_app_title_return.setOnClickListener(this);
        tv_app_title_title.setText("详情");
        //下拉刷新控件
        srl_activity_me_swipfreshlayout.setEnabled(false);

        orderNo = getIntent().getStringExtra("orderNo");
        managerType = getIntent().getStringExtra("managerType");
        projectType = getIntent().getStringExtra("projectType");
        Log.e("managerType","managerType----------------managerType:"+managerType);

        // Stage setup. For example, managerType 3 with projectType 2 hides the expected-visit row
        // and labels the main button 录认购. With projectType null the label keeps its layout text
        // until onClick sets it.
        switch (managerType) {
            case "1":
                //审核
                btn_activity_business_manager_details_glbj.setVisibility(View.GONE);
                btn_activity_business_manager_details_lqy.setText("审核报备");
                break;
            case "2":
                //待到访
                btn_activity_business_manager_details_glbj.setVisibility(View.GONE);
                btn_activity_business_manager_details_lqy.setText("录到访");
                break;

            case "3":
                //待认购
                rl_details_yjdfsj.setVisibility(View.GONE);
                if(projectType!=null){
                    if(projectType.equals("2")||projectType.equals("4")){
                        btn_activity_business_manager_details_lqy.setText("录认购");
                    }else{
                        btn_activity_business_manager_details_lqy.setText("录意向");
                    }
                }
                break;

            case "4":
                //待签约
                rl_details_yjdfsj.setVisibility(View.GONE);
                btn_activity_business_manager_details_lqy.setText("录签约");
                ll_b_m_d_bbrxx_user_qlx.setVisibility(View.VISIBLE);
                break;
            case "5":
                //已签约
                rl_details_yjdfsj.setVisibility(View.GONE);
                btn_activity_business_manager_details_lqy.setVisibility(View.VISIBLE);
                btn_activity_business_manager_details_lqy.setText("签约详情");
                btn_activity_business_manager_details_stop.setVisibility(View.GONE);
                ll_b_m_d_bbrxx_user_qlx.setVisibility(View.VISIBLE);
                break;
            // Stage 6 hides both the main and the stop button, leaving no stage action on screen.
            case "6":
                rl_details_yjdfsj.setVisibility(View.GONE);
                btn_activity_business_manager_details_lqy.setVisibility(View.GONE);
                btn_activity_business_manager_details_stop.setVisibility(View.GONE);
                ll_b_m_d_bbrxx_user_qlx.setVisibility(View.VISIBLE);
                break;
        }

        //加载订单详情
        mIBusinessManagerDetailsAPresenter = new BusinessManagerDetailsAPresenterImpl(this);
        // Details are requested before any listener is attached; the result comes back through
        // response with type 1.
        mIBusinessManagerDetailsAPresenter.getOrderDetails(orderNo);

        btn_activity_business_manager_details_stop.setOnClickListener(this);
        btn_activity_business_manager_details_lqy.setOnClickListener(this);
        btn_activity_business_manager_details_glbj.setOnClickListener(this);
        ll_b_m_d_bbrxx_qlx.setOnClickListener(this);
        ll_b_m_d_bbrxx_qlx_qdry.setOnClickListener(this);
        ll_b_m_d_bbrxx_user_qlx.setOnClickListener(this);
        btn_activity_business_manager_details_bj.setOnClickListener(this);
        // period is overwritten only when the extra is present, so it never becomes null.
        // df_period is copied as is.
        if(getIntent().getStringExtra("period")!=null){
            period =getIntent().getStringExtra("period");
        }
        df_period = getIntent().getStringExtra("df_period");
    }

    /**
     * A new adapter is set on each load, showing one row per order track entry.
     */
    private void initJyjz(List<BusinessManagerDetailsEntity.OrderDetailBean.OrderTrackListBean> jyjzEntityList) {
        BusinessManagerDetailsJyjzAdapter businessManagerDetailsJyjzAdapter = new BusinessManagerDetailsJyjzAdapter(this, jyjzEntityList);
        mlv_llx.setAdapter(businessManagerDetailsJyjzAdapter);
    }

    @Override
    public <T> T request(int requestType) {
        // Always returns null; nothing is supplied to the presenter through this call.
        return null;
    }

    @Override
    public <T> void response(T data, int requestType) {
        // Type 1 means order details have loaded. Type 2 means the approval went through: the
        // dialog closes, action "activity.update.tab" is broadcast with tabIndex "1", and this
        // screen finishes. Type 102 means a request failed: its message is shown. Other types are
        // ignored.
        switch (requestType) {
            case 1:
                //显示
                businessManagerDetailsEntity = (BusinessManagerDetailsEntity) data;
                initDataViewBind(businessManagerDetailsEntity);
                break;
            case 2:
                //关闭弹出框
                if(dialog!=null){
                    dialog.dismiss();
                }

                Intent intent = new Intent();
                intent.setAction("activity.update.tab");
                intent.putExtra("tabIndex","1");
                sendBroadcast(intent);
                finish();
                break;
            case 102:
                Toast.makeText(this, (String) data, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    private String orderTrackId;
    /**
     * Scans all track entries and keeps the track id of the last one whose status id is 2, so
     * earlier matches are overwritten. If none match, the previous value stays.
     */
    private void initDataViewBind(BusinessManagerDetailsEntity businessManagerDetailsEntity) {
        for(int i = 0;i<businessManagerDetailsEntity.getOrderDetail().getOrderTrackList().size();i++){
            if(businessManagerDetailsEntity.getOrderDetail().getOrderTrackList().get(i).getOrderStatus_id().equals("2")){
                orderTrackId =businessManagerDetailsEntity.getOrderDetail().getOrderTrackList().get(i).getOrderTrackId();
            }
        }

        // Values are copied straight from the order detail with no formatting or substitution for
        // missing data.
        tv_b_m_d_bbxm_v.setText(businessManagerDetailsEntity.getOrderDetail().getProject_name());
        tv_b_m_d_khxx_name_v.setText(businessManagerDetailsEntity.getOrderDetail().getCustomer_name());
        tv_b_m_d_khxx_lxsf_v.setText(businessManagerDetailsEntity.getOrderDetail().getCustomer_mobile());
        tv_b_m_d_khxx_ppmc_v.setText(businessManagerDetailsEntity.getOrderDetail().getBrand_name());
        tv_b_m_d_khxx_yjdfsj_v.setText(businessManagerDetailsEntity.getOrderDetail().getAppointment_time());

        tv_b_m_d_bbrxx_name_v.setText(businessManagerDetailsEntity.getOrderDetail().getAgent_name());
        tv_b_m_d_bbrxx_lxfs_v.setText(businessManagerDetailsEntity.getOrderDetail().getAgent_mobile());
        tv_b_m_d_bbrxx_yhlx_v.setText(businessManagerDetailsEntity.getOrderDetail().getMember_type());
        tv_b_m_d_bbrxx_name_v_qdry.setText(businessManagerDetailsEntity.getOrderDetail().getP_user_name());
        tv_b_m_d_bbrxx_lxfs_v_qdry.setText(businessManagerDetailsEntity.getOrderDetail().getP_mobile());
        tv_b_m_d_bbrxx_yhlx_v_qdry.setText(businessManagerDetailsEntity.getOrderDetail().getP_team_name());

        tv_zw_namee.setText(businessManagerDetailsEntity.getOrderDetail().getPosition());
        tv_gongsi_namee.setText(businessManagerDetailsEntity.getOrderDetail().getTeamname());

        //交易节点
        initJyjz(businessManagerDetailsEntity.getOrderDetail().getOrderTrackList());

        //按最新订单状态设置进度
        switch (businessManagerDetailsEntity.getOrderDetail().getLastOrderStatus()){
            case "1":
                progressBar.setProgress(0);
                break;
            case "2":
                progressBar.setProgress(25);
                break;
            case "3":
                progressBar.setProgress(43);
                break;
            case "4":
                progressBar.setProgress(60);
                break;
            case "5":
                progressBar.setProgress(78);
                break;
            case "6":
                progressBar.setProgress(100);
                break;
        }
    }
    /**
     * Kept in a field so response type 2 can dismiss the approval dialog once the presenter
     * reports success.
     */
    AlertDialog dialog;
    /**
     * 审核报备弹出框
     *
     * @param context
     */
    public void showBbDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Not cancelable, so the dialog closes only through its two buttons or through response
        // type 2.
        builder.setCancelable(false);
        dialog = builder.create();
        View mView = View.inflate(context, R.layout.dialog_bb, null);
        // Zero spacing lets the inflated layout fill the dialog's area.
        dialog.setView(mView, 0, 0, 0, 0);
        TextView tv_dialog_phone_cancel = mView.findViewById(R.id.tv_dialog_phone_cancel);
        TextView tv_dialog_phone_go_phone = mView.findViewById(R.id.tv_dialog_phone_go_phone);

        // Confirm does not dismiss the dialog. It sends the order number, the value 2 and period
        // to approve, and the dialog stays up until response type 2 dismisses it and finishes the
        // screen.
        tv_dialog_phone_go_phone.setOnClickListener((view) -> {
            //确认审核
            if (businessManagerDetailsEntity == null) {
                return;
            }
            mIBusinessManagerDetailsAPresenter.approve(businessManagerDetailsEntity.getOrderDetail().getOrder_no(), 2,period);
        });
        // Cancel both closes the dialog and leaves the detail screen, without calling the
        // presenter.
        tv_dialog_phone_cancel.setOnClickListener((view) -> {
            //取消按钮
            dialog.dismiss();
            finish();
        });
        dialog.show();
    }
}
