/*
 * Lists the user's published brands with nature 2 in a pull-to-refresh list, and shows a no-data
 * panel when none come back. initEvent creates the presenter that both fetchData and the refresh
 * listener call, so it has to run before either of them. Results arrive in response with a code.
 * Code 1 carries a JSON string whose brandList array is bound to a new adapter, and the other
 * handled codes show a toast. Only the first load shows a loading dialog; refreshes use the swipe
 * spinner. Every handled path through response stops both.
 */
package com.up.upcbmls.view.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.R;
import com.up.upcbmls.adapter.RvReleaseBrandListAdapter;
import com.up.upcbmls.base.BaseFragment;
import com.up.upcbmls.entity.ReleaseBrandEntity;
import com.up.upcbmls.presenter.impl.BrandReleaseZyFPresenterImpl;
import com.up.upcbmls.presenter.inter.IBrandReleaseZyFPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.activity.LoginAllActivity;
import com.up.upcbmls.view.inter.IBrandReleaseZyFView;
import com.up.upcbmls.view.inter.IShopNewBuyFView;

import java.util.ArrayList;
import java.util.List;

public class BrandReleaseJmFragment extends BaseFragment implements IShopNewBuyFView, IBrandReleaseZyFView {
    
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srl_refresh;
    @BindView(R.id.rcv_list)
    RecyclerView rcv_list;
    RvReleaseBrandListAdapter adapter;
    LinearLayoutManager layoutManager;
    Dialog mDialog;
    @BindView(R.id.cl_app_no_data_all)
    ConstraintLayout cl_app_no_data_all;
    @BindView(R.id.tv_app_no_data_line1)
    TextView tv_app_no_data_line1;
    /**
     * Sent with the user id on every request. This fragment uses 2.
     */
    private String brandNature="2";//品牌属性：1：自研 2：加盟


    private IBrandReleaseZyFPresenter mIBrandReleaseZyFPresenter;


    ReleaseBrandEntity shopSearchDataEntity;

    /**
     * Starts empty, and each code 1 response replaces it with a new list instead of adding to it.
     */
    List<ReleaseBrandEntity.BrandListBean> listBeans = new ArrayList<>();



    @Override
    protected void initEvent() {
        mIBrandReleaseZyFPresenter = new BrandReleaseZyFPresenterImpl(this);
    }

    @Override
    protected void initView() {
        initListener();
    }


    private void initListener() {
        initSwipeRefreshLayout();
    }

    @Override
    protected int getLayout() {
        return R.layout.include_list_all_no_dowm;
    }

    @Override
    protected void fetchData() {

        // Created before the request. It is closed when a response arrives.
        mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");

        // The user id comes from Tool.getUser, so a stored user with data must exist before
        // loading.
        mIBrandReleaseZyFPresenter.findMyPublishBrand(Tool.getUser(mContext).getData().getId(), brandNature);
    }

    @Override
    public <T> void response(T data, int code) {
        // This runs before the switch, so any code other than 1, even one with no case below,
        // closes the dialog and stops the spinner.
        if (code != 1) {
            if (mDialog != null) {
                DialogUtil.closeDialog(mDialog);
            }
            if (srl_refresh != null) {
                srl_refresh.setRefreshing(false);
            }
        }
        switch (code) {
            case 1:
                DialogUtil.closeDialog(mDialog);
                // For code 1, data must be a JSON string. For example, {"brandList":[{...},{...}]}
                // gives two beans and shows the list.
                JSONObject json = JSONObject.parseObject((String) data);
                listBeans = JSONArray.parseArray(json.getString("brandList"), ReleaseBrandEntity.BrandListBean.class);
                // An empty array hides the list and shows the no-data panel with its message
                // instead.
                if (listBeans.size() > 0) {
                    cl_app_no_data_all.setVisibility(View.GONE);
                    rcv_list.setVisibility(View.VISIBLE);
                    initDataViewBind(listBeans);
                } else {
                    if (srl_refresh != null) {
                        srl_refresh.setRefreshing(false);
                    }
                    cl_app_no_data_all.setVisibility(View.VISIBLE);
                    rcv_list.setVisibility(View.GONE);
                    tv_app_no_data_line1.setText("暂无发布数据～");
                    if (mDialog != null) {
                        DialogUtil.closeDialog(mDialog);
                    }
                }
                break;
            case 1022:
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                break;
            case 202:
                Toast.makeText(mContext, "" + data, Toast.LENGTH_SHORT).show();
                // After the toast, code 202 also starts LoginAllActivity.
                startActivity(new Intent(mContext, LoginAllActivity.class));
                break;
            case 102:
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                break;
        }
    }


    private void initSwipeRefreshLayout() {
        // Pull-to-refresh sends the same request without a loading dialog. Both code 1 branches
        // and the error codes stop the spinner.
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mIBrandReleaseZyFPresenter.findMyPublishBrand(Tool.getUser(mContext).getData().getId(), brandNature);
            }
        });
    }


    /**
     * A new adapter and layout manager are built for each result, so the list is rebuilt rather
     * than updated in place.
     */
    private void initDataViewBind(List<ReleaseBrandEntity.BrandListBean> listBeans) {
        //信息：展示
        adapter = new RvReleaseBrandListAdapter(mContext, listBeans);

        adapter.notifyItemChanged(adapter.getItemCount());
        layoutManager = new LinearLayoutManager(mContext);
        // This null check covers a response that arrives after unbind has cleared the bound views.
        if (rcv_list != null) {
            rcv_list.setLayoutManager(layoutManager);
            rcv_list.setAdapter(adapter);
            adapter.changeState(200);
        }
        if (mDialog != null) {
            DialogUtil.closeDialog(mDialog);
        }
        if (srl_refresh != null) {
            srl_refresh.setRefreshing(false);
        }
    }

    @Override
    public <T> T request(int tag) {
        // Returns null for every tag.
        return null;
    }

}
