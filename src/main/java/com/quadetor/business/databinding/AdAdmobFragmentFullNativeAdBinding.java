/*
 * Binds the native ad fragment layout: a ConstraintLayout root holding one included sub-layout
 * with id innerLayout. bind finds that child and passes it to
 * AdLayoutAdmobFullNativeAdBinding.bind, so that binding's own required views are checked too, and
 * any failure there propagates out of this bind.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.business.R;

public final class AdAdmobFragmentFullNativeAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdLayoutAdmobFullNativeAdBinding innerLayout;

  private AdAdmobFragmentFullNativeAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdLayoutAdmobFullNativeAdBinding innerLayout) {
    this.rootView = rootView;
    this.innerLayout = innerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdAdmobFragmentFullNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdAdmobFragmentFullNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_admob_fragment_full_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdAdmobFragmentFullNativeAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.innerLayout;
      // Found as a plain View because the included layout is exposed through its own binding
      // class, not as a widget type.
      View innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }
      // This nested bind casts the child to NativeAdView and throws NullPointerException naming
      // any of its missing views, so the included layout's root must be a NativeAdView.
      AdLayoutAdmobFullNativeAdBinding binding_innerLayout = AdLayoutAdmobFullNativeAdBinding.bind(innerLayout);

      return new AdAdmobFragmentFullNativeAdBinding((ConstraintLayout) rootView, binding_innerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
