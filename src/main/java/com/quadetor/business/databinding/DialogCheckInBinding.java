/*
 * Binds the check-in dialog layout's child views to typed final fields, so callers reach each
 * image, text, guideline, animation and progress view without repeated lookups. Callers either
 * inflate the layout through one of the two inflate overloads, both of which end in bind, or hand
 * an already inflated view straight to bind. bind resolves every child by resource ID. It fails on
 * the first one it cannot find, reporting that ID's resource name, and calls the private
 * constructor only after all lookups succeed. A constructed binding therefore never holds a null
 * view. The root is cast to ConstraintLayout and exposed through getRoot.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.quadetor.base.font_style_view.PoetsenOneRegularTextView;
import com.quadetor.base.font_style_view.PoppinsBoldTextView;
import com.quadetor.base.font_style_view.PoppinsExtraBoldTextView;
import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.business.R;

/**
 * Instances are immutable: every view reference is set once in the private constructor. Because
 * the class is final, the only way to obtain one is bind, called directly or through inflate.
 */
public final class DialogCheckInBinding implements ViewBinding {
  /**
   * The top-level view of the bound hierarchy, kept private and reached through getRoot as the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgCheckInCongrataucln;

  @NonNull
  public final AppCompatImageView checkInAwardBg;

  @NonNull
  public final AppCompatImageView checkInGifts7;

  @NonNull
  public final AppCompatImageView checkInGoldPoints;

  @NonNull
  public final AppCompatImageView checkInPoints1;

  @NonNull
  public final AppCompatImageView checkInPoints4;

  @NonNull
  public final AppCompatImageView day2;

  @NonNull
  public final AppCompatImageView day3;

  @NonNull
  public final AppCompatImageView day4;

  @NonNull
  public final AppCompatImageView day5;

  @NonNull
  public final AppCompatImageView day6;

  @NonNull
  public final AppCompatImageView day7;

  @NonNull
  public final PoppinsExtraBoldTextView dayNumber;

  @NonNull
  public final PoppinsMediumTextView dayValue1;

  @NonNull
  public final PoppinsMediumTextView dayValue4;

  @NonNull
  public final PoppinsMediumTextView dayValue7;

  @NonNull
  public final AppCompatImageView dialogClose;

  /**
   * A nested ConstraintLayout found among the root's descendants. It is separate from rootView
   * even though both share a type, so a caller wanting the outer container must use getRoot rather
   * than this field.
   */
  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final PoppinsExtraBoldTextView getDoubleRewards;

  /**
   * The guideline fields are exposed like visible views, so code can read or move guideline
   * positions at runtime. A guideline draws nothing itself; it only positions the views
   * constrained to it.
   */
  @NonNull
  public final Guideline guideHCongrataucln;

  @NonNull
  public final Guideline guideHLavHand;

  @NonNull
  public final Guideline guideHTitleH;

  @NonNull
  public final Guideline guideHTitleV;

  @NonNull
  public final Guideline guideHTvPoints;

  @NonNull
  public final Guideline guideVCheckInPoints1;

  @NonNull
  public final Guideline guideVCheckInPoints4;

  @NonNull
  public final Guideline guideVDay2;

  @NonNull
  public final Guideline guideVDay3;

  @NonNull
  public final Guideline guideVDay4;

  @NonNull
  public final Guideline guideVDay5;

  @NonNull
  public final Guideline guideVDay6;

  @NonNull
  public final Guideline guideVDay7;

  /**
   * The binding only holds this animation view and never starts, stops or configures it, so
   * playback is entirely up to the caller.
   */
  @NonNull
  public final LottieAnimationView lavHand;

  @NonNull
  public final LinearLayout llDay;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ProgressBar progressBarCheckIn;

  @NonNull
  public final PoppinsBoldTextView tvCongrataucln;

  @NonNull
  public final PoetsenOneRegularTextView tvPoints;

  @NonNull
  public final PoetsenOneRegularTextView tvPointsUnit;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   * Many adjacent parameters share a type (fourteen of them are AppCompatImageView), so a swapped
   * argument still compiles. When adding or removing a view, change the field, this parameter
   * list, the assignment and the argument list in bind in the same order.
   */
  private DialogCheckInBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgCheckInCongrataucln, @NonNull AppCompatImageView checkInAwardBg,
      @NonNull AppCompatImageView checkInGifts7, @NonNull AppCompatImageView checkInGoldPoints,
      @NonNull AppCompatImageView checkInPoints1, @NonNull AppCompatImageView checkInPoints4,
      @NonNull AppCompatImageView day2, @NonNull AppCompatImageView day3,
      @NonNull AppCompatImageView day4, @NonNull AppCompatImageView day5,
      @NonNull AppCompatImageView day6, @NonNull AppCompatImageView day7,
      @NonNull PoppinsExtraBoldTextView dayNumber, @NonNull PoppinsMediumTextView dayValue1,
      @NonNull PoppinsMediumTextView dayValue4, @NonNull PoppinsMediumTextView dayValue7,
      @NonNull AppCompatImageView dialogClose, @NonNull ConstraintLayout dialogLayout,
      @NonNull PoppinsExtraBoldTextView getDoubleRewards, @NonNull Guideline guideHCongrataucln,
      @NonNull Guideline guideHLavHand, @NonNull Guideline guideHTitleH,
      @NonNull Guideline guideHTitleV, @NonNull Guideline guideHTvPoints,
      @NonNull Guideline guideVCheckInPoints1, @NonNull Guideline guideVCheckInPoints4,
      @NonNull Guideline guideVDay2, @NonNull Guideline guideVDay3, @NonNull Guideline guideVDay4,
      @NonNull Guideline guideVDay5, @NonNull Guideline guideVDay6, @NonNull Guideline guideVDay7,
      @NonNull LottieAnimationView lavHand, @NonNull LinearLayout llDay,
      @NonNull LinearLayout llTitle, @NonNull ProgressBar progressBarCheckIn,
      @NonNull PoppinsBoldTextView tvCongrataucln, @NonNull PoetsenOneRegularTextView tvPoints,
      @NonNull PoetsenOneRegularTextView tvPointsUnit) {
    // Assignments run in declaration order with no checks of their own; the non-null guarantee
    // rests entirely on bind.
    this.rootView = rootView;
    this.bgCheckInCongrataucln = bgCheckInCongrataucln;
    this.checkInAwardBg = checkInAwardBg;
    this.checkInGifts7 = checkInGifts7;
    this.checkInGoldPoints = checkInGoldPoints;
    this.checkInPoints1 = checkInPoints1;
    this.checkInPoints4 = checkInPoints4;
    this.day2 = day2;
    this.day3 = day3;
    this.day4 = day4;
    this.day5 = day5;
    this.day6 = day6;
    this.day7 = day7;
    this.dayNumber = dayNumber;
    this.dayValue1 = dayValue1;
    this.dayValue4 = dayValue4;
    this.dayValue7 = dayValue7;
    this.dialogClose = dialogClose;
    this.dialogLayout = dialogLayout;
    this.getDoubleRewards = getDoubleRewards;
    this.guideHCongrataucln = guideHCongrataucln;
    this.guideHLavHand = guideHLavHand;
    this.guideHTitleH = guideHTitleH;
    this.guideHTitleV = guideHTitleV;
    this.guideHTvPoints = guideHTvPoints;
    this.guideVCheckInPoints1 = guideVCheckInPoints1;
    this.guideVCheckInPoints4 = guideVCheckInPoints4;
    this.guideVDay2 = guideVDay2;
    this.guideVDay3 = guideVDay3;
    this.guideVDay4 = guideVDay4;
    this.guideVDay5 = guideVDay5;
    this.guideVDay6 = guideVDay6;
    this.guideVDay7 = guideVDay7;
    this.lavHand = lavHand;
    this.llDay = llDay;
    this.llTitle = llTitle;
    this.progressBarCheckIn = progressBarCheckIn;
    this.tvCongrataucln = tvCongrataucln;
    this.tvPoints = tvPoints;
    this.tvPointsUnit = tvPointsUnit;
  }

  /**
   * Returns the stored root, the same object that was passed to bind, on every call; a dialog
   * would use this as its content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. No parent layout params are applied,
   * and the returned root is detached, leaving the caller to attach it.
   */
  @NonNull
  public static DialogCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, whatever the flag says. LayoutInflater.inflate
    // returns the parent instead of the inflated root when attaching, so this keeps bind working
    // on the layout's own root.
    View root = inflater.inflate(R.layout.dialog_check_in, parent, false);
    if (attachToParent) {
      // Attaching happens here by hand instead. If attachToParent is true and parent is null, this
      // call throws NullPointerException before any view lookup runs.
      parent.addView(root);
    }
    // Both inflate paths converge here, so inflated and externally supplied views go through the
    // same checks.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry all 39 required IDs. The root itself is cast to
   * ConstraintLayout only in the final return, so a root of another type fails with
   * ClassCastException, not the missing-view message, and only after every lookup has succeeded.
   */
  @NonNull
  public static DialogCheckInBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Every lookup failure breaks out of this labeled block to the error path after it. The block
    // ends in a return, so control reaches the error path only through a break. Example: if
    // R.id.day_4 is absent, day_2 and day_3 resolve, id is left holding R.id.day_4, and the
    // exception names that entry.
    missingId: {
      id = R.id.bg_check_in_congrataucln;
      // The generic result type is inferred from the variable. If a view with this ID exists but
      // has a different class, the assignment throws ClassCastException instead of taking the null
      // branch.
      AppCompatImageView bgCheckInCongrataucln = ViewBindings.findChildViewById(rootView, id);
      if (bgCheckInCongrataucln == null) {
        break missingId;
      }

      id = R.id.check_in_award_bg;
      AppCompatImageView checkInAwardBg = ViewBindings.findChildViewById(rootView, id);
      if (checkInAwardBg == null) {
        break missingId;
      }

      id = R.id.check_in_gifts_7;
      AppCompatImageView checkInGifts7 = ViewBindings.findChildViewById(rootView, id);
      if (checkInGifts7 == null) {
        break missingId;
      }

      id = R.id.check_in_gold_points;
      AppCompatImageView checkInGoldPoints = ViewBindings.findChildViewById(rootView, id);
      if (checkInGoldPoints == null) {
        break missingId;
      }

      id = R.id.check_in_points_1;
      AppCompatImageView checkInPoints1 = ViewBindings.findChildViewById(rootView, id);
      if (checkInPoints1 == null) {
        break missingId;
      }

      id = R.id.check_in_points_4;
      AppCompatImageView checkInPoints4 = ViewBindings.findChildViewById(rootView, id);
      if (checkInPoints4 == null) {
        break missingId;
      }

      // The day image lookups cover day 2 through day 7 only. There is no day_1 ID among the
      // required views, so adding one to the layout binds nothing unless a field and lookup are
      // added here.
      id = R.id.day_2;
      AppCompatImageView day2 = ViewBindings.findChildViewById(rootView, id);
      if (day2 == null) {
        break missingId;
      }

      id = R.id.day_3;
      AppCompatImageView day3 = ViewBindings.findChildViewById(rootView, id);
      if (day3 == null) {
        break missingId;
      }

      id = R.id.day_4;
      AppCompatImageView day4 = ViewBindings.findChildViewById(rootView, id);
      if (day4 == null) {
        break missingId;
      }

      id = R.id.day_5;
      AppCompatImageView day5 = ViewBindings.findChildViewById(rootView, id);
      if (day5 == null) {
        break missingId;
      }

      id = R.id.day_6;
      AppCompatImageView day6 = ViewBindings.findChildViewById(rootView, id);
      if (day6 == null) {
        break missingId;
      }

      id = R.id.day_7;
      AppCompatImageView day7 = ViewBindings.findChildViewById(rootView, id);
      if (day7 == null) {
        break missingId;
      }

      id = R.id.day_number;
      PoppinsExtraBoldTextView dayNumber = ViewBindings.findChildViewById(rootView, id);
      if (dayNumber == null) {
        break missingId;
      }

      // The text lookups resolve only the value labels for the first, fourth and seventh
      // positions; other positions have no text field in this binding.
      id = R.id.day_value1;
      PoppinsMediumTextView dayValue1 = ViewBindings.findChildViewById(rootView, id);
      if (dayValue1 == null) {
        break missingId;
      }

      id = R.id.day_value4;
      PoppinsMediumTextView dayValue4 = ViewBindings.findChildViewById(rootView, id);
      if (dayValue4 == null) {
        break missingId;
      }

      id = R.id.day_value7;
      PoppinsMediumTextView dayValue7 = ViewBindings.findChildViewById(rootView, id);
      if (dayValue7 == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      AppCompatImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      // The nested layout is required like every other view, so a layout variant that flattens it
      // fails binding with this ID in the message.
      ConstraintLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.get_double_rewards;
      PoppinsExtraBoldTextView getDoubleRewards = ViewBindings.findChildViewById(rootView, id);
      if (getDoubleRewards == null) {
        break missingId;
      }

      id = R.id.guide_h_congrataucln;
      // Guidelines are looked up exactly like visible views. A layout missing any guideline fails
      // binding just as hard as one missing an image or text.
      Guideline guideHCongrataucln = ViewBindings.findChildViewById(rootView, id);
      if (guideHCongrataucln == null) {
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

      id = R.id.guide_h_title_v;
      Guideline guideHTitleV = ViewBindings.findChildViewById(rootView, id);
      if (guideHTitleV == null) {
        break missingId;
      }

      id = R.id.guide_h_tv_points;
      Guideline guideHTvPoints = ViewBindings.findChildViewById(rootView, id);
      if (guideHTvPoints == null) {
        break missingId;
      }

      id = R.id.guide_v_check_in_points_1;
      Guideline guideVCheckInPoints1 = ViewBindings.findChildViewById(rootView, id);
      if (guideVCheckInPoints1 == null) {
        break missingId;
      }

      id = R.id.guide_v_check_in_points_4;
      Guideline guideVCheckInPoints4 = ViewBindings.findChildViewById(rootView, id);
      if (guideVCheckInPoints4 == null) {
        break missingId;
      }

      id = R.id.guide_v_day_2;
      Guideline guideVDay2 = ViewBindings.findChildViewById(rootView, id);
      if (guideVDay2 == null) {
        break missingId;
      }

      id = R.id.guide_v_day_3;
      Guideline guideVDay3 = ViewBindings.findChildViewById(rootView, id);
      if (guideVDay3 == null) {
        break missingId;
      }

      id = R.id.guide_v_day_4;
      Guideline guideVDay4 = ViewBindings.findChildViewById(rootView, id);
      if (guideVDay4 == null) {
        break missingId;
      }

      id = R.id.guide_v_day_5;
      Guideline guideVDay5 = ViewBindings.findChildViewById(rootView, id);
      if (guideVDay5 == null) {
        break missingId;
      }

      id = R.id.guide_v_day_6;
      Guideline guideVDay6 = ViewBindings.findChildViewById(rootView, id);
      if (guideVDay6 == null) {
        break missingId;
      }

      id = R.id.guide_v_day_7;
      Guideline guideVDay7 = ViewBindings.findChildViewById(rootView, id);
      if (guideVDay7 == null) {
        break missingId;
      }

      id = R.id.lav_hand;
      // The Lottie class must be the concrete type at this ID; a plain image view there would
      // cause a ClassCastException on assignment.
      LottieAnimationView lavHand = ViewBindings.findChildViewById(rootView, id);
      if (lavHand == null) {
        break missingId;
      }

      id = R.id.ll_day;
      LinearLayout llDay = ViewBindings.findChildViewById(rootView, id);
      if (llDay == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar_check_in;
      // The progress bar is checked near the end, so an earlier missing view is reported first
      // even when this one is also absent.
      ProgressBar progressBarCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCheckIn == null) {
        break missingId;
      }

      id = R.id.tv_congrataucln;
      PoppinsBoldTextView tvCongrataucln = ViewBindings.findChildViewById(rootView, id);
      if (tvCongrataucln == null) {
        break missingId;
      }

      id = R.id.tv_points;
      PoetsenOneRegularTextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      // This is the last required lookup. Passing it means every ID from bg_check_in_congrataucln
      // onward resolved.
      id = R.id.tv_points_unit;
      PoetsenOneRegularTextView tvPointsUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsUnit == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups, so a wrong root type is detected last.
      return new DialogCheckInBinding((ConstraintLayout) rootView, bgCheckInCongrataucln,
          checkInAwardBg, checkInGifts7, checkInGoldPoints, checkInPoints1, checkInPoints4, day2,
          day3, day4, day5, day6, day7, dayNumber, dayValue1, dayValue4, dayValue7, dialogClose,
          dialogLayout, getDoubleRewards, guideHCongrataucln, guideHLavHand, guideHTitleH,
          guideHTitleV, guideHTvPoints, guideVCheckInPoints1, guideVCheckInPoints4, guideVDay2,
          guideVDay3, guideVDay4, guideVDay5, guideVDay6, guideVDay7, lavHand, llDay, llTitle,
          progressBarCheckIn, tvCongrataucln, tvPoints, tvPointsUnit);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message. It
    // throws Resources.NotFoundException if the ID is unknown to the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name tells the caller which required view was
    // absent. No binding object is returned in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
