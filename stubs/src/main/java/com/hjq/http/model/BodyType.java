// A small replacement for the EasyHttp library (com.hjq.http), written from the app's calls.
package com.hjq.http.model;

/**
 * Body of a POST request; without one the fields go as a form.
 */
public enum BodyType {
    /**
     * EasyHttp's BodyType also has FORM; only JSON exists here.
     */
    JSON
}
