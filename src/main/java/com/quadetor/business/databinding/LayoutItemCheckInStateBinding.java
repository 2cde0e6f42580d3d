/*
 * Binds the layout_item_check_in_state layout. Its ConstraintLayout root holds a state icon, a
 * points label, a regain label, an inner ConstraintLayout cl_item_check_in and a day label. The
 * inflate overloads produce the view tree and call bind, which must find all five ids under the
 * root before it builds the binding. The first absent id ends the search and is reported in a
 * NullPointerException.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;

public final class LayoutItemCheckInStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView checkIconState;

  @NonNull
  public final PoppinsMediumTextView checkInPoints;

  @NonNull
  public final PoppinsSemiBoldTextView checkInRegain;

  /**
   * This view is looked up among the root's descendants by cl_item_check_in, so it is a separate
   * view from rootView even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout clItemCheckIn;

  @NonNull
  public final PoppinsMediumTextView day;

  private LayoutItemCheckInStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView checkIconState, @NonNull PoppinsMediumTextView checkInPoints,
      @NonNull PoppinsSemiBoldTextView checkInRegain, @NonNull ConstraintLayout clItemCheckIn,
      @NonNull PoppinsMediumTextView day) {
    this.rootView = rootView;
    this.checkIconState = checkIconState;
    this.checkInPoints = checkInPoints;
    this.checkInRegain = checkInRegain;
    this.clItemCheckIn = clItemCheckIn;
    this.day = day;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCheckInStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCheckInStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the third argument stays false so that inflate
    // returns this layout's root, not the parent.
    View root = inflater.inflate(R.layout.layout_item_check_in_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCheckInStateBinding bind(@NonNull View rootView) {
    // On a missing child, id is left holding the id that was not found.
    int id;
    missingId: {
      id = R.id.check_icon_state;
      AppCompatImageView checkIconState = ViewBindings.findChildViewById(rootView, id);
      if (checkIconState == null) {
        break missingId;
      }

      id = R.id.check_in_points;
      PoppinsMediumTextView checkInPoints = ViewBindings.findChildViewById(rootView, id);
      if (checkInPoints == null) {
        break missingId;
      }

      id = R.id.check_in_regain;
      PoppinsSemiBoldTextView checkInRegain = ViewBindings.findChildViewById(rootView, id);
      if (checkInRegain == null) {
        break missingId;
      }

      // The nested container is checked fourth, after the three leaf views, so a layout missing
      // both it and day reports cl_item_check_in.
      id = R.id.cl_item_check_in;
      ConstraintLayout clItemCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (clItemCheckIn == null) {
        break missingId;
      }

      id = R.id.day;
      PoppinsMediumTextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      return new LayoutItemCheckInStateBinding((ConstraintLayout) rootView, checkIconState,
          checkInPoints, checkInRegain, clItemCheckIn, day);
    }
    // This is reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
