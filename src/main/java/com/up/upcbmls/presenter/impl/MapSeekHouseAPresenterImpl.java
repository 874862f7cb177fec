/*
 * Loads paged project data for the map-based house search from the service obtained through
 * RetrofitHelperZu and passes successful results to the view. Both public methods follow one
 * pattern: subscribe on the io scheduler, observe on the Android main thread, and forward the
 * MapSeekHouseEntity only when its code is "101". The tag given to the view's response tells the
 * results apart: 1 for getSaleProjectData and 2 for getInvestProjectData. Failures and completion
 * are written to the log only.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.up.upcbmls.api.manager.RetrofitHelperZu;
import com.up.upcbmls.entity.MapSeekHouseEntity;
import com.up.upcbmls.model.impl.MapSeekHouseAModelImpl;
import com.up.upcbmls.model.inter.IMapSeekHouseAModel;
import com.up.upcbmls.presenter.inter.IMapSeekHouseAPresenter;
import com.up.upcbmls.view.inter.IMapSeekHouseAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class MapSeekHouseAPresenterImpl implements IMapSeekHouseAPresenter {

    private IMapSeekHouseAModel mIMapSeekHouseAModel;//M
    private IMapSeekHouseAView mIMapSeekHouseAView;//V

    /**
     * Stores the view used by the callbacks of both requests and creates a MapSeekHouseAModelImpl
     * for this presenter.
     */
    public MapSeekHouseAPresenterImpl(IMapSeekHouseAView IMapSeekHouseAView) {
        mIMapSeekHouseAView = IMapSeekHouseAView;
        mIMapSeekHouseAModel = new MapSeekHouseAModelImpl();
    }

    /**
     * cityId, pageSize and pageNum are passed through unchanged as strings, and the paging values
     * are not checked here.
     */
    @Override
    public void getSaleProjectData(String cityId, String pageSize, String pageNum) {
        Log.e("MapSeekHouseImpl",  "getSaleProjectData-----40-->地图找房，销售数据");

        RetrofitHelperZu.getInstance().
                getRetrofitService().
                getSaleProjectData(cityId, pageSize, pageNum).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new DefaultObserver<MapSeekHouseEntity>() {
                    @Override
                    public void onNext(MapSeekHouseEntity json) {
                        Log.e("MapSeekHouseImpl", "getSaleProjectData--onNext---41-->json" + json);
                        // A response with any other code is dropped without notice. Tag 1 marks an
                        // accepted response as sale data for the view.
                        if (json.getCode().equals("101")) {
                            mIMapSeekHouseAView.response(json,1);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        Log.e("MapSeekHouseImpl", "getSaleProjectData--onError---46-->MapSeekHouseImpl" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("MapSeekHouseImpl", "getSaleProjectData--onComplete---41-->getSaleProjectData");
                    }
                });

    }

    /**
     * Follows the same subscribe and observe flow as getSaleProjectData. On a "101" response, the
     * only difference the view sees is tag 2 in place of tag 1.
     */
    @Override
    public void getInvestProjectData(String cityId, String pageSize, String pageNum) {
        Log.e("MapSeekHouseImpl",  "getInvestProjectData-----40-->地图找房，招商数据");

        RetrofitHelperZu.getInstance().
                getRetrofitService().
                getSaleProjectData(cityId, pageSize, pageNum).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new DefaultObserver<MapSeekHouseEntity>() {
                    @Override
                    public void onNext(MapSeekHouseEntity json) {
                        Log.e("MapSeekHouseImpl", "getInvestProjectData--onNext---41-->json" + json);
                        // Tag 2 lets a view that shares one response method route this result
                        // apart from the tag-1 sale data.
                        if (json.getCode().equals("101")) {
                            mIMapSeekHouseAView.response(json,2);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        Log.e("MapSeekHouseImpl", "getInvestProjectData--onError---46-->getInvestProjectData" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("MapSeekHouseImpl", "getInvestProjectData--onComplete---41-->getInvestProjectData");
                    }
                });

    }
}
