/*
 * Wraps the main screen layout, whose root is a ConstraintLayout, and exposes its four required
 * child views as final fields. inflate inflates the layout and hands the root to bind, or a caller
 * can call bind directly on an existing root. bind looks up each child in a fixed order and throws
 * if any child is absent.
 */
package com.quadetor.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.quadetor.business.widget.suspension.ContinueReadFirstPageView;
import com.quadetor.business.widget.suspension.SuspendContinueReadView;
import com.quadetor.novel.R;
import com.quadetor.novel.navigation.NavigationTabLayout;

public final class LayoutMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root once and passes that value for both
   * constructor arguments.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ContinueReadFirstPageView continueRead;

  @NonNull
  public final ViewPager2 mainContainer;

  @NonNull
  public final NavigationTabLayout navView;

  @NonNull
  public final SuspendContinueReadView suspendContinueReadView;

  /**
   * Private, so bind is the only caller, and bind calls it only after all four lookups succeed.
   */
  private LayoutMainBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull ContinueReadFirstPageView continueRead, @NonNull ViewPager2 mainContainer,
      @NonNull NavigationTabLayout navView, @NonNull SuspendContinueReadView suspendContinueReadView) {
    this.rootView = rootView;
    this.container = container;
    this.continueRead = continueRead;
    this.mainContainer = mainContainer;
    this.navView = navView;
    this.suspendContinueReadView = suspendContinueReadView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent only supplies layout params
    // here, and the next step adds the root.
    View root = inflater.inflate(R.layout.layout_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing child can be reported.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    // Each break skips the return and leaves id holding the lookup that failed. If nav_view and
    // suspend_continue_read_view are both missing, the message names nav_view, because it is
    // checked first.
    missingId: {
      id = R.id.continue_read;
      ContinueReadFirstPageView continueRead = ViewBindings.findChildViewById(rootView, id);
      if (continueRead == null) {
        break missingId;
      }

      id = R.id.main_container;
      ViewPager2 mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationTabLayout navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.suspend_continue_read_view;
      SuspendContinueReadView suspendContinueReadView = ViewBindings.findChildViewById(rootView, id);
      if (suspendContinueReadView == null) {
        break missingId;
      }

      return new LayoutMainBinding((ConstraintLayout) rootView, container, continueRead,
          mainContainer, navView, suspendContinueReadView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, so a layout that drops one of these views fails
    // at bind time, not later on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
