/*
 * Wraps a layout whose whole content is a single PoppinsRegularTextView and exposes it both as the
 * root and as itemTag. inflate builds the view unattached, adds it to parent if asked, and hands
 * it to bind, which casts it.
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

public final class LayoutRecommendTagsTextBinding implements ViewBinding {
  @NonNull
  private final PoppinsRegularTextView rootView;

  @NonNull
  public final PoppinsRegularTextView itemTag;

  private LayoutRecommendTagsTextBinding(@NonNull PoppinsRegularTextView rootView,
      @NonNull PoppinsRegularTextView itemTag) {
    this.rootView = rootView;
    this.itemTag = itemTag;
  }

  @Override
  @NonNull
  public PoppinsRegularTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecommendTagsTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecommendTagsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the text view itself rather than parent;
    // when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_recommend_tags_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecommendTagsTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed, so itemTag and rootView are the same object; a root of any other type
    // fails this cast.
    PoppinsRegularTextView itemTag = (PoppinsRegularTextView) rootView;

    return new LayoutRecommendTagsTextBinding((PoppinsRegularTextView) rootView, itemTag);
  }
}
