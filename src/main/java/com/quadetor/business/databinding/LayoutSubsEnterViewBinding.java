/*
 * Binds a one-text layout inflated directly into a caller's parent. inflate attaches the views to
 * parent and binds parent, so getRoot returns that parent and bind needs only the no-ads text.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.business.R;

public final class LayoutSubsEnterViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PoppinsSemiBoldTextView tvNoAds;

  private LayoutSubsEnterViewBinding(@NonNull View rootView,
      @NonNull PoppinsSemiBoldTextView tvNoAds) {
    this.rootView = rootView;
    this.tvNoAds = tvNoAds;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubsEnterViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected at runtime because the NonNull annotation alone does not prevent
    // one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_subs_enter_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSubsEnterViewBinding bind(@NonNull View rootView) {
    // With only one required view no labeled block is needed; a miss throws at once, naming
    // tv_no_ads.
    int id = R.id.tv_no_ads;
    PoppinsSemiBoldTextView tvNoAds = ViewBindings.findChildViewById(rootView, id);
    if (tvNoAds == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutSubsEnterViewBinding(rootView, tvNoAds);
  }
}
