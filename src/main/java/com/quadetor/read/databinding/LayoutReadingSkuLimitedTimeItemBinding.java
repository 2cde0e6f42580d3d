/*
 * Binds the views of the layout_reading_sku_limited_time_item layout to typed, non-null fields, so
 * callers reach them without repeated lookups. Both inflate overloads inflate the layout and hand
 * its root to bind. bind finds eleven required children by ID in a fixed order and passes them,
 * with the root, to the private constructor. A binding exists only once every view has been found;
 * the first missing ID aborts bind with a NullPointerException naming that ID. The fields are
 * final, so a binding stays tied to the one view tree it was built from.
 */
package com.quadetor.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsBoldTextView;
import com.quadetor.base.font_style_view.PoppinsExtraBoldTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.read.R;

public final class LayoutReadingSkuLimitedTimeItemBinding implements ViewBinding {
  /**
   * The inflated layout's top view, kept private and exposed through getRoot. bind casts it to
   * ConstraintLayout, so the layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSku;

  @NonNull
  public final LinearLayout readSkuTimer;

  @NonNull
  public final RelativeLayout rlSub;

  @NonNull
  public final PoppinsBoldTextView tvBilledWeekly;

  @NonNull
  public final PoppinsRegularTextView tvHour;

  @NonNull
  public final PoppinsExtraBoldTextView tvLimitedOffer;

  @NonNull
  public final PoppinsRegularTextView tvMin;

  @NonNull
  public final PoppinsBoldTextView tvRecommend;

  @NonNull
  public final PoppinsRegularTextView tvSecond;

  @NonNull
  public final PoppinsRegularTextView tvSubExplain;

  @NonNull
  public final PoppinsBoldTextView tvSubPrice;

  /**
   * Private, so bind is the only way to build a binding, and bind calls it only after every lookup
   * returned a non-null view.
   */
  private LayoutReadingSkuLimitedTimeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSku, @NonNull LinearLayout readSkuTimer,
      @NonNull RelativeLayout rlSub, @NonNull PoppinsBoldTextView tvBilledWeekly,
      @NonNull PoppinsRegularTextView tvHour, @NonNull PoppinsExtraBoldTextView tvLimitedOffer,
      @NonNull PoppinsRegularTextView tvMin, @NonNull PoppinsBoldTextView tvRecommend,
      @NonNull PoppinsRegularTextView tvSecond, @NonNull PoppinsRegularTextView tvSubExplain,
      @NonNull PoppinsBoldTextView tvSubPrice) {
    this.rootView = rootView;
    this.clSku = clSku;
    this.readSkuTimer = readSkuTimer;
    this.rlSub = rlSub;
    this.tvBilledWeekly = tvBilledWeekly;
    this.tvHour = tvHour;
    this.tvLimitedOffer = tvLimitedOffer;
    this.tvMin = tvMin;
    this.tvRecommend = tvRecommend;
    this.tvSecond = tvSecond;
    this.tvSubExplain = tvSubExplain;
    this.tvSubPrice = tvSubPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReadingSkuLimitedTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadingSkuLimitedTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. parent is still used to build the root's
    // layout params, and attaching is done by hand below, so the returned root is always the
    // inflated view and never the parent.
    View root = inflater.inflate(R.layout.layout_reading_sku_limited_time_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReadingSkuLimitedTimeItemBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block and skips the return. Falling out of it
    // always means id holds the resource ID that was not found.
    missingId: {
      // id is set before each lookup so it names the view being searched. Example: if cl_sku,
      // read_sku_timer, rl_sub and tv_billed_weekly are found but tv_hour is not, the break leaves
      // id = R.id.tv_hour and the message names tv_hour.
      id = R.id.cl_sku;
      // findChildViewById returns a generic type. If the view with this ID is of another class,
      // this assignment throws ClassCastException rather than yielding null.
      ConstraintLayout clSku = ViewBindings.findChildViewById(rootView, id);
      if (clSku == null) {
        break missingId;
      }

      id = R.id.read_sku_timer;
      LinearLayout readSkuTimer = ViewBindings.findChildViewById(rootView, id);
      if (readSkuTimer == null) {
        break missingId;
      }

      id = R.id.rl_sub;
      RelativeLayout rlSub = ViewBindings.findChildViewById(rootView, id);
      if (rlSub == null) {
        break missingId;
      }

      id = R.id.tv_billed_weekly;
      PoppinsBoldTextView tvBilledWeekly = ViewBindings.findChildViewById(rootView, id);
      if (tvBilledWeekly == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      PoppinsRegularTextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_limited_offer;
      PoppinsExtraBoldTextView tvLimitedOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitedOffer == null) {
        break missingId;
      }

      id = R.id.tv_min;
      PoppinsRegularTextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      PoppinsBoldTextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_second;
      PoppinsRegularTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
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

      return new LayoutReadingSkuLimitedTimeItemBinding((ConstraintLayout) rootView, clSku,
          readSkuTimer, rlSub, tvBilledWeekly, tvHour, tvLimitedOffer, tvMin, tvRecommend,
          tvSecond, tvSubExplain, tvSubPrice);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
