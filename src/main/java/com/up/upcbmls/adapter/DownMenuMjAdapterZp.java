/*
 * Drives a drop-down list of SearchConditonEntity.AcreageListBean entries, each row showing
 * getShow_text() in the item_text_line layout, with one row highlighted. setCheckItem stores the
 * chosen index and redraws the list. getView recycles or inflates a row, and fillValue writes its
 * text and colours.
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

public class DownMenuMjAdapterZp extends BaseAdapter {
    private List<SearchConditonEntity.AcreageListBean> list;
    private Context context;
    /**
     * Begins at 0, so the first row is highlighted before any selection is made. -1 makes
     * fillValue skip the colour step.
     */
    private int checkItemPosition = 0;
    public DownMenuMjAdapterZp(Context ctx, List<SearchConditonEntity.AcreageListBean> list) {
        context = ctx;
        this.list = list;
    }
    /**
     * There is no range check. For four rows, setCheckItem(1) gives row 1 the highlight colours
     * and rows 0, 2 and 3 the normal ones. setCheckItem(9) paints all four normal.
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
        DownMenuMjAdapterZp.ViewHolder holder;
        // The holder stored in the tag at inflation avoids repeating the two findViewById calls
        // for recycled rows.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text_line, null);
            holder = new DownMenuMjAdapterZp.ViewHolder();
            holder.mText = (TextView) convertView.findViewById(R.id.text);
            holder.v_item_defalut_drop_down = convertView.findViewById(R.id.v_item_defalut_drop_down);
            convertView.setTag(holder);
        }
        fillValue(position, holder);
        return convertView;
    }
    /**
     * Invoked for new and recycled rows alike, so the text always reflects the current position.
     */
    private void fillValue(int position, DownMenuMjAdapterZp.ViewHolder holder) {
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
