/*
 * Binds the views of R.layout.layout_item_edit, whose root must be a ConstraintLayout, to typed
 * final fields. A caller either calls inflate, which builds a new tree and passes its root to
 * bind, or calls bind on a tree it already has. bind resolves the four child ids in a fixed order
 * and runs the private constructor only after all of them are found, so no field of a returned
 * binding is null.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;

public final class LayoutItemEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bookCover;

  @NonNull
  public final CardView clCoverLayout;

  @NonNull
  public final AppCompatImageView imgSelectState;

  @NonNull
  public final PoppinsSemiBoldTextView tvBookName;

  private LayoutItemEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bookCover, @NonNull CardView clCoverLayout,
      @NonNull AppCompatImageView imgSelectState, @NonNull PoppinsSemiBoldTextView tvBookName) {
    this.rootView = rootView;
    this.bookCover = bookCover;
    this.clCoverLayout = clCoverLayout;
    this.imgSelectState = imgSelectState;
    this.tvBookName = tvBookName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false means the root gets no layout parameters from a container and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent still supplies layout parameters, but inflate returns the
    // new root rather than parent, and bind needs that root.
    View root = inflater.inflate(R.layout.layout_item_edit, parent, false);
    if (attachToParent) {
      // Adding by hand keeps the returned root as the inflated view; with attachToParent true, a
      // null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemEditBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.book_cover;
      AppCompatImageView bookCover = ViewBindings.findChildViewById(rootView, id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.cl_cover_layout;
      CardView clCoverLayout = ViewBindings.findChildViewById(rootView, id);
      if (clCoverLayout == null) {
        break missingId;
      }

      id = R.id.img_select_state;
      AppCompatImageView imgSelectState = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectState == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      PoppinsSemiBoldTextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed, so a missing child is reported before a
      // root of the wrong type, which throws ClassCastException.
      return new LayoutItemEditBinding((ConstraintLayout) rootView, bookCover, clCoverLayout,
          imgSelectState, tvBookName);
    }
    // Reached only through a break, so id holds the failing lookup: if both book_cover and
    // tv_book_name are absent, the message names book_cover because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
