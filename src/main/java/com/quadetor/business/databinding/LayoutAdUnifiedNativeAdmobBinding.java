/*
 * Inflates layout_ad_unified_native_admob, whose root is a NativeAdView, and resolves its
 * advertiser, body and headline text views and its MediaView. The one-argument inflate delegates
 * with no parent. The three-argument form inflates unattached and adds the root only when
 * attachToParent is set, then hands the root to bind. bind checks the four IDs in a fixed order,
 * advertiser, body, headline, then media, and fails on the first one absent.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.quadetor.business.R;

/**
 * A NativeAdView-rooted layout holding the media, headline, body and advertiser views that the
 * test screen registers on the ad view.
 */
public final class LayoutAdUnifiedNativeAdmobBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final MediaView adMedia;

  private LayoutAdUnifiedNativeAdmobBinding(@NonNull NativeAdView rootView,
      @NonNull TextView adAdvertiser, @NonNull TextView adBody, @NonNull TextView adHeadline,
      @NonNull MediaView adMedia) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adBody = adBody;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdUnifiedNativeAdmobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdUnifiedNativeAdmobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so layout parameters come from parent even when the root
    // is not added. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_ad_unified_native_admob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdUnifiedNativeAdmobBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left at the first missing view, and id keeps that view's ID for the
    // message below.
    missingId: {
      id = R.id.ad_advertiser;
      TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      // The root is cast to NativeAdView, so a layout whose root is another type throws
      // ClassCastException here.
      return new LayoutAdUnifiedNativeAdmobBinding((NativeAdView) rootView, adAdvertiser, adBody,
          adHeadline, adMedia);
    }
    // getResourceName gives the package:type/name form of the missing ID, and the exception
    // carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
