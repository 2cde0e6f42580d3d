/*
 * Binds the views of the ad_native_custom_ad_view_90 layout, a CardView holding ten required
 * children, to typed final fields. Both inflate overloads inflate the layout and hand the root to
 * bind, which looks up each child by id in a fixed order. It either builds the binding or throws,
 * naming the first id it could not find. The fields are set once in the private constructor, so
 * one binding stays tied to the view tree it was built from.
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
 * Holds final references to the root and its children so callers need no repeated lookups;
 * instances come only from bind because the constructor is private.
 */
public final class AdNativeCustomAdView90Binding implements ViewBinding {
  /**
   * Always the view passed to bind, cast to CardView there, so getRoot returns exactly what was
   * bound.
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

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so each field
   * holds a found view.
   */
  private AdNativeCustomAdView90Binding(@NonNull CardView rootView,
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
   * Inflates with no parent, so the root's layout parameters from the XML are not resolved against
   * any container and the view stays detached.
   */
  @NonNull
  public static AdNativeCustomAdView90Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdNativeCustomAdView90Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters from the parent but
    // leaves attaching to the next step, so bind runs on the same root either way.
    View root = inflater.inflate(R.layout.ad_native_custom_ad_view_90, parent, false);
    // With attachToParent true and parent null, addView is called on null and throws a
    // NullPointerException, so true needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a view inflated from this layout elsewhere. The root must be a CardView, or the
   * cast at the end throws ClassCastException, and that cast runs only after all ten children are
   * found.
   */
  @NonNull
  public static AdNativeCustomAdView90Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in field order, so the reported id is the first missing one. If body_text_view
    // is absent, id still holds R.id.body_text_view at the break, the message names it, and the
    // eight later views are never searched.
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

      return new AdNativeCustomAdView90Binding((CardView) rootView, advertiserTextView, bodyTextView,
          clLayout, ctaButton, iconImageView, mediaViewContainer, optionsView, starRatingView,
          titleTextView, tvAd);
    }
    // Turns the integer id into its resource name so the exception message shows a readable name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
