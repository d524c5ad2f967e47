/*
 * Declares the main screen's typed view fields and a constructor that copies each passed view into
 * its field after handing the component, root and local field count to ViewDataBinding.
 * ActivityMainBindingImpl is the subclass that supplies these views, taking each one from a slot
 * of its bindings array.
 */
package com.brivetro.muy.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed references to the main screen's views. Only the fields below are kept from the
 * constructor arguments.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * The button fields are TextViews. btnMusic comes from slot 20, and the others come from slots
   * 32, 24, 22, 21, 23 and 40 in declaration order.
   */
  @NonNull
  public final TextView btnMusic;

  @NonNull
  public final TextView btnRanking;

  @NonNull
  public final TextView btnRecord;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final TextView btnResetCount;

  @NonNull
  public final TextView btnSetting;

  @NonNull
  public final TextView btnVip;

  /**
   * ivAvatar, ivMuyu, ivNianzhu and ivStartStop come from slots 36, 26, 27 and 19.
   */
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivMuyu;

  @NonNull
  public final ImageView ivNianzhu;

  @NonNull
  public final ImageView ivStartStop;

  /**
   * The tab icons ivTab0 to ivTab3 come from slots 4, 7, 10 and 13, each one right after its tab
   * container's slot.
   */
  @NonNull
  public final ImageView ivTab0;

  @NonNull
  public final ImageView ivTab1;

  @NonNull
  public final ImageView ivTab2;

  @NonNull
  public final ImageView ivTab3;

  @NonNull
  public final FrameLayout layoutBanner;

  @NonNull
  public final LinearLayout layoutHeader;

  /**
   * layoutMain is the root view, so it is taken from slot 0 rather than from an entry in
   * sViewsWithIds.
   */
  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final FrameLayout layoutPage1;

  @NonNull
  public final ScrollView layoutPage2;

  /**
   * Typed as plain View, like viewPopupAnchor and viewRotate, so only View methods are available
   * on it without a cast.
   */
  @NonNull
  public final View layoutStatusBar;

  /**
   * The tab containers layoutTab0 to layoutTab3 come from slots 3, 6, 9 and 12.
   */
  @NonNull
  public final LinearLayout layoutTab0;

  @NonNull
  public final LinearLayout layoutTab1;

  @NonNull
  public final LinearLayout layoutTab2;

  @NonNull
  public final LinearLayout layoutTab3;

  @NonNull
  public final RelativeLayout layoutTap;

  @NonNull
  public final LinearLayout layoutTools;

  @NonNull
  public final LinearLayout layoutUserInfo;

  /**
   * tvAgreement, tvPrivacy, tvFeedback, tvShare, tvAbout, tvLogout and tvExitAccount fill the
   * consecutive slots 41 to 47.
   */
  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAgreement;

  /**
   * tvCount is slot 28. It lies in the range 25 to 31, which also holds layoutTap, ivMuyu,
   * ivNianzhu, viewPopupAnchor and the two tip texts.
   */
  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvExitAccount;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvShare;

  /**
   * The tab labels tvTab0 to tvTab3 come from slots 5, 8, 11 and 14, each one right after its
   * icon.
   */
  @NonNull
  public final TextView tvTab0;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTab3;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTipMuyu;

  @NonNull
  public final TextView tvTipNianzhu;

  /**
   * tvUserName and tvUserType sit at slots 38 and 39, after layoutUserInfo at 37.
   */
  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserType;

  @NonNull
  public final View viewPopupAnchor;

  @NonNull
  public final View viewRotate;

  /**
   * Argument order must match the casts in ActivityMainBindingImpl. Swapping two views of the
   * same type still compiles but wires the wrong view.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnMusic, TextView btnRanking, TextView btnRecord, TextView btnReset,
      TextView btnResetCount, TextView btnSetting, TextView btnVip, ImageView ivAvatar,
      ImageView ivMuyu, ImageView ivNianzhu, ImageView ivStartStop, ImageView ivTab0,
      ImageView ivTab1, ImageView ivTab2, ImageView ivTab3, FrameLayout layoutBanner,
      LinearLayout layoutHeader, RelativeLayout layoutMain, FrameLayout layoutPage1,
      ScrollView layoutPage2, View layoutStatusBar, LinearLayout layoutTab0,
      LinearLayout layoutTab1, LinearLayout layoutTab2, LinearLayout layoutTab3,
      LinearLayout layoutTabBar, RelativeLayout layoutTap, LinearLayout layoutTools,
      LinearLayout layoutUserInfo, TextView tvAbout, TextView tvAgreement, TextView tvCount,
      TextView tvExitAccount, TextView tvFeedback, TextView tvLogout, TextView tvPrivacy,
      TextView tvShare, TextView tvTab0, TextView tvTab1, TextView tvTab2, TextView tvTab3,
      TextView tvTimer, TextView tvTipMuyu, TextView tvTipNianzhu, TextView tvUserName,
      TextView tvUserType, View viewPopupAnchor, View viewRotate) {
    // super must run first. The assignments after it fill the final fields, and every one of them
    // must be set before the constructor returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMusic = btnMusic;
    this.btnRanking = btnRanking;
    this.btnRecord = btnRecord;
    this.btnReset = btnReset;
    this.btnResetCount = btnResetCount;
    this.btnSetting = btnSetting;
    this.btnVip = btnVip;
    this.ivAvatar = ivAvatar;
    this.ivMuyu = ivMuyu;
    this.ivNianzhu = ivNianzhu;
    this.ivStartStop = ivStartStop;
    this.ivTab0 = ivTab0;
    this.ivTab1 = ivTab1;
    this.ivTab2 = ivTab2;
    this.ivTab3 = ivTab3;
    this.layoutBanner = layoutBanner;
    this.layoutHeader = layoutHeader;
    this.layoutMain = layoutMain;
    this.layoutPage1 = layoutPage1;
    this.layoutPage2 = layoutPage2;
    this.layoutStatusBar = layoutStatusBar;
    this.layoutTab0 = layoutTab0;
    this.layoutTab1 = layoutTab1;
    this.layoutTab2 = layoutTab2;
    this.layoutTab3 = layoutTab3;
    this.layoutTap = layoutTap;
    this.layoutTools = layoutTools;
    this.layoutUserInfo = layoutUserInfo;
    this.tvAbout = tvAbout;
    this.tvAgreement = tvAgreement;
    this.tvCount = tvCount;
    this.tvExitAccount = tvExitAccount;
    this.tvFeedback = tvFeedback;
    this.tvLogout = tvLogout;
    this.tvPrivacy = tvPrivacy;
    this.tvShare = tvShare;
    this.tvTab0 = tvTab0;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
    this.tvTimer = tvTimer;
    this.tvTipMuyu = tvTipMuyu;
    this.tvTipNianzhu = tvTipNianzhu;
    this.tvUserName = tvUserName;
    this.tvUserType = tvUserType;
    this.viewPopupAnchor = viewPopupAnchor;
    this.viewRotate = viewRotate;
  }
}
