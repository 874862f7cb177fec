/*
 * Lists ShopSearchDataEntity.RegionListBean.ChildrenListBeanX entries by getArea_name() in
 * item_text_line rows, with at most one highlighted. setCheckItem records the index and calls
 * notifyDataSetChanged. The list then calls getView for the visible rows, which reuses or inflates
 * each view and passes it to fillValue for its text and colours.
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

public class DownMenuAreasTwoBrandAdapter extends BaseAdapter {
    private List<ShopSearchDataEntity.RegionListBean.ChildrenListBeanX> list;
    private Context context;
    /**
     * -1 means no row is highlighted, which is how the list first appears.
     */
    private int checkItemPosition = -1;

    public DownMenuAreasTwoBrandAdapter(Context ctx, List<ShopSearchDataEntity.RegionListBean.ChildrenListBeanX> list) {
        context = ctx;
        this.list = list;
    }
    /**
     * No range check is made. With four rows, setCheckItem(3) highlights the last row and paints
     * rows 0 to 2 normal. Any index outside 0..3, -1 included, leaves every row in color_898989
     * text on color_f7f8fa.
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
        DownMenuAreasTwoBrandAdapter.ViewHolder holder;
        // A recycled row already holds its ViewHolder in the tag, so only newly inflated rows pay
        // for the findViewById lookups.
        if (convertView != null) {
            holder = (DownMenuAreasTwoBrandAdapter.ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text_line, null);
            holder = new DownMenuAreasTwoBrandAdapter.ViewHolder();
            holder.mText = (TextView) convertView.findViewById(R.id.text);
            holder.v_item_defalut_drop_down = convertView.findViewById(R.id.v_item_defalut_drop_down);
            convertView.setTag(holder);
        }
        fillValue(position, holder);
        return convertView;
    }
    private void fillValue(int position, DownMenuAreasTwoBrandAdapter.ViewHolder holder) {
        holder.mText.setText(list.get(position).getArea_name());
        // The unmatched branch and the -1 branch paint the same normal colours, so every bind
        // overwrites whatever colours a recycled row had.
        if (checkItemPosition != -1) {
            if (checkItemPosition == position) {
                holder.mText.setTextColor(context.getResources().getColor(R.color.color_ff64abff));
                holder.v_item_defalut_drop_down.setBackgroundColor(context.getResources().getColor(R.color.color_64abff));
            } else {
                holder.mText.setTextColor(context.getResources().getColor(R.color.color_898989));
                holder.v_item_defalut_drop_down.setBackgroundColor(context.getResources().getColor(R.color.color_f7f8fa));
            }
        } else {
            holder.mText.setTextColor(context.getResources().getColor(R.color.color_898989));
            holder.v_item_defalut_drop_down.setBackgroundColor(context.getResources().getColor(R.color.color_f7f8fa));
        }
    }
    static class ViewHolder {
        TextView mText;
        View v_item_defalut_drop_down;
    }
}
