/*
 * Sets up RxHttp's shared client once, at application start. It builds one OkHttp client with
 * cookies persisted in the external cache dir, 10-second connect, read and write timeouts and
 * HttpsUtils' SSL parameters, then configures a response cache.
 */
package com.elvavan.drawing.util;

import android.app.Application;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.ssl.HttpsUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class NetworkInit {

    public static void initNetwork(Application application) {
        // getExternalCacheDir can return null, and then the bare name is used as a relative path.
        File cookieCacheFile = new File(application.getExternalCacheDir(), "RxHttpCookie");
        HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory();
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cookieJar(new CookieStore(cookieCacheFile)) //管理 Cookies
                .connectTimeout(10, TimeUnit.SECONDS) //连接超时
                .readTimeout(10, TimeUnit.SECONDS) //读取超时
                .writeTimeout(10, TimeUnit.SECONDS) //写入超时
                .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager); //配置 Https 证书
        // Must run before any RxHttp request is made.
        RxHttp.init(builder.build());
        RxHttp.setDebug(true, true);

        File cacheDir = new File(application.getExternalCacheDir(), "RxHttpCache");
        // Caps the cache at 100000 bytes. The network is tried first, and a cached response is
        // read only if that request fails.
        RxHttpPlugins.setCache(cacheDir, 100000, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE); //缓存策略
        // Keeps the "time" parameter out of the cache key, so requests that differ only in it
        // share an entry.
        RxHttpPlugins.setExcludeCacheKeys("time");
    }
}
