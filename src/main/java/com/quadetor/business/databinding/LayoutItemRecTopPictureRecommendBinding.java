/*
 * Inflates layout_item_rec_top_picture_recommend, whose only required child is a
 * ShapeableImageView. bind looks it up by id under the root. It then either wraps the root and
 * that image in a new binding or throws a NullPointerException carrying the id's resource name.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.quadetor.business.R;

public final class LayoutItemRecTopPictureRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView shelfTopPicture;

  private LayoutItemRecTopPictureRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView shelfTopPicture) {
    this.rootView = rootView;
    this.shelfTopPicture = shelfTopPicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemRecTopPictureRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemRecTopPictureRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root even when a parent is
    // given. The parent only supplies layout params here, and addView below attaches it.
    View root = inflater.inflate(R.layout.layout_item_rec_top_picture_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemRecTopPictureRecommendBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // With a single lookup, id can only hold shelf_top_picture when the throw is reached.
    missingId: {
      id = R.id.shelf_top_picture;
      ShapeableImageView shelfTopPicture = ViewBindings.findChildViewById(rootView, id);
      if (shelfTopPicture == null) {
        break missingId;
      }

      return new LayoutItemRecTopPictureRecommendBinding((ConstraintLayout) rootView,
          shelfTopPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
