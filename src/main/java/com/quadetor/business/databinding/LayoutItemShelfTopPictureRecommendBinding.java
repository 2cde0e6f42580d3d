/*
 * Wraps the shelf top picture recommendation item layout in a typed holder, so callers reach its
 * root ConstraintLayout and its single ShapeableImageView without repeated lookups. Callers either
 * inflate, which builds the view tree and passes it to bind, or give an already inflated view
 * straight to bind. bind finds the child by id and is the only place an instance is created.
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

public final class LayoutItemShelfTopPictureRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView shelfTopPicture;

  private LayoutItemShelfTopPictureRecommendBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutItemShelfTopPictureRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemShelfTopPictureRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params for the root,
    // while the attach step below stays under this method's control; a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_item_shelf_top_picture_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemShelfTopPictureRecommendBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.shelf_top_picture;
      ShapeableImageView shelfTopPicture = ViewBindings.findChildViewById(rootView, id);
      if (shelfTopPicture == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other view type
      // fails here with a ClassCastException.
      return new LayoutItemShelfTopPictureRecommendBinding((ConstraintLayout) rootView,
          shelfTopPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
