/*
 * Shows one home-page tab of shop listings for the user's saved city, requested with list type
 * "1", and turns row taps into detail-page visits. initEvent builds the presenter, the reused
 * intents and the GetNumberImpl, and registers on EventBus. fetchData then asks the presenter for
 * data, and response handles results by code. A logged-in user's tap does not open the shop
 * directly: it starts a getNumber check and stores rent_type and id1. Code 9999 later opens the
 * page with those stored values, and code 8888 shows a dialog instead.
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

public class HomeShopNew1Fragment extends BaseFragment implements IHomeShopNewFView, IGetNumberFView {
    private static String TAG = "HomeShopNew1Fragment";
    private IHomeShopNewFPresenter mIHomeShopNewFPresenter;
    @BindView(R.id.mlv_shop_list)
    MYListView mlv_shop_list;
    /**
     * Passed as the second argument to findAppShouYeTuJian; the sibling tabs pass "2" and "3", and
     * that is the only difference in their requests.
     */
    private String type = "1";

    HomeDataSetEntity homeDataSetEntity;
    View bottomView;
    Intent intentRentBuyShopDetails;
    Intent intentLogin;

    private GetNumberImpl getNumber;
    /**
     * rent_type and id1 carry the tapped row from the click handler to the later code 9999 branch,
     * which reads them rather than the row.
     */
    private String rent_type;
    /**
     * Shop ids already opened, each mapped to true; it keeps growing across taps and rebinds and
     * is passed whole to the adapter after each opening.
     */
    private Map<Integer, Boolean> mapIds = new HashMap<>();

    List<ShopListEntity.ListBean> listBeans;
    HomeShopAdapter finalHomeShopAdapter;
    private String id1;


    /**
     * Always null; this view hands nothing back through request.
     */
    @Override
    public <T> T request(int what) {
        return null;
    }

    @Override
    public <T> void response(T response, int what) {
        // Code 1 expects a JSON array string of shops, 8888 shows a dialog instead of opening a
        // shop, 9999 opens the shop stored by the last tap, and any other code is ignored.
        switch (what) {
            case 1:
                listBeans = JSONArray.parseArray((String) response, ShopListEntity.ListBean.class);
                initHomeViewDataBind(listBeans);
                break;
            case 8888:
                showDialog();
                break;
            case 9999:
                // The same intent is reused for every tap, so putExtra replaces the previous type
                // and shopId instead of adding new ones.
                intentRentBuyShopDetails.putExtra("type", rent_type);
                intentRentBuyShopDetails.putExtra("shopId", id1);
                startActivity(intentRentBuyShopDetails);
                // id1 must be a decimal integer string, or Integer.valueOf throws
                // NumberFormatException; finalHomeShopAdapter must already be set by
                // initHomeViewDataBind.
                mapIds.put(Integer.valueOf(id1), true);
                finalHomeShopAdapter.norifyDataSelector(mapIds);
                break;
        }
    }

    @Override
    protected void initEvent() {
        // fetchData depends on this presenter, so initEvent must run before any fetch; the
        // register call is paired with the unregister in onDestroy.
        mIHomeShopNewFPresenter = new HomeShopNewFPresenterImpl(this);
        intentRentBuyShopDetails=new Intent(getActivity(), RentBuyShopDetailsActivity.class);
        getNumber=new GetNumberImpl(this);
        intentLogin=new Intent(getActivity(), LoginAllActivity.class);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        // Inflated without a parent and added as a footer, so it takes the list position just
        // after the last shop, which the click handler skips.
        bottomView = LayoutInflater.from(getContext()).inflate(R.layout.listview_footer, null);
        mlv_shop_list.addFooterView(bottomView);
    }

    @Override
    protected void fetchData() {
        //请求网络，获取首页商品数据
        mIHomeShopNewFPresenter.findAppShouYeTuJian(Tool.getUserAddress(mContext).getCityId(),type);
    }

    /**
     * Builds a new adapter on every code 1 response and attaches a click listener that captures
     * this list. The flag is "Y" only when a user is stored and isUserType holds: a user with
     * userType "2" gets "Y", while userType "1" or no user gets "N".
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
                        // This only starts the check; the detail page opens later, when response
                        // receives 9999 and reads the rent_type and id1 set below.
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

    public static HomeShopNew1Fragment newInstance() {
        return new HomeShopNew1Fragment();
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
        // True for a stored user whose userType is anything other than "1", including null,
        // because "1".equals(null) is false.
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
     * Used for code 8888. Because it is not cancelable, the back key cannot close it; tvQuxiao
     * only dismisses it, while tvXianshi opens BrandVipBuyActivity with type "2" and hy "2" and
     * then dismisses it.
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
                Intent intent = new Intent(getContext(), BrandVipBuyActivity.class);
                intent.putExtra("type", "2");
                intent.putExtra("hy", "2");
                startActivity(intent);
                myDialog.dismiss();
            }
        });
    }
}
