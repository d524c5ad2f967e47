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
 * Typed references to the settings screen's views. The one-letter fields are the names
 * SettingActivity uses; the layout ids say what each view is.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView a;

  @NonNull
  public final EditText b;

  @NonNull
  public final TextView c;

  @NonNull
  public final RelativeLayout d;

  @NonNull
  public final RelativeLayout e;

  @NonNull
  public final RelativeLayout f;

  @NonNull
  public final RelativeLayout g;

  @NonNull
  public final RelativeLayout h;

  @NonNull
  public final RelativeLayout i;

  @NonNull
  public final RelativeLayout j;

  @NonNull
  public final RelativeLayout k;

  @NonNull
  public final TextView l;

  @NonNull
  public final ImageView m;

  @NonNull
  public final ImageView n;

  @NonNull
  public final ImageView o;

  @NonNull
  public final ImageView p;

  @NonNull
  public final TextView q;

  @NonNull
  public final LinearLayout r;

  @NonNull
  public final RecyclerView s;

  @NonNull
  public final SeekBar t;

  @NonNull
  public final TextView u;

  @NonNull
  public final TextView v;

  @NonNull
  public final TextView w;

  @NonNull
  public final TextView x;

  @NonNull
  public final LinearLayout y;

  /**
   * Argument order must match the casts in ActivitySettingBindingImpl. Swapping two views of the
   * same type still compiles but wires the wrong view.
   */
  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView a, EditText b, TextView c, RelativeLayout d, RelativeLayout e, RelativeLayout f,
      RelativeLayout g, RelativeLayout h, RelativeLayout i, RelativeLayout j, RelativeLayout k,
      TextView l, ImageView m, ImageView n, ImageView o, ImageView p, TextView q, LinearLayout r,
      ImageView returns, RecyclerView s, SeekBar t, TextView u, TextView v, TextView w, TextView x,
      LinearLayout y) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
    this.q = q;
    this.r = r;
    this.s = s;
    this.t = t;
    this.u = u;
    this.v = v;
    this.w = w;
    this.x = x;
    this.y = y;
  }
}
