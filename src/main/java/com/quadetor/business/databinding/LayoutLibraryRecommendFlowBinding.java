/*
 * Holds the library recommend flow layout: a LinearLayout root with a close ImageView and a
 * RoundedImageView icon. inflate creates the tree and calls bind. bind looks up the close icon
 * first and the recommend icon second, then wraps both with the root in an immutable holder.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.widget.RoundedImageView;
import com.quadetor.business.R;

public final class LayoutLibraryRecommendFlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icPageClose;

  @NonNull
  public final RoundedImageView recommendIcon;

  private LayoutLibraryRecommendFlowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icPageClose, @NonNull RoundedImageView recommendIcon) {
    this.rootView = rootView;
    this.icPageClose = icPageClose;
    this.recommendIcon = recommendIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLibraryRecommendFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLibraryRecommendFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent; with false, parent only contributes layout
    // params and the caller attaches the root later.
    View root = inflater.inflate(R.layout.layout_library_recommend_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLibraryRecommendFlowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // If ic_page_close is found but recommend_icon is not, the break leaves id as
      // R.id.recommend_icon and the exception names it.
      id = R.id.ic_page_close;
      ImageView icPageClose = ViewBindings.findChildViewById(rootView, id);
      if (icPageClose == null) {
        break missingId;
      }

      id = R.id.recommend_icon;
      RoundedImageView recommendIcon = ViewBindings.findChildViewById(rootView, id);
      if (recommendIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, matching getRoot's return type.
      return new LayoutLibraryRecommendFlowBinding((LinearLayout) rootView, icPageClose,
          recommendIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
