// Stand-in for RxHttp (not served by any registry): the request builder the app calls, over OkHttp,
// Gson and RxJava 3. JVM property "stub.server" (e.g. http://127.0.0.1:8080) sends every request
// to that server instead, keeping the url's path and query.
package j.f.i;

import android.util.Log;

import com.elvavan.drawing.entity.ApiConfig;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import j.e_2;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class p {
    private static OkHttpClient client = new OkHttpClient();
    private static boolean debug;
    private static boolean segmentPrint;

    private final boolean post;
    private final String url;
    private final Map<String, Object> params = new LinkedHashMap<>();

    p(boolean post, String url) {
        this.post = post;
        this.url = url;
    }

    /** Form POST. */
    public static r n(String url) {
        return new r(url);
    }

    /** GET. */
    public static q i(String url) {
        return new q(url);
    }

    public static void m(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void p(boolean debugLog, boolean segment) {
        debug = debugLog;
        segmentPrint = segment;
    }

    /** Adds a form field (POST) or query parameter (GET). */
    public p d(String key, Object value) {
        params.put(key, value);
        return this;
    }

    /** Runs the request when subscribed and parses the JSON body into the type. */
    public <T> Observable<T> b(Class<T> type) {
        return Observable.fromCallable(() -> new Gson().fromJson(execute(), type));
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
            if (!e_2.ignored.contains(e.getKey())) key.addQueryParameter(e.getKey(), v);
        }
        for (String k : e_2.ignored) key.removeAllQueryParameters(k);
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
            e_2.write(cacheKey, body);
            return body;
        } catch (IOException e) {
            String cached = e_2.read(cacheKey);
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
