/*
 * Maps the layout_reader_load_error layout onto typed fields: an ImageView, two
 * PoppinsRegularTextView views and a FrameLayout. Either inflate call builds the tree from the
 * layout resource and sends it to bind. bind resolves error_icon, error_tips, retry_net and
 * retry_rl in turn. The private constructor runs only after all four resolve, so every public
 * field of a returned binding is non-null, and getRoot exposes the ConstraintLayout root.
 */
package com.quadetor.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.read.R;

public final class LayoutReaderLoadErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final PoppinsRegularTextView errorTips;

  @NonNull
  public final PoppinsRegularTextView retryNet;

  @NonNull
  public final FrameLayout retryRl;

  private LayoutReaderLoadErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView errorIcon, @NonNull PoppinsRegularTextView errorTips,
      @NonNull PoppinsRegularTextView retryNet, @NonNull FrameLayout retryRl) {
    this.rootView = rootView;
    this.errorIcon = errorIcon;
    this.errorTips = errorTips;
    this.retryNet = retryNet;
    this.retryRl = retryRl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout_ attributes are not turned into layout params; use the
   * three-argument form when those matter.
   */
  @NonNull
  public static LayoutReaderLoadErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReaderLoadErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_reader_load_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReaderLoadErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // A failed lookup for any of the four IDs jumps straight past the return below and skips the
    // remaining lookups.
    missingId: {
      id = R.id.error_icon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.error_tips;
      PoppinsRegularTextView errorTips = ViewBindings.findChildViewById(rootView, id);
      if (errorTips == null) {
        break missingId;
      }

      id = R.id.retry_net;
      PoppinsRegularTextView retryNet = ViewBindings.findChildViewById(rootView, id);
      if (retryNet == null) {
        break missingId;
      }

      id = R.id.retry_rl;
      FrameLayout retryRl = ViewBindings.findChildViewById(rootView, id);
      if (retryRl == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException even
      // when all children exist.
      return new LayoutReaderLoadErrorBinding((ConstraintLayout) rootView, errorIcon, errorTips,
          retryNet, retryRl);
    }
    // Only the first missing ID is reported; e.g. with retry_net and retry_rl both absent, the
    // message names retry_net.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
