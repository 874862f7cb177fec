/*
 * Shows a list of office listings passed in through fragment arguments, and opens a details screen
 * or the login screen when an item is tapped. newInstance stores the list in a Bundle, onCreate
 * reads it back, and onCreateView builds the list view and calls initDataBind only when a list was
 * supplied. initDataBind picks the adapter flag from the current user, attaches the adapter and
 * installs a click listener that reads the same list. Tapped ids build up in mapIds, which is
 * handed to the adapter after each successful open and cleared whenever onCreate reads arguments.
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
import com.up.upcbmls.adapter.HomeOfficeAdapter;
import com.up.upcbmls.entity.OfficeListEntity;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.activity.LoginAllActivity;
import com.up.upcbmls.view.activity.RentBuyOfficeDetailsActivity;
import com.up.upcbmls.view.diy.listview.MYListView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeOfficeFragment extends Fragment {
    MYListView mlv_shop_list;
    private List<OfficeListEntity.ListBean> officeListBeanList;
    Context context;
    Intent intentRentBuyOfficeDetails;
    Intent intentLogin;
    View bottomView;
    /**
     * Keys are item ids converted with Integer.valueOf and values are always true. The map lives
     * as long as the fragment instance, so it survives view recreation but is emptied in onCreate.
     */
    private Map<Integer, Boolean> mapIds = new HashMap<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_list, null);
        mlv_shop_list = (MYListView) view.findViewById(R.id.mlv_shop_list);
        bottomView = LayoutInflater.from(getContext()).inflate(R.layout.listview_footer, null);
        intentLogin = new Intent(getActivity(), LoginAllActivity.class);
        // The footer adds one extra row after the data rows, so the list reports size()+1
        // positions and the click listener has to filter out the extra one.
        mlv_shop_list.addFooterView(bottomView);
        if (officeListBeanList != null) {
            initDataBind(officeListBeanList);
        }
        // Assigned after initDataBind, but clicks only arrive once the view is returned and shown,
        // so the field is set by then. The same Intent is reused for every tap and its extras are
        // overwritten each time.
        intentRentBuyOfficeDetails=new Intent(getActivity(), RentBuyOfficeDetailsActivity.class);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle dataBundle = getArguments();
        if (dataBundle != null) {
            // The unchecked cast relies on newInstance having stored a List under "data". A
            // missing entry leaves the list null, and onCreateView then sets no adapter.
            officeListBeanList = (List<OfficeListEntity.ListBean>) dataBundle.getSerializable("data");
            mapIds.clear();
        }
    }

    private void initDataBind(final List<OfficeListEntity.ListBean> officeListBeanList) {
        Log.e("homesize", "---------------fragmetn更新,数据绑定");
        final HomeOfficeAdapter homeOfficeAdapter;
        // isUserType is true only for a signed-in user whose type is not "1", which gives "Y". No
        // user, or type "1", gives "N".
        if (isUserType()) {
            homeOfficeAdapter = new HomeOfficeAdapter(officeListBeanList, getActivity(), "Y");
        } else {
            homeOfficeAdapter = new HomeOfficeAdapter(officeListBeanList, getActivity(), "N");
        }
        mlv_shop_list.setAdapter(homeOfficeAdapter);
        mlv_shop_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                // Ignores the footer row. With 5 listings the footer sits at position 5, and 5 >=
                // 5 returns early instead of calling get(5).
                if (position >= officeListBeanList.size()) return;
                // A user who is not signed in goes to the login screen instead of the details
                // screen, and the tap is not recorded.
                if (userIsLogin()) {
                    // A null or empty rent type shows a short toast. It neither opens details nor
                    // records the id.
                    if (!TextUtils.isEmpty(officeListBeanList.get(position).getRent_type())) {
                        intentRentBuyOfficeDetails.putExtra("type", officeListBeanList.get(position).getRent_type());
                        intentRentBuyOfficeDetails.putExtra("shopId", officeListBeanList.get(position).getId());
                        startActivity(intentRentBuyOfficeDetails);
                        // remember visited items so the adapter can mark them
                        mapIds.put(Integer.valueOf(officeListBeanList.get(position).getId()), true);
                        // Sends the whole map after each visit, so the adapter sees all ids tapped
                        // so far, not just the latest.
                        homeOfficeAdapter.norifyDataSelector(mapIds);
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
     * Returns false when there is no user or when getData().getUserType() equals "1", and true
     * otherwise. Tool.getUser is called twice: once to test for null and once to read the type.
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
     * Callers create the fragment through this factory so the list arrives in onCreate. The cast
     * throws ClassCastException if the passed List implementation is not Serializable.
     */
    public static HomeOfficeFragment newInstance(List<OfficeListEntity.ListBean> listBeanList) {
        Log.e("homesize", "---------------fragmetn更新");
        HomeOfficeFragment fragment = new HomeOfficeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", (Serializable) listBeanList);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Signed-in state is simply whether Tool.getUser returns a non-null user.
     */
    private boolean userIsLogin() {
        if (Tool.getUser(getActivity()) != null) return true;
        else return false;
    }
}
