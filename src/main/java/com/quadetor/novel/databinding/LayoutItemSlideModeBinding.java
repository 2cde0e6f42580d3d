/*
 * Binds the slide mode item layout: a ConstraintLayout root with a rounded banner image and a
 * FrameLayout, flAdContainer. inflate builds the tree, may add it to a parent, and passes the root
 * to bind. bind finds the two views by id in order and wraps them with the root, or throws naming
 * the first id it could not find.
 */
package com.quadetor.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.widget.RoundedImageView;
import com.quadetor.novel.R;

public final class LayoutItemSlideModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView bannerImage;

  @NonNull
  public final FrameLayout flAdContainer;

  private LayoutItemSlideModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView bannerImage, @NonNull FrameLayout flAdContainer) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.flAdContainer = flAdContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSlideModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Unattached inflate with no parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSlideModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent lends layout params only; addView
    // attaches when asked and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_slide_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSlideModeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.banner_image;
      RoundedImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      // Reached only after banner_image was found; if fl_ad_container is then missing, id stays
      // R.id.fl_ad_container and the throw names it.
      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutItemSlideModeBinding((ConstraintLayout) rootView, bannerImage,
          flAdContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
