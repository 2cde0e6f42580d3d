/*
 * Wraps R.layout.layout_vertical_chapter_image_item, whose root is itself the AppCompatImageView.
 * bind therefore does no child lookup, and getRoot() and chapterImage return the same view object.
 */
package com.quadetor.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.quadetor.read.R;

public final class LayoutVerticalChapterImageItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView chapterImage;

  private LayoutVerticalChapterImageItemBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView chapterImage) {
    this.rootView = rootView;
    this.chapterImage = chapterImage;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVerticalChapterImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a view not yet attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVerticalChapterImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_vertical_chapter_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVerticalChapterImageItemBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path. The only checks are this null test and
    // the cast below, which throws ClassCastException for any other view type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // chapterImage aliases the root, not a child view.
    AppCompatImageView chapterImage = (AppCompatImageView) rootView;

    return new LayoutVerticalChapterImageItemBinding((AppCompatImageView) rootView, chapterImage);
  }
}
