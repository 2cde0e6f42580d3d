/*
 * Wraps the views of an inflated R.layout.layout_v_pay_block_sku_item tree, so callers reach its
 * ten named children through final fields instead of repeated lookups. Either inflate overload
 * creates the tree and hands its root to bind. bind resolves every child by id once and builds the
 * instance only when all of them are found. A tree lacking any of them ends in a
 * NullPointerException that names the first absent id. Instances hold no other state, and each
 * field points at a live view in the hierarchy, so changes made through a field affect the tree.
 */
package com.quadetor.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsBoldTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.read.R;
import com.quadetor.read.widgets.sub.VReadSkuTimer;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null from
 * construction on.
 */
public final class LayoutVPayBlockSkuItemBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout, and it is what getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSkuItem;

  @NonNull
  public final LinearLayout llAutoRenewal;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llSkuIntroduce;

  @NonNull
  public final VReadSkuTimer rstTime;

  @NonNull
  public final PoppinsRegularTextView tvAutoRenewal;

  @NonNull
  public final PoppinsRegularTextView tvPrice;

  @NonNull
  public final PoppinsBoldTextView tvSkuPrice;

  @NonNull
  public final PoppinsBoldTextView tvSubDate;

  private LayoutVPayBlockSkuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSkuItem, @NonNull LinearLayout llAutoRenewal,
      @NonNull LinearLayout llDiscount, @NonNull LinearLayout llPrice,
      @NonNull LinearLayout llSkuIntroduce, @NonNull VReadSkuTimer rstTime,
      @NonNull PoppinsRegularTextView tvAutoRenewal, @NonNull PoppinsRegularTextView tvPrice,
      @NonNull PoppinsBoldTextView tvSkuPrice, @NonNull PoppinsBoldTextView tvSubDate) {
    this.rootView = rootView;
    this.clSkuItem = clSkuItem;
    this.llAutoRenewal = llAutoRenewal;
    this.llDiscount = llDiscount;
    this.llPrice = llPrice;
    this.llSkuIntroduce = llSkuIntroduce;
    this.rstTime = rstTime;
    this.tvAutoRenewal = tvAutoRenewal;
    this.tvPrice = tvPrice;
    this.tvSkuPrice = tvSkuPrice;
    this.tvSubDate = tvSubDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVPayBlockSkuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree: with a null parent and no attaching, the caller must add getRoot()
    // to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVPayBlockSkuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params for the root, but attachToRoot is
    // always false here and addView below does the attaching. When attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_v_pay_block_sku_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVPayBlockSkuItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so after an early exit it still holds the missing view's id
    // for the error message. Lookups run in declaration order: if both ll_discount and ll_price
    // were absent, only ll_discount would be reported.
    missingId: {
      id = R.id.cl_sku_item;
      ConstraintLayout clSkuItem = ViewBindings.findChildViewById(rootView, id);
      if (clSkuItem == null) {
        break missingId;
      }

      id = R.id.ll_auto_renewal;
      LinearLayout llAutoRenewal = ViewBindings.findChildViewById(rootView, id);
      if (llAutoRenewal == null) {
        break missingId;
      }

      id = R.id.ll_discount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_sku_introduce;
      LinearLayout llSkuIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (llSkuIntroduce == null) {
        break missingId;
      }

      id = R.id.rst_time;
      VReadSkuTimer rstTime = ViewBindings.findChildViewById(rootView, id);
      if (rstTime == null) {
        break missingId;
      }

      id = R.id.tv_auto_renewal;
      PoppinsRegularTextView tvAutoRenewal = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoRenewal == null) {
        break missingId;
      }

      id = R.id.tv_price;
      PoppinsRegularTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sku_price;
      PoppinsBoldTextView tvSkuPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuPrice == null) {
        break missingId;
      }

      id = R.id.tv_sub_date;
      PoppinsBoldTextView tvSubDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSubDate == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new LayoutVPayBlockSkuItemBinding((ConstraintLayout) rootView, clSkuItem,
          llAutoRenewal, llDiscount, llPrice, llSkuIntroduce, rstTime, tvAutoRenewal, tvPrice,
          tvSkuPrice, tvSubDate);
    }
    // Turns the numeric id into its full resource name, so the message shows the layout id instead
    // of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
