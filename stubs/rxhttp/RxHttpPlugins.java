// Stand-in for RxHttp's setup (not served by any registry): the response cache. setCache() sets it,
// setExcludeCacheKeys() names params left out of the cache key. RxHttp stores each successful body under its request key and
// reads it back when the network fails.
package rxhttp;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

import okio.ByteString;
import rxhttp.wrapper.cahce.CacheMode;

public class RxHttpPlugins {
    public static final Set<String> ignored = new HashSet<>();
    private static File dir;
    private static long maxSize;
    private static CacheMode mode;

    public static void setCache(File cacheDir, long size, CacheMode cacheMode) {
        dir = cacheDir;
        maxSize = size;
        mode = cacheMode;
    }

    public static void setExcludeCacheKeys(String... keys) {
        ignored.addAll(Arrays.asList(keys));
    }

    /** The cached body for the request key, or null. */
    public static synchronized String read(String key) {
        if (mode != CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE) return null;
        try {
            return new String(Files.readAllBytes(file(key).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public static synchronized void write(String key, String body) {
        if (mode == null) return;
        try {
            dir.mkdirs();
            Files.write(file(key).toPath(), body.getBytes(StandardCharsets.UTF_8));
            File[] files = dir.listFiles();
            Arrays.sort(files, Comparator.comparingLong(File::lastModified));
            long total = 0;
            for (File f : files) total += f.length();
            for (int i = 0; total > maxSize && i < files.length; i++) {
                total -= files[i].length();
                files[i].delete();
            }
        } catch (IOException ignoredError) {
            // the cache is best effort
        }
    }

    private static File file(String key) {
        return new File(dir, ByteString.encodeUtf8(key).md5().hex());
    }
}
