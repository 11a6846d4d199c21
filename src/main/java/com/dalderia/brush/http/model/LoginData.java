package com.dalderia.brush.http.model;

/**
 * Login answer; data holds the token.
 */
public class LoginData<T> extends HttpData<T> {
}
