/*
 * Shows a paged list of shops for the city id taken from Tool.getUserAddressZp, with four
 * drop-down filters (area, business type, size, price), a search text, pull-to-refresh and
 * load-more on scroll. List and filter requests go through IPuFPresenter, and every answer comes
 * back to response(data, what), keyed by a number: 1 replaces the list with page 1, 2 appends a
 * later page, 333 builds the filter menus, 1111 asks for page 1 again, and 102/1022/202 handle
 * errors and login. The filter ids, search text and pageNum are shared fields read by every
 * request, so each action sets or resets them first and then asks for a page. PuEveEntity events
 * from EventBus (type 1 search, type 2 city change) and the city picker result feed the same
 * reset-and-reload path. Tapping a shop either opens its details or, when TagMsg.voidtag is "1",
 * sends it as a message through sendshop.
 */
package com.up.upcbmls.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.azhon.appupdate.utils.SharePreUtil;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.up.upcbmls.R;
import com.up.upcbmls.adapter.DownMenuAreasOneAdapterZp;
import com.up.upcbmls.adapter.DownMenuAreasTwoAdapterZp;
import com.up.upcbmls.adapter.DownMenuMjAdapterZp;
import com.up.upcbmls.adapter.DownMenuYtOneAdapterZp;
import com.up.upcbmls.adapter.DownMenuYtTwoAdapterZp;
import com.up.upcbmls.adapter.DownMenuYzjAdapterZp;
import com.up.upcbmls.adapter.DownMenuZrfAdapterZp;
import com.up.upcbmls.adapter.RvShopListAdapterZp;
import com.up.upcbmls.api.manager.RetrofitHelperZu;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.entity.PuEveEntity;
import com.up.upcbmls.entity.SearchConditonEntity;
import com.up.upcbmls.entity.ShopListEntityZp;
import com.up.upcbmls.presenter.impl.PuFPresenterImpl;
import com.up.upcbmls.presenter.inter.IPuFPresenter;
import com.up.upcbmls.util.AppManagers;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.TagMsg;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.util.WebUrl;
import com.up.upcbmls.view.diy.dropdownmenu.DropDownMenu;
import com.up.upcbmls.view.inter.IPuFView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PuActivity extends BaseActivity implements IPuFView, View.OnClickListener {
    /**
     * Created in initEvent; every list and condition request below goes through it, so it must
     * exist before any listener or event fires.
     */
    private IPuFPresenter mIPuFPresenter;
    //the city top and input
    @BindView(R.id.tv_fragment_home_search_text)
    TextView tv_fragment_home_search_text;
    @BindView(R.id.tv_fragment_home_search_city)
    TextView tv_fragment_home_search_city;
    //search clear
    @BindView(R.id.rl_activity_search_shop_clear_et)
    RelativeLayout rl_activity_search_shop_clear_et;
    @BindView(R.id.cl_app_no_data_all)
    ConstraintLayout cl_app_no_data_all;
    @BindView(R.id.tv_app_no_data_line1)
    TextView tv_app_no_data_line1;
    //the down drop list view
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    //swipe list view
    @BindView(R.id.srl_fragment_order)
    SwipeRefreshLayout srl_fragment_order;
    @BindView(R.id.rl_fragment_pu_return_top)
    RelativeLayout rl_fragment_pu_return_top;
    @BindView(R.id.rcv_activity_qz_info_list)
    RecyclerView rcv_activity_qz_info_list;
    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    /**
     * Loading dialog for the first condition load and for each filter pick; closed at the end of
     * initDownMenuData, in initDataViewBind, and on the error and empty-list paths.
     */
    Dialog mDialog;
    /**
     * Loading dialog for full reloads from fetchData and the clear button; case 1 of response
     * closes it first.
     */
    Dialog mDialog2;
    /**
     * Loading dialog for a type 1 search event; closed in initDataViewBind or on the error and
     * empty paths.
     */
    Dialog mDialog3;
    SearchConditonEntity searchConditonEntity;
    /**
     * Tab titles, paired by index with popupViews, so the order here must match the add order in
     * initDownMenuView.
     */
    private String[] headers = {"区域", "业态", "面积", "价格"};
    private List<View> popupViews = new ArrayList<>();
    View constellationView1;
    View constellationView2;
    View constellationView3;
    View constellationView4;
    //区域上 滑
    ListView lv_qy_1;
    //区域下滑
    ListView lv_qy_2;
    //业态上
    ListView lv_yt_1;
    //业态下
    ListView lv_yt_2;
    //面积
    ListView lv_mj_1;
    //月租金
    ListView lv_yzj;
    //转让费
    ListView lv_zrf;
    TextView tv_yzj;
    TextView tv_zrf;
    //适配器
    DownMenuAreasOneAdapterZp oneAdapter;
    /**
     * Child list of the top-level area tapped last; the replacement lv_qy_2 listener reads picks
     * from it.
     */
    List<SearchConditonEntity.AreasBean.ChildListBeanX> areasChildBean;
    DownMenuAreasTwoAdapterZp twoAdapter;
    DownMenuYtOneAdapterZp ytOneAdapter;
    /**
     * Child list of the top-level business type tapped last, read by the replacement lv_yt_2
     * listener.
     */
    List<SearchConditonEntity.ShopBusinessTypesBean.ChildListBean> ytChildBean;
    DownMenuYtTwoAdapterZp ytTwoAdapter;
    DownMenuMjAdapterZp mjAdapter;
    DownMenuYzjAdapterZp yzjAdapter;
    DownMenuZrfAdapterZp zrfAdapter;
    //search select
    private String businessCircleId = "";
    private String businessTypeId = "";
    private String areaId = "";
    private String monthlyId = "";
    private String transfeeId = "";
    private String search = "";
    /**
     * Used both as the request size and as the last-page test: a page with fewer items than this
     * stops load-more.
     */
    private int pageSize = 10;
    /**
     * Set to 1 by every reload path and raised by one only in the delayed load-more request.
     */
    private int pageNum = 1;//src page index
    //上划加载下滑刷新
    RvShopListAdapterZp adapter;
    /**
     * Holds page 1 from case 1, and case 2 appends later pages to this same list object.
     */
    List<ShopListEntityZp.ListBean> listBeans = new ArrayList<>();
    LinearLayoutManager layoutManager;//声明一个线性布局的管理器
    /**
     * Updated on every scroll from the layout manager and compared with the adapter count when
     * scrolling stops.
     */
    int lastVisibleItem;
    /**
     * Also stays true after a short page so no further load-more is sent until a new page 1 resets
     * it in initDataViewBind.
     */
    boolean isLoading;//防重复加载,当我们第一次下拉或者上拉数据还没有加载完毕时
    /**
     * Ids of shops opened from this list, handed to the adapter; cleared only on pull-to-refresh
     * and in initEvent, so the marks survive filter changes.
     */
    private Map<Integer, Boolean> mapIds = new HashMap<>();
    /**
     * Only ever assigned false in this class, so a type 1 event goes through getAllShopList and
     * the 1111 reply.
     */
    private boolean isFirst = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_pu;
    }

    @Override
    protected void initEvent() {
        mIPuFPresenter = new PuFPresenterImpl(this);
        // Paired with unregister in onDestroy; without that, EventBus would keep delivering
        // PuEveEntity events to a destroyed activity.
        EventBus.getDefault().register(this);
        //页面初始化时加载商铺列表
        pageNum = 1;
        mapIds.clear();
        // Requests page 1 with the current field values; fetchData at the end of this method
        // resets all filters and requests page 1 again together with the filter conditions.
        mIPuFPresenter.getShopList(Tool.getUserAddressZp(mContext).getCityId(), pageSize, pageNum, businessCircleId,
                businessTypeId, areaId, monthlyId, transfeeId, search);
        tv_fragment_home_search_text.setOnClickListener(this);
        tv_fragment_home_search_city.setOnClickListener(this);
        rl_activity_search_shop_clear_et.setOnClickListener(this);
        rl_fragment_pu_return_top.setOnClickListener(this);
        rl_app_title_return.setOnClickListener(this);
        // The panel list views must exist before the 333 answer arrives, because initDownMenuData
        // sets adapters on them; fetchData, which asks for the conditions, runs after this.
        initDownMenuView();
        initSwipeRefreshLayout();
        fetchData();
    }

    //添加接收事件的方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PuEveEntity puEveEntity) {
        // Type 1 carries a search text: it replaces any filter picks, so every id is cleared and
        // the page restarts at 1.
        if (puEveEntity.getType() == 1) {
            mDialog3 = DialogUtil.createLoadingDialog(mContext, "加载中...");
            search = puEveEntity.getSearch();
            tv_fragment_home_search_text.setText(search);
            rl_activity_search_shop_clear_et.setVisibility(View.VISIBLE);
            businessCircleId = "";
            businessTypeId = "";
            areaId = "";
            monthlyId = "";
            transfeeId = "";
            pageNum = 1;
            Log.e("pufragment", "------size:" + pageSize + "-num:" + pageNum + "-busid:" + businessCircleId + "-butid:" + businessTypeId + "-aresId" + areaId + "-mothId:" + monthlyId + "-trfId:" + transfeeId + "-sea:" + search);
            if (!isFirst) {
                // With isFirst false this first requests page 1 with a page size of 3 and an
                // empty search string; its answer, 1111, reloads page 1 with the typed search.
                mIPuFPresenter.getAllShopList(Tool.getUserAddressZp(mContext).getCityId(), 3, pageNum, businessCircleId,
                        businessTypeId, areaId, monthlyId, transfeeId, "");
            } else {
                mIPuFPresenter.getShopList(Tool.getUserAddressZp(mContext).getCityId(), pageSize, pageNum, businessCircleId,
                        businessTypeId, areaId, monthlyId, transfeeId, search);
            }
        }
        // Unlike type 1, no loading dialog is shown here; the list and the menus are both rebuilt
        // for the new city id.
        if (puEveEntity.getType() == 2) {//切换城市,筛选条件重新获取，商品列表重新获取
            //复原搜索
            tv_fragment_home_search_city.setText(Tool.getUserAddressZp(mContext).getCityName());
            tv_fragment_home_search_text.setText("区域/商圈/业态/商铺编号");
            businessCircleId = "";
            businessTypeId = "";
            areaId = "";
            monthlyId = "";
            transfeeId = "";
            pageNum = 1;
            search = "";
            Log.e("pufragment", "------size:" + pageSize + "-num:" + pageNum + "-busid:" + businessCircleId + "-butid:" + businessTypeId + "-aresId" + areaId + "-mothId:" + monthlyId + "-trfId:" + transfeeId + "-sea:" + search);
            mIPuFPresenter.getShopList(Tool.getUserAddressZp(mContext).getCityId(), pageSize, pageNum, businessCircleId,
                    businessTypeId, areaId, monthlyId, transfeeId, search);
            //重新获取筛选条件
            mIPuFPresenter.getSearchConditon(Tool.getUserAddressZp(mContext).getCityId());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //实现下拉刷新以及上拉加载的功能
    private void initSwipeRefreshLayout() {
        rcv_activity_qz_info_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only when scrolling stops with the last adapter position visible; e.g.
                // with 11 items, lastVisibleItem 10 gives 10 + 1 == 11 and triggers one load.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount() && !isLoading) {
                    // Set before the delayed request so further idle events during the 100 ms wait
                    // or the network call cannot queue a second request for the same page.
                    isLoading = true;
                    adapter.changeState(1);
                    new Handler().postDelayed(() -> {
                        // pageNum is raised inside the runnable, and loadShopList's answer comes
                        // back as code 2, which appends rather than replaces.
                        pageNum++;
                        Log.e("pufragment", "------size:" + pageSize + "-num:" + pageNum + "-busid:" + businessCircleId + "-butid:" + businessTypeId + "-aresId" + areaId + "-mothId:" + monthlyId + "-trfId:" + transfeeId + "-sea:" + search);
                        mIPuFPresenter.loadShopList(Tool.getUserAddressZp(mContext).getCityId(), pageSize, pageNum, businessCircleId,
                                businessTypeId, areaId, monthlyId, transfeeId, search);
                    }, 100);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recorded here because onScrollStateChanged has no position of its own to test.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
        srl_fragment_order.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh keeps the current filters and search text and only restarts the page and
                // clears the visited marks; the spinner is stopped in case 1, initDataViewBind or
                // the error path.
                pageNum = 1;
                mapIds.clear();
                mIPuFPresenter.getShopList(Tool.getUserAddressZp(PuActivity.this).getCityId(), pageSize, pageNum, businessCircleId, businessTypeId, areaId, monthlyId, transfeeId, search);
            }
        });
    }

    //下拉控件
    private void initDownMenuView() {
        //init riad view
        LayoutInflater inflater = LayoutInflater.from(this);
        // Area, business type and size panels share the two-list pop_arease layout.
        constellationView1 = inflater.inflate(R.layout.pop_arease, null, false);
        lv_qy_1 = constellationView1.findViewById(R.id.lv_item_double_list_1);
        lv_qy_2 = constellationView1.findViewById(R.id.lv_item_double_list_2);

        constellationView2 = inflater.inflate(R.layout.pop_arease, null, false);
        lv_yt_1 = constellationView2.findViewById(R.id.lv_item_double_list_1);
        lv_yt_2 = constellationView2.findViewById(R.id.lv_item_double_list_2);

        constellationView3 = inflater.inflate(R.layout.pop_arease, null, false);
        lv_mj_1 = constellationView3.findViewById(R.id.lv_item_double_list_1);
        ListView lv_mj_2 = constellationView3.findViewById(R.id.lv_item_double_list_2);
        // The size panel is a single list, so its second list is hidden.
        lv_mj_2.setVisibility(View.GONE);

        // The price panel holds a monthly rent list and a transfer fee list, switched by the
        // tv_yzj and tv_zrf tabs set up in initDownMenuData.
        constellationView4 = inflater.inflate(R.layout.pop_money, null, false);
        tv_yzj = constellationView4.findViewById(R.id.tv_pop_money_yzj);
        lv_yzj = constellationView4.findViewById(R.id.lv_item_double_list_1);
        tv_zrf = constellationView4.findViewById(R.id.tv_pop_money_zrf);
        lv_zrf = constellationView4.findViewById(R.id.lv_item_double_list_2);
        // add item popup
        popupViews.add(constellationView1);
        popupViews.add(constellationView2);
        popupViews.add(constellationView3);
        popupViews.add(constellationView4);
        // Hands the titles and panels to the menu; panel i opens under header i.
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews);
    }

    public void fetchData() {
        // Shown until the condition answer has built the menus (closed at the end of
        // initDownMenuData) or the list binds.
        mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
        tv_fragment_home_search_city.setText(Tool.getUserAddressZp(mContext).getCityName());
        mIPuFPresenter.getSearchConditon(Tool.getUserAddressZp(mContext).getCityId());
        mDialog2 = DialogUtil.createLoadingDialog(mContext, "加载中...");
        // Clears every filter and the search so the city, whether first shown or just switched,
        // starts unfiltered from page 1.
        businessCircleId = "";
        businessTypeId = "";
        areaId = "";
        monthlyId = "";
        transfeeId = "";
        pageNum = 1;
        search = "";
        mIPuFPresenter.getShopList(Tool.getUserAddressZp(mContext).getCityId(), pageSize, pageNum, businessCircleId,
                businessTypeId, areaId, monthlyId, transfeeId, search);
    }

    @Override
    public <T> void response(T data, int what) {
        // Dispatches on the presenter's result code; data is the raw JSON string for 1, 2 and 333
        // and a message for the error codes.
        switch (what) {
            // Both list error codes show the message, stop the refresh spinner and close whichever
            // loading dialogs exist, since any of the three may be open.
            case 102://商铺列表   error
            case 1022://error
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                if (srl_fragment_order != null) {
                    srl_fragment_order.setRefreshing(false);
                }
                if (mDialog != null) {
                    DialogUtil.closeDialog(mDialog);
                }
                if (mDialog2 != null) {
                    DialogUtil.closeDialog(mDialog2);
                }
                if (mDialog3 != null) {
                    DialogUtil.closeDialog(mDialog3);
                }
                break;
            // Shows the message and opens LoginActivity; the list is not reloaded afterwards.
            case 202:
                Toast.makeText(mContext, "" + data, Toast.LENGTH_SHORT).show();
                startActivity(new Intent(mContext, LoginActivity.class));
                break;
            case 1:
                DialogUtil.closeDialog(mDialog2);
                String json = ((String) data);
                isFirst = false;
                // Replaces the whole list; it becomes the adapter's list in initDataViewBind and
                // the base that case 2 appends to.
                listBeans = new Gson().fromJson(json, ShopListEntityZp.class).getList();
                Log.e("pufragment", "------list-size:" + listBeans.size());
                // An empty page 1 hides the list and shows the no-data panel instead, closing the
                // dialogs here because initDataViewBind is skipped.
                if (listBeans.size() > 0) {
                    cl_app_no_data_all.setVisibility(View.GONE);
                    rcv_activity_qz_info_list.setVisibility(View.VISIBLE);
                    initDataViewBind(listBeans);
                } else {
                    if (srl_fragment_order != null) {
                        srl_fragment_order.setRefreshing(false);
                    }
                    cl_app_no_data_all.setVisibility(View.VISIBLE);
                    rcv_activity_qz_info_list.setVisibility(View.GONE);
                    tv_app_no_data_line1.setText("暂无数据~");
                    if (mDialog != null) {
                        DialogUtil.closeDialog(mDialog);
                    }
                    if (mDialog2 != null) {
                        DialogUtil.closeDialog(mDialog2);
                    }
                    if (mDialog3 != null) {
                        DialogUtil.closeDialog(mDialog3);
                    }
                }
                break;
            case 2://获取更多商铺列表
                List<ShopListEntityZp.ListBean> listBeans2 = new ArrayList<>();
                listBeans2 = new Gson().fromJson((String) data, ShopListEntityZp.class).getList();
                // Appends into the list object the adapter and its click listener were given in
                // initDataViewBind, so positions on later pages resolve to the right shop.
                listBeans.addAll(listBeans2);
                Log.e("pufragment", "------list2-size:" + listBeans2.size() + "---------listBeans.size:" + listBeans.size());
                //如果查询到的数据不全部  就停止加载
                if (listBeans2.size() < pageSize) {
                    adapter.changeState(2);
                    isLoading = true;
                } else {
                    adapter.changeState(0);
                    isLoading = false;
                }
                break;
            case 333://筛选条件
                // Parsed with fastjson, while the list answers use Gson.
                searchConditonEntity = JSONObject.parseObject((String) data, SearchConditonEntity.class);
                initDownMenuData(searchConditonEntity);
                break;
            // Requests page 1 with the current search text and filters; reached after
            // getAllShopList in onEvent type 1.
            case 1111://重新加载
                // Reloads page 1 with the current filters and search text.
                pageNum = 1;
                mIPuFPresenter.getShopList(Tool.getUserAddressZp(mContext).getCityId(), pageSize, pageNum, businessCircleId,
                        businessTypeId, areaId, monthlyId, transfeeId, search);
                break;
        }

    }

    private void initDataViewBind(List<ShopListEntityZp.ListBean> brandListBeanList) {
        // A new adapter and layout manager are made on every page-1 load, which also puts the view
        // back at the top.
        adapter = new RvShopListAdapterZp(mContext, brandListBeanList);
        // Same last-page rule as case 2: a first page of, say, 7 items with pageSize 10 sets state
        // 2 and blocks load-more from the start.
        if (brandListBeanList.size() < pageSize) {
            adapter.changeState(2);
            isLoading = true;
        } else {
            adapter.changeState(0);
            isLoading = false;
        }
        adapter.notifyItemChanged(adapter.getItemCount());
        layoutManager = new LinearLayoutManager(mContext);//创建布局管理
        if (rcv_activity_qz_info_list != null) {
            rcv_activity_qz_info_list.setLayoutManager(layoutManager);
            rcv_activity_qz_info_list.setAdapter(adapter);
        }
        if (mDialog != null) {
            DialogUtil.closeDialog(mDialog);
        }
        if (mDialog3 != null) {
            DialogUtil.closeDialog(mDialog3);
        }
        if (srl_fragment_order != null) {
            srl_fragment_order.setRefreshing(false);
        }

        // brandListBeanList is the same list that case 2 appends to, so taps on later pages index
        // it correctly.
        adapter.setOnItemClickListener(new RvShopListAdapterZp.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // When TagMsg.voidtag is "1", the tap sends the shop to TagMsg.trageId with tag
                // "2" and the stored senderId (default "0") instead of opening details.
                if (TagMsg.voidtag.equals("1")) {
                    //发送商铺卡片给指定人
                    sendshop(TagMsg.trageId, "2", brandListBeanList.get(position).getId(), SharePreUtil.getString(mContext, "senderId", "0").toString());
                } else {
                    Intent intent_details = new Intent(mContext, ShopDetailsActivity.class);
                    intent_details.putExtra("url", WebUrl.url);
                    intent_details.putExtra("shopId", brandListBeanList.get(position).getId());
                    startActivity(intent_details);
                    // Marks the shop as opened and passes the map to the adapter; the shop id must
                    // parse as an integer or Integer.valueOf throws.
                    mapIds.put(Integer.valueOf(brandListBeanList.get(position).getId()), true);
                    adapter.norifyDataSelector(mapIds);
                }
            }

            @Override
            public void onItemLongClick(View v, int position) {
            }
        });
    }

    /**
     * Uses get(0) on the areas and business type lists, so both must be non-empty when the
     * condition answer arrives.
     */
    private void initDownMenuData(SearchConditonEntity searchConditonEntity) {
        //区域
        oneAdapter = new DownMenuAreasOneAdapterZp(this, searchConditonEntity.getAreas());
        lv_qy_1.setAdapter(oneAdapter);
        twoAdapter = new DownMenuAreasTwoAdapterZp(this, searchConditonEntity.getAreas().get(0).getChildList());
        lv_qy_2.setAdapter(twoAdapter);
        // Tapping a top-level area shows its children and replaces lv_qy_2's listener with one
        // that reads from areasChildBean.
        lv_qy_1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                oneAdapter.setCheckItem(position);
                areasChildBean = searchConditonEntity.getAreas().get(position).getChildList();
                twoAdapter = new DownMenuAreasTwoAdapterZp(PuActivity.this, areasChildBean);
                lv_qy_2.setAdapter(twoAdapter);
                lv_qy_2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        MobclickAgent.onEvent(mContext, "shops_list_tab_zone_click", "商铺_区域筛选项_点击");
                        twoAdapter.setCheckItem(position);
                        dropDownMenu.closeMenu();
                        // Sets only the area id and clears the search text; the other filter ids
                        // stay, so picks in several menus combine.
                        businessCircleId = areasChildBean.get(position).getChildId();
                        search = "";
                        pageNum = 1;
                        mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
                        Log.e("pufragment", "------区域:" + pageSize + "-num:" + pageNum + "-busid:" + businessCircleId + "-butid:" + businessTypeId + "-aresId" + areaId + "-mothId:" + monthlyId + "-trfId:" + transfeeId + "-sea:" + search);
                        mIPuFPresenter.getShopList(Tool.getUserAddressZp(mContext).getCityId(), pageSize, pageNum, businessCircleId,
                                businessTypeId, areaId, monthlyId, transfeeId, search);
                    }
                });
            }
        });
        // The listener in effect until a top-level area is tapped; it reads children of the first
        // area, matching the list shown initially.
        lv_qy_2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                MobclickAgent.onEvent(mContext, "shops_list_tab_zone_click", "商铺_区域筛选项_点击");
                twoAdapter.setCheckItem(position);
                dropDownMenu.closeMenu();
                businessCircleId = searchConditonEntity.getAreas().get(0).getChildList().get(position).getChildId();
                search = "";
                pageNum = 1;
                mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
                Log.e("pufragment", "------区域:" + pageSize + "-num:" + pageNum + "-busid:" + businessCircleId + "-butid:" + businessTypeId + "-aresId" + areaId + "-mothId:" + monthlyId + "-trfId:" + transfeeId + "-sea:" + search);
                mIPuFPresenter.getShopList(Tool.getUserAddressZp(mContext).getCityId(), pageSize, pageNum, businessCircleId,
                        businessTypeId, areaId, monthlyId, transfeeId, search);
            }
        });
        //业态
        ytOneAdapter = new DownMenuYtOneAdapterZp(mContext, searchConditonEntity.getShopBusinessTypes());
        // Business type menu works like the area menu: a top-level tap rebuilds the second list
        // and replaces its listener.
        lv_yt_1.setAdapter(ytOneAdapter);
        ytTwoAdapter = new DownMenuYtTwoAdapterZp(mContext, searchConditonEntity.getShopBusinessTypes().get(0).getChildList());
        lv_yt_2.setAdapter(ytTwoAdapter);
        lv_yt_1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                ytOneAdapter.setCheckItem(position);
                ytChildBean = searchConditonEntity.getShopBusinessTypes().get(position).getChildList();
                ytTwoAdapter = new DownMenuYtTwoAdapterZp(mContext, ytChildBean);
                lv_yt_2.setAdapter(ytTwoAdapter);
                lv_yt_2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        MobclickAgent.onEvent(mContext, "shops_list_tab_career_click", "商铺_业态筛选项_点击");
                        ytTwoAdapter.setCheckItem(position);
                        dropDownMenu.closeMenu();
                        businessTypeId = ytChildBean.get(position).getChildId();
                        search = "";
                        pageNum = 1;
                        mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
                        Log.e("pufragment", "------业态:" + pageSize + "-num:" + pageNum + "-busid:" + businessCircleId + "-butid:" + businessTypeId + "-aresId" + areaId + "-mothId:" + monthlyId + "-trfId:" + transfeeId + "-sea:" + search);
                        mIPuFPresenter.getShopList(Tool.getUserAddressZp(mContext).getCityId(), pageSize, pageNum, businessCircleId,
                                businessTypeId, areaId, monthlyId, transfeeId, search);
                    }
                });
            }
        });
        // Initial second-level listener, reading children of the first business type until a
        // top-level item is tapped.
        lv_yt_2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                MobclickAgent.onEvent(mContext, "shops_list_tab_career_click", "商铺_业态筛选项_点击");
                ytTwoAdapter.setCheckItem(position);
                dropDownMenu.closeMenu();
                businessTypeId = searchConditonEntity.getShopBusinessTypes().get(0).getChildList().get(position).getChildId();
                search = "";
                pageNum = 1;
                mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
                Log.e("pufragment", "------业态:" + pageSize + "-num:" + pageNum + "-busid:" + businessCircleId + "-butid:" + businessTypeId + "-aresId" + areaId + "-mothId:" + monthlyId + "-trfId:" + transfeeId + "-sea:" + search);
                mIPuFPresenter.getShopList(Tool.getUserAddressZp(mContext).getCityId(), pageSize, pageNum, businessCircleId,
                        businessTypeId, areaId, monthlyId, transfeeId, search);
            }
        });
        //面积
        mjAdapter = new DownMenuMjAdapterZp(this, searchConditonEntity.getAcreageList());
        // Single-level size menu; a pick sets areaId and reloads page 1.
        lv_mj_1.setAdapter(mjAdapter);
        lv_mj_1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                MobclickAgent.onEvent(mContext, "shops_list_tab_area_click", "商铺_面积筛选项_点击");
                mjAdapter.setCheckItem(position);
                dropDownMenu.closeMenu();
                areaId = searchConditonEntity.getAcreageList().get(position).getId();
                search = "";
                pageNum = 1;
                mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
                Log.e("pufragment", "------面积:" + pageSize + "-num:" + pageNum + "-busid:" + businessCircleId + "-butid:" + businessTypeId + "-aresId" + areaId + "-mothId:" + monthlyId + "-trfId:" + transfeeId + "-sea:" + search);
                mIPuFPresenter.getShopList(Tool.getUserAddressZp(mContext).getCityId(), pageSize, pageNum, businessCircleId,
                        businessTypeId, areaId, monthlyId, transfeeId, search);
            }
        });
        //价格
        yzjAdapter = new DownMenuYzjAdapterZp(this, searchConditonEntity.getMonthlyList());
        // The two price lists set monthlyId and transfeeId independently, so both can be active at
        // once.
        lv_yzj.setAdapter(yzjAdapter);
        zrfAdapter = new DownMenuZrfAdapterZp(this, searchConditonEntity.getTransferList());
        lv_zrf.setAdapter(zrfAdapter);
        // Opens the price panel on the monthly rent tab.
        tv_yzj.setTextColor(getResources().getColor(R.color.color_64abff));
        lv_yzj.setVisibility(View.VISIBLE);
        tv_zrf.setTextColor(getResources().getColor(R.color.color_111111));
        lv_zrf.setVisibility(View.GONE);
        tv_yzj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lv_yzj.setVisibility(View.VISIBLE);
                tv_yzj.setTextColor(getResources().getColor(R.color.color_64abff));
                lv_zrf.setVisibility(View.GONE);
                tv_zrf.setTextColor(getResources().getColor(R.color.color_111111));
            }
        });
        lv_yzj.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                MobclickAgent.onEvent(mContext, "shops_list_tab_price_click", "商铺_价格筛选项_点击");
                yzjAdapter.setCheckItem(position);
                dropDownMenu.closeMenu();
                monthlyId = searchConditonEntity.getMonthlyList().get(position).getId();
                search = "";
                pageNum = 1;
                mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
                Log.e("pufragment", "------月租金:" + pageSize + "-num:" + pageNum + "-busid:" + businessCircleId + "-butid:" + businessTypeId + "-aresId" + areaId + "-mothId:" + monthlyId + "-trfId:" + transfeeId + "-sea:" + search);
                mIPuFPresenter.getShopList(Tool.getUserAddressZp(mContext).getCityId(), pageSize, pageNum, businessCircleId,
                        businessTypeId, areaId, monthlyId, transfeeId, search);
            }
        });
        tv_zrf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lv_zrf.setVisibility(View.VISIBLE);
                tv_zrf.setTextColor(getResources().getColor(R.color.color_64abff));
                lv_yzj.setVisibility(View.GONE);
                // The unselected rent tab uses color_898989 here, while the initial and tap-rent
                // states give the unselected tab color_111111.
                tv_yzj.setTextColor(getResources().getColor(R.color.color_898989));
            }
        });
        lv_zrf.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                MobclickAgent.onEvent(mContext, "shops_list_tab_price_click", "商铺_价格筛选项_点击");
                zrfAdapter.setCheckItem(position);
                dropDownMenu.closeMenu();
                transfeeId = searchConditonEntity.getTransferList().get(position).getId();
                search = "";
                pageNum = 1;
                mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
                Log.e("pufragment", "------转让费:" + pageSize + "-num:" + pageNum + "-busid:" + businessCircleId + "-butid:" + businessTypeId + "-aresId" + areaId + "-mothId:" + monthlyId + "-trfId:" + transfeeId + "-sea:" + search);
                mIPuFPresenter.getShopList(Tool.getUserAddressZp(mContext).getCityId(), pageSize, pageNum, businessCircleId,
                        businessTypeId, areaId, monthlyId, transfeeId, search);
            }
        });
        // Closes the dialog shown by fetchData once the menus are built.
        DialogUtil.closeDialog(mDialog);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_fragment_home_search_city:
                Intent intent = new Intent(mContext, SelectCityListActivityZp.class);
                // Request code 2 is matched in onActivityResult, which reloads only when the
                // picker returns result code 1.
                startActivityForResult(intent, 2);
                break;
            case R.id.tv_fragment_home_search_text:
                startActivity(new Intent(mContext, SearchShopActivityZp.class));
                break;
            // Clear button restores the search hint and drops every filter and the search, then
            // reloads page 1 under mDialog2.
            case R.id.rl_activity_search_shop_clear_et:
                tv_fragment_home_search_text.setText("区域/商圈/业态/商铺编号");
                rl_activity_search_shop_clear_et.setVisibility(View.GONE);
                mDialog2 = DialogUtil.createLoadingDialog(mContext, "加载中...");
                businessCircleId = "";
                businessTypeId = "";
                areaId = "";
                monthlyId = "";
                transfeeId = "";
                pageNum = 1;
                search = "";
                mIPuFPresenter.getShopList(Tool.getUserAddressZp(mContext).getCityId(), pageSize, pageNum, businessCircleId,
                        businessTypeId, areaId, monthlyId, transfeeId, search);
                break;
            case R.id.rl_fragment_pu_return_top:
                if (rcv_activity_qz_info_list != null && listBeans != null) {
                    // Scrolls back to the first shop; see smoothMoveToPosition for how the scroll
                    // distance is found.
                    smoothMoveToPosition(rcv_activity_qz_info_list, 0);
                }
                break;
            case R.id.rl_app_title_return:
                finish();
                break;
        }
    }

    /**
     * Set only when the target lies below the last visible row.
     */
    private boolean mShouldScroll;
    private int mToPosition;

    //RecyclerView移动到当前位置，
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        // A target above the first visible row uses smoothScrollToPosition; a visible target is
        // scrolled by its child's top offset so it lands at the top edge.
        if (position < firstItem) {
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // E.g. firstItem 5 and position 7 give movePosition 2, and a child top of 300 px
            // scrolls by 300 px; for position 0 with firstItem 0, a negative top scrolls back up
            // to align the first row.
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            mRecyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 from the city picker means a new city: the labels are reset and fetchData
        // reloads conditions and list.
        if (requestCode == 2 && resultCode == 1) {
            //切换城市
            tv_fragment_home_search_city.setText(Tool.getUserAddressZp(mContext).getCityName());
            tv_fragment_home_search_text.setText("区域/商圈/业态/商铺编号");
            //重新加载商品列表数据
            fetchData();
        }
    }

    /**
     * 发送自定义的商铺消息
     */
    public void sendshop(String targetId, String tag, String shopId, String senderId) {
        // The service call takes senderId, targetId, shopId, tag, in a different order from this
        // method's parameters; it runs on the io scheduler and its result is handled on the main
        // thread.
        RetrofitHelperZu.getInstance().getRetrofitService()
                .sendCustomTextForShop(senderId, targetId, shopId, tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        // A successful send closes every activity tracked by AppManagers; errors
                        // are only logged and leave the screen as is.
                        AppManagers.getAppManager().finishAllActivity();
                        Log.e("fsdsadsad", s + "1111");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("fsdsadsad", "222");
                    }

                    @Override
                    public void onComplete() {
                        Log.e("fsdsadsad", "333");
                    }
                });
    }
}
