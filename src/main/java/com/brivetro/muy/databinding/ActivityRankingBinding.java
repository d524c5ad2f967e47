/*
 * Holds the ranking screen's typed views. ActivityRankingBindingImpl passes each one in, and it is
 * copied into a final field after ViewDataBinding takes the component, root and local field count.
 */
package com.brivetro.muy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed references to the ranking screen's views. Only the fields below are kept from the
 * constructor arguments.
 */
public abstract class ActivityRankingBinding extends ViewDataBinding {
  /**
   * appNameText is filled from R.id.appname, slot 3. Several fields here are named differently
   * from their ids.
   */
  @NonNull
  public final TextView appNameText;

  /**
   * backButton comes from R.id.returns, slot 6.
   */
  @NonNull
  public final ImageView backButton;

  /**
   * backgroundImage comes from R.id.bgImage, slot 2.
   */
  @NonNull
  public final ImageView backgroundImage;

  /**
   * The podium texts come in pairs: slots 10 and 11 for first, 8 and 9 for second, and 12 and 13
   * for third.
   */
  @NonNull
  public final TextView firstNameText;

  @NonNull
  public final TextView firstNumberText;

  /**
   * qrCodeImage comes from R.id.qrCode, slot 4.
   */
  @NonNull
  public final ImageView qrCodeImage;

  /**
   * rankingList comes from R.id.rankList, slot 14.
   */
  @NonNull
  public final RecyclerView rankingList;

  @NonNull
  public final TextView secondNameText;

  @NonNull
  public final TextView secondNumberText;

  /**
   * shareButton comes from R.id.share, slot 7.
   */
  @NonNull
  public final TextView shareButton;

  /**
   * shareContent is slot 1. The root, slot 0, has no field here and is kept as mboundView0 in the
   * Impl.
   */
  @NonNull
  public final RelativeLayout shareContent;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final TextView thirdNameText;

  @NonNull
  public final TextView thirdNumberText;

  /**
   * Argument order must match the casts in ActivityRankingBindingImpl. Swapping two views of the
   * same type still compiles but wires the wrong view.
   */
  public ActivityRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appNameText, ImageView backButton, ImageView backgroundImage, TextView firstNameText,
      TextView firstNumberText, ImageView qrCodeImage, RecyclerView rankingList,
      TextView secondNameText, TextView secondNumberText, TextView shareButton,
      RelativeLayout shareContent, LinearLayout shareLayout, TextView thirdNameText,
      TextView thirdNumberText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appNameText = appNameText;
    this.backButton = backButton;
    this.backgroundImage = backgroundImage;
    this.firstNameText = firstNameText;
    this.firstNumberText = firstNumberText;
    this.qrCodeImage = qrCodeImage;
    this.rankingList = rankingList;
    this.secondNameText = secondNameText;
    this.secondNumberText = secondNumberText;
    this.shareButton = shareButton;
    this.shareContent = shareContent;
    this.shareLayout = shareLayout;
    this.thirdNameText = thirdNameText;
    this.thirdNumberText = thirdNumberText;
  }
}
