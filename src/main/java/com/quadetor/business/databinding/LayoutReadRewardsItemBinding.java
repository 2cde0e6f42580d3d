/*
 * Holds final references to the eight child views of one reward task row, so callers reach them
 * without repeated id lookups. Both inflate overloads end in bind, which looks up each id in a
 * fixed order and builds the binding only when every view is found. The first id that finds
 * nothing ends the lookup and is reported by resource name in a NullPointerException, so a layout
 * that drops or renames one of these ids fails at bind time.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;

public final class LayoutReadRewardsItemBinding implements ViewBinding {
  /**
   * Root of the row and the value getRoot returns; bind casts the view it is given to
   * ConstraintLayout, so a different root type throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgIconTask;

  @NonNull
  public final AppCompatImageView iconReward;

  @NonNull
  public final AppCompatImageView iconTackLeft;

  @NonNull
  public final LinearLayout layoutTaskReward;

  @NonNull
  public final PoppinsSemiBoldTextView tvGoRead;

  @NonNull
  public final PoppinsRegularTextView tvRewardNumber;

  @NonNull
  public final PoppinsMediumTextView tvTaskName;

  @NonNull
  public final View viewLine;

  private LayoutReadRewardsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgIconTask, @NonNull AppCompatImageView iconReward,
      @NonNull AppCompatImageView iconTackLeft, @NonNull LinearLayout layoutTaskReward,
      @NonNull PoppinsSemiBoldTextView tvGoRead, @NonNull PoppinsRegularTextView tvRewardNumber,
      @NonNull PoppinsMediumTextView tvTaskName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.bgIconTask = bgIconTask;
    this.iconReward = iconReward;
    this.iconTackLeft = iconTackLeft;
    this.layoutTaskReward = layoutTaskReward;
    this.tvGoRead = tvGoRead;
    this.tvRewardNumber = tvRewardNumber;
    this.tvTaskName = tvTaskName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReadRewardsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must place getRoot() into a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadRewardsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it;
    // attach stays false so the returned view is the row's own root, not the parent.
    View root = inflater.inflate(R.layout.layout_read_rewards_item, parent, false);
    // Attaching here keeps getRoot() pointing at the row; when attachToParent is true, parent must
    // be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReadRewardsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so breaking out of this block leaves id naming the
    // first view not found, and ids after it are never checked.
    missingId: {
      id = R.id.bg_icon_task;
      AppCompatImageView bgIconTask = ViewBindings.findChildViewById(rootView, id);
      if (bgIconTask == null) {
        break missingId;
      }

      id = R.id.icon_reward;
      AppCompatImageView iconReward = ViewBindings.findChildViewById(rootView, id);
      if (iconReward == null) {
        break missingId;
      }

      id = R.id.icon_tack_left;
      AppCompatImageView iconTackLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconTackLeft == null) {
        break missingId;
      }

      id = R.id.layout_task_reward;
      LinearLayout layoutTaskReward = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaskReward == null) {
        break missingId;
      }

      id = R.id.tv_go_read;
      PoppinsSemiBoldTextView tvGoRead = ViewBindings.findChildViewById(rootView, id);
      if (tvGoRead == null) {
        break missingId;
      }

      id = R.id.tv_reward_number;
      PoppinsRegularTextView tvRewardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardNumber == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      PoppinsMediumTextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new LayoutReadRewardsItemBinding((ConstraintLayout) rootView, bgIconTask, iconReward,
          iconTackLeft, layoutTaskReward, tvGoRead, tvRewardNumber, tvTaskName, viewLine);
    }
    // getResourceName gives the package:type/entry form, so with icon_reward missing the message
    // ends in ":id/icon_reward" instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
