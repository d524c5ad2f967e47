// Stand-in for the WeChat OpenSDK's BaseReq (WeChat is not installed here).
package com.tencent.mm.opensdk.modelbase;

/**
 * Empty here, while the OpenSDK's BaseReq holds transaction and openId and declares getType and
 * checkArgs.
 */
public abstract class BaseReq {
}
