// Stand-in for Tencent Bugly's CrashReport (crash reporting; its server can't be reached from here): nothing is sent.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    /**
     * Does nothing here, while Bugly's initCrashReport sets up its crash handler and reporting.
     */
    public static void initCrashReport(Context context, String appId, boolean debug) {
    }
}
