/*
 * Binds the activity_inbox layout, holding a title bar, an InboxTabLayout and a ViewPager2 in
 * final fields under a ConstraintLayout root. Both inflate overloads inflate the layout and hand
 * the root to bind. bind looks the three views up by id in order and throws, naming the id, as
 * soon as one is absent. Callers use getRoot for the content view and the fields for the child
 * views.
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
import androidx.viewpager2.widget.ViewPager2;

import com.quadetor.business.R;
import com.quadetor.business.widget.CustomTitleBar;
import com.quadetor.business.widget.inbox.InboxTabLayout;

public final class ActivityInboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 inboxContainerVp;

  @NonNull
  public final InboxTabLayout tabLayout;

  @NonNull
  public final CustomTitleBar titleBar;

  private ActivityInboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 inboxContainerVp, @NonNull InboxTabLayout tabLayout,
      @NonNull CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.inboxContainerVp = inboxContainerVp;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the root afterwards attaches the view once,
    // and only when attachToParent is true; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInboxBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named.
    int id;
    // If inbox_container_vp is found but tab_layout is not, the break leaves id at tab_layout, and
    // the message names that entry.
    missingId: {
      id = R.id.inbox_container_vp;
      ViewPager2 inboxContainerVp = ViewBindings.findChildViewById(rootView, id);
      if (inboxContainerVp == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      InboxTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views, so every public field of the
      // new binding is set.
      return new ActivityInboxBinding((ConstraintLayout) rootView, inboxContainerVp, tabLayout,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
