// Stand-in for Umeng's UMConfigure (analytics; its server can't be reached from here): nothing is sent.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    /**
     * Both methods ignore their arguments and do nothing, unlike Umeng's, which set up its SDK.
     */
    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
