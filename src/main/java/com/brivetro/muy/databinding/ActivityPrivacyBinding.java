/*
 * Declares the privacy page's typed fields and copies them from the constructor, with
 * ViewDataBinding receiving the component, root and local field count.
 */
package com.brivetro.muy.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brivetro.muy.view.MyWebView;

/**
 * Typed references to the agreement and privacy page's views. Only the fields below are kept from
 * the constructor arguments.
 */
public abstract class ActivityPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addLine;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * titleText comes from slot 2 and addLine from slot 1. rootLayout is the root, slot 0.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Argument order must match the casts in ActivityPrivacyBindingImpl. Swapping two views of the
   * same type still compiles but wires the wrong view.
   */
  public ActivityPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addLine, RelativeLayout rootLayout, TextView titleText, MyWebView webView) {
    // The super call must come first, and the final fields are assigned after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.addLine = addLine;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }
}
