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
import com.up.upcbmls.entity.OrderEntity;

import java.util.List;

/**
 * My paid membership orders (Zp). The last row is the load-more footer, whose look follows changeState:
 * 0 pull to load, 1 loading, 2 nothing more.
 */
public class RvOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static final int TYPE_ITEM = 0;
    static final int TYPE_FOOTER = 1;
    static final int PULL_LOAD_MORE = 0;
    static final int LOADING_MORE = 1;
    static final int NO_MORE = 2;
    int footer_state = LOADING_MORE;

    private Context context;
    private List<OrderEntity.DataBean> data;

    public RvOrderListAdapter(Context context, List<OrderEntity.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    public void changeState(int footer_state) {
        this.footer_state = footer_state;
        notifyDataSetChanged();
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
            return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_list, parent, false));
        }
        return new FootViewHolder(LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            final OrderEntity.DataBean item = data.get(position);
            itemHolder.tv_item_order_list_title.setText(item.getProductName());
            itemHolder.tv_item_order_list_no.setText("订单号：" + item.getOrderNo());
            itemHolder.tv_item_order_list_price.setText("¥" + item.getPrice());
            itemHolder.tv_item_order_list_time.setText(item.getCreateTime());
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
        TextView tv_item_order_list_title;
        TextView tv_item_order_list_no;
        TextView tv_item_order_list_price;
        TextView tv_item_order_list_time;

        ItemViewHolder(View view) {
            super(view);
            tv_item_order_list_title = (TextView) view.findViewById(R.id.tv_item_order_list_title);
            tv_item_order_list_no = (TextView) view.findViewById(R.id.tv_item_order_list_no);
            tv_item_order_list_price = (TextView) view.findViewById(R.id.tv_item_order_list_price);
            tv_item_order_list_time = (TextView) view.findViewById(R.id.tv_item_order_list_time);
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
