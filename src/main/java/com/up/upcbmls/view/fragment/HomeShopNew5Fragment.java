/*
 * Shows a city-filtered list of entries requested with type "5", and puts opening an entry's
 * details behind login and a number lookup. initEvent creates the presenter, the number-lookup
 * helper and two reusable intents, and registers with EventBus. fetchData asks the presenter for
 * the list, and response handles three request codes. Code 1 rebuilds the adapter and click
 * listener. A click saves rent_type and id1 and calls getNumber; a 9999 response then opens
 * details with those saved values and marks the id, and 8888 shows the membership dialog.
 */
package com.up.upcbmls.view.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.up.upcbmls.R;
import com.up.upcbmls.adapter.HomeOfficeAdapter;
import com.up.upcbmls.base.BaseFragment;
import com.up.upcbmls.entity.OfficeListEntity;
import com.up.upcbmls.presenter.impl.GetNumberImpl;
import com.up.upcbmls.presenter.impl.HomeShopNewFPresenterImpl;
import com.up.upcbmls.presenter.inter.IHomeShopNewFPresenter;
import com.up.upcbmls.util.MyDialog;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.activity.BrandVipBuyActivity;
import com.up.upcbmls.view.activity.LoginAllActivity;
import com.up.upcbmls.view.activity.RentBuyOfficeDetailsActivity;
import com.up.upcbmls.view.diy.listview.MYListView;
import com.up.upcbmls.view.inter.IGetNumberFView;
import com.up.upcbmls.view.inter.IHomeShopNewFView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeShopNew5Fragment extends BaseFragment implements IHomeShopNewFView,IGetNumberFView {

    private IHomeShopNewFPresenter mIHomeShopNewFPresenter;
    @BindView(R.id.mlv_shop_list)
    MYListView mlv_shop_list;
    private static String TAG = "HomeShopNew1Fragment";
    List<OfficeListEntity.ListBean> listBeans;
    /**
     * Assigned on every list load so the 9999 branch of response reaches the adapter on screen.
     */
    HomeOfficeAdapter finalHomeShopAdapter;
    private String type="5";
    /**
     * Accumulates clicked entry ids mapped to true; entries are never removed, so marks persist
     * across refetches, and a repeated id overwrites its own entry.
     */
    private          Map<Integer, Boolean> mapIds = new HashMap<>();
    View bottomView;
    //跳转到详情页面
    Intent intentRentBuyShopDetails;
    /**
     * Built in initEvent with this fragment passed as its view.
     */
    private GetNumberImpl getNumber;
    /**
     * rent_type and id1 carry the last clicked entry from the item click handler, the only place
     * that sets them, to the 9999 branch, the only place that reads them.
     */
    private String rent_type;
    private String id1;
    Intent intentLogin;

    @Override
    protected int getLayout() {
        return R.layout.fragment_home_list;
    }

    @Override
    protected void initEvent() {
        mIHomeShopNewFPresenter = new HomeShopNewFPresenterImpl(this);
        // Built once and reused for every opening; putExtra replaces earlier values stored under
        // the same keys.
        intentRentBuyShopDetails = new Intent(getActivity(), RentBuyOfficeDetailsActivity.class);
        getNumber = new GetNumberImpl(this);
        intentLogin = new Intent(getActivity(), LoginAllActivity.class);
        // Matched by the unregister in onDestroy; onEvent is only delivered while registered.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {

        // The footer's position comes right after the last item, which the click handler has to
        // ignore.
        bottomView = LayoutInflater.from(getContext()).inflate(R.layout.listview_footer,null);
        mlv_shop_list.addFooterView(bottomView);
    }


    @Override
    protected void fetchData() {
        // Uses the stored city id with the fixed type "5"; the other two fragments make the same
        // call with "4" and "6".
        mIHomeShopNewFPresenter.findAppShouYeTuJian(Tool.getUserAddress(mContext).getCityId(), type);
    }

    @Override
    public <T> T request(int requestCode) {
        // Returns null whatever the request code.
        return null;
    }

    @Override
    public <T> void response(T data, int requestCode) {
        switch (requestCode) {
            case 1:
                // Code 1 expects data as a JSON array string; the parsed beans replace listBeans,
                // and a new adapter and listener are set.
                listBeans  = JSONArray.parseArray((String) data,OfficeListEntity.ListBean.class);
                initHomeViewDataBind(listBeans);
                break;
            case 9999:
                //跳转到详情页面
                intentRentBuyShopDetails.putExtra("type",rent_type);
                intentRentBuyShopDetails.putExtra("shopId",id1);
                startActivity(intentRentBuyShopDetails);
                //判断是否点击跳转到详情
                mapIds.put(Integer.valueOf(id1), true);
                // id1 must parse as a decimal integer; the adapter receives the full map of ids
                // marked so far.
                finalHomeShopAdapter.norifyDataSelector(mapIds);
                break;
            case 8888:
                showDialog();//弹出支付框
                break;
        }
    }
    /**
     * 解析服务器返回的数据,加载到页面中
     * @param listBeans
     */
    private void initHomeViewDataBind(final List<OfficeListEntity.ListBean> listBeans) {
        final HomeOfficeAdapter homeShopAdapter;
        // "Y" is passed only for a present user for whom isUserType is true; no user, or a user of
        // type "1", gets "N".
        if (Tool.getUser(getActivity()) != null) {
            if (isUserType()) {
                homeShopAdapter = new HomeOfficeAdapter(listBeans, getContext(), "Y");
            } else {
                homeShopAdapter = new HomeOfficeAdapter(listBeans, getContext(), "N");
            }
        } else {
            homeShopAdapter = new HomeOfficeAdapter(listBeans, getContext(), "N");
        }
        mlv_shop_list.setAdapter(homeShopAdapter);
        // Stored for the 9999 branch; each refetch swaps it along with the listener.
        finalHomeShopAdapter = homeShopAdapter;
        mlv_shop_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // Ignores the footer: with 3 items the footer is at position 3, and 3 >= 3 returns
                // before listBeans.get(3) would be out of range.
                if (i >= listBeans.size()) {
                    return;
                }
                // Without a user, login opens; with a user, an empty rent_type shows a toast, and
                // any other value starts the number lookup.
                if (userIsLogin()) {
                    if (!TextUtils.isEmpty(listBeans.get(i).getRent_type())) {
                        //获取客户返回的数据并且调用查看号码接口
                        getNumber.getNumber(Tool.getUserAddress(getContext()).getCityId(), listBeans.get(i).getId());
                        // Kept for the 9999 branch of response, which puts them into the details
                        // intent.
                        rent_type = listBeans.get(i).getRent_type();
                        id1 = listBeans.get(i).getId();
                    } else {
                        Toast.makeText(getActivity(), "暂时无法查看", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    startActivity(intentLogin);
                }
            }
        });
    }
    /**
     * fragment用于切换使用
     *
     * @return
     */
    public static HomeShopNew5Fragment newInstance() {
        HomeShopNew5Fragment fragment = new HomeShopNew5Fragment();
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String eventName) {
        // The same "updateHomeShop1" string refreshes all three fragments while they are
        // registered; any other string does nothing.
        if (eventName.equals("updateHomeShop1")) {
            Log.e(TAG, "-----------onEvent---:" + "EventBus通知刷新数据1");
            fetchData();
        }
    }

    @Override
    public void onDestroy() {
        // Stops EventBus from delivering to a destroyed fragment; the check avoids unregistering
        // one that never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * 判断用户是否为VIP
     * **/
    public boolean isUserType(){
        // True only for a present user whose type is not "1"; a null type counts as true because
        // "1".equals(null) is false.
        if (Tool.getUser(getActivity()) != null&& !"1".equals(Tool.getUser(getActivity()).getData().getUserType())){
            return true;
        }
        return false;
    }
    /**
     * 是否登录
     */
    private boolean userIsLogin() {
        if (Tool.getUser(getActivity()) != null) {
            return true;
        }
        return false;
    }


    /**
     * 购买会员弹框
     * */

    public void showDialog(){
        final MyDialog dialog = new MyDialog(getContext());
        View contentView = dialog.createView(getContext(), R.layout.dialog_layout);
        dialog.show();
        // Not cancelable: back and outside taps do nothing, so only the two buttons close it.
        dialog.setCancelable(false);

        TextView tvQuxiao = contentView.findViewById(R.id.tvQuxiao);
        TextView tvXianshi = contentView.findViewById(R.id.tvXianshi);

        tvQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        tvXianshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the membership purchase screen with type "2" and hy "2", then dismisses
                // the dialog.
                Intent intent = new Intent(getContext(), BrandVipBuyActivity.class);
                intent.putExtra("type","2");
                intent.putExtra("hy", "2");
                startActivity(intent);
                dialog.dismiss();
            }
        });
    }

}
