/*
 * Binds a layout whose root is a LinearLayout, keeping typed references to seven child views, one
 * of them a ViewStub. inflate produces the root and passes it to bind. bind looks up every child
 * in a fixed order and either builds the binding or throws, naming the first id it could not find.
 * The references are captured once at bind time, so bind has to run while the stub is still in the
 * view tree.
 */
package com.quadetor.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.base.widget.RoundedImageView;
import com.quadetor.read.R;
import com.quadetor.read.widgets.sub.NonInterceptingRecyclerView;

public final class LayoutReadingVerticalItemBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the stub object itself, not to whatever it later inflates; once the stub is inflated
   * it has left the hierarchy, so this field no longer points at a view on screen.
   */
  @NonNull
  public final ViewStub chapterEndingRecBook;

  @NonNull
  public final FrameLayout chapterEndingRecFl;

  @NonNull
  public final RoundedImageView chapterEndingRecPhoto;

  @NonNull
  public final PoppinsSemiBoldTextView chapterName;

  @NonNull
  public final PoppinsRegularTextView errorCorrectionChapter;

  @NonNull
  public final LinearLayout llErrorCorrectionChapter;

  @NonNull
  public final NonInterceptingRecyclerView rvChapterContent;

  /**
   * Only stores what bind found, which is why bind is the one place that handles missing views.
   */
  private LayoutReadingVerticalItemBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub chapterEndingRecBook, @NonNull FrameLayout chapterEndingRecFl,
      @NonNull RoundedImageView chapterEndingRecPhoto,
      @NonNull PoppinsSemiBoldTextView chapterName,
      @NonNull PoppinsRegularTextView errorCorrectionChapter,
      @NonNull LinearLayout llErrorCorrectionChapter,
      @NonNull NonInterceptingRecyclerView rvChapterContent) {
    this.rootView = rootView;
    this.chapterEndingRecBook = chapterEndingRecBook;
    this.chapterEndingRecFl = chapterEndingRecFl;
    this.chapterEndingRecPhoto = chapterEndingRecPhoto;
    this.chapterName = chapterName;
    this.errorCorrectionChapter = errorCorrectionChapter;
    this.llErrorCorrectionChapter = llErrorCorrectionChapter;
    this.rvChapterContent = rvChapterContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and keeps no container-derived layout
   * params until the caller attaches getRoot().
   */
  @NonNull
  public static LayoutReadingVerticalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadingVerticalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToRoot false keeps the returned view the
    // layout's own root for bind.
    View root = inflater.inflate(R.layout.layout_reading_vertical_item, parent, false);
    // A null parent combined with attachToParent true makes this call throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReadingVerticalItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks to the error path with id naming it; with several views missing, only
    // the first checked is reported.
    missingId: {
      // An inflated ViewStub removes itself from its parent, so calling bind after the stub was
      // inflated makes this lookup return null and bind throws for chapter_ending_rec_book.
      id = R.id.chapter_ending_rec_book;
      ViewStub chapterEndingRecBook = ViewBindings.findChildViewById(rootView, id);
      if (chapterEndingRecBook == null) {
        break missingId;
      }

      id = R.id.chapter_ending_rec_fl;
      FrameLayout chapterEndingRecFl = ViewBindings.findChildViewById(rootView, id);
      if (chapterEndingRecFl == null) {
        break missingId;
      }

      id = R.id.chapter_ending_rec_photo;
      RoundedImageView chapterEndingRecPhoto = ViewBindings.findChildViewById(rootView, id);
      if (chapterEndingRecPhoto == null) {
        break missingId;
      }

      id = R.id.chapter_name;
      PoppinsSemiBoldTextView chapterName = ViewBindings.findChildViewById(rootView, id);
      if (chapterName == null) {
        break missingId;
      }

      id = R.id.error_correction_chapter;
      PoppinsRegularTextView errorCorrectionChapter = ViewBindings.findChildViewById(rootView, id);
      if (errorCorrectionChapter == null) {
        break missingId;
      }

      id = R.id.ll_error_correction_chapter;
      LinearLayout llErrorCorrectionChapter = ViewBindings.findChildViewById(rootView, id);
      if (llErrorCorrectionChapter == null) {
        break missingId;
      }

      id = R.id.rv_chapter_content;
      NonInterceptingRecyclerView rvChapterContent = ViewBindings.findChildViewById(rootView, id);
      if (rvChapterContent == null) {
        break missingId;
      }

      // Reached only once all seven lookups returned views; the root cast fails if the layout's
      // root is not a LinearLayout.
      return new LayoutReadingVerticalItemBinding((LinearLayout) rootView, chapterEndingRecBook,
          chapterEndingRecFl, chapterEndingRecPhoto, chapterName, errorCorrectionChapter,
          llErrorCorrectionChapter, rvChapterContent);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
