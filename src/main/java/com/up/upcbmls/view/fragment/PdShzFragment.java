/*
 * Shows a paged list of PdEntity.DataBean rows for the user's city and account, sending pdtype
 * "1". Pull-to-refresh loads page 1, and scrolling to the bottom loads the next page. initEvent
 * creates the presenter that fetchData and both listeners call, so it must run before them;
 * initView attaches the listeners. Replies arrive in response(): code 1 replaces listBeans and
 * rebuilds the adapter through initDataViewBind, code 2 appends a page, and the error codes stop
 * the spinner and roll pageNum back through onRequestFailed. pageNum, isLoading, adapter and
 * lastVisibleItem are shared by the scroll listener and response().
 */
package com.up.upcbmls.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.R;
import com.up.upcbmls.adapter.shootingshop.RvPdListAdapter;
import com.up.upcbmls.base.BaseFragment;
import com.up.upcbmls.entity.PdEntity;
import com.up.upcbmls.presenter.impl.PdShzFPresenterImpl;
import com.up.upcbmls.presenter.inter.IPdShzFPresenter;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.activity.LoginAllActivity;
import com.up.upcbmls.view.inter.IFbZhrFView;
import com.up.upcbmls.view.inter.IOrderAllFView;
import com.up.upcbmls.view.inter.IPdShzFView;

import java.util.ArrayList;
import java.util.List;

public class PdShzFragment extends BaseFragment implements IOrderAllFView, IFbZhrFView, IPdShzFView {

    private Context context;

    @BindView(R.id.srl_fragment_order)
    SwipeRefreshLayout srl_fragment_order;
    @BindView(R.id.rcv_activity_qz_info_list)
    RecyclerView rcv_activity_qz_info_list;
    @BindView(R.id.cl_app_no_data_all)
    ConstraintLayout cl_app_no_data_all;
    @BindView(R.id.tv_app_no_data_line1)
    TextView tv_app_no_data_line1;
    @BindView(R.id.tv_app_no_data_line2)
    TextView tv_app_no_data_line2;


    /**
     * Adapter position of the last visible row. onScrolled rewrites it on every scroll, and it is
     * read when scrolling stops to decide whether the bottom was reached.
     */
    int lastVisibleItem;
    LinearLayoutManager layoutManager;
    RvPdListAdapter adapter;

    /**
     * This is also the cut-off: a reply with fewer than pageSize rows ends paging.
     */
    private int pageSize = 10;//每页显示的图片条数
    /**
     * Starts at 1. The refresh listener resets it to 1, the scroll loader raises it just before
     * requesting, and onRequestFailed lowers it when it is above 1.
     */
    private int pageNum = 1;//当前页码
    /**
     * Sent with every request this fragment makes; PdTgFragment sends "2" instead.
     */
    private String pdtype = "1";

    /**
     * True while a next page is in flight and also after the last page has arrived; in both cases
     * the scroll listener ignores reaching the bottom. It becomes false again only when a full
     * page arrives or a next-page request fails.
     */
    boolean isLoading;

    /**
     * Current rows: a code 1 reply replaces this list with the parsed page, and a code 2 reply
     * appends to it.
     */
    List<PdEntity.DataBean> listBeans = new ArrayList<>();
    private IPdShzFPresenter mIPdShzFPresenter;



    @Override
    protected int getLayout() {
        return R.layout.fragment_order;
    }

    /**
     * Returns null for every code.
     */
    @Override
    public <T> T request(int code) {
        return null;
    }

    @Override
    protected void initEvent() {
        // context is kept for the adapter, the layout manager and the login Intent; the presenter
        // receives this fragment as its view.
        context = getContext();

        mIPdShzFPresenter = new PdShzFPresenterImpl(this);
    }

    @Override
    protected void initView() {
        initSwipeRefreshLayout();
    }

    @Override
    protected void fetchData() {
        // 开始刷新
        srl_fragment_order.setRefreshing(true);
        // The request goes out 200 ms after the spinner is switched on, using whatever pageNum
        // holds then (1 at start).
        srl_fragment_order.postDelayed(new Runnable() {
            @Override
            public void run() {
                mIPdShzFPresenter.getPhotoList(Tool.getUserAddress(mContext).getCityId(), pageSize, pageNum,pdtype, Tool.getUser(getContext()).getData().getAccount());
            }
        }, 200);
    }

    @Override
    public <T> void response(T response, int code) {
        // Codes 1 and 2 carry a JSON String whose "data" array is parsed into DataBean rows; 102,
        // 1022 and 202 carry a message; any other code is ignored.
        switch (code) {
            case 1:
                //代表申请成功,注意返回是String类型数据
                JSONObject jsonObject = JSONObject.parseObject((String) response);
                //获取顶层data下面的 数组对象 注意是数组 然后把对象 一个一个放进实体类
                listBeans = JSONArray.parseArray(jsonObject.getString("data"), PdEntity.DataBean.class);
                //获取到了所有的list数据
                if(listBeans.size()<=0){
                    // On an empty first page the placeholder is shown with only its first text
                    // line. An empty adapter is still bound, so rows shown earlier disappear.
                    if (srl_fragment_order != null) {
                        srl_fragment_order.setRefreshing(false);
                    }
                    if (cl_app_no_data_all != null) {
                        cl_app_no_data_all.setVisibility(View.VISIBLE);
                        tv_app_no_data_line1.setText("暂无拍店信息");
                        tv_app_no_data_line2.setVisibility(View.GONE);
                    }
                    initDataViewBind(listBeans);
                    return;
                }
                //配置请求的数据到recyclerview里面
                cl_app_no_data_all.setVisibility(View.GONE);
                initDataViewBind(listBeans);
                break;

            // Example with pageSize 10: a reply of 10 rows sets state 0 and clears isLoading, so
            // scrolling can ask for another page. A reply of 4 rows sets state 2 and leaves
            // isLoading true, so no further page is requested until a refresh.
            case 2:
                //上拉加载更多返回的数据
                List<PdEntity.DataBean> beans = JSONArray.parseArray(JSONObject.parseObject((String) response).getString("data"), PdEntity.DataBean.class);
                listBeans.addAll(beans);
                //做判断 如果page=10 但是old集合不足10就停下来
                if (beans.size() < pageSize) {
                    adapter.changeState(2);//没有更多数据
                    isLoading = true;
                } else {
                    adapter.changeState(0);//可以继续上拉加载
                    isLoading = false;
                }
                break;

            //以下就是失败返回的事件
            case 102:
            // Both codes show the message string as a toast, then undo the paging state.
            case 1022:
                String errormsg = (String) response;
                Toast.makeText(mContext, errormsg, Toast.LENGTH_SHORT).show();
                onRequestFailed();
                break;
            // The concatenation turns any reply object into text for the toast. After the paging
            // state is undone, LoginAllActivity is started.
            case 202:
                String message = "" + response;
                Toast.makeText(mContext, message + "", Toast.LENGTH_SHORT).show();
                onRequestFailed();
                startActivity(new Intent(context, LoginAllActivity.class));
                break;
        }
    }

    /**
     * Ends a failed request: stops the spinner, and when a next page was loading, steps pageNum
     * back and reopens scroll loading.
     */
    private void onRequestFailed() {
        if (srl_fragment_order != null) {
            srl_fragment_order.setRefreshing(false);
        }
        // Only a next-page request raises pageNum above 1. Example: loading page 3 fails, so
        // pageNum drops to 2, and the next scroll to the bottom raises it to 3 and asks again.
        if (pageNum > 1) {
            pageNum--;
            isLoading = false;
            adapter.changeState(0);//可以继续上拉加载
        }
    }

    /**
     * 开始配置适配器相关的所有内容
     */
    private void initDataViewBind(List<PdEntity.DataBean> list) {
        // 配置适配器
        adapter = new RvPdListAdapter(context, list);
        //做判断 如果page=10 但是old集合不足10就停下来
        if (list.size() < pageSize) {
            // Example: 6 rows with pageSize 10 marks the list as complete and blocks scroll
            // loading, while exactly 10 rows keeps it open.
            adapter.changeState(2);//没有更多数据
            isLoading = true;
        } else {
            adapter.changeState(0);//可以继续上拉加载
            isLoading = false;
        }

        adapter.notifyItemChanged(adapter.getItemCount());//局部刷新
        // A new adapter and layout manager are attached on every first-page reply, replacing all
        // rows shown before; onScrolled reads this layoutManager.
        layoutManager = new LinearLayoutManager(context);
        // The binding's unbind sets these views to null, so the checks skip UI work after that.
        if (rcv_activity_qz_info_list != null) {
            rcv_activity_qz_info_list.setLayoutManager(layoutManager);
            rcv_activity_qz_info_list.setAdapter(adapter);
        }
        if (srl_fragment_order != null) {
            srl_fragment_order.setRefreshing(false);
        }
    }

    /*
     * @Description:设置下拉刷新和上滑刷新的相关逻辑
     **/
    private void initSwipeRefreshLayout() {
        // 给RecyclerView设置滚动监听处理上滑加载更多的操作
        rcv_activity_qz_info_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only when scrolling stops with the last adapter position visible; with 10
                // items, lastVisibleItem must be 9.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                    if (isLoading) {//正在加载数据就阻止这个请求
                        return;
                    }
                    // isLoading is raised before the delayed request, so idle events during the
                    // 300 ms wait and the network call start no second request.
                    isLoading = true;
                    //设置更新的状态--正在更新
                    adapter.changeState(1);

                    new Handler().postDelayed(() -> {
                        // pageNum rises only when the request is actually sent; onRequestFailed
                        // lowers it again if this request fails.
                        pageNum++;

                        //再去加载新的数据
                        mIPdShzFPresenter.loadPhotoList(Tool.getUserAddress(mContext).getCityId(), pageSize, pageNum,pdtype, Tool.getUser(getContext()).getData().getAccount());
                    }, 300);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //记录最后一个可见条目的位置
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
        srl_fragment_order.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarts from page 1. isLoading and the footer state are reset once the
                // first-page reply is bound by initDataViewBind.
                pageNum = 1;
                mIPdShzFPresenter.getPhotoList(Tool.getUserAddress(mContext).getCityId(), pageSize, pageNum,pdtype, Tool.getUser(getContext()).getData().getAccount());
            }
        });
    }
}
