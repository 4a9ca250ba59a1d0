/*
 * Builds one shared Retrofit client on first use, creates the API interfaces on it, and supplies
 * the common header map. getApiService has to run before the retrofit field is used; getApi calls
 * it first and then creates a second interface on the same Retrofit. The header map comes back new
 * on every call, whichever short name is used.
 */
package com.dorvovex.shishiqiushi.utils;

import android.os.Build;
import android.support.v4.util.ArrayMap;

import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.pathapi.Retrofit_Request_API;
import com.dorvovex.shishiqiushi.retrofitandrxjava.Retrofit_Request;
import com.dorvovex.shishiqiushi.retrofitandrxjava.converter.gsonconverter.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class Retrofit_RequestUtils {

    /**
     * volatile lets the double-checked locking in getApiService publish a fully built instance to
     * other threads.
     */
    private static volatile Retrofit_Request_API apiService;
    /**
     * Set together with apiService inside the lock; null until getApiService first runs.
     */
    private static Retrofit retrofit;

    /**
     * 私有构造方法
     */
    private Retrofit_RequestUtils() {

    }

    /**
     * 添加公共header<br/>
     * 使用者可添加自己的header
     *
     * @return header
     */
    public static ArrayMap<String, String> getCommonHeaders() {

        // A new map each call, so callers can add their own headers without affecting others.
        ArrayMap<String, String> header = new ArrayMap<>();
        // The version header carries BaseApplication.sessionKey as it is at call time.
        header.put("_client_version", BaseApplication.sessionKey);
        header.put("_client_type", "200");
        header.put("_client_os_version", Build.VERSION.RELEASE);
        return header;
    }

    /**
     * 获取Retrofit_Request_API实例
     *
     * @return Retrofit_Request_API
     */
    public static Retrofit_Request_API getApiService() {

        // The outer check skips locking once the service exists; the inner check stops two threads
        // that both saw null from building it twice.
        if (null == apiService) {

            synchronized (Retrofit_RequestUtils.class) {
                if (null == apiService) {

                    // 600-second connect, read and write timeouts, with no automatic retry after a
                    // connection failure.
                    OkHttpClient client = new OkHttpClient.Builder()
                            .connectTimeout(600L, TimeUnit.SECONDS)
                            .retryOnConnectionFailure(false)
                            .readTimeout(600L, TimeUnit.SECONDS)
                            .writeTimeout(600L, TimeUnit.SECONDS)
                            .build();

                    retrofit = new Retrofit.Builder()
                            .baseUrl("http://b.api.example/")
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .client(client)
                            .build();

                    apiService = retrofit.create(Retrofit_Request_API.class);
                }
            }
        }

        return apiService;
    }

    /**
     * The second endpoint interface (lineup, check-in, category rate), on the same Retrofit.
     */
    public static Retrofit_Request getApi() {
        // Called only so that retrofit is initialised; create then runs on every call, returning a
        // new proxy each time.
        getApiService();
        return retrofit.create(Retrofit_Request.class);
    }

    /** Names that callers use for the members above. */
    public static Retrofit_Request getInstance() { return getApi(); }
    public static Retrofit_Request_API getService() { return getApiService(); }
    public static ArrayMap<String, String> createParamMap() { return getCommonHeaders(); }
    public static ArrayMap<String, String> createParams() { return getCommonHeaders(); }
    public static ArrayMap<String, String> getBaseParams() { return getCommonHeaders(); }
    public static ArrayMap<String, String> getParamMap() { return getCommonHeaders(); }
    public static ArrayMap<String, String> getParamsMap() { return getCommonHeaders(); }

}
