/*
 * Gives typed access to the child views of the ad_native_custom_ad_view_430 layout: a CardView
 * root, a cl_layout ConstraintLayout, text views, an icon, a button and three FrameLayout
 * containers. inflate creates the tree and calls bind, or bind is called on a root the caller
 * already has. bind finds each required child in a fixed order, stops at the first one that is
 * absent and throws with its resource name; otherwise it returns a holder whose fields are all
 * final and non-null.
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

public final class AdNativeCustomAdView430Binding implements ViewBinding {
  /**
   * Kept private and returned only by getRoot, typed as CardView; bind casts the root to that
   * type, so any other root class throws ClassCastException.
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

  /**
   * Private, so every instance comes from bind and has all ten views non-null.
   */
  private AdNativeCustomAdView430Binding(@NonNull CardView rootView,
      @NonNull TextView advertiserTextView, @NonNull TextView bodyTextView,
      @NonNull ConstraintLayout clLayout, @NonNull Button ctaButton,
      @NonNull RoundedImageView iconImageView, @NonNull FrameLayout mediaViewContainer,
      @NonNull FrameLayout optionsView, @NonNull FrameLayout starRatingView,
      @NonNull TextView titleTextView) {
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
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdNativeCustomAdView430Binding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated without a parent, so it is detached and its layout params are not built
    // from a parent until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdNativeCustomAdView430Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed, so the inflater returns the new root instead of the parent and uses
    // the parent only for layout params; the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.ad_native_custom_ad_view_430, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdNativeCustomAdView430Binding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The order of lookups decides which id is reported: with star_rating_view and
      // title_text_view both absent, the break happens at star_rating_view, the eighth lookup, so
      // the ninth never runs.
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

      // Reached only after all nine child lookups succeed, so a missing child is reported before
      // this cast can fail on a root that is not a CardView.
      return new AdNativeCustomAdView430Binding((CardView) rootView, advertiserTextView, bodyTextView,
          clLayout, ctaButton, iconImageView, mediaViewContainer, optionsView, starRatingView,
          titleTextView);
    }
    // Reached only by a break, because the success path returns inside the block; id holds the
    // failed lookup, and getResourceName turns it into a full name such as
    // package:id/media_view_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
