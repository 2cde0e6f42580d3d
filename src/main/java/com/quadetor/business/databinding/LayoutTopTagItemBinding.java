/*
 * Binds the layout_top_tag_item tree, whose LinearLayout root carries an icon and a Poppins medium
 * label. inflate chains into bind, which resolves the icon and label by ID in that order and
 * throws a NullPointerException naming the first one absent. The root is exposed twice: through
 * getRoot and publicly as llTagLayout.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.business.R;

public final class LayoutTopTagItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icHotTag;

  @NonNull
  public final PoppinsMediumTextView itemTagText;

  @NonNull
  public final LinearLayout llTagLayout;

  private LayoutTopTagItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icHotTag, @NonNull PoppinsMediumTextView itemTagText,
      @NonNull LinearLayout llTagLayout) {
    this.rootView = rootView;
    this.icHotTag = icHotTag;
    this.itemTagText = itemTagText;
    this.llTagLayout = llTagLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_top_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopTagItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      // Setting id before each lookup leaves it holding the failed ID after a break, so the
      // message below names the right view; with both views missing, ic_hot_tag is the one
      // reported.
      id = R.id.ic_hot_tag;
      AppCompatImageView icHotTag = ViewBindings.findChildViewById(rootView, id);
      if (icHotTag == null) {
        break missingId;
      }

      id = R.id.item_tag_text;
      PoppinsMediumTextView itemTagText = ViewBindings.findChildViewById(rootView, id);
      if (itemTagText == null) {
        break missingId;
      }

      // No lookup here: llTagLayout is the root view itself, so it and getRoot return the same
      // object, and a root that is not a LinearLayout fails with ClassCastException.
      LinearLayout llTagLayout = (LinearLayout) rootView;

      return new LayoutTopTagItemBinding((LinearLayout) rootView, icHotTag, itemTagText,
          llTagLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
