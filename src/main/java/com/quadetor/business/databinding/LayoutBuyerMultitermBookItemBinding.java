/*
 * Wraps the view tree of R.layout.layout_buyer_multiterm_book_item, with typed references to a
 * cover image, an enter icon, two name labels and a role label. Both inflate overloads build the
 * tree and pass its root to bind. bind resolves every child by id and is the only caller of the
 * private constructor, so a binding exists only when all five children were found, and otherwise
 * bind throws before any object is made.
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
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.base.widget.RoundedImageView;
import com.quadetor.business.R;

public final class LayoutBuyerMultitermBookItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView icBookCover;

  @NonNull
  public final AppCompatImageView icEnterBook;

  @NonNull
  public final PoppinsSemiBoldTextView tvBookName;

  @NonNull
  public final PoppinsSemiBoldTextView tvBookNameNoRole;

  @NonNull
  public final PoppinsRegularTextView tvRole;

  /**
   * Private and reached only from bind after each lookup returned non-null, so every public field
   * refers to a real child view.
   */
  private LayoutBuyerMultitermBookItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView icBookCover, @NonNull AppCompatImageView icEnterBook,
      @NonNull PoppinsSemiBoldTextView tvBookName,
      @NonNull PoppinsSemiBoldTextView tvBookNameNoRole,
      @NonNull PoppinsRegularTextView tvRole) {
    this.rootView = rootView;
    this.icBookCover = icBookCover;
    this.icEnterBook = icEnterBook;
    this.tvBookName = tvBookName;
    this.tvBookNameNoRole = tvBookNameNoRole;
    this.tvRole = tvRole;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuyerMultitermBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyerMultitermBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater take layout params from it without
    // adding the root; when attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.layout_buyer_multiterm_book_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuyerMultitermBookItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.ic_book_cover;
      // Lookups run in field order, so if both tv_book_name and tv_role are absent, the error
      // names tv_book_name, the first one tried.
      RoundedImageView icBookCover = ViewBindings.findChildViewById(rootView, id);
      if (icBookCover == null) {
        break missingId;
      }

      id = R.id.ic_enter_book;
      AppCompatImageView icEnterBook = ViewBindings.findChildViewById(rootView, id);
      if (icEnterBook == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      PoppinsSemiBoldTextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_book_name_no_role;
      PoppinsSemiBoldTextView tvBookNameNoRole = ViewBindings.findChildViewById(rootView, id);
      if (tvBookNameNoRole == null) {
        break missingId;
      }

      id = R.id.tv_role;
      PoppinsRegularTextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      // The cast happens only after all five lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException instead of the missing-view error.
      return new LayoutBuyerMultitermBookItemBinding((ConstraintLayout) rootView, icBookCover,
          icEnterBook, tvBookName, tvBookNameNoRole, tvRole);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
