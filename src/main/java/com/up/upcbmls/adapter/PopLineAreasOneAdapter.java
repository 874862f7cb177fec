package com.up.upcbmls.adapter;

import android.content.Context;

import com.up.upcbmls.entity.LineEntrustEntity;

import java.util.List;

/**
 * Area list (first level) of the online-entrust forms. Single choice: the row at checkItemPosition shows blue text and a
 * blue strip, the others grey on white.
 */
public class PopLineAreasOneAdapter extends ChoiceAdapter<LineEntrustEntity.AreaListBean> {

    public PopLineAreasOneAdapter(Context context, List<LineEntrustEntity.AreaListBean> list) {
        super(context, list);
    }

    @Override
    protected String textOf(LineEntrustEntity.AreaListBean item) {
        return item.getArea_name();
    }
}
