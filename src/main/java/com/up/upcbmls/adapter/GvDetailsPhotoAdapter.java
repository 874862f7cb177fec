/*
 * Loads each photo string of the list into a square cell of item_grid_photo through Glide. A
 * cell's ImageView is stored directly as the row's tag in place of a ViewHolder, so a recycled
 * cell skips the lookup.
 */
package com.up.upcbmls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.up.upcbmls.R;

import java.util.List;

/**
 * Photo grid of a listing's details page (site and floor-plan photos). Taps are handled by the screen.
 */
public class GvDetailsPhotoAdapter extends BaseAdapter {

    private List<String> list;
    private Context context;

    public GvDetailsPhotoAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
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
        ImageView image;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_photo, parent, false);
            image = (ImageView) convertView.findViewById(R.id.iv_item_grid_photo);
            convertView.setTag(image);
        } else {
            image = (ImageView) convertView.getTag();
        }
        // Loading into a recycled ImageView replaces the request the cell started for its previous
        // photo; the same drawable serves as placeholder and on error, so a failed photo looks
        // like one still loading.
        Glide.with(context)
                .load(list.get(position))
                .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.img_list_nor).error(R.mipmap.img_list_nor))
                .into(image);
        return convertView;
    }
}
