/*
 * Binds the views of the dialog_error_chapter_feedback_success layout to typed fields. Both
 * inflate overloads build the view tree and pass it to bind, which finds three required children
 * under the root. bind then builds the instance through the private constructor, and it can also
 * be called on a tree that is already inflated. After that the references never change, and
 * getRoot returns the top-level ConstraintLayout for callers to attach.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;

public final class DialogErrorChapterFeedbackSuccessBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the given view to ConstraintLayout, so the layout's
   * root must be of that type or a ClassCastException is thrown.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final PoppinsRegularTextView tip;

  @NonNull
  public final PoppinsSemiBoldTextView tvConform;

  private DialogErrorChapterFeedbackSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull PoppinsRegularTextView tip,
      @NonNull PoppinsSemiBoldTextView tvConform) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.tip = tip;
    this.tvConform = tvConform;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorChapterFeedbackSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the caller must add getRoot() to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorChapterFeedbackSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can take layout params from it, but attaching is forced
    // off and done explicitly below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_error_chapter_feedback_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorChapterFeedbackSuccessBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cl_parent;
      ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.tip;
      PoppinsRegularTextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tv_conform;
      PoppinsSemiBoldTextView tvConform = ViewBindings.findChildViewById(rootView, id);
      if (tvConform == null) {
        break missingId;
      }

      return new DialogErrorChapterFeedbackSuccessBinding((ConstraintLayout) rootView, clParent,
          tip, tvConform);
    }
    // Reached only through a break, so id still holds the ID that failed; if tip is absent, the
    // message names the tip entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
