/*
 * Binds the views of the dialog_one_more_ad layout to typed fields, so callers reach them without
 * repeated lookups. Callers start with either inflate overload, which inflates the layout and
 * hands the new root to bind. bind can also be called directly on a root inflated elsewhere. bind
 * looks up ten child views by id in a fixed order and builds the object only when all of them are
 * found; otherwise it throws with the resource name of the first missing id. Every field is final,
 * so a binding always refers to the one view tree it was built from.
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

import com.quadetor.base.font_style_view.PoppinsExtraBoldTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.business.R;

/**
 * Implements ViewBinding so that generic code can reach the inflated tree through getRoot, which
 * is typed here as ConstraintLayout.
 */
public final class DialogOneMoreAdBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and exposed only through getRoot. bind casts the given root to
   * ConstraintLayout, so a layout whose top element has another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final LinearLayout llAgain;

  @NonNull
  public final LinearLayout llKeepAd;

  @NonNull
  public final LinearLayout llWantNoAds;

  @NonNull
  public final AppCompatImageView mordAdSelect;

  @NonNull
  public final AppCompatImageView topBook;

  @NonNull
  public final AppCompatImageView topLight;

  @NonNull
  public final PoppinsExtraBoldTextView tvUnlock;

  @NonNull
  public final PoppinsRegularTextView tvWatchingAd;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument against null.
   */
  private DialogOneMoreAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLayout, @NonNull AppCompatImageView close,
      @NonNull LinearLayout llAgain, @NonNull LinearLayout llKeepAd,
      @NonNull LinearLayout llWantNoAds, @NonNull AppCompatImageView mordAdSelect,
      @NonNull AppCompatImageView topBook, @NonNull AppCompatImageView topLight,
      @NonNull PoppinsExtraBoldTextView tvUnlock, @NonNull PoppinsRegularTextView tvWatchingAd) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.close = close;
    this.llAgain = llAgain;
    this.llKeepAd = llKeepAd;
    this.llWantNoAds = llWantNoAds;
    this.mordAdSelect = mordAdSelect;
    this.topBook = topBook;
    this.topLight = topLight;
    this.tvUnlock = tvUnlock;
    this.tvWatchingAd = tvWatchingAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOneMoreAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent and no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOneMoreAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params.
    // Attaching separately keeps root pointing at the inflated layout itself; LayoutInflater
    // returns the parent instead when it attaches.
    View root = inflater.inflate(R.layout.dialog_one_more_ad, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOneMoreAdBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up, so after a break it names the view that was not found.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path below. Normal
    // completion always ends in the return inside the block.
    missingId: {
      id = R.id.cl_layout;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches.
      ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ll_again;
      LinearLayout llAgain = ViewBindings.findChildViewById(rootView, id);
      if (llAgain == null) {
        break missingId;
      }

      id = R.id.ll_keep_ad;
      LinearLayout llKeepAd = ViewBindings.findChildViewById(rootView, id);
      if (llKeepAd == null) {
        break missingId;
      }

      id = R.id.ll_want_no_ads;
      LinearLayout llWantNoAds = ViewBindings.findChildViewById(rootView, id);
      if (llWantNoAds == null) {
        break missingId;
      }

      id = R.id.mord_ad_select;
      AppCompatImageView mordAdSelect = ViewBindings.findChildViewById(rootView, id);
      if (mordAdSelect == null) {
        break missingId;
      }

      id = R.id.top_book;
      AppCompatImageView topBook = ViewBindings.findChildViewById(rootView, id);
      if (topBook == null) {
        break missingId;
      }

      id = R.id.top_light;
      AppCompatImageView topLight = ViewBindings.findChildViewById(rootView, id);
      if (topLight == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      PoppinsExtraBoldTextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      id = R.id.tv_watching_ad;
      PoppinsRegularTextView tvWatchingAd = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchingAd == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded, so no field of the new binding is null.
      return new DialogOneMoreAdBinding((ConstraintLayout) rootView, clLayout, close, llAgain,
          llKeepAd, llWantNoAds, mordAdSelect, topBook, topLight, tvUnlock, tvWatchingAd);
    }
    // Checks run in field order and stop at the first failure. For example, if close and top_book
    // are both absent, the message names only close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
