/*
 * Builds one Retrofit ApiService the first time it is needed and caches it in a static field. Both
 * methods synchronize on the class, so building and resetting cannot interleave. setServerUrl
 * drops the cached service, so the next getApiService call rebuilds it against the new base URL.
 * Every request goes through a call factory that adds the token header, and callbacks are posted
 * to the main thread.
 */
package com.elrenor.ghej.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.elrenor.ghej.R;
import com.elrenor.ghej.RushApplication;
import com.elrenor.ghej.common.config.AppConfig;

import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 创建ApiService：服务器地址默认为R.string.server_ip，setServerUrl可改；
 * 已登录时每个请求带上请求头token；回调在主线程执行
 */
public class RequestUtil {

    public static final String HEADER_TOKEN = "token";

    private static String sServerUrl;
    private static ApiService sApiService;

    public static synchronized ApiService getApiService() {
        if (sApiService == null) {
            // The server address resource is read only when no URL was set earlier, so a
            // setServerUrl call made before first use takes effect.
            if (sServerUrl == null) {
                sServerUrl = RushApplication.getInstance().getString(R.string.server_ip);
            }
            final OkHttpClient client = new OkHttpClient();
            final Handler handler = new Handler(Looper.getMainLooper());
            sApiService = new Retrofit.Builder()
                    .baseUrl(sServerUrl)
                    // token在发起请求时(enqueue/execute)读取
                    .callFactory(new okhttp3.Call.Factory() {
                        @Override
                        public okhttp3.Call newCall(Request request) {
                            // An empty or null token adds no header, so requests made while logged
                            // out carry none. header() replaces any token header already on the
                            // request.
                            String token = AppConfig.getToken();
                            if (!TextUtils.isEmpty(token)) {
                                request = request.newBuilder().header(HEADER_TOKEN, token).build();
                            }
                            return client.newCall(request);
                        }
                    })
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            // Retrofit's asynchronous callbacks run on the main looper, so
                            // BasesCallBack hooks can touch views.
                            handler.post(command);
                        }
                    })
                    .build()
                    .create(ApiService.class);
        }
        return sApiService;
    }

    /**
     * 修改服务器地址（以/结尾），之后的请求使用新地址
     */
    public static synchronized void setServerUrl(String serverUrl) {
        sServerUrl = serverUrl;
        // Clearing the cache forces a rebuild on the next call; service instances that callers
        // already hold keep the old base URL.
        sApiService = null;
    }
}
