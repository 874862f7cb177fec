/*
 * Supplies the facilities, their names and the static tick map to GvShopReleaseChoiceAdapter, with
 * tick boxes off.
 */
package com.up.upcbmls.adapter;

import android.content.Context;

import com.up.upcbmls.entity.ReleaseShopDictionaryEntity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Supporting facilities of the release forms, shown as tags. Multiple choice, ticks in getIsSelected.
 */
public class GvShopReleasePtssAdapter extends GvShopReleaseChoiceAdapter<ReleaseShopDictionaryEntity.ShopShopSupportingBean> {

    /**
     * Static and shared across instances; a map fetched from an older adapter stops being the one
     * rows are drawn from once a new adapter is built.
     */
    private static HashMap<Integer, Boolean> isSelected = new HashMap<>();

    public GvShopReleasePtssAdapter(ArrayList<ReleaseShopDictionaryEntity.ShopShopSupportingBean> list, Context context) {
        super(list, context, false);
        // Sized to the list, all false; a list of 6 gives keys 0 to 5.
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
    protected String textOf(ReleaseShopDictionaryEntity.ShopShopSupportingBean item) {
        return item.getName();
    }
}
