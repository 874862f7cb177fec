/*
 * Loads the data for the brand-release page and submits a brand, reporting each result to the view
 * through response(value, tag). Both methods call the shared Retrofit service on the IO scheduler
 * and observe the result on the Android main thread. They branch on the reply's "code": 101 is
 * success, 202 sends the login-expiry text, and any other code sends the busy text as 102. The
 * page load turns a successful reply into a BrandInitDataEntity with tag 1, while the submission
 * answers with a fixed confirmation text and tag 2. A socket timeout becomes 1022, and any other
 * error becomes 102.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.entity.BrandInitDataEntity;
import com.up.upcbmls.model.impl.ReleaseBrandAModelImpl;
import com.up.upcbmls.model.inter.IReleaseBrandAModel;
import com.up.upcbmls.presenter.inter.IReleaseBrandAPresenter;
import com.up.upcbmls.view.inter.IReleaseBrandAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

public class ReleaseBrandAPresenterImpl implements IReleaseBrandAPresenter {

    /**
     * Receives every outcome. Its first argument is a string in most cases and a
     * BrandInitDataEntity on a successful page load.
     */
    private IReleaseBrandAView mIReleaseBrandAView;
    private IReleaseBrandAModel mIReleaseBrandAModel;
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    private String TAG = "ReleaseBrandAPresenterImpl";
    /**
     * Used for every code other than 101 or 202 and for every non-timeout error, in each case with
     * tag 102. The view therefore sees one tag for both kinds of failure.
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";

    public ReleaseBrandAPresenterImpl(IReleaseBrandAView iReleaseBrandAView) {
        mIReleaseBrandAView = iReleaseBrandAView;
        mIReleaseBrandAModel = new ReleaseBrandAModelImpl();
    }

    /**
     * 成为品牌联系人（加入我们）（发布品牌页面接口）-40
     */
    @Override
    public void brandReleasedPage() {
        Log.e(TAG, "findShopRentSearch------->brandReleasedPage-----40-->成为品牌联系人--》获取区域和职务信息--》");
        // Takes no arguments. The request runs on the IO scheduler and its result is observed on
        // the main thread.
        RetrofitHelper.getInstance().getRetrofitService().brandReleasedPage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "findShopRentSearch--onNext---41-->获取总的数据:" + s);
                        // The code is read first, and only a 101 reply is parsed a second time
                        // into the entity. The other branches therefore do not depend on the
                        // entity's shape.
                        String code = JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {//请求成功
                            // fastjson maps the whole reply string onto BrandInitDataEntity, so
                            // the view receives the object rather than the raw JSON.
                            BrandInitDataEntity initDataEntity = JSONObject.parseObject(s, BrandInitDataEntity.class);
                            mIReleaseBrandAView.response(initDataEntity, 1);
                        } else if (code.equals("202")) {//登录过期
                            mIReleaseBrandAView.response(ERROR_TOKEN, 202);
                        } else {
                            // No server message is read here. Any code other than 101 or 202, for
                            // example 102 or 500, shows the same busy text.
                            mIReleaseBrandAView.response(ERROR_MSG, 102);//102:请求失败
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "findShopRentSearch--onError----->" + e);
                        // Any SocketTimeoutException yields tag 1022.
                        if (e instanceof SocketTimeoutException) {
                            //请求超时
                            mIReleaseBrandAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIReleaseBrandAView.response(ERROR_MSG, 102);//102:请求失败
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "findShopRentSearch--onComplete----->");
                    }
                });
    }

    /**
     * 提交品牌信息-41
     */
    @Override
    public void brandReleased(String provinceId,
                              String cityId,
                              String brandName,
                              String logo,
                              String brandPositioning,
                              String brandBusiness,
                              String brandContactsArea,
                              String mobile1,
                              String userName1,
                              String post1,
                              String brandContactsArea1,
                              String mobile2,
                              String boothn,
                              String mpm,
                              String ke,
                              String xx,
                              String companyName,
                              String areaLower,
                              String areaUpper) {
        // This line logs under "ReleaseBrandImpl" rather than TAG, and it includes brandBusiness.
        Log.e("ReleaseBrandImpl", "brandReleasedPage-----40-->发布品牌--》品牌发布信息提交--》" + brandBusiness);
        // The nineteen form values go to the service in the order received. All of them are
        // strings, so a swapped argument would still compile.
        RetrofitHelper.getInstance().getRetrofitService().brandReleased(provinceId,
                cityId, brandName, logo,
                brandPositioning, brandBusiness,
                brandContactsArea, mobile1,
                userName1, post1,
                brandContactsArea1, mobile2,
                boothn, mpm,
                ke, xx,
                companyName, areaLower,
                areaUpper)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e(TAG, "findShopRentSearch--onNext---41-->获取总的数据:" + s);
                        String code = JSONObject.parseObject(s).getString("code");
                        if (code.equals("101")) {//请求成功
                            // On success the reply body is not forwarded; the view gets only a
                            // fixed pending-review notice with tag 2.
                            mIReleaseBrandAView.response("提交成功，请耐心等待审核", 2);
                        } else if (code.equals("202")) {//登录过期
                            mIReleaseBrandAView.response(ERROR_TOKEN, 202);
                        } else {
                            mIReleaseBrandAView.response(ERROR_MSG, 102);//102:请求失败
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "findShopRentSearch--onError----->" + e);
                        // Same mapping as the page load: a timeout gives 1022, and any other
                        // failure gives 102.
                        if (e instanceof SocketTimeoutException) {
                            //请求超时
                            mIReleaseBrandAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIReleaseBrandAView.response(ERROR_MSG, 102);//102:请求失败
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Only logs; the view is updated only from onNext or onError.
                        Log.e(TAG, "findShopRentSearch--onComplete----->");
                    }
                });
    }
}
