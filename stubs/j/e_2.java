// Stand-in for RxHttp's setup (not served by any registry): the response cache. h() sets it, j()
// names params left out of the cache key. p stores each successful body under its request key and
// reads it back when the network fails.
package j;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

import j.f.b.b;
import okio.ByteString;

public class e_2 {
    public static final Set<String> ignored = new HashSet<>();
    private static File dir;
    private static long maxSize;
    private static b mode;

    public static void h(File cacheDir, long size, b cacheMode) {
        dir = cacheDir;
        maxSize = size;
        mode = cacheMode;
    }

    public static void j(String... keys) {
        ignored.addAll(Arrays.asList(keys));
    }

    /** The cached body for the request key, or null. */
    public static synchronized String read(String key) {
        if (mode != b.REQUEST_NETWORK_FAILED_READ_CACHE) return null;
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
