/*
 * Gson fills both fields; success() checks only code, never message.
 */
package com.brivetro.muy.net;

/**
 * A server reply: code 0 is success, anything else carries a message.
 */
public class ApiResponse {

    public int code;
    public String message;

    public boolean success() {
        return code == 0;
    }

    public String getMessage() {
        return message;
    }
}
