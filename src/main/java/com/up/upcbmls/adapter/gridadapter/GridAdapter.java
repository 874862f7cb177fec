package com.up.upcbmls.adapter.gridadapter;

import android.content.Context;

import com.up.upcbmls.R;
import com.up.upcbmls.adapter.shootingshop.PhotoGridAdapter;

import java.util.ArrayList;

/**
 * Photo grid of the agent-work forms (vouchers, visits, signing, stopping a deal). The list ends with the marker "000000",
 * which shows as the add tile; once 6 photos are chosen the add tile is no longer shown.
 */
public class GridAdapter extends PhotoGridAdapter {

    public GridAdapter(ArrayList<String> listUrls, Context context) {
        super(context, listUrls, R.mipmap.iv_add_photo, 6);
    }
}
