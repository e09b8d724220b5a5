package com.elrenor.ghej.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.elrenor.ghej.R;
import com.elrenor.ghej.RushApplication;
import com.elrenor.ghej.common.config.AppConfig;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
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
            if (sServerUrl == null) {
                sServerUrl = RushApplication.getInstance().getString(R.string.server_ip);
            }
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            String token = AppConfig.getToken();
                            if (!TextUtils.isEmpty(token)) {
                                request = request.newBuilder().header(HEADER_TOKEN, token).build();
                            }
                            return chain.proceed(request);
                        }
                    })
                    .build();
            final Handler handler = new Handler(Looper.getMainLooper());
            sApiService = new Retrofit.Builder()
                    .baseUrl(sServerUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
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
        sApiService = null;
    }
}
