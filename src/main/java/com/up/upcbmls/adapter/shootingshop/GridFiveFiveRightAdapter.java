package com.up.upcbmls.adapter.shootingshop;

import android.content.Context;

import com.up.upcbmls.R;

import java.util.ArrayList;

/**
 * Photo cell of a shot shop: the view from the right.
 */
public class GridFiveFiveRightAdapter extends PhotoGridAdapter {

    public GridFiveFiveRightAdapter(Context context, ArrayList<String> listUrls) {
        super(context, listUrls, R.mipmap.iv_shooting_shop_right);
    }
}
