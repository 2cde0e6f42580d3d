/*
 * Binds the layout_reading_sku_first_normal_item layout to a binding with its ConstraintLayout
 * root and three text views. Either inflate overload inflates the layout and calls bind. bind
 * looks up tv_billed_weekly, tv_sub_explain and tv_sub_price in that order, builds the binding
 * only if all three exist, and otherwise throws a NullPointerException naming the first missing
 * id.
 */
package com.quadetor.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsBoldTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.read.R;

public final class LayoutReadingSkuFirstNormalItemBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final PoppinsBoldTextView tvBilledWeekly;

@NonNull
public final PoppinsRegularTextView tvSubExplain;

@NonNull
public final PoppinsBoldTextView tvSubPrice;

/**
 * tvBilledWeekly and tvSubPrice are both PoppinsBoldTextView, so swapping them in the call from
 * bind would compile and bind each field to the other view.
 */
private LayoutReadingSkuFirstNormalItemBinding(@NonNull ConstraintLayout rootView,
    @NonNull PoppinsBoldTextView tvBilledWeekly, @NonNull PoppinsRegularTextView tvSubExplain,
    @NonNull PoppinsBoldTextView tvSubPrice) {
  this.rootView = rootView;
  this.tvBilledWeekly = tvBilledWeekly;
  this.tvSubExplain = tvSubExplain;
  this.tvSubPrice = tvSubPrice;
}

@NonNull
@Override
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static LayoutReadingSkuFirstNormalItemBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static LayoutReadingSkuFirstNormalItemBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent is passed only so the inflater can build layout params; attaching is done below,
  // and a true flag with a null parent throws at addView.
  View root = inflater.inflate(R.layout.layout_reading_sku_first_normal_item, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static LayoutReadingSkuFirstNormalItemBinding bind(@NonNull View rootView) {
  int id;
  missingId: {
    // If tv_billed_weekly is absent, the later ids are never looked up, and the error names
    // tv_billed_weekly even if the others are also missing.
    id = R.id.tv_billed_weekly;
    PoppinsBoldTextView tvBilledWeekly = ViewBindings.findChildViewById(rootView, id);
    if (tvBilledWeekly == null) {
      break missingId;
    }

    id = R.id.tv_sub_explain;
    PoppinsRegularTextView tvSubExplain = ViewBindings.findChildViewById(rootView, id);
    if (tvSubExplain == null) {
      break missingId;
    }

    id = R.id.tv_sub_price;
    PoppinsBoldTextView tvSubPrice = ViewBindings.findChildViewById(rootView, id);
    if (tvSubPrice == null) {
      break missingId;
    }

    // The cast requires the layout's root to be a ConstraintLayout; any other root class throws a
    // ClassCastException.
    return new LayoutReadingSkuFirstNormalItemBinding((ConstraintLayout) rootView, tvBilledWeekly,
        tvSubExplain, tvSubPrice);
  }
  // For a missing tv_sub_price, the resource name ends in id/tv_sub_price, and that name is
  // appended to the exception message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
