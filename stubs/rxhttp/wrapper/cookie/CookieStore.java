// Stand-in for RxHttp's cookie store (not served by any registry): an OkHttp CookieJar that keeps
// its cookies in a file, one "domain<TAB>cookie" line each.
package rxhttp.wrapper.cookie;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieStore implements CookieJar {
    private final File file;
    private final List<Cookie> cookies = new ArrayList<>();

    public CookieStore(File file) {
        this.file = file;
        try {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                String[] parts = line.split("\t", 2);
                Cookie c = Cookie.parse(HttpUrl.get("http://" + parts[0] + "/"), parts[1]);
                if (c != null) cookies.add(c);
            }
        } catch (IOException | RuntimeException e) {
            // no saved cookies yet
        }
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        for (Cookie c : list) {
            cookies.removeIf(o -> o.name().equals(c.name()) && o.domain().equals(c.domain())
                    && o.path().equals(c.path()));
            if (c.expiresAt() > System.currentTimeMillis()) cookies.add(c);
        }
        StringBuilder sb = new StringBuilder();
        for (Cookie c : cookies) sb.append(c.domain()).append('\t').append(c).append('\n');
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException | RuntimeException e) {
            // kept in memory only
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Cookie c : cookies) {
            if (c.expiresAt() > now && c.matches(url)) result.add(c);
        }
        return result;
    }
}
