// A small replacement for the EasyHttp library (com.hjq.http), written from the app's calls.
package com.hjq.http.config;

/**
 * A request: its path under the server address; its fields are the parameters.
 */
public interface IRequestApi {

    String getApi();
}
