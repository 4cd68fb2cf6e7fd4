/*
 * Turns a picker result into a file path the doodle screen can open. resolveMediaPath chooses
 * among the media's three paths and, for a media content URI, asks getDataPathFromUri to read the
 * provider's _data column.
 */
package com.elvavan.drawing.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.elvavan.drawing.App;

public class MediaPathUtils {

    /**
     * Later checks win, so realPath beats androidQToPath. getPath is used only when both are
     * empty. With androidQToPath "/q" and realPath "/r", the result is "/r".
     */
    public static String resolveMediaPath(LocalMedia media) {
        String path = null;
        if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
            path = media.getAndroidQToPath();
        }

        if (!TextUtils.isEmpty(media.getRealPath())) {
            path = media.getRealPath();
        }

        if (TextUtils.isEmpty(path)) {
            path = media.getPath();
        }

        if (path != null && path.startsWith("content://media")) {
            path = getDataPathFromUri(App.getAppContext(), Uri.parse(path));
        }
        return path;
    }

    /**
     * Returns null when the query yields no cursor or no rows. getColumnIndexOrThrow throws if the
     * provider has no _data column, and the finally block closes the cursor on every exit.
     */
    public static String getDataPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            final String KEY_DATA = "_data";
            String[] proj = {KEY_DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            if (cursor == null || !cursor.moveToFirst()) return null;
            int column_index = cursor.getColumnIndexOrThrow(KEY_DATA);
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
