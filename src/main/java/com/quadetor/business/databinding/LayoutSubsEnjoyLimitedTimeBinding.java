/*
 * Binds a countdown layout of hour, minute, second and label texts that is inflated straight into
 * a caller's parent instead of under a root of its own. inflate adds the layout's views to parent
 * and then binds parent itself, so getRoot returns that parent and every lookup runs against it.
 * bind checks the four texts in order and throws on the first one that is absent.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.business.R;

public final class LayoutSubsEnjoyLimitedTimeBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate this is the caller's parent, not a view the
   * layout created.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final PoppinsRegularTextView tvHour;

  @NonNull
  public final PoppinsRegularTextView tvLimitedTime;

  @NonNull
  public final PoppinsRegularTextView tvMinute;

  @NonNull
  public final PoppinsRegularTextView tvSecond;

  private LayoutSubsEnjoyLimitedTimeBinding(@NonNull View rootView,
      @NonNull PoppinsRegularTextView tvHour, @NonNull PoppinsRegularTextView tvLimitedTime,
      @NonNull PoppinsRegularTextView tvMinute, @NonNull PoppinsRegularTextView tvSecond) {
    this.rootView = rootView;
    this.tvHour = tvHour;
    this.tvLimitedTime = tvLimitedTime;
    this.tvMinute = tvMinute;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubsEnjoyLimitedTimeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at runtime, so a null parent is rejected here with
    // the argument name before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why parent, not an
    // inflated root, is passed to bind next.
    inflater.inflate(R.layout.layout_subs_enjoy_limited_time, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSubsEnjoyLimitedTimeBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so when the block is left by a break the exception names exactly
    // the view that was not found, and later views are never looked up.
    int id;
    missingId: {
      id = R.id.tv_hour;
      PoppinsRegularTextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_limited_time;
      PoppinsRegularTextView tvLimitedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitedTime == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      PoppinsRegularTextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_second;
      PoppinsRegularTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      return new LayoutSubsEnjoyLimitedTimeBinding(rootView, tvHour, tvLimitedTime, tvMinute,
          tvSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
