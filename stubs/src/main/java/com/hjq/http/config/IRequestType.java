// A small replacement for the EasyHttp library (com.hjq.http), written from the app's calls.
package com.hjq.http.config;

import com.hjq.http.model.BodyType;

/**
 * Picks the body type of a POST request.
 */
public interface IRequestType {

    BodyType getType();
}
