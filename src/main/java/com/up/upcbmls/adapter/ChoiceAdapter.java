package com.up.upcbmls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.up.upcbmls.R;

import java.util.List;

/**
 * Single-choice text list (drop-down menus, pop-up pickers, the brand forms): the row at checkItemPosition shows blue text and a
 * blue strip, the others grey on white. The subclass gives the text of an item.
 */
public abstract class ChoiceAdapter<T> extends BaseAdapter {

    private Context context;
    private List<T> list;

    /**
     * Starts at 0, so the first row shows as selected before anything is picked.
     */
    private int checkItemPosition = 0;

    protected ChoiceAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    protected abstract String textOf(T item);

    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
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
        holder.mText.setText(textOf(list.get(position)));
        if (checkItemPosition == position) {
            holder.mText.setTextColor(context.getResources().getColor(R.color.color_ff64abff));
            holder.v_item_defalut_drop_down.setBackgroundColor(context.getResources().getColor(R.color.color_64abff));
        } else {
            holder.mText.setTextColor(context.getResources().getColor(R.color.color_898989));
            holder.v_item_defalut_drop_down.setBackgroundColor(context.getResources().getColor(R.color.color_white));
        }
        return convertView;
    }

    static class ViewHolder {
        TextView mText;
        View v_item_defalut_drop_down;
    }
}
