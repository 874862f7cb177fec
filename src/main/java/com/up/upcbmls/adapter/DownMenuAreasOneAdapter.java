/*
 * Fills a drop-down list of areas, one item_text_line row per area name, and marks one checked
 * row. The checked row gets highlight colors on its text and on the v_item_defalut_drop_down view,
 * while the other rows get gray text and a white view. checkItemPosition starts at 0, so the first
 * area is marked until setCheckItem moves it and redraws.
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

public class DownMenuAreasOneAdapter extends BaseAdapter {
    private Context context;

    private List<ShopSearchDataEntity.AreaListBean> list;
    /**
     * 0 marks the first area by default; -1 turns off all coloring in fillValue.
     */
    private int checkItemPosition = 0;

    public DownMenuAreasOneAdapter(Context context, List<ShopSearchDataEntity.AreaListBean> list) {

        this.context = context;
        this.list = list;

    }

    /**
     * Any int is accepted, and a position outside the list marks no row.
     */
    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // list must be non-null; an empty list shows no rows.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow list order and are not tied to an area.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text_line, null);
            holder = new ViewHolder();

            holder.mText = (TextView) convertView.findViewById(R.id.text);
            holder.v_item_defalut_drop_down = convertView.findViewById(R.id.v_item_defalut_drop_down);
            convertView.setTag(holder);
        }
        // Binding happens in fillValue for both new and recycled rows.
        fillValue(position, holder);
        return convertView;
    }


    private void fillValue(int position, ViewHolder holder) {
        holder.mText.setText(list.get(position).getArea_name());
        // With -1 neither branch runs, so a recycled row keeps the colors of its previous bind and
        // a new row keeps the layout's colors.
        if (checkItemPosition != -1) {
            // Both branches set the text color and the view background, so a recycled row drops
            // its earlier highlight when it is not the checked one.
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
