/*
 * Binds a layout whose only named view is its LinearLayout root. bind therefore does no id lookups
 * and just wraps the given view, which is exposed both through getRoot and as itemTag.
 */
package com.quadetor.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetor.novel.R;

public final class LayoutTopTagInnerItemTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemTag;

  private LayoutTopTagInnerItemTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemTag) {
    this.rootView = rootView;
    this.itemTag = itemTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopTagInnerItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopTagInnerItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_top_tag_inner_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopTagInnerItemTextBinding bind(@NonNull View rootView) {
    // With no lookups that could fail, this check is the only guard, turning a null root into a
    // NullPointerException named after the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // itemTag is the root itself; a root of any other type fails this cast with
    // ClassCastException.
    LinearLayout itemTag = (LinearLayout) rootView;

    return new LayoutTopTagInnerItemTextBinding((LinearLayout) rootView, itemTag);
  }
}
