package com.up.upcbmls.adapter.releasebrand;

import android.content.Context;

import com.up.upcbmls.R;
import com.up.upcbmls.adapter.shootingshop.PhotoGridAdapter;

import java.util.ArrayList;

/**
 * Photo grid of the brand form (one logo).
 */
public class GridAdapter333 extends PhotoGridAdapter {

    public GridAdapter333(ArrayList<String> listUrls, Context context) {
        super(context, listUrls, R.mipmap.iv_add_photo);
    }
}
