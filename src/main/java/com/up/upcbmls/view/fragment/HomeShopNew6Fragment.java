/*
 * Shows a city-filtered list of entries requested with type "6" and opens an entry's details
 * straight from a click, without a number lookup or a membership dialog. initEvent creates the
 * presenter and two reusable intents and registers with EventBus; fetchData asks the presenter for
 * the list, and response handles only code 1, which rebuilds the adapter and click listener. A
 * click by a logged-in user on an entry with a rent_type opens details and marks its id in mapIds.
 * An "updateHomeShop1" event refetches.
 */
package com.up.upcbmls.view.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.up.upcbmls.R;
import com.up.upcbmls.adapter.HomeOfficeAdapter;
import com.up.upcbmls.base.BaseFragment;
import com.up.upcbmls.entity.OfficeListEntity;
import com.up.upcbmls.presenter.impl.HomeShopNewFPresenterImpl;
import com.up.upcbmls.presenter.inter.IHomeShopNewFPresenter;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.activity.LoginAllActivity;
import com.up.upcbmls.view.activity.RentBuyOfficeDetailsActivity;
import com.up.upcbmls.view.diy.listview.MYListView;
import com.up.upcbmls.view.inter.IHomeShopNewFView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeShopNew6Fragment extends BaseFragment implements IHomeShopNewFView{

    private IHomeShopNewFPresenter mIHomeShopNewFPresenter;
    @BindView(R.id.mlv_shop_list)
    MYListView mlv_shop_list;
    private static String TAG = "HomeShopNew1Fragment";
    List<OfficeListEntity.ListBean> listBeans;
    private String type="6";
    /**
     * Clicked entry ids mapped to true; it is never cleared, so marks outlive refetches and
     * repeated clicks overwrite the same entry.
     */
    private Map<Integer, Boolean> mapIds = new HashMap<>();
    View bottomView;
    //跳转到详情页面
    Intent intentRentBuyShopDetails;
    Intent intentLogin;

    @Override
    protected int getLayout() {
        return R.layout.fragment_home_list;
    }

    @Override
    protected void initEvent() {
        mIHomeShopNewFPresenter = new HomeShopNewFPresenterImpl(this);
        // Created once and reused; each click's putExtra calls replace the values under the same
        // keys.
        intentRentBuyShopDetails = new Intent(getActivity(), RentBuyOfficeDetailsActivity.class);
        intentLogin = new Intent(getActivity(), LoginAllActivity.class);
        // Balanced by the unregister in onDestroy; onEvent fires only while registered.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        bottomView = LayoutInflater.from(getContext()).inflate(R.layout.listview_footer, null);
        // The footer takes the position after the last item, so the click handler must skip it.
        mlv_shop_list.addFooterView(bottomView);
    }


    @Override
    protected void fetchData() {
        // Stored city id with the fixed type "6"; the other two fragments pass "4" and "5".
        mIHomeShopNewFPresenter.findAppShouYeTuJian(Tool.getUserAddress(mContext).getCityId(), type);
    }

    @Override
    public <T> T request(int requestCode) {
        // null for any request code.
        return null;
    }

    @Override
    public <T> void response(T data, int requestCode) {
        switch (requestCode) {
            case 1:
                // Code 1 needs a JSON array string; other codes are ignored. The parsed beans
                // replace listBeans and a fresh adapter and listener are installed.
                listBeans = JSONArray.parseArray((String) data, OfficeListEntity.ListBean.class);
                initHomeViewDataBind(listBeans);
                break;
        }
    }

    /**
     * 解析服务器返回的数据,加载到页面中
     *
     * @param listBeans
     */
    private void initHomeViewDataBind(final List<OfficeListEntity.ListBean> listBeans) {
        final HomeOfficeAdapter homeShopAdapter;
        // "Y" only when a user is present and isUserType holds; a missing user or a type "1" user
        // gets "N".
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
        // A local final copy so the click listener can reach the adapter built in this call.
        final HomeOfficeAdapter finalHomeShopAdapter = homeShopAdapter;
        mlv_shop_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // Skips the footer: with 5 items the footer is position 5, and 5 >= 5 returns
                // before listBeans.get is called.
                if (i >= listBeans.size()) {
                    return;
                }
                // Without a user the login screen opens; with a user, an empty rent_type shows a
                // toast and any other value opens the details screen.
                if (userIsLogin()) {
                    if (!TextUtils.isEmpty(listBeans.get(i).getRent_type())) {
                        intentRentBuyShopDetails.putExtra("type", listBeans.get(i).getRent_type());
                        intentRentBuyShopDetails.putExtra("shopId", listBeans.get(i).getId());
                        // Sets yykf to "yes" on every opening from this fragment, next to the same
                        // type and shopId extras the other two fragments send.
                        intentRentBuyShopDetails.putExtra("yykf", "yes");
                        startActivity(intentRentBuyShopDetails);
                        // The id must parse as a decimal integer; it is marked after
                        // startActivity, and the adapter gets the whole map.
                        mapIds.put(Integer.valueOf(listBeans.get(i).getId()), true);
                        finalHomeShopAdapter.norifyDataSelector(mapIds);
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
    public static HomeShopNew6Fragment newInstance() {
        HomeShopNew6Fragment fragment = new HomeShopNew6Fragment();
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String eventName) {
        // Shares the "updateHomeShop1" string with the other two fragments, so one post refreshes
        // each one registered; other strings are ignored.
        if (eventName.equals("updateHomeShop1")) {
            Log.e(TAG, "-----------onEvent---:" + "EventBus通知刷新数据1");
            fetchData();
        }
    }

    @Override
    public void onDestroy() {
        // Keeps EventBus from delivering to a destroyed fragment; the check skips unregistering
        // when it was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * 判断用户是否为VIP
     */
    public boolean isUserType() {
        // True only for a present user whose type is not "1"; a null type gives true since
        // "1".equals(null) is false.
        if (Tool.getUser(getActivity()) != null && !"1".equals(Tool.getUser(getActivity()).getData().getUserType())) {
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

}
