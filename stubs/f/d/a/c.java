// Stand-in for XXPermissions' permission groups (not served by any registry): a is the storage group.
package f.d.a;

import android.Manifest;

public final class c {

    public static final String[] a = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
}
