/*
 * Paged list of the user's orders. The base adapter adds the footer and inflates item_order_list
 * for each order row. This class wraps that row in ItemViewHolder and fills it from the matching
 * OrderEntity.DataBean.
 */
package com.up.upcbmls.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.up.upcbmls.R;
import com.up.upcbmls.entity.OrderEntity;

import java.util.List;

/**
 * My paid membership orders (Zp). The last row is the load-more footer, whose look follows changeState:
 * 0 pull to load, 1 loading, 2 nothing more.
 */
public class RvOrderListAdapter extends RvLoadMoreAdapter<OrderEntity.DataBean> {

    public RvOrderListAdapter(Context context, List<OrderEntity.DataBean> data) {
        super(context, data, R.layout.item_order_list);
    }

    @Override
    protected RecyclerView.ViewHolder createItemHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // The base only calls bindItem for item rows, whose positions all lie below data.size(),
        // so get never receives the footer's position.
        final OrderEntity.DataBean item = data.get(position);
        itemHolder.tv_item_order_list_title.setText(item.getProductName());
        // Order number and price are shown with a fixed label and a yuan sign in front; title and
        // time are shown as they come.
        itemHolder.tv_item_order_list_no.setText("订单号：" + item.getOrderNo());
        itemHolder.tv_item_order_list_price.setText("¥" + item.getPrice());
        itemHolder.tv_item_order_list_time.setText(item.getCreateTime());
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_item_order_list_title;
        TextView tv_item_order_list_no;
        TextView tv_item_order_list_price;
        TextView tv_item_order_list_time;

        /**
         * Looks up the four text views once per inflated row, so rebinding only sets text.
         */
        ItemViewHolder(View view) {
            super(view);
            tv_item_order_list_title = (TextView) view.findViewById(R.id.tv_item_order_list_title);
            tv_item_order_list_no = (TextView) view.findViewById(R.id.tv_item_order_list_no);
            tv_item_order_list_price = (TextView) view.findViewById(R.id.tv_item_order_list_price);
            tv_item_order_list_time = (TextView) view.findViewById(R.id.tv_item_order_list_time);
        }
    }
}
