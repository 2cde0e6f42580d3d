/*
 * Binds the activity_text_recycler_view_holder layout, a LinearLayout root with a single TextView,
 * so the text view can be reached through a typed field. inflate creates the tree and hands it to
 * bind. bind returns the binding, or throws a NullPointerException when no view with the text_view
 * id is found.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.business.R;

public final class ActivityTextRecyclerViewHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  private ActivityTextRecyclerViewHolderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextRecyclerViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextRecyclerViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root while attach stays false, so the inflated
    // root itself is returned. If attachToParent is true, the root is added manually, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_text_recycler_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextRecyclerViewHolderBinding bind(@NonNull View rootView) {
    // With only one view to check, the failure is handled inline instead of through a labelled
    // block.
    TextView textView = ViewBindings.findChildViewById(rootView, R.id.text_view);
    if (textView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.text_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayout throws ClassCastException here, after the text view was
    // found.
    return new ActivityTextRecyclerViewHolderBinding((LinearLayout) rootView, textView);
  }
}
