/*
 * Binds R.layout.layout_custom_title_bar, a ConstraintLayout root holding an ImageView icBack, a
 * Space and a title label. inflate builds the tree and passes it to bind, which finds ic_back,
 * layout_space and title_bar in that order and creates the binding only when all three exist.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;

public final class LayoutCustomTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icBack;

  /**
   * A Space draws nothing, yet it is still a required child: bind throws if layout_space is
   * absent, just as it does for the visible views.
   */
  @NonNull
  public final Space layoutSpace;

  @NonNull
  public final PoppinsSemiBoldTextView titleBar;

  /**
   * Private and called only from bind after every lookup succeeded, so none of these fields is
   * null.
   */
  private LayoutCustomTitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icBack,
      @NonNull Space layoutSpace, @NonNull PoppinsSemiBoldTextView titleBar) {
    this.rootView = rootView;
    this.icBack = icBack;
    this.layoutSpace = layoutSpace;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument serves only for layout params; the attach step below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_custom_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomTitleBarBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.layout_space;
      Space layoutSpace = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpace == null) {
        break missingId;
      }

      id = R.id.title_bar;
      PoppinsSemiBoldTextView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // This runs only after every lookup returned non-null, and the cast then requires the
      // inflated root to be a ConstraintLayout.
      return new LayoutCustomTitleBarBinding((ConstraintLayout) rootView, icBack, layoutSpace,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
