/*
 * Shows one project's follow-up records in a swipe-to-refresh RecyclerView, picked by the intent
 * extras projectId, projectType, orderStatus, rentType and type. initEvent reads those extras,
 * sets the title from type, and asks the presenter for the list with findConcatBySeeList. The
 * presenter answers through response with an action code: 1 replaces the whole list (or shows an
 * empty panel), and 2 appends a further page. Item taps from the adapter open detail, entry or
 * commission screens, or a call dialog. Screens started with request code 1 trigger a fresh load
 * when they return result code 1, and the call dialog reports the call to the presenter before it
 * dials.
 */
package com.up.upcbmls.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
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
import com.up.upcbmls.adapter.RvReleaseFollowUserListFbAdapter;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.entity.MyReleaseFollowUpUserEntity;
import com.up.upcbmls.entity.MyReleaseFollowUpUserFbEntity;
import com.up.upcbmls.presenter.impl.FbHouseDtOperationListAPresenterImpl;
import com.up.upcbmls.presenter.inter.IFbHouseDtOperationListAPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.PermissionsUtils;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.inter.IFbHouseDtOperationListAView;
import com.up.upcbmls.view.inter.IOperationListAView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FbHouseDtOperationListActivity extends BaseActivity implements View.OnClickListener, IOperationListAView, IFbHouseDtOperationListAView {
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
    /**
     * Created in initEvent before any request is made; every load goes through it, and its results
     * come back through response.
     */
    private IFbHouseDtOperationListAPresenter mIFbHouseDtOperationListAPresenter;
    /**
     * These five default to "" so that an absent extra is passed on as an empty string rather than
     * null, both to the presenter and into the extras of the screens opened from item taps.
     */
    private String projectId = "";
    private String projectType = "";
    private String rentType = "";
    private String orderStatus = "";
    private String type = "";
    /**
     * The four intents are built once and reused for every item tap, so extras put on them stay
     * set for later launches; for example, a "qy" tap leaves commissionType on intentOF for a
     * later "zzlc" tap.
     */
    Intent intentOF;
    Intent intentJy;
    Intent intentBig;
    Intent intentRgQyDetails;
    /**
     * Loading dialog; it is assigned only in onActivityResult before a reload, so it is null on
     * the first load.
     */
    Dialog mDialog;
    /**
     * Page-size threshold. A result with fewer rows than this counts as the last page: with 1,
     * only an empty page is short.
     */
    private int pageSize = 1;
    private int pageNum = 1;
    private Map<Integer, Boolean> mapIds = new HashMap<>();
    private boolean isFirst = false;
    List<MyReleaseFollowUpUserFbEntity.ListBean> listBeans = new ArrayList<>();
    RvReleaseFollowUserListFbAdapter adapter;

    /**
     * True once a short page has been seen. Both initDataViewBind and response case 2 set it.
     */
    boolean isLoading;
    LinearLayoutManager layoutManager;
    int lastVisibleItem;
    /**
     * The call target shown by showDialogPhone. An item's "phone" tap or initDataViewUserbind
     * overwrites these three fields before they are used.
     */
    private String phoneNum = "4000000000";
    private String ivrKey = "1234";
    /**
     * True means ivrKey is shown in the dialog and appended to the dialed number.
     */
    private boolean isPhone = true;

    @Override
    public <T> T request(int action) {
        // Part of the view interface; this screen supplies nothing and returns null.
        return null;
    }

    @Override
    public void onClick(View v) {
        // Taps on the right title text also arrive here but match no case. The phone case dials
        // with whatever phoneNum, isPhone and ivrKey currently hold.
        switch (v.getId()) {
            case R.id.rl_app_title_return:
                finish();
                break;
            case R.id.rl_details_bottom_phone:
                showDialogPhone(phoneNum, isPhone, ivrKey);
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_opera_list_fb;
    }

    @Override
    protected void initEvent() {
        mIFbHouseDtOperationListAPresenter = new FbHouseDtOperationListAPresenterImpl(this);
        intentOF = new Intent(mContext, OperationFunctionActivity.class);
        intentJy = new Intent(mContext, OperationFunctionJyActivity.class);
        intentBig = new Intent(mContext, BigPhotoActivity.class);
        intentRgQyDetails = new Intent(mContext, FunctionRgQyDetailsActivity.class);
        tv_app_title_right_text.setOnClickListener(this);
        rl_app_title_return.setOnClickListener(this);
        // Each extra is copied only when present, so the "" default stays otherwise.
        if (getIntent().getStringExtra("projectId") != null) {
            projectId = getIntent().getStringExtra("projectId");
        }
        if (getIntent().getStringExtra("projectType") != null) {
            projectType = getIntent().getStringExtra("projectType");
        }
        if (getIntent().getStringExtra("orderStatus") != null) {
            orderStatus = getIntent().getStringExtra("orderStatus");
        }
        if (getIntent().getStringExtra("rentType") != null) {
            rentType = getIntent().getStringExtra("rentType");
        }
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");


            // Sets the title for each type code; rg, qy and jy also hide the right title text. Any
            // other value leaves the title as the layout has it.
            if (getIntent().getStringExtra("type").equals("lx")) {
                tv_app_title_title.setText("联系列表");
            } else if (getIntent().getStringExtra("type").equals("df")) {
                tv_app_title_title.setText("到访列表");
            } else if (getIntent().getStringExtra("type").equals("rg")) {
                tv_app_title_right_text.setVisibility(View.GONE);
                tv_app_title_title.setText("认购列表");
            } else if (getIntent().getStringExtra("type").equals("qy")) {
                tv_app_title_right_text.setVisibility(View.GONE);
                tv_app_title_title.setText("签约列表");
            } else if (getIntent().getStringExtra("type").equals("jy")) {
                tv_app_title_right_text.setVisibility(View.GONE);
                tv_app_title_title.setText("结佣列表");
            }
        }


        // First load: the user id and city id come from Tool, and the rows come back in response
        // as action 1.
        mIFbHouseDtOperationListAPresenter.findConcatBySeeList(projectId, projectType, orderStatus, Tool.getUser(mContext).getData().getId(), Tool.getUserAddress(mContext).getCityId());
        // The pull-to-refresh listener is installed after the first request, and it repeats the
        // same call.
        initSwipeRefreshLayout();
    }

    @Override
    public <T> void response(T data, int what) {
        // Action codes: 1 is a full list, 2 a further page, 1022 and 102 show the message text,
        // and 202 shows the message and opens the login screen.
        switch (what) {
            case 1:
                DialogUtil.closeDialog(mDialog);
                // data is expected to be a JSON object string holding a "list" array of ListBean
                // rows.
                String json = (String) data;
                isFirst = false;
                // Replaces listBeans with a freshly parsed list, and initDataViewBind builds a new
                // adapter from it, so a refresh drops any appended pages.
                listBeans = JSONArray.parseArray(JSONObject.parseObject(json).getString("list"), MyReleaseFollowUpUserFbEntity.ListBean.class);
                Log.e("pufragment", "------list-size:" + listBeans.size());
                // Empty result: stop the refresh spinner, hide the list, show the empty panel with
                // its message, and close any loading dialog.
                if (listBeans.size() <= 0) {
                    if (null != srl_refresh)
                        srl_refresh.setRefreshing(false);
                    cl_app_no_data_all.setVisibility(View.VISIBLE);
                    rcv_list.setVisibility(View.GONE);
                    tv_app_no_data_line1.setText("暂无跟进记录，快快去跟进吧～");
                    if (null != mDialog)
                        DialogUtil.closeDialog(mDialog);
                } else {
                    cl_app_no_data_all.setVisibility(View.GONE);
                    rcv_list.setVisibility(View.VISIBLE);
                    initDataViewBind(listBeans);
                }
                break;
            case 2:
                // Appends the parsed page to listBeans and sets the adapter state. A page shorter
                // than pageSize gives state 2 and isLoading true; otherwise state 0 and isLoading
                // false. With pageSize 1, a page of 0 rows gives state 2, and a page of 3 rows
                // gives state 0.
                List<MyReleaseFollowUpUserFbEntity.ListBean> list2_list = JSONArray.parseArray(JSONObject.parseObject((String) data).getString("list"), MyReleaseFollowUpUserFbEntity.ListBean.class);
                listBeans.addAll(list2_list);
                Log.e("pufragment", "------list2-size:" + list2_list.size()+"---------listBeans.size:"+listBeans.size());
                if (list2_list.size() < pageSize) {
                    adapter.changeState(2);
                    isLoading = true;
                } else {
                    adapter.changeState(0);
                    isLoading = false;
                }
                break;
            case 1022:
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                break;
            case 102:
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                break;
            case 202:
                Toast.makeText(mContext, "" + data, Toast.LENGTH_SHORT).show();
                // Opens login on top; this screen is not finished.
                startActivity(new Intent(mContext, LoginAllActivity.class));
                break;
        }
    }

    /* 用户的信息视图显示绑定 */
    private void initDataViewUserbind(MyReleaseFollowUpUserEntity.AgentEntityBean agentBean) {
        // Copies the agent's call target. An ivrType of "1" clears isPhone so no key is appended;
        // any other value, including null, sets it.
        phoneNum = agentBean.getIvrPhone();
        ivrKey = agentBean.getIvrKey();
        if ("1".equals(agentBean.getIvrType())) {
            isPhone = false;
        } else {
            isPhone = true;
        }
    }

    /*视图显示*/
    private void initDataViewBind(List<MyReleaseFollowUpUserFbEntity.ListBean> brandListBeanList) {
        // Each call builds a new adapter bound to the given list and the screen's type. State 100
        // is set in both branches, so only isLoading differs: with pageSize 1 and the non-empty
        // list that response passes, 5 rows gives isLoading false.
        adapter = new RvReleaseFollowUserListFbAdapter(mContext, brandListBeanList, type);
        if (brandListBeanList.size() < pageSize) {
            adapter.changeState(100);
            isLoading = true;
        } else {
            adapter.changeState(100);
            isLoading = false;
        }
        adapter.notifyItemChanged(adapter.getItemCount());
        layoutManager = new LinearLayoutManager(mContext);
        // The null checks guard views that are bound through ButterKnife.
        if (null != rcv_list) {
            rcv_list.setLayoutManager(layoutManager);
            rcv_list.setAdapter(adapter);
        }

        // The list is ready, so the loading dialog (set only by onActivityResult) and the refresh
        // spinner are both stopped here.
        if (null != mDialog)
            DialogUtil.closeDialog(mDialog);
        if (null != srl_refresh)
            srl_refresh.setRefreshing(false);
        // Dispatches item actions by the typeBack string; position indexes the brandListBeanList
        // captured when this adapter was built.
        adapter.setOnItemJustTypeListner(new RvReleaseFollowUserListFbAdapter.OnItemJustTypeListner() {
            @Override
            public void onCall(View view, int position, String typeBack) {
                // details_rg and details_qy open the same details screen and differ only in
                // "type"; the projectId extra carries the item's pot_id, not this screen's
                // projectId.
                if (typeBack.equals("details_rg")) {
                    intentRgQyDetails.putExtra("type", "rg"); // 认购 qy：签约
                    intentRgQyDetails.putExtra("rentType", rentType);
                    intentRgQyDetails.putExtra("projectType", projectType);
                    intentRgQyDetails.putExtra("projectId", brandListBeanList.get(position).getPot_id());
                    startActivity(intentRgQyDetails);
                } else if (typeBack.equals("details_qy")) {
                    intentRgQyDetails.putExtra("type", "qy"); // 认购 qy：签约
                    intentRgQyDetails.putExtra("rentType", rentType);
                    intentRgQyDetails.putExtra("projectType", projectType);
                    intentRgQyDetails.putExtra("projectId", brandListBeanList.get(position).getPot_id());
                    startActivity(intentRgQyDetails);
                } else if (typeBack.equals("zzlc")) {
                    intentOF.putExtra("projectId", projectId);
                    intentOF.putExtra("rentType", rentType);
                    intentOF.putExtra("projectType", projectType);
                    intentOF.putExtra("agentId", brandListBeanList.get(position).getOrder_no());
                    intentOF.putExtra("type", "zzlc");
                    intentOF.putExtra("orderStatus", "0");
                    startActivityForResult(intentOF, 1);
                } else if (typeBack.equals("qy")) {   //签约录入
                    intentOF.putExtra("projectId", projectId);
                    intentOF.putExtra("rentType", rentType);
                    intentOF.putExtra("projectType", projectType);
                    intentOF.putExtra("agentId", brandListBeanList.get(position).getOrder_no());
                    intentOF.putExtra("commissionType", brandListBeanList.get(position).getCommissionType());
                    intentOF.putExtra("type", "qy");
                    intentOF.putExtra("orderStatus", "5");
                    startActivityForResult(intentOF, 1);
                } else if (typeBack.equals("jy")) {  //申请结佣
                    intentJy.putExtra("orderNo", brandListBeanList.get(position).getOrder_no());
                    startActivity(intentJy);
                } else if (typeBack.equals("phone")) {  //拨打电话
                    Toast.makeText(FbHouseDtOperationListActivity.this, "type:" + typeBack, Toast.LENGTH_SHORT).show();
                    phoneNum = brandListBeanList.get(position).getIvrPhone();
                    ivrKey = brandListBeanList.get(position).getIvrKey();
                    if ("1".equals(brandListBeanList.get(position).getIvrType())) {
                        isPhone = false;
                    } else {
                        isPhone = true;
                    }
                    showDialogPhone(phoneNum, isPhone, ivrKey);
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for request 1 with result 1; the loading dialog made here is closed when
        // response handles action 1.
        if (requestCode == 1 && resultCode == 1) {
            mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
            pageNum = 1;
            mapIds.clear();
            mIFbHouseDtOperationListAPresenter.findConcatBySeeList(projectId, projectType, orderStatus, Tool.getUser(mContext).getData().getId(), Tool.getUserAddress(mContext).getCityId());
        }
    }

    @Override
    protected void onRestart() {
        // Only defers to the base class; no reload happens on return.
        super.onRestart();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results to PermissionsUtils so that the callback given to chekPermissions in
        // showDialogPhone is run.
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    /**
     * A pull reloads the first page. Its result arrives as action 1, and both branches there stop
     * the spinner.
     */
    private void initSwipeRefreshLayout() {
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                mapIds.clear();
                mIFbHouseDtOperationListAPresenter.findConcatBySeeList(projectId, projectType, orderStatus, Tool.getUser(mContext).getData().getId(), Tool.getUserAddress(mContext).getCityId());

            }
        });
    }


    /**
     * 电话dialog
     */
    public void showDialogPhone(String number, boolean isPhone, String key) {
        // number is shown as the title. When isPhone is true, key is also shown and joined to the
        // dialed string, e.g. "4000000000" and "1234" dial "tel:4000000000,1234".
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
        // Uses the same dialog_cancel layout as showDialogText, but with its two-button row.
        View view = View.inflate(mContext, R.layout.dialog_cancel, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        TextView tv_dialog_shop_details_title = view.findViewById(R.id.tv_dialog_shop_details_title);
        TextView tv_dialog_shop_details_msg = view.findViewById(R.id.tv_dialog_shop_details_msg);
        TextView tv_dialog_shop_details_cancel = view.findViewById(R.id.tv_dialog_shop_details_cancel);
        TextView tv_dialog_shop_details_commit = view.findViewById(R.id.tv_dialog_shop_details_commit);
        TextView tv_dialog_shop_details_title2 = view.findViewById(R.id.tv_dialog_shop_details_title2);
        TextView tv_dialog_shop_details_title3 = view.findViewById(R.id.tv_dialog_shop_details_title3);
        tv_dialog_shop_details_title.setText(number);
        // Without isPhone, the title2 and title3 views keep their layout visibility and the number
        // is dialed unchanged.
        if (isPhone) {
            tv_dialog_shop_details_title2.setVisibility(View.VISIBLE);
            tv_dialog_shop_details_title3.setVisibility(View.VISIBLE);
            tv_dialog_shop_details_title3.setText(key);
            number = number + "," + key;
        }
        tv_dialog_shop_details_msg.setText("为保护您的隐私，将为您隐藏手机号呼叫");
        tv_dialog_shop_details_msg.setTextColor(getResources().getColor(R.color.color_666666));
        tv_dialog_shop_details_cancel.setText("取消");
        tv_dialog_shop_details_commit.setText("确定拨打");
        // The lambda needs an effectively final copy because number is reassigned above.
        String finalNumber = number;
        tv_dialog_shop_details_commit.setOnClickListener(v -> {
            // Reports the call to the presenter with a fixed "2" before dialing. ACTION_CALL dials
            // without the dialer UI, so it starts only once the CALL_PHONE permission is granted.
            mIFbHouseDtOperationListAPresenter.processAllCallOnly(projectId, projectType, "2", Tool.getUser(mContext).getData().getId(), Tool.getUserAddress(mContext).getCityId());
            dialog.dismiss();
            // The call starts only after CALL_PHONE is granted; if it is refused, a toast is shown
            // and nothing is dialed. The dialog is already dismissed either way.
            PermissionsUtils.getInstance().chekPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, new PermissionsUtils.IPermissionsResult() {
                @Override
                public void passPermissons() {
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + finalNumber)));
                }

                @Override
                public void forbitPermissons() {
                    Toast.makeText(FbHouseDtOperationListActivity.this, "您没有允许部分权限，可能会导致部分功能不能正常使用，如需正常使用请允许权限", Toast.LENGTH_SHORT).show();
                }
            });
        });
        tv_dialog_shop_details_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Not cancelable, so only the two buttons close it.
        dialog.setCancelable(false);
        dialog.show();
    }

    /*展示dialog（仅仅只显示）*/
    public void showDialogText(String content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
        View view = View.inflate(mContext, R.layout.dialog_cancel, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        TextView tv_dialog_shop_details_title = view.findViewById(R.id.tv_dialog_shop_details_title);
        TextView tv_dialog_shop_details_msg = view.findViewById(R.id.tv_dialog_shop_details_msg);
        TextView tv_dialog_shop_details_cancel = view.findViewById(R.id.tv_dialog_shop_details_cancel);
        TextView tv_dialog_shop_details_commit = view.findViewById(R.id.tv_dialog_shop_details_commit);
        TextView tv_dialog_shop_details_commit2 = view.findViewById(R.id.tv_dialog_shop_details_commit2);
        LinearLayout ll_dialog_bottom_all_two = view.findViewById(R.id.ll_dialog_bottom_all_two);
        LinearLayout ll_dialog_bottom_all_one = view.findViewById(R.id.ll_dialog_bottom_all_one);

        tv_dialog_shop_details_title.setText("提示");
        tv_dialog_shop_details_msg.setText(content);

        tv_dialog_shop_details_msg.setTextColor(getResources().getColor(R.color.color_666666));

        // Hides the two-button row and shows the single-button row, so commit2 is the visible way
        // to close. The cancel listener below sits on the hidden row.
        ll_dialog_bottom_all_two.setVisibility(View.GONE);
        ll_dialog_bottom_all_one.setVisibility(View.VISIBLE);


        tv_dialog_shop_details_commit2.setOnClickListener(v -> {
            dialog.dismiss();

        });
        tv_dialog_shop_details_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

}
