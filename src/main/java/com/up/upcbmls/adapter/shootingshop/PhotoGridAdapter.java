/*
 * Binds a list of photo paths to a grid, one image per cell, and caps the cell count at maxPhotos.
 * Subclasses pick only the add-tile image and, through the four-argument constructor, the cap. The
 * adapter keeps the caller's list itself, not a copy, and reads it at each bind, so the caller's
 * edits show on the next redraw.
 */
package com.up.upcbmls.adapter.shootingshop;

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
 * Photo grid (one cell for the shot-shop views and the brand logo, more for the agent-work forms).
 * The list ends with the marker "000000", which shows as the add tile (the image given by the
 * subclass); once the most photos are chosen the add tile is no longer shown.
 */
public abstract class PhotoGridAdapter extends BaseAdapter {

    private static final String ADD_TILE = "000000";

    private ArrayList<String> listUrls;
    private Context context;
    private LayoutInflater inflater;
    private final int addTileImage;
    private final int maxPhotos;

    protected PhotoGridAdapter(Context context, ArrayList<String> listUrls, int addTileImage) {
        // The three-argument form caps the grid at one cell.
        this(context, listUrls, addTileImage, 1);
    }

    protected PhotoGridAdapter(Context context, ArrayList<String> listUrls, int addTileImage, int maxPhotos) {
        this.maxPhotos = maxPhotos;
        this.listUrls = listUrls;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.addTileImage = addTileImage;
    }

    @Override
    public int getCount() {
        // The cap cuts the list's tail: with a cap of 1, ["000000"] gives one add tile, while
        // ["a.jpg", "000000"] gives min(2, 1) = 1 cell, the photo, and the marker is not shown.
        return listUrls == null ? 0 : Math.min(listUrls.size(), maxPhotos);
    }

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
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with the parent for its layout params but not attached; the grid adds it
            // itself.
            convertView = inflater.inflate(R.layout.item_grid_photo, parent, false);
            holder.image = (ImageView) convertView.findViewById(R.id.iv_item_grid_photo);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String path = listUrls.get(position);
        if (ADD_TILE.equals(path)) {
            holder.image.setImageResource(addTileImage);
        } else {
            // Glide shows iv_default_photo while loading and if the path fails to load.
            Glide.with(context)
                    .load(path)
                    .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.iv_default_photo).error(R.mipmap.iv_default_photo))
                    .into(holder.image);
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView image;
    }
}
