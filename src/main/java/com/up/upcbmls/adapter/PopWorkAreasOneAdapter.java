package com.up.upcbmls.adapter;

import android.content.Context;

import com.up.upcbmls.entity.WorkAreaSqEntity;

import java.util.List;

/**
 * Area list (first level) of the work-area popup. Single choice: the row at checkItemPosition shows blue text and a
 * blue strip, the others grey on white.
 */
public class PopWorkAreasOneAdapter extends ChoiceAdapter<WorkAreaSqEntity.ListBean> {

    public PopWorkAreasOneAdapter(Context context, List<WorkAreaSqEntity.ListBean> list) {
        super(context, list);
    }

    @Override
    protected String textOf(WorkAreaSqEntity.ListBean item) {
        return item.getName();
    }
}
