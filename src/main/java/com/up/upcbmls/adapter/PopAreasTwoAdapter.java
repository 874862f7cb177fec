/*
 * Fills the second-level drop-down list with child area names from a ShopAreasBean's child list.
 * It uses the same item_text_line row, ViewHolder tag and selection colouring as the first-level
 * list. getCount reads list.size() directly, so the list must not be null.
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

public class PopAreasTwoAdapter extends BaseAdapter {

    private Context context;
    private List<ReleaseShopDictionaryEntity.ShopAreasBean.ChildListBeanX> list;

    /**
     * Starts at -1, so no child row is highlighted until setCheckItem picks one.
     */
    private int checkItemPosition = -1;


    public PopAreasTwoAdapter(Context context, List<ReleaseShopDictionaryEntity.ShopAreasBean.ChildListBeanX> list) {
        this.context = context;
        this.list = list;
    }


    public void setCheckItem(int position) {

        // Any int is accepted. A value outside 0..count-1, for example 99 with five rows, leaves
        // every row unselected after the redraw.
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
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // A new row is inflated and its two child views are cached in the holder through
            // setTag; reused rows return it through getTag.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text_line, null);
            holder = new ViewHolder();
            holder.mText = (TextView) convertView.findViewById(R.id.text);
            holder.v_item_defalut_drop_down = convertView.findViewById(R.id.v_item_defalut_drop_down);
            convertView.setTag(holder);
        }

        fillValue(position, holder);
        return convertView;
    }

    private void fillValue(int position, ViewHolder holder) {
        holder.mText.setText(list.get(position).getChildName());
        // Unselected rows get gray text and an f7f8fa indicator, whether another row is selected
        // or none is, so a reused view never keeps an earlier highlight.
        if (checkItemPosition != -1) {
            if (checkItemPosition == position) {
                holder.mText.setTextColor(context.getResources().getColor(R.color.color_ff64abff));
                holder.v_item_defalut_drop_down.setBackgroundColor(context.getResources().getColor(R.color.color_64abff));

            } else {
                holder.mText.setTextColor(context.getResources().getColor(R.color.color_898989));
                holder.v_item_defalut_drop_down.setBackgroundColor(context.getResources().getColor(R.color.color_f7f8fa));
            }
        } else{
            holder.mText.setTextColor(context.getResources().getColor(R.color.color_898989));
            holder.v_item_defalut_drop_down.setBackgroundColor(context.getResources().getColor(R.color.color_f7f8fa));
        }
    }

    static class ViewHolder {
        TextView mText;
        View v_item_defalut_drop_down;
    }
}
