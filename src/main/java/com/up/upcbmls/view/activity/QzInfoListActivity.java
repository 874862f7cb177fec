package com.up.upcbmls.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.R;
import com.up.upcbmls.base.BaseActivity;
import com.up.upcbmls.presenter.impl.QzInfoListAPresenterImpl;
import com.up.upcbmls.presenter.inter.IQzInfoListAPresenter;
import com.up.upcbmls.util.DialogUtil;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.inter.IQzInfoListAView;

import java.util.ArrayList;
import java.util.List;

/**
 * The rent-seeking requests (求租) of the Zp city, ten a page, with pull-to-refresh and load-more.
 * The title button publishes one, after the server confirms the user may still publish this month.
 */
public class QzInfoListActivity extends BaseActivity implements View.OnClickListener, IQzInfoListAView {

    /** Publication type of a rent-seeking request on the Zp backend. */
    private static final String TYPE_QZ = "qz";

    private SwipeRefreshLayout srl_refresh;
    private RecyclerView rcv_list;
    private View cl_app_no_data_all;
    private QzAdapter adapter;
    private LinearLayoutManager layoutManager;
    private IQzInfoListAPresenter mIQzInfoListAPresenter;
    private Dialog mDialog;

    private final List<JSONObject> listBeans = new ArrayList<>();
    private int pageSize = 10;
    private int pageNum = 1;
    private boolean isLoading;

    @Override
    protected int getLayout() {
        return R.layout.activity_qz_info_list;
    }

    @Override
    protected void initEvent() {
        mIQzInfoListAPresenter = new QzInfoListAPresenterImpl(this);
        ((TextView) findViewById(R.id.tv_app_title_title)).setText("求租信息");
        TextView publish = findViewById(R.id.tv_app_title_right_text);
        publish.setText("发布求租");
        publish.setOnClickListener(this);
        findViewById(R.id.rl_app_title_return).setOnClickListener(this);
        srl_refresh = findViewById(R.id.srl_refresh);
        rcv_list = findViewById(R.id.rcv_list);
        cl_app_no_data_all = findViewById(R.id.cl_app_no_data_all);

        adapter = new QzAdapter(mContext, listBeans);
        layoutManager = new LinearLayoutManager(mContext);
        rcv_list.setLayoutManager(layoutManager);
        rcv_list.setAdapter(adapter);
        rcv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !isLoading
                        && layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                    isLoading = true;
                    pageNum++;
                    // The presenter passes its first value as pageSize and its second as pageNum.
                    mIQzInfoListAPresenter.loadSelectSolicit(pageSize, pageNum, cityId());
                }
            }
        });
        srl_refresh.setOnRefreshListener(this::refresh);
        mDialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
        refresh();
    }

    private String cityId() {
        return Tool.getUserAddressZp(mContext).getCityId();
    }

    private void refresh() {
        pageNum = 1;
        isLoading = true;
        mIQzInfoListAPresenter.selectSolicit(pageSize, pageNum, cityId());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_title_return:
                finish();
                break;
            case R.id.tv_app_title_right_text:
                if (Tool.getUser(mContext) == null) {
                    startActivity(new Intent(mContext, LoginAllActivity.class));
                } else {
                    mIQzInfoListAPresenter.isPublish(cityId(), TYPE_QZ);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public <T> T request(int type) {
        return null;
    }

    @Override
    public <T> void response(T data, int code) {
        if (mDialog != null) {
            DialogUtil.closeDialog(mDialog);
        }
        srl_refresh.setRefreshing(false);
        switch (code) {
            case 1:
            case 2: {
                JSONArray rows = JSONObject.parseObject((String) data).getJSONArray("list");
                List<JSONObject> page = new ArrayList<>();
                if (rows != null) {
                    for (int i = 0; i < rows.size(); i++) {
                        page.add(rows.getJSONObject(i));
                    }
                }
                if (code == 1) {
                    listBeans.clear();
                }
                listBeans.addAll(page);
                adapter.notifyDataSetChanged();
                // A short page is the last one; no more load-more after it.
                isLoading = page.size() < pageSize;
                cl_app_no_data_all.setVisibility(listBeans.isEmpty() ? View.VISIBLE : View.GONE);
                rcv_list.setVisibility(listBeans.isEmpty() ? View.GONE : View.VISIBLE);
                break;
            }
            case 3:
                startActivity(new Intent(mContext, ReleaseRentSeekingActivity.class));
                break;
            case 10000:
                Toast.makeText(mContext, data + "", Toast.LENGTH_SHORT).show();
                break;
            case 202:
                Toast.makeText(mContext, data + "", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(mContext, LoginAllActivity.class));
                break;
            case 102:
            case 1022:
                isLoading = false;
                // Point back at the last page that is shown, so the next load-more asks for the
                // page after it, the failed one again.
                pageNum = (listBeans.size() + pageSize - 1) / pageSize;
                Toast.makeText(mContext, TextUtils.isEmpty(data + "") ? "系统繁忙~" : data + "", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    /**
     * One request a row: its title, area and rent ranges, and time.
     */
    private static class QzAdapter extends RecyclerView.Adapter<QzAdapter.Holder> {
        private final Context context;
        private final List<JSONObject> data;

        QzAdapter(Context context, List<JSONObject> data) {
            this.context = context;
            this.data = data;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(context).inflate(R.layout.item_qz_info_list, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            JSONObject item = data.get(position);
            holder.title.setText(item.getString("title"));
            holder.size.setText(item.getString("areaLower") + "~" + item.getString("areaUpper") + "㎡");
            holder.rent.setText(item.getString("monthlyRentLower") + "~" + item.getString("monthlyRentUpper") + "元/月");
            holder.time.setText(item.getString("createTime"));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final TextView title;
            final TextView size;
            final TextView rent;
            final TextView time;

            Holder(View view) {
                super(view);
                title = view.findViewById(R.id.tv_item_qz_info_title);
                size = view.findViewById(R.id.tv_item_qz_info_size);
                rent = view.findViewById(R.id.tv_item_qz_info_rent);
                time = view.findViewById(R.id.tv_item_qz_info_time);
            }
        }
    }
}
