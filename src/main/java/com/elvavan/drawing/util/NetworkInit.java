package com.elvavan.drawing.util;

import android.app.Application;

import j.f.i.p;
import j.f.l.a;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class NetworkInit {

    static {
        new OkHttpClient.Builder().build();
    }

    /**
     * Connect, read and write each time out after 10 seconds. The cookie file and the cache
     * directory both live under the app's external cache directory.
     */
    public static void initNetwork(Application application) {
        File cookieCacheFile = new File(application.getExternalCacheDir(), "RxHttpCookie");
        a.c sslParams = a.c();
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cookieJar(new j.f.e.a(cookieCacheFile)) //管理 Cookies
                .connectTimeout(10, TimeUnit.SECONDS) //连接超时
                .readTimeout(10, TimeUnit.SECONDS) //读取超时
                .writeTimeout(10, TimeUnit.SECONDS) //写入超时
                .sslSocketFactory(sslParams.a, sslParams.b); //配置 Https 证书
        // The builder is fully configured before build(), because later builder changes would not
        // reach this client.
        p.m(builder.build());
        p.p(true, true);

        File cacheDir = new File(application.getExternalCacheDir(), "RxHttpCache");
        j.e_2.h(cacheDir, 100000, j.f.b.b.REQUEST_NETWORK_FAILED_READ_CACHE); //缓存策略
        j.e_2.j("time");
    }
}
