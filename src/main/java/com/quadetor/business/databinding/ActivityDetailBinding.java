/*
 * Binds the views of the activity_detail layout to typed final fields so callers can reach them
 * without repeated lookups. Both inflate methods inflate the layout and end in bind, and bind can
 * also be given a root that is already inflated. bind resolves eight required child views by id in
 * a fixed order and builds the instance only when every one is found. The first missing id ends
 * the bind with an exception naming that resource. getRoot hands back the root as a
 * ConstraintLayout.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;
import com.quadetor.business.component.ui.wallet.WalletTabItem;
import com.quadetor.business.widget.CustomTitleBar;

public final class ActivityDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WalletTabItem consume;

  @NonNull
  public final AppCompatImageView imgTopBg;

  @NonNull
  public final WalletTabItem income;

  @NonNull
  public final ConstraintLayout layoutUsageRecords;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final PoppinsSemiBoldTextView tvUsageRecords;

  @NonNull
  public final ViewPager2 vp2Detail;

  private ActivityDetailBinding(@NonNull ConstraintLayout rootView, @NonNull WalletTabItem consume,
      @NonNull AppCompatImageView imgTopBg, @NonNull WalletTabItem income,
      @NonNull ConstraintLayout layoutUsageRecords, @NonNull CustomTitleBar titleBar,
      @NonNull Space topSpace, @NonNull PoppinsSemiBoldTextView tvUsageRecords,
      @NonNull ViewPager2 vp2Detail) {
    this.rootView = rootView;
    this.consume = consume;
    this.imgTopBg = imgTopBg;
    this.income = income;
    this.layoutUsageRecords = layoutUsageRecords;
    this.titleBar = titleBar;
    this.topSpace = topSpace;
    this.tvUsageRecords = tvUsageRecords;
    this.vp2Detail = vp2Detail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can take layout params from it, while attaching is
    // done by hand below; a true flag with a null parent makes that addView call fail.
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named.
    int id;
    // Any failed lookup breaks out of this labeled block, so the code after it runs with id still
    // holding the id that was not found; if title_bar and vp2_detail were both absent, title_bar
    // is reported because it is looked up first.
    missingId: {
      id = R.id.consume;
      WalletTabItem consume = ViewBindings.findChildViewById(rootView, id);
      if (consume == null) {
        break missingId;
      }

      id = R.id.img_top_bg;
      AppCompatImageView imgTopBg = ViewBindings.findChildViewById(rootView, id);
      if (imgTopBg == null) {
        break missingId;
      }

      id = R.id.income;
      WalletTabItem income = ViewBindings.findChildViewById(rootView, id);
      if (income == null) {
        break missingId;
      }

      id = R.id.layout_usage_records;
      ConstraintLayout layoutUsageRecords = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsageRecords == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tv_usage_records;
      PoppinsSemiBoldTextView tvUsageRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageRecords == null) {
        break missingId;
      }

      id = R.id.vp2_detail;
      ViewPager2 vp2Detail = ViewBindings.findChildViewById(rootView, id);
      if (vp2Detail == null) {
        break missingId;
      }

      return new ActivityDetailBinding((ConstraintLayout) rootView, consume, imgTopBg, income,
          layoutUsageRecords, titleBar, topSpace, tvUsageRecords, vp2Detail);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
