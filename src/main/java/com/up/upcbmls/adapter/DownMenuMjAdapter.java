/*
 * Fills a drop-down list with ShopSearchDataEntity.MianjiListBean entries, each shown by its
 * getShow_text() in an item_text_line row, with one row highlighted. setCheckItem changes the
 * highlighted index and triggers a redraw. getView reuses or inflates rows, and fillValue then
 * sets their text and colours.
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

public class DownMenuMjAdapter extends BaseAdapter {
    private List<ShopSearchDataEntity.MianjiListBean> list;
    private Context context;
    /**
     * Starts at 0, so the first entry is highlighted from the outset. -1 makes fillValue leave the
     * colours alone.
     */
    private int checkItemPosition = 0;
    public DownMenuMjAdapter(Context ctx, List<ShopSearchDataEntity.MianjiListBean> list) {
        context = ctx;
        this.list = list;
    }
    /**
     * Not bounds-checked. With six rows, setCheckItem(4) highlights row 4 and paints the other
     * five with color_898989 text on white. An index of 6 highlights nothing.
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
        DownMenuMjAdapter.ViewHolder holder;
        // Recycled rows bring their holder in the tag, so findViewById runs only when a row is
        // inflated.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text_line, null);
            holder = new DownMenuMjAdapter.ViewHolder();
            holder.mText = (TextView) convertView.findViewById(R.id.text);
            holder.v_item_defalut_drop_down = convertView.findViewById(R.id.v_item_defalut_drop_down);
            convertView.setTag(holder);
        }
        fillValue(position, holder);
        return convertView;
    }
    /**
     * Sets the text on every bind, so a recycled row shows its new position's entry.
     */
    private void fillValue(int position, DownMenuMjAdapter.ViewHolder holder) {
        holder.mText.setText(list.get(position).getShow_text());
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
