/*
 * Binds the layout_reader_locked_item layout to typed fields for a ReaderChapterBarView, a plain
 * TextView, a PoppinsSemiBoldTextView and a PaymentBlockView inside a RelativeLayout root. The
 * inflate overloads produce the tree and call bind. bind looks up chapter_bar_fl, chapter_content,
 * chapter_name and payment_view in turn and builds the binding only when none is missing. Compared
 * with LayoutReaderLockedImgItemBinding, this layout has chapter_content, lacks blur_book_cover,
 * and types payment_view as PaymentBlockView.
 */
package com.quadetor.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.read.R;
import com.quadetor.read.viewholder.reader.unlock.PaymentBlockView;
import com.quadetor.read.widgets.read.ReaderChapterBarView;

public final class LayoutReaderLockedItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ReaderChapterBarView chapterBarFl;

  /**
   * A plain TextView, unlike the Poppins text view used for chapterName.
   */
  @NonNull
  public final TextView chapterContent;

  @NonNull
  public final PoppinsSemiBoldTextView chapterName;

  @NonNull
  public final PaymentBlockView paymentView;

  private LayoutReaderLockedItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ReaderChapterBarView chapterBarFl, @NonNull TextView chapterContent,
      @NonNull PoppinsSemiBoldTextView chapterName, @NonNull PaymentBlockView paymentView) {
    this.rootView = rootView;
    this.chapterBarFl = chapterBarFl;
    this.chapterContent = chapterContent;
    this.chapterName = chapterName;
    this.paymentView = paymentView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReaderLockedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReaderLockedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_reader_locked_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must come from this layout or hold the same IDs; any missing one aborts binding with
   * an exception instead of returning a partial object.
   */
  @NonNull
  public static LayoutReaderLockedItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.chapter_bar_fl;
      ReaderChapterBarView chapterBarFl = ViewBindings.findChildViewById(rootView, id);
      if (chapterBarFl == null) {
        break missingId;
      }

      // If chapter_content is absent, the message names it even when chapter_name and payment_view
      // are also missing.
      id = R.id.chapter_content;
      TextView chapterContent = ViewBindings.findChildViewById(rootView, id);
      if (chapterContent == null) {
        break missingId;
      }

      id = R.id.chapter_name;
      PoppinsSemiBoldTextView chapterName = ViewBindings.findChildViewById(rootView, id);
      if (chapterName == null) {
        break missingId;
      }

      id = R.id.payment_view;
      PaymentBlockView paymentView = ViewBindings.findChildViewById(rootView, id);
      if (paymentView == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens last, so a wrong root type shows up only after every
      // child was found.
      return new LayoutReaderLockedItemBinding((RelativeLayout) rootView, chapterBarFl, chapterContent,
          chapterName, paymentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
