package com.dalderia.brush.widget.pictureselector;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * desc   : PictureSelector's compression, done by Luban (the compress module); images under 100 KB
 * are kept as they are
 */
public final class ImageFileCompressEngine implements CompressFileEngine {

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        // Each result is passed to the callback keyed by its source string, so the picker can
        // match every picked file to its own outcome.
        Luban.with(context).load(source).ignoreBy(100).setCompressListener(new OnNewCompressListener() {
            @Override
            public void onStart() {}

            @Override
            public void onSuccess(String source, File compressFile) {
                // The value is the absolute path of the compressed copy.
                call.onCallback(source, compressFile.getAbsolutePath());
            }

            @Override
            public void onError(String source, Throwable e) {
                // no compressed file: the picker keeps the original
                call.onCallback(source, null);
            }
        }).launch();
    }
}
