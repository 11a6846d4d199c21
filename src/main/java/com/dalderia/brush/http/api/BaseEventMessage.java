package com.dalderia.brush.http.api;

/**
 * EventBus message between screens, e.g. "update_user_info" or "finish_login_page".
 */
public class BaseEventMessage {

    /**
     * The text is the whole event; it carries no payload.
     */
    private final String message;

    public BaseEventMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
