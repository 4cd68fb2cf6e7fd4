// Stand-in for NiceVideoPlayer's player view (not served by any registry): a plain FrameLayout that
// keeps the player's state (set up, playing, paused, full screen) and holds the controller; it
// decodes nothing.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout {

    /** MediaPlayer, the platform's player. */
    public static final int TYPE_NATIVE = 222;

    private static final int IDLE = 0, PLAYING = 1, PAUSED = 2;

    private int playerType;
    private String url;
    private TxVideoPlayerController controller;
    private int state = IDLE;
    private boolean fullScreen;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    /** Sets up the video to play (the stand-in sends no headers). */
    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
    }

    /** The url set up by setUp(), to see what plays. */
    public String getUrl() {
        return url;
    }

    public void setController(TxVideoPlayerController controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void start() {
        if (state == IDLE) {
            state = PLAYING;
            NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
        }
    }

    public void pause() {
        if (state == PLAYING) {
            state = PAUSED;
        }
    }

    /** Resumes a paused video. */
    public void restart() {
        if (state == PAUSED) {
            state = PLAYING;
        }
    }

    public boolean isPlaying() {
        return state == PLAYING;
    }

    public boolean isPaused() {
        return state == PAUSED;
    }

    public void enterFullScreen() {
        fullScreen = true;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /** Exits full screen; false when it was not full screen. */
    public boolean exitFullScreen() {
        if (!fullScreen) {
            return false;
        }
        fullScreen = false;
        return true;
    }

    /** Releases the player: back to idle, out of full screen. */
    public void release() {
        state = IDLE;
        fullScreen = false;
        NiceVideoPlayerManager.instance().clearCurrent(this);
    }
}
