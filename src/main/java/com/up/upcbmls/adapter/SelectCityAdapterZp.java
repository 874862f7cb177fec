/*
 * Backs a city picker list whose rows show a city name, each styled as selected or unselected
 * through a background shape and a text colour. Each bind first styles the row by matching its
 * name against the cityName given at construction. fillValue then applies the row picked through
 * setCheckItem, which takes over once one is set. setCheckItem refreshes every visible row, so
 * both the new pick and the previous one are redrawn.
 */
package com.up.upcbmls.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.up.upcbmls.R;
import com.up.upcbmls.entity.SelectCityListEntityZp;

import java.util.List;

public class SelectCityAdapterZp extends BaseAdapter {

    private Context context;
    private List<SelectCityListEntityZp.DataBean> list;

    private String cityName;

    /**
     * -1 means nothing is checked yet, so rows are styled only by comparing with cityName.
     */
    private int checkItemPosition = -1;

    public SelectCityAdapterZp(Context context, List<SelectCityListEntityZp.DataBean> list, String cityName) {
        super();

        this.context = context;
        this.list = list;

        this.cityName = cityName;
    }

    /**
     * Storing the position and calling notifyDataSetChanged rebinds all rows, and passing -1 goes
     * back to cityName matching. For example, after setCheckItem(2) only row 2 gets the selected
     * shape, even if row 0 holds cityName.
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
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Recycled rows carry their holder in the tag, and both styling branches below set the
        // background and the colour on every bind, so no styling from a row's previous city
        // carries over.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_city_list, null);
            holder = new ViewHolder();
            holder.tv_item_select_city_list_text = (TextView) convertView.findViewById(R.id.tv_item_select_city_list_text);
            convertView.setTag(holder);
        }

        holder.tv_item_select_city_list_text.setText(list.get(position).getCity_name());

        Log.e("selectCity", "适配器传进来的：" + cityName);
        // cityName is compared with the city name text, not an id field, so the caller must pass the
        // displayed name.
        if (list.get(position).getCity_name().equals(cityName)) {
            holder.tv_item_select_city_list_text.setBackground(context.getResources().getDrawable(R.drawable.shape_activity_select_city_sel_bg));
            holder.tv_item_select_city_list_text.setTextColor(context.getResources().getColor(R.color.color_64abff));
        } else {
            holder.tv_item_select_city_list_text.setBackground(context.getResources().getDrawable(R.drawable.shape_activity_select_city_unsel_bg));
            holder.tv_item_select_city_list_text.setTextColor(context.getResources().getColor(R.color.color_898989));
        }

        // Called after the cityName styling. Once a row is checked, it decides the styling of every
        // row and overrides the cityName match.
        fillValue(position, holder);

        return convertView;
    }

    /**
     * Does nothing while checkItemPosition is -1, which leaves the cityName styling from getView
     * in place.
     */
    private void fillValue(int position, ViewHolder viewHolder) {
        if (checkItemPosition != -1) {
            if (checkItemPosition == position) {
                viewHolder.tv_item_select_city_list_text.setBackground(context.getResources().getDrawable(R.drawable.shape_activity_select_city_sel_bg));
                viewHolder.tv_item_select_city_list_text.setTextColor(context.getResources().getColor(R.color.color_64abff));
            } else {
                viewHolder.tv_item_select_city_list_text.setBackground(context.getResources().getDrawable(R.drawable.shape_activity_select_city_unsel_bg));
                viewHolder.tv_item_select_city_list_text.setTextColor(context.getResources().getColor(R.color.color_898989));
            }
        }
    }

    /**
     * Caches the single text view so that findViewById runs only when a row is inflated.
     */
    static class ViewHolder {
        TextView tv_item_select_city_list_text;
    }
}
