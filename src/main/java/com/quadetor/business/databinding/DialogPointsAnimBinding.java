/*
 * Binds the R.layout.dialog_points_anim layout to seven typed child references plus its
 * ConstraintLayout root. The inflate overloads build the tree and pass its root to bind. bind
 * looks up the children in a fixed order and stops at the first id it cannot find; otherwise it
 * hands all of them to the private constructor. The view type each lookup expects comes from the
 * declared local type. A child whose class differs in the layout fails with a ClassCastException
 * at the assignment rather than being bound as the wrong kind of view.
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

import com.quadetor.base.font_style_view.DINAlternateBoldTextView;
import com.quadetor.base.font_style_view.PoetsenOneRegularTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.business.R;

public final class DialogPointsAnimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icPoints;

  @NonNull
  public final LinearLayout llPoints;

  @NonNull
  public final AppCompatImageView startLocation;

  @NonNull
  public final PoppinsRegularTextView tvMyPoints;

  @NonNull
  public final DINAlternateBoldTextView tvPoints;

  @NonNull
  public final PoetsenOneRegularTextView tvPointsUnit;

  @NonNull
  public final PoetsenOneRegularTextView tvPointsValue;

  private DialogPointsAnimBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icPoints, @NonNull LinearLayout llPoints,
      @NonNull AppCompatImageView startLocation, @NonNull PoppinsRegularTextView tvMyPoints,
      @NonNull DINAlternateBoldTextView tvPoints, @NonNull PoetsenOneRegularTextView tvPointsUnit,
      @NonNull PoetsenOneRegularTextView tvPointsValue) {
    this.rootView = rootView;
    this.icPoints = icPoints;
    this.llPoints = llPoints;
    this.startLocation = startLocation;
    this.tvMyPoints = tvMyPoints;
    this.tvPoints = tvPoints;
    this.tvPointsUnit = tvPointsUnit;
    this.tvPointsValue = tvPointsValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPointsAnimBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, so the root gets no layout parameters
    // from a container until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPointsAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false yields the layout's own root with
    // parent-derived layout parameters. The addView below then attaches it, and that path needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_points_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPointsAnimBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ic_points;
      AppCompatImageView icPoints = ViewBindings.findChildViewById(rootView, id);
      if (icPoints == null) {
        break missingId;
      }

      id = R.id.ll_points;
      LinearLayout llPoints = ViewBindings.findChildViewById(rootView, id);
      if (llPoints == null) {
        break missingId;
      }

      id = R.id.start_location;
      AppCompatImageView startLocation = ViewBindings.findChildViewById(rootView, id);
      if (startLocation == null) {
        break missingId;
      }

      id = R.id.tv_my_points;
      PoppinsRegularTextView tvMyPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPoints == null) {
        break missingId;
      }

      id = R.id.tv_points;
      DINAlternateBoldTextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_points_unit;
      PoetsenOneRegularTextView tvPointsUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsUnit == null) {
        break missingId;
      }

      id = R.id.tv_points_value;
      PoetsenOneRegularTextView tvPointsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsValue == null) {
        break missingId;
      }

      // The cast succeeds only if the tree's root is a ConstraintLayout; any other root type
      // throws ClassCastException here even when every child was found.
      return new DialogPointsAnimBinding((ConstraintLayout) rootView, icPoints, llPoints,
          startLocation, tvMyPoints, tvPoints, tvPointsUnit, tvPointsValue);
    }
    // Reached only through a break, when id still holds the lookup that failed. For example, if
    // ic_points and ll_points are found but start_location is not, the message carries the
    // resource name of R.id.start_location.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
