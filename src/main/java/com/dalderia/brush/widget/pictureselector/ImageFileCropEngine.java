/*
 * Carries out PictureSelector's crop step in the calling thread and reports straight to the
 * fragment's onActivityResult, as a crop screen's result would arrive. The source is decoded
 * whole, and the centred rectangle is cut from it and written as JPEG at quality 90 to the
 * destination uri. The result intent carries the uri, size, offsets and ratio. Any exception on
 * the way is caught and reported with RESULT_CROP_ERROR and the exception attached; this includes
 * a stream that decodes to no bitmap, which fails at getWidth.
 */
package com.dalderia.brush.widget.pictureselector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.Crop;
import com.luck.picture.lib.engine.CropFileEngine;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * desc   : PictureSelector's crop step without a crop screen: the largest centred part of the
 * image with the aspect ratioX:ratioY is cut out with android.graphics and handed back to the
 * picker as a crop result
 */
public final class ImageFileCropEngine implements CropFileEngine {

    private final Context mContext;
    private final int mRatioX;
    private final int mRatioY;

    public ImageFileCropEngine(Context context, int ratioX, int ratioY) {
        // The application context is kept rather than the caller's, and is used only for the
        // content resolver.
        mContext = context.getApplicationContext();
        mRatioX = ratioX;
        mRatioY = ratioY;
    }

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        Intent data = new Intent();
        try {
            Bitmap source;
            try (InputStream in = mContext.getContentResolver().openInputStream(srcUri)) {
                source = BitmapFactory.decodeStream(in);
            }
            int width = source.getWidth();
            // Width is tried full first; if the matching height does not fit, height is capped and
            // width follows. A 4000×3000 image at 1:1 gives height 4000 > 3000, so the crop is
            // 3000×3000 with offsets 500 and 0; integer division rounds down.
            int height = width * mRatioY / mRatioX;
            if (height > source.getHeight()) {
                height = source.getHeight();
                width = height * mRatioX / mRatioY;
            }
            int offsetX = (source.getWidth() - width) / 2;
            int offsetY = (source.getHeight() - height) / 2;
            Bitmap cropped = Bitmap.createBitmap(source, offsetX, offsetY, width, height);
            try (OutputStream out = mContext.getContentResolver().openOutputStream(destinationUri)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // "output" is the key Crop.getOutput reads first
            data.putExtra("output", destinationUri)
                    .putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, width)
                    .putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, height)
                    .putExtra(Crop.EXTRA_OUTPUT_OFFSET_X, offsetX)
                    .putExtra(Crop.EXTRA_OUTPUT_OFFSET_Y, offsetY)
                    .putExtra(Crop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, (float) mRatioX / mRatioY);
            // The fragment receives this at once, before onStartCrop returns.
            fragment.onActivityResult(requestCode, Activity.RESULT_OK, data);
        } catch (Exception e) {
            data.putExtra(Crop.EXTRA_ERROR, e);
            fragment.onActivityResult(requestCode, Crop.RESULT_CROP_ERROR, data);
        }
    }
}
