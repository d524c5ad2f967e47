/*
 * Mutable event built with chained setters. success and msg stay false and null until they are
 * set, and tag is assigned directly through its public field.
 */
package com.brivetro.muy.net.event;

/**
 * Result of a login; tag tells which caller started it (-1 automatic).
 */
public class AutoLoginEvent {

    public int tag;
    private boolean success;
    private String msg;

    public AutoLoginEvent setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public AutoLoginEvent setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
