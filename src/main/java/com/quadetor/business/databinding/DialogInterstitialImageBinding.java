/*
 * Binds the interstitial image dialog layout, giving callers typed access to its close ImageView
 * and its ShapeableImageView. inflate creates the view tree and passes its root to bind, which
 * looks up both children and throws with the missing id's resource name if either is absent.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.quadetor.business.R;

public final class DialogInterstitialImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ShapeableImageView interstitialPhoto;

  /**
   * Private, so bind is the only way in, and both view fields are always ones that were found.
   */
  private DialogInterstitialImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeBtn, @NonNull ShapeableImageView interstitialPhoto) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.interstitialPhoto = interstitialPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInterstitialImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInterstitialImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only informs the root's layout params; attachment happens next and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_interstitial_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInterstitialImageBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with its id still set, for the error below.
    int id;
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.interstitial_photo;
      ShapeableImageView interstitialPhoto = ViewBindings.findChildViewById(rootView, id);
      if (interstitialPhoto == null) {
        break missingId;
      }

      // rootView must be a FrameLayout; the layout's root element decides whether this cast
      // succeeds.
      return new DialogInterstitialImageBinding((FrameLayout) rootView, closeBtn,
          interstitialPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
