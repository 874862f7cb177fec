/*
 * Shows the stored user's messages as a paged list and lets them mark messages read or delete
 * them, one at a time or all at once. initEvent wires the views, the paging scroll listener,
 * pull-to-refresh and the delete popup, then fetchData asks the presenter for page 1. Each
 * presenter reply comes back through response, which builds the adapter for page 1, appends later
 * pages, or passes read and delete results to msgUpdate. msgType is shared state: it is set just
 * before each readAndDelete call and read again when that call's reply arrives. After reads,
 * deletes and refreshes, an integer event is posted on the default EventBus.
 */
package com.up.upcbmls.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.up.upcbmls.adapter.RvMsgListAdapter;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.entity.MsgListEntity;
import com.up.upcbmls.presenter.impl.MsgFPresenterImpl;
import com.up.upcbmls.presenter.inter.IMsgFPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.diy.popup.CommonPopupWindow;
import com.up.upcbmls.view.inter.IMsgFView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Message list screen. Page 1 arrives as response code 1 and later pages as code 2. Code 3 is the
 * result of a read or delete, whose meaning comes from msgType. Codes 202, 102 and 1022 close the
 * loading dialogs and spinner and show a toast, and 202 also opens the login screen.
 */
public class MsgActivity extends BaseActivity implements IMsgFView, View.OnClickListener {

    /**
     * Page size sent with every list request; a page with fewer rows than this is taken as the
     * last one.
     */
    private int pageSize = 10;
    /**
     * 1-based page number; reset to 1 by refresh and by the bulk read or delete reload, and
     * incremented just before each load-more request.
     */
    private int pageNum = 1;
    private boolean isFirst = false;
    Intent intentAbout;

    /**
     * Loading dialog for list requests; closed when page 1 is bound or when an error code arrives.
     */
    Dialog mDialog;

    /**
     * Loading dialog for a single delete; closed in msgUpdate or when an error code arrives.
     */
    Dialog mDialog2;
    private IMsgFPresenter mIMsgFPresenter;
    RvMsgListAdapter adapter;
    List<MsgListEntity.DataBean> listBeans = new ArrayList<>();



    /**
     * Ids of messages tapped on this screen, each mapped to true, handed to the adapter after
     * every tap.
     */
    private Map<Integer, Boolean> mapIds = new HashMap<>();

    LinearLayoutManager layoutManager;

    /**
     * Blocks load-more: true while a page request is pending, and also once a short page has shown
     * that no more rows remain.
     */
    boolean isLoading;
    /**
     * Adapter position of the last visible row, updated on every scroll and compared with the item
     * count when scrolling stops.
     */
    int lastVisibleItem;

    //删除消息弹窗
    LinearLayout ll_msg_del_all;
    PopupWindow win_wz;
    CommonPopupWindow window_wz;
    /**
     * Kind of the last readAndDelete request (1 read one, 2 read all, 3 delete one, 4 delete all);
     * msgUpdate reads it to decide what a code 3 reply means.
     */
    String msgType = "";

    /**
     * Id and adapter position of the message picked by a long press; the popup's delete row sends
     * this id, and msgUpdate then removes the row at this position.
     */
    private String msgDelId = "";
    int delPosition;

    /**
     * True while not in edit mode, when the bulk-action bar is hidden and the title button shows
     * the edit label.
     */
    boolean isFlag = true;

    /**
     * Defaults to 1, which the code treats as a buyer; replaced by the stored user's type when a
     * user is stored.
     */
    String userType = "1";

    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;//返回

    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;

    @BindView(R.id.tv_app_title_right_text)
    TextView tv_app_title_right_text;

    String nullDataText;
    @BindView(R.id.tv_app_no_data_line1)
    TextView tv_app_no_data_line1;
    @BindView(R.id.cl_app_no_data_all)
    ConstraintLayout cl_app_no_data_all;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srl_refresh;
    @BindView(R.id.rcv_list)
    RecyclerView rcv_list;

    @BindView(R.id.activity_popup)
    LinearLayout activity_popup;

    @BindView(R.id.rl_msg_edit_all)
    RelativeLayout rl_msg_edit_all;

    @BindView(R.id.btn_msg_all_read)
    Button btn_msg_all_read;

    @BindView(R.id.btn_msg_all_del)
    TextView btn_msg_all_del;

    /**
     * 初始化presenter及相关方法
     */
    @Override
    protected void initEvent() {
        // The presenter must exist before fetchData and the listeners below can call it.
        mIMsgFPresenter = new MsgFPresenterImpl(this);
        nullDataText = "暂无消息～";

        rl_app_title_return.setOnClickListener(this);
        tv_app_title_title.setText("系统消息");

        tv_app_title_right_text.setOnClickListener(this);

        btn_msg_all_read.setOnClickListener(this);
        btn_msg_all_del.setOnClickListener(this);

        tv_app_title_right_text.setText("编辑");
        tv_app_title_right_text.setTextColor(getResources().getColor(R.color.color_2f7af7));
        // The scroll listener set up here reads adapter and layoutManager, which are only assigned
        // once page 1 is bound.
        initListener();

        // One Intent is reused for every message opened; its extras are overwritten on each tap.
        intentAbout = new Intent(mContext, WebViewActivity.class);


        if(Tool.getUser(mContext) != null ){
            userType = Tool.getUser(mContext).getData().getUserType();
        }

        fetchData();
    }

    private void initListener() {
        initSwipeRefreshLayout();
        initDelMsgDialog();
    }



    /**
     * Builds the bottom delete popup once; openDelDialog shows it later. Its delete row sends a
     * single delete for msgDelId and closes the popup.
     */
    private void initDelMsgDialog() {
        DisplayMetrics dm = new DisplayMetrics(); //屏幕高度
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        window_wz = new CommonPopupWindow(mContext, R.layout.pop_msg_del, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                //底部dialog点击事件
                ll_msg_del_all = view.findViewById(R.id.ll_msg_del_all);


            }

            @Override
            protected void initEvent() {

                ll_msg_del_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Set before the request so that its code 3 reply is handled as a single
                        // delete in msgUpdate.
                        msgType = "3";
                        mDialog2 = DialogUtil.createLoadingDialog(MsgActivity.this, "删除中...");
                        mIMsgFPresenter.readAndDelete(msgType, msgDelId);
                        window_wz.dismisss();

                    }
                });


            }

            @Override
            protected void initWindow() {
                super.initWindow();
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Restores full opacity and clears the dim flag, undoing the 0.3 alpha
                        // from openDelDialog however the popup is closed.
                        WindowManager.LayoutParams lp = MsgActivity.this.getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        MsgActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        MsgActivity.this.getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }

    /**
     * Requests page 1 only when a user is stored; otherwise no request is made and the empty view
     * is shown at once.
     */
    private void fetchData() {

        if(Tool.getUser(mContext)!=null ){
            mDialog = DialogUtil.createLoadingDialog(this, "加载中...");
            mIMsgFPresenter.findMsgList(pageSize, pageNum);
        }else{
            cl_app_no_data_all.setVisibility(View.VISIBLE);
            tv_app_no_data_line1.setText("暂无消息~");

        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_msg;
    }

    /**
     * 网络请求
     *
     * @param code
     * @return
     */
    @Override
    public <T> T request(int code) {

        // No request is built here; requests go through the presenter directly.
        return null;
    }

    /**
     * 数据返回
     */
    @Override
    public <T> void response(T t, int code) {


        // Error codes first stop every progress indicator, so neither dialog nor the refresh
        // spinner stays on screen, and the switch below then shows the message.
        if (code == 202 || code == 102 || code == 1022) {
            DialogUtil.closeDialog(mDialog);
            DialogUtil.closeDialog(mDialog2);
            srl_refresh.setRefreshing(false);
        }
        switch (code) {
            case 1:

                String jsonS = (String) t;

                DialogUtil.closeDialog(mDialog);

                isFirst = false;
                // Page 1 replaces listBeans with a new list parsed from the data field of the JSON
                // string.
                listBeans = JSONArray.parseArray(JSONObject.parseObject(jsonS).getString("data"), MsgListEntity.DataBean.class);

                Log.e("pufragment", "------list-size:" + listBeans.size());
                // An empty page shows the empty view, hides the list and stops the spinner; the
                // edit button turns INVISIBLE, which keeps its space in the title bar.
                if (listBeans.size() <= 0) {
                    if(srl_refresh != null){
                        srl_refresh.setRefreshing(false);
                    }
                    cl_app_no_data_all.setVisibility(View.VISIBLE);
                    rcv_list.setVisibility(View.GONE);
                    tv_app_no_data_line1.setText(nullDataText);
                    if (mDialog != null) {
                        DialogUtil.closeDialog(mDialog);
                    }
                    tv_app_title_right_text.setVisibility(View.INVISIBLE);

                } else {
                    tv_app_title_right_text.setVisibility(View.VISIBLE);
                    cl_app_no_data_all.setVisibility(View.GONE);
                    rcv_list.setVisibility(View.VISIBLE);
                    initDataViewBind(listBeans);
                }

                break;
            case 2:
                // Later pages are parsed the same way and appended to listBeans, the same list
                // object that was passed to the adapter when page 1 was bound.
                List<MsgListEntity.DataBean> rows2 = JSONArray.parseArray(JSONObject.parseObject((String) t).getString("data"), MsgListEntity.DataBean.class);
                listBeans.addAll(rows2);

                Log.e("pufragment", "------list2-size:" + rows2.size() + "---------listBeans.size:" + listBeans.size());

                // With pageSize 10, a page of 7 rows sets footer state 2 and leaves isLoading
                // true, so the scroll listener never asks again; 10 rows set state 0 and allow
                // another request.
                if (rows2.size() < pageSize) {
                    adapter.changeState(2);
                    isLoading = true;
                } else {
                    adapter.changeState(0);
                    isLoading = false;
                }
                break;
            case 202://返回登录
                // The reply is joined to a string, so a value of any type still shows as text.
                Toast.makeText(mContext, "" + t, Toast.LENGTH_SHORT).show();

                startActivity(new Intent(mContext, LoginAllActivity.class));

                break;


            case 102:
                Toast.makeText(mContext, (String) t, Toast.LENGTH_SHORT).show();

                break;
            case 1022:
                Toast.makeText(mContext, (String) t, Toast.LENGTH_SHORT).show();


                break;

            case 3:// 已读或删除消息

                // The stored user type picks the buyer or supplier branch of msgUpdate.
                if ("1".equals(userType)) {
                    //采购商
                    msgUpdate(true);
                } else {
                    //供应商
                    msgUpdate(false);
                }

                break;

        }
    }

    /**
     * Posts an integer EventBus event: 1 or 2 for buyers, 11 or 21 for suppliers, after a read or
     * delete succeeds (code 3), as msgType says.
     */
    private void msgUpdate(boolean isBuyer) {

        // A single read only posts the event; the tapped row was already recorded in mapIds when
        // it was tapped.
        if ("1".equals(msgType)) {

            if (isBuyer) {
                //修改消息
                EventBus.getDefault().post(1);
            } else {
                //修改消息
                EventBus.getDefault().post(11);

            }

        } else if ("3".equals(msgType)) {
            //删除消息

            if (mDialog2 != null) {
                // A single delete closes its own dialog and removes the row at the delPosition
                // captured by the long press.
                DialogUtil.closeDialog(mDialog2);
            }
            if (adapter != null) {
                adapter.notifyItemRemovedDel(delPosition);
            }

            if (isBuyer) {
                //修改消息
                EventBus.getDefault().post(1);
            } else {
                //修改消息
                EventBus.getDefault().post(11);
            }

        } else if ("2".equals(msgType) || "4".equals(msgType)) {
            //已读消息 /删除所有消息：

            mDialog = DialogUtil.createLoadingDialog(this, "加载中...");

            // Bulk read and bulk delete reload from page 1, whose code 1 reply builds a new
            // adapter, and then leave edit mode.
            pageNum = 1;
            mIMsgFPresenter.findMsgList(pageSize, pageNum);

            tv_app_title_right_text.setText("编辑");
            isFlag = true;
            rl_msg_edit_all.setVisibility(View.GONE);

            if (isBuyer) {
                //修改消息
                EventBus.getDefault().post(2);
            } else {
                //修改消息
                EventBus.getDefault().post(21);

            }

        }
    }

    /**
     * Creates a new adapter for every page 1 result, attaches it with a new layout manager, sets
     * the footer state from the page size and stops the loading indicators.
     */
    private void initDataViewBind(List<MsgListEntity.DataBean> msgList) {
        adapter = new RvMsgListAdapter(mContext, msgList);
        adapter.norifyDataSelector(mapIds);
        adapter.mapClear();

        // Example: 4 messages with pageSize 10 set footer state 2 and isLoading true, so scrolling
        // to the end loads nothing more.
        if (msgList.size() < pageSize) {
            adapter.changeState(2);
            isLoading = true;
        } else {
            adapter.changeState(0);
            isLoading = false;
        }

        adapter.notifyItemChanged(adapter.getItemCount());

        // The scroll listener reads this field, so it always queries the manager attached here.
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

        adapter.setOnItemClickListener(new RvMsgListAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {

                // Integer.valueOf needs the id to be a decimal integer string and throws
                // NumberFormatException otherwise.
                mapIds.put(Integer.valueOf(msgList.get(position).getId()), true);
                adapter.norifyDataSelector(mapIds);

                // A read request goes out on every tap, and msgType 1 makes its code 3 reply only
                // post the event.
                msgType = "1";

                mIMsgFPresenter.readAndDelete(msgType, listBeans.get(position).getId());


                // Only messages with status 2 open a detail page in WebViewActivity, addressed by
                // the message id, with the title passed and sharing off.
                if ("2".equals(listBeans.get(position).getStatus())) {
                    intentAbout.putExtra("baseUrl", "http://m.msgcenter.example/messageInfo?id=" + listBeans.get(position).getId() + "&move=android&type=1");
                    intentAbout.putExtra("webTitle", listBeans.get(position).getTitle());

                    intentAbout.putExtra("isShare", false);
                    startActivity(intentAbout);
                }

            }

            @Override
            public void onItemLongClick(View view, int delPosition) {
                //长按删除

                msgDelId = listBeans.get(delPosition).getId();
                // Kept on the activity because the popup's delete row runs later and needs both
                // values.
                MsgActivity.this.delPosition = delPosition;
                openDelDialog();
            }
        });

    }

    private void openDelDialog() {
        // Shows the prebuilt popup at the bottom of activity_popup with a slide animation, then
        // dims the window to 0.3 alpha.
        win_wz = window_wz.getPopupWindow();

        win_wz.setAnimationStyle(R.style.animTranslate);

        window_wz.showAtLocation(activity_popup, Gravity.BOTTOM, 0, 0);

        WindowManager.LayoutParams lp = getWindow().getAttributes();

        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        getWindow().setAttributes(lp);
    }

    private void initSwipeRefreshLayout() {
        rcv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load-more fires only when scrolling stops with the last adapter item visible;
                // with 10 items, lastVisibleItem 9 gives 9 + 1 == 10.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                    if (!isLoading) {
                        // Set at once so that further idle events cannot queue a second request
                        // before the reply arrives.
                        isLoading = true;
                        adapter.changeState(1);
                        // Footer state 1 is shown first; the page number is incremented and the
                        // request sent 100 ms later on a Handler.
                        new Handler().postDelayed(() -> {
                            pageNum++;
                            mIMsgFPresenter.loadFindMsgList(pageSize, pageNum);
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

                //下拉刷新,从第一页开始装载数据
                mDialog = DialogUtil.createLoadingDialog(MsgActivity.this, "加载中...");


                // Refresh always restarts at page 1. Code 1 then replaces the list and resets the
                // footer state. Only the message-status event is posted; msgType is left to the
                // read or delete still in flight.
                pageNum = 1;

                mIMsgFPresenter.findMsgList(pageSize, pageNum);

                // The event is posted on every refresh, chosen by user type in the same way as for
                // a code 3 reply.
                if ("1".equals(userType)) {
                    //采购商
                    EventBus.getDefault().post(1);
                } else {
                    //供应商
                    EventBus.getDefault().post(11);
                }

            }
        });

    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rl_app_title_return:
                this.finish();

                break;

            case R.id.tv_app_title_right_text:

                // The first tap shows the bulk-action bar and switches the label; the next tap
                // hides the bar again.
                if (isFlag) {
                    tv_app_title_right_text.setText("取消");
                    isFlag = false;
                    rl_msg_edit_all.setVisibility(View.VISIBLE);

                } else {
                    tv_app_title_right_text.setText("编辑");
                    isFlag = true;
                    rl_msg_edit_all.setVisibility(View.GONE);
                }

                break;


            case R.id.btn_msg_all_read://全部标记为已读消息

                // Bulk requests send an empty id; msgType 2 or 4 makes msgUpdate reload page 1
                // when the reply arrives.
                msgType = "2";
                mIMsgFPresenter.readAndDelete(msgType, "");

                break;

            case R.id.btn_msg_all_del://删除所有消息
                msgType = "4";
                mIMsgFPresenter.readAndDelete(msgType, "");

                break;

        }
    }
}
