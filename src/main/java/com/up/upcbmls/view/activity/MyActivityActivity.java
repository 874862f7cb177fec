/*
 * Shows a paged list of entries from MyActivityEntity, with pull-to-refresh and load-more on
 * scroll. initEvent creates the presenter and asks for page 1 after a 200 ms delay. The presenter
 * answers through response: flag 1 replaces the list and rebuilds the adapter, flag 2 appends a
 * further page, and flag 102 shows an error text. The scroll listener set up in onCreate asks for
 * the next page when scrolling stops with the last row on screen. isLoading allows only one such
 * request at a time and stops them after a short page, and pull-to-refresh resets pageNum to 1.
 */
package com.up.upcbmls.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.up.upcbmls.R;
import com.up.upcbmls.adapter.RvMyActivityAdapter;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.entity.MyActivityEntity;
import com.up.upcbmls.presenter.impl.MyAPresenterImpl;
import com.up.upcbmls.presenter.inter.IMyAPresenter;
import com.up.upcbmls.util.SwipeItemLayout;
import com.up.upcbmls.util.ToastUtils;
import com.up.upcbmls.view.inter.IMyAView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the IMyAView that the presenter calls back, and as the click listener for the title
 * bar's return button.
 */
public class MyActivityActivity extends BaseActivity implements View.OnClickListener, IMyAView {

    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.tv_app_title_title)
    TextView tv_activity_title;
    @BindView(R.id.type_item_recyclerview)
    RecyclerView type_item_recyclerview;
    @BindView(R.id.ll_app_no_data)
    LinearLayout ll_app_no_data;
    @BindView(R.id.type_item_swipfreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Created anew on each rebuild in initViewDataBind and read by the scroll listener, so the
     * listener always uses the current manager; it stays null until a first non-empty page
     * arrives.
     */
    LinearLayoutManager layoutManager;
    /**
     * Adapter position of the last row on screen, updated on every scroll event and compared with
     * the item count when scrolling stops.
     */
    int lastVisibleItem;
    /**
     * True while a next-page request is pending or after a page shorter than pageSize; while it is
     * true the scroll listener sends no request.
     */
    boolean isLoading;
    private RvMyActivityAdapter adapter;
    /**
     * Rows of the current result; flag 1 replaces this list with a first page and flag 2 appends
     * further pages to it.
     */
    private List<MyActivityEntity.ActivityAuditLisBean> list=new ArrayList<>();
    private IMyAPresenter mIMyAPresenter;
    /**
     * 每页显示的数量
     */
    private  int   pageSize=10;
    /**
     * 页码
     */
    private  int   pageNum=1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because it dereferences the bound RecyclerView and
        // SwipeRefreshLayout fields.
        initSwipeRefreshLayout();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_join_in;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.rl_app_title_return:
                finish();
                break;

            default:
                break;

        }

    }

    @Override
    protected void initEvent() {
        rl_app_return.setOnClickListener(this);
        tv_activity_title.setText("我的活动");
        // The presenter takes this activity as its view and reports back through response; it must
        // exist before getData posts its request.
        mIMyAPresenter=new MyAPresenterImpl(this);
        getData();

    }

    /**获取数据*/
    private void getData() {
        // The spinner shows at once and the request runs 200 ms later on the main thread; response
        // stops the spinner under flag 1 or 2.
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override public void run() {
                mIMyAPresenter.selectCollectList(pageSize,pageNum);
            }
        },200);

    }


    @Override
    public <T> void response(T o, int flag) {
        // Flag 1 carries a first page, flag 2 a further page, flag 102 an error message string;
        // any other flag is ignored.
        switch (flag){
            case 1:
                // The field is null once the binding's unbind has run, so a late reply only skips
                // stopping the spinner.
                if(swipeRefreshLayout!=null){
                    swipeRefreshLayout.setRefreshing(false);
                }
                list=((MyActivityEntity) o).getActivityAuditLis();
                // An empty first page shows the no-data view and detaches any adapter built
                // earlier.
                if(list.size()<=0){
                    ll_app_no_data.setVisibility(View.VISIBLE);
                    if (type_item_recyclerview != null) {
                        type_item_recyclerview.setAdapter(null);
                    }
                }else{
                    ll_app_no_data.setVisibility(View.GONE);
                    initViewDataBind(list);
                }

                break;
            case 102:
                // The payload is cast to String, so flag 102 must carry the message text.
                ToastUtils.showShort(this, (String) o);
                break;

            case 2: //接口请求数据
                if(swipeRefreshLayout!=null){
                    swipeRefreshLayout.setRefreshing(false);
                }
                List<MyActivityEntity.ActivityAuditLisBean> activityList = ((MyActivityEntity) o).getActivityAuditLis();

                // Appends to the field list without rebuilding the adapter, so this case needs an
                // earlier flag 1 result to have created adapter.
                list.addAll(activityList);
                // With pageSize 10, a page of 4 rows sets state 2 and isLoading true, which ends
                // load-more; a page of 10 sets state 0 and lets the next stop at the end request
                // pageNum + 1.
                if (activityList.size() < pageSize) {
                    //没有更多了
                    adapter.changeState(2);
                    isLoading = true;
                } else {
                    //还可以加载更多
                    adapter.changeState(0);
                    isLoading = false;
                }

                break;
            default:
                break;
        }
    }
    /**
     * Builds a fresh adapter and layout manager for a first page; the list size picks the adapter
     * state by the same rule as flag 2.
     */
    private void initViewDataBind(List<MyActivityEntity.ActivityAuditLisBean> list) {
        adapter = new RvMyActivityAdapter(this,list);
        if (list.size() < pageSize) {
            //没有更多了
            adapter.changeState(2);
            isLoading = true;
        } else {
            //还可以加载更多
            adapter.changeState(0);
            isLoading = false;
        }
        adapter.notifyItemRemoved(adapter.getItemCount());
        //设置管理器
        layoutManager = new LinearLayoutManager(this);
        // If the view has been unbound, the adapter is built but never attached.
        if (type_item_recyclerview != null) {
            type_item_recyclerview.setLayoutManager(layoutManager);
            //设置列表适配器
            type_item_recyclerview.setAdapter(adapter);
        }
    }

    @Override
    public <T> T request(int flag) {
        // Returns null for every flag.
        return null;
    }

    private void initSwipeRefreshLayout() {

        // Lets rows be swiped through SwipeItemLayout's touch listener.
        type_item_recyclerview.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        type_item_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // lastVisibleItem + 1 == getItemCount() holds when the last adapter position is on
                // screen, for example position 10 of 11 items; it is checked only once scrolling
                // has stopped.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                    if (!isLoading) {
                        Log.e("duanlian", "onScrollStateChanged: 进来了");
                        // Set before the delayed request, so further idle events during the 300 ms
                        // wait and the call do not start a second load; adapter state 1 is shown
                        // meanwhile.
                        isLoading = true;
                        adapter.changeState(1);
                        new Handler().postDelayed(() -> {
                            // pageNum goes up only when the request is actually sent, so it always
                            // names the page being asked for.
                            pageNum++;
                            mIMyAPresenter.loadDataList(pageSize,pageNum);
                        },300);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //判断当前位置
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                // Resets to page 1 and repeats the request getData sends, without its delay or the
                // explicit spinner call.
                pageNum = 1;
                mIMyAPresenter.selectCollectList(pageSize,pageNum);
            }
        });
    }

}
