/*
 * Builds a typed holder for the daily check-in panel's views. `inflate` adds the layout's content
 * straight into a caller-supplied parent, then hands that parent to `bind`. `bind` looks up
 * fourteen views by ID beneath the parent and passes them to a private constructor. All lookups
 * share one `id` variable and a labeled block, so the first absent view ends the search and is
 * reported by resource name in a NullPointerException. Callers get either a binding with every
 * field filled or an exception, never a partial object.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsBoldTextView;
import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.business.R;
import com.quadetor.business.widget.GiftsCheckInGetRewardsView;

public final class ViewGiftsDailyCheckInBinding implements ViewBinding {
  /**
   * Holds the view passed to `bind`; when the binding comes from `inflate`, this is the caller's
   * parent container rather than a view created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clRemind;

  @NonNull
  public final PoppinsRegularTextView cleanReminder;

  @NonNull
  public final PoppinsBoldTextView continuousDay;

  @NonNull
  public final PoppinsBoldTextView continuousSum;

  /**
   * Typed as a custom widget, so if the view under `get_rewards` is some other class, the
   * assignment in `bind` fails with a ClassCastException instead of reaching the null check.
   */
  @NonNull
  public final GiftsCheckInGetRewardsView getRewards;

  @NonNull
  public final AppCompatImageView iconSignInTip;

  @NonNull
  public final LinearLayout llCheckInStreak;

  @NonNull
  public final LinearLayout llContinuousTip;

  @NonNull
  public final ConstraintLayout llSignInReminder;

  @NonNull
  public final RecyclerView rvCheckIn;

  @NonNull
  public final Switch switchRemind;

  @NonNull
  public final PoppinsBoldTextView titleDailyCheckIn;

  @NonNull
  public final PoppinsMediumTextView tvRemind;

  @NonNull
  public final PoppinsRegularTextView tvSignTitleSub;

  /**
   * Private, so `bind` is the only way in, and it calls this only after all fourteen lookups
   * returned non-null.
   */
  private ViewGiftsDailyCheckInBinding(@NonNull View rootView, @NonNull ConstraintLayout clRemind,
      @NonNull PoppinsRegularTextView cleanReminder, @NonNull PoppinsBoldTextView continuousDay,
      @NonNull PoppinsBoldTextView continuousSum, @NonNull GiftsCheckInGetRewardsView getRewards,
      @NonNull AppCompatImageView iconSignInTip, @NonNull LinearLayout llCheckInStreak,
      @NonNull LinearLayout llContinuousTip, @NonNull ConstraintLayout llSignInReminder,
      @NonNull RecyclerView rvCheckIn, @NonNull Switch switchRemind,
      @NonNull PoppinsBoldTextView titleDailyCheckIn, @NonNull PoppinsMediumTextView tvRemind,
      @NonNull PoppinsRegularTextView tvSignTitleSub) {
    this.rootView = rootView;
    this.clRemind = clRemind;
    this.cleanReminder = cleanReminder;
    this.continuousDay = continuousDay;
    this.continuousSum = continuousSum;
    this.getRewards = getRewards;
    this.iconSignInTip = iconSignInTip;
    this.llCheckInStreak = llCheckInStreak;
    this.llContinuousTip = llContinuousTip;
    this.llSignInReminder = llSignInReminder;
    this.rvCheckIn = rvCheckIn;
    this.switchRemind = switchRemind;
    this.titleDailyCheckIn = titleDailyCheckIn;
    this.tvRemind = tvRemind;
    this.tvSignTitleSub = tvSignTitleSub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftsDailyCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The `@NonNull` annotation is not checked at run time, so a null parent is rejected here with
    // a named exception before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument `inflate` attaches the inflated content to parent;
    // its return value is dropped because `bind` works from parent itself.
    inflater.inflate(R.layout.view_gifts_daily_check_in, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewGiftsDailyCheckInBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can still read the ID of the lookup
    // that failed.
    int id;
    missingId: {
      id = R.id.cl_remind;
      // `findChildViewById` searches the children of `rootView` and their subtrees, not `rootView`
      // itself, and returns null when nothing matches.
      ConstraintLayout clRemind = ViewBindings.findChildViewById(rootView, id);
      if (clRemind == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first gap: if both `clean_reminder` and
      // `rv_check_in` were absent, only `clean_reminder` would be named.
      id = R.id.clean_reminder;
      PoppinsRegularTextView cleanReminder = ViewBindings.findChildViewById(rootView, id);
      if (cleanReminder == null) {
        break missingId;
      }

      id = R.id.continuous_day;
      PoppinsBoldTextView continuousDay = ViewBindings.findChildViewById(rootView, id);
      if (continuousDay == null) {
        break missingId;
      }

      id = R.id.continuous_sum;
      PoppinsBoldTextView continuousSum = ViewBindings.findChildViewById(rootView, id);
      if (continuousSum == null) {
        break missingId;
      }

      id = R.id.get_rewards;
      GiftsCheckInGetRewardsView getRewards = ViewBindings.findChildViewById(rootView, id);
      if (getRewards == null) {
        break missingId;
      }

      id = R.id.icon_sign_in_tip;
      AppCompatImageView iconSignInTip = ViewBindings.findChildViewById(rootView, id);
      if (iconSignInTip == null) {
        break missingId;
      }

      id = R.id.ll_check_in_streak;
      LinearLayout llCheckInStreak = ViewBindings.findChildViewById(rootView, id);
      if (llCheckInStreak == null) {
        break missingId;
      }

      id = R.id.ll_continuous_tip;
      LinearLayout llContinuousTip = ViewBindings.findChildViewById(rootView, id);
      if (llContinuousTip == null) {
        break missingId;
      }

      id = R.id.ll_sign_in_reminder;
      ConstraintLayout llSignInReminder = ViewBindings.findChildViewById(rootView, id);
      if (llSignInReminder == null) {
        break missingId;
      }

      id = R.id.rv_check_in;
      RecyclerView rvCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckIn == null) {
        break missingId;
      }

      id = R.id.switch_remind;
      Switch switchRemind = ViewBindings.findChildViewById(rootView, id);
      if (switchRemind == null) {
        break missingId;
      }

      id = R.id.title_daily_check_in;
      PoppinsBoldTextView titleDailyCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (titleDailyCheckIn == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      PoppinsMediumTextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_sign_title_sub;
      PoppinsRegularTextView tvSignTitleSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTitleSub == null) {
        break missingId;
      }

      return new ViewGiftsDailyCheckInBinding(rootView, clRemind, cleanReminder, continuousDay,
          continuousSum, getRewards, iconSignInTip, llCheckInStreak, llContinuousTip,
          llSignInReminder, rvCheckIn, switchRemind, titleDailyCheckIn, tvRemind, tvSignTitleSub);
    }
    // Reached only by a break, with `id` still set to the absent view's ID; `getResourceName`
    // turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
