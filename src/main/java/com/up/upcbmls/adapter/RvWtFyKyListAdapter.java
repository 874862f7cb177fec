package com.up.upcbmls.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.up.upcbmls.R;
import com.up.upcbmls.entity.WtKyFyListEntity;

import java.util.List;

/**
 * Entrusted listings or clients, each with a call button that the screen handles. The last row is the load-more footer, whose look follows changeState:
 * 0 pull to load, 1 loading, 2 nothing more.
 */
public class RvWtFyKyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static final int TYPE_ITEM = 0;
    static final int TYPE_FOOTER = 1;
    static final int PULL_LOAD_MORE = 0;
    static final int LOADING_MORE = 1;
    static final int NO_MORE = 2;
    int footer_state = LOADING_MORE;

    private Context context;
    private List<WtKyFyListEntity.DataBean> data;

    private OnItemChrldListner onItemChrldListner;

    public RvWtFyKyListAdapter(Context context, List<WtKyFyListEntity.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    public void changeState(int footer_state) {
        this.footer_state = footer_state;
        notifyDataSetChanged();
    }

    public void setOnItemChrldListner(OnItemChrldListner onItemChrldListner) {
        this.onItemChrldListner = onItemChrldListner;
    }

    public interface OnItemChrldListner {
        void onCall(View view, int position);
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return position + 1 == getItemCount() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wt_fy_ky, parent, false));
        }
        return new FootViewHolder(LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            final WtKyFyListEntity.DataBean item = data.get(position);
            itemHolder.tv_item_wt_fy_ky_name.setText(item.getName());
            itemHolder.tv_item_wt_fy_ky_account.setText(item.getAccount());
            itemHolder.tv_item_wt_fy_ky_time.setText(item.getCreateTime());
            itemHolder.btn_item_wt_fy_ky_call.setOnClickListener(v -> {
                if (onItemChrldListner != null) {
                    onItemChrldListner.onCall(v, position);
                }
            });
        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footHolder = (FootViewHolder) holder;
            switch (footer_state) {
                case PULL_LOAD_MORE:
                    footHolder.progressBar.setVisibility(View.GONE);
                    footHolder.tv_msg.setText("上拉加载");
                    footHolder.tv_msg.setTextColor(Color.parseColor("#FF0A090A"));
                    break;
                case LOADING_MORE:
                    footHolder.progressBar.setVisibility(View.VISIBLE);
                    footHolder.tv_msg.setText("努力加载中");
                    footHolder.tv_msg.setTextColor(Color.parseColor("#FF0A090A"));
                    break;
                case NO_MORE:
                    footHolder.progressBar.setVisibility(View.GONE);
                    footHolder.tv_msg.setText("暂无更多内容喽！");
                    footHolder.tv_msg.setTextColor(context.getResources().getColor(R.color.font_gray));
                    break;
                default:
                    footHolder.progressBar.setVisibility(View.GONE);
                    footHolder.tv_msg.setText("");
                    break;
            }
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_item_wt_fy_ky_name;
        TextView tv_item_wt_fy_ky_account;
        TextView tv_item_wt_fy_ky_time;
        TextView btn_item_wt_fy_ky_call;

        ItemViewHolder(View view) {
            super(view);
            tv_item_wt_fy_ky_name = (TextView) view.findViewById(R.id.tv_item_wt_fy_ky_name);
            tv_item_wt_fy_ky_account = (TextView) view.findViewById(R.id.tv_item_wt_fy_ky_account);
            tv_item_wt_fy_ky_time = (TextView) view.findViewById(R.id.tv_item_wt_fy_ky_time);
            btn_item_wt_fy_ky_call = (TextView) view.findViewById(R.id.btn_item_wt_fy_ky_call);
        }
    }

    static class FootViewHolder extends RecyclerView.ViewHolder {
        TextView tv_msg;
        ProgressBar progressBar;

        FootViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            tv_msg = (TextView) view.findViewById(R.id.tv_msg);
        }
    }
}
