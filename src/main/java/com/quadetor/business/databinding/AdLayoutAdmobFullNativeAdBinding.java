/*
 * Binds the full native ad layout, whose root is a NativeAdView from the Google Mobile Ads
 * library. bind looks up nine child views by id in field order and reuses the root itself as the
 * nativeAdView field. It constructs the binding only when every lookup succeeds; otherwise it
 * throws, naming the first missing id. Instances are also created through
 * AdAdmobFragmentFullNativeAdBinding.bind, which passes its included sub-layout here.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.quadetor.base.font_style_view.PoppinsRegularTextView;
import com.quadetor.base.font_style_view.PoppinsSemiBoldTextView;
import com.quadetor.base.widget.RoundedImageView;
import com.quadetor.business.R;

/**
 * Ten public fields, of which nativeAdView always holds the same object as the private rootView.
 */
public final class AdLayoutAdmobFullNativeAdBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final RoundedImageView adAppIcon;

  @NonNull
  public final PoppinsRegularTextView adBadge;

  @NonNull
  public final PoppinsRegularTextView adBody;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final AppCompatImageView adFishing;

  @NonNull
  public final PoppinsSemiBoldTextView adHeadline;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final ConstraintLayout clBottomAdContainer;

  /**
   * The same object as rootView, exposed as a public field, while rootView is reachable only
   * through getRoot.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final PoppinsRegularTextView tvInstallNow;

  private AdLayoutAdmobFullNativeAdBinding(@NonNull NativeAdView rootView,
      @NonNull RoundedImageView adAppIcon, @NonNull PoppinsRegularTextView adBadge,
      @NonNull PoppinsRegularTextView adBody, @NonNull Button adCallToAction,
      @NonNull AppCompatImageView adFishing, @NonNull PoppinsSemiBoldTextView adHeadline,
      @NonNull MediaView adMedia, @NonNull ConstraintLayout clBottomAdContainer,
      @NonNull NativeAdView nativeAdView, @NonNull PoppinsRegularTextView tvInstallNow) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adBadge = adBadge;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adFishing = adFishing;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.clBottomAdContainer = clBottomAdContainer;
    this.nativeAdView = nativeAdView;
    this.tvInstallNow = tvInstallNow;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdLayoutAdmobFullNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then calls addView only when asked; parent must be non-null in that case.
   */
  @NonNull
  public static AdLayoutAdmobFullNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_layout_admob_full_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup reassigns id before searching, so the shared throw at the end reports the view
   * that actually failed.
   */
  @NonNull
  public static AdLayoutAdmobFullNativeAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Views are checked in field order, so if both ad_media and tv_install_now are absent, the
    // exception names ad_media.
    missingId: {
      id = R.id.ad_app_icon;
      RoundedImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_badge;
      PoppinsRegularTextView adBadge = ViewBindings.findChildViewById(rootView, id);
      if (adBadge == null) {
        break missingId;
      }

      id = R.id.ad_body;
      PoppinsRegularTextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_fishing;
      AppCompatImageView adFishing = ViewBindings.findChildViewById(rootView, id);
      if (adFishing == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      PoppinsSemiBoldTextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.cl_bottom_ad_container;
      ConstraintLayout clBottomAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (clBottomAdContainer == null) {
        break missingId;
      }

      // No lookup here: the root is the NativeAdView. The cast throws ClassCastException for a
      // root of another type, before tv_install_now is even checked.
      NativeAdView nativeAdView = (NativeAdView) rootView;

      id = R.id.tv_install_now;
      PoppinsRegularTextView tvInstallNow = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallNow == null) {
        break missingId;
      }

      // rootView and nativeAdView both receive the same cast root, so either reference can be
      // passed wherever the NativeAdView is needed.
      return new AdLayoutAdmobFullNativeAdBinding((NativeAdView) rootView, adAppIcon, adBadge,
          adBody, adCallToAction, adFishing, adHeadline, adMedia, clBottomAdContainer,
          nativeAdView, tvInstallNow);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
