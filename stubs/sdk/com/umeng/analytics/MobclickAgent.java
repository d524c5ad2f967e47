// Stand-in for Umeng's MobclickAgent (analytics; its server can't be reached from here): nothing is collected.
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode { AUTO }

    /**
     * Ignores mode, while Umeng's call sets how pages are collected.
     */
    public static void setPageCollectionMode(PageMode mode) {
    }
}
