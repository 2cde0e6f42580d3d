/*
 * Binds llWantNoAds and vNativeClose after inflating R.layout.layout_want_no_ads_view directly
 * into a parent the caller supplies. That parent becomes the binding's root, so getRoot() returns
 * the container, not a view created by inflation.
 */
package com.quadetor.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.read.R;

public final class LayoutWantNoAdsViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llWantNoAds;

  @NonNull
  public final AppCompatImageView vNativeClose;

  private LayoutWantNoAdsViewBinding(@NonNull View rootView, @NonNull LinearLayout llWantNoAds,
      @NonNull AppCompatImageView vNativeClose) {
    this.rootView = rootView;
    this.llWantNoAds = llWantNoAds;
    this.vNativeClose = vNativeClose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required because inflation adds the layout's views to it. A null parent throws a
   * NullPointerException with message parent before any inflation happens.
   */
  @NonNull
  public static LayoutWantNoAdsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_want_no_ads_view, parent);
    // Binds parent itself, since the inflated views are now its descendants.
    return bind(parent);
  }

  @NonNull
  public static LayoutWantNoAdsViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so the error names ll_want_no_ads if that view is missing,
    // and v_native_close only when the first view was found.
    missingId: {
      id = R.id.ll_want_no_ads;
      LinearLayout llWantNoAds = ViewBindings.findChildViewById(rootView, id);
      if (llWantNoAds == null) {
        break missingId;
      }

      id = R.id.v_native_close;
      AppCompatImageView vNativeClose = ViewBindings.findChildViewById(rootView, id);
      if (vNativeClose == null) {
        break missingId;
      }

      return new LayoutWantNoAdsViewBinding(rootView, llWantNoAds, vNativeClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
