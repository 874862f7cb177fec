/*
 * Shows a paged list of shops for rent or for sale, with four drop-down filter tabs, a keyword
 * search screen, pull-to-refresh and load-more on scroll. initEvent reads the "type" extra to pick
 * rent or sale mode, then asks the presenter for the filter data and for page 1. Each answer comes
 * back through response(data, code), which dispatches on the code: it rebuilds the list, appends a
 * page, builds the filter lists or opens a shop. The filter ids, keyWord and pageNum fields are
 * the shared query state that every list request sends. Each filter pick clears keyWord and
 * restarts at page 1, and a keyword search clears the filter ids.
 */
package com.up.upcbmls.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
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

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.umeng.analytics.MobclickAgent;
import com.up.upcbmls.R;
import com.up.upcbmls.adapter.DownMenuAreasOneAdapter;
import com.up.upcbmls.adapter.DownMenuAreasTwoAdapter;
import com.up.upcbmls.adapter.DownMenuMjAdapter;
import com.up.upcbmls.adapter.DownMenuTypeAdapter;
import com.up.upcbmls.adapter.DownMenuYtOneAdapter;
import com.up.upcbmls.adapter.DownMenuYtTwoAdapter;
import com.up.upcbmls.adapter.DownMenuYzjAdapter;
import com.up.upcbmls.adapter.DownMenuZrfAdapter;
import com.up.upcbmls.adapter.RvShopListAdapter;
import com.up.upcbmls.base.BaseActivity3;
import com.up.upcbmls.entity.ShopListEntity;
import com.up.upcbmls.entity.ShopSearchDataEntity;
import com.up.upcbmls.presenter.impl.GetNumberImpl;
import com.up.upcbmls.presenter.impl.RentBuyShopAPresenterImpl;
import com.up.upcbmls.presenter.inter.IRentBuyShopAPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.MyDialog;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.diy.dropdownmenu.DropDownMenu;
import com.up.upcbmls.view.inter.IGetNumberFView;
import com.up.upcbmls.view.inter.IRentBuyShopAView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RentBuyShopActivity extends BaseActivity3 implements View.OnClickListener, IRentBuyShopAView , IGetNumberFView {

    @BindView(R.id.rl_app_title_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.rl_fragment_home_search)
    RelativeLayout rl_fragment_home_search;
    @BindView(R.id.tv_fragment_home_search_text)
    TextView tv_fragment_home_search_text;

    @BindView(R.id.cl_app_no_data_all)
    ConstraintLayout cl_app_no_data_all;
    @BindView(R.id.tv_app_no_data_line1)
    TextView tv_app_no_data_line1;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.rcv_list)
    RecyclerView rcv_list;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srl_refresh;
    /**
     * Either "rent" or "buy". initDownMenuView reads it to choose which popups make up the four
     * tabs, so initEvent sets it before that call.
     */
    private String type="rent";
    /**
     * Sent with every list request and passed to the search screen. "1" goes with rent mode and
     * "2" with sale mode.
     */
    private String rentType="1";
    /**
     * Tab titles, used in this order by setDropDownMenu. A tab falls back to one of these titles
     * when its selection position is -1.
     */
    private String[]headers = {"区域", "业态", "面积", "价格"};
    /**
     * Second-level area rows for the left-hand area row picked last. The right-hand click listener
     * that is installed after a left tap reads from this list.
     */
    List<ShopSearchDataEntity.AreaListBean.RegionsListBean>  areasChildBean;
    /**
     * Second-level business-type rows for the left-hand row picked last. It plays the same role as
     * areasChildBean in the business-type popup.
     */
    List<ShopSearchDataEntity.YeTaiListBean.ChildListBean> ytChildBean;
    /**
     * One popup per header. Its order must match headers, because the menu pairs them by position.
     */
    private List<View> popupViews=new ArrayList<>();
    // 上面筛选数据
    private String titleAreaId="";
    /**
     * Shared by the business-type picker in rent mode and the type picker in sale mode. Whichever
     * was tapped last sets it.
     */
    private String titleTypeId="";
    private String titleMianjiId="";
    /**
     * The monthly-rent and transfer-fee lists both live under the price tab, but each keeps its
     * own id. Picking one leaves any earlier pick in the other in place.
     */
    private String titleMonthlyId="";
    private String titleTransfeeId="";
    /**
     * Price filter id, set only by the sale-mode price list.
     */
    private String titlezjId="";
    /**
     * Search keyword from SearchShopActivity. Every filter pick resets it to an empty string.
     */
    private String keyWord="";
    /**
     * A page that returns fewer than these 10 rows is treated as the last page.
     */
    private int pageSize = 10;
    /**
     * Set to 1 for each new query and raised by one just before each load-more request.
     */
    private int pageNum = 1;
    private IRentBuyShopAPresenter mIRentBuyShopAPresenter;
    RvShopListAdapter adapter;
    /**
     * Maps the ids of shops opened from this list to true, and is handed to the adapter after each
     * opening. Only pull-to-refresh clears it.
     */
    private Map<Integer, Boolean> mapIds = new HashMap<>();
    private boolean isFirst = false;
    /**
     * True while a load-more request is pending or after the last page has arrived. The scroll
     * listener will not start another load while it is true.
     */
    boolean isLoading;
    LinearLayoutManager layoutManager;
    /**
     * Refreshed from layoutManager on every scroll event and compared with the adapter size when
     * scrolling stops.
     */
    int lastVisibleItem;
    /**
     * Page 1 replaces this list and code 2 appends to it.
     */
    List<ShopListEntity.ListBean> listBeans=new ArrayList<>();
    //加载中对话框
    Dialog mDialog;
    Dialog mDialog2;
    Dialog mDialog3;
    private GetNumberImpl getNumber;
    /**
     * Id and rent_type of the shop tapped last. The code 9999 branch of response reads both, so
     * the item click stores them before it starts the lookup.
     */
    private String id;
    private String rent_type;
    /**
     * Built once in initEvent and reused for every opening. The extras are overwritten each time.
     */
    Intent intentRentBuyShopDetails;

            //下拉菜单
    DownMenuAreasOneAdapter oneAdapter;
    DownMenuAreasTwoAdapter twoAdapter;
    DownMenuMjAdapter mjAdapter;
    DownMenuTypeAdapter typeAdapter;
    DownMenuYzjAdapter yzjAdapter;
    DownMenuZrfAdapter zrfAdapter;
    DownMenuYtOneAdapter ytOneAdapter;
    DownMenuYtTwoAdapter ytTwoAdapter;
    /**
     * The sale-mode price list reuses the monthly-rent adapter class, fed with getPriceList.
     */
    DownMenuYzjAdapter zjAdapter;
    /**
     * Popup views: 1 for area, 2 for business type (rent), 3 for floor area, 4 for rent and
     * transfer fee, 5 for sale price and 6 for sale type.
     */
    View constellationView1;
    View constellationView2;
    View constellationView3;
    View constellationView4;
    View constellationView5;
    View constellationView6;

    ListView lv_zj;
    ListView lv_qy_1;
    ListView lv_qy_2;
    ListView lv_yt_1;
    ListView lv_yt_2;
    ListView lv_mj_1;
    ListView lv_yzj;
    TextView tv_yzj;
    ListView lv_zrf;
    TextView tv_zrf;
    ListView lv_lx;

    /**
     * The filter data parsed last. The list click handlers read it when a row is tapped, not when
     * they are created.
     */
    ShopSearchDataEntity  shopSearchDataEntity;
    /**
     * Order matters here. The presenter and mDialog must exist before the first requests, type and
     * rentType must be set before initDownMenuView, and the list request goes out before the
     * scroll and refresh listeners are attached.
     */
    @Override
    protected void initEvent() {
        rl_app_title_return.setOnClickListener(this);
        rl_fragment_home_search.setOnClickListener(this);
        intentRentBuyShopDetails = new Intent(mContext, RentBuyShopDetailsActivity.class);
        mIRentBuyShopAPresenter = new RentBuyShopAPresenterImpl(this);
        getNumber = new GetNumberImpl(this);
        mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
        // A missing extra, or any value other than "buy", falls back to rent mode. For example,
        // "buy" gives the sale hint text, findShopSaleSearch and rentType "2".
        if(getIntent().getStringExtra("type") != null){
            if(getIntent().getStringExtra("type").equals("buy")){
                type="buy";
                tv_fragment_home_search_text.setText("请搜索在售铺源");
                mIRentBuyShopAPresenter.findShopSaleSearch(Tool.getUserAddress(mContext).getCityId());
                rentType="2";
            }else {
                type="rent";
                tv_fragment_home_search_text.setText("请搜索在租铺源");
                mIRentBuyShopAPresenter.findShopRentSearch(Tool.getUserAddress(mContext).getCityId());
                rentType="1";
            }
        }else {
            type="rent";
            tv_fragment_home_search_text.setText("请搜索在租铺源");
            mIRentBuyShopAPresenter.findShopRentSearch(Tool.getUserAddress(mContext).getCityId());
            rentType="1";
        }
                //下拉菜单视图
        initDownMenuView();

        //初始化数据
        mDialog2 = DialogUtil.createLoadingDialog(mContext, "加载中...");
        // First page with every filter id and keyWord empty. The answer arrives as code 1.
        mIRentBuyShopAPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(),pageSize,pageNum,titleAreaId,titleTypeId,titleMianjiId,titleMonthlyId,titleTransfeeId,titlezjId,keyWord,rentType);
        // Attaches load-more and pull-to-refresh, and both reuse the same query fields.
        initSwipeRefreshLayout();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_rent_buy_shop;
    }

    @Override
    public <T> T request(int type) {
        return null;
    }

    /**
     * Inflates all six popups in both modes, so every ListView field is non-null when
     * initDownMenuData runs, whichever mode is used. Only four of them go into the menu.
     */
    private void initDownMenuView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        //区域
        constellationView1 = inflater.inflate(R.layout.pop_arease, null, false);
        lv_qy_1 = (ListView) constellationView1.findViewById(R.id.lv_item_double_list_1);
        lv_qy_2 = (ListView) constellationView1.findViewById(R.id.lv_item_double_list_2);
        //业态
        constellationView2= inflater.inflate(R.layout.pop_arease, null, false);
        lv_yt_1 = (ListView) constellationView2.findViewById(R.id.lv_item_double_list_1);
        lv_yt_2 = (ListView) constellationView2.findViewById(R.id.lv_item_double_list_2);
        //面积
        constellationView3= inflater.inflate(R.layout.pop_arease, null, false);
        lv_mj_1 = (ListView) constellationView3.findViewById(R.id.lv_item_double_list_1);
        // pop_arease has two columns, so the single-column popups (floor area, sale price, sale
        // type) hide the second list.
        ListView  lv_mj_2 = (ListView) constellationView3.findViewById(R.id.lv_item_double_list_2);
        lv_mj_2.setVisibility(View.GONE);
        //月租金,转让费
        constellationView4= inflater.inflate(R.layout.pop_money, null, false);
        tv_yzj = (TextView) constellationView4.findViewById(R.id.tv_pop_money_yzj);
        lv_yzj = (ListView)constellationView4. findViewById(R.id.lv_item_double_list_1);
        tv_zrf = (TextView)constellationView4.findViewById(R.id.tv_pop_money_zrf);
        lv_zrf = (ListView)constellationView4.findViewById(R.id.lv_item_double_list_2);

        //价格 购买
        constellationView5= inflater.inflate(R.layout.pop_arease, null, false);
        lv_zj = (ListView)constellationView5. findViewById(R.id.lv_item_double_list_1);
        ListView  lv_zj_2 = (ListView) constellationView5.findViewById(R.id.lv_item_double_list_2);
        lv_zj_2.setVisibility(View.GONE);


        //类型 购买
        constellationView6 = inflater.inflate(R.layout.pop_arease, null, false);
        lv_lx = (ListView) constellationView6. findViewById(R.id.lv_item_double_list_1);
        ListView  lv_lx_2 = (ListView) constellationView6.findViewById(R.id.lv_item_double_list_2);
        lv_lx_2.setVisibility(View.GONE);

        // Headers are the same in both modes, so in sale mode tabs 1 and 3 show the type and
        // sale-price popups under the titles at those positions.
        if(type.equals("buy")){
            popupViews.add(constellationView1);
            popupViews.add(constellationView6);
            popupViews.add(constellationView3);
            popupViews.add(constellationView5);
            Log.e("sssssssssssssssssss","buy："+popupViews.size());
        }else {
            popupViews.add(constellationView1);
            popupViews.add(constellationView2);
            popupViews.add(constellationView3);
            popupViews.add(constellationView4);
        }


        //设置顶部标题数据
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews);

    }

    @Override
    public void onClick(View v) {
        // The search result comes back with request code 1, and onActivityResult acts on it only
        // when the result code is also 1.
        switch (v.getId()) {
            case R.id.rl_app_title_return:
                finish();
                break;
            case R.id.rl_fragment_home_search:
                //搜索框跳转
                Intent intent = new Intent(this, SearchShopActivity.class);
                intent.putExtra("source", "shop");
                // Passes the rent or sale mode on, so the search screen knows which kind of shop
                // to search.
                intent.putExtra("type", rentType);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or result code is ignored, including a cancelled search.
        if (requestCode == 1 && resultCode == 1) {
            // Closed by initDataViewBind, or by the empty-list branch of response.
            mDialog3 = DialogUtil.createLoadingDialog(mContext, "加载中...");
            // A keyword search clears all six filter ids and starts again at page 1. The dropdown
            // tab texts are not touched here.
            keyWord = data.getStringExtra("keyWord");
            tv_fragment_home_search_text.setText(keyWord);
            titleAreaId="";
            titleTypeId="";
            titleMianjiId="";
            titleMonthlyId="";
            titleTransfeeId="";
            titlezjId="";
            pageNum = 1;
            mIRentBuyShopAPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(),pageSize,pageNum,titleAreaId,titleTypeId,titleMianjiId,titleMonthlyId,titleTransfeeId,titlezjId,keyWord,rentType);
        }
    }

    @Override
    public <T> void response(T data, int code) {
        switch (code){
            case 1:
                // Code 1 answers any page-1 request (start, filter pick, search, refresh or 1111).
                // Its payload is a JSON object whose "list" array holds the shops.
                DialogUtil.closeDialog(mDialog2);
                //初始化铺源列表
                String checkListData = (String) data;
                isFirst = false;
                JSONObject objCheck = JSONObject.parseObject(checkListData);
                listBeans = JSONArray.parseArray(objCheck.getString("list"), ShopListEntity.ListBean.class);
                Log.e("pufragment", "------list-size:" + listBeans.size());
                // With no rows, the list is hidden and the no-data panel is shown, the refresh
                // spinner stops and all three loading dialogs are closed. The old adapter is left
                // in place.
                if (listBeans.size() <= 0) {
                    if(srl_refresh != null) {
                        srl_refresh.setRefreshing(false);
                    }
                    cl_app_no_data_all.setVisibility(View.VISIBLE);
                    rcv_list.setVisibility(View.GONE);
                    tv_app_no_data_line1.setText("抱歉，未查到您满意的房源，换个条件试试吧～");
                    if (mDialog != null) {
                        DialogUtil.closeDialog(mDialog);
                    }
                    if (mDialog2 != null) {
                        DialogUtil.closeDialog(mDialog2);
                    }
                    if (mDialog3 != null) {
                        DialogUtil.closeDialog(mDialog3);
                    }
                } else {
                    cl_app_no_data_all.setVisibility(View.GONE);
                    rcv_list.setVisibility(View.VISIBLE);
                    // A non-empty page 1 always builds a new adapter rather than updating the old
                    // one.
                    initDataViewBind(listBeans);
                }
                break;
            // Next page from loadShopPage, appended to listBeans. With pageSize 10, a reply of 7
            // rows sets footer state 2 and leaves isLoading true, so no more loads start. A reply
            // of 10 rows sets state 0 and clears isLoading.
            case 2:
                //请求更多页码对应的数据
                String listViewData = (String) data;
                JSONObject obj = JSONObject.parseObject(listViewData);
                List<ShopListEntity.ListBean> list2 = JSONArray.parseArray(obj.getString("list"), ShopListEntity.ListBean.class);
                listBeans.addAll(list2);
                Log.e("pufragment", "------list2-size:" + list2.size() + "---------listBeans.size:" + listBeans.size());
                if (list2.size() < pageSize) {
                    //加载到底啦
                    adapter.changeState(2);
                    isLoading = true;
                } else {
                    adapter.changeState(0);
                    isLoading = false;
                }
                break;
            // Opens the dialog that leads to the membership screen.
            case 8888:
                showDialog();
                break;
            // Opens the details screen for the shop saved at item click, then marks that shop in
            // mapIds. id must be a decimal integer string, since Integer.valueOf parses it.
            case 9999:
                intentRentBuyShopDetails.putExtra("type", rent_type);
                intentRentBuyShopDetails.putExtra("shopId", id);
                startActivity(intentRentBuyShopDetails);
                mapIds.put(Integer.valueOf(id), true);
                adapter.norifyDataSelector(mapIds);
                break;
            // Shows the message and opens the login screen.
            case 202:
                Toast.makeText(mContext, "" + data, Toast.LENGTH_SHORT).show();
                startActivity(new Intent(mContext, LoginAllActivity.class));
                break;
            // Builds the filter lists through the sale branch (type 1): price list and type list.
            case 444:
                shopSearchDataEntity = JSONObject.parseObject((String) data, ShopSearchDataEntity.class);
                initDownMenuData(shopSearchDataEntity,1);
                break;
            // Codes 102 and 1022 only show the message text.
            case 102:
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                break;
            case 1022:
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                break;
            // Builds the filter lists through the rent branch (type 0): monthly rent, transfer fee
            // and business type.
            case 333:
                shopSearchDataEntity = JSONObject.parseObject((String) data, ShopSearchDataEntity.class);
                initDownMenuData(shopSearchDataEntity,0);
                break;
            // Sends selectShopPage again with the current filters, keyword and pageNum.
            case 1111:
                mIRentBuyShopAPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(),pageSize,pageNum,titleAreaId,titleTypeId,titleMianjiId,titleMonthlyId,titleTransfeeId,titlezjId,keyWord,rentType);
                break;
        }

    }

    /**
     * The type parameter hides the field of the same name: 0 builds the rent-only lists and any
     * other value builds the sale-only lists. The area and floor-area lists are built in both
     * cases. getAreaList must have at least one entry, and in rent mode getYeTaiList must too,
     * because both are read at index 0.
     */
    private void initDownMenuData(ShopSearchDataEntity shopSearchDataEntity,int type) {
        Log.e("sssssssssssssssssss","ssssss面积："+shopSearchDataEntity.getMianjiList().size());
        oneAdapter = new DownMenuAreasOneAdapter(mContext, shopSearchDataEntity.getAreaList());
        lv_qy_1.setAdapter(oneAdapter);
        //初始化右侧列表数据
        twoAdapter = new DownMenuAreasTwoAdapter(mContext, shopSearchDataEntity.getAreaList().get(0).getRegionsList());
        lv_qy_2.setAdapter(twoAdapter);
        //设置item的点击事件
        lv_qy_1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int if_select_district_position, long id) {
                //设置item的选中状态,不然没有点击效果
                oneAdapter.setCheckItem(if_select_district_position);
                //设置右侧列表数据
                areasChildBean = shopSearchDataEntity.getAreaList().get(if_select_district_position).getRegionsList();
                //初始化右侧列表数据
                twoAdapter = new DownMenuAreasTwoAdapter(mContext, areasChildBean);
                //设置右侧列表数据
                lv_qy_2.setAdapter(twoAdapter);
                //设置item的点击事件
                lv_qy_2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int if_select_areas_position, long id) {
                        //设置item的选中状态,不然没有点击效果
                        twoAdapter.setCheckItem(if_select_areas_position);
                        //设置标题
                        if (if_select_areas_position == -1) {
                            dropDownMenu.setTabText(headers[0]);
                        } else {
                            dropDownMenu.setTabText(areasChildBean.get(if_select_areas_position).getName());
                        }
                        dropDownMenu.closeMenu();
                        // For example, after tapping left row 2 and then right row 0, titleAreaId
                        // becomes the id of areaList[2].regionsList[0].
                        titleAreaId= areasChildBean.get(if_select_areas_position).getId();
                        keyWord="";
                        pageNum=1;
                        // A new loading dialog for this request. initDataViewBind or the
                        // empty-list branch closes it.
                        mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
                        mIRentBuyShopAPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(),
                                pageSize,pageNum,titleAreaId,titleTypeId,titleMianjiId,titleMonthlyId,titleTransfeeId,titlezjId,keyWord,rentType);
                    }
                });
            }
        });
        //右侧listview设置position
        lv_qy_2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int if_select_areas_position, long id) {
                //设置item的选中状态,不然没有点击效果
                twoAdapter.setCheckItem(if_select_areas_position);
                //设置标题
                if (if_select_areas_position == -1) {
                    dropDownMenu.setTabText(headers[0]);
                } else {
                    dropDownMenu.setTabText(shopSearchDataEntity.getAreaList().get(0).getRegionsList().get(if_select_areas_position).getName());
                }
                dropDownMenu.closeMenu();
                titleAreaId=shopSearchDataEntity.getAreaList().get(0).getRegionsList().get(if_select_areas_position).getId();
                keyWord="";
                pageNum=1;
                mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
                mIRentBuyShopAPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(),
                        pageSize,pageNum,titleAreaId,titleTypeId,titleMianjiId,titleMonthlyId,titleTransfeeId,titlezjId,keyWord,rentType);
            }
        });



        //面积
        mjAdapter = new DownMenuMjAdapter(mContext, shopSearchDataEntity.getMianjiList());
        lv_mj_1.setAdapter(mjAdapter);
        //设置item的点击事件
        lv_mj_1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //设置item的选中状态,不然没有点击效果
                mjAdapter.setCheckItem(position);
                //设置标题
                if (position == -1) {
                    dropDownMenu.setTabText(headers[2]);
                } else {
                    dropDownMenu.setTabText(shopSearchDataEntity.getMianjiList().get(position).getShow_text());
                }
                dropDownMenu.closeMenu();
                titleMianjiId = shopSearchDataEntity.getMianjiList().get(position).getId();
                keyWord="";
                pageNum=1;
                mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
                mIRentBuyShopAPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(),
                        pageSize,pageNum,titleAreaId,titleTypeId,titleMianjiId,titleMonthlyId,titleTransfeeId,titlezjId,keyWord,rentType);
            }
        });
        // Rent-only lists.
        if(type==0){
            yzjAdapter = new DownMenuYzjAdapter(mContext, shopSearchDataEntity.getMonthlyRentList());
            lv_yzj.setAdapter(yzjAdapter);
            zrfAdapter = new DownMenuZrfAdapter(mContext, shopSearchDataEntity.getTransFeeList());
            lv_zrf.setAdapter(zrfAdapter);
            // The price popup opens with the monthly-rent list shown and the transfer-fee list
            // hidden. The two labels switch which list is visible.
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
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Analytics event recorded for each monthly-rent pick.
                    MobclickAgent.onEvent(mContext,"shops_list_tab_price_click","商铺_价格筛选项_点击");
                    //设置item的选中状态,不然没有点击效果
                    yzjAdapter.setCheckItem(position);
                    //设置标题
                    if (position == -1) {
                        dropDownMenu.setTabText(headers[3]);
                    } else {
                        dropDownMenu.setTabText(shopSearchDataEntity.getMonthlyRentList().get(position).getShow_text());
                    }
                    dropDownMenu.closeMenu();
                    // Only titleMonthlyId changes, so an earlier transfer-fee pick stays in the
                    // query.
                    titleMonthlyId = shopSearchDataEntity.getMonthlyRentList().get(position).getId();
                    keyWord="";
                    pageNum=1;
                    mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
                    mIRentBuyShopAPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(),
                            pageSize,pageNum,titleAreaId,titleTypeId,titleMianjiId,titleMonthlyId,titleTransfeeId,titlezjId,keyWord,rentType);
                }
            });
            tv_zrf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lv_zrf.setVisibility(View.VISIBLE);
                    tv_zrf.setTextColor(getResources().getColor(R.color.color_64abff));
                    lv_yzj.setVisibility(View.GONE);
                    tv_yzj.setTextColor(getResources().getColor(R.color.color_898989));
                }
            });
            lv_zrf.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    //设置item的选中状态,不然没有点击效果
                    zrfAdapter.setCheckItem(position);
                    //设置标题
                    if (position == -1) {
                        dropDownMenu.setTabText(headers[3]);
                    } else {
                        dropDownMenu.setTabText(shopSearchDataEntity.getTransFeeList().get(position).getShow_text());
                    }
                    dropDownMenu.closeMenu();
                    // Only titleTransfeeId changes, so an earlier monthly-rent pick stays in the
                    // query.
                    titleTransfeeId = shopSearchDataEntity.getTransFeeList().get(position).getId();
                    keyWord="";
                    pageNum=1;
                    mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
                    mIRentBuyShopAPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(),
                            pageSize,pageNum,titleAreaId,titleTypeId,titleMianjiId,titleMonthlyId,titleTransfeeId,titlezjId,keyWord,rentType);
                }
            });

            //业态
            ytOneAdapter = new DownMenuYtOneAdapter(mContext, shopSearchDataEntity.getYeTaiList());
            lv_yt_1.setAdapter(ytOneAdapter);
            //初始化右侧列表数据
            ytTwoAdapter = new DownMenuYtTwoAdapter(mContext, shopSearchDataEntity.getYeTaiList().get(0).getChildrenList());
            lv_yt_2.setAdapter(ytTwoAdapter);
            //设置item的点击事件
            lv_yt_1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int if_select_district_position, long id) {
                    //设置item的选中状态,不然没有点击效果
                    ytOneAdapter.setCheckItem(if_select_district_position);
                    //设置右侧列表数据
                    ytChildBean = shopSearchDataEntity.getYeTaiList().get(if_select_district_position).getChildrenList();
                    //初始化右侧列表数据
                    ytTwoAdapter = new DownMenuYtTwoAdapter(mContext, ytChildBean);
                    //设置右侧列表数据
                    lv_yt_2.setAdapter(ytTwoAdapter);
                    //设置item的点击事件
                    lv_yt_2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int if_select_yeTai_position, long id) {
                            // Analytics event recorded for each business-type pick made after a
                            // left tap.
                            MobclickAgent.onEvent(mContext,"shops_list_tab_career_click","商铺_业态筛选项_点击");
                            //设置item的选中状态,不然没有点击效果
                            ytTwoAdapter.setCheckItem(if_select_yeTai_position);
                            //设置标题
                            if (if_select_yeTai_position == -1) {
                                dropDownMenu.setTabText(headers[0]);
                            } else {
                                dropDownMenu.setTabText(ytChildBean.get(if_select_yeTai_position).getName());
                            }
                            dropDownMenu.closeMenu();
                            // Business-type picks write the same titleTypeId field that the
                            // sale-mode type list uses.
                            titleTypeId= ytChildBean.get(if_select_yeTai_position).getId();
                            keyWord="";
                            pageNum=1;
                            mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
                            mIRentBuyShopAPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(),
                                    pageSize,pageNum,titleAreaId,titleTypeId,titleMianjiId,titleMonthlyId,titleTransfeeId,titlezjId,keyWord,rentType);
                        }
                    });
                }
            });
            //右侧listview设置position
            lv_yt_2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int if_select_ytCf_position, long id) {
                    //设置item的选中状态,不然没有点击效果
                    ytTwoAdapter.setCheckItem(if_select_ytCf_position);
                    //设置标题
                    if (if_select_ytCf_position == -1) {
                        dropDownMenu.setTabText(headers[1]);
                    } else {
                            dropDownMenu.setTabText(shopSearchDataEntity.getYeTaiList().get(0).getChildrenList().get(if_select_ytCf_position).getName());
                    }
                    dropDownMenu.closeMenu();
                    titleTypeId=shopSearchDataEntity.getYeTaiList().get(0).getChildrenList().get(if_select_ytCf_position).getId();
                    keyWord="";
                    pageNum=1;
                    mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
                    mIRentBuyShopAPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(),
                            pageSize,pageNum,titleAreaId,titleTypeId,titleMianjiId,titleMonthlyId,titleTransfeeId,titlezjId,keyWord,rentType);
                }
            });
            Log.e("sssssssssssssssssss","ssssss业态："+shopSearchDataEntity.getYeTaiList().size());
        }else {
            // Sale-only lists: price and type.
            Log.e("sssssssssssssssssss","ssssss类型："+shopSearchDataEntity.getTypeList().size());
            zjAdapter = new DownMenuYzjAdapter(mContext, shopSearchDataEntity.getPriceList());
            lv_zj.setAdapter(zjAdapter);
            //设置item的点击事件
            lv_zj.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    //设置item的选中状态,不然没有点击效果
                    zjAdapter.setCheckItem(position);
                    //设置标题
                    if (position == -1) {
                        dropDownMenu.setTabText(headers[3]);
                    } else {
                        dropDownMenu.setTabText(shopSearchDataEntity.getPriceList().get(position).getShow_text());
                    }
                    dropDownMenu.closeMenu();
                    // Sale price goes into titlezjId, which the rent lists never set.
                    titlezjId = shopSearchDataEntity.getPriceList().get(position).getId();
                    keyWord="";
                    pageNum=1;
                    mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
                    mIRentBuyShopAPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(),
                            pageSize,pageNum,titleAreaId,titleTypeId,titleMianjiId,titleMonthlyId,titleTransfeeId,titlezjId,keyWord,rentType);
                }
            });

            //类型
            typeAdapter = new DownMenuTypeAdapter(mContext, shopSearchDataEntity.getTypeList());
            lv_lx.setAdapter(typeAdapter);
            //设置item的点击事件
            lv_lx.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    //设置item的选中状态,不然没有点击效果
                    typeAdapter.setCheckItem(position);
                    //设置标题
                    if (position == -1) {
                        dropDownMenu.setTabText(headers[1]);
                    } else {
                        dropDownMenu.setTabText(shopSearchDataEntity.getTypeList().get(position).getD_name());
                    }
                    dropDownMenu.closeMenu();
                    // The filter value is getD_value and the tab text is getD_name, not the id and
                    // show text the other lists use.
                    titleTypeId = shopSearchDataEntity.getTypeList().get(position).getD_value();
                    keyWord="";
                    pageNum=1;
                    mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
                    mIRentBuyShopAPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(),
                            pageSize,pageNum,titleAreaId,titleTypeId,titleMianjiId,titleMonthlyId,titleTransfeeId,titlezjId,keyWord,rentType);
                }
            });
        }

        // Closes the loading dialog created in initEvent once the filter lists are ready.
        DialogUtil.closeDialog(mDialog);
    }


    /**
     * Builds a new adapter for page 1 and installs it with a new layout manager. The scroll
     * listener reads the layoutManager field, so it always follows the manager installed last.
     */
    private void initDataViewBind(List<ShopListEntity.ListBean> brandListBeanList) {
        // "Y" is passed only when isUserType is true, that is, a stored user whose userType is not
        // "1".
        if (isUserType()) {
            adapter = new RvShopListAdapter(mContext, brandListBeanList, "Y");
        } else {
            adapter = new RvShopListAdapter(mContext, brandListBeanList, "N");
        }
        // Same end-of-list rule as code 2: fewer than pageSize rows, for example 4, sets footer
        // state 2 and blocks load-more.
        if (brandListBeanList.size() < pageSize) {
            //加载到底啦
            adapter.changeState(2);
            isLoading = true;
        } else {
            adapter.changeState(0);
            isLoading = false;
        }
        adapter.notifyItemChanged(adapter.getItemCount());
        layoutManager = new LinearLayoutManager(mContext);
        // null checks cover the case where the view fields are not bound yet.
        if (rcv_list != null) {
            rcv_list.setLayoutManager(layoutManager);
            rcv_list.setAdapter(adapter);
        }
        // Closes the dialogs from a filter pick or a search. mDialog2 is closed earlier, in
        // response.
        if (mDialog != null) {
            DialogUtil.closeDialog(mDialog);
        }
        if (mDialog3 != null) {
            DialogUtil.closeDialog(mDialog3);
        }
        // Stops the spinner when page 1 came from pull-to-refresh.
        if (srl_refresh != null) {
            srl_refresh.setRefreshing(false);
        }
        adapter.setOnItemClickListener(new RvShopListAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // A shop with an empty rent_type only shows a toast. Otherwise its rent_type and
                // id are stored before getNumber runs, because the code 9999 branch of response
                // reads them.
                if (!TextUtils.isEmpty(brandListBeanList.get(position).getRent_type())) {
                    rent_type = brandListBeanList.get(position).getRent_type();
                    id = brandListBeanList.get(position).getId();
                    getNumber.getNumber(Tool.getUserAddress(RentBuyShopActivity.this).getCityId(), brandListBeanList.get(position).getId());
                } else {
                    Toast.makeText(mContext, "此商铺暂时无法查看", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    private void initSwipeRefreshLayout() {
        // Attached once. It reads the adapter field, so it uses whichever adapter is current.
        rcv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only when scrolling has stopped on the adapter's last position and no
                // load is pending. For example, with an item count of 11, lastVisibleItem must be
                // 10.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount() && !isLoading) {
                    // Set before the delay, so further scroll stops within those 100 ms cannot
                    // start a second load.
                    isLoading = true;
                    adapter.changeState(1);
                    new Handler().postDelayed(() -> {
                        // pageNum is raised inside the delayed task, just before loadShopPage. The
                        // reply arrives as code 2.
                        pageNum++;
                        mIRentBuyShopAPresenter.loadShopPage(Tool.getUserAddress(mContext).getCityId(),pageSize,pageNum,titleAreaId,titleTypeId
                                ,titleMianjiId,titleMonthlyId,titleTransfeeId,titlezjId,keyWord,rentType);
                    }, 100);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
        //下拉刷新
        srl_refresh.setOnRefreshListener(() -> {
            pageNum = 1;
            mapIds.clear();
            mIRentBuyShopAPresenter.selectShopPage(Tool.getUserAddress(mContext).getCityId(),
                    pageSize, pageNum, titleAreaId, titleTypeId, titleMianjiId,
                    titleMonthlyId, titleTransfeeId, titlezjId,keyWord, rentType);
        });
    }

    /**
     * False when no user is stored. Otherwise true only if the user's userType is not "1".
     */
    public boolean isUserType() {
        if (Tool.getUser(mContext) != null && !"1".equals(Tool.getUser(mContext).getData().getUserType())) {
            return true;
        }
        return false;
    }

    /**
     * The dialog cannot be dismissed with Back. The cancel label only closes it, and the other
     * label opens BrandVipBuyActivity with extras type "2" and hy "2" before closing it.
     */
    public void showDialog() {
        final MyDialog dialog = new MyDialog(this);
        View contentView = dialog.createView(this, R.layout.dialog_layout);
        dialog.show();
        dialog.setCancelable(false);
        TextView tvQuxiao = contentView.findViewById(R.id.tvQuxiao);
        TextView tvXianshi = contentView.findViewById(R.id.tvXianshi);
        tvQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvXianshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RentBuyShopActivity.this, BrandVipBuyActivity.class);
                intent.putExtra("type", "2");
                intent.putExtra("hy", "2");
                startActivity(intent);
                dialog.dismiss();
            }
        });
    }

}
