/*
 * Binds a banner item layout made of a ConstraintLayout root and one rounded cover image. inflate
 * creates the tree, optionally adds it to a parent, and hands the root to bind. bind looks up
 * book_cover and either wraps it with the root or throws naming that id.
 */
package com.quadetor.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.widget.RoundedImageView;
import com.quadetor.novel.R;

public final class LayoutItemLeftBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView bookCover;

  private LayoutItemLeftBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView bookCover) {
    this.rootView = rootView;
    this.bookCover = bookCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemLeftBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so no parent layout params reach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemLeftBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only supplies layout params; addView below attaches when asked and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_left_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemLeftBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.book_cover;
      RoundedImageView bookCover = ViewBindings.findChildViewById(rootView, id);
      if (bookCover == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a ConstraintLayout.
      return new LayoutItemLeftBannerBinding((ConstraintLayout) rootView, bookCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
