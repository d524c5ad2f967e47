/*
 * Adds the typed payload that Gson fills beside code and message.
 */
package com.brivetro.muy.net;

/**
 * A server reply with data.
 */
public class DataResponse<T> extends ApiResponse {

    public T data;

    public T getData() {
        return data;
    }
}
