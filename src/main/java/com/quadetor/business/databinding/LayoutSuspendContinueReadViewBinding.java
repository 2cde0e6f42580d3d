/*
 * Binds the continue-reading prompt layout, whose ConstraintLayout root holds a rounded cover
 * image, a continue text, and title and chapter texts. Either inflate overload builds the tree
 * without attaching it during inflation, adds it to parent when asked, and passes the root to
 * bind. bind checks the four children in order and throws on the first one that is absent.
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

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.base.widget.RoundedImageView;
import com.quadetor.business.R;

public final class LayoutSuspendContinueReadViewBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot returns the concrete class; bind casts the incoming root
   * to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView bookCover;

  @NonNull
  public final PoppinsSemiBoldTextView btnContinue;

  @NonNull
  public final PoppinsRegularTextView tvChapterInfo;

  @NonNull
  public final PoppinsSemiBoldTextView tvTitle;

  private LayoutSuspendContinueReadViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView bookCover, @NonNull PoppinsSemiBoldTextView btnContinue,
      @NonNull PoppinsRegularTextView tvChapterInfo, @NonNull PoppinsSemiBoldTextView tvTitle) {
    this.rootView = rootView;
    this.bookCover = bookCover;
    this.btnContinue = btnContinue;
    this.tvChapterInfo = tvChapterInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSuspendContinueReadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent true fails at the addView call, because the only use of
   * parent after inflation is that call.
   */
  @NonNull
  public static LayoutSuspendContinueReadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply to the root, while the false flag delays
    // attachment until the explicit addView below.
    View root = inflater.inflate(R.layout.layout_suspend_continue_read_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSuspendContinueReadViewBinding bind(@NonNull View rootView) {
    // id survives the break out of the labeled block. For example, if book_cover is found but
    // btn_continue is not, the message names btn_continue and the two text lookups are skipped.
    int id;
    missingId: {
      id = R.id.book_cover;
      RoundedImageView bookCover = ViewBindings.findChildViewById(rootView, id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      PoppinsSemiBoldTextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.tv_chapter_info;
      PoppinsRegularTextView tvChapterInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      PoppinsSemiBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a root of another class throws ClassCastException at
      // this cast.
      return new LayoutSuspendContinueReadViewBinding((ConstraintLayout) rootView, bookCover,
          btnContinue, tvChapterInfo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
