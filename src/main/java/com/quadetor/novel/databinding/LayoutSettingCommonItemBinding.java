/*
 * Binds a settings item layout to typed references for its two image views, two Poppins text views
 * and one plain view, all under a ConstraintLayout root. inflate creates the tree detached,
 * attaches it to a parent only on request, and passes the new root to bind. bind resolves the five
 * child IDs in order before casting the root, so each instance maps one inflated item to its
 * parts.
 */
package com.quadetor.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsMediumTextView;
import com.quadetor.novel.R;

public final class LayoutSettingCommonItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgIc;

  @NonNull
  public final AppCompatImageView itemArrow;

  @NonNull
  public final PoppinsMediumTextView title;

  @NonNull
  public final PoppinsMediumTextView tvTag;

  /**
   * Looked up as a plain View, so any view type carrying ID v_line satisfies the binding.
   */
  @NonNull
  public final View vLine;

  private LayoutSettingCommonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgIc, @NonNull AppCompatImageView itemArrow,
      @NonNull PoppinsMediumTextView title, @NonNull PoppinsMediumTextView tvTag,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.imgIc = imgIc;
    this.itemArrow = itemArrow;
    this.title = title;
    this.tvTag = tvTag;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingCommonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingCommonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, so attaching happens only through the
    // explicit addView below.
    View root = inflater.inflate(R.layout.layout_setting_common_item, parent, false);
    // Only pass true together with a non-null parent, as addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingCommonItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in this order. With img_ic present and item_arrow absent, the error names
      // item_arrow even if later IDs are missing too.
      id = R.id.img_ic;
      AppCompatImageView imgIc = ViewBindings.findChildViewById(rootView, id);
      if (imgIc == null) {
        break missingId;
      }

      id = R.id.item_arrow;
      AppCompatImageView itemArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemArrow == null) {
        break missingId;
      }

      id = R.id.title;
      PoppinsMediumTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      PoppinsMediumTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root cast comes after all five lookups, so missing children are reported ahead of a
      // wrong root type.
      return new LayoutSettingCommonItemBinding((ConstraintLayout) rootView, imgIc, itemArrow,
          title, tvTag, vLine);
    }
    // Reached only through a break above; the resource name of the last assigned id forms the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
