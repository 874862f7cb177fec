/*
 * Backs the first level of a shop business type picker, where each row shows a type name above an
 * indicator view. The row at checkItemPosition is drawn with the highlight text and indicator
 * colours, and the others are drawn with plain ones. setCheckItem moves the highlight and
 * refreshes all rows, and getView hands every bind to fillValue.
 */
package com.up.upcbmls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.up.upcbmls.R;
import com.up.upcbmls.entity.AreasShopBusinessTypeEntity;

import java.util.List;

public class ShopBusinesOneAdapter extends BaseAdapter {

    private Context context;
    private List<AreasShopBusinessTypeEntity.ShopBusinessTypesBean> list;

    /**
     * Starts at 0, so the first type is highlighted before any pick is made.
     */
    private int checkItemPosition = 0;

    public ShopBusinesOneAdapter(Context context, List<AreasShopBusinessTypeEntity.ShopBusinessTypesBean> lists) {
        super();

        this.context = context;
        this.list = lists;
    }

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

        ViewHolder holder = null;
        // A recycled row reuses the holder in its tag, while a new row is inflated and its text
        // and indicator views are looked up once.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text_line, null);
            holder = new ViewHolder();
            holder.mText = (TextView) convertView.findViewById(R.id.text);
            holder.v_item_defalut_drop_down = convertView.findViewById(R.id.v_item_defalut_drop_down);
            convertView.setTag(holder);
        }

        fillValue(position, holder);

        return convertView;
    }

    static class ViewHolder {
        TextView mText;
        View v_item_defalut_drop_down;
    }


    /**
     * Sets the name on every bind. While checkItemPosition is -1 the colours are left as they were
     * on the view, so a recycled row keeps its earlier styling.
     */
    private void fillValue(int position, ViewHolder viewHolder) {

        viewHolder.mText.setText(list.get(position).getName());
        if (checkItemPosition != -1) {
            // For example, with checkItemPosition 2, row 2 gets the highlight text and indicator
            // colours, and every other row gets color_898989 text with a white indicator.
            if (checkItemPosition == position) {
                viewHolder.mText.setTextColor(context.getResources().getColor(R.color.color_ff64abff));
                viewHolder.v_item_defalut_drop_down.setBackgroundColor(context.getResources().getColor(R.color.color_64abff));

            } else {
                viewHolder.mText.setTextColor(context.getResources().getColor(R.color.color_898989));
                viewHolder.v_item_defalut_drop_down.setBackgroundColor(context.getResources().getColor(R.color.color_white));
            }

        }
    }
}
