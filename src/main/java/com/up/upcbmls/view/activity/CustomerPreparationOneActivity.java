/*
 * Lists the customers the presenter returns for a project, lets the user pick one, and passes its
 * id on to CustomerPreparationTwoActivity with the project id, type and pt from the launching
 * intent. While type is "all", each onResume reloads the full list through getUserList. A search
 * screen started with request code 1 can return result 6, which switches loading to
 * getSearchUserList. A new-customer screen started with request code 110 returns 111 on success.
 * The stored result codes, together with the entity kept from code 1 responses, let
 * initDataBindView jump straight to the next step. Both response codes end in initDataBindView,
 * which rebuilds the list and the empty-state view.
 */
package com.up.upcbmls.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.up.upcbmls.R;
import com.up.upcbmls.adapter.CustomerPreparationOneListAdapter;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.base.BaseApplication;
import com.up.upcbmls.model.impl.CustomerPreparationEntity;
import com.up.upcbmls.presenter.impl.CustomerPreparationOneAPresenterImpl;
import com.up.upcbmls.presenter.inter.ICustomerPreparationOneAPresenter;
import com.up.upcbmls.util.ToastUtils;
import com.up.upcbmls.view.inter.ICustomerPreparationOneAView;

import java.util.ArrayList;

public class CustomerPreparationOneActivity extends BaseActivity implements View.OnClickListener, ICustomerPreparationOneAView {
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.lv_khbb)
    ListView lv_khbb;
    @BindView(R.id.iv_khlr)
    ImageView iv_khlr;
    @BindView(R.id.btn_khlr_next)
    Button btn_khlr_next;
    @BindView(R.id.btn_khlr_cancel)
    Button btn_khlr_cancel;
    @BindView(R.id.rl_app_no_data)
    LinearLayout rl_app_no_data;

    /**
     * Stays empty until a list row is tapped, and the next button refuses to go on while it is
     * empty.
     */
    private String userId = "";
    private String projectId = "";

    @Override
    protected void initEvent() {
        tv_app_title_title.setText("客户报备");
        // Read from the extra set by launchAcctivity; it is null if the launcher left it out.
        projectId = getIntent().getStringExtra("projectId");
        rl_app_title_right.setVisibility(View.VISIBLE);
        rl_app_title_return.setOnClickListener(this);
        rl_app_title_right.setOnClickListener(this);
        iv_khlr.setOnClickListener(this);
        btn_khlr_cancel.setOnClickListener(this);
        btn_khlr_next.setOnClickListener(this);
        activity = this;
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mICustomerPreparationOneAPresenter = new CustomerPreparationOneAPresenterImpl(this);
    }

    private void initData(){
        mICustomerPreparationOneAPresenter.getUserList();
    }

    @BindView(R.id.rl_app_title_right)
    RelativeLayout rl_app_title_right;

    private ICustomerPreparationOneAPresenter mICustomerPreparationOneAPresenter;
    Intent intent;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_title_return:
                finish();
                break;
            case R.id.iv_khlr:
                intent = new Intent(this, CustomerPreparationAddActivity.class);
                // Request code 110 pairs with the 111 result that CustomerPreparationAddActivity
                // sets on success. Both onActivityResult and initDataBindView look for that pair.
                startActivityForResult(intent,110);
                break;
            case R.id.btn_khlr_next:
                if (TextUtils.isEmpty(userId)){
                    ToastUtils.showShort(CustomerPreparationOneActivity.this,"请选择报备客户");
                }else {
                    // BaseApplication.list is cleared, and this activity is registered through
                    // addActivity, before the next step opens.
                    BaseApplication.list.clear();
                    BaseApplication.addActivity(this);
                    intent = new Intent(this, CustomerPreparationTwoActivity.class);
                    intent.putExtra("customerId",userId);
                    intent.putExtra("projectId",projectId);
                    // projectType and pt are passed straight through from the launching intent,
                    // not kept in fields.
                    intent.putExtra("projectType",getIntent().getStringExtra("projectType"));
                    intent.putExtra("pt",getIntent().getStringExtra("pt"));
                    startActivity(intent);
                }
                break;
            case R.id.btn_khlr_cancel:
                showBbDialog(this);
                break;
            case R.id.rl_app_title_right:
                Intent intentSearch = new Intent(this, SearchAll.class);
                intentSearch.putExtra("laiyuan","customerPreparationOneActivity");
                // onActivityResult treats a result as a search only for request code 1 with result
                // code 6.
                startActivityForResult(intentSearch,1);
                break;
            default:
                break;
        }
    }

    String type = "all";//区分全部         or         搜索
    String search = "";//搜索内容
    /**
     * Assigned only by code 1 responses. initDataBindView compares references with it to tell a
     * full-list response from a search response.
     */
    CustomerPreparationEntity customerPreparationEntity;
    @Override
    public <T> void response(T data, int code) {
        switch (code) {
            // Code 1 is the full list and code 2 the search list; only code 1 is remembered.
            case 1:
                customerPreparationEntity = (CustomerPreparationEntity) data;
                initDataBindView(customerPreparationEntity);
                break;
            case 2:
                initDataBindView((CustomerPreparationEntity) data);
                break;
        }
    }

    /**
     * The last activity result is kept so that the next full list response can tell a customer was
     * just added. Both values are reset to 0 after that one use, so later refreshes do not repeat it.
     */
    int lastRequestCode;
    int lastResultCode;
    private void initDataBindView(CustomerPreparationEntity customerPreparationEntity) {
        // All three conditions must hold: the last result came from the add screen with success,
        // and this data is the stored full list. A search response is a different object, so it
        // never triggers the jump.
        if (lastRequestCode == 110 && lastResultCode == 111
                && customerPreparationEntity == this.customerPreparationEntity) {
            intent = new Intent(this, CustomerPreparationTwoActivity.class);
            // Takes the id of the first customer in the returned list.
            intent.putExtra("customerId", customerPreparationEntity.getCustomerList().get(0).getId());
            intent.putExtra("projectId", projectId);
            intent.putExtra("projectType",getIntent().getStringExtra("projectType"));
            intent.putExtra("pt",getIntent().getStringExtra("pt"));
            startActivity(intent);
            overridePendingTransition(0, 0);
            // Reset so that the jump happens only once per added customer.
            lastRequestCode = 0;
            lastResultCode = 0;
        }
        // A new adapter is built on every response, while userId keeps whatever value it last had.
        CustomerPreparationOneListAdapter customerPreparationOneListAdapter = new CustomerPreparationOneListAdapter((ArrayList<CustomerPreparationEntity.CustomerListBean>) customerPreparationEntity.getCustomerList(), this);
        lv_khbb.setAdapter(customerPreparationOneListAdapter);
        // Pull-to-refresh is switched off once data arrives, so reloading comes only from onResume
        // and the result handlers.
        swipeRefreshLayout.setEnabled(false);
        // The listener captures this response's entity, so each tapped position maps to the list
        // this adapter shows.
        lv_khbb.setOnItemClickListener((AdapterView<?> parent, View itemView, int position, long id) -> {
            customerPreparationOneListAdapter.norifyDataSelector(position);
            userId = customerPreparationEntity.getCustomerList().get(position).getId();
        });
        if (customerPreparationEntity.getCustomerList().size() == 0) {
            rl_app_no_data.setVisibility(View.VISIBLE);
        } else {
            rl_app_no_data.setVisibility(View.GONE);
        }
    }

    @Override
    public <T> T request(int code) {
        return null;
    }

    @BindView(R.id.srl_activity_me_swipfreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onResume() {
        super.onResume();
        // Once a search result sets type to "search", nothing sets it back, so later resumes no
        // longer reload the full list.
        if (type.equals("all")) {
            // Posting defers the work until the view is attached, so the refresh indicator can
            // show before loading starts.
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    //进入页面自动刷新
                    swipeRefreshLayout.setRefreshing(true);
                    initData();
                }
            });
        }
    }

    Activity activity;
    AlertDialog dialog;

    /**
     * The dialog is not cancelable, so back or an outside tap does not close it; only the two text
     * views do.
     */
    public void showBbDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        dialog = builder.create();
        View dialogView = View.inflate(context, R.layout.dialog_bb, null);
        dialog.setView(dialogView, 0, 0, 0, 0);
        TextView tv_dialog_phone_cancel = (TextView) dialogView.findViewById(R.id.tv_dialog_phone_cancel);
        tv_dialog_phone_cancel.setText("确定离开");
        TextView tv_dialog_phone_go_phone = (TextView) dialogView.findViewById(R.id.tv_dialog_phone_go_phone);
        tv_dialog_phone_go_phone.setText("继续报备");
        TextView tv_dialog_phone_phone = (TextView) dialogView.findViewById(R.id.tv_dialog_phone_phone);
        tv_dialog_phone_phone.setVisibility(View.GONE);
        TextView tv_dialog_phone_phone2 = (TextView) dialogView.findViewById(R.id.tv_dialog_phone_phone2);
        tv_dialog_phone_phone2.setText("确定要取消报备吗？");
        // This choice leaves the screen: it closes the dialog and then finishes the activity.
        tv_dialog_phone_cancel.setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
        // 取消弹窗
        tv_dialog_phone_go_phone.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read without a null check, so the search screen must return an intent with this
        // result code.
        if (requestCode == 1 && resultCode == 6) {
            type = "search";
            search = data.getStringExtra("search");
            Log.e("laiyuan", "-----------客户报备---------search:" + search);
            mICustomerPreparationOneAPresenter.getSearchUserList(search);

        }

        // Stored for every result, search results included, so a later search result replaces a
        // pending add-screen pair.
        lastRequestCode = requestCode;
        lastResultCode = resultCode;
        // On a successful add, the activity list is reset to this activity, both the full list and
        // the search list are requested, and the activity finishes.
        if (requestCode == 110 && resultCode == 111) {
            BaseApplication.list.clear();
            BaseApplication.addActivity(this);
            initData();
            mICustomerPreparationOneAPresenter.getSearchUserList(search);
            finish();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_customer_preparation_one;
    }

    /**
     * Starts this screen with the three extras that initEvent and onClick read.
     */
    public static void launchAcctivity(Activity activity, String projectId, String pt, String projectType){
        Intent intent = new Intent(activity, CustomerPreparationOneActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("pt", pt);
        intent.putExtra("projectType", projectType);
        activity.startActivity(intent);
    }
}
