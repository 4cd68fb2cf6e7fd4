/*
 * Checks the order in which resolveMediaPath picks a path from a LocalMedia and how it turns
 * MediaStore content URIs into file paths.
 */
package com.elvavan.drawing.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;

import com.elvavan.drawing.App;
import com.elvavan.drawing.AppTestBase;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;

public class MediaPathUtilsTest extends AppTestBase {

    private static String resolve(String q, String real, String path) {
        LocalMedia media = new LocalMedia();
        media.setAndroidQToPath(q);
        media.setRealPath(real);
        media.setPath(path);
        return MediaPathUtils.resolveMediaPath(media);
    }

    @Test
    public void picksThePathAndResolvesMediaUris() {
        // The Android Q path beats the plain path, and the real path beats both. Empty strings
        // count as missing, so with q and real empty the plain path is returned.
        assertEquals("/q.jpg", resolve("/q.jpg", null, "/p.jpg"));
        assertEquals("/r.jpg", resolve("/q.jpg", "/r.jpg", "/p.jpg"));
        assertEquals("/p.jpg", resolve("", "", "/p.jpg"));
        // A content URI whose authority is not MediaStore comes back unchanged.
        assertEquals("content://other/1", resolve(null, null, "content://other/1"));
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "a.jpg");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        // A row inserted into the images table resolves to a file under a Pictures directory whose
        // name starts with a and ends in .jpg. Once the row is deleted, the same URI resolves to
        // null.
        Uri uri = App.getAppContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        assertTrue(resolve(null, null, uri.toString()).matches("/.*/Pictures/a.*\\.jpg"));
        App.getAppContext().getContentResolver().delete(uri, null, null);
        assertNull(resolve(null, null, uri.toString()));
    }
}
