// A small replacement for the EasyHttp library (com.hjq.http), written from the app's calls.
package com.hjq.http.listener;

/**
 * Listener of an upload that also hears the share of the body sent, in percent.
 */
public interface OnUpdateListener<T> extends OnHttpListener<T> {

    void onProgress(int progress);
}
