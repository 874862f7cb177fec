/*
 * Lists SearchConditonEntity.AreasBean.ChildListBeanX entries by getChildName() in item_text_line
 * rows, with at most one row highlighted. A call to setCheckItem stores the index and triggers a
 * redraw. getView recycles or inflates each row, and fillValue then sets its text and resets or
 * highlights its colours.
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

public class DownMenuAreasTwoAdapterZp extends BaseAdapter {
    private List<SearchConditonEntity.AreasBean.ChildListBeanX> list;
    private Context context;
    /**
     * -1 is both the starting state and the value meaning "no row highlighted".
     */
    private int checkItemPosition = -1;

    public DownMenuAreasTwoAdapterZp(Context ctx, List<SearchConditonEntity.AreasBean.ChildListBeanX> list) {
        context = ctx;
        this.list = list;
    }
    /**
     * Takes any int. With three rows, setCheckItem(0) highlights row 0 and gives rows 1 and 2
     * color_898989 text on color_f7f8fa. setCheckItem(-1) or setCheckItem(3) gives all three rows
     * the normal colours.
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
        DownMenuAreasTwoAdapterZp.ViewHolder holder;
        // The holder from the tag saves the findViewById calls whenever the list hands back a
        // recycled row.
        if (convertView != null) {
            holder = (DownMenuAreasTwoAdapterZp.ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text_line, null);
            holder = new DownMenuAreasTwoAdapterZp.ViewHolder();
            holder.mText = (TextView) convertView.findViewById(R.id.text);
            holder.v_item_defalut_drop_down = convertView.findViewById(R.id.v_item_defalut_drop_down);
            convertView.setTag(holder);
        }
        fillValue(position, holder);
        return convertView;
    }
    private void fillValue(int position, DownMenuAreasTwoAdapterZp.ViewHolder holder) {

        holder.mText.setText(list.get(position).getChildName());
        // Every path through this check sets both colours, so a recycled row never keeps the
        // highlight of the position it showed earlier.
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
    /**
     * Caches the row's text and its colour bar; attached as the row's tag at inflation.
     */
    static class ViewHolder {
        TextView mText;
        View v_item_defalut_drop_down;
    }
}
