/*
 * Gives typed access to the single text view in popup_read_attr_guide, held under a
 * ConstraintLayout root. inflate creates the tree and calls bind, which checks that the text view
 * exists before building the holder.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.business.R;

public final class PopupReadAttrGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PoppinsRegularTextView tvSlideState;

  private PopupReadAttrGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull PoppinsRegularTextView tvSlideState) {
    this.rootView = rootView;
    this.tvSlideState = tvSlideState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupReadAttrGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupReadAttrGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that, when attachToParent is true, addView adds it
    // exactly once. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_read_attr_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupReadAttrGuideBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the labeled block has a single exit to the error path, where id is
    // always tv_slide_state.
    missingId: {
      id = R.id.tv_slide_state;
      PoppinsRegularTextView tvSlideState = ViewBindings.findChildViewById(rootView, id);
      if (tvSlideState == null) {
        break missingId;
      }

      return new PopupReadAttrGuideBinding((ConstraintLayout) rootView, tvSlideState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
