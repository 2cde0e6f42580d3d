/*
 * Inflates layout_item_rec_center_book_recommend and holds typed references to its six required
 * child views: a background image, the rounded cover, three semi-bold text views and one regular
 * text view. Control runs inflate, then bind, then the private constructor, which only stores the
 * views. No child can be null after construction, because bind refuses to build otherwise. getRoot
 * hands back the ConstraintLayout that was passed to bind.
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

public final class LayoutItemRecCenterBookRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgShelfRecommend;

  @NonNull
  public final RoundedImageView bookCover;

  @NonNull
  public final PoppinsSemiBoldTextView bookStarPick;

  @NonNull
  public final PoppinsRegularTextView tvAuthorClassify;

  @NonNull
  public final PoppinsSemiBoldTextView tvBookName;

  @NonNull
  public final PoppinsSemiBoldTextView tvShelfGo;

  private LayoutItemRecCenterBookRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgShelfRecommend, @NonNull RoundedImageView bookCover,
      @NonNull PoppinsSemiBoldTextView bookStarPick, @NonNull PoppinsRegularTextView tvAuthorClassify,
      @NonNull PoppinsSemiBoldTextView tvBookName, @NonNull PoppinsSemiBoldTextView tvShelfGo) {
    this.rootView = rootView;
    this.bgShelfRecommend = bgShelfRecommend;
    this.bookCover = bookCover;
    this.bookStarPick = bookStarPick;
    this.tvAuthorClassify = tvAuthorClassify;
    this.tvBookName = tvBookName;
    this.tvShelfGo = tvShelfGo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemRecCenterBookRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // XML layout params are dropped until it is added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemRecCenterBookRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_rec_center_book_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemRecCenterBookRecommendBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below. id is set before
    // each lookup, so after a break it names the failing view. Checks run in declaration order: if
    // tv_author_classify (fourth) and tv_shelf_go (sixth) are both absent, only tv_author_classify
    // is reported.
    missingId: {
      id = R.id.bg_shelf_recommend;
      AppCompatImageView bgShelfRecommend = ViewBindings.findChildViewById(rootView, id);
      if (bgShelfRecommend == null) {
        break missingId;
      }

      id = R.id.book_cover;
      RoundedImageView bookCover = ViewBindings.findChildViewById(rootView, id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.book_star_pick;
      PoppinsSemiBoldTextView bookStarPick = ViewBindings.findChildViewById(rootView, id);
      if (bookStarPick == null) {
        break missingId;
      }

      id = R.id.tv_author_classify;
      PoppinsRegularTextView tvAuthorClassify = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorClassify == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      PoppinsSemiBoldTextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_shelf_go;
      PoppinsSemiBoldTextView tvShelfGo = ViewBindings.findChildViewById(rootView, id);
      if (tvShelfGo == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when every child was
      // found.
      return new LayoutItemRecCenterBookRecommendBinding((ConstraintLayout) rootView,
          bgShelfRecommend, bookCover, bookStarPick, tvAuthorClassify, tvBookName, tvShelfGo);
    }
    // Converts the numeric id into its full resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
