/*
 * Binds the layout_item_reader_attr_cover resource, a ConstraintLayout root holding a single
 * RoundedImageView, attr_cover. inflate hands the inflated root to bind, which finds that one view
 * by id and throws with its resource name if it is absent.
 */
package com.quadetor.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.base.widget.RoundedImageView;
import com.quadetor.read.R;

public final class LayoutItemReaderAttrCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView attrCover;

  private LayoutItemReaderAttrCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView attrCover) {
    this.rootView = rootView;
    this.attrCover = attrCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemReaderAttrCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemReaderAttrCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root. With attachToParent true, the
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_item_reader_attr_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemReaderAttrCoverBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // There is only one lookup, so id is always attr_cover when the block is left early, and the
    // exception message can only name that view.
    missingId: {
      id = R.id.attr_cover;
      RoundedImageView attrCover = ViewBindings.findChildViewById(rootView, id);
      if (attrCover == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the layout root is not a ConstraintLayout.
      return new LayoutItemReaderAttrCoverBinding((ConstraintLayout) rootView, attrCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
