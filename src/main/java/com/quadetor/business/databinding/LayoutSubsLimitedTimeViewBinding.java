/*
 * Binds a countdown strip made of two mask images, a row layout, and bold texts for hours,
 * minutes, seconds, their units and a label. inflate attaches the layout's views directly to the
 * caller's parent and binds the parent, so the binding's root is that parent. bind resolves nine
 * required children in a fixed order and throws on the first one absent, naming it. All nine must
 * be present for an instance to exist.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.MontserratBoldTextView;
import com.quadetor.business.R;

public final class LayoutSubsLimitedTimeViewBinding implements ViewBinding {
  /**
   * Holds the view given to bind; after inflate this is the caller's parent rather than a view
   * created by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView icSubMaskEnd;

  @NonNull
  public final AppCompatImageView icSubMaskStart;

  @NonNull
  public final LinearLayout llLimitedTime;

  @NonNull
  public final MontserratBoldTextView tvHour;

  @NonNull
  public final MontserratBoldTextView tvHourUnit;

  @NonNull
  public final MontserratBoldTextView tvLimitedTime;

  @NonNull
  public final MontserratBoldTextView tvMinute;

  @NonNull
  public final MontserratBoldTextView tvMinuteUnit;

  /**
   * Unlike hours and minutes, seconds have no matching unit text in this binding.
   */
  @NonNull
  public final MontserratBoldTextView tvSecond;

  private LayoutSubsLimitedTimeViewBinding(@NonNull View rootView,
      @NonNull AppCompatImageView icSubMaskEnd, @NonNull AppCompatImageView icSubMaskStart,
      @NonNull LinearLayout llLimitedTime, @NonNull MontserratBoldTextView tvHour,
      @NonNull MontserratBoldTextView tvHourUnit, @NonNull MontserratBoldTextView tvLimitedTime,
      @NonNull MontserratBoldTextView tvMinute, @NonNull MontserratBoldTextView tvMinuteUnit,
      @NonNull MontserratBoldTextView tvSecond) {
    this.rootView = rootView;
    this.icSubMaskEnd = icSubMaskEnd;
    this.icSubMaskStart = icSubMaskStart;
    this.llLimitedTime = llLimitedTime;
    this.tvHour = tvHour;
    this.tvHourUnit = tvHourUnit;
    this.tvLimitedTime = tvLimitedTime;
    this.tvMinute = tvMinute;
    this.tvMinuteUnit = tvMinuteUnit;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubsLimitedTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not checked at runtime, so a null parent is caught here before
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent attaches the views to it, which is why the parent itself is bound on
    // the next line.
    inflater.inflate(R.layout.layout_subs_limited_time_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSubsLimitedTimeViewBinding bind(@NonNull View rootView) {
    // id keeps the ID of the current lookup after a break. For example, if both masks, the row,
    // and tv_hour resolve but tv_hour_unit does not, the message names tv_hour_unit and the four
    // later texts are never searched.
    int id;
    missingId: {
      id = R.id.ic_sub_mask_end;
      AppCompatImageView icSubMaskEnd = ViewBindings.findChildViewById(rootView, id);
      if (icSubMaskEnd == null) {
        break missingId;
      }

      id = R.id.ic_sub_mask_start;
      AppCompatImageView icSubMaskStart = ViewBindings.findChildViewById(rootView, id);
      if (icSubMaskStart == null) {
        break missingId;
      }

      id = R.id.ll_limited_time;
      LinearLayout llLimitedTime = ViewBindings.findChildViewById(rootView, id);
      if (llLimitedTime == null) {
        break missingId;
      }

      // IDs such as tv_hour also appear in other layouts; the lookup only searches the tree under
      // rootView, so this binding finds the views in its own parent.
      id = R.id.tv_hour;
      MontserratBoldTextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_hour_unit;
      MontserratBoldTextView tvHourUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHourUnit == null) {
        break missingId;
      }

      id = R.id.tv_limited_time;
      MontserratBoldTextView tvLimitedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitedTime == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      MontserratBoldTextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_minute_unit;
      MontserratBoldTextView tvMinuteUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMinuteUnit == null) {
        break missingId;
      }

      id = R.id.tv_second;
      MontserratBoldTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      // Reached only when every one of the nine lookups returned a view; the root is kept as a
      // plain View, with no cast.
      return new LayoutSubsLimitedTimeViewBinding(rootView, icSubMaskEnd, icSubMaskStart,
          llLimitedTime, tvHour, tvHourUnit, tvLimitedTime, tvMinute, tvMinuteUnit, tvSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
