// Stand-in for LitePal: the app stores nothing through it, so its init has nothing to do.
package org.litepal;

import android.content.Context;

public class LitePal {
    public static void initialize(Context context) {
    }
}
