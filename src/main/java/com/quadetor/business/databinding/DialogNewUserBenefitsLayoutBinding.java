/*
 * Binds the dialog_new_user_benefits_layout view tree to seventeen typed, final child references,
 * plus the root ConstraintLayout. The children are eight AppCompatImageView items, three
 * LottieAnimationView animations, three LinearLayout sections, an inner ConstraintLayout and two
 * custom-font text views. Both inflate overloads feed the root to bind, which looks up each child
 * by id in declaration order. It constructs the binding only if all seventeen exist; otherwise the
 * first missing id stops the search and is reported in a NullPointerException. The binding holds
 * no other state and starts no animations; callers drive the views through the public fields.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.quadetor.base.font_style_view.PoetsenOneRegularTextView;
import com.quadetor.base.font_style_view.PoppinsBoldTextView;
import com.quadetor.business.R;

/**
 * The private constructor is reachable only from bind, so a binding never exists with a null
 * field.
 */
public final class DialogNewUserBenefitsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgBookReadingPass;

  @NonNull
  public final AppCompatImageView bgMonetaryReward;

  @NonNull
  public final AppCompatImageView dialogBgLight;

  @NonNull
  public final AppCompatImageView icNewUserItemTimint;

  @NonNull
  public final AppCompatImageView imgAdd;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgRetentionDetainment;

  @NonNull
  public final AppCompatImageView imgTitle;

  /**
   * The three LottieAnimationView fields are only looked up here; this class does not play, stop
   * or configure them.
   */
  @NonNull
  public final LottieAnimationView lavBookReadingPass;

  @NonNull
  public final LottieAnimationView lavFingerAnim;

  @NonNull
  public final LottieAnimationView lavMonetaryReward;

  /**
   * layoutAdTip, layoutCheckIn and layoutCheckInRewarded are all required; if any one is absent
   * from the layout, bind throws rather than leaving the field null.
   */
  @NonNull
  public final LinearLayout layoutAdTip;

  @NonNull
  public final LinearLayout layoutCheckIn;

  @NonNull
  public final LinearLayout layoutCheckInRewarded;

  /**
   * layoutNewUser is searched for among the children of rootView, so it is a view distinct from
   * the root even though both are ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layoutNewUser;

  @NonNull
  public final PoppinsBoldTextView tvClaimRead;

  @NonNull
  public final PoetsenOneRegularTextView tvMonetaryReward;

  /**
   * Parameter order must match the argument order in bind. Swapping two parameters of the same
   * type, such as two of the eight AppCompatImageView ones, would still compile but wire the wrong
   * views to the fields.
   */
  private DialogNewUserBenefitsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgBookReadingPass, @NonNull AppCompatImageView bgMonetaryReward,
      @NonNull AppCompatImageView dialogBgLight, @NonNull AppCompatImageView icNewUserItemTimint,
      @NonNull AppCompatImageView imgAdd, @NonNull AppCompatImageView imgClose,
      @NonNull AppCompatImageView imgRetentionDetainment, @NonNull AppCompatImageView imgTitle,
      @NonNull LottieAnimationView lavBookReadingPass, @NonNull LottieAnimationView lavFingerAnim,
      @NonNull LottieAnimationView lavMonetaryReward, @NonNull LinearLayout layoutAdTip,
      @NonNull LinearLayout layoutCheckIn, @NonNull LinearLayout layoutCheckInRewarded,
      @NonNull ConstraintLayout layoutNewUser, @NonNull PoppinsBoldTextView tvClaimRead,
      @NonNull PoetsenOneRegularTextView tvMonetaryReward) {
    this.rootView = rootView;
    this.bgBookReadingPass = bgBookReadingPass;
    this.bgMonetaryReward = bgMonetaryReward;
    this.dialogBgLight = dialogBgLight;
    this.icNewUserItemTimint = icNewUserItemTimint;
    this.imgAdd = imgAdd;
    this.imgClose = imgClose;
    this.imgRetentionDetainment = imgRetentionDetainment;
    this.imgTitle = imgTitle;
    this.lavBookReadingPass = lavBookReadingPass;
    this.lavFingerAnim = lavFingerAnim;
    this.lavMonetaryReward = lavMonetaryReward;
    this.layoutAdTip = layoutAdTip;
    this.layoutCheckIn = layoutCheckIn;
    this.layoutCheckInRewarded = layoutCheckInRewarded;
    this.layoutNewUser = layoutNewUser;
    this.tvClaimRead = tvClaimRead;
    this.tvMonetaryReward = tvMonetaryReward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root stored at construction, the same view passed to bind.
    return rootView;
  }

  @NonNull
  public static DialogNewUserBenefitsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the root's XML layout
    // parameters are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserBenefitsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false in every case, so the view handed to bind is the layout
    // root itself, not parent.
    View root = inflater.inflate(R.layout.dialog_new_user_benefits_layout, parent, false);
    if (attachToParent) {
      // The caller's flag is honoured here instead of by the inflater; passing true with a null
      // parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserBenefitsLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A failed lookup breaks out of this block with id naming that view; only a run with no break
    // reaches the return inside.
    missingId: {
      id = R.id.bg_book_reading_pass;
      // findChildViewById searches the children of rootView and their descendants and returns the
      // first match in child order. It returns null when rootView is not a ViewGroup, in which
      // case this first lookup fails and the exception names bg_book_reading_pass.
      AppCompatImageView bgBookReadingPass = ViewBindings.findChildViewById(rootView, id);
      if (bgBookReadingPass == null) {
        break missingId;
      }

      id = R.id.bg_monetary_reward;
      AppCompatImageView bgMonetaryReward = ViewBindings.findChildViewById(rootView, id);
      if (bgMonetaryReward == null) {
        break missingId;
      }

      id = R.id.dialog_bg_light;
      AppCompatImageView dialogBgLight = ViewBindings.findChildViewById(rootView, id);
      if (dialogBgLight == null) {
        break missingId;
      }

      id = R.id.ic_new_user_item_timint;
      AppCompatImageView icNewUserItemTimint = ViewBindings.findChildViewById(rootView, id);
      if (icNewUserItemTimint == null) {
        break missingId;
      }

      id = R.id.img_add;
      AppCompatImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_retention_detainment;
      AppCompatImageView imgRetentionDetainment = ViewBindings.findChildViewById(rootView, id);
      if (imgRetentionDetainment == null) {
        break missingId;
      }

      id = R.id.img_title;
      AppCompatImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.lav_book_reading_pass;
      LottieAnimationView lavBookReadingPass = ViewBindings.findChildViewById(rootView, id);
      if (lavBookReadingPass == null) {
        break missingId;
      }

      id = R.id.lav_finger_anim;
      LottieAnimationView lavFingerAnim = ViewBindings.findChildViewById(rootView, id);
      if (lavFingerAnim == null) {
        break missingId;
      }

      id = R.id.lav_monetary_reward;
      LottieAnimationView lavMonetaryReward = ViewBindings.findChildViewById(rootView, id);
      if (lavMonetaryReward == null) {
        break missingId;
      }

      id = R.id.layout_ad_tip;
      LinearLayout layoutAdTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdTip == null) {
        break missingId;
      }

      id = R.id.layout_check_in;
      LinearLayout layoutCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckIn == null) {
        break missingId;
      }

      id = R.id.layout_check_in_rewarded;
      LinearLayout layoutCheckInRewarded = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckInRewarded == null) {
        break missingId;
      }

      id = R.id.layout_new_user;
      ConstraintLayout layoutNewUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewUser == null) {
        break missingId;
      }

      id = R.id.tv_claim_read;
      PoppinsBoldTextView tvClaimRead = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimRead == null) {
        break missingId;
      }

      id = R.id.tv_monetary_reward;
      PoetsenOneRegularTextView tvMonetaryReward = ViewBindings.findChildViewById(rootView, id);
      if (tvMonetaryReward == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all seventeen lookups have succeeded; a root of
      // any other ViewGroup type throws ClassCastException here.
      return new DialogNewUserBenefitsLayoutBinding((ConstraintLayout) rootView, bgBookReadingPass,
          bgMonetaryReward, dialogBgLight, icNewUserItemTimint, imgAdd, imgClose,
          imgRetentionDetainment, imgTitle, lavBookReadingPass, lavFingerAnim, lavMonetaryReward,
          layoutAdTip, layoutCheckIn, layoutCheckInRewarded, layoutNewUser, tvClaimRead,
          tvMonetaryReward);
    }
    // Converts the failing id to its package:type/entry resource name so the message names the
    // view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
