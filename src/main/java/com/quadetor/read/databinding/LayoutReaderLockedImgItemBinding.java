/*
 * Provides typed references into the layout_reader_locked_img_item layout: an AppCompatImageView,
 * a ReaderChapterBarView, a PoppinsSemiBoldTextView and a PaymentImageBlockView under a
 * RelativeLayout root. inflate builds the tree, and bind locates those four children in order. The
 * binding is constructed only when each child is present, and its fields never change afterward.
 * Its IDs chapter_bar_fl, chapter_name and payment_view match those looked up by
 * LayoutReaderLockedItemBinding, but here payment_view must be a PaymentImageBlockView.
 */
package com.quadetor.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.read.R;
import com.quadetor.read.viewholder.reader.unlock.PaymentImageBlockView;
import com.quadetor.read.widgets.read.ReaderChapterBarView;

public final class LayoutReaderLockedImgItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView blurBookCover;

  @NonNull
  public final ReaderChapterBarView chapterBarFl;

  @NonNull
  public final PoppinsSemiBoldTextView chapterName;

  /**
   * Typed as PaymentImageBlockView; the assignment in bind casts to this type, so a different view
   * class under payment_view throws ClassCastException during binding.
   */
  @NonNull
  public final PaymentImageBlockView paymentView;

  private LayoutReaderLockedImgItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView blurBookCover, @NonNull ReaderChapterBarView chapterBarFl,
      @NonNull PoppinsSemiBoldTextView chapterName, @NonNull PaymentImageBlockView paymentView) {
    this.rootView = rootView;
    this.blurBookCover = blurBookCover;
    this.chapterBarFl = chapterBarFl;
    this.chapterName = chapterName;
    this.paymentView = paymentView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReaderLockedImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReaderLockedImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false so it returns the new root; attaching, if requested,
    // happens afterward with addView.
    View root = inflater.inflate(R.layout.layout_reader_locked_img_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReaderLockedImgItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.blur_book_cover;
      AppCompatImageView blurBookCover = ViewBindings.findChildViewById(rootView, id);
      if (blurBookCover == null) {
        break missingId;
      }

      // chapter_bar_fl is checked only after blur_book_cover was found, so the reported ID follows
      // this order.
      id = R.id.chapter_bar_fl;
      ReaderChapterBarView chapterBarFl = ViewBindings.findChildViewById(rootView, id);
      if (chapterBarFl == null) {
        break missingId;
      }

      id = R.id.chapter_name;
      PoppinsSemiBoldTextView chapterName = ViewBindings.findChildViewById(rootView, id);
      if (chapterName == null) {
        break missingId;
      }

      id = R.id.payment_view;
      PaymentImageBlockView paymentView = ViewBindings.findChildViewById(rootView, id);
      if (paymentView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; this line is reached only when all four
      // lookups succeeded.
      return new LayoutReaderLockedImgItemBinding((RelativeLayout) rootView, blurBookCover,
          chapterBarFl, chapterName, paymentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
