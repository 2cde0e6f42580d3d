/*
 * Gives typed access to the child views of the ad_native_custom_ad_view_82 layout, a CardView root
 * that also holds a second CardView (cl_media_view), a cl_layout ConstraintLayout and a tv_ad text
 * view alongside the ad's title, body, icon, button and containers. inflate creates the tree and
 * hands the root to bind, or a caller can bind a root it already has. bind looks up eleven
 * children in a fixed order; if all are found it returns a holder with every field final and
 * non-null, and otherwise it throws with the name of the first one absent.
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

public final class AdNativeCustomAdView82Binding implements ViewBinding {
  /**
   * Private and returned only by getRoot as a CardView; bind casts the given view to CardView, so
   * another root type throws ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView advertiserTextView;

  @NonNull
  public final TextView bodyTextView;

  @NonNull
  public final ConstraintLayout clLayout;

  /**
   * Typed CardView just like the root, but found by the cl_media_view id among the root's
   * children, so it is a separate view from rootView.
   */
  @NonNull
  public final CardView clMediaView;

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
   * Private, so instances come only from bind, after all eleven child lookups have returned
   * non-null.
   */
  private AdNativeCustomAdView82Binding(@NonNull CardView rootView,
      @NonNull TextView advertiserTextView, @NonNull TextView bodyTextView,
      @NonNull ConstraintLayout clLayout, @NonNull CardView clMediaView,
      @NonNull Button ctaButton, @NonNull RoundedImageView iconImageView,
      @NonNull FrameLayout mediaViewContainer, @NonNull FrameLayout optionsView,
      @NonNull FrameLayout starRatingView, @NonNull TextView titleTextView,
      @NonNull TextView tvAd) {
    this.rootView = rootView;
    this.advertiserTextView = advertiserTextView;
    this.bodyTextView = bodyTextView;
    this.clLayout = clLayout;
    this.clMediaView = clMediaView;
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

  @NonNull
  public static AdNativeCustomAdView82Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent to build its layout
    // params from; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdNativeCustomAdView82Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root instead of the
    // parent and uses the parent only for layout params; attaching is done below by hand.
    View root = inflater.inflate(R.layout.ad_native_custom_ad_view_82, parent, false);
    // attachToParent set to true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdNativeCustomAdView82Binding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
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

      // Like the other lookups, this searches the children of rootView, so cl_media_view must be a
      // child id in the layout, not the root's own id.
      id = R.id.cl_media_view;
      CardView clMediaView = ViewBindings.findChildViewById(rootView, id);
      if (clMediaView == null) {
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

      // tv_ad is checked last: if it alone is absent, all ten earlier lookups succeed first and
      // the exception names tv_ad.
      id = R.id.tv_ad;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      // The cast runs only after all eleven children are found, so a missing child is reported
      // before a wrong root type can fail here.
      return new AdNativeCustomAdView82Binding((CardView) rootView, advertiserTextView, bodyTextView,
          clLayout, clMediaView, ctaButton, iconImageView, mediaViewContainer, optionsView,
          starRatingView, titleTextView, tvAd);
    }
    // Reached only through a break, since the success path returns inside the block; id holds the
    // failed lookup, and getResourceName gives its full name, for example package:id/tv_ad.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
