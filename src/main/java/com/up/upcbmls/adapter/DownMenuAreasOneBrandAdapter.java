/*
 * Backs a drop-down list of ShopSearchDataEntity.RegionListBean entries, each showing
 * getRegions_name() in an item_text_line row, with one row highlighted. The caller's setCheckItem
 * sets the highlighted index and forces a redraw. After that, getView reuses or inflates each row
 * and fillValue applies its text and colours.
 */
package com.up.upcbmls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.up.upcbmls.R;
import com.up.upcbmls.entity.ShopSearchDataEntity;

import java.util.List;

public class DownMenuAreasOneBrandAdapter extends BaseAdapter {
    private Context context;
    private List<ShopSearchDataEntity.RegionListBean> list;
    /**
     * Defaults to 0, so the first entry is highlighted until another index is set. -1 makes
     * fillValue skip colouring altogether.
     */
    private int checkItemPosition = 0;
    public DownMenuAreasOneBrandAdapter(Context ctx, List<ShopSearchDataEntity.RegionListBean> list) {
        this.context = ctx;
        this.list = list;
    }
    /**
     * No bounds check is made. For a list of three, setCheckItem(0) highlights row 0.
     * setCheckItem(5) matches nothing, so all three rows get color_898989 text on white.
     */
    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return list.size();
    }
    @Override
    public Object getItem(int position) {
        return null;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DownMenuAreasOneBrandAdapter.ViewHolder holder;
        // The holder was stored in the tag when the row was first inflated, which spares repeated
        // findViewById calls while the list recycles rows.
        if (convertView != null) {
            holder = (DownMenuAreasOneBrandAdapter.ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text_line, null);
            holder = new DownMenuAreasOneBrandAdapter.ViewHolder();
            holder.mText = (TextView) convertView.findViewById(R.id.text);
            holder.v_item_defalut_drop_down = convertView.findViewById(R.id.v_item_defalut_drop_down);
            convertView.setTag(holder);
        }
        fillValue(position, holder);
        return convertView;
    }
    /**
     * Runs on every bind, recycled rows included, so each row's text follows its current position
     * rather than the one the view showed before.
     */
    private void fillValue(int position, DownMenuAreasOneBrandAdapter.ViewHolder holder) {
        holder.mText.setText(list.get(position).getRegions_name());
        if (checkItemPosition != -1) {
            if (checkItemPosition == position) {
                holder.mText.setTextColor(context.getResources().getColor(R.color.color_ff64abff));
                holder.v_item_defalut_drop_down.setBackgroundColor(context.getResources().getColor(R.color.color_64abff));
            } else {
                holder.mText.setTextColor(context.getResources().getColor(R.color.color_898989));
                holder.v_item_defalut_drop_down.setBackgroundColor(context.getResources().getColor(R.color.color_white));
            }
        }
    }
    static class ViewHolder {
        TextView mText;
        View v_item_defalut_drop_down;
    }
}
