// Stand-in for the WeChat OpenSDK's IWXAPI (WeChat is not installed here).
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/**
 * Declares only four of the OpenSDK's IWXAPI methods, while the real interface has more, such as
 * sendResp and unregisterApp.
 */
public interface IWXAPI {
    boolean registerApp(String appId);

    /** Hands a WeChat callback intent to handler; true if the intent was one. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);

    boolean isWXAppInstalled();

    /** Sends req to WeChat; true if it was sent. */
    boolean sendReq(BaseReq req);
}
