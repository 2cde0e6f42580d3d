/*
 * Binds the more-SKU layout, a ConstraintLayout holding a RecyclerView and two text views: inflate
 * creates it from layout_cl_more_sku_layout and may attach it, then bind casts the root and looks
 * up three children in turn. A missing child stops the lookups and raises a NullPointerException
 * naming that id, so a partly built binding is never returned.
 */
package com.quadetor.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsBoldTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.read.R;

public final class LayoutClMoreSkuLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, not a child.
   */
  @NonNull
  public final ConstraintLayout clMoreSkuLayout;

  @NonNull
  public final RecyclerView rvSku;

  @NonNull
  public final PoppinsRegularTextView tvEnjoyExpires;

  @NonNull
  public final PoppinsBoldTextView tvEnjoyTitle;

  private LayoutClMoreSkuLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMoreSkuLayout, @NonNull RecyclerView rvSku,
      @NonNull PoppinsRegularTextView tvEnjoyExpires, @NonNull PoppinsBoldTextView tvEnjoyTitle) {
    this.rootView = rootView;
    this.clMoreSkuLayout = clMoreSkuLayout;
    this.rvSku = rvSku;
    this.tvEnjoyExpires = tvEnjoyExpires;
    this.tvEnjoyTitle = tvEnjoyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClMoreSkuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClMoreSkuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it while
    // leaving the add to the step below.
    View root = inflater.inflate(R.layout.layout_cl_more_sku_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClMoreSkuLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id and ends in an exception.
    int id;
    missingId: {
      // The root is taken by cast rather than lookup because findChildViewById only searches the
      // root's children; a root of another type throws ClassCastException here before any lookup.
      ConstraintLayout clMoreSkuLayout = (ConstraintLayout) rootView;

      id = R.id.rv_sku;
      RecyclerView rvSku = ViewBindings.findChildViewById(rootView, id);
      if (rvSku == null) {
        break missingId;
      }

      id = R.id.tv_enjoy_expires;
      PoppinsRegularTextView tvEnjoyExpires = ViewBindings.findChildViewById(rootView, id);
      if (tvEnjoyExpires == null) {
        break missingId;
      }

      id = R.id.tv_enjoy_title;
      PoppinsBoldTextView tvEnjoyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnjoyTitle == null) {
        break missingId;
      }

      return new LayoutClMoreSkuLayoutBinding((ConstraintLayout) rootView, clMoreSkuLayout, rvSku,
          tvEnjoyExpires, tvEnjoyTitle);
    }
    // id still holds the lookup that failed; for a missing tv_enjoy_title, rv_sku and
    // tv_enjoy_expires were already found and the message names tv_enjoy_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
