/*
 * Lets PictureSelector load every image it shows through Glide. A single shared instance serves
 * plain loads, full-size previews, and fixed-size folder and grid thumbnails. The preview overload
 * loads a Bitmap and decides only when it arrives whether it goes into the subsampling long-image
 * view or the ordinary ImageView.
 */
package com.elvavan.drawing.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector 的图片加载引擎，全部通过 Glide 加载。
 */
public class ImageEngineProvider implements ImageEngine {

    /**
     * Created on the first getInstance and kept for the life of the process; the instance holds no
     * state of its own.
     */
    private static ImageEngineProvider instance;

    public static ImageEngineProvider getInstance() {
        if (instance == null) {
            instance = new ImageEngineProvider();
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** 预览大图：长图显示在 longImageView 中，其余显示在 imageView 中。 */
    @Override
    public void loadImage(Context context, String url, ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // asBitmap is needed because the long-image view takes a Bitmap through ImageSource, not a
        // Drawable.
        Glide.with(context).asBitmap().load(url).into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                // The choice follows the long view's visibility when the load finishes, so the
                // caller must show or hide it before then. A null long view always uses the
                // ImageView.
                if (longImageView != null && longImageView.getVisibility() == View.VISIBLE) {
                    longImageView.setImage(ImageSource.cachedBitmap(resource));
                } else {
                    super.setResource(resource);
                }
            }
        });
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Folder covers are decoded at 180 by 180 pixels and center-cropped, which keeps memory
        // small whatever the source size.
        Glide.with(context).load(url).override(180, 180).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Grid cells use 200 by 200 pixels, slightly larger than folder covers, and are cropped to
        // fill the square.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
