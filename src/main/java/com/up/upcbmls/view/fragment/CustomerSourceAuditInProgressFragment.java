/*
 * Shows the signed-in user's published listings as a paged, pull-to-refresh RecyclerView, and
 * routes taps on an item's follow-up counters to list or operation screens. fetchData, the scroll
 * listener, the refresh listener and the dialog's confirm button all call findMyPublishOfficePage
 * with the stored city id, user id, pageSize and pageNum. The presenter answers through response:
 * code 1 replaces the whole list and builds a new adapter, code 2 appends a page, and 102, 1022
 * and 202 go to onRequestFailed. pageNum, isLoading and the adapter's footer state are shared by
 * these paths: a scroll to the end raises pageNum and sets isLoading, and a reply or failure
 * settles both again.
 */
package com.up.upcbmls.view.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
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
import com.up.upcbmls.adapter.RvReleaseFollowListKyAdapter;
import com.up.upcbmls.base.BaseFragment;
import com.up.upcbmls.entity.MyReleaseFollowUpEntity;
import com.up.upcbmls.entity.MyReleaseFollowUpKyEntity;
import com.up.upcbmls.presenter.impl.MyReleaseFollowUpUserAPresenterImpl;
import com.up.upcbmls.presenter.inter.IMyReleaseFollowUpUserAPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.activity.FbHouseDtOperationListActivity;
import com.up.upcbmls.view.activity.LoginAllActivity;
import com.up.upcbmls.view.activity.OperationFunctionActivity;
import com.up.upcbmls.view.activity.OperationFunctionJyActivity;
import com.up.upcbmls.view.activity.OperationListActivity;
import com.up.upcbmls.view.activity.RentBuyShopDetailsActivity;
import com.up.upcbmls.view.inter.IMyReleaseFollowUpUserAView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerSourceAuditInProgressFragment extends BaseFragment implements IMyReleaseFollowUpUserAView {

    private IMyReleaseFollowUpUserAPresenter mIMyReleaseFollowUpUserAPresenter;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srl_refresh;
    @BindView(R.id.rcv_list)
    RecyclerView rcv_list;
    Dialog mDialog;
    Intent intentDfList;
    Intent intentFbList;
    Intent intentJy;
    Intent intentOF;
    Intent intentRentBuyShopDetails;
    /**
     * Default of "2". initEvent replaces it with the "type" argument when an arguments bundle is
     * present.
     */
    private String auditStatus = "2";
    /**
     * No shown code assigns this after its initializer, so every "release" test below takes its
     * first branch; it is also passed to the adapter.
     */
    private String type = "release";

    /**
     * Sent as the "projectType" extra with every screen launched from an item click.
     */
    private String projectType = "3";
    /*页码,每页大小*/
    private int pageSize = 10, pageNum = 1;
    /**
     * Cleared together with map on every pull-to-refresh.
     */
    private Map<Integer, Boolean> mapIds = new HashMap<>();

    @BindView(R.id.cl_app_no_data_all)
    ConstraintLayout cl_app_no_data_all;
    @BindView(R.id.tv_app_no_data_line1)
    TextView tv_app_no_data_line1;
    /**
     * Cleared on refresh and again in onDestroy.
     */
    private Map<String, Boolean> map = new HashMap<>();
    private boolean isFirst = false;
    RvReleaseFollowListKyAdapter adapter;
    /**
     * A code-1 response replaces this list and a code-2 response appends to it.
     */
    List<MyReleaseFollowUpKyEntity.ListBean> listBeans = new ArrayList<>();
    String nullDataText = "暂无发布记录，快快去发布吧～";
    private boolean isFlags = false;
    private int positions = 0;
    private String ids = "";

    /**
     * While true, scroll-to-end does not request another page. It is set when a load starts or
     * when a page came back shorter than pageSize, and cleared after a full page or a failed later
     * page.
     */
    boolean isLoading;
    MyReleaseFollowUpEntity myReleaseFollowUpEntity;

    /**
     * The argument goes in under the "type" key, but initEvent reads it back into auditStatus, not
     * into the type field.
     */
    public static CustomerSourceAuditInProgressFragment newInstance(String type) {
        CustomerSourceAuditInProgressFragment cfg = new CustomerSourceAuditInProgressFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        cfg.setArguments(args);
        return cfg;
    }

    @Override
    protected int getLayout() {
        return R.layout.include_list_all_no_dowm;
    }

    @Override
    protected void initEvent() {
        // These intents are built once and reused on every click; each launch rewrites the same
        // five extras, so values from an earlier tap are replaced rather than carried over.
        intentOF = new Intent(mContext, OperationFunctionActivity.class);
        intentJy = new Intent(mContext, OperationFunctionJyActivity.class);
        intentDfList = new Intent(mContext, OperationListActivity.class);
        intentFbList = new Intent(mContext, FbHouseDtOperationListActivity.class);
        // Every request goes through this presenter, so initEvent must run before fetchData or any
        // listener sends a request.
        mIMyReleaseFollowUpUserAPresenter = new MyReleaseFollowUpUserAPresenterImpl(this);

        if (type.equals("release")) {
            nullDataText = "暂无发布记录，快快去发布吧～";

        }

        intentRentBuyShopDetails = new Intent(mContext, RentBuyShopDetailsActivity.class);

        // With no arguments bundle, auditStatus keeps its default of "2".
        Bundle bundle = getArguments();
        if (bundle != null) {
            auditStatus = bundle.getString("type");
            Log.e("impl", "------------Fragment：" + auditStatus);
        }
    }

    @Override
    protected void initView() {
        initListener();
    }

    private void initListener() {
        initSwipeRefreshLayout();
    }

    @Override
    protected void fetchData() {
        // This loading dialog is closed by response case 1, either in the empty-list branch or
        // through initDataViewBind, or by a failure reply through onRequestFailed.
        mDialog = DialogUtil.createLoadingDialog(getActivity(), "加载中...");

        // The final argument is always 0 in this file. The reply comes back through response,
        // normally as code 1 for this first load.
        mIMyReleaseFollowUpUserAPresenter.findMyPublishOfficePage(Tool.getUserAddress(mContext).getCityId(), Tool.getUser(mContext).getData().getId(), pageSize, pageNum, 0);


    }


    @Override
    public <T> T request(int what) {
        return null;
    }

    @Override
    public <T> void response(T result, int what) {
        // Each case clears the loading state its request set up: code 1 through the empty branch
        // or initDataViewBind, code 2 through the footer state, and the error codes through
        // onRequestFailed.
        switch (what) {
            case 1:
                DialogUtil.closeDialog(this.mDialog);
                String resultSuccess = (String) result;
                isFirst = false;
                // The reply is a JSON object whose "list" field holds the items. The parsed list
                // replaces listBeans entirely, which is how a refresh drops earlier pages.
                listBeans = JSONArray.parseArray(JSONObject.parseObject(resultSuccess).getString("list"), MyReleaseFollowUpKyEntity.ListBean.class);
                Log.e("pufragment", "------list-size:" + listBeans.size());
                // An empty first page stops the refresh spinner and shows the no-data panel with
                // nullDataText instead of the RecyclerView.
                if (listBeans.size() <= 0) {

                    if (null != this.srl_refresh) {
                        this.srl_refresh.setRefreshing(false);
                    }

                    if (null != cl_app_no_data_all) {
                        cl_app_no_data_all.setVisibility(View.VISIBLE);
                        rcv_list.setVisibility(View.GONE);
                        tv_app_no_data_line1.setText(nullDataText);
                    }
                    if (null != mDialog) {
                        DialogUtil.closeDialog(mDialog);
                    }
                } else {
                    // A non-empty first page hides the no-data panel and builds a fresh adapter.
                    // The spinner and dialog are closed inside initDataViewBind.
                    cl_app_no_data_all.setVisibility(View.GONE);
                    rcv_list.setVisibility(View.VISIBLE);
                    initDataViewBind(listBeans);
                }
                break;
            case 2:
                // Code 2 is a later page requested by the scroll listener. It relies on an adapter
                // already built by an earlier code-1 reply.
                JSONObject jsonObject = JSONObject.parseObject((String) result);
                List<MyReleaseFollowUpKyEntity.ListBean> list2 = JSONArray.parseArray(jsonObject.getString("list"), MyReleaseFollowUpKyEntity.ListBean.class);

                // After a non-empty code 1, listBeans is the same list object that was handed to
                // the adapter's constructor.
                listBeans.addAll(list2);
                Log.e("pufragment", "------list2-size:" + list2.size() + "---------listBeans.size:" + listBeans.size());


                // With pageSize 10, a page of 4 items counts as the last one: the footer goes to
                // state 2 and isLoading stays true, so further scrolling sends nothing. A full
                // page of 10 sets state 0 and allows the next load.
                if (list2.size() < pageSize) {
                    adapter.changeState(2);
                    isLoading = true;
                } else {
                    adapter.changeState(0);
                    isLoading = false;
                }


                break;

            // Failure code: onRequestFailed resets the loading state, then the reply text is shown
            // as a toast.
            case 102:
                onRequestFailed();

                Toast.makeText(mContext, (String) result, Toast.LENGTH_SHORT).show();

                break;
            // Handled the same way as 102: the state is reset and the message is shown.
            case 1022:
                onRequestFailed();

                String message = (String) result;
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();

                break;

            // Same reset and toast as the other failures, and it then also opens the login screen.
            case 202:
                onRequestFailed();
                Toast.makeText(mContext, "" + result, Toast.LENGTH_SHORT).show();

                startActivity(new Intent(mContext, LoginAllActivity.class));

                break;


        }

    }

    /**
     * Ends a failed request: closes the loading dialog and spinner, and when a next page was
     * loading, steps pageNum back and reopens scroll loading.
     */
    private void onRequestFailed() {
        if (null != mDialog) {
            DialogUtil.closeDialog(mDialog);
        }
        if (null != srl_refresh) {
            srl_refresh.setRefreshing(false);
        }
        // Only a later page steps back. The scroll listener raised pageNum before it sent the
        // request, so lowering it makes the next scroll ask for the same page again. A failed
        // first page keeps pageNum at 1.
        if (pageNum > 1) {
            pageNum--;
            isLoading = false;
            adapter.changeState(0);
        }
    }

    private void initDataViewBind(List<MyReleaseFollowUpKyEntity.ListBean> brandListBeanList) {
        // A new adapter is built for each code-1 reply, and the fixed "2" is passed along with
        // type.
        adapter = new RvReleaseFollowListKyAdapter(mContext, brandListBeanList, type, "2");

        // Same last-page rule as code 2: with 7 of 10 items, the footer is set to state 2 and
        // isLoading to true, so no next-page request follows.
        if (brandListBeanList.size() < pageSize) {
            adapter.changeState(2);
            isLoading = true;
        } else {
            adapter.changeState(0);
            isLoading = false;
        }


        adapter.notifyItemChanged(adapter.getItemCount());


        // onScrolled reads this manager to track the last visible row, so scroll-based paging
        // works only after this assignment.
        layoutManager = new LinearLayoutManager(mContext);
        if (null != rcv_list) {
            rcv_list.setLayoutManager(layoutManager);
            rcv_list.setAdapter(adapter);
        }


        if (null != mDialog) {
            DialogUtil.closeDialog(mDialog);
        }


        if (null != srl_refresh) {
            srl_refresh.setRefreshing(false);
        }


        // The adapter reports a tag string for the control that was tapped. sumMyFollowList is
        // indexed 0 to 4 for the lx, df, rg, qy and jy counters, so it must have at least five
        // entries for every tag to work.
        adapter.setOnItemChrldListner(new RvReleaseFollowListKyAdapter.OnItemJustTypeListner() {

            @Override
            public void onCall(View v, int position, String str) {

                // "dflr" opens the operation screen only when the df counter is 0. With a non-zero
                // counter, no later branch matches "dflr" either, so the tap does nothing.
                if (str.equals("dflr") && brandListBeanList.get(position).getSumMyFollowList().get(1).getNumber() == 0) {

                    intentOF.putExtra("type", "df");
                    intentOF.putExtra("projectId", brandListBeanList.get(position).getId());
                    intentOF.putExtra("rentType", brandListBeanList.get(position).getRentType());
                    intentOF.putExtra("projectType", projectType);
                    intentOF.putExtra("orderStatus", brandListBeanList.get(position).getSumMyFollowList().get(1).getKey());

                    startActivity(intentOF);


                } else if (str.equals("dflb")) {


                    // "dflb" opens the df list without checking its counter, unlike the other list
                    // tags.
                    intentDfList.putExtra("type", "df");
                    intentDfList.putExtra("projectId", brandListBeanList.get(position).getId());
                    intentDfList.putExtra("rentType", brandListBeanList.get(position).getRentType());
                    intentDfList.putExtra("projectType", projectType);
                    intentDfList.putExtra("orderStatus", brandListBeanList.get(position).getSumMyFollowList().get(1).getKey());

                    startActivity(intentDfList);

                } else if (str.equals("rglb") && brandListBeanList.get(position).getSumMyFollowList().get(2).getNumber() != 0) {

                    // The rg, qy and jy list tags open OperationListActivity only when their
                    // counter is non-zero, each with its own index key as orderStatus.
                    intentDfList.putExtra("type", "rg");
                    intentDfList.putExtra("projectId", brandListBeanList.get(position).getId());
                    intentDfList.putExtra("rentType", brandListBeanList.get(position).getRentType());
                    intentDfList.putExtra("projectType", projectType);
                    intentDfList.putExtra("orderStatus", brandListBeanList.get(position).getSumMyFollowList().get(2).getKey());

                    startActivity(intentDfList);


                } else if (str.equals("qylb") && brandListBeanList.get(position).getSumMyFollowList().get(3).getNumber() != 0) {

                    intentDfList.putExtra("type", "qy");
                    intentDfList.putExtra("projectId", brandListBeanList.get(position).getId());
                    intentDfList.putExtra("rentType", brandListBeanList.get(position).getRentType());
                    intentDfList.putExtra("projectType", projectType);
                    intentDfList.putExtra("orderStatus", brandListBeanList.get(position).getSumMyFollowList().get(3).getKey());

                    startActivity(intentDfList);
                } else if (str.equals("jylb") && brandListBeanList.get(position).getSumMyFollowList().get(4).getNumber() != 0) {

                    intentDfList.putExtra("type", "jy");
                    intentDfList.putExtra("projectId", brandListBeanList.get(position).getId());
                    intentDfList.putExtra("rentType", brandListBeanList.get(position).getRentType());
                    intentDfList.putExtra("projectType", projectType);
                    intentDfList.putExtra("orderStatus", brandListBeanList.get(position).getSumMyFollowList().get(4).getKey());

                    startActivity(intentDfList);

                } else if (str.equals("fy_lx") && brandListBeanList.get(position).getSumMyFollowList().get(0).getNumber() != 0) {

                    // The "fy_" tags open FbHouseDtOperationListActivity instead, under the same
                    // non-zero counter rule, using indices 0 to 4.
                    intentFbList.putExtra("type", "lx");
                    intentFbList.putExtra("projectId", brandListBeanList.get(position).getId());
                    intentFbList.putExtra("rentType", brandListBeanList.get(position).getRentType());
                    intentFbList.putExtra("projectType", projectType);
                    intentFbList.putExtra("orderStatus", brandListBeanList.get(position).getSumMyFollowList().get(0).getKey());

                    startActivity(intentFbList);
                } else if (str.equals("fy_df") && brandListBeanList.get(position).getSumMyFollowList().get(1).getNumber() != 0) {

                    intentFbList.putExtra("type", "df");
                    intentFbList.putExtra("projectId", brandListBeanList.get(position).getId());
                    intentFbList.putExtra("rentType", brandListBeanList.get(position).getRentType());
                    intentFbList.putExtra("projectType", projectType);
                    intentFbList.putExtra("orderStatus", brandListBeanList.get(position).getSumMyFollowList().get(1).getKey());

                    startActivity(intentFbList);

                } else if (str.equals("fy_rg") && brandListBeanList.get(position).getSumMyFollowList().get(2).getNumber() != 0) {

                    intentFbList.putExtra("type", "rg");
                    intentFbList.putExtra("projectId", brandListBeanList.get(position).getId());
                    intentFbList.putExtra("rentType", brandListBeanList.get(position).getRentType());
                    intentFbList.putExtra("projectType", projectType);
                    intentFbList.putExtra("orderStatus", brandListBeanList.get(position).getSumMyFollowList().get(2).getKey());

                    startActivity(intentFbList);
                } else if (str.equals("fy_qy") && brandListBeanList.get(position).getSumMyFollowList().get(3).getNumber() != 0) {

                    intentFbList.putExtra("type", "qy");
                    intentFbList.putExtra("projectId", brandListBeanList.get(position).getId());
                    intentFbList.putExtra("rentType", brandListBeanList.get(position).getRentType());
                    intentFbList.putExtra("projectType", projectType);
                    intentFbList.putExtra("orderStatus", brandListBeanList.get(position).getSumMyFollowList().get(3).getKey());

                    startActivity(intentFbList);
                } else if (str.equals("fy_jy") && brandListBeanList.get(position).getSumMyFollowList().get(4).getNumber() != 0) {

                    intentFbList.putExtra("type", "jy");
                    intentFbList.putExtra("projectId", brandListBeanList.get(position).getId());
                    intentFbList.putExtra("rentType", brandListBeanList.get(position).getRentType());
                    intentFbList.putExtra("projectType", projectType);
                    intentFbList.putExtra("orderStatus", brandListBeanList.get(position).getSumMyFollowList().get(4).getKey());

                    startActivity(intentFbList);
                }


            }

        });

    }


    int lastVisibleItem;
    LinearLayoutManager layoutManager;

    private void initSwipeRefreshLayout() {
        rcv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Paging starts only when scrolling has stopped with the final adapter position
                // visible. For example, with 11 adapter items, lastVisibleItem must be 10.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                    if (isLoading) {
                        return;
                    }

                    // isLoading is set at once, before the delayed post, so a second idle event
                    // during the 100 ms wait or the request returns early. The footer switches to
                    // state 1.
                    isLoading = true;
                    adapter.changeState(1);


                    // pageNum is raised inside the delayed task. The request goes out with the new
                    // page number, and its reply returns through response code 2 or a failure
                    // code.
                    new Handler().postDelayed(() -> {
                        pageNum++;
                        if (type.equals("release")) {

                            mIMyReleaseFollowUpUserAPresenter.findMyPublishOfficePage(Tool.getUserAddress(mContext).getCityId(), Tool.getUser(mContext).getData().getId(), pageSize, pageNum, 0);

                        } else {
                            mIMyReleaseFollowUpUserAPresenter.findMyPublishOfficePage(Tool.getUserAddress(mContext).getCityId(), Tool.getUser(mContext).getData().getId(), pageSize, pageNum, 0);

                        }

                    }, 100);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This tracks the last visible position for onScrollStateChanged; it needs
                // layoutManager, which is set in initDataViewBind.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });


        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 and clears both maps. No loading dialog is shown;
                // the spinner is stopped by the code-1 handling or by onRequestFailed.
                pageNum = 1;
                mapIds.clear();
                map.clear();
                if (type.equals("release")) {
                    mIMyReleaseFollowUpUserAPresenter.findMyPublishOfficePage(Tool.getUserAddress(mContext).getCityId(), Tool.getUser(mContext).getData().getId(), pageSize, pageNum, 0);
                } else {
                    mIMyReleaseFollowUpUserAPresenter.findMyPublishOfficePage(Tool.getUserAddress(mContext).getCityId(), Tool.getUser(mContext).getData().getId(), pageSize, pageNum, 0);
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only map is cleared here; mapIds is not.
        map.clear();
    }

    /**
     * Builds a confirmation dialog whose message is chosen by dialogReleaseyes. Confirming
     * dismisses it and sends the request for the current pageNum.
     */
    private void showDialogReleaseYes(boolean dialogReleaseyes, boolean projectType, int position, String projectId) {
        Log.e("dialogRelease", "-----------------chufa");

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogTheme);

        View view = View.inflate(mContext, R.layout.dialog_release_house, null);
        builder.setView(view);

        final AlertDialog dialog = builder.create();


        TextView tv_dialog_msg = (TextView) view.findViewById(R.id.tv_dialog_msg);
        TextView tv_dialog_title = (TextView) view.findViewById(R.id.tv_dialog_title);


        TextView tv_dialog_cancel = (TextView) view.findViewById(R.id.tv_dialog_shop_details_cancel);
        TextView tv_dialog_commit = (TextView) view.findViewById(R.id.tv_dialog_shop_details_commit);

        tv_dialog_title.setText("温馨提示");

        tv_dialog_cancel.setText("取消");
        tv_dialog_commit.setText("确定");

        if (dialogReleaseyes) {
            tv_dialog_msg.setText("确定要上架该房源？");
        } else {
            tv_dialog_msg.setText("确定要下架该房源？");
        }

        tv_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        tv_dialog_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (dialogReleaseyes) {
                    mIMyReleaseFollowUpUserAPresenter.findMyPublishOfficePage(Tool.getUserAddress(mContext).getCityId(), Tool.getUser(mContext).getData().getId(), pageSize, pageNum, 0);

                } else {
                    mIMyReleaseFollowUpUserAPresenter.findMyPublishOfficePage(Tool.getUserAddress(mContext).getCityId(), Tool.getUser(mContext).getData().getId(), pageSize, pageNum, 0);


                }

            }
        });

        // The dialog cannot be cancelled, so it closes only through the cancel or confirm buttons.
        dialog.setCancelable(false);
        dialog.show();

    }


}
