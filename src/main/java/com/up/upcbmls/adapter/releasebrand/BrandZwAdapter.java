/*
 * Feeds ChoiceAdapter the contact positions of a brand form, naming each row by the post bean's
 * d_name.
 */
package com.up.upcbmls.adapter.releasebrand;

import android.content.Context;

import com.up.upcbmls.adapter.ChoiceAdapter;
import com.up.upcbmls.entity.BrandInitDataEntity;

import java.util.List;

/**
 * Contact position choices of the brand forms. Single choice (see ChoiceAdapter).
 */
public class BrandZwAdapter extends ChoiceAdapter<BrandInitDataEntity.BrandPostListBean> {

    /**
     * Takes the list first, unlike ChoiceAdapter, and passes both on in ChoiceAdapter's order.
     */
    public BrandZwAdapter(List<BrandInitDataEntity.BrandPostListBean> list, Context context) {
        super(context, list);
    }

    @Override
    protected String textOf(BrandInitDataEntity.BrandPostListBean item) {
        return item.getD_name();
    }
}
