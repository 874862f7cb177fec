package com.up.upcbmls.adapter;

import android.content.Context;

import com.up.upcbmls.entity.WorkAreaSqEntity;

import java.util.List;

/**
 * Property-type list of the work-area popup. Single choice: the row at checkItemPosition shows blue text and a
 * blue strip, the others grey on white.
 */
public class PopWylxAdapter extends ChoiceAdapter<WorkAreaSqEntity.WyTypeListBean> {

    public PopWylxAdapter(Context context, List<WorkAreaSqEntity.WyTypeListBean> list) {
        super(context, list);
    }

    @Override
    protected String textOf(WorkAreaSqEntity.WyTypeListBean item) {
        return item.getD_name();
    }
}
