// Stand-in for NiceVideoPlayer's player manager (not served by any registry): a() is the single
// manager, b() releases the current player (the one start() last registered).
package com.xiao.nicevideoplayer;

public final class f_2 {

    private static final f_2 INSTANCE = new f_2();

    private NiceVideoPlayer current;

    public static f_2 a() {
        return INSTANCE;
    }

    public void b() {
        if (current != null) {
            current.G();
        }
    }

    void setCurrent(NiceVideoPlayer player) {
        if (current != null && current != player) {
            current.G();
        }
        current = player;
    }

    void clearCurrent(NiceVideoPlayer player) {
        if (current == player) {
            current = null;
        }
    }
}
