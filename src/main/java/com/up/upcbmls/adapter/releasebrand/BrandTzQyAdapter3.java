package com.up.upcbmls.adapter.releasebrand;

import android.content.Context;

import com.up.upcbmls.entity.BrandInitDataEntity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Expansion areas, as BrandTzQyAdapter, with a static tick map of its own (another popup of the
 * same form).
 */
public class BrandTzQyAdapter3 extends BrandTzQyAdapter {

    private static HashMap<Integer, Boolean> isSelected = new HashMap<>();

    public BrandTzQyAdapter3(ArrayList<BrandInitDataEntity.ExpandAreaListBean> list, Context context) {
        super(list, context, isSelected = new HashMap<>());
    }

    @Override
    HashMap<Integer, Boolean> ticks() {
        return isSelected;
    }

    /**
     * Clears every tick.
     */
    public static void initIsSelected() {
        clearTicks(isSelected);
    }

    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }
}
