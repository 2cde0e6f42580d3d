/*
 * Binds a book cover image and a tag text view inside a ConstraintLayout row. Inflating goes
 * through bind, which finds both views by id and throws a NullPointerException naming the first
 * missing id.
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

public final class LayoutReaderDefaultAttrItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView icBookCover;

  @NonNull
  public final PoppinsMediumTextView tvBookTag;

  private LayoutReaderDefaultAttrItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView icBookCover, @NonNull PoppinsMediumTextView tvBookTag) {
    this.rootView = rootView;
    this.icBookCover = icBookCover;
    this.tvBookTag = tvBookTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReaderDefaultAttrItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReaderDefaultAttrItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attach is false so the inflated row becomes the root.
    View root = inflater.inflate(R.layout.layout_reader_default_attr_item, parent, false);
    // attachToParent true with a null parent is not allowed, because addView is then called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReaderDefaultAttrItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The cover is looked up before the tag, so if both are missing only the cover's id is
    // reported.
    missingId: {
      id = R.id.ic_book_cover;
      RoundedImageView icBookCover = ViewBindings.findChildViewById(rootView, id);
      if (icBookCover == null) {
        break missingId;
      }

      id = R.id.tv_book_tag;
      PoppinsMediumTextView tvBookTag = ViewBindings.findChildViewById(rootView, id);
      if (tvBookTag == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new LayoutReaderDefaultAttrItemBinding((ConstraintLayout) rootView, icBookCover,
          tvBookTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
