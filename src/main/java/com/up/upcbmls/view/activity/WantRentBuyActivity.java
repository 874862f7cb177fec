/*
 * Shows a paged list of buy or rent requests for the user's city, chosen by the type extra, with
 * pull-to-refresh and load-more on scroll. initEvent picks the type, opens a loading dialog and
 * asks the presenter for page 1. In response, code 1 replaces the list and builds a new adapter
 * through initDataViewBind, code 2 appends a further page, and other codes end the loading state.
 * pageNum, isLoading and lastVisibleItem are shared between the scroll listener and response.
 * Together they allow one pending load-more at a time and none after a short page.
 */
package com.up.upcbmls.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.R;
import com.up.upcbmls.adapter.RvQzQgListAdapter;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.entity.QzQgListEntity;
import com.up.upcbmls.presenter.impl.WantRentBuyAPresenterImpl;
import com.up.upcbmls.presenter.inter.IWantRentBuyAPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.inter.IWantRentBuyAView;

import java.util.ArrayList;
import java.util.List;

public class WantRentBuyActivity extends BaseActivity implements View.OnClickListener, IWantRentBuyAView {

    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srl_refresh;

    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;

    @BindView(R.id.rcv_list)
    RecyclerView rcv_list;
    @BindView(R.id.cl_app_no_data_all)
    ConstraintLayout cl_app_no_data_all;

    @BindView(R.id.tv_app_no_data_line1)
    TextView tv_app_no_data_line1;

    Dialog mDialog;
    RvQzQgListAdapter adapter;

    LinearLayoutManager layoutManager;

    /**
     * True while a load-more request is pending, and also after a page shorter than pageSize.
     * Either way it blocks further load-more requests until a full page or an error clears it.
     */
    boolean isLoading;
    /**
     * Last visible adapter position, updated on every scroll and checked when scrolling stops.
     */
    int lastVisibleItem;

    private IWantRentBuyAPresenter mIWantRentBuyAPresenter;

    /**
     * "1" for the buy list and "2" for rent; it is sent with every request.
     */
    private String type = "1";

    int pageSize = 10;
    /**
     * Current page, starting at 1; it is increased before each load-more and reset to 1 on
     * refresh.
     */
    int pageNum = 1;

    private boolean isFirst = false;

    /**
     * Rows of the current list; replaced on a code 1 response and extended on code 2.
     */
    List<QzQgListEntity.DataBean> listBeans = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.rl_app_title_return:
                finish();
                break;

        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_want_rent_buy;
    }

    @Override
    protected void initEvent() {

        mIWantRentBuyAPresenter = new WantRentBuyAPresenterImpl(this);

        rl_app_title_return.setOnClickListener(this);

        // Only the exact extra "buy" selects type 1; a missing or any other value selects type 2.
        if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("buy")) {
            type = "1";
            tv_app_title_title.setText("求购信息");
        } else {
            type = "2";
            tv_app_title_title.setText("求租信息");
        }

        // The dialog is created before the first request and is closed by initDataViewBind, the
        // empty-list case or the error branch.
        mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
        mIWantRentBuyAPresenter.myCompanyList(pageSize, pageNum, Tool.getUserAddress(mContext).getCityId(), type);


        initSwipeRefreshLayout();

    }

    @Override
    public <T> T request(int code) {
        return null;
    }

    @Override
    public <T> void response(T data, int code) {

        if (code == 1) {

            String respones = (String) data;
            isFirst = false;
            // The body is a JSON object whose data field holds the array of rows.
            listBeans = JSONArray.parseArray(JSONObject.parseObject(respones).getString("data"), QzQgListEntity.DataBean.class);

            Log.e("pufragment", "------list-size:" + listBeans.size());

            // An empty first page shows the no-data view instead of the list and ends both the
            // refresh indicator and the dialog.
            if (listBeans.size() <= 0) {

                if (srl_refresh != null) {

                    srl_refresh.setRefreshing(false);

                }

                cl_app_no_data_all.setVisibility(View.VISIBLE);
                rcv_list.setVisibility(View.GONE);

                tv_app_no_data_line1.setText("暂无信息~");

                if (mDialog != null) {

                    DialogUtil.closeDialog(mDialog);

                }


            } else {

                cl_app_no_data_all.setVisibility(View.GONE);
                rcv_list.setVisibility(View.VISIBLE);

                initDataViewBind(listBeans);


            }

        } else if (code == 2) {

            // The new page is appended to listBeans, the same list object handed to the current
            // adapter.
            List<QzQgListEntity.DataBean> list = JSONArray.parseArray(JSONObject.parseObject((String) data).getString("data"), QzQgListEntity.DataBean.class);
            listBeans.addAll(list);

            Log.e("pufragment", "------list2-size:" + list.size() + "---------listBeans.size:" + listBeans.size());


            // A page shorter than pageSize ends paging: state 2 and isLoading true keep the scroll
            // listener from asking again, while a full page re-enables it. With pageSize 10, 7
            // rows end paging and 10 rows allow another request.
            if (list.size() < pageSize) {

                adapter.changeState(2);
                isLoading = true;

            } else {

                adapter.changeState(0);
                isLoading = false;

            }

        } else {

            // 102, 1022 or 202: the request failed. Close the loading state, undo a failed
            // load-more's page step and show the message.
            DialogUtil.closeDialog(mDialog);
            if (srl_refresh != null) {
                srl_refresh.setRefreshing(false);
            }
            // With the step undone and isLoading cleared, the next scroll to the end asks for the
            // same page again.
            if (adapter != null && pageNum > 1) {
                pageNum--;
                adapter.changeState(0);
                isLoading = false;
            }
            Toast.makeText(mContext, data + "", Toast.LENGTH_SHORT).show();

        }

    }


    /**
     * Builds a fresh adapter over the given rows, passing "Y" when isUserType is true and "N"
     * otherwise. It sets the adapter's state by page length as the code 2 branch does. It then
     * attaches the adapter with a new layout manager and closes the dialog and the refresh
     * indicator.
     */
    private void initDataViewBind(List<QzQgListEntity.DataBean> listBeans) {


        if (isUserType()) {

            adapter = new RvQzQgListAdapter(mContext, listBeans, "Y");

        } else {

            adapter = new RvQzQgListAdapter(mContext, listBeans, "N");

        }

        if (listBeans.size() < pageSize) {

            adapter.changeState(2);
            isLoading = true;

        } else {

            adapter.changeState(0);
            isLoading = false;

        }
        adapter.notifyItemChanged(adapter.getItemCount());


        layoutManager = new LinearLayoutManager(mContext);

        if (rcv_list != null) {
            rcv_list.setLayoutManager(layoutManager);
            rcv_list.setAdapter(adapter);
        }

        if (mDialog != null) {

            DialogUtil.closeDialog(mDialog);

        }
        if (srl_refresh != null) {

            srl_refresh.setRefreshing(false);

        }


        // Item taps open QzQgDetailsActivity with the row's id and types, read from the list
        // passed to this method.
        adapter.setOnItemChrldListner(new RvQzQgListAdapter.OnItemChrldListner() {
            @Override
            public void onCall(View view, int position) {

                Intent intent = new Intent(mContext, QzQgDetailsActivity.class);
                intent.putExtra("id", listBeans.get(position).getId());
                intent.putExtra("type", listBeans.get(position).getTypes());
                startActivity(intent);

            }
        });

    }


    /**
     * Wires load-more on scroll and pull-to-refresh; both call the presenter with the stored city
     * and the current type.
     */
    private void initSwipeRefreshLayout() {

        rcv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires when scrolling stops with the last adapter item visible, e.g. with 11
                // items a lastVisibleItem of 10 qualifies.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                    if (!isLoading) {
                        isLoading = true;

                        adapter.changeState(1);

                        // isLoading and state 1 are set at once; the page step and the request
                        // follow 100 ms later on the main thread.
                        new Handler().postDelayed(() -> {

                            pageNum++;

                            mIWantRentBuyAPresenter.loadMyCompanyList(pageSize, pageNum, Tool.getUserAddress(mContext).getCityId(), type);

                        }, 100);

                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });

        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {

                // A refresh restarts at page 1 with the same presenter call as the first load.
                pageNum = 1;
                mIWantRentBuyAPresenter.myCompanyList(pageSize, pageNum, Tool.getUserAddress(mContext).getCityId(), type);

            }
        });
    }


    /**
     * True only when a user is stored and its userType is not "1"; with no stored user it returns
     * false.
     */
    public boolean isUserType() {


        //1 为 普通用户
        if (Tool.getUser(mContext) != null && !"1".equals(Tool.getUser(mContext).getData().getUserType())) {

            return true;

        } else {

            //普通用户
            return false;
        }


    }

}
