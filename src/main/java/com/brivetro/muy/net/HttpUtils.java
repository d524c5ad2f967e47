/*
 * Builds one Retrofit on first use and hands out service proxies from it. The base URL comes from
 * the API_BASE_URL manifest meta-data and is read once. SyncCallAdapterFactory makes service
 * methods return their result directly, so calls block and belong on AppExecutors.
 */
package com.brivetro.muy.net;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit against the API_BASE_URL meta-data of the manifest; service calls are synchronous.
 */
public class HttpUtils {

    private static HttpUtils instance;
    private final Retrofit retrofit;

    private HttpUtils() {
        retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl(NetApplication.getContext()))
                .addCallAdapterFactory(new SyncCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Lazy and synchronized, so only the first caller builds the instance. NetApplication's
     * context must exist by then.
     */
    public static synchronized HttpUtils getInstance() {
        if (instance == null) {
            instance = new HttpUtils();
        }
        return instance;
    }

    public <T> T getService(Class<T> service) {
        return retrofit.create(service);
    }

    private static String getBaseUrl(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData.getString("API_BASE_URL");
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package becomes an unchecked exception, so getInstance fails instead of
            // leaving a null base URL.
            throw new IllegalStateException(e);
        }
    }
}
