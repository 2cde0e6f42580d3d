/*
 * Binds R.layout.layout_sign_n_days_straight_view into a container supplied by the caller rather
 * than creating a standalone root. inflate adds the layout's views to parent and then calls bind
 * on parent, so the binding's root is that container and the six child views are searched for
 * beneath it. bind checks the ids one by one and returns only when all six resolve. Otherwise it
 * throws, naming the first missing id. getRoot returns a plain View, so no particular container
 * type is required.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;

public final class LayoutSignNDaysStraightViewBinding implements ViewBinding {
  /**
   * The container passed to bind. When the binding comes from inflate, this is the caller's
   * parent, not a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView iconMissionSignInMission;

  @NonNull
  public final LinearLayout layoutContinuousDay;

  @NonNull
  public final LinearLayout layoutContinuousDayGet;

  @NonNull
  public final ConstraintLayout layoutStraight;

  @NonNull
  public final PoppinsSemiBoldTextView tvContinuousDay;

  @NonNull
  public final PoppinsRegularTextView tvStraight;

  private LayoutSignNDaysStraightViewBinding(@NonNull View rootView,
      @NonNull AppCompatImageView iconMissionSignInMission,
      @NonNull LinearLayout layoutContinuousDay, @NonNull LinearLayout layoutContinuousDayGet,
      @NonNull ConstraintLayout layoutStraight, @NonNull PoppinsSemiBoldTextView tvContinuousDay,
      @NonNull PoppinsRegularTextView tvStraight) {
    this.rootView = rootView;
    this.iconMissionSignInMission = iconMissionSignInMission;
    this.layoutContinuousDay = layoutContinuousDay;
    this.layoutContinuousDayGet = layoutContinuousDayGet;
    this.layoutStraight = layoutStraight;
    this.tvContinuousDay = tvContinuousDay;
    this.tvStraight = tvStraight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignNDaysStraightViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the views are inflated into it and it becomes the binding's root.
    // A null argument is therefore rejected at once with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent, and that attachment is what lets
    // bind(parent) find the new children.
    inflater.inflate(R.layout.layout_sign_n_days_straight_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSignNDaysStraightViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Six lookups run in a fixed order. For example, if layout_straight is missing, the three
    // earlier views are found, id is left at R.id.layout_straight, and that name goes into the
    // exception.
    missingId: {
      id = R.id.icon_mission_sign_in_mission;
      AppCompatImageView iconMissionSignInMission = ViewBindings.findChildViewById(rootView, id);
      if (iconMissionSignInMission == null) {
        break missingId;
      }

      id = R.id.layout_continuous_day;
      LinearLayout layoutContinuousDay = ViewBindings.findChildViewById(rootView, id);
      if (layoutContinuousDay == null) {
        break missingId;
      }

      id = R.id.layout_continuous_day_get;
      LinearLayout layoutContinuousDayGet = ViewBindings.findChildViewById(rootView, id);
      if (layoutContinuousDayGet == null) {
        break missingId;
      }

      id = R.id.layout_straight;
      ConstraintLayout layoutStraight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStraight == null) {
        break missingId;
      }

      id = R.id.tv_continuous_day;
      PoppinsSemiBoldTextView tvContinuousDay = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuousDay == null) {
        break missingId;
      }

      id = R.id.tv_straight;
      PoppinsRegularTextView tvStraight = ViewBindings.findChildViewById(rootView, id);
      if (tvStraight == null) {
        break missingId;
      }

      // rootView is kept as a plain View, so bind accepts any container type here without a cast.
      return new LayoutSignNDaysStraightViewBinding(rootView, iconMissionSignInMission,
          layoutContinuousDay, layoutContinuousDayGet, layoutStraight, tvContinuousDay, tvStraight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
