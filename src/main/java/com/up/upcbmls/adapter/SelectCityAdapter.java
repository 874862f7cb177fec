package com.up.upcbmls.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.up.upcbmls.R;
import com.up.upcbmls.entity.SelectCityListEntity;

import java.util.List;

/**
 * City list where the row whose name equals cityName is highlighted. Once setCheckItem picks a row,
 * that choice replaces the cityName match.
 */
public class SelectCityAdapter extends BaseAdapter {

    private Context context;
    private List<SelectCityListEntity.DataBean> list;

    private String cityName;

    /**
     * -1 means nothing is checked yet, so only the cityName match decides each row's colour.
     */
    private int checkItemPosition = -1;

    public SelectCityAdapter(Context context, List<SelectCityListEntity.DataBean> list, String cityName) {
        super();

        this.context = context;
        this.list = list;

        this.cityName = cityName;
    }

    /**
     * Stores the choice and redraws every row, which clears the previous highlight.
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
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_city_list, null);
            holder = new ViewHolder();
            holder.tv_item_select_city_list_text = (TextView) convertView.findViewById(R.id.tv_item_select_city_list_text);
            convertView.setTag(holder);
        }

        holder.tv_item_select_city_list_text.setText(list.get(position).getName());

        Log.e("selectCity", "适配器传进来的：" + cityName);
        // cityName is compared with the row's name text, so the caller must pass a name.
        if (list.get(position).getName().equals(cityName)) {
            holder.tv_item_select_city_list_text.setTextColor(context.getResources().getColor(R.color.color_2f7af7));
        } else {
            holder.tv_item_select_city_list_text.setTextColor(context.getResources().getColor(R.color.color_222222));
        }

        // Runs after the cityName colouring. Once any row is checked, every row is recoloured here,
        // so the checked row wins and the cityName match no longer shows.
        fillValue(position, holder);

        return convertView;
    }

    private void fillValue(int position, ViewHolder viewHolder) {
        if (checkItemPosition != -1) {
            if (checkItemPosition == position) {
                viewHolder.tv_item_select_city_list_text.setTextColor(context.getResources().getColor(R.color.color_2f7af7));
            } else {
                viewHolder.tv_item_select_city_list_text.setTextColor(context.getResources().getColor(R.color.color_222222));
            }
        }
    }

    static class ViewHolder {
        TextView tv_item_select_city_list_text;
    }
}
