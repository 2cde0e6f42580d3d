/*
 * Binds the layout_item_discover_single_column layout, a LinearLayout root containing a
 * ShapeableImageView cover and a PoppinsSemiBoldTextView title. Callers either inflate it,
 * optionally into a parent, or pass an existing root to bind. In both cases bind finds book_cover
 * and then book_name under the root, and throws a NullPointerException naming the first missing
 * id.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;

public final class LayoutItemDiscoverSingleColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView bookCover;

  @NonNull
  public final PoppinsSemiBoldTextView bookName;

  private LayoutItemDiscoverSingleColumnBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView bookCover, @NonNull PoppinsSemiBoldTextView bookName) {
    this.rootView = rootView;
    this.bookCover = bookCover;
    this.bookName = bookName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemDiscoverSingleColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemDiscoverSingleColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced false here so that inflate hands back the layout root, which bind
    // expects; the real attach happens in the branch below.
    View root = inflater.inflate(R.layout.layout_item_discover_single_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemDiscoverSingleColumnBinding bind(@NonNull View rootView) {
    // On a missing child, id is left holding the id that was not found.
    int id;
    missingId: {
      id = R.id.book_cover;
      ShapeableImageView bookCover = ViewBindings.findChildViewById(rootView, id);
      if (bookCover == null) {
        break missingId;
      }

      // book_name is looked up only once book_cover has been found, so with both missing the
      // reported id is book_cover.
      id = R.id.book_name;
      PoppinsSemiBoldTextView bookName = ViewBindings.findChildViewById(rootView, id);
      if (bookName == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new LayoutItemDiscoverSingleColumnBinding((LinearLayout) rootView, bookCover,
          bookName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
