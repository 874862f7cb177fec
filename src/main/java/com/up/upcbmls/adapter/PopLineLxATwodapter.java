package com.up.upcbmls.adapter;

import android.content.Context;

import com.up.upcbmls.entity.LineEntrustEntity;

import java.util.List;

/**
 * Type list (second level) of the online-entrust forms. Single choice: the row at checkItemPosition shows blue text and a
 * blue strip, the others grey on white.
 */
public class PopLineLxATwodapter extends ChoiceAdapter<LineEntrustEntity.ListBean.ChildrentBean> {

    public PopLineLxATwodapter(Context context, List<LineEntrustEntity.ListBean.ChildrentBean> list) {
        super(context, list);
    }

    @Override
    protected String textOf(LineEntrustEntity.ListBean.ChildrentBean item) {
        return item.getName();
    }
}
