/*
 * Holds typed references to the views of the about screen's layout; the generated binding subclass
 * fills them once.
 */
package com.brivetro.muy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addLineLayout;

  @NonNull
  public final TextView appNameView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView qqView;

  @NonNull
  public final ImageView returnImage;

  @NonNull
  public final TextView versionView;

  /**
   * Receives every mapped view in a fixed order but keeps only six. titleView and viewPlace are
   * accepted but not stored, so they cannot be reached through this binding.
   */
  public ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addLineLayout, TextView appNameView, RelativeLayout rootLayout, TextView qqView,
      ImageView returnImage, TextView titleView, TextView versionView, View viewPlace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addLineLayout = addLineLayout;
    this.appNameView = appNameView;
    this.rootLayout = rootLayout;
    this.qqView = qqView;
    this.returnImage = returnImage;
    this.versionView = versionView;
  }
}
