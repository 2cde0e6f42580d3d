/*
 * Binds the gifts screen's layout, whose root is a RelativeLayout, to typed fields for its
 * check-in, points, banner, mission and reward views. inflate builds the tree from the layout and
 * passes it to bind. bind looks up twelve children by id in a fixed order and either constructs
 * the holder or throws an exception naming the first id it did not find. The root is cast only
 * after every lookup has succeeded.
 */
package com.quadetor.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsBoldTextView;
import com.quadetor.business.widget.CustomTitleBar;
import com.quadetor.business.widget.gifts.GiftsDailyCheckInView;
import com.quadetor.business.widget.gifts.GiftsSuspendView;
import com.quadetor.business.widget.gifts.ReadingRewardsView;
import com.quadetor.business.widget.refresh.SmartFrameLayout;
import com.quadetor.novel.R;
import com.widget.bannerview.BannerViewPager;

/**
 * Each field is final and set once from bind, so the holder always refers to the views of a single
 * inflated tree.
 */
public final class FragmentGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GiftsDailyCheckInView dailyCheckIn;

  @NonNull
  public final FrameLayout flContainerFullNativeGifts;

  @NonNull
  public final SmartFrameLayout giftSmartLayout;

  /**
   * One of two BannerViewPager fields. Each is bound to its own id, so giftsBanner and recBanner
   * are separate pagers.
   */
  @NonNull
  public final BannerViewPager giftsBanner;

  @NonNull
  public final GiftsSuspendView giftsPoints;

  @NonNull
  public final ConstraintLayout layoutGiftsControlCenter;

  @NonNull
  public final LinearLayout layoutRootLlMission;

  @NonNull
  public final RecyclerView newUserRewardRv;

  @NonNull
  public final BannerViewPager recBanner;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final PoppinsBoldTextView tvTaskTitle;

  @NonNull
  public final ReadingRewardsView viewReadingRewards;

  /**
   * Private, so instances exist only once bind has found all twelve children.
   */
  private FragmentGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull GiftsDailyCheckInView dailyCheckIn,
      @NonNull FrameLayout flContainerFullNativeGifts,
      @NonNull SmartFrameLayout giftSmartLayout, @NonNull BannerViewPager giftsBanner,
      @NonNull GiftsSuspendView giftsPoints, @NonNull ConstraintLayout layoutGiftsControlCenter,
      @NonNull LinearLayout layoutRootLlMission, @NonNull RecyclerView newUserRewardRv,
      @NonNull BannerViewPager recBanner, @NonNull CustomTitleBar titleBar,
      @NonNull PoppinsBoldTextView tvTaskTitle, @NonNull ReadingRewardsView viewReadingRewards) {
    this.rootView = rootView;
    this.dailyCheckIn = dailyCheckIn;
    this.flContainerFullNativeGifts = flContainerFullNativeGifts;
    this.giftSmartLayout = giftSmartLayout;
    this.giftsBanner = giftsBanner;
    this.giftsPoints = giftsPoints;
    this.layoutGiftsControlCenter = layoutGiftsControlCenter;
    this.layoutRootLlMission = layoutRootLlMission;
    this.newUserRewardRv = newUserRewardRv;
    this.recBanner = recBanner;
    this.titleBar = titleBar;
    this.tvTaskTitle = tvTaskTitle;
    this.viewReadingRewards = viewReadingRewards;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, which runs only when asked and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.daily_check_in;
      // The first of twelve lookups in field order. For example, if daily_check_in exists but
      // gift_smart_layout does not, the block exits there and the error names gift_smart_layout.
      GiftsDailyCheckInView dailyCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (dailyCheckIn == null) {
        break missingId;
      }

      id = R.id.fl_container_full_native_gifts;
      FrameLayout flContainerFullNativeGifts = ViewBindings.findChildViewById(rootView, id);
      if (flContainerFullNativeGifts == null) {
        break missingId;
      }

      id = R.id.gift_smart_layout;
      SmartFrameLayout giftSmartLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftSmartLayout == null) {
        break missingId;
      }

      id = R.id.gifts_banner;
      BannerViewPager giftsBanner = ViewBindings.findChildViewById(rootView, id);
      if (giftsBanner == null) {
        break missingId;
      }

      id = R.id.gifts_points;
      GiftsSuspendView giftsPoints = ViewBindings.findChildViewById(rootView, id);
      if (giftsPoints == null) {
        break missingId;
      }

      id = R.id.layout_gifts_control_center;
      ConstraintLayout layoutGiftsControlCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutGiftsControlCenter == null) {
        break missingId;
      }

      id = R.id.layout_root_ll_mission;
      LinearLayout layoutRootLlMission = ViewBindings.findChildViewById(rootView, id);
      if (layoutRootLlMission == null) {
        break missingId;
      }

      id = R.id.new_user_reward_rv;
      RecyclerView newUserRewardRv = ViewBindings.findChildViewById(rootView, id);
      if (newUserRewardRv == null) {
        break missingId;
      }

      id = R.id.rec_banner;
      // Found separately from gifts_banner, so a missing rec_banner is reported by its own id even
      // when the other banner exists.
      BannerViewPager recBanner = ViewBindings.findChildViewById(rootView, id);
      if (recBanner == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      PoppinsBoldTextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      id = R.id.view_reading_rewards;
      // The last lookup; passing it means every child the constructor needs is present.
      ReadingRewardsView viewReadingRewards = ViewBindings.findChildViewById(rootView, id);
      if (viewReadingRewards == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout, which
      // happens only after all children were found.
      return new FragmentGiftBinding((RelativeLayout) rootView, dailyCheckIn,
          flContainerFullNativeGifts, giftSmartLayout, giftsBanner, giftsPoints,
          layoutGiftsControlCenter, layoutRootLlMission, newUserRewardRv, recBanner, titleBar,
          tvTaskTitle, viewReadingRewards);
    }
    // The id kept from the failed step gives the full resource name, so the message points at the
    // exact view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
