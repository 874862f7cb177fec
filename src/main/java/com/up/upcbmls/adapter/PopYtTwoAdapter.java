/*
 * Drives a single-choice list of the child entries under one shop business type, showing each
 * child's name. The caller changes the selection through setCheckItem, which stores the index and
 * triggers a redraw. getView reuses or inflates a row, and fillValue sets its text and one of two
 * color pairs: highlighted for the stored index, plain for every other row.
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

public class PopYtTwoAdapter extends BaseAdapter {
    private Context context;
    private List<ReleaseShopDictionaryEntity.ShopBusinessTypesBean.ChildListBean> list;
    /**
     * Starts at -1, so no child row is highlighted until setCheckItem is called.
     */
    private int checkItemPosition = -1; // 选中位置

    public PopYtTwoAdapter(Context context, List<ReleaseShopDictionaryEntity.ShopBusinessTypesBean.ChildListBean> list) {
        this.context = context;
        this.list = list;

    }

    // 刷新方法
    public void setCheckItem(int position) {
        // Passing -1 clears the highlight, because fillValue then paints every row with the
        // unselected colors.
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
        PopYtTwoAdapter.ViewHolder viewHolder;
        if (convertView != null) {
            viewHolder = (PopYtTwoAdapter.ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text_line, null);
            viewHolder = new PopYtTwoAdapter.ViewHolder();
            viewHolder.mText = (TextView) convertView.findViewById(R.id.text);
            viewHolder.v_item_defalut_drop_down = convertView.findViewById(R.id.v_item_defalut_drop_down);
            convertView.setTag(viewHolder);
        }
        // Runs for both new and recycled rows, so a reused row always gets the text and colors of
        // its current position.
        fillValue(position, viewHolder);
        return convertView;
    }

    static class ViewHolder {
        TextView mText;
        View v_item_defalut_drop_down;
    }

    private void fillValue(int position, PopYtTwoAdapter.ViewHolder viewHolder) {
        viewHolder.mText.setText(list.get(position).getChildName());
        if (checkItemPosition != -1) {
            // With index 2 selected, only the row at position 2 gets the highlight pair. Positions
            // 0, 1 and 3 get the gray text on the light background.
            if (checkItemPosition == position) {
                viewHolder.mText.setTextColor(this.context.getResources().getColor(R.color.color_ff64abff));
                viewHolder.v_item_defalut_drop_down.setBackgroundColor(this.context.getResources().getColor(R.color.color_64abff));
            } else {
                viewHolder.mText.setTextColor(this.context.getResources().getColor(R.color.color_898989));
                viewHolder.v_item_defalut_drop_down.setBackgroundColor(this.context.getResources().getColor(R.color.color_f7f8fa));
            }
        } else {
            viewHolder.mText.setTextColor(this.context.getResources().getColor(R.color.color_898989));
            viewHolder.v_item_defalut_drop_down.setBackgroundColor(this.context.getResources().getColor(R.color.color_f7f8fa));
        }
    }
}
