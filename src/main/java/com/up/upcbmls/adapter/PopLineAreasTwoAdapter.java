package com.up.upcbmls.adapter;

import android.content.Context;

import com.up.upcbmls.entity.LineEntrustEntity;

import java.util.List;

/**
 * Region list (second level) of the online-entrust forms. Single choice: the row at checkItemPosition shows blue text and a
 * blue strip, the others grey on white.
 */
public class PopLineAreasTwoAdapter extends ChoiceAdapter<LineEntrustEntity.AreaListBean.RegionsListBean> {

    public PopLineAreasTwoAdapter(Context context, List<LineEntrustEntity.AreaListBean.RegionsListBean> list) {
        super(context, list);
    }

    @Override
    protected String textOf(LineEntrustEntity.AreaListBean.RegionsListBean item) {
        return item.getName();
    }
}
