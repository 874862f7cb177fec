/*
 * Supplies RvLoadMoreAdapter with the row layout item_aticle_list, a holder for a news row and the
 * binding of an entry of data to that holder.
 */
package com.up.upcbmls.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.up.upcbmls.R;
import com.up.upcbmls.entity.ActicleListBean;

import java.util.List;

/**
 * News flashes: time, title and text. The last row is the load-more footer, whose look follows changeState:
 * 0 pull to load, 1 loading, 2 nothing more.
 */
public class AticleListAdapter extends RvLoadMoreAdapter<ActicleListBean.KuaiXunListBean> {

    public AticleListAdapter(Context context, List<ActicleListBean.KuaiXunListBean> data) {
        super(context, data, R.layout.item_aticle_list);
    }

    @Override
    protected RecyclerView.ViewHolder createItemHolder(View view) {
        // RecyclerView reuses holders, so a new one is built only when no spare holder exists.
        return new ItemViewHolder(view);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        final ActicleListBean.KuaiXunListBean item = data.get(position);
        itemHolder.tv_item_aticle_title.setText(item.getTitle());
        itemHolder.tv_item_aticle_content.setText(item.getContent());
        // The three texts are set as received; createTime is shown without any formatting.
        itemHolder.tv_item_aticle_time.setText(item.getCreateTime());
    }

    /**
     * The three TextViews are looked up once, when the holder is created, and reused each time the
     * row is bound.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_item_aticle_title;
        TextView tv_item_aticle_content;
        TextView tv_item_aticle_time;

        ItemViewHolder(View view) {
            super(view);
            tv_item_aticle_title = (TextView) view.findViewById(R.id.tv_item_aticle_title);
            tv_item_aticle_content = (TextView) view.findViewById(R.id.tv_item_aticle_content);
            tv_item_aticle_time = (TextView) view.findViewById(R.id.tv_item_aticle_time);
        }
    }
}
