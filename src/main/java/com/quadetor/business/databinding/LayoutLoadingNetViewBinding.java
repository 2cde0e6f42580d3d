/*
 * Wraps the net loading layout, whose top view is itself a LoadingView with no child views bound,
 * so the holder carries only that root. inflate creates the view and hands it to bind, which casts
 * it without any id lookup.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetor.business.R;
import com.quadetor.business.widget.loading.LoadingView;

public final class LayoutLoadingNetViewBinding implements ViewBinding {
  @NonNull
  private final LoadingView rootView;

  private LayoutLoadingNetViewBinding(@NonNull LoadingView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LoadingView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingNetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingNetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_loading_net_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingNetViewBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, the only checks are this null test and the LoadingView cast
    // below, which throws ClassCastException for any other view type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutLoadingNetViewBinding((LoadingView) rootView);
  }
}
