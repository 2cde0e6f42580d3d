/*
 * Binds a layout whose ConstraintLayout root holds an image view and a text view. The one-argument
 * inflate builds it detached. The three-argument form uses the parent only for layout params and
 * attaches afterward if asked. Both pass the new root to bind, which looks up the two ids and
 * casts the root.
 */
package com.quadetor.novel.databinding;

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
import com.quadetor.novel.R;

public final class LayoutTopTabItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView tabIndicator;

  @NonNull
  public final PoppinsMediumTextView tabName;

  private LayoutTopTabItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView tabIndicator, @NonNull PoppinsMediumTextView tabName) {
    this.rootView = rootView;
    this.tabIndicator = tabIndicator;
    this.tabName = tabName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached: with no parent, the root gets no parent layout params until it is added somewhere.
   */
  @NonNull
  public static LayoutTopTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here; the explicit addView below does the attaching, so a
    // true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_top_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopTabItemBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // If tab_indicator is missing, the block exits at once with id still set to it, so tab_name is
    // never looked up and the message names tab_indicator.
    missingId: {
      id = R.id.tab_indicator;
      AppCompatImageView tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tab_name;
      PoppinsMediumTextView tabName = ViewBindings.findChildViewById(rootView, id);
      if (tabName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new LayoutTopTabItemBinding((ConstraintLayout) rootView, tabIndicator, tabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
