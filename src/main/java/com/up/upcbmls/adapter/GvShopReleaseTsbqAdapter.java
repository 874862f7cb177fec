/*
 * Shows each shop attribute's name in the release form's tag grid. Ticks live in one static map
 * that every instance shares and that getIsSelected hands out.
 */
package com.up.upcbmls.adapter;

import android.content.Context;

import com.up.upcbmls.entity.ReleaseShopDictionaryEntity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Feature tags of the release forms. Multiple choice, ticks in getIsSelected.
 */
public class GvShopReleaseTsbqAdapter extends GvShopReleaseChoiceAdapter<ReleaseShopDictionaryEntity.ShopAttrBean> {

    private static HashMap<Integer, Boolean> isSelected = new HashMap<>();

    public GvShopReleaseTsbqAdapter(ArrayList<ReleaseShopDictionaryEntity.ShopAttrBean> list, Context context) {
        super(list, context, false);
        // Constructing an adapter swaps in a new map from noneSelected over this list, so ticks
        // held for an earlier adapter are dropped.
        isSelected = noneSelected(list);
    }

    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    @Override
    protected HashMap<Integer, Boolean> selection() {
        return isSelected;
    }

    @Override
    protected String textOf(ReleaseShopDictionaryEntity.ShopAttrBean item) {
        return item.getName();
    }
}
