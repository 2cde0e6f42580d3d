/*
 * Wraps the popup_gifts_read_time_tip layout so callers get its arrow image and tip text view as
 * typed fields instead of repeated lookups. Either inflate overload creates the view tree and
 * hands it to bind, which finds both children by id and builds the holder. bind can also be called
 * directly on a tree inflated elsewhere. getRoot returns the ConstraintLayout root for placing in
 * a popup or window.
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

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.business.R;

public final class PopupGiftsReadTimeTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconArrows;

  @NonNull
  public final PoppinsRegularTextView tvReadTimeTip;

  private PopupGiftsReadTimeTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconArrows, @NonNull PoppinsRegularTextView tvReadTimeTip) {
    this.rootView = rootView;
    this.iconArrows = iconArrows;
    this.tvReadTimeTip = tvReadTimeTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGiftsReadTimeTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGiftsReadTimeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params, while adding
    // the view is left to the explicit addView below so it happens once. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.popup_gifts_read_time_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupGiftsReadTimeTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_arrows;
      AppCompatImageView iconArrows = ViewBindings.findChildViewById(rootView, id);
      if (iconArrows == null) {
        break missingId;
      }

      id = R.id.tv_read_time_tip;
      PoppinsRegularTextView tvReadTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvReadTimeTip == null) {
        break missingId;
      }

      return new PopupGiftsReadTimeTipBinding((ConstraintLayout) rootView, iconArrows,
          tvReadTimeTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
