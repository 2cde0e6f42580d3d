/*
 * Binds the main tab item layout, which is inflated straight into a caller's parent, and exposes
 * eight required child views as final fields. inflate adds the layout's views to the parent and
 * then runs bind on that parent, so the parent becomes the binding's root. bind finds each child
 * in a fixed order and throws on the first one missing.
 */
package com.quadetor.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.novel.R;

public final class LayoutMainTabItemBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view bind was given, because the layout brings
   * no root of its own.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout clTagImg;

  @NonNull
  public final LottieAnimationView lavReadGiftsHome;

  @NonNull
  public final ImageView redPoint;

  @NonNull
  public final ImageView selectedBackground;

  @NonNull
  public final FrameLayout selectedTabContainer;

  @NonNull
  public final ImageView selectedTabImg;

  @NonNull
  public final ImageView tabImg;

  @NonNull
  public final PoppinsRegularTextView tabName;

  private LayoutMainTabItemBinding(@NonNull View rootView, @NonNull FrameLayout clTagImg,
      @NonNull LottieAnimationView lavReadGiftsHome, @NonNull ImageView redPoint,
      @NonNull ImageView selectedBackground, @NonNull FrameLayout selectedTabContainer,
      @NonNull ImageView selectedTabImg, @NonNull ImageView tabImg,
      @NonNull PoppinsRegularTextView tabName) {
    this.rootView = rootView;
    this.clTagImg = clTagImg;
    this.lavReadGiftsHome = lavReadGiftsHome;
    this.redPoint = redPoint;
    this.selectedBackground = selectedBackground;
    this.selectedTabContainer = selectedTabContainer;
    this.selectedTabImg = selectedTabImg;
    this.tabImg = tabImg;
    this.tabName = tabName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so a null parent is rejected here; the inflated views need a
    // parent to attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, LayoutInflater attaches the views to parent,
    // which is why bind runs on parent.
    inflater.inflate(R.layout.layout_main_tab_item, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutMainTabItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing child can be reported.
    int id;
    // Eight lookups run in field order and stop at the first null. If cl_tag_img and
    // lav_read_gifts_home are found but red_point is not, id still holds red_point, so red_point
    // is reported and the later views are never searched.
    missingId: {
      id = R.id.cl_tag_img;
      FrameLayout clTagImg = ViewBindings.findChildViewById(rootView, id);
      if (clTagImg == null) {
        break missingId;
      }

      id = R.id.lav_read_gifts_home;
      // A view with this id of another class throws ClassCastException at this assignment instead
      // of reaching the null check.
      LottieAnimationView lavReadGiftsHome = ViewBindings.findChildViewById(rootView, id);
      if (lavReadGiftsHome == null) {
        break missingId;
      }

      id = R.id.red_point;
      ImageView redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.selected_background;
      ImageView selectedBackground = ViewBindings.findChildViewById(rootView, id);
      if (selectedBackground == null) {
        break missingId;
      }

      id = R.id.selected_tab_container;
      FrameLayout selectedTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectedTabContainer == null) {
        break missingId;
      }

      id = R.id.selected_tab_img;
      ImageView selectedTabImg = ViewBindings.findChildViewById(rootView, id);
      if (selectedTabImg == null) {
        break missingId;
      }

      id = R.id.tab_img;
      ImageView tabImg = ViewBindings.findChildViewById(rootView, id);
      if (tabImg == null) {
        break missingId;
      }

      id = R.id.tab_name;
      PoppinsRegularTextView tabName = ViewBindings.findChildViewById(rootView, id);
      if (tabName == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views, so the binding has no null field.
      return new LayoutMainTabItemBinding(rootView, clTagImg, lavReadGiftsHome, redPoint,
          selectedBackground, selectedTabContainer, selectedTabImg, tabImg, tabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
