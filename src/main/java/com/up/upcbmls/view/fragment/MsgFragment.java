/*
 * Shows the signed-in user's messages in a paged RecyclerView and lets them open messages, mark
 * them read or delete them. fetchData and pull-to-refresh request page 1 through the presenter,
 * and scrolling to the end requests the next page. Every outcome comes back through response with
 * a numeric code, which decides whether the list is rebuilt, extended or updated. The shared
 * msgType field records which read or delete action was sent last, so that msgUpdate can tell on
 * success whether to remove one row, reload the list or only post the EventBus status event. A
 * long press opens a bottom popup that dims the activity window until the popup is dismissed.
 */
package com.up.upcbmls.view.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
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
import com.up.upcbmls.base.BaseFragment;
import com.up.upcbmls.entity.MsgListEntity;
import com.up.upcbmls.presenter.impl.MsgFPresenterImpl;
import com.up.upcbmls.presenter.inter.IMsgFPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.activity.LoginAllActivity;
import com.up.upcbmls.view.activity.WebViewActivity;
import com.up.upcbmls.view.diy.popup.CommonPopupWindow;
import com.up.upcbmls.view.inter.IMsgFView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 消息
 */
public class MsgFragment extends BaseFragment implements IMsgFView, View.OnClickListener {

    @BindView(R.id.rcv_list)
    RecyclerView rcv_list;
    @BindView(R.id.tv_app_no_data_line1)
    TextView tv_app_no_data_line1;
    @BindView(R.id.tv_app_title_title)
    TextView tv_app_title_title;
    @BindView(R.id.cl_app_no_data_all)
    ConstraintLayout cl_app_no_data_all;
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srl_refresh;
    @BindView(R.id.tv_app_title_right_text)
    TextView tv_app_title_right_text;//右边编辑
    /**
     * Holds the bulk read and bulk delete buttons, and is visible only while edit mode is on.
     */
    @BindView(R.id.rl_msg_edit_all)
    RelativeLayout rl_msg_edit_all;
    @BindView(R.id.btn_msg_all_del)
    TextView btn_msg_all_del;//全部删除
    @BindView(R.id.btn_msg_all_read)
    Button btn_msg_all_read;//全部已读
    @BindView(R.id.activity_popup)
    LinearLayout activity_popup;
    /**
     * Created in initEvent; every list load, read and delete goes through it, and the results
     * arrive in response.
     */
    private IMsgFPresenter mIMsgFPresenter;
    LinearLayoutManager layoutManager;
    RvMsgListAdapter adapter;

    /**
     * 页面大小
     **/
    private int pageSize = 10;

    /**
     * 页码
     **/
    private int pageNum = 1;


    /**
     * the lastVisibleItem
     **/
    int lastVisibleItem;

    /**
     * isFirst
     **/
    private boolean isFirst = false;

    /**
     * 解决滑动时一直回调
     **/
    boolean isLoading;

    /**
     * 加载进度条
     **/
    Dialog mDialog, mDialog2;

    /**
     * 空数据文案
     **/
    String nullDataText;

    /**
     * Replaced by case 1 of response, with each later page appended to it; clicks and long presses
     * index into it by adapter position.
     */
    List<MsgListEntity.DataBean> listBeans = new ArrayList<>();

    Intent intentAbout;

    /**
     * Keys are the IDs of tapped messages; entries are only ever added, and the whole map is
     * handed to the adapter after each click.
     */
    private Map<Integer, Boolean> mapIds = new HashMap<>();//消息ID集合

    /**
     * 1：消息详情，2全部已读，3删除单条，4全部删除
     */
    String msgType = "";

    /**
     * 长按dialog
     **/
    CommonPopupWindow window_wz;

    /**
     * 长按dialog
     **/
    PopupWindow win_wz;

    /**
     * 长按删除
     **/
    LinearLayout ll_msg_del_all;

    /**
     * ID of the long-pressed message, read when the popup's delete button is pressed.
     */
    private String msgDelId = "";

    /**
     * 长按位置
     **/
    int delPosition;

    /**
     * True while edit mode is off: the title button then reads 编辑 and the bulk bar is hidden;
     * onClick and the bulk-action success path keep these three in step.
     */
    boolean isFlag = true;

    /**
     * 判断客户或顾问
     **/
    String userType = "1";

    @Override
    protected int getLayout() {
        return R.layout.fragment_msg;
    }

    @Override
    protected void initEvent() {
        // The presenter gets this fragment as its view, which is how its results reach response.
        mIMsgFPresenter = new MsgFPresenterImpl(this);
        nullDataText = "暂无消息～";
    }

    @Override
    protected void initView() {
        rl_app_title_return.setVisibility(View.INVISIBLE);
        tv_app_title_title.setText("消息");
        tv_app_title_right_text.setOnClickListener(this);
        btn_msg_all_read.setOnClickListener(this);
        btn_msg_all_del.setOnClickListener(this);
        tv_app_title_right_text.setText("编辑");
        tv_app_title_right_text.setTextColor(getResources().getColor(R.color.color_2f7af7));
        initListener();
        intentAbout= new Intent(mContext, WebViewActivity.class);
        // userType stays "1" when nobody is signed in; it picks which EventBus value is posted
        // later.
        if (null != Tool.getUser(mContext)) {
            userType = Tool.getUser(mContext).getData().getUserType();
        }
    }

    private void initListener() {
        initSwipeRefreshLayout();
        initDelMsgDialog();
    }

    /**
     * The popup is built once here and only shown later by openDelDialog; its delete button sends
     * a type 3 request for msgDelId and closes the popup at once, before the result arrives.
     */
    private void initDelMsgDialog() {
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        window_wz = new CommonPopupWindow(mContext, R.layout.pop_msg_del, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                ll_msg_del_all = (LinearLayout) view.findViewById(R.id.ll_msg_del_all);
            }

            @Override
            protected void initEvent() {
                ll_msg_del_all.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        msgType = "3";
                        mDialog2 = DialogUtil.createLoadingDialog(getActivity(), "删除中...");
                        mIMsgFPresenter.readAndDelete(msgType, msgDelId);
                        window_wz.dismisss();
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // Undoes the dimming applied in openDelDialog whenever the popup closes, however
                // it is closed.
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getActivity().getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }

    @Override
    protected void fetchData() {
        // Without a signed-in user no request is made and only the empty view is shown.
        if (null != Tool.getUser(mContext)) {
            mDialog = DialogUtil.createLoadingDialog(getActivity(), "加载中...");
            mIMsgFPresenter.findMsgList(pageSize, pageNum);
        } else {
            cl_app_no_data_all.setVisibility(View.VISIBLE);
            tv_app_no_data_line1.setText("暂无消息~");
        }
    }

    @Override
    public <T> T request(int paramTag) {
        return null;
    }

    @Override
    public <T> void response(T paramData, int code) {
        // 1 is the first page, 2 a further page, 3 a successful read or delete, 202 sends the user
        // to login, 102 and 1022 only show the message; all three close the loading dialogs.
        if (code == 202 || code == 102 || code == 1022) {
            DialogUtil.closeDialog(mDialog);
            DialogUtil.closeDialog(mDialog2);
            if (null != srl_refresh) {
                srl_refresh.setRefreshing(false);
            }
        }
        switch (code) {
            case 1:
                // 首页数据
                DialogUtil.closeDialog(mDialog);
                String string = (String) paramData;
                isFirst = false;
                // The JSON's data field is parsed into entries; this replaces the previous list,
                // so a refresh discards any pages loaded before it.
                listBeans = JSONArray.parseArray(JSONObject.parseObject(string).getString("data"), MsgListEntity.DataBean.class);
                Log.e("pufragment", "------list-size:" + listBeans.size());
                // An empty first page hides the list and the edit button and returns before an
                // adapter is built, so any older adapter stays attached to the hidden list.
                if (listBeans.size() <= 0) {
                    if (null != srl_refresh) {
                        srl_refresh.setRefreshing(false);
                    }
                    cl_app_no_data_all.setVisibility(View.VISIBLE);
                    rcv_list.setVisibility(View.GONE);
                    tv_app_no_data_line1.setText(nullDataText);
                    if (mDialog != null) {
                        DialogUtil.closeDialog(mDialog);
                    }
                    tv_app_title_right_text.setVisibility(View.INVISIBLE);
                    return;
                }
                tv_app_title_right_text.setVisibility(View.VISIBLE);
                cl_app_no_data_all.setVisibility(View.GONE);
                rcv_list.setVisibility(View.VISIBLE);
                initDataViewBind(listBeans);
                break;
            case 2:
                // 加载更多
                List<MsgListEntity.DataBean> list2 = JSONArray.parseArray(JSONObject.parseObject((String) paramData).getString("data"), MsgListEntity.DataBean.class);
                listBeans.addAll(list2);
                Log.e("pufragment", "------list2-size:" + list2.size() + "---------listBeans.size:" + listBeans.size());
                // A short page means there is no more data: with pageSize 10, a page of 4 sets
                // footer state 2 and leaves isLoading true, so the scroll listener stops asking; a
                // full page of 10 re-enables it.
                if (list2.size() < pageSize) {
                    adapter.changeState(2);
                    isLoading = true;
                } else {
                    adapter.changeState(0);
                    isLoading = false;
                }
                break;
            case 3:
                // 已读或删除成功
                if ("1".equals(userType)) {
                    msgUpdate(true);
                } else {
                    msgUpdate(false);
                }
                break;
            case 202:
                Toast.makeText(mContext, paramData + "", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(mContext, LoginAllActivity.class));
                break;
            case 102:
                Toast.makeText(mContext, (String) paramData, Toast.LENGTH_SHORT).show();
                break;
            case 1022:
                Toast.makeText(mContext, (String) paramData, Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    /**
     * 消息更新状态
     **/
    private void msgUpdate(boolean flagState) {
        // A single read (type 1) needs no list change here, because onItemClick already marked the
        // row through mapIds.
        if ("1".equals(msgType)) {
            if (flagState) {
                EventBus.getDefault().post(1);
            } else {
                EventBus.getDefault().post(11);
            }
        } else if ("3".equals(msgType)) {
            if (null != mDialog2) {
                DialogUtil.closeDialog(mDialog2);
            }
            if (null != adapter) {
                // Removes the row at the adapter position saved by the long press, without
                // refetching the list.
                adapter.notifyItemRemovedDel(delPosition);
            }
            if (flagState) {
                EventBus.getDefault().post(1);
            } else {
                EventBus.getDefault().post(11);
            }
        } else if ("2".equals(msgType) || "4".equals(msgType)) {
            // A bulk read or delete changes every row, so the list is reloaded from page 1 and
            // edit mode is switched off.
            mDialog = DialogUtil.createLoadingDialog(getActivity(), "加载中...");
            pageNum = 1;
            mIMsgFPresenter.findMsgList(pageSize, pageNum);
            tv_app_title_right_text.setText("编辑");
            isFlag = true;
            rl_msg_edit_all.setVisibility(View.GONE);
            if (flagState) {
                EventBus.getDefault().post(2);
            } else {
                EventBus.getDefault().post(21);
            }
        }
    }


    private void initDataViewBind(List<MsgListEntity.DataBean> brandListBeanList) {
        // A new adapter is built and attached on every first-page load, and mapClear is called on
        // it before use.
        adapter = new RvMsgListAdapter(mContext, brandListBeanList);
        adapter.mapClear();
        // Same rule as for later pages: fewer than pageSize items, for example 7 of 10, marks this
        // as the last page and blocks loading on scroll from the start.
        if (brandListBeanList.size() < pageSize) {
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
        if (null != srl_refresh) {
            srl_refresh.setRefreshing(false);
        }
        adapter.setOnItemClickListener(new RvMsgListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //点击
                mapIds.put(Integer.valueOf(brandListBeanList.get(position).getId()), true);
                adapter.norifyDataSelector(mapIds);
                msgType = "1";
                // The read request is sent on every tap, while the detail web page opens only for
                // entries whose status is "2".
                mIMsgFPresenter.readAndDelete(msgType, listBeans.get(position).getId());
                if ("2".equals(listBeans.get(position).getStatus())) {
                    intentAbout.putExtra("baseUrl", "http://m.msgsite.example/messageInfo?id="+listBeans.get(position).getId()+"&move=android&type=1");
                    intentAbout.putExtra("webTitle", listBeans.get(position).getTitle());
                    intentAbout.putExtra("isShare", false);
                    startActivity(intentAbout);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
                //长按
                msgDelId = listBeans.get(position).getId();
                delPosition = position;
                openDelDialog();
            }
        });
    }

    /**
     * 打开长按dialog
     **/
    private void openDelDialog() {
        win_wz = window_wz.getPopupWindow();
        win_wz.setAnimationStyle(R.style.animTranslate);
        window_wz.showAtLocation(activity_popup, Gravity.BOTTOM, 0, 0);
        // Lowers the window alpha to 0.3 with FLAG_DIM_BEHIND; the popup's dismiss listener sets
        // it back to 1.0.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.3f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    private void initSwipeRefreshLayout() {
        // The scroll listener drives paging; isLoading both prevents a second request while one is
        // pending and, after a short page, stops paging altogether.
        rcv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // 滚动状态改变时调用
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // With 10 messages and, say, getItemCount() of 11, the load fires only once
                // scrolling stops with position 10 as the last visible item.
                if (newState == RecyclerView.SCROLL_STATE_IDLE      // 停止滑动
                        && lastVisibleItem + 1 == adapter.getItemCount()    // 末尾显示的条目的位置
                        && !isLoading) {        // 不处于正在加载中
                    // isLoading is set before the delay, so further idle events during the 100 ms
                    // wait start no second request; response case 2 then clears it or keeps it
                    // set.
                    isLoading = true;
                    adapter.changeState(1);   // 修改尾条目状态为正在加载
                    Handler handler = new Handler();
                    // pageNum is advanced inside the delayed task, after the footer state change,
                    // so the footer shows its loading state before the request goes out.
                    handler.postDelayed(() -> {
                        //这里注意顺序  先改变状态，网络请求在走
                        pageNum += 1;
                        mIMsgFPresenter.loadFindMsgList(pageSize, pageNum);
                    }, 100);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);   // 获取最后一个可见的ItemPosition
                // Kept current on every scroll so onScrollStateChanged can compare it when
                // scrolling stops; it uses the manager built in initDataViewBind.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });

        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1 and only posts the message-status event;
                // msgType is left to the read or delete still in flight.
                mDialog = DialogUtil.createLoadingDialog(getActivity(), "加载中...");
                pageNum = 1;
                mIMsgFPresenter.findMsgList(pageSize, pageNum);
                //消息更新状态
                if ("1".equals(userType)) {
                    EventBus.getDefault().post(1);
                } else {
                    EventBus.getDefault().post(11);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_app_title_right_text:
                //右上角编辑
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
            case R.id.btn_msg_all_read:
                //全部已读
                msgType = "2";
                // Bulk requests send an empty ID; msgType is set first so that msgUpdate knows to
                // reload the list on success.
                mIMsgFPresenter.readAndDelete(msgType, "");
                break;
            case R.id.btn_msg_all_del:
                //全部删除
                msgType = "4";
                mIMsgFPresenter.readAndDelete(msgType, "");
                break;
            default:
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the fragment becomes visible with someone signed in, userType is read again
        // and the status event is posted again.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (null != Tool.getUser(mContext)) {
                userType = Tool.getUser(mContext).getData().getUserType();
                if ("1".equals(userType)) {
                    EventBus.getDefault().post(1);
                } else {
                    EventBus.getDefault().post(11);
                }
            }
        }
    }
}
