package com.up.upcbmls.adapter.shootingshop;

import android.content.Context;

import com.up.upcbmls.R;

import java.util.ArrayList;

/**
 * Photo cell of a shot shop: any further view.
 */
public class GridFiveFiveOtherAdapter extends PhotoGridAdapter {

    public GridFiveFiveOtherAdapter(Context context, ArrayList<String> listUrls) {
        super(context, listUrls, R.mipmap.iv_add_photo);
    }
}
