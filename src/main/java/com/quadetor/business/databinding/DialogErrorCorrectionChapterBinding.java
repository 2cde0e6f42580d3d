/*
 * Binds the dialog_error_correction_chapter layout to typed fields. The layout is a
 * ConstraintLayout root holding a nested ConstraintLayout, image views, a ClearEditText for input,
 * and text views of three Poppins font classes. Both inflate overloads produce the tree and hand
 * it to bind, which resolves seven child IDs in order and fails at the first one missing.
 * Instances only hold references, and the class sets no listeners or text itself.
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

import com.quadetor.base.font_style_view.PoppinsExtraBoldTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;
import com.quadetor.business.widget.edittext.ClearEditText;

public final class DialogErrorCorrectionChapterBinding implements ViewBinding {
  /**
   * Kept separate from clParent: rootView is the inflated root itself, while clParent is a view
   * found by ID beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final ClearEditText edSuggest;

  @NonNull
  public final AppCompatImageView iconEmail;

  @NonNull
  public final PoppinsSemiBoldTextView send;

  @NonNull
  public final PoppinsRegularTextView tip;

  @NonNull
  public final PoppinsExtraBoldTextView title;

  private DialogErrorCorrectionChapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull AppCompatImageView close,
      @NonNull ClearEditText edSuggest, @NonNull AppCompatImageView iconEmail,
      @NonNull PoppinsSemiBoldTextView send, @NonNull PoppinsRegularTextView tip,
      @NonNull PoppinsExtraBoldTextView title) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.close = close;
    this.edSuggest = edSuggest;
    this.iconEmail = iconEmail;
    this.send = send;
    this.tip = tip;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorCorrectionChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; callers then add getRoot() to a container
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorCorrectionChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attachment off while still passing parent lets the inflater derive layout params;
    // the explicit addView runs only when asked, so it needs a non-null parent then.
    View root = inflater.inflate(R.layout.dialog_error_correction_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorCorrectionChapterBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Checks run in declaration order: cl_parent, close, ed_suggest, icon_email, send, tip, title.
    // If both send and title are missing, only send is reported because the block exits at the
    // first null.
    missingId: {
      id = R.id.cl_parent;
      ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ed_suggest;
      ClearEditText edSuggest = ViewBindings.findChildViewById(rootView, id);
      if (edSuggest == null) {
        break missingId;
      }

      id = R.id.icon_email;
      AppCompatImageView iconEmail = ViewBindings.findChildViewById(rootView, id);
      if (iconEmail == null) {
        break missingId;
      }

      id = R.id.send;
      PoppinsSemiBoldTextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.tip;
      PoppinsRegularTextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.title;
      PoppinsExtraBoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All seven children exist at this point; the cast of rootView is the last step where an
      // unexpected layout can fail.
      return new DialogErrorCorrectionChapterBinding((ConstraintLayout) rootView, clParent, close,
          edSuggest, iconEmail, send, tip, title);
    }
    // id still holds the last ID tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
