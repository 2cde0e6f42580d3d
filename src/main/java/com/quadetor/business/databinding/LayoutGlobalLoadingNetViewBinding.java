/*
 * Wraps the layout_global_loading_net_view layout, whose root is itself a GlobalLoadingView, in a
 * ViewBinding that has no child fields. Both inflate overloads end in bind. bind rejects a null
 * root with a NullPointerException and otherwise casts the root, so a root of any other type fails
 * there with a ClassCastException.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetor.business.R;
import com.quadetor.business.widget.loading.GlobalLoadingView;

public final class LayoutGlobalLoadingNetViewBinding implements ViewBinding {
  @NonNull
  private final GlobalLoadingView rootView;

  private LayoutGlobalLoadingNetViewBinding(@NonNull GlobalLoadingView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GlobalLoadingView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGlobalLoadingNetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGlobalLoadingNetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added to the parent afterwards, so bind always receives
    // this layout's own root and not the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.layout_global_loading_net_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGlobalLoadingNetViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutGlobalLoadingNetViewBinding((GlobalLoadingView) rootView);
  }
}
