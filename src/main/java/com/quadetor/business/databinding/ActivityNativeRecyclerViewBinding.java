/*
 * Binds the activity_native_recycler_view layout, exposing a TextView and a RecyclerView under a
 * ConstraintLayout root. The inflate overloads inflate the layout detached, optionally add the
 * root to a parent, then hand it to bind. bind looks up add_item, then recycler_view, and throws
 * with the name of the first one missing.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.business.R;

public final class ActivityNativeRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addItem;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityNativeRecyclerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addItem, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.addItem = addItem;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNativeRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNativeRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's root, which bind needs; attaching
    // happens on the next line only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_native_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNativeRecyclerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so if both views are missing the error names add_item.
      id = R.id.add_item;
      TextView addItem = ViewBindings.findChildViewById(rootView, id);
      if (addItem == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException here if the bound root is not a ConstraintLayout.
      return new ActivityNativeRecyclerViewBinding((ConstraintLayout) rootView, addItem,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
