/*
 * Paged list of the user's operation records. The base adds the footer and inflates item_user_oper
 * for each record. This class fills the row's two text views with the record's content and
 * creation time.
 */
package com.up.upcbmls.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.up.upcbmls.R;
import com.up.upcbmls.entity.UserOperEntity;

import java.util.List;

/**
 * The user's operation log behind the shop-view count (what was done, when). The last row is the load-more footer, whose look follows changeState:
 * 0 pull to load, 1 loading, 2 nothing more.
 */
public class RvUserOperListAdapter extends RvLoadMoreAdapter<UserOperEntity.DataBean> {

    public RvUserOperListAdapter(Context context, List<UserOperEntity.DataBean> data) {
        super(context, data, R.layout.item_user_oper);
    }

    @Override
    protected RecyclerView.ViewHolder createItemHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // Only item positions reach here, all below data.size(), since the footer is the last row
        // and is handled by the base.
        final UserOperEntity.DataBean item = data.get(position);
        itemHolder.tv_item_user_oper_content.setText(item.getContent());
        itemHolder.tv_item_user_oper_time.setText(item.getCreateTime());
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_item_user_oper_content;
        TextView tv_item_user_oper_time;

        /**
         * Finds both text views once per inflated row, so rebinding only sets text.
         */
        ItemViewHolder(View view) {
            super(view);
            tv_item_user_oper_content = (TextView) view.findViewById(R.id.tv_item_user_oper_content);
            tv_item_user_oper_time = (TextView) view.findViewById(R.id.tv_item_user_oper_time);
        }
    }
}
