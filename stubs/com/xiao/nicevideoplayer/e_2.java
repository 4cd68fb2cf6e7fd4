// Stand-in for a NiceVideoPlayer utility (not served by any registry).
package com.xiao.nicevideoplayer;

import android.content.Context;

public final class e_2 {

    /** Called right after start(); the stand-in needs nothing from it, so it does nothing. */
    public static void d(Context context) {
    }
}
