/*
 * Drives a single-choice list whose rows show the names of shop business type entries, with the
 * chosen row drawn in highlight colors. The caller moves the selection through setCheckItem, which
 * stores the index and asks the list to redraw. getView then reuses or inflates a row, and
 * fillValue colors it by comparing its position with the stored index.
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

public class PopYtOneAdapter extends BaseAdapter {
    private Context context;
    private List<ReleaseShopDictionaryEntity.ShopBusinessTypesBean> list;
    /**
     * Starts at 0, so the first row is highlighted before any call to setCheckItem. A value of -1
     * means no row is chosen.
     */
    private int checkItemPosition = 0; // 选中位置

    public PopYtOneAdapter(Context context, List<ReleaseShopDictionaryEntity.ShopBusinessTypesBean> list) {
        this.context = context;
        this.list = list;

    }

    // 刷新方法
    public void setCheckItem(int position) {
        // The index is not range-checked. An index outside the list matches no row, so every
        // visible row gets the unselected colors.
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
        PopYtOneAdapter.ViewHolder viewHolder;
        // A recycled row already carries its ViewHolder as a tag, so its child views need no new
        // lookup.
        if (convertView != null) {
            viewHolder = (PopYtOneAdapter.ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text_line, null);
            viewHolder = new PopYtOneAdapter.ViewHolder();
            viewHolder.mText = (TextView) convertView.findViewById(R.id.text);
            viewHolder.v_item_defalut_drop_down = convertView.findViewById(R.id.v_item_defalut_drop_down);
            convertView.setTag(viewHolder);
        }
        // Runs for new and recycled rows alike, so a reused row always shows the name for its
        // current position.
        fillValue(position, viewHolder);
        return convertView;
    }

    static class ViewHolder {
        TextView mText;
        View v_item_defalut_drop_down;
    }

    private void fillValue(int position, PopYtOneAdapter.ViewHolder viewHolder) {
        viewHolder.mText.setText(list.get(position).getName());
        // When the index is -1 no color is set at all, so each row keeps the colors from its last
        // binding.
        if (checkItemPosition != -1) {
            if (checkItemPosition == position) {
                viewHolder.mText.setTextColor(this.context.getResources().getColor(R.color.color_ff64abff));
                viewHolder.v_item_defalut_drop_down.setBackgroundColor(this.context.getResources().getColor(R.color.color_64abff));
            } else {
                viewHolder.mText.setTextColor(this.context.getResources().getColor(R.color.color_898989));
                viewHolder.v_item_defalut_drop_down.setBackgroundColor(this.context.getResources().getColor(R.color.color_white));
            }
        }
    }
}
