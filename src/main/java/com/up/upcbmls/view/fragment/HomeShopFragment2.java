/*
 * Lists shop listings supplied through fragment arguments and sends each tap to the shop details
 * screen, or to login when nobody is signed in. The list goes in through newInstance under the
 * "data" key, comes back out in onCreate, and is bound in onCreateView only when it is non-null.
 * initDataBind builds a HomeShopAdapter with a "Y" or "N" flag from the user type and registers a
 * click listener that shares the same list. Opened ids build up in mapIds, which the adapter
 * receives after every successful open and which onCreate clears.
 */
package com.up.upcbmls.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

public class HomeShopFragment2 extends Fragment {
    MYListView mlv_shop_list;
    private List<ShopListEntity.ListBean> shopListBeanList;
    Context context;
    Intent intentRentBuyShopDetails;
    Intent intentLogin;
    View bottomView;
    /**
     * Shared by onCreate, which empties it, and the click listener, which adds to it. It outlives
     * the view, so marks persist across view recreation within one fragment instance.
     */
    private Map<Integer, Boolean> mapIds = new HashMap<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_list, null);
        mlv_shop_list = (MYListView) view.findViewById(R.id.mlv_shop_list);
        bottomView = LayoutInflater.from(getContext()).inflate(R.layout.listview_footer, null);
        intentLogin = new Intent(getActivity(), LoginAllActivity.class);
        // With a footer attached, the list has one position past the last data item.
        mlv_shop_list.addFooterView(bottomView);
        if (shopListBeanList != null) {
            initDataBind(shopListBeanList);
        }
        // Assigned after binding, but the listener reads the field only when a tap happens, by
        // which time it is set. One Intent is reused and its extras are replaced on each tap.
        intentRentBuyShopDetails=new Intent(getActivity(), RentBuyShopDetailsActivity.class);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle dataBundle = getArguments();
        if (dataBundle != null) {
            // This unchecked cast relies on newInstance having stored a List. A missing entry
            // leaves the field null and the list unbound.
            shopListBeanList = (List<ShopListEntity.ListBean>) dataBundle.getSerializable("data");
            mapIds.clear();
        }
    }

    private void initDataBind(final List<ShopListEntity.ListBean> shopListBeanList) {
        HomeShopAdapter homeShopAdapter;
        // No user gives "N". With a user, isUserType gives "Y" unless the type is "1".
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
        final HomeShopAdapter finalHomeShopAdapter = homeShopAdapter;
        mlv_shop_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                // With 4 shops the footer is at position 4, which fails 4 < 4 and is skipped.
                if (position >= shopListBeanList.size()) return;
                if (userIsLogin()) {
                    // A null or empty rent type shows a toast with no navigation, and the id is
                    // not recorded.
                    if (!TextUtils.isEmpty(shopListBeanList.get(position).getRent_type())) {
                        intentRentBuyShopDetails.putExtra("type", shopListBeanList.get(position).getRent_type());
                        intentRentBuyShopDetails.putExtra("shopId", shopListBeanList.get(position).getId());
                        startActivity(intentRentBuyShopDetails);
                        // remember visited items so the adapter can mark them
                        mapIds.put(Integer.valueOf(shopListBeanList.get(position).getId()), true);
                        // The adapter gets every id opened so far, not only this one.
                        finalHomeShopAdapter.norifyDataSelector(mapIds);
                    } else {
                        Toast.makeText(getActivity(), "此商铺暂时无法查看", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    startActivity(intentLogin);
                }

            }
        });

    }

    /**
     * The Serializable cast throws ClassCastException when the List implementation passed in is
     * not Serializable.
     */
    public static HomeShopFragment2 newInstance(List<ShopListEntity.ListBean> listBeanList) {
        HomeShopFragment2 fragment = new HomeShopFragment2();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", (Serializable) listBeanList);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns true only for a non-null user whose getData().getUserType() differs from "1".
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
     * Signed-in state is whether Tool.getUser returns a user.
     */
    private boolean userIsLogin() {
        if (Tool.getUser(getActivity()) != null) return true;
        else return false;
    }
}
