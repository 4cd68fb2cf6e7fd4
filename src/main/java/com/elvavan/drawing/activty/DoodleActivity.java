/*
 * Lets the user draw over an image file and returns the saved picture's path to the caller. A
 * caller starts it through startForResult with DoodleParams carrying the image path, paint color
 * and paint unit size. initView decodes the file; if that gives no bitmap, the screen ends at once
 * with RESULT_CANCELED. Otherwise a DoodleView built from the bitmap and paint settings fills the
 * container. The top bar's save button runs save, which writes the view's bitmap and finishes with
 * RESULT_OK; the back button finishes without setting any result.
 */
package com.elvavan.drawing.activty;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import cn.hzw.doodle.DoodleParams;
import cn.hzw.doodle.DoodleView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.elvavan.drawing.R;
import com.elvavan.drawing.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the picked image, draws strokes over it and saves the result as a PNG in the app's pictures
 * folder; its path comes back as the result under KEY_IMAGE_PATH.
 */
public class DoodleActivity extends BaseActivity {

    /**
     * Extra key under which startForResult stores the DoodleParams that initView reads back.
     */
    public static final String KEY_PARAMS = "key_doodle_params";
    public static final String KEY_IMAGE_PATH = "key_image_path";

    /**
     * Created in initView only after the image decodes, so save relies on initView having passed
     * its early return.
     */
    private DoodleView doodleView;

    public static void startForResult(Activity activity, DoodleParams params, int requestCode) {
        Intent intent = new Intent(activity, DoodleActivity.class);
        intent.putExtra(KEY_PARAMS, params);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_doodle;
    }

    @Override
    protected void initView() {
        DoodleParams params = getIntent().getParcelableExtra(KEY_PARAMS);
        // A missing extra and a file that BitmapFactory cannot decode both give null. Both end the
        // screen as cancelled before any view is set up.
        Bitmap bitmap = params == null ? null : BitmapFactory.decodeFile(params.mImagePath);
        if (bitmap == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle("涂鸦");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topBar.addRightTextButton("保存", View.generateViewId()).setOnClickListener(v -> save());

        doodleView = new DoodleView(this, bitmap, params.mPaintColor, params.mPaintUnitSize);
        FrameLayout container = findViewById(R.id.doodle_container);
        container.addView(doodleView);
    }

    private void save() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // The current time in milliseconds goes into the name, so saves made at different
        // milliseconds write separate files instead of replacing earlier ones.
        File file = new File(dir, "doodle_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 does not change the output.
            doodleView.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // On a write failure the screen stays open with no result set, so the user can try
            // saving again.
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent data = new Intent();
        data.putExtra(KEY_IMAGE_PATH, file.getAbsolutePath());
        setResult(RESULT_OK, data);
        finish();
    }
}
