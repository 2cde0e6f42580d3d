/*
 * Inflates the layout_item_popular_books item and keeps typed references to its cover image and
 * name text view, so callers reach them without repeated lookups. Both inflate overloads end in
 * bind, which looks up each required child by id and builds an instance only when every one is
 * present. bind can also be used on a view inflated elsewhere. The fields are final, so a binding
 * stays tied to the views it was built from.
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

import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.base.widget.RoundedImageView;
import com.quadetor.business.R;

public final class LayoutItemPopularBooksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView popularBookCover;

  @NonNull
  public final PoppinsMediumTextView popularBookName;

  private LayoutItemPopularBooksBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView popularBookCover, @NonNull PoppinsMediumTextView popularBookName) {
    this.rootView = rootView;
    this.popularBookCover = popularBookCover;
    this.popularBookName = popularBookName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPopularBooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPopularBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root, which bind
    // needs. A non-null parent still supplies the root's layout params. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_item_popular_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPopularBooksBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.popular_book_cover;
      RoundedImageView popularBookCover = ViewBindings.findChildViewById(rootView, id);
      if (popularBookCover == null) {
        break missingId;
      }

      id = R.id.popular_book_name;
      PoppinsMediumTextView popularBookName = ViewBindings.findChildViewById(rootView, id);
      if (popularBookName == null) {
        break missingId;
      }

      return new LayoutItemPopularBooksBinding((ConstraintLayout) rootView, popularBookCover,
          popularBookName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
