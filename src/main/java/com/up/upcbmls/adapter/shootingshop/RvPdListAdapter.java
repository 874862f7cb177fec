/*
 * Binds one PdEntity.DataBean per item row through the two hooks it overrides from
 * RvLoadMoreAdapter, which holds data and context: four texts set as they come and one image
 * loaded with Glide.
 */
package com.up.upcbmls.adapter.shootingshop;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.up.upcbmls.R;
import com.up.upcbmls.adapter.RvLoadMoreAdapter;
import com.up.upcbmls.entity.PdEntity;

import java.util.List;

/**
 * My shot shops of one review status: first photo, address, phone, time and status. The last row is the load-more footer, whose look follows changeState:
 * 0 pull to load, 1 loading, 2 nothing more.
 */
public class RvPdListAdapter extends RvLoadMoreAdapter<PdEntity.DataBean> {

    public RvPdListAdapter(Context context, List<PdEntity.DataBean> data) {
        // The item row layout; ItemViewHolder finds its five views in it.
        super(context, data, R.layout.item_pd_list);
    }

    @Override
    protected RecyclerView.ViewHolder createItemHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, final int position) {
        // position must be below data.size(), since data.get throws otherwise, so footer positions
        // are not to reach here.
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        final PdEntity.DataBean item = data.get(position);
        // Address, phone, time and status are shown as the bean gives them, with no formatting
        // here.
        itemHolder.tv_item_pd_list_address.setText(item.getAddress());
        itemHolder.tv_item_pd_list_phone.setText(item.getPhone());
        itemHolder.tv_item_pd_list_time.setText(item.getCreateTime());
        itemHolder.tv_item_pd_list_status.setText(item.getStatusText());
        // imgs is the comma list that was uploaded; the first photo stands for the shop.
        String firstImg = TextUtils.isEmpty(item.getImgs()) ? null : item.getImgs().split(",")[0];
        // For imgs "a.jpg,b.jpg" firstImg is "a.jpg"; a value without commas is taken whole. With
        // no imgs it is null, and Glide then shows img_list_nor, the image set for both
        // placeholder and error.
        Glide.with(context).load(firstImg)
                .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.img_list_nor).error(R.mipmap.img_list_nor))
                .into(itemHolder.iv_item_pd_list_img);
    }

    /**
     * Inner holder that finds each view once per inflated row, so bindItem only sets their values.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_item_pd_list_address;
        TextView tv_item_pd_list_phone;
        TextView tv_item_pd_list_time;
        TextView tv_item_pd_list_status;
        ImageView iv_item_pd_list_img;

        ItemViewHolder(View view) {
            super(view);
            tv_item_pd_list_address = (TextView) view.findViewById(R.id.tv_item_pd_list_address);
            tv_item_pd_list_phone = (TextView) view.findViewById(R.id.tv_item_pd_list_phone);
            tv_item_pd_list_time = (TextView) view.findViewById(R.id.tv_item_pd_list_time);
            tv_item_pd_list_status = (TextView) view.findViewById(R.id.tv_item_pd_list_status);
            iv_item_pd_list_img = (ImageView) view.findViewById(R.id.iv_item_pd_list_img);
        }
    }
}
