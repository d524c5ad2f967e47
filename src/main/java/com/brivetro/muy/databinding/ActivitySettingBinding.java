/*
 * Holds final references to the settings layout's views. The constructor fills them once and they
 * are never reassigned. ActivitySettingBindingImpl finds each view by its slot in the bindings
 * array, casts it and passes it here in parameter order. ViewDataBinding keeps the root and
 * schedules rebinds. The fields carry the layout's id names, so a renamed or removed id changes or
 * drops a field here. Nothing in this class reads the views; screens use the fields directly.
 */
package com.brivetro.muy.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed references to the settings screen's views, named after their layout ids.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView autoMode;

  /**
   * This is the only editable view on the screen. Its text has to be read from the view itself,
   * because no binding variable backs it.
   */
  @NonNull
  public final EditText displayText;

  @NonNull
  public final TextView fuseTitle;

  @NonNull
  public final RelativeLayout fuseLine1;

  @NonNull
  public final RelativeLayout fuseLine2;

  @NonNull
  public final RelativeLayout fuseLine3;

  @NonNull
  public final RelativeLayout fuseLine4;

  @NonNull
  public final RelativeLayout fuseLine5;

  @NonNull
  public final RelativeLayout fuseLine6;

  @NonNull
  public final RelativeLayout fuseLine7;

  @NonNull
  public final RelativeLayout fuseLine8;

  @NonNull
  public final TextView manualMode;

  @NonNull
  public final ImageView fuseImage1;

  @NonNull
  public final ImageView fuseImage2;

  @NonNull
  public final ImageView fuseImage3;

  @NonNull
  public final ImageView fuseImage4;

  @NonNull
  public final TextView save;

  @NonNull
  public final LinearLayout intervalLine;

  @NonNull
  public final RecyclerView soundList;

  @NonNull
  public final SeekBar intervalSeek;

  @NonNull
  public final TextView soundTitle;

  @NonNull
  public final TextView intervalText;

  @NonNull
  public final TextView modeTitle;

  @NonNull
  public final TextView displayTitle;

  /**
   * fuseRow2 takes slot 21, just before fuseLine5 to fuseLine8 in slots 22 to 25.
   */
  @NonNull
  public final LinearLayout fuseRow2;

  /**
   * Argument order must match the casts in ActivitySettingBindingImpl. Swapping two views of the
   * same type still compiles but wires the wrong view.
   */
  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView autoMode, EditText displayText, TextView fuseTitle, RelativeLayout fuseLine1,
      RelativeLayout fuseLine2, RelativeLayout fuseLine3, RelativeLayout fuseLine4,
      RelativeLayout fuseLine5, RelativeLayout fuseLine6, RelativeLayout fuseLine7,
      RelativeLayout fuseLine8, TextView manualMode, ImageView fuseImage1, ImageView fuseImage2,
      ImageView fuseImage3, ImageView fuseImage4, TextView save, LinearLayout intervalLine,
      ImageView returns, RecyclerView soundList, SeekBar intervalSeek, TextView soundTitle,
      TextView intervalText, TextView modeTitle, TextView displayTitle, LinearLayout fuseRow2) {
    // _localFieldCount is how many observable fields the base class tracks.
    // ActivitySettingBindingImpl passes 0 because the layout binds no expressions.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoMode = autoMode;
    this.displayText = displayText;
    this.fuseTitle = fuseTitle;
    // fuseLine1 to fuseLine4 pair with fuseImage1 to fuseImage4 in adjacent slots (13 and 14, 15
    // and 16, and so on). fuseLine5 to fuseLine8 have no image field.
    this.fuseLine1 = fuseLine1;
    this.fuseLine2 = fuseLine2;
    this.fuseLine3 = fuseLine3;
    this.fuseLine4 = fuseLine4;
    this.fuseLine5 = fuseLine5;
    this.fuseLine6 = fuseLine6;
    this.fuseLine7 = fuseLine7;
    this.fuseLine8 = fuseLine8;
    this.manualMode = manualMode;
    this.fuseImage1 = fuseImage1;
    this.fuseImage2 = fuseImage2;
    this.fuseImage3 = fuseImage3;
    this.fuseImage4 = fuseImage4;
    this.save = save;
    this.intervalLine = intervalLine;
    this.soundList = soundList;
    this.intervalSeek = intervalSeek;
    this.soundTitle = soundTitle;
    this.intervalText = intervalText;
    this.modeTitle = modeTitle;
    this.displayTitle = displayTitle;
    this.fuseRow2 = fuseRow2;
  }
}
