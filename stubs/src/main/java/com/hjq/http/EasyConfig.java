// A small replacement for the EasyHttp library (com.hjq.http), written from the app's calls.
package com.hjq.http;

import okhttp3.OkHttpClient;

/**
 * The HTTP client and server address every EasyHttp request uses.
 */
public final class EasyConfig {

    private static EasyConfig config;

    final OkHttpClient client;

    String server;

    private EasyConfig(OkHttpClient client) {
        this.client = client;
    }

    public static EasyConfig with(OkHttpClient client) {
        return new EasyConfig(client);
    }

    public EasyConfig setServer(String server) {
        this.server = server;
        return this;
    }

    /**
     * Makes this the configuration of all later requests.
     */
    public void into() {
        config = this;
    }

    static EasyConfig getInstance() {
        return config;
    }
}
