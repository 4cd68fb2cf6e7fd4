// Stand-in for RxHttp (not served by any registry): the request builder the app calls, over OkHttp,
// Gson and RxJava 3. JVM property "stub.server" (e.g. http://127.0.0.1:8080) sends every request
// to that server instead, keeping the url's path and query.
package rxhttp.wrapper.param;

import android.util.Log;

import com.elvavan.drawing.entity.ApiConfig;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rxhttp.RxHttpPlugins;

public class RxHttp {
    private static OkHttpClient client = new OkHttpClient();
    private static boolean debug;
    private static boolean segmentPrint;

    private final boolean post;
    private final String url;
    private final Map<String, Object> params = new LinkedHashMap<>();

    RxHttp(boolean post, String url) {
        this.post = post;
        this.url = url;
    }

    /** Form POST. */
    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(url);
    }

    /** GET. */
    public static RxHttpNoBodyParam get(String url) {
        return new RxHttpNoBodyParam(url);
    }

    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void setDebug(boolean debugLog, boolean segment) {
        debug = debugLog;
        segmentPrint = segment;
    }

    /** Adds a form field (POST) or query parameter (GET). */
    public RxHttp add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    /** Runs the request on the io scheduler when subscribed and parses the JSON body into the type. */
    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> new Gson().fromJson(execute(), type)).subscribeOn(Schedulers.io());
    }

    private String execute() throws IOException {
        HttpUrl u = HttpUrl.get(ApiConfig.baseUrl).resolve(url);
        if (u == null) throw new IOException("bad url " + url);
        HttpUrl.Builder key = u.newBuilder();
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            String v = String.valueOf(e.getValue());
            if (post) form.add(e.getKey(), v);
            else u = u.newBuilder().addQueryParameter(e.getKey(), v).build();
            if (!RxHttpPlugins.ignored.contains(e.getKey())) key.addQueryParameter(e.getKey(), v);
        }
        for (String k : RxHttpPlugins.ignored) key.removeAllQueryParameters(k);
        String cacheKey = (post ? "POST " : "GET ") + key.build();

        String stub = System.getProperty("stub.server");
        if (stub != null) {
            HttpUrl s = HttpUrl.get(stub);
            u = u.newBuilder().scheme(s.scheme()).host(s.host()).port(s.port()).build();
        }
        Request.Builder request = new Request.Builder().url(u);
        if (post) request.post(form.build());
        log("--> " + (post ? "POST " : "GET ") + u + (post ? " " + params : ""));
        try (Response response = client.newCall(request.build()).execute()) {
            String body = response.body().string();
            log("<-- " + response.code() + " " + u + "\n" + body);
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            RxHttpPlugins.write(cacheKey, body);
            return body;
        } catch (IOException e) {
            String cached = RxHttpPlugins.read(cacheKey);
            if (cached == null) throw e;
            log("<-- cache " + u + "\n" + cached);
            return cached;
        }
    }

    private static void log(String s) {
        if (!debug) return;
        int n = segmentPrint ? 3000 : s.length();
        for (int i = 0; i < s.length(); i += n) {
            Log.d("RxHttp", s.substring(i, Math.min(s.length(), i + n)));
        }
    }
}
