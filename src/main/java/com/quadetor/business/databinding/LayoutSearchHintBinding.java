/*
 * Gives typed access to a search-hint layout rooted at a ConstraintLayout, made up of a search
 * icon and a hint text view. inflate creates the layout unattached, adds it to parent if asked,
 * and then calls bind. bind looks up the two children by ID, icon first, and either builds the
 * binding or throws, naming the first ID it did not find.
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

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.business.R;

public final class LayoutSearchHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView searchBook;

  @NonNull
  public final PoppinsRegularTextView tvSearchHintBookName;

  private LayoutSearchHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView searchBook,
      @NonNull PoppinsRegularTextView tvSearchHintBookName) {
    this.rootView = rootView;
    this.searchBook = searchBook;
    this.tvSearchHintBookName = tvSearchHintBookName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the hint's own root for bind; parent, if given,
    // only supplies layout params until addView runs.
    View root = inflater.inflate(R.layout.layout_search_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchHintBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.search_book;
      // If search_book is not found, the error names it even when the text view is absent too,
      // since lookups stop at the first failure.
      AppCompatImageView searchBook = ViewBindings.findChildViewById(rootView, id);
      if (searchBook == null) {
        break missingId;
      }

      id = R.id.tv_search_hint_book_name;
      PoppinsRegularTextView tvSearchHintBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHintBookName == null) {
        break missingId;
      }

      return new LayoutSearchHintBinding((ConstraintLayout) rootView, searchBook,
          tvSearchHintBookName);
    }
    // getResourceName gives a name such as package:id/tv_search_hint_book_name for the ID left in
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
