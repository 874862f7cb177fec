/*
 * Shows the signed-in user's published entries as a paged list, with pull-to-refresh and load-more
 * when the user scrolls to the end, and sends taps on an entry's follow-up counters to detail or
 * list screens. initEvent builds the presenter and the reusable Intents, and fetchData sends the
 * first page request behind a loading dialog. The presenter answers through response, where the
 * flag picks the path: 1 rebinds the list from one page, 2 appends a page, and 102, 1022 and 202
 * report failure. pageNum, isLoading and the adapter are shared by the scroll listener, the
 * refresh listener and response, so they must stay consistent: scroll loading starts only while
 * isLoading is false, and a failed later page rolls pageNum back.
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

/**
 * Acts as the view side of the presenter contract: the presenter pushes each result into response
 * with a numeric flag that says what kind of reply it is.
 */
public class PassengerSourceFailedFragment extends BaseFragment implements IMyReleaseFollowUpUserAView {

    /**
     * Created in initEvent. Every page request in this class goes through findMyPublishOfficePage
     * on it, with the last argument fixed at 2, so fetchData and both listeners depend on
     * initEvent having run first.
     */
    private IMyReleaseFollowUpUserAPresenter mIMyReleaseFollowUpUserAPresenter;

    /**
     * Holds the loading dialog from fetchData. Closing happens on a page-1 reply or in
     * onRequestFailed, and the null checks cover replies that arrive when no dialog was ever
     * created.
     */
    Dialog mDialog;

    MyReleaseFollowUpEntity myReleaseFollowUpEntity;
    @BindView(R.id.cl_app_no_data_all)
    ConstraintLayout cl_app_no_data_all;
    @BindView(R.id.rcv_list)
    RecyclerView rcv_list;
    @BindView(R.id.tv_app_no_data_line1)
    TextView tv_app_no_data_line1;


    //overwritten by the "type" argument
    private String auditStatus = "2";
    /**
     * Assigned only here, so every type.equals("release") check below takes its first branch. The
     * value is also passed to each new adapter.
     */
    private String type = "release";
    /**
     * Sent as the projectType extra by every tap route, matching the "3" literal given to the
     * adapter.
     */
    private String projectType = "3";
    /**
     * A page holding fewer rows than this marks the end of the data. For example, 7 rows against
     * 10 means no further pages are requested.
     */
    private int pageSize = 10;
    /**
     * One-based page counter. A refresh resets it to 1, scroll loading raises it by one, and a
     * failed later page lowers it again.
     */
    private int pageNum = 1;
    private Map<Integer, Boolean> mapIds = new HashMap<>();
    private Map<String, Boolean> map = new HashMap<>();
    private boolean isFirst = false;


    /**
     * Replaced by a freshly parsed list on each flag-1 reply and extended by flag-2 replies. The
     * first bind passes this same list object to the adapter and to the click handler.
     */
    List<MyReleaseFollowUpKyEntity.ListBean> listBeans = new ArrayList<>();

    RvReleaseFollowListKyAdapter adapter;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srl_refresh;

    String nullDataText = "暂无发布记录，快快去发布吧～";//空状态提示

    /**
     * Gate for scroll loading. It is true while a next page is being fetched or after a short page
     * showed the end; it is false when more pages may follow.
     */
    boolean isLoading;


    private boolean isFlags = false;
    private int positions = 0;

    private String ids = "";
    Intent intentOF;
    Intent intentJy;
    Intent intentDfList;
    Intent intentFbList;
    Intent intentRentBuyShopDetails;
    LinearLayoutManager layoutManager;
    /**
     * Position of the last visible row. It is refreshed on every scroll and compared with the
     * adapter's item count once scrolling stops.
     */
    int lastVisibleItem;

    /**
     * The "type" argument stored here is read back by initEvent into auditStatus, not into the
     * type field.
     */
    public static PassengerSourceFailedFragment newInstance(String type) {
        PassengerSourceFailedFragment fragment = new PassengerSourceFailedFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initEvent() {
        // Each Intent is built once and reused for every tap. Every route sets the same five
        // extras, so values from an earlier tap are overwritten rather than carried over.
        intentOF = new Intent(mContext, OperationFunctionActivity.class);
        intentJy = new Intent(mContext, OperationFunctionJyActivity.class);
        intentDfList = new Intent(mContext, OperationListActivity.class);
        intentFbList = new Intent(mContext, FbHouseDtOperationListActivity.class);
        mIMyReleaseFollowUpUserAPresenter = new MyReleaseFollowUpUserAPresenterImpl(this);
        if (type.equals("release")) {

            nullDataText = "暂无发布记录，快快去发布吧～";
        }
        intentRentBuyShopDetails = new Intent(mContext, RentBuyShopDetailsActivity.class);

        // Arguments are null when the fragment is created without newInstance, and auditStatus
        // then keeps its default "2".
        Bundle arguments = getArguments();
        if (arguments != null) {
            auditStatus = arguments.getString("type");
            Log.e("impl", "------------Fragment：" + auditStatus);
        }

    }

    @Override
    protected void initView() {
        initListener();

    }

    /**
     * 关于控件的监听都当这里
     */
    private void initListener() {
        initSwipeRefreshLayout();


    }

    @Override
    protected void fetchData() {

        // The loading dialog is closed when a page-1 response arrives in response case 1, or by
        // a failure reply through onRequestFailed.
        mDialog = DialogUtil.createLoadingDialog(
                getActivity(), "加载中...");
        // Requests pageNum with pageSize rows. On first load that is page 1 of 10 rows, and the
        // reply comes back through response.
        mIMyReleaseFollowUpUserAPresenter.findMyPublishOfficePage(
                Tool.getUserAddress(mContext).getCityId(),
                Tool.getUser(mContext).getData().getId(), pageSize, pageNum,
                2
        );

    }

    @Override
    public <T> void response(T t, int flag) {
        // The flag decides how t is read. Flags 1 and 2 carry a JSON string; the failure flags
        // carry a message shown as a toast.
        switch (flag) {
            case 1://初始化及刷新
                DialogUtil.closeDialog(mDialog);
                String response1 = (String) t;

                isFirst = false;
                // The rows are read from the array under the "list" key of the reply object.
                JSONObject parseObject = JSONObject.parseObject(response1);
                String list = parseObject.getString("list");
                // Replaces the accumulated list, so a refresh drops any pages that were appended
                // earlier.
                listBeans = JSONArray.parseArray(list, MyReleaseFollowUpKyEntity.ListBean.class);
                Log.e("pufragment","------list-size:"+listBeans.size());
                // An empty first page stops the refresh spinner and swaps the list for the
                // placeholder showing nullDataText.
                if (listBeans.size() <= 0) {
                    if (srl_refresh != null) {
                        srl_refresh.setRefreshing(false);
                    }
                    if (cl_app_no_data_all != null) {
                        cl_app_no_data_all.setVisibility(View.VISIBLE);
                        rcv_list.setVisibility(View.GONE);
                        tv_app_no_data_line1.setText(nullDataText);
                    }
                    if (mDialog != null) {
                        DialogUtil.closeDialog(mDialog);
                    }
                } else {
                    // A non-empty page shows the list again, because an earlier empty reply may
                    // have hidden it.
                    cl_app_no_data_all.setVisibility(View.GONE);
                    rcv_list.setVisibility(View.VISIBLE);
                    initDataViewBind(listBeans);
                }
                break;
            // Flags 102 and 1022 take the same path: the message is shown, then onRequestFailed
            // ends the request.
            case 102:
                Toast.makeText(mContext, (String) t, Toast.LENGTH_SHORT).show();
                onRequestFailed();
                break;
            case 1022:
                Toast.makeText(mContext, (String) t, Toast.LENGTH_SHORT).show();
                onRequestFailed();

                break;
            // Load-more reply. For example, page 3 returning 4 rows (fewer than 10) passes state 2
            // and leaves isLoading true, so scrolling fetches no more until a page-1 bind. A full
            // 10 rows passes state 0 and clears isLoading, so the next scroll to the end asks for
            // page 4.
            case 2://上拉加载的
                String response2 = (String) t;

                JSONObject parseObject2 = JSONObject.parseObject(response2);
                String list2 = parseObject2.getString("list");
                List<MyReleaseFollowUpKyEntity.ListBean> listBeans2 = JSONArray.parseArray(list2, MyReleaseFollowUpKyEntity.ListBean.class);
                listBeans.addAll(listBeans2);
                Log.e("pufragment","------list2-size:"+listBeans2.size()+"---------listBeans.size:"+listBeans.size());
                if (listBeans2.size() < pageSize) {
                    adapter.changeState(2);
                    isLoading = true;
                } else {
                    adapter.changeState(0);
                    isLoading = false;
                }
                break;
            // Not signed in. Concatenating with "" turns t into text whatever its type; after
            // cleanup the login screen is opened.
            case 202://未登录：

                Toast.makeText(mContext, t + "", Toast.LENGTH_SHORT).show();
                onRequestFailed();
                startActivity(new Intent(mContext, LoginAllActivity.class));
                break;
        }


    }

    /**
     * Ends a failed request: closes the loading dialog and spinner, and when a next page was
     * loading, steps pageNum back and reopens scroll loading.
     */
    private void onRequestFailed() {
        if (mDialog != null) {
            DialogUtil.closeDialog(mDialog);
        }
        if (srl_refresh != null) {
            srl_refresh.setRefreshing(false);
        }
        // Only later pages are rolled back. If page 4 fails, pageNum returns to 3 and loading is
        // reopened, so the next scroll to the end asks for page 4 again; page 1 has nothing to
        // roll back.
        if (pageNum > 1) {
            pageNum--;
            isLoading = false;
            adapter.changeState(0);
        }
    }

    @Override
    public <T> T request(int flag) {
        // Returns null for every flag, so this view hands no data to the presenter through this
        // call.
        return null;
    }

    //初始化以及刷新时绑定列表
    private void initDataViewBind(List<MyReleaseFollowUpKyEntity.ListBean> brandListBeanList) {

        // A new adapter is built for each page-1 reply, given the field type and the same "3" used
        // as projectType.
        adapter = new RvReleaseFollowListKyAdapter(mContext, brandListBeanList, type, "3");
        // Uses the same end-of-list rule as flag 2. A first page of 6 rows gives state 2 and stops
        // scroll loading; exactly 10 rows gives state 0 and keeps it open.
        if (brandListBeanList.size() < pageSize) {
            adapter.changeState(2);
            isLoading = true;
        } else {
            adapter.changeState(0);
            isLoading = false;
        }
        adapter.notifyItemChanged(adapter.getItemCount());
        // A new layout manager is made on each bind. onScrolled reads the field, so it always
        // follows the manager currently attached.
        layoutManager = new LinearLayoutManager(
                mContext);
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
        //带点击
        adapter.setOnItemChrldListner(new RvReleaseFollowListKyAdapter.OnItemJustTypeListner() {
            @Override
            public void onCall(View view, int position, String type) {
                // "dflr" opens the single-operation screen only when the df counter at index 1 is
                // zero. When it is not zero, no later branch matches "dflr" and the tap does
                // nothing.
                if (type.equals("dflr") && brandListBeanList.get(position).getSumMyFollowList().get(1).getNumber() == 0) {
                    intentOF.putExtra("type", "df");
                    intentOF.putExtra("projectId", brandListBeanList.get(position).getId());
                    intentOF.putExtra("rentType", brandListBeanList.get(position).getRentType());
                    intentOF.putExtra("projectType", projectType);
                    intentOF.putExtra("orderStatus", brandListBeanList.get(position).getSumMyFollowList().get(1).getKey());


                    startActivity(intentOF);
                } else if (type.equals("dflb")) {
                    //列表
                    intentDfList.putExtra("type", "df");
                    intentDfList.putExtra("projectId", brandListBeanList.get(position).getId());
                    intentDfList.putExtra("rentType", brandListBeanList.get(position).getRentType());
                    intentDfList.putExtra("projectType", projectType);
                    intentDfList.putExtra("orderStatus", brandListBeanList.get(position).getSumMyFollowList().get(1).getKey());


                    startActivity(intentDfList);
                } else if (type.equals("rglb") && brandListBeanList.get(position).getSumMyFollowList().get(2).getNumber() != 0) {
                    //列表
                    intentDfList.putExtra("type", "rg");
                    intentDfList.putExtra("projectId", brandListBeanList.get(position).getId());
                    intentDfList.putExtra("rentType", brandListBeanList.get(position).getRentType());
                    intentDfList.putExtra("projectType", projectType);
                    intentDfList.putExtra("orderStatus", brandListBeanList.get(position).getSumMyFollowList().get(2).getKey());

                    startActivity(intentDfList);
                } else if (type.equals("qylb") && brandListBeanList.get(position).getSumMyFollowList().get(3).getNumber() != 0) {
                    //列表
                    intentDfList.putExtra("type", "qy");
                    intentDfList.putExtra("projectId", brandListBeanList.get(position).getId());
                    intentDfList.putExtra("rentType", brandListBeanList.get(position).getRentType());
                    intentDfList.putExtra("projectType", projectType);
                    intentDfList.putExtra("orderStatus", brandListBeanList.get(position).getSumMyFollowList().get(3).getKey());

                    startActivity(intentDfList);
                } else if (type.equals("jylb") && brandListBeanList.get(position).getSumMyFollowList().get(4).getNumber() != 0) {
                    //列表
                    intentDfList.putExtra("type", "jy");
                    intentDfList.putExtra("projectId", brandListBeanList.get(position).getId());
                    intentDfList.putExtra("rentType", brandListBeanList.get(position).getRentType());
                    intentDfList.putExtra("projectType", projectType);
                    intentDfList.putExtra("orderStatus", brandListBeanList.get(position).getSumMyFollowList().get(4).getKey());

                    startActivity(intentDfList);
                } else if (type.equals("fy_lx") && brandListBeanList.get(position).getSumMyFollowList().get(0).getNumber() != 0) {
                    //列表
                    intentFbList.putExtra("type", "lx");
                    intentFbList.putExtra("projectId", brandListBeanList.get(position).getId());
                    intentFbList.putExtra("rentType", brandListBeanList.get(position).getRentType());
                    intentFbList.putExtra("projectType", projectType);
                    intentFbList.putExtra("orderStatus", brandListBeanList.get(position).getSumMyFollowList().get(0).getKey());

                    startActivity(intentFbList);
                } else if (type.equals("fy_df") && brandListBeanList.get(position).getSumMyFollowList().get(1).getNumber() != 0) {
                    //列表
                    intentFbList.putExtra("type", "df");
                    intentFbList.putExtra("projectId", brandListBeanList.get(position).getId());
                    intentFbList.putExtra("rentType", brandListBeanList.get(position).getRentType());
                    intentFbList.putExtra("projectType", projectType);
                    intentFbList.putExtra("orderStatus", brandListBeanList.get(position).getSumMyFollowList().get(1).getKey());

                    startActivity(intentFbList);
                } else if (type.equals("fy_rg") && brandListBeanList.get(position).getSumMyFollowList().get(2).getNumber() != 0) {
                    //列表
                    intentFbList.putExtra("type", "rg");
                    intentFbList.putExtra("projectId", brandListBeanList.get(position).getId());
                    intentFbList.putExtra("rentType", brandListBeanList.get(position).getRentType());
                    intentFbList.putExtra("projectType", projectType);
                    intentFbList.putExtra("orderStatus", brandListBeanList.get(position).getSumMyFollowList().get(2).getKey());

                    startActivity(intentFbList);
                } else if (type.equals("fy_qy") && brandListBeanList.get(position).getSumMyFollowList().get(3).getNumber() != 0) {
                    //列表
                    intentFbList.putExtra("type", "qy");
                    intentFbList.putExtra("projectId", brandListBeanList.get(position).getId());
                    intentFbList.putExtra("rentType", brandListBeanList.get(position).getRentType());
                    intentFbList.putExtra("projectType", projectType);
                    intentFbList.putExtra("orderStatus", brandListBeanList.get(position).getSumMyFollowList().get(3).getKey());

                    startActivity(intentFbList);
                } else if (type.equals("fy_jy") && brandListBeanList.get(position).getSumMyFollowList().get(4).getNumber() != 0) {
                    //列表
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


    //上拉加载更多与下拉刷新
    private void initSwipeRefreshLayout() {

        rcv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires once scrolling settles with the last row on screen. For example, with 11
                // items and lastVisibleItem 10, 10 + 1 equals 11.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == adapter.getItemCount()) {

                    if (!isLoading) {
                        // isLoading is set before the delay, so further idle events within those
                        // 100 ms cannot queue a second request for the next page.
                        isLoading = true;
                        adapter.changeState(1);
                        //延迟100毫秒

                        new Handler().postDelayed(() -> {
                            pageNum++;
                            if (type.equals("release")) {

                                mIMyReleaseFollowUpUserAPresenter.findMyPublishOfficePage(
                                        Tool.getUserAddress(mContext).getCityId(),
                                        Tool.getUser(mContext).getData().getId(), pageSize, pageNum,
                                        2
                                );
                            } else {

                                mIMyReleaseFollowUpUserAPresenter.findMyPublishOfficePage(
                                        Tool.getUserAddress(mContext).getCityId(),
                                        Tool.getUser(mContext).getData().getId(), pageSize, pageNum,
                                        2
                                );
                            }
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
                // Restarts from page 1 without touching isLoading; the page-1 bind in
                // initDataViewBind sets it again from the page size.
                pageNum = 1;

                mapIds.clear();
                map.clear();
                if (type.equals("release")) {

                    mIMyReleaseFollowUpUserAPresenter.findMyPublishOfficePage(
                            Tool.getUserAddress(mContext).getCityId(),
                            Tool.getUser(mContext).getData().getId(), pageSize, pageNum,
                            2
                    );
                } else {

                    mIMyReleaseFollowUpUserAPresenter.findMyPublishOfficePage(
                            Tool.getUserAddress(mContext).getCityId(),
                            Tool.getUser(mContext).getData().getId(), pageSize, pageNum,
                            2
                    );
                }


            }
        });

    }

    @Override
    protected int getLayout() {
        // The layout supplies the list, the refresh wrapper and the empty-state views bound above.
        return R.layout.include_list_all_no_dowm;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clears the map field when the fragment is destroyed.
        map.clear();
    }

    /**
     * 上架与下架确认框
     */
    private void showDialogReleaseYes(boolean flag, boolean flagYesOrNo, int id, String key) {

        Log.e("dialogRelease", "-----------------chufa");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogTheme);

        View view = View.inflate(mContext, R.layout.dialog_release_house, null);
        builder.setView(view);

        final AlertDialog dialog = builder.create();
        TextView tv_dialog_msg = view.findViewById(R.id.tv_dialog_msg);
        TextView tv_dialog_title = view.findViewById(R.id.tv_dialog_title);
        TextView tv_dialog_shop_details_cancel = view.findViewById(R.id.tv_dialog_shop_details_cancel);
        TextView tv_dialog_shop_details_commit = view.findViewById(R.id.tv_dialog_shop_details_commit);
        tv_dialog_title.setText("温馨提示");

        tv_dialog_shop_details_cancel.setText("取消");
        tv_dialog_shop_details_commit.setText("确定");
        if (flag) {

            tv_dialog_msg.setText("确定要上架该房源？");
        } else {
            tv_dialog_msg.setText("确定要下架该房源？");

        }

        tv_dialog_shop_details_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });
        tv_dialog_shop_details_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                if (flag) {
                    mIMyReleaseFollowUpUserAPresenter.findMyPublishOfficePage(
                            Tool.getUserAddress(mContext).getCityId(),
                            Tool.getUser(mContext).getData().getId(), pageSize, pageNum,
                            2
                    );
                } else {

                    mIMyReleaseFollowUpUserAPresenter.findMyPublishOfficePage(
                            Tool.getUserAddress(mContext).getCityId(),
                            Tool.getUser(mContext).getData().getId(), pageSize, pageNum,
                            2
                    );
                }


            }
        });
        // With the dialog not cancelable, the back key and outside taps leave it open, so it can
        // only be closed through its two buttons.
        dialog.setCancelable(false);


        dialog.show();


    }

}
