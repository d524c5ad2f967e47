/*
 * Single static helper that delegates to ImmersionBar.setTitleBar, which fits one of the screen's
 * top bar views to the status bar of the given activity.
 */
package com.brivetro.muy.ui;

import android.app.Activity;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;

/**
 * BaseActivity makes the status bar transparent, so each screen's top bar view is fitted to it.
 */
public class StatusBarHelper {

    /**
     * Pads the top of bar by the status bar's height (once, however often it is called), so an
     * empty bar view becomes exactly as tall as the status bar and a title bar's content clears it.
     */
    public static void fitStatusBar(View bar, Activity activity) {
        ImmersionBar.setTitleBar(activity, bar);
    }
}
