package com.up.upcbmls.adapter.releasebrand;

import android.content.Context;

import com.up.upcbmls.adapter.ChoiceAdapter;
import com.up.upcbmls.entity.BrandInitDataEntity;

import java.util.List;

/**
 * Brand business types (first level) of the brand form. Single choice (see ChoiceAdapter).
 */
public class ReleaseBrandYt1Adapter extends ChoiceAdapter<BrandInitDataEntity.BrandBusinessListBean> {

    public ReleaseBrandYt1Adapter(Context context, List<BrandInitDataEntity.BrandBusinessListBean> list) {
        super(context, list);
    }

    @Override
    protected String textOf(BrandInitDataEntity.BrandBusinessListBean item) {
        return item.getBusinessName();
    }
}
