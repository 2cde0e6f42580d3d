/*
 * Binds the five named children of the layout_more_view resource, whose root is a LinearLayout
 * returned by getRoot. The three-argument inflate inflates without attaching, optionally adds the
 * result to parent, and then passes the new root to bind. bind resolves each child ID in order and
 * throws on the first missing one.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.business.R;

public final class LayoutMoreViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llThree;

  @NonNull
  public final PoppinsRegularTextView tvOne;

  @NonNull
  public final PoppinsRegularTextView tvThree;

  @NonNull
  public final PoppinsRegularTextView tvTwo;

  private LayoutMoreViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMore,
      @NonNull LinearLayout llThree, @NonNull PoppinsRegularTextView tvOne,
      @NonNull PoppinsRegularTextView tvThree, @NonNull PoppinsRegularTextView tvTwo) {
    this.rootView = rootView;
    this.llMore = llMore;
    this.llThree = llThree;
    this.tvOne = tvOne;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters for the
    // root without adding it; the addView below does the attaching. A true attachToParent with a
    // null parent fails at that addView with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_more_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMoreViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_three;
      LinearLayout llThree = ViewBindings.findChildViewById(rootView, id);
      if (llThree == null) {
        break missingId;
      }

      id = R.id.tv_one;
      PoppinsRegularTextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_three;
      PoppinsRegularTextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_two;
      PoppinsRegularTextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // The cast requires the view passed in to be a LinearLayout, as the one inflated above is.
      // Any other root type throws a ClassCastException here, after all five lookups have
      // succeeded.
      return new LayoutMoreViewBinding((LinearLayout) rootView, llMore, llThree, tvOne, tvThree,
          tvTwo);
    }
    // Example: a layout holding ll_more, ll_three and tv_one but lacking tv_three stops at the
    // fourth lookup, which leaves id as R.id.tv_three for this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
