/*
 * Backs the second level of the business type picker, with one row per child type, each showing a
 * name and an indicator view. Unlike the first-level adapter, nothing is highlighted until
 * setCheckItem is called. fillValue writes both colours on every bind, so a recycled row always
 * shows the styling of its current position.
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

public class ShopBusinesTwoAdapter extends BaseAdapter {

    private Context context;
    private List<AreasShopBusinessTypeEntity.ShopBusinessTypesBean.ChildListBean> list;

    /**
     * -1 means no child has been picked yet, so every row starts with the plain styling.
     */
    private int checkItemPosition = -1;

    public ShopBusinesTwoAdapter(Context context, List<AreasShopBusinessTypeEntity.ShopBusinessTypesBean.ChildListBean> lists) {
        super();

        this.context = context;
        this.list = lists;
    }

    /**
     * Refreshes all rows so the previous pick loses its highlight, and setCheckItem(-1) clears the
     * pick.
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

        ViewHolder holder = null;
        // Recycled rows reuse the holder from their tag, while new rows are inflated and their
        // views looked up once.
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



    private void fillValue(int position, ViewHolder viewHolder) {

        viewHolder.mText.setText(list.get(position).getChildName());
        // The picked row gets the highlight text and indicator colours. Any other row, and every
        // row while nothing is picked, gets color_898989 text over a color_f7f8fa indicator.
        if (checkItemPosition != -1) {
            if (checkItemPosition == position) {
                viewHolder.mText.setTextColor(context.getResources().getColor(R.color.color_ff64abff));
                viewHolder.v_item_defalut_drop_down.setBackgroundColor(context.getResources().getColor(R.color.color_64abff));

            } else {
                viewHolder.mText.setTextColor(context.getResources().getColor(R.color.color_898989));
                viewHolder.v_item_defalut_drop_down.setBackgroundColor(context.getResources().getColor(R.color.color_f7f8fa));
            }
        }else{
            viewHolder.mText.setTextColor(context.getResources().getColor(R.color.color_898989));
            viewHolder.v_item_defalut_drop_down.setBackgroundColor(context.getResources().getColor(R.color.color_f7f8fa));
        }
    }

}
