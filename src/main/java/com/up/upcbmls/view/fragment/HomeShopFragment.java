/*
 * Shows a list of shop listings handed in as fragment arguments. On tap it opens the shop details
 * screen for signed-in users, or the login screen otherwise. newInstance packs the list into a
 * Bundle under "data", onCreate unpacks it, and onCreateView builds the list with a footer and
 * binds data only if the list is present. initDataBind chooses the adapter flag from the current
 * user and wires a click listener over the same list. Visited ids collect in mapIds and are pushed
 * to the adapter after each opened item; the map is emptied whenever onCreate finds arguments.
 */
package com.up.upcbmls.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.up.upcbmls.R;
import com.up.upcbmls.adapter.HomeShopAdapter;
import com.up.upcbmls.entity.ShopListEntity;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.activity.LoginAllActivity;
import com.up.upcbmls.view.activity.RentBuyShopDetailsActivity;
import com.up.upcbmls.view.diy.listview.MYListView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeShopFragment extends Fragment {
    MYListView mlv_shop_list;
    private List<ShopListEntity.ListBean> shopListBeanList;
    Context context;
    Intent intentRentBuyShopDetails;
    Intent intentLogin;
    View bottomView;
    /**
     * Maps each opened shop id to true. Repeated taps on the same shop overwrite the same key, so
     * the map holds one entry per distinct id.
     */
    private Map<Integer, Boolean> mapIds = new HashMap<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_list, null);
        mlv_shop_list = (MYListView) view.findViewById(R.id.mlv_shop_list);
        bottomView = LayoutInflater.from(getContext()).inflate(R.layout.listview_footer, null);
        intentLogin = new Intent(getActivity(), LoginAllActivity.class);
        // The footer makes the row count one larger than the data list, which is why the click
        // handler bounds-checks position.
        mlv_shop_list.addFooterView(bottomView);
        // Logged before the null check, so the list value shows in the log alongside whichever
        // branch runs below.
        Log.e("fragmentview", "-----------onCreateViev:"+shopListBeanList);
        if (shopListBeanList != null) {
            initDataBind(shopListBeanList);
        }else
            Log.e("fragmentview", "-----------onCreateView：list-NULL");
        // The click listener reads this field only at tap time, so assigning it after initDataBind
        // is enough. Each tap overwrites the "type" and "shopId" extras on this one Intent.
        intentRentBuyShopDetails=new Intent(getActivity(), RentBuyShopDetailsActivity.class);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("fragmentview", "-----------onCreate:");
        Bundle dataBundle = getArguments();
        if (dataBundle != null) {
            // Null when no "data" entry was stored. In that case onCreateView logs the null branch
            // and leaves the list without an adapter.
            shopListBeanList = (List<ShopListEntity.ListBean>) dataBundle.getSerializable("data");
            mapIds.clear();
        }
    }

    private void initDataBind(final List<ShopListEntity.ListBean> shopListBeanList) {
        HomeShopAdapter homeShopAdapter;
        // With no user both paths give "N". With a user, isUserType gives "Y" unless the type is
        // "1".
        if (Tool.getUser(getActivity()) != null) {
            if (isUserType()) {
                homeShopAdapter = new HomeShopAdapter(shopListBeanList, getContext(), "Y");
            } else {
                homeShopAdapter = new HomeShopAdapter(shopListBeanList, getContext(), "N");
            }
        } else {
            homeShopAdapter = new HomeShopAdapter(shopListBeanList, getContext(), "N");
        }
        mlv_shop_list.setAdapter(homeShopAdapter);
        // Copied into a final local so the anonymous listener can capture it.
        final HomeShopAdapter finalHomeShopAdapter = homeShopAdapter;
        mlv_shop_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                // With 3 shops the footer is at position 3; 3 >= 3 returns, so get is never called
                // out of range.
                if (position >= shopListBeanList.size()) return;
                if (userIsLogin()) {
                    // A null or empty rent type blocks the details screen and shows a toast, and
                    // the id is not recorded.
                    if (!TextUtils.isEmpty(shopListBeanList.get(position).getRent_type())) {
                        intentRentBuyShopDetails.putExtra("type", shopListBeanList.get(position).getRent_type());
                        intentRentBuyShopDetails.putExtra("shopId", shopListBeanList.get(position).getId());
                        // The id is recorded only after the details screen is started, so only
                        // taps that reach this point mark a shop.
                        startActivity(intentRentBuyShopDetails);
                        // remember visited items so the adapter can mark them
                        mapIds.put(Integer.valueOf(shopListBeanList.get(position).getId()), true);
                        // Passes the full accumulated map, so previously opened shops stay marked
                        // as well.
                        finalHomeShopAdapter.norifyDataSelector(mapIds);
                    } else {
                        Toast.makeText(getActivity(), "此商铺暂时无法查看", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Users who are not signed in go to login, and nothing is recorded.
                    startActivity(intentLogin);
                }

            }
        });

    }

    /**
     * Stores the list as the "data" argument. The Serializable cast throws ClassCastException if
     * the given List implementation is not Serializable.
     */
    public static HomeShopFragment newInstance(List<ShopListEntity.ListBean> listBeanList) {
        Log.e("fragmentview", "-----------newInstance:");
        HomeShopFragment fragment = new HomeShopFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", (Serializable) listBeanList);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * True only when a user exists and getData().getUserType() is not "1".
     */
    public boolean isUserType() {
        if (Tool.getUser(getActivity()) != null) {
            if ("1".equals(Tool.getUser(getActivity()).getData().getUserType()))
                return false;
        } else {
            return false;
        }
        return true;
    }

    /**
     * Signed in means Tool.getUser returns a non-null user.
     */
    private boolean userIsLogin() {
        if (Tool.getUser(getActivity()) != null) return true;
        else return false;
    }
}
