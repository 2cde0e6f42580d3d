/*
 * Holds typed references to the views of the chapter-book settings layout, so callers reach the
 * author name, cover, title, tag list and read-state text without repeated lookups. Callers either
 * inflate the layout through one of the inflate methods, both of which end in bind, or call bind
 * on an already inflated view. bind finds each required child by id and throws if any is missing.
 * The root is cast to ConstraintLayout and returned by getRoot.
 */
package com.quadetor.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.base.widget.RoundedImageView;
import com.quadetor.read.R;

public final class LayoutSettingChapterBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PoppinsRegularTextView authorName;

  @NonNull
  public final RoundedImageView bookCover;

  @NonNull
  public final PoppinsSemiBoldTextView bookName;

  @NonNull
  public final RecyclerView rvBookTag;

  @NonNull
  public final PoppinsRegularTextView tvChaptersReadState;

  private LayoutSettingChapterBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull PoppinsRegularTextView authorName, @NonNull RoundedImageView bookCover,
      @NonNull PoppinsSemiBoldTextView bookName, @NonNull RecyclerView rvBookTag,
      @NonNull PoppinsRegularTextView tvChaptersReadState) {
    this.rootView = rootView;
    this.authorName = authorName;
    this.bookCover = bookCover;
    this.bookName = bookName;
    this.rvBookTag = rvBookTag;
    this.tvChaptersReadState = tvChaptersReadState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingChapterBookBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a detached root, so the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingChapterBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attachment is left false here and done by
    // addView below, so bind receives the layout's own root rather than the parent. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_setting_chapter_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingChapterBookBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first view that was not found.
    int id;
    // Any break leaves this labeled block and skips the constructor call, so the method returns
    // only when all five lookups succeed. For example, if author_name is found but book_cover is
    // not, id still equals R.id.book_cover and the exception below names that resource.
    missingId: {
      id = R.id.author_name;
      PoppinsRegularTextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.book_cover;
      RoundedImageView bookCover = ViewBindings.findChildViewById(rootView, id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.book_name;
      PoppinsSemiBoldTextView bookName = ViewBindings.findChildViewById(rootView, id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.rv_book_tag;
      RecyclerView rvBookTag = ViewBindings.findChildViewById(rootView, id);
      if (rvBookTag == null) {
        break missingId;
      }

      id = R.id.tv_chapters_read_state;
      PoppinsRegularTextView tvChaptersReadState = ViewBindings.findChildViewById(rootView, id);
      if (tvChaptersReadState == null) {
        break missingId;
      }

      return new LayoutSettingChapterBookBinding((ConstraintLayout) rootView, authorName, bookCover,
          bookName, rvBookTag, tvChaptersReadState);
    }
    // getResourceName turns the numeric id into its resource name for the message. This runs only
    // on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
