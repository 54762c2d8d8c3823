/*
 * Supplies one shared ApiService. getInstance creates the singleton on first use. getService
 * builds the Retrofit service on demand and caches it together with the base URL it was built for.
 * Both methods are synchronized, so concurrent callers get one instance and trigger at most one
 * build at a time.
 */
package com.pelronix.kuangjia.api;

import android.text.TextUtils;

import com.pelronix.kuangjia.BannerImage.SPConfig;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求入口：Api.getInstance().getService() 得到 ApiService。
 * 服务地址取自系统属性 api.host（默认 UrlParam.Base.HOST），在第一次取 service 时读取，地址变了就重建；
 * 每个请求在已登录时带上请求头 token。
 */
public class Api {

    private static Api instance;

    private ApiService service;
    private String host;

    private Api() {
    }

    public static synchronized Api getInstance() {
        if (instance == null) {
            instance = new Api();
        }
        return instance;
    }

    public synchronized ApiService getService() {
        String url = System.getProperty("api.host", UrlParam.Base.HOST);
        // The property is read on every call, not only the first. For example, switching it from
        // host A to host B makes the next call build a fresh client and service, while repeated
        // calls with A return the cached one.
        if (service == null || !url.equals(host)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        // The token is looked up per request rather than when the client is built,
                        // so logging in or out takes effect without rebuilding the service.
                        String token = SPConfig.isKey();
                        if (!TextUtils.isEmpty(token)) {
                            request = request.newBuilder().header("token", token).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
            service = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            host = url;
        }
        return service;
    }
}
