/*
 * Plays videos from a cloud storage folder. The folder tag, album title and starting index come
 * from the launching intent, and the file list fills a one-column list. The selected file streams
 * in the embedded player through a signed URL. loadFiles fetches the list asynchronously, and
 * onFilesLoaded starts the chosen video on the UI thread. Picking an entry past the first waits
 * for onAdClosed before playing.
 */
package com.elvavan.drawing.activty;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.elvavan.drawing.R;
import com.elvavan.drawing.adapter.OssVideoAdapter;
import com.elvavan.drawing.base.BaseActivity;
import com.elvavan.drawing.util.oss.OssFile;
import com.elvavan.drawing.util.oss.OssManager;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.NiceUtil;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.util.List;

public class OssVideosActivity extends BaseActivity {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;
    private String folderTag;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    private OssVideoAdapter adapter;
    private List<OssFile> files;
    /**
     * Index from the intent (default 0) of the file to start with; it must lie within the loaded
     * list.
     */
    private int position;
    private String albumName;
    private OssFile currentFile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ossvideo_ui;
    }

    private void loadFiles() {
        showLoading("加载中，请稍后");
        // The callback may arrive off the main thread, so onFilesLoaded moves its work to the UI
        // thread.
        OssManager.getInstance().listFiles(folderTag, result -> {
            onFilesLoaded(result);
        });
    }

    private void playCurrent() {

        if (videoPlayer != null) {
            // Releases the previous video before the next one is set up, so the old stream stops
            // when switching entries.
            videoPlayer.release();
        }
        topBar.setTitle(albumName);
        // A signed URL is built from the file id each time a video starts.
        String videoUrl = OssManager.getInstance().getSignedUrl(currentFile.getFileId());

        videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        videoPlayer.setUp(videoUrl,null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(currentFile.getFileName());
        videoPlayer.setController(controller);
        videoPlayer.start();
        NiceUtil.hideActionBar(context);
        dismissLoading();
    }

    private void onFilesLoaded(List<OssFile> result) {
        runOnUiThread(() -> {
            if (result != null) {
                files = result;
                // An empty result, or a start index past the end, makes get throw here.
                currentFile = files.get(position);
                adapter.selectedPosition = position;
                adapter.setList(files);
                playCurrent();
            } else {
                // 处理加载失败的情况
                dismissLoading();
            }
        });
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (this.adapter.selectedPosition != position) {
            this.adapter.selectedPosition = position;
            // 切换播放
            currentFile = (OssFile) adapter.getItem(position);
            // Entries after the first show an ad first, and playback of the chosen file moves to
            // onAdClosed; the first entry switches immediately.
            if (position > 0) {
                showAdBeforeLeave();
            } else {
                this.adapter.notifyDataSetChanged();
                playCurrent();
            }
        }
    }

    @Override
    protected void onAdClosed() {
        // Only acts once a file has been chosen; the list redraw shows the selection that
        // onItemClick already stored.
        if (currentFile != null) {
            adapter.notifyDataSetChanged();
            playCurrent();
        }
    }

    @Override
    protected void initView() {
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
        folderTag = getIntent().getStringExtra("tag");
        albumName = getIntent().getStringExtra("albumName");
        position = getIntent().getIntExtra("position", 0);

        list.setLayoutManager(new GridLayoutManager(this, 1));
        adapter = new OssVideoAdapter();
        adapter.setOnItemClickListener((quickAdapter, view, itemPosition) ->
                onItemClick(quickAdapter, view, itemPosition));
        list.setAdapter(adapter);
        loadFiles();
    }

    @Override
    protected void onDestroy() {
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoPlayer != null && videoPlayer.isPlaying()) {
            videoPlayer.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts only a video that is in the paused state, such as one paused by onPause; a
        // video that never started is left alone.
        if (videoPlayer != null && videoPlayer.isPaused()) {
            videoPlayer.restart();
        }
    }

    @Override
    protected void doOnBackPressed() {
        // In full screen, Back only leaves full screen; a second Back closes the activity.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
            return;
        }
        super.doOnBackPressed();
    }
}
