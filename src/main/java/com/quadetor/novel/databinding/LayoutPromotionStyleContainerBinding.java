/*
 * Binds the promotion-style container layout to typed fields, so callers reach its thirteen child
 * views without repeated lookups. inflate adds the layout's content into a required parent and
 * then runs bind on that parent, so the parent itself becomes the binding's root. bind looks up
 * every child by ID in a fixed order. It builds the binding only when all of them are present, and
 * otherwise throws with the first ID it could not find. Every field is final and set once by the
 * private constructor.
 */
package com.quadetor.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.quadetor.base.font_style_view.MontserratBlackTextView;
import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.novel.R;

public final class LayoutPromotionStyleContainerBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever view bind received; when created through inflate,
   * this is the caller's parent rather than a view made from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final AppCompatImageView icPeople;

  @NonNull
  public final LinearLayout llBookDetails;

  @NonNull
  public final PoppinsSemiBoldTextView tvBookName;

  @NonNull
  public final PoppinsMediumTextView tvCharacters;

  @NonNull
  public final PoppinsMediumTextView tvDescription;

  @NonNull
  public final MontserratBlackTextView tvTitle;

  @NonNull
  public final AppCompatImageView viewBottomEnd;

  @NonNull
  public final AppCompatImageView viewBottomStart;

  @NonNull
  public final PoppinsRegularTextView viewMoreColumn;

  @NonNull
  public final AppCompatImageView viewTopEnd;

  @NonNull
  public final AppCompatImageView viewTopStart;

  @NonNull
  public final ViewPager2 vpPromotionStyle;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after all thirteen
   * lookups returned non-null views.
   */
  private LayoutPromotionStyleContainerBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clBottom, @NonNull AppCompatImageView icPeople,
      @NonNull LinearLayout llBookDetails, @NonNull PoppinsSemiBoldTextView tvBookName,
      @NonNull PoppinsMediumTextView tvCharacters, @NonNull PoppinsMediumTextView tvDescription,
      @NonNull MontserratBlackTextView tvTitle, @NonNull AppCompatImageView viewBottomEnd,
      @NonNull AppCompatImageView viewBottomStart, @NonNull PoppinsRegularTextView viewMoreColumn,
      @NonNull AppCompatImageView viewTopEnd, @NonNull AppCompatImageView viewTopStart,
      @NonNull ViewPager2 vpPromotionStyle) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.icPeople = icPeople;
    this.llBookDetails = llBookDetails;
    this.tvBookName = tvBookName;
    this.tvCharacters = tvCharacters;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.viewBottomEnd = viewBottomEnd;
    this.viewBottomStart = viewBottomStart;
    this.viewMoreColumn = viewMoreColumn;
    this.viewTopEnd = viewTopEnd;
    this.viewTopStart = viewTopStart;
    this.vpPromotionStyle = vpPromotionStyle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPromotionStyleContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so this test makes a null parent fail at
    // once, with a message naming the parameter, before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated content to parent and returns parent. The
    // result is ignored because bind works on parent directly.
    inflater.inflate(R.layout.layout_promotion_style_container, parent);
    // Binding the parent means getRoot hands back the caller's own container.
    return bind(parent);
  }

  @NonNull
  public static LayoutPromotionStyleContainerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the return. id still holds
    // the ID that was being looked up when the break happened.
    missingId: {
      // Lookup order matters only for errors. If both ic_people and tv_title are absent, the block
      // exits at ic_people and the message names that one, because tv_title is never reached.
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.ic_people;
      AppCompatImageView icPeople = ViewBindings.findChildViewById(rootView, id);
      if (icPeople == null) {
        break missingId;
      }

      id = R.id.ll_book_details;
      LinearLayout llBookDetails = ViewBindings.findChildViewById(rootView, id);
      if (llBookDetails == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      PoppinsSemiBoldTextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_characters;
      PoppinsMediumTextView tvCharacters = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacters == null) {
        break missingId;
      }

      id = R.id.tv_description;
      PoppinsMediumTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MontserratBlackTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom_end;
      AppCompatImageView viewBottomEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomEnd == null) {
        break missingId;
      }

      id = R.id.view_bottom_start;
      AppCompatImageView viewBottomStart = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomStart == null) {
        break missingId;
      }

      id = R.id.view_more_column;
      PoppinsRegularTextView viewMoreColumn = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreColumn == null) {
        break missingId;
      }

      id = R.id.view_top_end;
      AppCompatImageView viewTopEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewTopEnd == null) {
        break missingId;
      }

      id = R.id.view_top_start;
      AppCompatImageView viewTopStart = ViewBindings.findChildViewById(rootView, id);
      if (viewTopStart == null) {
        break missingId;
      }

      id = R.id.vp_promotion_style;
      ViewPager2 vpPromotionStyle = ViewBindings.findChildViewById(rootView, id);
      if (vpPromotionStyle == null) {
        break missingId;
      }

      return new LayoutPromotionStyleContainerBinding(rootView, clBottom, icPeople, llBookDetails,
          tvBookName, tvCharacters, tvDescription, tvTitle, viewBottomEnd, viewBottomStart,
          viewMoreColumn, viewTopEnd, viewTopStart, vpPromotionStyle);
    }
    // Reached only through a break above. getResourceName turns the integer ID into its full
    // resource name, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
