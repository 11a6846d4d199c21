package com.dalderia.brush.widget.pictureselector;

import android.content.Context;

import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;

/**
 * desc   : copies a picked file (content uri) into the app's own storage, through PictureSelector's
 * SandboxTransformUtils
 */
public final class MeSandboxFileEngine implements UriToFileTransformEngine {

    @Override
    public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
        // The copy finishes inside this call, before the callback; the result is keyed by the
        // source path so the picker can match it.
        call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
    }
}
