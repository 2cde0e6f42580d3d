/*
 * Binds an item layout made of a ConstraintLayout root holding one rounded image, bg. inflate
 * creates the tree, optionally attaches it to a parent, and passes the root to bind. bind finds bg
 * by id and wraps it with the root, or throws naming that id when it is absent.
 */
package com.quadetor.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.widget.RoundedImageView;
import com.quadetor.novel.R;

public final class LayoutItemHomeRecNativeAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView bg;

  private LayoutItemHomeRecNativeAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView bg) {
    this.rootView = rootView;
    this.bg = bg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemHomeRecNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Unattached inflate with no parent; no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemHomeRecNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent gives layout params only, and addView attaches when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_home_rec_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemHomeRecNativeAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bg;
      RoundedImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new LayoutItemHomeRecNativeAdBinding((ConstraintLayout) rootView, bg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
