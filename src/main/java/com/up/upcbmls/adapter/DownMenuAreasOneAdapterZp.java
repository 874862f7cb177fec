/*
 * Feeds a drop-down list with SearchConditonEntity.AreasBean entries, each shown by its getName()
 * text in an item_text_line row. At most one row is highlighted. setCheckItem records the chosen
 * index and asks the list to redraw. getView then reuses or inflates a row and hands it to
 * fillValue, which sets the text and the colours.
 */
package com.up.upcbmls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.up.upcbmls.R;
import com.up.upcbmls.entity.SearchConditonEntity;

import java.util.List;

public class DownMenuAreasOneAdapterZp extends BaseAdapter {
    private List<SearchConditonEntity.AreasBean> list;
    private Context context;
    /**
     * Starts at 0, so the first row is highlighted before setCheckItem is ever called. A value of
     * -1 makes fillValue leave every row's colours as they are.
     */
    private int checkItemPosition = 0;
    public DownMenuAreasOneAdapterZp(Context ctx, List<SearchConditonEntity.AreasBean> list) {
        context = ctx;
        this.list = list;
    }
    /**
     * The index is not checked against getCount. With five rows, setCheckItem(2) highlights row 2
     * and paints the other four in the normal colours. setCheckItem(7) matches no row, so all five
     * get the normal colours.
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
        DownMenuAreasOneAdapterZp.ViewHolder holder;
        // A recycled row carries its holder in its tag, so the findViewById lookups run only once
        // for each inflated row.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text_line, null);
            holder = new DownMenuAreasOneAdapterZp.ViewHolder();
            holder.mText = (TextView) convertView.findViewById(R.id.text);
            holder.v_item_defalut_drop_down = convertView.findViewById(R.id.v_item_defalut_drop_down);
            convertView.setTag(holder);
        }
        fillValue(position, holder);
        return convertView;
    }
    private void fillValue(int position, DownMenuAreasOneAdapterZp.ViewHolder holder) {
        holder.mText.setText(list.get(position).getName());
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
