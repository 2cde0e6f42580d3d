/*
 * Inflates or wraps the layout_feedback_photo_item layout and binds its two image views, the photo
 * container and the delete control, under a ConstraintLayout root. Both inflate overloads end in
 * bind, which looks up photo_container and then photo_delete. A binding is built only when both
 * are present and the root is a ConstraintLayout.
 */
package com.quadetor.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.novel.R;

public final class LayoutFeedbackPhotoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both fields are AppCompatImageView, so a layout that declares either id with another view type
   * fails at lookup with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView photoContainer;

  @NonNull
  public final AppCompatImageView photoDelete;

  /**
   * Private, so every instance comes through bind with both images already found.
   */
  private LayoutFeedbackPhotoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView photoContainer, @NonNull AppCompatImageView photoDelete) {
    this.rootView = rootView;
    this.photoContainer = photoContainer;
    this.photoDelete = photoDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedbackPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedbackPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflate call, so it happens at most once, in the next step.
    View root = inflater.inflate(R.layout.layout_feedback_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedbackPhotoItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out and is reported by the id last looked up.
    int id;
    missingId: {
      // photo_container is checked first; if both images are absent, only photo_container is named
      // in the exception.
      id = R.id.photo_container;
      AppCompatImageView photoContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoContainer == null) {
        break missingId;
      }

      id = R.id.photo_delete;
      AppCompatImageView photoDelete = ViewBindings.findChildViewById(rootView, id);
      if (photoDelete == null) {
        break missingId;
      }

      // The root cast runs last, so a wrong root type is reported as ClassCastException only after
      // both children were found.
      return new LayoutFeedbackPhotoItemBinding((ConstraintLayout) rootView, photoContainer,
          photoDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
