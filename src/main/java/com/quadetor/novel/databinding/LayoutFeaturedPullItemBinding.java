/*
 * Inflates or wraps the layout_featured_pull_item layout and binds its views: title, cover
 * container, cover image, tag row with three tag texts, author text and a plain view2. bind looks
 * up each child id in turn and stops at the first one it cannot find. All nine references are set
 * once, in the private constructor, and stay fixed for the life of the binding.
 */
package com.quadetor.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.base.widget.RoundedImageView;
import com.quadetor.novel.R;

public final class LayoutFeaturedPullItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PoppinsSemiBoldTextView bookTitle;

  /**
   * The cover container and the cover image are looked up separately, so both must be present in
   * the layout even though they sit close together.
   */
  @NonNull
  public final RelativeLayout coverContainer;

  /**
   * The tag row and its three tag texts are each required; the row being present does not excuse
   * any missing tag text.
   */
  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final RoundedImageView recommendDetailCover;

  @NonNull
  public final PoppinsRegularTextView tagFirst;

  @NonNull
  public final PoppinsRegularTextView tagSecond;

  @NonNull
  public final PoppinsRegularTextView tagThree;

  @NonNull
  public final PoppinsRegularTextView tvAuthorClassify;

  /**
   * view2 is bound as a plain View, so callers get only the base View API from it unless they
   * cast.
   */
  @NonNull
  public final View view2;

  private LayoutFeaturedPullItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull PoppinsSemiBoldTextView bookTitle, @NonNull RelativeLayout coverContainer,
      @NonNull LinearLayout llTag, @NonNull RoundedImageView recommendDetailCover,
      @NonNull PoppinsRegularTextView tagFirst, @NonNull PoppinsRegularTextView tagSecond,
      @NonNull PoppinsRegularTextView tagThree, @NonNull PoppinsRegularTextView tvAuthorClassify,
      @NonNull View view2) {
    this.rootView = rootView;
    this.bookTitle = bookTitle;
    this.coverContainer = coverContainer;
    this.llTag = llTag;
    this.recommendDetailCover = recommendDetailCover;
    this.tagFirst = tagFirst;
    this.tagSecond = tagSecond;
    this.tagThree = tagThree;
    this.tvAuthorClassify = tvAuthorClassify;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeaturedPullItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeaturedPullItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the root is added to it separately, once,
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_featured_pull_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeaturedPullItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out and is reported by the id last looked up.
    int id;
    missingId: {
      // Nine lookups run in a fixed order, starting with book_title and ending with view2. For
      // example, if tag_second and tag_three are both absent, id still holds tag_second when the
      // block breaks, so only tag_second appears in the message.
      id = R.id.book_title;
      PoppinsSemiBoldTextView bookTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookTitle == null) {
        break missingId;
      }

      id = R.id.cover_container;
      RelativeLayout coverContainer = ViewBindings.findChildViewById(rootView, id);
      if (coverContainer == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.recommend_detail_cover;
      // The cover is a RoundedImageView; the result of the lookup is assigned without a cast
      // check, so a different view type under this id would fail here with ClassCastException.
      RoundedImageView recommendDetailCover = ViewBindings.findChildViewById(rootView, id);
      if (recommendDetailCover == null) {
        break missingId;
      }

      id = R.id.tag_first;
      PoppinsRegularTextView tagFirst = ViewBindings.findChildViewById(rootView, id);
      if (tagFirst == null) {
        break missingId;
      }

      id = R.id.tag_second;
      PoppinsRegularTextView tagSecond = ViewBindings.findChildViewById(rootView, id);
      if (tagSecond == null) {
        break missingId;
      }

      id = R.id.tag_three;
      PoppinsRegularTextView tagThree = ViewBindings.findChildViewById(rootView, id);
      if (tagThree == null) {
        break missingId;
      }

      id = R.id.tv_author_classify;
      PoppinsRegularTextView tvAuthorClassify = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorClassify == null) {
        break missingId;
      }

      // view2 comes last, so it is reached only after every other child has been found.
      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root cast runs only after all nine lookups have succeeded, so a wrong root type shows
      // up as ClassCastException, not as a missing-view error.
      return new LayoutFeaturedPullItemBinding((ConstraintLayout) rootView, bookTitle,
          coverContainer, llTag, recommendDetailCover, tagFirst, tagSecond, tagThree,
          tvAuthorClassify, view2);
    }
    // The message uses the full resource name, package:id/entry, of the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
