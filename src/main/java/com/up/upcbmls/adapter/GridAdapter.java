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

import java.util.ArrayList;

/**
 * The picked photos of a form, as square tiles. The entry "000000" is the add tile (the screens
 * keep it last and open the picker when it is tapped); every other entry is a photo path or URL.
 */
public class GridAdapter extends BaseAdapter {
    private static final String ADD_TILE = "000000";
    private Context context;
    private ArrayList<String> listUrls;

    public GridAdapter(Context context, ArrayList<String> listUrls) {
        this.context = context;
        this.listUrls = listUrls;
    }

    @Override
    public int getCount() {
        return listUrls == null ? 0 : listUrls.size();
    }

    /**
     * The path at position; the screens compare it with "000000".
     */
    @Override
    public Object getItem(int position) {
        return listUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_photo, parent, false);
            imageView = (ImageView) convertView.findViewById(R.id.iv_item_grid_photo);
            convertView.setTag(imageView);
        } else {
            imageView = (ImageView) convertView.getTag();
        }
        String path = listUrls.get(position);
        if (ADD_TILE.equals(path)) {
            Glide.with(context).clear(imageView);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            imageView.setImageResource(android.R.drawable.ic_input_add);
        } else {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            RequestOptions options = new RequestOptions().centerCrop()
                    .placeholder(R.drawable.img_list_nor).error(R.drawable.img_list_nor);
            Glide.with(context).load(path).apply(options).into(imageView);
        }
        return convertView;
    }
}
