/*
 * Binds R.layout.layout_search_hot_item, whose root is itself a PoppinsRegularTextView, so there
 * are no child lookups. inflate creates the view and bind wraps it, and the rootView and
 * tvSearchHotTag fields refer to the same object.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.business.R;

public final class LayoutSearchHotItemBinding implements ViewBinding {
  @NonNull
  private final PoppinsRegularTextView rootView;

  @NonNull
  public final PoppinsRegularTextView tvSearchHotTag;

  private LayoutSearchHotItemBinding(@NonNull PoppinsRegularTextView rootView,
      @NonNull PoppinsRegularTextView tvSearchHotTag) {
    this.rootView = rootView;
    this.tvSearchHotTag = tvSearchHotTag;
  }

  @Override
  @NonNull
  public PoppinsRegularTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchHotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchHotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added to it only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_search_hot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchHotItemBinding bind(@NonNull View rootView) {
    // An explicit check, because the @NonNull annotation alone does not stop a null argument at
    // run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no id lookup because the root view is the tag text itself, so any view that is not
    // a PoppinsRegularTextView fails this cast.
    PoppinsRegularTextView tvSearchHotTag = (PoppinsRegularTextView) rootView;

    return new LayoutSearchHotItemBinding((PoppinsRegularTextView) rootView, tvSearchHotTag);
  }
}
