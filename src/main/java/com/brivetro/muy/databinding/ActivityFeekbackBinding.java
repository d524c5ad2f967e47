/*
 * Holds typed references to the views of the feedback screen's layout, including its text field
 * and commit image; the generated subclass sets them once.
 */
package com.brivetro.muy.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFeekbackBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addLineLayout;

  @NonNull
  public final ImageView commitImage;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView returnImage;

  @NonNull
  public final EditText feedbackEdit;

  /**
   * Takes all mapped views in a fixed order but stores five; titleView and viewPlace are dropped.
   */
  public ActivityFeekbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addLineLayout, ImageView commitImage, RelativeLayout rootLayout,
      ImageView returnImage, TextView titleView, EditText feedbackEdit, View viewPlace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addLineLayout = addLineLayout;
    this.commitImage = commitImage;
    this.rootLayout = rootLayout;
    this.returnImage = returnImage;
    this.feedbackEdit = feedbackEdit;
  }
}
