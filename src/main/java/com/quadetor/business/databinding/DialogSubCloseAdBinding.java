/*
 * Wraps the views of the dialog_sub_close_ad layout in one object with a typed, non-null field per
 * view, so callers reach them without their own lookups. A caller either inflates the layout
 * through one of the inflate overloads, which hand the new root to bind, or calls bind directly on
 * a root inflated elsewhere. bind looks up every required id in a fixed order, then either builds
 * the holder through the private constructor or throws on the first id it cannot find. Once built,
 * the fields never change, and getRoot returns the outer ConstraintLayout that the caller shows.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.MontserratBlackItalicTextView;
import com.quadetor.base.font_style_view.PoppinsBoldTextView;
import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.business.R;
import com.quadetor.business.widget.ConfigLoadingView;
import com.quadetor.business.widget.SubsLimitedTimeView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; instances come only
 * from bind, since the constructor is private.
 */
public final class DialogSubCloseAdBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, exposed only through getRoot; bind casts it to
   * ConstraintLayout, so a layout with another root type fails with ClassCastException before
   * anything is stored.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgPrice;

  @NonNull
  public final ConstraintLayout clPriceLayout;

  @NonNull
  public final ConstraintLayout clSubLayout;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final ConfigLoadingView clvBeFree;

  /**
   * First of twelve Guideline fields, three each (start, end, top) for the old prices, original,
   * preferential price and prices blocks; bind requires each of them just as it requires the
   * visible views, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline glOldPricesEnd;

  @NonNull
  public final Guideline glOldPricesStart;

  @NonNull
  public final Guideline glOldPricesTop;

  @NonNull
  public final Guideline glOriginalEnd;

  @NonNull
  public final Guideline glOriginalStart;

  @NonNull
  public final Guideline glOriginalTop;

  @NonNull
  public final Guideline glPreferentialPriceEnd;

  @NonNull
  public final Guideline glPreferentialPriceStart;

  @NonNull
  public final Guideline glPreferentialPriceTop;

  @NonNull
  public final Guideline glPricesEnd;

  @NonNull
  public final Guideline glPricesStart;

  @NonNull
  public final Guideline glPricesTop;

  @NonNull
  public final AppCompatImageView icAd;

  @NonNull
  public final LinearLayout llAdExplain;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llPrices;

  @NonNull
  public final AppCompatImageView subTopBg;

  @NonNull
  public final PoppinsBoldTextView tvBeFree;

  @NonNull
  public final PoppinsMediumTextView tvBilledWeekly;

  @NonNull
  public final PoppinsMediumTextView tvDiscount;

  @NonNull
  public final PoppinsMediumTextView tvOldPrices;

  @NonNull
  public final PoppinsRegularTextView tvPayment;

  @NonNull
  public final PoppinsMediumTextView tvPreferentialPrice;

  @NonNull
  public final PoppinsBoldTextView tvPrices;

  @NonNull
  public final PoppinsMediumTextView tvPricesUnitPr;

  @NonNull
  public final MontserratBlackItalicTextView tvSub5AdsTitle;

  /**
   * Typed as plain View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View viewPerch;

  @NonNull
  public final SubsLimitedTimeView viewSubsTime;

  /**
   * Only stores its arguments; the non-null contract holds because bind reaches this call only
   * after every lookup returned a view.
   */
  private DialogSubCloseAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgPrice, @NonNull ConstraintLayout clPriceLayout,
      @NonNull ConstraintLayout clSubLayout, @NonNull AppCompatImageView close,
      @NonNull ConfigLoadingView clvBeFree, @NonNull Guideline glOldPricesEnd,
      @NonNull Guideline glOldPricesStart, @NonNull Guideline glOldPricesTop,
      @NonNull Guideline glOriginalEnd, @NonNull Guideline glOriginalStart,
      @NonNull Guideline glOriginalTop, @NonNull Guideline glPreferentialPriceEnd,
      @NonNull Guideline glPreferentialPriceStart, @NonNull Guideline glPreferentialPriceTop,
      @NonNull Guideline glPricesEnd, @NonNull Guideline glPricesStart, @NonNull Guideline glPricesTop,
      @NonNull AppCompatImageView icAd, @NonNull LinearLayout llAdExplain,
      @NonNull LinearLayout llDiscount, @NonNull LinearLayout llPrices,
      @NonNull AppCompatImageView subTopBg, @NonNull PoppinsBoldTextView tvBeFree,
      @NonNull PoppinsMediumTextView tvBilledWeekly, @NonNull PoppinsMediumTextView tvDiscount,
      @NonNull PoppinsMediumTextView tvOldPrices, @NonNull PoppinsRegularTextView tvPayment,
      @NonNull PoppinsMediumTextView tvPreferentialPrice, @NonNull PoppinsBoldTextView tvPrices,
      @NonNull PoppinsMediumTextView tvPricesUnitPr,
      @NonNull MontserratBlackItalicTextView tvSub5AdsTitle, @NonNull View viewPerch,
      @NonNull SubsLimitedTimeView viewSubsTime) {
    this.rootView = rootView;
    this.bgPrice = bgPrice;
    this.clPriceLayout = clPriceLayout;
    this.clSubLayout = clSubLayout;
    this.close = close;
    this.clvBeFree = clvBeFree;
    this.glOldPricesEnd = glOldPricesEnd;
    this.glOldPricesStart = glOldPricesStart;
    this.glOldPricesTop = glOldPricesTop;
    this.glOriginalEnd = glOriginalEnd;
    this.glOriginalStart = glOriginalStart;
    this.glOriginalTop = glOriginalTop;
    this.glPreferentialPriceEnd = glPreferentialPriceEnd;
    this.glPreferentialPriceStart = glPreferentialPriceStart;
    this.glPreferentialPriceTop = glPreferentialPriceTop;
    this.glPricesEnd = glPricesEnd;
    this.glPricesStart = glPricesStart;
    this.glPricesTop = glPricesTop;
    this.icAd = icAd;
    this.llAdExplain = llAdExplain;
    this.llDiscount = llDiscount;
    this.llPrices = llPrices;
    this.subTopBg = subTopBg;
    this.tvBeFree = tvBeFree;
    this.tvBilledWeekly = tvBilledWeekly;
    this.tvDiscount = tvDiscount;
    this.tvOldPrices = tvOldPrices;
    this.tvPayment = tvPayment;
    this.tvPreferentialPrice = tvPreferentialPrice;
    this.tvPrices = tvPrices;
    this.tvPricesUnitPr = tvPricesUnitPr;
    this.tvSub5AdsTitle = tvSub5AdsTitle;
    this.viewPerch = viewPerch;
    this.viewSubsTime = viewSubsTime;
  }

  /**
   * Returns the same instance on every call: the root given to bind, not a parent it may have been
   * added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from the XML get no parent to resolve
   * against, and nothing is attached.
   */
  @NonNull
  public static DialogSubCloseAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is called directly and a
   * null parent throws NullPointerException there.
   */
  @NonNull
  public static DialogSubCloseAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when attaching, so inflate returns the layout's own top view
    // rather than the parent, while a non-null parent still supplies layout params for that view.
    View root = inflater.inflate(R.layout.dialog_sub_close_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws only after the view has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Resolves each required id among rootView's descendants in the order below and throws on the
   * first lookup that finds nothing; it never inflates, so it also serves views inflated
   * elsewhere.
   */
  @NonNull
  public static DialogSubCloseAdBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Labeled block: any failed lookup breaks out to the error path after the block, skipping the
    // construction and return at its end.
    missingId: {
      id = R.id.bg_price;
      // findChildViewById returns null when no view matches; its generic result is cast to the
      // declared local type, so a view of an unrelated class under this id throws
      // ClassCastException here instead of being reported as missing.
      AppCompatImageView bgPrice = ViewBindings.findChildViewById(rootView, id);
      if (bgPrice == null) {
        break missingId;
      }

      id = R.id.cl_price_layout;
      ConstraintLayout clPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (clPriceLayout == null) {
        break missingId;
      }

      id = R.id.cl_sub_layout;
      ConstraintLayout clSubLayout = ViewBindings.findChildViewById(rootView, id);
      if (clSubLayout == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.clv_be_free;
      ConfigLoadingView clvBeFree = ViewBindings.findChildViewById(rootView, id);
      if (clvBeFree == null) {
        break missingId;
      }

      // Guidelines are checked exactly like visible views, so a layout without one of them fails
      // bind.
      id = R.id.gl_old_prices_end;
      Guideline glOldPricesEnd = ViewBindings.findChildViewById(rootView, id);
      if (glOldPricesEnd == null) {
        break missingId;
      }

      id = R.id.gl_old_prices_start;
      Guideline glOldPricesStart = ViewBindings.findChildViewById(rootView, id);
      if (glOldPricesStart == null) {
        break missingId;
      }

      id = R.id.gl_old_prices_top;
      Guideline glOldPricesTop = ViewBindings.findChildViewById(rootView, id);
      if (glOldPricesTop == null) {
        break missingId;
      }

      id = R.id.gl_original_end;
      Guideline glOriginalEnd = ViewBindings.findChildViewById(rootView, id);
      if (glOriginalEnd == null) {
        break missingId;
      }

      id = R.id.gl_original_start;
      Guideline glOriginalStart = ViewBindings.findChildViewById(rootView, id);
      if (glOriginalStart == null) {
        break missingId;
      }

      id = R.id.gl_original_top;
      Guideline glOriginalTop = ViewBindings.findChildViewById(rootView, id);
      if (glOriginalTop == null) {
        break missingId;
      }

      id = R.id.gl_preferential_price_end;
      Guideline glPreferentialPriceEnd = ViewBindings.findChildViewById(rootView, id);
      if (glPreferentialPriceEnd == null) {
        break missingId;
      }

      id = R.id.gl_preferential_price_start;
      Guideline glPreferentialPriceStart = ViewBindings.findChildViewById(rootView, id);
      if (glPreferentialPriceStart == null) {
        break missingId;
      }

      id = R.id.gl_preferential_price_top;
      Guideline glPreferentialPriceTop = ViewBindings.findChildViewById(rootView, id);
      if (glPreferentialPriceTop == null) {
        break missingId;
      }

      id = R.id.gl_prices_end;
      Guideline glPricesEnd = ViewBindings.findChildViewById(rootView, id);
      if (glPricesEnd == null) {
        break missingId;
      }

      id = R.id.gl_prices_start;
      Guideline glPricesStart = ViewBindings.findChildViewById(rootView, id);
      if (glPricesStart == null) {
        break missingId;
      }

      id = R.id.gl_prices_top;
      Guideline glPricesTop = ViewBindings.findChildViewById(rootView, id);
      if (glPricesTop == null) {
        break missingId;
      }

      id = R.id.ic_ad;
      AppCompatImageView icAd = ViewBindings.findChildViewById(rootView, id);
      if (icAd == null) {
        break missingId;
      }

      id = R.id.ll_ad_explain;
      LinearLayout llAdExplain = ViewBindings.findChildViewById(rootView, id);
      if (llAdExplain == null) {
        break missingId;
      }

      id = R.id.ll_discount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.ll_prices;
      LinearLayout llPrices = ViewBindings.findChildViewById(rootView, id);
      if (llPrices == null) {
        break missingId;
      }

      id = R.id.sub_top_bg;
      AppCompatImageView subTopBg = ViewBindings.findChildViewById(rootView, id);
      if (subTopBg == null) {
        break missingId;
      }

      id = R.id.tv_be_free;
      PoppinsBoldTextView tvBeFree = ViewBindings.findChildViewById(rootView, id);
      if (tvBeFree == null) {
        break missingId;
      }

      id = R.id.tv_billed_weekly;
      PoppinsMediumTextView tvBilledWeekly = ViewBindings.findChildViewById(rootView, id);
      if (tvBilledWeekly == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      PoppinsMediumTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_old_prices;
      PoppinsMediumTextView tvOldPrices = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrices == null) {
        break missingId;
      }

      id = R.id.tv_payment;
      PoppinsRegularTextView tvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tv_preferential_price;
      PoppinsMediumTextView tvPreferentialPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPreferentialPrice == null) {
        break missingId;
      }

      id = R.id.tv_prices;
      PoppinsBoldTextView tvPrices = ViewBindings.findChildViewById(rootView, id);
      if (tvPrices == null) {
        break missingId;
      }

      id = R.id.tv_prices_unit_pr;
      PoppinsMediumTextView tvPricesUnitPr = ViewBindings.findChildViewById(rootView, id);
      if (tvPricesUnitPr == null) {
        break missingId;
      }

      id = R.id.tv_sub_5_ads_title;
      MontserratBlackItalicTextView tvSub5AdsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSub5AdsTitle == null) {
        break missingId;
      }

      id = R.id.view_perch;
      View viewPerch = ViewBindings.findChildViewById(rootView, id);
      if (viewPerch == null) {
        break missingId;
      }

      // Last of the 33 lookups; only when it succeeds does control reach the constructor call
      // below.
      id = R.id.view_subs_time;
      SubsLimitedTimeView viewSubsTime = ViewBindings.findChildViewById(rootView, id);
      if (viewSubsTime == null) {
        break missingId;
      }

      // Every local is non-null here; the cast of rootView to ConstraintLayout is the only check
      // on the root's own type.
      return new DialogSubCloseAdBinding((ConstraintLayout) rootView, bgPrice, clPriceLayout,
          clSubLayout, close, clvBeFree, glOldPricesEnd, glOldPricesStart, glOldPricesTop,
          glOriginalEnd, glOriginalStart, glOriginalTop, glPreferentialPriceEnd,
          glPreferentialPriceStart, glPreferentialPriceTop, glPricesEnd, glPricesStart,
          glPricesTop, icAd, llAdExplain, llDiscount, llPrices, subTopBg, tvBeFree, tvBilledWeekly,
          tvDiscount, tvOldPrices, tvPayment, tvPreferentialPrice, tvPrices, tvPricesUnitPr,
          tvSub5AdsTitle, viewPerch, viewSubsTime);
    }
    // Turns the numeric id into its full resource name; for example, if every lookup before
    // tv_payment succeeded and that one failed, id holds R.id.tv_payment and the name reads
    // com.quadetor.business:id/tv_payment.
    String missingId = rootView.getResources().getResourceName(id);
    // A failed bind surfaces as an unchecked NullPointerException, never as a null binding; the
    // message names only the first missing id in lookup order, even when later ones are absent
    // too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
