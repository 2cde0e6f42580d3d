/*
 * Binds a custom native ad card whose root is a CardView. bind looks up ten required children by
 * id, three of them FrameLayout slots, and returns a binding holding them with the root only when
 * all are present. Otherwise it throws, naming the first missing id in field order.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.widget.RoundedImageView;
import com.quadetor.business.R;

/**
 * Unlike the other ad layouts, the root here is a CardView rather than a NativeAdView, and this
 * class imports nothing from the ads library.
 */
public final class AdNativeCustomAdView198Binding implements ViewBinding {
  /**
   * Typed as CardView so getRoot returns it without further casts.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView advertiserTextView;

  @NonNull
  public final TextView bodyTextView;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final Button ctaButton;

  @NonNull
  public final RoundedImageView iconImageView;

  /**
   * Like optionsView and starRatingView, this is a FrameLayout, so the binding exposes only the
   * container, not anything placed inside it.
   */
  @NonNull
  public final FrameLayout mediaViewContainer;

  @NonNull
  public final FrameLayout optionsView;

  @NonNull
  public final FrameLayout starRatingView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView tvAd;

  private AdNativeCustomAdView198Binding(@NonNull CardView rootView,
      @NonNull TextView advertiserTextView, @NonNull TextView bodyTextView,
      @NonNull ConstraintLayout clLayout, @NonNull Button ctaButton,
      @NonNull RoundedImageView iconImageView, @NonNull FrameLayout mediaViewContainer,
      @NonNull FrameLayout optionsView, @NonNull FrameLayout starRatingView,
      @NonNull TextView titleTextView, @NonNull TextView tvAd) {
    this.rootView = rootView;
    this.advertiserTextView = advertiserTextView;
    this.bodyTextView = bodyTextView;
    this.clLayout = clLayout;
    this.ctaButton = ctaButton;
    this.iconImageView = iconImageView;
    this.mediaViewContainer = mediaViewContainer;
    this.optionsView = optionsView;
    this.starRatingView = starRatingView;
    this.titleTextView = titleTextView;
    this.tvAd = tvAd;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attachment, so the root's layout attributes are not
   * applied until it is added to a container.
   */
  @NonNull
  public static AdNativeCustomAdView198Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdNativeCustomAdView198Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_native_custom_ad_view_198, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup reassigns id before searching, which is what lets the shared throw below report
   * the right view.
   */
  @NonNull
  public static AdNativeCustomAdView198Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ten lookups in field order. For example, with cta_button and tv_ad both absent, the break
    // happens at cta_button, the fourth check, and tv_ad is never searched.
    missingId: {
      id = R.id.advertiser_text_view;
      TextView advertiserTextView = ViewBindings.findChildViewById(rootView, id);
      if (advertiserTextView == null) {
        break missingId;
      }

      id = R.id.body_text_view;
      TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      id = R.id.cl_layout;
      ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.cta_button;
      Button ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      RoundedImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.media_view_container;
      FrameLayout mediaViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaViewContainer == null) {
        break missingId;
      }

      id = R.id.options_view;
      FrameLayout optionsView = ViewBindings.findChildViewById(rootView, id);
      if (optionsView == null) {
        break missingId;
      }

      id = R.id.star_rating_view;
      FrameLayout starRatingView = ViewBindings.findChildViewById(rootView, id);
      if (starRatingView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      // Reached only when all ten lookups return non-null. The CardView cast is the last step that
      // can fail.
      return new AdNativeCustomAdView198Binding((CardView) rootView, advertiserTextView,
          bodyTextView, clLayout, ctaButton, iconImageView, mediaViewContainer, optionsView,
          starRatingView, titleTextView, tvAd);
    }
    // Every break lands here with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
