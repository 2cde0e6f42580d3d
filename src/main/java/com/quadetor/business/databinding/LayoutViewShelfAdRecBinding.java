/*
 * Binds the layout_view_shelf_ad_rec layout, whose views are inflated straight into a
 * caller-supplied parent, so that parent becomes the binding's root and is typed as a plain View.
 * Ten required children of mixed widget types are resolved by id in bind in a fixed order, and the
 * first one absent aborts binding with a NullPointerException naming its id. Unlike bindings with
 * their own root, it has a single inflate overload and that overload always attaches.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.quadetor.base.font_style_view.PoppinsBoldTextView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.business.R;
import com.widget.bannerview.BannerViewPager;

public final class LayoutViewShelfAdRecBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView bgShelfPremium;

  @NonNull
  public final ConstraintLayout clAdBusiness;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final AppCompatImageView imgShelfVip;

  @NonNull
  public final LottieAnimationView lavPayAd;

  @NonNull
  public final ProgressBar pbVip;

  @NonNull
  public final BannerViewPager shelfBanner;

  @NonNull
  public final PoppinsRegularTextView tvPremium;

  @NonNull
  public final PoppinsBoldTextView tvTaskName;

  @NonNull
  public final PoppinsRegularTextView tvTaskProgress;

  private LayoutViewShelfAdRecBinding(@NonNull View rootView,
      @NonNull AppCompatImageView bgShelfPremium, @NonNull ConstraintLayout clAdBusiness,
      @NonNull ConstraintLayout clLayout, @NonNull AppCompatImageView imgShelfVip,
      @NonNull LottieAnimationView lavPayAd, @NonNull ProgressBar pbVip,
      @NonNull BannerViewPager shelfBanner, @NonNull PoppinsRegularTextView tvPremium,
      @NonNull PoppinsBoldTextView tvTaskName, @NonNull PoppinsRegularTextView tvTaskProgress) {
    this.rootView = rootView;
    this.bgShelfPremium = bgShelfPremium;
    this.clAdBusiness = clAdBusiness;
    this.clLayout = clLayout;
    this.imgShelfVip = imgShelfVip;
    this.lavPayAd = lavPayAd;
    this.pbVip = pbVip;
    this.shelfBanner = shelfBanner;
    this.tvPremium = tvPremium;
    this.tvTaskName = tvTaskName;
    this.tvTaskProgress = tvTaskProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewShelfAdRecBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because it is both the inflation target and the view bind searches; a
    // null one fails here with a message naming it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches whenever parent is non-null, so the new children land in
    // parent and the returned view is not needed; bind then searches parent.
    inflater.inflate(R.layout.layout_view_shelf_ad_rec, parent);
    // If parent already holds views with these ids, such as from an earlier inflate, the lookups
    // can return those earlier views, because the search stops at the first match in child order.
    return bind(parent);
  }

  @NonNull
  public static LayoutViewShelfAdRecBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported: with both lav_pay_ad and tv_premium absent, id
      // holds R.id.lav_pay_ad when the block is left.
      id = R.id.bg_shelf_premium;
      AppCompatImageView bgShelfPremium = ViewBindings.findChildViewById(rootView, id);
      if (bgShelfPremium == null) {
        break missingId;
      }

      id = R.id.cl_ad_business;
      ConstraintLayout clAdBusiness = ViewBindings.findChildViewById(rootView, id);
      if (clAdBusiness == null) {
        break missingId;
      }

      id = R.id.cl_layout;
      ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.img_shelf_vip;
      AppCompatImageView imgShelfVip = ViewBindings.findChildViewById(rootView, id);
      if (imgShelfVip == null) {
        break missingId;
      }

      id = R.id.lav_pay_ad;
      LottieAnimationView lavPayAd = ViewBindings.findChildViewById(rootView, id);
      if (lavPayAd == null) {
        break missingId;
      }

      id = R.id.pb_vip;
      ProgressBar pbVip = ViewBindings.findChildViewById(rootView, id);
      if (pbVip == null) {
        break missingId;
      }

      id = R.id.shelf_banner;
      BannerViewPager shelfBanner = ViewBindings.findChildViewById(rootView, id);
      if (shelfBanner == null) {
        break missingId;
      }

      id = R.id.tv_premium;
      PoppinsRegularTextView tvPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      PoppinsBoldTextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_task_progress;
      PoppinsRegularTextView tvTaskProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskProgress == null) {
        break missingId;
      }

      // rootView is passed uncast, so any View that has these ten children below it binds,
      // including a parent that also holds unrelated views.
      return new LayoutViewShelfAdRecBinding(rootView, bgShelfPremium, clAdBusiness, clLayout,
          imgShelfVip, lavPayAd, pbVip, shelfBanner, tvPremium, tvTaskName, tvTaskProgress);
    }
    // Reached only through a break; getResourceName gives the id's package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
