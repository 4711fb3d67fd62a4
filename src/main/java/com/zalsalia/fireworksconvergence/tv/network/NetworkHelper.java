/*
 * Hands out one shared Retrofit ApiService that uses Gson and RxJava2 adapters. The base URL is
 * looked up on every call, and the service is rebuilt only when that URL differs from the one it
 * was last built with. The method is synchronized so that the URL and the service always change
 * together.
 */
package com.zalsalia.fireworksconvergence.tv.network;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求入口。系统属性shop.base_url可替换Constants.BASE_URL（如指向本机的测试服务）
 */
public class NetworkHelper {

    private static String baseUrl;
    private static ApiService apiService;

    public static synchronized ApiService getAPIService() {
        // Reading the property on each call lets tests switch servers at run time, as ScreensTest
        // does when it points at an unreachable port.
        String url = System.getProperty("shop.base_url", Constants.BASE_URL);
        // Example: the first call finds baseUrl null and builds the service; later calls with the
        // same URL reuse it; setting shop.base_url to another server causes one rebuild.
        if (!url.equals(baseUrl)) {
            apiService = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            baseUrl = url;
        }
        return apiService;
    }
}
