/*
 * Shows ShopSearchDataEntity.AreaListBean.RegionsListBean entries by getName() in item_text_line
 * rows, with at most one row highlighted and the rest in the normal colours. setCheckItem stores
 * the pick and triggers a redraw. getView recycles or inflates rows, and fillValue then sets each
 * row's text and both colours.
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

public class DownMenuAreasTwoAdapter extends BaseAdapter {
    private List<ShopSearchDataEntity.AreaListBean.RegionsListBean> list;
    private Context context;
    /**
     * Starts at -1, so no row is highlighted until setCheckItem picks one.
     */
    private int checkItemPosition = -1;

    public DownMenuAreasTwoAdapter(Context ctx, List<ShopSearchDataEntity.AreaListBean.RegionsListBean> list) {
        context = ctx;
        this.list = list;
    }
    /**
     * Passing -1 clears the highlight. With four rows, setCheckItem(1) highlights row 1 and paints
     * rows 0, 2 and 3 with color_898989 text on color_f7f8fa.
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
        DownMenuAreasTwoAdapter.ViewHolder holder;
        // Reuses the holder kept in a recycled row's tag, so the child views are looked up only
        // when a row is inflated.
        if (convertView != null) {
            holder = (DownMenuAreasTwoAdapter.ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text_line, null);
            holder = new DownMenuAreasTwoAdapter.ViewHolder();
            holder.mText = (TextView) convertView.findViewById(R.id.text);
            holder.v_item_defalut_drop_down = convertView.findViewById(R.id.v_item_defalut_drop_down);
            convertView.setTag(holder);
        }
        fillValue(position, holder);
        return convertView;
    }
    private void fillValue(int position, DownMenuAreasTwoAdapter.ViewHolder holder) {
        holder.mText.setText(list.get(position).getName());
        // Both the non-matching branch and the -1 branch paint the normal colours. Every bind
        // therefore resets the colours a recycled row carried over from its previous position.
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
