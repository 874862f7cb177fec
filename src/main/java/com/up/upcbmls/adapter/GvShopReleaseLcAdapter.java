/*
 * Supplies the floor list, its names and the static tick map to GvShopReleaseChoiceAdapter, with
 * tick boxes turned on.
 */
package com.up.upcbmls.adapter;

import android.content.Context;

import com.up.upcbmls.entity.ReleaseShopDictionaryEntity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Floors of the shop release form, each with a tick box. Multiple choice, ticks in getIsSelected.
 */
public class GvShopReleaseLcAdapter extends GvShopReleaseChoiceAdapter<ReleaseShopDictionaryEntity.ShopFloorBean> {

    /**
     * Static, so shared by every instance and readable by the screen without the adapter.
     */
    private static HashMap<Integer, Boolean> isSelected = new HashMap<>();

    public GvShopReleaseLcAdapter(ArrayList<ReleaseShopDictionaryEntity.ShopFloorBean> list, Context context) {
        super(list, context, true);
        // Each new adapter replaces the map with an all-false one, clearing earlier ticks; 4
        // floors give keys 0 to 3.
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
    protected String textOf(ReleaseShopDictionaryEntity.ShopFloorBean item) {
        return item.getName();
    }
}
