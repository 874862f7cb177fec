/*
 * Supplies the area ranges, their names and the static tick map to GvShopReleaseChoiceAdapter,
 * with tick boxes turned on.
 */
package com.up.upcbmls.adapter;

import android.content.Context;

import com.up.upcbmls.entity.ReleaseShopDictionaryEntity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Area ranges of the new-shop release form, each with a tick box. Multiple choice, ticks in getIsSelected.
 */
public class GvShopReleaseMjAdapter extends GvShopReleaseChoiceAdapter<ReleaseShopDictionaryEntity.ShopMeasureBean> {

    /**
     * Static: one map for every instance, read and flipped by the screen through getIsSelected.
     */
    private static HashMap<Integer, Boolean> isSelected = new HashMap<>();

    public GvShopReleaseMjAdapter(ArrayList<ReleaseShopDictionaryEntity.ShopMeasureBean> list, Context context) {
        super(list, context, true);
        // A new adapter installs a fresh all-false map, dropping earlier ticks; 3 ranges give keys
        // 0, 1 and 2.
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
    protected String textOf(ReleaseShopDictionaryEntity.ShopMeasureBean item) {
        return item.getName();
    }
}
