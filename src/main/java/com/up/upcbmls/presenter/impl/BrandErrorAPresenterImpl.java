/*
 * Backs a brand-contact correction screen through three requests on the shared Retrofit service.
 * One loads initial form data, one loads an existing correction to show again, and one submits a
 * correction. Each runs on an RxJava IO thread, returns to the main thread and ends in one
 * view.response(object, flag) call. Flag 1 carries a BrandInitDataEntity, 3 a
 * ShowContactErrorEntity and 2 a success text. Flags 202, 1022 and 102 carry the expired-login,
 * timeout and busy texts. Since one callback gets several object types, the view must check the
 * flag before casting the first argument.
 */
package com.up.upcbmls.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.entity.BrandInitDataEntity;
import com.up.upcbmls.entity.ShowContactErrorEntity;
import com.up.upcbmls.model.impl.BrandErrorAModelImpl;
import com.up.upcbmls.model.inter.IBrandErrorAModel;
import com.up.upcbmls.presenter.inter.IBrandErrorAPresenter;
import com.up.upcbmls.view.inter.IBrandErrorAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

public class BrandErrorAPresenterImpl implements IBrandErrorAPresenter {

    /**
     * Log tag for the callback messages. The opening log lines of updateBrandUser and
     * showContactError use their own literal tag.
     */
    private String TAG = "BrandErrorAPresenterImpl";

    private IBrandErrorAView mIBrandErrorAView;
    private IBrandErrorAModel mIBrandErrorAModel;
    /**
     * These texts go out as the first argument of view.response: ERROR_MSG with 102, ERROR_TOKEN
     * with 202 and ERROR_TIMEOUT with 1022.
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";

    /**
     * Keeps the view for all callbacks and builds its own model instance.
     */
    public BrandErrorAPresenterImpl(IBrandErrorAView iBrandErrorAView) {
        this.mIBrandErrorAView = iBrandErrorAView;
        this.mIBrandErrorAModel = new BrandErrorAModelImpl();
    }


    /**
     * Same request and reply handling as brandReleasedPage in BrandAddUserAPresenterImpl. Only the
     * receiving view differs, so a change to one will usually need to be repeated in the other.
     */
    @Override
    public void brandReleasedPage() {
        Log.e(TAG, "findShopRentSearch------->" + "brandReleasedPage-----40-->成为品牌联系人--》获取区域和职务信息--》");
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .brandReleasedPage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String response) {
                        // 打印获取的数据
                        Log.e(TAG, "findShopRentSearch--onNext---41-->获取总的数据:" + response);

                        // Only "code" is read first. The full reply is mapped into
                        // BrandInitDataEntity only after it equals "101".
                        String code = JSONObject.parseObject(response).getString("code");
                        if (code.equals("101")) {
                            BrandInitDataEntity brandInitDataEntity = JSONObject.parseObject(response, BrandInitDataEntity.class);
                            mIBrandErrorAView.response(brandInitDataEntity, 1);
                        } else if (code.equals("202")) {
                            mIBrandErrorAView.response(ERROR_TOKEN, 202);
                        } else {
                            mIBrandErrorAView.response(ERROR_MSG, 102);
                        }
                    }

                    // Failures here never reach the 101 branch, so the view gets a String, not an
                    // entity, whenever the flag is not 1.
                    @Override
                    public void onError(Throwable e) {
                        // 打印错误信息
                        Log.e(TAG, "findShopRentSearch--onError----->" + e);

                        // A timeout reaches the view as 1022, any other failure as 102.
                        if (e instanceof SocketTimeoutException) {
                            //请求超时，请稍后再试
                            mIBrandErrorAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIBrandErrorAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "findShopRentSearch--onComplete----->");
                    }
                });
    }

    /**
     * Sends the seven contact fields plus remake to createContactError in exactly this order. The
     * second log line joins all eight values as name:value pairs separated by &.
     */
    @Override
    public void updateBrandUser(String brandContactsId, String provinceId, String cityId, String mobile, String userName, String post, String brandContactsArea, String remake) {
        Log.e("BrandErrorImpl", "brandReleasedPage-----40-->品牌纠错--》纠错提交--》");
        Log.e("BrandErrorImpl", "brandReleasedPage-----40-->品牌纠错--》纠错提交--参数》" + "brandContactsId:" + brandContactsId + "&provinceId:" + provinceId + "&cityId:" + cityId + "&mobile:" + mobile + "&userName:" + userName + "&post:" + post + "&brandContactsArea:" + brandContactsArea + "&remake:" + remake);
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .createContactError(brandContactsId, provinceId, cityId, mobile, userName, post, brandContactsArea, remake)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String response) {
                        // 打印获取的数据
                        Log.e(TAG, "findShopRentSearch--onNext---41-->获取总的数据:" + response);

                        String code = JSONObject.parseObject(response).getString("code");
                        // Success carries only the fixed text with flag 2. The reply body is not
                        // passed on, so the view cannot read any server data from a submit.
                        if (code.equals("101")) {
                            mIBrandErrorAView.response("纠错信息提交成功", 2);
                        } else if (code.equals("202")) {
                            mIBrandErrorAView.response(ERROR_TOKEN, 202);
                        } else {
                            mIBrandErrorAView.response(ERROR_MSG, 102);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // 打印错误信息
                        Log.e(TAG, "findShopRentSearch--onError----->" + e);

                        // Timeout and failure mapping match the other two requests in this class.
                        if (e instanceof SocketTimeoutException) {
                            //请求超时，请稍后再试
                            mIBrandErrorAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIBrandErrorAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "findShopRentSearch--onComplete----->");
                    }
                });
    }

    /**
     * Asks the server for an existing correction for brandContactsId so the view can show it
     * again. This is the only path that produces flag 3.
     */
    @Override
    public void showContactError(String brandContactsId) {
        Log.e("BrandErrorImpl", "brandReleasedPage-----40-->品牌纠错--》是否回显--》:" + "brandContactsId:" + brandContactsId);
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .showContactError(brandContactsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String response) {
                        // 打印获取的数据
                        Log.e(TAG, "findShopRentSearch--onNext---41-->获取总的数据:" + response);

                        // For example, {"code":"101", ...} is mapped by fastjson into a
                        // ShowContactErrorEntity and sent with flag 3. {"code":"202"} sends
                        // ERROR_TOKEN with 202, and any other code sends ERROR_MSG with 102.
                        String code = JSONObject.parseObject(response).getString("code");
                        if (code.equals("101")) {
                            ShowContactErrorEntity showContactErrorEntity = JSONObject.parseObject(response, ShowContactErrorEntity.class);
                            mIBrandErrorAView.response(showContactErrorEntity, 3);
                        } else if (code.equals("202")) {
                            mIBrandErrorAView.response(ERROR_TOKEN, 202);
                        } else {
                            mIBrandErrorAView.response(ERROR_MSG, 102);
                        }
                    }

                    // A timeout reaches the view as ERROR_TIMEOUT with 1022, and other errors as
                    // ERROR_MSG with 102.
                    @Override
                    public void onError(Throwable e) {
                        // 打印错误信息
                        Log.e(TAG, "findShopRentSearch--onError----->" + e);

                        // A timeout gives 1022. Any other error gives 102.
                        if (e instanceof SocketTimeoutException) {
                            //请求超时，请稍后再试
                            mIBrandErrorAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIBrandErrorAView.response(ERROR_MSG, 102);
                        }
                    }

                    // Only logs. It runs after a successful onNext and is skipped after onError.
                    @Override
                    public void onComplete() {
                        Log.e(TAG, "findShopRentSearch--onComplete----->");
                    }
                });
    }

}
