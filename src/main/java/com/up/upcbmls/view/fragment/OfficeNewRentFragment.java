/*
 * Shows a paged, filterable list of office listings for the user's city, and every query carries
 * rent type "3". fetchData asks the presenter for the filter options and for the first page. The
 * presenter answers through response with a request code, and each reply fills either the
 * drop-down menu or the RecyclerView. Filter picks, pull-to-refresh, a type 3 search event and a
 * 1111 reply each re-run selectShopPage from page 1 with the shared filter ids and keyword, while
 * scrolling to the end calls loadShopPage for the next page. These paths share pageNum, isLoading
 * and three loading dialogs, and error replies roll them back through endLoadingOnError.
 */
package com.up.upcbmls.view.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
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
import com.up.upcbmls.adapter.DownMenuAreasOneAdapter;
import com.up.upcbmls.adapter.DownMenuAreasTwoAdapter;
import com.up.upcbmls.adapter.DownMenuMjAdapter;
import com.up.upcbmls.adapter.DownMenuTypeAdapter;
import com.up.upcbmls.adapter.DownMenuYtOneAdapter;
import com.up.upcbmls.adapter.DownMenuYtTwoAdapter;
import com.up.upcbmls.adapter.DownMenuYzjAdapter;
import com.up.upcbmls.adapter.RvOfficeListAdapter;
import com.up.upcbmls.base.BaseFragment;
import com.up.upcbmls.entity.OfficeListEntity;
import com.up.upcbmls.entity.PuEveEntity;
import com.up.upcbmls.entity.ShopSearchDataEntity;
import com.up.upcbmls.presenter.impl.OfficeNewRentFPresenterImpl;
import com.up.upcbmls.presenter.inter.IOfficeNewRentFPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.activity.LoginAllActivity;
import com.up.upcbmls.view.activity.RentBuyOfficeDetailsActivity;
import com.up.upcbmls.view.diy.dropdownmenu.DropDownMenu;
import com.up.upcbmls.view.inter.IOfficeNewRentFView;
import com.up.upcbmls.view.inter.IShopNewRentFView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view for the office presenter and also implements the shop list view interface;
 * every result arrives through response, and request hands nothing back.
 */
public class OfficeNewRentFragment extends BaseFragment implements IShopNewRentFView, IOfficeNewRentFView {

    @BindView(R.id.tv_app_no_data_line1)
    TextView tv_app_no_data_line1;
    @BindView(R.id.cl_app_no_data_all)
    ConstraintLayout cl_app_no_data_all;

    @BindView(R.id.rcv_list)
    RecyclerView rcv_list;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srl_refresh;

    /**
     * Current result list: a first-page reply replaces it and a next-page reply appends to it, and
     * the row click handler reads from the instance bound by the last first-page reply.
     */
    List<OfficeListEntity.ListBean> listBeans = new ArrayList<>();
    RvOfficeListAdapter adapter;
    /**
     * Updated from the layout manager on every scroll and compared with the adapter's item count
     * when scrolling stops.
     */
    int lastVisibleItem;
    LinearLayoutManager layoutManager;
    /**
     * Guards load-more: true while a next page is in flight and also once a page comes back
     * shorter than pageSize, so no further page is requested until a first-page reply or an error
     * clears it.
     */
    boolean isLoading;

    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    View constellationView1,constellationView2,constellationView3,constellationView5,constellationView6;
    ListView lv_qy_1,lv_qy_2,lv_yt_1,lv_yt_2,lv_mj_1,lv_zj,lv_lx;
    /**
     * mDialog is opened by filter picks, mDialog2 by fetchData and mDialog3 by a search event;
     * each is closed by its success path or by endLoadingOnError.
     */
    Dialog mDialog,mDialog2,mDialog3;
    private IOfficeNewRentFPresenter mIOfficeNewRentFPresenter;
    Intent intentRentBuyShopDetails;
    /**
     * Sent as the last argument of every list query and of the filter-options request.
     */
    private String rentType = "3";
    /**
     * Tab labels in menu order; the four popup views added in initDownMenuView must follow the
     * same order, and a label here is the text a tab falls back to.
     */
    private String[] headers = {"区域", "类型", "面积", "价格"};
    private List<View> popupViews = new ArrayList<>();
    DownMenuAreasOneAdapter oneAdapter;
    DownMenuAreasTwoAdapter twoAdapter;
    DownMenuYtOneAdapter ytOneAdapter;
    DownMenuYtTwoAdapter ytTwoAdapter;
    DownMenuTypeAdapter typeAdapter;
    DownMenuMjAdapter mjAdapter;
    DownMenuYzjAdapter zjAdapter;
    List<ShopSearchDataEntity.AreaListBean.RegionsListBean> areasChildBean;
    List<ShopSearchDataEntity.YeTaiListBean> ytChildBean;
    ShopSearchDataEntity shopSearchDataEntity;
    /**
     * Filter state kept between queries: each pick overwrites one id and clears keyWord, while a
     * search event clears all ids and sets keyWord, so picks in different tabs combine.
     */
    private String titleAreaId = "",titleMianjiId="",titleTypeId="",titleMonthlyId="",titleTransfeeId="",keyWord = "";
    /**
     * pageNum starts at 1 and every full reload sets it back to 1; only the load-more path raises
     * it. A page shorter than pageSize marks the list as finished.
     */
    private int pageSize=10,pageNum=1;
    /**
     * Ids of listings opened from the list, keyed by the parsed integer id; handed to the adapter
     * after each click and cleared on pull-to-refresh.
     */
    private Map<Integer,Boolean> mapIds = new HashMap<>();

    private boolean isFirst=false;

    @Override
    protected int getLayout() {
        return R.layout.fragment_list_all;
    }

    @Override
    protected void initEvent() {
        // The presenter gets this fragment as its view and reports back through response.
        mIOfficeNewRentFPresenter = new OfficeNewRentFPresenterImpl(this);
        // One intent is reused for every detail launch, and its extras are overwritten on each
        // click.
        intentRentBuyShopDetails = new Intent(mContext, RentBuyOfficeDetailsActivity.class);
    }

    @Override
    protected void initView() {
        // Needs rcv_list and srl_refresh to be bound already, because the listeners are attached
        // to them directly.
        initListener();
    }

    @Override
    public <T> T request(int reqType) {
        // Always null, so the presenter gets no data from this view through this path.
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PuEveEntity entity) {
        // This list handles only events of type 3 and ignores all others.
        if (entity.getType() == 3) {
            mDialog3 = DialogUtil.createLoadingDialog(mContext, "加载中...");
            // A search replaces all filters: the ids are cleared so that only the keyword drives
            // the query, and paging restarts.
            keyWord = entity.getSearch();
            titleAreaId = "";
            titleMianjiId = "";
            titleTypeId = "";
            titleMonthlyId = "";
            titleTransfeeId = "";
            pageNum=1;
            // The reply comes back as code 1, which closes mDialog3 either in initDataViewBind or
            // in the empty-list branch.
            mIOfficeNewRentFPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(),pageSize,pageNum,titleAreaId,titleTypeId,titleMianjiId,titleMonthlyId,titleTransfeeId,keyWord,rentType);
        }
    }

    private void initListener() {
        initSwipeRefreshLayout();
    }

    @Override
    public void fetchData() {
        // Filter options come back as code 333 and go to initDownMenuData.
        mIOfficeNewRentFPresenter.findShopRentSearch(Tool.getUserAddress(mContext).getCityId(),rentType);
        // initDownMenuData sets adapters on the lists built here, so this call must run before a
        // 333 reply is handled.
        initDownMenuView();
        // Closed when the first-page response or an error arrives.
        mDialog2 = DialogUtil.createLoadingDialog(mContext, "加载中...");
        mIOfficeNewRentFPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(),pageSize,pageNum,titleAreaId,titleTypeId,titleMianjiId,titleMonthlyId,titleTransfeeId,keyWord,rentType);
    }

    @Override
    public <T> void response(T body, int reqType) {
        // Codes handled: 1 is a first page, 2 is a next page and 333 is the filter options. 1111
        // re-runs the current query from page 1, 202 shows the message and opens login, and 102
        // and 1022 show a toast; all three errors end the loading state.
        switch (reqType) {
            case 102:   //提示信息
                Toast.makeText(mContext, (String)body, Toast.LENGTH_SHORT).show();
                endLoadingOnError();
                break;
            case 333: //筛选条件
                // The whole options payload is kept because the menu click handlers read ids and
                // labels from it later.
                shopSearchDataEntity =  JSONObject.parseObject((String)body,ShopSearchDataEntity.class);
                initDownMenuData(shopSearchDataEntity);
                break;
            case 2:  //加载更多
                JSONObject jsonObject = JSONObject.parseObject((String)body);
                // Next-page items come from the "list" field of the reply and are appended, so
                // existing row positions stay the same.
                List<OfficeListEntity.ListBean> list2 = JSONArray.parseArray(jsonObject.getString("list"), OfficeListEntity.ListBean.class);
                listBeans.addAll(list2);
                Log.e("pufragment", "------list2-size:" + list2.size()+"---------listBeans.size:" +listBeans.size());
                // A short page means the end has been reached: footer state 2 and isLoading true
                // stop further scroll loads. With pageSize 10, a reply of 4 items ends paging,
                // while a reply of 10 keeps it open with state 0.
                if(list2.size()<pageSize){
                    adapter.changeState(2);
                    isLoading = true;
                }else {
                    adapter.changeState(0);
                    isLoading = false;
                }
                break;
            case 1:  //数据
                DialogUtil.closeDialog(mDialog2);
                String json = (String) body;
                isFirst=false;
                JSONObject jsonObject1 = JSONObject.parseObject(json);
                // A first-page reply replaces the list object instead of clearing it, and
                // initDataViewBind builds a new adapter on it.
                listBeans = JSONArray.parseArray(jsonObject1.getString("list"), OfficeListEntity.ListBean.class);
                Log.e("pufragment", "------list-size:" + listBeans.size());
                // On an empty result the no-data panel and its message replace the list, and every
                // loading indicator is stopped here because initDataViewBind, which normally does
                // that, is not reached.
                if (listBeans.size() <= 0) {
                    if (srl_refresh != null) {
                        srl_refresh.setRefreshing(false);
                    }
                    cl_app_no_data_all.setVisibility(View.VISIBLE);
                    rcv_list.setVisibility(View.GONE);
                    tv_app_no_data_line1.setText("抱歉，未查到您满意的房源，换个条件试试吧～");
                    if(mDialog!=null){
                        DialogUtil.closeDialog(mDialog);
                    }
                    if(mDialog2!=null){
                        DialogUtil.closeDialog(mDialog2);
                    }
                    if (mDialog3 != null) {
                        DialogUtil.closeDialog(mDialog3);
                    }
                } else {
                    cl_app_no_data_all.setVisibility(View.GONE);
                    rcv_list.setVisibility(View.VISIBLE);
                    initDataViewBind(listBeans);
                }
                break;
            case 1111:
                // Re-runs the current filters and keyword from page 1; the answer arrives as code
                // 1.
                pageNum=1;
                mIOfficeNewRentFPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(),pageSize,pageNum,titleAreaId,titleTypeId,titleMianjiId,titleMonthlyId,titleTransfeeId,keyWord,rentType);
                break;
            case 1022:
                Toast.makeText(mContext, (String) body, Toast.LENGTH_SHORT).show();
                endLoadingOnError();
                break;
            case 202:
                // The body is joined to an empty string, so a body that is not a String still
                // shows as text.
                Toast.makeText(mContext, "" + body, Toast.LENGTH_SHORT).show();
                // Opens login and still ends loading, so the list is not left spinning when the
                // user comes back.
                startActivity(new Intent(mContext, LoginAllActivity.class));
                endLoadingOnError();
                break;
        }
    }

    private void endLoadingOnError() {
        // All three dialogs are closed because the failed request may have come from any of the
        // reload paths.
        DialogUtil.closeDialog(mDialog);
        DialogUtil.closeDialog(mDialog2);
        DialogUtil.closeDialog(mDialog3);
        if (srl_refresh != null) {
            srl_refresh.setRefreshing(false);
        }
        // Only load-more raises pageNum above 1, so step back to let the page be requested again.
        if (pageNum > 1 && adapter != null) {
            pageNum--;
            // Clears the guard and resets the footer so that scrolling to the end asks for the
            // same page again. For example, a failed page 3 leaves pageNum at 2, and the next
            // load-more raises it back to 3.
            isLoading = false;
            adapter.changeState(0);
        }
    }

    /**
     * Builds the popup content for the drop-down menu; the lists stay empty until initDownMenuData
     * gives them adapters.
     */
    private void initDownMenuView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);

        /***************区域************************/
        constellationView1 = inflater.inflate(R.layout.pop_arease, null);
        // Two-column list, with areas in the first column and the regions of the chosen area in
        // the second.
        lv_qy_1 = constellationView1.findViewById(R.id.lv_item_double_list_1);
        lv_qy_2 = constellationView1.findViewById(R.id.lv_item_double_list_2);

        /***************业态************************/
        constellationView2 = inflater.inflate(R.layout.pop_arease, null);
        lv_yt_1 = constellationView2.findViewById(R.id.lv_item_double_list_1);
        lv_yt_2 = constellationView2.findViewById(R.id.lv_item_double_list_2);

        /***************面积************************/
        constellationView3 = inflater.inflate(R.layout.pop_arease, null);
        lv_mj_1 = constellationView3.findViewById(R.id.lv_item_double_list_1);
        ListView lv_mj_2 = constellationView3.findViewById(R.id.lv_item_double_list_2);
        // Single-level lists hide the second column, and the price and type lists below do the
        // same.
        lv_mj_2.setVisibility(View.GONE);

        /***************租金************************/
        constellationView5 = inflater.inflate(R.layout.pop_arease, null);
        lv_zj = constellationView5.findViewById(R.id.lv_item_double_list_1);
        ListView lv_zj_2 = constellationView5.findViewById(R.id.lv_item_double_list_2);
        lv_zj_2.setVisibility(View.GONE);

        /***************类型************************/
        constellationView6 = inflater.inflate(R.layout.pop_arease, null);
        lv_lx = constellationView6.findViewById(R.id.lv_item_double_list_1);
        ListView lv_lx_2 = constellationView6.findViewById(R.id.lv_item_double_list_2);
        lv_lx_2.setVisibility(View.GONE);

        // The menu pairs each header label with the view at the same index, so this order must
        // match headers: area, type, size, price.
        popupViews.add(constellationView1);
        popupViews.add(constellationView6);
        popupViews.add(constellationView3);
        popupViews.add(constellationView5);

        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews);

    }

    /**
     * Fills the menu lists from the options reply and wires one click handler per filter. Each
     * handler stores its id, clears keyWord, resets pageNum, opens mDialog and reloads page 1 with
     * all stored filters.
     */
    private void initDownMenuData(ShopSearchDataEntity shopSearchDataEntity) {

        /****************区域**********************/
          oneAdapter = new DownMenuAreasOneAdapter(mContext, shopSearchDataEntity.getAreaList());
        lv_qy_1.setAdapter(oneAdapter);
          // The region column starts with the regions of the first area, so the area list must
          // hold at least one entry.
          twoAdapter = new DownMenuAreasTwoAdapter(mContext, shopSearchDataEntity.getAreaList().get(0).getRegionsList());
        lv_qy_2.setAdapter(twoAdapter);

        lv_qy_1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking an area switches the region column to that area's regions and replaces
                // the region listener with one that reads from areasChildBean.
                oneAdapter.setCheckItem(position);
                areasChildBean =  shopSearchDataEntity.getAreaList().get(position).getRegionsList();
                 twoAdapter = new DownMenuAreasTwoAdapter(mContext, areasChildBean);
                lv_qy_2.setAdapter(twoAdapter);
                lv_qy_2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        twoAdapter.setCheckItem(position);
                        // The tab shows the chosen region's name, or the header label when
                        // position is -1.
                        dropDownMenu.setTabText(position == -1 ? headers[0] : areasChildBean.get(position).getName());
                        dropDownMenu.closeMenu();
                        titleAreaId = areasChildBean.get(position).getId();
                        keyWord = "";
                        pageNum=1;
                        mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
                        mIOfficeNewRentFPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(),pageSize,pageNum,titleAreaId,titleTypeId,titleMianjiId,titleMonthlyId,titleTransfeeId,keyWord,rentType);
                    }
                });
            }
        });

        // Initial region listener, used until an area is picked; it reads the regions of area
        // index 0, which matches what the column shows at first.
        lv_qy_2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                twoAdapter.setCheckItem(position);
                dropDownMenu.setTabText(position == -1 ? headers[0] : shopSearchDataEntity.getAreaList().get(0).getRegionsList().get(position).getName());
                dropDownMenu.closeMenu();
                titleAreaId = shopSearchDataEntity.getAreaList().get(0).getRegionsList().get(position).getId();
                keyWord = "";
                pageNum=1;
                mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
                mIOfficeNewRentFPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(),pageSize,pageNum,titleAreaId,titleTypeId,titleMianjiId,titleMonthlyId,titleTransfeeId,keyWord,rentType);
            }
        });

        /****************面积**********************/
         mjAdapter = new DownMenuMjAdapter(mContext, shopSearchDataEntity.getMianjiList());
        lv_mj_1.setAdapter(mjAdapter);

        lv_mj_1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mjAdapter.setCheckItem(position);
                dropDownMenu.setTabText(position == -1 ? headers[2] : shopSearchDataEntity.getMianjiList().get(position).getShow_text());
                dropDownMenu.closeMenu();
                // Stores the size id from the chosen entry; the area, type and price ids are kept,
                // so filters stack.
                titleMianjiId = shopSearchDataEntity.getMianjiList().get(position).getId();
                keyWord = "";
                pageNum=1;
                mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
                mIOfficeNewRentFPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(),pageSize,pageNum,titleAreaId,titleTypeId,titleMianjiId,titleMonthlyId,titleTransfeeId,keyWord,rentType);
            }
        });


        Log.e("sssssssssssssssssss","ssssss类型："+shopSearchDataEntity.getTypeList().size());

        /****************月租金**********************/
        zjAdapter = new DownMenuYzjAdapter(mContext, shopSearchDataEntity.getDailyRentList());
        lv_zj.setAdapter(zjAdapter);


        lv_zj.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                zjAdapter.setCheckItem(position);
                dropDownMenu.setTabText(position == -1 ? headers[3] : shopSearchDataEntity.getDailyRentList().get(position).getShow_text());
                dropDownMenu.closeMenu();
                // The price tab takes the id of the chosen daily rent entry and sends it as the
                // monthly argument of the query.
                titleMonthlyId = shopSearchDataEntity.getDailyRentList().get(position).getId();
                keyWord = "";
                pageNum=1;
                mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
                mIOfficeNewRentFPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(),pageSize,pageNum,titleAreaId,titleTypeId,titleMianjiId,titleMonthlyId,titleTransfeeId,keyWord,rentType);
            }
        });

        /****************类型**********************/
        typeAdapter = new DownMenuTypeAdapter(mContext, shopSearchDataEntity.getTypeList());
        lv_lx.setAdapter(typeAdapter);

        lv_lx.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                typeAdapter.setCheckItem(position);
                dropDownMenu.setTabText(position == -1 ? headers[1] : shopSearchDataEntity.getTypeList().get(position).getD_name());
                dropDownMenu.closeMenu();
                // The type filter sends the entry's d_value, while the tab shows its d_name.
                titleTypeId = shopSearchDataEntity.getTypeList().get(position).getD_value();
                keyWord = "";
                pageNum=1;
                mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
                mIOfficeNewRentFPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(),pageSize,pageNum,titleAreaId,titleTypeId,titleMianjiId,titleMonthlyId,titleTransfeeId,keyWord,rentType);
            }
        });
        // Closes any filter-pick dialog still open when the options arrive.
        DialogUtil.closeDialog(mDialog);

    }

    /**
     * 数据展示
     *
     * @param brandListBeanList
     */
    private void initDataViewBind(List<OfficeListEntity.ListBean> brandListBeanList) {

        // Logged-in users whose type is not "1" get the "Y" flag; everyone else, including
        // logged-out users, gets "N".
        if (isUserType()) {
            adapter = new RvOfficeListAdapter(mContext, brandListBeanList,"Y");
        }else {
            adapter = new RvOfficeListAdapter(mContext, brandListBeanList,"N");
        }
        // Same end-of-data rule as the load-more reply: fewer than pageSize items means no more
        // pages. With pageSize 10, exactly 10 items leave load-more open even if the next page
        // turns out to be empty.
        if(brandListBeanList.size()<pageSize){
            adapter.changeState(2);
            isLoading = true;
        }else {
            adapter.changeState(0);
            isLoading = false;
        }
        adapter.notifyItemChanged(adapter.getItemCount());

        // Each first-page reply sets a new layout manager; the scroll listener reads the field, so
        // it always sees the current one.
        layoutManager = new LinearLayoutManager(mContext);
        if (rcv_list != null) {
            rcv_list.setLayoutManager(layoutManager);
            rcv_list.setAdapter(adapter);
        }

        if(mDialog!=null){
            DialogUtil.closeDialog(mDialog);
        }
        if (mDialog3 != null) {
            DialogUtil.closeDialog(mDialog3);
        }
        if (srl_refresh != null) {
            srl_refresh.setRefreshing(false);
        }

        adapter.setOnItemClickListener(new RvOfficeListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                    // Listings without a rent type are not opened and show a toast instead.
                    if (!TextUtils.isEmpty(brandListBeanList.get(position).getRent_type())) {
                        intentRentBuyShopDetails.putExtra("type", brandListBeanList.get(position).getRent_type());
                        intentRentBuyShopDetails.putExtra("shopId", brandListBeanList.get(position).getId());
                        intentRentBuyShopDetails.putExtra("yykf", "yes");
                        intentRentBuyShopDetails.putExtra("pinpai", "2");
                        startActivity(intentRentBuyShopDetails);
                        // Integer.valueOf needs a numeric id string; the visited map goes to the
                        // adapter so it can mark the rows that were opened.
                        mapIds.put(Integer.valueOf(brandListBeanList.get(position).getId()), true);
                        adapter.norifyDataSelector(mapIds);
                    } else {
                        Toast.makeText(mContext, "暂时无法查看", Toast.LENGTH_SHORT).show();
                    }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });


    }

    /* 上拉加载，下拉刷新 */
    private void initSwipeRefreshLayout() {
        //上拉加载
        rcv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load-more fires only when scrolling stops with the last adapter position
                // visible. For example, with 11 items a lastVisibleItem of 10 gives 10 + 1 == 11
                // and triggers it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                    if (!isLoading) {
                        // Set before the delayed call so that repeated idle events cannot queue a
                        // second request for the same page.
                        isLoading = true;
                        adapter.changeState(1);
                        new Handler().postDelayed(() -> {
                            // pageNum is raised inside the delayed task, 100 ms later; the reply
                            // comes back as code 2, and on failure endLoadingOnError steps the
                            // page back.
                            pageNum++;
                            mIOfficeNewRentFPresenter.loadShopPage(Tool.getUserAddress(mContext).getCityId(),pageSize,pageNum,titleAreaId,titleTypeId,titleMianjiId,titleMonthlyId,titleTransfeeId,keyWord,rentType);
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
        //下拉刷新
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh keeps the current filters and keyword, restarts at page 1 and
                // forgets which listings were opened; the spinner stops in the code 1 handling.
                pageNum=1;
                mapIds.clear();
                mIOfficeNewRentFPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(),pageSize,pageNum,titleAreaId,titleTypeId,titleMianjiId,titleMonthlyId,titleTransfeeId,keyWord,rentType);
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        // The check prevents a second registration when onStart runs again after the fragment
        // comes back to the foreground.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // The fragment unregisters only in onDestroy, so type 3 events still arrive while it is
        // stopped but not yet destroyed.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public boolean isUserType() {
        // Reads the stored user twice; it returns false when there is no user and also when the
        // user type is "1".
        return Tool.getUser(mContext) != null && !"1".equals(Tool.getUser(mContext).getData().getUserType());
    }


}
