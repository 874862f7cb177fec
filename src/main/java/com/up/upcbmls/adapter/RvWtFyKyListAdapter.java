/*
 * Paged list of entrusted listings or clients on the load-more base. Each row shows name, account
 * and creation time. Its call button reports the tap, with the row's position, to the one listener
 * set through setOnItemChrldListner.
 */
package com.up.upcbmls.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.up.upcbmls.R;
import com.up.upcbmls.entity.WtKyFyListEntity;

import java.util.List;

/**
 * Entrusted listings or clients, each with a call button that the screen handles. The last row is the load-more footer, whose look follows changeState:
 * 0 pull to load, 1 loading, 2 nothing more.
 */
public class RvWtFyKyListAdapter extends RvLoadMoreAdapter<WtKyFyListEntity.DataBean> {

    /**
     * Optional: it stays null until the screen sets it, and may be replaced at any time.
     */
    private OnItemChrldListner onItemChrldListner;

    public RvWtFyKyListAdapter(Context context, List<WtKyFyListEntity.DataBean> data) {
        super(context, data, R.layout.item_wt_fy_ky);
    }

    public void setOnItemChrldListner(OnItemChrldListner onItemChrldListner) {
        this.onItemChrldListner = onItemChrldListner;
    }

    /**
     * Gets the tapped button view and the row's position in data, so the screen can look up the
     * entry itself.
     */
    public interface OnItemChrldListner {
        void onCall(View view, int position);
    }

    @Override
    protected RecyclerView.ViewHolder createItemHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        final WtKyFyListEntity.DataBean item = data.get(position);
        itemHolder.tv_item_wt_fy_ky_name.setText(item.getName());
        itemHolder.tv_item_wt_fy_ky_account.setText(item.getAccount());
        itemHolder.tv_item_wt_fy_ky_time.setText(item.getCreateTime());
        // A new listener is set on every bind, so a recycled button reports the position it was
        // last bound to. The field is read at tap time, so a listener set after binding still
        // receives taps, and while it is null taps are dropped.
        itemHolder.btn_item_wt_fy_ky_call.setOnClickListener(v -> {
            if (onItemChrldListner != null) {
                onItemChrldListner.onCall(v, position);
            }
        });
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
}
