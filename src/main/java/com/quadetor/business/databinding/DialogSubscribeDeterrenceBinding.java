/*
 * Binds the views of the layout dialog_subscribe_deterrence to typed final fields: twenty-one
 * children plus the root. inflate(inflater) delegates to inflate(inflater, parent, attach), which
 * inflates the layout and passes its root to bind. bind looks up every child in a fixed order and
 * is the only caller of the private constructor. Two fields use this module's own widgets,
 * ConfigLoadingView and SubsLimitedTimeView, so those ids must hold views of those classes or
 * their subclasses. Instances keep nothing but the references, each assigned once. Any absent id
 * makes bind throw, so a binding is never partly filled.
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
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;
import com.quadetor.business.widget.ConfigLoadingView;
import com.quadetor.business.widget.SubsLimitedTimeView;

public final class DialogSubscribeDeterrenceBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; bind casts the root to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is a child found under the root by its matching R.id and is non-null
   * after construction, since bind aborts before the constructor on the first failed lookup.
   */
  @NonNull
  public final AppCompatImageView bgPrice;

  /**
   * Declared as LinearLayout despite its cl prefix, so the view at cl_price must be a LinearLayout
   * or subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout clPrice;

  @NonNull
  public final ConstraintLayout clStartPrice;

  /**
   * A widget from this module rather than a platform view; the view at clv_btn must be a
   * ConfigLoadingView or subclass.
   */
  @NonNull
  public final ConfigLoadingView clvBtn;

  @NonNull
  public final AppCompatImageView icClose;

  @NonNull
  public final AppCompatImageView icSubscribeDeterrenceTv;

  /**
   * Declared as ConstraintLayout despite its ll prefix; the type here, not the name, decides what
   * bind accepts at ll_layout.
   */
  @NonNull
  public final ConstraintLayout llLayout;

  /**
   * The pair of Guideline fields are ConstraintLayout position helpers rather than drawn content,
   * yet each must still exist in the layout for bind to succeed.
   */
  @NonNull
  public final Guideline llPriceGuideE;

  @NonNull
  public final Guideline llPriceGuideS;

  @NonNull
  public final LinearLayout llPriceZi;

  @NonNull
  public final AppCompatImageView subscribeDeterrenceBgOffer;

  @NonNull
  public final PoppinsMediumTextView tvDiscount;

  @NonNull
  public final PoppinsSemiBoldTextView tvGotcha;

  @NonNull
  public final MontserratBlackItalicTextView tvLimited;

  @NonNull
  public final PoppinsMediumTextView tvPriceNow;

  @NonNull
  public final PoppinsMediumTextView tvPriceUnit;

  @NonNull
  public final PoppinsBoldTextView tvPrices;

  @NonNull
  public final PoppinsBoldTextView tvRemoveAdForever;

  @NonNull
  public final PoppinsMediumTextView tvStartPrice;

  /**
   * Typed as plain View, so any view class at view_perch passes the lookup; only its presence is
   * checked.
   */
  @NonNull
  public final View viewPerch;

  /**
   * The second module widget; the view at view_subs_time must be a SubsLimitedTimeView or
   * subclass.
   */
  @NonNull
  public final SubsLimitedTimeView viewSubsTime;

  /**
   * Private so that only bind builds instances, after all twenty-two arguments have been found; it
   * only stores them.
   */
  private DialogSubscribeDeterrenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgPrice, @NonNull LinearLayout clPrice,
      @NonNull ConstraintLayout clStartPrice, @NonNull ConfigLoadingView clvBtn,
      @NonNull AppCompatImageView icClose, @NonNull AppCompatImageView icSubscribeDeterrenceTv,
      @NonNull ConstraintLayout llLayout, @NonNull Guideline llPriceGuideE,
      @NonNull Guideline llPriceGuideS, @NonNull LinearLayout llPriceZi,
      @NonNull AppCompatImageView subscribeDeterrenceBgOffer,
      @NonNull PoppinsMediumTextView tvDiscount, @NonNull PoppinsSemiBoldTextView tvGotcha,
      @NonNull MontserratBlackItalicTextView tvLimited, @NonNull PoppinsMediumTextView tvPriceNow,
      @NonNull PoppinsMediumTextView tvPriceUnit, @NonNull PoppinsBoldTextView tvPrices,
      @NonNull PoppinsBoldTextView tvRemoveAdForever, @NonNull PoppinsMediumTextView tvStartPrice,
      @NonNull View viewPerch, @NonNull SubsLimitedTimeView viewSubsTime) {
    this.rootView = rootView;
    this.bgPrice = bgPrice;
    this.clPrice = clPrice;
    this.clStartPrice = clStartPrice;
    this.clvBtn = clvBtn;
    this.icClose = icClose;
    this.icSubscribeDeterrenceTv = icSubscribeDeterrenceTv;
    this.llLayout = llLayout;
    this.llPriceGuideE = llPriceGuideE;
    this.llPriceGuideS = llPriceGuideS;
    this.llPriceZi = llPriceZi;
    this.subscribeDeterrenceBgOffer = subscribeDeterrenceBgOffer;
    this.tvDiscount = tvDiscount;
    this.tvGotcha = tvGotcha;
    this.tvLimited = tvLimited;
    this.tvPriceNow = tvPriceNow;
    this.tvPriceUnit = tvPriceUnit;
    this.tvPrices = tvPrices;
    this.tvRemoveAdForever = tvRemoveAdForever;
    this.tvStartPrice = tvStartPrice;
    this.viewPerch = viewPerch;
    this.viewSubsTime = viewSubsTime;
  }

  /**
   * Returns the ConstraintLayout given to bind, the view a caller adds to the screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is neither attached nor given layout params from a parent; the
   * caller must add it.
   */
  @NonNull
  public static DialogSubscribeDeterrenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false so that inflate returns the layout's root rather than the parent,
   * which bind needs; attaching is then done by addView. With attachToParent true, a null parent
   * makes addView throw a NullPointerException.
   */
  @NonNull
  public static DialogSubscribeDeterrenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_subscribe_deterrence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the root's descendants and never matches the root
   * itself. Each result is cast to its variable's type when assigned, so a view of the wrong class
   * at an expected id throws ClassCastException instead of reaching the missing-view message.
   */
  @NonNull
  public static DialogSubscribeDeterrenceBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      // id is updated before every lookup so that a break leaves it naming the first absent view;
      // for example, if bg_price and cl_price are found but cl_start_price is not, id holds
      // R.id.cl_start_price afterwards.
      id = R.id.bg_price;
      AppCompatImageView bgPrice = ViewBindings.findChildViewById(rootView, id);
      if (bgPrice == null) {
        break missingId;
      }

      id = R.id.cl_price;
      LinearLayout clPrice = ViewBindings.findChildViewById(rootView, id);
      if (clPrice == null) {
        break missingId;
      }

      id = R.id.cl_start_price;
      ConstraintLayout clStartPrice = ViewBindings.findChildViewById(rootView, id);
      if (clStartPrice == null) {
        break missingId;
      }

      id = R.id.clv_btn;
      ConfigLoadingView clvBtn = ViewBindings.findChildViewById(rootView, id);
      if (clvBtn == null) {
        break missingId;
      }

      id = R.id.ic_close;
      AppCompatImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.ic_subscribe_deterrence_tv;
      AppCompatImageView icSubscribeDeterrenceTv = ViewBindings.findChildViewById(rootView, id);
      if (icSubscribeDeterrenceTv == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      ConstraintLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.ll_price_guide_e;
      Guideline llPriceGuideE = ViewBindings.findChildViewById(rootView, id);
      if (llPriceGuideE == null) {
        break missingId;
      }

      id = R.id.ll_price_guide_s;
      Guideline llPriceGuideS = ViewBindings.findChildViewById(rootView, id);
      if (llPriceGuideS == null) {
        break missingId;
      }

      id = R.id.ll_price_zi;
      LinearLayout llPriceZi = ViewBindings.findChildViewById(rootView, id);
      if (llPriceZi == null) {
        break missingId;
      }

      id = R.id.subscribe_deterrence_bg_offer;
      AppCompatImageView subscribeDeterrenceBgOffer = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDeterrenceBgOffer == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      PoppinsMediumTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_gotcha;
      PoppinsSemiBoldTextView tvGotcha = ViewBindings.findChildViewById(rootView, id);
      if (tvGotcha == null) {
        break missingId;
      }

      id = R.id.tv_limited;
      MontserratBlackItalicTextView tvLimited = ViewBindings.findChildViewById(rootView, id);
      if (tvLimited == null) {
        break missingId;
      }

      id = R.id.tv_price_now;
      PoppinsMediumTextView tvPriceNow = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceNow == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      PoppinsMediumTextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_prices;
      PoppinsBoldTextView tvPrices = ViewBindings.findChildViewById(rootView, id);
      if (tvPrices == null) {
        break missingId;
      }

      id = R.id.tv_remove_ad_forever;
      PoppinsBoldTextView tvRemoveAdForever = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveAdForever == null) {
        break missingId;
      }

      id = R.id.tv_start_price;
      PoppinsMediumTextView tvStartPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPrice == null) {
        break missingId;
      }

      id = R.id.view_perch;
      View viewPerch = ViewBindings.findChildViewById(rootView, id);
      if (viewPerch == null) {
        break missingId;
      }

      id = R.id.view_subs_time;
      SubsLimitedTimeView viewSubsTime = ViewBindings.findChildViewById(rootView, id);
      if (viewSubsTime == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed; the cast throws ClassCastException if
      // the layout's root element is not a ConstraintLayout.
      return new DialogSubscribeDeterrenceBinding((ConstraintLayout) rootView, bgPrice, clPrice,
          clStartPrice, clvBtn, icClose, icSubscribeDeterrenceTv, llLayout, llPriceGuideE,
          llPriceGuideS, llPriceZi, subscribeDeterrenceBgOffer, tvDiscount, tvGotcha, tvLimited,
          tvPriceNow, tvPriceUnit, tvPrices, tvRemoveAdForever, tvStartPrice, viewPerch,
          viewSubsTime);
    }
    // Runs only after a break; getResourceName turns the failed id into its full resource name so
    // the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
