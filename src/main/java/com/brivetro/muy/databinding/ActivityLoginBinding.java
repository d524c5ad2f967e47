/*
 * Holds typed references to a form's views: two EditText fields, a CheckBox and two LinearLayouts,
 * assigned once by the generated subclass.
 */
package com.brivetro.muy.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adLinLayout;

  @NonNull
  public final LinearLayout httpLayout;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText passEdit;

  @NonNull
  public final CheckBox switchCheck;

  /**
   * Thirteen views arrive in a fixed order and five are stored. The other eight, such as agree,
   * banner and the three TextViews, are accepted but not kept.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLinLayout, Button agree, RelativeLayout banner, ImageView icon,
      LinearLayout httpLayout, EditText nameEdit, EditText passEdit, RelativeLayout regisImgClick,
      ImageView returns, CheckBox switchCheck, TextView tvAgr, TextView tvChecks, TextView tvPri) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLinLayout = adLinLayout;
    this.httpLayout = httpLayout;
    this.nameEdit = nameEdit;
    this.passEdit = passEdit;
    this.switchCheck = switchCheck;
  }
}
