/*
 * Binds the children of one inflated reading-page layout to typed final fields, so callers reach
 * each view without repeated id lookups. The path runs from inflate, which builds the view tree
 * without attaching it, optionally adds it to a parent, then hands it to bind. bind looks up each
 * required child by id in a fixed order and either builds the binding or throws on the first child
 * it cannot find. An instance keeps only the references captured at construction and never
 * reassigns them.
 */
package com.quadetor.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.widget.RoundedImageView;
import com.quadetor.read.R;
import com.quadetor.read.widgets.read.ReaderChapterBarView;
import com.quadetor.read.widgets.span.ReadImageTextView;

/**
 * Three fields are ViewStub placeholders held as found at bind time; any view a stub inflates
 * later is not tracked here.
 */
public final class LayoutReadingHorizontalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewStub attributionTopStub;

  @NonNull
  public final ReaderChapterBarView chapterBarFl;

  @NonNull
  public final ReadImageTextView chapterContent;

  @NonNull
  public final LinearLayout chapterContentLl;

  @NonNull
  public final ViewStub chapterEndingRecBook;

  @NonNull
  public final LinearLayout chapterEndingRecFl;

  @NonNull
  public final RoundedImageView chapterEndingRecPhoto;

  @NonNull
  public final PoppinsRegularTextView errorCorrectionChapter;

  @NonNull
  public final LinearLayout llErrorCorrectionChapter;

  @NonNull
  public final LinearLayout llErrorCorrectionChapterNotEndSec;

  @NonNull
  public final ViewStub loadingAttrVs;

  @NonNull
  public final PoppinsRegularTextView pageNum;

  /**
   * Private, so bind is the only way in, and it calls this only after every lookup returned
   * non-null.
   */
  private LayoutReadingHorizontalItemBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub attributionTopStub, @NonNull ReaderChapterBarView chapterBarFl,
      @NonNull ReadImageTextView chapterContent, @NonNull LinearLayout chapterContentLl,
      @NonNull ViewStub chapterEndingRecBook, @NonNull LinearLayout chapterEndingRecFl,
      @NonNull RoundedImageView chapterEndingRecPhoto,
      @NonNull PoppinsRegularTextView errorCorrectionChapter,
      @NonNull LinearLayout llErrorCorrectionChapter,
      @NonNull LinearLayout llErrorCorrectionChapterNotEndSec, @NonNull ViewStub loadingAttrVs,
      @NonNull PoppinsRegularTextView pageNum) {
    this.rootView = rootView;
    this.attributionTopStub = attributionTopStub;
    this.chapterBarFl = chapterBarFl;
    this.chapterContent = chapterContent;
    this.chapterContentLl = chapterContentLl;
    this.chapterEndingRecBook = chapterEndingRecBook;
    this.chapterEndingRecFl = chapterEndingRecFl;
    this.chapterEndingRecPhoto = chapterEndingRecPhoto;
    this.errorCorrectionChapter = errorCorrectionChapter;
    this.llErrorCorrectionChapter = llErrorCorrectionChapter;
    this.llErrorCorrectionChapterNotEndSec = llErrorCorrectionChapterNotEndSec;
    this.loadingAttrVs = loadingAttrVs;
    this.pageNum = pageNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same view passed to bind, the ancestor of every field.
    return rootView;
  }

  @NonNull
  public static LayoutReadingHorizontalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's own
    // layout attributes are not applied until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadingHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is never left to the inflater;
    // adding happens below instead.
    View root = inflater.inflate(R.layout.layout_reading_horizontal_item, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since this dereferences it.
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing child throws with the root already inside the
    // parent.
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout. ViewBindings.findChildViewById searches the
   * descendants of rootView, so each child may sit at any depth.
   */
  @NonNull
  public static LayoutReadingHorizontalItemBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block with its id still in "id".
    int id;
    missingId: {
      // The lookup order decides what is reported: if chapter_content and page_num were both
      // absent, the message would name chapter_content.
      id = R.id.attribution_top_stub;
      ViewStub attributionTopStub = ViewBindings.findChildViewById(rootView, id);
      if (attributionTopStub == null) {
        break missingId;
      }

      id = R.id.chapter_bar_fl;
      ReaderChapterBarView chapterBarFl = ViewBindings.findChildViewById(rootView, id);
      if (chapterBarFl == null) {
        break missingId;
      }

      id = R.id.chapter_content;
      ReadImageTextView chapterContent = ViewBindings.findChildViewById(rootView, id);
      if (chapterContent == null) {
        break missingId;
      }

      id = R.id.chapter_content_ll;
      LinearLayout chapterContentLl = ViewBindings.findChildViewById(rootView, id);
      if (chapterContentLl == null) {
        break missingId;
      }

      id = R.id.chapter_ending_rec_book;
      ViewStub chapterEndingRecBook = ViewBindings.findChildViewById(rootView, id);
      if (chapterEndingRecBook == null) {
        break missingId;
      }

      id = R.id.chapter_ending_rec_fl;
      LinearLayout chapterEndingRecFl = ViewBindings.findChildViewById(rootView, id);
      if (chapterEndingRecFl == null) {
        break missingId;
      }

      id = R.id.chapter_ending_rec_photo;
      RoundedImageView chapterEndingRecPhoto = ViewBindings.findChildViewById(rootView, id);
      if (chapterEndingRecPhoto == null) {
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

      id = R.id.ll_error_correction_chapter_not_end_sec;
      LinearLayout llErrorCorrectionChapterNotEndSec = ViewBindings.findChildViewById(rootView, id);
      if (llErrorCorrectionChapterNotEndSec == null) {
        break missingId;
      }

      id = R.id.loading_attr_vs;
      ViewStub loadingAttrVs = ViewBindings.findChildViewById(rootView, id);
      if (loadingAttrVs == null) {
        break missingId;
      }

      id = R.id.page_num;
      PoppinsRegularTextView pageNum = ViewBindings.findChildViewById(rootView, id);
      if (pageNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException rather than the message below if the root is not a
      // LinearLayout.
      return new LayoutReadingHorizontalItemBinding((LinearLayout) rootView, attributionTopStub,
          chapterBarFl, chapterContent, chapterContentLl, chapterEndingRecBook, chapterEndingRecFl,
          chapterEndingRecPhoto, errorCorrectionChapter, llErrorCorrectionChapter,
          llErrorCorrectionChapterNotEndSec, loadingAttrVs, pageNum);
    }
    // Turns the numeric id into its full resource name so the message points at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
