/*
 * Pairs a status with an optional message text.
 */
package com.chaos.library;

/**
 * The answer to a page's call of a plugin.
 */
public class PluginResult {
    /**
     * ResultMessage sends ordinal() to the page, so reordering these constants changes the numbers
     * the page receives: NO_RESULT 0, OK 1, ERROR 2.
     */
    public enum Status {
        NO_RESULT,
        OK,
        ERROR
    }

    public final Status status;
    public final String message;

    public PluginResult(Status status, String message) {
        this.status = status;
        this.message = message;
    }

    public Status getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
