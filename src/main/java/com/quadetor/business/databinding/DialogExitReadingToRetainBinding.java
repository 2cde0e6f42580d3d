/*
 * Binds the dialog_exit_reading_to_retain layout to typed fields: two Lottie animation views, a
 * text view, an image view and a title text view. The inflate methods inflate the layout without
 * attaching it, add it to the parent only on request, and hand the root to bind. bind finds all
 * five children by id in order and either returns an immutable holder or throws, naming the first
 * missing id.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.quadetor.base.font_style_view.CharterBoldItalicTextView;
import com.quadetor.base.font_style_view.PoppinsBoldTextView;
import com.quadetor.business.R;

public final class DialogExitReadingToRetainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind only finds this view and the finger animation below; it does not start, load or configure
   * any animation on them.
   */
  @NonNull
  public final LottieAnimationView lavExitReadingGift;

  @NonNull
  public final LottieAnimationView lavFingerAnim;

  @NonNull
  public final PoppinsBoldTextView tvClaimRead;

  /**
   * Despite its tv prefix, this field is an image view, and bind casts the view with id tv_close
   * to AppCompatImageView.
   */
  @NonNull
  public final AppCompatImageView tvClose;

  @NonNull
  public final CharterBoldItalicTextView tvExitReadingTitle;

  private DialogExitReadingToRetainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lavExitReadingGift, @NonNull LottieAnimationView lavFingerAnim,
      @NonNull PoppinsBoldTextView tvClaimRead, @NonNull AppCompatImageView tvClose,
      @NonNull CharterBoldItalicTextView tvExitReadingTitle) {
    this.rootView = rootView;
    this.lavExitReadingGift = lavExitReadingGift;
    this.lavFingerAnim = lavFingerAnim;
    this.tvClaimRead = tvClaimRead;
    this.tvClose = tvClose;
    this.tvExitReadingTitle = tvExitReadingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitReadingToRetainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied and the view is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitReadingToRetainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the inflater returns the layout's root, not the parent. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_exit_reading_to_retain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitReadingToRetainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookups run in this order, so if, for example, tv_claim_read and tv_close were both
      // missing, only tv_claim_read would be reported.
      id = R.id.lav_exit_reading_gift;
      LottieAnimationView lavExitReadingGift = ViewBindings.findChildViewById(rootView, id);
      if (lavExitReadingGift == null) {
        break missingId;
      }

      id = R.id.lav_finger_anim;
      LottieAnimationView lavFingerAnim = ViewBindings.findChildViewById(rootView, id);
      if (lavFingerAnim == null) {
        break missingId;
      }

      id = R.id.tv_claim_read;
      PoppinsBoldTextView tvClaimRead = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimRead == null) {
        break missingId;
      }

      id = R.id.tv_close;
      AppCompatImageView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_exit_reading_title;
      CharterBoldItalicTextView tvExitReadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExitReadingTitle == null) {
        break missingId;
      }

      // Reached only once all five children were found. The root element must be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new DialogExitReadingToRetainBinding((ConstraintLayout) rootView, lavExitReadingGift,
          lavFingerAnim, tvClaimRead, tvClose, tvExitReadingTitle);
    }
    // Turns the id of the failed lookup into a readable package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
