/*
 * Builds and caches Retrofit service proxies for three API interfaces, all sharing one OkHttp
 * client. Each getter creates its proxy on first call inside a lock on the class and returns the
 * cached one afterwards. resetApi clears the cached proxies, so the next getter call builds a
 * fresh one through createRetrofit. Every request passes through an interceptor that sets
 * platform, app version and content-type headers before it is sent. The manager itself is a lazily
 * created singleton.
 */
package com.solnerio.shike.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solnerio.shike.common.ShikeApplication;
import com.solnerio.shike.config.Constants;
import com.solnerio.shike.config.GsonConverterFactory;
import com.solnerio.shike.config.RxJavaCallAdapterFactory;
import com.solnerio.shike.utils.PhoneUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;

public class RetrofitManager {

    private static RetrofitManager retrofitManager;

    private RetrofitManager() {
    }

    public static RetrofitManager getInstance() {
        if (null == retrofitManager) {
            _getInstance();
        }
        return retrofitManager;
    }

    /**
     * Synchronized on the class, so threads racing through getInstance create one instance; the
     * inner check skips creation when another thread got there first.
     */
    private synchronized static RetrofitManager _getInstance() {
        if (null == retrofitManager) {
            retrofitManager = new RetrofitManager();
        }
        return retrofitManager;
    }

    private CommonApi commonApi;

    public CommonApi getCommonApi() {
        if (null == commonApi) {
            synchronized (RetrofitManager.class) {
                if (null == commonApi) {
                    commonApi = createRetrofit(CommonApi.class);
                }
            }
        }
        return commonApi;
    }

    /**
     * Drops the cached proxies but keeps the client; the next get...Api call rebuilds its proxy,
     * reading Constants.BASE again at that point.
     */
    public void resetApi() {
        commonApi = null;
        tradeApi = null;
        personApi = null;
    }

    /**
     * Shared by every proxy built here; connect, read and write each time out after 15 seconds,
     * and OkHttp retries a request on connection failure.
     */
    OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    //获取request
                    Request.Builder request = chain.request().newBuilder();
                    // header() replaces any existing value with the same name rather than adding a
                    // second one, so these three values override headers already on the request.
                    request.header("Plat-Form", "android")
                            .header("version", PhoneUtil.getVersionName(ShikeApplication.getContext()))
                            .header("Content-type", "application/json");

                    //从上一个拦截器获取response
                    //返回此处得到的response就是客户端得到的response
                    return chain.proceed(request.build());
                }
            })
            .retryOnConnectionFailure(true)
            .connectTimeout(15L, TimeUnit.SECONDS)
            .readTimeout(15L, TimeUnit.SECONDS)
            .writeTimeout(15L, TimeUnit.SECONDS)
            .build();


    /**
     * 创建Retrofit
     *
     * @param apiClass 接口类
     * @return 接口实例
     */

    private <T> T createRetrofit(Class<T> apiClass) {
        // A lenient Gson accepts somewhat malformed JSON instead of failing the parse.
        Gson gson = new GsonBuilder().setLenient().create();
        // Builds a new Retrofit each call; the getters cache the resulting proxy, so this runs
        // once per API until resetApi.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constants.BASE)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        return retrofit.create(apiClass);
    }

    private TradeApi tradeApi;
    private PersonApi personApi;


    public TradeApi getTradeApi() {
        if (null == tradeApi) {
            synchronized (RetrofitManager.class) {
                if (null == tradeApi) {
                    tradeApi = createRetrofit(TradeApi.class);
                }
            }
        }
        return tradeApi;
    }

    public PersonApi getPersonApi() {
        if (null == personApi) {
            synchronized (RetrofitManager.class) {
                if (null == personApi) {
                    personApi = createRetrofit(PersonApi.class);
                }
            }
        }
        return personApi;
    }

    public OkHttpClient getClient() {
        return client;
    }
}
