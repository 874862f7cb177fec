package com.up.upcbmls.adapter;

import android.content.Context;

import com.up.upcbmls.entity.WorkAreaSqEntity;

import java.util.List;

/**
 * Business-circle list (second level) of the work-area popup. Single choice: the row at checkItemPosition shows blue text and a
 * blue strip, the others grey on white.
 */
public class PopWorkAreasTwoAdapter extends ChoiceAdapter<WorkAreaSqEntity.ListBean.BusinessCirclesBean> {

    public PopWorkAreasTwoAdapter(Context context, List<WorkAreaSqEntity.ListBean.BusinessCirclesBean> list) {
        super(context, list);
    }

    @Override
    protected String textOf(WorkAreaSqEntity.ListBean.BusinessCirclesBean item) {
        return item.getName();
    }
}
