/*
 * Binds the layout_new_friend view tree to typed fields. inflate builds the tree from the layout
 * resource and hands its root to bind. bind looks up three required children by id and stores
 * them, with the root, in final fields. Callers can also call bind directly on a view tree they
 * already hold.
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

import com.quadetor.business.R;
import com.quadetor.business.widget.splash.NewFriendLoading;
import com.quadetor.business.widget.splash.NewFriendSexTagsView;
import com.quadetor.business.widget.splash.NewFriendSexView;

public final class LayoutNewFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NewFriendLoading sexLoading;

  @NonNull
  public final NewFriendSexTagsView sexTags;

  @NonNull
  public final NewFriendSexView sexView;

  private LayoutNewFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewFriendLoading sexLoading, @NonNull NewFriendSexTagsView sexTags,
      @NonNull NewFriendSexView sexView) {
    this.rootView = rootView;
    this.sexLoading = sexLoading;
    this.sexTags = sexTags;
    this.sexView = sexView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout parameters for the root without
    // attaching it; the addView below then attaches only on request, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_new_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewFriendBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds that lookup's
    // resource id. So if sex_tags is missing, sex_view is never searched and the exception names
    // sex_tags.
    missingId: {
      id = R.id.sex_loading;
      NewFriendLoading sexLoading = ViewBindings.findChildViewById(rootView, id);
      if (sexLoading == null) {
        break missingId;
      }

      id = R.id.sex_tags;
      NewFriendSexTagsView sexTags = ViewBindings.findChildViewById(rootView, id);
      if (sexTags == null) {
        break missingId;
      }

      id = R.id.sex_view;
      NewFriendSexView sexView = ViewBindings.findChildViewById(rootView, id);
      if (sexView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException rather than the missing-view error.
      return new LayoutNewFriendBinding((ConstraintLayout) rootView, sexLoading, sexTags, sexView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
