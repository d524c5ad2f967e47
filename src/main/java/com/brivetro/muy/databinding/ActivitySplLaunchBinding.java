/*
 * Exposes the splash layout's one id-tagged view, splashContainer, as a final field that
 * ActivitySplLaunchBindingImpl sets from slot 1.
 */
package com.brivetro.muy.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed references to the splash screen's views. Only the fields below are kept from the
 * constructor arguments.
 */
public abstract class ActivitySplLaunchBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout splashContainer;

  /**
   * Argument order must match the casts in ActivitySplLaunchBindingImpl. Swapping two views of the
   * same type still compiles but wires the wrong view.
   */
  public ActivitySplLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout splashContainer) {
    // The Impl passes 0 as _localFieldCount, since nothing in the layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.splashContainer = splashContainer;
  }
}
