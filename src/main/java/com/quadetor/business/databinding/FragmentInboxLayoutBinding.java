/*
 * Binds the views of the fragment_inbox_layout layout, whose root is a SmartFrameLayout, to typed
 * fields. Both inflate methods inflate the layout and hand its root to bind, and bind can also
 * take a view inflated elsewhere. bind looks up the message list, the refresh footer, the refresh
 * header and the refresh container, in that order. A missing view ends the search with a
 * NullPointerException naming its id. The root itself is exposed twice, through getRoot and
 * through smartLayout.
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

public final class FragmentInboxLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object as smartLayout.
   */
  @NonNull
  private final SmartFrameLayout rootView;

  @NonNull
  public final RecyclerView messageRv;

  @NonNull
  public final CustomRefreshFooter refreshFooter;

  @NonNull
  public final CustomRefreshHeader refreshHeader;

  /**
   * Not a separate child: bind fills it by casting the root, so it and rootView always refer to
   * one view.
   */
  @NonNull
  public final SmartFrameLayout smartLayout;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Private so that instances come only from bind, after all looked-up views are known to be
   * non-null.
   */
  private FragmentInboxLayoutBinding(@NonNull SmartFrameLayout rootView,
      @NonNull RecyclerView messageRv, @NonNull CustomRefreshFooter refreshFooter,
      @NonNull CustomRefreshHeader refreshHeader, @NonNull SmartFrameLayout smartLayout,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.messageRv = messageRv;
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
  public static FragmentInboxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInboxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaching is deferred so that inflate returns the layout root, not the parent; the parent
    // still supplies layout params.
    View root1 = inflater.inflate(R.layout.fragment_inbox_layout, root, false);
    // root must be non-null whenever attachToRoot is true, since addView is called on it.
    if (attachToRoot) {
      root.addView(root1);
    }
    return bind(root1);
  }

  @NonNull
  public static FragmentInboxLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on break it names the view that was not found, and the
    // search stops at the first gap.
    missingId: {
      id = R.id.message_rv;
      RecyclerView messageRv = ViewBindings.findChildViewById(rootView, id);
      if (messageRv == null) {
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

      // Taken by cast, not by findChildViewById, which searches only below the view it is given.
      // The cast throws ClassCastException if the root is not a SmartFrameLayout.
      SmartFrameLayout smartLayout = (SmartFrameLayout) rootView;

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      return new FragmentInboxLayoutBinding((SmartFrameLayout) rootView, messageRv, refreshFooter,
          refreshHeader, smartLayout, smartRefresh);
    }
    // Example: with message_rv and refresh_footer present but refresh_header absent, id is
    // R.id.refresh_header, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
