/*
 * A WebView subclass that adds no behaviour; its three constructors pass straight through, and the
 * two-argument one is the one layout inflation calls for a tag in XML.
 */
package com.brivetro.muy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView of the agreement and privacy screen.
 */
public class MyWebView extends WebView {

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
