/*
 * Binds layout_transfer_tip, exposing its ConstraintLayout root and one Poppins semibold title
 * view. Both inflate overloads funnel into bind, which returns the binding once the title is found
 * and otherwise throws with that view's resource name.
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

import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;

public final class LayoutTransferTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PoppinsSemiBoldTextView tvTitleTip;

  private LayoutTransferTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull PoppinsSemiBoldTextView tvTitleTip) {
    this.rootView = rootView;
    this.tvTitleTip = tvTitleTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTransferTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTransferTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get layout params from it, while false defers attaching to the
    // addView call below.
    View root = inflater.inflate(R.layout.layout_transfer_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTransferTipBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      // Only one view is checked, so a failure here always names tv_title_tip.
      id = R.id.tv_title_tip;
      PoppinsSemiBoldTextView tvTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTip == null) {
        break missingId;
      }

      return new LayoutTransferTipBinding((ConstraintLayout) rootView, tvTitleTip);
    }
    // The resource name is looked up through the root's Resources, so the message shows a readable
    // name instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
