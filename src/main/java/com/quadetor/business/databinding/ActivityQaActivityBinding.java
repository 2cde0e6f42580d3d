/*
 * Binds the activity_qa_activity layout, a ConstraintLayout root holding a RecyclerView and a
 * title bar. Inflation always goes through bind, which finds qa_rv and then title_bar beneath the
 * root and builds the binding only when both exist.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.business.R;
import com.quadetor.business.widget.CustomTitleBar;

public final class ActivityQaActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView qaRv;

  @NonNull
  public final CustomTitleBar titleBar;

  private ActivityQaActivityBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView qaRv,
      @NonNull CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.qaRv = qaRv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, comes back for bind; the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.activity_qa_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQaActivityBinding bind(@NonNull View rootView) {
    int id;
    // If qa_rv is missing, the block exits before title_bar is checked, so the message names qa_rv
    // even when both are absent.
    missingId: {
      id = R.id.qa_rv;
      RecyclerView qaRv = ViewBindings.findChildViewById(rootView, id);
      if (qaRv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout.
      return new ActivityQaActivityBinding((ConstraintLayout) rootView, qaRv, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
