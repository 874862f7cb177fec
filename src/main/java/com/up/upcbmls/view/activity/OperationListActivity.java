/*
 * Shows one agent's follow-up records for a project as a paged list, with a header naming the
 * agent and a button that calls them. initEvent reads the launch extras, sets the screen title
 * from type, asks the presenter for page 1 and installs the scroll and pull-to-refresh listeners.
 * The presenter answers through response(), keyed by an integer code. Code 1 rebuilds the adapter
 * from a fresh list, and code 2 appends the next page. pageNum, isLoading and the adapter footer
 * state are shared between the scroll listener and response(). Row buttons reuse intentOF to open
 * OperationFunctionActivity, and a result of 1 reloads page 1.
 */
package com.up.upcbmls.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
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
import com.up.upcbmls.adapter.RvReleaseFollowUserListAdapter;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.entity.MyReleaseFollowUpUserEntity;
import com.up.upcbmls.presenter.impl.OperationListAPresenterImpl;
import com.up.upcbmls.presenter.inter.IOperationListAPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.PermissionsUtils;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.inter.IOperationListAView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperationListActivity extends BaseActivity implements View.OnClickListener, IOperationListAView {
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.tv_app_title_right_text)
    TextView tv_app_title_right_text;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srl_refresh;
    @BindView(R.id.rcv_list)
    RecyclerView rcv_list;
    @BindView(R.id.cl_app_no_data_all)
    ConstraintLayout cl_app_no_data_all;
    @BindView(R.id.tv_app_no_data_line1)
    TextView tv_app_no_data_line1;
    @BindView(R.id.tv_details_user_name)
    TextView tv_details_user_name;
    @BindView(R.id.tv_details_user_gs)
    TextView tv_details_user_gs;
    @BindView(R.id.rl_details_bottom_phone)
    RelativeLayout rl_details_bottom_phone;

    private IOperationListAPresenter mIOperationListAPresenter;

    Dialog mDialog;
    Intent intentOF, intentJy, intentBig;

    /**
     * Every filter defaults to the empty string, so the equals() checks in initEvent work even
     * when an extra is absent; an extra only overwrites its field when present.
     */
    private String projectId = "", projectType = "", rentType = "", orderStatus = "",type="",agentId="",commissionType="";
    /**
     * pageSize is the full-page threshold: a page returning fewer than 10 rows marks the list as
     * finished.
     */
    private int pageSize = 10, pageNum = 1;
    private Map<Integer, Boolean> mapIds = new HashMap<>();
    private boolean isFirst = false;
    List<MyReleaseFollowUpUserEntity.ListBean> listBeans = new ArrayList<>();
    RvReleaseFollowUserListAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_opera_list;
    }

    @Override
    protected void initEvent() {
        // The presenter gets this activity as its view, so every result comes back through
        // response().
        mIOperationListAPresenter = new OperationListAPresenterImpl(this);
        intentOF = new Intent(mContext, OperationFunctionActivity.class);
        intentJy = new Intent(mContext, OperationFunctionJyActivity.class);
        intentBig = new Intent(mContext, BigPhotoActivity.class);

        rl_details_bottom_phone.setOnClickListener(this);
        tv_app_title_right_text.setOnClickListener(this);
        rl_app_title_return.setOnClickListener(this);

        if (getIntent().getStringExtra("projectId") != null) {
            projectId = getIntent().getStringExtra("projectId");
        }
        if (getIntent().getStringExtra("rentType") != null) {
            rentType = getIntent().getStringExtra("rentType");
        }
        if (getIntent().getStringExtra("orderStatus") != null) {
            orderStatus = getIntent().getStringExtra("orderStatus");
        }
        if (getIntent().getStringExtra("agentId") != null) {
            agentId = getIntent().getStringExtra("agentId");
        }

        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }
        if (getIntent().getStringExtra("commissionType") != null) {
            commissionType = getIntent().getStringExtra("commissionType");
        }
        // projectType is read after type so the remap below can see type; for example, projectType
        // "3" with type "qy" becomes "kyqy", which selects the last title branch.
        if (getIntent().getStringExtra("projectType") != null) {
            projectType = getIntent().getStringExtra("projectType");
            if (projectType.equals("3")) {
                if (type.equals("qy")) {
                    type = "kyqy";
                }

            }
        }

        // Only the "df" branch shows the right-hand add button. In every other branch, and when
        // type matches nothing, the title bar has no action.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("df")) {
                tv_app_title_title.setText("到访列表");
                tv_app_title_right_text.setVisibility(View.VISIBLE);
                tv_app_title_right_text.setText("+ 新增到访");
            } else if (type.equals("rg")) {
                tv_app_title_right_text.setVisibility(View.GONE);
                tv_app_title_title.setText("认购列表");
            } else if (type.equals("qy")) {
                tv_app_title_right_text.setVisibility(View.GONE);
                tv_app_title_title.setText("签约列表");
            } else if (type.equals("jy")) {
                tv_app_title_right_text.setVisibility(View.GONE);
                tv_app_title_title.setText("结佣列表");
            } else if (type.equals("kyqy")) {
                tv_app_title_right_text.setVisibility(View.GONE);
                tv_app_title_title.setText("签约列表");
                type = "kyqy";
            }
        }

        // The first load uses the logged-in user's id and the selected city. The listeners are
        // installed only after this request is sent.
        mIOperationListAPresenter.findConcatList(projectId, projectType, orderStatus,  Tool.getUser(mContext).getData().getId(), Tool.getUserAddress(mContext).getCityId());
        initSwipeRefreshLayout();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rl_details_bottom_phone:
                // Uses the phone fields filled by initDataViewUserbind; until the first code-1
                // response they hold their declared defaults.
                showDialogPhone(phoneNum, isPhone, phoneNum2);
                break;
            case R.id.tv_app_title_right_text:
                intentOF.putExtra("type", "df");
                intentOF.putExtra("projectId", projectId);
                intentOF.putExtra("rentType", rentType);
                intentOF.putExtra("projectType", projectType);
                intentOF.putExtra("orderStatus", orderStatus);
                intentOF.putExtra("agentId",agentId);
                // Request code 1 pairs with the reload check in onActivityResult.
                startActivityForResult(intentOF, 1);
                break;
            case R.id.rl_app_title_return:
                finish();
                break;


        }

    }

    @Override
    public <T> void response(T data, int code) {
        switch (code) {
            // Full reload (first load, refresh or after a successful add). The JSON carries
            // "agentEntity" for the header and "list" for the rows, and it replaces listBeans
            // instead of adding to it.
            case 1:
                DialogUtil.closeDialog(mDialog);
                String json = (String) data;
                initDataViewUserbind(JSONArray.parseObject(JSONObject.parseObject(json).getString("agentEntity"), MyReleaseFollowUpUserEntity.AgentEntityBean.class));
                isFirst = false;
                listBeans = JSONArray.parseArray(JSONObject.parseObject(json).getString("list"), MyReleaseFollowUpUserEntity.ListBean.class);
                Log.e("pufragment", "------list-size:" + listBeans.size());
                if (listBeans.size() > 0) {
                    cl_app_no_data_all.setVisibility(View.GONE);
                    rcv_list.setVisibility(View.VISIBLE);
                    initDataViewBind(listBeans);
                } else {
                    // An empty first page never reaches initDataViewBind, so the refresh spinner
                    // and the loading dialog are stopped here instead.
                    if (srl_refresh != null) {
                        srl_refresh.setRefreshing(false);
                    }
                    cl_app_no_data_all.setVisibility(View.VISIBLE);
                    rcv_list.setVisibility(View.GONE);
                    tv_app_no_data_line1.setText("暂无跟进记录，快快去跟进吧～");
                    if (mDialog != null) {
                        DialogUtil.closeDialog(mDialog);
                    }
                }

                break;
            // Shows the message and opens the login screen; this activity is not finished.
            case 202:
                Toast.makeText(mContext, "" + data, Toast.LENGTH_SHORT).show();
                startActivity(new Intent(mContext, LoginAllActivity.class));
                break;
            // Next page from loadConcatList, appended to listBeans. A short page (for example 4 of
            // 10) sets footer state 2 and leaves isLoading true, so scrolling stops asking for
            // more. A full page re-arms loading.
            case 2:
                List<MyReleaseFollowUpUserEntity.ListBean> list2 = JSONArray.parseArray(JSONObject.parseObject((String) data).getString("list"), MyReleaseFollowUpUserEntity.ListBean.class);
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
            case 3333333:
                Toast.makeText(mContext, "提醒结佣成功", Toast.LENGTH_SHORT).show();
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
     * Fills the header and the dial state. An ivrType of "1" clears isPhone, so only phoneNum is
     * dialled. Any other value keeps isPhone, and the key is shown and appended to the number.
     */
    private void initDataViewUserbind(MyReleaseFollowUpUserEntity.AgentEntityBean agentEntityBean) {
        tv_details_user_name.setText(agentEntityBean.getName());
        tv_details_user_gs.setText(agentEntityBean.getCompany());
        phoneNum = agentEntityBean.getIvrPhone();
        phoneNum2 = agentEntityBean.getIvrKey();
        if ("1".equals(agentEntityBean.getIvrType())) {
            isPhone = false;
        } else {
            isPhone = true;
        }
    }

    /**
     * Builds a new adapter for each full reload. The click callbacks capture brandListBeanList, so
     * row positions index into the list passed here.
     */
    private void initDataViewBind(final List<MyReleaseFollowUpUserEntity.ListBean> brandListBeanList) {
        adapter = new RvReleaseFollowUserListAdapter(mContext, brandListBeanList, type);
        // Same end-of-data rule as response code 2; a first page of 7 rows sets state 2 and blocks
        // load-more from the start.
        if (brandListBeanList.size() < pageSize) {
            adapter.changeState(2);
            isLoading = true;
        } else {
            adapter.changeState(0);
            isLoading = false;
        }
        adapter.notifyItemChanged(adapter.getItemCount());
        // layoutManager is assigned here and read by the scroll listener's onScrolled.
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

        adapter.setOnItemJustImgListner(new RvReleaseFollowUserListAdapter.OnItemJustImgListner() {
            @Override
            public void onCall(View v, int imgPosition, int itemPosition) {

                // Sends the row's whole image list plus a 1-based tag for the tapped image;
                // tapping the first image sends "1".
                intentBig.putExtra("url", (Serializable) brandListBeanList.get(itemPosition).getImgs());
                intentBig.putExtra("tag", String.valueOf(imgPosition + 1));
                startActivity(intentBig);
            }
        });

        adapter.setOnItemJustTypeListner(new RvReleaseFollowUserListAdapter.OnItemJustTypeListner() {
            @Override
            public void onCall(View v, int itemPosition, String type) {
                // intentOF is reused for every launch, so extras from an earlier launch, such as
                // commissionType, stay on it unless overwritten. agentId carries the row's order
                // number here.
                intentOF.putExtra("projectId", projectId);
                intentOF.putExtra("rentType", rentType);
                intentOF.putExtra("projectType", projectType);
                intentOF.putExtra("agentId", brandListBeanList.get(itemPosition).getOrder_no());
                // "lrg" opens the function screen as "rg" with orderStatus "4", and "lqy" opens it
                // as "qy" with orderStatus "5". "txjy" starts no screen and only sends a reminder
                // request for the row's order.
                if (type.equals("lrg")) {
                    intentOF.putExtra("type", "rg");
                    intentOF.putExtra("orderStatus", "4");
                    startActivityForResult(intentOF, 1);
                } else if (type.equals("lqy")) {
                    intentOF.putExtra("type", "qy");
                    intentOF.putExtra("orderStatus", "5");
                    intentOF.putExtra("commissionType", brandListBeanList.get(itemPosition).getCommissionType());
                    startActivityForResult(intentOF, 1);
                } else if (type.equals("txjy")) {
                    mIOperationListAPresenter.remindMsg(brandListBeanList.get(itemPosition).getOrder_no(), Tool.getUserAddress(mContext).getCityId());
                }

            }
        });

        adapter.setOnItemJustZzListner(new RvReleaseFollowUserListAdapter.OnItemJustZzListner() {
            @Override
            public void onCall(View v, int itemPosition, String type) {
                intentOF.putExtra("projectId", projectId);
                intentOF.putExtra("rentType", rentType);
                intentOF.putExtra("projectType", projectType);
                intentOF.putExtra("agentId", brandListBeanList.get(itemPosition).getOrder_no());
                // Both branches send identical extras ("zzlc", orderStatus "0"), so the screen
                // opens the same way for either value.
                if (type.equals("zr_rg")) {
                    intentOF.putExtra("type", "zzlc");
                    intentOF.putExtra("orderStatus", "0");
                    startActivityForResult(intentOF, 1);
                } else if (type.equals("zr_qy")) {
                    intentOF.putExtra("type", "zzlc");
                    intentOF.putExtra("orderStatus", "0");
                    startActivityForResult(intentOF, 1);
                }
            }
        });


    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public <T> T request(int code) {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only a result code of 1 from the screen opened with request 1 triggers a reload; it
        // shows a loading dialog that response code 1 closes, and it resets to page 1.
        if (requestCode == 1 && resultCode == 1) {//新增到访、认购、签约成功
            mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
            pageNum = 1;
            //清空map，重新记录列表状态
            mapIds.clear();
            mIOperationListAPresenter.findConcatList(projectId, projectType, orderStatus, Tool.getUser(mContext).getData().getId(), Tool.getUserAddress(mContext).getCityId());

        }

    }

    /**
     * Default dial values used until agent data arrives.
     */
    private String phoneNum = "4000000000";
    private String phoneNum2 = "1234";
    private boolean isPhone = true;

    /**
     * title is the number to dial. When isPhone is set, phone2 is shown and joined after a comma,
     * giving for example "4000000000,1234". Without it, only the number is dialled.
     */
    public void showDialogPhone(String title, boolean isPhone, String phone2) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
        View view = View.inflate(mContext, R.layout.dialog_cancel, null);
        builder.setView(view);
        final AlertDialog dialog1 = builder.create();
        TextView tv_dialog_shop_details_title = view.findViewById(R.id.tv_dialog_shop_details_title);
        TextView tv_dialog_shop_details_msg = view.findViewById(R.id.tv_dialog_shop_details_msg);
        TextView tv_dialog_shop_details_cancel = view.findViewById(R.id.tv_dialog_shop_details_cancel);
        TextView tv_dialog_shop_details_commit = view.findViewById(R.id.tv_dialog_shop_details_commit);
        TextView tv_dialog_shop_details_title2 = view.findViewById(R.id.tv_dialog_shop_details_title2);
        TextView tv_dialog_shop_details_title3 = view.findViewById(R.id.tv_dialog_shop_details_title3);
        tv_dialog_shop_details_title.setText(title);
        if (isPhone) {
            tv_dialog_shop_details_title2.setVisibility(View.VISIBLE);
            tv_dialog_shop_details_title3.setVisibility(View.VISIBLE);
            tv_dialog_shop_details_title3.setText(phone2);
            title = title + "," + phone2;
        } else {
            tv_dialog_shop_details_title2.setVisibility(View.GONE);
            tv_dialog_shop_details_title3.setVisibility(View.GONE);
        }

        tv_dialog_shop_details_msg.setText("为保护您的隐私，将为您隐藏手机号呼叫");
        tv_dialog_shop_details_msg.setTextColor(getResources().getColor(R.color.color_666666));
        tv_dialog_shop_details_cancel.setText("取消");
        tv_dialog_shop_details_commit.setText("确定拨打");
        // title is reassigned above, so the lambda needs this effectively final copy.
        String finalTitle = title;
        tv_dialog_shop_details_commit.setOnClickListener(v -> {
            //专用电话，调用接口
            mIOperationListAPresenter.phoneCount(projectId, projectType, "2", Tool.getUser(mContext).getData().getId(), Tool.getUserAddress(mContext).getCityId());
            dialog1.dismiss();

            // ACTION_CALL dials directly without the dialer screen, so it starts only once the
            // CALL_PHONE permission is granted.
            PermissionsUtils.getInstance().chekPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, new PermissionsUtils.IPermissionsResult() {
                @Override
                public void passPermissons() {
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + finalTitle)));
                }

                @Override
                public void forbitPermissons() {
                    // On denial, only a toast is shown and no call is placed.
                    Toast.makeText(OperationListActivity.this, "您没有允许部分权限，可能会导致部分功能不能正常使用，如需正常使用请允许权限", Toast.LENGTH_SHORT).show();
                }
            });
        });
        tv_dialog_shop_details_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        // The dialog can only be closed with its two buttons, not with back or an outside tap.
        dialog1.setCancelable(false);
        dialog1.show();
    }


    /**
     * Reuses the same dialog layout as a one-button notice: the two-button row is hidden and the
     * single-button row is shown, so commit2 is the visible close button.
     */
    public void showDialogText(String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
        View view = View.inflate(mContext, R.layout.dialog_cancel, null);
        builder.setView(view);
        final AlertDialog dialog1 = builder.create();
        TextView tv_dialog_shop_details_title = view.findViewById(R.id.tv_dialog_shop_details_title);
        TextView tv_dialog_shop_details_msg = view.findViewById(R.id.tv_dialog_shop_details_msg);
        TextView tv_dialog_shop_details_cancel = view.findViewById(R.id.tv_dialog_shop_details_cancel);
        TextView tv_dialog_shop_details_commit = view.findViewById(R.id.tv_dialog_shop_details_commit);
        TextView tv_dialog_shop_details_commit2 = view.findViewById(R.id.tv_dialog_shop_details_commit2);
        LinearLayout ll_dialog_bottom_all_two = view.findViewById(R.id.ll_dialog_bottom_all_two);
        LinearLayout ll_dialog_bottom_all_one = view.findViewById(R.id.ll_dialog_bottom_all_one);
        tv_dialog_shop_details_title.setText("提示");
        tv_dialog_shop_details_msg.setText(title);
        tv_dialog_shop_details_msg.setTextColor(getResources().getColor(R.color.color_666666));
        ll_dialog_bottom_all_two.setVisibility(View.GONE);
        ll_dialog_bottom_all_one.setVisibility(View.VISIBLE);
        tv_dialog_shop_details_commit2.setOnClickListener(v -> {
            dialog1.dismiss();
        });
        tv_dialog_shop_details_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        // As with the phone dialog, only a button closes it.
        dialog1.setCancelable(false);
        dialog1.show();
    }


    /**
     * 初始化上拉加载下拉刷新公共设置
     * 下拉刷新，设置监听，再请求数据，
     * 第一次进来判断数据是否小于 size10 标记一下
     * 上拉加载，判断最后一个 position 是否等于最后 position ，
     */
    boolean isLoading;
    /**
     * Position of the last visible row, updated on every scroll and compared against the adapter
     * count when scrolling stops.
     */
    int lastVisibleItem;
    LinearLayoutManager layoutManager;

    /**
     * Needs adapter and layoutManager to be set by initDataViewBind before a scroll can use them;
     * initEvent installs these listeners right after the first request.
     */
    private void initSwipeRefreshLayout() {
        //  recyclerView 监听
        rcv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滑动停止时判断是否已到底部
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Load-more fires only when scrolling settles with the final adapter position
                    // visible. For example, 10 items with lastVisibleItem 9 passes the check.
                    if (lastVisibleItem + 1 == adapter.getItemCount()) {
                        //判断是否还有更多的数据
                        if (!isLoading) {
                            // isLoading is set before the delayed request so repeated idle events
                            // cannot queue a second page; response code 2 clears it only when a
                            // full page arrives.
                            isLoading = true;
                            adapter.changeState(1);
                            //再去请求数据
                            new Handler().postDelayed(() -> {
                                //更改请求参数
                                pageNum += 1;
                                mIOperationListAPresenter.loadConcatList(projectId, projectType, orderStatus, Tool.getUser(mContext).getData().getId(), Tool.getUserAddress(mContext).getCityId());

                            }, 100);

                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
        //下拉刷新
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 下拉刷新
                pageNum = 1;
                //清空map，重新记录列表状态
                mapIds.clear();
                mIOperationListAPresenter.findConcatList(projectId, projectType, orderStatus, Tool.getUser(mContext).getData().getId(), Tool.getUserAddress(mContext).getCityId());

            }
        });
    }

}
