/*
 * Binds the views of one inflated layout to typed final fields, so callers can reach its 41 child
 * views without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already-inflated root straight to bind.
 * bind looks up each child under the root, stops and throws at the first one that is absent, and
 * otherwise builds a new instance through the private constructor. Once built, the object only
 * holds references and never changes them; getRoot returns the ConstraintLayout root that the
 * caller attaches or shows.
 */
package com.quadetor.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.OleoScriptRegularTextView;
import com.quadetor.base.font_style_view.PoppinsBoldTextView;
import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.base.font_style_view.RacingSansOneRegularTextView;
import com.quadetor.base.widget.DrawableTextView;
import com.quadetor.business.widget.anim.BreathLinearLayout;
import com.quadetor.business.widget.read.ExpiresAfterTimeView;
import com.quadetor.read.R;

public final class LayoutLockedMaskImgBinding implements ViewBinding {
  /**
   * The exact view object passed to bind, kept as a ConstraintLayout because bind casts it to that
   * type; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this is assigned once in the constructor and is never null,
   * because bind builds an instance only after every lookup has returned a view.
   */
  @NonNull
  public final LinearLayout autoUnlock;

  @NonNull
  public final PoppinsRegularTextView chapterPrice;

  @NonNull
  public final PoppinsRegularTextView chapterWatchVideo;

  @NonNull
  public final ConstraintLayout clSubs;

  @NonNull
  public final PoppinsSemiBoldTextView goldMarkAmount;

  @NonNull
  public final ImageView icAutoUnlock;

  @NonNull
  public final ImageView icGoldMark;

  @NonNull
  public final AppCompatImageView icReadLockAdVideo;

  @NonNull
  public final AppCompatImageView icRemoveAds;

  @NonNull
  public final ImageView iconSku;

  @NonNull
  public final ConstraintLayout layoutSkuAdTag;

  @NonNull
  public final LinearLayout layoutSkuAmount;

  /**
   * Declared with the custom BreathLinearLayout type, so the view carrying this ID in the layout
   * must be that class or a subclass, or bind fails with a cast error.
   */
  @NonNull
  public final BreathLinearLayout llPrice;

  @NonNull
  public final LinearLayout mainLocked;

  @NonNull
  public final ConstraintLayout mainSkuArea;

  @NonNull
  public final PoppinsRegularTextView moreOptions;

  @NonNull
  public final OleoScriptRegularTextView paymentThanks;

  @NonNull
  public final PoppinsSemiBoldTextView purchase;

  @NonNull
  public final PoppinsRegularTextView readerPayPagerTips;

  @NonNull
  public final PoppinsRegularTextView remainCoins;

  @NonNull
  public final AppCompatTextView skuAmount;

  @NonNull
  public final ConstraintLayout skuArea;

  @NonNull
  public final PoppinsMediumTextView skuCurrency;

  @NonNull
  public final RacingSansOneRegularTextView skuTag;

  @NonNull
  public final ScrollView svSubsExplain;

  @NonNull
  public final PoppinsRegularTextView turnOnAutoUnlock;

  @NonNull
  public final PoppinsMediumTextView tvAdFreeTip;

  @NonNull
  public final PoppinsMediumTextView tvMonetaryUnit;

  @NonNull
  public final PoppinsSemiBoldTextView tvPrice;

  @NonNull
  public final PoppinsRegularTextView tvReadingTip;

  @NonNull
  public final PoppinsBoldTextView tvRemoveAd;

  @NonNull
  public final RacingSansOneRegularTextView tvSkuTag;

  @NonNull
  public final PoppinsRegularTextView tvStartPrice;

  @NonNull
  public final PoppinsRegularTextView tvSubsExplain;

  @NonNull
  public final PoppinsMediumTextView tvTime;

  @NonNull
  public final PoppinsSemiBoldTextView unlockNow;

  /**
   * Typed as ExpiresAfterTimeView, so the layout must declare exactly this view class (or a
   * subclass) under this ID.
   */
  @NonNull
  public final ExpiresAfterTimeView viewExpires;

  /**
   * This field and the two after it are typed as plain View, so any widget under these IDs is
   * accepted without a class check.
   */
  @NonNull
  public final View viewImaginaryLine;

  @NonNull
  public final View viewLineLeft;

  @NonNull
  public final View viewLineRight;

  @NonNull
  public final DrawableTextView watchVideo;

  /**
   * Private, so the only way to get an instance is through bind or inflate. Arguments are matched
   * by position, and many share a type (PoppinsRegularTextView alone appears ten times). Swapping
   * two of them at the call in bind would still compile but would wire the wrong view to a field.
   */
  private LayoutLockedMaskImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout autoUnlock, @NonNull PoppinsRegularTextView chapterPrice,
      @NonNull PoppinsRegularTextView chapterWatchVideo, @NonNull ConstraintLayout clSubs,
      @NonNull PoppinsSemiBoldTextView goldMarkAmount, @NonNull ImageView icAutoUnlock,
      @NonNull ImageView icGoldMark, @NonNull AppCompatImageView icReadLockAdVideo,
      @NonNull AppCompatImageView icRemoveAds, @NonNull ImageView iconSku,
      @NonNull ConstraintLayout layoutSkuAdTag, @NonNull LinearLayout layoutSkuAmount,
      @NonNull BreathLinearLayout llPrice, @NonNull LinearLayout mainLocked,
      @NonNull ConstraintLayout mainSkuArea, @NonNull PoppinsRegularTextView moreOptions,
      @NonNull OleoScriptRegularTextView paymentThanks, @NonNull PoppinsSemiBoldTextView purchase,
      @NonNull PoppinsRegularTextView readerPayPagerTips, @NonNull PoppinsRegularTextView remainCoins,
      @NonNull AppCompatTextView skuAmount, @NonNull ConstraintLayout skuArea,
      @NonNull PoppinsMediumTextView skuCurrency, @NonNull RacingSansOneRegularTextView skuTag,
      @NonNull ScrollView svSubsExplain, @NonNull PoppinsRegularTextView turnOnAutoUnlock,
      @NonNull PoppinsMediumTextView tvAdFreeTip, @NonNull PoppinsMediumTextView tvMonetaryUnit,
      @NonNull PoppinsSemiBoldTextView tvPrice, @NonNull PoppinsRegularTextView tvReadingTip,
      @NonNull PoppinsBoldTextView tvRemoveAd, @NonNull RacingSansOneRegularTextView tvSkuTag,
      @NonNull PoppinsRegularTextView tvStartPrice, @NonNull PoppinsRegularTextView tvSubsExplain,
      @NonNull PoppinsMediumTextView tvTime, @NonNull PoppinsSemiBoldTextView unlockNow,
      @NonNull ExpiresAfterTimeView viewExpires, @NonNull View viewImaginaryLine,
      @NonNull View viewLineLeft, @NonNull View viewLineRight, @NonNull DrawableTextView watchVideo) {
    this.rootView = rootView;
    this.autoUnlock = autoUnlock;
    this.chapterPrice = chapterPrice;
    this.chapterWatchVideo = chapterWatchVideo;
    this.clSubs = clSubs;
    this.goldMarkAmount = goldMarkAmount;
    this.icAutoUnlock = icAutoUnlock;
    this.icGoldMark = icGoldMark;
    this.icReadLockAdVideo = icReadLockAdVideo;
    this.icRemoveAds = icRemoveAds;
    this.iconSku = iconSku;
    this.layoutSkuAdTag = layoutSkuAdTag;
    this.layoutSkuAmount = layoutSkuAmount;
    this.llPrice = llPrice;
    this.mainLocked = mainLocked;
    this.mainSkuArea = mainSkuArea;
    this.moreOptions = moreOptions;
    this.paymentThanks = paymentThanks;
    this.purchase = purchase;
    this.readerPayPagerTips = readerPayPagerTips;
    this.remainCoins = remainCoins;
    this.skuAmount = skuAmount;
    this.skuArea = skuArea;
    this.skuCurrency = skuCurrency;
    this.skuTag = skuTag;
    this.svSubsExplain = svSubsExplain;
    this.turnOnAutoUnlock = turnOnAutoUnlock;
    this.tvAdFreeTip = tvAdFreeTip;
    this.tvMonetaryUnit = tvMonetaryUnit;
    this.tvPrice = tvPrice;
    this.tvReadingTip = tvReadingTip;
    this.tvRemoveAd = tvRemoveAd;
    this.tvSkuTag = tvSkuTag;
    this.tvStartPrice = tvStartPrice;
    this.tvSubsExplain = tvSubsExplain;
    this.tvTime = tvTime;
    this.unlockNow = unlockNow;
    this.viewExpires = viewExpires;
    this.viewImaginaryLine = viewImaginaryLine;
    this.viewLineLeft = viewLineLeft;
    this.viewLineRight = viewLineRight;
    this.watchVideo = watchVideo;
  }

  /**
   * Fulfils the ViewBinding contract with a return type narrowed to ConstraintLayout, so callers
   * get constraint-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container; the caller must add getRoot() to a parent or set it as content.
   */
  @NonNull
  public static LayoutLockedMaskImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only when parent is non-null, because the branch below calls
   * addView on it.
   */
  @NonNull
  public static LayoutLockedMaskImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false, even when attaching is requested. LayoutInflater still
    // uses parent to build the root's layout params, but returns the inflated root instead of the
    // parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.layout_locked_mask_img, parent, false);
    // Attaching here, after inflation, gives the same end result as letting the inflater attach,
    // while keeping a reference to the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout that lacks any required ID fails in the same way
    // whether it was inflated here or elsewhere.
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order, one per field, and returns a new binding only when all
   * of them are found. No partial binding is ever returned: either every field is set or an
   * exception is thrown.
   */
  @NonNull
  public static LayoutLockedMaskImgBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on the first missing one, id holds its ID.
    int id;
    // A labeled block gives a single exit for every failure. Each break jumps past the return at
    // the end of the block to the throw below, and the block itself can only finish by returning.
    // For example, if auto_unlock is found but chapter_price is not, id holds chapter_price's ID
    // at the break, and later IDs are never looked up.
    missingId: {
      // id is set before each lookup, never after, so at a break it always names the view that was
      // just found missing.
      id = R.id.auto_unlock;
      // findChildViewById is generic and its result is cast to the declared type when assigned. A
      // view that exists under this ID but has an incompatible class throws ClassCastException
      // here instead of being reported as missing.
      LinearLayout autoUnlock = ViewBindings.findChildViewById(rootView, id);
      if (autoUnlock == null) {
        break missingId;
      }

      id = R.id.chapter_price;
      PoppinsRegularTextView chapterPrice = ViewBindings.findChildViewById(rootView, id);
      if (chapterPrice == null) {
        break missingId;
      }

      id = R.id.chapter_watch_video;
      PoppinsRegularTextView chapterWatchVideo = ViewBindings.findChildViewById(rootView, id);
      if (chapterWatchVideo == null) {
        break missingId;
      }

      id = R.id.cl_subs;
      ConstraintLayout clSubs = ViewBindings.findChildViewById(rootView, id);
      if (clSubs == null) {
        break missingId;
      }

      id = R.id.gold_mark_amount;
      PoppinsSemiBoldTextView goldMarkAmount = ViewBindings.findChildViewById(rootView, id);
      if (goldMarkAmount == null) {
        break missingId;
      }

      id = R.id.ic_auto_unlock;
      ImageView icAutoUnlock = ViewBindings.findChildViewById(rootView, id);
      if (icAutoUnlock == null) {
        break missingId;
      }

      id = R.id.ic_gold_mark;
      ImageView icGoldMark = ViewBindings.findChildViewById(rootView, id);
      if (icGoldMark == null) {
        break missingId;
      }

      id = R.id.ic_read_lock_ad_video;
      AppCompatImageView icReadLockAdVideo = ViewBindings.findChildViewById(rootView, id);
      if (icReadLockAdVideo == null) {
        break missingId;
      }

      id = R.id.ic_remove_ads;
      AppCompatImageView icRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (icRemoveAds == null) {
        break missingId;
      }

      id = R.id.icon_sku;
      ImageView iconSku = ViewBindings.findChildViewById(rootView, id);
      if (iconSku == null) {
        break missingId;
      }

      id = R.id.layout_sku_ad_tag;
      ConstraintLayout layoutSkuAdTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkuAdTag == null) {
        break missingId;
      }

      id = R.id.layout_sku_amount;
      LinearLayout layoutSkuAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkuAmount == null) {
        break missingId;
      }

      // The lookup for the custom breathing layout follows the same rule: a null result breaks
      // out, and a class mismatch throws on assignment.
      id = R.id.ll_price;
      BreathLinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.main_locked;
      LinearLayout mainLocked = ViewBindings.findChildViewById(rootView, id);
      if (mainLocked == null) {
        break missingId;
      }

      id = R.id.main_sku_area;
      ConstraintLayout mainSkuArea = ViewBindings.findChildViewById(rootView, id);
      if (mainSkuArea == null) {
        break missingId;
      }

      id = R.id.more_options;
      PoppinsRegularTextView moreOptions = ViewBindings.findChildViewById(rootView, id);
      if (moreOptions == null) {
        break missingId;
      }

      id = R.id.payment_thanks;
      OleoScriptRegularTextView paymentThanks = ViewBindings.findChildViewById(rootView, id);
      if (paymentThanks == null) {
        break missingId;
      }

      id = R.id.purchase;
      PoppinsSemiBoldTextView purchase = ViewBindings.findChildViewById(rootView, id);
      if (purchase == null) {
        break missingId;
      }

      id = R.id.reader_pay_pager_tips;
      PoppinsRegularTextView readerPayPagerTips = ViewBindings.findChildViewById(rootView, id);
      if (readerPayPagerTips == null) {
        break missingId;
      }

      id = R.id.remain_coins;
      PoppinsRegularTextView remainCoins = ViewBindings.findChildViewById(rootView, id);
      if (remainCoins == null) {
        break missingId;
      }

      id = R.id.sku_amount;
      AppCompatTextView skuAmount = ViewBindings.findChildViewById(rootView, id);
      if (skuAmount == null) {
        break missingId;
      }

      id = R.id.sku_area;
      ConstraintLayout skuArea = ViewBindings.findChildViewById(rootView, id);
      if (skuArea == null) {
        break missingId;
      }

      id = R.id.sku_currency;
      PoppinsMediumTextView skuCurrency = ViewBindings.findChildViewById(rootView, id);
      if (skuCurrency == null) {
        break missingId;
      }

      id = R.id.sku_tag;
      RacingSansOneRegularTextView skuTag = ViewBindings.findChildViewById(rootView, id);
      if (skuTag == null) {
        break missingId;
      }

      // The ScrollView lookup fails in the same two ways; its children are reached through other
      // IDs looked up from rootView.
      id = R.id.sv_subs_explain;
      ScrollView svSubsExplain = ViewBindings.findChildViewById(rootView, id);
      if (svSubsExplain == null) {
        break missingId;
      }

      id = R.id.turn_on_auto_unlock;
      PoppinsRegularTextView turnOnAutoUnlock = ViewBindings.findChildViewById(rootView, id);
      if (turnOnAutoUnlock == null) {
        break missingId;
      }

      id = R.id.tv_ad_free_tip;
      PoppinsMediumTextView tvAdFreeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAdFreeTip == null) {
        break missingId;
      }

      id = R.id.tv_monetary_unit;
      PoppinsMediumTextView tvMonetaryUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMonetaryUnit == null) {
        break missingId;
      }

      id = R.id.tv_price;
      PoppinsSemiBoldTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_reading_tip;
      PoppinsRegularTextView tvReadingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvReadingTip == null) {
        break missingId;
      }

      id = R.id.tv_remove_ad;
      PoppinsBoldTextView tvRemoveAd = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveAd == null) {
        break missingId;
      }

      id = R.id.tv_sku_tag;
      RacingSansOneRegularTextView tvSkuTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuTag == null) {
        break missingId;
      }

      id = R.id.tv_start_price;
      PoppinsRegularTextView tvStartPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPrice == null) {
        break missingId;
      }

      id = R.id.tv_subs_explain;
      PoppinsRegularTextView tvSubsExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsExplain == null) {
        break missingId;
      }

      id = R.id.tv_time;
      PoppinsMediumTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.unlock_now;
      PoppinsSemiBoldTextView unlockNow = ViewBindings.findChildViewById(rootView, id);
      if (unlockNow == null) {
        break missingId;
      }

      id = R.id.view_expires;
      ExpiresAfterTimeView viewExpires = ViewBindings.findChildViewById(rootView, id);
      if (viewExpires == null) {
        break missingId;
      }

      // Because the declared type is View, this lookup and the next two can only fail by returning
      // null, never by a cast.
      id = R.id.view_imaginary_line;
      View viewImaginaryLine = ViewBindings.findChildViewById(rootView, id);
      if (viewImaginaryLine == null) {
        break missingId;
      }

      id = R.id.view_line_left;
      View viewLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLineLeft == null) {
        break missingId;
      }

      id = R.id.view_line_right;
      View viewLineRight = ViewBindings.findChildViewById(rootView, id);
      if (viewLineRight == null) {
        break missingId;
      }

      // This is the last required lookup; getting past it means all 41 children are present with
      // compatible types.
      id = R.id.watch_video;
      DrawableTextView watchVideo = ViewBindings.findChildViewById(rootView, id);
      if (watchVideo == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout here. A root of any other class throws
      // ClassCastException, even after every child was found. The arguments follow the
      // constructor's parameter order exactly.
      return new LayoutLockedMaskImgBinding((ConstraintLayout) rootView, autoUnlock, chapterPrice,
          chapterWatchVideo, clSubs, goldMarkAmount, icAutoUnlock, icGoldMark, icReadLockAdVideo,
          icRemoveAds, iconSku, layoutSkuAdTag, layoutSkuAmount, llPrice, mainLocked, mainSkuArea,
          moreOptions, paymentThanks, purchase, readerPayPagerTips, remainCoins, skuAmount, skuArea,
          skuCurrency, skuTag, svSubsExplain, turnOnAutoUnlock, tvAdFreeTip, tvMonetaryUnit, tvPrice,
          tvReadingTip, tvRemoveAd, tvSkuTag, tvStartPrice, tvSubsExplain, tvTime, unlockNow,
          viewExpires, viewImaginaryLine, viewLineLeft, viewLineRight, watchVideo);
    }
    // Reached only through a break. It turns the numeric ID into its package:type/entry resource
    // name, so the message names the view that was missing rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported by throwing instead of returning null, so any caller of bind or
    // inflate either gets a fully populated binding or an exception naming the view it lacked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
