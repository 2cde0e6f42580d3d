/*
 * Wraps the dialog_welcome_gift_for_newcomers layout: a root ConstraintLayout and fifteen required
 * children. These are four image views, a nested ConstraintLayout, six Guidelines, a Lottie
 * animation view and three text views in two typefaces. The inflate overloads build the tree and
 * pass the root to bind, which looks up all fifteen in a fixed order. bind returns an instance
 * only if every one is present, and otherwise throws naming the first absent ID. The Guidelines
 * are layout anchors, yet they are bound and required just like the visible views, so removing one
 * from the layout breaks bind.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.quadetor.base.font_style_view.PoetsenOneRegularTextView;
import com.quadetor.base.font_style_view.PoppinsExtraBoldTextView;
import com.quadetor.business.R;

public final class DialogWelcomeGiftForNewcomersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView content;

  @NonNull
  public final AppCompatImageView dialogClose;

  /**
   * A ConstraintLayout found inside the root by ID, distinct from rootView; getRoot returns the
   * outer one.
   */
  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final AppCompatImageView dialogNewcomerGiftsGold;

  /**
   * Guidelines are exposed as fields, so callers can read or move these anchors at run time. Each
   * must exist in the layout for bind to succeed.
   */
  @NonNull
  public final Guideline guideHGold;

  @NonNull
  public final Guideline guideHLavHand;

  @NonNull
  public final Guideline guideHNewcomerGiftsGold;

  @NonNull
  public final Guideline guideHTitle;

  @NonNull
  public final Guideline guideVNewcomerGiftsGold;

  @NonNull
  public final Guideline guideVPoints2000;

  @NonNull
  public final LottieAnimationView lavHand;

  @NonNull
  public final PoetsenOneRegularTextView points2000;

  @NonNull
  public final PoetsenOneRegularTextView pointsUnit;

  @NonNull
  public final AppCompatImageView title;

  @NonNull
  public final PoppinsExtraBoldTextView transferToMyAccount;

  /**
   * Private and called only from bind after all fifteen lookups returned views. The argument order
   * must match the order bind passes them in, since several adjacent parameters share a type.
   */
  private DialogWelcomeGiftForNewcomersBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView content, @NonNull AppCompatImageView dialogClose,
      @NonNull ConstraintLayout dialogLayout,
      @NonNull AppCompatImageView dialogNewcomerGiftsGold, @NonNull Guideline guideHGold,
      @NonNull Guideline guideHLavHand, @NonNull Guideline guideHNewcomerGiftsGold,
      @NonNull Guideline guideHTitle, @NonNull Guideline guideVNewcomerGiftsGold,
      @NonNull Guideline guideVPoints2000, @NonNull LottieAnimationView lavHand,
      @NonNull PoetsenOneRegularTextView points2000, @NonNull PoetsenOneRegularTextView pointsUnit,
      @NonNull AppCompatImageView title,
      @NonNull PoppinsExtraBoldTextView transferToMyAccount) {
    this.rootView = rootView;
    this.content = content;
    this.dialogClose = dialogClose;
    this.dialogLayout = dialogLayout;
    this.dialogNewcomerGiftsGold = dialogNewcomerGiftsGold;
    this.guideHGold = guideHGold;
    this.guideHLavHand = guideHLavHand;
    this.guideHNewcomerGiftsGold = guideHNewcomerGiftsGold;
    this.guideHTitle = guideHTitle;
    this.guideVNewcomerGiftsGold = guideVNewcomerGiftsGold;
    this.guideVPoints2000 = guideVPoints2000;
    this.lavHand = lavHand;
    this.points2000 = points2000;
    this.pointsUnit = pointsUnit;
    this.title = title;
    this.transferToMyAccount = transferToMyAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWelcomeGiftForNewcomersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container layout params apply to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWelcomeGiftForNewcomersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can create matching layout params. attachToRoot stays
    // false, and the explicit addView below attaches only when requested. A null parent with
    // attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_welcome_gift_for_newcomers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWelcomeGiftForNewcomersBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so when a lookup breaks out it names the missing
    // view. With fifteen lookups the order matters: if, say, both dialog_close and title are
    // absent, only dialog_close is reported, since it is checked earlier.
    missingId: {
      id = R.id.content;
      AppCompatImageView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      AppCompatImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      // This lookup searches the root's descendants, so it finds a nested view with this ID, not
      // the root itself.
      ConstraintLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.dialog_newcomer_gifts_gold;
      AppCompatImageView dialogNewcomerGiftsGold = ViewBindings.findChildViewById(rootView, id);
      if (dialogNewcomerGiftsGold == null) {
        break missingId;
      }

      id = R.id.guide_h_gold;
      // Each Guideline lookup uses the same null check as the visible views; a layout without
      // guide_h_gold fails here even though nothing visible is missing.
      Guideline guideHGold = ViewBindings.findChildViewById(rootView, id);
      if (guideHGold == null) {
        break missingId;
      }

      id = R.id.guide_h_lav_hand;
      Guideline guideHLavHand = ViewBindings.findChildViewById(rootView, id);
      if (guideHLavHand == null) {
        break missingId;
      }

      id = R.id.guide_h_newcomer_gifts_gold;
      Guideline guideHNewcomerGiftsGold = ViewBindings.findChildViewById(rootView, id);
      if (guideHNewcomerGiftsGold == null) {
        break missingId;
      }

      id = R.id.guide_h_title;
      Guideline guideHTitle = ViewBindings.findChildViewById(rootView, id);
      if (guideHTitle == null) {
        break missingId;
      }

      id = R.id.guide_v_newcomer_gifts_gold;
      Guideline guideVNewcomerGiftsGold = ViewBindings.findChildViewById(rootView, id);
      if (guideVNewcomerGiftsGold == null) {
        break missingId;
      }

      id = R.id.guide_v_points_2000;
      Guideline guideVPoints2000 = ViewBindings.findChildViewById(rootView, id);
      if (guideVPoints2000 == null) {
        break missingId;
      }

      id = R.id.lav_hand;
      LottieAnimationView lavHand = ViewBindings.findChildViewById(rootView, id);
      if (lavHand == null) {
        break missingId;
      }

      id = R.id.points_2000;
      // Typed lookups assign into the declared class; a view with this ID but another class causes
      // ClassCastException rather than the missing-view error.
      PoetsenOneRegularTextView points2000 = ViewBindings.findChildViewById(rootView, id);
      if (points2000 == null) {
        break missingId;
      }

      id = R.id.points_unit;
      PoetsenOneRegularTextView pointsUnit = ViewBindings.findChildViewById(rootView, id);
      if (pointsUnit == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.transfer_to_my_account;
      PoppinsExtraBoldTextView transferToMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (transferToMyAccount == null) {
        break missingId;
      }

      // Reached only when all fifteen children were found. The cast then requires the inflated
      // root to be a ConstraintLayout, or it throws ClassCastException.
      return new DialogWelcomeGiftForNewcomersBinding((ConstraintLayout) rootView, content,
          dialogClose, dialogLayout, dialogNewcomerGiftsGold, guideHGold, guideHLavHand,
          guideHNewcomerGiftsGold, guideHTitle, guideVNewcomerGiftsGold, guideVPoints2000, lavHand,
          points2000, pointsUnit, title, transferToMyAccount);
    }
    // getResourceName converts the stored numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
