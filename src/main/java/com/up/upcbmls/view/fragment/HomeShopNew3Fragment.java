/*
 * Shows a home-page tab of shops for the user's saved city with list type "3", but a tap opens the
 * detail page immediately, with no intermediate check. initEvent creates the presenter and reused
 * intents and registers on EventBus, fetchData requests the list, and response binds it on code 1.
 * Each tap also sends the extra yykf "yes", records the shop id and has the current adapter redraw
 * its marks.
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
import com.up.upcbmls.adapter.HomeShopAdapter;
import com.up.upcbmls.base.BaseFragment;
import com.up.upcbmls.entity.HomeDataSetEntity;
import com.up.upcbmls.entity.ShopListEntity;
import com.up.upcbmls.presenter.impl.HomeShopNewFPresenterImpl;
import com.up.upcbmls.presenter.inter.IHomeShopNewFPresenter;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.activity.LoginAllActivity;
import com.up.upcbmls.view.activity.RentBuyShopDetailsActivity;
import com.up.upcbmls.view.diy.listview.MYListView;
import com.up.upcbmls.view.inter.IHomeShopNewFView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeShopNew3Fragment extends BaseFragment implements IHomeShopNewFView {
    private static String TAG = "HomeShopNew1Fragment";
    private IHomeShopNewFPresenter mIHomeShopNewFPresenter;
    @BindView(R.id.mlv_shop_list)
    MYListView mlv_shop_list;
    /**
     * Sent with the city id to findAppShouYeTuJian, and the only request value that separates this
     * tab from the other two.
     */
    private String type="3";

    HomeDataSetEntity homeDataSetEntity;
    View bottomView;
    Intent intentRentBuyShopDetails;
    Intent intentLogin;
    /**
     * Opened shop ids mapped to true; it outlives each adapter, so a refreshed list receives every
     * earlier mark on the next tap.
     */
    private Map<Integer, Boolean> mapIds = new HashMap<>();

    List<ShopListEntity.ListBean> listBeans;

    @Override
    public <T> T request(int what) {
        // This view never supplies a value and returns null.
        return null;
    }

    @Override
    public <T> void response(T response, int what) {
        // Only code 1 is handled, as a JSON array string of shops; any other code does nothing.
        switch (what) {
            case 1:
                listBeans = JSONArray.parseArray((String) response, ShopListEntity.ListBean.class);
                initHomeViewDataBind(listBeans);
                break;
        }
    }

    @Override
    protected void initEvent() {
        // Must run before fetchData, which uses this presenter; the EventBus registration is
        // removed in onDestroy.
        mIHomeShopNewFPresenter=new HomeShopNewFPresenterImpl(this);
        intentRentBuyShopDetails=new Intent(getActivity(), RentBuyShopDetailsActivity.class);
        intentLogin=new Intent(getActivity(), LoginAllActivity.class);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        bottomView = LayoutInflater.from(getContext()).inflate(R.layout.listview_footer, null);
        mlv_shop_list.addFooterView(bottomView);
    }

    @Override
    protected void fetchData() {
        //请求网络，获取首页商品数据
        mIHomeShopNewFPresenter.findAppShouYeTuJian(Tool.getUserAddress(mContext).getCityId(),type);
    }

    /**
     * Builds a new adapter per response, with "Y" only for a stored user whose userType is not
     * "1", and captures the local adapter in the listener, so each listener updates its own
     * adapter.
     */
    private void initHomeViewDataBind(List<ShopListEntity.ListBean>  homeDataSetEntity) {
        HomeShopAdapter homeShopAdapter;
        if(Tool.getUser(getActivity())!=null) {
            if (isUserType()) {
                homeShopAdapter = new HomeShopAdapter(homeDataSetEntity, getContext(), "Y");
            } else {
                homeShopAdapter = new HomeShopAdapter(homeDataSetEntity, getContext(), "N");
            }
        }else {
            homeShopAdapter = new HomeShopAdapter(homeDataSetEntity, getContext(), "N");
        }
        mlv_shop_list.setAdapter(homeShopAdapter);
        HomeShopAdapter finalHomeShopAdapter = homeShopAdapter;
        mlv_shop_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 忽略列表底部footer的点击
                if (homeDataSetEntity == null || position >= homeDataSetEntity.size()) {
                    return;
                }
                if(userIsLogin()) {
                    if (!TextUtils.isEmpty(homeDataSetEntity.get(position).getRent_type())) {
                        // The reused intent's extras are overwritten on every tap, so the page
                        // always receives the tapped row's type and id.
                        intentRentBuyShopDetails.putExtra("type", homeDataSetEntity.get(position).getRent_type());
                        intentRentBuyShopDetails.putExtra("shopId", homeDataSetEntity.get(position).getId());
                        intentRentBuyShopDetails.putExtra("yykf", "yes");
                        startActivity(intentRentBuyShopDetails);
                        // The row id must parse as an int, or Integer.valueOf throws
                        // NumberFormatException before the adapter is told.
                        mapIds.put(Integer.valueOf(homeDataSetEntity.get(position).getId()), true);
                        finalHomeShopAdapter.norifyDataSelector(mapIds);
                    } else {
                        Toast.makeText(getActivity(), "此商铺暂时无法查看", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    startActivity(intentLogin);
                }
            }
        });
    }

    public static HomeShopNew3Fragment newInstance() {
        return new HomeShopNew3Fragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_home_list;
    }


    // 这个注解必须加上，否则onEvent不会被调用，参数主要用于指定回调所执行的线程
    // 将该方法注册到EventBus中，用来表明该方法为订阅者方法
    // Called in the main thread
    // threadMode = ThreadMode.MAIN表示不论发布者事件在哪个线程中发布出来的事件，都会在UI线程中执行
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String eventName) {
        // Only this exact string triggers a refetch, and the response then rebinds the list with a
        // new adapter.
        if (eventName.equals("updateHomeShop1")) {
            Log.e(TAG, "-----------onEvent---:EventBus通知刷新数据1");
            fetchData();
        }
    }

    /**
     * 用来移除EventBus的订阅者
     */
    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
    public boolean isUserType() {
        // Any userType except "1", null included, gives true.
        if (Tool.getUser(getActivity()) != null&&!("1".equals(Tool.getUser(getActivity()).getData().getUserType()))) {
            return true;
        }
        return false;
    }
    private boolean userIsLogin(){
        if(Tool.getUser(getActivity())!=null){
            return true;
        }
        return false;
    }
}
