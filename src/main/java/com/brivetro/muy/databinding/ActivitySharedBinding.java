/*
 * Holds the share layout's three views as final fields, set once by ActivitySharedBindingImpl. The
 * names differ from the layout ids: firstImage is the returns view (slot 2), linearLayout is
 * addLine (slot 1) and secondImage is qrCode (slot 3).
 */
package com.brivetro.muy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed references to the share screen's views. Only the fields below are kept from the constructor
 * arguments.
 */
public abstract class ActivitySharedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView secondImage;

  /**
   * Argument order must match the casts in ActivitySharedBindingImpl. Swapping two views of the
   * same type still compiles but wires the wrong view.
   */
  public ActivitySharedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImage, LinearLayout linearLayout, ImageView secondImage) {
    // The Impl passes 0 observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.linearLayout = linearLayout;
    this.secondImage = secondImage;
  }
}
