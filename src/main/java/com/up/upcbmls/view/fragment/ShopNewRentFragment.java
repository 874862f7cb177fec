/*
 * Shows a paged list of shops for rent, filtered by a four-tab drop-down menu, a search keyword
 * from an EventBus event, and pull-to-refresh. fetchData asks the presenter for the filter options
 * and for page 1, and every answer comes back through response with an integer tag. Tag 333 fills
 * the menus, tag 1 replaces the list, tag 2 appends a page, tag 1111 repeats page 1, and tags 102,
 * 1022 and 202 end loading on an error. The filter ids, keyword, pageNum and isLoading are fields
 * shared by the menu listeners, the search handler, the scroll listener and the refresh listener,
 * and each of them sends these fields as they are at that moment. initEvent must create the
 * presenter before fetchData or any listener uses it.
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
import com.up.upcbmls.adapter.RvNewShopListAdapter;
import com.up.upcbmls.base.BaseFragment;
import com.up.upcbmls.entity.PuEveEntity;
import com.up.upcbmls.entity.ShopListEntity;
import com.up.upcbmls.entity.ShopSearchDataEntity;
import com.up.upcbmls.presenter.impl.ShopNewRentFPresenterImpl;
import com.up.upcbmls.presenter.inter.IShopNewRentFPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.activity.LoginAllActivity;
import com.up.upcbmls.view.activity.RentBuyShopDetailsActivity;
import com.up.upcbmls.view.diy.dropdownmenu.DropDownMenu;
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
 * 租商铺
 */
public class ShopNewRentFragment extends BaseFragment implements IShopNewRentFView {
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.rcv_list)
    RecyclerView rcv_list;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srl_refresh;
    @BindView(R.id.cl_app_no_data_all)
    ConstraintLayout cl_app_no_data_all;
    @BindView(R.id.tv_app_no_data_line1)
    TextView tv_app_no_data_line1;

    /**
     * Passed unchanged as the last argument of every list query and of the filter-options request.
     */
    private String rentType = "3";


    /**
     * Tab titles in tab order (area, type, size, price); popupViews is filled in the same order,
     * and a click at position -1 would put the matching title back on its tab.
     */
    private String headers[] = {"区域", "类型", "面积", "价格"};
    private List<View> popupViews = new ArrayList<>();
    View constellationView1, constellationView2, constellationView3, constellationView5,constellationView6;
    ListView lv_qy_1, lv_qy_2,lv_yt_1,lv_yt_2,lv_mj_1,lv_zj,lv_lx;
    ShopSearchDataEntity shopSearchDataEntity;
    //区域一级标签和区域二级适配器
    DownMenuAreasOneAdapter oneAdapter;
    DownMenuAreasTwoAdapter twoAdapter;
    //业态两级标签和相关适配器
    DownMenuYtOneAdapter ytOneAdapter;
    DownMenuYtTwoAdapter ytTwoAdapter;
    //面积标签和相关适配器
    DownMenuMjAdapter mjAdapter;
    //租金标签和相关适配器
    DownMenuYzjAdapter zjAdapter;
    //类型标签和相关适配器
    DownMenuTypeAdapter typeAdapter;
    //当前选中的一级区域下的二级区域集合
    List<ShopSearchDataEntity.AreaListBean.RegionsListBean> areasChildBean;
    List<ShopSearchDataEntity.YeTaiListBean.ChildListBean> ytChildBean;
    /**
     * Rows loaded so far: a tag 1 answer replaces this list with the new page, and a tag 2 answer
     * appends to it.
     */
    List<ShopListEntity.ListBean> listBeans = new ArrayList<>();
    /**
     * The filter ids start empty and are all reset to empty by a search event; each menu click
     * sets one id and leaves the others as they are.
     */
    private String titleAreaId = "";
    private String titleMianjiId = "";
    private String titleTypeId = "";
    private String titleMonthlyId = "";
    /**
     * No menu in this class assigns this id; only a search event sets it, resetting it to empty,
     * and every query sends it with the others.
     */
    private String titleTransfeeId = "";
    private String keyWord = "";
    /**
     * mDialog is opened by menu clicks, mDialog2 by fetchData and mDialog3 by search events; every
     * error path closes all three.
     */
    Dialog mDialog;
    Dialog mDialog2;
    Dialog mDialog3;


    //适配器对象
    RvNewShopListAdapter adapter;
    //recyclerView 时候滑动到最后一条,用于判断是否要加载下一页
    int lastVisibleItem;
    /**
     * 布局管理器
     */
    LinearLayoutManager layoutManager;
    //是否是最后一页了,防止滑动次次请求接口
    boolean isLoading;
    /**
     * A page with fewer than pageSize rows is taken as the last one. For example, 10 rows keeps
     * loading open and 6 rows ends it.
     */
    private int pageSize = 10;
    /**
     * 1-based page index; every new query resets it to 1, and only the scroll listener raises it.
     */
    private int pageNum = 1;
    /**
     * Shop ids the user has opened, mapped to true and passed to the adapter after each click;
     * pull-to-refresh clears it.
     */
    private Map<Integer, Boolean> mapIds = new HashMap<>();
    private boolean isFirst = false;
    /**
     * 查看详情Intent
     */
    Intent intentRentBuyShopDetails;


    private IShopNewRentFPresenter mIShopNewRentFPresenter;

    @Override
    protected int getLayout() {
        // Shared list layout that holds the menu, the refresh layout, the list and the no-data
        // view bound above.
        return R.layout.fragment_list_all;
    }

    @Override
    public <T> T request(int tag) {
        // Returns null for every tag; the presenter gets its inputs as call arguments instead.
        return null;
    }

    @Override
    public <T> void response(T t, int tag) {
        // The presenter reports every result here, and the tag tells which request it answers or
        // which failure happened.
        switch (tag) {
            case 333:
                // The payload is a JSON string with every filter option list for the city.
                shopSearchDataEntity = JSONObject.parseObject((String) t, ShopSearchDataEntity.class);
                initDownMenuData(shopSearchDataEntity);
                break;
            case 202:
                // Shows the server message, opens the login screen, then stops every spinner like
                // the other error tags do.
                Toast.makeText(mContext, t + "", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(mContext, LoginAllActivity.class));
                endLoadingOnError();
                break;
            case 1:
                // This closes the loading dialog opened in fetchData; the dialogs opened by filter
                // clicks and by search are closed later, in initDataViewBind, in the empty
                // branch below or on an error.
                DialogUtil.closeDialog(mDialog2);
                JSONObject json = JSONObject.parseObject((String) t);
                String str_data = json.getString("list");
                isFirst = false;
                // A first-page answer replaces the list, which drops any pages appended before.
                listBeans = JSONArray.parseArray(str_data, ShopListEntity.ListBean.class);
                Log.e("pufragment", "------list-size:" + listBeans.size());
                // initDataViewBind is skipped in this branch, so this branch must stop the refresh
                // spinner and close the dialogs itself, and it shows the no-data view instead of
                // the list.
                if (listBeans.size() <= 0) {
                    if (null != srl_refresh) {
                        srl_refresh.setRefreshing(false);
                    }
                    cl_app_no_data_all.setVisibility(View.VISIBLE);
                    rcv_list.setVisibility(View.GONE);
                    tv_app_no_data_line1.setText("抱歉，未查到您满意的房源，换个条件试试吧～");
                    if (null != mDialog) {
                        DialogUtil.closeDialog(mDialog);
                    }
                    if (null != mDialog2) {
                        DialogUtil.closeDialog(mDialog2);
                    }
                    if (null != mDialog3) {
                        DialogUtil.closeDialog(mDialog3);
                    }
                } else {
                    cl_app_no_data_all.setVisibility(View.GONE);
                    rcv_list.setVisibility(View.VISIBLE);
                    // Builds a new adapter for this page and resets the load-more state.
                    initDataViewBind(listBeans);
                }
                break;
            case 102:
                // Tags 102 and 1022 are handled the same way: show the message, then undo any
                // pending load-more.
                Toast.makeText(mContext, (String) t, Toast.LENGTH_SHORT).show();
                endLoadingOnError();
                break;
            case 1022:
                Toast.makeText(mContext, (String) t, Toast.LENGTH_SHORT).show();
                endLoadingOnError();
                break;
            case 2:
                // The rows are appended to listBeans, the same list given to the adapter in
                // initDataViewBind, so the adapter sees them without being rebuilt.
                List<ShopListEntity.ListBean> list2 = JSONArray.parseArray(JSONObject.parseObject((String) t).getString("list"), ShopListEntity.ListBean.class);
                listBeans.addAll(list2);
                Log.e("pufragment", "------list2-size:" + list2.size() + "---------listBeans.size:" + listBeans.size());
                // Example: with pageSize 10, a page of 4 rows sets the footer state to 2 and
                // isLoading to true, so the scroll listener stops asking; 10 rows sets state 0 and
                // allows the next page.
                if (list2.size() < pageSize) {
                    adapter.changeState(2);
                    isLoading = true;
                } else {
                    adapter.changeState(0);
                    isLoading = false;
                }
                break;
            case 1111:
                // Tag 1111 repeats the current first-page query with the filters and keyword as
                // they are now, starting again at page 1.
                pageNum = 1;
                mIShopNewRentFPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(), pageSize, pageNum, titleAreaId, titleTypeId, titleMianjiId, titleMonthlyId, titleTransfeeId, keyWord, rentType);
                break;
        }
    }

    /**
     * Closes all three dialogs and the refresh spinner on any failure. Example: if loading page 3
     * fails, pageNum goes back to 2, isLoading becomes false and the footer returns to state 0, so
     * the next scroll to the bottom asks for page 3 again.
     */
    private void endLoadingOnError() {
        DialogUtil.closeDialog(mDialog);
        DialogUtil.closeDialog(mDialog2);
        DialogUtil.closeDialog(mDialog3);
        if (srl_refresh != null) {
            srl_refresh.setRefreshing(false);
        }
        // Only load-more raises pageNum above 1, so step back to let the page be requested again.
        if (pageNum > 1 && adapter != null) {
            pageNum--;
            isLoading = false;
            adapter.changeState(0);
        }
    }

    @Override
    protected void initEvent() {
        // The presenter gets this fragment as its view and answers through response; the details
        // Intent is built once and reused for every click, with its extras overwritten each time.
        mIShopNewRentFPresenter = new ShopNewRentFPresenterImpl(this);
        intentRentBuyShopDetails = new Intent(mContext, RentBuyShopDetailsActivity.class);
    }

    @Override
    protected void initView() {
        // Wires the scroll and refresh listeners, so rcv_list and srl_refresh must already be
        // bound.
        initListener();
    }

    /**
     * Delivered on the main thread. Type 1 is a search: it clears every filter id, keeps the
     * keyword and requests page 1, and the answer arrives as tag 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PuEveEntity puEveEntity) {
        if (puEveEntity.getType() == 1) {
            mDialog3 = DialogUtil.createLoadingDialog(mContext, "加载中...");
            keyWord = puEveEntity.getSearch();
            titleAreaId = "";
            titleMianjiId = "";
            titleTypeId = "";
            titleMonthlyId = "";
            titleTransfeeId = "";
            pageNum = 1;
            mIShopNewRentFPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(), pageSize, pageNum, titleAreaId, titleTypeId, titleMianjiId, titleMonthlyId, titleTransfeeId, keyWord, rentType);
        }
    }

    private void initListener() {
        initSwipeRefreshLayout();
    }

    @Override
    public void fetchData() {
        // Requests the filter options (answered as tag 333), builds the empty menu views, then
        // opens mDialog2 and requests page 1 with the current filters (answered as tag 1).
        mIShopNewRentFPresenter.findShopRentSearch(Tool.getUserAddress(mContext).getCityId(), rentType);
        initDownMenuView();
        mDialog2 = DialogUtil.createLoadingDialog(mContext, "加载中...");
        mIShopNewRentFPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(), pageSize, pageNum, titleAreaId, titleTypeId, titleMianjiId, titleMonthlyId, titleTransfeeId, keyWord, rentType);
    }

    /**
     * Inflates the same two-list popup layout five times. The single-column menus (size, price,
     * type) hide their second list.
     */
    private void initDownMenuView() {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        constellationView1 = layoutInflater.inflate(R.layout.pop_arease, null, false);
        lv_qy_1 = constellationView1.findViewById(R.id.lv_item_double_list_1);
        lv_qy_2 = constellationView1.findViewById(R.id.lv_item_double_list_2);

        constellationView2 = layoutInflater.inflate(R.layout.pop_arease, null, false);
        lv_yt_1 = constellationView2.findViewById(R.id.lv_item_double_list_1);
        lv_yt_2 = constellationView2.findViewById(R.id.lv_item_double_list_2);

        constellationView3 = layoutInflater.inflate(R.layout.pop_arease, null, false);
        lv_mj_1 = constellationView3.findViewById(R.id.lv_item_double_list_1);
        ListView lv_mj_2 = constellationView3.findViewById(R.id.lv_item_double_list_2);
        lv_mj_2.setVisibility(View.GONE);

        constellationView5 = layoutInflater.inflate(R.layout.pop_arease, null, false);
        lv_zj = constellationView5.findViewById(R.id.lv_item_double_list_1);
        ListView lv_zj_2 = constellationView5.findViewById(R.id.lv_item_double_list_2);
        lv_zj_2.setVisibility(View.GONE);

        constellationView6 = layoutInflater.inflate(R.layout.pop_arease, null, false);
        lv_lx = constellationView6.findViewById(R.id.lv_item_double_list_1);
        ListView lv_lx_2 = constellationView6.findViewById(R.id.lv_item_double_list_2);
        lv_lx_2.setVisibility(View.GONE);


        //init dropdownview
        popupViews.add(constellationView1);
        popupViews.add(constellationView6);
        popupViews.add(constellationView3);
        popupViews.add(constellationView5);
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews);
    }

    /**
     * Fills the menus from the options answer; this relies on the list views that initDownMenuView
     * already created. The second area column starts with the regions of the first area, and an
     * empty area list makes get(0) throw IndexOutOfBoundsException.
     */
    private void initDownMenuData(ShopSearchDataEntity shopSearchDataEntity) {
        oneAdapter = new DownMenuAreasOneAdapter(mContext, shopSearchDataEntity.getAreaList());
        lv_qy_1.setAdapter(oneAdapter);
        twoAdapter = new DownMenuAreasTwoAdapter(mContext, shopSearchDataEntity.getAreaList().get(0).getRegionsList());
        lv_qy_2.setAdapter(twoAdapter);
        lv_qy_1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                oneAdapter.setCheckItem(position);
                // Keeps the regions of the tapped area so that the inner listener reads names and
                // ids from them and not from area 0.
                areasChildBean = shopSearchDataEntity.getAreaList().get(position).getRegionsList();
                twoAdapter = new DownMenuAreasTwoAdapter(mContext, areasChildBean);
                lv_qy_2.setAdapter(twoAdapter);
                // Replaces the default second-column listener set below, which always reads the
                // first area's regions.
                lv_qy_2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        twoAdapter.setCheckItem(position);
                        dropDownMenu.setTabText(position == -1 ? headers[0] : areasChildBean.get(position).getName());
                        dropDownMenu.closeMenu();
                        titleAreaId = areasChildBean.get(position).getId();
                        // Choosing a filter clears any search keyword but keeps the other filter
                        // ids, then restarts at page 1 behind mDialog.
                        keyWord = "";
                        pageNum = 1;
                        mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
                        mIShopNewRentFPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(), pageSize, pageNum, titleAreaId, titleTypeId, titleMianjiId, titleMonthlyId, titleTransfeeId, keyWord, rentType);
                    }
                });
            }
        });
        // Default second-column listener, used until a first-level area is tapped; it reads the
        // regions of area 0, which the second column shows at the start.
        lv_qy_2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                twoAdapter.setCheckItem(position);
                dropDownMenu.setTabText(position == -1 ? headers[0] : shopSearchDataEntity.getAreaList().get(0).getRegionsList().get(position).getName());
                dropDownMenu.closeMenu();
                titleAreaId = shopSearchDataEntity.getAreaList().get(0).getRegionsList().get(position).getId();
                keyWord = "";
                pageNum = 1;
                mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
                mIShopNewRentFPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(), pageSize, pageNum, titleAreaId, titleTypeId, titleMianjiId, titleMonthlyId, titleTransfeeId, keyWord, rentType);
            }
        });
        mjAdapter = new DownMenuMjAdapter(mContext, shopSearchDataEntity.getMianjiList());
        lv_mj_1.setAdapter(mjAdapter);
        lv_mj_1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mjAdapter.setCheckItem(position);
                dropDownMenu.setTabText(position == -1 ? headers[2] : shopSearchDataEntity.getMianjiList().get(position).getShow_text());
                dropDownMenu.closeMenu();
                titleMianjiId = shopSearchDataEntity.getMianjiList().get(position).getId();
                keyWord = "";
                pageNum = 1;
                mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
                mIShopNewRentFPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(), pageSize, pageNum, titleAreaId, titleTypeId, titleMianjiId, titleMonthlyId, titleTransfeeId, keyWord, rentType);
            }
        });
        Log.e("sssssssssssssssssss", "ssssss类型：" + shopSearchDataEntity.getTypeList().size());
        // The price tab lists the daily-rent options, and its choice is stored in titleMonthlyId.
        zjAdapter = new DownMenuYzjAdapter(mContext, shopSearchDataEntity.getDailyRentList());
        lv_zj.setAdapter(zjAdapter);
        lv_zj.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                zjAdapter.setCheckItem(position);
                dropDownMenu.setTabText(position == -1 ? headers[3] : shopSearchDataEntity.getDailyRentList().get(position).getShow_text());
                dropDownMenu.closeMenu();
                titleMonthlyId = shopSearchDataEntity.getDailyRentList().get(position).getId();
                keyWord = "";
                pageNum = 1;
                mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
                mIShopNewRentFPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(), pageSize, pageNum, titleAreaId, titleTypeId, titleMianjiId, titleMonthlyId, titleTransfeeId, keyWord, rentType);
            }
        });
        typeAdapter = new DownMenuTypeAdapter(mContext, shopSearchDataEntity.getTypeList());
        lv_lx.setAdapter(typeAdapter);
        lv_lx.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                typeAdapter.setCheckItem(position);
                dropDownMenu.setTabText(position == -1 ? headers[1] : shopSearchDataEntity.getTypeList().get(position).getD_name());
                dropDownMenu.closeMenu();
                // Type options use d_value as the query id and d_name as the tab text.
                titleTypeId = shopSearchDataEntity.getTypeList().get(position).getD_value();
                keyWord = "";
                pageNum = 1;
                mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
                mIShopNewRentFPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(), pageSize, pageNum, titleAreaId, titleTypeId, titleMianjiId, titleMonthlyId, titleTransfeeId, keyWord, rentType);
            }
        });
        DialogUtil.closeDialog(mDialog);
    }

    /**
     * Builds a new adapter for each first page, passing "Y" or "N" from isUserType, sets the
     * footer state from the page size, installs a new layout manager, and closes mDialog, mDialog3
     * and the refresh spinner.
     */
    private void initDataViewBind(final List<ShopListEntity.ListBean> brandListBeanList) {
        if (isUserType()) {
            adapter = new RvNewShopListAdapter(mContext, brandListBeanList, "Y");
        } else {
            adapter = new RvNewShopListAdapter(mContext, brandListBeanList, "N");
        }

        // Example: a first page of 7 rows with pageSize 10 sets footer state 2 and isLoading to
        // true, so scrolling never asks for page 2.
        if (brandListBeanList.size() < pageSize) {
            adapter.changeState(2);
            isLoading = true;
        } else {
            adapter.changeState(0);
            isLoading = false;
        }

        adapter.notifyItemChanged(adapter.getItemCount());
        layoutManager = new LinearLayoutManager(mContext);
        if (null != rcv_list) {
            rcv_list.setLayoutManager(layoutManager);
            rcv_list.setAdapter(adapter);
        }

        if (null != mDialog) {
            DialogUtil.closeDialog(mDialog);
        }
        if (null != mDialog3) {
            DialogUtil.closeDialog(mDialog3);
        }
        if (null != srl_refresh) {
            srl_refresh.setRefreshing(false);
        }
        // A shop opens only when its rent type is not empty; the rent type and id are sent as
        // extras, and the shop id is then marked as opened in mapIds.
        adapter.setOnItemClickListener(new RvNewShopListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                if (!TextUtils.isEmpty(brandListBeanList.get(pos).getRent_type())) {
                    intentRentBuyShopDetails.putExtra("type", brandListBeanList.get(pos).getRent_type());
                    intentRentBuyShopDetails.putExtra("shopId", brandListBeanList.get(pos).getId());
                    intentRentBuyShopDetails.putExtra("yykf", "yes");
                    intentRentBuyShopDetails.putExtra("pinpai", "2");
                    startActivity(intentRentBuyShopDetails);
                    // The shop id string is parsed with Integer.valueOf, so an id that is not
                    // numeric throws NumberFormatException here.
                    mapIds.put(Integer.valueOf(brandListBeanList.get(pos).getId()), true);
                    adapter.norifyDataSelector(mapIds);
                } else {
                    Toast.makeText(mContext, "此商铺暂时无法查看", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onItemLongClick(View view, int pos) {

            }
        });
    }

    /**
     * 初始化 刷新
     */
    private void initSwipeRefreshLayout() {
        // When scrolling stops with the last adapter position visible, the next page is requested.
        // Example: with 11 items, lastVisibleItem 10 gives 10 + 1 == 11 and starts the load.
        rcv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                    if (!isLoading) {
                        // isLoading is set before the delay, so more idle events during the 100 ms
                        // wait cannot queue duplicate requests.
                        isLoading = true;
                        adapter.changeState(1);
                        new Handler().postDelayed(() -> {
                            // 延时 100ms 后加载下一页
                            pageNum++;
                            // loadShopPage is answered as tag 2 (append), or by an error tag that
                            // moves pageNum back.
                            mIShopNewRentFPresenter.loadShopPage(Tool.getUserAddress(mContext).getCityId(), pageSize, pageNum, titleAreaId, titleTypeId, titleMianjiId, titleMonthlyId, titleTransfeeId, keyWord, rentType);
                        }, 100L);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Updated on every scroll step, so the idle check uses the latest position.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });

        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 with the current filters and keyword, and clears
                // the opened-shop marks; the tag 1 answer stops the spinner.
                pageNum = 1;
                mapIds.clear();
                mIShopNewRentFPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(), pageSize, pageNum, titleAreaId, titleTypeId, titleMianjiId, titleMonthlyId, titleTransfeeId, keyWord, rentType);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is checked first so that repeated onStart calls do not register twice;
        // onDestroy removes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public boolean isUserType() {
        // True only when a user is stored and their userType is not "1"; with no stored user this
        // returns false, so the adapter gets "N".
        return Tool.getUser(mContext) != null && !"1".equals(Tool.getUser(mContext).getData().getUserType());
    }
}
