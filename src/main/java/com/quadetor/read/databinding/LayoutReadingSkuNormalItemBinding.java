/*
 * Binds the three required text views of layout_reading_sku_normal_item to typed fields on top of
 * a ConstraintLayout root. inflate builds the view tree and passes its root to bind. bind looks up
 * tv_billed_weekly, tv_sub_explain and tv_sub_price in that order and builds the binding only if
 * all three exist.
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

public final class LayoutReadingSkuNormalItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PoppinsBoldTextView tvBilledWeekly;

  @NonNull
  public final PoppinsRegularTextView tvSubExplain;

  @NonNull
  public final PoppinsBoldTextView tvSubPrice;

  /**
   * Only bind calls this, after all three lookups succeeded, so no field is ever null.
   */
  private LayoutReadingSkuNormalItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull PoppinsBoldTextView tvBilledWeekly, @NonNull PoppinsRegularTextView tvSubExplain,
      @NonNull PoppinsBoldTextView tvSubPrice) {
    this.rootView = rootView;
    this.tvBilledWeekly = tvBilledWeekly;
    this.tvSubExplain = tvSubExplain;
    this.tvSubPrice = tvSubPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReadingSkuNormalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadingSkuNormalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below, so parent only supplies layout params. A true
    // attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.layout_reading_sku_normal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReadingSkuNormalItemBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks here with id still set to its ID. For example, a layout lacking
    // tv_sub_explain stops after tv_billed_weekly is found, reports tv_sub_explain, and never
    // looks up tv_sub_price.
    missingId: {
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

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new LayoutReadingSkuNormalItemBinding((ConstraintLayout) rootView, tvBilledWeekly,
          tvSubExplain, tvSubPrice);
    }
    // Reached only through a break; the message carries the resource name of the first absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
