/*
 * Gives typed access to the task center book recommendation item: a background image, a rounded
 * cover, three semi-bold texts and one regular text, all under a ConstraintLayout root. inflate
 * builds the tree from the layout resource and hands it to bind. bind resolves all six children by
 * id in a fixed order and either returns a holder with every field set or throws. Fields are final
 * and set once in the private constructor, so a holder never points at a different view after
 * creation.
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

public final class LayoutItemTaskCenterBookRecommendBinding implements ViewBinding {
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

  private LayoutItemTaskCenterBookRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgShelfRecommend, @NonNull RoundedImageView bookCover,
      @NonNull PoppinsSemiBoldTextView bookStarPick,
      @NonNull PoppinsRegularTextView tvAuthorClassify,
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
  public static LayoutItemTaskCenterBookRecommendBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root gets no layout params from a
    // container and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemTaskCenterBookRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets it generate layout params for the root. Attaching
    // happens in the next step, which uses parent directly, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_item_task_center_book_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemTaskCenterBookRecommendBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups run in declaration order. Example: if bg_shelf_recommend is found but book_cover
      // is not, id still holds R.id.book_cover at the break, so the exception names book_cover and
      // the later four ids are never searched.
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

      return new LayoutItemTaskCenterBookRecommendBinding((ConstraintLayout) rootView,
          bgShelfRecommend, bookCover, bookStarPick, tvAuthorClassify, tvBookName, tvShelfGo);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the error
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
