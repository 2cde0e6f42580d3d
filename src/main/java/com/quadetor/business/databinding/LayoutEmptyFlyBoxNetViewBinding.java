/*
 * Holds typed references to the layout_empty_fly_box_net_view layout: its ConstraintLayout root,
 * one image view and one text view. inflate builds the root and delegates to bind, which finds
 * both children, or throws naming the first one absent, before the private constructor stores
 * them.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.business.R;

public final class LayoutEmptyFlyBoxNetViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final PoppinsRegularTextView emptyText;

  private LayoutEmptyFlyBoxNetViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyIcon, @NonNull PoppinsRegularTextView emptyText) {
    this.rootView = rootView;
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyFlyBoxNetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyFlyBoxNetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens in the next
    // step, so the inflated root rather than the parent is passed on to bind.
    View root = inflater.inflate(R.layout.layout_empty_fly_box_net_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyFlyBoxNetViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.empty_icon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.empty_text;
      // Reached only after empty_icon was found; if empty_text is absent, id now holds its id, so
      // the error names empty_text.
      PoppinsRegularTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so passing a view that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new LayoutEmptyFlyBoxNetViewBinding((ConstraintLayout) rootView, emptyIcon, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
