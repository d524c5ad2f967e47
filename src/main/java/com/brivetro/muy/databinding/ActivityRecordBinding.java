/*
 * Holds the record screen's four typed views, copied from the constructor arguments after
 * ViewDataBinding receives the component, root and local field count.
 */
package com.brivetro.muy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed references to the record screen's views. Only the fields below are kept from the
 * constructor arguments.
 */
public abstract class ActivityRecordBinding extends ViewDataBinding {
  /**
   * addLine is slot 1 and recView is slot 3. The root, slot 0, has no field here.
   */
  @NonNull
  public final LinearLayout addLine;

  @NonNull
  public final RecyclerView recView;

  /**
   * returnsButton is filled from R.id.returns, slot 2, and tv2Text from R.id.tv2, slot 4.
   */
  @NonNull
  public final ImageView returnsButton;

  @NonNull
  public final TextView tv2Text;

  /**
   * Argument order must match the casts in ActivityRecordBindingImpl. Swapping two views of the
   * same type still compiles but wires the wrong view.
   */
  public ActivityRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addLine, RecyclerView recView, ImageView returnsButton, TextView tv2Text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addLine = addLine;
    this.recView = recView;
    this.returnsButton = returnsButton;
    this.tv2Text = tv2Text;
  }
}
