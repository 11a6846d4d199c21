/*
 * Hands PictureSelector's image loads to Glide, each bound to the given context and target view.
 * The album cover and grid loads fix a small square size, crop to the centre and show ic_logo
 * until the picture arrives. The pause and resume calls act on all of Glide's requests for that
 * context.
 */
package com.dalderia.brush.widget.pictureselector;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dalderia.brush.R;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * desc   : PictureSelector's image loading, done by Glide
 */
public final class GlideEngine implements ImageEngine {

    /**
     * Instances come only from createGlideEngine, and each call makes a new one.
     */
    private GlideEngine() {}

    public static GlideEngine createGlideEngine() {
        return new GlideEngine();
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        // 180 and 200 are pixel sizes the image is scaled to before centerCrop fills the view.
        Glide.with(context).load(url).override(180, 180).centerCrop().placeholder(R.drawable.ic_logo).into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).override(200, 200).centerCrop().placeholder(R.drawable.ic_logo).into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }
}
