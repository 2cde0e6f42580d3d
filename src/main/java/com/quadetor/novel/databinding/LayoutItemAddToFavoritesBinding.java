/*
 * Binds the add-to-favorites item layout, a FrameLayout root with one LinearLayout, addLl. Both
 * inflate overloads build the tree and pass its root to bind, which finds addLl by id and wraps it
 * with the root, or throws naming the id when it is absent.
 */
package com.quadetor.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.novel.R;

public final class LayoutItemAddToFavoritesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout addLl;

  private LayoutItemAddToFavoritesBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout addLl) {
    this.rootView = rootView;
    this.addLl = addLl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemAddToFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemAddToFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so parent only supplies layout params; if
    // attachToParent is true with a null parent, the call fails at addView.
    View root = inflater.inflate(R.layout.layout_item_add_to_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemAddToFavoritesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.add_ll;
      LinearLayout addLl = ViewBindings.findChildViewById(rootView, id);
      if (addLl == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a FrameLayout.
      return new LayoutItemAddToFavoritesBinding((FrameLayout) rootView, addLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
