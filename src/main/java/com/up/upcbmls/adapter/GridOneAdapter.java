package com.up.upcbmls.adapter;

import android.content.Context;

import com.up.upcbmls.R;
import com.up.upcbmls.adapter.shootingshop.PhotoGridAdapter;

import java.util.ArrayList;

/**
 * Photo grid of the agency application (one licence photo). The list ends with the marker "000000",
 * which shows as the add tile; once 1 photo is chosen the add tile is no longer shown.
 */
public class GridOneAdapter extends PhotoGridAdapter {

    public GridOneAdapter(Context context, ArrayList<String> listUrls) {
        super(context, listUrls, R.mipmap.iv_add_photo);
    }
}
