/*
 * Binds the layout_gif_panel resource, a ConstraintLayout root holding two image views, a Lottie
 * animation view and a nested ConstraintLayout, each found by id under the root. Callers either
 * inflate the resource through inflate, which then calls bind, or pass an already inflated root to
 * bind. Any missing view aborts with an exception that names its id, so every field of a returned
 * instance is set.
 */
package com.quadetor.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.quadetor.read.R;

public final class LayoutGifPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgGifPanel;

  @NonNull
  public final AppCompatImageView icSettingGiftsMore;

  @NonNull
  public final LottieAnimationView lavReadGiftsIn;

  @NonNull
  public final ConstraintLayout settingGiftsLayout;

  private LayoutGifPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgGifPanel, @NonNull AppCompatImageView icSettingGiftsMore,
      @NonNull LottieAnimationView lavReadGiftsIn, @NonNull ConstraintLayout settingGiftsLayout) {
    this.rootView = rootView;
    this.bgGifPanel = bgGifPanel;
    this.icSettingGiftsMore = icSettingGiftsMore;
    this.lavReadGiftsIn = lavReadGiftsIn;
    this.settingGiftsLayout = settingGiftsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGifPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGifPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the panel's root and not the parent. A
    // non-null parent still provides the layout params.
    View root = inflater.inflate(R.layout.layout_gif_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGifPanelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order bg_gif_panel, ic_setting_gifts_more, lav_read_gifts_in,
    // setting_gifts_layout. The first one that is missing breaks out with id still holding its
    // value, so only that id is named in the exception.
    missingId: {
      id = R.id.bg_gif_panel;
      AppCompatImageView bgGifPanel = ViewBindings.findChildViewById(rootView, id);
      if (bgGifPanel == null) {
        break missingId;
      }

      id = R.id.ic_setting_gifts_more;
      AppCompatImageView icSettingGiftsMore = ViewBindings.findChildViewById(rootView, id);
      if (icSettingGiftsMore == null) {
        break missingId;
      }

      id = R.id.lav_read_gifts_in;
      // The generic result of findChildViewById is cast to LottieAnimationView on assignment. A
      // view of another class under this id therefore throws ClassCastException here instead of
      // reaching the missing-id path.
      LottieAnimationView lavReadGiftsIn = ViewBindings.findChildViewById(rootView, id);
      if (lavReadGiftsIn == null) {
        break missingId;
      }

      id = R.id.setting_gifts_layout;
      ConstraintLayout settingGiftsLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingGiftsLayout == null) {
        break missingId;
      }

      return new LayoutGifPanelBinding((ConstraintLayout) rootView, bgGifPanel, icSettingGiftsMore,
          lavReadGiftsIn, settingGiftsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
