/*
 * Shows a home-page tab of shops for the user's saved city, requested with list type "2"; apart
 * from that value and the class name, it behaves like the type "1" tab. A logged-in user's tap
 * stores the row's rent_type and id1 and starts a getNumber check. response then opens
 * RentBuyShopDetailsActivity on code 9999 or shows a dialog on 8888. initEvent must run first,
 * because it creates the presenter, the intents and GetNumberImpl and registers on EventBus;
 * onDestroy unregisters.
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
import com.up.upcbmls.adapter.HomeShopAdapter;
import com.up.upcbmls.base.BaseFragment;
import com.up.upcbmls.entity.HomeDataSetEntity;
import com.up.upcbmls.entity.ShopListEntity;
import com.up.upcbmls.presenter.impl.GetNumberImpl;
import com.up.upcbmls.presenter.impl.HomeShopNewFPresenterImpl;
import com.up.upcbmls.presenter.inter.IHomeShopNewFPresenter;
import com.up.upcbmls.util.MyDialog;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.activity.BrandVipBuyActivity;
import com.up.upcbmls.view.activity.LoginAllActivity;
import com.up.upcbmls.view.activity.RentBuyShopDetailsActivity;
import com.up.upcbmls.view.diy.listview.MYListView;
import com.up.upcbmls.view.inter.IGetNumberFView;
import com.up.upcbmls.view.inter.IHomeShopNewFView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeShopNew2Fragment extends BaseFragment implements IHomeShopNewFView, IGetNumberFView {
    private static String TAG = "HomeShopNew1Fragment";
    private IHomeShopNewFPresenter mIHomeShopNewFPresenter;
    @BindView(R.id.mlv_shop_list)
    MYListView mlv_shop_list;
    /**
     * The only request parameter that differs from the sibling tabs; it is sent to
     * findAppShouYeTuJian together with the city id.
     */
    private String type="2";

    HomeDataSetEntity homeDataSetEntity;
    View bottomView;
    Intent intentRentBuyShopDetails;
    Intent intentLogin;

    private GetNumberImpl getNumber;
    private String rent_type;
    /**
     * Grows by one id per opened shop and is never cleared, so marks survive when a refreshed list
     * installs a new adapter.
     */
    private Map<Integer, Boolean> mapIds = new HashMap<>();

    List<ShopListEntity.ListBean> listBeans;
    HomeShopAdapter finalHomeShopAdapter;
    /**
     * Written by the click handler and read in the 9999 branch, so a second tap before the
     * response arrives replaces the shop that will open.
     */
    private String id1;

    @Override
    public <T> T request(int what) {
        // Returns null for every code.
        return null;
    }

    @Override
    public <T> void response(T response, int what) {
        // Code 1 carries the shop list as a JSON array string; 8888 shows the dialog and 9999
        // opens the stored shop; unlisted codes are ignored.
        switch (what) {
            case 1:
                listBeans = JSONArray.parseArray((String) response, ShopListEntity.ListBean.class);
                initHomeViewDataBind(listBeans);
                break;
            case 8888:
                showDialog();
                break;
            case 9999:
                // The shared intent keeps its extras between taps, and these putExtra calls
                // overwrite type and shopId with the latest stored values.
                intentRentBuyShopDetails.putExtra("type", rent_type);
                intentRentBuyShopDetails.putExtra("shopId", id1);
                startActivity(intentRentBuyShopDetails);
                // Integer.valueOf throws NumberFormatException unless id1 is an integer string;
                // the adapter must already exist from a code 1 response.
                mapIds.put(Integer.valueOf(id1), true);
                finalHomeShopAdapter.norifyDataSelector(mapIds);
                break;
        }
    }

    @Override
    protected void initEvent() {
        mIHomeShopNewFPresenter=new HomeShopNewFPresenterImpl(this);
        intentRentBuyShopDetails=new Intent(getActivity(), RentBuyShopDetailsActivity.class);
        getNumber=new GetNumberImpl(this);
        intentLogin=new Intent(getActivity(), LoginAllActivity.class);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        // The footer sits one position past the last shop; the click handler's size check keeps
        // taps on it from indexing the list.
        bottomView = LayoutInflater.from(getContext()).inflate(R.layout.listview_footer, null);
        mlv_shop_list.addFooterView(bottomView);
    }

    @Override
    protected void fetchData() {
        //请求网络，获取首页商品数据
        mIHomeShopNewFPresenter.findAppShouYeTuJian(Tool.getUserAddress(mContext).getCityId(),type);
    }

    /**
     * Replaces the adapter each time a list arrives. For example, a logged-in user with userType
     * "3" gets the "Y" flag, while a guest or a userType "1" user gets "N".
     */
    private void initHomeViewDataBind(List<ShopListEntity.ListBean> homeDataSetEntity) {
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
        finalHomeShopAdapter = homeShopAdapter;
        mlv_shop_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 忽略列表底部footer的点击
                if (homeDataSetEntity == null || position >= homeDataSetEntity.size()) {
                    return;
                }
                if(userIsLogin()) {
                    if (!TextUtils.isEmpty(homeDataSetEntity.get(position).getRent_type())) {
                        // Starts the check, whose answer arrives through response; the row values
                        // are saved so that the 9999 branch can open this shop.
                        getNumber.getNumber(Tool.getUserAddress(getContext()).getCityId(), homeDataSetEntity.get(position).getId());
                        rent_type = homeDataSetEntity.get(position).getRent_type();
                        id1 = homeDataSetEntity.get(position).getId();
                    } else {
                        Toast.makeText(getActivity(), "此商铺暂时无法查看", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    startActivity(intentLogin);
                }
            }
        });
    }

    public static HomeShopNew2Fragment newInstance() {
        return new HomeShopNew2Fragment();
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
        // Strings other than this one are ignored; a match requests the list again, and the
        // resulting code 1 response rebuilds the adapter.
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
        // A null userType still returns true, because only an exact "1" returns false.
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
    /**
     * Triggered by code 8888. It cannot be cancelled with back; one button just dismisses it, and
     * the other starts BrandVipBuyActivity with type "2" and hy "2" before dismissing.
     */
    public void showDialog() {
        final MyDialog myDialog = new MyDialog(getContext());
        View dialogView = myDialog.createView(getContext(), R.layout.dialog_layout);
        myDialog.show();
        myDialog.setCancelable(false);// 设置点击屏幕Dialog不消失
        TextView tvQuxiao = (TextView) dialogView.findViewById(R.id.tvQuxiao);
        TextView tvXianshi = (TextView) dialogView.findViewById(R.id.tvXianshi);
        tvQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        tvXianshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(), BrandVipBuyActivity.class);
                intent.putExtra("type","2");
                intent.putExtra("hy","2");
                startActivity(intent);
                myDialog.dismiss();
            }
        });
    }
}
