/*
 * Wraps the dialog_unlock_success layout: a root ConstraintLayout plus seven required children,
 * namely two image views, a Lottie animation view, a LinearLayout and three text views in two font
 * weights. Each inflate path ends in bind, which looks up every child by ID under the given root.
 * It throws on the first one it cannot find. The resulting object keeps fixed references for
 * callers to configure and does nothing with the views itself.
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
import com.quadetor.base.font_style_view.PoppinsBoldTextView;
import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.business.R;

public final class DialogUnlockSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatImageView icUnlockSuccess;

  @NonNull
  public final LottieAnimationView lavUnlockSuccess;

  @NonNull
  public final LinearLayout llNextTime;

  @NonNull
  public final PoppinsMediumTextView tvAutoTime;

  @NonNull
  public final PoppinsBoldTextView tvChapterUnlock;

  @NonNull
  public final PoppinsMediumTextView tvGiving;

  private DialogUnlockSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull AppCompatImageView icUnlockSuccess,
      @NonNull LottieAnimationView lavUnlockSuccess, @NonNull LinearLayout llNextTime,
      @NonNull PoppinsMediumTextView tvAutoTime, @NonNull PoppinsBoldTextView tvChapterUnlock,
      @NonNull PoppinsMediumTextView tvGiving) {
    this.rootView = rootView;
    this.close = close;
    this.icUnlockSuccess = icUnlockSuccess;
    this.lavUnlockSuccess = lavUnlockSuccess;
    this.llNextTime = llNextTime;
    this.tvAutoTime = tvAutoTime;
    this.tvChapterUnlock = tvChapterUnlock;
    this.tvGiving = tvGiving;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching. The root then gets whatever default
    // layout params inflation gives a view without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent only supplies layout params,
    // and the optional addView below does the attaching. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_unlock_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockSuccessBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. The last value
    // written to id is then the ID that was not found. Lookups run in a fixed order, close first
    // and tv_giving last, so when several are absent only the earliest is reported.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ic_unlock_success;
      AppCompatImageView icUnlockSuccess = ViewBindings.findChildViewById(rootView, id);
      if (icUnlockSuccess == null) {
        break missingId;
      }

      id = R.id.lav_unlock_success;
      // Typed as LottieAnimationView; if the view with this ID is of another class, the generic
      // assignment fails with ClassCastException rather than the missing-view error.
      LottieAnimationView lavUnlockSuccess = ViewBindings.findChildViewById(rootView, id);
      if (lavUnlockSuccess == null) {
        break missingId;
      }

      id = R.id.ll_next_time;
      LinearLayout llNextTime = ViewBindings.findChildViewById(rootView, id);
      if (llNextTime == null) {
        break missingId;
      }

      id = R.id.tv_auto_time;
      PoppinsMediumTextView tvAutoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoTime == null) {
        break missingId;
      }

      id = R.id.tv_chapter_unlock;
      PoppinsBoldTextView tvChapterUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterUnlock == null) {
        break missingId;
      }

      id = R.id.tv_giving;
      PoppinsMediumTextView tvGiving = ViewBindings.findChildViewById(rootView, id);
      if (tvGiving == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The root must itself be a
      // ConstraintLayout or this cast throws.
      return new DialogUnlockSuccessBinding((ConstraintLayout) rootView, close, icUnlockSuccess,
          lavUnlockSuccess, llNextTime, tvAutoTime, tvChapterUnlock, tvGiving);
    }
    // The message carries the full resource name, so a layout that dropped or renamed one of these
    // IDs is easy to trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
