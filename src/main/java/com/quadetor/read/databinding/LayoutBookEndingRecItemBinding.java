/*
 * Wraps the book-ending item layout: inflate creates the view tree from
 * layout_book_ending_rec_item, optionally attaches it, and hands it to bind. bind looks up the
 * single book_cover child and keeps it with the ConstraintLayout root. Callers can also call bind
 * directly on a view they already inflated.
 */
package com.quadetor.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.widget.RoundedImageView;
import com.quadetor.read.R;

public final class LayoutBookEndingRecItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView bookCover;

  private LayoutBookEndingRecItemBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutBookEndingRecItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookEndingRecItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built from it; attaching is done
    // by hand below, so the view is added at most once.
    View root = inflater.inflate(R.layout.layout_book_ending_rec_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookEndingRecItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id and ends in an exception.
    int id;
    missingId: {
      id = R.id.book_cover;
      RoundedImageView bookCover = ViewBindings.findChildViewById(rootView, id);
      if (bookCover == null) {
        break missingId;
      }

      return new LayoutBookEndingRecItemBinding((ConstraintLayout) rootView, bookCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
