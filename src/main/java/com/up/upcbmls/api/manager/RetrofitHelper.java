package com.up.upcbmls.api.manager;

import android.text.TextUtils;

import com.up.upcbmls.api.Constants;
import com.up.upcbmls.api.RetrofitService;
import com.up.upcbmls.base.BaseApplication;
import com.up.upcbmls.entity.UserTokenInfoEntity;
import com.up.upcbmls.util.Tool;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit of the main backend (Constants.BASE_URL). The client is built with the token of the
 * user saved at that time (Tool.getUser), sent in the "access-token" header of every request;
 * after a login or logout, clearRetrofitHelper() lets the next getInstance() pick up the new one.
 */
public class RetrofitHelper {

    private static RetrofitHelper instance;

    private final RetrofitService retrofitService;

    private RetrofitHelper() {
        UserTokenInfoEntity user = Tool.getUser(BaseApplication.getContext());
        retrofitService = create(Constants.BASE_URL, user == null ? null : user.getToken());
    }

    public static synchronized RetrofitHelper getInstance() {
        if (instance == null) {
            instance = new RetrofitHelper();
        }
        return instance;
    }

    /** Drops the instance, so that the next getInstance() sends the token saved by then. */
    public static synchronized void clearRetrofitHelper() {
        instance = null;
    }

    public RetrofitService getRetrofitService() {
        return retrofitService;
    }

    /** One Retrofit on RetrofitService at baseUrl, sending token (when there is one) as access-token. */
    static RetrofitService create(String baseUrl, final String token) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    if (!TextUtils.isEmpty(token) && request.header("access-token") == null) {
                        request = request.newBuilder().header("access-token", token).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(new GsonResponseConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(RetrofitService.class);
    }
}
