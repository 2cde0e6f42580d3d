/*
 * Binds the activity_reading_reminder layout: a ConstraintLayout root with a title bar, a Space, a
 * SmartRefreshLayout with custom header and footer, a SmartFrameLayout and a RecyclerView. inflate
 * always produces a detached root first, optionally adds it to the given parent, then passes it to
 * bind. bind checks seven child ids in a fixed order and builds the binding only if all are found.
 * On success every field is final and non-null; on failure no binding exists and the exception
 * names the first missing id.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.business.R;
import com.quadetor.business.widget.CustomTitleBar;
import com.quadetor.business.widget.refresh.CustomRefreshFooter;
import com.quadetor.business.widget.refresh.CustomRefreshHeader;
import com.quadetor.business.widget.refresh.SmartFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityReadingReminderBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; it is the same view instance bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomRefreshFooter genresFooter;

  @NonNull
  public final CustomRefreshHeader genresHeader;

  @NonNull
  public final RecyclerView rvReadingReminder;

  @NonNull
  public final SmartFrameLayout smartReadingReminder;

  @NonNull
  public final SmartRefreshLayout srlRefreshView;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final Space topSpace;

  private ActivityReadingReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomRefreshFooter genresFooter, @NonNull CustomRefreshHeader genresHeader,
      @NonNull RecyclerView rvReadingReminder, @NonNull SmartFrameLayout smartReadingReminder,
      @NonNull SmartRefreshLayout srlRefreshView, @NonNull CustomTitleBar titleBar,
      @NonNull Space topSpace) {
    this.rootView = rootView;
    this.genresFooter = genresFooter;
    this.genresHeader = genresHeader;
    this.rvReadingReminder = rvReadingReminder;
    this.smartReadingReminder = smartReadingReminder;
    this.srlRefreshView = srlRefreshView;
    this.titleBar = titleBar;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadingReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadingReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's root; with true the inflater would return
    // the parent instead, and bind would work on the parent rather than the layout.
    View root = inflater.inflate(R.layout.activity_reading_reminder, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since it is dereferenced whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadingReminderBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the missing
    // view; with genres_header absent, genres_footer passes and the block exits with id equal to
    // R.id.genres_header.
    missingId: {
      id = R.id.genres_footer;
      CustomRefreshFooter genresFooter = ViewBindings.findChildViewById(rootView, id);
      if (genresFooter == null) {
        break missingId;
      }

      id = R.id.genres_header;
      CustomRefreshHeader genresHeader = ViewBindings.findChildViewById(rootView, id);
      if (genresHeader == null) {
        break missingId;
      }

      id = R.id.rv_reading_reminder;
      RecyclerView rvReadingReminder = ViewBindings.findChildViewById(rootView, id);
      if (rvReadingReminder == null) {
        break missingId;
      }

      id = R.id.smart_reading_reminder;
      SmartFrameLayout smartReadingReminder = ViewBindings.findChildViewById(rootView, id);
      if (smartReadingReminder == null) {
        break missingId;
      }

      id = R.id.srl_refresh_view;
      SmartRefreshLayout srlRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (srlRefreshView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless bind received a ConstraintLayout.
      return new ActivityReadingReminderBinding((ConstraintLayout) rootView, genresFooter,
          genresHeader, rvReadingReminder, smartReadingReminder, srlRefreshView, titleBar,
          topSpace);
    }
    // Reached only through a break; the resource name, not the raw int, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
