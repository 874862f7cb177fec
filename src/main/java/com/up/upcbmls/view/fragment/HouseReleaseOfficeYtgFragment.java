/*
 * Shows a paged, pull-to-refresh list of office listings filtered by an audit status (approved by
 * default), either the signed-in user's own or, when a name argument is given, another agent's,
 * and lets the user open details and follow-up lists or switch a listing on or off. Arguments from
 * newInstance are read in initEvent and fetchData, and fetchData sends the page-1 request through
 * the office presenter. Results from that presenter and from GetNumberImpl all come back through
 * response, where a numeric code picks the action. A page-1 result rebuilds the adapter and its
 * listeners, and code 2 appends later pages to the same list. Item clicks and switch taps first
 * store the chosen row in fields, because the matching response code reads those fields back when
 * the server answers.
 */
package com.up.upcbmls.view.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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
import com.up.upcbmls.adapter.RvReleaseFollowListAdapter;
import com.up.upcbmls.base.BaseFragment;
import com.up.upcbmls.entity.MyReleaseFollowUpEntity;
import com.up.upcbmls.presenter.impl.GetNumberImpl;
import com.up.upcbmls.presenter.impl.MyReleaseFollowUpOfficeAPresenterImpl;
import com.up.upcbmls.presenter.inter.IMyReleaseFollowUpOfficeAPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.MyDialog;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.activity.BrandVipBuyActivity;
import com.up.upcbmls.view.activity.FbHouseDtOperationListActivity;
import com.up.upcbmls.view.activity.LoginAllActivity;
import com.up.upcbmls.view.activity.OperationFunctionActivity;
import com.up.upcbmls.view.activity.OperationFunctionJyActivity;
import com.up.upcbmls.view.activity.OperationListActivity;
import com.up.upcbmls.view.activity.RentBuyOfficeDetailsActivity;
import com.up.upcbmls.view.inter.IGetNumberFView;
import com.up.upcbmls.view.inter.IMyReleaseFollowUpOfficeAView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 写字楼  已通过
 */

public class HouseReleaseOfficeYtgFragment extends BaseFragment implements IMyReleaseFollowUpOfficeAView ,IGetNumberFView {

    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srl_refresh;
    /**
     * Shown instead of the list when the first page comes back with no rows.
     */
    @BindView(R.id.cl_app_no_data_all)
    ConstraintLayout cl_app_no_data_all;
    @BindView(R.id.rcv_list)
    RecyclerView rcv_list;
    /**
     * A new adapter is built on every page-1 result, so this reference changes after each refresh.
     */
    RvReleaseFollowListAdapter adapter;
    /**
     * Zero-based position of the last visible row. It is updated on every scroll and compared with
     * the adapter's item count to tell when the bottom is reached.
     */
    int lastVisibleItem;
    LinearLayoutManager layoutManager;
    /**
     * Gate for load-more. It is true while a page request is pending, or after a short page shows
     * there is no more data; false lets the next scroll to the bottom request another page.
     */
    boolean isLoading;
    private IMyReleaseFollowUpOfficeAPresenter mIMyReleaseFollowUpOfficeAPresenter;
    /**
     * Replaced in initEvent by the argument stored under the key type.
     */
    private String auditStatus = "2";//0-待审核，1-驳回，2-通过审核
    /**
     * Never reassigned in this class, so the release-only branches in refresh and load-more always
     * run.
     */
    private String type="release";
    @BindView(R.id.tv_app_no_data_line1)
    TextView tv_app_no_data_line1;
    private int pageSize = 10;
    /**
     * One-based page index. It is reset to 1 on pull-to-refresh and incremented before each
     * load-more request.
     */
    private int pageNum = 1;
    /**
     * Keys are listing ids parsed as integers. The map is handed to the adapter after each detail
     * page is opened and is cleared on refresh.
     */
    private Map<Integer, Boolean> mapIds = new HashMap<>();//保存已点击查看的房源id
    private boolean isFirst = false;//是否为首次加载数据
    //绑定的数据
    List<MyReleaseFollowUpEntity.ListBean> listBeans = new ArrayList<>();
    Dialog mDialog;
    private String name="";
    private String projectType = "2";//写字楼
    String nullDataText = "暂无发布记录，快快去发布吧～";
    /**
     * Direction of the pending switch action: false for putting a listing on, true for taking it
     * off. Response code 3 reads it to choose the message and the row state.
     */
    private boolean isFlags = false;
    /**
     * Adapter position of the row whose switch was last tapped; response code 3 updates this row.
     */
    private int positions = 0;
    private String ids = "";
    private  Map<String, Boolean> map = new HashMap<>();
    /**
     * Filled from the arguments in fetchData. When it is empty, the sy query sends -1 in place of
     * an agent id.
     */
    String agentId  = "";
    private GetNumberImpl getNumber;

    /**
     * The audit status goes into the bundle under the key type, and initEvent reads it back into
     * auditStatus. jjr is read only when a detail page is opened.
     */
    public static HouseReleaseOfficeYtgFragment newInstance(String auditStatus, String name , String agentId , String jjr) {
        HouseReleaseOfficeYtgFragment fragment = new HouseReleaseOfficeYtgFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", auditStatus);
        bundle.putString("name", name);
        bundle.putString("agentId", agentId);
        bundle.putString("jjr", jjr);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Built once in initEvent and reused for every launch; each branch overwrites the extras it
     * sets before starting the activity.
     */
    Intent intentOF, intentDfList, intentJy, intentFbList, intentRentBuyShopDetails;

    /**
     * Creates the presenters and the reusable intents, then copies the type and name arguments
     * over the defaults. Without arguments, auditStatus stays 2 and name stays empty.
     */
    @Override
    protected void initEvent() {
        intentOF = new Intent(mContext, OperationFunctionActivity.class);
        intentJy = new Intent(mContext, OperationFunctionJyActivity.class);
        intentDfList = new Intent(mContext, OperationListActivity.class);
        intentFbList = new Intent(mContext, FbHouseDtOperationListActivity.class);
        // Both presenters get this fragment as their view, so their results come back through
        // response.
        mIMyReleaseFollowUpOfficeAPresenter = new MyReleaseFollowUpOfficeAPresenterImpl(this);
        getNumber = new GetNumberImpl(this);
        if (type.equals("release")) {
            nullDataText = "暂无发布记录，快快去发布吧～";
        }
        intentRentBuyShopDetails = new Intent(mContext, RentBuyOfficeDetailsActivity.class);
        Bundle arguments = getArguments();
        if (arguments != null) {
            auditStatus = arguments.getString("type");
            Log.e("impl", "------------Fragment：" + auditStatus);
        }
        if (arguments!=null){
            name = arguments.getString("name");
        }
    }

    @Override
    protected void initView() {
        initListener();
    }

    private void initListener() {
        initSwipeRefreshLayout();
    }


    /**
     * Loads one page using the current pageNum. A non-empty name selects sy mode, sending agentId
     * or -1 when agentId is empty; an empty name queries the logged-in user's own listings in my
     * mode.
     */
    @Override
    protected void fetchData() {
        agentId =(String) getArguments().get("agentId");
        // Created before the request and closed by response code 1, whether the page has rows or
        // not.
        mDialog = DialogUtil.createLoadingDialog(getActivity(), "加载中...");
        if (!name.equals("")){
            if (agentId.equals("")){
                mIMyReleaseFollowUpOfficeAPresenter.findMyPublishOfficePage(Tool.getUserAddress(mContext).getCityId(),"-1", pageSize, pageNum, auditStatus, "sy");// 0-待审核，1-驳回，2-通过审核
            }else {
                mIMyReleaseFollowUpOfficeAPresenter.findMyPublishOfficePage(Tool.getUserAddress(mContext).getCityId(),agentId, pageSize, pageNum, auditStatus, "sy");// 0-待审核，1-驳回，2-通过审核
            }

        }else {
            mIMyReleaseFollowUpOfficeAPresenter.findMyPublishOfficePage(Tool.getUserAddress(mContext).getCityId(), Tool.getUser(mContext).getData().getId(), pageSize, pageNum, auditStatus, "my");// 0-待审核，1-驳回，2-通过审核
        }
    }

    /**
     * Row details stored by the item click, so that response code 9999 can open the detail page
     * once GetNumberImpl answers.
     */
    private String rent_type, id, audit_status, online_status;

    /**
     * Single callback for both presenters. responseCode selects the action, and codes not listed
     * here are ignored.
     */
    @Override
    public <T> void response(T object, int responseCode) {
        switch (responseCode) {
            // First page: replaces listBeans with the list field of the JSON body, then either
            // binds a new adapter or shows the empty view with nullDataText.
            case 1:
                DialogUtil.closeDialog(mDialog);
                String response = (String) object;
                isFirst = false;
                // For a body whose list holds three entries, listBeans gets three beans and
                // initDataViewBind runs.
                listBeans = JSONArray.parseArray(JSONObject.parseObject(response).getString("list"), MyReleaseFollowUpEntity.ListBean.class);//获取到数据
                Log.e("pufragment", "------list-size:" + listBeans.size());
                if (listBeans.size() > 0) {
                    cl_app_no_data_all.setVisibility(View.GONE);
                    rcv_list.setVisibility(View.VISIBLE);
                    initDataViewBind(listBeans);
                } else {
                    // Stops the refresh spinner here because initDataViewBind, which normally does
                    // this, is skipped for an empty page.
                    if (srl_refresh != null) srl_refresh.setRefreshing(false);
                    cl_app_no_data_all.setVisibility(View.VISIBLE);
                    rcv_list.setVisibility(View.GONE);
                    tv_app_no_data_line1.setText(nullDataText);
                    if (mDialog != null) DialogUtil.closeDialog(mDialog);
                }
                break;
            // Next page from load-more: appends to listBeans, the same list object that
            // initDataViewBind gave the adapter. A page shorter than pageSize, e.g. 4 of 10, sets
            // state 2 and keeps isLoading true, so no more pages are requested. A full page of 10
            // sets state 0 and lets loading resume.
            case 2:
                String response2 = (String) object;
                List<MyReleaseFollowUpEntity.ListBean> list2 = JSONArray.parseArray(JSONObject.parseObject(response2).getString("list"), MyReleaseFollowUpEntity.ListBean.class);//获取到数据
                listBeans.addAll(list2);
                Log.e("pufragment", "------list2-size:" + list2.size() + "---------listBeans.size:" + listBeans.size());
                if (list2.size() < pageSize) {
                    adapter.changeState(2);
                    isLoading = true;
                } else {
                    adapter.changeState(0);
                    isLoading = false;
                }
                break;
            // Shows the message carried in object, then opens the login screen.
            case 202:
                Toast.makeText(mContext,""+object,Toast.LENGTH_SHORT).show();
                startActivity(new Intent(mContext, LoginAllActivity.class));
                break;
            case 102:
                Toast.makeText(mContext, (String) object, Toast.LENGTH_SHORT).show();
                break;
            // Result of the houseOut request sent from showDialogReleaseYes. It marks the stored
            // row in the adapter's boolean map and update map, then refreshes only that row, with
            // payload 1 after putting a listing on or 0 after taking it off.
            case 3:
                if (!isFlags){
                Toast.makeText(mActivity,"上架成功",Toast.LENGTH_SHORT).show();
                adapter.getBooleanMap().put(positions, true);
                adapter.notifyItemChanged(positions, 1);
                adapter.getMapUpdates().put(positions, true);
                }else {
                Toast.makeText(mActivity,"下架成功",Toast.LENGTH_SHORT).show();
                adapter.getBooleanMap().put(positions, true);
                adapter.notifyItemChanged(positions, 0);
                adapter.getMapUpdates().put(positions, false);
            }
                break;
            case 1022:
                Toast.makeText(mContext, (String) object, Toast.LENGTH_SHORT).show();
                break;
            // GetNumberImpl answered that the detail can't be viewed, so the membership purchase
            // dialog is offered.
            case 8888:
                showDialog();
                break;
            // GetNumberImpl allowed the view. The office detail opens with the fields stored by
            // the item click plus the jjr argument from newInstance.
            case 9999:
                Bundle arguments = getArguments();
                intentRentBuyShopDetails.putExtra("type", rent_type);
                intentRentBuyShopDetails.putExtra("shopId", id); //shopId
                intentRentBuyShopDetails.putExtra("auditStatus", audit_status); //auditStatus
                intentRentBuyShopDetails.putExtra("lineStatus", online_status);
                intentRentBuyShopDetails.putExtra("jjr", arguments.getString("jjr")); //经纪人id
                startActivity(intentRentBuyShopDetails);

                // Integer.valueOf needs the listing id to be a decimal integer string, or it
                // throws NumberFormatException. The id is recorded so the adapter receives the set
                // of opened ids.
                mapIds.put(Integer.valueOf(id), true);
                adapter.norifyDataSelector(mapIds);
                break;
            default:
                break;
        }
    }

    /**
     * 绑定数据
     */
    private void initDataViewBind(List<MyReleaseFollowUpEntity.ListBean> brandListBeanList) {
        // Replaces any earlier adapter, so the listeners below are registered again on every
        // page-1 result and capture that page's list.
        adapter = new RvReleaseFollowListAdapter(mContext, brandListBeanList, type, name);
        // Same short-page rule as response code 2: fewer than pageSize rows means no load-more.
        if (brandListBeanList.size() < pageSize) {
            adapter.changeState(2);
            isLoading = true;
        } else {
            adapter.changeState(0);
            isLoading = false;
        }
        adapter.notifyItemChanged(adapter.getItemCount());
        // onScrolled reads lastVisibleItem from this layout manager, so it exists only after the
        // first bind.
        layoutManager = new LinearLayoutManager(mContext);
        if (rcv_list != null) {
            rcv_list.setLayoutManager(layoutManager);
            rcv_list.setAdapter(adapter);
        }
        // Ends both the loading dialog and the refresh spinner once data is shown.
        if (mDialog != null) DialogUtil.closeDialog(mDialog);
        if (srl_refresh != null) srl_refresh.setRefreshing(false);

        adapter.setOnItemChrldListner(new RvReleaseFollowListAdapter.OnItemJustDetailsListner() {
            @Override
            public void onCall(View view, int position) {
                // With no logged-in user, the login screen opens. With one, a row that lacks
                // rent_type can't be opened.
                if(Tool.getUser(mContext)!=null) {
                    if (!TextUtils.isEmpty(brandListBeanList.get(position).getRent_type())) {
                        // Stored for response code 9999, because getNumber answers later through
                        // response.
                        rent_type = brandListBeanList.get(position).getRent_type();
                        id = brandListBeanList.get(position).getId();
                        audit_status = brandListBeanList.get(position).getAudit_status();
                        online_status = brandListBeanList.get(position).getOnline_status();
                        getNumber.getNumber(Tool.getUserAddress(getContext()).getCityId(), brandListBeanList.get(position).getId());
                    } else {
                        Toast.makeText(mContext, "此写字楼暂时无法查看", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Intent i=new Intent(getContext(),LoginAllActivity.class);
                    getActivity().startActivity(i);
                }
            }
        });

        // newState is the switch's current state. false means the listing is off and putting it on
        // is offered; true means taking it off is offered. positions and ids are set before the
        // dialog appears, and cancelling sends nothing.
        adapter.setOnSwitchListner(new RvReleaseFollowListAdapter.OnSwitchListner() {
            @Override
            public void onCall(View view, int position, boolean newState) {
                if (!newState){
                    Log.e("switchIndex", "------adapter点击时触发上架--------position:" + position);
                    positions = position;
                    isFlags = false;
                    ids = brandListBeanList.get(position).getId();
                    showDialogReleaseYes(true,false,position,brandListBeanList.get(position).getId());
                }else {
                    Log.e("switchIndex", "------adapter点击时触发下架--------position:" + position);
                    positions = position;
                    ids = brandListBeanList.get(position).getId();
                    showDialogReleaseYes(false,true,position,brandListBeanList.get(position).getId());
                    // Set after the dialog is shown, which is still before a confirm tap can send
                    // the request.
                    isFlags = true;
                }
            }
        });

        //item里的详情的点击监听事件
        adapter.setOnItemChrldListner(new RvReleaseFollowListAdapter.OnItemJustTypeListner() {
            // type names the part of the row that was tapped, and its suffix picks a follow-up
            // bucket by index in getSumMyFollowList: 0 contacting, 1 df, 2 rg, 3 qy, 4 jy. Most
            // branches need that bucket's count to be non-zero, dflr needs it to be zero, and dflb
            // has no check. The index a branch reads must exist in the list.
            @Override
            public void onCall(View view, int position, String type) {
                // dflr with no df records opens the operation screen, passing the row's order
                // number under the agentId key.
                if (type.equals("dflr") && brandListBeanList.get(position).getSumMyFollowList().get(1).getNumber() == 0) {
                    intentOF.putExtra("type", "df");
                    intentOF.putExtra("projectId", brandListBeanList.get(position).getId());
                    intentOF.putExtra("rentType", brandListBeanList.get(position).getRent_type());
                    intentOF.putExtra("projectType", projectType);
                    intentOF.putExtra("orderStatus", brandListBeanList.get(position).getSumMyFollowList().get(1).getKey());
                    intentOF.putExtra("agentId", brandListBeanList.get(position).getOrder_no());
                    startActivity(intentOF);
                } else if (type.equals("dflb")) {
                    intentDfList.putExtra("type", "df");
                    intentDfList.putExtra("projectId", brandListBeanList.get(position).getId());
                    intentDfList.putExtra("rentType", brandListBeanList.get(position).getRent_type());
                    intentDfList.putExtra("projectType", projectType);
                    intentDfList.putExtra("orderStatus", brandListBeanList.get(position).getSumMyFollowList().get(1).getKey());
                    intentDfList.putExtra("agentId", brandListBeanList.get(position).getOrder_no());
                    startActivity(intentDfList);
                } else if (type.equals("rglb") && brandListBeanList.get(position).getSumMyFollowList().get(2).getNumber() != 0) {//认购中
                    intentDfList.putExtra("type", "rg");
                    intentDfList.putExtra("projectId", brandListBeanList.get(position).getId());
                    intentDfList.putExtra("rentType", brandListBeanList.get(position).getRent_type());
                    intentDfList.putExtra("projectType", projectType);
                    intentDfList.putExtra("orderStatus", brandListBeanList.get(position).getSumMyFollowList().get(2).getKey());
                    startActivity(intentDfList);
                } else if (type.equals("qylb") && brandListBeanList.get(position).getSumMyFollowList().get(3).getNumber() != 0) {//签约中
                    intentDfList.putExtra("type", "qy");
                    intentDfList.putExtra("projectId", brandListBeanList.get(position).getId());
                    intentDfList.putExtra("rentType", brandListBeanList.get(position).getRent_type());
                    intentDfList.putExtra("projectType", projectType);
                    intentDfList.putExtra("orderStatus", brandListBeanList.get(position).getSumMyFollowList().get(3).getKey());
                    startActivity(intentDfList);
                } else if (type.equals("jylb") && brandListBeanList.get(position).getSumMyFollowList().get(4).getNumber() != 0) {//交易中+已交易
                    intentDfList.putExtra("type", "jy");
                    intentDfList.putExtra("projectId", brandListBeanList.get(position).getId());
                    intentDfList.putExtra("rentType", brandListBeanList.get(position).getRent_type());
                    intentDfList.putExtra("projectType", projectType);
                    intentDfList.putExtra("orderStatus", brandListBeanList.get(position).getSumMyFollowList().get(4).getKey());
                    startActivity(intentDfList);
                } else if (type.equals("fy_lx") && brandListBeanList.get(position).getSumMyFollowList().get(0).getNumber() != 0) {//联系中
                    intentFbList.putExtra("type", "lx");
                    intentFbList.putExtra("projectId", brandListBeanList.get(position).getId());
                    intentFbList.putExtra("rentType", brandListBeanList.get(position).getRent_type());
                    intentFbList.putExtra("projectType", projectType);
                    intentFbList.putExtra("orderStatus", brandListBeanList.get(position).getSumMyFollowList().get(0).getKey());
                    startActivity(intentFbList);
                } else if (type.equals("fy_df") && brandListBeanList.get(position).getSumMyFollowList().get(1).getNumber() != 0) {//待办理认购、认租
                    intentFbList.putExtra("type", "df");
                    intentFbList.putExtra("projectId", brandListBeanList.get(position).getId());
                    intentFbList.putExtra("rentType", brandListBeanList.get(position).getRent_type());
                    intentFbList.putExtra("projectType", projectType);
                    intentFbList.putExtra("orderStatus", brandListBeanList.get(position).getSumMyFollowList().get(1).getKey());
                    startActivity(intentFbList);
                } else if (type.equals("fy_rg") && brandListBeanList.get(position).getSumMyFollowList().get(2).getNumber() != 0) {//认购中 认租中
                    intentFbList.putExtra("type", "rg");
                    intentFbList.putExtra("projectId", brandListBeanList.get(position).getId());
                    intentFbList.putExtra("rentType", brandListBeanList.get(position).getRent_type());
                    intentFbList.putExtra("projectType", projectType);
                    intentFbList.putExtra("orderStatus", brandListBeanList.get(position).getSumMyFollowList().get(2).getKey());
                    startActivity(intentFbList);
                } else if (type.equals("fy_qy") && brandListBeanList.get(position).getSumMyFollowList().get(3).getNumber() != 0) {//签约中 已租赁
                    intentFbList.putExtra("type", "qy");
                    intentFbList.putExtra("projectId", brandListBeanList.get(position).getId());
                    intentFbList.putExtra("rentType", brandListBeanList.get(position).getRent_type());
                    intentFbList.putExtra("projectType", projectType);
                    intentFbList.putExtra("orderStatus", brandListBeanList.get(position).getSumMyFollowList().get(3).getKey());
                    startActivity(intentFbList);
                } else if (type.equals("fy_jy") && brandListBeanList.get(position).getSumMyFollowList().get(4).getNumber() != 0) {//交易中  已交易
                    intentFbList.putExtra("type", "jy");
                    intentFbList.putExtra("projectId", brandListBeanList.get(position).getId());
                    intentFbList.putExtra("rentType", brandListBeanList.get(position).getRent_type());
                    intentFbList.putExtra("projectType", projectType);
                    intentFbList.putExtra("orderStatus", brandListBeanList.get(position).getSumMyFollowList().get(4).getKey());
                    startActivity(intentFbList);
                }
            }
        });
    }

    /**
     * Wires up load-more on scroll and pull-to-refresh. Both make the same presenter call as
     * fetchData, with the current pageNum.
     */
    private void initSwipeRefreshLayout() {
        // 上啦加载
        rcv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires when scrolling stops with the last adapter position visible. With 11
                // items, lastVisibleItem 10 gives 10 + 1 == 11.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                    if (!isLoading) {
                        // Set before the delay so that further idle events during the 100 ms wait
                        // and the request can't fire a second page.
                        isLoading = true;
                        adapter.changeState(1);
                        new Handler().postDelayed(() -> {
                            // Incremented inside the delayed task, so the first load-more asks for
                            // page 2.
                            pageNum++;
                            //加载更多
                            if (type.equals("release")) {
                                if (!name.equals("")) {
                                    if (agentId.equals("")){
                                        mIMyReleaseFollowUpOfficeAPresenter.findMyPublishOfficePage(Tool.getUserAddress(mContext).getCityId(),"-1", pageSize, pageNum, auditStatus, "sy");// 0-待审核，1-驳回，2-通过审核
                                    }else {
                                        mIMyReleaseFollowUpOfficeAPresenter.findMyPublishOfficePage(Tool.getUserAddress(mContext).getCityId(),agentId, pageSize, pageNum, auditStatus, "sy");// 0-待审核，1-驳回，2-通过审核
                                    }

                                } else {
                                    mIMyReleaseFollowUpOfficeAPresenter.findMyPublishOfficePage(Tool.getUserAddress(mContext).getCityId(), Tool.getUser(mContext).getData().getId(), pageSize, pageNum, auditStatus, "my");// 0-待审核，1-驳回，2-通过审核
                                }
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

        // 下啦刷新
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Starts over at page 1 and clears the stored ids before the page-1 request.
                pageNum = 1;
                mapIds.clear();
                map.clear();
                //下拉刷新数据
                if (type.equals("release")) {
                    if (!name.equals("")) {
                        if (agentId.equals("")) {
                            mIMyReleaseFollowUpOfficeAPresenter.findMyPublishOfficePage(Tool.getUserAddress(mContext).getCityId(), "-1", pageSize, pageNum, auditStatus, "sy");// 0-待审核，1-驳回，2-通过审核
                        }else {
                            mIMyReleaseFollowUpOfficeAPresenter.findMyPublishOfficePage(Tool.getUserAddress(mContext).getCityId(),agentId, pageSize, pageNum, auditStatus, "sy");// 0-待审核，1-驳回，2-通过审核
                        }

                    } else {
                        mIMyReleaseFollowUpOfficeAPresenter.findMyPublishOfficePage(Tool.getUserAddress(mContext).getCityId(), Tool.getUser(mContext).getData().getId(), pageSize, pageNum, auditStatus, "my");// 0-待审核，1-驳回，2-通过审核
                    }
                }
            }
        });
    }

    /**
     * Builds a confirm dialog that can't be cancelled. isFlag chooses the put-on wording and sends
     * status 1 to houseOut; otherwise it uses the take-off wording and sends status 0, both with
     * the current city id.
     */
    private void showDialogReleaseYes(boolean isFlag, boolean isDown, int position,  String id) {
        Log.e("dialogRelease", "-----------------chufa");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogTheme);
        View view = View.inflate(mContext, R.layout.dialog_release_house, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();//获取dialog
        TextView tv_dialog_msg = view.findViewById(R.id.tv_dialog_msg);
        TextView tv_dialog_title = view.findViewById(R.id.tv_dialog_title);
        TextView mTvCancle = view.findViewById(R.id.tv_dialog_shop_details_cancel);
        TextView mTvCommit = view.findViewById(R.id.tv_dialog_shop_details_commit);

        tv_dialog_title.setText("温馨提示");
        mTvCancle.setText("取消");
        mTvCommit.setText("确定");
        if(isFlag){
            tv_dialog_msg.setText("确定要上架该房源？");
        }else{
            tv_dialog_msg.setText("确定要下架该房源？");
        }

        mTvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    dialog.dismiss();
            }
        });

        mTvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the request; the outcome arrives later as response code 3.
                dialog.dismiss();
                if(isFlag){
                    mIMyReleaseFollowUpOfficeAPresenter.houseOut(id, "1", Tool.getUserAddress(mContext).getCityId());
                }else{
                    mIMyReleaseFollowUpOfficeAPresenter.houseOut(id, "0", Tool.getUserAddress(mContext).getCityId());
                }
            }
        });
        dialog.setCancelable(false);//这个方法写到dialog.show()方法前
        dialog.show();
    }

    /**
     * Membership prompt. Cancel only closes it; the other button opens BrandVipBuyActivity with
     * type and hy both set to 2, then closes the dialog.
     */
    public void showDialog(){
        final MyDialog dialog = new MyDialog(getContext());
        View view = dialog.createView(getContext(),R.layout.dialog_layout);
        dialog.show();
        dialog.setCancelable(false);
        TextView tvQx=(TextView)view.findViewById(R.id.tvQuxiao);
        TextView tvXs=(TextView)view.findViewById(R.id.tvXianshi);
        tvQx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvXs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(), BrandVipBuyActivity.class);//开通会员（购买会员）
                i.putExtra("type","2");
                i.putExtra("hy","2");
                startActivity(i);
                dialog.dismiss();
            }
        });
    }


    @Override
    protected int getLayout() {
        // Layout holding the refresh wrapper, the list and the empty-state views bound above.
        return R.layout.include_list_all_no_dowm;
    }

    @Override
    public <T> T request(int num) {
        // This fragment supplies nothing through request; it always returns null.
        return null;
    }


}
