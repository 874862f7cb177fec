/*
 * Paged list of favourite shops built on the load-more base. Each row shows image, name, rent and
 * unit, plus a tick box in edit mode. Edit state and ticks are static, so every instance and the
 * hosting screen share them, and setEdit takes effect on the next bind. A tap either toggles the
 * row's entry in mapList and rebinds that row, or opens the shop's details page.
 */
package com.up.upcbmls.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.up.upcbmls.R;
import com.up.upcbmls.entity.ShopCollectionsBean1;
import com.up.upcbmls.util.WebUrl;
import com.up.upcbmls.view.activity.ShopDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * My favourite shops. In edit mode each row shows a tick box; a ticked row is held in the static
 * map list as {position: shop id}, which the screen joins into the delete request. Out of edit
 * mode a tap opens the shop. The last row is the load-more footer (changeState: 0 pull to load,
 * 1 loading, 2 nothing more).
 */
public class RvShopListDelAdapter extends RvLoadMoreAdapter<ShopCollectionsBean1.ShopCollectionsBean> {

    /**
     * Read at bind time and again at tap time, so a change only shows on rows once they are
     * rebound.
     */
    private static boolean isEdit = false;
    /**
     * Each entry is a one-key map from row position to shop id. Entries are added and removed only
     * by taps in edit mode.
     */
    private static List<Map<Integer, Object>> mapList = new ArrayList<>();

    public RvShopListDelAdapter(Context context, List<ShopCollectionsBean1.ShopCollectionsBean> data) {
        super(context, data, R.layout.item_shop_list_del);
    }

    public static void setEdit(boolean edit) {
        isEdit = edit;
    }

    public static List<Map<Integer, Object>> getMapList() {
        return mapList;
    }

    @Override
    protected RecyclerView.ViewHolder createItemHolder(View view) {
        return new ItemViewHolder(view);
    }

    /**
     * Linear scan that returns the first entry whose key is this position, or null when the row is
     * not ticked.
     */
    private static Map<Integer, Object> findSelection(int position) {
        for (Map<Integer, Object> map : mapList) {
            if (map.containsKey(position)) {
                return map;
            }
        }
        return null;
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, final int position) {
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;
        final ShopCollectionsBean1.ShopCollectionsBean item = data.get(position);
        // Loads the shop image with Glide, centre-cropped, showing the list placeholder while
        // loading and on failure.
        Glide.with(context).load(item.getImg())
                .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.img_list_nor).error(R.mipmap.img_list_nor))
                .into(itemHolder.iv_item_shop_list_img);
        itemHolder.tv_item_shop_list_title.setText(item.getShopName());
        itemHolder.tv_item_shop_list_money.setText(item.getMonthlyRent());
        itemHolder.tv_item_shop_list_unit.setText(item.getUnit());
        itemHolder.iv_item_shop_list_del.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        // The tick image follows mapList, so a recycled view shows the right state for its new
        // position.
        itemHolder.iv_item_shop_list_del.setImageResource(findSelection(position) != null ? R.mipmap.checkbox_sel : R.mipmap.checkbox_unsel);
        itemHolder.itemView.setOnClickListener(v -> {
            if (isEdit) {
                // Toggle example: tapping row 2 of a shop with id 57 adds {2: 57}; tapping it
                // again finds that entry and removes it.
                Map<Integer, Object> selected = findSelection(position);
                if (selected != null) {
                    mapList.remove(selected);
                } else {
                    Map<Integer, Object> map = new HashMap<>();
                    map.put(position, item.getId());
                    mapList.add(map);
                }
                // Rebinds only this row so its tick image updates.
                notifyItemChanged(position);
            } else {
                // Outside edit mode the tap opens the details screen with the base url and this
                // shop's id.
                Intent intent = new Intent(context, ShopDetailsActivity.class);
                intent.putExtra("url", WebUrl.url);
                intent.putExtra("shopId", item.getId());
                context.startActivity(intent);
            }
        });
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_item_shop_list_del;
        ImageView iv_item_shop_list_img;
        TextView tv_item_shop_list_title;
        TextView tv_item_shop_list_money;
        TextView tv_item_shop_list_unit;

        ItemViewHolder(View view) {
            super(view);
            iv_item_shop_list_del = (ImageView) view.findViewById(R.id.iv_item_shop_list_del);
            iv_item_shop_list_img = (ImageView) view.findViewById(R.id.iv_item_shop_list_img);
            tv_item_shop_list_title = (TextView) view.findViewById(R.id.tv_item_shop_list_title);
            tv_item_shop_list_money = (TextView) view.findViewById(R.id.tv_item_shop_list_money);
            tv_item_shop_list_unit = (TextView) view.findViewById(R.id.tv_item_shop_list_unit);
        }
    }
}
