/*
 * Lists child business types from the search data as rows of item_text_line for a single choice.
 * The selected position is kept in checkItemPosition, set through setCheckItem, and fillValue
 * colours each row from it whenever the row is bound, reusing rows through a ViewHolder in the
 * row's tag.
 */
package com.up.upcbmls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.up.upcbmls.R;
import com.up.upcbmls.entity.ShopSearchDataEntity;

import java.util.List;

/**
 * Second-level business types of the drop-down filter. Starts with no row selected; unselected
 * rows use the f7f8fa background of the second column.
 */
public class DownMenuYtTwoAdapter extends BaseAdapter {
    private List<ShopSearchDataEntity.YeTaiListBean.ChildListBean> list;
    private Context context;
    /**
     * -1 until a pick is made.
     */
    private int checkItemPosition = -1;

    public DownMenuYtTwoAdapter(Context ctx, List<ShopSearchDataEntity.YeTaiListBean.ChildListBean> list) {
        context = ctx;
        this.list = list;
    }

    /**
     * Stores the pick and redraws the visible rows; passing -1 clears it. After setCheckItem(2),
     * row 2 gets blue text and strip and rows 0, 1 and 3 grey text on f7f8fa.
     */
    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Always null, so callers read entries from their own list by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DownMenuYtTwoAdapter.ViewHolder holder;
        if (convertView != null) {
            holder = (DownMenuYtTwoAdapter.ViewHolder) convertView.getTag();
        } else {
            // With a null root the layout_* attributes of the item's root view are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text_line, null);
            holder = new DownMenuYtTwoAdapter.ViewHolder();
            holder.mText = (TextView) convertView.findViewById(R.id.text);
            holder.v_item_defalut_drop_down = convertView.findViewById(R.id.v_item_defalut_drop_down);
            convertView.setTag(holder);
        }
        fillValue(position, holder);
        return convertView;
    }

    private void fillValue(int position, DownMenuYtTwoAdapter.ViewHolder holder) {
        // The text is the child's name; list is non-null here, as getCount is nonzero only then.
        holder.mText.setText(list.get(position).getName());
        // Both colours are set in each branch because a recycled row may have been the selected
        // one before.
        if (checkItemPosition == position) {
            holder.mText.setTextColor(context.getResources().getColor(R.color.color_ff64abff));
            holder.v_item_defalut_drop_down.setBackgroundColor(context.getResources().getColor(R.color.color_64abff));
        } else {
            holder.mText.setTextColor(context.getResources().getColor(R.color.color_898989));
            holder.v_item_defalut_drop_down.setBackgroundColor(context.getResources().getColor(R.color.color_f7f8fa));
        }
    }

    static class ViewHolder {
        TextView mText;
        View v_item_defalut_drop_down;
    }
}
