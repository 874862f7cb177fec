/*
 * Shows a city-filtered list of entries requested with type "4", and puts opening an entry's
 * details behind login and a number lookup. initEvent builds the presenter, the number-lookup
 * helper and two reusable intents, and registers with EventBus. fetchData asks the presenter for
 * the list, and response routes results by request code. Code 1 rebuilds the adapter and click
 * listener. A click stores rent_type and id1 and calls getNumber; a later 9999 response reads
 * those fields to open details and mark the id, while 8888 shows the membership dialog.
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

public class HomeShopNew4Fragment extends BaseFragment implements IHomeShopNewFView, IGetNumberFView {

    private IHomeShopNewFPresenter mIHomeShopNewFPresenter;
    @BindView(R.id.mlv_shop_list)
    MYListView mlv_shop_list;
    private static String TAG = "HomeShopNew1Fragment";
    List<OfficeListEntity.ListBean> listBeans;
    /**
     * Set on each list load so the 9999 branch of response can update the adapter that is
     * currently shown.
     */
    HomeOfficeAdapter finalHomeShopAdapter;
    private String type = "4";
    /**
     * Ids of entries opened from this fragment, each mapped to true; nothing removes entries, so
     * marks survive refetches, and clicking one id again just overwrites its entry.
     */
    private Map<Integer, Boolean> mapIds = new HashMap<>();
    View bottomView;
    //跳转到详情页面
    Intent intentRentBuyShopDetails;
    /**
     * Created in initEvent with this fragment as its view.
     */
    private GetNumberImpl getNumber;
    /**
     * rent_type and id1 hold the last clicked entry; only the item click handler sets them, and
     * only the 9999 branch of response reads them.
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
        // Both intents are built once and reused; each putExtra on a key already present replaces
        // the previous value.
        intentRentBuyShopDetails = new Intent(getActivity(), RentBuyOfficeDetailsActivity.class);
        getNumber = new GetNumberImpl(this);
        intentLogin = new Intent(getActivity(), LoginAllActivity.class);
        // Pairs with the unregister in onDestroy; without registration onEvent never fires.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        // The footer sits at the position just past the last item, which is why the click handler
        // checks the index against the list size.
        bottomView = LayoutInflater.from(getContext()).inflate(R.layout.listview_footer, null);
        mlv_shop_list.addFooterView(bottomView);
    }


    @Override
    protected void fetchData() {
        // City id comes from the stored user address and type is fixed at "4"; the sibling
        // fragments make the same call with "5" and "6".
        mIHomeShopNewFPresenter.findAppShouYeTuJian(Tool.getUserAddress(mContext).getCityId(), type);
    }

    @Override
    public <T> T request(int requestCode) {
        // Every request code gets null.
        return null;
    }

    @Override
    public <T> void response(T data, int requestCode) {
        switch (requestCode) {
            case 1:
                // For code 1, data must be a JSON array string; it is parsed into beans that
                // replace listBeans, and the adapter and listener are built anew.
                listBeans = JSONArray.parseArray((String) data, OfficeListEntity.ListBean.class);
                initHomeViewDataBind(listBeans);
                break;
            case 9999:
                //跳转到详情页面
                intentRentBuyShopDetails.putExtra("type", rent_type);
                intentRentBuyShopDetails.putExtra("shopId", id1);
                startActivity(intentRentBuyShopDetails);
                //判断是否点击跳转到详情
                mapIds.put(Integer.valueOf(id1), true);
                // id1 must be a decimal integer string for Integer.valueOf; the adapter gets the
                // whole accumulated map, not only the new id.
                finalHomeShopAdapter.norifyDataSelector(mapIds);
                break;
            case 8888:
                showDialog();//弹出支付框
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
        // The adapter flag is "Y" only when a user is present and isUserType is true; a missing
        // user or a user of type "1" gives "N".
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
        // Kept in the field for the 9999 branch; a refetch replaces it along with the listener
        // below.
        finalHomeShopAdapter = homeShopAdapter;
        mlv_shop_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // Skips the footer row: with 10 items the footer is at position 10, and 10 >= 10
                // returns before listBeans.get could go out of range.
                if (i >= listBeans.size()) {
                    return;
                }
                // Logged-out users go to login; logged-in users get a toast when rent_type is
                // empty, and only a non-empty rent_type starts the number lookup.
                if (userIsLogin()) {
                    if (!TextUtils.isEmpty(listBeans.get(i).getRent_type())) {
                        //获取客户返回的数据并且调用查看号码接口
                        getNumber.getNumber(Tool.getUserAddress(getContext()).getCityId(), listBeans.get(i).getId());
                        // Saved for the 9999 branch of response, which sends them as the details
                        // extras.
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
    public static HomeShopNew4Fragment newInstance() {
        HomeShopNew4Fragment fragment = new HomeShopNew4Fragment();
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String eventName) {
        // All three fragments listen for the same "updateHomeShop1" string, so one post refreshes
        // every registered instance; other strings are ignored.
        if (eventName.equals("updateHomeShop1")) {
            Log.e(TAG, "-----------onEvent---:" + "EventBus通知刷新数据1");
            fetchData();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering stops EventBus from calling onEvent on a destroyed fragment; the check
        // skips the call when registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * 判断用户是否为VIP
     **/
    public boolean isUserType() {
        // True only when a user is present and its type is anything but "1"; a null type also
        // gives true, since "1".equals(null) is false.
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


    /**
     * 购买会员弹框
     */

    public void showDialog() {
        final MyDialog dialog = new MyDialog(getContext());
        View contentView = dialog.createView(getContext(), R.layout.dialog_layout);
        dialog.show();
        // Not cancelable, so back presses and outside taps leave it open; only the two buttons
        // below dismiss it.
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
                // Opens the membership purchase screen with type and hy both "2", then closes the
                // dialog.
                Intent intent = new Intent(getContext(), BrandVipBuyActivity.class);
                intent.putExtra("type", "2");
                intent.putExtra("hy", "2");
                startActivity(intent);
                dialog.dismiss();
            }
        });
    }

}
