/*
 * Binds the activity_preview_picture layout, whose root is itself the only view, a PhotoView. bind
 * needs no child lookups, so it never throws the missing-id error; it only rejects a null root or
 * a root of another type.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.quadetor.business.R;

public final class ActivityPreviewPictureBinding implements ViewBinding {
  @NonNull
  private final PhotoView rootView;

  @NonNull
  public final PhotoView photoView;

  /**
   * rootView and photoView receive the same object, so getRoot and the photoView field refer to
   * one view.
   */
  private ActivityPreviewPictureBinding(@NonNull PhotoView rootView,
      @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public PhotoView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_preview_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewPictureBinding bind(@NonNull View rootView) {
    // Explicit null check because no child lookup runs here that would fail first on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException here if the root is not a PhotoView.
    PhotoView photoView = (PhotoView) rootView;

    return new ActivityPreviewPictureBinding((PhotoView) rootView, photoView);
  }
}
