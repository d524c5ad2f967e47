/*
 * Stores the running Application in a static field during onCreate, so code without a Context can
 * reach the application context through getContext; the result is null before onCreate runs.
 */
package com.brivetro.muy.net;

import android.app.Application;
import android.content.Context;

/**
 * Base Application of the app; it gives the net layer the application context.
 */
public class NetApplication extends Application {

    private static NetApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Context getContext() {
        return instance;
    }
}
