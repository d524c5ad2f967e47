/*
 * The token is read from the cached login data once, when the object is constructed.
 */
package com.brivetro.muy.net;

/**
 * Request body that tells the server who the signed-in user is.
 */
public class BaseDto {

    public String token = CacheUtils.getLoginData().getToken();
}
