/*
 * Builds a typed holder for the views of the fragment_me layout, whose root is a
 * NotifyNestedScrollView. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up ten child views by id in a fixed order and hands them, with the root, to the
 * private constructor. Each field is final and set only there, so a returned binding holds a
 * non-null view in every field. If the layout lacks any of the ids, bind throws instead of
 * returning a partial binding.
 */
package com.quadetor.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.business.widget.NotifyNestedScrollView;
import com.quadetor.business.widget.me.MeItemInboxView;
import com.quadetor.business.widget.me.MeItemView;
import com.quadetor.business.widget.me.MeMemberTopView;
import com.quadetor.novel.R;

public final class FragmentMeBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and reached only through getRoot.
   */
  @NonNull
  private final NotifyNestedScrollView rootView;

  @NonNull
  public final MeItemView earnRewardsItem;

  @NonNull
  public final MeItemView feedbackItem;

  @NonNull
  public final AppCompatImageView imgTopBg;

  @NonNull
  public final MeItemInboxView inboxItem;

  @NonNull
  public final MeItemView joinOurCommunityItem;

  @NonNull
  public final Space layoutSpace;

  @NonNull
  public final LinearLayout llMeIn;

  @NonNull
  public final MeMemberTopView meMemberTopView;

  @NonNull
  public final MeItemView qaItem;

  @NonNull
  public final MeItemView settingItem;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. It stores its
   * arguments without further checks.
   */
  private FragmentMeBinding(@NonNull NotifyNestedScrollView rootView,
      @NonNull MeItemView earnRewardsItem, @NonNull MeItemView feedbackItem,
      @NonNull AppCompatImageView imgTopBg, @NonNull MeItemInboxView inboxItem,
      @NonNull MeItemView joinOurCommunityItem, @NonNull Space layoutSpace,
      @NonNull LinearLayout llMeIn, @NonNull MeMemberTopView meMemberTopView,
      @NonNull MeItemView qaItem, @NonNull MeItemView settingItem) {
    this.rootView = rootView;
    this.earnRewardsItem = earnRewardsItem;
    this.feedbackItem = feedbackItem;
    this.imgTopBg = imgTopBg;
    this.inboxItem = inboxItem;
    this.joinOurCommunityItem = joinOurCommunityItem;
    this.layoutSpace = layoutSpace;
    this.llMeIn = llMeIn;
    this.meMemberTopView = meMemberTopView;
    this.qaItem = qaItem;
    this.settingItem = settingItem;
  }

  @Override
  @NonNull
  public NotifyNestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. The parent only supplies layout params here, and
    // the returned view is the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a failed lookup in bind leaves the root already added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if earn_rewards_item is found but feedback_item is not, id is R.id.feedback_item
    // when the break fires. The break skips the constructor call and lands on the resource-name
    // lookup below.
    missingId: {
      id = R.id.earn_rewards_item;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // id. The result is cast to the declared type, so a view of another class under this id
      // throws ClassCastException.
      MeItemView earnRewardsItem = ViewBindings.findChildViewById(rootView, id);
      if (earnRewardsItem == null) {
        break missingId;
      }

      id = R.id.feedback_item;
      MeItemView feedbackItem = ViewBindings.findChildViewById(rootView, id);
      if (feedbackItem == null) {
        break missingId;
      }

      id = R.id.img_top_bg;
      AppCompatImageView imgTopBg = ViewBindings.findChildViewById(rootView, id);
      if (imgTopBg == null) {
        break missingId;
      }

      id = R.id.inbox_item;
      MeItemInboxView inboxItem = ViewBindings.findChildViewById(rootView, id);
      if (inboxItem == null) {
        break missingId;
      }

      id = R.id.join_our_community_item;
      MeItemView joinOurCommunityItem = ViewBindings.findChildViewById(rootView, id);
      if (joinOurCommunityItem == null) {
        break missingId;
      }

      id = R.id.layout_space;
      Space layoutSpace = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpace == null) {
        break missingId;
      }

      id = R.id.ll_me_in;
      LinearLayout llMeIn = ViewBindings.findChildViewById(rootView, id);
      if (llMeIn == null) {
        break missingId;
      }

      id = R.id.me_member_top_view;
      MeMemberTopView meMemberTopView = ViewBindings.findChildViewById(rootView, id);
      if (meMemberTopView == null) {
        break missingId;
      }

      id = R.id.qa_item;
      MeItemView qaItem = ViewBindings.findChildViewById(rootView, id);
      if (qaItem == null) {
        break missingId;
      }

      id = R.id.setting_item;
      MeItemView settingItem = ViewBindings.findChildViewById(rootView, id);
      if (settingItem == null) {
        break missingId;
      }

      // Requires the layout root to be a NotifyNestedScrollView; any other root type throws
      // ClassCastException here, after all ten lookups have passed.
      return new FragmentMeBinding((NotifyNestedScrollView) rootView, earnRewardsItem, feedbackItem,
          imgTopBg, inboxItem, joinOurCommunityItem, layoutSpace, llMeIn, meMemberTopView, qaItem,
          settingItem);
    }
    // Turns the numeric id into its full name of the form package:id/entry, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
