/*
 * Binds the views of the layout dialog_subscribe_at_099_times_299 to typed final fields, so
 * callers reach each child without doing their own lookups. Control runs from inflate(inflater) to
 * inflate(inflater, parent, attach) to bind(root). bind looks up all sixteen child ids in a fixed
 * order and only then calls the private constructor, which is the only way to build an instance.
 * An instance holds nothing but these references, each set once. A layout lacking any of the ids
 * makes bind throw instead of returning a partly filled binding.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.quadetor.base.font_style_view.PoetsenOneRegularTextView;
import com.quadetor.base.font_style_view.PoppinsBoldTextView;
import com.quadetor.base.font_style_view.PoppinsExtraBoldTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.business.R;

public final class DialogSubscribeAt099Times299Binding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out only through getRoot; it is typed as
   * ConstraintLayout because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is a child found under the root by its matching R.id, and none is null
   * after construction because bind stops before the constructor if any lookup fails.
   */
  @NonNull
  public final AppCompatImageView bgSubAt099Times299;

  @NonNull
  public final AppCompatImageView dialogClose;

  @NonNull
  public final ConstraintLayout dialogLayout;

  /**
   * The two Guideline fields are ConstraintLayout position helpers rather than drawn content, yet
   * they are bound like any other child and so must also exist in the layout.
   */
  @NonNull
  public final Guideline guideHLavHand;

  @NonNull
  public final Guideline guideHTitleH;

  @NonNull
  public final LottieAnimationView lavHand;

  @NonNull
  public final LinearLayout llRemain;

  @NonNull
  public final PoppinsExtraBoldTextView subAt099Times299Btn;

  @NonNull
  public final AppCompatImageView subAt099Times299Card;

  @NonNull
  public final AppCompatImageView subAt099Times299Title;

  @NonNull
  public final PoetsenOneRegularTextView subPrice;

  @NonNull
  public final PoppinsRegularTextView subPriceLast;

  @NonNull
  public final AppCompatTextView subPriceTip;

  @NonNull
  public final PoppinsBoldTextView timeHour;

  @NonNull
  public final PoppinsBoldTextView timeMinute;

  @NonNull
  public final PoppinsBoldTextView timeSecond;

  /**
   * Private so that only bind creates instances, after every argument has passed its null check;
   * it only stores the references.
   */
  private DialogSubscribeAt099Times299Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgSubAt099Times299, @NonNull AppCompatImageView dialogClose,
      @NonNull ConstraintLayout dialogLayout, @NonNull Guideline guideHLavHand,
      @NonNull Guideline guideHTitleH, @NonNull LottieAnimationView lavHand,
      @NonNull LinearLayout llRemain, @NonNull PoppinsExtraBoldTextView subAt099Times299Btn,
      @NonNull AppCompatImageView subAt099Times299Card,
      @NonNull AppCompatImageView subAt099Times299Title, @NonNull PoetsenOneRegularTextView subPrice,
      @NonNull PoppinsRegularTextView subPriceLast, @NonNull AppCompatTextView subPriceTip,
      @NonNull PoppinsBoldTextView timeHour, @NonNull PoppinsBoldTextView timeMinute,
      @NonNull PoppinsBoldTextView timeSecond) {
    this.rootView = rootView;
    this.bgSubAt099Times299 = bgSubAt099Times299;
    this.dialogClose = dialogClose;
    this.dialogLayout = dialogLayout;
    this.guideHLavHand = guideHLavHand;
    this.guideHTitleH = guideHTitleH;
    this.lavHand = lavHand;
    this.llRemain = llRemain;
    this.subAt099Times299Btn = subAt099Times299Btn;
    this.subAt099Times299Card = subAt099Times299Card;
    this.subAt099Times299Title = subAt099Times299Title;
    this.subPrice = subPrice;
    this.subPriceLast = subPriceLast;
    this.subPriceTip = subPriceTip;
    this.timeHour = timeHour;
    this.timeMinute = timeMinute;
    this.timeSecond = timeSecond;
  }

  /**
   * Returns the same ConstraintLayout that bind received, the view a caller places on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a parent and is not attached; the
   * caller must add it somewhere.
   */
  @NonNull
  public static DialogSubscribeAt099Times299Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot always false and attaches by hand, so a given parent only supplies
   * layout params, and bind always gets the layout's own root rather than the parent. When
   * attachToParent is true, parent must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static DialogSubscribeAt099Times299Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_subscribe_at_099_times_299, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches below the root, not the root itself. Each result is
   * cast to the field's class at assignment, so an id found on a view of another class throws
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static DialogSubscribeAt099Times299Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the failed id; for
      // example, if bg_sub_at_099_times_299 is found but dialog_close is not, id is
      // R.id.dialog_close when control leaves the block.
      id = R.id.bg_sub_at_099_times_299;
      AppCompatImageView bgSubAt099Times299 = ViewBindings.findChildViewById(rootView, id);
      if (bgSubAt099Times299 == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      AppCompatImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      ConstraintLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.guide_h_lav_hand;
      Guideline guideHLavHand = ViewBindings.findChildViewById(rootView, id);
      if (guideHLavHand == null) {
        break missingId;
      }

      id = R.id.guide_h_title_h;
      Guideline guideHTitleH = ViewBindings.findChildViewById(rootView, id);
      if (guideHTitleH == null) {
        break missingId;
      }

      id = R.id.lav_hand;
      LottieAnimationView lavHand = ViewBindings.findChildViewById(rootView, id);
      if (lavHand == null) {
        break missingId;
      }

      id = R.id.ll_remain;
      LinearLayout llRemain = ViewBindings.findChildViewById(rootView, id);
      if (llRemain == null) {
        break missingId;
      }

      id = R.id.sub_at_099_times_299_btn;
      PoppinsExtraBoldTextView subAt099Times299Btn = ViewBindings.findChildViewById(rootView, id);
      if (subAt099Times299Btn == null) {
        break missingId;
      }

      id = R.id.sub_at_099_times_299_card;
      AppCompatImageView subAt099Times299Card = ViewBindings.findChildViewById(rootView, id);
      if (subAt099Times299Card == null) {
        break missingId;
      }

      id = R.id.sub_at_099_times_299_title;
      AppCompatImageView subAt099Times299Title = ViewBindings.findChildViewById(rootView, id);
      if (subAt099Times299Title == null) {
        break missingId;
      }

      id = R.id.sub_price;
      PoetsenOneRegularTextView subPrice = ViewBindings.findChildViewById(rootView, id);
      if (subPrice == null) {
        break missingId;
      }

      id = R.id.sub_price_last;
      PoppinsRegularTextView subPriceLast = ViewBindings.findChildViewById(rootView, id);
      if (subPriceLast == null) {
        break missingId;
      }

      id = R.id.sub_price_tip;
      AppCompatTextView subPriceTip = ViewBindings.findChildViewById(rootView, id);
      if (subPriceTip == null) {
        break missingId;
      }

      id = R.id.time_hour;
      PoppinsBoldTextView timeHour = ViewBindings.findChildViewById(rootView, id);
      if (timeHour == null) {
        break missingId;
      }

      id = R.id.time_minute;
      PoppinsBoldTextView timeMinute = ViewBindings.findChildViewById(rootView, id);
      if (timeMinute == null) {
        break missingId;
      }

      id = R.id.time_second;
      PoppinsBoldTextView timeSecond = ViewBindings.findChildViewById(rootView, id);
      if (timeSecond == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the layout's root element must be a
      // ConstraintLayout or this cast throws ClassCastException.
      return new DialogSubscribeAt099Times299Binding((ConstraintLayout) rootView,
          bgSubAt099Times299, dialogClose, dialogLayout, guideHLavHand, guideHTitleH, lavHand,
          llRemain, subAt099Times299Btn, subAt099Times299Card, subAt099Times299Title, subPrice,
          subPriceLast, subPriceTip, timeHour, timeMinute, timeSecond);
    }
    // Runs only after a break, turning the failing id into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
