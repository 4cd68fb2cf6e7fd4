/*
 * Plays one video full screen. start puts a title and a URL into the Intent extras, and initView
 * shows a banner ad and then reads those extras back to title the top bar and set up a native-type
 * player whose controller carries the same title. Playback enters full screen and starts at once.
 * onPause pauses a playing video and onResume restarts a paused one, so leaving and returning
 * continues playback. onDestroy releases the player through the library's shared manager before
 * the base teardown. A back press first leaves full screen and closes the screen only when the
 * player is not full screen.
 */
package com.elvavan.drawing.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.elvavan.drawing.R;
import com.elvavan.drawing.base.BaseActivity;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

public class SimplePlayer extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    /**
     * The extra keys "title" and "url" must match the ones initPlayer reads. A null url is stored
     * as it is and passed on to setUp.
     */
    public static void start(Context context, String title, String url) {
        Intent starter = new Intent(context, SimplePlayer.class);
        starter.putExtra("title", title);
        starter.putExtra("url", url);
        context.startActivity(starter);
    }

    @Override
    protected void initView() {
        showBannerAd();
        initPlayer();
    }

    private void initPlayer() {
        String title = getIntent().getStringExtra("title"),
                url = getIntent().getStringExtra("url");
        topBar.setTitle(title);
        // The back arrow finishes the activity directly, so it does not go through
        // doOnBackPressed's full-screen check.
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        videoPlayer.setUp(url, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        // Full screen is entered before start, so the first back press during playback only exits
        // full screen (see doOnBackPressed).
        videoPlayer.enterFullScreen();
        videoPlayer.start();
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // videoPlayer is a ButterKnife-bound field and stays null until binding has run, hence the
        // null check here and in onResume.
        if (videoPlayer != null && videoPlayer.isPlaying()) {
            videoPlayer.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoPlayer != null && videoPlayer.isPaused()) {
            videoPlayer.restart();
        }
    }

    @Override
    protected void doOnBackPressed() {
        // In full screen, exitFullScreen() takes the back press and the activity stays open.
        // Otherwise normal back handling runs.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
            return;
        }
        super.doOnBackPressed();
    }
}
