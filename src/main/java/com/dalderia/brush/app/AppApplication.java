/*
 * Application start-up that initialises MMKV storage first, then the HTTP client, DialogX and the
 * activity manager.
 */
package com.dalderia.brush.app;

import android.app.Application;

import com.dalderia.brush.R;
import com.dalderia.brush.manager.ActivityManager;
import com.dalderia.brush.mmkv.MMKey;
import com.hjq.http.EasyConfig;
import com.kongzue.dialogx.DialogX;
import com.tencent.mmkv.MMKV;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The application: sets up storage, the HTTP client, dialogs and the activity manager before the
 * first screen.
 */
public final class AppApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // MMKV must be initialised before the token interceptor or anything else reads
        // defaultMMKV.
        MMKV.initialize(this);

        // The stored login token goes with every request.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // The token is read on every request, so a login or logout takes effect
                    // without rebuilding the client; a null or empty token leaves the request
                    // unchanged.
                    String token = MMKV.defaultMMKV().decodeString(MMKey.TOKEN);
                    if (token != null && !token.isEmpty()) {
                        request = request.newBuilder().header("Authorization", token).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        // The server base URL comes from a string resource.
        EasyConfig.with(client)
                .setServer(getString(R.string.server_url))
                .into();

        DialogX.init(this);
        ActivityManager.getInstance().init(this);
    }
}
