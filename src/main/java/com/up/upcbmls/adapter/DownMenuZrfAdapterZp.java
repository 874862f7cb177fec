package com.up.upcbmls.adapter;

import android.content.Context;

import com.up.upcbmls.entity.SearchConditonEntity;

import java.util.List;

/**
 * Drop-down list of transfer-fee ranges, Zp. Single choice: the row at checkItemPosition shows blue text and a
 * blue strip, the others grey on white.
 */
public class DownMenuZrfAdapterZp extends ChoiceAdapter<SearchConditonEntity.TransferListBean> {

    public DownMenuZrfAdapterZp(Context context, List<SearchConditonEntity.TransferListBean> list) {
        super(context, list);
    }

    @Override
    protected String textOf(SearchConditonEntity.TransferListBean item) {
        return item.getShow_text();
    }
}
