/*
 * Fills a drop-down list with area names from ReleaseShopDictionaryEntity, each row a text and a
 * side indicator view from item_text_line. One selected position is held in checkItemPosition.
 * setCheckItem changes it and redraws, and fillValue paints the selected row blue and the others
 * gray on white. getCount reads list.size() directly, so the list must not be null.
 */
package com.up.upcbmls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.up.upcbmls.R;
import com.up.upcbmls.entity.ReleaseShopDictionaryEntity;

import java.util.List;

public class PopAreasOneAdapter extends BaseAdapter {

    private Context context;
    private List<ReleaseShopDictionaryEntity.ShopAreasBean> list;

    /**
     * Starts at 0, so the first area shows as selected before any call to setCheckItem. At -1,
     * fillValue paints no row.
     */
    private int checkItemPosition = 0;

    public PopAreasOneAdapter(Context context, List<ReleaseShopDictionaryEntity.ShopAreasBean> list){
        this.context = context;
        this.list = list;
    }

    public void setCheckItem(int position) {

        // notifyDataSetChanged makes the list call getView again, so both the old and the new
        // selected rows are repainted.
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
        ViewHolder holder;
        // A reused view already holds its ViewHolder as tag; only a new view is inflated and has
        // its children looked up.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text_line, null);
            holder = new PopAreasOneAdapter.ViewHolder();
            holder.mText = (TextView) convertView.findViewById(R.id.text);
            holder.v_item_defalut_drop_down = convertView.findViewById(R.id.v_item_defalut_drop_down);
            convertView.setTag(holder);
        }

        fillValue(position, holder);
        return convertView;
    }

    private void fillValue(int position, PopAreasOneAdapter.ViewHolder holder) {
        holder.mText.setText(list.get(position).getName());
        // With -1 neither colour is set, so the row keeps whatever colours its view already had.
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
