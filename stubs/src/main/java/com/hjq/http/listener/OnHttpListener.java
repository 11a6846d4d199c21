// A small replacement for the EasyHttp library (com.hjq.http), written from the app's calls.
package com.hjq.http.listener;

/**
 * Answer of a request, on the main thread. T is the type the answer JSON is read into.
 */
public interface OnHttpListener<T> {

    void onSucceed(T result);

    void onFail(Exception e);
}
