/*
 * Binds the views of the fragment_inbox_notification layout to typed fields, with a
 * SmartFrameLayout as root. The inflate overloads inflate the layout without attaching it, attach
 * it only on request, and pass the root to bind. bind finds the notification list, the refresh
 * footer, the refresh header and the refresh container by id, in that order. It builds the binding
 * only if all four exist, and otherwise throws naming the first id not found. smartLayout is not
 * looked up, because it is the root itself.
 */
package com.quadetor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadetor.business.R;
import com.quadetor.business.widget.refresh.CustomRefreshFooter;
import com.quadetor.business.widget.refresh.CustomRefreshHeader;
import com.quadetor.business.widget.refresh.SmartFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentInboxNotificationBinding implements ViewBinding {
  /**
   * Returned by getRoot and shared with smartLayout, which holds the same reference.
   */
  @NonNull
  private final SmartFrameLayout rootView;

  @NonNull
  public final RecyclerView notificationRv;

  @NonNull
  public final CustomRefreshFooter refreshFooter;

  @NonNull
  public final CustomRefreshHeader refreshHeader;

  /**
   * Filled by casting the root in bind, so it is the same view as rootView, not a child.
   */
  @NonNull
  public final SmartFrameLayout smartLayout;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private FragmentInboxNotificationBinding(@NonNull SmartFrameLayout rootView,
      @NonNull RecyclerView notificationRv, @NonNull CustomRefreshFooter refreshFooter,
      @NonNull CustomRefreshHeader refreshHeader, @NonNull SmartFrameLayout smartLayout,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.notificationRv = notificationRv;
    this.refreshFooter = refreshFooter;
    this.refreshHeader = refreshHeader;
    this.smartLayout = smartLayout;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public SmartFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInboxNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInboxNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing false keeps the returned view as the inflated root, so bind searches the layout and
    // not the parent.
    View root1 = inflater.inflate(R.layout.fragment_inbox_notification, root, false);
    // A null root together with attachToRoot true fails on addView, so a parent is required
    // whenever attaching.
    if (attachToRoot) {
      root.addView(root1);
    }
    return bind(root1);
  }

  @NonNull
  public static FragmentInboxNotificationBinding bind(@NonNull View rootView) {
    int id;
    // The last id written before a break is the one reported below; lookups after a failure never
    // run.
    missingId: {
      id = R.id.notification_rv;
      RecyclerView notificationRv = ViewBindings.findChildViewById(rootView, id);
      if (notificationRv == null) {
        break missingId;
      }

      id = R.id.refresh_footer;
      CustomRefreshFooter refreshFooter = ViewBindings.findChildViewById(rootView, id);
      if (refreshFooter == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      CustomRefreshHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      // findChildViewById searches only below the given view, so the root is taken by cast
      // instead. The cast throws ClassCastException for any other root type.
      SmartFrameLayout smartLayout = (SmartFrameLayout) rootView;

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      return new FragmentInboxNotificationBinding((SmartFrameLayout) rootView, notificationRv,
          refreshFooter, refreshHeader, smartLayout, smartRefresh);
    }
    // Example: if notification_rv is missing, the first lookup breaks with id set to
    // R.id.notification_rv, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
